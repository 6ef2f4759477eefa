package camera;

import android.hardware.camera2.CameraCharacteristics;

import java.util.ArrayList;
import java.util.List;

/**
 * A camera's control: its characteristics, the listeners waiting on capture results and the
 * count of repeating-request updates.
 */
public final class CameraControl {
    public final CameraCharacteristics characteristics;
    public final ControlState controlState = new ControlState();
    /**
     * Changed only in the synchronized add and cancel methods.
     */
    public final List<Object> actions = new ArrayList<>();
    public final int[] afModes;
    public long sessionUpdateId;

    public CameraControl(CameraCharacteristics characteristics, int[] afModes) {
        this.characteristics = characteristics;
        this.afModes = afModes;
    }

    public synchronized void addAction(Object action) {
        actions.add(action);
    }

    public synchronized void cancelAction(Object action) {
        // Removes the first equal entry; an action not in the list is ignored.
        actions.remove(action);
    }

    /** Sends the repeating request again and returns the id that its results carry. */
    public synchronized long updateRepeating() {
        // Pre-increment: the first call returns 1, and each call returns one more than the last.
        return ++sessionUpdateId;
    }

    /** The given AF mode when the camera supports it, else the continuous-picture mode (4). */
    public int getSupportedAfMode(int mode) {
        for (int supported : afModes) {
            if (supported == mode) {
                return mode;
            }
        }
        // An empty afModes also gives 4.
        return 4;
    }
}
