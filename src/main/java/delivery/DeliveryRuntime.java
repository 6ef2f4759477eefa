package delivery;

import android.content.Context;

import destination.ReportDestination;
import encoding.PayloadEncoding;
import notify.ReportTransport;

/** Makes the transports that crash reports go out on. */
public final class DeliveryRuntime {
    private static DeliveryRuntime instance;

    public final Context context;

    private DeliveryRuntime(Context context) {
        this.context = context;
    }

    /**
     * Only the first call takes effect; a context passed later is ignored.
     */
    public static synchronized void initialize(Context context) {
        if (instance == null) {
            // Keeps the application context, so no activity is held for the life of the process.
            instance = new DeliveryRuntime(context.getApplicationContext());
        }
    }

    public static synchronized DeliveryRuntime getInstance() {
        if (instance == null) {
            // Calling this before initialize throws instead of returning null.
            throw new IllegalStateException("DeliveryRuntime is not initialized");
        }
        return instance;
    }

    public Factory newFactory(ReportDestination destination) {
        return new Factory(destination);
    }

    /** Transports to one destination. */
    public static final class Factory {
        public final ReportDestination destination;

        Factory(ReportDestination destination) {
            this.destination = destination;
        }

        public ReportTransport getTransport(String name, PayloadEncoding encoding, Object transform) {
            // Each call makes a new transport to this factory's destination.
            return new ReportTransport(name, destination, encoding);
        }
    }
}
