package app.core2

import android.view.ViewGroup

/** The container that bound views are shown in. */
class ViewHost(@JvmField val container: ViewGroup)
