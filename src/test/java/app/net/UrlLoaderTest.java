package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.sun.net.httpserver.HttpServer;

import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.ProtocolException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UrlLoaderTest {
    @Test
    public void followsAllowedRedirectsWithTheHeadersAndAppendsParams() throws Exception {
        // Port 0 picks a free port, read back through getAddress to build the redirect targets.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/start", ex -> {
            ex.getResponseHeaders().add("Location", base + "/end");
            ex.sendResponseHeaders(302, -1);
            ex.close();
        });
        server.createContext("/elsewhere", ex -> {
            ex.getResponseHeaders().add("Location", "ftp://127.0.0.1/file");
            ex.sendResponseHeaders(307, -1);
            ex.close();
        });
        server.createContext("/loop", ex -> {
            ex.getResponseHeaders().add("Location", base + "/loop");
            ex.sendResponseHeaders(302, -1);
            ex.close();
        });
        server.createContext("/end", ex -> {
            // /end echoes X-Token, so the body shows that the loader's headers were sent again on
            // the redirected request.
            byte[] body = ex.getRequestHeaders().getFirst("X-Token").getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        try {
            HashMap<String, String> headers = new HashMap<>();
            headers.put("X-Token", "t1");
            UrlLoader loader = new UrlLoader(base, headers, new HashMap<>(), new j8.HttpClient(), null);

            // The 302 from /start is followed, and the returned connection belongs to /end.
            HttpURLConnection followed = loader.openFollowingRedirects(base + "/start");
            assertEquals(200, followed.getResponseCode());
            assertEquals("/end", followed.getURL().getPath());
            assertEquals("t1", new String(followed.getInputStream().readAllBytes(), StandardCharsets.UTF_8));

            // A redirect to a non-HTTP scheme is not followed. The 307 response itself is
            // returned.
            assertEquals(307, loader.openFollowingRedirects(base + "/elsewhere").getResponseCode());
            // A redirect back to the same URL ends in ProtocolException instead of looping.
            assertThrows(ProtocolException.class, () -> loader.openFollowingRedirects(base + "/loop"));
        } finally {
            server.stop(0);
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("q", "a b");
        // The space is encoded as %20, not "+", and the parameter joins the existing query with
        // "&".
        assertEquals("http://h/p?x=1&q=a%20b", UrlLoader.Companion.appendParams("http://h/p?x=1", params));
        // Empty params leave the URL unchanged, with no trailing "?".
        assertEquals("http://h/p", UrlLoader.Companion.appendParams("http://h/p", new HashMap<>()));
    }
}
