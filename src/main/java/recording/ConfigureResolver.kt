package recording

import app.dispatch.SurfaceRequest
import camera.Timebase
import g0.h_2
import g0.i_2
import video.VideoEncoderSession

/** Keeps the completer of the session's configure future with what configures it. */
class ConfigureResolver(
    val session: VideoEncoderSession,
    val surfaceRequest: SurfaceRequest,
    val timebase: Timebase,
    val encoderConfig: Any?,
    val videoSpec: VideoSpec,
) : i_2 {
    override fun attachCompleter(completer: h_2): Any {
        session.configureCompleter = completer
        return "ConfigureEncoderFuture"
    }
}
