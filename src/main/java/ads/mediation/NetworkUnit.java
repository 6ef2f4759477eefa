package ads.mediation;

/**
 * One network of a placement's waterfall with its price.
 */
public final class NetworkUnit {
    public final String name;
    /**
     * The price is a double; no currency or range is enforced here.
     */
    public final double price;

    public NetworkUnit(String name, double price) {
        this.name = name;
        this.price = price;
    }
}
