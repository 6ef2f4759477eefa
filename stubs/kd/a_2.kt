// Stand-in for kotlinx.serialization's ClassSerialDescriptorBuilder (renamed kd.a_2): collects element names and annotations.
package kd

class a_2(@JvmField val serialName: String) {
    @JvmField
    val elementNames = ArrayList<String>()
    @JvmField
    var annotations: List<Annotation> = emptyList()

    /**
     * Duplicate names are kept here; kotlinx.serialization's builder throws
     * IllegalArgumentException for them.
     */
    fun element(name: String) {
        elementNames.add(name)
    }
}
