package media

import kotlin.jvm.internal.Lambda
import parsing.Constants
import tracking.ActivityTracker

public class StringMapper(
    public val variant: Int,
) : Lambda<Any>(1), (String) -> Any {
    /**
     * Variant 0 uses Constants.parse; every other variant, not only 1, falls to
     * ActivityTracker.fromString.
     */
    override fun invoke(it: String): Any = when (variant) {
        0 -> Constants.parse(it)
        else -> ActivityTracker.fromString(it)
    }

    public companion object {
        @JvmField
        public val FIRST_MAPPER: StringMapper = StringMapper(0)
        @JvmField
        public val SECOND_MAPPER: StringMapper = StringMapper(1)
    }
}
