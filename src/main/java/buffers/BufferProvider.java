package buffers;

/**
 * Gives input buffers to whoever fills them, such as an encoder's input.
 */
public interface BufferProvider {
}
