package ai.sydavia.zenwork.mobile;

import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Parcelable;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.ViewModelProvider;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

import uniffi.zenwork_mobile_core.ConnectionStatus;
import uniffi.zenwork_mobile_core.Endpoint;
import uniffi.zenwork_mobile_core.WorkspaceSummary;
import uniffi.zenwork_mobile_core.ZenworkMobileCoreKt;

import com.google.firebase.messaging.FirebaseMessaging;

import unnamed.BiometricAuthCallback;
import unnamed.MobileBridge;
import unnamed.TaskRef;

/**
 * Main activity that holds the Compose UI.
 * Handles incoming intents, shares and deep links.
 */
public final class MainActivity extends ComponentActivity {

    public static final int $stable = 8;
    /**
     * Cancels the prompt that is showing. It is replaced on each call to triggerBiometricPrompt
     * and set to null in onStop, so at most one prompt is live.
     */
    private CancellationSignal authSignal;
    private boolean pausedAtLeastOnce;
    private AppViewModel model;
    /**
     * Compose snapshot state with structural equality, so UI that reads getLocked recomposes only
     * when the value really changes.
     */
    private final MutableState<Boolean> locked;
    /**
     * Asks for notification permission and passes the answer to handOnPushToken. It is registered
     * in the constructor because AndroidX needs result launchers registered before the activity is
     * started.
     */
    public final ActivityResultLauncher<String> notificationPermission;

    public MainActivity() {
        this.locked = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        this.notificationPermission = this.registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                isGranted -> onNotificationPermissionResult(this, isGranted)
        );
    }

    /**
     * Static entry point to the same unlock prompt that onResume shows while the screen is locked.
     */
    public static void requestUnlock(final MainActivity mainActivity) {
        showUnlockPrompt(mainActivity);
    }

    public static void onNotificationPermissionResult(final MainActivity mainActivity, final boolean isGranted) {
        handOnPushToken(mainActivity, isGranted);
    }

    /** One model per activity, through the AndroidX view-model provider, made on first use. */
    public final AppViewModel getModel() {
        // Lazy and not synchronized, so it relies on being called on the main thread. The provider
        // returns the same model again after a configuration change.
        if (this.model == null) {
            this.model = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(AppViewModel.class);
        }
        return this.model;
    }

    private static final void handOnPushToken(final MainActivity mainActivity, final boolean isGranted) {
        // Once notifications are allowed, the current push token goes through the bridge to the
        // model, which registers it with every connected computer.
        if (isGranted) {
            try {
                // The token arrives asynchronously. Only a successful result is passed on, and a
                // failed lookup emits nothing.
                FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token -> MobileBridge.pushTokens.tryEmit(token));
            } catch (IllegalStateException notConfigured) {
                // Firebase has no project configuration in this build, so there is no token.
            }
        }
    }

    final boolean getLocked() {
        return this.locked.getValue().booleanValue();
    }

    public final void setLocked(final boolean locked) {
        this.locked.setValue(Boolean.valueOf(locked));
    }

    /**
     * Works in two phases. A labelled block parses the link into a destination, which is a
     * TaskRef, one of the three marker strings or a ConnectDestination, and any rejection leaves
     * it null. The chain after the block then acts on that destination.
     */
    private final void handleDeepLink(final String rawLink) {
        final String git = "git";
        final String newTask = "new-task";
        final String terminals = "terminals";

        // Parses "zenwork://<host>/<path>?<query>#<fragment>"; stays null when the link is not understood.
        Object destination = null;
        resolve:
        {
            // Any control character anywhere in the raw link, such as a newline, rejects the whole
            // link before it is parsed.
            if (rawLink == null || rawLink.length() == 0) {
                break resolve;
            }
            for (int i = 0; i < rawLink.length(); i++) {
                if (Character.isISOControl(rawLink.charAt(i))) {
                    break resolve;
                }
            }
            // Only spaces are trimmed from both ends. Other whitespace stays in the link and then
            // fails the scheme check.
            String link = StringsKt.trim(rawLink, ' ');
            if (link.length() <= 0) {
                link = null;
            }
            if (link == null || !link.regionMatches(true, 0, "zenwork://", 0, 10)) {
                break resolve;
            }
            final String rest = link.substring(10);
            if (rest.length() == 0) {
                break resolve;
            }
            final int fragmentIndex = rest.indexOf('#');
            final String beforeFragment = fragmentIndex >= 0 ? rest.substring(0, fragmentIndex) : rest;
            final int queryIndex = beforeFragment.indexOf('?');
            String host;
            final String query;
            if (queryIndex >= 0) {
                host = beforeFragment.substring(0, queryIndex);
                query = beforeFragment.substring(queryIndex + 1);
            } else {
                host = beforeFragment;
                query = null;
            }
            // Everything after the first slash is the path. In the example above the host becomes
            // "task" and the path "abc%20d".
            final int slashIndex = host.indexOf('/');
            final String path;
            if (slashIndex >= 0) {
                path = host.substring(slashIndex + 1);
                host = host.substring(0, slashIndex);
            } else {
                path = "";
            }
            if (host.length() == 0) {
                break resolve;
            }
            // Whitespace, '@' or ':' in the host rejects the link, so forms with user info or a
            // port never match a destination.
            for (int i = 0; i < host.length(); i++) {
                final char c = host.charAt(i);
                if (CharsKt.isWhitespace(c) || c == '@' || c == ':') {
                    break resolve;
                }
            }
            // Locale.US keeps the lowercasing independent of the device language, so "TASK" always
            // becomes "task".
            final String hostName = host.toLowerCase(Locale.US);

            // Non-empty, decoded path segments.
            final List segments;
            if (path.length() == 0) {
                segments = java.util.Collections.emptyList();
            } else {
                final List<String> nonEmptyParts = new ArrayList<>();
                // The limit of -1 keeps empty pieces, which the loop then drops. "a//b/" becomes
                // ["a", "b"].
                for (final String part : java.util.Arrays.asList(path.split("/", -1))) {
                    if (part.length() > 0) {
                        nonEmptyParts.add(part);
                    }
                }
                final ArrayList<String> decodedParts = new ArrayList<>(nonEmptyParts.size());
                for (final String part : nonEmptyParts) {
                    // Each segment is decoded only after splitting, so an encoded "%2F" stays
                    // inside one segment. The example path yields the segment "abc d".
                    decodedParts.add(Uri.decode(part));
                }
                segments = decodedParts;
            }

            // Decoded query parameters; the first occurrence of a key wins.
            final Map params;
            if (query != null && query.length() != 0) {
                params = new LinkedHashMap<String, String>();
                // Parses key=value pairs. "a=1&a=2&b" gives a→"1" and b→"". A later duplicate key
                // is ignored, and a pair whose decoded key is empty is dropped.
                for (final String part : java.util.Arrays.asList(query.split("&", -1))) {
                    if (part.length() == 0) {
                        continue;
                    }
                    final int equalsIndex = part.indexOf('=');
                    final String rawKey;
                    final String rawValue;
                    if (equalsIndex >= 0) {
                        rawKey = part.substring(0, equalsIndex);
                        rawValue = part.substring(equalsIndex + 1);
                    } else {
                        rawKey = part;
                        rawValue = "";
                    }
                    final String key = Uri.decode(rawKey);
                    if (key.length() > 0 && !params.containsKey(key)) {
                        params.put(key, Uri.decode(rawValue));
                    }
                }
            } else {
                params = java.util.Collections.emptyMap();
            }

            switch (hostName) {
                // Accepted only with no path segments and a non-blank fragment. The whole link is
                // then passed as the pairing link, so endpointFromScan gets the full string.
                case "direct": {
                    final String fragment = fragmentIndex >= 0 ? rest.substring(fragmentIndex + 1) : "";
                    if (segments.isEmpty() && !StringsKt.isBlank(fragment)) {
                        destination = new ConnectDestination(link, link);
                        break resolve;
                    }
                    break;
                }
                case "git":
                    if (segments.isEmpty()) {
                        destination = git;
                        break resolve;
                    }
                    break;
                case "task":
                    if (segments.size() <= 1) {
                        String ref = (String) CollectionsKt.firstOrNull(segments);
                        if (ref == null) {
                            ref = (String) params.get("taskRef");
                        }
                        if (ref != null) {
                            final String taskRef = StringsKt.trim((CharSequence) ref).toString();
                            boolean valid = taskRef.length() > 0;
                            // After trimming, a reference that is empty or contains a control
                            // character gives no destination, and the link then falls through to
                            // the pairing-link fallback.
                            for (int i = 0; valid && i < taskRef.length(); i++) {
                                if (Character.isISOControl(taskRef.charAt(i))) {
                                    valid = false;
                                }
                            }
                            if (valid) {
                                destination = new TaskRef(taskRef);
                                break resolve;
                            }
                        }
                    }
                    break;
                case "connect":
                    if (segments.isEmpty()) {
                        // The parameters are tried in order url, link, joinUrl. A blank value
                        // counts as absent.
                        String url = (String) params.get("url");
                        if (url == null) {
                            url = (String) params.get("link");
                            if (url == null) {
                                url = (String) params.get("joinUrl");
                            }
                        }
                        String targetUrl = url != null ? StringsKt.trim((CharSequence) url).toString() : null;
                        if (targetUrl != null && targetUrl.length() <= 0) {
                            targetUrl = null;
                        }
                        destination = new ConnectDestination(link, targetUrl);
                        break resolve;
                    }
                    break;
                case "new-task":
                    if (segments.isEmpty()) {
                        destination = newTask;
                        break resolve;
                    }
                    break;
                case "terminals":
                    if (segments.isEmpty()) {
                        destination = terminals;
                        break resolve;
                    }
                    break;
                // Any other host name still opens a task if it carries a valid taskRef parameter,
                // whatever its path segments are.
                default: {
                    final String ref = (String) params.get("taskRef");
                    if (ref != null) {
                        final String taskRef = StringsKt.trim((CharSequence) ref).toString();
                        boolean valid = taskRef.length() > 0;
                        for (int i = 0; valid && i < taskRef.length(); i++) {
                            if (Character.isISOControl(taskRef.charAt(i))) {
                                valid = false;
                            }
                        }
                        if (valid) {
                            destination = new TaskRef(taskRef);
                            break resolve;
                        }
                    }
                    break;
                }
            }
        }

        // The destination is checked by type for TaskRef and ConnectDestination. The marker
        // strings are compared with Objects.equals, which also gives false when the destination is
        // null.
        if (destination instanceof TaskRef) {
            final String ref = ((TaskRef) destination).ref;
            getModel().openTask(ref);
        } else if (Objects.equals(destination, newTask)) {
            final AppViewModel model = getModel();
            // Navigation is reset before the tab changes, so the task editor opens from the root
            // of the Tasks tab.
            model.resetNavigation();
            model.selectTab(HomeTab.TASKS);
            model.getNewTaskRequested().setValue(Boolean.TRUE);
        } else if (Objects.equals(destination, terminals)) {
            final AppViewModel model = getModel();
            model.resetNavigation();
            model.selectTab(HomeTab.TERMINALS);
        } else if (Objects.equals(destination, git)) {
            final AppViewModel model = getModel();
            // First connected host that has workspaces, and its first workspace (this version's
            // workspaces carry no default flag).
            HostState connectedHost = null;
            // Picks the first host in list order that is connected and has at least one workspace,
            // and then takes its first workspace.
            for (final HostState host : model.getHosts().getValue()) {
                if (host.getConnection().getStatus() == ConnectionStatus.CONNECTED && !host.getWorkspaces().isEmpty()) {
                    connectedHost = host;
                    break;
                }
            }
            WorkspaceSummary workspace = null;
            if (connectedHost != null) {
                workspace = CollectionsKt.firstOrNull(connectedHost.getWorkspaces());
            }
            if (connectedHost != null && workspace != null) {
                final HostInfo identity = connectedHost.getInfo();
                final String path = workspace.getWorkspacePath();
                final Object top = CollectionsKt.lastOrNull(model.getStack().getValue());
                final Screen.Directory current = top instanceof Screen.Directory ? (Screen.Directory) top : null;
                // If the top screen is already this workspace's directory on the same host, the
                // stack is left as it is.
                if (Objects.equals(current != null ? current.getHostId() : null, identity.getId()) && current.getPath().equals(path)) {
                    return;
                }
                model.resetNavigation();
                final String name = workspace.getName();
                // A blank workspace name falls back to the last path segment. "/home/u/proj" gives
                // "proj", and a path without '/' is used whole.
                final String label = StringsKt.isBlank(name) ? StringsKt.substringAfterLast(path, '/', path) : name;
                model.push(new Screen.Directory(identity.getId(), path, label));
                return;
            }
            // With no connected host that has a workspace, the user lands on the Files tab.
            model.resetNavigation();
            model.selectTab(HomeTab.FILES);
        } else if (destination instanceof ConnectDestination) {
            final ConnectDestination connect = (ConnectDestination) destination;
            final String url = connect.url;
            final String link = connect.link;
            final Endpoint pairingInfo = ZenworkMobileCoreKt.endpointFromScan(url == null ? link : url);
            if (pairingInfo != null) {
                getModel().connect(pairingInfo, true);
            } else if (url == null && link.indexOf('?') < 0 && link.indexOf('#') < 0) {
                getModel().addHost();
            } else {
                this.reportUnrecognizedLink();
            }
        } else if (destination == null) {
            final Endpoint pairingInfo = ZenworkMobileCoreKt.endpointFromScan(rawLink);
            if (pairingInfo != null) {
                getModel().connect(pairingInfo, true);
            } else {
                this.reportUnrecognizedLink();
            }
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    /** A pairing link found in a zenwork:// link: the whole link and the pairing link it names. */
    private static final class ConnectDestination {
        final String link;
        final String url;

        ConnectDestination(final String link, final String url) {
            this.link = link;
            this.url = url;
        }
    }

    /**
     * Each handled piece of the intent is removed or cleared after use. onCreate reads getIntent()
     * again whenever the activity is recreated, so the same task, share or link is not handled
     * twice.
     */
    private final void handleIncomingIntent(final Intent intent) {
        if (intent == null) {
            return;
        }
        // A taskRef extra is handled before the action is looked at, so it works on any intent,
        // including one with no action.
        final String taskRef = intent.getStringExtra("taskRef");
        if (taskRef != null) {
            intent.removeExtra("taskRef");
            getModel().openTask(taskRef);
        }
        final String action = intent.getAction();
        if (action == null) {
            return;
        }
        // Each branch first compares the action's hash and then confirms the action string with
        // equals. The three recognized actions are SEND, VIEW and SEND_MULTIPLE.
        int hashCode = action.hashCode();
        List<Uri> streamUris = java.util.Collections.emptyList();
        if (hashCode == -1173264947) {
            if (action.equals("android.intent.action.SEND")) {
                final String text = intent.getStringExtra("android.intent.extra.TEXT");
                // From API 33 on the typed getter is used, and older versions use the untyped one.
                final Uri streamUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        ? intent.getParcelableExtra("android.intent.extra.STREAM", Uri.class)
                        : intent.getParcelableExtra("android.intent.extra.STREAM");
                // A share is passed on only if it has non-blank text or a stream. A single stream
                // is wrapped in a one-item list, and no stream gives the empty list.
                if ((text != null && !StringsKt.isBlank(text)) || streamUri != null) {
                    intent.removeExtra("android.intent.extra.TEXT");
                    intent.removeExtra("android.intent.extra.STREAM");
                    getModel().shareIncoming(text, streamUri != null ? java.util.Collections.singletonList(streamUri) : streamUris);
                }
            }
        } else if (hashCode == -1173171990) {
            if (action.equals("android.intent.action.VIEW")) {
                final Uri data = intent.getData();
                final String link = data != null ? data.toString() : null;
                if (link != null && !StringsKt.isBlank(link)) {
                    // The data is cleared before the link is handled so a recreated activity does
                    // not open it again.
                    intent.setData(null);
                    handleDeepLink(link);
                }
            }
        } else if (hashCode == -58484670) {
            if (action.equals("android.intent.action.SEND_MULTIPLE")) {
                final String text = intent.getStringExtra("android.intent.extra.TEXT");
                final List<Uri> extraUris;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    extraUris = intent.getParcelableArrayListExtra("android.intent.extra.STREAM", Uri.class);
                } else {
                    extraUris = intent.getParcelableArrayListExtra("android.intent.extra.STREAM");
                }
                // A missing stream list leaves the empty list, so a share with text only still
                // goes through.
                if (extraUris != null) {
                    streamUris = extraUris;
                }
                if ((text != null && !StringsKt.isBlank(text)) || !streamUris.isEmpty()) {
                    intent.removeExtra("android.intent.extra.TEXT");
                    intent.removeExtra("android.intent.extra.STREAM");
                    getModel().shareIncoming(text, streamUris);
                }
            }
        }
    }

    private final <T extends Parcelable> ArrayList<T> readParcelableArrayListExtra(final Intent intent, final String name) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            throw new UnsupportedOperationException("This function has a reified type parameter and thus can only be inlined at compilation time, not called directly.");
        }
        return intent.getParcelableArrayListExtra(name);
    }

    private final <T extends Parcelable> T readParcelableExtra(final Intent intent, final String name) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            throw new UnsupportedOperationException("This function has a reified type parameter and thus can only be inlined at compilation time, not called directly.");
        }
        return intent.getParcelableExtra(name);
    }

    private final void reportUnrecognizedLink() {
        getModel().showMessage("\u65e0\u6cd5\u8bc6\u522b\u7684 Zenwork \u94fe\u63a5\u3002");
    }

    /**
     * Shows the unlock prompt. Wherever no prompt can be shown, the screen is unlocked so the user
     * is never stuck behind the lock: below API 28, on API 30+ when neither weak biometrics nor a
     * device credential is available, and when building or starting the prompt throws.
     */
    private final void triggerBiometricPrompt() {
        final int sdk = Build.VERSION.SDK_INT;
        if (sdk < 28) {
            setLocked(false);
            return;
        }
        final BiometricManager manager = sdk >= 30 ? getSystemService(BiometricManager.class) : null;
        if (sdk >= 30 && manager != null && manager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK | BiometricManager.Authenticators.DEVICE_CREDENTIAL) != BiometricManager.BIOMETRIC_SUCCESS) {
            setLocked(false);
            return;
        }
        // Cancels any prompt still showing before a new one starts. onResume can call this again
        // while a prompt is up.
        final CancellationSignal prev = this.authSignal;
        if (prev != null) {
            prev.cancel();
        }
        final CancellationSignal signal = new CancellationSignal();
        this.authSignal = signal;
        final BiometricPrompt.Builder builder = new BiometricPrompt.Builder(this)
                .setTitle("解锁 Zenwork")
                .setSubtitle("");
        // Chooses the authenticators by API level. API 30+ allows weak biometrics or a device
        // credential, API 29 allows the device credential, and API 28 has only biometrics.
        if (sdk >= 30) {
            builder.setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK | BiometricManager.Authenticators.DEVICE_CREDENTIAL);
        } else if (sdk >= 29) {
            builder.setDeviceCredentialAllowed(true);
        } else {
            // On API 28 the platform prompt needs a negative button when device credentials are
            // not allowed, or build() throws. The button does nothing, and the screen stays
            // locked.
            builder.setNegativeButton("取消", this.getMainExecutor(), (dialog, which) -> { });
        }
        Throwable failure = null;
        try {
            final BiometricPrompt prompt = builder.build();
            final Executor executor;
            if (sdk >= 28) {
                executor = this.getMainExecutor();
            } else {
                final Handler handler = new Handler(this.getMainLooper());
                executor = handler::post;
            }
            // The callback gets this activity. The lock is cleared only by whatever that callback
            // or another caller does with setLocked.
            prompt.authenticate(signal, executor, new BiometricAuthCallback(this));
        } catch (Throwable throwable) {
            failure = throwable;
        }
        if (failure != null) {
            setLocked(false);
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Both the whole of onCreate and model start-up are timed with trace sections and logged
        // under "ZenworkStartup". The finally blocks log the time even when a step throws.
        final long startTime = SystemClock.elapsedRealtime();
        Trace.beginSection("MainActivity.onCreate");
        try {
            super.onCreate(savedInstanceState);
            EdgeToEdge.enable(this);
            final long modelTime = SystemClock.elapsedRealtime();
            Trace.beginSection("model.start");
            try {
                final AppViewModel model = this.getModel();
                // The flag on the model makes start run once per model, even though onCreate runs
                // again each time the activity is recreated.
                if (model.getStarted().compareAndSet(false, true)) {
                    model.start(java.util.Collections.emptyList());
                }
            } finally {
                Trace.endSection();
                final long elapsed = SystemClock.elapsedRealtime() - modelTime;
                Log.i("ZenworkStartup", "model.start " + elapsed + "");
            }
            // The launch intent is handled after the model has started, because every handler
            // calls into the model.
            this.handleIncomingIntent(this.getIntent());
            // Notification permission is asked for only on a fresh launch on API 33+ and only
            // while it is not granted, so a recreated activity does not ask again.
            if (savedInstanceState == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    && checkSelfPermission("android.permission.POST_NOTIFICATIONS") != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                this.notificationPermission.launch("android.permission.POST_NOTIFICATIONS");
            }
            // A fresh launch locks when the preference is on. A recreated activity locks only if
            // it was locked when its state was saved, so rotating the screen does not bring back a
            // lock that was already cleared.
            if (savedInstanceState == null || savedInstanceState.getBoolean("locked")) {
                if (this.biometricLockOn()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        this.setLocked(true);
                    }
                }
            }
            // The content is set last, after locked has its starting value, so the first frame
            // already shows the right locked state.
            MainActivityKt.setAppContent(this);
        } finally {
            Trace.endSection();
            final long elapsed = SystemClock.elapsedRealtime() - startTime;
            Log.i("ZenworkStartup", "MainActivity.onCreate " + elapsed + "");
        }
    }

    /** The stored lock setting, read from the app's preferences. */
    private boolean biometricLockOn() {
        // Reads "<package>_preferences", the file name that Android's default shared preferences
        // use. A missing key means the lock is off.
        return getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE).getBoolean("biometricLock", false);
    }

    private static final void showUnlockPrompt(final MainActivity mainActivity) {
        mainActivity.triggerBiometricPrompt();
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the current lock so that onCreate can restore it after recreation.
        outState.putBoolean("locked", this.getLocked());
    }

    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that a later getIntent() returns this one.
        this.setIntent(intent);
        this.handleIncomingIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The model is told about every resume, whether or not the screen is locked.
        this.getModel().becameActive();
        if (this.getLocked()) {
            // Locked comes from onCreate or onStop, so the prompt shows when returning from the
            // background or at launch.
            this.triggerBiometricPrompt();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // A prompt still showing is cancelled when the activity is no longer visible.
        final CancellationSignal prevSignal = this.authSignal;
        if (prevSignal != null) {
            prevSignal.cancel();
        }
        this.authSignal = null;
        // A stop caused only by a configuration change, such as rotation, does not lock. A real
        // trip to the background locks when the preference is on and the API is 28 or higher.
        if (!this.isChangingConfigurations()) {
            this.pausedAtLeastOnce = true;
            if (this.biometricLockOn()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    this.setLocked(true);
                }
            }
        }
    }
}
