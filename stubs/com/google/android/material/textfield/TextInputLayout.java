// Stand-in for Material's TextInputLayout: d is its end layout, whose h is the end icon.
package com.google.android.material.textfield;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    public final EndCompoundLayout d;

    public TextInputLayout(Context context) {
        super(context);
        d = new EndCompoundLayout(new ImageButton(context));
    }

    public static final class EndCompoundLayout {
        public final View h;

        public EndCompoundLayout(View h) {
            this.h = h;
        }
    }
}
