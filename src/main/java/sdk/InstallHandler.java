package sdk;

/** Told by the install task once every install setting is written; the host app hands it in. */
public interface InstallHandler {
    /**
     * Called after every install setting is written, so those settings can be read here.
     */
    void onInstall();
}
