// Stand-in for kotlinx.serialization's descriptor hash (renamed md.d0_2.e): hashes the name, elements and type parameters.
package md

import kd.g_2

object d0_2 {
    @JvmStatic
    fun e(descriptor: g_2, typeParameters: Array<g_2>): Int {
        var result = descriptor.serialName.hashCode()
        result = 31 * result + typeParameters.contentHashCode()
        result = 31 * result + descriptor.elementNames.hashCode()
        return result
    }
}
