package sender;

/** Receives a result code and its data from a ChannelSender. */
public interface CallbackWrapper {
    /**
     * ChannelSender calls this on its handler's thread, not on the thread that sent.
     */
    void onResult(int code, Object data);
}
