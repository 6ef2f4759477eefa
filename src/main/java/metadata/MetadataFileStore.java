package metadata;

/** Where the crash metadata files go: the file store holder (an app.crashreport.ConfigHolder). */
public final class MetadataFileStore {
    public final Object fileStore;

    public MetadataFileStore(Object fileStore) {
        this.fileStore = fileStore;
    }
}
