package tracking;

import java.util.HashMap;

/** Where analytics events are sent: a name and its parameters. */
public interface EventSink {
    /**
     * params is a raw HashMap; key and value types are not fixed here.
     */
    void send(String name, HashMap params);
}
