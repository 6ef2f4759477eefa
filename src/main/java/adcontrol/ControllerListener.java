package adcontrol;

import adresults.ControllerError;
import adresults.ControllerEvent;

/**
 * Told an ad controller's events and errors.
 */
public interface ControllerListener {
    /**
     * Both calls pass the controller, so one listener can serve several controllers.
     */
    void onEvent(AdController controller, ControllerEvent event);

    void onError(AdController controller, ControllerError error);
}
