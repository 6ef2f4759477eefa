/*
 * Keeps a weak reference to the activity most recently started or resumed in ActivityTracker, and
 * posts an i_2 task through ContextUtils on each resume and pause. The three non-empty callbacks
 * catch and drop any Throwable, so no failure here reaches the activity lifecycle.
 */
package io.bidmachine

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.facebook.appevents.i_2
import java.lang.ref.WeakReference
import tracking.ActivityTracker
import utils.ContextUtils

class ActivityLifecycleTracker
    : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        try {
            // A WeakReference does not keep the activity from being garbage collected after it
            // finishes.
            ActivityTracker.activityRef = WeakReference(activity)
        } catch (t: Throwable) {
        }
    }

    override fun onActivityResumed(activity: Activity) {
        try {
            ActivityTracker.activityRef = WeakReference(activity)
            // Resume posts i_2 with 6 and pause posts it with 7.
            ContextUtils.post(i_2(6))
        } catch (t: Throwable) {
        }
    }

    override fun onActivityPaused(activity: Activity) {
        try {
            ContextUtils.post(i_2(7))
        } catch (t: Throwable) {
        }
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }
}
