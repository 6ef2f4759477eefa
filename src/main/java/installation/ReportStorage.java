package installation;

import android.content.Context;

import device.DeviceIds;

/** Gives the installation's ids for crash reports. */
public class ReportStorage {
    public final Context context;

    public ReportStorage(Context context) {
        this.context = context;
    }

    /** The app's own installation id; no sign-in service gives a token here. */
    public InstallationId getInstallationIds(boolean refresh) {
        // Every call gives the anonymous device id with a null token, whether or not refresh is
        // set.
        return new InstallationId(DeviceIds.getAnonymousDeviceId(context), null);
    }
}
