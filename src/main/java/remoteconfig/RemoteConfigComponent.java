package remoteconfig;

/** The remote config component registered in a component container. */
public final class RemoteConfigComponent {
    public final RemoteConfigInstance instance;

    /**
     * Fixed at construction; a component wraps exactly one instance.
     */
    public RemoteConfigComponent(RemoteConfigInstance instance) {
        this.instance = instance;
    }
}
