package audio

import android.media.AudioManager
import android.media.AudioRecordingConfiguration

/** Tells the stream's callback when the platform silences its recording or lets it through again. */
class RecordingCallback(val audioStream: AudioStream) : AudioManager.AudioRecordingCallback() {
    override fun onRecordingConfigChanged(configs: MutableList<AudioRecordingConfiguration>) {
        val session = audioStream.audioRecord.audioSessionId
        // Only this stream's own session counts; configurations of other recordings are ignored.
        val config = configs.firstOrNull { it.clientAudioSessionId == session } ?: return
        val callback = audioStream.callback ?: return
        // With no executor set, the callback is not told; otherwise it runs on that executor.
        audioStream.callbackExecutor?.execute { callback.onSilenceStateChanged(config.isClientSilenced) }
    }
}
