// Stand-in for kotlinx.serialization's PolymorphicKind (renamed kd.c_2): g is OPEN.
package kd

enum class c_2 { g }
