// Stand-in for com.facebook.appevents.AppEvent (facebook-core): an app event by name.
package com.facebook.appevents;

public class AppEvent {
    private final String name;

    public AppEvent(String name) {
        this.name = name;
    }

    public final String getName() {
        return name;
    }
}
