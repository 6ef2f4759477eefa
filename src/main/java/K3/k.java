package K3;

import java.lang.reflect.Method;

/** A billing client before version 5, queried by reflection: b is its class, i the query method, e the listener interface. */
public class k {
    public final Object a_4;
    public final Class<?> b;
    public final Method i;
    public final Class<?> e;
    public final q_2 k = new q_2();

    public k(Object client, Class<?> clientClass, Method query, Class<?> listener) {
        a_4 = client;
        b = clientClass;
        i = query;
        e = listener;
    }
}
