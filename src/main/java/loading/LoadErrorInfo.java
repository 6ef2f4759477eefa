package loading;

import java.io.IOException;

/** A failed load: its error and how many times in a row it has failed. */
public final class LoadErrorInfo {
    public final IOException exception;
    public final int errorCount;

    /**
     * Both values are fixed when the failure is recorded.
     */
    public LoadErrorInfo(IOException exception, int errorCount) {
        this.exception = exception;
        this.errorCount = errorCount;
    }
}
