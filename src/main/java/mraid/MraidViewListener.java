package mraid;

import actions.MediaAction;
import app.aderrors.AdError;

/** Hears what an MRAID view does. */
public interface MraidViewListener {
    /**
     * Methods with a view say which MraidView fired; onShown and the error calls carry none.
     */
    void onLoaded(MraidView view);

    void onShown();

    void onClose(MraidView view);

    void onExpired(AdError error);

    void onLoadFailed(AdError error);

    void onShowFailed(AdError error);

    void onMediaAction(MraidView view, MediaAction action);

    void onOpenUrl(MraidView view, String url, MraidView source);

    void onOpenInStore(MraidView view, String url, MraidView source);

    void onOpenInApp(MraidView view, String url, MraidView source);

    void onJsMessage(String message);
}
