package ads.mediation;

/** Holds a mediated ad's session until it is closed. */
public final class MediationHolder {
    /**
     * Not final, so the session can be replaced or set to null.
     */
    public Object session;

    public MediationHolder(Object session) {
        this.session = session;
    }
}
