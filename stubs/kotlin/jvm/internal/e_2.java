// Stand-in for the Kotlin runtime's kotlin.jvm.internal.e_2: a class reference (written in Java: kotlinc refuses package kotlin).
package kotlin.jvm.internal;

public final class e_2 {
    public final Class<?> jClass;

    public e_2(Class<?> jClass) {
        this.jClass = jClass;
    }

    public boolean isInstance(Object value) {
        return jClass.isInstance(value);
    }
}
