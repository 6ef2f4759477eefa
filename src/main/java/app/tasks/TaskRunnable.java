package app.tasks;

import com.google.common.base.MoreObjects;
import com.google.common.util.concurrent.Uninterruptibles;

import app.user.UserData;

import logging.JsonUtils;

import app.threading.UiThreader;

import app.dispatcher.TaskDispatcher;

import specs.SpecEntry;

import app.workutils.CloseableHandle;
import app.workutils.WorkForegroundRunnable;

import futures.ResultFuture;

import app.licensing.LicensingService;

import app.dispatch.ShowSession;
import app.dispatch3.ResultUtils;
import app.dispatch3.RunnableDispatcher;

import utils.ContextUtils;
import adcore.ErrorReporter;

import app.install.InstallManager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import androidx.lifecycle.K_2;
import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;
import androidx.work.o_2;
import androidx.work.r_2;

import com.explorestack.protobuf.F2;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.common.util.concurrent.ListenableFuture;
import com.helpshift.activities.HSMainActivity;
import com.iab.omid.library.appodeal.adsession.AdSessionConfiguration;
import com.iab.omid.library.appodeal.adsession.AdSessionContext;
import com.iab.omid.library.appodeal.adsession.CreativeType;
import com.iab.omid.library.appodeal.adsession.ImpressionType;
import com.iab.omid.library.appodeal.adsession.Owner;
import com.iab.omid.library.appodeal.adsession.Partner;
import com.iab.omid.library.appodeal.adsession.VerificationScriptResource;

import app.clicks.ClickTargetView;
import app.clicks.JsEvaluator;
import mraid.AdViewHolder;

import app.licensecheck.LicenseCallback;
import app.licensecheck.LicenseResponse;

import app.presenter.AdPresenter;
import app.presenter.AdState;

import io.bidmachine.iab.vast.activity.e_2;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Level;

import app.serial.SerialQueue;

import app.init.InitListener;

import org.json.JSONArray;

import app.analytics.EventSender;
import app.analytics.StringHelper;

import app.omid.OmsdkSession;
import measurement.OmidState;
import omsession.WebAdSession;

import storage.KeyValueStore;


import app.drag.DragHelper;

import callback.ValueConsumer;
import app.scheduling.Enqueuer;
import app.account.UserLogoutHandler;

import app.notifications.NotificationManager;

import kotlinx.coroutines.CancellableContinuation;

import app.actions.Action;

import app.errors.AdShowError;
import app.errors.ErrorFactory;

import app.callbacks.AdCallbackHolder;

import app.aderrors.AdError;
import app.aderrors.ShowError;

import app.verification.VendorEntry;
import app.verification.VendorGroup;
import app.verification.VendorResource;

import app.network.NetworkException;

import app.activity.ActivityHandler;

import app.plugin.PluginHost;

import app.channel.MethodChannel;

import sdk.SdkContext;

import app.crashreport.ConfigHolder;

import app.foreground.SetForegroundTask;

/**
 * One Runnable that carries out one of many unrelated jobs, chosen by kind; payload and target are
 * cast to whatever types that kind expects, so a mismatched constructor call fails with
 * ClassCastException only when run() executes.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    /**
     * Left non-final because kind 19 reuses it to hold the task currently running, which toString
     * reports.
     */
    public Object payload;
    public final Object target;

    public TaskRunnable(int kind, Object payload, Object target) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    // Runs the serial queue's tasks one after another until the queue is empty.
    public void drainQueue() {
        // The RUNNING claim and the counter bump happen once per drain, on the first pass under
        // the lock, not once per task.
        boolean firstPass = true;
        boolean interrupted = false;
        try {
            while (true) {
                synchronized (((SerialQueue) target).queue) {
                    if (firstPass) {
                        SerialQueue serialQueue = (SerialQueue) target;
                        // Another worker is already draining this queue, so this one exits without
                        // touching the queue or the counter.
                        if (serialQueue.state == 4) {
                            return;
                        }
                        serialQueue.count = serialQueue.count + 1;
                        serialQueue.state = 4;
                        firstPass = false;
                    }
                    Runnable next = (Runnable) ((SerialQueue) target).queue.poll();
                    // An empty queue ends the drain; state goes back to IDLE (1) under the same
                    // lock that guarded the poll, so a new submission sees a consistent state.
                    if (next == null) {
                        ((SerialQueue) target).state = 1;
                        return;
                    }
                    payload = next;
                }
                // Clears the interrupt flag before each task so one task's interrupt doesn't leak
                // into the next; the accumulated flag is restored when the drain ends.
                interrupted = interrupted | Thread.interrupted();
                try {
                    ((Runnable) this.payload).run();
                } catch (RuntimeException e) {
                    SerialQueue.LOG.log(Level.SEVERE, "Exception while executing runnable " + this.payload, e);
                } finally {
                    // Cleared even on failure, so toString never reports a finished task as
                    // running.
                    payload = null;
                }
            }
        } finally {
            // Restores any interrupt seen during the drain so the caller's thread still observes
            // it.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                ResultCallback callback = (ResultCallback) target;
                ListenableFuture<?> future = (ListenableFuture<?>) payload;
                Object result;
                try {
                    // Waits for the future's value; an ExecutionException is unwrapped so the
                    // callback gets the task's own exception, and any other throwable is passed on
                    // as it is.
                    result = Uninterruptibles.getUninterruptibly(future);
                } catch (ExecutionException e) {
                    callback.onFailure(e.getCause());
                    break;
                } catch (Throwable t) {
                    callback.onFailure(t);
                    break;
                }
                // Called outside the try, so an exception thrown by onSuccess is not routed to
                // onFailure.
                callback.onSuccess(result);
                break;
            }
            case 1: {
                EventSender sender = (EventSender) target;
                try {
                    int status = EventSender.sendEvents(sender, (JSONArray) payload, true);
                    // Only a 2xx reply clears the stored failed events, replacing them with an
                    // empty array; any other status keeps them for a later retry.
                    if (status >= 200 && status < 300) {
                        ((KeyValueStore) sender.store).clearFailed(new JSONArray());
                        break;
                    }
                } catch (NetworkException e) {
                    JsonUtils.logError("analyticsMngr", "Error trying to sync failed events"
                            , e);
                    break;
                }
                break;
            }
            case 2: {
                UiThreader uiThreader = (UiThreader) ((TaskDispatcher) target).threader;
                Runnable task = (Runnable) payload;
                uiThreader.getClass();
                try {
                    Action action = new Action(task);
                    // Already on the main thread, so the task runs at once instead of waiting
                    // behind the main queue.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        action.run();
                        break;
                    } else {
                        new Handler(Looper.getMainLooper()).post(action);
                        break;
                    }
                } catch (Exception e) {
                    JsonUtils.logError("HSUIThreader", "Error executing task in UI threader", e);
                    break;
                }
            }
            case 3: {
                WebAdSession measurementSession = (WebAdSession) target;
                try {
                    Partner partner = OmidState.partner;
                    // Does nothing without a registered partner or when a measurement session
                    // already exists, so running this twice starts only one session.
                    if (partner == null || measurementSession.adSession != null) {
                        break;
                    }
                    AdSessionConfiguration configuration = AdSessionConfiguration.createAdSessionConfiguration(
                            CreativeType.HTML_DISPLAY, ImpressionType.BEGIN_TO_RENDER,
                            Owner.NATIVE, Owner.NATIVE, false);
                    // The two empty strings are passed as the context's extra arguments; any
                    // exception here is reported, never rethrown.
                    measurementSession.start(configuration, AdSessionContext.createHtmlAdSessionContext(partner, (WebView) payload, "", ""));
                    break;
                } catch (Throwable e) {
                    ErrorReporter.report(e);
                    break;
                }
            }
            case 4: {
                r_2 logger = r_2.e();
                String tag = Enqueuer.TAG;
                SpecEntry[] workSpecs = new SpecEntry[1];
                SpecEntry workSpec = (SpecEntry) this.payload;
                workSpecs[0] = workSpec;
                logger.c(tag, StringHelper.concat("Scheduling work ", workSpec.id));
                ((Enqueuer) this.target).scheduler.schedule(workSpecs);
                break;
            }
            case 5:
                NotificationManager.launch((NotificationManager) this.target, (String) this.payload, HSMainActivity.class);
                break;
            case 6:
                try {
                    ((UserLogoutHandler) this.payload).logout((UserData) this.target);
                } catch (Exception e) {
                    JsonUtils.logError("UsrMngr", "Netowrk Error in logging out user", e);
                }
                break;
            case 7:
                // Released in the finally block, so the handle is freed even when the target
                // throws.
                CloseableHandle handle = (CloseableHandle) this.payload;
                try {
                    ((Runnable) this.target).run();
                } finally {
                    handle.release();
                }
                break;
            case 8:
                WorkForegroundRunnable foregroundRunnable = (WorkForegroundRunnable) this.target;
                try {
                    androidx.work.k foregroundInfo = (androidx.work.k) ((ResultFuture) this.payload).get();
                    // A worker flagged to run in the foreground must supply foreground info; a
                    // null result fails the outer future with this exception.
                    if (foregroundInfo == null) {
                        String message = "Worker was marked important (" + foregroundRunnable.spec.workerClassName + ") but did not provide ForegroundInfo";
                        throw new IllegalStateException(message);
                    }
                    r_2 logger = r_2.e();
                    String tag = WorkForegroundRunnable.TAG;
                    SpecEntry spec = foregroundRunnable.spec;
                    ListenableWorker worker = foregroundRunnable.worker;
                    logger.c(tag, "Updating notification for " + spec.workerClassName);
                    worker.setRunInForeground(true);
                    ResultFuture future = foregroundRunnable.future;
                    foregroundRunnable.updater.getClass();
                    ResultFuture updateFuture = new ResultFuture();
                    UUID id = worker.getId();
                    SetForegroundTask task = new SetForegroundTask(foregroundRunnable.updater, updateFuture, id, foregroundInfo, foregroundRunnable.context);
                    foregroundRunnable.updater.taskExecutor.execute(task);
                    // Chains the outer future to the notification update, so it completes only
                    // once the foreground update itself finishes.
                    future.setFuture(updateFuture);
                    break;
                } catch (Throwable e) {
                    // Any failure, including the missing-info exception above, completes the outer
                    // future exceptionally rather than escaping the executor.
                    foregroundRunnable.future.setException(e);
                    break;
                }
            case 9:
                // The flag and the future are read and set under the worker's lock, so they don't
                // race with the code that sets the flag.
                synchronized (((ConstraintTrackingWorker) this.target).c) {
                    if (((ConstraintTrackingWorker) this.target).d) {
                        ((ConstraintTrackingWorker) this.target).e.set(new o_2());
                    } else {
                        ((ConstraintTrackingWorker) this.target).e.setFuture((ListenableFuture<?>) this.payload);
                    }
                    break;
                }
            case 10: {
                CancellableContinuation continuation = (CancellableContinuation) target;
                try {
                    continuation.resumeWith(((ListenableFuture<?>) payload).get());
                } catch (Throwable e) {
                    // Prefers the wrapped cause so the continuation sees the task's own exception;
                    // falls back to the throwable itself when it wraps nothing.
                    Throwable cause = e.getCause();
                    if (cause == null) {
                        cause = e;
                    }
                    // Cancellation cancels the continuation instead of resuming it with a failure.
                    if (e instanceof CancellationException) {
                        continuation.cancel(cause);
                    } else {
                        continuation.resumeWith(ResultUtils.failure(cause));
                    }
                }
                break;
            }
            case 11: {
                ActivityHandler handler = (ActivityHandler) ((F2) target).c;
                Activity activity = (Activity) payload;
                handler.handle(activity);
                break;
            }
            case 12: {
                HashMap linkData = (HashMap) payload;
                MethodChannel channel = ((PluginHost) ((LicensingService) target).host).channel;
                // With no channel attached the event is dropped.
                if (channel != null) {
                    channel.invokeMethod("singularLinksHandlerName", linkData, null);
                }
                break;
            }
            case 13: {
                MethodChannel channel = ((PluginHost) ((InstallManager) this.target).host).channel;
                if (channel != null) {
                    channel.invokeMethod("didSetSdidCallbackName", (String) this.payload, null);
                }
                break;
            }
            case 14: {
                String data = (String) payload;
                HashMap result = new HashMap();
                result.put("data", data);
                // The key is present with a null value, so the receiver can tell success from a
                // missing field.
                result.put("error", null);
                MethodChannel channel = ((PluginHost) ((K_2) target).c).channel;
                if (channel != null) {
                    channel.invokeMethod("shortLinkCallbackName", result, null);
                }
                break;
            }
            case 15: {
                // Kind 25 on this same runnable; it is posted 150 ms after the script to run the
                // follow-up check.
                RunnableDispatcher clickCheck = new RunnableDispatcher(this, 25);
                AdViewHolder clickAction = (AdViewHolder) target;
                ClickTargetView view = clickAction.adView;
                Point point = (Point) payload;
                int clickX = point.x;
                int clickY = point.y;
                // A click already registered on the view makes the synthetic click unnecessary, so
                // nothing is sent or posted.
                if (view.loadStarted.get()) {
                    break;
                } else {
                    JsEvaluator actionEvaluator = clickAction.evaluator;
                    actionEvaluator.getClass();
                    // Dispatches a synthetic click event at the given point inside the page.
                    actionEvaluator.evaluateScript("(function click(x, y) {var ev = new MouseEvent('click', {    'view': window,    'bubbles': true,    'cancelable': true,    'screenX': x,    'screenY': y});var el = document.elementFromPoint(x, y);if (el !== null) {      el.dispatchEvent(ev); }})(" + clickX + ", " + clickY + ")");
                    // Kept on the view so the pending check can be found later.
                    view.pendingDispatch = clickCheck;
                    view.postDelayed(clickCheck, 150L);
                }
                break;
            }
            case 16:
                ((LicenseCallback) target).onResult((LicenseResponse) payload);
                break;
            case 17: {
                AdError error = (AdError) target;
                AdCallbackHolder holder = (AdCallbackHolder) payload;
                // A null holder means nobody listens, so no error object is built.
                if (holder != null) {
                    AdShowError showError = ErrorFactory.create(error);
                    holder.callback.onAdShowFailed(showError);
                }
                break;
            }
            case 18: {
                AdPresenter presenter = (AdPresenter) target;
                ShowSession session = presenter.session;
                if (session != null) {
                    e_2 activity = (e_2) session.activity;
                    AdState state = activity.w;
                    AdError error = (AdError) payload;
                    StringBuilder message = new StringBuilder("Error loading video after showing with ");
                    ShowError showError = (ShowError) session.error;
                    message.append(showError);
                    message.append(" - ");
                    message.append(error);
                    // Wraps the original show error and the load error into one message, e.g.
                    // "Error loading video after showing with <show error> - <load error>".
                    AdError adError = new AdError(5, message.toString());
                    activity.m(state, presenter, adError);
                }
                break;
            }
            case 19:
                try {
                    this.drainQueue();
                    break;
                } catch (Error e) {
                    synchronized (((SerialQueue) this.target).queue) {
                        ((SerialQueue) this.target).state = 1;
                    }
                    throw e;
                }
            case 20:
                InitListener initListener = (InitListener) this.target;
                MobileAds.initialize((Context) this.payload, initListener);
                break;
            case 21:
                ((Application) this.payload).unregisterActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) this.target);
                break;
            case 22:
                // Counts down one pending part; the completion runs when the count reaches zero or
                // below, so extra calls after that run it again.
                if (((AtomicInteger) this.target).decrementAndGet() <= 0) {
                    ((Runnable) this.payload).run();
                    break;
                }
                break;
            case 23:
                WebAdSession omidSession = (WebAdSession) target;
                try {
                    Partner partner = OmidState.partner;
                    if (partner == null || omidSession.adSession != null) {
                        break;
                    }
                    AdSessionConfiguration configuration = AdSessionConfiguration.createAdSessionConfiguration(
                            CreativeType.HTML_DISPLAY, ImpressionType.BEGIN_TO_RENDER,
                            Owner.NATIVE, Owner.NATIVE, false);
                    omidSession.start(configuration, AdSessionContext.createHtmlAdSessionContext(partner, (WebView) payload, "", ""));
                    break;
                } catch (Throwable e) {
                    ErrorReporter.report(e);
                    break;
                }
            case 24: {
                OmsdkSession omsdkSession = (OmsdkSession) this.target;
                try {
                    AdPresenter presenter = (AdPresenter) payload;
                    omsdkSession.getClass();
                    // The presenter step is posted before the scripts step, so both run on the
                    // main thread in that order.
                    ContextUtils.runOnMain(new Action(omsdkSession, presenter, false, 28));
                    ArrayList scripts = omsdkSession.verificationScripts;
                    ContextUtils.runOnMain(new Action(omsdkSession, scripts, false, 29));
                    break;
                } catch (Throwable e) {
                    ErrorReporter.report(e);
                    break;
                }
            }
            case 25: {
                try {
                    List<VendorGroup> groups = (List<VendorGroup>) payload;
                    // Null groups are skipped; a bad entry is reported without stopping the rest
                    // of the list.
                    for (VendorGroup group : groups) {
                        if (group != null) {
                            ArrayList<VendorEntry> entries = group.entries;
                            for (VendorEntry entry : entries) {
                                VendorResource resource = entry.resource;
                                String url = (resource != null) ? resource.url : null;
                                String vendorKey = entry.getParam("vendor");
                                String parameters = entry.parameters;
                                // Entries without a URL are skipped; a URL that doesn't parse is
                                // reported and only that entry is dropped.
                                if (!TextUtils.isEmpty(url)) {
                                    OmsdkSession sdkSession = (OmsdkSession) target;
                                    sdkSession.getClass();
                                    try {
                                        VerificationScriptResource verificationScriptResource;
                                        URL scriptUrl = new URL(url);
                                        // Parameters are attached only when both the vendor key
                                        // and the parameter string are non-empty.
                                        if (TextUtils.isEmpty(vendorKey) || TextUtils.isEmpty(parameters)) {
                                            verificationScriptResource = VerificationScriptResource.createVerificationScriptResourceWithoutParameters(scriptUrl);
                                        } else {
                                            verificationScriptResource = VerificationScriptResource.createVerificationScriptResourceWithParameters(vendorKey, scriptUrl, parameters);
                                        }
                                        sdkSession.verificationScripts.add(verificationScriptResource);
                                    } catch (Throwable e) {
                                        ErrorReporter.report(e);
                                    }
                                }
                            }
                        }
                    }
                } catch (Throwable e) {
                    ErrorReporter.report(e);
                }
                break;
            }
            case 26: {
                DragHelper dragHelper = ((SwipeDismissBehavior) target).a;
                // Re-posts itself for each animation frame while the drag is still settling, and
                // stops once settling ends or there is no helper.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    ((View) this.payload).postOnAnimation(this);
                    break;
                }
                break;
            }
            case 27: {
                ValueConsumer consumer = (ValueConsumer) payload;
                consumer.accept(target);
                break;
            }
            default: {
                SdkContext sdkContext = SdkContext.instance;
                HashMap inputMap = (HashMap) payload;
                // Works on a copy, so the caller's map is not changed by the renames below.
                HashMap map = new HashMap(inputMap);
                // The long key is renamed to "cifs" only when "cifs" is not already set; an
                // explicit "cifs" wins and the long key stays.
                if ((map.containsKey("customIssueFields")) && !(map.containsKey("cifs"))) {
                    Object customIssueFields = map.remove("customIssueFields");
                    map.put("cifs", customIssueFields);
                }
                map.put("enableLogging", sdkContext.loggingEnabled);
                ConfigHolder configHolder = sdkContext.configHolder;
                configHolder.getClass();
                String config = JsonUtils.toJsonString(map);
                ((KeyValueStore) configHolder.store).putString("config", config);
                Context ctx = (Context) target;
                Intent intent = new Intent(ctx, HSMainActivity.class);
                intent.putExtra("SERVICE_MODE", "HELP_CENTER_SERVICE_FLAG");
                intent.putExtra("HELPCENTER_MODE", "APP_MAIN_PAGE");
                intent.putExtra("source", "api");
                ctx.startActivity(intent);
                break;
            }
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0: {
                MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(TaskRunnable.class.getSimpleName());
                helper.addValue((ResultCallback) target);
                return helper.toString();
            }
            case 19: {
                Runnable currentlyRunning = (Runnable) this.payload;
                if (currentlyRunning != null) {
                    return "SequentialExecutorWorker{running=" + currentlyRunning + "}";
                }
                StringBuilder builder = new StringBuilder("SequentialExecutorWorker{state=");
                int state = ((SerialQueue) this.target).state;
                String stateName = null;
                // Maps state codes 1-4 to names; any other code prints as "null".
                if (state == 1) {
                    stateName = "IDLE";
                } else if (state == 2) {
                    stateName = "QUEUING";
                } else if (state == 3) {
                    stateName = "QUEUED";
                } else if (state == 4) {
                    stateName = "RUNNING";
                }
                if (stateName == null) {
                    stateName = "null";
                }
                builder.append(stateName);
                builder.append("}");
                return builder.toString();
            }
            default:
                return super.toString();
        }
    }

    // The boolean only selects this overload; it is not stored.
    public TaskRunnable(Object target, Object payload, boolean marker, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Sets up a countdown that runs the completion after pendingCount decrements; a count of zero
     * or below fires on the first run.
     */
    public TaskRunnable(int pendingCount, Runnable completion) {
        this.kind = 22;
        this.payload = completion;
        this.target = new AtomicInteger(pendingCount);
    }

    /**
     * The presenter is not stored; only the callback holder and the error are used when the task
     * runs.
     */
    public TaskRunnable(AdPresenter presenter, AdCallbackHolder callbackHolder, AdError error) {
        this.kind = 17;
        this.payload = callbackHolder;
        this.target = error;
    }

    /**
     * payload starts null and holds each task only while it runs.
     */
    public TaskRunnable(SerialQueue queue) {
        this.kind = 19;
        this.target = queue;
    }

    /**
     * The boolean only picks this overload and is not stored.
     */
    public TaskRunnable(SwipeDismissBehavior behavior, View view, boolean marker) {
        this.kind = 26;
        this.target = behavior;
        this.payload = view;
    }
}
