package media

/**
 * Declaration order gives ordinals Start 0, Center 1, End 2.
 */
public enum class TextAlignment { Start, Center, End }
