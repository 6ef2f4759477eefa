package ads.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import adview.AdView;
import adview.AdViewListener;
import androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk;
import api30.ViewControllerApi30;
import app.dispatch.DispatchChannel;
import cache.SizedCache;
import camera.ConfigBuilder;
import camera.MutableOptions;
import codec.Encoder;
import codec.InputBuffer;
import completion.Completer;
import config.BuilderExtension;
import consumers.ListenerRegistration;
import encoder.EncoderSession;
import io.bidmachine.V0_2;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;
import kotlin.jvm.internal.ClassReference;
import media.StatusMessage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import quirks.QuirkRegistry;
import sdk.SdkError;
import webad.WebAdView;
import webclick.BrowserParams;

@RunWith(RobolectricTestRunner.class)
public class AdCallbackBridgeTest {

    /**
     * Each kind picks its target: 2 a MutableOptions, 15 none, 16 a counter at 0, 21 a cache of
     * max size 27, 4 a HashMap; the View and AdView constructors set kinds 3 and 19.
     */
    @Test
    public void eachConstructorChoosesItsTarget() {
        assertTrue(new AdCallbackBridge(2).target instanceof MutableOptions);
        assertNull(new AdCallbackBridge(15).target);
        assertEquals(0, ((AtomicInteger) new AdCallbackBridge(16).target).get());
        assertEquals(27, ((SizedCache) new AdCallbackBridge(21).target).maxSize);
        assertTrue(new AdCallbackBridge(4).target instanceof HashMap);
        View view = new View(RuntimeEnvironment.getApplication());
        AdCallbackBridge viewBridge = new AdCallbackBridge(view);
        assertSame(view, ((ViewControllerApi30) viewBridge.target).view);
        assertEquals(3, viewBridge.kind);
        AdView adView = new AdView("t");
        AdCallbackBridge adViewBridge = new AdCallbackBridge(adView);
        assertEquals(19, adViewBridge.kind);
        ConfigBuilder builder = new ConfigBuilder();
        // extend registers the bridge with the builder, and a value put in its options shows up in
        // the handle made afterward.
        AdCallbackBridge extended = AdCallbackBridge.extend(builder);
        assertSame(extended, ((BuilderExtension) builder.extenders.get(0)).owner);
        ((MutableOptions) extended.target).values.put("k", "v");
        assertEquals("v", extended.createHandle().options.values.get("k"));
    }

    /**
     * The body is 19 bytes followed by zero padding, so padding 5 gives 24 bytes.
     */
    private static byte[] jpeg(int padding) {
        byte[] body = {
                (byte) 0xFF, (byte) 0xD8,
                (byte) 0xFF, (byte) 0xE1, 0x00, 0x04, 0x11, 0x22,
                (byte) 0xFF, (byte) 0xDA, 0x00, 0x04, 0x33, 0x44, 0x55, (byte) 0xFF, 0x00,
                (byte) 0xFF, (byte) 0xD9};
        byte[] out = new byte[body.length + padding];
        System.arraycopy(body, 0, out, 0, body.length);
        return out;
    }

    @Test
    public void validJpegLengthEndsAtEndOfImageOnAffectedDevices() {
        byte[] data = jpeg(5);
        AdCallbackBridge quirk = new AdCallbackBridge(new LargeJpegImageQuirk(), 15);
        ShadowBuild.setBrand("samsung");
        ShadowBuild.setModel("sm-a520f");
        // Only the body counts as valid: 24 bytes in, 19 out.
        assertEquals(19, quirk.getValidDataLength(data));
        // The device's registry holds the quirk on a listed model only.
        assertTrue(QuirkRegistry.load().get(0) instanceof LargeJpegImageQuirk);
        // No end-of-image marker: the whole array.
        byte[] cut = new byte[17];
        System.arraycopy(data, 0, cut, 0, 17);
        assertEquals(17, quirk.getValidDataLength(cut));
        // Without the quirk, or on another device, nothing is cut.
        assertEquals(data.length, new AdCallbackBridge(null, 15).getValidDataLength(data));
        // A model that isn't listed turns the cut off even with the quirk given.
        ShadowBuild.setModel("SM-G991B");
        assertEquals(data.length, quirk.getValidDataLength(data));
        assertTrue(QuirkRegistry.load().isEmpty());
    }

    /** Mimics the window extension component's listener methods. */
    public static final class FakeWindowComponent {
        public final List<Object> listeners = new ArrayList<>();

        public void addWindowLayoutInfoListener(Activity activity, Consumer<?> consumer) {
            listeners.add(consumer);
        }

        public void removeWindowLayoutInfoListener(Consumer<?> consumer) {
            listeners.remove(consumer);
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void layoutListenerIsRegisteredThroughAConsumerProxy() throws Exception {
        FakeWindowComponent component = new FakeWindowComponent();
        List<Object> received = new ArrayList<>();
        // Kind 0 with a class loader builds the listener through a consumer proxy.
        AdCallbackBridge bridge = new AdCallbackBridge(getClass().getClassLoader(), 0);
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        ListenerRegistration registration = bridge.registerWindowLayoutListener(
                component, new ClassReference(String.class), activity, received::add);
        // The component holds the proxy, not the lambda; it forwards only values of the given
        // class, so 42 is dropped.
        Consumer<Object> consumer = (Consumer<Object>) component.listeners.get(0);
        consumer.accept("layout");
        consumer.accept(42);
        assertEquals(List.of("layout"), received);
        // dispose removes that same proxy from the component.
        registration.dispose();
        assertTrue(component.listeners.isEmpty());
    }

    @Test
    public void encoderAndCompletionCallbacksReachTheirTargets() throws Exception {
        Completer completer = new Completer();
        // Kind 11 completes the completer with the success value, or exceptionally on failure.
        new AdCallbackBridge(completer, 11).onSuccess("done");
        assertEquals("done", completer.get());
        Completer failing = new Completer();
        new AdCallbackBridge(failing, 11).onFailure(new IllegalStateException());
        assertTrue(failing.isCompletedExceptionally());
        DispatchChannel channel = new DispatchChannel();
        // On failure, kind 5 closes the channel and kind 24 releases the session.
        new AdCallbackBridge(channel, 5).onFailure(new Exception());
        assertTrue(channel.closed);
        EncoderSession session = new EncoderSession();
        new AdCallbackBridge(session, 24).onFailure(new Exception());
        assertTrue(session.released);

        Encoder encoder = new Encoder(Runnable::run);
        InputBuffer buffer = new InputBuffer();
        // Kind 0 on an encoder marks the acquired buffer as end of stream and terminated.
        new AdCallbackBridge(encoder, 0).onSuccess(buffer);
        assertTrue(buffer.endOfStream);
        assertTrue(buffer.terminated.get());
        assertTrue(buffer.presentationTimeUs >= 0);
        Exception error = new Exception();
        new AdCallbackBridge(encoder, 0).onFailure(error);
        // A failure to get a buffer records this message and the very exception passed.
        assertEquals("Unable to acquire InputBuffer.", encoder.errorMessage);
        assertSame(error, encoder.error);
    }

    @Test
    public void adViewLoadResultIsDeliveredOnce() {
        AdView adView = new AdView("t");
        List<Object> seen = new ArrayList<>();
        adView.listener = new AdViewListener() {
            public void onAdLoaded(AdView view) { seen.add("loaded"); }
            public void onAdFailedToLoad(AdView view, Object error) { seen.add(error); }
        };
        AdCallbackBridge bridge = new AdCallbackBridge(adView);
        adcontrol.AdController controller = new adcontrol.AdController();
        // After a load, a later failure is ignored, so the listener hears only once.
        bridge.notifyLoaded(controller);
        bridge.notifyLoadFailed(controller, new StatusMessage("late"));
        assertEquals(List.of("loaded"), seen);

        AdView failedView = new AdView("t");
        failedView.listener = adView.listener;
        StatusMessage message = new StatusMessage("no fill");
        // Without an earlier load, the failure passes the same message object through.
        new AdCallbackBridge(failedView).notifyLoadFailed(controller, message);
        assertSame(message, seen.get(1));
    }

    @Test
    public void webAdEventsReachTheLoadListener() {
        V0_2 listener = new V0_2();
        AdCallbackBridge bridge = new AdCallbackBridge(listener, 0);
        WebAdView view = new WebAdView(RuntimeEnvironment.getApplication());
        bridge.onShown();
        // The URL without a scheme is opened as https.
        bridge.onClickUrl(view, "example.com/x", new BrowserParams(false));
        // Network code 7 carries over into the AdError2.
        bridge.onLoadFailed(new SdkError(7, "bad"));
        bridge.onExpired(new SdkError(1, "old"));
        bridge.onShowFailed(new SdkError(8, "hidden"));
        // onBidResult delivers the view as the loaded ad.
        bridge.onBidResult(view);
        assertEquals(1, listener.shown);
        assertEquals(1, listener.clicked);
        assertEquals(7, ((errors.AdError2) listener.loadError).networkCode);
        assertTrue(listener.expired);
        assertEquals("hidden", listener.showError.message);
        assertSame(view, listener.loadedView);
        assertEquals("https://example.com/x",
                org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }
}
