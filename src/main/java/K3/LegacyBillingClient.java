package K3;

import java.lang.reflect.Method;

/** A billing client before version 5, queried by reflection. */
public class LegacyBillingClient {
    public final Object billingClient;
    public final Class<?> clientClass;
    public final Method queryMethod;
    public final Class<?> listenerInterface;
    /**
     * Each client gets its own builder, which hands the product type string through as the query
     * argument.
     */
    public final QueryArgumentBuilder argumentBuilder = new QueryArgumentBuilder();

    public LegacyBillingClient(Object client, Class<?> clientClass, Method query, Class<?> listener) {
        billingClient = client;
        this.clientClass = clientClass;
        queryMethod = query;
        listenerInterface = listener;
    }
}
