package recording

import g0.h_2
import g0.i_2
import video.VideoEncoderSession

/** Kind 0 keeps the completer of the session's ready future, kind 1 that of its release future. */
class SessionFutureResolver(val session: VideoEncoderSession, val kind: Int) : i_2 {
    override fun attachCompleter(completer: h_2): Any {
        if (kind == 0) {
            session.readyCompleter = completer
        } else {
            session.releaseCompleter = completer
        }
        return "VideoEncoderSession.${if (kind == 0) "ready" else "release"}"
    }
}
