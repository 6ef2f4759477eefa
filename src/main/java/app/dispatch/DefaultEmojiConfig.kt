package app.dispatch

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.provider.FontRequest
import emoji.FontMetadataLoader

/** The emoji config of the system's font provider, found by its intent action. */
class DefaultEmojiConfig(val metadataLoader: FontMetadataLoader) {
    companion object {
        /** Null when no system app provides the emoji font. */
        @JvmStatic
        fun create(context: Context): DefaultEmojiConfig? {
            val pm = context.packageManager
            for (info in pm.queryIntentContentProviders(Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0)) {
                val provider = info.providerInfo ?: continue
                // Only system apps may provide the font; providers installed by the user are
                // skipped.
                if (provider.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM == 0) {
                    continue
                }
                // A package without signatures is skipped, because the font request is built from
                // its certificates.
                val certs = pm.getPackageInfo(provider.packageName, PackageManager.GET_SIGNATURES).signatures
                    ?.map { it.toByteArray() } ?: continue
                val request = FontRequest(provider.authority, provider.packageName, "emojicompat-emoji-font", listOf(certs))
                // The first system provider with signatures wins; later ones are not looked at.
                return DefaultEmojiConfig(FontMetadataLoader(context, request))
            }
            return null
        }
    }
}
