package model

/** What a bound view shows: whether it is visible, and its opacity. */
class ViewData(@JvmField val visible: Boolean, @JvmField val alpha: Float = 1f)
