/*
 * Bundles text styling values that are each null unless set, except textHorizontalGravity, which
 * defaults to Center. It is not a data class, so two styles compare by identity.
 */
package media

public class TextStyle(
    public val typeface: TextFont? = null,
    public val maxLines: Int? = null,
    public val bold: Boolean? = null,
    public val italic: Boolean? = null,
    public val textSize: Float? = null,
    public val letterSpacing: Float? = null,
    public val textShadow: TextShadow? = null,
    public val allCaps: Boolean? = null,
    public val lineSpacing: Float? = null,
    minLines: Int? = null,
    textGravity: Int? = null,
    public val maxWidth: Int? = null,
    public val textAlignment: TextAlignment? = null,
    public val shadowRadius: Float? = null,
    public val color: Int? = null,
    public val alpha: Float? = null,
    public val textHorizontalGravity: TextHorizontalGravity = TextHorizontalGravity.Center,
) {
    /**
     * minLines and textGravity come from plain constructor parameters but are exposed just like
     * the other properties.
     */
    public val minLines: Int? = minLines
    public val textGravity: Int? = textGravity
}
