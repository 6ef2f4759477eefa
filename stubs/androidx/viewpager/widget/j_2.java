// Stand-in for androidx.viewpager.widget.ViewPager (shrunk name j_2): scroll state and page layout.
package androidx.viewpager.widget;

public class j_2 {
    public int scrollState = -1;
    public int populated;

    public void setScrollState(int state) {
        scrollState = state;
    }

    public void populate() {
        populated++;
    }
}
