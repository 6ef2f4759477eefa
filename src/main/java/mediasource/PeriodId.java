package mediasource;

/**
 * Names one period of the media being played.
 */
public final class PeriodId {
    /**
     * No equals override, so ids compare by identity.
     */
    public final Object uid;

    public PeriodId(Object uid) {
        this.uid = uid;
    }
}
