package chunk;

import media.DefaultInput;

/** A chunk input: the same byte-array input under the chunk reader's name. */
public class ChunkInput extends DefaultInput {
    /**
     * Both constructors only forward to DefaultInput and add no chunk-specific state.
     */
    public ChunkInput(byte[] data, long length) {
        super(data, length);
    }

    public ChunkInput(byte[] data) {
        super(data);
    }
}
