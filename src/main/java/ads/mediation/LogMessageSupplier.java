/*
 * Builds a log line for an ad on demand, so the text is formatted only when get is called. The
 * type chooses the event word. Case 0 prints the whole ad through its string form, the other cases
 * use its id, and any type outside 0 to 4 gives the loaded message.
 */
package ads.mediation;

import supplier.ValueSupplier;

public final class LogMessageSupplier implements ValueSupplier {
    public final AdObject ad;
    public final int type;

    public LogMessageSupplier(AdObject ad, int type) {
        this.type = type;
        this.ad = ad;
    }

    @Override
    public Object get() {
        switch (this.type) {
            case 0:
                return String.format(
                        "removeFromCaches (%s)",
                        ad
                );
            case 1:
                return "onAdShown (" + ad.id + ")";
            case 2:
                return "onExpired (" + ad.id + ")";
            case 3:
                return "destroy (" + ad.id + ")";
            case 4:
                return "load (" + ad.id + ")";
            default:
                return "onAdLoaded (" + ad.id + ")";
        }
    }
}
