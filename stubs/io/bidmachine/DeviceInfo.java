// Stand-in for the BidMachine SDK's io.bidmachine.DeviceInfo: screen, carrier, disk and hardware facts read from Android.
package io.bidmachine;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.io.File;

public class DeviceInfo {

    public static class Ram {
        public Long total;
        public Long free;
    }

    public static class Chip {
        public String name;
        public String vendor;
    }

    public final boolean isTablet;
    public final float screenDensity;
    public final int screenDpi;
    public final String model = Build.MODEL;
    public final String phoneMCCMNC;
    public final String phoneCarrier;
    private final Ram ram = new Ram();
    private final Chip cpu = new Chip();
    private final Chip gpu = new Chip();

    DeviceInfo(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenDensity = metrics.density;
        screenDpi = metrics.densityDpi;
        isTablet = context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        phoneMCCMNC = telephony != null ? telephony.getNetworkOperator() : null;
        phoneCarrier = telephony != null ? telephony.getNetworkOperatorName() : null;
    }

    public static DeviceInfo obtain(Context context) {
        return new DeviceInfo(context);
    }

    public Long getAvailableDiskSpaceInMB() {
        try {
            return new StatFs(Environment.getDataDirectory().getPath()).getAvailableBytes() / (1024L * 1024L);
        } catch (Exception e) {
            return null;
        }
    }

    public Long getTotalDiskSpaceInMB() {
        try {
            return new StatFs(Environment.getDataDirectory().getPath()).getTotalBytes() / (1024L * 1024L);
        } catch (Exception e) {
            return null;
        }
    }

    public boolean isDeviceRooted() {
        return new File("/system/bin/su").exists() || new File("/system/xbin/su").exists();
    }

    public String getHWV() {
        return Build.HARDWARE;
    }

    /** Reads memory and chip facts; the getters below see them only after this call. */
    public void updateHwInfo(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            ram.total = memoryInfo.totalMem;
            ram.free = memoryInfo.availMem;
        }
        cpu.name = Build.HARDWARE;
        cpu.vendor = Build.VERSION.SDK_INT >= 31 ? Build.SOC_MANUFACTURER : null;
    }

    public Ram getRam() {
        return ram;
    }

    public Chip getCpu() {
        return cpu;
    }

    public Chip getGpu() {
        return gpu;
    }
}
