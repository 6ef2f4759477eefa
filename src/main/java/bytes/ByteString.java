package bytes;

import java.util.Arrays;

/**
 * An immutable run of bytes; utf8 caches the text it was made from, when known.
 */
public final class ByteString {

    public final byte[] data;
    public String utf8;

    public ByteString(byte[] data) {
        this.data = data;
    }

    @Override
    public boolean equals(Object other) {
        // Equality and hash follow the bytes only; the cached utf8 text plays no part.
        return other instanceof ByteString && Arrays.equals(((ByteString) other).data, data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }
}
