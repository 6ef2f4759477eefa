package app.omid;

import com.iab.omid.library.appodeal.adsession.VerificationScriptResource;

import java.util.ArrayList;

/** The open measurement of a native ad: its presenter and verification scripts. */
public class OmsdkSession {
    public final ArrayList<VerificationScriptResource> verificationScripts = new ArrayList<>();
    public Object presenter;
    /**
     * This starts null, unlike verificationScripts, which always exists.
     */
    public ArrayList<VerificationScriptResource> activeScripts;
}
