// Stand-in for the Kotlin runtime's kotlin.jvm.internal.w_2: a mutable reference captured by a lambda (written in Java: kotlinc refuses package kotlin).
package kotlin.jvm.internal;

public class w_2 {
    public Object a;
}
