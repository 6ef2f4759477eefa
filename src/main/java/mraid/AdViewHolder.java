package mraid;

import app.clicks.ClickTargetView;
import app.clicks.JsEvaluator;

/** An ad's web view and the evaluator of scripts in it. */
public class AdViewHolder<A, B, C> {
    public final ClickTargetView adView;
    public final JsEvaluator evaluator;

    public AdViewHolder(ClickTargetView adView) {
        this.adView = adView;
        // Each holder gets its own evaluator, bound to this adView.
        this.evaluator = new JsEvaluator(adView);
    }
}
