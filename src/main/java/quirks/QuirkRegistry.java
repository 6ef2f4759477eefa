package quirks;

import java.util.ArrayList;
import java.util.List;

/** The quirks that apply to this device, looked up by class. */
public class QuirkRegistry {
    /** The registry of this device. No quirk is known to apply here. */
    public static final QuirkRegistry quirks = new QuirkRegistry(new ArrayList<>());

    private final List<Object> list;

    public QuirkRegistry(List<Object> list) {
        this.list = list;
    }

    /** Returns the registered quirk of the given class, or null when it does not apply. */
    public <T> T get(Class<T> quirkClass) {
        for (Object quirk : list) {
            if (quirkClass.isInstance(quirk)) {
                return quirkClass.cast(quirk);
            }
        }
        return null;
    }
}
