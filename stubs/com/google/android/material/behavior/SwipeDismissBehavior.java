// Stand-in for Material's SwipeDismissBehavior: only its drag helper (shrunk name a).
package com.google.android.material.behavior;

import app.drag.DragHelper;

public class SwipeDismissBehavior {
    public DragHelper a;
}
