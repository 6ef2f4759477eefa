package app.crashreport;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core2.SettingsBuilder;
import installation.ReportContext;
import report.CustomAttribute;
import report.EventReport;
import report.Execution;
import report.ExceptionInfo;
import report.Signal;
import report.ThreadFrames;

/**
 * Writes events to the session report files under the file store's "reports" folder (one JSON
 * file per session, named by its session id) and lists them for sending.
 */
public final class ReportPersistence {
    public final ConfigHolder fileStore;
    public final SettingsBuilder settings;
    public final ReportContext reportContext;

    public ReportPersistence(ConfigHolder fileStore, SettingsBuilder settings, ReportContext reportContext) {
        this.fileStore = fileStore;
        this.settings = settings;
        this.reportContext = reportContext;
    }

    /**
     * Every call passes the folder to ensureDirectory before it is used.
     */
    private File reportsDir() {
        File dir = new File((File) fileStore.store, "reports");
        ConfigHolder.ensureDirectory(dir);
        return dir;
    }

    public ArrayList<File> listReportFiles() {
        File[] files = reportsDir().listFiles();
        ArrayList<File> list = new ArrayList<>(ConfigHolder.toList(files));
        // Sorted by path, so the files come out in session id order.
        list.sort(null);
        return list;
    }

    public static String readFile(File file) throws IOException {
        return ConfigHolder.readStream(new FileInputStream(file));
    }

    /** Adds the event to its session's report; a crash event also marks the report as crashed. */
    public synchronized void persistEvent(EventReport event, String sessionId, boolean isCrash) {
        // The session id is the file name, so each session has exactly one file.
        File file = new File(reportsDir(), sessionId);
        try {
            // A new session starts as {"sessionId": id}; an existing file is read and extended.
            JSONObject report = file.exists() ? new JSONObject(readFile(file)) : new JSONObject().put("sessionId", sessionId);
            if (reportContext != null) {
                // buildId is rewritten with the current value on every event.
                report.put("buildId", reportContext.buildId);
            }
            // Example: type "crash" at timestamp 1000 starts as {"type":"crash","timestamp":1000}.
            JSONObject json = new JSONObject().put("type", event.type).put("timestamp", event.timestamp);
            if (event.app != null) {
                json.put("execution", execution(event.app.execution));
                json.put("customAttributes", attributes(event.app.customAttributes));
                json.put("internalKeys", attributes(event.app.internalKeys));
                json.put("uiOrientation", event.app.uiOrientation);
            }
            if (event.device != null) {
                json.put("device", new JSONObject((java.util.Map<?, ?>) event.device));
            }
            if (event.log != null) {
                json.put("log", event.log.content);
            }
            if (event.rollouts != null) {
                json.put("rollouts", new JSONArray(event.rollouts.assignments));
            }
            JSONArray events = report.optJSONArray("events");
            // Events are appended, so the file keeps them in the order they were persisted.
            report.put("events", (events == null ? new JSONArray() : events).put(json));
            if (isCrash) {
                // Once set, crashed stays true; later non-crash events never clear it.
                report.put("crashed", true);
            }
            // The whole report is rewritten each time rather than appended to.
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(report.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException | JSONException e) {
            // A failed read, parse or write loses only this event; the caller sees no error.
            android.util.Log.w("FirebaseCrashlytics", "Could not persist event for session " + sessionId, e);
        }
    }

    /** The crashed and other threads, the exception chain, the native signal and the binaries. */
    private static JSONObject execution(Execution execution) throws JSONException {
        JSONArray threads = new JSONArray();
        for (Object item : execution.threads) {
            ThreadFrames thread = (ThreadFrames) item;
            threads.put(new JSONObject().put("name", thread.name).put("importance", thread.importance).put("frames", new JSONArray(thread.frames)));
        }
        JSONObject json = new JSONObject().put("threads", threads).put("exception", exception(execution.exception))
                .put("binaries", new JSONArray(execution.binaries));
        // The signal key is left out when there is no signal.
        if (execution.signal != null) {
            Signal signal = execution.signal;
            json.put("signal", new JSONObject().put("name", signal.name).put("code", signal.code).put("address", signal.address));
        }
        return json;
    }

    private static JSONObject exception(ExceptionInfo exception) throws JSONException {
        // Ends the causedBy chain; putting a null removes the key, so the last cause has no
        // causedBy.
        if (exception == null) {
            return null;
        }
        return new JSONObject().put("type", exception.type).put("reason", exception.reason)
                .put("frames", new JSONArray(exception.frames)).put("causedBy", exception(exception.causedBy));
    }

    private static JSONObject attributes(java.util.List<?> list) throws JSONException {
        JSONObject json = new JSONObject();
        // A null list gives an empty object.
        if (list != null) {
            for (Object item : list) {
                CustomAttribute attribute = (CustomAttribute) item;
                // A repeated key keeps its last value.
                json.put(attribute.key, attribute.value);
            }
        }
        return json;
    }
}
