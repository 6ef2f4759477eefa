package audiosource;

/**
 * Reading from the audio input failed.
 */
public class AudioInputException extends Exception {
    /**
     * The cause is kept so that the underlying read error stays visible.
     */
    public AudioInputException(String message, Throwable cause) {
        super(message, cause);
    }
}
