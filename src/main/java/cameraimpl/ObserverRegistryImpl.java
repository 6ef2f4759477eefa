package cameraimpl;

/**
 * The observer registry in use.
 */
public final class ObserverRegistryImpl extends ObserverRegistry {
}
