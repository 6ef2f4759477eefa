/*
 * Holds a major.minor.patch version with an optional suffix, ordered through a lazily built
 * BigInteger key. Equality and hashing use only the three numbers, so versions that differ only in
 * suffix are equal.
 */
package app.version

import java.math.BigInteger

class Version(
    val major: Int,
    val minor: Int,
    val patch: Int,
    val suffix: String
) : Comparable<Version> {

    companion object {

        init {
            Version(0, 0, 0, "")
        }

        @JvmField
        val DEFAULT = Version(0, 1, 0,"")

        init {
            Version(1, 0, 0, "")
        }
    }

    /**
     * Computed on the first comparison and reused after that.
     */
    @JvmField
    val bigInteger: Lazy<Any?> = lazy(LazyFactory(this, 0))

    override fun compareTo(other: Version): Int =
        (this.bigInteger.value as BigInteger).compareTo(other.bigInteger.value as BigInteger)

    /**
     * The suffix is ignored, so 1.0.0-rc equals 1.0.0.
     */
    override fun equals(other: Any?): Boolean = other is Version
        && this.major == other.major
        && this.minor == other.minor
        && this.patch == other.patch

    override fun hashCode(): Int {
        var result = 17
        result = 31 * result + major
        result = 31 * result + minor
        result = 31 * result + patch
        return result
    }

    override fun toString(): String {
        // A blank suffix adds nothing; "rc" gives "1.2.3-rc".
        val suffix = if (suffix.isNotBlank()) "-$suffix" else ""
        return "$major.$minor.$patch$suffix"
    }
}
