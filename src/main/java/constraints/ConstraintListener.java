package constraints;

import java.util.List;

import specs.SpecEntry;

/** Told the work specs whose constraints are tracked; the scheduler hands it in. */
public interface ConstraintListener {
    void onConstraintsChanged(List<SpecEntry> specs);
}
