package playback

import android.util.SparseBooleanArray

/** The commands a player offers, as a set of flags indexed by command number. */
class Commands(@JvmField val flags: FlagSet) {
    /**
     * Keys missing from a SparseBooleanArray read as false, so unlisted commands are unavailable.
     */
    class FlagSet(@JvmField val flags: SparseBooleanArray)
}
