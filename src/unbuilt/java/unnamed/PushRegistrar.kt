/*
 * Registers this app for Firebase Cloud Messaging push and shares one registration across every
 * loaded provider client. At construction it restores the saved global registration and
 * preferences from shared preferences. When Play Services are usable, it watches the
 * notifications-enabled flow and asks Firebase for a token each time notifications turn on. Each
 * token goes to register, which runs under a mutex. It either restores the existing registration
 * to every provider, or registers through the selected provider and saves the result under each
 * provider key. updatePreferences saves new preferences locally and sends them to each subscribed
 * provider that is still loaded.
 */
package unnamed

import android.app.Application
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

private const val TAG = "SampleAppPush"

internal class PushRegistrar(
    private val application: Application,
    private val scope: CoroutineScope,
    private val prefs: EndpointStore,
    private val providers: ProviderSource,
    private val listener: PreferenceChangeHandler,
) {
    /**
     * True only if a FirebaseApp is initialized and Play Services report SUCCESS, and any
     * exception counts as unavailable. It is computed once, so a later change in Play Services is
     * not seen by this instance.
     */
    private val playServicesAvailable: Boolean = runCatching { FirebaseApp.getApps(application).isNotEmpty() }.getOrDefault(false) &&
        runCatching {
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                application,
                GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE,
            ) == ConnectionResult.SUCCESS
        }.getOrDefault(false)
    /**
     * Reads the global registration while holding the lock on prefs. A missing "push" entry means
     * no registration and gives null.
     */
    private val stored: StoredPush? = synchronized(prefs) {
        val json = prefs.sharedPreferences.getString("push", null)
        if (json == null) null else prefs.parseStoredPush(json, "push:global")
    }
    /**
     * Token that the current registration was made with. register compares it with each new token
     * to decide whether to register again.
     */
    private var activeKey: String? = stored?.token
    private val registrationState = MutableStateFlow(stored?.info)
    private val registration: StateFlow<PushInfo?> = registrationState.asStateFlow()

    // Without a stored registration, fall back to the locally saved preferences.
    private val preferencesState = MutableStateFlow(
        if (stored != null) {
            stored.info.pushPrefs
        } else {
            synchronized(prefs) {
                val json = prefs.sharedPreferences.getString("local_push_prefs", null)
                if (json == null) {
                    // Nothing saved locally means every preference defaults to true.
                    PushPrefs(true, true, true, true)
                } else {
                    // Malformed JSON falls back to all-true, and each missing field defaults to
                    // true on its own.
                    runCatching {
                        val obj = JSONObject(json)
                        PushPrefs(
                            obj.optBoolean("attention", true),
                            obj.optBoolean("error", true),
                            obj.optBoolean("finished", true),
                            obj.optBoolean("showTitle", true),
                        )
                    }.getOrDefault(PushPrefs(true, true, true, true))
                }
            }
        },
    )
    private val preferencesFlow = preferencesState.asStateFlow()
    private val subscriptions = ConcurrentHashMap<String, StoredPush>()
    private val pendingKeys = ConcurrentHashMap.newKeySet<String>()

    /**
     * Null if the system query throws. The collector in init treats null the same as disabled.
     */
    private val notificationsEnabledState = MutableStateFlow(
        runCatching { NotificationManagerCompat.from(application).areNotificationsEnabled() }.getOrNull(),
    )
    private val notificationsEnabledFlow = notificationsEnabledState.asStateFlow()
    internal val tokenCache = ConcurrentHashMap<String, String>()
    private val fetchingState = MutableStateFlow(false)
    val fetchingFlow = fetchingState.asStateFlow()
    @Volatile private var started = true
    @Volatile private var isRegistering = false

    private val mutex = Mutex()

    init {
        AppNotifications.setup(application)
        // Fetch a token whenever notifications become enabled.
        if (playServicesAvailable) scope.launch {
            // Starts false, so an initial true value also triggers a fetch. For emissions null,
            // true, false, true, fetchToken runs at the second and fourth only.
            var wasEnabled = false
            notificationsEnabledFlow.collect { now ->
                val enabled = now == true
                val previous = wasEnabled
                wasEnabled = enabled
                if (previous || !enabled) return@collect
                fetchToken()
            }
        }
    }

    /**
     * Requests the current token asynchronously and drops failed tasks without logging. A
     * successful token is registered in a new coroutine, and an exception thrown while starting
     * the request is only logged.
     */
    private fun fetchToken() {
        runCatching {
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    return@addOnCompleteListener
                }
                scope.launch { register(task.result) }
            }
        }.onFailure {
            Log.w(TAG, "fetch token unavailable")
        }
    }

    /**
     * Does nothing while the last known state is false or null.
     */
    fun refreshTokenIfEnabled() {
        if (notificationsEnabledState.value == true) fetchToken()
    }

    /**
     * A failing query is stored as false rather than null. That still leaves room for a later true
     * value to count as a false-to-true change and fetch a token.
     */
    fun updateNotificationsEnabled() {
        runCatching { NotificationManagerCompat.from(application).areNotificationsEnabled() }
            .onSuccess { enabled -> notificationsEnabledState.value = enabled }
            .onFailure { notificationsEnabledState.value = false }
    }

    /**
     * The mutex serializes calls, so two tokens arriving close together cannot interleave their
     * state and storage updates.
     */
    private suspend fun register(token: String) {
        mutex.withLock {
            val loaded = providers.load()
            // With no providers, nothing is recorded, so a later token or refresh tries again.
            if (loaded.isEmpty()) return@withLock
            val p = registrationState.value
            // This is the fast path: an FCM registration already exists for this same token. Each
            // provider gets its own saved info, or the global info if it has none, and a provider
            // seen for the first time gets the global info saved under its key.
            if (!(p == null || p.sourceValue != "fcm" || activeKey != token)) {
                for (subscription in loaded) {
                    val stored = subscriptions[subscription.key]
                    val info = stored?.info ?: p
                    subscription.client.restorePush(info)
                    if (stored == null) {
                        subscriptions[subscription.key] = StoredPush(info, token)
                        prefs.savePush(subscription.key, info, token)
                    }
                }
                return@withLock
            }
            // A new registration needs a selected provider, and without one the call ends with
            // nothing changed.
            val primary = loaded.firstOrNull { it.isSelected } ?: return@withLock
            val appId = application.packageName
            // On failure, state, activeKey and storage are left unchanged, so the next token still
            // takes this path.
            val info = try {
                primary.client.registerPush(token, appId)
            } catch (error: Exception) {
                Log.w(TAG, "register failed: ${error.javaClass.simpleName}")
                return@withLock
            }
            registrationState.value = info
            preferencesState.value = info.pushPrefs
            activeKey = token
            prefs.saveGlobalPush(info, token)
            prefs.saveLocalPushPrefs(info.pushPrefs)
            for (subscription in loaded) {
                subscriptions[subscription.key] = StoredPush(info, token)
                prefs.savePush(subscription.key, info, token)
                // The primary is skipped because it produced the info by registering. Clients are
                // compared by identity.
                if (subscription.client !== primary.client) {
                    subscription.client.restorePush(info)
                }
            }
            Log.i(TAG, "registered")
        }
    }

    /**
     * Local state and storage are always updated, even without Play Services. Remote updates go
     * only to subscriptions whose key matches a provider loaded now, so other subscriptions keep
     * their old preferences.
     */
    fun updatePreferences(pushPrefs: PushPrefs) {
        preferencesState.value = pushPrefs
        prefs.saveLocalPushPrefs(pushPrefs)
        val current = registrationState.value
        val currentKey = activeKey
        if (current != null && currentKey != null) {
            val globalInfo = current.copy(pushPrefs = pushPrefs)
            registrationState.value = globalInfo
            prefs.saveGlobalPush(globalInfo, currentKey)
        }
        if (!playServicesAvailable) return
        val loaded = providers.load()
        scope.launch {
            subscriptions.forEach { (key, stored) ->
                val updated = stored.info.copy(pushPrefs = pushPrefs)
                val client = loaded.firstOrNull { it.key == key }?.client ?: return@forEach
                subscriptions[key] = StoredPush(updated, stored.token)
                prefs.savePush(key, updated, stored.token)
                client.restorePush(updated)
            }
        }
    }
}
