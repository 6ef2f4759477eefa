package dispatch2;

import media.FrameSize;

/**
 * A player's video size changed to this size.
 */
public final class SizeChangedEvent {
    public final FrameSize size;

    public SizeChangedEvent(FrameSize size) {
        // Keeps the given size object itself, not a copy.
        this.size = size;
    }
}
