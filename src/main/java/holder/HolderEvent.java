package holder;

/**
 * An event of an ad holder.
 */
public final class HolderEvent {
}
