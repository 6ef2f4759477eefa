/*
 * Opens GET connections to a URL with the stored headers, following redirects itself only when
 * ActivityTracker.isAllowedUrl accepts the target, and posts a loaded result or failure to the
 * optional TaskDispatcher on the main dispatcher. openFollowingRedirects calls itself once per
 * accepted redirect and carries a counter across those calls. dispatchResult and the companion's
 * appendParams stand alone and share no state with it.
 */
package app.net

import android.net.Uri
import android.text.TextUtils
import helpers.RequestHelper
import j8.HttpClient
import java.io.IOException
import java.net.HttpURLConnection
import java.net.ProtocolException
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import listeners.LoadListener
import app.core2.ServiceLocator
import media.StatusMessage
import tasks.TaskDispatcher
import tracking.ActivityTracker
import u6.Connections

class UrlLoader(
    @JvmField val baseUrl: String,
    @JvmField val headers: HashMap<String, String>,
    @JvmField val params: HashMap<String, String>,
    @JvmField val client: HttpClient,
    @JvmField val callbacks: TaskDispatcher?
) {

    @JvmField
    var helper: RequestHelper? = null

    @JvmField
    var listener: LoadListener? = null

    @JvmOverloads
    @Throws(IOException::class)
    fun openFollowingRedirects(url: String, redirects: Int = 0): HttpURLConnection {
        val address = URL(url)
        var connection: HttpURLConnection? = null
        try {
            connection = address.openConnection() as HttpURLConnection

            // Disable Java auto-follow (redirects are followed below when ActivityTracker.isAllowedUrl accepts them)
            connection.instanceFollowRedirects = false
            connection.useCaches = false
            connection.requestMethod = "GET"

            // Set custom headers
            for (entry in headers.entries) {
                connection.setRequestProperty(entry.key, entry.value)
            }

            // Reading responseCode sends the request, so every header must be set before this
            // line.
            when (connection.responseCode) {
                HttpURLConnection.HTTP_MOVED_PERM,
                HttpURLConnection.HTTP_MOVED_TEMP,
                HttpURLConnection.HTTP_SEE_OTHER,
                HttpURLConnection.HTTP_USE_PROXY,
                307,
                308 -> {
                    val link = connection.getHeaderField("Location")

                    if (!TextUtils.isEmpty(link) && ActivityTracker.isAllowedUrl(link)) {
                        // A chain of more than 20 redirects is taken as a loop and fails, as
                        // HttpURLConnection's own following does.
                        if (redirects >= 20) {
                            throw ProtocolException("Server redirected too many times ($redirects)")
                        }
                        // The current connection is disconnected before recursing on the new
                        // address, and the headers are sent again.
                        Connections.disconnect(connection)
                        return openFollowingRedirects(link, redirects + 1)
                    }
                }
            }
            return connection
        } catch (e: Throwable) {
            Connections.disconnect(connection)
            throw e
        }
    }

    /**
     * Does nothing when callbacks is null. A non-null result launches a success delivery with it,
     * and a null result launches a failure delivery with the dispatcher's status; both run on
     * locator.getMain() in the dispatcher's scope.
     */
    fun dispatchResult(result: String?) {
        callbacks?.also {
            val scope = it.scope as CoroutineScope
            val locator = it.locator as ServiceLocator
            if (result != null) {
                scope.launch(
                    locator.getMain(),
                    block = lb.SuccessDelivery(it, result))
            } else {
                val status = it.status as StatusMessage
                scope.launch(
                    locator.getMain(),
                    block = lb.FailureDelivery(it, status))
            }
        }
    }

    companion object {
        @JvmField
        val defaultHelper = RequestHelper()

        fun appendParams(str: String, params: HashMap<String, String>): String {
            if (params.isEmpty()) {
                return str
            }
            val builder = Uri.parse(str).buildUpon()
            for (entry in params.entries) {
                builder.appendQueryParameter(entry.key, entry.value)
            }
            return builder.build().toString()
        }
    }
    
}
