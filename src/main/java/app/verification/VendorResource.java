package app.verification;

/** Where a verification script is served. */
public class VendorResource {
    public final String url;

    /**
     * The URL is kept as given; nothing checks its form.
     */
    public VendorResource(String url) {
        this.url = url;
    }
}
