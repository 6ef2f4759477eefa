package app.main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the program under Robolectric and prints what it set going: mvn test -Dtest=Launcher */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() {
        // setup() runs create, start and resume, so started lists every part launched by then.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (String part : activity.started) {
            System.out.println("started: " + part);
        }
    }
}
