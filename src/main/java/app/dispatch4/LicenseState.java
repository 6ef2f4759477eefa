/*
 * Packs many small deferred jobs into one Runnable. A constructor stores an integer task code plus
 * up to three untyped slots (owner, target, extra), and run() switches on that code to cast the
 * slots and perform one job: UI animation start, script evaluation, ad session teardown and
 * errors, background work completion, component toggling, report pacing, SDK start-up and more.
 * The slots carry no type information, so whoever builds an instance must put in each slot exactly
 * the type the matching case casts to, or run() fails with a ClassCastException. Code 2 wraps
 * another instance so a waiting thread can learn when it has finished. Code 23 runs a one-time
 * data migration and then builds the SDK object graph. Codes above 24 or below 0 fall through to
 * the default signal subscription.
 */
package app.dispatch4;

import android.animation.ValueAnimator;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.View;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryChargingProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryNotLowProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$NetworkStateProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$StorageNotLowProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.iab.omid.library.appodeal.adsession.AdSession;
import com.iab.omid.library.appodeal.adsession.ErrorType;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

import adtypes.AdLoadError;
import adtypes.LoadType;
import ads.AdLayer;
import binding.ServiceConnector;
import chat.ChatFragment;
import chat.JsCallback;
import completion.Completer;
import constraints.ConstraintController;
import callback.ValueConsumer;
import app.database.DatabaseHelper;
import events.ComponentSwitch;
import events.EventSink;
import factory.ComponentFactory;
import futures.ResultFuture;
import handlers.SignalCallback;
import holders.ServiceHolder;
import installation.RuntimeExtras;
import installation.SessionReportFile;
import license.LicenseHost;
import licensing.HttpHelper;
import licensing.LicenseChecker;
import licensing.LicenseConfig;
import licensing.LicenseCounter;
import licensing.LicenseLog;
import licensing.LicenseLogger;
import loaders.Loader;
import logging.JsonUtils;
import mapping.ErrorMapper;
import measurement.MeasurementSession;
import measurement.SessionProxy;
import measurement.SessionTask;
import migration.LegacyMigrator;
import migration.MigrationLogger;
import network.NetworkContext;
import omsession.WebAdSession;
import playback.SeekCallback;
import poller.NotificationPoller;
import polling.PollInterval;
import app.plugin.PluginHost;
import app.proxy.CacheManager;
import publisher.AdListener;
import publisher.CallbackListener;
import queue.WorkQueue;
import render.AdRenderer;
import utils.ContextUtils;
import adcore.ErrorReporter;
import requests.RequestContext;
import restore.RestoreCallback;
import scheduler.PollScheduler;
import sdk.SdkContext;
import session.SessionManager;
import signals.SignalSource;
import specs.SpecEntry;
import state.PlayerState;
import store.DataStore;
import store.StoreCallback;
import store.StoreEntry;
import sync.SyncTask;
import app.tasks.TaskRunnable;
import threads.NamedThreadFactory;
import trackers.LifecycleTracker;
import tracking.AutoLifecycleTracker;
import tracking.ManualLifecycleTracker;
import transport.ReportQueue;
import transport.Transport;
import user.storage.UserStorage;
import utils.StringUtils;
import workimpl.CallbackHolder;
import workimpl.WorkProcessor;
import workimpl.WorkStarter;
import workimpl.WorkerRunner;

public final class LicenseState implements Runnable {

    /**
     * Selects the branch in run(); final, so an instance always performs the same job however
     * often it is run.
     */
    public final int taskId;
    /**
     * Untyped slot whose meaning depends on taskId, e.g. a ChatFragment for code 1, a WorkerRunner
     * for codes 6 and 7, a settings HashMap for code 23.
     */
    public Object owner;
    /**
     * Untyped slot, usually the object acted upon, e.g. a script string for code 1, an Intent for
     * code 8, an SdkContext for code 23.
     */
    public Object target;
    /**
     * Untyped slot holding the remaining argument, e.g. a Handler, a lock object or the
     * Application.
     */
    public Object extra;

    /**
     * Leaves all three slots null, so it suits only codes whose branch reads no slot or fills them
     * before run().
     */
    public LicenseState(int taskId) {
        this.taskId = taskId;
    }

    /**
     * Argument order here is owner, target, extra; the overload below takes them in a different
     * order, so swapping constructors silently misplaces slots.
     */
    public LicenseState(int taskId, Object owner, Object target, Object extra) {
        this.taskId = taskId;
        this.owner = owner;
        this.target = target;
        this.extra = extra;
    }

    // The boolean only distinguishes this overload from the one above.
    public LicenseState(Object target, Object extra, Object owner, boolean unused, int taskId) {
        this.taskId = taskId;
        this.target = target;
        this.extra = extra;
        this.owner = owner;
    }

    /**
     * Builds a code 2 wrapper: extra becomes a fresh monitor object and owner a done flag starting
     * false, so a caller can wait on extra until the flag turns true.
     */
    public LicenseState(LicenseState task) {
        this.taskId = 2;
        this.extra  = new Object();
        this.owner  = new AtomicBoolean(false);
        this.target = task;
    }

    /**
     * Always builds code 0: the view goes to target, the bounds to extra and the animator to
     * owner; the animation argument is not stored.
     */
    public LicenseState(View view, InsetsAnimation animation, CacheManager bounds, ValueAnimator anim) {
        this.taskId  = 0;
        this.target  = view;
        this.extra   = bounds;
        this.owner   = anim;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                // The start dispatch runs before the animator starts, so listeners see the start
                // before the first animated frame.
                InsetsAnimations.dispatchStart((View) this.target, (CacheManager) this.extra);
                ((ValueAnimator) this.owner).start();
                return;

            case 1:
                ChatFragment widget = (ChatFragment) this.owner;
                // Without a web view the command is dropped after a debug log rather than queued.
                if (widget.webView == null) {
                    JsonUtils.logDebug("HSChatFragment", "error callWebchatApi, webview is null", null);
                    return;
                }
                String js = (String) this.target;
                JsonUtils.logDebug("HSChatFragment", "Executing command: " + js, null);
                // The script result is delivered to the JsCallback held in extra.
                widget.webView.evaluateJavascript(js, (JsCallback) this.extra);
                return;

            case 2:
                Object lock = this.extra;
                // The wrapped task runs while holding the monitor, so a waiter blocked on the same
                // monitor cannot check the flag mid-run.
                synchronized (lock) {
                    try {
                        ((LicenseState) this.target).run();
                    } finally {
                        ((AtomicBoolean) this.owner).set(true);
                        lock.notifyAll();
                    }
                }
                return;

            case 3:
                WebAdSession webAdSession = (WebAdSession) this.owner;
                try {
                    // View and listener are cleared first so nothing reaches them during or after
                    // teardown.
                    webAdSession.view = null;
                    webAdSession.listener = null;
                    AdSession session = webAdSession.adSession;
                    if (session != null) session.finish();
                    webAdSession.logEvent("destroy");
                    Runnable postDestroyCallback = (Runnable) this.target;
                    // The follow-up runnable is optional; when present it is posted on the Handler
                    // in extra after the session's destroyDelay(), not run immediately.
                    if (postDestroyCallback != null) {
                        ((Handler) this.extra).postDelayed(postDestroyCallback, webAdSession.destroyDelay());
                    }
                } catch (Throwable t) {
                    // Any failure during teardown is reported and swallowed, so run() never throws
                    // from this branch.
                    ErrorReporter.report(t);
                }
                return;

            case 4:
                WebAdSession session2 = (WebAdSession) this.owner;
                try {
                    AdSession s = session2.adSession;
                    // With no active AdSession the error is neither forwarded nor logged.
                    if (s != null) {
                        s.error((ErrorType) this.target, (String) this.extra);
                        session2.logEvent("error");
                    }
                } catch (Throwable t) {
                    ErrorReporter.report(t);
                }
                return;

            case 5:
                // If get() is interrupted or fails, success keeps this initial true value and
                // onExecuted still runs with the id in extra.
                boolean success = true;
                try {
                    success = (Boolean) ((ResultFuture) this.owner).get();
                } catch (InterruptedException | ExecutionException ignored) {
                }
                ((WorkProcessor) this.target).onExecuted((String) this.extra, success);
                return;

            case 6:
                WorkerRunner work = (WorkerRunner) this.owner;
                ResultFuture settableFuture = (ResultFuture) this.extra;
                try {
                    ((ResultFuture) this.target).get();
                    androidx.work.r_2.e().c(WorkerRunner.TAG, "Starting work for " + work.workSpec.workerClassName);
                    // The started work's future is stored on the runner and also chained into the
                    // settable future, so the settable future completes with the worker's own
                    // outcome.
                    settableFuture.setFuture(work.workFuture = work.worker.startWork());
                } catch (Throwable t) {
                    settableFuture.setException(t);
                }
                return;

            case 7:
                WorkerRunner worker2 = (WorkerRunner) this.owner;
                String logTag = (String) this.extra;
                try {
                    try {
                        androidx.work.q_2 result =
                                (androidx.work.q_2) ((ResultFuture) this.target).get();
                        // A null result is logged and not stored, so the runner keeps whatever
                        // result it held before.
                        if (result == null) {
                            androidx.work.r_2.e().d(WorkerRunner.TAG,
                                    worker2.workSpec.workerClassName + " returned a null result. Treating it as a failure.");
                        } else {
                            androidx.work.r_2.e().c(WorkerRunner.TAG,
                                    String.format("%s returned a %s result.", worker2.workSpec.workerClassName, result));
                            worker2.result = result;
                        }
                    } catch (CancellationException e) {
                        // Cancellation and execution failures are only logged here; the outcome
                        // handling is left to finish().
                        androidx.work.r_2.e().g(WorkerRunner.TAG, logTag + " was cancelled", e);
                    } catch (InterruptedException | ExecutionException e) {
                        androidx.work.r_2.e().d(WorkerRunner.TAG, logTag + " failed because it threw an exception/error", e);
                    }
                } finally {
                    // In finally so finish() runs on every path, including null results,
                    // cancellation and failures.
                    worker2.finish();
                }
                return;

            case 8:
                BroadcastReceiver.PendingResult pendingResult =
                        (BroadcastReceiver.PendingResult) this.owner;
                Context ctx = (Context) this.extra;
                Intent intent = (Intent) this.target;
                try {
                    // Each flag defaults to false when the extra is absent, so an Intent without
                    // extras disables all four proxy components.
                    boolean batteryNotLow = intent.getBooleanExtra(
                            "KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false);
                    boolean batteryCharging = intent.getBooleanExtra(
                            "KEY_BATTERY_CHARGING_PROXY_ENABLED", false);
                    boolean storageNotLow = intent.getBooleanExtra(
                            "KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false);
                    boolean networkState = intent.getBooleanExtra(
                            "KEY_NETWORK_STATE_PROXY_ENABLED", false);
                    androidx.work.r_2.e().c(ConstraintProxyUpdateReceiver.a,
                            "Updating proxies: " + "BatteryNotLowProxy enabled (" + batteryNotLow + ")" + ", " +
                                    "BatteryChargingProxy enabled (" + batteryCharging + ")" + ", " +
                                    "StorageNotLowProxy (" + storageNotLow + ")" + ", " +
                                    "NetworkStateProxy enabled (" + networkState + ")");
                    ComponentSwitch.setEnabled(ctx, ConstraintProxy$BatteryNotLowProxy.class, batteryNotLow);
                    ComponentSwitch.setEnabled(ctx, ConstraintProxy$BatteryChargingProxy.class, batteryCharging);
                    ComponentSwitch.setEnabled(ctx, ConstraintProxy$StorageNotLowProxy.class, storageNotLow);
                    ComponentSwitch.setEnabled(ctx, ConstraintProxy$NetworkStateProxy.class, networkState);
                } finally {
                    // The broadcast's pending result is always finished, even if a component
                    // toggle throws, so the receiver does not stay pending.
                    pendingResult.finish();
                }
                return;

            case 9:
                UserStorage storage = (UserStorage) this.owner;
                // The description of the player state is stored under the key in target before any
                // sync decision is made.
                storage.session.put((String) this.target, UserStorage.describe((PlayerState) this.extra));
                if (storage.isActive()) {
                    String fallbackEndpoint = storage.settings.readValue();
                    // An empty endpoint stops the poller instead of syncing; a non-empty one
                    // starts a sync through the client with the current parameters.
                    if (StringUtils.isEmpty(fallbackEndpoint)) {
                        storage.pollerHolder.stop();
                    } else {
                        storage.client.sync(storage, fallbackEndpoint, storage.currentParams(),
                                false, new NetworkContext(storage, 22));
                    }
                }
                return;

            case 10:
                SpecEntry workSpec = ((WorkDatabase) this.target).n().k((String) this.extra);
                // Specs that are missing or have no constraints are ignored, so only constrained
                // specs reach the tracking collections.
                if (workSpec == null || !workSpec.hasConstraints()) {
                    return;
                }
                // The map, list and listener call share the controller's lock, so the listener
                // always gets the list with the new spec already added.
                synchronized (((ConstraintController) this.owner).lock) {
                    ((ConstraintController) this.owner).specsById.put((String) this.extra, workSpec);
                    ((ConstraintController) this.owner).specs.add(workSpec);
                    ConstraintController tracker = (ConstraintController) this.owner;
                    tracker.listener.onConstraintsChanged(tracker.specs);
                }
                return;

            case 11:
                ((WorkStarter) this.target).processor.start((String) this.extra, (RuntimeExtras) this.owner);
                return;

            case 12:
                LicenseCounter state = ((LicenseCounter) ((LicenseHost) this.owner).counter);
                // The attempt counter goes up before the check runs, so failed checks are counted
                // too.
                state.attempts = state.attempts + 1;
                Application app = ((LicenseConfig) this.target).application;
                androidx.lifecycle.K_2 delegate = new androidx.lifecycle.K_2(this, 25);
                LicenseLogger logger = LicenseLog.logger;
                try {
                    // The delegate wraps this task instance itself; any Throwable from the check
                    // is logged and run() returns normally.
                    new LicenseChecker(app, delegate).check();
                    return;
                } catch (Throwable t) {
                    LicenseLog.logger.error("Error occurred while trying to run license check", t);
                    return;
                }

            case 13:
                androidx.lifecycle.K_2 callback = (androidx.lifecycle.K_2) this.owner;
                String url = (String) this.target;
                HttpsURLConnection connection = null;
                try {
                    HashMap<String, String> headers = (HashMap<String, String>) this.extra;
                    connection = HttpHelper.openConnection(url, headers);
                    connection.connect();
                    int responseCode = connection.getResponseCode();
                    if (responseCode == 200) {
                        StringBuffer responseBody = new StringBuffer("");
                        InputStream inputStream = connection.getInputStream();
                        // The body is decoded through GZIP only when Content-Encoding is exactly
                        // "gzip"; any other or absent encoding is read as plain text.
                        InputStreamReader streamReader = connection.getContentEncoding() != null &&
                                connection.getContentEncoding().equals("gzip")
                                ? new InputStreamReader(new GZIPInputStream(inputStream))
                                : new InputStreamReader(inputStream);
                        BufferedReader reader = new BufferedReader(streamReader);
                        String line;
                        while ((line = reader.readLine()) != null) {
                            // readLine drops line breaks, so a multi-line body is joined into one
                            // string before JSON parsing.
                            responseBody.append(line);
                        }
                        String bodyText = responseBody.toString();
                        // Throws if the body is not JSON or lacks "short_link"; the catch below
                        // then reports "Error sending request".
                        String resultUrl = new JSONObject(bodyText).getString("short_link");
                        ((PluginHost) callback.c).handler.post(new TaskRunnable(callback, resultUrl, false, 14));
                    } else {
                        // A non-200 status is reported with the code in the text, e.g. 404 gives
                        // "Error sending request: error code - 404".
                        callback.n("Error sending request: error code - " + responseCode);
                    }
                } catch (Throwable error) {
                    Object[] args = {error};
                    callback.n("Error sending request");
                    HttpHelper.log.logError("Error in I/O ", args);
                }
                // Reached after success, a bad status or any caught Throwable, so an opened
                // connection is disconnected on each of those paths.
                if (connection != null) {
                    connection.disconnect();
                }
                return;

            case 14:
                AdLayer adLayer = (AdLayer) this.owner;
                AdLoadError adError = (AdLoadError) this.target;
                AdRenderer renderer = adLayer.renderer;
                // The renderer, when present, hears of the failure before any publisher listener
                // does.
                if (renderer != null) {
                    ((MeasurementSession) renderer).onLoadFailed(adError);
                }
                EventSink listeners = (EventSink) this.extra;
                // With no event sink the failure goes no further than the renderer.
                if (listeners == null) {
                    return;
                }
                // A partial-load ad that is already shown but not finished is reported as expired
                // instead of failed.
                if (adLayer.loadType == LoadType.PartialLoad && adLayer.shown.get() && !adLayer.finished.get()) {
                    AdListener publisher = (CallbackListener) listeners.listener;
                    publisher.onAdExpired();
                    return;
                }
                // Error code 6 also maps to expiry; every other code is translated to a publisher
                // error and sent to onAdLoadFailed.
                if (adError.code == 6) {
                    ((CallbackListener) listeners.listener).onAdExpired();
                    return;
                }
                AdListener publisher2 = (CallbackListener) listeners.listener;
                publisher2.onAdLoadFailed(ErrorMapper.toPublisherError(adError));
                return;

            case 15:
                ComponentName remoteName = (ComponentName) this.target;
                IBinder remoteBinder = (IBinder) this.extra;
                ((ServiceConnector) this.owner).onConnected(remoteName, remoteBinder);
                return;

            case 16:
                // The entry is applied while holding the store's global lock; the completer is
                // signalled only after the lock is released.
                synchronized (DataStore.LOCK) {
                    DataStore.apply((DataStore) this.owner, (StoreEntry) this.target);
                }
                ((Completer) this.extra).complete(null);
                return;

            case 17:
                // The callback receives this task so it can read the slots later; only the
                // submission happens here.
                StoreCallback loadedCallback = new StoreCallback(this);
                ((WorkQueue) this.target).submit(loadedCallback);
                return;

            case 18:
                // Same pattern as code 17 but with a restore callback submitted to the queue in
                // target.
                RestoreCallback restoreCallback = new RestoreCallback(this);
                ((WorkQueue) this.target).submit(restoreCallback);
                return;

            case 19:
                SessionProxy proxy2 = (SessionProxy) this.owner;
                // getClass() throws NullPointerException when the proxy is null, so a missing
                // proxy fails here before anything is scheduled.
                proxy2.getClass();
                // The session task runs on the main thread, and the retry runnable is then posted
                // to the Handler in extra one second later.
                ContextUtils.runOnMain(new SessionTask(proxy2, 1));
                Runnable retryTask = (Runnable) this.target;
                Handler scheduler = (Handler) this.extra;
                scheduler.postDelayed(retryTask, 1000L);
                return;

            case 20:
                MeasurementSession proxy = (MeasurementSession) this.owner;
                try {
                    AdSession s2 = proxy.adSession;
                    // Same as code 4 but for a MeasurementSession, whose event log is static; no
                    // AdSession means nothing is sent.
                    if (s2 != null) {
                        s2.error((ErrorType) this.target, (String) this.extra);
                        MeasurementSession.logEvent("error");
                    }
                } catch (Throwable t) {
                    ErrorReporter.report(t);
                }
                return;

            case 21:
                Callable<?> asyncCallable = (Callable<?>) this.target;
                Object taskResult = null;
                try {
                    // Any Exception from the callable leaves the result null, so the consumer
                    // receives null for both a failure and a genuine null return.
                    taskResult = asyncCallable.call();
                } catch (Exception ignored) {
                }
                // The result is delivered through a code 27 TaskRunnable posted to the Handler in
                // owner, so the consumer runs on that handler's thread.
                TaskRunnable resultWorker = new TaskRunnable(27, (ValueConsumer) this.extra, taskResult);
                ((Handler) this.owner).post(resultWorker);
                return;

            case 22:
                ReportQueue manager = (ReportQueue) this.owner;
                SessionReportFile report = (SessionReportFile) this.target;
                TaskCompletionSource completionSource = (TaskCompletionSource) this.extra;
                // The report is sent first; the delay computed below only spaces this report from
                // the next one in the queue.
                manager.sendReport(report, completionSource);
                // The count of dropped on-demand reports is reset after each send.
                manager.onDemandCounter.droppedOnDemand.set(0);
                double baseDelayMs = 60000.0 / manager.ratePerMinute;
                double exponent = manager.backoffExponent();
                // Delay is the per-minute interval scaled by backoffBase raised to the exponent,
                // capped at one hour; e.g. 10 per minute gives 6000 ms, and base 2 with exponent 3
                // makes 48000 ms, logged as "48.00 s".
                double delayMs = Math.min(3600000.0, baseDelayMs * Math.pow(manager.backoffBase, exponent));
                String logMessage = "Delay for: " +
                        String.format(Locale.US, "%.2f", delayMs / 1000.0) +
                        " s for report: " + report.sessionId;
                // The delay message is written only when debug logging is enabled for that tag.
                if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                    Log.d("FirebaseCrashlytics", logMessage, null);
                }
                try {
                    // Sleeps on the executing thread, so that thread is blocked for the whole
                    // delay; an interrupt ends the wait early and the task returns.
                    Thread.sleep((long) delayMs);
                } catch (InterruptedException interruptedException) {
                }
                return;

            case 23:
                // Runs migration first, then builds the SDK components, all on the calling thread.
                initSdkComponents();
                return;

            case 24:
                SeekCallback seekCallback = new SeekCallback(this);
                ((SignalSource) this.target).subscribe(seekCallback);
                return;

            default:
                // Any taskId not matched above, including negatives, subscribes a signal callback
                // holding this task.
                SignalCallback signalCallback = new SignalCallback(this);
                ((SignalSource) this.target).subscribe(signalCallback);
                return;
        }
    }

    private void initSdkComponents() {
        // Runs the one-time migration, then builds the SDK object graph from the SdkContext in
        // target, the Application in extra and the settings map in owner.
        LegacyMigrator migrator = ((SdkContext) this.target).migrator;
        // Locking on the migrator keeps two concurrent start-ups from migrating at the same time.
        synchronized (migrator) {
            try {
                int migrationState = ((SharedPreferences) migrator.prefs).getInt("migration_state", 0);
                // Migration runs only when the legacy key-value database exists and the stored
                // state is still 0; a stored 1 or -1 skips it for good.
                if (!migrator.hasDatabase("__hs__db_support_key_values") || migrationState != 0) {
                    ((MigrationLogger) migrator.logger).getClass();
                    Log.d("Helpshift_Migrator", "Migration not required, skipping");
                } else {
                    Application supportApp = (Application) migrator.application;
                    migrator.supportDb = new DatabaseHelper(supportApp, "__hs__db_support_key_values", null, 1, 0);
                    Application usersApp = (Application) migrator.application;
                    migrator.usersDb = new DatabaseHelper(usersApp, "__hs_db_helpshift_users", null, 2, 1);
                    int attempt = 0;
                    boolean keyValuesMigrated = false;
                    boolean usersMigrated = false;
                    boolean analyticsIdsMigrated = false;
                    // Up to three attempts until every step succeeds.
                    while (attempt < 3) {
                        migrator.attempts++;
                        keyValuesMigrated = migrator.migrateKeyValues();
                        usersMigrated = migrator.migrateUsers();
                        migrator.logStep("User data migration", usersMigrated);
                        migrator.reportStep("User Data : ", usersMigrated);
                        analyticsIdsMigrated = migrator.migrateAnalyticsIds();
                        migrator.logStep("Legacy analytics event ID data migration", analyticsIdsMigrated);
                        migrator.reportStep("Legacy Analytics Id : ", analyticsIdsMigrated);
                        if (keyValuesMigrated && usersMigrated && analyticsIdsMigrated) {
                            break;
                        }
                        MigrationLogger migrationLogger = (MigrationLogger) migrator.logger;
                        attempt++;
                        migrationLogger.error("Native SDK to SDK X migration failed! Attempt : " + attempt, null);
                    }
                    // 1 marks full success and -1 failure; both are nonzero, so either stored
                    // value prevents future attempts.
                    int result = keyValuesMigrated && usersMigrated && analyticsIdsMigrated ? 1 : -1;
                    migrator.logState(result);
                    migrator.reportState(result);
                    ((SharedPreferences) migrator.prefs).edit().putInt("migration_state", result).commit();
                }
            } catch (Exception e) {
                ((MigrationLogger) migrator.logger).error("Migration failed with exception", e);
            } finally {
                // Both helpers are closed whether migration ran, was skipped or threw; a failure
                // while closing is only logged.
                try {
                    SQLiteOpenHelper supportDb = (DatabaseHelper) migrator.supportDb;
                    if (supportDb != null) {
                        supportDb.close();
                    }
                    SQLiteOpenHelper usersDb = (DatabaseHelper) migrator.usersDb;
                    if (usersDb != null) {
                        usersDb.close();
                    }
                } catch (Exception e) {
                    Log.e("Helpshift_Migrator", "Error closing DB instance", e);
                }
            }
        }

        SdkContext ctx = (SdkContext) this.target;
        Application application = (Application) this.extra;
        ctx.getClass();
        // Replaces the shared executor with a new single-thread scheduled one on every start-up.
        StringUtils.executor = Executors.newSingleThreadScheduledExecutor();
        CallbackHolder platform = ctx.platform;
        // The cache manager is created first because the request context, transports and storage
        // built below all take it.
        CacheManager cacheManager = new CacheManager(24, application, platform);
        ctx.cacheManager = cacheManager;
        RequestContext requestContext = new RequestContext(8);
        requestContext.context = application;
        requestContext.cache = cacheManager;
        requestContext.platform = platform;
        requestContext.transport = ctx.remoteTransport;
        ctx.requestContext = requestContext;
        // The network context shares the platform's first field as its store.
        NetworkContext network = new NetworkContext(21, false);
        network.value = platform;
        network.store = platform.first;
        ctx.network = network;
        ctx.factory = new ComponentFactory(23);
        ctx.localTransport = new Transport(platform, cacheManager);
        Transport remoteTransport = ctx.remoteTransport;
        // The event sink sends through the remote transport; the local transport created just
        // above goes to the session manager instead.
        EventSink eventSink = ctx.eventSink = new EventSink(remoteTransport, 5);

        ServiceHolder services = new ServiceHolder();
        services.sixth = ctx.cacheManager;
        services.first = ctx.platform;
        services.second = remoteTransport;
        services.fifth = eventSink;
        services.third = ctx.factory;
        services.fourth = ctx.network;
        ctx.services = services;

        // Storage is built after every component it receives exists; its session is replaced
        // further down with the polling session manager.
        UserStorage storage = ctx.storage = new UserStorage(ctx.platform, ctx.services, ctx.network,
                ctx.remoteTransport, ctx.requestContext, ctx.factory, ctx.cacheManager, ctx.eventSink);

        SessionManager session = new SessionManager();
        session.pending = new ArrayList<>();
        session.platform = platform;
        session.transport = ctx.localTransport;
        session.cache = ctx.cacheManager;
        session.storage = storage;
        session.listeners = new ArrayList<>();
        ctx.session = session;

        SessionManager pollSession = new SessionManager(ctx.cacheManager, ctx.platform, ctx.network,
                ctx.storage, ctx.requestContext, ctx.factory, ctx.eventSink);
        ScheduledThreadPoolExecutor pollExecutor =
                new ScheduledThreadPoolExecutor(1, new NamedThreadFactory("notif_poller"));
        PollInterval interval = new PollInterval();
        // Polling starts at 5 seconds and grows in 5 second steps up to 60 seconds.
        interval.initial = 5000;
        interval.max = 60000;
        interval.increment = 5000;
        UserStorage pollStorage = ctx.storage;
        NotificationPoller poller = new NotificationPoller(pollSession, pollStorage, interval, pollExecutor);
        // The same holder is stored on both the storage and the context, so code 9's stop()
        // reaches this poller.
        pollStorage.pollerHolder = ctx.pollerHolder = new CallbackHolder(11, poller, pollStorage);

        ScheduledThreadPoolExecutor syncExecutor =
                new ScheduledThreadPoolExecutor(1, new NamedThreadFactory("usrmngr_datasync_poller"));
        SyncTask syncTask = new SyncTask(ctx, 8);
        PollScheduler syncScheduler = new PollScheduler(0);
        syncScheduler.executor = syncExecutor;
        syncScheduler.task = syncTask;
        UserStorage syncStorage = ctx.storage;
        // The sync scheduler is attached before "user_init" is raised, so the event is handled
        // with the scheduler already in place.
        syncStorage.scheduler = syncScheduler;
        syncStorage.onEvent("user_init");
        UserStorage userStorage = ctx.storage;
        // From here on storage uses the polling session manager, not the one assigned to
        // ctx.session.
        userStorage.session = pollSession;

        ServiceHolder userServices = new ServiceHolder();
        userServices.first = ctx.cacheManager;
        userServices.sixth = userStorage;
        userServices.second = ctx.platform;
        userServices.third = ctx.localTransport;
        userServices.fourth = ctx.remoteTransport;
        userServices.fifth = ctx.factory;
        ctx.userServices = userServices;

        Loader loader = new Loader(9);
        loader.session = ctx.session;
        ctx.loader = loader;

        Application app = (Application) this.extra;
        Object manualTracking = ((HashMap) this.owner).get("manualLifecycleTracking");
        // Manual tracking is chosen only when the map holds a Boolean true; a missing key or any
        // other type means automatic tracking.
        boolean manual = manualTracking instanceof Boolean && (Boolean) manualTracking;
        // The shared holder is created lazily once per process and reused by later start-ups.
        if (NetworkContext.shared == null) {
            NetworkContext.shared = new NetworkContext(13, false);
        }
        NetworkContext trackerHolder = NetworkContext.shared;
        ComponentFactory trackerFactory = new ComponentFactory(15);
        // A tracker is installed only once; later start-ups keep the first one even if the manual
        // setting differs.
        if ((LifecycleTracker) trackerHolder.value == null) {
            if (manual) {
                trackerHolder.value = new ManualLifecycleTracker(trackerFactory);
            } else {
                AutoLifecycleTracker autoTracker = new AutoLifecycleTracker(trackerFactory);
                autoTracker.active = false;
                // Unregistering before registering keeps the tracker from receiving each activity
                // callback twice.
                app.unregisterActivityLifecycleCallbacks(autoTracker);
                app.registerActivityLifecycleCallbacks(autoTracker);
                trackerHolder.value = autoTracker;
            }
        }
    }
}
