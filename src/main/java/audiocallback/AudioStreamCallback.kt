package audiocallback

/** Told when an audio stream's recording is silenced or resumes. */
interface AudioStreamCallback {
    /**
     * Passes true when silenced and false when the recording resumes.
     */
    fun onSilenceStateChanged(silenced: Boolean)
}
