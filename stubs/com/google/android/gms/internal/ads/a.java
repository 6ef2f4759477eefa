// Stand-in for Google's com.google.android.gms.internal.ads.a: a shrunk helper that applies a transaction when the surface next draws.
package com.google.android.gms.internal.ads;

public class a {
    public static void u(android.view.AttachedSurfaceControl control, android.view.SurfaceControl.Transaction transaction) { control.applyTransactionOnDraw(transaction); }
}
