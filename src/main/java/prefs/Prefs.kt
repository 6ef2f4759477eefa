package prefs

import android.content.Context
import android.content.SharedPreferences

/** The preferences file that install details are kept in. */
fun Context.getSharedPreferences(): SharedPreferences =
    getSharedPreferences("install_info", Context.MODE_PRIVATE)

inline fun SharedPreferences.edit(block: SharedPreferences.Editor.() -> Unit) {
    val editor = edit()
    editor.block()
    // apply returns at once and the disk write finishes later.
    editor.apply()
}
