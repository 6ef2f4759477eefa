package bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PointF;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import app.dispatch.CameraException;
import app.dispatch.MeteringRequest;
import app.webview.ProxyRegistrar;
import app.webview.WebViewClientApi;
import app.webview.WebViewClientHandle;
import camera.CameraControl;
import camera.CropRegionProvider;
import camera.FocusMeteringController;
import camera.ZoomState;
import capture.ZoomValue;
import com.google.android.gms.tasks.TaskCompletionSource;
import control.ZoomControl;
import futures.FutureCompleter;
import plugincommon.BinaryMessenger;
import plugincommon.MessageCodec;
import remoteconfig.RemoteConfigInstance;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;

@RunWith(RobolectricTestRunner.class)
public class TaskDispatcherTest {

    @Test
    public void remoteConfigDefaultsKeepStringsNumbersAndBooleansAndDropTheRest() throws Exception {
        // Runnable::run makes the instance's work finish before the worker thread returns.
        RemoteConfigInstance instance = new RemoteConfigInstance(Runnable::run);
        Map<String, Object> values = new HashMap<>();
        values.put("s", "text");
        values.put("l", 12L);
        values.put("i", 7);
        values.put("d", 1.5);
        values.put("n", null);
        values.put("b", true);
        // Strings, numbers and booleans are stored as their string forms, a null value stays null,
        // and the list is dropped.
        values.put("list", Collections.emptyList());
        TaskCompletionSource<Void> result = new TaskCompletionSource<>();
        // Tasks.await refuses the main thread.
        Thread worker = new Thread(new TaskDispatcher(1, values, instance, result));
        worker.start();
        worker.join();
        assertTrue(result.getTask().isSuccessful());
        Map<String, String> expected = new HashMap<>();
        expected.put("s", "text");
        expected.put("l", "12");
        expected.put("i", "7");
        expected.put("d", "1.5");
        expected.put("n", null);
        expected.put("b", "true");
        assertEquals(expected, instance.defaults);
    }

    @Test
    public void messagingAutoInitIsSetAndReported() {
        TaskCompletionSource<Object> result = new TaskCompletionSource<>();
        new TaskDispatcher(2, null, Collections.singletonMap("enabled", false), result).run();
        assertEquals(Collections.singletonMap("isAutoInitEnabled", false), result.getTask().getResult());
        TaskCompletionSource<Object> missing = new TaskCompletionSource<>();
        new TaskDispatcher(2, null, new HashMap<>(), missing).run();
        // A missing "enabled" entry fails the task with an exception instead of throwing from run.
        assertTrue(missing.getTask().getException() instanceof NullPointerException);
    }

    private static FocusMeteringController camera(ScheduledExecutorService scheduler) {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        // One region each for focus and exposure, so a single point fits.
        shadowOf(characteristics).set(CameraCharacteristics.CONTROL_MAX_REGIONS_AF, 1);
        shadowOf(characteristics).set(CameraCharacteristics.CONTROL_MAX_REGIONS_AE, 1);
        CameraControl control = new CameraControl(characteristics, new int[] {1});
        control.controlState.cropRegionProvider = new CropRegionProvider(new Rect(0, 0, 4000, 3000));
        FocusMeteringController controller = new FocusMeteringController(control, scheduler);
        controller.active = true;
        return controller;
    }

    /**
     * The zero timeout makes this helper valid only for a completer that has already finished; one
     * still pending ends the test with an AssertionError.
     */
    private static Throwable failure(FutureCompleter completer) {
        try {
            completer.get(0, TimeUnit.SECONDS);
            return null;
        } catch (ExecutionException e) {
            return e.getCause();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void focusAndMeteringReplacesTheEarlierRequestAndSchedulesItsTimeouts() {
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        FocusMeteringController controller = camera(scheduler);
        List<PointF> centre = Collections.singletonList(new PointF(0.5f, 0.5f));
        FutureCompleter first = new FutureCompleter();
        new TaskDispatcher(7, controller, first, new MeteringRequest(centre, centre, centre, 0)).run();
        FutureCompleter second = new FutureCompleter();
        long start = System.nanoTime();
        // This request sends empty exposure and white-balance lists and an auto-cancel time of
        // 3000 ms.
        new TaskDispatcher(7, controller, second, new MeteringRequest(centre, new ArrayList<>(), new ArrayList<>(), 3000)).run();

        // Starting a new request fails the one still running, with this exact message.
        assertEquals("Cancelled by another startFocusAndMetering()", failure(first).getMessage());
        assertSame(second, controller.focusCompleter);
        assertEquals(1, controller.afRectangles.length);
        assertEquals(0, controller.aeRectangles.length);
        assertTrue(controller.afEnabled && controller.afTriggered && !controller.afSkipped);
        // The counter goes up once per request, so two requests leave it at 2.
        assertEquals(2, controller.focusId);
        assertEquals(2, controller.cameraControl.sessionUpdateId);
        // Only the current request's action is kept.
        assertEquals(Collections.singletonList(controller.currentAction), controller.cameraControl.actions);
        long timeout = controller.timeoutFuture.getDelay(TimeUnit.MILLISECONDS);
        long reset = controller.resetFuture.getDelay(TimeUnit.MILLISECONDS);
        // The delays shrink by the time this test took since the request, however slow the machine.
        long elapsed = (System.nanoTime() - start) / 1_000_000 + 2;
        // The timeout is 5000 ms, and the reset delay equals the 3000 ms auto-cancel time. The
        // extra 2 ms covers the whole-millisecond truncation of both readings.
        assertTrue(timeout >= 5000 - elapsed && timeout <= 5000);
        assertTrue(reset >= 3000 - elapsed && reset <= 3000);
        scheduler.shutdownNow();
    }

    @Test
    public void focusAndMeteringFailsWhenInactiveOrWithoutUsablePoints() {
        FocusMeteringController controller = camera(Executors.newSingleThreadScheduledExecutor());
        FutureCompleter earlier = new FutureCompleter();
        controller.focusCompleter = earlier;
        List<PointF> outside = Collections.singletonList(new PointF(1.5f, 0.5f));
        FutureCompleter unusable = new FutureCompleter();
        new TaskDispatcher(7, controller, unusable, new MeteringRequest(outside, outside, outside, 0)).run();
        // An x of 1.5 is outside 0..1, so no usable point remains and the request fails with
        // IllegalArgumentException.
        assertTrue(failure(unusable) instanceof IllegalArgumentException);
        controller.active = false;
        FutureCompleter inactive = new FutureCompleter();
        List<PointF> centre = Collections.singletonList(new PointF(0.5f, 0.5f));
        new TaskDispatcher(7, controller, inactive, new MeteringRequest(centre, centre, centre, 0)).run();
        assertTrue(failure(inactive) instanceof CameraException);
        // Neither failure touched the request already running.
        assertSame(earlier, controller.focusCompleter);
        assertFalse(earlier.isDone());
    }

    @Test
    public void zoomNarrowsTheCropRegionOrResetsWhenInactive() {
        CameraControl control = new CameraControl(ShadowCameraCharacteristics.newCameraCharacteristics(), new int[0]);
        CropRegionProvider crop = new CropRegionProvider(new Rect(0, 0, 4000, 3000));
        ZoomControl zoom = new ZoomControl();
        zoom.zoomState = new ZoomState();
        zoom.cropRegionProvider = crop;
        zoom.cameraControl = control;
        zoom.enabled = true;
        FutureCompleter applied = new FutureCompleter();
        new TaskDispatcher(8, zoom, applied, new ZoomValue(2f)).run();
        // Zoom 2 halves each side of the 4000×3000 region and centres it: 2000×1500 starting at
        // (1000, 750).
        assertEquals(new Rect(1000, 750, 3000, 2250), crop.getCropRegion());
        assertSame(applied, crop.pendingZoom);
        assertEquals(1, control.sessionUpdateId);

        ((ZoomState) zoom.zoomState).setZoomRatio(2f);
        zoom.enabled = false;
        FutureCompleter refused = new FutureCompleter();
        new TaskDispatcher(8, zoom, refused, new ZoomValue(3f)).run();
        // When disabled, the ratio resets to 1 and the new request fails with CameraException.
        assertEquals(1f, zoom.zoomValue.zoomRatio, 0f);
        assertTrue(failure(refused) instanceof CameraException);
    }

    @Test
    public void resourceRequestIsSentWithClientViewAndRequest() {
        List<Object> sent = new ArrayList<>();
        MessageCodec<Object> codec = new MessageCodec<Object>() {
            @Override
            public ByteBuffer encodeMessage(Object message) {
                sent.add(message);
                return ByteBuffer.allocate(0);
            }

            @Override
            public Object decodeMessage(ByteBuffer message) {
                return null;
            }
        };
        List<String> channels = new ArrayList<>();
        BinaryMessenger messenger = (channel, message, reply) -> channels.add(channel);
        WebViewClientHandle client = new WebViewClientHandle(new WebViewClientApi(new ProxyRegistrar(messenger, codec)));
        WebView view = new WebView(RuntimeEnvironment.getApplication());
        // Every method of this proxy returns null, since the request only has to arrive unchanged,
        // compared by identity.
        WebResourceRequest request = (WebResourceRequest) java.lang.reflect.Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> null);
        new TaskDispatcher(13, client, view, request).run();
        assertEquals(Collections.singletonList("dev.flutter.pigeon.webview_flutter_android.WebViewClient.requestLoading"), channels);
        List<?> args = (List<?>) sent.get(0);
        // The message is the list [client, view, request] in that order, all passed by identity.
        assertEquals(3, args.size());
        assertSame(client, args.get(0));
        assertSame(view, args.get(1));
        assertSame(request, args.get(2));
    }
}
