// Stand-in for OMID's AdSession: records start, errors and finish; nothing is measured.
package com.iab.omid.library.appodeal.adsession;

import java.util.ArrayList;
import java.util.List;

public class AdSession {
    public final AdSessionConfiguration configuration;
    public final AdSessionContext context;
    public final List<String> errors = new ArrayList<>();
    public boolean started;
    public boolean finished;

    private AdSession(AdSessionConfiguration configuration, AdSessionContext context) {
        this.configuration = configuration;
        this.context = context;
    }

    /**
     * Builds a session even before Omid.activate; OMID throws IllegalStateException in that case.
     */
    public static AdSession createAdSession(AdSessionConfiguration configuration, AdSessionContext context) {
        return new AdSession(configuration, context);
    }

    public void start() {
        started = true;
    }

    public void error(ErrorType type, String message) {
        errors.add(type + ": " + message);
    }

    public void finish() {
        finished = true;
    }
}
