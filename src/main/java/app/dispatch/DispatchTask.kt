/*
 * Runs one of many deferred operations, chosen by the integer taskId given at construction, so
 * that a single Runnable class can be posted to executors, handlers or threads for unrelated jobs.
 * The constructor stores a target and three arguments with no type, and run() casts each value to
 * the type its branch expects. A caller must therefore pair each taskId with values of matching
 * types, or run() throws ClassCastException; a null where a non-null type is cast, such as
 * mainHandler or completer, throws as well. Most branches only forward the four values to one
 * static helper. The longer ones release an audio track, issue a reflective query with a proxy
 * callback, store options and complete a completer, classify text, and route a click URL.
 */
package app.dispatch

import C.OptionsKey
import C.OptionsRegistry
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.view.ViewGroup
import android.widget.ImageView
import billing.ReflectionUtils
import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.c2_2
import com.applovin.impl.d2_2
import com.applovin.impl.e1_2
import com.applovin.impl.m2_2
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.q1_2
import com.applovin.impl.q2_2
import com.applovin.impl.sdk.EventServiceImpl
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.sdk.AppLovinAd
import com.google.android.ump.FormError
import com.inmobi.commons.core.configs.AdConfig
import com.inmobi.media.C8_2
import com.inmobi.media.F5_2
import com.inmobi.media.e7_2
import com.inmobi.media.l7_2
import com.inmobi.media.rf
import com.inmobi.media.sf
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.ironsource.Ga_2
import com.ironsource.M2_2
import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter
import com.ironsource.k3_2
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.re
import com.ironsource.te
import com.ironsource.ze
import com.vungle.ads.internal.VungleInitializer
import com.vungle.ads.internal.downloader.DownloadRequest
import com.vungle.ads.internal.load.BaseAdLoader
import com.vungle.ads.internal.load.`BaseAdLoader$assetDownloadListener$1`
import crashshield.CrashShieldHandler
import java.io.File
import java.lang.reflect.Proxy
import java.util.Locale
import java.util.concurrent.ExecutorService
import org.json.JSONObject

/**
 * Nothing is checked at construction, and the fields are read only inside run(). Values 0 to 28
 * select their own branches, and every other value, negative ones included, falls through to the
 * else branch.
 */
class DispatchTask(
    val target: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val taskId: Int
) : Runnable {
    /**
     * Runs on whichever thread invokes it. Only task 7 starts a thread or posts to the UI thread,
     * and only task 1 posts to mainHandler; every other branch does all its work on the calling
     * thread.
     */
    override fun run() {
        when (taskId) {
            0 -> {
                // Task 0 passes the cache manager, executor and cache store to the registry
                // unchanged, and any of the three may be null.
                val cacheManager = arg1 as A6.CacheManager?
                (target as OptionsRegistry).attachCache(cacheManager, arg2 as ExecutorService?, arg3 as db.CacheStore?)
            }
            1 -> {
                // Task 1 flushes and then releases the track. The finally block runs even when
                // flush or release throws, so the listener post and the counter decrement still
                // happen, and the exception then still leaves run().
                val audioTrack = target as android.media.AudioTrack
                val listener = arg1 as Tb.AudioTrackReleaseListener?
                val mainHandler = arg2 as Handler
                val config = arg3 as F9.AudioTrackConfig?
                try {
                    audioTrack.flush()
                    audioTrack.release()
                } finally {
                    // The post is skipped for a null listener and when the handler's looper thread
                    // has already ended, so the notification goes only to a thread that can still
                    // process it.
                    if (listener != null && mainHandler.looper.thread.isAlive) {
                        mainHandler.post(F9.AudioTrackReleasedTask(0, listener, config))
                    }
                    // pendingReleases counts the users of the shared releaseExecutor. When the last
                    // one finishes, the executor is shut down and set to null under releaseLock, so
                    // a later user has to create a new one. For example, with two tracks releasing,
                    // the count goes 2 to 1 to 0, and only the second release shuts it down.
                    synchronized(F9.AudioTrackReleaser.releaseLock) {
                        F9.AudioTrackReleaser.pendingReleases--
                        if (F9.AudioTrackReleaser.pendingReleases == 0) {
                            F9.AudioTrackReleaser.releaseExecutor.shutdown()
                            F9.AudioTrackReleaser.releaseExecutor = null
                        }
                    }
                }
            }
            2 -> {
                // Task 2 checks the class-level crash flag first. When it is set, run() returns
                // before act is handed anywhere, so a caller waiting on act is not notified by
                // this branch.
                val wrapper = target as K3.LegacyBillingClient
                val act = arg1 as Runnable?
                val productType = arg2 as K3.ProductType?
                val processedEventsList = arg3 as ArrayList<*>?
                if (CrashShieldHandler.isObjectCrashing(K3.LegacyBillingClient::class.java)) {
                    return
                }

                try {
                    val interfaceClass = wrapper.listenerInterface
                    // A dynamic proxy implements the listener interface at runtime, and each of its
                    // calls is sent to C2.BillingResponseHandler with mode 2 and the completion
                    // runnable act.
                    val callback = Proxy.newProxyInstance(interfaceClass.classLoader, arrayOf(interfaceClass), C2.BillingResponseHandler(wrapper, act, 2))
                    // The product type and the events list are passed to the builder as given,
                    // including when either one is null.
                    val params = wrapper.argumentBuilder.build(productType, processedEventsList)
                    var receiver: Any? = null
                    // Reading billingClient is guarded on its own. If that read is disabled or
                    // throws, receiver stays null and the call below still goes ahead.
                    if (!CrashShieldHandler.isObjectCrashing(wrapper)) {
                        try {
                            receiver = wrapper.billingClient
                        } catch (e: Throwable) {
                            CrashShieldHandler.handleThrowable(wrapper, e)
                        }
                    }
                    // The reflective call gets the class, the method, the receiver (possibly
                    // null), then params and the proxy callback as its arguments, and its return
                    // value is ignored.
                    ReflectionUtils.invokeMethod(wrapper.clientClass, wrapper.queryMethod, receiver, params, callback)
                } catch (e: Throwable) {
                    // A throwable from creating the proxy, building params or the reflective call
                    // is passed to the crash handler under the class and is not rethrown.
                    CrashShieldHandler.handleThrowable(K3.LegacyBillingClient::class.java, e)
                }
            }
            3 -> {
                // Task 3 follows the same flow as task 2, with two differences. func must be
                // non-null and is wrapped in a one-element array before it reaches the handler in
                // mode 3, and params come from buildParams on the wrapper itself.
                val wrapper = target as K3.BillingClientV5
                val func = arg1 as Runnable
                val productType = arg2 as K3.ProductType?
                val events = arg3 as ArrayList<*>?
                if (CrashShieldHandler.isObjectCrashing(K3.BillingClientV5::class.java)) {
                    return
                }

                try {
                    val interfaceClass = wrapper.listenerInterface
                    val callback = Proxy.newProxyInstance(interfaceClass.classLoader, arrayOf(interfaceClass), C2.BillingResponseHandler(wrapper, arrayOf<Any>(func), 3))
                    val params = wrapper.buildParams(productType, events)
                    // When buildParams returns null there is nothing to send, so no call is made
                    // and func is never passed on from here.
                    if (params != null) {
                        var receiver: Any? = null
                        if (!CrashShieldHandler.isObjectCrashing(wrapper)) {
                            try {
                                receiver = wrapper.billingClient
                            } catch (e: Throwable) {
                                CrashShieldHandler.handleThrowable(wrapper, e)
                            }
                        }
                        ReflectionUtils.invokeMethod(wrapper.clientClass, wrapper.queryMethod, receiver, params, callback)
                    }
                } catch (e2: Throwable) {
                    CrashShieldHandler.handleThrowable(K3.BillingClientV5::class.java, e2)
                }
            }
            4 -> {
                // Task 4 puts the options under the key and completes the completer with null. A
                // RuntimeException from put goes to setException instead of leaving run(); any
                // other Throwable escapes and leaves the completer unset.
                val key = arg1 as OptionsKey?
                val options = arg2 as Map<*, *>?
                val completer = arg3 as g0.Completer
                val owner = target as N.OptionsOwner
                try {
                    owner.registry.put(key, options)
                    completer.set(null)
                } catch (e9: RuntimeException) {
                    completer.setException(e9)
                }
            }
            5 -> {
                val key = arg1 as OptionsKey?
                val options = arg2 as Map<*, *>?
                val completer = arg3 as g0.Completer
                val owner = target as O.OptionsOwner
                // This does the same as task 4 for an owner of type O.OptionsOwner.
                try {
                    owner.registry.put(key, options)
                    completer.set(null)
                } catch (e9: RuntimeException) {
                    completer.setException(e9)
                }
            }
            6 -> {
                // Task 6 accepts a null eventData or localeString, but textToClassify and
                // classifier must be non-null. When the crash handler has disabled the class, the
                // whole branch is skipped.
                val eventData = target as org.json.JSONObject?
                val textToClassify = arg1 as String
                val classifier = arg2 as Q3.ClickClassifier
                val localeString = arg3 as String?
                if (!CrashShieldHandler.isObjectCrashing(Q3.ClickClassifier::class.java)) {
                    try {
                        try {
                            // The language comes from H_2.m and is lowercased with the default
                            // locale, so model lookup in Q3.FeatureExtractor.denseFeatures depends
                            // on the device locale's case rules.
                            val language = com.facebook.internal.H_2.m(com.facebook.n_2.a()).lowercase(Locale.getDefault())
                            // When denseFeatures returns null, the branch ends with no prediction
                            // made and nothing recorded.
                            val model = Q3.FeatureExtractor.denseFeatures(language, eventData)
                            val textFeature = Q3.FeatureExtractor.textFeature(textToClassify, classifier.activityName, language)
                            if (model != null) {
                                // Only the first prediction is used. The result is always recorded
                                // through Q3.PredictionHistory.addPrediction, but
                                // Q3.FeatureExtractor.processPrediction is skipped when the label
                                // is "other".
                                val predictions: Array<String>? = N3.ModelManager.predict(2, arrayOf(model), arrayOf(textFeature))
                                // predictions[0] needs at least one entry. An empty array throws
                                // ArrayIndexOutOfBoundsException, which the inner catch swallows,
                                // so nothing is recorded.
                                if (predictions != null) {
                                    val label = predictions[0]
                                    Q3.PredictionHistory.addPrediction(localeString, label)
                                    if (label != "other") {
                                        Q3.FeatureExtractor.processPrediction(label, textToClassify, model)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // prediction failures are ignored
                        }
                    } catch (e: Throwable) {
                        // Only Errors and other throwables that are not Exceptions reach this
                        // handler, because the inner catch already swallows every Exception.
                        CrashShieldHandler.handleThrowable(Q3.ClickClassifier::class.java, e)
                    }
                }
            }
            7 -> {
                val context = arg1 as Context
                val targetUri = arg2 as Uri
                val completionHandler = arg3 as yb.ClickResultHandler

                val url = targetUri.toString()
                // Every branch of this task ends by calling completionHandler.execute exactly
                // once, or by handing completionHandler to an async path. An empty URL, or an
                // empty result from yb.ClickUrlCleanup.clean, reports false.
                if (!url.isNullOrEmpty()) {
                    val applicationContext = context.applicationContext
                    // In the path without lraw, the cleaned string, not the original, drives tag
                    // parsing and opening. The lraw path builds its intent URI from the original
                    // url.
                    val urlString = yb.ClickUrlCleanup.clean(url)
                    if (!urlString.isNullOrEmpty()) {
                        val tags = yb.ClickUrls.parse(urlString)?.getQueryParameter("bmcp").orEmpty()
                        // Tags come from the bmcp query parameter, split on underscores with blank
                        // pieces dropped. For example, bmcp=lraw_rcp__x gives {lraw, rcp, x}. A
                        // missing parameter or an unparsable URL turns into an empty string, which
                        // gives an empty set and so the path without lraw.
                        val trackingTags: Set<String> = tags.split("_").filter { tag -> !tag.isBlank() }.toSet()
                        if (!trackingTags.contains("lraw")) {
                            // Without the lraw tag, a web URL is resolved on a thread of its own,
                            // and any other is opened here, its outcome reported on the main thread.
                            if (yb.ClickUrls.isWebUrl(urlString)) {
                                // The redirect task receives completionHandler and reports through
                                // it, and run() returns without waiting for it.
                                Thread(
                                    lc.ClickRedirectTask(14, applicationContext, urlString, completionHandler)
                                ).start()
                            } else {
                                // open runs here on the calling thread, and only the report of its
                                // result moves to the UI thread.
                                threads.UiThread.run(B.ClickResultTask(12, completionHandler, yb.ClickUrls.open(applicationContext, urlString)))
                            }
                        } else {
                            val targetIntentUri: String
                            // With rcp, bmcp is removed and every other parameter is appended
                            // again in its original order, with repeated values kept. For example,
                            // ?a=1&bmcp=lraw_rcp&a=2 becomes ?a=1&a=2.
                            if (trackingTags.contains("rcp")) {
                                val parsedTargetUri = yb.ClickUrls.parse(url)
                                if (parsedTargetUri != null) {
                                    val excludedKeys: Set<String> = setOf("bmcp")
                                    val finalUriBuilder = parsedTargetUri.buildUpon().clearQuery()
                                    for (key in parsedTargetUri.queryParameterNames) {
                                        if (!excludedKeys.contains(key)) {
                                            for (value in parsedTargetUri.getQueryParameters(key)) {
                                                finalUriBuilder.appendQueryParameter(key, value)
                                            }
                                        }
                                    }
                                    targetIntentUri = finalUriBuilder.build().toString()
                                } else {
                                    // An unparsable url is kept as it is, and the parse that
                                    // follows decides whether anything is opened.
                                    targetIntentUri = url
                                }
                            } else {
                                targetIntentUri = url
                            }
                            val targetUriObj = yb.ClickUrls.parse(targetIntentUri)
                            // If this second parse fails, false is reported and no activity is
                            // started.
                            if (targetUriObj == null) {
                                completionHandler.execute(false)
                            } else {
                                try {
                                    val intent = Intent(Intent.ACTION_VIEW, targetUriObj)
                                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context
                                    // is not an Activity. The original context starts the activity
                                    // here, not the applicationContext taken earlier.
                                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    context.startActivity(intent)
                                    completionHandler.execute(true)
                                } catch (exception: Throwable) {
                                    // Any throwable from startActivity, such as
                                    // ActivityNotFoundException when nothing handles the URI, is
                                    // reported as false instead of being rethrown.
                                    completionHandler.execute(false)
                                }
                            }
                        }
                    } else {
                        completionHandler.execute(false)
                    }
                } else {
                    completionHandler.execute(false)
                }
            }
            // Tasks 8 to 28 and the else branch cast each value to a nullable type and call one
            // static helper. Null values therefore pass through unchecked, and any type mismatch
            // throws ClassCastException before the helper is called.
            8 -> {
                val eventBuilder = target as String?
                val eventManager = arg1 as C8_2?
                val state = arg2 as org.json.JSONObject?
                val type = arg3 as String?
                C8_2.a(eventBuilder, eventManager, state, type)
            }
            9 -> {
                val adInstance = target as l7_2?
                val context = arg1 as Context?
                val task = arg2 as String?
                val callback = arg3 as e7_2?
                l7_2.a(adInstance, context, task, callback)
            }
            10 -> {
                val adAdapter = target as com.inmobi.media.h_2?
                val adConfig = arg1 as AdConfig?
                val imageUrl = arg2 as sf?
                val adQuality = arg3 as F5_2?
                rf.b(adAdapter, adConfig, imageUrl, adQuality)
            }
            // Task 11 forwards the context, the listener, the string and the JSON config in field
            // order, and any of them may be null.
            11 -> {
                val context = target as Context?
                val initListener = arg1 as SdkInitializationListener?
                val consentConfig = arg2 as String?
                val config = arg3 as JSONObject?
                InMobiSdk.a(context, initListener, consentConfig, config)
            }
            12 -> {
                val adapter = target as IronSourceNativeAdAdapter?
                val config = arg1 as JSONObject?
                val listener = arg2 as NativeAdSmashListener?
                val parameters = arg3 as String?
                IronSourceNativeAdAdapter.a(adapter, config, listener, parameters)
            }
            13 -> {
                // Task 13 forwards the native ad, its adapter data, the view binder and the ad
                // info in field order.
                val nativeAd = target as LevelPlayNativeAd?
                val adData = arg1 as AdapterNativeAdData?
                val viewBinder = arg2 as AdapterNativeAdViewBinder?
                val adInfo = arg3 as AdInfo?
                LevelPlayNativeAd.b(nativeAd, adData, viewBinder, adInfo)
            }
            14 -> {
                val view = target as d2_2?
                val code = arg1 as String?
                val message = arg2 as c2_2?
                val data = arg3 as JSONObject?
                d2_2.a(view, code, message, data)
            }
            15 -> {
                val loaderInstance = target as e1_2?
                val networkRequest = arg1 as com.applovin.impl.adview.a?
                val activity = arg2 as Activity?
                val contentType = arg3 as String?
                e1_2.c(loaderInstance, networkRequest, activity, contentType)
            }
            16 -> {
                val appLovinSdkInitializationConfiguration = target as com.applovin.impl.j_2?
                val type = arg1 as com.applovin.impl.j_2.b_2?
                val instanceId = arg2 as String?
                val version = arg3 as String?
                com.applovin.impl.j_2.a(
                    appLovinSdkInitializationConfiguration,
                    type,
                    instanceId,
                    version
                )
            }
            17 -> {
                // Task 17 does not keep field order: the container in arg1 is passed last, after
                // the activity and the observer.
                val controller = target as m2_2?
                val container = arg1 as ViewGroup?
                val activity = arg2 as Activity?
                val observer = arg3 as AppLovinFullscreenAdViewObserver?
                m2_2.e(controller, activity, observer, container)
            }
            18 -> {
                val adManager = target as MaxFullscreenAdImpl?
                val activity = arg1 as Activity?
                val context = arg2 as Context?
                val window = arg3 as com.applovin.impl.i_2?
                MaxFullscreenAdImpl.p(adManager, activity, context, window)
            }
            19 -> {
                val pointer = target as MaxFullscreenAdImpl?
                val id = arg1 as String?
                val event = arg2 as String?
                val activity = arg3 as Activity?
                MaxFullscreenAdImpl.d(pointer, id, event, activity)
            }
            20 -> {
                // Task 20 reorders its values to cmpManager, status, listener, loadError. The
                // helper therefore gets arg2 first and target third.
                val listener = target as com.applovin.impl.privacy.cmp.a?
                val loadError = arg1 as FormError?
                val cmpManager = arg2 as com.applovin.impl.k0_2?
                val status = arg3 as com.applovin.impl.privacy.cmp.a.a_2?
                com.applovin.impl.privacy.cmp.a.d(cmpManager, status, listener, loadError)
            }
            21 -> {
                val instance = target as q1_2?
                val message = arg1 as String?
                val payload = arg2 as String?
                val throwable = arg3 as Throwable?
                q1_2.e(instance, message, payload, throwable)
            }
            22 -> {
                val internalListener = target as AppLovinAdViewEventListener?
                val ad = arg1 as AppLovinAd?
                val adView = arg2 as AppLovinAdView?
                val adError = arg3 as AppLovinAdViewDisplayErrorCode?
                q2_2.j(internalListener, ad, adView, adError)
            }
            23 -> {
                // Task 23 casts the two maps only to Map<*, *>, so their key and value types are
                // not checked here.
                val eventService = target as EventServiceImpl?
                val offerId = arg1 as String?
                val adEvent = arg2 as Map<*, *>?
                val customParameters = arg3 as Map<*, *>?
                EventServiceImpl.b(eventService, offerId, adEvent, customParameters)
            }
            24 -> {
                val eventService = target as com.applovin.impl.sdk.c_2?
                val file = arg1 as File?
                val responseInfo = arg2 as com.applovin.impl.sdk.c_2.c_3?
                val failureCallback = arg3 as com.applovin.impl.sdk.c_2.a?
                com.applovin.impl.sdk.c_2.b(eventService, file, responseInfo, failureCallback)
            }
            25 -> {
                // Task 25 passes target, cast to String, as the helper's first argument, followed
                // by sdk, imageView and uri.
                val error = target as String?
                val sdk = arg1 as com.applovin.impl.sdk.k?
                val imageView = arg2 as ImageView?
                val uri = arg3 as Uri?
                ImageViewUtils.e(error, sdk, imageView, uri)
            }
            26 -> {
                // Task 26 needs arg3 to be a boxed Long or null. A boxed Int fails the cast,
                // because Kotlin does not widen boxed numbers.
                val httpURLConnection = target as Ga_2?
                val httpUrlConnection = arg1 as M2_2?
                val errorListener = arg2 as k3_2?
                val timeout = arg3 as Long?
                Ga_2.b(httpURLConnection, httpUrlConnection, errorListener, timeout)
            }
            27 -> {
                // Task 27 casts both arg1 and arg3 to Context, so a caller must supply Context
                // values, or null, in both of those places.
                val receiverContext = target as re?
                val context = arg1 as Context?
                val unregister = arg2 as te?
                val globalParameters = arg3 as Context?
                ze.b(receiverContext, context, unregister, globalParameters)
            }
            28 -> {
                // Task 28 forwards the initializer, context, app id and error in field order, and
                // the error may be null.
                val vungleInitializer = target as VungleInitializer?
                val context = arg1 as Context?
                val appId = arg2 as String?
                val error = arg3 as zc.InitializationError?
                VungleInitializer.a(vungleInitializer, context, appId, error)
            }
            else -> {
                // Every unmatched taskId lands here. A wrong id then shows up as a
                // ClassCastException, unless target is a File or null; with all four values null,
                // every cast succeeds and the helper is called with nulls.
                val file = target as File?
                val listener = arg1 as `BaseAdLoader$assetDownloadListener$1`?
                val request = arg2 as DownloadRequest?
                val loader = arg3 as BaseAdLoader?
                `BaseAdLoader$assetDownloadListener$1`.a(
                    file,
                    listener,
                    request,
                    loader
                )
            }
        }
    }
}
