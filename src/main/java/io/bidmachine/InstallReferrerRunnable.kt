/*
 * Reads install referrer details from the InstallReferrerClient held by the owner's
 * InstallContext. When mode is 0, it converts them to install info, keeps that on the provider and
 * writes it to shared preferences. The client connection is ended afterwards whatever the mode.
 */
package io.bidmachine

import android.content.Context
import com.android.installreferrer.api.InstallReferrerClient
import install.InstallManager
import prefs.edit
import prefs.getSharedPreferences
import referrer.InstallContext
import tasks.RunnableWrapper
import adcore.ErrorReporter

class InstallReferrerRunnable(
    val owner: InstallManager,
    val mode: Int
) : RunnableWrapper {

    override fun doRun() {
        val installContext = owner.installContext as InstallContext
        val installInfoProvider = installContext.installInfoProvider as InstallInfoProvider
        val installReferrerClient = installContext.installReferrerClient as InstallReferrerClient
        // Any other mode skips reading and only ends the connection.
        if (mode == 0) {
            try {
                val referrer = installReferrerClient.installReferrer
                val installInfo = installInfoProvider.toInstallInfo(referrer)
                // Nothing is stored when the referrer details carry no data at all
                val isEmpty = installInfo.installReferrer == null &&
                    installInfo.installVersion == null &&
                    (installInfo.referrerClickTimestamp ?: 0L) == 0L &&
                    (installInfo.installBeginTimestamp ?: 0L) == 0L &&
                    (installInfo.referrerClickServerTimestamp ?: 0L) == 0L &&
                    (installInfo.installBeginServerTimestamp ?: 0L) == 0L &&
                    installInfo.googlePlayInstant == null
                if (!isEmpty) {
                    // The provider gets the new info before the preferences write, so it keeps it
                    // even if persisting throws.
                    installInfoProvider.installInfo = installInfo
                    val preferences = (installContext.context as Context).getSharedPreferences()
                    preferences.edit {
                        installInfo.persist(this)
                    }
                }
            } catch (t: Throwable) {
                // Failures from reading or storing are reported, not rethrown, so the connection
                // below is still ended.
                ErrorReporter.report(t)
            }
        }
        installReferrerClient.endConnection()
    }
}
