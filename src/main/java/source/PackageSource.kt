package source

/** A package's source file: [info] is the package's info, null when the package is not installed. */
class PackageSource(@JvmField val info: Any?, @JvmField val path: String)
