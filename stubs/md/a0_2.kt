// Stand-in for kotlinx.serialization's ObjectSerializer (renamed md.a0_2): the object and its annotations.
package md

class a0_2(@JvmField val objectInstance: Any, @JvmField val annotations: List<Annotation>)
