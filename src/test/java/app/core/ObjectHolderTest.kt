package app.core

import android.hardware.camera2.CameraCaptureSession
import android.view.KeyEvent
import input.KeyDispatcher
import java.util.concurrent.TimeUnit
import json.CharBufferWriter
import keyboard.PendingKeyEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import support.ComboCaptureCallback
import textdir.TextDirectionAlgorithm

@RunWith(RobolectricTestRunner::class)
class ObjectHolderTest {

    /**
     * Types are android.util.Log priorities: 6 is ERROR, 5 is WARN.
     */
    private fun helpshiftLines() = ShadowLog.getLogsForTag("Helpshift").map { "${it.type} ${it.msg}" }

    @Test
    fun loggerWritesOnlyErrorsUntilReadyThenAlsoTheFile() {
        val quiet = ObjectHolder(false, 0)
        // While the first argument is false only level 3 is written: it maps to priority 6, and
        // the throwable's message is appended, "failed: " plus "disk".
        quiet.log("Init", 1, "debug", null)
        quiet.log("Init", 3, "failed: ", RuntimeException("disk"))
        assertEquals(listOf("6 Init : failed: disk"), helpshiftLines())

        val logger = ObjectHolder(true, 0)
        val collector = DebugInfo(RuntimeEnvironment.getApplication(), "start", Thread.currentThread().id)
        logger.delegate = collector
        // Level 2 maps to priority 5 and to the letter W in the file.
        logger.log("Net", 2, "slow", null)
        // Shutting the collector's executor down and waiting ensures the queued file write has
        // finished before the file is read.
        collector.executor.shutdown()
        assertTrue(collector.executor.awaitTermination(5, TimeUnit.SECONDS))
        assertEquals("5 Net : slow", helpshiftLines().last())
        // The file line holds the thread name, main here, then the level letter, tag and message.
        assertTrue(collector.logFile.readText().endsWith(" main W Net : slow\n"))
    }

    @Test
    fun latchSignalsOnceAndWaitsKeepTheInterrupt() {
        val latch = ObjectHolder(false, 0)
        val waiter = Thread { latch.awaitReady() }
        waiter.start()
        // Only the first trySignal succeeds, and that one releases the waiter.
        assertTrue(latch.trySignal())
        assertFalse(latch.trySignal())
        waiter.join(5000)
        assertFalse(waiter.isAlive)

        val gate = ObjectHolder(false, 0)
        var interrupted = false
        // The interrupt does not end the wait; the flag is set again once it returns, so the
        // thread still sees itself interrupted.
        val patient = Thread { gate.awaitReadyUninterruptibly(); interrupted = Thread.currentThread().isInterrupted }
        patient.start()
        patient.interrupt()
        // The sleep lets the interrupt land while the thread is waiting.
        Thread.sleep(50)
        assertTrue(patient.isAlive)
        gate.trySignal()
        patient.join(5000)
        assertTrue(interrupted)
    }

    @Test
    fun rightToLeftFromTheFirstStrongCharacter() {
        val algorithm = object : TextDirectionAlgorithm {}
        val ltrDefault = ObjectHolder(algorithm, false)
        // The second argument is how many characters from the start are read; digits and spaces
        // are skipped and the first strong character decides, here a right-to-left letter.
        assertTrue(ltrDefault.isRtlText("12 \u05e9\u05dc\u05d5\u05dd abc", 9))
        assertFalse(ltrDefault.isRtlText("12 abc \u05e9", 8))
        // With 3 only "12 " is read, no strong character is found and the constructor's default
        // applies: false here, true below.
        assertFalse(ltrDefault.isRtlText("12 \u05e9", 3))
        assertTrue(ObjectHolder(algorithm, true).isRtlText("12 \u05e9", 3))
        try {
            // A count past the end of the text is rejected.
            ltrDefault.isRtlText("ab", 3)
            fail()
        } catch (expected: IllegalArgumentException) {
        }
    }

    @Test
    fun unhandledKeyEventGoesOnOnceEveryHandlerAnswered() {
        val dispatcher = KeyDispatcher(null)
        val event = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)
        // The count 2 means two handlers must answer before the event goes on; each holder may
        // answer only once.
        val pending = PendingKeyEvent(dispatcher, event, 2)
        val first = ObjectHolder(pending)
        first.onKeyEventHandled(false)
        try {
            first.onKeyEventHandled(false)
            fail()
        } catch (expected: IllegalStateException) {
        }
        assertTrue(dispatcher.redispatchedEvents.isEmpty())
        ObjectHolder(pending).onKeyEventHandled(false)
        assertEquals(listOf(event), dispatcher.redispatchedEvents)

        // One true answer keeps the event from being dispatched again.
        val handled = PendingKeyEvent(dispatcher, event, 2)
        ObjectHolder(handled).onKeyEventHandled(true)
        ObjectHolder(handled).onKeyEventHandled(false)
        assertEquals(1, dispatcher.redispatchedEvents.size)
    }

    @Test
    fun captureMonitorWrapsCancelsAndCombines() {
        val base = object : CameraCaptureSession.CaptureCallback() {}
        // With false the callback is returned as it was, not wrapped.
        assertSame(base, ObjectHolder(false, 11).wrapCaptureCallback(base))

        val monitor = ObjectHolder(true, 11)
        val pending = monitor.delegate as List<*>
        // With nothing pending the combined future is already done.
        assertTrue(monitor.combineAll().isDone)
        val wrapped = monitor.wrapCaptureCallback(base)
        assertTrue(wrapped is ComboCaptureCallback)
        val all = monitor.combineAll()
        assertEquals(1, pending.size)
        assertFalse(all.isDone)
        // Cancelling the combined future leaves the request itself pending.
        all.cancel(true)
        assertEquals(1, pending.size)
        // The monitor never reads the session; none is made here.
        wrapped.onCaptureSequenceAborted(java.util.Optional.empty<CameraCaptureSession>().orElse(null), 7)
        assertTrue(pending.isEmpty())

        monitor.wrapCaptureCallback(base)
        monitor.wrapCaptureCallback(base)
        val both = monitor.combineAll()
        // cancelAll clears the pending requests and completes the combined future with null.
        monitor.cancelAll()
        assertTrue(pending.isEmpty())
        assertTrue(both.isDone)
        assertEquals(null, both.get())
    }

    @Test
    fun jsonWriterEscapesOnlyWhatItMust() {
        val out = CharBufferWriter(4)
        val writer = ObjectHolder(out)
        writer.writeEscapedString("plain")
        writer.writeChar(',')
        writer.writeEscapedString("a\"b\\c\nd\u0001\u00e9")
        writer.writeChar(',')
        writer.writeLong(-12L)
        assertEquals("\"plain\",\"a\\\"b\\\\c\\nd\\u0001\u00e9\",-12", out.toString())
    }

    @Test
    fun itemJoinerSeparatesAllButTheFirst() {
        val list = StringBuilder()
        // With true the first item gets no separator; with false ", " comes before it too, for a
        // builder that already holds an item.
        val joiner = ObjectHolder(list, true)
        for (n in 1..3) joiner.appendItem(null, n)
        assertEquals("1, 2, 3", list.toString())
        val more = StringBuilder("1")
        ObjectHolder(more, false).appendItem(null, 2)
        assertEquals("1, 2", more.toString())
    }
}
