// Stand-in for the BidMachine SDK's install-info provider: turns referrer details into InstallInfo.
package io.bidmachine;

import com.android.installreferrer.api.ReferrerDetails;

public class InstallInfoProvider {
    public InstallInfo installInfo;

    public InstallInfo toInstallInfo(ReferrerDetails details) {
        InstallInfo info = new InstallInfo();
        info.installReferrer = details.getInstallReferrer();
        info.installVersion = details.getInstallVersion();
        info.referrerClickTimestamp = details.getReferrerClickTimestampSeconds();
        info.installBeginTimestamp = details.getInstallBeginTimestampSeconds();
        info.referrerClickServerTimestamp = details.getReferrerClickTimestampServerSeconds();
        info.installBeginServerTimestamp = details.getInstallBeginTimestampServerSeconds();
        info.googlePlayInstant = details.getGooglePlayInstantParam() ? Boolean.TRUE : null;
        return info;
    }
}
