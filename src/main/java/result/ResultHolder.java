package result;

/** A result code with its data. */
public final class ResultHolder {
    public final int code;
    public final Object data;

    /**
     * Code and data are stored as given; data may be null.
     */
    public ResultHolder(int code, Object data) {
        this.code = code;
        this.data = data;
    }
}
