package requests;

/** What a network request needs: the context, cache, platform and transport. */
public class RequestContext {
    /**
     * Only kind is final; the other four start null and can be set at any time.
     */
    public final int kind;
    public Object context;
    public Object cache;
    public Object platform;
    public Object transport;

    public RequestContext(int kind) {
        this.kind = kind;
    }
}
