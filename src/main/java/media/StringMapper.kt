/*
 * Turns a string into a parsed value using one of two parsers, chosen by an integer variant.
 * Shared instances for each use are exposed as companion constants.
 */
package media

import kotlin.jvm.internal.Lambda
import parsing.DeliveryTypes
import tracking.ActivityTracker

public class StringMapper(
    public val variant: Int,
) : Lambda<Any>(1), (String) -> Any {
    /**
     * Variant 0 uses DeliveryTypes.parse; every other variant, not only 1, falls to
     * ActivityTracker.fromString.
     */
    override fun invoke(it: String): Any = when (variant) {
        0 -> DeliveryTypes.parse(it)
        else -> ActivityTracker.fromString(it)
    }

    public companion object {
        @JvmField
        public val DELIVERY_TYPE_PARSER: StringMapper = StringMapper(0)
        /**
         * Variant 1 has no branch of its own in invoke and is served by the else case.
         */
        @JvmField
        public val EVENT_TASK_TYPE_PARSER: StringMapper = StringMapper(1)
    }
}
