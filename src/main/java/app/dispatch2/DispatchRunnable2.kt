/*
 * Packs the arguments of one deferred call into generic fields and runs it later. Each constructor
 * sets kind and fills first through fourth plus index, and run casts them back according to kind.
 * Kind 0 delivers a load event to a MediaEventListener. Kinds 1 and 2 forward the fields to a
 * static a method. Any other kind reports a WebView error over a message channel.
 */
package app.dispatch2

import android.hardware.Sensor
import android.hardware.SensorEventListener
import android.util.Pair
import android.view.ViewGroup
import android.webkit.WebView
import app.analytics.MediaEventListener
import channels.BasicMessageChannel
import app.mediasource.LoadData
import app.mediasource.LoadInfo
import mediasource.PeriodId
import app.replies.ReplyChannel
import app.webview.WebViewClientHandle
import com.inmobi.media.A8_2
import com.inmobi.media.r8
import plugincommon.BinaryMessenger

class DispatchRunnable2 : Runnable {
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val index: Int

    override fun run() {
        when (kind) {
            0 -> {
                // The listener is read from the forwarder's dispatcher when the task runs, not
                // when it is built. The pair supplies the nullable Int and the PeriodId passed as
                // the first two arguments.
                val listener = (first as MediaEventForwarder).dispatcher.listener as MediaEventListener
                val event = second as Pair<*, *>
                listener.onLoadEvent(event.first as Int?, event.second as PeriodId, third as LoadInfo, fourth as LoadData, index)
            }
            // Kinds 1 and 2 pass the stored values back in the order their constructors received
            // them.
            1 -> {
                val f = third as ViewGroup
                val g = fourth as r8
                A8_2.a(first as A8_2, index, second as ViewGroup, f, g)
            }
            2 -> {
                val e = second as SensorEventListener
                val f = third as Sensor
                com.applovin.impl.f0_2.a(first as com.applovin.impl.f0_2, e, f, index, fourth as com.applovin.impl.sdk.o_2)
            }
            else -> {
                // The argument list holds, in order: handle, view, index widened to Long,
                // description and failingUrl.
                val objArr = arrayOfNulls<Any>(5)
                val code = index.toLong()

                val replyChannel = ReplyChannel(7)


                val handle = first as WebViewClientHandle
                val api = handle.api

                objArr[0] = handle
                val view = second as WebView
                objArr[1] = view
                val description = third as String
                val failingUrl = fourth as String

                val registrar = api.registrar
                val codec = registrar.codec()
                // A new channel is created per error, using the registrar's messenger and codec.
                // Replies go to a ReplyChannel(7) through the reply adapter.
                val channel = BasicMessageChannel(
                    registrar.messenger as BinaryMessenger,
                    "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedError",
                    codec,
                    null
                )
                objArr[2] = code
                objArr[3] = description
                objArr[4] = failingUrl
                channel.send(listOf(*objArr), com.unity3d.ads.core.data.datasource.a(11, replyChannel))
            }
        }
    }

    constructor(forwarder: MediaEventForwarder, event: Pair<*, *>, loadInfo: LoadInfo, loadData: LoadData, index: Int) {
        kind = 0
        first = forwarder
        second = event
        third = loadInfo
        fourth = loadData
        this.index = index
    }


    constructor(ad: A8_2, index: Int, container: ViewGroup, parent: ViewGroup, g: r8) {
        kind = 1
        first = ad
        this.index = index
        second = container
        third = parent
        fourth = g
    }

    constructor(owner: com.applovin.impl.f0_2, listener: SensorEventListener, sensor: Sensor, index: Int, sdk: com.applovin.impl.sdk.o_2) {
        kind = 2
        first = owner
        second = listener
        third = sensor
        this.index = index
        fourth = sdk
    }

    /**
     * Index is stored as the error code, which run sends as a Long.
     */
    constructor(handle: WebViewClientHandle, view: WebView, index: Int, description: String, failingUrl: String) {
        kind = 3
        first = handle
        second = view
        this.index = index
        third = description
        fourth = failingUrl
    }
}
