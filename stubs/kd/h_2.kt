// Stand-in for kotlinx.serialization's PluginGeneratedSerialDescriptor (renamed kd.h_2): k holds its type parameters' descriptors.
package kd

class h_2(
    override val serialName: String,
    override val elementNames: List<String>,
    @JvmField val k: Array<g_2>
) : g_2 {
    override val kind: Any = "CLASS"
}
