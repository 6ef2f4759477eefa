// Stand-in for the BidMachine SDK's io.bidmachine.ContextProvider: gives an ad the context to load in.
package io.bidmachine;

import android.content.Context;

public interface ContextProvider {
    Context getContext();
}
