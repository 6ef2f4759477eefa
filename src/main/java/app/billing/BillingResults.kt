package app.billing

import com.android.billingclient.api.BillingResult

/** Turns billing results into channel messages. */
object BillingResults {
    /**
     * Example: an OK result maps to responseCode 0 plus its debug message.
     */
    @JvmStatic
    fun toResponse(result: BillingResult): Map<String, Any?> =
        mapOf("responseCode" to result.responseCode, "debugMessage" to result.debugMessage)
}
