package app.licensecheck;

/** Receives a licence check's answer; the caller hands it in. */
public interface LicenseCallback {
    void onResult(LicenseResponse response);
}
