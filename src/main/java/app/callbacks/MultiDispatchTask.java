/*
 * One Runnable type that can defer any of thirty two-argument static calls across many classes:
 * the constructor stores two untyped arguments and a selector, and run casts both to the types its
 * case expects before calling. The selector alone fixes which call and which types, so a caller
 * must pair each selector with arguments of the matching types or run throws ClassCastException.
 * Each case makes exactly one call and then breaks.
 */
package app.callbacks;

import common.Action;

import android.app.ApplicationExitInfo;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.WindowInsets;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAudio;
import com.inmobi.media.F1_2;
import com.inmobi.media.G1_2;
import com.inmobi.media.Hb_2;
import com.inmobi.media.Ib_2;
import com.inmobi.media.Ja_2;
import com.inmobi.media.K6_2;
import com.inmobi.media.L0_2;
import com.inmobi.media.L6_2;
import com.inmobi.media.N7_2;
import com.inmobi.media.N9_2;
import com.inmobi.media.P6;
import com.inmobi.media.Rc_2;
import com.inmobi.media.Re;
import com.inmobi.media.Sa_2;
import com.inmobi.media.Sc_2;
import com.inmobi.media.U0_2;
import com.inmobi.media.Ve;
import com.inmobi.media.Wa;
import com.inmobi.media.a4;
import com.inmobi.media.a9_2;
import com.inmobi.media.d9_2;
import com.inmobi.media.e1_2;
import com.inmobi.media.f2_2;
import com.inmobi.media.ge;
import com.inmobi.media.h2_2;
import com.inmobi.media.l1_2;
import com.inmobi.media.l7_2;
import com.inmobi.media.m8_2;
import com.inmobi.media.sb_2;
import com.inmobi.media.v1_2;
import com.inmobi.media.v9_2;
import com.inmobi.media.wf;
import com.inmobi.media.xe;
import com.inmobi.media.z8;

import java.util.LinkedHashMap;

import org.json.JSONObject;

public final class MultiDispatchTask implements Runnable {
    public final Object first;
    public final Object second;
    public final int selector;

    /**
     * The selector comes first here, unlike most tasks in this package; first and second may be
     * any objects the chosen case can cast.
     */
    public MultiDispatchTask(int selector, Object first, Object second) {
        this.selector = selector;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        // Several classes expose more than one method named a, and the casts in each case pick the
        // overload, so cases 10 to 12, 13 to 17, and 20 and 21 call the same name and differ only
        // in argument types.
        switch (selector) {
            case 0:
                G1_2.a((G1_2) first, (InMobiAudio) second);
                break;

            case 1:
                Ib_2.a((common.Callback) first, (Hb_2) second);
                break;

            case 2:
                K6_2.a((K6_2) first, (h2_2) second);
                break;

            case 3:
                L0_2.a((z8) first, (U0_2) second);
                break;

            case 4:
                N7_2.a((f2_2) first, (N7_2) second);
                break;

            case 5:
                N9_2.a((a9_2) first, (d9_2) second);
                break;

            case 6:
                P6.a((LinkedHashMap) first, (L6_2) second);
                break;

            case 7:
                Rc_2.a((Rc_2) first, (Sc_2) second);
                break;

            case 8:
                // Case 8 passes second without a cast, so it accepts any object.
                Re.a((Re) first, second);
                break;

            case 9:
                Sa_2.a((Sa_2) first, (String) second);
                break;

            case 10:
                // Case 10 takes the Context first and the U0_2 second, the reverse of the
                // U0_2-first order in cases 11 and 12.
                U0_2.a((Context) first, (U0_2) second);
                break;

            case 11:
                U0_2.a((U0_2) first, (JSONObject) second);
                break;

            case 12:
                U0_2.a((U0_2) first, (xe) second);
                break;

            case 13:
                Ve.a((Ve) first, (AdMetaInfo) second);
                break;

            case 14:
                Ve.a((Ve) first, (String) second);
                break;

            case 15:
                Ve.a((Ve) first, (xe) second);
                break;

            case 16:
                Ve.a((Ve) first, (F1_2) second);
                break;

            case 17:
                Ve.a((Ve) first, (byte[]) second);
                break;

            case 18:
                Wa.a((Wa) first, (Ja_2) second);
                break;

            case 19:
                a4.b((WindowInsets) first, (Context) second);
                break;

            case 20:
                a4.a((LinkedHashMap) first, (Context) second);
                break;

            case 21:
                // first must be a boxed Integer; a plain int handed to the constructor is
                // autoboxed when the task is built.
                a4.a((Integer) first, (Context) second);
                break;

            case 22:
                e1_2.a((e1_2) first, (ApplicationExitInfo) second);
                break;

            case 23:
                ge.a((Intent) first, (Context) second);
                break;

            case 24:
                // Case 24 also takes the Context first, unlike case 25 where it comes second.
                l1_2.a((Context) first, (l1_2) second);
                break;

            case 25:
                l7_2.a((l7_2) first, (Context) second);
                break;

            case 26:
                m8_2.a((m8_2) first, (wf) second);
                break;

            case 27:
                // first is a common.Action and second a common.Callback, unlike case 1 where the
                // callback comes first.
                sb_2.a((Action) first, (common.Callback) second);
                break;

            case 28:
                v1_2.b((com.inmobi.media.k) first, (String) second);
                break;

            // Any selector outside 0 to 28, including negatives, lands here and needs a v9_2 and a
            // Uri.
            default:
                v9_2.a((v9_2) first, (Uri) second);
                break;
        }
    }
}
