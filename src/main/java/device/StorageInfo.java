package device;

/** Total and free bytes of the data partition. */
public final class StorageInfo {
    /**
     * Stored as given; freeSpace is not checked against totalSpace.
     */
    public final long totalSpace;
    public final long freeSpace;

    public StorageInfo(long totalSpace, long freeSpace) {
        this.totalSpace = totalSpace;
        this.freeSpace = freeSpace;
    }
}
