package adapter;

/**
 * What a load was asked with.
 */
public interface AdRequest {
}
