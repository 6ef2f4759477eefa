// Stand-in for androidx.fragment's obfuscated string helper (y_2): a number followed by a text.
package androidx.fragment.app;

public final class y_2 {
    public static String h(int value, String suffix) {
        return value + suffix;
    }
}
