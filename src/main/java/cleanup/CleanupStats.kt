package cleanup

/** Disk state seen by a cache cleanup; [freeSpace] in percent. */
class CleanupStats(@JvmField val freeSpace: Int)
