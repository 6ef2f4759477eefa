package settings;

import camera.CapturePipelineState;

/** The settings and the pipeline state they configure. */
public final class ConfigProcessor {
    public final Object settings;
    /**
     * Each processor makes its own pipeline state at construction.
     */
    public final CapturePipelineState pipelineState = new CapturePipelineState();

    public ConfigProcessor(Object settings) {
        this.settings = settings;
    }
}
