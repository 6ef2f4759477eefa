package m6;

/** Checks capture results for a 3A state. */
public class ResultChecker {
    /**
     * Fixed at construction; a checker never changes kind.
     */
    public final int kind;

    public ResultChecker(int kind) {
        this.kind = kind;
    }
}
