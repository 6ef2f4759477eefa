package ads

/** An ad placement's form, named in the ad log lines. */
class AdForm(@JvmField val name: String) {
    /**
     * Log lines print the name alone, for example AdForm("banner") prints banner.
     */
    override fun toString(): String = name
}
