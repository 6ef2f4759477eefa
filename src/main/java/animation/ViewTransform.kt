package animation

/** Where a view ends up: its alpha and translation in pixels. */
data class ViewTransform(@JvmField val alpha: Float, @JvmField val translationX: Float, @JvmField val translationY: Float)
