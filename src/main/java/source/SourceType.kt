package source

enum class SourceType {
    /** The platform is older than API 31. */
    UNSUPPORTED,
    /** No package info, or no file at the path. */
    MISSING,
    /**
     * An existing regular file at the path.
     */
    FILE,
    /**
     * An existing directory at the path.
     */
    DIRECTORY
}
