// Stand-in for Audience Network's DynamicLoaderFactory: makes the loader of the SDK's view APIs.
package com.facebook.ads.internal.dynamicloading;

import android.content.Context;
import com.facebook.ads.MediaView;

public final class DynamicLoaderFactory {
    private DynamicLoaderFactory() {}

    public static DynamicLoader makeLoader(Context context) {
        return new DynamicLoader();
    }

    public static final class DynamicLoader {
        public MediaViewApi createMediaViewApi() {
            return new MediaViewApi();
        }
    }

    public static final class MediaViewApi {
        public MediaView view;

        public void initialize(MediaView.ConstructorParams params, MediaView view) {
            this.view = view;
        }
    }
}
