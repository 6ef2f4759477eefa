package mediation;

/**
 * What an adapter's load was asked with.
 */
public class AdRequestParams {
}
