package app.legacymedia

import android.os.SystemClock

/** Time source of the older player. */
interface LegacyClock {
    fun elapsedRealtime(): Long

    companion object {
        @JvmField
        val DEFAULT: LegacyClock = object : LegacyClock {
            override fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()
        }
    }
}
