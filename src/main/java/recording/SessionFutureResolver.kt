package recording

import g0.Completer
import g0.Resolver
import video.VideoEncoderSession

/** Kind 0 keeps the completer of the session's ready future, kind 1 that of its release future. */
class SessionFutureResolver(val session: VideoEncoderSession, val kind: Int) : Resolver {
    override fun attachCompleter(completer: Completer): Any {
        // Any kind other than 0, not only 1, stores the release completer.
        if (kind == 0) {
            session.readyCompleter = completer
        } else {
            session.releaseCompleter = completer
        }
        // The label follows the same test, so it always names the future whose completer was
        // stored.
        return "VideoEncoderSession.${if (kind == 0) "ready" else "release"}"
    }
}
