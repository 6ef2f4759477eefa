// Stand-in for the Flutter engine's platform views handler (shrunk name m_2): the engine does the work.
package io.flutter.plugin.platform;

import messaging.PlatformViewTouch;
import platformviews.PlatformViewCreationRequest;

public class m_2 {
    public Object b;

    public m_2(Object b) {
        this.b = b;
    }

    /** Creates a platform view. */
    public void d(PlatformViewCreationRequest request) {
    }

    /** Clears focus of a view. */
    public void b(int viewId) {
    }

    /** Dispatches a touch. */
    public void i(PlatformViewTouch touch) {
    }

    /** Sets a view's layout direction. */
    public void l(int viewId, int direction) {
    }

    /** Disposes of a view. */
    public void e(int viewId) {
    }
}
