package media

/** A view's layout, its appearance, and the transition for each event. */
class AnimationConfig(
    @JvmField val layout: LayoutSpec,
    @JvmField val appearance: Appearance,
    @JvmField val transitions: Map<EventType, TransitionSpec>,
) {
    /**
     * A null alpha means the appearance gives no opacity.
     */
    class Appearance(@JvmField val alpha: Double?)
}
