// Stand-in for io.flutter.embedding.android.FlutterActivity: the host Activity of a Flutter view.
package io.flutter.embedding.android;

import android.app.Activity;

/**
 * No Flutter engine or view is set up here, unlike FlutterActivity.
 */
public class FlutterActivity extends Activity {
}
