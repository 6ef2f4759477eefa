// Stand-in for Media3's androidx.media3.common.b_2 (Format, shrunk): the audio fields read here.
package androidx.media3.common;

public class b_2 {
    public String m;
    public int A = -1;
    public int B = -1;
}
