package holder

/**
 * Keeps its own locator beside the holder's; nothing makes the two match.
 */
class MediaHolderState(@JvmField val holder: MediaHolder, @JvmField val locator: String)
