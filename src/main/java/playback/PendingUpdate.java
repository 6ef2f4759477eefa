package playback;

import java.util.function.Consumer;

/** A value waiting to be applied to its target. */
public class PendingUpdate {

    public final Object value;
    private final Consumer<Object> target;

    public PendingUpdate(Object value, Consumer<Object> target) {
        this.value = value;
        this.target = target;
    }

    /**
     * Applies the argument, not the stored value; pass value to apply that.
     */
    public void applyValue(Object value) {
        target.accept(value);
    }
}
