package stream;

import media.DefaultInput;

/** A stream input: the same byte-array input under the stream reader's name. */
public class StreamInput extends DefaultInput {
    /**
     * length is handed to DefaultInput as given; the one-argument form leaves it to DefaultInput.
     */
    public StreamInput(byte[] data, long length) {
        super(data, length);
    }

    public StreamInput(byte[] data) {
        super(data);
    }
}
