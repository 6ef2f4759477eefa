// Stand-in for androidx.browser's androidx.browser.customtabs.u_2: a value handed between its calls.
package androidx.browser.customtabs;

public class u_2 {
}
