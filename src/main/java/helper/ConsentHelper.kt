package helper

import android.content.Context

/** Holds the application context that consent lookups run against. */
class ConsentHelper private constructor(@JvmField val context: Context) {
    companion object {
        /**
         * Stores the context exactly as passed; no getApplicationContext call is made here.
         */
        @JvmStatic
        fun create(context: Context): ConsentHelper = ConsentHelper(context)
    }
}
