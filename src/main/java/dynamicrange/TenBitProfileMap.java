package dynamicrange;

import android.hardware.camera2.params.DynamicRangeProfiles;

import camera.DynamicRangeValue;

import java.util.HashMap;
import java.util.Map;

/** The 10-bit camera dynamic range profiles and the range each stands for. */
public final class TenBitProfileMap {
    /**
     * Filled once in the static block. A plain HashMap, so it must not be written after that.
     */
    public static final Map<Long, DynamicRangeValue> profiles = new HashMap<>();

    static {
        // Keys are the camera2 profile constants. Profiles missing from the map, such as 8-bit
        // ones, look up as null.
        profiles.put(DynamicRangeProfiles.HLG10, new DynamicRangeValue(DynamicRangeValue.ENCODING_HLG, 10));
        profiles.put(DynamicRangeProfiles.HDR10, new DynamicRangeValue(DynamicRangeValue.ENCODING_HDR10, 10));
        profiles.put(DynamicRangeProfiles.HDR10_PLUS, new DynamicRangeValue(DynamicRangeValue.ENCODING_HDR10_PLUS, 10));
        // The four 10-bit Dolby Vision profiles share one value, with the same encoding and a bit
        // depth of 10.
        DynamicRangeValue dolby = new DynamicRangeValue(DynamicRangeValue.ENCODING_DOLBY_VISION, 10);
        profiles.put(DynamicRangeProfiles.DOLBY_VISION_10B_HDR_REF, dolby);
        profiles.put(DynamicRangeProfiles.DOLBY_VISION_10B_HDR_REF_PO, dolby);
        profiles.put(DynamicRangeProfiles.DOLBY_VISION_10B_HDR_OEM, dolby);
        profiles.put(DynamicRangeProfiles.DOLBY_VISION_10B_HDR_OEM_PO, dolby);
    }

    private TenBitProfileMap() {
    }
}
