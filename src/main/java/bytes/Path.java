package bytes;

/**
 * A file path; name is its last segment.
 */
public final class Path {

    private final String path;

    public Path(String path) {
        this.path = path;
    }

    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    @Override
    public String toString() {
        return path;
    }
}
