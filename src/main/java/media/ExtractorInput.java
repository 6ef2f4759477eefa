package media;

import java.io.IOException;

/** Reads and peeks bytes of a media stream by absolute position. */
public interface ExtractorInput {
    long getLength();

    long getPosition();

    long getPeekPosition();

    void advancePeekPosition(int length) throws IOException;

    void peekFully(byte[] target, int offset, int length) throws IOException;

    /**
     * Returns false instead of throwing only when end of input is allowed and nothing is left.
     */
    boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;

    void readFully(byte[] target, int offset, int length) throws IOException;

    boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;

    /**
     * May return fewer bytes than asked.
     */
    int read(byte[] target, int offset, int length) throws IOException;

    /**
     * Moves the peek position back to the read position.
     */
    void resetPeekPosition();

    void skipFully(int length) throws IOException;
}
