// Stand-in for firebase_messaging's background service: the queue of early messages and a Dart executor that can't run Dart here.
package io.flutter.plugins.firebase.messaging;

import android.content.Intent;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

public class FlutterFirebaseMessagingBackgroundService extends JobIntentService {

    public static final class BackgroundExecutor {
        public final AtomicBoolean c = new AtomicBoolean(false);

        /** No Dart isolate exists here, so the message is released at once. */
        public void executeDartCallbackInBackgroundIsolate(Intent intent, CountDownLatch latch) {
            if (latch != null) {
                latch.countDown();
            }
        }
    }

    public static final List<Intent> i = Collections.synchronizedList(new LinkedList<>());
    public static final BackgroundExecutor j = new BackgroundExecutor();
}
