package app.callbacks;

import static org.junit.Assert.*;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.*;

import com.applovin.impl.adview.b_2;
import com.applovin.impl.d1_2;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.z1;
import com.chartboost.sdk.impl.g1_2;
import com.chartboost.sdk.impl.sk;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAudio;
import com.inmobi.media.*;
import com.vungle.ads.internal.ImpressionTracker;
import com.vungle.ads.internal.presenter.NativeAdPresenter;

import java.util.*;

import org.junit.Test;
import org.mockito.MockedStatic;

/** Each selector reaches the static call it names, with the arguments the task holds. */
public class SelectorDispatchTest {

    /**
     * Static mocks intercept every target, so only the choice of method and the arguments passed
     * are checked; the real bodies never run.
     */
    @Test
    public void runnablesReachTheCallOfTheirSelector() {
        AdMetaInfo info = new AdMetaInfo();
        B6_2 b6 = new B6_2();
        u6_2 u6 = new u6_2();
        s6_2 s6 = new s6_2();
        K6_2 k6 = new K6_2();
        F5_2 f5 = new F5_2();
        b2_2 b2 = new b2_2();
        common.Callback loader = new common.Callback() { };
        Ob_2 ob = new Ob_2();
        // All static mocks are opened in one try block so each is closed when it ends; a Mockito
        // static mock stays active on its thread until closed and would reach into other tests.
        try (MockedStatic<B6_2> b = mockStatic(B6_2.class); MockedStatic<u6_2> u = mockStatic(u6_2.class);
             MockedStatic<s6_2> s = mockStatic(s6_2.class); MockedStatic<K6_2> k = mockStatic(K6_2.class);
             MockedStatic<z2_2> z = mockStatic(z2_2.class); MockedStatic<Ib_2> ib = mockStatic(Ib_2.class);
             MockedStatic<Ob_2> o = mockStatic(Ob_2.class); MockedStatic<f9_2> f9 = mockStatic(f9_2.class);
             MockedStatic<G1_2> g1 = mockStatic(G1_2.class); MockedStatic<C0_2> c0 = mockStatic(C0_2.class);
             MockedStatic<Fe> fe = mockStatic(Fe.class); MockedStatic<s_2> ss = mockStatic(s_2.class);
             MockedStatic<MaxFullscreenAdImpl.b_2> max = mockStatic(MaxFullscreenAdImpl.b_2.class)) {
            // Each run is followed at once by its verify, which by default expects exactly one
            // matching call; a selector that reached the wrong overload or target fails there.
            f9_2 f9t = new f9_2();
            new AdInfoDispatchTask(f9t, info, 0).run();
            f9.verify(() -> f9_2.y(f9t, info));
            new AdInfoDispatchTask(f9t, info, 1).run();
            f9.verify(() -> f9_2.B(f9t, info));
            new AdMetaInfoAction(u6, info, 0).run();
            u.verify(() -> u6_2.A(u6, info));
            new AdMetaInfoAction(u6, info, 1).run();
            u.verify(() -> u6_2.x(u6, info));
            G1_2 g = new G1_2();
            new AdMetaInfoTask(g, info, 0).run();
            g1.verify(() -> G1_2.a(g, info));
            // Selector 5, not 1, is the value that reaches b for this task.
            new AdMetaInfoTask(g, info, 5).run();
            g1.verify(() -> G1_2.b(g, info));
            D0_2 d0 = new D0_2();
            // The target's type changes with the selector: a D0_2 target under 0 reaches C0_2.a,
            // an Fe target under 1 reaches Fe.a.
            new ByteValueTask(d0, (byte) 7, 0).run();
            c0.verify(() -> C0_2.a(d0, (byte) 7));
            Fe fet = new Fe();
            new ByteValueTask(fet, (byte) 8, 1).run();
            fe.verify(() -> Fe.a(fet, (byte) 8));
            new DualActionTask(k6, 0).run();
            k.verify(() -> K6_2.a(k6));
            new DualActionTask(k6, 1).run();
            k.verify(() -> K6_2.b(k6));
            new FlagStringTask(b6, true, "v", 0).run();
            b.verify(() -> B6_2.a(b6, true, "v"));
            new FlagStringTask(b6, false, "w", 1).run();
            b.verify(() -> B6_2.b(b6, false, "w"));
            // Selectors map to methods out of name order: 0 reaches c, 1 reaches a and 2 reaches
            // b.
            new TargetTask(b6, 0).run();
            b.verify(() -> B6_2.c(b6));
            new TargetTask(b6, 1).run();
            b.verify(() -> B6_2.a(b6));
            new TargetTask(b6, 2).run();
            b.verify(() -> B6_2.b(b6));
            new StringTask(b6, "s0", 0).run();
            b.verify(() -> B6_2.a(b6, "s0"));
            new StringTask(b6, "s1", 1).run();
            b.verify(() -> B6_2.c(b6, "s1"));
            new StringTask(b6, "s2", 2).run();
            b.verify(() -> B6_2.b(b6, "s2"));
            // The second string carries the selector's digit, so a call that reached the right
            // method with another selector's arguments would not match.
            new StringPairTask(b6, "x", "0", 0).run();
            b.verify(() -> B6_2.c(b6, "x", "0"));
            new StringPairTask(b6, "x", "1", 1).run();
            b.verify(() -> B6_2.f(b6, "x", "1"));
            new StringPairTask(b6, "x", "2", 2).run();
            b.verify(() -> B6_2.d(b6, "x", "2"));
            new StringPairTask(b6, "x", "3", 3).run();
            b.verify(() -> B6_2.a(b6, "x", "3"));
            new StringPairTask(b6, "x", "4", 4).run();
            b.verify(() -> B6_2.e(b6, "x", "4"));
            new StringPairTask(b6, "x", "5", 5).run();
            b.verify(() -> B6_2.b(b6, "x", "5"));
            new UnitTask(u6, 0).run();
            u.verify(() -> u6_2.z(u6));
            new UnitTask(u6, 1).run();
            u.verify(() -> u6_2.B(u6));
            new UnitTask(u6, 2).run();
            u.verify(() -> u6_2.y(u6));
            new SimpleTargetTask(s6, 0).run();
            s.verify(() -> s6_2.c(s6));
            new SimpleTargetTask(s6, 1).run();
            s.verify(() -> s6_2.e(s6));
            new SimpleTargetTask(s6, 2).run();
            s.verify(() -> s6_2.d(s6));
            new SimpleTargetTask(s6, 3).run();
            s.verify(() -> s6_2.b(s6));
            new ZoneTask("zone", true, f5, b2, 0).run();
            z.verify(() -> z2_2.a("zone", true, f5, b2));
            new ZoneTask("zone", false, f5, b2, 1).run();
            z.verify(() -> z2_2.b("zone", false, f5, b2));
            HashMap<String, String> params = new HashMap<>();
            new FullscreenTask("zone", params, true, f5, b2, 0).run();
            z.verify(() -> z2_2.a("zone", params, true, f5, b2));
            MaxFullscreenAdImpl.b_2 listener = new MaxFullscreenAdImpl.b_2();
            com.applovin.impl.z2_2 adapter = new com.applovin.impl.z2_2();
            // Under selector 1 the same task type takes a listener and an adapter of other types,
            // and the null arguments are forwarded as they are.
            new FullscreenTask(listener, null, false, adapter, null, 1).run();
            max.verify(() -> MaxFullscreenAdImpl.b_2.f(listener, null, false, adapter, null));
            // Selector 0 reaches Ib_2 while 1 and 2 reach Ob_2, all with the same loader and
            // target.
            new LoaderTask(loader, ob, 0).run();
            ib.verify(() -> Ib_2.a(loader, ob));
            new LoaderTask(loader, ob, 1).run();
            o.verify(() -> Ob_2.a(loader, ob));
            new LoaderTask(loader, ob, 2).run();
            o.verify(() -> Ob_2.b(loader, ob));
            cc_2 event = new cc_2();
            new SessionTask(f5, event, 0).run();
            ss.verify(() -> s_2.d(f5, event));
            new SessionTask(f5, event, 1).run();
            ss.verify(() -> s_2.b(f5, event));
        }
    }

    @Test
    public void multiDispatchCastsAndCallsBySelector() {
        try (MockedStatic<G1_2> g1 = mockStatic(G1_2.class); MockedStatic<U0_2> u0 = mockStatic(U0_2.class);
             MockedStatic<Ve> ve = mockStatic(Ve.class); MockedStatic<a4> a = mockStatic(a4.class);
             MockedStatic<v9_2> v9 = mockStatic(v9_2.class); MockedStatic<v1_2> v1 = mockStatic(v1_2.class)) {
            G1_2 g = new G1_2();
            InMobiAudio audio = new InMobiAudio();
            // The same two parameters take objects of unrelated types, an int and null, so the
            // selector alone decides how they are cast and which call they reach.
            new MultiDispatchTask(0, g, audio).run();
            g1.verify(() -> G1_2.a(g, audio));
            U0_2 u = new U0_2();
            xe x = new xe();
            new MultiDispatchTask(12, u, x).run();
            u0.verify(() -> U0_2.a(u, x));
            Ve v = new Ve();
            AdMetaInfo info = new AdMetaInfo();
            byte[] bytes = {1};
            // Selectors 13, 14 and 17 all reach Ve.a; the overload follows the argument type:
            // AdMetaInfo, String or byte[].
            new MultiDispatchTask(13, v, info).run();
            ve.verify(() -> Ve.a(v, info));
            new MultiDispatchTask(14, v, "s").run();
            ve.verify(() -> Ve.a(v, "s"));
            new MultiDispatchTask(17, v, bytes).run();
            ve.verify(() -> Ve.a(v, bytes));
            // 42 is boxed and passed on as the first argument.
            new MultiDispatchTask(21, 42, null).run();
            a.verify(() -> a4.a(42, null));
            k key = new k();
            new MultiDispatchTask(28, key, "id").run();
            v1.verify(() -> v1_2.b(key, "id"));
            // A null casts to any reference type, so selector 29 runs with two nulls; the casts in
            // the verify pick the overload taking a Uri.
            new MultiDispatchTask(29, null, null).run();
            v9.verify(() -> v9_2.a((v9_2) null, (android.net.Uri) null));
        }
    }

    @Test
    public void listenersReturnWhatTheirDelegateReturns() {
        try (MockedStatic<v9_2> v9 = mockStatic(v9_2.class); MockedStatic<g1_2> g1 = mockStatic(g1_2.class);
             MockedStatic<D3_2> d3 = mockStatic(D3_2.class); MockedStatic<ImpressionTracker> it = mockStatic(ImpressionTracker.class);
             MockedStatic<sk> skm = mockStatic(sk.class); MockedStatic<L7_2> l7 = mockStatic(L7_2.class);
             MockedStatic<rc_2> rc = mockStatic(rc_2.class); MockedStatic<b_2> ab = mockStatic(b_2.class);
             MockedStatic<z1> z = mockStatic(z1.class); MockedStatic<NativeAdPresenter> nap = mockStatic(NativeAdPresenter.class);
             MockedStatic<d1_2> d1 = mockStatic(d1_2.class); MockedStatic<yc_2> yc = mockStatic(yc_2.class);
             MockedStatic<p0_2> p0 = mockStatic(p0_2.class); MockedStatic<Ec_2> ec = mockStatic(Ec_2.class);
             MockedStatic<ab_2> ab2 = mockStatic(ab_2.class); MockedStatic<B7_2> b7 = mockStatic(B7_2.class)) {
            // Unstubbed static methods of a static mock return the type default, false for
            // boolean; only these four-argument a overloads answer true.
            v9.when(() -> v9_2.a(any(), any(), anyInt(), anyInt())).thenReturn(true);
            g1.when(() -> g1_2.a(any(), any(), anyInt(), anyInt())).thenReturn(true);
            assertTrue(new ErrorListener(null, 0).onError(null, 1, 2));
            // Selector 1 reaches g1_2.b, which is not stubbed, so the listener returns false.
            assertFalse(new ErrorListener(null, 1).onError(null, 1, 2));
            g1.verify(() -> g1_2.b(null, null, 1, 2));
            // Selector 0 reaches v9_2.b, which is not stubbed, and returns false.
            assertFalse(new InfoListener(null, 0).onInfo(null, 3, 4));
            v9.verify(() -> v9_2.b(null, null, 3, 4));
            assertTrue(new InfoListener(null, 1).onInfo(null, 3, 4));
            new CompletionListener(null, 0).onCompletion(null);
            v9.verify(() -> v9_2.a((v9_2) null, (android.media.MediaPlayer) null));
            new CompletionListener(null, 1).onCompletion(null);
            g1.verify(() -> g1_2.a(null, null));
            // Width and height reach the delegate unchanged.
            new VideoSizeListener(null, 1).onVideoSizeChanged(null, 640, 480);
            v9.verify(() -> v9_2.c(null, null, 640, 480));
            new VideoPlayerTask(null, 3).run();
            v9.verify(() -> v9_2.e(null));

            it.when(() -> ImpressionTracker.a(any())).thenReturn(true);
            // With ImpressionTracker.a stubbed to true, only selector 1 returns true; selector 2
            // reaches sk.j.
            assertFalse(new PreDrawListener(null, 0).onPreDraw());
            assertTrue(new PreDrawListener(null, 1).onPreDraw());
            assertFalse(new PreDrawListener(null, 2).onPreDraw());
            skm.verify(() -> sk.j(null));

            z.when(() -> z1.H(any(), any())).thenReturn(true);
            // Selectors 0 to 2 report the touch as not consumed after calling their delegate; only
            // selector 3 consumes it while z1.H is stubbed true.
            assertFalse(new TouchListener(0).onTouch(null, null));
            l7.verify(() -> L7_2.a(null, null));
            assertFalse(new TouchListener(1).onTouch(null, null));
            rc.verify(() -> rc_2.a((android.view.View) null, null));
            assertFalse(new TouchListener(2).onTouch(null, null));
            ab.verify(() -> b_2.c(null, null));
            assertTrue(new TouchListener(3).onTouch(null, null));

            // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE; the button id
            // reaches the delegate unchanged.
            new DialogResultClickListener(null, 1).onClick(null, -1);
            rc.verify(() -> rc_2.c((android.webkit.JsResult) null, null, -1));
            new DialogResultClickListener(null, 3).onClick(null, -2);
            nap.verify(() -> NativeAdPresenter.a(null, null, -2));
            new GeolocationClickListener(null, "origin", 1).onClick(null, -1);
            rc.verify(() -> rc_2.b(null, "origin", null, -1));
            // Here the selector is the first constructor argument, not the last.
            new GlobalLayoutListener(1, null, null, null).onGlobalLayout();
            d1.verify(() -> d1_2.g(null, null, null));
            new GlobalLayoutListener(0, null, null, null).onGlobalLayout();
            yc.verify(() -> yc_2.a(null, null, null));
            new ReadyTask(null, 1).run();
            yc.verify(() -> yc_2.c(null));
            // Selectors 0 and 1 reach two p0_2.a overloads that differ in the second parameter
            // type, yc_2 or Activity; the casts in the verify tell them apart.
            new KeyEventDispatchTask(null, null, 5L, true, null, 0).run();
            p0.verify(() -> p0_2.a(null, (yc_2) null, 5L, true, null));
            new KeyEventDispatchTask(null, null, 6L, false, null, 1).run();
            p0.verify(() -> p0_2.a(null, (android.app.Activity) null, 6L, false, null));
            new MultiArgTask(null, null, null, null, 0).run();
            ec.verify(() -> Ec_2.b(null, null, null, null));
            new VideoSizeListener(null, 0).onVideoSizeChanged(null, 1, 2);
            b7.verify(() -> B7_2.a(null, null, 1, 2));
            // The ref holder and the owner are passed on as the same objects, and the result code
            // 3 reaches ab_2.a as given.
            kotlin.jvm.internal.Ref.ObjectRef<Object> w = new kotlin.jvm.internal.Ref.ObjectRef<>();
            ab_2 owner = new ab_2();
            new PixelCopyCallback(w, owner).onPixelCopyFinished(3);
            ab2.verify(() -> ab_2.a(w, owner, 3));
        }
    }
}
