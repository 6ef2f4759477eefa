package com.unity3d.ads.adplayer;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import android.view.View;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.text.CueGroup;

import app.dispatch4.WindowInsetsSnapshot;
import camerax.*;
import com.chartboost.sdk.impl.l;
import com.google.android.gms.appset.AppSetIdInfo;
import com.chartboost.sdk.impl.v2_2;
import com.chartboost.sdk.view.FullscreenAdActivity;
import com.unity3d.services.core.webview.WebView;
import com.vungle.ads.internal.platform.AndroidPlatform;
import config.RemoteConfigMapper;
import engine.PlayerSession;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.RobolectricTestRunner;

/** The forwards of CallbackAdapter reach their call by kind. */
@RunWith(RobolectricTestRunner.class)
public class CallbackAdapterForwardsTest {

    /**
     * The int given to CallbackAdapter selects the forward, but only together with the method
     * called. Kind 2 reaches FullscreenAdActivity through applyInsets and AndroidPlatform through
     * onSuccess.
     */
    @Test
    public void vendorCallbacksAreForwardedByKind() {
        WindowInsetsSnapshot in = new WindowInsetsSnapshot(null);
        WindowInsetsSnapshot out = new WindowInsetsSnapshot(null);
        View view = mock(View.class);
        // The static mocks close with the try block, so later tests see the real static methods
        // again.
        try (MockedStatic<AndroidWebViewContainer> c = mockStatic(AndroidWebViewContainer.class);
             MockedStatic<WebView> w = mockStatic(WebView.class);
             MockedStatic<FullscreenAdActivity> f = mockStatic(FullscreenAdActivity.class);
             MockedStatic<AndroidPlatform> p = mockStatic(AndroidPlatform.class);
             MockedStatic<v2_2> v = mockStatic(v2_2.class)) {
            AndroidWebViewContainer container = new AndroidWebViewContainer();
            c.when(() -> AndroidWebViewContainer.b(container, view, in)).thenReturn(out);
            // assertSame shows that the value returned by the static call is passed back
            // unchanged, not copied or wrapped.
            assertSame(out, new CallbackAdapter(container, 0).applyInsets(view, in));
            WebView webView = new WebView();
            w.when(() -> WebView.a(webView, view, in)).thenReturn(out);
            assertSame(out, new CallbackAdapter(webView, 1).applyInsets(view, in));
            FullscreenAdActivity activity = mock(FullscreenAdActivity.class);
            f.when(() -> FullscreenAdActivity.a(activity, view, in)).thenReturn(out);
            assertSame(out, new CallbackAdapter(activity, 2).applyInsets(view, in));
            l target = new l();
            // Kind 7 takes no argument and forwards only the wrapped target.
            new CallbackAdapter(target, 7).a();
            f.verify(() -> FullscreenAdActivity.a(target));
            AndroidPlatform platform = new AndroidPlatform();
            AppSetIdInfo info = new AppSetIdInfo("id", AppSetIdInfo.SCOPE_APP);
            new CallbackAdapter(platform, 2).onSuccess(info);
            p.verify(() -> AndroidPlatform.a(platform, info));
            v2_2 owner = new v2_2();
            new CallbackAdapter(owner, 3).onSuccess("result");
            v.verify(() -> v2_2.a(owner, "result"));
        }
    }

    /**
     * Kinds 24 to 28 each deliver one player event. The expected list follows call order.
     */
    @Test
    public void playerEventsConfigValuesAndRequestsReachTheirListener() {
        List<Object> events = new ArrayList<>();
        Player.Listener listener = new Player.Listener() {
            @Override public void onMediaMetadataChanged(MediaMetadata m) { events.add(m); }
            @Override public void onTrackSelectionParametersChanged(TrackSelectionParameters p) { events.add(p); }
            @Override public void onCues(CueGroup cues) { events.add(cues); }
            @Override public void onMetadata(Metadata m) { events.add("metadata"); }
        };
        MediaMetadata metadata = MediaMetadata.EMPTY;
        TrackSelectionParameters parameters = TrackSelectionParameters.DEFAULT_WITHOUT_CONTEXT;
        CueGroup cues = CueGroup.EMPTY_TIME_ZERO;
        PlayerSession.Player player = new PlayerSession.Player();
        PlayerSession session = new PlayerSession(player);
        // Kind 27 reads the metadata from the session's player when invoked, not when built. The
        // metadata set after construction is therefore what arrives.
        CallbackAdapter current = new CallbackAdapter(session, 27);
        new CallbackAdapter(metadata, 24).invoke(listener);
        new CallbackAdapter(parameters, 25).invoke(listener);
        new CallbackAdapter(cues, 26).invoke(listener);
        player.mediaMetadata = metadata;
        current.invoke(listener);
        new CallbackAdapter(new Metadata(), 28).invoke(listener);
        assertEquals(Arrays.asList(metadata, parameters, cues, metadata, "metadata"), events);

        RemoteConfigMapper mapper = new RemoteConfigMapper((m, value) -> events.add(Arrays.asList(m, value)));
        new CallbackAdapter(mapper, 0).execute("event");
        // Five player events come first, so the mapper's entry is at index 5. It receives the
        // mapper itself plus the value.
        assertEquals(Arrays.asList(mapper, "event"), events.get(5));

        PendingRequest request = new PendingRequest();
        camerax.RequestHandler handler = events::add;
        // An adapter wrapping another adapter passes the request through both to the handler. Its
        // entry follows the mapper's, at index 6.
        new CallbackAdapter(new CallbackAdapter(handler, 0), 0).handleRequest(request);
        assertSame(request, events.get(6));
    }
}
