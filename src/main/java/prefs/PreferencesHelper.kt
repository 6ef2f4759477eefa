package prefs

import android.graphics.Typeface

/** Told when the emoji font has loaded or failed to. */
interface PreferencesHelper {
    fun onLoaded(font: Typeface)

    fun onLoadFailed(error: Throwable)

    companion object {
        /** Deletes the support SDK's preferences file of that name. */
        @JvmStatic
        fun deleteStore(name: String?) {
            // A null name deletes nothing; deleteSharedPreferences needs API level 24.
            if (name != null) sdk.SdkContext.instance.context.deleteSharedPreferences(name)
        }
    }
}
