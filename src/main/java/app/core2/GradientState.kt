/*
 * Holds the shareable state of a gradient drawable: colors, positions, shape geometry, stroke,
 * padding, tint and blend mode, plus two cached opacity flags. A state is built either from an
 * orientation and packed colors or as a copy of another state, and newDrawable wraps it in a
 * GradientDrawable. computeOpacity derives the two flags from the colors and shape, and nothing in
 * this class reruns it when those fields later change. getChangingConfigurations merges this
 * state's own mask with those of the start, end and tint color lists.
 */
package app.core2

import android.content.res.ColorStateList
import android.graphics.BlendMode
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build

class GradientState : Drawable.ConstantState {
    @JvmField
    var mChangingConfigurations: Int = 0

    @JvmField
    val mOrientation: Int

    @JvmField
    var mPositions: FloatArray? = null

    @JvmField
    var mStartColor: ColorStateList? = null

    @JvmField
    var mEndColor: ColorStateList? = null

    @JvmField
    var mColorStateList: Array<ColorStateList?>? = null

    @JvmField
    var mCornerRadius: Float = 0.0f

    @JvmField
    var mCornerRadii: FloatArray? = null

    @JvmField
    var mGradientRadius: Float = 0.5f

    @JvmField
    var mCenterX: Float = 0.5f

    @JvmField
    var mCenterY: Float = 0.5f

    @JvmField
    var mPadding: Rect? = null

    @JvmField
    var mStrokeWidth: Int = -1

    @JvmField
    var mStrokeDashWidth: Float = 0.0f

    @JvmField
    var mStrokeDashGap: Float = 0.0f

    @JvmField
    var mWidth: Int = -1

    @JvmField
    var mHeight: Int = -1

    @JvmField
    var mInnerRadiusRatio: Float = 3.0f

    @JvmField
    var mThicknessRatio: Float = 9.0f

    @JvmField
    var mInnerRadius: Int = -1

    @JvmField
    var mThickness: Int = -1

    @JvmField
    var mShape: Int = 0

    @JvmField
    var mGradient: Int = 0

    /**
     * BlendMode exists only from API 29 (Q), so on older platforms the field stays null instead of
     * defaulting to SRC_IN.
     */
    @JvmField
    var mBlendMode: BlendMode? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) BlendMode.SRC_IN else null

    @JvmField
    var mDither: Boolean = false

    @JvmField
    var mOpaqueOverBounds: Boolean = false

    @JvmField
    var mOpaqueOverShape: Boolean = false

    @JvmField
    var mTintList: ColorStateList? = null

    constructor(orientation: Int, colors: IntArray?) : super() {
        mOrientation = orientation
        if (colors != null) {
            // Each packed ARGB color becomes a single-state ColorStateList. With a null array,
            // mColorStateList and mEndColor are both null, so computeOpacity returns early and
            // both flags stay false.
            mColorStateList = Array<ColorStateList?>(colors.size) { ColorStateList.valueOf(colors[it]) }
        }
        mEndColor = null
        computeOpacity()
    }

    constructor(state: GradientState) : super() {
        mChangingConfigurations = state.mChangingConfigurations
        mShape = state.mShape
        mOrientation = state.mOrientation
        mEndColor = state.mEndColor
        mStartColor = state.mStartColor

        // The arrays and the padding Rect get their own copies, so editing them here leaves the
        // source untouched. The ColorStateList elements and the start, end and tint lists are
        // shared references.
        state.mColorStateList?.let { mColorStateList = it.clone() }
        state.mPositions?.let { mPositions = it.clone() }

        mStrokeWidth = state.mStrokeWidth
        mStrokeDashWidth = state.mStrokeDashWidth
        mStrokeDashGap = state.mStrokeDashGap

        mCornerRadius = state.mCornerRadius
        mCornerRadii = state.mCornerRadii?.clone()

        state.mPadding?.let { mPadding = Rect(it) }

        mWidth = state.mWidth
        mHeight = state.mHeight
        mInnerRadiusRatio = state.mInnerRadiusRatio
        mThicknessRatio = state.mThicknessRatio
        mInnerRadius = state.mInnerRadius
        mThickness = state.mThickness
        mDither = state.mDither
        mCenterX = state.mCenterX
        mCenterY = state.mCenterY
        mGradientRadius = state.mGradientRadius
        mGradient = state.mGradient
        // The opacity flags are copied as cached, not recomputed, so they match the source's last
        // computeOpacity.
        mOpaqueOverBounds = state.mOpaqueOverBounds
        mOpaqueOverShape = state.mOpaqueOverShape
        mTintList = state.mTintList
        mBlendMode = state.mBlendMode
    }

    /**
     * Opaque over the shape unless a gradient color is translucent; over the bounds only as a
     * rectangle without rounded corners.
     */
    fun computeOpacity() {
        mOpaqueOverBounds = false
        mOpaqueOverShape = false

        if (mColorStateList == null && mEndColor == null) return

        var isOpaque = true
        run {
            // With only mEndColor set there are no entries to test, so the state counts as opaque.
            val colorStates = mColorStateList ?: return@run
            for (i in colorStates.indices) {
                // Alpha is the top byte of the default color. For example, 0x80FF0000 gives 0x80,
                // not 255, so the gradient is translucent. Only default colors are checked, and
                // null entries count as opaque.
                if (colorStates[i]?.let { ((it.defaultColor ushr 24) and 0xFF) != 255 } == true) {
                    isOpaque = false
                    break
                }
            }
        }

        if (isOpaque) {
            mOpaqueOverShape = true
            // Rounded corners, and any shape but a rectangle (0), leave the bounds' corners
            // uncovered, so bounds opacity needs a rectangle with zero radius and no per-corner radii.
            mOpaqueOverBounds = mShape == 0 && mCornerRadius <= 0 && mCornerRadii == null
        }
    }

    override fun getChangingConfigurations(): Int {
        // The masks are OR-ed together, and a null list adds nothing.
        return mChangingConfigurations or (mStartColor?.getChangingConfigurations() ?: 0) or
                (mEndColor?.getChangingConfigurations() ?: 0) or
                (mTintList?.getChangingConfigurations() ?: 0)
    }

    override fun newDrawable(): Drawable {
        return GradientDrawable(this)
    }
}
