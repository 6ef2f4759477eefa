package media

/**
 * Same three values as TextAlignment, but a distinct type.
 */
public enum class TextHorizontalGravity { Start, Center, End }
