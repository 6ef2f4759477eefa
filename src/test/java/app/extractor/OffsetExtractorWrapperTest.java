package app.extractor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import appset.Utils;
import chunk.ChunkExtractorOutput;
import chunk.ChunkIndex;
import chunk.ChunkInput;
import chunk.ChunkTrackOutput;
import chunk.TrackForwarder;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Tasks;
import forwarding.ForwardingOutput;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import media.DefaultInput;
import media.ExtractorOutput;
import media.TrackOutput;
import media.TrackSink;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import report.Reporter;
import segment.SeekPoints;
import stream.StreamInput;

@RunWith(RobolectricTestRunner.class)
public class OffsetExtractorWrapperTest {
    private static final byte[] DATA = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9};

    @Test
    public void offsetViewShiftsPositionsAndKeepsTargetOffsets() throws Exception {
        // The same checks run against each input type, so every constructor overload has to give
        // the same shifted view.
        DefaultInput[] inners = {new DefaultInput(DATA), new StreamInput(DATA), new ChunkInput(DATA)};
        for (DefaultInput inner : inners) {
            // Skipping 4 first leaves the inner input at position 4, which the view reports as 0.
            // The length is 10 minus 4, so 6.
            inner.skipFully(4);
            OffsetExtractorWrapper view = inner instanceof StreamInput ? new OffsetExtractorWrapper((StreamInput) inner, 4)
                    : inner instanceof ChunkInput ? new OffsetExtractorWrapper((ChunkInput) inner, 4)
                    : new OffsetExtractorWrapper(inner, 4);
            assertEquals(0, view.getPosition());
            assertEquals(6, view.getLength());
            byte[] buf = new byte[4];
            // Peeking 2 bytes into offset 1 writes inner bytes 4 and 5 and moves only the peek
            // position, not the read position.
            assertTrue(view.peekFully(buf, 1, 2, false));
            assertArrayEquals(new byte[] {0, 4, 5, 0}, buf);
            assertEquals(2, view.getPeekPosition());
            view.resetPeekPosition();
            assertEquals(0, view.getPeekPosition());
            // After the peek reset the read starts again at view position 0, so bytes 4 and 5 land
            // at offsets 2 and 3.
            assertTrue(view.readFully(buf, 2, 2, false));
            assertArrayEquals(new byte[] {0, 4, 4, 5}, buf);
            view.skipFully(1);
            assertEquals(3, view.getPosition());
            // From view position 3 only 3 of the 6 bytes remain, so asking for 4 returns 3.
            assertEquals(3, view.read(buf, 0, 4));
            // At the end, readFully with allowEndOfInput set returns false.
            assertFalse(view.readFully(buf, 0, 1, true));
        }
    }

    @Test
    public void chunkIndexShiftsTimesByValue() {
        ChunkIndex index = new ChunkIndex(new long[] {10, 20, 30}, new long[] {0, 100, 250},
                new long[] {100, 150, 80}, new long[] {0, 1000, 2000});
        // Times are shifted by 500. Stored time 1000 is reported as 1000 - 500 = 500, and a query
        // time gets 500 added before the lookup.
        OffsetExtractorWrapper segments = new OffsetExtractorWrapper(500L, index, 5);
        // 600 + 500 = 1100, which lies between 1000 and 2000, so the lookup gives chunk 1.
        assertEquals(1, segments.findIndex(600, 0));
        // -900 + 500 = -400 lies before every chunk, and the lookup gives 0.
        assertEquals(0, segments.findIndex(-900, 0));
        assertEquals(500, segments.getTimeUs(1));
        // Seek points carry the chunk's offset and size unshifted: chunk 2 is at 250 with 80
        // bytes.
        SeekPoints points = segments.getSeekPoints(2);
        assertEquals(250, points.start);
        assertEquals(80, points.length);
        assertEquals(20, segments.getOffsetAt(1, 0));
        assertEquals(3, segments.getDataSize(0));
    }

    @Test
    public void chainedBitSetCarriesAcrossWords() {
        OffsetExtractorWrapper bits = new OffsetExtractorWrapper();
        bits.setBit(63);
        bits.setBit(0);
        // Inserting at 0 moves every bit up one, so bit 63 crosses into the second word as bit 64
        // and bit 0 becomes bit 1.
        bits.insertBit(0, false);
        assertTrue(bits.getBit(64));
        assertTrue(bits.getBit(1));
        assertFalse(bits.getBit(63));
        // Only bit 1 lies below 64. Bit 64 is counted once the limit is 65.
        assertEquals(1, bits.countSetBitsBefore(64));
        assertEquals(2, bits.countSetBitsBefore(65));
        assertEquals("1xx10", bits.toString());
        // removeBit returns the removed bit's value and moves higher bits down, so bit 64 returns
        // to 63.
        assertTrue(bits.removeBit(1));
        assertTrue(bits.getBit(63));
        assertFalse(bits.getBit(64));
        // clearAll also empties the second word, so a count up to 128 is 0.
        bits.clearAll();
        assertEquals(0, bits.countSetBitsBefore(128));
    }

    @Test
    public void outputsForwardWrappedSinks() {
        List<Object> seen = new ArrayList<>();
        ExtractorOutput extractorOutput = new ExtractorOutput() {
            public TrackOutput track(int id, int type) { return null; }
            public void endTracks() { seen.add("ended"); }
            public void setOutputSink(TrackSink sink) { seen.add(sink); }
        };
        OffsetExtractorWrapper forwarder = new OffsetExtractorWrapper(0L, extractorOutput, 1);
        TrackSink sink = new TrackSink() {};
        forwarder.setOutputSink(sink);
        forwarder.endTracks();
        // The delegate receives the sink inside a TrackSinkWrapper, not the sink itself. The
        // wrapper keeps the original in sink.
        assertSame(sink, ((TrackSinkWrapper) seen.get(0)).sink);
        assertEquals("ended", seen.get(1));

        ChunkExtractorOutput chunkOutput = new ChunkExtractorOutput() {
            public ChunkTrackOutput createTrack(int id, int type) { return null; }
            public void endTracks() { seen.add("chunk ended"); }
            public void forwardTrackOutput(TrackForwarder f) { seen.add(f); }
        };
        OffsetExtractorWrapper chunkForwarder = new OffsetExtractorWrapper(0L, chunkOutput, 2);
        TrackForwarder trackForwarder = new TrackForwarder() {};
        chunkForwarder.forwardTrackOutput(trackForwarder);
        chunkForwarder.endTracks();
        // The chunk forwarder also wraps what it passes on, here in a ForwardingOutput holding the
        // original forwarder.
        assertSame(trackForwarder, ((ForwardingOutput) seen.get(2)).forwarder);
        assertEquals("chunk ended", seen.get(3));
    }

    @Test
    public void appSetIdIsQueuedWithItsScope() {
        LinkedBlockingQueue<Object> queue = new LinkedBlockingQueue<>();
        // A successful lookup puts the id on the queue and records the info's scope, 2, in Utils.
        new OffsetExtractorWrapper(queue, System.currentTimeMillis(), 8).onSuccess(new AppSetIdInfo("set-id", 2));
        assertEquals("set-id", queue.poll());
        assertEquals(2, Utils.scope);
        assertTrue(Utils.resolvedState >= 0);
    }

    @Test
    public void completionReportDependsOnElapsedTime() {
        List<String> outcomes = new ArrayList<>();
        Reporter reporter = new Reporter("test") {
            @Override
            public void report(String outcome) { outcomes.add(outcome); }
        };
        // A start time a second in the past reports "succeeded" and one a second ahead reports
        // "failed". Outcomes are recorded in call order.
        new OffsetExtractorWrapper(reporter, System.currentTimeMillis() - 1000, 9).onComplete(Tasks.forResult(null));
        new OffsetExtractorWrapper(reporter, System.currentTimeMillis() + 1000, 9).onComplete(Tasks.forResult(null));
        assertEquals(List.of("succeeded", "failed"), outcomes);
    }
}
