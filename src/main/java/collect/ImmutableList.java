package collect;

import java.util.AbstractList;
import java.util.Collection;
import java.util.NoSuchElementException;

/** A list that cannot be changed after it is made. */
public abstract class ImmutableList<E> extends AbstractList<E> {
    public static final UnmodifiableIterator EMPTY_ITERATOR = new UnmodifiableIterator() {
        @Override
        public boolean hasNext() {
            return false;
        }

        @Override
        public Object next() {
            throw new NoSuchElementException();
        }
    };

    /** A snapshot of the given elements; later changes to them are not seen. */
    public static <E> ImmutableList<E> copyOf(Collection<? extends E> elements) {
        if (elements instanceof ImmutableList) {
            return (ImmutableList<E>) elements;
        }
        return elements.isEmpty() ? ArrayImmutableList.EMPTY : new ArrayImmutableList<>(elements.toArray());
    }
}
