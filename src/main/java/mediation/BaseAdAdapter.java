package mediation;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import events.EventSink;

import init.NetworkInitializer;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

import java.util.HashMap;
import java.util.Map;

/**
 * One network ad unit's ad: load, show and destroy; its callbacks run on the event handler.
 */
public abstract class BaseAdAdapter implements InternalAd {
    public final NetworkInitializer initializer;
    public final AdRequestParams adRequest;
    public final AdsFormat adsFormat;
    public final Waterfall.Configuration.AdUnit adUnit;
    public final EventSink eventSink;
    /**
     * Bound to the main looper, so posted tasks run on the main thread, whatever thread calls
     * post.
     */
    public final Handler eventHandler = new Handler(Looper.getMainLooper());
    public final Map<String, String> extras = new HashMap<>();
    /**
     * volatile so a result set on one thread is seen on others.
     */
    public volatile LoadResult loadResult;

    protected BaseAdAdapter(
            NetworkInitializer initializer,
            AdRequestParams adRequest,
            AdsFormat adsFormat,
            Waterfall.Configuration.AdUnit adUnit,
            EventSink eventSink
    ) {
        this.initializer = initializer;
        this.adRequest = adRequest;
        this.adsFormat = adsFormat;
        this.adUnit = adUnit;
        this.eventSink = eventSink;
    }

    /**
     * Implementations report the outcome of the load to the listener.
     */
    public abstract void load(Context context, AdLoadListener listener);

    public abstract void show(Activity activity, ShowListener showListener);

    public abstract void destroy();

    public void post(Runnable task) {
        eventHandler.post(task);
    }

    @Override
    public void setLoadResult(LoadResult result) {
        loadResult = result;
    }

    public void reportRevenue(Waterfall.Result.EstimatedPrice price) {
        // This adapter is passed as the source. The call runs on the caller's thread, not through
        // post.
        eventSink.onRevenue(this, price);
    }
}
