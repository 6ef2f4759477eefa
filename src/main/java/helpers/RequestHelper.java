package helpers;

/** Shared request settings of the URL loaders. */
public class RequestHelper {
}
