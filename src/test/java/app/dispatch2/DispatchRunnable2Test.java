package app.dispatch2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import app.analytics.MediaEventListener;
import app.mediasource.LoadData;
import app.mediasource.LoadInfo;
import mediasource.PeriodId;
import app.webview.ProxyRegistrar;
import app.webview.WebViewClientApi;
import app.webview.WebViewClientHandle;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import plugincommon.BinaryMessenger;
import plugincommon.JSONMessageCodec;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnable2Test {

    @Test
    public void loadEventReachesListenerWithArgumentsInOrder() {
        List<Object> seen = new ArrayList<>();
        MediaEventListener listener = (window, period, info, data, retry) -> {
            seen.add(window);
            seen.add(period);
            seen.add(info);
            seen.add(data);
            seen.add(retry);
        };
        app.analytics.AnalyticsCollector collector = new app.analytics.AnalyticsCollector(
                new PlayerImpl() {
                    @Override public List<Object> getCurrentTimeline() { return List.of(); }
                    @Override public int getCurrentPeriodIndex() { return 0; }
                    @Override public boolean isPlayingAd() { return false; }
                    @Override public int getCurrentAdGroupIndex() { return -1; }
                    @Override public int getCurrentAdIndexInAdGroup() { return -1; }
                }, new common.MediaPeriodQueueTracker());
        collector.getListeners().add(listener);
        MediaEventForwarder forwarder = new MediaEventForwarder(
                new MediaEventForwarder.Dispatcher(collector, new Handler(Looper.getMainLooper())));
        PeriodId period = new PeriodId("p");
        LoadInfo info = new LoadInfo();
        LoadData data = new LoadData();

        forwarder.onLoadStarted(3, period, info, data, 2);
        ShadowLooper.idleMainLooper();

        assertEquals(5, seen.size());
        assertEquals(3, seen.get(0));
        assertSame(period, seen.get(1));
        assertSame(info, seen.get(2));
        assertSame(data, seen.get(3));
        assertEquals(2, seen.get(4));
    }

    @Test
    public void webViewErrorIsSentOnItsChannel() throws Exception {
        List<String> channels = new ArrayList<>();
        List<ByteBuffer> messages = new ArrayList<>();
        BinaryMessenger messenger = (channel, message, reply) -> {
            channels.add(channel);
            messages.add(message);
        };
        WebViewClientHandle client = new WebViewClientHandle(
                new WebViewClientApi(new ProxyRegistrar(messenger, JSONMessageCodec.INSTANCE)));

        client.onReceivedError(new WebView(RuntimeEnvironment.getApplication()), -2, "no host", "https://a.test/x");
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedError"), channels);
        JSONArray sent = (JSONArray) JSONMessageCodec.INSTANCE.decodeMessage(messages.get(0));
        assertEquals(5, sent.length());
        assertEquals(-2L, sent.getLong(2));
        assertEquals("no host", sent.getString(3));
        assertEquals("https://a.test/x", sent.getString(4));
    }
}
