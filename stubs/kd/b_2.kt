// Stand-in for kotlinx.serialization's ContextDescriptor (renamed kd.b_2): a descriptor named after its context class.
package kd

import kotlin.reflect.KClass

class b_2(@JvmField val original: g_2, @JvmField val context: KClass<*>) : g_2 by original {
    override val serialName: String = original.serialName + "<" + context.simpleName + ">"
}
