/*
 * Dialog button handler that routes a click, with its DialogInterface and button index, to one of
 * four static handlers; three take a JsResult and the fourth a NativeAdPresenter, so the stored
 * object is cast per selector.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.inmobi.media.rc_2;
import com.vungle.ads.internal.presenter.NativeAdPresenter;

public final class DialogResultClickListener implements DialogInterface.OnClickListener {
    public final Object result;
    public final int selector;

    public DialogResultClickListener(Object result, int selector) {
        this.selector = selector;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Selectors 0, 1 and 2 call rc_2.b, rc_2.c and rc_2.a in that order with the JsResult; any
        // other value treats result as a NativeAdPresenter.
        switch (selector) {
            case 0:
                rc_2.b((JsResult) result, dialog, which);
                break;

            case 1:
                rc_2.c((JsResult) result, dialog, which);
                break;

            case 2:
                rc_2.a((JsResult) result, dialog, which);
                break;

            default:
                NativeAdPresenter.a((NativeAdPresenter) result, dialog, which);
                break;
        }
    }
}
