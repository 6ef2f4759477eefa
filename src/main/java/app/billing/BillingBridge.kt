package app.billing

/** The in-app purchase plug-in's side of the billing client; callbackApi reaches the Flutter side. */
class BillingBridge(val callbackApi: CallbackApi) {
    /** messenger is the plug-in's binary messenger. */
    class CallbackApi(val messenger: Any)
}
