package app.callbacks;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import android.media.MediaCodec;
import android.util.Log;
import android.view.View;

import encoder.CodecEncoder;
import encoder.EncodeException;
import encoder.EncoderCallback;
import encoder.EncoderHandle;
import encoder.ObservableValue;
import encoder.SurfaceInput;

import java.util.*;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

import observation.ValueObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Robolectric supplies the View, focus handling and the log capture read through ShadowLog.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {

    /** Records the calls of an encoder callback. */
    static class RecordingCallback implements EncoderCallback {
        /**
         * Calls are kept in order; an error is stored as the exception itself so its message and
         * cause can be checked.
         */
        final List<Object> calls = new ArrayList<>();

        @Override
        public void onEncodeStart() {
            calls.add("start");
        }

        @Override
        public void onError(EncodeException error) {
            calls.add(error);
        }
    }

    @Test
    public void touchTakesFocusForAnUnfocusedViewWithoutConsumingIt() {
        View view = new View(RuntimeEnvironment.getApplication());
        // A view that is not focusable in touch mode cannot take focus, and hasFocus would stay
        // false.
        view.setFocusableInTouchMode(true);
        // Selector 4 takes focus even with a null event and returns false, so the touch still goes
        // on to the view.
        assertFalse(new TouchListener(4).onTouch(view, null));
        assertTrue(view.hasFocus());
    }

    @Test
    public void encoderErrorReachesTheCallback() {
        RecordingCallback callback = new RecordingCallback();
        Throwable cause = new IllegalStateException("codec");
        new TaskRunnable(callback, 0, "Encode failed", cause).run();
        EncodeException error = (EncodeException) callback.calls.get(0);
        assertEquals("Encode failed", error.getMessage());
        // The cause arrives as the same object that was passed in.
        assertSame(cause, error.getCause());
    }

    /**
     * State and forceStop are set directly before selector 5 runs; the callback may change the
     * state mid-stop, and the state it leaves decides what follows.
     */
    private static CodecEncoder stopAt(int state, Object input, boolean forceStop, ArrayList<?> buffers, int stateSetByCallback) {
        CodecEncoder encoder = new CodecEncoder("Enc", mock(MediaCodec.class), input);
        encoder.state = state;
        encoder.forceStop = forceStop;
        // The cast picks the constructor overload taking a Runnable.
        new TaskRunnable(5, encoder, buffers, (Runnable) () -> {
            if (stateSetByCallback != 0) encoder.state = stateSetByCallback;
        }).run();
        return encoder;
    }

    @Test
    public void stopStopsOrFlushesThenMovesOnByState() {
        // A codec fed by buffers is stopped, reset and, from a pending start, started again.
        CodecEncoder stopped = stopAt(5, new Object(), false, new ArrayList<>(List.of("buf")), 0);
        verify(stopped.codec).stop();
        verify(stopped.codec).reset();
        verify(stopped.codec).start();
        // From state 5 a buffer-fed codec is stopped, reset, started again and ends in state 2,
        // with a warning logged under the encoder's name.
        assertEquals(2, stopped.state);
        assertTrue(ShadowLog.getLogsForTag("Enc").stream().anyMatch(l -> l.type == Log.WARN));

        // A surface-fed codec is flushed instead and not reset; a paused pending start ends paused.
        CodecEncoder flushed = stopAt(6, new SurfaceInput(), false, new ArrayList<>(), 0);
        verify(flushed.codec).flush();
        verify(flushed.codec, never()).stop();
        verify(flushed.codec, never()).reset();
        assertTrue(flushed.flushed);
        // From state 6 a surface-fed codec ends in state 3 with its flushed flag set.
        assertEquals(3, flushed.state);

        // A forced stop stops a surface-fed codec too.
        verify(stopAt(1, new SurfaceInput(), true, new ArrayList<>(), 0).codec).stop();

        // The state left by the callback decides: 7 releases the codec.
        CodecEncoder released = stopAt(1, new Object(), false, new ArrayList<>(), 7);
        verify(released.codec).release();
        verify(released.codec, never()).reset();

        // In the error state the codec is neither stopped nor flushed, and it is reset to state 1.
        CodecEncoder failed = stopAt(8, new Object(), false, new ArrayList<>(List.of("buf")), 0);
        verify(failed.codec, never()).stop();
        verify(failed.codec, never()).flush();
        // State 8 skips stop and flush but still resets and returns to state 1.
        verify(failed.codec).reset();
        assertEquals(1, failed.state);
    }

    @Test
    public void observerIsRegisteredThenGetsTheValueOnItsExecutor() {
        ObservableValue observable = new ObservableValue("current");
        List<Object> seen = new ArrayList<>();
        List<Runnable> posted = new ArrayList<>();
        ValueObserver observer = seen::add;
        Executor executor = posted::add;
        new TaskRunnable(6, observable, observer, executor).run();
        // The observer is stored with its executor as the map value; the current value is
        // delivered only through that executor, not during run.
        assertSame(executor, observable.observers.get(observer));
        assertTrue(seen.isEmpty());
        posted.get(0).run();
        assertEquals(Collections.singletonList("current"), seen);
    }

    @Test
    public void startIsPostedUnlessFailedAndARejectedPostIsLogged() {
        RecordingCallback callback = new RecordingCallback();
        CodecEncoder encoder = new CodecEncoder("Enc", mock(MediaCodec.class), null);
        EncoderHandle handle = new EncoderHandle(encoder);
        // Runnable::run runs the post on the calling thread, so onEncodeStart is seen as soon as
        // run returns.
        new TaskRunnable(7, handle, (Executor) Runnable::run, callback).run();
        assertEquals(Collections.singletonList("start"), callback.calls);

        // In state 8 nothing is posted and the callback keeps its single call.
        encoder.state = 8;
        new TaskRunnable(7, handle, (Executor) Runnable::run, callback).run();
        assertEquals(1, callback.calls.size());

        encoder.state = 2;
        RejectedExecutionException rejected = new RejectedExecutionException();
        // A rejected post is caught and logged exactly once as an error carrying the exception;
        // the callback is not called.
        new TaskRunnable(7, handle, (Executor) r -> { throw rejected; }, callback).run();
        assertEquals(1, callback.calls.size());
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("Enc").get(0);
        assertEquals(Log.ERROR, item.type);
        assertEquals("Unable to post to the supplied executor.", item.msg);
        assertSame(rejected, item.throwable);
        assertFalse(ShadowLog.getLogsForTag("Enc").size() > 1);
    }
}
