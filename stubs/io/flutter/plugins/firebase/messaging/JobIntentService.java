// Stand-in for firebase_messaging's JobIntentService (obfuscated members b, f, c): the work engine and local work list.
package io.flutter.plugins.firebase.messaging;

import android.app.Service;
import android.app.job.JobParameters;
import android.content.Intent;
import android.os.IBinder;

import java.util.ArrayList;

public abstract class JobIntentService extends Service {

    public static final class Engine {
        public final Object lock = new Object();
        public volatile JobParameters params;
        public final Service service;

        public Engine(Service service) {
            this.service = service;
        }
    }

    public Engine b;
    public final ArrayList<Object> f = new ArrayList<>();

    /** Called when no work is left. */
    public void c() {
        stopSelf();
    }

    /**
     * Always null in this stub; JobIntentService returns its job engine's binder when it has one.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
