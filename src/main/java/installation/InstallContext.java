package installation;

import android.net.Network;

import java.util.List;

/** Extras that a run of work gets: the content changes that started it and the network. */
public final class InstallContext {
    public List<String> triggeredContentAuthorities;
    public Network network;
}
