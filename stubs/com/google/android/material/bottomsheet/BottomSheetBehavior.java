// Stand-in for Material's BottomSheetBehavior: the obfuscated drag helper M, state L and setState C.
package com.google.android.material.bottomsheet;

import android.view.View;

public class BottomSheetBehavior<V extends View> {

    public static class DragHelper {
        /** True while the sheet still moves; this stand-in never animates. */
        public boolean settle() {
            return false;
        }
    }

    public DragHelper M;
    public int L = 4;

    public void C(int state) {
        L = state;
    }
}
