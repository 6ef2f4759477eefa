package plugincommon;

/** The answer to one method call. */
public interface MethodResult {
    void success(Object result);

    /**
     * details may be any value the envelope codec can write.
     */
    void error(String code, String message, Object details);

    void notImplemented();
}
