package C;

/** The key that a set of request options is registered under. */
public class OptionsKey {
}
