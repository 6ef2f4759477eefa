package media

/** How a view moves for one event: type 1 fades, 2 slides along [direction]. */
class TransitionSpec(@JvmField val type: Int, @JvmField val direction: Direction?)
