package K3;

import java.lang.reflect.Method;
import java.util.ArrayList;

/** A billing client of version 5 or later, queried by reflection with a params object built from paramsClass. */
public class BillingClientV5 {
    public final Object billingClient;
    public final Class<?> clientClass;
    public final Method queryMethod;
    public final Class<?> listenerInterface;
    public final Class<?> paramsClass;

    public BillingClientV5(Object client, Class<?> clientClass, Method query, Class<?> listener, Class<?> params) {
        billingClient = client;
        this.clientClass = clientClass;
        queryMethod = query;
        listenerInterface = listener;
        paramsClass = params;
    }

    /** Builds params as newBuilder().setProductType(type).build(); null when that fails. */
    public Object buildParams(ProductType productType, ArrayList<?> events) {
        // A null product type yields null without any reflection.
        if (productType == null) {
            return null;
        }
        try {
            // newBuilder is static, hence the null receiver.
            Object builder = paramsClass.getMethod("newBuilder").invoke(null);
            // Each method is looked up on the builder's runtime class, because the builder type is
            // only known at run time.
            builder = builder.getClass().getMethod("setProductType", String.class).invoke(builder, productType.type);
            return builder.getClass().getMethod("build").invoke(builder);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
