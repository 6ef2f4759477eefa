package app.ads.gam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import io.bidmachine.protobuf.Waterfall;

import java.util.Collections;

import org.junit.Test;

public class GamAdUtilsTest {

    @Test
    public void requestCarriesAgentAndOnlyCompleteTargetingPairs() {
        // Only pairs with both a non-empty key and a non-empty value survive, so the blank value
        // and the empty key are dropped.
        Waterfall.Configuration.AdUnit unit = Waterfall.Configuration.AdUnit.newBuilder()
                .setRequestAgent("agent")
                .putCustomTargeting("k", "v")
                .putCustomTargeting("blank", "")
                .putCustomTargeting("", "orphan")
                .build();
        AdManagerAdRequest request = GamAdUtils.createAdRequest(unit);
        assertEquals("agent", request.getRequestAgent());
        assertEquals(Collections.singletonMap("k", "v"), request.getCustomTargeting());
    }

    @Test
    public void paidValueBecomesEstimatedPrice() {
        // The micros value is copied as it is: 1500000 stays 1500000.0, not 1.5.
        Waterfall.Result.EstimatedPrice price = GamAdUtils.toEstimatedPrice(new AdValue(2, "USD", 1500000L));
        assertEquals(1500000.0, price.getValue().getValue(), 0.0);
        assertEquals("USD", price.getCurrency().getValue());
        assertEquals(2, price.getPrecision().getValue());
    }

    /** Mimics the SDK's private object graph that the reader walks. */
    static class Price {
        /**
         * Left null, so the price comes back with no precision while the other two fields fill
         * currency and value.
         */
        private Integer b;
        private String c = "EUR";
        private Double d = 0.25;
    }

    static class BadPrice {
        private String b = "high";
    }

    static class Holder {
        private Object inner;
    }

    @Test
    public void priceIsReadFromTheAdsFieldsAndMayBePartial() {
        Holder ad = new Holder();
        Holder step = new Holder();
        ad.inner = step;
        step.inner = new Price();
        Waterfall.Result.EstimatedPrice price =
                GamAdUtils.extractEstimatedPrice(ad, new String[]{"inner", "inner"});
        assertEquals(0.25, price.getValue().getValue(), 0.0);
        assertEquals("EUR", price.getCurrency().getValue());
        assertFalse(price.hasPrecision());
        assertTrue(price.hasCurrency());
        // A path that breaks off gives no price; a wrong field type gives none either.
        assertNull(GamAdUtils.extractEstimatedPrice(new Holder(), new String[]{"inner", "x"}));
        Holder wrong = new Holder();
        wrong.inner = new BadPrice();
        // A String where a number is expected gives null rather than an exception.
        assertNull(GamAdUtils.extractEstimatedPrice(wrong, new String[]{"inner"}));
    }
}
