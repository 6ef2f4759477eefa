package E;

import java.util.ArrayList;
import java.util.List;

/** Builds a capture request with its capture callbacks. */
public class K_2 {
    public final List<v.H_2> callbacks = new ArrayList<>();

    public void b(v.H_2 callback) {
        callbacks.add(callback);
    }
}
