package A6;

/** A cache manager handed to C.OptionsRegistry. */
public class CacheManager {
}
