package collect;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

/** Collects elements for an ImmutableList. */
public final class ImmutableListBuilder {
    private final List<Object> elements = new ArrayList<>();

    public ImmutableListBuilder add(Object element) {
        elements.add(element);
        return this;
    }

    public ImmutableList<Object> build() {
        // ImmutableList.copyOf throws on null elements, so add must not be given null.
        return ImmutableList.copyOf(elements);
    }
}
