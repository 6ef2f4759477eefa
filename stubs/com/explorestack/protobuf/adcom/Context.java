// Stand-in for the ad SDK's protobuf message com.explorestack.protobuf.adcom.Context: its Device builder as plain fields.
package com.explorestack.protobuf.adcom;

public final class Context {

    public static final class Device {

        public static final class AudioContext {
            public final float volumelevel;

            AudioContext(float volumelevel) {
                this.volumelevel = volumelevel;
            }

            public static Builder newBuilder() {
                return new Builder();
            }

            public static final class Builder {
                private float volumelevel;

                public Builder setVolumelevel(float value) {
                    volumelevel = value;
                    return this;
                }

                public AudioContext build() {
                    return new AudioContext(volumelevel);
                }
            }
        }

        /**
         * These setters store null, where generated protobuf setters throw NullPointerException
         * for null strings, enums and messages.
         */
        public static final class Builder {
            public DeviceType type;
            public OS os;
            public String osv;
            public float pxratio;
            public int ppi;
            public int w;
            public int h;
            public String ifa;
            public boolean lmt;
            public ConnectionType contype;
            public String make;
            public String ua;
            public String model;
            public String hwv;
            public String lang;
            public String mccmnc;
            public String carrier;
            public String connection;
            public Geo geo;

            public Builder setType(DeviceType v) { type = v; return this; }
            public Builder setOs(OS v) { os = v; return this; }
            public Builder setOsv(String v) { osv = v; return this; }
            public Builder setPxratio(float v) { pxratio = v; return this; }
            public Builder setPpi(int v) { ppi = v; return this; }
            public Builder setW(int v) { w = v; return this; }
            public Builder setH(int v) { h = v; return this; }
            public Builder setIfa(String v) { ifa = v; return this; }
            public Builder setLmt(boolean v) { lmt = v; return this; }
            public Builder setContype(ConnectionType v) { contype = v; return this; }
            public Builder setMake(String v) { make = v; return this; }
            public Builder setUa(String v) { ua = v; return this; }
            public Builder setModel(String v) { model = v; return this; }
            public Builder setHwv(String v) { hwv = v; return this; }
            public Builder setLang(String v) { lang = v; return this; }
            public Builder setMccmnc(String v) { mccmnc = v; return this; }
            public Builder setCarrier(String v) { carrier = v; return this; }
            public Builder setConnection(String v) { connection = v; return this; }
            public Builder setGeo(Geo v) { geo = v; return this; }
        }
    }
}
