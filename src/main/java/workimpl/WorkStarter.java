package workimpl;

/** Hands work to the processor. */
public class WorkStarter {
    public final WorkProcessor processor;

    /**
     * Holds the processor it was given; it does not create one.
     */
    public WorkStarter(WorkProcessor processor) {
        this.processor = processor;
    }
}
