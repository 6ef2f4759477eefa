package licensing;

import android.app.Application;

import callback.ValueConsumer;
import events.LicenseStatusEvent;

/** Where the outcome of a licence check goes: events are handed to the host's sink. */
public class LicenseConfig {
    public final Application application;
    public final ValueConsumer<LicenseStatusEvent> sink;

    public LicenseConfig(Application application, ValueConsumer<LicenseStatusEvent> sink) {
        this.application = application;
        this.sink = sink;
    }

    public void sendEvent(LicenseStatusEvent event) {
        // Runs on the caller's thread; a null sink or a sink exception reaches the sender.
        sink.accept(event);
    }
}
