// Stand-in for Google Mobile Ads com.google.android.gms.ads.ResponseInfo: which adapter answered a load.
package com.google.android.gms.ads;

public final class ResponseInfo {
    private final String responseId;

    public ResponseInfo(String responseId) {
        this.responseId = responseId;
    }

    @Override
    public String toString() {
        return "{ \"Response ID\" : \"" + responseId + "\" }";
    }
}
