package quirks;

import android.os.Build;

import androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The quirks that apply to this device, looked up by class. */
public class QuirkRegistry {
    /** The registry of this device, built once from the quirks whose own check says they apply. */
    public static final QuirkRegistry quirks = new QuirkRegistry(load());

    private final List<Object> list;

    public QuirkRegistry(List<Object> list) {
        // The list is not copied; the one passed in is searched.
        this.list = list;
    }

    /** The quirks that apply to this device: the large-JPEG quirk on its listed models. */
    public static List<Object> load() {
        List<Object> list = new ArrayList<>();
        // && binds tighter than ||, so e() alone is enough on any brand; the model is upper-cased
        // with Locale.US before the lookup.
        if ("Samsung".equalsIgnoreCase(Build.BRAND) && LargeJpegImageQuirk.a.contains(Build.MODEL.toUpperCase(Locale.US))
                || LargeJpegImageQuirk.e()) {
            list.add(new LargeJpegImageQuirk());
        }
        return list;
    }

    /** Returns the registered quirk of the given class, or null when it does not apply. */
    public <T> T get(Class<T> quirkClass) {
        // The first match wins, and a subclass instance also matches a requested superclass.
        for (Object quirk : list) {
            if (quirkClass.isInstance(quirk)) {
                return quirkClass.cast(quirk);
            }
        }
        return null;
    }
}
