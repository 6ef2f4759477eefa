package datasource;

import java.io.IOException;

/** A failed read of a data source, with the reason code of the failure. */
public class DataSourceException extends IOException {
    /** The reason code of a read past the end of the source. */
    public static final int POSITION_OUT_OF_RANGE = 2008;

    /**
     * The failure's reason code, such as 2004, 2007 or 2008.
     */
    public final int reason;

    public DataSourceException(String message, Throwable cause, int reason) {
        super(message, cause);
        this.reason = reason;
    }
}
