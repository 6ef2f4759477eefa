/*
 * Holds the parameters of one event task: its integer task type, target, state groups and optional
 * value. The task type is checked at construction, and hashing and the string form are customised.
 */
package media

import enums.IntEnums
import util.VisibilityUtils

public data class EventTaskParams(
    val eventTaskType: Int,
    val target: String,
    val stateGroups: List<String>,
    val value: String?
) {
    init {
        // Runs on every construction path, copy() included, so each instance passes this check.
        IntEnums.checkNotNull(eventTaskType, "eventTaskType")
    }

    override fun hashCode(): Int {
        // Fields combine in the order type, target, value, stateGroups; a null value contributes
        // 0.
        var result = VisibilityUtils.enumHashCode(eventTaskType)
        result = 31 * result + target.hashCode()
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + stateGroups.hashCode()
        return result
    }

    override fun toString(): String {
        // Shows eventTaskType by its name from IntEnums rather than the raw integer.
        return "EventTaskParams(" +
                "eventTaskType=${IntEnums.eventTaskTypeName(eventTaskType)}, " +
                "target=$target, " +
                "value=$value, " +
                "stateGroups=$stateGroups" +
                ")"
    }
}
