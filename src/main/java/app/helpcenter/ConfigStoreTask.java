/*
 * Runnable that does one of two jobs, chosen by kind. Kind 0 saves a JSON string under
 * "additional_hc_data" in the config store and merges its top-level keys over any JSON already
 * saved there. Any other kind finds the help-center fragment, hides its status views, hands the
 * string to the fragment's activity and signals that loading finished. Both paths reach their
 * targets through the shared host bridge.
 */
package app.helpcenter;

import bridge.HelpcenterBridge;

import android.view.View;

import logging.JsonUtils;

import strings.StringUtils;

import com.helpshift.activities.HSMainActivity;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import org.json.JSONObject;

import app.crashreport.ConfigHolder;

import storage.KeyValueStore;

public final class ConfigStoreTask implements Runnable {
    /**
     * 0 selects the store-and-merge path; every other value selects the fragment update path.
     */
    public final int kind;
    public final HelpcenterBridge host;
    public final String data;

    public ConfigStoreTask(HelpcenterBridge host, String data, int kind) {
        this.kind = kind;
        this.host = host;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                KeyValueStore configStore = (KeyValueStore) ((ConfigHolder) this.host.holder).store;
                String data = this.data;

                // Blank or non-JSON input is ignored and leaves the stored value untouched.
                if (!StringUtils.isEmpty(data) && JsonUtils.isJson(data)) {
                    try {
                        String additionalHcData = configStore.get("additional_hc_data");

                        // The merge is shallow: existing {"a":1,"b":2} plus new {"b":3} is saved
                        // as {"a":1,"b":3}, and nested objects are replaced whole.
                        if (StringUtils.isNotEmpty(additionalHcData)) {
                            // Merge the new keys into the already stored data
                            JSONObject newData = new JSONObject(data);
                            JSONObject existingData = new JSONObject(additionalHcData);

                            Iterator<String> keys = newData.keys();
                            while (keys.hasNext()) {
                                String key = keys.next();
                                existingData.put(key, newData.get(key));
                            }

                            configStore.putString("additional_hc_data", existingData.toString());
                        } else {
                            // With no earlier value, the input is stored exactly as given.
                            configStore.putString("additional_hc_data", data);
                        }
                    } catch (Exception e) {
                        // Parse or store failures are logged and swallowed rather than propagated
                        // to the caller.
                        JsonUtils.logError("ConfigMangr", "error in storing additional Helpcenter data", e);
                    }
                }
                break;
            default:
                // The weak reference may already be cleared, and then this branch does nothing.
                HelpcenterFragment fragment = ((WeakReference<HelpcenterFragment>) this.host.viewRef).get();

                if (fragment != null) {
                    // Hides the loading and error views before the data is handed on.
                    fragment.loadingView.setVisibility(View.GONE);
                    fragment.errorView.setVisibility(View.GONE);

                    HSMainActivity activity = fragment.activity;
                    if (activity != null) {
                        activity.y(this.data);
                    }

                    // Runs after the activity has received the data, so the fragment is notified
                    // last.
                    fragment.onDataLoaded();
                }
                break;
        }
    }
}
