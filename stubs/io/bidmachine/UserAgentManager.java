// Stand-in for the BidMachine SDK's user-agent source: the system http agent.
package io.bidmachine;

import android.content.Context;

public class UserAgentManager {
    public static String getUserAgent(Context context) {
        return System.getProperty("http.agent");
    }
}
