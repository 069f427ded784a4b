/*
 * Persists paired hosts, push registration and offline task caches. The constructor either loads
 * the saved "hosts" JSON list or, when there is none, builds it from the older single-pairing
 * keys, and keeps the result in the hosts field; decryptHosts, updateHostPairing and saveHosts
 * read and replace that list. Pairing and push payloads pass through encrypt and decrypt, which
 * share one AndroidKeyStore key and bind each blob to a slot string such as "host:<id>" or
 * "push:global", so a blob must be decrypted with the slot it was encrypted with. Failures are
 * caught step by step, logged by exception class and, through reportError, shown via reporter.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.util.Base64;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uniffi.zenwork_mobile_core.NativeLibraryLocator;

/**
 * 本地持久化层：保存已配对的多台电脑的配对信息、推送注册信息与偏好、以及每台电脑的离线缓存文件。
 *
 * <p>配对信息与推送信息只以密文形式落盘：AES/GCM/NoPadding + AndroidKeyStore 密钥。
 * 新写入一律为 `v2:` 前缀并带 AAD；无前缀的旧密文解密时不带 AAD。
 * 旧的单条配对 prefs（pairing/direct）在没有主机列表时迁移为第一台电脑。
 * SharedPreferences 写入均为 apply()。
 */
public final class EndpointStore {
    /**
     * Private "zenwork.endpoint" preferences; every write uses apply(), so it reaches memory at
     * once and disk later.
     */
    public final SharedPreferences prefs;
    /** 加密存储失败时用来提示用户。 */
    public volatile ActionHandler reporter = null;

    /**
     * Logs only the exception class, never its message, and shows a user message only when a
     * reporter is set; with no reporter the failure appears only in the log.
     */
    public final void reportError(String what, Throwable th) {
        Log.w(TAG, what + " failed: " + th.getClass().getSimpleName());
        ActionHandler r = this.reporter;
        if (r != null) {
            r.showMessage(StringJoins.concat("本地加密存储", what, " 失败（", th.getClass().getSimpleName(),
                    "），如持续出现请尝试重新配对电脑。"));
        }
    }

    /**
     * 已配对的电脑列表；除 id/name 外的配对信息均为本地密钥加密后的密文。
     */
    public List<HostEntry> hosts;

    /**
     * Both branches end by assigning hosts, but the list is written back to prefs only when
     * migration produced at least one entry.
     */
    public EndpointStore(Application app) {
        Context appCtx = app.getApplicationContext();
        this.prefs = appCtx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        this.cacheDir = new File(appCtx.getCacheDir(), "offline");
        List<HostEntry> loaded = re0.f;
        String json = this.prefs.getString(KEY_HOSTS, null);
        if (json != null) {
            // Once a host list exists, leftover single-pairing keys are dropped whether or not the
            // list below parses.
            clearLegacyPrefs();
            Object ok;
            try {
                JSONArray arr = new JSONArray(json);
                l01 range = sq3.h(0, arr.length());
                ArrayList<HostEntry> list = new ArrayList<>(qv.c(range));
                ok = list;
                m01 indices = (m01) range.iterator();
                while (indices.h) {
                    JSONObject o = arr.getJSONObject(indices.nextInt());
                    // Each object needs id, name and sealed; one missing field fails the whole
                    // list, which is then reported while loaded keeps its initial value, so one
                    // bad entry hides every host until the list is saved again.
                    list.add(new HostEntry(new HostIdentity(Objects.requireNonNull(o.getString("id")), Objects.requireNonNull(o.getString("name"))), Objects.requireNonNull(o.getString("sealed"))));
                }
            } catch (Throwable e) {
                ok = new p32(e);
            }
            Throwable th = q32.a(ok);
            if (th != null) {
                reportError("解析主机列表", th);
            }
            if (!(ok instanceof p32)) {
                loaded = (List<HostEntry>) ok;
            }
        } else {
            // The id is created before migration because the migrated pairing is encrypted under
            // "host:" + id, the same slot decryptHosts later rebuilds from this id.
            String id = UUID.randomUUID().toString();
            // An existing legacy "sealed" blob is reused as is; when it has no "v2:" prefix,
            // decrypt skips the AAD, so it need not match the new slot.
            String sealed = this.prefs.getString(KEY_SEALED, null);
            if (sealed == null) {
                PairingInfo info = null;
                String kind = this.prefs.getString(KEY_KIND, null);
                if (kind != null) {
                    // Switches on the string hash and then confirms with equals, so only exactly
                    // "direct" or "pairing" is migrated; any other kind, or a missing url or
                    // joinUrl, leaves info null and nothing is migrated.
                    switch (kind.hashCode()) {
                        case -1331586071:
                            if (kind.equals("direct")) {
                                String url = this.prefs.getString(KEY_URL, null);
                                if (url != null) {
                                    // The token may be null here; only the url is required.
                                    info = new DirectPairing(url, this.prefs.getString(KEY_TOKEN, null));
                                    break;
                                }
                            }
                            break;
                        case -801304888:
                            if (kind.equals("pairing")) {
                                String joinUrl = this.prefs.getString(KEY_JOIN_URL, null);
                                if (joinUrl != null) {
                                    info = new JoinUrlPairing(joinUrl, null);
                                    break;
                                }
                            }
                            break;
                    }
                }
                PairingInfo legacy = info;
                if (legacy != null) {
                    Object ok2;
                    try {
                        ok2 = encrypt(NativeLibraryLocator.encodePairing(legacy), "host:" + id);
                    } catch (Throwable e) {
                        ok2 = new p32(e);
                    }
                    Throwable th2 = q32.a(ok2);
                    if (th2 != null) {
                        reportError("迁移旧配对信息", th2);
                    }
                    // An encryption failure leaves sealed null, so no host is created from the
                    // legacy keys.
                    sealed = (String) (ok2 instanceof p32 ? null : ok2);
                }
            }
            List<HostEntry> list2 = null;
            if (sealed != null) {
                // The migrated pairing becomes a single host with the fixed display name "电脑 1".
                list2 = qv.g(new HostEntry(new HostIdentity(id, "电脑 1"), sealed));
            }
            if (list2 != null) {
                loaded = list2;
            }
            // saveHosts also removes the legacy keys; when nothing was loaded they are removed
            // separately, so the next start does not find them again.
            if (!loaded.isEmpty()) {
                saveHosts(loaded);
            } else {
                clearLegacyPrefs();
            }
        }
        this.hosts = loaded;
    }

    /**
     * Decrypts each entry with its own "host:<id>" slot, decodes it into a PairingInfo and returns
     * xr1 pairs of identity and pairing in list order. Entries that fail are left out and counted:
     * three hosts with one unreadable give two pairs and one message naming 1 host. An empty list
     * gives an empty result and no message.
     */
    public final synchronized ArrayList decryptHosts() {
        Iterable<HostEntry> entries = this.hosts;
        ArrayList target = new ArrayList();
        int failures = 0;
        for (HostEntry entry : entries) {
            Object ok;
            try {
                ok = NativeLibraryLocator.decodePairing(decrypt(entry.sealed, "host:" + entry.identity.id));
            } catch (Throwable e) {
                ok = new p32(e);
            }
            Throwable th = q32.a(ok);
            if (th != null) {
                failures++;
                Log.w(TAG, "decrypt host " + entry.identity.id + " failed: " + th.getClass().getSimpleName());
            }
            Object man = ok instanceof p32 ? null : ok;
            PairingInfo info = (PairingInfo) man;
            xr1 pair = info != null ? new xr1(entry.identity, info) : null;
            if (pair != null) {
                target.add(pair);
            }
        }
        // One combined message rather than one per host, sent only when a reporter is set.
        if (failures > 0) {
            ActionHandler r = this.reporter;
            if (r != null) {
                r.showMessage("有 " + failures + " 台电脑的本地加密配对信息无法解密（可能是系统密钥库已重置），请重新扫码配对。");
            }
        }
        return target;
    }

    /**
     * Replaces the in-memory list first, then writes the whole list as one JSON array, so every
     * save rewrites all entries. JSON errors are rethrown unchecked through sneakyThrow.
     */
    public final void saveHosts(List<HostEntry> updated) {
        try {
            this.hosts = updated;
            JSONArray arr = new JSONArray();
            for (HostEntry entry : updated) {
                arr.put(new JSONObject().put("id", entry.identity.id).put("name", entry.identity.name).put("sealed", entry.sealed));
            }
            // The legacy single-pairing keys are removed in the same edit, so after any save only
            // the hosts list remains.
            this.prefs.edit().remove(KEY_SEALED).remove(KEY_KIND).remove(KEY_JOIN_URL).remove(KEY_URL).remove(KEY_TOKEN).putString(KEY_HOSTS, arr.toString()).apply();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Encrypts the new pairing under "host:" + hostId before touching the list, so a failed
     * encryption is reported and returns with the stored list unchanged.
     */
    public final synchronized void updateHostPairing(String hostId, PairingInfo pairing) {
        Object ok;
        try {
            ok = encrypt(NativeLibraryLocator.encodePairing(pairing), "host:" + hostId);
        } catch (Throwable e) {
            ok = new p32(e);
        }
        Throwable th = q32.a(ok);
        if (th != null) {
            reportError("更新配对信息", th);
        }
        Object man = ok instanceof p32 ? null : ok;
        String sealed = (String) man;
        if (sealed == null) {
            return;
        }
        Iterable<HostEntry> entries = this.hosts;
        // Builds a new list instead of editing hosts in place and keeps the order; entries with
        // other ids stay as they are, and an unknown hostId yields an unchanged copy that is still
        // saved.
        ArrayList<HostEntry> target = new ArrayList<>(qv.c(entries));
        for (HostEntry it : entries) {
            target.add(it.identity.id.equals(hostId) ? HostEntry.copy(it, null, sealed, 1) : it);
        }
        saveHosts(target);
    }

    /**
     * The cipher creates its own IV on init, so the same input gives different output on each
     * call. The AAD "zenwork.store.v2:" + slot is authenticated but not stored, so decrypt
     * succeeds only with the same slot.
     */
    public static String encrypt(String plain, String slot) throws IOException, InvalidAlgorithmParameterException,
            InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException,
            UnrecoverableKeyException, CertificateException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // Mode 1 is Cipher.ENCRYPT_MODE.
        cipher.init(1, obtainKeystoreKey());
        byte[] aad = ("zenwork.store.v2:" + slot).getBytes(wt.a);
        cipher.updateAAD(aad);
        byte[] cipherText = cipher.doFinal(plain.getBytes(wt.a));
        byte[] iv = cipher.getIV();
        // 输出格式：IV 在前、密文在后，整体 Base64 后加 `v2:` 前缀
        byte[] combined = Arrays.copyOf(iv, iv.length + cipherText.length);
        System.arraycopy(cipherText, 0, combined, iv.length, cipherText.length);
        // Flag 2 is Base64.NO_WRAP, which gives one line with no line breaks.
        String encodeToString = Base64.encodeToString(combined, 2);
        return "v2:" + encodeToString;
    }

    /**
     * Strips a "v2:" prefix if present and expects Base64 of a 12-byte IV followed by ciphertext
     * and a 128-bit tag. For a 38-byte decoded value, bytes 0 to 11 are the IV and bytes 12 to 37
     * (26 bytes) go to doFinal, which yields 10 bytes of plaintext once the 16-byte tag checks.
     * Without the prefix the same layout is decrypted with no AAD. A wrong key, a wrong slot or an
     * altered byte makes doFinal throw.
     */
    public static String decrypt(String encoded, String slot) throws IOException, InvalidAlgorithmParameterException,
            InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException,
            UnrecoverableKeyException, CertificateException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        String rawEncoded;
        boolean gcm;
        byte[] raw;
        if (encoded.startsWith("v2:")) {
            gcm = true;
            rawEncoded = encoded.startsWith("v2:") ? encoded.substring(3) : encoded;
        } else {
            gcm = false;
            rawEncoded = encoded;
        }
        xr1 parsed = new xr1(Boolean.valueOf(gcm), rawEncoded);
        boolean useAad = ((Boolean) parsed.f).booleanValue();
        String str = (String) parsed.g;
        byte[] it = Base64.decode(str, 2);
        raw = it;
        // Twelve bytes or fewer cannot hold the IV plus any ciphertext, so decoding stops here.
        if (raw.length <= 12) {
            ErrorLog.fail("ciphertext truncated");
            return null;
        }
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // Mode 2 is Cipher.DECRYPT_MODE; the IV is read from the first 12 bytes of raw.
        cipher.init(2, obtainKeystoreKey(), new GCMParameterSpec(128, raw, 0, 12));
        if (useAad) {
            byte[] aad = ("zenwork.store.v2:" + slot).getBytes(wt.a);
            cipher.updateAAD(aad);
        }
        byte[] plain = cipher.doFinal(raw, 12, raw.length - 12);
        return new String(plain, wt.a);
    }

    /**
     * Reuses the key under alias "zenwork.endpoint" when present; otherwise it generates a 256-bit
     * AES key limited to GCM without padding, where purposes 3 combine encrypt and decrypt. If the
     * key store loses this alias, a new key is made and every earlier blob stops decrypting.
     */
    public static SecretKey obtainKeystoreKey() throws IOException, InvalidAlgorithmParameterException,
            KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException,
            CertificateException {
        KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
        // load(null) must be called before an AndroidKeyStore instance can be queried.
        ks.load(null);
        Key existing = ks.getKey("zenwork.endpoint", null);
        SecretKey secretKey = existing instanceof SecretKey ? (SecretKey) existing : null;
        if (secretKey != null) {
            return secretKey;
        }
        KeyGenerator gen = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        KeyGenParameterSpec specBuilder = new KeyGenParameterSpec.Builder("zenwork.endpoint", 3).setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(256).build();
        gen.init(specBuilder);
        SecretKey generateKey = gen.generateKey();
        return generateKey;
    }

    /**
     * A null info or token clears the stored global entry instead of encrypting; otherwise the
     * toPushJson output is encrypted under slot "push:global" and stored under "push". If
     * encryption fails, the previous value is kept.
     */
    public final synchronized void saveGlobalPush(PushInfo info, String pdaToken) {
        if (info == null || pdaToken == null) {
            this.prefs.edit().remove(KEY_PUSH).apply();
            return;
        }
        Object ok;
        try {
            ok = encrypt(toPushJson(info, pdaToken), "push:global");
        } catch (Throwable e) {
            ok = new p32(e);
        }
        Throwable th = q32.a(ok);
        if (th != null) {
            reportError("保存推送信息", th);
        }
        Object man = ok instanceof p32 ? null : ok;
        String sealed = (String) man;
        if (sealed == null) {
            return;
        }
        this.prefs.edit().putString(KEY_PUSH, sealed).apply();
    }

    /**
     * Per-host variant that uses the prefs key "push_host_" + macToken and the AAD slot "push:" +
     * macToken, so a reader must pass the slot, not the prefs key, to parsePushInfo. A null info
     * or token removes only this host's entry.
     */
    public final synchronized void savePushInfo(String macToken, PushInfo info, String pdaToken) {
        String pushSlot;
        pushSlot = "push_host_" + macToken;
        if (info == null || pdaToken == null) {
            this.prefs.edit().remove(pushSlot).apply();
            return;
        }
        Object ok;
        try {
            ok = encrypt(toPushJson(info, pdaToken), "push:" + macToken);
        } catch (Throwable e) {
            ok = new p32(e);
        }
        Throwable th = q32.a(ok);
        if (th != null) {
            reportError("保存推送信息", th);
        }
        Object man = ok instanceof p32 ? null : ok;
        String sealed = (String) man;
        if (sealed == null) {
            return;
        }
        this.prefs.edit().putString(pushSlot, sealed).apply();
    }

    /**
     * Decrypts with the caller's slot and rebuilds the push info and token. Any failure, including
     * a wrong slot, a missing "prefs" object or a missing string field, is reported and returns
     * null. Flags missing inside "prefs" default to true, so a payload without showTitle shows
     * titles.
     */
    public final StoredPush parsePushInfo(String sealed, String slot) {
        Object ok;
        try {
            JSONObject raw = new JSONObject(decrypt(sealed, slot));
            JSONObject p = raw.getJSONObject("prefs");
            ok = new StoredPush(new PushInfo(Objects.requireNonNull(raw.getString("handle")), Objects.requireNonNull(raw.getString("secret")), Objects.requireNonNull(raw.getString("platform")), Objects.requireNonNull(raw.getString("relay")), new PushPrefs(p.optBoolean("attention", true), p.optBoolean("error", true), p.optBoolean("finished", true), p.optBoolean("showTitle", true))), Objects.requireNonNull(raw.getString("token")));
        } catch (Throwable e) {
            ok = new p32(e);
        }
        Throwable th = q32.a(ok);
        if (th != null) {
            reportError("读取推送信息", th);
        }
        Object man = ok instanceof p32 ? null : ok;
        return (StoredPush) man;
    }

    /**
     * Produces the layout parsePushInfo reads: four strings, the token under "token", and the four
     * flags nested under "prefs".
     */
    public static String toPushJson(PushInfo info, String pdaToken) throws JSONException {
        String jSONObject = new JSONObject().put("handle", info.handle).put("secret", info.secret).put("platform", info.platform).put("relay", info.relay).put("token", pdaToken).put("prefs", new JSONObject().put("attention", info.prefs.attention).put("error", info.prefs.error).put("finished", info.prefs.finished).put("showTitle", info.prefs.showTitle)).toString();
        return jSONObject;
    }

    /**
     * Stored as plain JSON under "local_push_prefs" and, unlike the other push data, not
     * encrypted. Errors are rethrown unchecked.
     */
    public final synchronized void saveLocalPushPrefs(PushPrefs prefs) {
        try {
            String jSONObject = new JSONObject().put("attention", prefs.attention).put("error", prefs.error).put("finished", prefs.finished).put("showTitle", prefs.showTitle).toString();
            this.prefs.edit().putString(KEY_LOCAL_PUSH_PREFS, jSONObject).apply();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Synchronized so two callers on this instance cannot both miss the key and create different
     * ids; the apply() write is visible to the next getString at once.
     */
    public final synchronized String getOrCreateClientId() {
        String clientId = this.prefs.getString(KEY_CLIENT_ID, null);
        if (clientId != null) {
            return clientId;
        }
        String created = "client-" + UUID.randomUUID();
        this.prefs.edit().putString(KEY_CLIENT_ID, created).apply();
        return created;
    }

    /** 只要还有任一旧的单条配对键，就一次性删除全部旧键。 */
    public final void clearLegacyPrefs() {
        // The five legacy key names, the same ones saveHosts removes through the KEY_ constants.
        List<String> keys = qv.h(new String[]{"sealed", "kind", "joinUrl", "url", "token"});
        if (keys.isEmpty()) {
            return;
        }
        // Stops at the first key that is present and removes all five in one edit; when none is
        // present, no edit is made.
        for (String key : keys) {
            if (this.prefs.contains(key)) {
                SharedPreferences.Editor ed = this.prefs.edit();
                for (String legacyKey : keys) {
                    ed.remove(legacyKey);
                }
                ed.apply();
                return;
            }
        }
    }

    /** 离线缓存目录，每台电脑一个缓存文件。 */
    public final File cacheDir;

    /**
     * Creates the offline directory on every call without checking the result, so a missing
     * directory shows up later as a write failure. The host id passes through sanitizeFileName
     * before it forms "cache_<id>.json", with "host" and "cache_host.json" passed as the helpers'
     * other arguments.
     */
    public final File offlineCacheFile(String hostId) throws IOException {
        this.cacheDir.mkdirs();
        String str = "cache_" + TransferUiKt.sanitizeFileName(hostId, "host") + ".json";
        return TransferUiKt.resolveCacheFile(this.cacheDir, str, "cache_host.json");
    }

    /** 把电脑 hostId 的 JSON 写入该电脑的离线缓存（先写临时文件再改名覆盖）；空白内容不写。 */
    public final void saveOfflineCache(String hostId, String tasksJson) {
        if (ao2.r(tasksJson)) {
            return;
        }
        Object ok;
        try {
            File file = offlineCacheFile(hostId);
            // The temp file sits next to the target, so the rename stays within one directory.
            File tmp = new File(file.getParentFile(), file.getName() + ".tmp");
            Charset charset = wt.a;
            FileOutputStream stream = new FileOutputStream(tmp);
            try {
                StreamTexts.write(stream, tasksJson, charset);
            } catch (Throwable t) {
                // On a write error the exception is handed with the stream to xn3.a and rethrown,
                // reaching the outer catch.
                xn3.a(stream, t);
                throw t;
            }
            stream.close();
            // renameTo returns false rather than throwing; in that case the full content is
            // written straight into the target and the temp file is then deleted.
            if (!tmp.renameTo(file)) {
                // 改名失败时直接覆盖目标文件
                FileOutputStream path = new FileOutputStream(file);
                try {
                    StreamTexts.write(path, tasksJson, charset);
                } catch (Throwable t) {
                    xn3.a(path, t);
                    throw t;
                }
                path.close();
                tmp.delete();
            }
            ok = k33.a;
        } catch (Throwable e) {
            ok = new p32(e);
        }
        // Failures are only logged by exception class, with no user message and nothing thrown, so
        // callers cannot tell whether the cache was written.
        Throwable th = q32.a(ok);
        if (th != null) {
            Log.w(TAG, "saveOfflineCache failed: " + th.getClass().getSimpleName());
        }
    }

    /**
     * Casting to the type parameter lets a checked exception leave a method that does not declare
     * it. The RuntimeException return type only lets callers write throw sneakyThrow(...); the
     * method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** 日志标签（只记错误类型）。 */
    private static final String TAG = "ZenworkHostStore";
    /** SharedPreferences 文件名。 */
    private static final String PREFS_NAME = "zenwork.endpoint";
    /**
     * Keys of the older single-pairing storage, read only during migration and otherwise only
     * removed.
     */
    private static final String KEY_KIND = "kind";
    private static final String KEY_URL = "url";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_SEALED = "sealed";
    private static final String KEY_JOIN_URL = "joinUrl";
    /**
     * Holds the sealed global push entry; per-host entries use "push_host_" + macToken instead.
     */
    private static final String KEY_PUSH = "push";
    private static final String KEY_CLIENT_ID = "clientId";
    private static final String KEY_LOCAL_PUSH_PREFS = "local_push_prefs";
    /**
     * JSON array of id, name and sealed objects written by saveHosts.
     */
    private static final String KEY_HOSTS = "hosts";
}
