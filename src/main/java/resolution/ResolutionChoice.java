package resolution;

/** The resolution that a resolution selection prefers. */
public class ResolutionChoice {
}
