package sorting;

import ads.mediation.AdObject;

import java.util.Comparator;

/**
 * Orders loaded ads; kind 6, the mediation cache's order, puts the highest network price first.
 */
public final class AdComparator implements Comparator<AdObject> {
    public final int kind;

    public AdComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(AdObject a, AdObject b) {
        // Arguments are swapped to sort descending, highest price first; equal prices compare as
        // 0.
        return Double.compare(b.network.price, a.network.price);
    }
}
