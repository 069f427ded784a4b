/*
 * Stores named hosts in private shared preferences, each with an endpoint sealed by an AES-GCM key
 * held in the Android keystore, plus a persistent client id. On construction, read loads the saved
 * list or migrates a legacy single-endpoint record. Each public mutator builds a new list and
 * passes it to write, which replaces the in-memory list and persists it. Entries keep only
 * ciphertext; load decrypts on demand.
 */
package ai.sydavia.zenwork.mobile

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import java.security.KeyStore
import uniffi.zenwork_mobile_core.Endpoint
import uniffi.zenwork_mobile_core.endpointFromJson
import uniffi.zenwork_mobile_core.endpointToJson

/** 端点 JSON 用 AES/GCM 密封，密钥不出 AndroidKeyStore；自带线程安全。 */
class HostStore(context: Context) {
    /**
     * Pairs a host's id and name with its Base64 sealed endpoint; id is what every mutator matches
     * on.
     */
    private data class Entry(val info: HostInfo, val sealed: String)

    private val prefs = context.getSharedPreferences("zenwork.endpoint", Context.MODE_PRIVATE)
    /**
     * Declared after prefs because read uses prefs during initialization.
     */
    private var entries: List<Entry> = read()

    /** 客户端设备身份：首次生成后常驻。 */
    fun clientId(): String {
        /**
         * The first call generates and stores the id, and later calls return that stored value.
         */
        prefs.getString("clientId", null)?.let { return it }
        return "client-${java.util.UUID.randomUUID()}".also {
            prefs.edit().putString("clientId", it).apply()
        }
    }

    /** 读取时先迁移旧的单端点：把旧端点登记为“电脑 1”。 */
    private fun read(): List<Entry> {
        // Any stored hosts value returns here, so a malformed one yields an empty list and the
        // legacy keys are not consulted.
        prefs.getString("hosts", null)?.let { string ->
            return runCatching {
                val array = org.json.JSONArray(string)
                (0 until array.length()).map { index ->
                    val json = array.getJSONObject(index)
                    Entry(
                        HostInfo(json.getString("id"), json.getString("name")),
                        json.getString("sealed"),
                    )
                }
            }.getOrDefault(emptyList())
        }
        // A legacy sealed value is reused as is. Otherwise the plaintext legacy fields are rebuilt
        // and sealed, and a missing field or a sealing failure leaves nothing to migrate.
        val migrated = prefs.getString("sealed", null) ?: run {
            val endpoint = when (prefs.getString("kind", null)) {
                "pairing" -> prefs.getString("joinUrl", null)?.let { Endpoint.Pairing(it, null) }
                "direct" -> prefs.getString("url", null)?.let {
                    Endpoint.Direct(it, prefs.getString("token", null))
                }
                else -> null
            }
            endpoint?.let { runCatching { seal(endpointToJson(it)) }.getOrNull() }
        }
        val migratedEntries = migrated?.let {
            listOf(Entry(HostInfo(java.util.UUID.randomUUID().toString(), "电脑 1"), it))
        }.orEmpty()
        // Writing stores hosts and deletes the legacy keys, so migration happens once.
        if (migratedEntries.isNotEmpty()) write(migratedEntries)
        return migratedEntries
    }

    private fun write(next: List<Entry>) {
        entries = next
        val array = org.json.JSONArray()
        next.forEach { array.put(org.json.JSONObject()
            .put("id", it.info.id)
            .put("name", it.info.name)
            .put("sealed", it.sealed)) }
        // Every write clears the legacy keys and persists asynchronously through apply.
        prefs.edit()
            .remove("sealed").remove("kind").remove("joinUrl").remove("url").remove("token")
            .putString("hosts", array.toString())
            .apply()
    }

    /**
     * Entries that fail to decrypt or parse are skipped but stay stored.
     */
    @Synchronized
    fun load(): List<Pair<HostInfo, Endpoint>> = entries.mapNotNull { entry ->
        runCatching { endpointFromJson(open(entry.sealed)) }.getOrNull()
            ?.let { entry.info to it }
    }

    @Synchronized
    fun add(info: HostInfo, endpoint: Endpoint) {
        // A sealing failure returns without change. Ids are not checked, so a repeated id gives
        // two entries that later id-based calls both affect.
        val sealed = runCatching { seal(endpointToJson(endpoint)) }.getOrNull() ?: return
        write(entries + Entry(info, sealed))
    }

    @Synchronized
    fun saveEndpoint(id: String, endpoint: Endpoint) {
        val sealed = runCatching { seal(endpointToJson(endpoint)) }.getOrNull() ?: return
        // An unknown id leaves the list unchanged, though it is still rewritten.
        write(entries.map { if (it.info.id == id) it.copy(sealed = sealed) else it })
    }

    @Synchronized
    fun rename(id: String, name: String) {
        write(entries.map { if (it.info.id == id) it.copy(info = it.info.copy(name = name)) else it })
    }

    @Synchronized
    fun remove(id: String) { write(entries.filterNot { it.info.id == id }) }

    private fun key(): SecretKey {
        // The key is created under KEY_ALIAS on first use and reused afterwards.
        val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
        (keyStore.getKey(KEY_ALIAS, null) as? SecretKey)?.let { return it }
        val generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
        generator.init(
            KeyGenParameterSpec.Builder(KEY_ALIAS,
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setKeySize(256)
                .build()
        )
        return generator.generateKey()
    }

    private fun seal(plain: String): String {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, key())
        val ciphertext = cipher.doFinal(plain.toByteArray())
        // The layout is IV then ciphertext with its 16-byte tag. With the 12-byte IV that open
        // expects, 100 bytes of JSON become 12 + 100 + 16 = 128 bytes, or 172 Base64 characters.
        return Base64.encodeToString(cipher.iv + ciphertext, Base64.NO_WRAP)
    }

    private fun open(sealed: String): String {
        val blob = Base64.decode(sealed, Base64.NO_WRAP)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // A wrong key or an altered blob makes doFinal throw, and every caller catches that.
        cipher.init(Cipher.DECRYPT_MODE, key(), GCMParameterSpec(128, blob, 0, 12))
        return String(cipher.doFinal(blob, 12, blob.size - 12))
    }

    private companion object {
        const val KEY_ALIAS = "zenwork.endpoint"
    }
}
