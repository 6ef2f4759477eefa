package builder

import kd.a_2

/**
 * Descriptor builders chosen by [caseIndex]: 10 gives a polymorphic serializer's "type" and
 * "value" elements, 12 an object serializer's annotations.
 */
class SerialBuilderAction(@JvmField val input: Any?, @JvmField val caseIndex: Int) : Function1<a_2, Unit> {
    override fun invoke(builder: a_2) {
        // Any other caseIndex leaves the builder untouched.
        when (caseIndex) {
            10 -> {
                builder.element("type")
                builder.element("value")
            }
            // Only case 12 reads input, which must then be an md.a0_2.
            12 -> builder.annotations = (input as md.a0_2).annotations
        }
    }
}
