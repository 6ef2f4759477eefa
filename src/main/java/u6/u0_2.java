package u6;

import java.net.HttpURLConnection;

public final class u0_2 {
    private u0_2() {
    }

    /** Closes the connection, if there is one. */
    public static void O(HttpURLConnection connection) {
        if (connection != null) {
            connection.disconnect();
        }
    }
}
