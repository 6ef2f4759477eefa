/*
 * Runs one of two background jobs, chosen by the constructor used. Mode 0 walks a snapshot of a
 * placement's networks and creates each ad through the manager's factory. It blocks until that
 * ad's load finishes and stops at the first ad that reaches state 3, sleeping retryDelayMs after
 * each ad that fails. Mode 1 reports a licensing check: for certain response codes it waits and
 * restarts the license fetch on a new thread, and otherwise it posts a status event to the license
 * config. The second constructor stores the response code in retryDelayMs and the signature in
 * owner.
 */
package ads.mediation;

import android.content.Context;

import androidx.lifecycle.K_2;

import app.dispatch2.DispatchRunnable;

import app.dispatch4.LicenseState;

import license.LicenseHost;

import common.ContextUtils;
import common.ErrorReporter;

import sorting.AdComparator;

import licensing.LicenseConfig;
import licensing.LicenseCounter;
import licensing.LicenseLog;

import events.LicenseStatusEvent;

import util.VisibilityUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

public final class AdTask implements Runnable {

    /**
     * A random UUID in mode 0; the signed data to report in mode 1.
     */
    public final String signedData;
    public final Object owner;
    public final Object payload;
    public final int mode;
    /**
     * Milliseconds to wait between failed ads in mode 0, always 500 there; the licensing response
     * code in mode 1.
     */
    public final int retryDelayMs;

    public AdTask(AdManager owner, AdPlacement payload) {
        mode = 0;
        this.signedData = UUID.randomUUID().toString();
        this.owner = owner;
        this.payload = payload;
        this.retryDelayMs = 500;
    }

    public AdTask(K_2 variantData, int variantCount, String originPlacementId, String variantDataArg) {
        mode = 1;
        this.payload = variantData;
        this.retryDelayMs = variantCount;
        this.signedData = originPlacementId;
        this.owner = variantDataArg;
    }

    @Override
    public final void run() {
        AdPlacement placement;
        switch (this.mode) {
            case 0: {
                placement = (AdPlacement) payload;

                try {
                    // Iterates over a copy, so changes to placement.networks during the round do
                    // not disturb the loop.
                    Iterator iterator = (new ArrayList<>(placement.networks)).iterator();

                    while (iterator.hasNext()) {
                        NetworkUnit network = (NetworkUnit) iterator.next();
                        AdObject ad = ((AdManager) owner).adFactory.create((AdManager) owner, placement.format, network);
                        // A null ad from the factory is skipped with no pause.
                        if (ad != null) {
                            // True means the ad loaded and was kept, which ends the round;
                            // otherwise the task waits before the next network, so three failures
                            // cost about 1.5 s in total.
                            if (this.processAd(ad)) {
                                return;
                            } else {
                                Thread.sleep(this.retryDelayMs);
                            }
                        }
                    }

                } catch (Throwable ignored) {
                    // Any failure ends the loading round silently.
                }

                return;
            }
            case 1: {
                K_2 validationRequest = (K_2) payload;
                int responseCode = retryDelayMs;

                String signedData = this.signedData;

                String signature = (String) this.owner;

                try {
                    // Casting the request's holder to LicenseHost and calling getClass fails on a
                    // null or wrongly typed host; that failure is logged and nothing is sent.
                    LicenseHost licensingServiceProvider = ((LicenseHost) ((LicenseState) validationRequest.c).owner);

                    licensingServiceProvider.getClass();
                } catch (Throwable error) {
                    LicenseLog.logger.error("Error occurred while trying to send licensing status event", error);
                    return;
                }

                LicenseState state = (LicenseState) validationRequest.c;

                try {

                    // Response codes -1, 257 and 4 are retried while fewer than three checks have
                    // run; each check is counted before it runs, so the waits are 3000 and 6000 ms.
                    if (responseCode == -1 || responseCode == 257 || responseCode == 4) {
                        LicenseHost service = (LicenseHost) state.owner;
                        LicenseCounter logger = (LicenseCounter) service.counter;
                        int retryNumber = logger.attempts;
                        if (retryNumber < 3) {
                            Thread.sleep((long) (3000 * retryNumber));
                            LicenseHost licensingServiceProvider = (LicenseHost) state.owner;
                            LicenseConfig callback = (LicenseConfig) state.target;
                            String reference = (String) state.extra;
                            licensingServiceProvider.getClass();
                            LicenseLog.logger.info("Trying to fetch license key from the Licensing Service");
                            (new Thread(new LicenseState(12, licensingServiceProvider, callback, reference))).start();
                            return;
                        }
                    }

                    // Reached for any other response code, or once three checks have run; the
                    // response code is put in as a string next to the signed data and signature.
                    JSONObject jsonData = new JSONObject();
                    jsonData.put("responseCode", String.valueOf(responseCode));
                    jsonData.put("signedData", signedData);
                    jsonData.put("signature", signature);

                    // This event name and JSON body are what the config's sendEvent receives; a
                    // JSON or send failure is only logged.
                    LicenseStatusEvent licensingStatusEvent = new LicenseStatusEvent("__LicensingStatus", jsonData.toString());

                    ((LicenseConfig) state.target).sendEvent(licensingStatusEvent);
                    return;
                } catch (Throwable error) {
                    LicenseLog.logger.error("Error occurred while trying to send licensing status event", error);
                }

                return;
            }
        }
    }

    /**
     * Starts loading one ad on the dispatcher and blocks until the completion latch is released.
     * If the ad reached state 3 it is kept; otherwise it is destroyed and removed from the
     * manager. Returns true only when the ad is kept.
     */
    public boolean processAd(AdObject targetAd) {
        CountDownLatch latch = new CountDownLatch(1);

        try {
            Context context = ((AdManager) owner).context;
            // The wrapper counts the latch down on success, failure or cancellation of the load.
            TaskCompletionLatch loadTask = new TaskCompletionLatch(latch);

            // Logs "load (id)" through a supplier, so the text is built only when it is needed.
            ErrorReporter.report(
                    targetAd.reporter,
                    new LogMessageSupplier(targetAd, 4)
            );
            ContextUtils.execute(
                    new DispatchRunnable(
                            6,
                            targetAd,
                            context.getApplicationContext(),
                            loadTask
                    )
            );

            // No timeout is set, so this worker continues only after the load task signals or the
            // wait is interrupted.
            latch.await();
        } catch (Throwable error) {
            // On an error or interrupt the latch is released so nothing stays waiting on it; an
            // interrupt stays set, so the round's next sleep ends the round.
            if (error instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            latch.countDown();
        }

        if (targetAd.state == 3) {
            AdManager manager = (AdManager) owner;
            // Under the manager's lock the ad is added at most once and the list is re-sorted,
            // keeping loadedAds ordered and free of duplicates; true is returned even if the ad
            // was already present.
            synchronized (manager.lock) {
                if (!manager.loadedAds.contains(targetAd)) {
                    manager.loadedAds.add(targetAd);
                    Collections.sort(manager.loadedAds, new AdComparator(6));
                }

                return true;
            }
        } else {
            AdManager adsManager = (AdManager) owner;
            adsManager.getClass();

            try {
                int state = targetAd.state;
                // A failure while destroying is ignored, so the ad is still removed from the
                // manager afterwards.
                targetAd.destroy(state != 0 && VisibilityUtils.ordinal(state) >= 4);
            } catch (Throwable ignored) {
            }

            adsManager.remove(targetAd);
            return false;
        }
    }
}
