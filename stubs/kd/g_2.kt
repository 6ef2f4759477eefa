// Stand-in for kotlinx.serialization's SerialDescriptor (renamed kd.g_2): a name, a kind and element names.
package kd

interface g_2 {
    val serialName: String
    val kind: Any
    val elementNames: List<String>
}
