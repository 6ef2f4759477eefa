package ads.bridge;

import remoteconfig.ConfigValuesBuilder;

/** A set of config values waiting to be applied as defaults. */
public final class RemoteConfigTask {
    /**
     * The builder is held, not copied, so later changes to it still apply.
     */
    public final ConfigValuesBuilder builder;

    public RemoteConfigTask(ConfigValuesBuilder builder) {
        this.builder = builder;
    }
}
