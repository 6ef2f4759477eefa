package u6;

import java.net.HttpURLConnection;

public final class Connections {
    private Connections() {
    }

    /** Closes the connection, if there is one. */
    public static void disconnect(HttpURLConnection connection) {
        // A null connection is ignored, so this can run in finally before a connection opens.
        if (connection != null) {
            connection.disconnect();
        }
    }
}
