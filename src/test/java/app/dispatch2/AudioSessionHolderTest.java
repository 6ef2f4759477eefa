package app.dispatch2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.media.AudioManager;
import android.os.Looper;
import androidx.media3.common.util.Clock;
import app.billing.BillingBridge;
import app.cache.CacheEntry;
import app.cache.DiskCache;
import app.crashreport.ConfigHolder;
import app.errors.ReportError;
import app.extract.SeekTable;
import app.extract.StreamOutput;
import app.extract.TrackWriter;
import app.reporting.ReportRequest;
import app.subtitle.SubtitleTrackWriter;
import com.android.billingclient.api.BillingResult;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.AudioAttributes;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicMarkableReference;
import metadata.AttributeStore;
import okio.Buffer;
import okio.Okio;
import okio.Sink;
import org.json.JSONArray;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import plugincommon.BinaryMessenger;
import workers.Workers;

@RunWith(RobolectricTestRunner.class)
public class AudioSessionHolderTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void cacheEditorOpensWithRetryAndCommitsOrAbortsOnce() throws Exception {
        File dir = tmp.newFolder();
        // The dirty file's directory is missing, so the first open fails and is retried after mkdirs.
        CacheEntry entry = new CacheEntry(List.of(new File(dir, "a.0"), new File(dir, "a.1")),
                List.of(new File(dir, "tmp/a.0.tmp"), new File(dir, "tmp/a.1.tmp")));
        DiskCache cache = new DiskCache(false);
        cache.getEntries().add(entry);
        AudioSessionHolder editor = new AudioSessionHolder(cache, entry);
        entry.setCurrentEditor(editor);

        Sink sink = editor.openCacheFile(0);
        sink.write(new Buffer().write(new byte[] {1, 2}), 2);
        sink.close();
        assertSame(Okio.blackhole().getClass(), new AudioSessionHolder(cache, entry).openCacheFile(1).getClass());
        editor.commit();

        assertArrayEquals(new byte[] {1, 2}, Files.readAllBytes(new File(dir, "a.0").toPath()));
        assertTrue(entry.getReadable());
        assertThrows(IllegalStateException.class, editor::commit);
        assertThrows(IllegalStateException.class, () -> editor.openCacheFile(0));

        AudioSessionHolder second = new AudioSessionHolder(cache, entry);
        entry.setCurrentEditor(second);
        second.openCacheFile(0).close();
        second.abort();
        assertFalse(new File(dir, "tmp/a.0.tmp").exists());
        assertArrayEquals(new byte[] {1, 2}, Files.readAllBytes(new File(dir, "a.0").toPath()));
        assertThrows(IllegalStateException.class, second::abort);
    }

    static class QueueExecutor extends AbstractExecutorService {
        final List<Runnable> queued = new ArrayList<>();

        @Override public void execute(Runnable command) { queued.add(command); }
        @Override public void shutdown() { }
        @Override public List<Runnable> shutdownNow() { return queued; }
        @Override public boolean isShutdown() { return false; }
        @Override public boolean isTerminated() { return false; }
        @Override public boolean awaitTermination(long timeout, TimeUnit unit) { return true; }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void crashKeysAreLimitedAndWrittenByOnePendingTask() {
        QueueExecutor disk = new QueueExecutor();
        ConfigHolder config = new ConfigHolder(null, null, new Workers(disk), null, null, null, null);
        AudioSessionHolder custom = new AudioSessionHolder(config, false);
        AttributeStore store = ((AtomicMarkableReference<AttributeStore>) custom.getSink()).getReference();

        assertTrue(custom.putEntry("k0", "x".repeat(2000)));
        assertTrue(custom.putEntry("k1", "v"));
        assertEquals(1, disk.queued.size());
        assertEquals(1024, store.values.get("k0").length());
        for (int i = 2; i < 64; i++) {
            custom.putEntry("k" + i, "v");
        }
        assertFalse(custom.putEntry("k64", "v"));
        assertFalse(custom.putEntry("k1", "v"));

        disk.queued.get(0).run();
        assertFalse(((AtomicMarkableReference<AttributeStore>) custom.getSink()).isMarked());
        assertTrue(custom.putEntry("k1", "w"));
        assertEquals(2, disk.queued.size());

        AudioSessionHolder internal = new AudioSessionHolder(config, true);
        internal.putEntry("k", "y".repeat(9000));
        assertEquals(8192, ((AtomicMarkableReference<AttributeStore>) internal.getSink()).getReference().values.get("k").length());
    }

    @Test
    public void textTracksAreWrappedOnceAndFlaggedWhenOtherTracksEnd() {
        List<Integer> requested = new ArrayList<>();
        StreamOutput output = new StreamOutput() {
            @Override public TrackWriter track(int id, int type) { requested.add(id); return new TrackWriter() { }; }
            @Override public void endTracks() { }
            @Override public void seekMap(SeekTable table) { }
        };
        AudioSessionHolder textOnly = new AudioSessionHolder(output, new app.subtitle.SubtitleParserFactory() { });
        SubtitleTrackWriter text = (SubtitleTrackWriter) textOnly.track(1, 3);
        assertSame(text, textOnly.track(1, 3));
        textOnly.endTracks();
        assertFalse(text.getTracksEnded());

        AudioSessionHolder mixed = new AudioSessionHolder(output, new app.subtitle.SubtitleParserFactory() { });
        SubtitleTrackWriter text2 = (SubtitleTrackWriter) mixed.track(5, 3);
        assertFalse(mixed.track(6, 2) instanceof SubtitleTrackWriter);
        mixed.endTracks();
        assertTrue(text2.getTracksEnded());
        assertEquals(List.of(1, 5, 6), requested);
    }

    @Test
    public void billingSetupIsAnsweredOnceAndDisconnectIsSent() throws Exception {
        List<Object> answers = new ArrayList<>();
        List<String> channels = new ArrayList<>();
        List<Object> messages = new ArrayList<>();
        BinaryMessenger messenger = (channel, message, reply) -> {
            channels.add(channel);
            messages.add(app.billing.BillingCodec.INSTANCE.decodeMessage(message));
        };
        AudioSessionHolder listener = new AudioSessionHolder(
                new BillingBridge(new BillingBridge.CallbackApi(messenger)), answers::add, 5L);

        listener.onBillingSetupFinished(new BillingResult(0, "ok"));
        listener.onBillingSetupFinished(new BillingResult(3, "late"));
        listener.onBillingServiceDisconnected();

        assertEquals(List.of(Map.of("responseCode", 0, "debugMessage", "ok")), answers);
        assertEquals(List.of("dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseCallbackApi.onBillingServiceDisconnected"), channels);
        assertEquals(5L, ((JSONArray) messages.get(0)).getLong(0));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void errorUrlsAreExpandedAndEmptyOnesDropped() {
        AudioSessionHolder collector = new AudioSessionHolder(3);
        collector.collectErrorUrls(new ReportRequest(new ArrayList<>(List.of("https://e.test/?c={params_error_code}", "{other}"))), new ReportError(402));
        assertEquals(List.of("https://e.test/?c=402"), collector.getSink());
    }

    @Test
    public void trackWithoutChannelMaskIsNotSpatialized() {
        AudioManager audio = RuntimeEnvironment.getApplication().getSystemService(AudioManager.class);
        AudioSessionHolder spatializer = new AudioSessionHolder(audio.getSpatializer(), 5);
        assertFalse(spatializer.canSpatializeTrack(
                new Format.Builder().setSampleMimeType("audio/raw").setChannelCount(9).setSampleRate(48000).build(),
                new AudioAttributes.Builder().setUsage(1).setContentType(2).build()));
    }

    @Test
    public void orientationMatrixRotatesAboutY() {
        float[] rotation = new float[16];
        rotation[8] = 3;
        rotation[10] = 4;
        float[] out = new float[16];
        AudioSessionHolder.buildOrientationMatrixA(out, rotation);
        assertArrayEquals(new float[] {0.8f, 0, 0.6f, 0, 0, 1, 0, 0, -0.6f, 0, 0.8f, 0, 0, 0, 0, 1}, out, 1e-6f);
    }

    @Test
    public void pendingChangeIsRelayedOnce() {
        List<String> seen = new ArrayList<>();
        Looper main = Looper.getMainLooper();
        AudioSessionHolder session = new AudioSessionHolder(RuntimeEnvironment.getApplication(), main, main,
                () -> seen.add("changed"), Clock.DEFAULT);
        session.setClosed(true);
        session.flushPending();
        session.flushPending();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("changed"), seen);
    }
}
