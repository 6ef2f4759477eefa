package animation

/**
 * Branch tables of the transform code: each maps an enum ordinal (or a 1-based type number less
 * one) to the branch it takes, 1-based in declaration order.
 */
object TransformMappings {
    /** EventType: Appear 1, Disappear 2. */
    @JvmField val eventTypeMapping = intArrayOf(1, 2)
    /** Transition type 1 fade, 2 slide. */
    @JvmField val typeMapping = intArrayOf(1, 2)
    /** Direction: Left 1, Right 2, Up 3, Down 4. */
    @JvmField val directionMapping = intArrayOf(1, 2, 3, 4)
    /** Anchor gravity 1 start, 2 end, 3 top, 4 bottom. */
    @JvmField val anchorMapping = intArrayOf(1, 2, 3, 4)
}
