package camerax;

/** Asks the Flutter side to drop its strong reference to an instance. */
public class ReferenceRemoval {
    public final long identifier;

    public ReferenceRemoval(long identifier) {
        // The identifier the Flutter side knows the instance by.
        this.identifier = identifier;
    }
}
