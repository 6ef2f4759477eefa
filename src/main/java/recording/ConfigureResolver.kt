package recording

import app.dispatch.SurfaceRequest
import camera.Timebase
import g0.Completer
import g0.Resolver
import video.VideoEncoderSession

/** Keeps the completer of the session's configure future with what configures it. */
class ConfigureResolver(
    val session: VideoEncoderSession,
    val surfaceRequest: SurfaceRequest,
    val timebase: Timebase,
    val encoderConfig: Any?,
    val videoSpec: VideoSpec,
) : Resolver {
    /**
     * The session keeps the completer; the returned string names the future it belongs to.
     */
    override fun attachCompleter(completer: Completer): Any {
        session.configureCompleter = completer
        return "ConfigureEncoderFuture"
    }
}
