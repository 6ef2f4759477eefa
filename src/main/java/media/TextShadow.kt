package media

/**
 * Radius, offsets and color are stored exactly as given.
 */
public class TextShadow(public val radius: Float, public val dx: Float, public val dy: Float, public val color: Int)
