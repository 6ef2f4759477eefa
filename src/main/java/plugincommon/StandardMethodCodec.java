package plugincommon;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Method codec in Flutter's standard binary form (little-endian): null, booleans, ints, longs,
 * doubles, strings, byte arrays, lists and maps. A call is its name then its arguments; a success
 * envelope is 0 then the result, an error envelope 1 then code, message and details.
 */
public final class StandardMethodCodec implements MethodCodec, MessageCodec<Object> {
    public static final StandardMethodCodec INSTANCE = new StandardMethodCodec();

    private StandardMethodCodec() {}

    @Override
    public MethodCall decodeMethodCall(ByteBuffer message) {
        // Without this order getChar, getInt, getLong and getDouble would read big-endian.
        message.order(ByteOrder.LITTLE_ENDIAN);
        Object method = read(message);
        Object arguments = read(message);
        // Leftover bytes after the arguments also mean a corrupt call.
        if (!(method instanceof String) || message.hasRemaining()) {
            throw new IllegalArgumentException("Method call corrupted");
        }
        return new MethodCall((String) method, arguments);
    }

    /** Envelopes: a one-item list is a success, a three-item list an error. */
    @Override
    public MessageCodec<Object> envelopeCodec() {
        return this;
    }

    @Override
    public ByteBuffer encodeMessage(Object envelope) {
        // A non-list envelope throws ClassCastException.
        List<?> items = (List<?>) envelope;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Only a one-item list is marked success; every other size, empty included, is marked
        // error.
        out.write(items.size() == 1 ? 0 : 1);
        for (Object item : items) {
            write(out, item);
        }
        // Returned with its position at the end, not flipped.
        ByteBuffer buffer = ByteBuffer.allocateDirect(out.size());
        buffer.put(out.toByteArray());
        return buffer;
    }

    @Override
    public Object decodeMessage(ByteBuffer message) {
        message.order(ByteOrder.LITTLE_ENDIAN);
        // Reads one value, not an envelope; bytes after it are ignored.
        return read(message);
    }

    private static void writeSize(ByteArrayOutputStream out, int size) {
        // Sizes under 254 take one byte; 254 marks a 2-byte size and 255 a 4-byte one. 300 writes
        // 254, 0x2C, 0x01.
        if (size < 254) {
            out.write(size);
        } else if (size <= 0xffff) {
            out.write(254);
            writeLe(out, size, 2);
        } else {
            out.write(255);
            writeLe(out, size, 4);
        }
    }

    private static void writeLe(ByteArrayOutputStream out, long value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            // Lowest byte first: 0x0102 in 2 bytes writes 02 then 01.
            out.write((int) (value >>> (8 * i)) & 0xff);
        }
    }

    private static void write(ByteArrayOutputStream out, Object value) {
        if (value == null) {
            out.write(0);
        } else if (value instanceof Boolean) {
            // Type 0 is null, so true is 1 and false is 2.
            out.write((Boolean) value ? 1 : 2);
        } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            out.write(3);
            writeLe(out, ((Number) value).intValue(), 4);
        } else if (value instanceof Long) {
            // Longs always take type 4 and 8 bytes, even when small.
            out.write(4);
            writeLe(out, (Long) value, 8);
        } else if (value instanceof Double || value instanceof Float) {
            out.write(6);
            // Zero padding makes the double start on an 8-byte boundary, counted from the message
            // start, the envelope byte included.
            while (out.size() % 8 != 0) {
                out.write(0);
            }
            writeLe(out, Double.doubleToLongBits(((Number) value).doubleValue()), 8);
        } else if (value instanceof String) {
            // The size is the UTF-8 byte count, not the char count: "é" writes size 2.
            byte[] bytes = ((String) value).getBytes(StandardCharsets.UTF_8);
            out.write(7);
            writeSize(out, bytes.length);
            out.write(bytes, 0, bytes.length);
        } else if (value instanceof byte[]) {
            byte[] bytes = (byte[]) value;
            out.write(8);
            writeSize(out, bytes.length);
            out.write(bytes, 0, bytes.length);
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            out.write(12);
            writeSize(out, list.size());
            for (Object item : list) {
                write(out, item);
            }
        } else if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            out.write(13);
            writeSize(out, map.size());
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                write(out, entry.getKey());
                write(out, entry.getValue());
            }
        } else {
            // Any other type, such as a Character or a Set, is refused.
            throw new IllegalArgumentException("Unsupported value: " + value);
        }
    }

    private static int readSize(ByteBuffer in) {
        int size = in.get() & 0xff;
        if (size == 254) {
            // getChar reads an unsigned 16-bit size: bytes 2C 01 give 300.
            return in.getChar();
        }
        // getInt reads the 4-byte size signed.
        return size == 255 ? in.getInt() : size;
    }

    private static Object read(ByteBuffer in) {
        // Nothing left to read means the message ended early.
        if (!in.hasRemaining()) {
            throw new IllegalArgumentException("Message corrupted");
        }
        // Masked so the type reads as 0 to 255, not a signed byte.
        int type = in.get() & 0xff;
        switch (type) {
            case 0: return null;
            case 1: return true;
            case 2: return false;
            case 3: return in.getInt();
            case 4: return in.getLong();
            case 6:
                // Skips the writer's padding; alignment counts from position 0 of the buffer, so
                // the message must start there.
                while (in.position() % 8 != 0) {
                    in.get();
                }
                return in.getDouble();
            case 7:
            // Strings and byte arrays share one layout, a size then that many bytes; type 7
            // decodes them as UTF-8.
            case 8: {
                byte[] bytes = new byte[readSize(in)];
                in.get(bytes);
                return type == 7 ? new String(bytes, StandardCharsets.UTF_8) : bytes;
            }
            case 12: {
                int size = readSize(in);
                List<Object> list = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    list.add(read(in));
                }
                return list;
            }
            case 13: {
                int size = readSize(in);
                // A HashMap keeps no entry order, and a repeated key keeps its last value.
                Map<Object, Object> map = new HashMap<>();
                for (int i = 0; i < size; i++) {
                    // Java evaluates arguments left to right, so the key is read before its value.
                    map.put(read(in), read(in));
                }
                return map;
            }
            default:
                throw new IllegalArgumentException("Message corrupted, type " + type);
        }
    }
}
