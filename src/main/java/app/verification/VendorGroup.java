package app.verification;

import java.util.ArrayList;

/** The verification vendors of one ad. */
public class VendorGroup {
    /**
     * Never null; an ad without vendors has an empty list.
     */
    public final ArrayList<VendorEntry> entries = new ArrayList<>();
}
