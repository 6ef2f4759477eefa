/*
 * A Runnable that carries an integer type code, a target object and a payload, and when run
 * dispatches on the code to a small handler that acts on the target with the payload. Handlers
 * report GAM ad loads, load failures and paid revenue to mediation adapters and listeners, forward
 * video size and video-disabled events to a player, manage an audio source's buffer provider, stop
 * it and forward its errors, swap a renderer's surface, and hand work to a few static helpers. The
 * three final fields are the task's only state, so a task can be built where an event arrives and
 * run later wherever it is posted; PaidEventListener, for example, posts type 1 to its adapter.
 * The code and the two objects must agree, because every branch casts them to the types it
 * expects.
 */
package app.ads.gam;

import dispatch2.SizeChangedEvent;
import dispatch2.PlayerCore;

import mediation.AdLoadListener;
import mediation.InternalAd;
import mediation.LoadResult;

import recording.AudioStats;

import errors.AdError2;

import common.KeyValueStore;

import flow.CollectionFlow;

import buffers.BufferProvider;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.media.A8_2;
import com.inmobi.media.F6_2;
import com.inmobi.media.m9_2;

import java.util.Iterator;
import java.util.List;

import logging.Logger;

import util.VisibilityUtils;

import media.FrameSize;

public final class AdEventTask implements Runnable {
    /**
     * Selects the branch of run: values 0 to 28 have their own cases, and every other value goes
     * to the default branch.
     */
    public final int type;
    /**
     * The object the branch acts on, such as a load callback, a paid-event handler, a player
     * bridge, an audio source or a renderer.
     */
    public final Object target;
    /**
     * The event data for the branch; several branches accept null here, while others dereference
     * it straight away.
     */
    public final Object payload;

    public AdEventTask(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // A target or payload of the wrong type for its code throws ClassCastException here inside
        // run rather than where the task was built.
        switch (type) {
            // Cases 0, 7 and 16 handle a loaded rewarded ad in the same way.
            case 0: {
                callbacks.RewardedLoadCallback callback = (callbacks.RewardedLoadCallback) target;
                RewardedAd ad = (RewardedAd) payload;
                LoadResult result = null;
                // A null ad leaves result null, and the adapter and listener are still told about
                // the load, with a null result.
                if (ad != null) {
                    // getClass() throws NullPointerException if callback is null, before any price
                    // is read or any listener is called.
                    callback.getClass();
                    // The price comes from a reflective read of the ad and is null when that read
                    // fails; the response info string is taken from the ad directly.
                    result = new LoadResult(
                            GamAdUtils.extractEstimatedPrice(ad, new String[]{
                                    "zzb", "zza", "b", "k", "ae"
                            }),
                            ad.getResponseInfo().toString()
                    );
                }
                InternalAd ia = (RewardedAdAdapter) callback.adapter;
                // The result is stored on the adapter before onLoaded runs, so a listener that
                // reads it back from the adapter sees the new value.
                ia.setLoadResult(result);
                ((AdLoadListener) callback.listener).onLoaded(ia, result);
                break;
            }
            // Revenue branches: 1, 9 and 17 report for rewarded adapters, 3 and 11 for banner
            // adapters, and 6 and 14 for interstitial adapters, each turning the AdValue into an
            // EstimatedPrice.
            case 1: {
                PaidEventListener listener = (PaidEventListener) target;
                listener.adapter.reportRevenue(GamAdUtils.toEstimatedPrice((AdValue) payload));
                break;
            }
            // Load-failure branches: 2 and 10 for banners, 4 and 13 for interstitials, and 8 and
            // 15 for rewarded ads; each wraps the GAM error code and message in an AdError2 with
            // LOAD_FAILED.
            case 2: {
                callbacks.BannerLoadCallback callback = (callbacks.BannerLoadCallback) target;
                LoadAdError error = (LoadAdError) payload;
                callback.getClass();
                AdError2 mapped = new AdError2(AdError2.LOAD_FAILED, error.getCode(), error.getMessage());
                ((AdLoadListener) callback.listener).onLoadFailed((BannerAdAdapter) callback.adapter, mapped);
                break;
            }
            case 3: {
                ((BannerPaidEventHandler) target).adapter.reportRevenue(GamAdUtils.toEstimatedPrice((AdValue) payload));
                break;
            }
            case 4: {
                callbacks.InterstitialLoadCallback callback = (callbacks.InterstitialLoadCallback) target;
                LoadAdError error = (LoadAdError) payload;
                callback.getClass();
                AdError2 mapped = new AdError2(AdError2.LOAD_FAILED, error.getCode(), error.getMessage());
                ((AdLoadListener) callback.listener).onLoadFailed((InterstitialAdAdapter) callback.adapter, mapped);
                break;
            }
            // Cases 5 and 12 handle a loaded interstitial the same way as a rewarded load, with a
            // different field path for the price.
            case 5: {
                callbacks.InterstitialLoadCallback callback = (callbacks.InterstitialLoadCallback) target;
                AdManagerInterstitialAd ad = (AdManagerInterstitialAd) payload;
                LoadResult result = null;
                if (ad != null) {
                    callback.getClass();
                    result = new LoadResult(
                            GamAdUtils.extractEstimatedPrice(ad, new String[]{
                                    "zzc", "zza", "a", "a", "k", "ae"
                            }),
                            ad.getResponseInfo().toString()
                    );
                }
                InternalAd ia = (InterstitialAdAdapter) callback.adapter;
                ia.setLoadResult(result);
                ((AdLoadListener) callback.listener).onLoaded(ia, result);
                break;
            }
            case 6: {
                ((InterstitialPaidEventHandler) target).adapter.reportRevenue(GamAdUtils.toEstimatedPrice((AdValue) payload));
                break;
            }
            case 7: {
                callbacks.RewardedLoadCallback callback = (callbacks.RewardedLoadCallback) target;
                RewardedAd ad = (RewardedAd) payload;
                LoadResult result = null;
                if (ad != null) {
                    callback.getClass();
                    result = new LoadResult(
                            GamAdUtils.extractEstimatedPrice(ad, new String[]{
                                    "zzb", "zza", "b", "k", "ae"
                            }),
                            ad.getResponseInfo().toString()
                    );
                }
                InternalAd ia = (RewardedAdAdapter) callback.adapter;
                ia.setLoadResult(result);
                ((AdLoadListener) callback.listener).onLoaded(ia, result);
                break;
            }
            case 8: {
                callbacks.RewardedLoadCallback callback = (callbacks.RewardedLoadCallback) target;
                LoadAdError error = (LoadAdError) payload;
                callback.getClass();
                AdError2 mapped = new AdError2(AdError2.LOAD_FAILED, error.getCode(), error.getMessage());
                ((AdLoadListener) callback.listener).onLoadFailed((RewardedAdAdapter) callback.adapter, mapped);
                break;
            }
            case 9: {
                ((PaidEventListener) target).adapter.reportRevenue(GamAdUtils.toEstimatedPrice((AdValue) payload));
                break;
            }
            case 10: {
                callbacks.BannerLoadCallback callback = (callbacks.BannerLoadCallback) target;
                LoadAdError error = (LoadAdError) payload;
                callback.getClass();
                AdError2 mapped = new AdError2(AdError2.LOAD_FAILED, error.getCode(), error.getMessage());
                ((AdLoadListener) callback.listener).onLoadFailed((BannerAdAdapter) callback.adapter, mapped);
                break;
            }
            case 11: {
                ((BannerPaidEventHandler) target).adapter.reportRevenue(GamAdUtils.toEstimatedPrice((AdValue) payload));
                break;
            }
            case 12: {
                callbacks.InterstitialLoadCallback callback = (callbacks.InterstitialLoadCallback) target;
                AdManagerInterstitialAd ad = (AdManagerInterstitialAd) payload;
                LoadResult result = null;
                if (ad != null) {
                    callback.getClass();
                    result = new LoadResult(
                            GamAdUtils.extractEstimatedPrice(ad, new String[]{
                                    "zzc", "zza", "a", "a", "k", "ae"
                            }),
                            ad.getResponseInfo().toString()
                    );
                }
                InternalAd ia = (InterstitialAdAdapter) callback.adapter;
                ia.setLoadResult(result);
                ((AdLoadListener) callback.listener).onLoaded(ia, result);
                break;
            }
            case 13: {
                callbacks.InterstitialLoadCallback callback = (callbacks.InterstitialLoadCallback) target;
                LoadAdError error = (LoadAdError) payload;
                callback.getClass();
                AdError2 mapped = new AdError2(AdError2.LOAD_FAILED, error.getCode(), error.getMessage());
                ((AdLoadListener) callback.listener).onLoadFailed((InterstitialAdAdapter) callback.adapter, mapped);
                break;
            }
            case 14: {
                ((InterstitialPaidEventHandler) target).adapter.reportRevenue(GamAdUtils.toEstimatedPrice((AdValue) payload));
                break;
            }
            case 15: {
                callbacks.RewardedLoadCallback callback = (callbacks.RewardedLoadCallback) target;
                LoadAdError error = (LoadAdError) payload;
                callback.getClass();
                AdError2 mapped = new AdError2(AdError2.LOAD_FAILED, error.getCode(), error.getMessage());
                ((AdLoadListener) callback.listener).onLoadFailed((RewardedAdAdapter) callback.adapter, mapped);
                break;
            }
            case 16: {
                callbacks.RewardedLoadCallback callback = (callbacks.RewardedLoadCallback) target;
                RewardedAd ad = (RewardedAd) payload;
                LoadResult result = null;
                if (ad != null) {
                    callback.getClass();
                    result = new LoadResult(
                            GamAdUtils.extractEstimatedPrice(ad, new String[]{
                                    "zzb", "zza", "b", "k", "ae"
                            }),
                            ad.getResponseInfo().toString()
                    );
                }
                InternalAd ia = (RewardedAdAdapter) callback.adapter;
                ia.setLoadResult(result);
                ((AdLoadListener) callback.listener).onLoaded(ia, result);
                break;
            }
            case 17: {
                ((PaidEventListener) target).adapter.reportRevenue(GamAdUtils.toEstimatedPrice((AdValue) payload));
                break;
            }
            case 18: {
                KeyValueStore store = (KeyValueStore) target;
                ((playback.PlaybackController) store.value).state.getClass();
                break;
            }
            // The frame size is stored on the player before event 25 is sent, so a listener that
            // reads player.frameSize while handling the event gets the new size.
            case 19: {
                bridge.VideoListener callback = (bridge.VideoListener) target;
                callback.getClass();
                PlayerCore player = callback.handle.player;
                FrameSize frameSize = (FrameSize) payload;
                player.frameSize = frameSize;
                SizeChangedEvent event = new SizeChangedEvent(frameSize);
                player.listeners.send(25, event);
                break;
            }
            case 20: {
                bridge.VideoListener callback = (bridge.VideoListener) target;
                decoding.Counters counters = (decoding.Counters) payload;
                callback.getClass();
                synchronized (counters) {
                }
                // The period that is playing is looked up at run time, so it is the one playing
                // when the task runs, not when it was posted.
                dispatch2.PlayerHandle handle = callback.handle;
                analytics.EventCollector collector = handle.player.eventCollector;
                // Video disabled (event 1020) is reported for the period being played.
                analytics.EventInfo eventInfo = collector.eventInfoFor((mediasource.PeriodId) collector.periods.playing);
                collector.report(eventInfo, 1020, new playerevents.PlayerEventTask(eventInfo, counters, 11));
                break;
            }
            // Every error is logged, but only an AudioInputException is passed on to the consumer
            // held in store.key; other errors stop at the log.
            case 21: {
                KeyValueStore store = (KeyValueStore) target;
                store.getClass();
                Throwable err = (Throwable) payload;
                Logger.warn("Recorder", "Error occurred after audio source started.", err);
                if (err instanceof audiosource.AudioInputException) {
                    ((functional.ErrorConsumer) store.key).accept(err);
                }
                break;
            }
            // The source state's ordinal picks the action: 0 or 1 sets the provider, 2 throws, and
            // any other ordinal, such as 3, does nothing.
            case 22: {
                audiosource.AudioInput source = (audiosource.AudioInput) target;
                int state = VisibilityUtils.ordinal(source.state);
                if (state == 0 || state == 1) {
                    BufferProvider next = (BufferProvider) payload;
                    // The same-instance check means posting the current provider again does not
                    // call setBufferProvider.
                    if (source.bufferProvider != next) {
                        source.setBufferProvider(next);
                    }
                } else {
                    if (state != 2) {
                        break;
                    }
                    throw new AssertionError("AudioSource is released");
                }
                break;
            }
            // Stops the audio source and reports the outcome through the completer in the payload.
            case 23: {
                concurrent.ResultCompleter completer = (concurrent.ResultCompleter) payload;
                audiosource.AudioInput source = (audiosource.AudioInput) target;
                source.getClass();
                try {
                    int state = VisibilityUtils.ordinal(source.state);
                    // An ordinal other than 0 or 1 skips every stop step, yet the completer still
                    // completes, so stopping a source that is not running in either of those
                    // states succeeds with no effect.
                    if (state == 0 || state == 1) {
                        source.setBufferProvider(null);
                        source.reader.stopped.getAndSet(true);
                        audiosource.AudioStream queue = source.stream;
                        // getAndSet lets only the first caller post the release task: a second
                        // stop sees true and skips it.
                        if (!queue.released.getAndSet(true)) {
                            audiosource.AudioStreamTask task = new audiosource.AudioStreamTask(queue, 3);
                            queue.executor.execute(task);
                        }
                        source.stopReading();
                        source.setState(3);
                    }
                    completer.complete(null);
                    break;
                } catch (Throwable t) {
                    completer.fail(t);
                    break;
                }
            }
            // Copies the source's current amplitude into the AudioStats held as store.value.
            case 24: {
                double val = ((audiosource.AudioInput) target).amplitude;
                KeyValueStore store = (KeyValueStore) payload;
                ((AudioStats) store.value).amplitude = val;
                break;
            }
            // Cases 25 and 28 and the default branch pass target and payload to static methods of
            // other classes.
            case 25: {
                InMobiBanner.a((InMobiBanner) target, (banner.BannerState) payload);
                break;
            }
            // Replaces the renderer's texture and surface with a new Surface built on the payload
            // texture.
            case 26: {
                render.SurfaceRenderer renderer = (render.SurfaceRenderer) target;
                SurfaceTexture oldTexture = renderer.texture;
                Surface oldSurface = renderer.surface;
                SurfaceTexture tex = (SurfaceTexture) payload;
                Surface surface = new Surface(tex);
                renderer.texture = tex;
                renderer.surface = surface;
                // The new surface goes to every player handle before the old texture and surface
                // are released, so no player is left holding a released surface.
                Iterator iter = renderer.playerHandles.iterator();
                while (iter.hasNext()) {
                    dispatch2.PlayerHandle handle = (dispatch2.PlayerHandle) iter.next();
                    handle.player.setSurface(surface);
                }
                // The old objects are null on the first swap, so nothing is released then.
                if (oldTexture != null) {
                    oldTexture.release();
                }
                if (oldSurface != null) {
                    oldSurface.release();
                }
                break;
            }
            // Collects the flow in the payload into the item list of the handle's state.
            case 27: {
                List queue = ((flow.FlowHandle) target).state.items;
                ((CollectionFlow) payload).collect(queue);
                break;
            }
            case 28: {
                A8_2.a(target, (A8_2) payload);
                break;
            }
            // Reached by any type outside 0 to 28, negative values included.
            default: {
                F6_2.a((F6_2) target, (m9_2) payload);
                break;
            }
        }
    }
}
