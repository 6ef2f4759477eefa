// Stand-in for BidMachine's VAST activity (shrunk name e_2): m closes it with an error.
package io.bidmachine.iab.vast.activity;

import app.aderrors.AdError;
import app.presenter.AdPresenter;
import app.presenter.AdState;

public class e_2 {
    public AdState w;
    public AdPresenter u;
    public AdError closedWith;

    public void m(AdState state, AdPresenter presenter, AdError error) {
        closedWith = error;
    }
}
