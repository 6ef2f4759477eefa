package lists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Unmodifiable copies of lists. */
public final class ImmutableList {
    public static <T> List<T> copyOf(List<? extends T> list) {
        return Collections.unmodifiableList(new ArrayList<>(list));
    }
}
