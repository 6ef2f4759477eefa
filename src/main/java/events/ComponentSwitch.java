package events;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

/** Turns the app's own components on and off. */
public final class ComponentSwitch {
    private ComponentSwitch() {
    }

    public static void setEnabled(Context context, Class<?> component, boolean enabled) {
        // DONT_KILL_APP keeps the running process alive across the change. The name is built from
        // context, so only this package's components are reached.
        context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, component),
                enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }
}
