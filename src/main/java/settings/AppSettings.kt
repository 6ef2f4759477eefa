package settings

import org.json.JSONException
import org.json.JSONObject

/** Settings kept as one JSON object, plus the user's key map and auth state. */
interface AppSettings {
    /**
     * snapshot calls this, so a JSONException thrown here passes through snapshot to its caller.
     */
    @Throws(JSONException::class)
    fun getJsonState(): JSONObject
    fun saveJson(state: JSONObject)
    /**
     * Takes the value before the key, and get takes the default first.
     */
    fun put(value: Any?, key: String)
    fun get(default: Any?, key: String): Any?
    fun getKeyMap(): HashMap<String, String?>?
    fun createMap(): HashMap<String, String>
    fun pickMatchingEntries(map: HashMap<String, String>?): HashMap<String, String?>?
    fun requiresBody(): Boolean
    fun isUserValid(): Boolean
    fun getAuthParams(): HashMap<String, String?>?

    /** A copy of the settings as they are now. */
    fun snapshot(): JSONObject = JSONObject(getJsonState().toString())
}
