package installation

/**
 * Data class representing the Firebase Installation ID and authentication token.
 *
 * @param fid Firebase Installation ID
 * @param authToken Authentication token associated with the FID
 */
class InstallationId(
    @JvmField val fid: String?,
    @JvmField val authToken: String?,
) {
    /**
     * Compares two [InstallationId] instances using structural equality.
     * Instances are considered equal if their [fid] and [authToken] properties match.
     *
     * @param other The object to compare against.
     * @return `true` if both instances have equal [fid] and [authToken], `false` otherwise.
     */
    override fun equals(other: Any?): Boolean {
        // Identity check first skips the field comparisons when an instance is compared with
        // itself.
        if (this === other) return true
        if (other !is InstallationId) return false

        if (fid != other.fid) return false
        if (authToken != other.authToken) return false

        return true
    }
    /**
     * Generates a hash code for the [InstallationId] instance based on its [fid] and [authToken] properties.
     *
     * This method ensures that two [InstallationId] objects with the same [fid] and [authToken] values
     * will produce the same hash code.
     *
     * @return The hash code for this object.
     */
    override fun hashCode(): Int {
        // A null fid or authToken adds 0, so two instances with both fields null hash alike,
        // matching equals.
        var result = fid?.hashCode() ?: 0
        result = 31 * result + (authToken?.hashCode() ?: 0)
        return result
    }

    /**
     * The output is labelled FirebaseInstallationId rather than the class name and includes the
     * full authToken value.
     */
    override fun toString(): String {
        return "FirebaseInstallationId(fid=$fid, authToken=$authToken)"
    }
}
