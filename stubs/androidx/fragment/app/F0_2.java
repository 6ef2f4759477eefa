// Stand-in for androidx.fragment's androidx.fragment.app.F0_2: a fragment operation.
package androidx.fragment.app;

public class F0_2 {
    public Fragment c;

    /** The fragment of the operation. */
    public static class Fragment {
        public Object enterTransitionCallback;
    }
}
