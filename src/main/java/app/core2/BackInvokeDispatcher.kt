/*
 * Adapts one OnBackInvokedCallback to several back handlers. The constructor fixes a target and a
 * kind, and each back gesture casts the target to the type that kind selects and calls it.
 */
package app.core2

import android.window.OnBackInvokedCallback
import com.inmobi.ads.rendering.InMobiAdActivity
import io.flutter.embedding.android.FlutterActivity
import navigation.BackCallback
import ui.BackAwareDelegate

/** Forwards the system back callback to the target that [kind] selects. */
class BackInvokeDispatcher(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : OnBackInvokedCallback {
    override fun onBackInvoked() {
        // A target whose type does not match kind fails with ClassCastException only when back is
        // invoked, not at construction. Kinds outside 0 to 4 expect a Runnable.
        when (kind) {
            0 -> (target as io.bidmachine.rendering.internal.a).a()
            1 -> (target as FlutterActivity).onBackPressed()
            2 -> InMobiAdActivity.a(target as InMobiAdActivity)
            3 -> (target as BackCallback).invoke()
            4 -> (target as BackAwareDelegate).handleBack()
            else -> (target as Runnable).run()
        }
    }
}
