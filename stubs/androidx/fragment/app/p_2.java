// Stand-in for androidx.fragment's androidx.fragment.app.p_2: a transition listener state.
package androidx.fragment.app;

public class p_2 {
    public boolean o;
}
