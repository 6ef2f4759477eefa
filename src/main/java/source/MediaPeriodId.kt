package source

/** Identifies a media period: its period and, for an ad, its ad group and index (-1 otherwise). */
data class MediaPeriodId(
    val periodUid: Any?,
    val adGroupIndex: Int = -1,
    val adIndexInAdGroup: Int = -1,
    val windowSequenceNumber: Long = -1,
)
