package animation

import android.view.View
import media.EventType

/** Gives the transform a view animates to when an event starts or ends. */
interface TransformProvider {
    fun getTransformForEvent(view: View, eventType: EventType): ViewTransform
    /**
     * Counterpart of getTransformForEvent, for the view's state when the event ends.
     */
    fun getEndTransform(view: View, eventType: EventType): ViewTransform
}
