// Stand-in for Vungle's com.vungle.ads.internal.load.BaseAdLoader: a value handed between its calls.
package com.vungle.ads.internal.load;

public class BaseAdLoader {
}
