package app.core2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.text.Selection;
import android.text.Spanned;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import datasource.DataSourceException;
import datasource.InvalidResponseCodeException;
import emoji.EmojiSpan;
import events.EventReporter;
import fallback.FallbackSelection;
import frames.FrameUpdater;
import input.EditorConnection;
import kotlinx.coroutines.Dispatchers;
import loader.FallbackOptions;
import loading.LoadErrorInfo;
import media.TaskEvent;
import media.TaskKey;
import parser.ParserException;
import scheduling.TaskRunner;
import spannable.SpannableBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class Core2Test {
    @Test
    public void deletesWholeEmojiAroundTheCaret() {
        EditorConnection connection = new EditorConnection(
                new BaseInputConnection(new View(RuntimeEnvironment.getApplication()), false));
        // The emoji is a surrogate pair at 2 and 3 under one span; the caret at 4 sits right after
        // it.
        SpannableBuilder text = new SpannableBuilder("ab\uD83D\uDE00cd");
        text.setSpan(new EmojiSpan(), 2, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Selection.setSelection(text, 4);
        // Deleting one character before the caret removes the whole span range, both halves of the
        // pair.
        assertTrue(SubtitleSupport.deleteSpansAroundSelection(connection, text, 1, 0, true));
        assertEquals("abcd", text.toString());

        Selection.setSelection(text, 1);
        // With the last argument false and the caret at 1 nothing is deleted and false is
        // returned.
        assertFalse(SubtitleSupport.deleteSpansAroundSelection(connection, text, 1, 0, false));
        SpannableBuilder broken = new SpannableBuilder("a\uDE00");
        Selection.setSelection(broken, 2);
        // A lone low surrogate is left untouched and false is returned.
        assertFalse(SubtitleSupport.deleteSpansAroundSelection(connection, broken, 1, 0, true));
        assertEquals("a\uDE00", broken.toString());
    }

    @Test
    public void picksTheFallbackAndTheRetryDelayForLoadErrors() {
        LoadErrorInfo notFound = new LoadErrorInfo(new InvalidResponseCodeException(404), 1);
        FallbackSelection location = SubtitleSupport.chooseRetryPolicy(new FallbackOptions(2, 0, 2, 0), notFound);
        assertEquals(1, location.type);
        // 300000 ms is five minutes.
        assertEquals(300000L, location.exclusionDurationMs);
        assertEquals(2, SubtitleSupport.chooseRetryPolicy(new FallbackOptions(1, 0, 3, 1), notFound).type);
        // These options, and below a 400 response, give no fallback at all.
        assertNull(SubtitleSupport.chooseRetryPolicy(new FallbackOptions(1, 0, 1, 0), notFound));
        assertNull(SubtitleSupport.chooseRetryPolicy(new FallbackOptions(2, 0, 2, 0),
                new LoadErrorInfo(new InvalidResponseCodeException(400), 1)));

        // Long.MIN_VALUE + 1, returned for errors that are not retried.
        long unset = -9223372036854775807L;
        assertEquals(unset, SubtitleSupport.computeRetryDelay(new LoadErrorInfo(new ParserException("bad"), 1)));
        assertEquals(unset, SubtitleSupport.computeRetryDelay(new LoadErrorInfo(new FileNotFoundException(), 1)));
        // The DataSourceException with reason 2008 is found through the cause chain, so a wrapped
        // one also stops retries.
        IOException nested = new IOException(new DataSourceException("range", null, 2008));
        assertEquals(unset, SubtitleSupport.computeRetryDelay(new LoadErrorInfo(nested, 1)));
        // Other errors wait (count - 1) * 1000 ms, capped at 5000: count 3 gives 2000, count 9
        // would give 8000 and is capped.
        assertEquals(2000L, SubtitleSupport.computeRetryDelay(new LoadErrorInfo(new IOException(), 3)));
        assertEquals(5000L, SubtitleSupport.computeRetryDelay(new LoadErrorInfo(new IOException(), 9)));
    }

    @Test
    public void pausesResumesAndDisposesScheduledTasks() throws Exception {
        EventReporter reporter = new EventReporter();
        KeyedTaskScheduler scheduler = new KeyedTaskScheduler(new TaskKey("k"), reporter);
        ScheduledTask task = new ScheduledTask(scheduler);
        task.deadline = System.currentTimeMillis() + 400;
        scheduler.tasks.add(task);
        TaskRunner.postDelayed(task, 400);

        // Saving takes the task off the looper, so idling a full second reports nothing.
        scheduler.saveRemaining();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(reporter.reported.isEmpty());
        Thread.sleep(150);
        scheduler.resumeAll();
        // A second pause measures from the deadline that resuming moved.
        scheduler.saveRemaining();
        // Resuming moved the deadline to now plus the saved remainder, so about 400 ms remain;
        // measured from the first deadline it would be near 250.
        assertTrue(task.remainingDelay > 300);
        scheduler.resumeAll();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, reporter.reported.size());
        assertSame(TaskEvent.OnScheduled, reporter.reported.get(0));
        // A task that ran reports OnScheduled once and leaves the list.
        assertTrue(scheduler.tasks.isEmpty());

        scheduler.tasks.add(new ScheduledTask(scheduler));
        // pauseAndClear drops the task, so resuming posts nothing and the report count stays 1.
        scheduler.pauseAndClear();
        scheduler.resumeAll();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, reporter.reported.size());
    }

    @Test
    public void debouncesPreDrawPosts() {
        int[] runs = {0, 0};
        FrameUpdater updater = new FrameUpdater(() -> runs[0]++);
        PreDrawDispatcher frames = new PreDrawDispatcher(updater, 1);
        DeferredTaskHolder holder = new DeferredTaskHolder(new PendingTask(() -> runs[1]++));
        PreDrawDispatcher deferred = new PreDrawDispatcher(holder, 0);
        for (int i = 0; i < 3; i++) {
            // Every call returns true so drawing goes on; the three calls fold into one post per
            // target.
            assertTrue(frames.onPreDraw());
            assertTrue(deferred.onPreDraw());
        }
        // Nothing runs before 100 ms; at 100 ms each target runs once and pending is cleared.
        ShadowLooper.idleMainLooper(99, TimeUnit.MILLISECONDS);
        assertEquals(0, runs[0] + runs[1]);
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(1, runs[0]);
        assertEquals(1, runs[1]);
        assertFalse(updater.pending);
    }

    @Test
    public void gradientOpacityAndCopy() {
        GradientState opaque = new GradientState(0, new int[] {0xFFFF0000, 0xFF00FF00});
        // Two opaque colors on shape 0 are opaque over both shape and bounds.
        assertTrue(opaque.mOpaqueOverShape && opaque.mOpaqueOverBounds);
        opaque.mShape = 1;
        opaque.computeOpacity();
        assertTrue(opaque.mOpaqueOverShape);
        // Shape 1 stays opaque over its shape but no longer over the bounds.
        assertFalse(opaque.mOpaqueOverBounds);
        // Alpha 0x80 makes the gradient not opaque.
        assertFalse(new GradientState(0, new int[] {0x80FF0000}).mOpaqueOverShape);

        opaque.mPositions = new float[] {0f, 1f};
        GradientState copy = new GradientState(opaque);
        // The copy owns its positions array; changing it leaves the source at 0.
        copy.mPositions[0] = 0.5f;
        assertEquals(0f, opaque.mPositions[0], 0f);
        assertEquals(1, copy.mShape);
        assertTrue(copy.newDrawable() instanceof GradientDrawable);
    }

    @Test
    public void handsOutTheCoroutineDispatchers() {
        ServiceLocator locator = ServiceLocator.instance;
        // The locator hands out the kotlinx Dispatchers instances themselves; the lazy one
        // resolves to Main.immediate.
        assertSame(Dispatchers.getDefault(), locator.getDispatcher());
        assertSame(Dispatchers.getIO(), locator.getIo());
        assertSame(Dispatchers.getMain(), locator.getMain());
        assertSame(Dispatchers.getMain().getImmediate(), locator.mainImmediateLazy.getValue());
    }
}
