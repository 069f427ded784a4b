/*
 * Single-argument callback whose variant byte selects one of fourteen actions on the client store,
 * casting the argument to the type that variant expects. Some variants show a string as a message,
 * and others navigate the conversation back stack. Variants 9 to 12 save a setting and mirror it
 * into the settings state, and variant 8 handles a scanned pairing code. Variant 1 matches a
 * parsed task reference against host entries, and any other variant sends Enter.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.List;

public final class ActionHandler2 implements BooleanCallback {
  public final byte variant;
  public final ClientStore viewModel;

  public ActionHandler2(ClientStore viewModel, byte variant) {
    this.variant = variant;
    this.viewModel = viewModel;
  }
  @Override
  public final Object invoke(Object p1) {
    switch (variant) {
      case 0 -> {
        String url = (String) p1;
        // getClass() throws NullPointerException on a null argument before anything else happens.
        url.getClass();
        viewModel.showMessage(url);
        return Unit.INSTANCE;
      }
      case 1 -> {
        ParsedTaskRef sent = (ParsedTaskRef) p1;
        sent.getClass();
        // Host entries are flattened through the entry mapper and mapped by the selector, then
        // matched lazily against the sent reference; the match result is returned instead of Unit.
        Iterable entries = (Iterable) viewModel.hostEntries.getValue();
        entries.getClass();
        IterableSequence source = new IterableSequence(entries, (byte) 1);
        EntryFunctions mapper = new EntryFunctions((byte) 2);
        FlatMapSequence flattened = new FlatMapSequence(source, mapper, SequenceIterators.ITERATOR);
        LambdaFunctions selector = new LambdaFunctions((byte) 26);
        return SequenceMatcher.match(sent, new MapSequence(flattened, selector));
      }
      case 2 -> {
        ClientKey key = (ClientKey) p1;
        key.getClass();
        MutableFlowState flow = viewModel.backStack;
        List<Object> conversations = (List<Object>) flow.getValue();
        Object top = CollectionUtils.lastOrNull(conversations);
        ConversationScreen openTop = null;
        if (top instanceof ConversationScreen) {
          openTop = (ConversationScreen) top;
        }
        // An empty stack or a top that is not a conversation gives null, which never equals the
        // key, so navigation always runs then.
        Object openKey = openTop != null ? openTop.key : null;

        // unless this conversation is already on top, go back to the root and open it there
        if (!NullSafeEquals.areEqual(openKey, key)) {
          while (((List<?>) flow.getValue()).size() > 1) viewModel.popConversation();
          viewModel.dismissEntry(new ConversationScreen(key));
        }
        return Unit.INSTANCE;
      }
      case 3 -> {
        String url = (String) p1;
        url.getClass();
        viewModel.showMessage(url);
        return Unit.INSTANCE;
      }
      case 4 -> {
        String url = (String) p1;
        url.getClass();
        viewModel.showMessage(url);
        return Unit.INSTANCE;
      }
      case 5 -> {
        ClientKey key = (ClientKey) p1;
        key.getClass();
        viewModel.openConversation(key);
        MutableFlowState flow = viewModel.backStack;
        // Retries until compareAndSet succeeds, recomputing from the latest stack so concurrent
        // updates are not lost; [Home, Conv(a)] becomes [Home, Conv(key)], while [Home] becomes
        // [Home, Conv(key)].
        while (true) {
          Object st0 = flow.getValue();
          List<Object> cur = (List<Object>) st0;
          // a conversation already on top is replaced; otherwise this one is pushed
          List<Object> top = CollectionUtils.lastOrNull(cur) instanceof ConversationScreen ? CollectionUtils.plus(CollectionUtils.dropLast(cur), new ConversationScreen(key)) : CollectionUtils.plus(cur, new ConversationScreen(key));
          if (flow.compareAndSet(st0, top)) return Unit.INSTANCE;
        }
      }
      case 6 -> {
        String url = (String) p1;
        url.getClass();
        viewModel.showMessage(url);
        return Unit.INSTANCE;
      }
      case 7 -> {
        ClientKey key = (ClientKey) p1;
        key.getClass();
        viewModel.dismissEntry(new ConversationScreen(key));
        return Unit.INSTANCE;
      }
      case 8 -> {
        String value = ((BarcodeData) ((ScanEvent) p1).result.barcode).rawValue;
        // A missing raw value and a parse that returns null both lead to the error message; only a
        // parsed payload is saved.
        PairingInfo payload = value != null ? uniffi.zenwork_mobile_core.NativeLibraryLocator.parsePairing(value) : null;
        if (payload != null) ClientStore.savePairing(viewModel, payload);
        else viewModel.showMessage("这不是 Zenwork 的配对二维码。请扫描电脑上 Zenwork「手机远控」页面里的二维码。");
        return Unit.INSTANCE;
      }
      case 9 -> {
        boolean checked = (Boolean) p1;
        SettingsStore holder = viewModel.appStore;
        ((SharedPreferences) holder.preferences).edit().putBoolean("liveProgressNotification", checked).apply();
        // apply() writes the preference asynchronously, while the state flow gets an updated copy
        // at once, so observers see the value without rereading preferences.
        MutableFlowState state = (MutableFlowState) holder.state;
        state.updateState(null, SettingsPrefs.copy((SettingsPrefs) state.getValue(), null, null, 0f, false, false, checked, 31));
        // The progress notification is refreshed after the state already holds the new flag.
        viewModel.updateProgressNotification(false);
        return Unit.INSTANCE;
      }
      case 10 -> {
        boolean checked = (Boolean) p1;
        SettingsStore holder = viewModel.appStore;
        ((SharedPreferences) holder.preferences).edit().putBoolean("biometricLock", checked).apply();
        MutableFlowState state = (MutableFlowState) holder.state;
        state.updateState(null, SettingsPrefs.copy((SettingsPrefs) state.getValue(), null, null, 0f, checked, false, false, 55));
        return Unit.INSTANCE;
      }
      case 11 -> {
        boolean checked = (Boolean) p1;
        SettingsStore holder = viewModel.appStore;
        ((SharedPreferences) holder.preferences).edit().putBoolean("secureScreen", checked).apply();
        MutableFlowState state = (MutableFlowState) holder.state;
        state.updateState(null, SettingsPrefs.copy((SettingsPrefs) state.getValue(), null, null, 0f, false, checked, false, 47));
        return Unit.INSTANCE;
      }
      case 12 -> {
        // The value is truncated to a whole number and then clamped to 7–18: 12.8 becomes 12, 20.4
        // becomes 18, and 6.9 becomes 6 and then 7.
        float sp = (int) ((Float) p1).floatValue();
        SettingsStore holder = viewModel.appStore;
        holder.getClass();
        float clamped = MathUtil.clamp(sp, 7f, 18f);
        ((SharedPreferences) holder.preferences).edit().putFloat("defaultTerminalFont", clamped).apply();
        MutableFlowState state = (MutableFlowState) holder.state;
        state.updateState(null, SettingsPrefs.copy((SettingsPrefs) state.getValue(), null, null, clamped, false, false, false, 59));
        return Unit.INSTANCE;
      }
      default -> {
        ImeActionScope it = (ImeActionScope) p1;
        it.getClass();
        // Treats the argument as an IME action and sends an Enter key to the active target.
        viewModel.sendToActive(new KeyInput(TerminalKey.ENTER));
        return Unit.INSTANCE;
      }
    }
  }
}
