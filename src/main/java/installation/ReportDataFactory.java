package installation;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core2.SettingsBuilder;
import app.proxy.CacheManager;
import appdata.AppData;
import errors.ThrowableInfo;
import report.ExceptionInfo;
import report.Signal;

/** Builds the parts of a crash event from the app, the device and a throwable. */
public final class ReportDataFactory {
    public final Context context;
    public final ReportStorage reportStorage;
    public final AppData appData;
    public final CacheManager stackTrimmer;
    public final SettingsBuilder settings;

    public ReportDataFactory(Context context, ReportStorage reportStorage, AppData appData, CacheManager stackTrimmer, SettingsBuilder settings) {
        this.context = context;
        this.reportStorage = reportStorage;
        this.appData = appData;
        this.stackTrimmer = stackTrimmer;
        this.settings = settings;
    }

    /** The frames as text, in order; importance is kept by the caller's thread entry. */
    public static List buildFrames(StackTraceElement[] frames, int importance) {
        ArrayList<String> list = new ArrayList<>();
        for (StackTraceElement frame : frames) {
            list.add(frame.toString());
        }
        // The list is unmodifiable, so callers cannot change the frames afterwards; an empty array
        // gives an empty list.
        return Collections.unmodifiableList(list);
    }

    /** The exception chain, at most 8 causes deep. */
    public static ExceptionInfo buildException(ThrowableInfo info, int depth) {
        // When started at depth 0 the chain holds at most nine exceptions, the top one plus eight
        // causes, and any deeper cause is dropped.
        ExceptionInfo cause = info.cause != null && depth < 8 ? buildException(info.cause, depth + 1) : null;
        // Every exception in the chain gets its frames with importance 0.
        return new ExceptionInfo(info.className, info.message, buildFrames((StackTraceElement[]) info.stackTrace, 0), cause);
    }

    /** No native signal is caught here: name and code "0", address 0. */
    public static Signal buildSignal() {
        return new Signal("0", "0", 0L);
    }

    /** No native libraries are listed. */
    public List binaries() {
        return Collections.emptyList();
    }

    /**
     * The orientation is stored exactly as given; its value is not checked.
     */
    public Map<String, Object> buildDevice(int orientation) {
        Map<String, Object> device = new HashMap<>();
        device.put("orientation", orientation);
        device.put("model", android.os.Build.MODEL);
        Runtime runtime = Runtime.getRuntime();
        // This is the Java heap in use, not device RAM: for example 64 MB total with 20 MB free
        // gives 44 MB.
        device.put("ramUsed", runtime.totalMemory() - runtime.freeMemory());
        return device;
    }
}
