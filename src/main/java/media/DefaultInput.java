package media;

import java.io.EOFException;
import java.io.IOException;

/**
 * Extractor input over a byte array whose first byte sits at stream position 0. Peeks run ahead of
 * the read position by peekOffset; reads and skips consume the peeked bytes first.
 */
public class DefaultInput implements ExtractorInput {
    private final byte[] data;
    private final long length;
    private long position;
    /**
     * The offset is counted from position. Reads and skips reduce it, never below 0.
     */
    private int peekOffset;

    /** length is the declared stream length, -1 when unknown. */
    public DefaultInput(byte[] data, long length) {
        this.data = data;
        this.length = length;
    }

    public DefaultInput(byte[] data) {
        // The declared length is the array's own length.
        this(data, data.length);
    }

    @Override
    public long getLength() {
        return length;
    }

    @Override
    public long getPosition() {
        return position;
    }

    @Override
    public long getPeekPosition() {
        return position + peekOffset;
    }

    public int getPeekOffset() {
        return peekOffset;
    }

    public void setPeekOffset(int peekOffset) {
        this.peekOffset = peekOffset;
    }

    private long available(long from) {
        // Clamped at 0, so a position past the end of the array counts as nothing left.
        return Math.max(0, data.length - from);
    }

    /** Returns false at the end of input when allowEndOfInput is set and nothing could be moved. */
    private boolean check(long from, int length, boolean allowEndOfInput) throws EOFException {
        long left = available(from);
        if (left >= length) {
            return true;
        }
        // End of input counts only when no byte remains. With 3 bytes left, asking for 5 throws
        // EOFException even when end of input is allowed.
        if (allowEndOfInput && left == 0) {
            return false;
        }
        throw new EOFException();
    }

    /**
     * Moves only the peek position; the read position stays.
     */
    public boolean advancePeekPosition(int length, boolean allowEndOfInput) throws IOException {
        if (!check(getPeekPosition(), length, allowEndOfInput)) {
            return false;
        }
        peekOffset += length;
        return true;
    }

    @Override
    public void advancePeekPosition(int length) throws IOException {
        advancePeekPosition(length, false);
    }

    @Override
    public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        if (!check(getPeekPosition(), length, allowEndOfInput)) {
            return false;
        }
        // The check has passed, so peek position plus length lies within the array and the int
        // cast holds.
        System.arraycopy(data, (int) getPeekPosition(), target, offset, length);
        peekOffset += length;
        return true;
    }

    @Override
    public void peekFully(byte[] target, int offset, int length) throws IOException {
        peekFully(target, offset, length, false);
    }

    private void consume(int length) {
        position += length;
        // Bytes read after being peeked stop counting. With peekOffset 10, reading 4 leaves 6;
        // reading 12 leaves 0.
        peekOffset = Math.max(0, peekOffset - length);
    }

    @Override
    public boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        if (!check(position, length, allowEndOfInput)) {
            return false;
        }
        System.arraycopy(data, (int) position, target, offset, length);
        consume(length);
        return true;
    }

    @Override
    public void readFully(byte[] target, int offset, int length) throws IOException {
        readFully(target, offset, length, false);
    }

    /** Returns the number of bytes read, or -1 at the end of input. */
    @Override
    public int read(byte[] target, int offset, int length) {
        // Returns fewer bytes than asked when the array runs short; it never waits for more.
        int n = (int) Math.min(length, available(position));
        if (n == 0) {
            // Asking for 0 bytes returns 0, not end of input.
            return length == 0 ? 0 : -1;
        }
        System.arraycopy(data, (int) position, target, offset, n);
        consume(n);
        return n;
    }

    @Override
    public void resetPeekPosition() {
        // The next peek starts again at the read position.
        peekOffset = 0;
    }

    @Override
    public void skipFully(int length) throws IOException {
        // Throws EOFException when fewer bytes remain; the result is ignored because end of input
        // is not allowed here.
        check(position, length, false);
        consume(length);
    }
}
