// Stand-in for kotlinx.serialization's PolymorphicSerializer (renamed id.e_2): a is the base class.
package id

import kotlin.reflect.KClass

class e_2(@JvmField val a: KClass<*>)
