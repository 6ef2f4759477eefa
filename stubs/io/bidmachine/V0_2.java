// Stand-in for the BidMachine SDK's load callback io.bidmachine.V0_2: keeps what an ad network reports.
package io.bidmachine;

import adapter.AdLoadListener;

import android.view.View;

import common.VisibilitySource;

import core.AdError;

public class V0_2 implements AdLoadListener {
    public View loadedView;
    public AdError loadError;
    public AdError showError;
    public VisibilitySource visibilitySource;
    public int shown;
    public int clicked;
    public boolean expired;

    /** The ad has loaded and shows in this view. */
    public void a(View view) {
        loadedView = view;
    }

    @Override
    public void onAdLoadFailed(AdError error) {
        loadError = error;
    }

    @Override
    public void setVisibilitySource(VisibilitySource source) {
        visibilitySource = source;
    }

    @Override
    public void onAdExpired() {
        expired = true;
    }

    @Override
    public void onAdShown() {
        shown++;
    }

    @Override
    public void onAdShowFailed(AdError error) {
        showError = error;
    }

    @Override
    public void onAdClicked() {
        clicked++;
    }
}
