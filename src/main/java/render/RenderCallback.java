package render;

/**
 * Marks a callback of the rendering side.
 */
public interface RenderCallback {
}
