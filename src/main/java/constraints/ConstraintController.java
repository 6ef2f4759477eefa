package constraints;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import specs.SpecEntry;

/** The work specs whose constraints are tracked, by id and in order of arrival. */
public class ConstraintController {
    /**
     * A separate lock object, so callers can synchronize without locking the controller itself.
     */
    public final Object lock = new Object();
    public final Map<String, SpecEntry> specsById = new HashMap<>();
    public final List<SpecEntry> specs = new ArrayList<>();
    public final ConstraintListener listener;

    public ConstraintController(ConstraintListener listener) {
        this.listener = listener;
    }
}
