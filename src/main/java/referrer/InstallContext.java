package referrer;

/**
 * What a referrer read needs: the context, the referrer client and the install-info provider.
 */
public class InstallContext {

    public Object context;
    public Object installReferrerClient;
    public Object installInfoProvider;

    /**
     * All three are stored as given and stay reassignable; none is checked for null.
     */
    public InstallContext(Object context, Object installReferrerClient, Object installInfoProvider) {
        this.context = context;
        this.installReferrerClient = installReferrerClient;
        this.installInfoProvider = installInfoProvider;
    }
}
