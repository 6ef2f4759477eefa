package signals;

import java.util.ArrayList;
import java.util.List;

/** Keeps its subscribers. */
public class SignalSource {
    public final List<Object> subscribers = new ArrayList<>();

    public synchronized void subscribe(Object subscriber) {
        // Duplicates are kept, so a subscriber added twice appears twice.
        subscribers.add(subscriber);
    }
}
