/*
 * Applies install-time settings to a shared SdkContext in one run() pass. It splits the domain
 * into domain and host, stores the API key, and turns logging on when the options ask for it or an
 * unexpired stored webchat entry does. With debug logging also requested, it attaches debug info,
 * installs a default exception handler and posts a debug notification. It then stores notification
 * resources and fills the request parameter maps, and saves the in-app notification flag and
 * screen orientation. It runs help center cache eviction when due and calls the install handler
 * last, after every setting is stored.
 */
package setup;

import strings.PathBuilder;

import app.notifications.NotificationManager;

import logging.JsonUtils;

import strings.StringUtils;

import tasks.TaskDispatcher;

import app.proxy.CacheManager;

import sdk.SdkContext;

import crash.DefaultExceptionHandler;

import storage.KeyValueStore;

import work.NotificationTask;

import app.core.DebugInfo;

import app.core.ObjectHolder;

import prefs.PreferenceStore;

import text.StringBuilders;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Holds the install arguments given at construction; run() reads them and writes its results into
 * the SdkContext and the stores it reaches.
 */
public final class HelpshiftInstallTask implements Runnable {
    public final Application application;
    public final String apiKey;
    public final boolean debugLogging;
    public final String domain;
    public final HashMap options;
    public final HashMap sdkConfig;
    public final SdkContext sdk;

    public HelpshiftInstallTask(
            SdkContext sdk,
            String apiKey,
            String domain,
            HashMap options,
            boolean debugLogging,
            Application application,
            HashMap sdkConfig) {
        this.sdk = sdk;
        this.apiKey = apiKey;
        this.domain = domain;
        this.options = options;
        this.debugLogging = debugLogging;
        this.application = application;
        this.sdkConfig = sdkConfig;
    }

    @Override
    public final void run() {
        // Loop counter for the cache file scan near the end; it starts at 0 and has no other use.
        int index = 0;
        SdkContext sdk = this.sdk;
        String domain = this.domain;
        // "<domain>.<host>" is split at the first dot
        String[] parts = domain.split("\\.", 2);
        String domainName = parts[0].trim();
        KeyValueStore configStore = (KeyValueStore) sdk.configHolder.store;
        configStore.putString("domain", domainName);
        // The domain must contain a dot, or parts has one element and parts[1] throws;
        // "foo.bar.com" gives domain "foo" and host "bar.com", since the limit of 2 splits only at
        // the first dot.
        configStore.putString("host", parts[1].trim());
        // The API key is kept as platformId on the same config store.
        configStore.platformId = this.apiKey;
        HashMap options = this.options;
        Object enableLogging = options.get("enableLogging");
        boolean loggingRequested;
        // Only a Boolean true counts, so a missing key, the string "true" or any other type leaves
        // this off.
        if (enableLogging instanceof Boolean && (Boolean) enableLogging) {
            loggingRequested = true;
        } else {
            loggingRequested = false;
        }

        // Logging may also have been switched on for a limited time via webchat
        boolean webchatLogging;
        // The stored webchat entry is read only when the options did not already turn logging on.
        if (!loggingRequested) {
            PreferenceStore preferenceStore = sdk.persistentStore.preferenceStore;
            try {
                String json = preferenceStore.getString("enableLoggingViaWebchat");
                // The stored value must be non-empty and pass isJson before it is parsed;
                // otherwise webchat logging stays off.
                if (!StringUtils.isEmpty(json) && JsonUtils.isJson(json)) {
                    JSONObject object = new JSONObject(json);
                    webchatLogging = object.optBoolean("enable", false);
                    long startTime = object.optLong("startTime", 0L);
                    long ttl = object.optLong("ttl", 0L);
                    // The entry expires once the elapsed time reaches ttl: startTime 1000, ttl 500
                    // and now 1600 give 600 >= 500, so it is removed. Missing fields default to 0,
                    // which makes the test true at once.
                    if (System.currentTimeMillis() - startTime >= ttl) {
                        // Removing the expired entry means later runs find no value and skip the
                        // parse.
                        preferenceStore.remove("enableLoggingViaWebchat");
                        webchatLogging = false;
                    }
                } else {
                    webchatLogging = false;
                }
            } catch (Exception exception) {
                // Any parse or store error is logged and counts as off, so install goes on.
                JsonUtils.logError("hsPerStore", "Error evaluating enableLogging json from webchat", exception);
                webchatLogging = false;
            }
        } else {
            webchatLogging = false;
        }

        boolean loggingEnabled;
        if (loggingRequested || webchatLogging) {
            loggingEnabled = true;
        } else {
            loggingEnabled = false;
        }

        sdk.loggingEnabled = loggingEnabled;
        // logSettings is published to JsonUtils.logConfig below, with or without the DebugInfo
        // delegate that the next branch may attach.
        ObjectHolder logSettings = new ObjectHolder(loggingEnabled, 0);
        Context context = this.application;
        // Debug extras need both the debugLogging argument and logging being on by either route.
        if (this.debugLogging && loggingEnabled) {
            // A US locale keeps the timestamp digits and separators the same on every device.
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
            long startMillis = System.currentTimeMillis();
            String timestamp = format.format(new Date(startMillis));
            long mainThreadId = Looper.getMainLooper().getThread().getId();
            logSettings.delegate = new DebugInfo(context, timestamp, mainThreadId);
            // The handler in place before this call is handed to the new DefaultExceptionHandler.
            Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(previousHandler));
            // The debug notification is submitted as a task on the notification manager's
            // dispatcher rather than posted here.
            NotificationManager debugNotifications = sdk.notificationManager;
            Log.d("notifMngr", "Posting debug notification");
            ((TaskDispatcher) debugNotifications.dispatcher).submit(new NotificationTask(debugNotifications, 1));
        }

        // Set after the debug branch so the logDebug call on the next lines sees the final
        // settings.
        JsonUtils.logConfig = logSettings;
        StringBuilder message = new StringBuilder("Install called: Domain : ").append(domain).append(", Config: ").append(this.sdkConfig)
                .append(" SDK X Version: 10.4.0");
        JsonUtils.logDebug("Helpshift", message.toString(), null);
        NotificationManager notifications = sdk.notificationManager;
        // The package name scopes the by-name resource lookups below.
        String packageName = context.getPackageName();
        Object channelId = options.get("notificationChannelId");
        // Only a String value is stored; any other type leaves the setting untouched.
        if (channelId instanceof String) {
            String channel = (String) channelId;
            ((KeyValueStore) notifications.settings).putString("notificationChannelId", channel);
        }

        Object soundId = options.get("notificationSoundId");
        // An Integer is taken as a resource id as is; a String is looked up by name among raw
        // resources, and getIdentifier returns 0 when no match exists, which is then stored.
        if (soundId instanceof Integer) {
            int soundResource = (Integer) soundId;
            ((KeyValueStore) notifications.settings).putInt("notificationSoundId", soundResource);
        } else if (soundId instanceof String) {
            String soundName = (String) soundId;
            int soundResource = context.getResources().getIdentifier(soundName, "raw", packageName);
            ((KeyValueStore) notifications.settings).putInt("notificationSoundId", soundResource);
        }

        Object icon = options.get("notificationIcon");
        // Same Integer-or-name rule as the sound, but names are looked up among drawables.
        if (icon instanceof Integer) {
            int iconResource = (Integer) icon;
            ((KeyValueStore) notifications.settings).putInt("notificationIcon", iconResource);
        } else if (icon instanceof String) {
            String iconName = (String) icon;
            int iconResource = context.getResources().getIdentifier(iconName, "drawable", packageName);
            ((KeyValueStore) notifications.settings).putInt("notificationIcon", iconResource);
        }

        // Same rule as the small icon; other types leave the stored value unchanged.
        Object largeIcon = options.get("notificationLargeIcon");
        if (largeIcon instanceof Integer) {
            int largeIconResource = (Integer) largeIcon;
            ((KeyValueStore) notifications.settings).putInt("notificationLargeIcon", largeIconResource);
        } else if (largeIcon instanceof String) {
            String largeIconName = (String) largeIcon;
            int largeIconResource = context.getResources().getIdentifier(largeIconName, "drawable", packageName);
            ((KeyValueStore) notifications.settings).putInt("notificationLargeIcon", largeIconResource);
        }

        TaskDispatcher deviceInfo = sdk.deviceInfo;
        // commonParams collects the base keys; allParams below gets a copy plus two more.
        HashMap commonParams = deviceInfo.commonParams;
        CacheManager appInfo = (CacheManager) deviceInfo.appInfo;
        commonParams.put("v", "10.4.0");
        commonParams.put("dm", Build.MODEL);
        commonParams.put("av", appInfo.getAppVersion());
        commonParams.put("os", Build.VERSION.RELEASE);
        Object sdkType = options.get("sdkType");
        String sdkTypeName;
        // Falls back to "androidx" when sdkType is missing, not a String or empty; the assignment
        // inside the test only runs once the instanceof check passes.
        if (sdkType instanceof String && StringUtils.isNotEmpty(sdkTypeName = (String) sdkType)) {
            commonParams.put("s", sdkTypeName);
        } else {
            commonParams.put("s", "androidx");
        }

        Object pluginVersion = options.get("pluginVersion");
        // Added only when a non-empty String; otherwise any earlier pv entry in the map stays.
        if (pluginVersion instanceof String) {
            String pluginVersionName = (String) pluginVersion;
            if (StringUtils.isNotEmpty(pluginVersionName)) {
                commonParams.put("pv", pluginVersionName);
            }
        }

        Object runtimeVersion = options.get("runtimeVersion");
        // Same rule as the plugin version, for the rv key.
        if (runtimeVersion instanceof String) {
            String runtimeVersionName = (String) runtimeVersion;
            if (StringUtils.isNotEmpty(runtimeVersionName)) {
                commonParams.put("rv", runtimeVersionName);
            }
        }

        HashMap allParams = deviceInfo.allParams;
        // The copy happens before rs and cc are added, so commonParams never gets those two keys.
        allParams.putAll(commonParams);
        // Joins the os.version system property and the build fingerprint with ":".
        allParams.put("rs", System.getProperty("os.version") + ":" + Build.FINGERPRINT);
        // The service name "phone" is the value of Context.TELEPHONY_SERVICE; a device without it
        // returns null, which yields an empty country code.
        TelephonyManager telephonyManager = (TelephonyManager) ((Context) appInfo.first).getSystemService("phone");
        String countryCode;
        if (telephonyManager == null) {
            countryCode = "";
        } else {
            countryCode = telephonyManager.getSimCountryIso();
        }

        // cc is left out when there is no SIM country, so readers must allow for its absence.
        if (StringUtils.isNotEmpty(countryCode)) {
            allParams.put("cc", countryCode);
        }

        KeyValueStore inAppStore = sdk.persistentStore;
        Object inAppNotification = options.get("enableInAppNotification");
        // Defaults to true unless a Boolean is given.
        boolean inAppEnabled = inAppNotification instanceof Boolean ? ((Boolean) inAppNotification).booleanValue() : true;
        SharedPreferences.Editor editor = inAppStore.preferenceStore.preferences.edit();
        editor.putBoolean("enable_inapp_notificaiton", inAppEnabled);
        // A failed commit is retried once, and the second result is not checked.
        if (!editor.commit()) {
            editor.commit();
        }

        KeyValueStore orientationStore = sdk.persistentStore;
        Object screenOrientation = options.get("screenOrientation");
        // -1 is stored when the option is missing or not an Integer.
        orientationStore.putInt("screenOrientation", screenOrientation instanceof Integer ? ((Integer) screenOrientation).intValue() : -1);
        // Created once and kept on the SdkContext; its second value is the cache directory path
        // that the eviction scan builds on.
        if (sdk.cacheEvictionManager == null) {
            String cachePath = sdk.context.getCacheDir().getAbsolutePath();
            sdk.cacheEvictionManager = new CacheManager(8, sdk.persistentStore, cachePath);
        }

        CacheManager evictionManager = sdk.cacheEvictionManager;
        long currentTime = System.currentTimeMillis();
        KeyValueStore evictionStore = (KeyValueStore) evictionManager.first;
        long lastEviction = evictionStore.preferenceStore.preferences.getLong("last_helpcenter_cache_eviction_time", 0L);
        // A first run only records the current time, so the first scan comes at least one interval
        // later.
        if (lastEviction == 0L) {
            SharedPreferences.Editor evictionEditor = evictionStore.preferenceStore.preferences.edit();
            evictionEditor.putLong("last_helpcenter_cache_eviction_time", currentTime);
            if (!evictionEditor.commit()) {
                evictionEditor.commit();
            }
        } else if (currentTime - lastEviction >= 604800000L) {
            // the help center cache is checked at most once every 7 days
            SharedPreferences.Editor evictionEditor = evictionStore.preferenceStore.preferences.edit();
            // The new time is saved before the scan, so a scan that deletes nothing still waits a
            // full interval before the next one.
            evictionEditor.putLong("last_helpcenter_cache_eviction_time", currentTime);
            if (!evictionEditor.commit()) {
                evictionEditor.commit();
            }

            StringBuilder pathBuilder = new StringBuilder();
            pathBuilder.append((String) evictionManager.second);
            String separator = File.separator;
            StringBuilders.appendAll(pathBuilder, separator, "helpshift", separator, "resource_cache");
            // Builds the help center folder path under the cache directory, with File.separator
            // between the fixed segments.
            String helpcenterPath = PathBuilder.appendAndBuild(pathBuilder, separator, "helpcenter");
            // listFiles returns null when the path is not a directory or cannot be read; that case
            // and an empty folder both skip the loop.
            File[] files = new File(helpcenterPath).listFiles();
            if (files != null && files.length != 0) {
                int length = files.length;
                // Only direct entries are checked; subfolders are not entered, and File.delete
                // fails on a non-empty directory.
                for (; index < length; index++) {
                    File file = files[index];
                    long lastModified = file.lastModified();
                    // files older than 30 days are deleted
                    if (lastModified != 0L && currentTime - lastModified > 2592000000L && !file.delete()) {
                        JsonUtils.logDebug("HCCacheEvctnMngr", "Failed to delete file : " + file.getPath(), null);
                    }
                }
            }
        }

        // Runs after every setting above is stored, so the handler sees the full configuration.
        sdk.installHandler.onInstall();
    }
}
