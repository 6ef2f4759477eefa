package v;

/** A capture request that completes when its result arrives. */
public class j_2 {
    public g0.Completer c;
}
