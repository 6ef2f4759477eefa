/*
 * Builds GAM ad requests from a waterfall ad unit and converts GAM revenue data into Waterfall
 * EstimatedPrice protobufs, either from an AdValue or from a price object read reflectively from a
 * loaded ad. The load and paid-event handlers in AdEventTask call the two conversion methods, and
 * the adapters' load methods call the request builder.
 */
package app.ads.gam;

import android.text.TextUtils;

import com.explorestack.protobuf.DoubleValue;
import com.explorestack.protobuf.StringValue;
import com.explorestack.protobuf.UInt32Value;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import io.bidmachine.protobuf.Waterfall;

import java.util.Map;

import reflect.Reflection;

public abstract class GamAdUtils {
    /**
     * Empty values are dropped: an empty request agent is not set, and targeting entries with an
     * empty key or value are skipped, so {a=1, b=""} adds only a=1.
     */
    public static AdManagerAdRequest createAdRequest(Waterfall.Configuration.AdUnit adUnit) {
        AdManagerAdRequest.Builder requestBuilder = new AdManagerAdRequest.Builder();
        /* Get request agent */
        String requestAgent = adUnit.getRequestAgent();
        if (!TextUtils.isEmpty(requestAgent)) {
            requestBuilder.setRequestAgent(requestAgent);
        }
        /* Get custom targeting */
        Map<String, String> targetingMap = adUnit.getCustomTargetingMap();
        for (Map.Entry<String, String> entry : targetingMap.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                requestBuilder.addCustomTargeting(key, value);
            }
        }
        return requestBuilder.build();
    }


    /**
     * The micro-unit value is copied as it is, with no scaling, so 1500000 micros becomes
     * 1500000.0, and the precision type's int goes into a UInt32Value.
     */
    public static Waterfall.Result.EstimatedPrice toEstimatedPrice(AdValue value) {
        return Waterfall.Result.EstimatedPrice.newBuilder()
                .setValue(DoubleValue.newBuilder().setValue(value.getValueMicros()).build())
                .setCurrency(StringValue.newBuilder().setValue(value.getCurrencyCode()).build())
                .setPrecision(UInt32Value.newBuilder().setValue(value.getPrecisionType()).build())
                .build();
    }



    
    /**
     * Follows fieldPath from the ad to a price object and reads its fields b, c and d; returns
     * null whenever that object is missing, all three fields are null, or any read or cast throws.
     */
    public static Waterfall.Result.EstimatedPrice extractEstimatedPrice(Object adObject, String[] fieldPath) {
        try {
            // The price object and its fields are read reflectively by name.
            Object priceInfo = Reflection.readFieldPath(adObject, fieldPath);
            
            if (priceInfo == null) {
                return null;
            }
            
            // These casts sit inside the try, so a field of an unexpected type ends in a null
            // result instead of an exception.
            Integer precision = (Integer) Reflection.readField(priceInfo, priceInfo.getClass(), "b");
            String currency = (String) Reflection.readField(priceInfo, priceInfo.getClass(), "c");
            Number value = (Number) Reflection.readField(priceInfo, priceInfo.getClass(), "d");
            
            // Only the fields that are present get set: for example, a currency alone with a null
            // value and precision gives a price with only its currency set.
            if (precision != null || currency != null || value != null) {
                Waterfall.Result.EstimatedPrice.Builder builder = Waterfall.Result.EstimatedPrice.newBuilder();
                
                if (value != null) {
                    builder.setValue(com.explorestack.protobuf.DoubleValue.newBuilder()
                            .setValue(value.doubleValue())
                            .build());
                }
                
                if (currency != null) {
                    builder.setCurrency(com.explorestack.protobuf.StringValue.newBuilder()
                            .setValue(currency)
                            .build());
                }
                
                if (precision != null) {
                    builder.setPrecision(com.explorestack.protobuf.UInt32Value.newBuilder()
                            .setValue(precision)
                            .build());
                }
                
                return builder.build();
            }
        } catch (Throwable ignored) {
            
        }
        
        // Reached when the path yields no object after a caught Throwable, or when all three
        // fields were null.
        return null;
    }
}
