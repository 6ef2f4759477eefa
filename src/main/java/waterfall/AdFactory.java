package waterfall;

import events.EventSink;

import init.NetworkInitializer;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

import mediation.AdRequestParams;
import mediation.BaseAdAdapter;

/**
 * Makes the adapter for one waterfall ad unit, or null for a format it can't serve.
 */
public interface AdFactory {
    /**
     * A null return means the format has no adapter; callers must check before loading.
     */
    BaseAdAdapter create(AdRequestParams request, NetworkInitializer params, AdsFormat format,
            Waterfall.Configuration.AdUnit unit, EventSink eventSink);
}
