package media

/**
 * Weight is 400 when not given; it is not range-checked.
 */
public class TextFont(public val family: String, public val weight: Int = 400)
