/*
 * Runnable that performs one help-center action selected by an integer code. Codes 0 and 1 act on
 * the fragment's activity: 0 goes back, and 1 marks the shared SdkContext ready before calling J
 * with "helpcenter". Code 2 reloads the fragment, code 3 wipes the session's stored data, and any
 * other code pushes saved local data into the page's JavaScript. Actions that need the fragment do
 * nothing once its weak reference is cleared or its activity is null.
 */
package app.helpcenter;

import bridge.HelpcenterBridge;

import com.helpshift.activities.HSMainActivity;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import session.SessionManager;

import sdk.SdkContext;

import prefs.PreferencesHelper;

import storage.KeyValueStore;

import strings.StringUtils;

public final class HelpcenterActionTask implements Runnable {
    /**
     * Values outside 0 to 3, including negatives, all take the default branch.
     */
    public final int action;
    public final HelpcenterBridge host;

    public HelpcenterActionTask(HelpcenterBridge host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                HelpcenterFragment me = ((WeakReference<HelpcenterFragment>) this.host.viewRef).get();

                if (me != null) {
                    HSMainActivity activity = me.activity;
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                }

                break;
            case 1:
                me = ((WeakReference<HelpcenterFragment>) this.host.viewRef).get();

                if (me != null) {
                    HSMainActivity activity = me.activity;
                    if (activity != null) {
                        SdkContext sdkContext = SdkContext.instance;
                        // The flag is set before J runs, so that call already sees the context as
                        // ready.
                        sdkContext.ready = true;
                        activity.J("helpcenter", true);
                    }
                }
                break;
            case 2:
                me = ((WeakReference<HelpcenterFragment>) this.host.viewRef).get();

                if (me != null) {
                    me.reload();
                }
                break;
            case 3:
                // Needs only the session, not the fragment, so it runs even after the view is
                // gone.
                SessionManager sessionManager = (SessionManager) this.host.session;

                // Clears three layers in turn: the named store, the backing preferences committed
                // at once, and the in-memory cache map.
                PreferencesHelper.deleteStore(sessionManager.getStoreName());
                ((KeyValueStore) sessionManager.keyValueStore).preferences.edit().clear().commit();
                ((HashMap) sessionManager.cache).clear();
                break;
            default:
                me = ((WeakReference<HelpcenterFragment>) this.host.viewRef).get();

                if (me != null) {
                    SdkContext sdkContext = SdkContext.instance;
                    KeyValueStore localStore = (KeyValueStore) sdkContext.configHolder.store;
                    // Read from the SDK-wide config holder, not from the host's session store.
                    String storageData = localStore.get("local_storage_data");

                    // The stored text is spliced in as raw JSON; stored {"x":1} gives a config of
                    // {"x":1}, and an empty value becomes {}.
                    me.evaluateJs("Helpcenter( JSON.stringify({ \"eventType\": \"setWebchatData\", \"config\": %data }));"
                            .replace("%data", StringUtils.isEmpty(storageData) ? "{}" : storageData));
                }
                break;
        }
    }
}
