/*
 * Keeps a process-wide set of deprecated event names and a list of per-event deprecated-parameter
 * rules, both filled from a JSON string read from settings, and removes deprecated events from app
 * event lists in place. Filtering removes nothing unless enabled is true and loadDeprecatedRules
 * has added names to the set. Both entry points return early while CrashGuard reports this class
 * as crashing, and both send caught throwables to CrashGuard.
 */
package app.events.filter

import com.facebook.appevents.AppEvent
import com.facebook.internal.H_2
import com.facebook.internal.x_2
import com.facebook.n_2
import org.json.JSONObject
import safety.CrashGuard
import java.util.ArrayList
import java.util.HashSet

object DeprecatedEventFilter {
    @JvmField
    val deprecatedEvents = HashSet<String>()

    @JvmField
    val deprecatedRules = ArrayList<DeprecatedEventRule>()

    @JvmField
    var enabled: Boolean = false

    @JvmStatic
    fun filterDeprecatedEvents(events: ArrayList<AppEvent>) {
        if (CrashGuard.isCrashing(DeprecatedEventFilter::class.java)) {
            return
        }
        try {
            if (!enabled) {
                return
            }
            // Removal goes through the iterator, so the list can be changed while it is being
            // walked. Every event whose name is in the set is dropped.
            val eventIterator = events.iterator()
            while (eventIterator.hasNext()) {
                val event = eventIterator.next()
                if (deprecatedEvents.contains(event.name)) {
                    eventIterator.remove()
                }
            }
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(DeprecatedEventFilter::class.java, e)
        }
    }

    @Synchronized
    fun loadDeprecatedRules() {
        if (CrashGuard.isCrashing(this)) {
            return
        }
        try {
            // When the lookup returns null, both collections stay unchanged.
            val settings = x_2.k(n_2.b(), false) ?: return
            val eventDetectionConfig = settings.l
            if (!eventDetectionConfig.isNullOrEmpty()) {
                val config = JSONObject(eventDetectionConfig)
                // Only the rule list is cleared on reload. Names already in deprecatedEvents stay
                // in the set.
                deprecatedRules.clear()
                val keys = config.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    val eventSettings = config.getJSONObject(key)
                    if (eventSettings == null) {
                        continue
                    }
                    // A key flagged is_deprecated_event is added to the name set. Any other key
                    // becomes a rule whose params start empty and are replaced by the converted
                    // deprecated_param array when that array is present.
                    if (eventSettings.optBoolean("is_deprecated_event")) {
                        deprecatedEvents.add(key)
                    } else {
                        val params = eventSettings.optJSONArray("deprecated_param")
                        var deprecatedParams = mutableListOf<String>()
                        val eventDetectionRule = DeprecatedEventRule()
                        eventDetectionRule.eventName = key
                        eventDetectionRule.params = deprecatedParams
                        if (params != null) {
                            deprecatedParams = H_2.g(params)
                            eventDetectionRule.params = deprecatedParams
                        }
                        deprecatedRules.add(eventDetectionRule)
                    }
                }
            }
        } catch (e: Exception) {
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(this, e)
        }
    }
}
