package media

/** A view's placement, in dp: its translation, margins, offsets and the anchors it is placed by. */
class LayoutSpec(
    @JvmField val translationX: Float? = null,
    @JvmField val translationY: Float? = null,
    @JvmField val startMargin: Float? = null,
    @JvmField val endMargin: Float? = null,
    @JvmField val topMargin: Float? = null,
    @JvmField val bottomMargin: Float? = null,
    @JvmField val horizontalOffset: Float? = null,
    @JvmField val verticalOffset: Float? = null,
    @JvmField val horizontalAnchor: Anchor? = null,
    @JvmField val horizontalFallbackAnchor: Anchor? = null,
    @JvmField val verticalAnchor: Anchor? = null,
    @JvmField val verticalFallbackAnchor: Anchor? = null,
) {
    /** Gravity 1 start, 2 end, 3 top, 4 bottom. */
    class Anchor(@JvmField val gravity: Int)
}
