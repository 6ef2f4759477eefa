// Stand-in for androidx.fragment's androidx.fragment.app.d_2: an animation end listener.
package androidx.fragment.app;

public class d_2 {
    public Info c;

    /** The animation info of the listener. */
    public static class Info {
        public Controller a;
    }

    /** The controller told when an animation ends. */
    public static class Controller {
        public void c(d_2 listener) {
        }
    }
}
