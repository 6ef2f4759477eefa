package collect;

/** An ImmutableList over an array that it alone holds. */
public final class ArrayImmutableList<E> extends ImmutableList<E> {
    public static final ImmutableList EMPTY = new ArrayImmutableList<>(new Object[0]);
    private final Object[] array;

    ArrayImmutableList(Object[] array) {
        this.array = array;
    }

    @Override
    public E get(int index) {
        return (E) array[index];
    }

    @Override
    public int size() {
        return array.length;
    }
}
