// Stand-in for Google Mobile Ads com.google.android.gms.ads.admanager.AdManagerAdRequest: agent and custom targeting.
package com.google.android.gms.ads.admanager;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class AdManagerAdRequest {
    private final String requestAgent;
    private final Map<String, String> customTargeting;

    private AdManagerAdRequest(Builder builder) {
        requestAgent = builder.requestAgent;
        customTargeting = Collections.unmodifiableMap(new LinkedHashMap<>(builder.customTargeting));
    }

    public String getRequestAgent() {
        return requestAgent;
    }

    /**
     * Returns a read-only map here, where the SDK returns a Bundle.
     */
    public Map<String, String> getCustomTargeting() {
        return customTargeting;
    }

    public static final class Builder {
        private String requestAgent;
        private final Map<String, String> customTargeting = new LinkedHashMap<>();

        public Builder setRequestAgent(String requestAgent) {
            this.requestAgent = requestAgent;
            return this;
        }

        public Builder addCustomTargeting(String key, String value) {
            customTargeting.put(key, value);
            return this;
        }

        public AdManagerAdRequest build() {
            return new AdManagerAdRequest(this);
        }
    }
}
