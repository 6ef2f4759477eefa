package bounds;

/**
 * Range checks for array slices.
 */
public final class ArrayBounds {

    private ArrayBounds() {
    }

    /** Throws when [offset, offset + count) is not inside an array of the given size. */
    public static void checkOffsetAndCount(int size, int offset, int count) {
        // ORing catches either value being negative; size - offset avoids the overflow that offset
        // + count could hit.
        if ((offset | count) < 0 || offset > size || size - offset < count) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + count);
        }
    }
}
