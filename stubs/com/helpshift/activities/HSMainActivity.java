// Stand-in for the support SDK's HSMainActivity: the screen that the help center opens in.
package com.helpshift.activities;

import android.app.Activity;

public class HSMainActivity extends Activity {
    /** The help center's data, as it was handed in. */
    public String helpcenterData;

    public void y(String data) {
        helpcenterData = data;
    }

    public void J(String screen, boolean ready) {
    }
}
