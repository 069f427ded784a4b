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
import java.util.concurrent.Executor;

import uniffi.zenwork_mobile_core.NativeLibraryLocator;

import unnamed.ActiveSession;
import unnamed.ActivityContent;
import unnamed.ActivityJob;
import unnamed.Alignment2;
import unnamed.AndroidCompat;
import unnamed.AppSettings;
import unnamed.BaseActivity;
import unnamed.BiometricAuthCallback;
import unnamed.BiometricCompat30;
import unnamed.ChatPanelsKt;
import unnamed.ClickCallback;
import unnamed.ClientStore;
import unnamed.CollectionUtils;
import unnamed.CollectionUtils2;
import unnamed.ComposableLambdas;
import unnamed.ComposeEmpty;
import unnamed.ComposedModifier;
import unnamed.ConnectDestination;
import unnamed.ConnectionState;
import unnamed.ContentSetter;
import unnamed.CoroutineUtilsKt;
import unnamed.Defaults3;
import unnamed.DiffRequest;
import unnamed.EmptyContext;
import unnamed.ErrorLog;
import unnamed.Failure2;
import unnamed.FirstDrawListener;
import unnamed.FlowStates;
import unnamed.GitDestination;
import unnamed.HostEntry;
import unnamed.HostIdentity;
import unnamed.IntentCompat33;
import unnamed.LazyRef;
import unnamed.LifecycleScopes;
import unnamed.MainThreadExecutor;
import unnamed.ModelJob;
import unnamed.ModelLazy;
import unnamed.ModelLazyArgs;
import unnamed.ModelScopes;
import unnamed.MutableStateHolder;
import unnamed.NewTaskDestination;
import unnamed.NullSafeEquals;
import unnamed.NumberUtils;
import unnamed.PaddingModifiers;
import unnamed.PairingInfo;
import unnamed.PushRegistrar;
import unnamed.RegistrarJob;
import unnamed.ResolveRequest;
import unnamed.ResultCallback;
import unnamed.ResultContract;
import unnamed.ResultLauncher;
import unnamed.Results;
import unnamed.SessionSyncJob;
import unnamed.StateFactory;
import unnamed.StateHolder;
import unnamed.StringResources;
import unnamed.StringUtils;
import unnamed.Tab;
import unnamed.TaskOpener;
import unnamed.TaskRef;
import unnamed.TerminalsDestination;
import unnamed.TransferUiKt;
import unnamed.UriCodec;
import unnamed.WorkScope;
import unnamed.WorkerDispatchers;
import unnamed.Workspace;
import unnamed.ZenworkJob;
import unnamed.f22;
import unnamed.k33;
import unnamed.ly;
import unnamed.qz;
import unnamed.re0;
import unnamed.tq0;

/**
 * Main activity that holds the Compose UI.
 * Handles incoming intents, shares and deep links.
 */
public final class MainActivity extends BaseActivity {

    public static final int $stable = 8;
    private CancellationSignal authSignal;
    private boolean pausedAtLeastOnce;
    private final LazyRef model$delegate;
    private final MutableStateHolder locked$delegate;
    public final ResultLauncher notificationPermission;

    public MainActivity() {
        final ModelLazyArgs factoryArgs = new ModelLazyArgs(this, (byte) 0);
        this.model$delegate = new ModelLazy(f22.a(ClientStore.class), new ModelLazyArgs(this, (byte) 1), factoryArgs, new ModelLazyArgs(this, (byte) 2));
        this.locked$delegate = StateFactory.create(Boolean.FALSE);
        this.notificationPermission = this.registerForActivityResult(
                new ResultContract((byte) 3),
                new ResultCallback(this, (byte) 4)
        );
    }

    public static k33 renderScreen(final MainActivity mainActivity, final qz composer, final int n) {
        return onCreate$lambda$0$3$1(mainActivity, composer, n);
    }

    public static k33 renderRoot(final MainActivity mainActivity, final qz composer, final int n) {
        return onCreate$lambda$0$3(mainActivity, composer, n);
    }

    public static k33 requestUnlock(final MainActivity mainActivity) {
        return onCreate$lambda$0$3$1$0$0(mainActivity);
    }

    public static void onNotificationPermissionResult(final MainActivity mainActivity, final boolean isGranted) {
        notificationPermission$lambda$0(mainActivity, isGranted);
    }

    public final ClientStore getModel() {
        return (ClientStore) this.model$delegate.getValue();
    }

    private static final void notificationPermission$lambda$0(final MainActivity mainActivity, final boolean isGranted) {
        final ClientStore model = mainActivity.getModel();
        final PushRegistrar registrar = model.pushRegistrar;
        registrar.updateNotificationsEnabled();
        if (registrar.notificationsEnabled) {
            registrar.refreshTokenIfEnabled();
        }
        model.refreshNotifications(false);
    }

    private final boolean getLocked() {
        return ((Boolean) this.locked$delegate.getValue()).booleanValue();
    }

    public final void setLocked(final boolean z) {
        this.locked$delegate.setValue(Boolean.valueOf(z));
    }

    private final void handleDeepLink(final String str) {
        final GitDestination git = GitDestination.INSTANCE;
        final NewTaskDestination newTask = NewTaskDestination.INSTANCE;
        final TerminalsDestination terminals = TerminalsDestination.INSTANCE;

        // Parses "zenwork://<host>/<path>?<query>#<fragment>"; stays null when the link is not understood.
        Object destination = null;
        resolve:
        {
            if (str == null || str.length() == 0) {
                break resolve;
            }
            for (int i = 0; i < str.length(); i++) {
                if (Character.isISOControl(str.charAt(i))) {
                    break resolve;
                }
            }
            String link = StringUtils.trimChar(str, ' ');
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
            final int fragmentIndex = StringUtils.indexOf(rest, '#', 0, 6);
            final String beforeFragment = fragmentIndex >= 0 ? rest.substring(0, fragmentIndex) : rest;
            final int queryIndex = StringUtils.indexOf(beforeFragment, '?', 0, 6);
            String host;
            final String query;
            if (queryIndex >= 0) {
                host = beforeFragment.substring(0, queryIndex);
                query = beforeFragment.substring(queryIndex + 1);
            } else {
                host = beforeFragment;
                query = null;
            }
            final int slashIndex = StringUtils.indexOf(host, '/', 0, 6);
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
            for (int i = 0; i < host.length(); i++) {
                final char c = host.charAt(i);
                if (NumberUtils.isWhitespace(c) || c == '@' || c == ':') {
                    break resolve;
                }
            }
            final String hostName = host.toLowerCase(Locale.US);

            // Non-empty, decoded path segments.
            final List segments;
            if (path.length() == 0) {
                segments = re0.f;
            } else {
                final List<String> nonEmptyParts = new ArrayList<>();
                for (final String part : (List<String>) StringUtils.split(path, new char[]{})) {
                    if (part.length() > 0) {
                        nonEmptyParts.add(part);
                    }
                }
                final ArrayList<String> decodedParts = new ArrayList<>(CollectionUtils2.sizeOrDefault(nonEmptyParts));
                for (final String part : nonEmptyParts) {
                    decodedParts.add(UriCodec.decode(part));
                }
                segments = decodedParts;
            }

            // Decoded query parameters; the first occurrence of a key wins.
            final Map params;
            if (query != null && query.length() != 0) {
                params = new LinkedHashMap<String, String>();
                for (final String part : (List<String>) StringUtils.split(query, new char[]{})) {
                    if (part.length() == 0) {
                        continue;
                    }
                    final int equalsIndex = StringUtils.indexOf(part, '=', 0, 6);
                    final String rawKey;
                    final String rawValue;
                    if (equalsIndex >= 0) {
                        rawKey = part.substring(0, equalsIndex);
                        rawValue = part.substring(equalsIndex + 1);
                    } else {
                        rawKey = part;
                        rawValue = "";
                    }
                    final String key = UriCodec.decode(rawKey);
                    if (key.length() > 0 && !params.containsKey(key)) {
                        params.put(key, UriCodec.decode(rawValue));
                    }
                }
            } else {
                params = Alignment2.EMPTY;
            }

            switch (hostName) {
                case "direct": {
                    final String fragment = fragmentIndex >= 0 ? rest.substring(fragmentIndex + 1) : "";
                    if (segments.isEmpty() && !StringUtils.isBlank(fragment)) {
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
                        String ref = (String) CollectionUtils.firstOrNull(segments);
                        if (ref == null) {
                            ref = (String) params.get("taskRef");
                        }
                        if (ref != null) {
                            final String taskRef = StringUtils.trim(ref).toString();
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
                    }
                    break;
                case "connect":
                    if (segments.isEmpty()) {
                        String url = (String) params.get("url");
                        if (url == null) {
                            url = (String) params.get("link");
                            if (url == null) {
                                url = (String) params.get("joinUrl");
                            }
                        }
                        String targetUrl = url != null ? StringUtils.trim(url).toString() : null;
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
                default: {
                    final String ref = (String) params.get("taskRef");
                    if (ref != null) {
                        final String taskRef = StringUtils.trim(ref).toString();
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

        if (destination instanceof TaskRef) {
            final String ref = ((TaskRef) destination).ref;
            final TaskOpener taskOpener = getModel().taskOpener;
            CoroutineUtilsKt.startCoroutineWith((WorkScope) taskOpener.scope, null, new ZenworkJob(ref, taskOpener, null), 3);
        } else if (NullSafeEquals.areEqual(destination, newTask)) {
            final ClientStore model = getModel();
            model.resetNavigation();
            model.selectedTab.update(null, Tab.TASKS);
            model.newTaskRequested.update(null, Boolean.TRUE);
        } else if (NullSafeEquals.areEqual(destination, terminals)) {
            final ClientStore model2 = getModel();
            model2.resetNavigation();
            model2.selectedTab.update(null, Tab.TERMINALS);
        } else if (NullSafeEquals.areEqual(destination, git)) {
            final ClientStore model3 = getModel();
            // First connected host that has workspaces, and its default (or first) workspace.
            HostEntry connectedHost = null;
            for (final Object item : (Iterable) model3.hosts.getValue()) {
                final HostEntry host = (HostEntry) item;
                if (host.status.state == ConnectionState.CONNECTED && !host.workspaces.isEmpty()) {
                    connectedHost = host;
                    break;
                }
            }
            Workspace workspace = null;
            if (connectedHost != null) {
                for (final Object item : connectedHost.workspaces) {
                    if (((Workspace) item).isDefault) {
                        workspace = (Workspace) item;
                        break;
                    }
                }
                if (workspace == null) {
                    workspace = (Workspace) CollectionUtils.firstOrNull(connectedHost.workspaces);
                }
            }
            if (connectedHost != null && workspace != null) {
                final HostIdentity identity = connectedHost.identity;
                final String path = workspace.path;
                final Object top = CollectionUtils.lastOrNull((List) model3.screenStack.getValue());
                final DiffRequest current = top instanceof DiffRequest ? (DiffRequest) top : null;
                if (NullSafeEquals.areEqual(current != null ? current.hostId : null, identity.id) && current.path.equals(path)) {
                    return;
                }
                model3.resetNavigation();
                final String name = workspace.name;
                final String label = StringUtils.isBlank(name) ? TransferUiKt.displayName(path) : name;
                model3.navigateTo(new DiffRequest(identity.id, path, label));
                return;
            }
            model3.resetNavigation();
            model3.selectedTab.update(null, Tab.FILES);
        } else if (destination instanceof ConnectDestination) {
            final ConnectDestination connect = (ConnectDestination) destination;
            final String url = connect.url;
            final String link = connect.link;
            final PairingInfo pairingInfo = NativeLibraryLocator.parsePairingLink(url == null ? link : url);
            if (pairingInfo != null) {
                ClientStore.savePairing(getModel(), pairingInfo);
            } else if (url == null && !StringUtils.contains(link, '?') && !StringUtils.contains(link, '#')) {
                getModel().clearActiveSelection();
            } else {
                this.reportUnrecognizedLink();
            }
        } else if (destination == null) {
            final PairingInfo pairingInfo2 = NativeLibraryLocator.parsePairingLink(str);
            if (pairingInfo2 != null) {
                ClientStore.savePairing(getModel(), pairingInfo2);
            } else {
                this.reportUnrecognizedLink();
            }
        } else {
            ErrorLog.noWhenBranchMatched();
        }
    }

    private final void handleIncomingIntent(final Intent intent) {
        if (intent == null) {
            return;
        }
        final String taskRef = intent.getStringExtra("taskRef");
        if (taskRef != null) {
            intent.removeExtra("taskRef");
            final TaskOpener taskOpener = getModel().taskOpener;
            CoroutineUtilsKt.startCoroutineWith((WorkScope) taskOpener.scope, null, new ZenworkJob(taskRef, taskOpener, null), 3);
        }
        final String action = intent.getAction();
        if (action == null) {
            return;
        }
        int hashCode = action.hashCode();
        List streamUris = re0.f;
        if (hashCode == -1173264947) {
            if (action.equals("android.intent.action.SEND")) {
                final String text = intent.getStringExtra("android.intent.extra.TEXT");
                final Uri streamUri = Build.VERSION.SDK_INT >= 33
                        ? (Uri) IntentCompat33.getStream(intent)
                        : intent.getParcelableExtra("android.intent.extra.STREAM");
                if ((text != null && !StringUtils.isBlank(text)) || streamUri != null) {
                    intent.removeExtra("android.intent.extra.TEXT");
                    intent.removeExtra("android.intent.extra.STREAM");
                    getModel().shareIncoming(text, streamUri != null ? CollectionUtils2.listOf(streamUri) : streamUris);
                }
            }
        } else if (hashCode == -1173171990) {
            if (action.equals("android.intent.action.VIEW")) {
                final Uri data = intent.getData();
                final String link = data != null ? data.toString() : null;
                if (link != null && !StringUtils.isBlank(link)) {
                    intent.setData(null);
                    handleDeepLink(link);
                }
            }
        } else if (hashCode == -58484670) {
            if (action.equals("android.intent.action.SEND_MULTIPLE")) {
                final String text2 = intent.getStringExtra("android.intent.extra.TEXT");
                final List<Uri> streamUris2;
                if (Build.VERSION.SDK_INT >= 33) {
                    streamUris2 = IntentCompat33.getStreamList(intent);
                } else {
                    streamUris2 = intent.getParcelableArrayListExtra("android.intent.extra.STREAM");
                }
                if (streamUris2 != null) {
                    streamUris = streamUris2;
                }
                if ((text2 != null && !StringUtils.isBlank(text2)) || !streamUris.isEmpty()) {
                    intent.removeExtra("android.intent.extra.TEXT");
                    intent.removeExtra("android.intent.extra.STREAM");
                    getModel().shareIncoming(text2, streamUris);
                }
            }
        }
    }

    private final <T extends Parcelable> ArrayList<T> readParcelableArrayListExtra(final Intent intent, final String name) {
        if (Build.VERSION.SDK_INT >= 33) {
            throw new UnsupportedOperationException("This function has a reified type parameter and thus can only be inlined at compilation time, not called directly.");
        }
        return intent.getParcelableArrayListExtra(name);
    }

    private final <T extends Parcelable> T readParcelableExtra(final Intent intent, final String name) {
        if (Build.VERSION.SDK_INT >= 33) {
            throw new UnsupportedOperationException("This function has a reified type parameter and thus can only be inlined at compilation time, not called directly.");
        }
        return intent.getParcelableExtra(name);
    }

    private final void reportUnrecognizedLink() {
        final boolean english = StringResources.isEnglish(((AppSettings) getModel().settings.state.getValue()).language);
        getModel().showMessage(english ? "Unrecognized Zenwork link." : "\u65e0\u6cd5\u8bc6\u522b\u7684 Zenwork \u94fe\u63a5\u3002");
    }

    private final void triggerBiometricPrompt() {
        final int sdk = Build.VERSION.SDK_INT;
        if (sdk < 28) {
            setLocked(false);
            return;
        }
        final BiometricManager manager = getSystemService(BiometricManager.class);
        if (sdk >= 30 && manager != null && BiometricCompat30.canAuthenticate(manager) != 0) {
            setLocked(false);
            return;
        }
        final CancellationSignal prev = this.authSignal;
        if (prev != null) {
            prev.cancel();
        }
        final CancellationSignal signal = new CancellationSignal();
        this.authSignal = signal;
        final boolean english = StringResources.isEnglish(((AppSettings) this.getModel().settings.state.getValue()).language);
        final BiometricPrompt.Builder builder = new BiometricPrompt.Builder(this)
                .setTitle(english ? "Unlock Zenwork" : "解锁 Zenwork")
                .setSubtitle(english ? "Authenticate to continue" : "");
        if (sdk >= 30) {
            BiometricCompat30.allowDeviceCredential(builder);
        } else {
            AndroidCompat.setDeviceCredentialAllowed(builder);
        }
        Object result;
        try {
            final BiometricPrompt prompt = builder.build();
            final Executor executor;
            if (sdk >= 28) {
                executor = this.getMainExecutor();
            } else {
                final Handler handler = new Handler(this.getMainLooper());
                executor = new MainThreadExecutor(handler, (byte) 0);
            }
            prompt.authenticate(signal, executor, new BiometricAuthCallback(this));
            result = k33.a;
        } catch (Throwable throwable) {
            result = new Failure2(throwable);
        }
        if (Results.exceptionOrNull(result) != null) {
            setLocked(false);
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        final long startTime = SystemClock.elapsedRealtime();
        Trace.beginSection("MainActivity.onCreate");
        try {
            super.onCreate(savedInstanceState);
            ChatPanelsKt.attachEdgeToEdge(this);
            final long modelTime = SystemClock.elapsedRealtime();
            Trace.beginSection("model.start");
            try {
                final ClientStore model = this.getModel();
                if (model.started.compareAndSet(false, true)) {
                    CoroutineUtilsKt.startCoroutineWith(ModelScopes.scopeOf(model), null, new ModelJob(model, null, (byte) 2), 3);
                }
            } finally {
                Trace.endSection();
                final long elapsed = SystemClock.elapsedRealtime() - modelTime;
                Log.i("ZenworkStartup", "model.start " + elapsed + "");
            }
            this.handleIncomingIntent(this.getIntent());
            if (savedInstanceState == null) {
                if (((AppSettings) this.getModel().settings.state.getValue()).biometricLock) {
                    if (Build.VERSION.SDK_INT >= 28) {
                        this.setLocked(true);
                    }
                }
            }
            CoroutineUtilsKt.startCoroutineWith(LifecycleScopes.scopeOf(this), null, new ActivityJob(this, null, (byte) 2), 3);
            final ActivityContent content = new ActivityContent(this, (byte) 0);
            ContentSetter.setContent(this, new ly(-499822400, true, content));
            if (savedInstanceState == null) {
                final View decorView = this.getWindow().getDecorView();
                decorView.getViewTreeObserver().addOnPreDrawListener(new FirstDrawListener(decorView, this));
            }
        } finally {
            Trace.endSection();
            final long elapsed2 = SystemClock.elapsedRealtime() - startTime;
            Log.i("ZenworkStartup", "MainActivity.onCreate " + elapsed2 + "");
        }
    }

    private static final k33 onCreate$lambda$0$3(final MainActivity mainActivity, final qz composer, final int n) {
        final boolean shouldCompose = (n & 3) != 2;
        final tq0 composer2 = (tq0) composer;
        if (composer2.S(n & 1, shouldCompose)) {
            final MutableStateHolder settingsState = FlowStates.collectAsState(mainActivity.getModel().settings, composer2);
            PaddingModifiers.ThemedSurface(onCreate$lambda$0$3$0(settingsState).theme, onCreate$lambda$0$3$0(settingsState).language,
                    ComposableLambdas.remember(350951228, new ActivityContent(mainActivity, (byte) 1), composer2), composer2, 384);
        } else {
            composer2.V();
        }
        return k33.a;
    }

    private static final AppSettings onCreate$lambda$0$3$0(final StateHolder settingsState) {
        return (AppSettings) settingsState.getValue();
    }

    private static final k33 onCreate$lambda$0$3$1(final MainActivity mainActivity, final qz composer, final int n) {
        final boolean shouldCompose = (n & 3) != 2;
        final tq0 composer2 = (tq0) composer;
        if (composer2.S(n & 1, shouldCompose)) {
            if (mainActivity.getLocked()) {
                composer2.b0(1237667498);
                final boolean changed = composer2.h(mainActivity);
                Object unlockAction = composer2.P();
                if (changed || unlockAction == ComposeEmpty.EMPTY) {
                    unlockAction = new ResolveRequest(mainActivity, (byte) 25);
                    composer2.k0(unlockAction);
                }
                ComposedModifier.LockScreen((ClickCallback) unlockAction, composer2, 0);
                composer2.p(false);
            } else {
                composer2.b0(1237763629);
                ComposedModifier.AppScreen(mainActivity.getModel(), composer2, 8);
                composer2.p(false);
            }
        } else {
            composer2.V();
        }
        return k33.a;
    }

    private static final k33 onCreate$lambda$0$3$1$0$0(final MainActivity mainActivity) {
        mainActivity.triggerBiometricPrompt();
        return k33.a;
    }

    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        this.setIntent(intent);
        this.handleIncomingIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        final ClientStore model = this.getModel();
        model.inForeground = true;
        model.presence.setActive(true);
        final boolean wasRememberedForegroundPause = model.needsRefresh;
        model.needsRefresh = false;
        for (final ActiveSession session : (Collection<ActiveSession>) model.clients.values()) {
            session.foreground.set(true);
        }
        if (wasRememberedForegroundPause) {
            model.refreshAll();
        }
        final PushRegistrar registrar = model.pushRegistrar;
        registrar.foreground = true;
        CoroutineUtilsKt.startCoroutineWith(registrar.scope, null, new RegistrarJob(registrar, null, (byte) 4), 3);
        model.updateConnections();
        model.refreshNotifications(false);
        if (this.getLocked()) {
            this.triggerBiometricPrompt();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        final CancellationSignal prevSignal = this.authSignal;
        if (prevSignal != null) {
            prevSignal.cancel();
        }
        this.authSignal = null;
        final ClientStore model = this.getModel();
        model.inForeground = false;
        model.needsRefresh = true;
        model.presence.setActive(false);
        for (final ActiveSession session : (Collection<ActiveSession>) model.clients.values()) {
            session.foreground.set(false);
        }
        model.pushRegistrar.foreground = false;
        model.updateConnections();
        model.stopSignal.tryEmit(k33.a);
        final ArrayList<ActiveSession> pending = new ArrayList<>();
        for (final ActiveSession session : (Collection<ActiveSession>) model.clients.values()) {
            if (session.needsSync) {
                pending.add(session);
            }
        }
        if (!pending.isEmpty()) {
            final WorkScope scope = ModelScopes.scopeOf(model);
            final EmptyContext defaultDispatcher = Defaults3.Defaults;
            CoroutineUtilsKt.startCoroutineWith(scope, WorkerDispatchers.io, new SessionSyncJob(pending, model, null, (byte) 0), 2);
        }
        if (!this.isChangingConfigurations()) {
            this.pausedAtLeastOnce = true;
            if (((AppSettings) this.getModel().settings.state.getValue()).biometricLock) {
                if (Build.VERSION.SDK_INT >= 28) {
                    this.setLocked(true);
                }
            }
        }
    }
}
