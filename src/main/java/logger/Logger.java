package logger;

import supplier.ValueSupplier;

/** Debug, warning and error logging, with messages given directly or lazily. */
public interface Logger {
    void warn(Object tag, Throwable throwable);

    void error(String message);

    /**
     * The supplier overloads let an implementation skip building messages it will not log.
     */
    void error(ValueSupplier lazyMessage);

    void error(Object tag, ValueSupplier lazyMessage);

    void debug(String message);

    void debug(ValueSupplier lazyMessage);

    void debug(Object tag, ValueSupplier lazyMessage);

    void debug(Object tag, String message);

    void warn(String message);

    void warn(String tag, ValueSupplier lazyMessage);

    void warn(Throwable throwable);
}
