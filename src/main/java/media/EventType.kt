package media

/**
 * Keys of AnimationConfig.transitions, one transition per event.
 */
enum class EventType { Appear, Disappear }
