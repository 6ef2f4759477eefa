// Stand-in for the BidMachine SDK's protobuf message io.bidmachine.protobuf.sdk.Device: its builder as plain fields.
package io.bidmachine.protobuf.sdk;

import com.explorestack.protobuf.adcom.Context;

import java.util.ArrayList;
import java.util.List;

public final class Device {

    public static final class Builder {
        /**
         * Unset fields stay null in this stub; a generated protobuf builder reports an unset field
         * as its default, such as an empty string, 0 or false.
         */
        public String ifv;
        public String bmIfv;
        public final List<String> inputlanguage = new ArrayList<>();
        public Boolean charging;
        public Boolean headset;
        public Float batterylevel;
        public Boolean batterysaver;
        public Boolean darkmode;
        public Boolean airplane;
        public Boolean dnd;
        public String devicename;
        public String connection;
        public Float screenbright;
        public Long lastbootup;
        public String headsetname;
        public Integer apilevel;
        public Long time;
        public String timezone;
        public Integer diskspace;
        public Integer totaldisk;
        public Boolean jailbreak;
        public Boolean ringmute;
        public Context.Device.AudioContext audioContext;
        public Long totalmem;
        public Long freemem;
        public String cpuname;
        public String cpuvendor;
        public String gpuname;
        public String gpuvendor;

        /**
         * Null is stored here, unlike a generated protobuf builder, which throws
         * NullPointerException on a null string.
         */
        public Builder setIfv(String v) { ifv = v; return this; }
        public Builder setBmIfv(String v) { bmIfv = v; return this; }
        public Builder addAllInputlanguage(Iterable<String> values) { for (String v : values) inputlanguage.add(v); return this; }
        public Builder setCharging(boolean v) { charging = v; return this; }
        public Builder setHeadset(boolean v) { headset = v; return this; }
        public Builder setBatterylevel(float v) { batterylevel = v; return this; }
        public Builder setBatterysaver(boolean v) { batterysaver = v; return this; }
        public Builder setDarkmode(boolean v) { darkmode = v; return this; }
        public Builder setAirplane(boolean v) { airplane = v; return this; }
        public Builder setDnd(boolean v) { dnd = v; return this; }
        public Builder setDevicename(String v) { devicename = v; return this; }
        public Builder setConnection(String v) { connection = v; return this; }
        public Builder setScreenbright(float v) { screenbright = v; return this; }
        public Builder setLastbootup(long v) { lastbootup = v; return this; }
        public Builder setHeadsetname(String v) { headsetname = v; return this; }
        public Builder setApilevel(int v) { apilevel = v; return this; }
        public Builder setTime(long v) { time = v; return this; }
        public Builder setTimezone(String v) { timezone = v; return this; }
        public Builder setDiskspace(int v) { diskspace = v; return this; }
        public Builder setTotaldisk(int v) { totaldisk = v; return this; }
        public Builder setJailbreak(boolean v) { jailbreak = v; return this; }
        public Builder setRingmute(boolean v) { ringmute = v; return this; }
        public Builder setAudioContext(Context.Device.AudioContext v) { audioContext = v; return this; }
        public Builder setTotalmem(long v) { totalmem = v; return this; }
        public Builder setFreemem(long v) { freemem = v; return this; }
        public Builder setCpuname(String v) { cpuname = v; return this; }
        public Builder setCpuvendor(String v) { cpuvendor = v; return this; }
        public Builder setGpuname(String v) { gpuname = v; return this; }
        public Builder setGpuvendor(String v) { gpuvendor = v; return this; }
    }
}
