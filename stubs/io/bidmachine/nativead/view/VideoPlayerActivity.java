// Stand-in for BidMachine's native video player activity.
package io.bidmachine.nativead.view;

import android.app.Activity;

public class VideoPlayerActivity extends Activity {
}
