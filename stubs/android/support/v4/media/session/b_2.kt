// Stand-in for kotlinx.serialization's buildSerialDescriptor (renamed b_2.c): runs the builder, then describes what it collected.
package android.support.v4.media.session

import kd.a_2
import kd.g_2

object b_2 {
    @JvmStatic
    fun c(serialName: String, kind: Any, typeParameters: Array<g_2>, builder: Function1<a_2, Unit>): g_2 {
        require(serialName.isNotBlank()) { "Blank serial names are prohibited" }
        val collected = a_2(serialName)
        builder.invoke(collected)
        return Built(serialName, kind, collected.elementNames.toList())
    }

    private class Built(override val serialName: String, override val kind: Any, override val elementNames: List<String>) : g_2
}
