// Stand-in for the BidMachine SDK's io.bidmachine.SdkConfig: vendor ids and the SDK's own install id.
package io.bidmachine;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class SdkConfig {
    private static final SdkConfig INSTANCE = new SdkConfig();

    public static class VendorIds {
        public String ifv;
    }

    public final VendorIds vendorIds = new VendorIds();

    public static SdkConfig getInstance() {
        return INSTANCE;
    }

    /** A random id made once and kept in preferences. */
    public String getBmIfv(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("sdk_config", Context.MODE_PRIVATE);
        String id = preferences.getString("bm_ifv", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString("bm_ifv", id).apply();
        }
        return id;
    }
}
