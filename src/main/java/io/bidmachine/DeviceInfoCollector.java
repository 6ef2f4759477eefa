/*
 * Reads device state from Android system services, settings, sticky broadcasts and DeviceInfo into
 * two protobuf builders. fillDeviceInfo fills the SDK Device message with identifiers, input
 * languages, battery, Bluetooth, display, settings flags, storage, audio and hardware data;
 * fillDeviceDetails fills the adcom Device message with type, OS, screen and advertising ID and,
 * when allowed, network, carrier and geo data. Each probe stands alone: when a service is absent,
 * a permission is missing or a read throws, that field is left unset and the rest still run.
 * PrivacyFlags decide whether identifying fields are written at all.
 */
package io.bidmachine;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;

import com.explorestack.protobuf.adcom.ConnectionType;
import com.explorestack.protobuf.adcom.DeviceType;
import com.explorestack.protobuf.adcom.OS;

import io.bidmachine.protobuf.sdk.Device;

import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import ads.bridge.AudioStreamHelper;
import device.BluetoothProfiles;
import device.GeoLocator;
import setup.NetworkTypeUtils;
import utils.ContextUtils;

public final class DeviceInfoCollector {

    /**
     * Every field is written only when its value was read, except bmIfv, darkmode, lastbootup,
     * apilevel, time and jailbreak, which are always set.
     */
    public final void fillDeviceInfo(Context context, Device.Builder builder, PrivacyFlags privacyFlags) {
        SdkConfig config = SdkConfig.getInstance();

        String ifv = config.vendorIds.ifv;
        // A null or empty vendor ID leaves ifv unset instead of writing an empty string.
        if (!TextUtils.isEmpty(ifv)) {
            builder.setIfv(ifv);
        }
        builder.setBmIfv(config.getBmIfv(context));

        // A set, so two keyboards in one language give one entry. A tag such as "en_US" or "en-US"
        // is cut at the first underscore or hyphen to "en".
        HashSet<String> keyboardLanguageSet = new HashSet<>();
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE); // This may return null.
            if (imm != null) {
                for (InputMethodInfo info : imm.getEnabledInputMethodList()) {
                    for (InputMethodSubtype subtype : imm.getEnabledInputMethodSubtypeList(info, true)) {
                        // Only keyboard subtypes count; voice and other input modes are skipped.
                        if (subtype.getMode().equals("keyboard")) {
                            String language = subtype.getLanguageTag();
                            if (TextUtils.isEmpty(language)) {
                                // When the subtype has no language tag, its locale string is used
                                // instead.
                                language = subtype.getLocale();
                            }
                            if (!TextUtils.isEmpty(language)) {
                                int index = language.replace('-', '_').indexOf("_");
                                // index > 0 keeps a value that starts with a separator whole;
                                // "zh-Hant-TW" becomes "zh", and "de" with no separator stays
                                // "de".
                                if (index > 0) {
                                    language = language.substring(0, index);
                                }
                                keyboardLanguageSet.add(language);
                            }
                        }
                    }
                }
                // The default locale's language is added as well, but only when the input method
                // service was found.
                String language = Locale.getDefault().getLanguage();
                if (!TextUtils.isEmpty(language)) {
                    keyboardLanguageSet.add(language);
                }
            }
        } catch (Exception ignored) {
            // in case any abnormal thing is happened, it's not whole crash the whole device info fetching
        }
        // With no language found the field stays unset rather than set to an empty list.
        if (!keyboardLanguageSet.isEmpty()) {
            builder.addAllInputlanguage(keyboardLanguageSet);
        }

        Boolean isCharging;
        try {
            IntentFilter filter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
            Intent batteryIntent;
            if (Build.VERSION.SDK_INT >= 34) {
                batteryIntent = com.google.android.gms.common.wrappers.a.d(context, filter);
            } else {
                // Registering a null receiver for the sticky battery broadcast returns its last
                // intent without keeping a receiver.
                batteryIntent = context.registerReceiver(null, filter);
            }
            if (batteryIntent != null) {
                int plugged = batteryIntent.getIntExtra("plugged", -1);
                // 1, 2 and 4 are the AC, USB and wireless plug types; a missing extra reads as -1
                // and so counts as not charging rather than unknown.
                isCharging = plugged == 1 || plugged == 2 || plugged == 4;
            } else {
                isCharging = null;
            }
        } catch (Exception ignored) {
            isCharging = null;
        }
        if (isCharging != null) {
            builder.setCharging(isCharging);
        }

        Boolean isHeadsetConnected;
        // Without the BLUETOOTH permission the headset field stays unset; a missing adapter gives
        // -1, which reports false.
        if (ContextUtils.hasPermission(context, "android.permission.BLUETOOTH")) {
            try {
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                // Profile 1 is the headset profile, state 2 means connected
                isHeadsetConnected = (adapter != null ? adapter.getProfileConnectionState(BluetoothProfile.HEADSET) : -1) == 2;
            } catch (Exception ignored) {
                isHeadsetConnected = null;
            }
        } else {
            isHeadsetConnected = null;
        }
        if (isHeadsetConnected != null) {
            builder.setHeadset(isHeadsetConnected);
        }

        Double batteryLevel;
        try {
            // The battery intent is fetched again for the level, separately from the charging
            // probe above.
            IntentFilter filter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
            Intent batteryIntent;
            if (Build.VERSION.SDK_INT >= 34) {
                batteryIntent = com.google.android.gms.common.wrappers.a.d(context, filter);
            } else {
                batteryIntent = context.registerReceiver(null, filter);
            }
            if (batteryIntent != null) {
                int level = batteryIntent.getIntExtra("level", -1);
                int scale = batteryIntent.getIntExtra("scale", -1);
                // Missing extras read as -1, and scale must be positive so the division below
                // cannot be by zero.
                if (level >= 0 && scale > 0) {
                    // The fraction is rounded to two places: level 57 of scale 100 gives 0.57,
                    // level 2 of scale 3 gives round(66.67) / 100 = 0.67.
                    batteryLevel = Math.round((double) level / scale * 100.0) / 100.0;
                } else {
                    batteryLevel = null;
                }
            } else {
                batteryLevel = null;
            }
        } catch (Exception ignored) {
            batteryLevel = null;
        }
        if (batteryLevel != null) {
            builder.setBatterylevel(batteryLevel.floatValue());
        }

        PowerManager powerManager = (PowerManager) context.getSystemService("power");
        Boolean isPowerSaveMode;
        if (powerManager != null) {
            // True when battery saver is on; a missing PowerManager leaves the field unset.
            isPowerSaveMode = powerManager.isPowerSaveMode();
        } else {
            isPowerSaveMode = null;
        }
        if (isPowerSaveMode != null) {
            builder.setBatterysaver(isPowerSaveMode);
        }

        // 0x30 masks the night-mode bits of uiMode and 32 is the night value, so both undefined
        // and day mode report false.
        builder.setDarkmode((context.getResources().getConfiguration().uiMode & 0x30) == 32);

        Boolean isAirplaneModeOn = null;
        try {
            // getInt without a default throws when the setting is absent; the catch leaves the
            // value null so the field stays unset. Any non-zero value counts as on.
            isAirplaneModeOn = Settings.Global.getInt(context.getContentResolver(), "airplane_mode_on") != 0;
        } catch (Exception ignored) {
        }
        if (isAirplaneModeOn != null) {
            builder.setAirplane(isAirplaneModeOn);
        }

        Boolean isDndModeOn = null;
        try {
            // Any non-zero zen_mode value counts as do-not-disturb on; a missing setting leaves
            // the field unset, as above.
            isDndModeOn = Settings.Global.getInt(context.getContentResolver(), "zen_mode") != 0;
        } catch (Exception ignored) {
        }
        if (isDndModeOn != null) {
            builder.setDnd(isDndModeOn);
        }

        // When device data is restricted, neither the device name nor the connection is written.
        if (!privacyFlags.isDeviceDataRestricted()) {
            String deviceName;
            try {
                ContentResolver contentResolver = context.getContentResolver();
                // The name falls back from the global device name to the Bluetooth name, and then
                // to the adapter's own name, the last only with BLUETOOTH_CONNECT.
                deviceName = Settings.Global.getString(contentResolver, "device_name");
                if (TextUtils.isEmpty(deviceName)) {
                    deviceName = Settings.Secure.getString(contentResolver, "bluetooth_name");
                    if (TextUtils.isEmpty(deviceName)) {
                        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                        if (ContextUtils.hasPermission(context, "android.permission.BLUETOOTH_CONNECT") && adapter != null) {
                            deviceName = adapter.getName();
                        } else {
                            deviceName = null;
                        }
                    }
                }
            } catch (Exception ignored) {
                deviceName = null;
            }
            if (!TextUtils.isEmpty(deviceName)) {
                builder.setDevicename(deviceName);
            }
            ConnectionType connectionType = NetworkTypeUtils.getConnectionType(context);
            // The connection type is detected here from the context, whereas fillDeviceDetails can
            // take one from its caller.
            builder.setConnection(ConnectionTypeResolver.resolve(context, connectionType));
        }

        Integer brightness = null;
        try {
            // An absent setting throws and leaves brightness null, so screenbright stays unset.
            brightness = Settings.System.getInt(context.getContentResolver(), "screen_brightness");
        } catch (Exception ignored) {
        }
        Double brightnessLevel;
        if (brightness == null) {
            brightnessLevel = null;
        } else {
            // Brightness is scaled from 0–255 to a fraction and rounded to two places: 128 gives
            // 0.5, 255 gives 1.0.
            brightnessLevel = Math.round(brightness.intValue() / 255.0 * 100.0) / 100.0;
        }
        if (brightnessLevel != null) {
            builder.setScreenbright(brightnessLevel.floatValue());
        }

        // elapsedRealtime is milliseconds since boot, counting deep sleep, not a wall-clock time.
        builder.setLastbootup(SystemClock.elapsedRealtime());

        Integer headsetProfile = BluetoothProfile.HEADSET;
        HashSet<String> headsetNames = null;
        // The name set exists only with the BLUETOOTH permission and a default adapter; otherwise
        // headsetname stays unset.
        if (ContextUtils.hasPermission(context, "android.permission.BLUETOOTH")) {
            try {
                if (BluetoothAdapter.getDefaultAdapter() != null) {
                    headsetNames = new HashSet<>();
                }
            } catch (Exception ignored) {
            }
            if (headsetNames != null) {
                try {
                    // Names come from the profiles held in BluetoothProfiles.connectedProfiles
                    // rather than from a fresh query; only the HEADSET entry is read, and devices
                    // with empty names are skipped.
                    for (Map.Entry<Integer, BluetoothProfile> entry : BluetoothProfiles.connectedProfiles.entrySet()) {
                        if (entry.getKey().equals(headsetProfile)) {
                            BluetoothProfile profile = entry.getValue();
                            if (profile != null) {
                                for (BluetoothDevice device : profile.getConnectedDevices()) {
                                    String name = device.getName();
                                    if (!TextUtils.isEmpty(name)) {
                                        headsetNames.add(name);
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        }
        if (headsetNames != null && !headsetNames.isEmpty()) {
            // Only one name is sent; with several headsets, HashSet iteration order decides which
            // one.
            String headsetName = headsetNames.iterator().next();
            if (headsetName != null) {
                builder.setHeadsetname(headsetName);
            }
        }

        int sdkInt = Build.VERSION.SDK_INT;
        builder.setApilevel(sdkInt);

        // Wall-clock time in milliseconds since the epoch, unlike lastbootup above.
        builder.setTime(System.currentTimeMillis());

        String timeZone = TimeZone.getDefault().getID();
        if (!TextUtils.isEmpty(timeZone)) {
            builder.setTimezone(timeZone);
        }

        DeviceInfo deviceInfo = DeviceInfo.obtain(context);

        Long diskSpaceInMB = deviceInfo.getAvailableDiskSpaceInMB();
        if (diskSpaceInMB != null) {
            // Megabyte counts are narrowed to int for the message; null means the size could not
            // be read and leaves the field unset.
            builder.setDiskspace(diskSpaceInMB.intValue());
        }

        Long totalDiskSpaceInMB = deviceInfo.getTotalDiskSpaceInMB();
        if (totalDiskSpaceInMB != null) {
            builder.setTotaldisk(totalDiskSpaceInMB.intValue());
        }

        builder.setJailbreak(deviceInfo.isDeviceRooted());

        AudioManager ringerAudioManager = (AudioManager) context.getSystemService("audio");
        Boolean isRingMuted;
        if (ringerAudioManager == null) {
            isRingMuted = null;
        } else {
            int ringerMode = ringerAudioManager.getRingerMode();
            // Ringer modes 0 (silent) and 1 (vibrate) are both reported as muted; 2 (normal) is
            // not.
            isRingMuted = ringerMode == 0 || ringerMode == 1;
        }
        if (isRingMuted != null) {
            builder.setRingmute(isRingMuted);
        }

        Float volumeLevel = null;
        AudioManager volumeAudioManager = (AudioManager) context.getSystemService("audio");
        if (volumeAudioManager != null) {
            int streamVolume = volumeAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            int streamMaxVolume = volumeAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int streamMinVolume = 0;
            // The stream minimum can only be queried from API 28; below that it is taken as 0.
            if (sdkInt >= 28) {
                streamMinVolume = AudioStreamHelper.getStreamMinVolume(volumeAudioManager);
            }
            int volumeRange = streamMaxVolume - streamMinVolume;
            if (volumeRange == 0) {
                volumeLevel = 0.0F;
            } else {
                // Music volume is mapped onto 0–1 between min and max: volume 7 with range 0–15
                // gives 0.467; an empty range gives 0 instead of dividing by zero.
                volumeLevel = (float) (streamVolume - streamMinVolume) / volumeRange;
            }
        }
        if (volumeLevel != null) {
            com.explorestack.protobuf.adcom.Context.Device.AudioContext audioContext =
                    com.explorestack.protobuf.adcom.Context.Device.AudioContext.newBuilder()
                            .setVolumelevel(volumeLevel)
                            .build();
            builder.setAudioContext(audioContext);
        }

        deviceInfo.updateHwInfo(context); // WARNING call this method first

        // Each hardware value below is written only when DeviceInfo reported it; null or empty
        // leaves the field unset.
        Long totalMem = deviceInfo.getRam().total;
        if (totalMem != null) {
            builder.setTotalmem(totalMem);
        }

        Long freeMem = deviceInfo.getRam().free;
        if (freeMem != null) {
            builder.setFreemem(freeMem);
        }

        String cpuName = deviceInfo.getCpu().name;
        if (!TextUtils.isEmpty(cpuName)) {
            builder.setCpuname(cpuName);
        }

        String cpuVendor = deviceInfo.getCpu().vendor;
        if (!TextUtils.isEmpty(cpuVendor)) {
            builder.setCpuvendor(cpuVendor);
        }

        String gpuName = deviceInfo.getGpu().name;
        if (!TextUtils.isEmpty(gpuName)) {
            builder.setGpuname(gpuName);
        }

        String gpuVendor = deviceInfo.getGpu().vendor;
        if (!TextUtils.isEmpty(gpuVendor)) {
            builder.setGpuvendor(gpuVendor);
        }

    }

    /**
     * connectionType may be null, in which case it is detected here; passing one in avoids a
     * second lookup. Device and tracking fields are written only as privacyFlags allow.
     */
    public final void fillDeviceDetails(Context context, com.explorestack.protobuf.adcom.Context.Device.Builder builder,
                                  TargetingParams userTargetingParams,
                                  TargetingParams appTargetingParams,
                                  PrivacyFlags privacyFlags,
                                  ConnectionType connectionType) {
        DeviceInfo deviceInfo = DeviceInfo.obtain(context);

        // DeviceInfo decides tablet versus phone; no other device type is produced here.
        builder.setType(deviceInfo.isTablet ? DeviceType.DEVICE_TYPE_TABLET : DeviceType.DEVICE_TYPE_PHONE_DEVICE);
        builder.setOs(OS.OS_ANDROID);
        builder.setOsv(Build.VERSION.RELEASE);
        builder.setPxratio(deviceInfo.screenDensity);
        builder.setPpi(deviceInfo.screenDpi);

        android.util.Size screenSize = ContextUtils.getRealSize(context);
        builder.setW(screenSize.getWidth());
        builder.setH(screenSize.getHeight());

        // The restriction argument is true when either device data or tracking is restricted.
        builder.setIfa(AdvertisingIdHolder.getAdvertId(context, privacyFlags.isDeviceDataRestricted() || privacyFlags.isTrackingRestricted()));

        AdvertisingDataManager.AdvertisingData advertisingData = AdvertisingIdHolder.advertisingData;
        // lmt reads false until advertising data is present, so an unknown state is sent as not
        // limited.
        builder.setLmt(advertisingData != null && advertisingData.isLimitAdTrackingEnabled());

        // A device-data restriction drops contype, make, user agent, model, hardware version,
        // language, carrier codes and connection together.
        if (!privacyFlags.isDeviceDataRestricted()) {
            if (connectionType == null) {
                connectionType = NetworkTypeUtils.getConnectionType(context);
            }
            builder.setContype(connectionType);
            builder.setMake(Build.MANUFACTURER);
            String ua = UserAgentManager.getUserAgent(context);
            if (!TextUtils.isEmpty(ua)) {
                builder.setUa(ua);
            }

            String model = deviceInfo.model;
            if (model != null) {
                builder.setModel(model);
            }

            String hwv = deviceInfo.getHWV();
            if (hwv != null) {
                builder.setHwv(hwv);
            }

            String lang = Locale.getDefault().getLanguage();
            if (!TextUtils.isEmpty(lang)) {
                builder.setLang(lang);
            }

            String mccmnc = deviceInfo.phoneMCCMNC;
            if (!TextUtils.isEmpty(mccmnc)) {
                builder.setMccmnc(mccmnc);
            }

            String carrier = deviceInfo.phoneCarrier;
            if (!TextUtils.isEmpty(carrier)) {
                builder.setCarrier(carrier);
            }
            // The connection is resolved from the same connectionType written to contype above.
            builder.setConnection(ConnectionTypeResolver.resolve(context, connectionType));


        }

        // Geo needs both restrictions off; GeoLocator gets the user-level and the app-level device
        // location.
        if (!(privacyFlags.isDeviceDataRestricted() || privacyFlags.isTrackingRestricted())) {
            builder.setGeo(GeoLocator.buildGeo(context, userTargetingParams.getDeviceLocation(), appTargetingParams.getDeviceLocation()));
        }

    }

}
