// Stand-in for AndroidX's androidx.lifecycle.F_2 (LiveData, shrunk): the observers that are added (f) and removed (j).
package androidx.lifecycle;

public class F_2 {
    public final java.util.Set<Object> observers = new java.util.LinkedHashSet<>();
    public void f(Object observer) { observers.add(observer); }
    public void j(Object observer) { observers.remove(observer); }
}
