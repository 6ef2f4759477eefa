package sc;

import static org.junit.Assert.*;

import android.content.Context;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.view.View;
import android.webkit.WebStorage;
import android.widget.ImageView;
import android.widget.TextView;

import channel.ProxyApiRegistrar;
import com.android.billingclient.api.BillingConfig;
import com.android.billingclient.api.BillingResult;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedCallbackTest {
    private final List<Object> replies = new ArrayList<>();

    @Test
    public void viewMatchesWhenItIsAnInstanceOfAnyClass() {
        Context context = RuntimeEnvironment.getApplication();
        SharedCallback matcher = new SharedCallback(new Class<?>[] {ImageView.class, TextView.class}, 0);
        assertTrue(matcher.matches(new TextView(context)));
        assertFalse(matcher.matches(new View(context)));
        // An empty class array matches no view.
        assertFalse(new SharedCallback(new Class<?>[0], 0).matches(new TextView(context)));
    }

    @Test
    public void billingResultsBecomeFlutterMessages() {
        jc.FlutterResult flutter = replies::add;
        SharedCallback handler = new SharedCallback(flutter, 0);
        // A null BillingConfig still produces a reply, with an empty country code and the result's
        // code and message copied over.
        handler.onBillingConfigResponse(new BillingResult(6, "error"), null);
        handler.onBillingConfigResponse(new BillingResult(0, "ok"), new BillingConfig("US"));
        handler.onAlternativeBillingOnlyInformationDialogResponse(new BillingResult(1, "cancelled"));
        PlatformBillingConfigResponse noConfig = (PlatformBillingConfigResponse) replies.get(0);
        assertEquals("", noConfig.countryCode);
        assertEquals(6, noConfig.billingResult.responseCode);
        assertEquals("error", noConfig.billingResult.debugMessage);
        assertEquals("US", ((PlatformBillingConfigResponse) replies.get(1)).countryCode);
        PlatformBillingResult dialog = (PlatformBillingResult) replies.get(2);
        assertEquals(1, dialog.responseCode);
        assertEquals("cancelled", dialog.debugMessage);
    }

    @Test
    public void cuesBeforeTheSeekTimeAreKeptButNotWritten() {
        // With this start value the cue is both kept and written, at its own start time of 5.
        ua.SubtitleExtractor unset = new ua.SubtitleExtractor(-9223372036854775807L);
        new SharedCallback(unset, 0).accept(new ua.CuesWithTiming(Collections.singletonList("cue"), 5L, 10L));
        assertEquals(1, unset.samples.size());
        assertEquals(unset.samples, unset.written);
        assertEquals(5L, unset.samples.get(0).timeUs);

        ua.SubtitleExtractor seeked = new ua.SubtitleExtractor(100L);
        SharedCallback consumer = new SharedCallback(seeked, 0);
        // A cue starting before 100 is kept in samples but not written; one starting at 100 is
        // written.
        consumer.accept(new ua.CuesWithTiming(Collections.singletonList("early"), 99L, 10L));
        consumer.accept(new ua.CuesWithTiming(Collections.singletonList("at"), 100L, 10L));
        assertEquals(2, seeked.samples.size());
        assertEquals(Collections.singletonList(seeked.samples.get(1)), seeked.written);
    }

    @Test
    public void sslErrorTypesMapToNativeErrorsAndUnknownIsAnError() {
        // The error carries SSL_EXPIRED, so only the matching type should answer true.
        SslError error = new SslError(SslError.SSL_EXPIRED, new SslCertificate("to", "by", "from", "until"), "https://example.test");
        SharedCallback handler = new SharedCallback(new wc.ProxyApi(null), 21);
        for (wc.SslErrorType type : wc.SslErrorType.values()) {
            // Each type is sent once and must produce exactly one reply.
            handler.onMessage(Arrays.asList(error, type), replies::add);
        }
        // Seven replies: six types that map to native values plus UNKNOWN.
        assertEquals(7, replies.size());
        for (int i = 0; i < 6; i++) {
            // Mapped types reply with a one-element list, true only for the type at position 1.
            assertEquals(Collections.singletonList(i == 1), replies.get(i));
        }
        // UNKNOWN has no native value, so its reply is an error list: the exception's simple class
        // name, then its toString.
        List<?> unknown = (List<?>) replies.get(6);
        assertEquals("IllegalArgumentException", unknown.get(0));
        assertEquals("java.lang.IllegalArgumentException: UNKNOWN doesn't represent a native value.", unknown.get(1));
    }

    @Test
    public void webViewHandlersRegisterTheirInstanceAndReplyOnce() {
        ProxyApiRegistrar registrar = new ProxyApiRegistrar(RuntimeEnvironment.getApplication());
        Map<Long, Object> registered = registrar.instanceManager.instances;
        wc.WebChromeClientApi chrome = new wc.WebChromeClientApi(registrar);
        wc.JavaScriptChannelApi channels = new wc.JavaScriptChannelApi(registrar);
        // Each handler creates its object under the identifier given as the first argument and
        // registers it with the registrar's instance manager.
        new SharedCallback(chrome, 19).onMessage(Collections.singletonList(1L), replies::add);
        new SharedCallback(channels, 20).onMessage(Arrays.asList(2L, "bridge"), replies::add);
        new SharedCallback(new wc.ProxyApi(registrar), 22).onMessage(Collections.singletonList(3L), replies::add);
        // The created client keeps a reference to the API that made it.
        assertSame(chrome, ((wc.WebChromeClientImpl) registered.get(1L)).api);
        wc.JavaScriptChannel channel = (wc.JavaScriptChannel) registered.get(2L);
        assertEquals("bridge", channel.name);
        assertSame(channels, channel.api);
        assertTrue(registered.get(3L) instanceof WebStorage);
        // Every call replies once, with a list holding a single null.
        assertEquals(Collections.nCopies(3, Collections.singletonList(null)), replies);
    }
}
