package audiocompat

import android.media.AudioManager
import android.media.AudioRecord
import java.util.concurrent.Executor

/** AudioRecord calls of API 29. */
object AudioRecordCompat {
    /**
     * Requires API 29, so callers must check the level before calling.
     */
    @JvmStatic
    fun registerRecordingCallback(record: AudioRecord, executor: Executor, callback: AudioManager.AudioRecordingCallback) {
        record.registerAudioRecordingCallback(executor, callback)
    }

    @JvmStatic
    fun unregisterRecordingCallback(record: AudioRecord, callback: AudioManager.AudioRecordingCallback) {
        // Pass the same callback object that was registered.
        record.unregisterAudioRecordingCallback(callback)
    }
}
