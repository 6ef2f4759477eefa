/*
 * Holds a lookup table from each ImageView.ScaleType ordinal to a case number from 1 to 7, for
 * switching on scale types. Any ordinal that is not assigned stays 0.
 */
package app.core2;

import android.widget.ImageView;

public abstract class ScaleTypeMap {
    public static final int[] $SwitchMap$android$widget$ImageView$ScaleType;

    static {
        int[] values = new int[ImageView.ScaleType.values().length];
        // Each entry sits in its own try block. A constant missing from the runtime platform enum
        // then only skips that entry instead of failing class initialization.
        try {
            values[ImageView.ScaleType.CENTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            values[ImageView.ScaleType.CENTER_CROP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            values[ImageView.ScaleType.CENTER_INSIDE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            values[ImageView.ScaleType.FIT_CENTER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            values[ImageView.ScaleType.FIT_END.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            values[ImageView.ScaleType.FIT_START.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            values[ImageView.ScaleType.FIT_XY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$android$widget$ImageView$ScaleType = values;
    }
}
