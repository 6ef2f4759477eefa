// Stand-in for the Kotlin runtime's kotlin.jvm.internal.m_2: the base of a lambda with its arity (written in Java: kotlinc refuses package kotlin).
package kotlin.jvm.internal;

public abstract class m_2 {
    public final int arity;

    protected m_2(int arity) {
        this.arity = arity;
    }
}
