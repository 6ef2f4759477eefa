// Stand-in for androidx.lifecycle.LiveData (shrunk name D_2): a_4 guards the pending value f; k sets the value.
package androidx.lifecycle;

public class D_2 {
    /** Marks that no value is pending. */
    public static final Object k = new Object();

    public final Object a_4 = new Object();
    public volatile Object f = k;
    public Object value;
    public int version;

    /** Sets the value on the main thread. */
    public void k(Object value) {
        this.value = value;
        version++;
    }
}
