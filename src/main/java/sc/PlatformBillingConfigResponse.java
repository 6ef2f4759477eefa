package sc;

/** The billing config response sent to the Flutter side. */
public class PlatformBillingConfigResponse {
    public PlatformBillingResult billingResult;
    /**
     * Set to an empty string by SharedCallback when no billing config came back.
     */
    public String countryCode;
}
