package cameracompat;

import android.hardware.camera2.CameraCharacteristics;

/** A camera's characteristics, read without throwing. */
public final class CharacteristicsHolder {
    private final CameraCharacteristics characteristics;

    public CharacteristicsHolder(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    /** The value of the key, or null when the camera has none or reading it fails. */
    public <T> T getOrNull(CameraCharacteristics.Key<T> key) {
        // A runtime exception from get also becomes null, so callers cannot tell it from a missing
        // key.
        try {
            return characteristics.get(key);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
