/*
 * Bundles several unrelated jobs in one class whose seven public Object fields are cast to
 * different types by each method, so an instance works only with the methods its constructor
 * arguments were chosen for. On the crash-report path, recordException builds an event from a
 * throwable, attachKeys and attachRollouts add custom keys and rollout assignments, and the event
 * is then written directly or handed to a disk-write worker. sendReports later reloads the stored
 * report files and routes them through a bounded send queue. The auction callbacks share two
 * AtomicBoolean flags and a weak reference so the pending request is handed out at most once, and
 * clearAuction closes it. Other methods resolve a video encoder configuration from a profile, poll
 * a notification count over HTTP and store polling settings, and assemble the JSON configuration
 * passed to help-center and web-chat views.
 */
package app.crashreport;

import callback.ReportCallback;

import network.NetworkContext;
import network.RequestExecutor;

import app.dispatch4.LicenseState;

import params.ParamsPair;

import app.dispatch.DynamicRangeInfo;
import app.dispatch.VideoProfileDefaults;

import logging.JsonUtils;

import app.dispatch2.AudioSessionHolder;
import app.dispatch2.CrashEventTask;

import camera.Timebase;
import media.VideoProfile;

import errors.ThrowableInfo;

import tasks.TaskDispatcher;

import user.storage.UserStorage;
import user.storage.UserStorageBase;

import encoder.VideoEncoderProfile;

import licensing.LicensingService;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.util.Range;
import android.util.Size;

import com.explorestack.protobuf.openrtb.Response;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import io.bidmachine.AdRequest;
import io.bidmachine.AdRequestParameters;
import io.bidmachine.I0_2;
import io.bidmachine.NetworkAdUnitManager;
import io.bidmachine.UrlProvider;
import io.bidmachine.l;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Stack;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicMarkableReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import installation.InstallationId;
import installation.ReportContext;
import installation.ReportDataFactory;
import installation.ReportStorage;
import installation.SessionReportFile;

import metadata.AttributeStore;
import metadata.RolloutAssignment;
import metadata.CrashEventInfo;
import metadata.LogData;
import metadata.LogFileHolder;
import metadata.RolloutStore;
import metadata.MetadataFileStore;
import metadata.RolloutEntry;

import report.SessionBuilder;
import report.SessionReport;
import report.ProcessDetails;
import report.CustomAttribute;
import report.EventReport;
import report.EventBuilder;
import report.EventData;
import report.EventApp;
import report.Execution;
import report.ExceptionInfo;
import report.Signal;
import report.ThreadFrames;
import report.LogEntry;
import report.RolloutBuilder;
import report.RolloutAssignmentId;
import report.RolloutAssignments;
import logging.CameraLogger;

import auction.AuctionResponseListener;
import auction.AuctionResultListener;

import serialization.ReportSerializer;

import transport.ReportQueue;
import transport.ReportSender;

import logging.CrashLogger;

import delivery.DeliveryRuntime;

import destination.ReportContinuation;
import destination.ReportDestination;

import encoding.PayloadEncoding;

import notify.ReportTransport;

import app.core2.SettingsBuilder;

import counters.OnDemandCounter;

import workers.Workers;

import appdata.AppData;

import app.proxy.CacheManager;

import sorting.IndexedComparator;

import errors.AdError2;

import http.HttpResponse;
import http.PollRequest;

import client.AuthenticatedClient;

import httpclient.HttpClient;

import app.player.StorageBase;

import storage.KeyValueStore;

import lifecycle.AppState;

import notifications.RefreshTask;

import messages.MessageTask;

import apierrors.ApiError;
import apierrors.NetworkError;
import apierrors.RootApiException;

import auth.AuthFailureHandler;

import strings.StringUtils;

import device.StorageInfo;

import strings.StringHelper;

import videoconfig.BitrateMath;

import encoderconfig.ColorDataSpace;
import encoderconfig.EncoderConfig;

/**
 * Only the constructor call fixes what each field means, so a new method must cast fields the same
 * way as the other methods of the role its instance was built for.
 */
public final class ConfigHolder implements ReportCallback, AuctionResultListener, AuctionResponseListener {

    /**
     * In the crash role owner is the report data factory and store the persistence layer. In the
     * auction role owner is a string passed to I0_2.a().b and store is the auction URL string.
     */
    public Object owner;
    public Object store;
    public Object helper;
    public Object factory;
    public Object source;
    public Object service;
    /**
     * state is an AtomicBoolean cleared flag, a Range of expected frame rates, an
     * AuthFailureHandler, a Workers pool, a list used as the user trail or an
     * AtomicMarkableReference, depending on the role.
     */
    public Object state;

    /**
     * Stores the arguments by position without checking their types; a mismatch only surfaces
     * later as a ClassCastException in the first method that casts that field.
     */
    public ConfigHolder(Object owner, Object store, Object helper, Object factory, Object source, Object service, Object state) {
        this.owner = owner;
        this.store = store;
        this.helper = helper;
        this.factory = factory;
        this.source = source;
        this.service = service;
        this.state = state;
    }

    /**
     * Builds the result on a builder taken from the event: the current log text, then the custom
     * and internal attribute lists. configHolder must be a metadata holder built by the
     * three-argument constructor.
     */
    public static EventData attachKeys(EventData eventData, LogFileHolder logFiles, ConfigHolder configHolder, Map<String, String> map) {
        EventBuilder builder = eventData.toBuilder();
        // When readText returns null the builder keeps whatever log the event already had, and
        // only a verbose message is written.
        String logText = ((LogData) logFiles.currentLog).readText();
        if (logText != null) {
            builder.log = new LogEntry(logText);
        } else if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", "No log data to include with this event.", null);
        }
        // The metadata holder's factory carries the custom keys and its source carries the
        // internal keys.
        AudioSessionHolder customKeys = (AudioSessionHolder) configHolder.factory;
        Map keys;
        // With no event-specific keys, the stored custom keys are copied and used as they are.
        if (map.isEmpty()) {
            AttributeStore attributeStore = (AttributeStore) ((AtomicMarkableReference) customKeys.getSink()).getReference();
            // The copy is taken while holding the store's monitor, so it is consistent with any
            // writer that synchronizes on the same store.
            synchronized (attributeStore) {
                keys = Collections.unmodifiableMap(new HashMap(attributeStore.values));
            }
        } else {
            AttributeStore attributeStore = (AttributeStore) ((AtomicMarkableReference) customKeys.getSink()).getReference();
            Map currentKeys;
            synchronized (attributeStore) {
                currentKeys = Collections.unmodifiableMap(new HashMap(attributeStore.values));
            }
            // Event keys are layered over a new mutable copy, so an event key whose sanitized name
            // matches a stored key replaces that value for this event only; the store itself is
            // not written.
            HashMap mergedKeys = new HashMap(currentKeys);
            int ignored = 0;
            for (Map.Entry<String, String> entry : map.entrySet()) {
                // Keys and values both pass through sanitize with 1024 before merging, so two raw
                // keys that sanitize to the same string collapse into one entry holding the value
                // that iteration reaches last.
                String key = AttributeStore.sanitize(1024, entry.getKey());
                // New keys are dropped once 64 keys are present
                if (mergedKeys.size() >= AttributeStore.MAX_ENTRIES && !mergedKeys.containsKey(key)) {
                    // A key that is already present is still replaced even at the limit; only
                    // brand-new keys are counted in ignored.
                    ignored++;
                    continue;
                }
                mergedKeys.put(key, AttributeStore.sanitize(1024, entry.getValue()));
            }
            // One warning sums up every dropped key instead of logging each one.
            if (ignored > 0) {
                Log.w("FirebaseCrashlytics",
                        "Ignored " + ignored + " keys when adding event specific keys. Maximum allowable: 1024", null);
            }
            keys = Collections.unmodifiableMap(mergedKeys);
        }
        // Converting to a sorted list throws NullPointerException if any key or value is null.
        List customAttributes = toSortedList(keys);
        // The internal keys are copied under their own store's lock in the same way as the custom
        // keys.
        AttributeStore internalStore = (AttributeStore) ((AtomicMarkableReference) ((AudioSessionHolder) configHolder.source).getSink()).getReference();
        Map internalKeys;
        synchronized (internalStore) {
            internalKeys = Collections.unmodifiableMap(new HashMap(internalStore.values));
        }
        List internalAttributes = toSortedList(internalKeys);
        // The app section is rebuilt only when at least one of the two lists has entries;
        // otherwise the event's existing app section is kept unchanged.
        if (!customAttributes.isEmpty() || !internalAttributes.isEmpty()) {
            EventApp app = eventData.app;
            Execution execution = app.execution;
            // Every other field of the old app section is carried over: execution, background
            // flag, process details, process list and UI orientation. Only the two attribute lists
            // are replaced.
            builder.app = new EventApp(execution, customAttributes, internalAttributes, app.background, app.processDetails, app.appProcesses, app.uiOrientation);
        }
        return builder.build();
    }

    /**
     * Converts each rollout entry from the holder's service store into an assignment. Fields are
     * checked in the order variant id, rollout id, parameter key, parameter value, and the first
     * null among them aborts the whole call with NullPointerException instead of skipping that
     * entry.
     */
    public static EventReport attachRollouts(EventData eventData, ConfigHolder configHolder) {
        List<RolloutAssignment> rollouts = ((RolloutStore) configHolder.service).entries();
        ArrayList assignments = new ArrayList();
        for (int i = 0; i < rollouts.size(); i++) {
            RolloutBuilder rolloutBuilder = new RolloutBuilder();
            RolloutEntry entry = (RolloutEntry) rollouts.get(i);
            String variantId = entry.variantId;
            if (variantId == null) {
                throw new NullPointerException("Null variantId");
            } else if (entry.rolloutId != null) {
                rolloutBuilder.assignmentId = new RolloutAssignmentId(entry.rolloutId, variantId);
                String parameterKey = entry.parameterKey;
                if (parameterKey == null) {
                    throw new NullPointerException("Null parameterKey");
                } else if (entry.parameterValue != null) {
                    rolloutBuilder.parameterKey = parameterKey;
                    rolloutBuilder.parameterValue = entry.parameterValue;
                    rolloutBuilder.templateVersion = entry.templateVersion;
                    // Bit 0 of setFlags is set together with templateVersion, the same pattern
                    // recordException uses when it sets the timestamp.
                    rolloutBuilder.setFlags = (byte) (rolloutBuilder.setFlags | 1);
                    assignments.add(rolloutBuilder.build());
                } else {
                    throw new NullPointerException("Null parameterValue");
                }
            } else {
                throw new NullPointerException("Null rolloutId");
            }
        }
        // With no rollouts the event is returned directly as the EventReport instead of being
        // rebuilt.
        if (assignments.isEmpty()) {
            return eventData;
        }
        EventBuilder builder = eventData.toBuilder();
        builder.rollouts = new RolloutAssignments(assignments);
        return builder.build();
    }

    /**
     * Reads the whole stream into memory. Try-with-resources closes the buffered wrapper, and with
     * it the stream that was passed in, even when a read fails.
     */
    public static String readStream(InputStream inputStream) throws IOException {
        String text;
        try (BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream()) {
            // Decoding happens only after every chunk has been collected, so a multi-byte UTF-8
            // character that spans two 8192-byte reads is still decoded correctly.
            byte[] buffer = new byte[8192];
            while (true) {
                int read = bufferedInputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
            text = byteArrayOutputStream.toString(StandardCharsets.UTF_8.name());
        }
        return text;
    }

    /**
     * Wires up the crash-report role. In the returned holder owner is the data factory, store the
     * persistence, helper the sender, factory the log files, source the metadata holder, service
     * the report storage and state the worker pool, which matches the casts in recordException and
     * sendReports.
     */
    public static ConfigHolder create(Context context, ReportStorage reportStorage, ConfigHolder configHolder, AppData appData, LogFileHolder logFiles, ConfigHolder configHolder2, CacheManager cacheManager, SettingsBuilder settings, OnDemandCounter onDemandCounter, ReportContext reportContext, Workers workers) {
        ReportDataFactory dataFactory = new ReportDataFactory(context, reportStorage, appData, cacheManager, settings);
        ReportPersistence persistence = new ReportPersistence(configHolder, settings, reportContext);
        // The delivery runtime has to be initialized with the context before getInstance is called
        // on the next line.
        DeliveryRuntime.initialize(context);
        ReportTransport transport = DeliveryRuntime.getInstance()
                .newFactory(new ReportDestination(ReportSender.endpointUrl, ReportSender.endpointKey))
                .getTransport("FIREBASE_CRASHLYTICS_REPORT", new PayloadEncoding("json"), ReportSender.reportTransform);
        // The queue takes its settings from the current configuration and uses the same on-demand
        // counter that sendReports increments.
        ReportQueue queue = new ReportQueue(transport, settings.getSettings(), onDemandCounter);
        ReportSender sender = new ReportSender(queue);
        return new ConfigHolder(dataFactory, persistence, sender, logFiles, configHolder2, reportStorage, workers);
    }

    /**
     * Copies each entry into a CustomAttribute, checking for a null key before a null value, then
     * sorts with IndexedComparator(18) and returns an unmodifiable list. An empty map gives an
     * empty unmodifiable list.
     */
    public static List<CustomAttribute> toSortedList(Map<String, String> map) {
        ArrayList attributes = new ArrayList();
        attributes.ensureCapacity(map.size());
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey();
            if (key != null) {
                String value = entry.getValue();
                if (value != null) {
                    attributes.add(new CustomAttribute(key, value));
                } else {
                    throw new NullPointerException("Null value");
                }
            } else {
                throw new NullPointerException("Null key");
            }
        }
        Collections.sort(attributes, new IndexedComparator(18));
        return Collections.unmodifiableList(attributes);
    }

    /**
     * Only a 2xx status parses the body, and a malformed body throws JSONException to the caller.
     * A 404 marks the call id as a failed route, and any other status leaves storage untouched.
     * The status is returned in every non-throwing case.
     */
    public static int handleNotificationResponse(HttpResponse responseInfo, UserStorage userStorage, app.notifications.NotificationManager helper, NetworkContext accessor, String callId) throws JSONException {
        int status = responseInfo.status;
        if (status >= 200 && status < 300) {
            JSONObject response = new JSONObject(responseInfo.body);
            // Each value has a default when its key is absent: unread count 0, base polling 5000,
            // max polling 60000, active fetch 60000, passive fetch 300000, and polling off.
            int unreadCount = response.optInt("uc", 0);
            int basePollingInterval = response.optInt("bpi", 5000);
            int maxPollingInterval = response.optInt("mpi", 60000);
            int activeFetchInterval = response.optInt("afi", 60000);
            int passiveFetchInterval = response.optInt("iafi", 300000);
            boolean shouldPoll = response.optBoolean("cp", false);
            StorageBase storage = userStorage.storage;
            storage.put(basePollingInterval, "base_polling_interval");
            storage.put(maxPollingInterval, "max_polling_interval");
            storage.put(shouldPoll, "should_poll");
            storage.put(activeFetchInterval, "active_unread_count_fetch_interval");
            storage.put(passiveFetchInterval, "passive_unread_count_fetch_interval");
            // New unread messages are added to the stored count. For example, a stored 3 plus a uc
            // of 2 stores 5 and picks the plural message, while a total of 1 picks the single
            // message.
            if (unreadCount > 0) {
                int total = userStorage.getUnreadCount() + unreadCount;
                userStorage.storage.put(userStorage.getUnreadCount() + unreadCount, "unread_count");
                if (!userStorage.isPushDisabled()) {
                    String message = total > 1 ? accessor.getMessage(total, "plural_message") : accessor.getMessage(total, "single_message");
                    AppState appState = AppState.current;
                    // When chat is visible, a refresh task is posted instead of a message. Nothing
                    // is shown while the app is in the background or while the in-app notification
                    // preference is false.
                    if (appState.chatVisible) {
                        ((TaskDispatcher) helper.dispatcher).post(new RefreshTask(helper, 0));
                    } else if (!appState.inBackground && ((KeyValueStore) helper.settings).store.prefs.getBoolean("enable_inapp_notificaiton", false)) {
                        ((TaskDispatcher) helper.dispatcher).post(new MessageTask(helper, message, false, 5));
                    }
                }
            }
            // The cursor is stored on every 2xx response and becomes 0 when the response has no c
            // field. putRequestParams leaves the cursor out of the next request while it is 0.
            userStorage.storage.put(response.optLong("c", 0L), "cursor");
            // A successful call removes any earlier 404 mark for this call id.
            UserStorage.failedRoutes.remove(callId);
        } else if (status == 404) {
            UserStorage.failedRoutes.add(callId);
        }
        return status;
    }

    /**
     * An existing directory is left alone, and a plain file at the path is deleted before mkdirs
     * runs. A failed mkdirs is only logged, so callers cannot tell whether the directory now
     * exists. Both the method modifier and the block lock ConfigHolder.class, so calls run one at
     * a time.
     */
    public static synchronized void ensureDirectory(File file) {
        synchronized (ConfigHolder.class) {
            if (file.exists()) {
                if (!file.isDirectory()) {
                    if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                        Log.d("FirebaseCrashlytics", "Unexpected non-directory file: " + file + "; deleting file and creating new directory.", null);
                    }
                    file.delete();
                } else {
                    return;
                }
            }
            if (!file.mkdirs()) {
                Log.e("FirebaseCrashlytics", "Could not create Crashlytics-specific directory: " + file, null);
            }
        }
    }

    public static void putRequestParams(Map<String, String> map, UserStorage userStorage, CacheManager cacheManager, KeyValueStore keyValueStore, String origin) {
        // The stored cursor defaults to 0 and is converted through its string form, so any numeric
        // type from storage parses, while a non-numeric value throws NumberFormatException. A
        // value of 0 means no cursor is sent.
        long cursor = Long.valueOf(userStorage.storage.get(0, "cursor") + "").longValue();
        if (cursor != 0) {
            map.put("cursor", String.valueOf(cursor));
        }
        // Device id, platform id and origin are always written, replacing any entries of the same
        // name already in the body map.
        map.put("did", cacheManager.getDeviceId());
        map.put("platform-id", (String) keyValueStore.platformId);
        map.put("origin", origin);
    }

    /**
     * Children are deleted depth-first before the file itself, because a non-empty directory
     * cannot be deleted. The result reflects only the last delete, so a child that could not be
     * removed makes its parent return false. listFiles returns null for a plain file, which skips
     * the loop.
     */
    public static boolean deleteRecursively(File file) {
        File[] listFiles = file.listFiles();
        if (listFiles != null) {
            for (File child : listFiles) {
                deleteRecursively(child);
            }
        }
        return file.delete();
    }

    /**
     * A null array becomes an empty list. Otherwise Arrays.asList returns a fixed-size view backed
     * by the array, so later writes to the array show through it.
     */
    public static <T> List<T> toList(T[] items) {
        return items == null ? Collections.emptyList() : Arrays.asList(items);
    }

    /**
     * Loads every persisted report and, for each one matching sessionId (all reports when
     * sessionId is null), completes a task through the send queue. A non-null sessionId marks the
     * reports as on-demand. The returned task finishes once every per-report continuation has
     * finished.
     */
    public Task sendReports(Executor executor, String sessionId) {
        ArrayList reportFiles = ((ReportPersistence) this.store).listReportFiles();
        ArrayList<SessionReportFile> reports = new ArrayList<>();
        for (File file : (ArrayList<File>) reportFiles) {
            // A file that throws IOException while being read or parsed is deleted, so later calls
            // no longer load it.
            try {
                reports.add(new SessionReportFile(ReportSerializer.parseReport(ReportPersistence.readFile(file)), file.getName(), file));
            } catch (IOException e) {
                Log.w("FirebaseCrashlytics", "Could not load report file " + file + "; deleting", e);
                file.delete();
            }
        }
        ArrayList tasks = new ArrayList();
        for (SessionReportFile report : reports) {
            if (sessionId != null && !sessionId.equals(report.sessionId)) {
                continue;
            }
            ReportSender sender = (ReportSender) this.helper;
            SessionReport sessionReport = report.report;
            boolean hasRoom = true;
            // A report missing its installation id or auth token gets both filled in from storage
            // through two builder passes. A new SessionReportFile replaces the loop variable, and
            // nothing is written back to the file here.
            if (sessionReport.installationId == null || sessionReport.authToken == null) {
                InstallationId ids = ((ReportStorage) this.service).getInstallationIds(true);
                SessionBuilder builder = report.report.toBuilder();
                builder.installationId = ids.fid;
                SessionBuilder builder2 = builder.build().toBuilder();
                builder2.authToken = ids.authToken;
                report = new SessionReportFile(builder2.build(), report.sessionId, report.file);
            }
            boolean onDemand = sessionId != null;
            ReportQueue queue = sender.queue;
            TaskCompletionSource completionSource;
            // Holding the pending list's monitor makes the capacity check and the enqueue a single
            // step for any other caller that locks the same list.
            synchronized (queue.pending) {
                completionSource = new TaskCompletionSource<>();
                // On-demand reports go through the bounded queue, the rest are sent right away
                if (onDemand) {
                    // Every on-demand report is counted as recorded before the capacity check, so
                    // recorded minus dropped gives the number accepted.
                    queue.onDemandCounter.recordedOnDemand.getAndIncrement();
                    if (queue.pending.size() >= queue.capacity) {
                        hasRoom = false;
                    }
                    if (hasRoom) {
                        CrashLogger logger = CrashLogger.instance;
                        logger.debug("Enqueueing report: " + report.sessionId);
                        logger.debug("Queue size: " + queue.pending.size());
                        queue.executor.execute(new LicenseState(22, queue, report, completionSource));
                        logger.debug("Closing task for report: " + report.sessionId);
                        // The task is resolved right after the work is handed to the executor;
                        // trySetResult takes effect only for the first completion.
                        completionSource.trySetResult(report);
                    } else {
                        // A full queue drops the report: the delay is refreshed, the drop is
                        // counted, and the task still completes with the report so that whenAll is
                        // not held up.
                        queue.refreshDelay();
                        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                            Log.d("FirebaseCrashlytics", "Dropping report due to queue being full: " + report.sessionId, null);
                        }
                        queue.onDemandCounter.droppedOnDemand.getAndIncrement();
                        completionSource.trySetResult(report);
                    }
                } else {
                    queue.sendReport(report, completionSource);
                }
            }
            // Each continuation runs on the given executor once its report task has completed.
            tasks.add(completionSource.getTask().continueWith(executor, new ReportContinuation(this, 16)));
        }
        // Tasks.whenAll on an empty list completes at once, which is the case when there are no
        // report files or none match sessionId.
        return Tasks.whenAll(tasks);
    }

    /**
     * Deletes a named file or directory tree under the directory held in store. A debug line is
     * written only when the path existed and the whole recursive delete succeeded.
     */
    public void deleteLegacyFile(String name) {
        File file = new File((File) this.store, name);
        if (file.exists() && deleteRecursively(file) && Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Deleted previous Crashlytics file system: " + file.getPath(), null);
        }
    }

    /**
     * Calls I0_2.a().b with owner and clears the ad unit manager's auction result and auction. If
     * r_2.a().d finds a result for the request parameters in helper, that result goes to the
     * active request as a success; otherwise the received error goes to the active request as a
     * load failure.
     */
    @Override
    public void onNetworkResult(Object obj) {
        AdError2 adError = (AdError2) obj;
        I0_2.a().b((String) this.owner);
        NetworkAdUnitManager adUnitManager = (NetworkAdUnitManager) this.factory;
        adUnitManager.notifyNetworkAuctionResult(null);
        adUnitManager.notifyNetworkClearAuction();
        // A non-null lookup result is passed on as a success even though this callback received an
        // error.
        l result = io.bidmachine.r_2.a().d((AdRequestParameters) this.helper);
        if (result != null) {
            io.bidmachine.p_2 activeRequest = getActiveRequest();
            if (activeRequest != null) {
                io.bidmachine.f_2 request = (io.bidmachine.f_2) activeRequest;
                AdRequest adRequest = request.c;
                adRequest.setAuctionUrl(request.a);
                adRequest.processApiRequestSuccess(result);
            } else {
                // When no request can be handed out, result.j(1) is called instead.
                result.j(1);
            }
            // clearAuction runs on both branches, so any later getActiveRequest call returns null.
            clearAuction();
            return;
        }
        io.bidmachine.p_2 activeRequest2 = getActiveRequest();
        if (activeRequest2 != null) {
            io.bidmachine.f_2 request2 = (io.bidmachine.f_2) activeRequest2;
            request2.c.processApiRequestLoadedFail(request2.b, adError);
        }
        clearAuction();
    }

    /**
     * Sets the cleared flag and drops the weak referent. From then on getActiveRequest returns
     * null, so each auction delivers to its request at most once.
     */
    public void clearAuction() {
        ((AtomicBoolean) this.state).set(true);
        ((WeakReference) this.source).clear();
    }

    /**
     * Resolves an encoder configuration from the video profile in source. The frame rate is
     * clamped into the expected range, and the bitrate is scaled from the profile's values toward
     * the target bit depth, frame rate and resolution within the encoder's bitrate range.
     */
    @Override
    public Object get() {
        VideoProfile profile = (VideoProfile) this.source;
        int profileFrameRate = profile.frameRate;
        Range unspecified = VideoProfileDefaults.frameRateUnspecified;
        Range expectedRange = (Range) this.state;
        int frameRate;
        // Clamping is skipped only for the unspecified marker range. For example, a 60 fps profile
        // with an expected range of 15 to 30 resolves to 30 fps, while with the unspecified range
        // it keeps 60.
        if (!Objects.equals(expectedRange, unspecified)) {
            frameRate = (Integer) expectedRange.clamp(profileFrameRate);
        } else {
            frameRate = profileFrameRate;
        }
        CameraLogger.log("VidEncVdPrflRslvr", String.format("Resolved frame rate %dfps [Video profile frame rate: %dfps, Expected operating range: %s]",
                Integer.valueOf(frameRate), Integer.valueOf(profileFrameRate), Objects.equals(expectedRange, unspecified) ? "<UNSPECIFIED>" : expectedRange));
        CameraLogger.log("VidEncVdPrflRslvr", "Resolved VIDEO frame rate: " + frameRate + "fps");
        Range bitrateRange = ((VideoEncoderProfile) this.helper).bitrateRange;
        CameraLogger.log("VidEncVdPrflRslvr", "Using resolved VIDEO bitrate from EncoderProfiles");
        int bitDepth = ((DynamicRangeInfo) this.service).bitDepth;
        Size resolution = (Size) this.factory;
        int width = resolution.getWidth();
        int height = resolution.getHeight();
        // Each target value is passed next to the profile value it is scaled from, followed by the
        // encoder's allowed bitrate range.
        int bitrate = BitrateMath.scaleBitrate(profile.bitrate, bitDepth, profile.bitDepth, frameRate, profile.frameRate, width, profile.width, height, profile.height, bitrateRange);
        String mimeType = (String) this.owner;
        int profileId = profile.profile;
        // The data space depends only on the profile id and the MIME type, not on the resolved
        // frame rate or bitrate.
        ColorDataSpace dataSpace = BitrateMath.resolveDataSpace(profileId, mimeType);
        SettingsBuilder builder = EncoderConfig.builder();
        builder.mimeType = mimeType;
        Timebase timebase = (Timebase) this.store;
        // The timebase is checked before the remaining fields are set. A null store field throws
        // NullPointerException and no config is built.
        if (timebase != null) {
            builder.inputTimebase = timebase;
            builder.resolution = resolution;
            builder.bitrate = bitrate;
            builder.frameRate = frameRate;
            builder.profile = profileId;
            builder.dataSpace = dataSpace;
            return builder.build();
        }
        throw new NullPointerException("Null inputTimebase");
    }

    /**
     * Returns -1 when headers, route, body or user are not usable, or when the request throws;
     * otherwise it returns the HTTP status from handleNotificationResponse. synchronized keeps two
     * polls on the same instance from running at the same time.
     */
    public synchronized int fetchNotificationCount(String origin, String callId) {
        JsonUtils.logDebug("ftchNotif", "Fetching notification count from network.", null);
        HashMap headers = JsonUtils.toHashMap(((KeyValueStore) ((NetworkContext) this.helper).store).store.getString("network_headers"));
        String pollingRoute = ((KeyValueStore) ((NetworkContext) this.helper).store).store.getString("polling_route");
        Map body = ((UserStorage) this.factory).getRequestBody();
        // shouldFetch also strips empty values from body in place, before the request parameters
        // are added.
        if (!shouldFetch(headers, pollingRoute, body)) {
            return -1;
        }
        // Cursor, device id, platform id and origin are added only after validation, so they can
        // never make an otherwise empty body pass the empty-body check.
        putRequestParams(body, (UserStorage) this.factory, (CacheManager) this.owner, (KeyValueStore) this.store, origin);
        HttpClient httpClient = (HttpClient) this.service;
        UserStorage userStorage = (UserStorage) this.factory;
        PollRequest handler = new PollRequest(httpClient, pollingRoute, 0);
        RequestExecutor publisher = new RequestExecutor(handler);
        StorageBase storage = userStorage.storage;
        boolean isUserStorage = storage instanceof UserStorageBase;
        // The client gets a flag for whether storage is a UserStorageBase, the same test
        // buildLiteSdkConfig uses before adding access and refresh tokens.
        AuthenticatedClient controller = new AuthenticatedClient(publisher, userStorage, httpClient, isUserStorage, storage.getAuthParams());
        ParamsPair params = new ParamsPair(headers, body);
        try {
            return handleNotificationResponse(controller.execute(params), (UserStorage) this.factory, (app.notifications.NotificationManager) this.source, (NetworkContext) this.helper, callId);
        } catch (Exception e) {
            handlePollerError(e, (UserStorage) this.factory);
            return -1;
        }
    }

    /**
     * Collects app, battery, carrier, network, storage, OS and plugin details. A JSONException
     * stops the filling, but the partly filled object is still returned.
     */
    public JSONObject buildMetaData() {
        TaskDispatcher taskDispatcher = (TaskDispatcher) this.helper;
        CacheManager deviceFacade = (CacheManager) this.factory;
        JSONObject metaData = new JSONObject();
        String appVersion = deviceFacade.getAppVersion();
        Context currentContext = (Context) deviceFacade.first;
        try {
            metaData.put("appVersion", appVersion);
            metaData.put("appName", deviceFacade.getAppName());
            metaData.put("appIdentifier", currentContext.getPackageName());
            // Registering a null receiver for the sticky battery intent returns the last broadcast
            // without subscribing. The level is scaled and truncated by the int cast: level 2 of
            // scale 3 gives 66.66 and is stored as "66%".
            Intent batteryIntent = ((Context) deviceFacade.first).registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
            metaData.put("batteryLevel", batteryIntent == null ? ""
                    : (int) ((float) batteryIntent.getIntExtra("level", -1) / batteryIntent.getIntExtra("scale", -1) * 100.0f) + "%");
            Intent statusIntent = currentContext.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
            String batteryStatus = "Not charging";
            if (statusIntent != null) {
                int status = statusIntent.getIntExtra("status", -1);
                // Status 2 or 5 is reported as Charging. Any other value, including -1 when the
                // extra is missing, and a missing intent are both reported as Not charging.
                if (status == 2 || status == 5) {
                    batteryStatus = "Charging";
                }
            }
            metaData.put("batteryStatus", batteryStatus);
            TelephonyManager telephonyManager = (TelephonyManager) currentContext.getSystemService("phone");
            // Carrier name and country code fall back to empty strings when no telephony service
            // is returned.
            metaData.put("carrierName", telephonyManager == null ? "" : telephonyManager.getNetworkOperatorName());
            TelephonyManager telephonyManager2 = (TelephonyManager) currentContext.getSystemService("phone");
            metaData.put("countryCode", telephonyManager2 != null ? telephonyManager2.getSimCountryIso() : "");
            String networkType = null;
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) currentContext.getSystemService("connectivity");
                if (connectivityManager != null) {
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    if (activeNetworkInfo != null) {
                        networkType = activeNetworkInfo.getTypeName();
                    }
                }
            } catch (SecurityException e) {
                // Without the network state permission the type stays unknown
            }
            // The type stays Unknown when there is no connectivity service, no active network, or
            // no permission to read network state.
            metaData.put("networkType", networkType == null ? "Unknown" : networkType);
            StorageInfo storageInfo = CacheManager.getStorageInfo();
            metaData.put("diskSpace", storageInfo.totalSpace);
            metaData.put("freeSpace", storageInfo.freeSpace);
            metaData.put("osVersion", Build.VERSION.RELEASE);
            metaData.put("deviceModel", Build.MODEL);
            metaData.put("liteSdkVersion", "10.4.0");
            // refresh runs on the plugin info map before each read. pluginVersion is added only
            // when it is non-empty, while pluginType is put without a check.
            HashMap pluginInfo = taskDispatcher.pluginInfo;
            taskDispatcher.refresh(pluginInfo);
            metaData.put("pluginType", pluginInfo.get("s"));
            HashMap pluginInfo2 = taskDispatcher.pluginInfo;
            taskDispatcher.refresh(pluginInfo2);
            String pluginVersion = (String) pluginInfo2.get("pv");
            if (!StringUtils.isEmpty(pluginVersion)) {
                metaData.put("pluginVersion", pluginVersion);
            }
            return metaData;
        } catch (JSONException e) {
            JsonUtils.logError("ConfigMangr", "error in generating device metadata", e);
        }
        return metaData;
    }

    /**
     * Returns the last count saved breadcrumbs in stored order. For example, count 2 of 5 entries
     * copies indexes 3 and 4; a count at or above the length copies all entries, and 0 copies
     * none. Errors are logged and whatever was already copied is returned.
     */
    public synchronized JSONArray getBreadcrumbs(int count) {
        JSONArray breadcrumbs = new JSONArray();
        try {
            JSONArray saved = ((KeyValueStore) this.store).getBreadcrumbs();
            int length = saved.length();
            for (int i = count < length ? length - count : 0; i < length; i++) {
                breadcrumbs.put(saved.get(i));
            }
        } catch (Exception e) {
            JsonUtils.logError("ConfigMangr", "Error getting breadcrumbs", e);
        }
        return breadcrumbs;
    }

    /**
     * Unlike breadcrumbs, this takes the first count entries from the list held in service; a
     * count of 0 or less gives an empty array.
     */
    public synchronized JSONArray getDebugLogs(int count) {
        JSONArray debugLogs = new JSONArray();
        try {
            int min = Math.min(((ArrayList) this.service).size(), count);
            for (int i = 0; i < min; i++) {
                debugLogs.put(((ArrayList) this.service).get(i));
            }
        } catch (Exception e) {
            JsonUtils.logError("ConfigMangr", "Error getting DebugLogs.", e);
        }
        return debugLogs;
    }

    /**
     * Starts from the full lite config and nests a helpcenterConfig object into it. On any error
     * the base config is returned without the help-center section.
     */
    public String buildHelpCenterConfig(String faqId, String sectionId, boolean hideChatIcon, String origin) {
        JSONObject config = buildLiteSdkConfig(origin, false);
        JSONObject helpcenterConfig = new JSONObject();
        try {
            if (StringUtils.isNotEmpty(faqId)) {
                helpcenterConfig.put("faqId", faqId);
            }
            if (StringUtils.isNotEmpty(sectionId)) {
                helpcenterConfig.put("sectionId", sectionId);
            }
            // hideChatIcon forces showChatIcon to false. Otherwise the key is written as true only
            // when the stored flag is set, and is left out when that flag is false.
            if (hideChatIcon) {
                helpcenterConfig.put("showChatIcon", false);
            } else if (((Boolean) ((UserStorage) this.source).storage.get(Boolean.FALSE, "show_chat_icon_in_helpcenter")).booleanValue()) {
                helpcenterConfig.put("showChatIcon", true);
            }
            String additionalData = ((KeyValueStore) this.store).store.getString("additional_hc_data");
            // The additional data is attached only if it is non-empty and passes the JSON check.
            if (StringUtils.isNotEmpty(additionalData) && JsonUtils.isJson(additionalData)) {
                helpcenterConfig.put("additionalInfo", new JSONObject(additionalData));
            }
            config.put("helpcenterConfig", helpcenterConfig);
            return config.toString();
        } catch (Exception e) {
            JsonUtils.logError("ConfigMangr", "Error in generating the helpcenter config", e);
            return config.toString();
        }
    }

    /**
     * Starts from the saved config JSON, or an empty object, and layers onto it platform id,
     * domain, default widget options and language, the active user's fields, source, webview
     * version, user trail and tokens. A nested liteSdkConfig object carries device and analytics
     * data. Only a JSONException in the outer block discards all of this and returns an empty
     * object.
     */
    public JSONObject buildLiteSdkConfig(String origin, boolean launchedFromHelpcenter) {
        UserStorage userStorage = (UserStorage) this.source;
        CacheManager deviceFacade = (CacheManager) this.factory;
        KeyValueStore keyValueStore = (KeyValueStore) this.store;
        String platformId = (String) keyValueStore.platformId;
        String domain = keyValueStore.getDomain();
        String savedConfig = keyValueStore.store.getString("config");
        JSONObject liteSdkConfig = new JSONObject();
        try {
            String localStorageData = keyValueStore.store.getString("local_storage_data");
            // Local storage data that is present but not valid JSON throws JSONException. That
            // skips every remaining lite field, such as metaData and deviceId, while the outer
            // config is still built.
            if (StringUtils.isNotEmpty(localStorageData)) {
                liteSdkConfig.put("localStorageData", new JSONObject(localStorageData));
            }
            liteSdkConfig.put("metaData", buildMetaData());
            liteSdkConfig.put("os", "android");
            String pushToken = keyValueStore.getPushToken();
            if (StringUtils.isNotEmpty(pushToken) && !userStorage.isPushDisabled()) {
                liteSdkConfig.put("pushToken", pushToken);
            }
            TaskDispatcher taskDispatcher = (TaskDispatcher) this.helper;
            HashMap analyticsData = taskDispatcher.analyticsData;
            taskDispatcher.refresh(analyticsData);
            liteSdkConfig.put("analyticsData", new JSONObject(analyticsData));
            liteSdkConfig.put("deviceId", deviceFacade.getDeviceId());
            liteSdkConfig.put("launchedFromHelpcenter", launchedFromHelpcenter);
        } catch (JSONException e) {
            JsonUtils.logError("ConfigMangr", "error in generating liteSdkConfig", e);
        }
        if (StringUtils.isEmpty(savedConfig)) {
            savedConfig = "{}";
        }
        try {
            JSONObject config = new JSONObject(savedConfig);
            config.put("platformId", platformId);
            config.put("domain", domain);
            // Defaults are added only when the saved config lacks widgetOptions or language, so
            // saved values take precedence. The language falls back from the stored value to the
            // device language.
            if (!config.has("widgetOptions")) {
                JSONObject widgetOptions = new JSONObject();
                try {
                    widgetOptions.put("showLauncher", false);
                    widgetOptions.put("fullScreen", true);
                    config.put("widgetOptions", widgetOptions);
                } catch (JSONException e2) {
                    JsonUtils.logError("ConfigMangr", "Error in setting the widget option config", e2);
                }
            }
            if (!config.has("language")) {
                try {
                    String language = keyValueStore.store.getString("language");
                    if (StringUtils.isEmpty(language)) {
                        language = deviceFacade.getLanguage();
                    }
                    config.put("language", language);
                } catch (Exception e3) {
                    JsonUtils.logError("ConfigMangr", "Error in setting the language", e3);
                }
            }
            // Every field of the stored active user overwrites the config key of the same name,
            // including platformId or domain if the user object contains them.
            String activeUser = keyValueStore.store.getString("active_user");
            if (StringUtils.isNotEmpty(activeUser)) {
                try {
                    JSONObject userConfig = new JSONObject(activeUser);
                    Iterator<String> keys = userConfig.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        config.put(key, userConfig.get(key));
                    }
                } catch (JSONException e4) {
                    JsonUtils.logError("ConfigMangr", "Error in setting the user config", e4);
                }
            }
            boolean clearAnonymousUser = keyValueStore.store.prefs.getBoolean("clear_anonymous_user", false);
            try {
                config.put("clearAnonymousUserOnLogin", clearAnonymousUser);
            } catch (JSONException e5) {
                JsonUtils.logError("ConfigMangr", "error in setting clear anonymous user flag ", e5);
            }
            JsonUtils.logDebug("ConfigMangr", "Adding sdk open source value to config : " + origin, null);
            if (!StringUtils.isEmpty(origin)) {
                config.put("source", origin);
            }
            if (!StringUtils.isEmpty((String) this.owner)) {
                config.put("webviewVersion", (String) this.owner);
            }
            // Fetching one entry of each is enough to tell whether any breadcrumbs or debug logs
            // exist. liteSdkConfig is put into config only further down, so fields added to it
            // here still appear.
            JSONArray breadcrumbs = getBreadcrumbs(1);
            JSONArray debugLogs = getDebugLogs(1);
            liteSdkConfig.put("breadcrumbsOrLogsAvailable", breadcrumbs.length() > 0 || debugLogs.length() > 0);
            // Only the proactive origin carries the locally saved proactive config, which defaults
            // to an empty object.
            if ("proactive".equals(origin)) {
                String proactiveConfig = keyValueStore.store.getString("localProactiveConfig");
                if (StringUtils.isEmpty(proactiveConfig)) {
                    proactiveConfig = "{}";
                }
                try {
                    config.put("configForSubsequentProactiveIssues", new JSONObject(proactiveConfig));
                } catch (JSONException e6) {
                    JsonUtils.logError("ConfigMangr", "Error in setting local proactive config ", e6);
                }
            }
            // The anonymous user id goes into liteSdkConfig rather than the top-level config, and
            // only when the stored map holds a non-empty userId.
            if (StringUtils.isNotEmpty(keyValueStore.store.getString("anon_user_id_map"))) {
                String anonUserId = (String) JsonUtils.toMap(keyValueStore.store.getString("anon_user_id_map")).get("userId");
                if (StringUtils.isNotEmpty(anonUserId)) {
                    liteSdkConfig.put("anonUserId", anonUserId);
                }
            }
            ArrayList userTrail = (ArrayList) this.state;
            if (!userTrail.isEmpty()) {
                config.put("userTrail", new JSONArray(userTrail));
            }
            config.put("liteSdkConfig", liteSdkConfig);
            // Tokens are read with an empty-string default and are added only for UserStorageBase
            // storage.
            StorageBase storage = userStorage.storage;
            if (storage instanceof UserStorageBase) {
                config.put("accessToken", (String) storage.get("", "access_token"));
                config.put("refreshToken", (String) storage.get("", "refresh_token"));
            }
            return config;
        } catch (JSONException e7) {
            // A malformed saved config ends up here, and the caller gets an empty object.
            JsonUtils.logError("ConfigMangr", "Error in creating the config object", e7);
        }
        return new JSONObject();
    }

    /**
     * Creates the subdirectory under the base directory in factory if needed, without checking
     * whether mkdirs succeeds. It returns the child path without creating the file.
     */
    public File resolveFile(String directory, String name) {
        File file = new File((File) this.factory, directory);
        file.mkdirs();
        return new File(file, name);
    }

    /**
     * Calls I0_2.a().b with owner, clears the ad unit manager's auction, tells the active request,
     * if one can still be handed out, that it was canceled, and then marks the auction as cleared.
     */
    @Override
    public void onCanceled() {
        I0_2.a().b((String) this.owner);
        ((NetworkAdUnitManager) this.factory).notifyNetworkClearAuction();
        io.bidmachine.p_2 activeRequest = getActiveRequest();
        if (activeRequest != null) {
            ((io.bidmachine.f_2) activeRequest).c.processApiRequestCancel();
        }
        clearAuction();
    }

    /**
     * Passes the URL in store to UrlProvider, then hands the response, the request parameters in
     * helper and the ad unit manager in factory to M0_2.a together with a LicensingService
     * wrapping this holder.
     */
    @Override
    public void onSuccess(Object obj) {
        Response response = (Response) obj;
        I0_2.a().b((String) this.owner);
        UrlProvider.setAuctionUrlFromSuccessRequest((String) this.store);
        LicensingService licensingService = new LicensingService(this, 20);
        io.bidmachine.M0_2.a((AdRequestParameters) this.helper, (NetworkAdUnitManager) this.factory, response, licensingService);
    }

    /**
     * Returns the stored JSON string for webchat or helpcenter; any other type gives an empty
     * string.
     */
    public String getUiConfig(String type) {
        if ("webchat".equals(type)) {
            return ((KeyValueStore) this.store).store.getString("ui_config_data");
        }
        return "helpcenter".equals(type) ? ((KeyValueStore) this.store).store.getString("helpcenter_ui_config_data") : "";
    }

    /**
     * Routes poller failures by NetworkError ordinal. Ordinals 7 and 8 report an auth error to the
     * handler in state with different messages, 9 and 10 go to the user storage's auth-failure
     * handling, and any other ordinal or non-API exception is only logged.
     */
    public void handlePollerError(Exception exc, UserStorage userStorage) {
        if (exc instanceof RootApiException) {
            RootApiException apiException = (RootApiException) exc;
            ApiError error = apiException.error;
            int ordinal = ((NetworkError) error).ordinal();
            AuthFailureHandler authFailureHandler = (AuthFailureHandler) this.state;
            switch (ordinal) {
                case 7:
                    authFailureHandler.onAuthError("missing user auth token");
                    return;
                case 8:
                    authFailureHandler.onAuthError("invalid user auth token");
                    return;
                case 9:
                case 10:
                    userStorage.onAuthFailure(error);
                    return;
                default:
                    JsonUtils.logError("ftchNotif", "HSRootApiException in poller request", apiException);
                    return;
            }
        } else {
            JsonUtils.logError("ftchNotif", "Error in poller request", exc);
        }
    }

    /**
     * Checks in this order: headers and route must be non-empty, then the body is stripped of
     * empty values in place, then a non-empty body is required only when storage asks for one, and
     * finally the user must be valid.
     */
    public boolean shouldFetch(HashMap<String, String> headers, String pollingRoute, Map<String, String> body) {
        String tag = "ftchNotif";
        if (StringUtils.isEmptyMap(headers) || StringUtils.isEmpty(pollingRoute)) {
            JsonUtils.logDebug(tag, "Skipping notification count fetch. Invalid params for network call.", null);
            return false;
        }
        StringUtils.removeEmptyValues(body);
        UserStorage userStorage = (UserStorage) this.factory;
        if (userStorage.storage.requiresBody() && StringUtils.isEmptyMap(body)) {
            JsonUtils.logDebug(tag, "Skipping notification count fetch. Empty body params for network call.", null);
            return false;
        } else if (userStorage.storage.isUserValid()) {
            return true;
        } else {
            JsonUtils.logError(tag, "UserId/Email not valid, skipping fetch notification api call.", null);
            return false;
        }
    }

    /**
     * Builds a crash or non-fatal event from the throwable chain and the thread stacks, adds keys
     * and rollouts, and then persists it. When includeAllThreads is set it is written on this
     * thread; otherwise it is submitted as a task to the disk-write worker.
     */
    public void recordException(Throwable throwable, Thread thread, String type, CrashEventInfo eventInfo, boolean includeAllThreads) {
        boolean isCrash = type.equals("crash");
        ReportDataFactory dataFactory = (ReportDataFactory) this.owner;
        Context context = dataFactory.context;
        int orientation = context.getResources().getConfiguration().orientation;
        Stack<Throwable> stack = new Stack<>();
        // Causes are pushed outermost first, so popping rebuilds the chain from the innermost
        // cause outward.
        for (Throwable cause = throwable; cause != null; cause = cause.getCause()) {
            stack.push(cause);
        }
        ThrowableInfo throwableInfo = null;
        CacheManager stackTrimmer = dataFactory.stackTrimmer;
        // Innermost cause first, so each entry wraps its cause
        while (!stack.isEmpty()) {
            Throwable current = stack.pop();
            throwableInfo = new ThrowableInfo(current.getLocalizedMessage(), current.getClass().getName(), stackTrimmer.trimStackTrace(current.getStackTrace()), throwableInfo, 1);
        }
        EventBuilder builder = new EventBuilder();
        builder.type = type;
        builder.timestamp = eventInfo.timestamp;
        builder.setFlags = (byte) (builder.setFlags | 1);
        ProcessDetails processDetails = CrashLogger.processes.currentProcess(context);
        int importance = processDetails.importance;
        // Background is null when importance is 0 or less. Otherwise any importance other than 100
        // counts as background, so 100 gives false and 200 gives true.
        Boolean background = importance > 0 ? Boolean.valueOf(importance != 100) : null;
        ArrayList appProcesses = CrashLogger.appProcesses(context);
        ArrayList threads = new ArrayList();
        // After the loop throwableInfo describes the outermost throwable, so its trimmed frames
        // stand for the crashing thread. A null throwable would leave throwableInfo null and fail
        // here.
        StackTraceElement[] crashedFrames = (StackTraceElement[]) throwableInfo.stackTrace;
        String name = thread.getName();
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        // The crashing thread uses 4 in both buildFrames and ThreadFrames, where every other
        // thread uses 0, and it is listed first.
        List frames = ReportDataFactory.buildFrames(crashedFrames, 4);
        if (frames == null) {
            throw new NullPointerException("Null frames");
        }
        threads.add(new ThreadFrames(4, name, frames));
        if (includeAllThreads) {
            for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
                Thread other = entry.getKey();
                // The crashing thread is skipped because it was already added with the exception's
                // frames rather than its live stack.
                if (!other.equals(thread)) {
                    StackTraceElement[] elements = stackTrimmer.trimStackTrace(entry.getValue());
                    String otherName = other.getName();
                    if (otherName == null) {
                        throw new NullPointerException("Null name");
                    }
                    List otherFrames = ReportDataFactory.buildFrames(elements, 0);
                    if (otherFrames == null) {
                        throw new NullPointerException("Null frames");
                    }
                    threads.add(new ThreadFrames(0, otherName, otherFrames));
                }
            }
        }
        List threadList = Collections.unmodifiableList(threads);
        ExceptionInfo exception = ReportDataFactory.buildException(throwableInfo, 0);
        Signal signal = ReportDataFactory.buildSignal();
        List binaries = dataFactory.binaries();
        if (binaries == null) {
            throw new NullPointerException("Null binaries");
        }
        Execution execution = new Execution(threadList, exception, null, signal, binaries);
        byte uiOrientationSet = (byte) 1;
        if (uiOrientationSet == 1) {
            // The app section starts with no custom or internal attributes; attachKeys adds them
            // afterwards.
            builder.app = new EventApp(execution, null, null, background, processDetails, appProcesses, orientation);
            builder.device = dataFactory.buildDevice(orientation);
            EventData event = builder.build();
            LogFileHolder logFiles = (LogFileHolder) this.factory;
            ConfigHolder metadata = (ConfigHolder) this.source;
            // Keys are attached before rollouts. The event-specific keys from eventInfo are merged
            // over the stored custom keys of the metadata holder in source.
            EventReport withRollouts = attachRollouts(attachKeys(event, logFiles, metadata, (Map) eventInfo.eventKeys), metadata);
            if (!includeAllThreads) {
                ((Workers) this.state).diskWrite.submit(new CrashEventTask(this, withRollouts, eventInfo, isCrash, 11));
                return;
            }
            ((ReportPersistence) this.store).persistEvent(withRollouts, eventInfo.sessionId, isCrash);
            return;
        }
        StringBuilder missing = new StringBuilder();
        if (uiOrientationSet == 0) {
            missing.append(" uiOrientation");
        }
        throw new IllegalStateException(StringHelper.withPrefix(missing, "Missing required properties:"));
    }

    /** Hands out the pending request once, unless the auction has been cleared. */
    public io.bidmachine.p_2 getActiveRequest() {
        // The handed-out flag in service is set only after all three checks pass, so a call that
        // finds the referent already collected leaves that flag unset.
        if (((AtomicBoolean) this.state).get() || ((AtomicBoolean) this.service).get() || ((WeakReference) this.source).get() == null) {
            return null;
        }
        ((AtomicBoolean) this.service).set(true);
        return (io.bidmachine.p_2) ((WeakReference) this.source).get();
    }

    /**
     * Stores the JSON re-serialized through JSONObject under the key for webchat or helpcenter.
     * Empty or non-JSON input and any other type are ignored without logging.
     */
    public void saveUiConfig(String type, String json) {
        if (!StringUtils.isEmpty(json) && JsonUtils.isJson(json)) {
            try {
                JSONObject uiConfig = new JSONObject(json);
                if ("webchat".equals(type)) {
                    ((KeyValueStore) this.store).putString("ui_config_data", uiConfig.toString());
                } else if ("helpcenter".equals(type)) {
                    ((KeyValueStore) this.store).putString("helpcenter_ui_config_data", uiConfig.toString());
                }
            } catch (Exception e) {
                JsonUtils.logError("ConfigMangr", "error in saving the ui config data for ".concat(type), e);
            }
        }
    }

    /**
     * Builds the metadata holder that attachKeys and attachRollouts read: factory holds the custom
     * keys (false), source the internal keys (true), service the rollout store, and store a file
     * store wrapping fileStore.
     */
    public ConfigHolder(String owner, ConfigHolder fileStore, Workers workers) {
        this.factory = new AudioSessionHolder(this, false);
        this.source = new AudioSessionHolder(this, true);
        this.service = new RolloutStore();
        this.state = new AtomicMarkableReference<>(null, false);
        this.owner = owner;
        this.store = new MetadataFileStore(fileStore);
        this.helper = workers;
    }

    /**
     * Leaves every field null, so any method called before the fields are assigned fails with
     * NullPointerException at its first field dereference.
     */
    public ConfigHolder() {
    }
}
