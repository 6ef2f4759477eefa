package K3;

/** A billing product type, such as "inapp" or "subs". */
public class ProductType {
    /**
     * Sent as-is as the billing product type string; null is not rejected here.
     */
    public final String type;

    public ProductType(String type) {
        this.type = type;
    }
}
