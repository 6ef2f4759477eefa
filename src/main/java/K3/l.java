package K3;

import java.lang.reflect.Method;
import java.util.ArrayList;

/** A billing client of version 5 or later, queried by reflection with a params object built from p. */
public class l {
    public final Object a_4;
    public final Class<?> b;
    public final Method v;
    public final Class<?> n;
    public final Class<?> p;

    public l(Object client, Class<?> clientClass, Method query, Class<?> listener, Class<?> params) {
        a_4 = client;
        b = clientClass;
        v = query;
        n = listener;
        p = params;
    }

    /** Builds params as newBuilder().setProductType(type).build(); null when that fails. */
    public Object e(r_2 productType, ArrayList<?> events) {
        if (productType == null) {
            return null;
        }
        try {
            Object builder = p.getMethod("newBuilder").invoke(null);
            builder = builder.getClass().getMethod("setProductType", String.class).invoke(builder, productType.type);
            return builder.getClass().getMethod("build").invoke(builder);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
