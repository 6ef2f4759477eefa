package scheduling;

/** A scheduler whose state its owner sets; 0 stops it. */
public interface Scheduler {
    /**
     * Only the value 0 has a fixed meaning; implementations give other states theirs.
     */
    void setState(int state);
}
