package ua;

import java.util.ArrayList;
import java.util.List;

/** Extracts subtitle samples; samples before the seek time are kept and not written. */
public class h_2 {
    public final List<g_2> c = new ArrayList<>();
    public final List<g_2> written = new ArrayList<>();
    public long j;

    public h_2(long j) {
        this.j = j;
    }

    public void a(g_2 sample) {
        written.add(sample);
    }
}
