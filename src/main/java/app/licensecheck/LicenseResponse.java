package app.licensecheck;

/** A licence check's answer: the response code, and the signed data and signature. */
public class LicenseResponse {
    public final int responseCode;
    public final String signedData;
    public final String signature;

    public LicenseResponse(int responseCode, String signedData, String signature) {
        this.responseCode = responseCode;
        this.signedData = signedData;
        this.signature = signature;
    }
}
