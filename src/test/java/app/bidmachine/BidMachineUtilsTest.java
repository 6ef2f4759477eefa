package app.bidmachine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import bytes.ByteString;
import camera.DispatchException;
import errors.NetworkErrorType;
import errors.NetworkErrors;
import flags.OmFlags;
import request.NetworkRequest;
import response.NetworkResponse;
import verification.VerificationConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BidMachineUtilsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void longLogLinesAreSplitIntoChunks() {
        ShadowLog.clear();
        // The "[T] " prefix brings the text to 2500 characters, which are split into 1000, 1000
        // and 500.
        new BidMachineUtils(20).debug("T", "x".repeat(2496));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("BidMachineLog");
        assertEquals(3, logs.size());
        assertTrue(logs.get(0).msg.startsWith("[T] x"));
        assertEquals(1000, logs.get(1).msg.length());
        assertEquals(500, logs.get(2).msg.length());
    }

    @Test
    public void byteStringsDecodeAndEncode() {
        // Newlines are ignored and padding is optional, and both the URL-safe and the standard
        // alphabet decode.
        assertArrayEquals("hello".getBytes(StandardCharsets.US_ASCII), BidMachineUtils.decodeBase64("aGVs\nbG8=").data);
        assertArrayEquals(new byte[]{(byte) 0xfb, (byte) 0xff}, BidMachineUtils.decodeBase64("-_8").data);
        assertArrayEquals(new byte[]{(byte) 0xfb, (byte) 0xff}, BidMachineUtils.decodeBase64("+/8=").data);
        // One character can't form a byte and '*' is in neither alphabet; both give null rather
        // than an exception.
        assertNull(BidMachineUtils.decodeBase64("a"));
        assertNull(BidMachineUtils.decodeBase64("ab*c"));
        // Hex is case-insensitive, and an odd length throws instead of returning null.
        assertArrayEquals(new byte[]{(byte) 0xa5, 0x0f}, BidMachineUtils.decodeHex("A50f").data);
        assertThrows(IllegalArgumentException.class, () -> BidMachineUtils.decodeHex("abc"));
        ByteString utf8 = BidMachineUtils.encodeUtf8("é");
        assertArrayEquals(new byte[]{(byte) 0xc3, (byte) 0xa9}, utf8.data);
        assertEquals("é", utf8.utf8);
        byte[] source = {1, 2};
        // The bytes are copied, so later changes to the source don't reach the ByteString.
        ByteString copy = BidMachineUtils.wrapBytes(source);
        source[0] = 9;
        assertEquals(1, copy.data[0]);
    }

    @Test
    public void publicSuffixIsFoundInSortedRules() {
        // The rules are sorted, one per line, each followed by a newline.
        byte[] rules = "ac.uk\nco.uk\ncom\nnet\nuk\n".getBytes(StandardCharsets.UTF_8);
        byte[][] couk = {"co".getBytes(), "uk".getBytes()};
        // The last argument picks the label to start from: 0 matches co.uk and 1 matches only uk.
        assertEquals("co.uk", BidMachineUtils.findPublicSuffix(rules, couk, 0));
        assertEquals("uk", BidMachineUtils.findPublicSuffix(rules, couk, 1));
        assertEquals("net", BidMachineUtils.findPublicSuffix(rules, new byte[][]{"net".getBytes()}, 0));
        assertNull(BidMachineUtils.findPublicSuffix(rules, new byte[][]{"org".getBytes()}, 0));
    }

    @Test
    public void httpsRequestGivesStatusBodyAndErrorTypes() throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = getClass().getResourceAsStream("localhost.p12")) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(keyStore);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), trust.getTrustManagers(), null);

        // Port 0 picks a free port, and the server uses TLS with the test key store.
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/echo", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            String reply = exchange.getRequestMethod() + "\n" + exchange.getRequestHeaders().getFirst("X-Test") + "\n"
                    + new String(body, StandardCharsets.UTF_8);
            // The gzip encoding checks that the response is decompressed.
            exchange.getResponseHeaders().add("Content-Encoding", "gzip");
            exchange.sendResponseHeaders(200, 0);
            try (OutputStream out = new GZIPOutputStream(exchange.getResponseBody())) {
                out.write(reply.getBytes(StandardCharsets.UTF_8));
            }
        });
        server.createContext("/missing", exchange -> {
            byte[] reply = "not\nhere".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(404, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        SSLSocketFactory oldFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        // Trusts the test certificate only for the requests below; the finally block restores the
        // old factory.
        HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());
        try {
            String base = "https://127.0.0.1:" + server.getAddress().getPort();
            HashMap<String, String> headers = new HashMap<>();
            headers.put("X-Test", "yes");
            NetworkResponse ok = BidMachineUtils.executeNetworkRequest(new NetworkRequest(1, base + "/echo", headers, "payload"));
            assertEquals(200, ok.status);
            // Method 1 is sent as POST, and the body's line breaks are dropped on reading, so the
            // three lines join as "POSTyespayload".
            assertEquals("POSTyespayload", ok.body);

            NetworkResponse missing = BidMachineUtils.executeNetworkRequest(new NetworkRequest(0, base + "/missing", new HashMap<>(), null));
            assertEquals(404, missing.status);
            // An error status still returns the body, read the same way.
            assertEquals("nothere", missing.body);
        } finally {
            HttpsURLConnection.setDefaultSSLSocketFactory(oldFactory);
            server.stop(0);
        }

        int closedPort;
        // Binds a socket and then closes it to get a port with nothing listening.
        try (ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            closedPort = socket.getLocalPort();
        }
        NetworkErrors refused = assertThrows(NetworkErrors.class, () -> BidMachineUtils.executeNetworkRequest(
                new NetworkRequest(0, "https://127.0.0.1:" + closedPort + "/", new HashMap<>(), null)));
        assertEquals(NetworkErrorType.NO_CONNECTION, refused.type);
        // The default trust store doesn't know the test certificate.
        HttpsServer untrustedServer = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        untrustedServer.setHttpsConfigurator(new HttpsConfigurator(ssl));
        untrustedServer.start();
        try {
            // The handshake fails only because the default socket factory was restored above.
            NetworkErrors untrusted = assertThrows(NetworkErrors.class, () -> BidMachineUtils.executeNetworkRequest(
                    new NetworkRequest(0, "https://127.0.0.1:" + untrustedServer.getAddress().getPort() + "/",
                            new HashMap<>(), null)));
            assertEquals(NetworkErrorType.SSL_HANDSHAKE, untrusted.type);
        } finally {
            untrustedServer.stop(0);
        }
    }

    @Test
    public void omVerificationsAreBuiltFromJson() {
        Map<String, Object> map = new HashMap<>();
        // The entry with an invalid URL is dropped, leaving two, and the entry without a vendor
        // gets a null vendor key.
        map.put("verifications", "[{\"java_script_resource_url\":\"https://127.0.0.1/v.js\",\"vendor\":\"v\","
                + "\"verification_parameters\":\"p\"},{\"java_script_resource_url\":\"no url\"},"
                + "{\"java_script_resource_url\":\"https://127.0.0.1/w.js\"}]");
        // The skip offset is read as milliseconds, so 1500 becomes 1.5 seconds.
        map.put("skip_offset", "1500");
        // Verifications are built only while the flag is on; the finally block turns it off again
        // for other tests.
        OmFlags.ENABLED.set(true);
        try {
            VerificationConfig config = BidMachineUtils.buildOmVerifications("OM", (Map) map);
            assertEquals(2, config.resources.size());
            assertEquals("v", config.resources.get(0).vendorKey);
            assertNull(config.resources.get(1).vendorKey);
            assertEquals(1.5f, config.skipOffsetSec, 0f);
            // Any other type gives null even with the flag on.
            assertNull(BidMachineUtils.buildOmVerifications("vast", (Map) map));
        } finally {
            OmFlags.ENABLED.set(false);
        }
        // With the flag off the result is null.
        assertNull(BidMachineUtils.buildOmVerifications("om", (Map) map));
    }

    @Test
    public void fileIsOverwrittenOrFails() throws Exception {
        File tmp = folder.newFile("tmp");
        Files.write(tmp.toPath(), "new".getBytes());
        File target = folder.newFile("target");
        Uri uri = BidMachineUtils.overwriteFile(tmp, target);
        assertEquals(target.getAbsolutePath(), uri.getPath());
        assertEquals("new", new String(Files.readAllBytes(target.toPath())));
        // Reusing the same temp file after a successful overwrite fails with a DispatchException.
        assertThrows(DispatchException.class, () -> BidMachineUtils.overwriteFile(tmp, target));
    }

    @Test
    public void codecAndStackTraceHelpers() {
        BidMachineUtils utils = new BidMachineUtils(20);
        assertTrue(utils.isFeatureSupported("secure-playback", "video/avc", null));
        assertTrue(!utils.isFeatureSupported("secure-playback", "video/hevc", null));
        StackTraceElement[] small = new StackTraceElement[1024];
        // A trace of at most 1024 frames comes back as the same array, not a copy.
        assertSame(small, utils.trimStackTrace(small));
        StackTraceElement[] big = new StackTraceElement[3000];
        for (int i = 0; i < big.length; i++) {
            big[i] = new StackTraceElement("C", "m" + i, null, i);
        }
        // 3000 frames keep the first 512 (m0 to m511) and the last 512 (m2488 to m2999), since
        // 3000 − 512 = 2488.
        StackTraceElement[] trimmed = utils.trimStackTrace(big);
        assertEquals(1024, trimmed.length);
        assertEquals("m511", trimmed[511].getMethodName());
        assertEquals("m2488", trimmed[512].getMethodName());
        assertEquals("m2999", trimmed[1023].getMethodName());
        failure.DecodeException error = new failure.DecodeException("bad", null);
        // The failure is rethrown as the same instance, not wrapped.
        assertSame(error, assertThrows(failure.DecodeException.class, () -> utils.handleFailure(error)));
    }
}
