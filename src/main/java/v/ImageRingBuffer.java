package v;

import java.util.ArrayDeque;

/** Keeps the latest images up to a capacity, dropping the oldest. */
public class ImageRingBuffer {
    public final ArrayDeque<Object> images = new ArrayDeque<>();
    public final int capacity;

    public ImageRingBuffer(int capacity) {
        this.capacity = capacity;
    }

    public void h(Object image) {
        images.addLast(image);
        // A loop, so a capacity of 0 keeps nothing. With capacity 3, a fourth image drops the
        // first.
        while (images.size() > capacity) {
            images.removeFirst();
        }
    }
}
