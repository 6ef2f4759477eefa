package K3;

import java.util.ArrayList;

/** Builds the query argument of a billing client before version 5: the product type itself. */
public class QueryArgumentBuilder {
    public Object build(ProductType productType, ArrayList<?> events) {
        // A null product type yields null rather than throwing.
        return productType == null ? null : productType.type;
    }
}
