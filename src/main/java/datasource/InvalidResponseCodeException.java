package datasource;

/** An HTTP reply whose status code is not a success. */
public class InvalidResponseCodeException extends DataSourceException {
    public final int responseCode;

    public InvalidResponseCodeException(int responseCode) {
        // Reason 2004 for every status; responseCode keeps the actual status.
        super("Response code: " + responseCode, null, 2004);
        this.responseCode = responseCode;
    }
}
