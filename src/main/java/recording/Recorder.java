package recording;

import app.dispatch.SurfaceRequest;
import camera.Timebase;
import java.util.concurrent.Executor;
import video.VideoEncoderSession;

/** A video recorder: its surface request and timebase, and the encoder session serving them. */
public class Recorder {
    public SurfaceRequest surfaceRequest;
    public Timebase timebase;
    public VideoEncoderSession videoEncoderSession;
    public final Object encoderFactory;
    public final Executor executor;
    public final Executor sequentialExecutor;
    public final VideoSpec mediaSpec;
    public final Object encoderConfig;

    public Recorder(Object encoderFactory, Executor executor, Executor sequentialExecutor, VideoSpec mediaSpec, Object encoderConfig) {
        this.encoderFactory = encoderFactory;
        this.executor = executor;
        this.sequentialExecutor = sequentialExecutor;
        this.mediaSpec = mediaSpec;
        this.encoderConfig = encoderConfig;
        // The session is made together with the recorder. The field stays reassignable, so a later
        // session can replace it.
        this.videoEncoderSession = new VideoEncoderSession(encoderFactory, sequentialExecutor, executor);
    }

    /**
     * Returns mediaSpec as given; nothing is picked out of it or copied.
     */
    public static VideoSpec resolveVideoSpec(VideoSpec mediaSpec) {
        return mediaSpec;
    }

    /** Serves request with an encoder session on the recorder's executor. */
    public void setupSurface(SurfaceRequest request, Timebase timebase, boolean retry) {
        // Setup is posted to sequentialExecutor instead of running on the caller's thread; retry
        // is not passed on.
        sequentialExecutor.execute(new app.dispatch2.DispatchRunnable(16, new VideoOutputHandler(this), request, timebase));
    }
}
