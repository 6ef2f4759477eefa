// Stand-in for androidx.fragment's androidx.fragment.app.t0_2: the shared transition support.
package androidx.fragment.app;

public class t0_2 {
    public static Object a;
}
