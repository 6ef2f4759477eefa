/*
 * Wraps a deferred call in a Runnable, where a type code picks one branch of run and up to three
 * untyped arguments are cast to what that branch expects. The caller must put each argument in the
 * slot its branch reads. Most branches hand the arguments straight to a static helper, and only a
 * few hold logic of their own. Branch 5 stops or flushes a CodecEncoder's codec, runs a callback,
 * then releases the encoder or resets and restarts it depending on its prior state. Branch 6
 * registers an observer and posts it the current value, and branch 7 posts an encoder callback
 * unless the encoder is in state 8.
 */
package app.callbacks

import quirks.QuirkRegistry

import encoder.CallbackRunnable
import encoder.CodecEncoder
import encoder.EncodeException
import encoder.EncoderCallback
import encoder.EncoderHandle
import encoder.ObservableValue
import encoder.SurfaceInput

import observation.ValueObserver

import resources.ResourceRequest

import loading.LoadListener
import loading.ResourceLoader

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView

import androidx.camera.video.internal.compat.quirk.StopCodecAfterSurfaceRemovalCrashMediaServerQuirk
import androidx.fragment.app.F0_2
import androidx.fragment.app.d_2
import androidx.fragment.app.p_2
import androidx.fragment.app.t0_2

import com.applovin.impl.a5_2
import com.applovin.impl.b5_2
import com.applovin.impl.c2_2
import com.applovin.impl.c4
import com.applovin.impl.d2_2
import com.applovin.impl.e1_2
import com.applovin.impl.h7_2
import com.applovin.impl.i8_2
import com.applovin.impl.i_2
import com.applovin.impl.l8
import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.n5_2
import com.applovin.impl.q2_2
import com.applovin.impl.q4_2
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.v1_2
import com.applovin.impl.z2_2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdReviewListener
import com.applovin.mediation.MaxError
import com.applovin.sdk.AppLovinPostbackListener
import com.inmobi.media.H0_2
import com.inmobi.media.n2_2
import com.inmobi.media.oe
import com.inmobi.media.s6_2
import com.inmobi.media.se
import com.inmobi.media.t2_2
import com.inmobi.media.yc_2

import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException

import logging.Logger

/**
 * Runnable that performs one of several deferred calls, chosen by [type],
 * with up to three stored arguments.
 */
class TaskRunnable(val type: Int, val param1: Any?, val param2: Any?, val param3: Any?) : Runnable {

    /**
     * When the last argument is statically a String?, Kotlin picks this overload over the primary
     * constructor, and it rotates the slots: (t, a, b, s) stores param1 = s, param2 = a, param3 =
     * b.
     */
    constructor(type: Int, param2: Any?, param3: Any?, param1: String?) : this(
        type,
        param1,
        param2,
        param3
    )

    // Always runs as type 4 (encoder error report); the given type is ignored.
    constructor(param1: EncoderCallback?, type: Int, param2: String?, param3: Throwable?) : this(
        4,
        param2,
        param1,
        param3
    )

    /**
     * Arguments are cast only here, so a value in the wrong slot fails with ClassCastException
     * when run executes, not when the runnable is built; generic casts such as Map and List check
     * only the outer type.
     */
    override fun run(){
        when(type) {
            0 -> {
                val params = param2 as Map<String, String>
                val callback = param3 as se
                oe.c(param1 as String, params, callback)
            }
            1 -> {
                val entry = param2 as yc_2
                val pageContext = param3 as Context
                s6_2.a(param1 as s6_2, entry, pageContext)
            }
            2 -> {
                val entry = param2 as H0_2
                val pageContext = param3 as Context
                s6_2.a(param1 as s6_2, entry, pageContext)
            }
            3 -> {
                val ad = param2 as t2_2
                val uiHandler = param3 as Handler
                t2_2.a(param1 as n2_2, ad, uiHandler)
            }
            4 -> {
                // The message comes from param1, the cause from param3 and the callback from
                // param2, which is the layout the EncoderCallback constructor produces.
                val error = EncodeException(param1 as String?, param3 as Throwable?)
                (param2 as EncoderCallback).onError(error)
            }
            5 -> {
                val encoder = param1 as CodecEncoder
                val bufferInfo = param2 as ArrayList<*>
                val callback = param3 as Runnable
                // In state 8 the codec step is skipped, but the callback and the state handling
                // below still run.
                if (encoder.state != 8) {
                    if (bufferInfo.isNotEmpty()) {
                        // A non-empty list is only logged; it is not drained or changed.
                        Logger.warn(encoder.tag, "encoded data and input buffers are returned")
                    }
                    // The codec is flushed, with flushed set to true, only when the input is a
                    // SurfaceInput, stop is not forced and the quirk is absent from the registry;
                    // in every other case it is stopped.
                    if (encoder.input !is SurfaceInput || encoder.forceStop || QuirkRegistry.quirks.get(StopCodecAfterSurfaceRemovalCrashMediaServerQuirk::class.java) != null) {
                        encoder.codec.stop()
                    } else {
                        encoder.codec.flush()
                        encoder.flushed = true
                    }
                }
                // The callback runs after the codec step and before the state is read.
                callback.run()
                // The state is captured before setState(1) so the code below can still tell
                // whether to restart and pause.
                val state = encoder.state
                // State 7 ends in releaseInternal, with no reset and no state change.
                if (state == 7) {
                    encoder.releaseInternal()
                } else {
                    // reset runs only while flushed is false, so a flush in the step above skips
                    // it.
                    if (!encoder.flushed) {
                        encoder.reset()
                    }
                    encoder.setState(1)
                    // Example: captured state 6 gives setState(1), start, then pause; state 5
                    // gives setState(1) and start; any other state except 7 stops at setState(1).
                    if (state == 5 || state == 6) {
                        encoder.start()
                        if (state == 6) {
                            encoder.pause()
                        }
                    }
                }
            }

            6 -> {
                val observable = param1 as ObservableValue
                val observer = param2 as ValueObserver
                val executor = param3 as Executor
                // The observer is registered with its executor before the first value is posted
                // below.
                observable.observers.put(observer, executor)
                // Delivers the value current at registration to the new observer on its own
                // executor, wrapped as a PairTaskRunnable of type 10.
                executor.execute(PairTaskRunnable(10, observer, observable.value))
            }

            7 -> {
                val executor = param2 as Executor
                val task = param3 as EncoderCallback
                val engine = (param1 as EncoderHandle).encoder
                // Nothing is posted while the encoder is in state 8.
                if (engine.state != 8) {
                    try {
                        executor.execute(CallbackRunnable(task, 1))
                    } catch (e: RejectedExecutionException) {
                        Logger.error(engine.tag,
                            "Unable to post to the supplied executor.",
                            e)
                    }
                }
            }


            8 -> {
                // Only the request's id and key reach the loader taken from param2.
                val resource = param1 as ResourceRequest
                val listener = param3 as LoadListener
                (param2 as ResourceLoader).load(resource.id, resource.key, listener)
            }

            9 -> {
                val container = param1 as ViewGroup
                val listener = param3 as d_2
                // The container's view transition is ended before the listener chain is notified.
                container.endViewTransition(param2 as View)
                listener.c.a.c(listener)
            }

            10 -> {
                val listener = param3 as p_2
                val inFragment = (param1 as F0_2).c
                val outFragment = (param2 as F0_2).c
                // touches the shared transition support so that it is initialized
                t0_2.a
                // When listener.o is set, the outgoing fragment's enterTransitionCallback is read;
                // otherwise the incoming fragment's is read.
                if (listener.o) {
                    outFragment.enterTransitionCallback
                } else {
                    inFragment.enterTransitionCallback
                }
            }

           11 -> {
               val adResponse = param3 as String
               // param2 is passed first and param1 second, so slots do not follow call order here;
               // branches 13, 17, 22 and 24 do the same.
               com.applovin.impl.adview.a.o(param2 as com.applovin.impl.adview.a, param1 as String, adResponse)
           }

           12 -> {
               val items = param3 as List<*>
               c4.g(param1 as c4, param2 as View, items)
           }

            13 -> {
                val callback = param3 as Runnable
                c4.a(param2 as c4, param1 as String, callback)
            }

            14 -> {
                val items = param3 as List<*>
                d2_2.b(param1 as d2_2, param2 as c2_2, items)
            }

            15 -> {
                val customTabs = param3 as androidx.browser.customtabs.u_2
                e1_2.b(param1 as e1_2, param2 as com.applovin.impl.sdk.ad.b_2, customTabs)
            }

            16 -> {
                val customTabs = param3 as androidx.browser.customtabs.u_2
                e1_2.a(param1 as e1_2, param2 as List<*>, customTabs)
            }

            17 -> {
                val ad = param3 as com.applovin.impl.sdk.ad.b_2
                h7_2.b(param2 as com.applovin.impl.sdk.k, param1 as String, ad)
            }

            18 -> {
                val listener = param3 as AppLovinPostbackListener
                i8_2.d(param1 as i8_2, param2 as com.applovin.impl.sdk.network.e_2, listener)
            }

            // param2 must hold the WebView and param1 the String, and the WebView goes first in
            // the call.
            19 -> {
                val future = param3 as q4_2
                l8.d(param2 as WebView, param1 as String, future)
            }

            20 -> {
                val ad = param3 as i_2
                MaxAdViewImpl.l(param1 as MaxAdViewImpl, param2 as com.applovin.impl.mediation.ads.a.a_2, ad)
            }

            21 -> {
                val ad = param3 as MaxAd
                // Unlike branch 22, this branch keeps slot order, with the b_2 instance in param1.
                MaxFullscreenAdImpl.b_2.a(param1 as MaxFullscreenAdImpl.b_2, param2 as z2_2, ad)
            }

            22 -> {
                val error = param3 as MaxError
                MaxFullscreenAdImpl.b_2.b(param2 as MaxFullscreenAdImpl.b_2, param1 as String, error)
            }

            23 -> {
                val state = param3 as a5_2.a
                n5_2.e(param1 as n5_2, param2 as b5_2, state)
            }

            24 -> {
                val ad = param3 as MaxAd
                q2_2.Q(param2 as MaxAdReviewListener, param1 as String, ad)
            }

            25 -> {
                val listener = param3 as q4_2.b_2
                q4_2.a(param1 as q4_2, param2 as Executor, listener)
            }

            26 -> {
                val listener = param3 as AppLovinPostbackListener
                com.applovin.impl.sdk.network.b_2.e(param1 as com.applovin.impl.sdk.network.b_2, param2 as com.applovin.impl.sdk.network.d_2, listener)
            }

            27 -> {
                // Slot order is kept: the k instance, then the bitmap, then the target ImageView.
                val imageView = param3 as ImageView
                ImageViewUtils.g(param1 as com.applovin.impl.sdk.k, param2 as Bitmap, imageView)
            }

            28 -> {
                val item = param2 as com.applovin.impl.b_2
                val future = param3 as q4_2
                v1_2.l(param1 as v1_2, item, future)
            }

            else -> {
                // Every type not matched above, including negatives and values over 28, lands here
                // and needs a y0_2, a u0_2 and an Activity in slots 1 to 3.
                val activity = param3 as Activity
                com.applovin.impl.y0_2.b(param1 as com.applovin.impl.y0_2, param2 as com.applovin.impl.u0_2, activity)
            }
        }
    }

}
