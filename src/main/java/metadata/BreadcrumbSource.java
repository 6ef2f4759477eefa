package metadata;

/** An entry kept with crash reports. */
public interface BreadcrumbSource {
}
