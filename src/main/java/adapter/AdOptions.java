package adapter;

/**
 * Options that come with a rewarded show request.
 */
public class AdOptions {
}
