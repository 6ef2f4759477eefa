// Stand-in for the BidMachine SDK's obfuscated pending request (f_2): its auction URL, cached response and request.
package io.bidmachine;

public class f_2 extends p_2 {
    public final String a;
    public final l b;
    public final AdRequest c;

    public f_2(String a, l b, AdRequest c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
