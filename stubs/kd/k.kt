// Stand-in for kotlinx.serialization's StructureKind (renamed kd.k): j is OBJECT.
package kd

enum class k { j }
