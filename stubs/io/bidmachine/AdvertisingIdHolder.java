// Stand-in for the BidMachine SDK's advertising-id holder: the loaded data, and the zero id when restricted.
package io.bidmachine;

import android.content.Context;

public class AdvertisingIdHolder {
    public static final String ZERO_ID = "00000000-0000-0000-0000-000000000000";

    public static volatile AdvertisingDataManager.AdvertisingData advertisingData;

    public static String getAdvertId(Context context, boolean restricted) {
        AdvertisingDataManager.AdvertisingData data = advertisingData;
        if (restricted || data == null || data.advertisingId == null) {
            return ZERO_ID;
        }
        return data.advertisingId;
    }
}
