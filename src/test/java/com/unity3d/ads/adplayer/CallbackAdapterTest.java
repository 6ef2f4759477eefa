package com.unity3d.ads.adplayer;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.ContextWrapper;
import android.hardware.camera2.CaptureRequest;
import android.hardware.display.DisplayManager;
import android.util.Log;
import android.util.Range;
import android.util.Size;
import android.view.Display;

import camera.ServiceHolder;
import camerax.*;
import channel.ProxyApiRegistrar;
import metering.DisplayMeteringPointFactory;
import resolution.AspectRatioChoice;
import resolution.ResolutionSelection;
import video.PendingVideoRecording;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CallbackAdapterTest {
    private final List<Object> replies = new ArrayList<>();

    /**
     * Delivers args as the message list and collects every reply, so the reply count shows that
     * each handler answers exactly once.
     */
    private void send(Object api, int kind, Object... args) {
        new CallbackAdapter(api, kind).onMessage(Arrays.asList(args), replies::add);
    }

    @Test
    public void cameraHandlersDecodeRegisterAndReplyOnce() {
        Context app = RuntimeEnvironment.getApplication();
        // The registrar gets a context with a real display. Kind 14 fails without one, as the next
        // test shows.
        Display display = app.getSystemService(DisplayManager.class).getDisplay(Display.DEFAULT_DISPLAY);
        ProxyApiRegistrar registrar = new ProxyApiRegistrar(app.createDisplayContext(display));
        // Each handler registers its result under its first argument, the identifier.
        Map<Long, Object> registered = registrar.instanceManager.instances;
        CameraProxyApis camera = new CameraProxyApis(registrar);
        CaptureKeyProxyApis keys = new CaptureKeyProxyApis(registrar);
        CaptureOptionsProxyApis options = new CaptureOptionsProxyApis(registrar);

        send(camera, 9, 1L);
        // Kinds 9, 15 and 19 register a wrapper that keeps the api it was created with.
        assertSame(camera, ((StateObserver) registered.get(1L)).api);
        // Bounds keep their low 32 bits: 4294967297 becomes 1.
        send(camera, 10, 2L, 4294967297L, 30L);
        assertEquals(new Range<>(1, 30), registered.get(2L));
        send(keys, 11, 3L, 640L, 480L);
        assertEquals(new Size(640, 480), registered.get(3L));
        send(keys, 12, 4L);
        assertSame(CaptureRequest.CONTROL_AE_LOCK, registered.get(4L));
        // Kind 13 keeps each capture key mapped to its value.
        send(options, 13, 5L, Collections.singletonMap(CaptureRequest.CONTROL_AE_LOCK, true));
        assertEquals(true, ((Map<?, ?>) registered.get(5L)).get(CaptureRequest.CONTROL_AE_LOCK));
        ServiceHolder cameraInfo = new ServiceHolder() { };
        // The doubles are stored as floats. Exact comparison holds because 0.25 and 0.75 are exact
        // in float.
        send(camera, 14, 6L, cameraInfo, 0.25, 0.75);
        DisplayMeteringPointFactory factory = (DisplayMeteringPointFactory) registered.get(6L);
        assertTrue(factory.display.getDisplayId() == display.getDisplayId() && factory.cameraInfo == cameraInfo && factory.x == 0.25f && factory.y == 0.75f);
        send(keys, 15, 7L);
        assertSame(keys, ((AnalyzerProxy) registered.get(7L)).api);
        SizeFilter filter = new SizeFilter(new Size(1, 1));
        send(camera, 17, 8L, filter.size);
        assertEquals(filter.size, ((SizeFilter) registered.get(8L)).size);
        // With the last two arguments null, the aspect ratio falls back to
        // AspectRatioChoice.DEFAULT.
        send(options, 18, 9L, filter, null, null);
        ResolutionSelection selection = (ResolutionSelection) registered.get(9L);
        assertSame(AspectRatioChoice.DEFAULT, selection.aspectRatio);
        assertSame(filter, selection.filter);
        send(options, 19, 10L);
        assertSame(options, ((VideoRecordEventListener) registered.get(10L)).api);
        // Kind 16 replies with what start returned instead of null.
        PendingVideoRecording pending = new PendingVideoRecording();
        VideoRecordEventListener listener = new VideoRecordEventListener(options);
        // The recording gets the given listener attached.
        send(new RecordingProxyApi(), 16, pending, listener);
        assertSame(listener, pending.listener);

        // Each of the ten registering calls replies with a one-element list holding null.
        List<Object> nullReply = Collections.singletonList(null);
        // Ten registering sends plus the kind 16 send give 11 replies.
        assertEquals(11, replies.size());
        for (int i = 0; i < 10; i++) {
            assertEquals(nullReply, replies.get(i));
        }
        assertEquals(Collections.singletonList(pending), replies.get(10));
    }

    @Test
    public void missingDisplayBecomesAnErrorReply() {
        Context noDisplay = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public Display getDisplay() {
                return null;
            }
        };
        ProxyApiRegistrar registrar = new ProxyApiRegistrar(noDisplay);
        send(new CameraProxyApis(registrar), 14, 1L, new ServiceHolder() { }, 0.5, 0.5);
        List<?> reply = (List<?>) replies.get(0);
        // An error reply holds the exception's simple class name first, then its toString.
        assertEquals("IllegalStateException", reply.get(0));
        assertEquals("java.lang.IllegalStateException: A Display could not be retrieved.", reply.get(1));
        assertTrue(registrar.instanceManager.instances.isEmpty());
    }

    @Test
    public void errorRepliesOfReferenceRemovalAreLogged() {
        CallbackAdapter adapter = new CallbackAdapter(new ReferenceRemoval(42L), 0);
        // A one-element list holding null counts as success and logs nothing.
        adapter.onReply(Collections.singletonList(null));
        assertTrue(ShadowLog.getLogsForTag("PigeonProxyApiRegistrar").isEmpty());
        // A three-element error list and a value that is not a list are both logged at ERROR, with
        // the identifier 42.
        adapter.onReply(Arrays.asList("code", "message", null));
        adapter.onReply("not a list");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("PigeonProxyApiRegistrar");
        assertEquals(2, logs.size());
        for (ShadowLog.LogItem item : logs) {
            assertEquals(Log.ERROR, item.type);
            assertEquals("Failed to remove Dart strong reference with identifier: 42", item.msg);
        }
    }
}
