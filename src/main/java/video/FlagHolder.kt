package video

/** A flag that picks one of two runnables. */
class FlagHolder(@JvmField var flag: Boolean)
