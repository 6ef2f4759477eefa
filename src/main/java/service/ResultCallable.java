package service;

/**
 * Works out a result, or throws.
 */
public interface ResultCallable {
    /**
     * May throw any Exception, so callers must catch or rethrow it.
     */
    Object compute() throws Exception;
}
