package x4;

import w4.Y_2;

/** Collects playback statistics from player events. */
public class g_2 {
    public Y_2 n;
    public int v;
    public long x;
    public long y;
}
