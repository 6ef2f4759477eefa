// Stand-in for the BidMachine SDK's protobuf io.bidmachine.protobuf.Waterfall: ad unit settings and results.
package io.bidmachine.protobuf;

import com.explorestack.protobuf.DoubleValue;
import com.explorestack.protobuf.StringValue;
import com.explorestack.protobuf.UInt32Value;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Waterfall {
    private Waterfall() {
    }

    public static final class Configuration {
        private Configuration() {
        }

        public static final class AdUnit {
            private final String adUnitId;
            private final String requestAgent;
            private final Map<String, String> customTargeting;
            private final double price;

            private AdUnit(Builder b) {
                adUnitId = b.adUnitId;
                requestAgent = b.requestAgent;
                customTargeting = Collections.unmodifiableMap(new LinkedHashMap<>(b.customTargeting));
                price = b.price;
            }

            public String getAdUnitId() {
                return adUnitId;
            }

            public String getRequestAgent() {
                return requestAgent;
            }

            public Map<String, String> getCustomTargetingMap() {
                return customTargeting;
            }

            public double getPrice() {
                return price;
            }

            public static Builder newBuilder() {
                return new Builder();
            }

            public static final class Builder {
                private String adUnitId = "";
                private String requestAgent = "";
                private final Map<String, String> customTargeting = new LinkedHashMap<>();
                private double price;

                /**
                 * Null is kept here; a protobuf string setter throws NullPointerException.
                 */
                public Builder setAdUnitId(String value) {
                    adUnitId = value;
                    return this;
                }

                public Builder setRequestAgent(String value) {
                    requestAgent = value;
                    return this;
                }

                /**
                 * Null keys or values are kept here; protobuf map fields reject them.
                 */
                public Builder putCustomTargeting(String key, String value) {
                    customTargeting.put(key, value);
                    return this;
                }

                public Builder setPrice(double value) {
                    price = value;
                    return this;
                }

                public AdUnit build() {
                    return new AdUnit(this);
                }
            }
        }
    }

    public static final class Result {
        private Result() {
        }

        public static final class AdUnit {
            private AdUnit() {
            }

            public enum Status {
                STATUS_LOADED,
                STATUS_FAILED,
                STATUS_SKIPPED
            }
        }

        public static final class EstimatedPrice {
            private final DoubleValue value;
            private final StringValue currency;
            private final UInt32Value precision;

            private EstimatedPrice(Builder b) {
                value = b.value;
                currency = b.currency;
                precision = b.precision;
            }

            /**
             * Unset gives null here; protobuf returns the default instance, as for currency and
             * precision.
             */
            public DoubleValue getValue() {
                return value;
            }

            public boolean hasCurrency() {
                return currency != null;
            }

            public StringValue getCurrency() {
                return currency;
            }

            public boolean hasPrecision() {
                return precision != null;
            }

            public UInt32Value getPrecision() {
                return precision;
            }

            public static Builder newBuilder() {
                return new Builder();
            }

            public static final class Builder {
                private DoubleValue value;
                private StringValue currency;
                private UInt32Value precision;

                public Builder setValue(DoubleValue v) {
                    value = v;
                    return this;
                }

                public Builder setCurrency(StringValue v) {
                    currency = v;
                    return this;
                }

                public Builder setPrecision(UInt32Value v) {
                    precision = v;
                    return this;
                }

                public EstimatedPrice build() {
                    return new EstimatedPrice(this);
                }
            }
        }
    }
}
