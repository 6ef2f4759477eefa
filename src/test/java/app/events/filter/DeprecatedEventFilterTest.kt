package app.events.filter

import com.facebook.appevents.AppEvent
import com.facebook.internal.x_2
import com.facebook.n_2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeprecatedEventFilterTest {
    @Test
    fun dropsListedEvents() {
        n_2.applicationId = "app"
        x_2.fetched["app"] = x_2.Settings(
            """{"old":{"is_deprecated_event":true},"buy":{"deprecated_param":["coupon"]},"view":{}}"""
        )
        // Rules come from the settings stored under the application id set above. "old" is dropped
        // whole, "buy" only lists a parameter, and "view" has none.
        DeprecatedEventFilter.loadDeprecatedRules()
        DeprecatedEventFilter.enabled = true

        val events = arrayListOf(AppEvent("old"), AppEvent("buy"), AppEvent("view"))
        DeprecatedEventFilter.filterDeprecatedEvents(events)
        assertEquals(listOf("buy", "view"), events.map { it.name })

        assertEquals(listOf<String>(), DeprecatedEventFilter.deprecatedRules.first { it.eventName == "view" }.params)
    }
}
