package app.core2

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable

/** Draws a [GradientState]: its colors across the bounds, as a rectangle (shape 0) or an oval. */
class GradientDrawable(private val state: GradientState) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun draw(canvas: Canvas) {
        // Without a color list nothing is drawn; a null entry counts as color 0.
        val colors = state.mColorStateList?.map { it?.defaultColor ?: 0 }?.toIntArray() ?: return
        val rect = RectF(bounds)
        // Cleared on each draw, so a one-color fill does not keep an old gradient.
        paint.shader = null
        if (colors.size == 1) {
            paint.color = colors[0]
        } else {
            // Both ends lie on the top edge, so the color changes only from left to right.
            paint.shader = LinearGradient(rect.left, rect.top, rect.right, rect.top, colors, state.mPositions, Shader.TileMode.CLAMP)
        }
        // Only shape 1 draws an oval; every other shape is a rounded rectangle.
        if (state.mShape == 1) {
            canvas.drawOval(rect, paint)
        } else {
            canvas.drawRoundRect(rect, state.mCornerRadius, state.mCornerRadius, paint)
        }
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Drawable")
    override fun getOpacity(): Int = if (state.mOpaqueOverBounds) PixelFormat.OPAQUE else PixelFormat.TRANSLUCENT

    override fun getConstantState(): ConstantState = state
}
