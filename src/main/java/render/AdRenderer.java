package render;

/** Renders a loaded ad. */
public class AdRenderer {
}
