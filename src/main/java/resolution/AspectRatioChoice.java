package resolution;

/** The aspect ratio that a resolution selection prefers. */
public class AspectRatioChoice {
    /**
     * One shared instance, created when the class loads.
     */
    public static final AspectRatioChoice DEFAULT = new AspectRatioChoice();
}
