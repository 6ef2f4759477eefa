package sorting;

import java.util.Comparator;

import report.CustomAttribute;

/** Comparator picked by kind: 18 orders custom attributes by key. */
public final class IndexedComparator implements Comparator<Object> {
    public final int kind;

    public IndexedComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        // Both arguments must be CustomAttribute, or the cast throws ClassCastException.
        return ((CustomAttribute) a).key.compareTo(((CustomAttribute) b).key);
    }
}
