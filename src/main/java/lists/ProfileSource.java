package lists;

import java.util.List;

/** A list of capture profiles. */
public final class ProfileSource {
    public final List<Object> entries;

    public ProfileSource(List<Object> entries) {
        // The list is kept by reference, so later changes to it show here.
        this.entries = entries;
    }
}
