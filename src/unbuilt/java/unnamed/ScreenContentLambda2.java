/*
 * Holds the captured values for one of several Compose content bodies and renders the body picked
 * by switchId whenever the runtime calls invoke with a scope, a composer and a change mask. Each
 * typed constructor fixes switchId and stores its arguments in the six shared fields. invoke casts
 * those fields back to the types its branch expects, so a constructor and its branch must agree on
 * which field holds what. Every branch follows the same order: test the mask and skip when nothing
 * changed, otherwise emit layout nodes, cache click handlers through rememberedValue and
 * updateRememberedValue, and close every group it opened. Ids 5 to 7 go to private helpers, and
 * any other id renders a four-item menu.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ContentFunction, whose single invoke takes a scope, a composer and a change mask and
 * returns Unit. All fields are final and set once by a constructor, and invoke never writes to
 * them, so any captured value that must change needs a new instance.
 */
public final class ScreenContentLambda2 implements ContentFunction {
    /**
     * Untyped slot whose meaning follows switchId. It holds a state holder in ids 0, 1 and 6, a
     * FileUiState in ids 2 and 7, a PagingState in id 3, a ParcelableLongState in id 4, a
     * CoroutineScope in id 5 and a ClickCallback in the menu body.
     */
    public final Object dataState;
    /**
     * Untyped slot whose meaning follows switchId. It holds a state holder in ids 0, 5 and 6, the
     * range-key holder in id 1, the error-text holder in id 2, a CoroutineScope in ids 3 and 4, a
     * PathHolder in id 7 and a TaskItem in the menu body. Branches cast it without checks, so a
     * mismatch with the constructor throws ClassCastException inside invoke.
     */
    public final Object filterState;
    /**
     * Every constructor requires this holder, but branches read its value as different kinds. It
     * is a selected String in id 1, a file List in id 2, a Boolean loading flag in id 3, a Boolean
     * cleared flag in id 4 and a nullable String that enables the button in id 6. Ids 0, 5, 7 and
     * the menu body only pass it on to their handlers.
     */
    public final MutableStateHolder state;
    // Selects which composable body invoke renders.
    public final byte switchId;
    /**
     * Theme colors supply the error, accent, muted, surface, secondary, onSurface and outline
     * values. Ids 0 and 1 and the file list in id 2 also use the theme as a remember key, so their
     * cached content is rebuilt when it differs by equals.
     */
    public final ThemeColors colors;
    /**
     * Holds a ClientStore for every id except id 1, where it holds the ArrayList of options shown
     * by the segment picker.
     */
    public final Object navigator;
    /**
     * Untyped slot that holds the LocalPorts in ids 0 and 5 and the error-text holder in id 1. It
     * holds a PathHolder in id 2, a SyncSnapshot in id 3, the Context in id 4, a CoroutineScope in
     * id 6, a PickerLauncher in id 7 and a ClickCallback in the menu body.
     */
    public final Object viewModel;

    /**
     * Constructor for id 0, the card rendered by case 0. Each argument goes to the field of the
     * same name: the store to navigator and the ports to viewModel.
     */
    public ScreenContentLambda2(MutableStateHolder state2, ClientStore navigator2, LocalPorts viewModel2, ThemeColors colors2, MutableStateHolder filterState2, MutableStateHolder dataState2) {
        this.switchId = 0;
        this.state = state2;
        this.navigator = navigator2;
        this.viewModel = viewModel2;
        this.colors = colors2;
        this.filterState = filterState2;
        this.dataState = dataState2;
    }

    /**
     * Constructor for id 2, the file browser of case 2. state carries the file list, dataState a
     * FileUiState that may be null, and filterState the holder whose String value is shown as an
     * error.
     */
    public ScreenContentLambda2(MutableStateHolder state2, FileUiState dataState2, ClientStore navigator2, PathHolder viewModel2, ThemeColors colors2, MutableStateHolder filterState2) {
        this.switchId = 2;
        this.state = state2;
        this.dataState = dataState2;
        this.navigator = navigator2;
        this.viewModel = viewModel2;
        this.colors = colors2;
        this.filterState = filterState2;
    }

    /**
     * Constructor for id 1, the usage statistics screen. The holder passed as dataState2 is stored
     * in filterState and read by case 1 as the range key. The holder passed as filterState2 is
     * stored in dataState and read as the UsageStats value. Keep this crossing in mind when
     * reordering arguments or call sites.
     */
    public ScreenContentLambda2(ArrayList navigator2, MutableStateHolder state2, ThemeColors colors2, MutableStateHolder dataState2, MutableStateHolder filterState2, MutableStateHolder viewModel2) {
        this.switchId = 1;
        this.navigator = navigator2;
        this.state = state2;
        this.colors = colors2;
        this.filterState = dataState2;
        this.dataState = filterState2;
        this.viewModel = viewModel2;
    }

    /**
     * Constructor for id 3, the tappable row of case 3 that loads earlier content. state must hold
     * a Boolean, because case 3 unboxes it to decide both the enabled state and the spinner.
     */
    public ScreenContentLambda2(CoroutineScope filterState2, PagingState dataState2, SyncSnapshot viewModel2, ClientStore navigator2, MutableStateHolder state2, ThemeColors colors2) {
        this.switchId = 3;
        this.filterState = filterState2;
        this.dataState = dataState2;
        this.viewModel = viewModel2;
        this.navigator = navigator2;
        this.state = state2;
        this.colors = colors2;
    }

    /**
     * Constructor for id 4, the storage and about section. The scope passed as dataState2 goes to
     * filterState, the store passed as filterState2 goes to navigator, the cache size passed as
     * navigator2 goes to dataState, and the Context goes to viewModel. Case 4 casts each field
     * accordingly.
     */
    public ScreenContentLambda2(ThemeColors colors2, CoroutineScope dataState2, ClientStore filterState2, MutableStateHolder state2, ParcelableLongState navigator2, Context viewModel2) {
        this.switchId = 4;
        this.colors = colors2;
        this.filterState = dataState2;
        this.navigator = filterState2;
        this.state = state2;
        this.dataState = navigator2;
        this.viewModel = viewModel2;
    }

    /**
     * Constructor for id 5, rendered by composePortsRefresh. That method reads the scope from
     * dataState, the store from navigator and the ports from viewModel.
     */
    public ScreenContentLambda2(ClientStore navigator2, CoroutineScope dataState2, MutableStateHolder state2, MutableStateHolder filterState2, LocalPorts viewModel2, ThemeColors colors2) {
        this.switchId = 5;
        this.dataState = dataState2;
        this.navigator = navigator2;
        this.viewModel = viewModel2;
        this.state = state2;
        this.filterState = filterState2;
        this.colors = colors2;
    }

    /**
     * Constructor for id 6, rendered by composeConnectionCard. That method reads the scope back
     * from viewModel and the two extra holders from filterState and dataState.
     */
    public ScreenContentLambda2(ClientStore navigator2, CoroutineScope viewModel2, MutableStateHolder state2, MutableStateHolder filterState2, MutableStateHolder dataState2, ThemeColors colors2) {
        this.switchId = 6;
        this.state = state2;
        this.viewModel = viewModel2;
        this.navigator = navigator2;
        this.filterState = filterState2;
        this.dataState = dataState2;
        this.colors = colors2;
    }

    /**
     * Renders one icon button tagged ports-refresh inside a row scope. The click handler is a
     * CallbackLambda with selector 1 over the scope, store, ports, state and filter holder. It is
     * cached in the composition and rebuilt only when the scope, store or ports instance changes
     * or the slot is still empty. Replacing only state or filter therefore keeps the old handler.
     */
    private final Object composePortsRefresh(Object scope, Object composerObj, Object changedObj) {
        CoroutineScope coroutineScope = (CoroutineScope) this.dataState;
        ClientStore clientStore = (ClientStore) this.navigator;
        LocalPorts localPorts = (LocalPorts) this.viewModel;
        MutableStateHolder filter = (MutableStateHolder) this.filterState;
        RowContent rowScope = (RowContent) scope;
        Composer composerParam = (Composer) composerObj;
        int changed = (Integer) changedObj;
        // Calling getClass on the scope throws NullPointerException when the runtime passes null,
        // so a missing scope fails here and not deeper in the layout code.
        rowScope.getClass();
        // The body runs unless bits 0x11 of the mask equal exactly 16. Example: a mask of 16 gives
        // 16 and skips, 17 gives 17 and runs, and 0 gives 0 and runs. Bit 0 is also handed to
        // shouldExecute as forceFlag.
        boolean shouldRun = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        ComposerImpl composer = (ComposerImpl) composerParam;
        if (composer.shouldExecute(forceFlag, shouldRun)) {
            // The non-short-circuit | makes all three changedInstance calls run on every pass.
            // Each call compares against and stores into its own composition slot, so skipping one
            // would shift the slots read afterwards. changedInstance compares by identity, so an
            // equal but new object still counts as changed.
            boolean invalid = composer.changedInstance(coroutineScope) | composer.changedInstance(clientStore) | composer.changedInstance(localPorts);
            Object onClick = composer.rememberedValue();
            // On first composition the slot holds the ComposeEmpty.Empty marker, so the handler is
            // built even when no key changed.
            if (invalid || onClick == ComposeEmpty.Empty) {
                onClick = new CallbackLambda(coroutineScope, clientStore, localPorts, state, filter, (byte) 1);
                composer.updateRememberedValue(onClick);
            }
            // The icon is IconContentLambda variant 1 tinted from colors. It is wrapped by
            // composableLambda under a fixed key, so its group keeps the same identity across
            // recompositions. The test tag lets UI tests locate the button.
            IconButtons.iconButton((ClickCallback) onClick, TestTags.testTag(ModifierCompanion.Companion, "ports-refresh"), false, null, null,
                    ComposableLambdas.composableLambda(-2111808453, new IconContentLambda(colors, (byte) 1), composer), composer, 1572912, 60);
        } else {
            // When skipped, skipToGroupEnd leaves the previously emitted button and its cached
            // handler in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Renders one icon button in a row scope that is enabled only while state holds a non-null
     * String. Its CallbackLambda with selector 2 captures the scope from viewModel, the state, the
     * store and the holders from filterState and dataState. The handler is rebuilt when state
     * differs by equals or when the scope or store instance changes.
     */
    private final Object composeConnectionCard(Object scope, Object composerObj, Object changedObj) {
        CoroutineScope coroutineScope = (CoroutineScope) this.viewModel;
        ClientStore clientStore = (ClientStore) this.navigator;
        MutableStateHolder filter = (MutableStateHolder) this.filterState;
        MutableStateHolder data = (MutableStateHolder) this.dataState;
        RowContent rowScope = (RowContent) scope;
        Composer composerParam = (Composer) composerObj;
        int changed = (Integer) changedObj;
        rowScope.getClass();
        boolean shouldRun = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        ComposerImpl composer = (ComposerImpl) composerParam;
        if (composer.shouldExecute(forceFlag, shouldRun)) {
            ValueState stateValue = this.state;
            // changed compares the state holder with equals, unlike changedInstance, which
            // compares identity. These calls must stay in this order because each one consumes a
            // slot.
            boolean invalid = composer.changed(stateValue) | composer.changedInstance(coroutineScope) | composer.changedInstance(clientStore);
            Object onClick = composer.rememberedValue();
            if (invalid || onClick == ComposeEmpty.Empty) {
                onClick = new CallbackLambda(coroutineScope, stateValue, clientStore, filter, data, (byte) 2);
                composer.updateRememberedValue(onClick);
            }
            // Enabled flag example: a null state value disables the button, and any String enables
            // it. The icon is IconContentLambda variant 10 over the theme.
            IconButtons.iconButton((ClickCallback) onClick, null, (String) stateValue.getValue() != null, null, null,
                    ComposableLambdas.composableLambda(1613015137, new IconContentLambda(colors, (byte) 10), composer), composer, 1572864, 58);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Renders three icon buttons of a file toolbar in a fixed order: a refresh action, an upload
     * action tagged files-upload and a toggle tagged files-hidden. Each handler sits in its own
     * remembered slot, so the three rememberedValue reads must keep this order. The toggle's icon
     * is a StateIconContent built from the same state holder as its StateAction.
     */
    private final Object composeFilesPanel(Object scope, Object composerObj, Object changedObj) {
        ClientStore clientStore = (ClientStore) this.navigator;
        PathHolder pathHolder = (PathHolder) this.filterState;
        FileUiState fileState = (FileUiState) this.dataState;
        PickerLauncher launcher = (PickerLauncher) this.viewModel;
        RowContent rowScope = (RowContent) scope;
        Composer composerParam = (Composer) composerObj;
        int changed = (Integer) changedObj;
        rowScope.getClass();
        boolean shouldRun = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        ComposerImpl composer = (ComposerImpl) composerParam;
        if (composer.shouldExecute(forceFlag, shouldRun)) {
            // The refresh handler is a PathActionLambda with selector 1 over the store and path
            // holder. It is rebuilt only when either instance changes.
            boolean invalid = composer.changedInstance(clientStore) | composer.changedInstance(pathHolder);
            Object refreshAction = composer.rememberedValue();
            EmptyMarker empty = ComposeEmpty.Empty;
            if (invalid || refreshAction == empty) {
                refreshAction = new PathActionLambda(clientStore, pathHolder, (byte) 1);
                composer.updateRememberedValue(refreshAction);
            }
            ThemeColors themeColors = this.colors;
            IconButtons.iconButton((ClickCallback) refreshAction, null, false, null, null,
                    ComposableLambdas.composableLambda(-1346227036, new IconContentLambda(themeColors, (byte) 20), composer), composer, 1572864, 62);
            // Upload is disabled only while a FileUiState exists and reports busy. Example: a null
            // state gives true, busy false gives true, and busy true gives false.
            boolean uploadEnabled = !(fileState != null && fileState.busy);
            ModifierCompanion modifierCompanion = ModifierCompanion.Companion;
            Modifier uploadModifier = TestTags.testTag(modifierCompanion, "files-upload");
            // The upload handler is a LauncherAction with selector 0 around the picker launcher.
            // It is rebuilt only when the launcher instance changes.
            boolean launcherChanged = composer.changedInstance(launcher);
            Object uploadAction = composer.rememberedValue();
            if (launcherChanged || uploadAction == empty) {
                uploadAction = new LauncherAction(launcher, (byte) 0);
                composer.updateRememberedValue(uploadAction);
            }
            IconButtons.iconButton((ClickCallback) uploadAction, uploadModifier, uploadEnabled, null, null,
                    ComposableLambdas.composableLambda(1169360013, new IconContentLambda(themeColors, (byte) 21), composer), composer, 1572912, 56);
            MutableStateHolder hiddenState = this.state;
            // The toggle handler is a StateAction with selector 8 over the state holder. It is
            // rebuilt when the holder differs by equals.
            boolean stateChanged = composer.changed(hiddenState);
            Object toggleAction = composer.rememberedValue();
            if (stateChanged || toggleAction == empty) {
                toggleAction = new StateAction(hiddenState, (byte) 8);
                composer.updateRememberedValue(toggleAction);
            }
            IconButtons.iconButton((ClickCallback) toggleAction, TestTags.testTag(modifierCompanion, "files-hidden"), false, null, null,
                    ComposableLambdas.composableLambda(-1102107732, new StateIconContent(themeColors, hiddenState), composer), composer, 1572912, 60);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Runs the body chosen by switchId under the given scope and composer. Shared values are read
     * into locals once up front, so each branch can cast them to its own types. Ids 0 to 4 are
     * handled inline, ids 5 to 7 delegate to the private helpers, and every other id falls to the
     * menu body. Every path returns Unit.
     */
    @Override
    public final Object invoke(Object scope, Object composerObj, Object changedObj) {
        byte id = this.switchId;
        HorizontalArrangement start = Arrangement.start;
        ModifierCompanion modifierCompanion = ModifierCompanion.Companion;
        NodeConstructor nodeConstructor = UiNodes.constructor;
        ThemeColors colors = this.colors;
        MutableStateHolder state = this.state;
        Unit unit = Unit.INSTANCE;
        EmptyMarker empty = ComposeEmpty.Empty;
        Object viewModel = this.viewModel;
        Object dataState = this.dataState;
        Object filterState = this.filterState;
        Object navigator = this.navigator;
        // falseValue is used only by the skip test of case 0.
        boolean falseValue = false;
        switch (id) {
            case 0:
                {
                    // Case 0 places one card inside the enclosing box. unchangedBit is the value
                    // OR-ed into the mask when the receiver equals its previous value; the value 4
                    // marks it as changed.
                    int unchangedBit = 2;
                    ClientStore clientStore = (ClientStore) navigator;
                    LocalPorts localPorts = (LocalPorts) viewModel;
                    MutableStateHolder filter = (MutableStateHolder) filterState;
                    MutableStateHolder data = (MutableStateHolder) dataState;
                    ContentBox receiver = (ContentBox) scope;
                    Composer composerParam = (Composer) composerObj;
                    int dirty = (Integer) changedObj;
                    receiver.getClass();
                    // The composer is asked about the receiver only when bits 1 and 2 are both
                    // clear, meaning the caller gave no verdict. Its answer is then recorded in
                    // the mask.
                    if ((dirty & 6) == 0) {
                        dirty |= ((ComposerImpl) composerParam).changed(receiver) ? 4 : unchangedBit;
                    }
                    // Example: an incoming mask of 16 with an unchanged receiver becomes 18, and
                    // 18 & 0x13 is 18, so the body is skipped. With a changed receiver the mask
                    // becomes 20, 20 & 0x13 is 16, and the body runs.
                    boolean shouldRun = (dirty & 0x13) != 18 ? true : falseValue;
                    int forceFlag = dirty & 1;
                    ComposerImpl composer = (ComposerImpl) composerParam;
                    if (composer.shouldExecute(forceFlag, shouldRun)) {
                        // The card is aligned within the receiver box and then given the medium
                        // size modifier.
                        Modifier listModifier = PaddingBuilder.align(modifierCompanion, receiver).then(SpacingModifiers.medium);
                        MutableStateHolder stateHolder = this.state;
                        // The content lambda is keyed on the state holder and the theme by equals,
                        // and on the store and ports by identity. The filter and data holders are
                        // captured but are not keys, so replacing only them keeps the cached
                        // DispatchLambda.
                        boolean invalid = composer.changed(stateHolder) | composer.changedInstance(clientStore) | composer.changedInstance(localPorts);
                        ThemeColors themeColors = this.colors;
                        boolean invalidAll = invalid | composer.changed(themeColors);
                        Object content = composer.rememberedValue();
                        if (invalidAll || content == empty) {
                            DispatchLambda dispatch = new DispatchLambda(themeColors, stateHolder, clientStore, localPorts, filter, data, (byte) 2);
                            composer.updateRememberedValue(dispatch);
                            content = dispatch;
                        }
                        CardComponent.render(listModifier, null, null, null, null, null, false, null, null, (ValueCallback) content, composer, 0, 1022);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    int unchangedBit = 2;
                    // Case 1 builds the usage statistics screen. navigator holds the option list
                    // for the picker, filterState the range key, dataState the UsageStats value
                    // and viewModel the error text, matching the crossing done by the id 1
                    // constructor.
                    ArrayList options = (ArrayList) navigator;
                    MutableStateHolder rangeState = (MutableStateHolder) filterState;
                    ValueState statsState = (MutableStateHolder) dataState;
                    ValueState errorState = (MutableStateHolder) viewModel;
                    ContentBox receiver = (ContentBox) scope;
                    Composer composerParam = (Composer) composerObj;
                    int dirty = (Integer) changedObj;
                    Alignment topStart = Alignments.topStart;
                    receiver.getClass();
                    if ((dirty & 6) == 0) {
                        dirty |= ((ComposerImpl) composerParam).changed(receiver) ? 4 : unchangedBit;
                    }
                    boolean shouldRun = (dirty & 0x13) != 18;
                    ComposerImpl composer = (ComposerImpl) composerParam;
                    if (composer.shouldExecute(dirty & 1, shouldRun)) {
                        Modifier padded = PaddingBuilder.align(modifierCompanion, receiver);
                        SizeModifier fill = SpacingModifiers.medium;
                        // The outer row is aligned in the receiver, sized with the medium modifier
                        // and tagged usage-stats-screen. Everything below, including the branch
                        // content, is emitted inside this one row node.
                        Modifier screenModifier = TestTags.testTag(padded.then(fill), "usage-stats-screen");
                        RowPolicy rowPolicy = RowLayout.rowMeasurePolicy(start, Alignments.centerVertically, composer, 0);
                        // Long.hashCode folds the 64-bit compound key to an int by XOR-ing its two
                        // halves. Example: 0x100000002 gives 0x100000002 ^ 0x1, whose low 32 bits
                        // are 3.
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap locals = composer.currentCompositionLocalMap();
                        Modifier materialized = ComposedModifier.materialize(composer, screenModifier);
                        ComposeUiNode.Companion.getClass();
                        // A reusable node group is opened here. While the composer is inserting, a
                        // fresh node is created from the shared constructor; otherwise the
                        // existing node is reused, and the setters below update it in place.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
                        // The node is configured in a fixed order: measure policy, composition
                        // locals, key hash with its apply action, and finally the materialized
                        // modifier. Every node in this class repeats this order.
                        ComposeNodeHelper.set(composer, setMeasurePolicy, rowPolicy);
                        NodeSetter setLocals = NodeSetters.setLocals;
                        ComposeNodeHelper.set(composer, setLocals, locals);
                        Integer keyHashValue = keyHash;
                        NodeSetter setKeyHash = NodeSetters.setCompositeKeyHash;
                        ComposeNodeHelper.set(composer, setKeyHash, keyHashValue);
                        NodeAction applyKeyHash = NodeSetters.applyKeyHash;
                        ComposeNodeHelper.run(composer, applyKeyHash);
                        NodeSetter setModifier = NodeSetters.setModifier;
                        ComposeNodeHelper.set(composer, setModifier, materialized);
                        // The selected String is read from state. A null value here also selects
                        // the not-connected placeholder further down.
                        String selected = (String) state.getValue();
                        boolean stateChanged = composer.changed(state);
                        Object onSelect = composer.rememberedValue();
                        if (stateChanged || onSelect == empty) {
                            // The picker handler is an ActionHandler with selector 8 over state.
                            // It is rebuilt when the holder differs by equals.
                            onSelect = new ActionHandler(state, (byte) 8);
                            composer.updateRememberedValue(onSelect);
                        }
                        SegmentPicker.show(options, selected, (ValueCallback) onSelect, composer, 0);
                        // Range keys and tab labels are parallel lists in the same order, so a tab
                        // index points at the key in the same position.
                        List rangeKeys = CollectionUtils2.listOf(new String[]{"7d", "30d", "all"});
                        Modifier tabsModifier = PaddingBuilder.padding(modifierCompanion, 16.0F, 6.0F);
                        BoxPolicy tabsPolicy = PlacementHelper.boxPolicy(Alignments.center, false);
                        int tabsKeyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap tabsLocals = composer.currentCompositionLocalMap();
                        Modifier tabsMaterialized = ComposedModifier.materialize(composer, tabsModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        ComposeNodeHelper.set(composer, setMeasurePolicy, tabsPolicy);
                        ComposeNodeHelper.set(composer, setLocals, tabsLocals);
                        // The key hash goes through the same setter and apply action that the
                        // outer row used in explicit steps.
                        NodeHashHelper.updateKeyHash(tabsKeyHash, composer, setKeyHash, composer, applyKeyHash);
                        ComposeNodeHelper.set(composer, setModifier, tabsMaterialized);
                        List labels = CollectionUtils2.listOf(new String[]{StringResources.stringResource("近 7 天", "7 Days", composer),
                                StringResources.stringResource("近 30 天", "30 Days", composer), StringResources.stringResource("全部", "All", composer)});
                        // A missing or unknown key falls back to the first tab. Example: 30d gives
                        // 1 and all gives 2, while null or any other string gives -1, which
                        // becomes 0.
                        int index = rangeKeys.indexOf((String) rangeState.getValue());
                        int selectedIndex = index < 0 ? 0 : index;
                        boolean rangeChanged = composer.changed(rangeState);
                        Object onRange = composer.rememberedValue();
                        if (rangeChanged || onRange == empty) {
                            // SelectionCallback with selector 0 receives the same key list used
                            // for the index lookup, together with the range holder. It is rebuilt
                            // when that holder differs by equals.
                            onRange = new SelectionCallback(rangeKeys, rangeState, (byte) 0);
                            composer.updateRememberedValue(onRange);
                        }
                        PaddingModifiers.segmentedTabs(labels, selectedIndex, null, (ValueCallback) onRange, composer, 0, 4);
                        // This closes the tabs box node. The outer row stays open until the end of
                        // the branch.
                        composer.endGroup(true);
                        UsageStats usageStats = (UsageStats) statsState.getValue();
                        // Branch priority is fixed. No selection shows a not-connected
                        // placeholder, then a non-null error shows as text, then null statistics
                        // show a loading indicator, and only then does the statistics card appear.
                        // Each branch opens a replace group with its own key, so switching
                        // branches replaces the content and does not reuse it.
                        if ((String) state.getValue() == null) {
                            composer.startReplaceGroup(-751055889);
                            BoxPolicy emptyPolicy = PlacementHelper.boxPolicy(topStart, false);
                            int emptyKeyHash = Long.hashCode(composer.compoundKeyHash);
                            CompositionLocalMap emptyLocals = composer.currentCompositionLocalMap();
                            Modifier emptyMaterialized = ComposedModifier.materialize(composer, fill);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(nodeConstructor);
                            } else {
                                composer.useNode();
                            }
                            ComposeNodeHelper.set(composer, setMeasurePolicy, emptyPolicy);
                            ComposeNodeHelper.set(composer, setLocals, emptyLocals);
                            NodeHashHelper.updateKeyHash(emptyKeyHash, composer, setKeyHash, composer, applyKeyHash);
                            ComposeNodeHelper.set(composer, setModifier, emptyMaterialized);
                            PaddingModifiers.emptyState(LoadingRenderer.icon(), StringResources.stringResource("暂未连接电脑", "No computer connected", composer),
                                    StringResources.stringResource("连接电脑后可查看 Token 消耗、缓存命中与模型分布。",
                                    "Connect to a computer to view usage statistics.", composer), null, composer, 0);
                            composer.endGroup(true);
                            // The placeholder box node is closed first with endGroup(true), then
                            // the surrounding replace group with endGroup(false). The loading
                            // branch uses the same pairing.
                            composer.endGroup(false);
                        } else if ((String) errorState.getValue() != null) {
                            composer.startReplaceGroup(-1807490845);
                            String error = (String) errorState.getValue();
                            // The error is read a second time for display, and null falls back to
                            // an empty string, so the text call never receives null.
                            String message = error == null ? "" : error;
                            long errorColor = colors.error;
                            SettingsRowText.text(message, PaddingBuilder.paddingAll(modifierCompanion, 24.0F), errorColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                                    48, 0, 262136);
                            composer.endGroup(false);
                        } else if (usageStats == null) {
                            composer.startReplaceGroup(-751039197);
                            BoxPolicy loadingPolicy = PlacementHelper.boxPolicy(topStart, false);
                            int loadingKeyHash = Long.hashCode(composer.compoundKeyHash);
                            CompositionLocalMap loadingLocals = composer.currentCompositionLocalMap();
                            Modifier loadingMaterialized = ComposedModifier.materialize(composer, fill);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(nodeConstructor);
                            } else {
                                composer.useNode();
                            }
                            ComposeNodeHelper.set(composer, setMeasurePolicy, loadingPolicy);
                            ComposeNodeHelper.set(composer, setLocals, loadingLocals);
                            NodeHashHelper.updateKeyHash(loadingKeyHash, composer, setKeyHash, composer, applyKeyHash);
                            ComposeNodeHelper.set(composer, setModifier, loadingMaterialized);
                            PaddingModifiers.loadingIndicator(18.0F, composer, 6, 0);
                            composer.endGroup(true);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-751027798);
                            CornerRadii contentPadding = new CornerRadii(16.0F, 16.0F, 16.0F, 16.0F);
                            BorderStroke spacing = new BorderStroke(12.0F, new StrokeStyle((byte) 0));
                            // The content is rebuilt whenever the statistics object is replaced,
                            // even with equal contents, because changedInstance compares identity.
                            // The theme is compared with equals.
                            boolean invalid = composer.changedInstance(usageStats) | composer.changed(colors);
                            Object content = composer.rememberedValue();
                            if (invalid || content == empty) {
                                content = new StatusLambda(usageStats, colors, (byte) 13);
                                composer.updateRememberedValue(content);
                            }
                            // The card receives radii of 16 on all four corners and a stroke of
                            // 12, with the cached StatusLambda of selector 13 as its content.
                            CardComponent.render(null, null, contentPadding, spacing, null, null, false, null, null, (ValueCallback) content, composer, 24960, 1003);
                            composer.endGroup(false);
                        }
                        // Closes the outer row node opened at the start of this branch.
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    // Case 2 builds the file browser row. state carries the list of files,
                    // dataState a FileUiState that may be null, navigator the store, viewModel the
                    // path holder and filterState the error text.
                    ValueState filesState = state;
                    FileUiState fileState = (FileUiState) dataState;
                    ClientStore clientStore = (ClientStore) navigator;
                    PathHolder pathHolder = (PathHolder) viewModel;
                    ValueState errorState = (MutableStateHolder) filterState;
                    ContentBox receiver = (ContentBox) scope;
                    Composer composerParam = (Composer) composerObj;
                    int dirty = (Integer) changedObj;
                    receiver.getClass();
                    if ((dirty & 6) == 0) {
                        dirty |= ((ComposerImpl) composerParam).changed(receiver) ? 4 : 2;
                    }
                    boolean shouldRun = (dirty & 0x13) != 18;
                    ComposerImpl composer = (ComposerImpl) composerParam;
                    if (composer.shouldExecute(dirty & 1, shouldRun)) {
                        // The file list is read once. Null means the list is not loaded yet, and
                        // an empty list means an empty directory.
                        List files = (List) filesState.getValue();
                        Modifier padded = PaddingBuilder.align(modifierCompanion, receiver);
                        SizeModifier fill = SpacingModifiers.medium;
                        Modifier screenModifier = padded.then(fill);
                        RowPolicy rowPolicy = RowLayout.rowMeasurePolicy(start, Alignments.centerVertically, composer, 0);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap locals = composer.currentCompositionLocalMap();
                        Modifier materialized = ComposedModifier.materialize(composer, screenModifier);
                        ComposeUiNode.Companion.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
                        ComposeNodeHelper.set(composer, setMeasurePolicy, rowPolicy);
                        NodeSetter setLocals = NodeSetters.setLocals;
                        ComposeNodeHelper.set(composer, setLocals, locals);
                        Integer keyHashValue = keyHash;
                        NodeSetter setKeyHash = NodeSetters.setCompositeKeyHash;
                        ComposeNodeHelper.set(composer, setKeyHash, keyHashValue);
                        NodeAction applyKeyHash = NodeSetters.applyKeyHash;
                        ComposeNodeHelper.run(composer, applyKeyHash);
                        NodeSetter setModifier = NodeSetters.setModifier;
                        ComposeNodeHelper.set(composer, setModifier, materialized);
                        // While a FileUiState reports busy, a TransferProgressBar is drawn with
                        // the store, the current path and the progress value. Otherwise an empty
                        // replace group with a different key is emitted, so both outcomes occupy
                        // one group position and toggling busy swaps one group for the other.
                        if (fileState != null && fileState.busy) {
                            composer.startReplaceGroup(-1317112365);
                            TransferProgressBar.render(clientStore, pathHolder.path, fileState.progress, composer, 8);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-1317034524);
                            composer.endGroup(false);
                        }
                        // A notice line appears only when the FileUiState exists and carries a
                        // non-null notice. Its color is error when noticeIsError is set and accent
                        // otherwise.
                        String notice = fileState != null ? fileState.notice : null;
                        ThemeColors themeColors = this.colors;
                        if (notice == null) {
                            composer.startReplaceGroup(-1316986692);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-1316986691);
                            long noticeColor = fileState.noticeIsError ? themeColors.error : themeColors.accent;
                            long noticeSize = TextUnitHelper.sp(13);
                            Modifier noticeBackground = Backgrounds.background(SpacingModifiers.small, themeColors.surface, Shapes.rectangle);
                            // The notice click handler is a PathActionLambda with selector 0,
                            // rebuilt when the store or path holder instance changes. The notice
                            // text is clickable on its surface-colored background, padded 16 by 8
                            // and tagged files-notice.
                            boolean invalid = composer.changedInstance(clientStore) | composer.changedInstance(pathHolder);
                            Object dismissAction = composer.rememberedValue();
                            if (invalid || dismissAction == empty) {
                                dismissAction = new PathActionLambda(clientStore, pathHolder, (byte) 0);
                                composer.updateRememberedValue(dismissAction);
                            }
                            SettingsRowText.text(notice, TestTags.testTag(PaddingBuilder.padding(ClickableModifiers.clickable(noticeBackground, false, null, null, (ClickCallback) dismissAction, 15), 16.0F, 8.0F),
                                    "files-notice"), noticeColor, noticeSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                                    24576, 0, 262120);
                            composer.endGroup(false);
                        }
                        // The remaining space goes to a centered box with weight 1 and the fill
                        // flag set to true. It hosts whichever of the four list states applies.
                        Modifier weighted = new WeightModifier(1.0F, true).then(SpacingModifiers.small);
                        BoxPolicy boxPolicy = PlacementHelper.boxPolicy(Alignments.center, false);
                        int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap boxLocals = composer.currentCompositionLocalMap();
                        Modifier boxMaterialized = ComposedModifier.materialize(composer, weighted);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        ComposeNodeHelper.set(composer, setMeasurePolicy, boxPolicy);
                        ComposeNodeHelper.set(composer, setLocals, boxLocals);
                        NodeHashHelper.updateKeyHash(boxKeyHash, composer, setKeyHash, composer, applyKeyHash);
                        ComposeNodeHelper.set(composer, setModifier, boxMaterialized);
                        // Priority order: an error text wins, then a null list shows the loading
                        // indicator, then an empty list shows the empty-directory placeholder, and
                        // otherwise the list card appears. An error therefore hides files that are
                        // already loaded.
                        if ((String) errorState.getValue() != null) {
                            composer.startReplaceGroup(1142659068);
                            String error = (String) errorState.getValue();
                            String message = error == null ? "" : error;
                            long errorColor = themeColors.error;
                            long errorSize = TextUnitHelper.sp(14);
                            SettingsRowText.text(message, PaddingBuilder.paddingAll(modifierCompanion, 24.0F), errorColor, errorSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                                    24624, 0, 262120);
                            composer.endGroup(false);
                        } else if (files == null) {
                            composer.startReplaceGroup(175411608);
                            BoxPolicy loadingPolicy = PlacementHelper.boxPolicy(Alignments.topStart, false);
                            int loadingKeyHash = Long.hashCode(composer.compoundKeyHash);
                            CompositionLocalMap loadingLocals = composer.currentCompositionLocalMap();
                            Modifier loadingMaterialized = ComposedModifier.materialize(composer, fill);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(nodeConstructor);
                            } else {
                                composer.useNode();
                            }
                            ComposeNodeHelper.set(composer, setMeasurePolicy, loadingPolicy);
                            ComposeNodeHelper.set(composer, setLocals, loadingLocals);
                            NodeHashHelper.updateKeyHash(loadingKeyHash, composer, setKeyHash, composer, applyKeyHash);
                            ComposeNodeHelper.set(composer, setModifier, loadingMaterialized);
                            PaddingModifiers.loadingIndicator(18.0F, composer, 6, 0);
                            composer.endGroup(true);
                            composer.endGroup(false);
                        } else if (files.isEmpty()) {
                            composer.startReplaceGroup(175415576);
                            // Builds the folder icon once and caches it.
                            VectorIcon folderIcon = FolderOpenIcon.cached;
                            // The cache is a static field, so the path is built on the first
                            // empty-directory render, and every later render, in any instance,
                            // reuses the built icon.
                            if (folderIcon == null) {
                                VectorBuilder builder = new VectorBuilder("Outlined.FolderOpen", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                                SolidBrush brush = new SolidBrush(-72057594037927936L);
                                PathBuilder path = new PathBuilder((byte) 18);
                                path.moveTo(20.0F, 6.0F);
                                path.horizontalLineToRelative(-8.0F);
                                path.lineToRelative(-2.0F, -2.0F);
                                path.lineTo(4.0F, 4.0F);
                                path.curveToRelative(-1.1F, 0.0F, -1.99F, 0.9F, -1.99F, 2.0F);
                                path.lineTo(2.0F, 18.0F);
                                path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                                path.horizontalLineToRelative(16.0F);
                                path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                                path.lineTo(22.0F, 8.0F);
                                path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                                path.close();
                                path.moveTo(20.0F, 18.0F);
                                path.lineTo(4.0F, 18.0F);
                                path.lineTo(4.0F, 8.0F);
                                path.horizontalLineToRelative(16.0F);
                                path.verticalLineToRelative(10.0F);
                                path.close();
                                // The collected path nodes are added with a solid brush, and the
                                // finished icon is stored in the cache before it is used.
                                VectorBuilder.addPath(builder, (ArrayList) path.nodes, brush);
                                folderIcon = builder.build();
                                FolderOpenIcon.cached = folderIcon;
                            }
                            PaddingModifiers.emptyState(folderIcon, StringResources.stringResource("空目录", "Empty directory", composer),
                                    StringResources.stringResource("这个目录下还没有文件。",
                                    "No files in this directory.", composer), null, composer, 0);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(175421075);
                            Modifier listModifier = TestTags.testTag(fill, "files-list");
                            // The list content is rebuilt when the list, store or path holder
                            // instance changes or when the theme differs by equals. The card is
                            // tagged files-list.
                            boolean invalid = composer.changedInstance(files) | composer.changedInstance(clientStore) | composer.changedInstance(pathHolder) | composer.changed(themeColors);
                            Object content = composer.rememberedValue();
                            if (invalid || content == empty) {
                                content = new FilesListLambda(files, clientStore, pathHolder, themeColors, (byte) 5);
                                composer.updateRememberedValue(content);
                            }
                            CardComponent.render(listModifier, null, null, null, null, null, false, null, null, (ValueCallback) content, composer, 6, 1022);
                            composer.endGroup(false);
                        }
                        // These two closes end the weighted box and then the outer row, in the
                        // reverse of the order they were opened.
                        composer.endGroup(true);
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    // Case 3 renders a centered column that loads older content when tapped.
                    // filterState holds the scope, dataState the paging state, viewModel the
                    // snapshot and navigator the store.
                    CoroutineScope coroutineScope = (CoroutineScope) filterState;
                    PagingState pagingState = (PagingState) dataState;
                    SyncSnapshot snapshot = (SyncSnapshot) viewModel;
                    ClientStore clientStore = (ClientStore) navigator;
                    ColumnScope receiver = (ColumnScope) scope;
                    Composer composerParam = (Composer) composerObj;
                    int dirty = (Integer) changedObj;
                    receiver.getClass();
                    boolean shouldRun = (dirty & 0x11) != 16;
                    ComposerImpl composer = (ComposerImpl) composerParam;
                    if (composer.shouldExecute(dirty & 1, shouldRun)) {
                        SizeModifier small = SpacingModifiers.small;
                        ValueState loadingState = this.state;
                        // state must hold a non-null Boolean, because the cast value is unboxed.
                        // While it is true, the row is not clickable.
                        boolean enabled = !(Boolean) loadingState.getValue();
                        // The handler, a CallbackLambda with selector 4, is rebuilt when the
                        // scope, snapshot or store instance changes or the paging state differs by
                        // equals. The loading holder is captured but is not a key.
                        boolean invalid = composer.changedInstance(coroutineScope) | composer.changed(pagingState) | composer.changedInstance(snapshot) | composer.changedInstance(clientStore);
                        Object onClick = composer.rememberedValue();
                        if (invalid || onClick == empty) {
                            onClick = new CallbackLambda(coroutineScope, loadingState, pagingState, snapshot, clientStore, (byte) 4);
                            composer.updateRememberedValue(onClick);
                        }
                        // The clickable modifier is built on the small size modifier first, and is
                        // then padded vertically by 8 and tagged load-older.
                        Modifier modifier = TestTags.testTag(PaddingBuilder.paddingWithMask(ClickableModifiers.clickable(small, enabled, null, null, (ClickCallback) onClick, 14), 0.0F, 8.0F, 1), "load-older");
                        ColumnPolicy columnPolicy = ColumnMeasurePolicy.columnMeasurePolicy(Arrangement.top, Alignments.centerHorizontally, composer, 54);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap locals = composer.currentCompositionLocalMap();
                        Modifier materialized = ComposedModifier.materialize(composer, modifier);
                        ComposeUiNode.Companion.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        ComposeNodeHelper.set(composer, NodeSetters.setMeasurePolicy, columnPolicy);
                        ComposeNodeHelper.set(composer, NodeSetters.setLocals, locals);
                        Integer keyHashValue = keyHash;
                        ComposeNodeHelper.set(composer, NodeSetters.setCompositeKeyHash, keyHashValue);
                        ComposeNodeHelper.run(composer, NodeSetters.applyKeyHash);
                        ComposeNodeHelper.set(composer, NodeSetters.setModifier, materialized);
                        // The loading flag is read again to choose between a loading indicator and
                        // the muted older-content icon at size 16. Each branch opens a replace
                        // group with its own key, and the single endGroup below closes whichever
                        // one was opened.
                        if ((Boolean) loadingState.getValue()) {
                            composer.startReplaceGroup(-613914294);
                            PaddingModifiers.loadingIndicator(0.0F, composer, 0, 1);
                        } else {
                            composer.startReplaceGroup(-1851455514);
                            VectorIcon icon = VectorIcons.loadOlderIcon();
                            long iconColor = colors.muted;
                            SpinnerIcons.draw(icon, null, SpacingModifiers.iconSize(modifierCompanion, 16.0F), iconColor, composer, 432, 0);
                        }
                        composer.endGroup(false);
                        // A spacer of 6 separates the indicator from the label, which uses the
                        // muted color at 13 sp with the medium font style.
                        EmptyRenderer.render(composer, SpacingModifiers.spacer(modifierCompanion, 6.0F));
                        SettingsRowText.text(StringResources.stringResource("加载更早的内容", "Load earlier messages", composer), null,
                                colors.muted, TextUnitHelper.sp(13), FontStyles.medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0,
                                262058);
                        // Closes the column node opened for the row.
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    // Case 4 renders the storage and about section. filterState holds the scope,
                    // navigator the store, dataState the cache size and viewModel the Context, as
                    // arranged by the id 4 constructor.
                    CoroutineScope coroutineScope = (CoroutineScope) filterState;
                    ClientStore clientStore = (ClientStore) navigator;
                    ParcelableLongState cacheSize = (ParcelableLongState) dataState;
                    Context context = (Context) viewModel;
                    ColumnScope receiver = (ColumnScope) scope;
                    Composer composerParam = (Composer) composerObj;
                    int dirty = (Integer) changedObj;
                    receiver.getClass();
                    boolean shouldRun = (dirty & 0x11) != 16;
                    int forceFlag = dirty & 1;
                    ComposerImpl composer = (ComposerImpl) composerParam;
                    if (composer.shouldExecute(forceFlag, shouldRun)) {
                        // The section title is emitted before the section's row node, so it sits
                        // outside the padded container.
                        SectionTitle.render(StringResources.stringResource("存储与关于", "Storage & About", composer), composer, 0);
                        SizeModifier small = SpacingModifiers.small;
                        Modifier sectionModifier = PaddingModifiers.padded(small, 16.0F, 0.0F, composer, 0);
                        VerticalAlignment centerVertically = Alignments.centerVertically;
                        RowPolicy sectionPolicy = RowLayout.rowMeasurePolicy(start, centerVertically, composer, 0);
                        int sectionKeyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap sectionLocals = composer.currentCompositionLocalMap();
                        Modifier sectionMaterialized = ComposedModifier.materialize(composer, sectionModifier);
                        ComposeUiNode.Companion.getClass();
                        // Nodes nest in this order: the section row, then a cache item node
                        // holding the icon, a weighted text node and the clear button, then a
                        // divider, then an about item node. Each close further down matches one of
                        // these opens.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
                        ComposeNodeHelper.set(composer, setMeasurePolicy, sectionPolicy);
                        NodeSetter setLocals = NodeSetters.setLocals;
                        ComposeNodeHelper.set(composer, setLocals, sectionLocals);
                        Integer keyHashValue = sectionKeyHash;
                        NodeSetter setKeyHash = NodeSetters.setCompositeKeyHash;
                        ComposeNodeHelper.set(composer, setKeyHash, keyHashValue);
                        NodeAction applyKeyHash = NodeSetters.applyKeyHash;
                        ComposeNodeHelper.run(composer, applyKeyHash);
                        NodeSetter setModifier = NodeSetters.setModifier;
                        ComposeNodeHelper.set(composer, setModifier, sectionMaterialized);
                        Modifier cacheRowModifier = PaddingBuilder.padding(small, 14.0F, 12.0F);
                        HorizontalAlignment centerHorizontally = Alignments.centerHorizontally;
                        VerticalArrangement leading = Arrangement.leading;
                        ColumnPolicy cacheRowPolicy = ColumnMeasurePolicy.columnMeasurePolicy(leading, centerHorizontally, composer, 48);
                        int cacheRowKeyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap cacheRowLocals = composer.currentCompositionLocalMap();
                        Modifier cacheRowMaterialized = ComposedModifier.materialize(composer, cacheRowModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        ComposeNodeHelper.set(composer, setMeasurePolicy, cacheRowPolicy);
                        ComposeNodeHelper.set(composer, setLocals, cacheRowLocals);
                        NodeHashHelper.updateKeyHash(cacheRowKeyHash, composer, setKeyHash, composer, applyKeyHash);
                        ComposeNodeHelper.set(composer, setModifier, cacheRowMaterialized);
                        // Builds the cleaning icon once and caches it.
                        VectorIcon cleaningIcon = CleaningIcon.cached;
                        // The cleaning icon lives in a static cache like the folder icon of case
                        // 2. It is drawn with the accent tint at size 21.
                        if (cleaningIcon == null) {
                            VectorBuilder builder = new VectorBuilder("Outlined.CleaningServices", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            SolidBrush brush = new SolidBrush(-72057594037927936L);
                            PathBuilder path = new PathBuilder((byte) 18);
                            path.moveTo(16.0F, 11.0F);
                            path.horizontalLineToRelative(-1.0F);
                            path.verticalLineTo(3.0F);
                            path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                            path.horizontalLineToRelative(-2.0F);
                            path.curveTo(9.9F, 1.0F, 9.0F, 1.9F, 9.0F, 3.0F);
                            path.verticalLineToRelative(8.0F);
                            path.horizontalLineTo(8.0F);
                            path.curveToRelative(-2.76F, 0.0F, -5.0F, 2.24F, -5.0F, 5.0F);
                            path.verticalLineToRelative(7.0F);
                            path.horizontalLineToRelative(18.0F);
                            path.verticalLineToRelative(-7.0F);
                            path.curveTo(21.0F, 13.24F, 18.76F, 11.0F, 16.0F, 11.0F);
                            path.close();
                            path.moveTo(11.0F, 3.0F);
                            path.horizontalLineToRelative(2.0F);
                            path.verticalLineToRelative(8.0F);
                            path.horizontalLineToRelative(-2.0F);
                            path.verticalLineTo(3.0F);
                            path.close();
                            path.moveTo(19.0F, 21.0F);
                            path.horizontalLineToRelative(-2.0F);
                            path.verticalLineToRelative(-3.0F);
                            path.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                            path.reflectiveCurveToRelative(-1.0F, 0.45F, -1.0F, 1.0F);
                            path.verticalLineToRelative(3.0F);
                            path.horizontalLineToRelative(-2.0F);
                            path.verticalLineToRelative(-3.0F);
                            path.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                            path.reflectiveCurveToRelative(-1.0F, 0.45F, -1.0F, 1.0F);
                            path.verticalLineToRelative(3.0F);
                            path.horizontalLineTo(9.0F);
                            path.verticalLineToRelative(-3.0F);
                            path.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                            path.reflectiveCurveToRelative(-1.0F, 0.45F, -1.0F, 1.0F);
                            path.verticalLineToRelative(3.0F);
                            path.horizontalLineTo(5.0F);
                            path.verticalLineToRelative(-5.0F);
                            path.curveToRelative(0.0F, -1.65F, 1.35F, -3.0F, 3.0F, -3.0F);
                            path.horizontalLineToRelative(8.0F);
                            path.curveToRelative(1.65F, 0.0F, 3.0F, 1.35F, 3.0F, 3.0F);
                            path.verticalLineTo(21.0F);
                            path.close();
                            VectorBuilder.addPath(builder, (ArrayList) path.nodes, brush);
                            cleaningIcon = builder.build();
                            CleaningIcon.cached = cleaningIcon;
                        }
                        long iconTint = colors.accent;
                        ModifierCompanion companion = ModifierCompanion.Companion;
                        SpinnerIcons.draw(cleaningIcon, null, SpacingModifiers.iconSize(companion, 21.0F), iconTint, composer, 432, 0);
                        // The text node takes the remaining width through fillWeight and receives
                        // padding of 12 through paddingWithMask.
                        Modifier textColumnModifier = PaddingBuilder.paddingWithMask(RowContent.fillWeight(), 12.0F, 0.0F, 2);
                        RowPolicy textColumnPolicy = RowLayout.rowMeasurePolicy(start, centerVertically, composer, 0);
                        int textColumnKeyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap textColumnLocals = composer.currentCompositionLocalMap();
                        Modifier textColumnMaterialized = ComposedModifier.materialize(composer, textColumnModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        ComposeNodeHelper.set(composer, setMeasurePolicy, textColumnPolicy);
                        ComposeNodeHelper.set(composer, setLocals, textColumnLocals);
                        NodeHashHelper.updateKeyHash(textColumnKeyHash, composer, setKeyHash, composer, applyKeyHash);
                        ComposeNodeHelper.set(composer, setModifier, textColumnMaterialized);
                        SettingsRowText.text(StringResources.stringResource("本地缓存", "Local Cache", composer), null, colors.onSurface, TextUnitHelper.sp(15), null, null,
                                0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                        String subtitle;
                        // state must hold a non-null Boolean. True shows the cleared text;
                        // otherwise the subtitle is built from the current cache size.
                        if ((Boolean) state.getValue()) {
                            composer.startReplaceGroup(196641471);
                            subtitle = StringResources.stringResource("已清理完毕", "Cache cleared", composer);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(196643684);
                            // Negative sizes are clamped to zero before formatting. Example: -5 is
                            // formatted as 0, while 2048 is passed through unchanged.
                            long size = cacheSize.currentValue();
                            String localizedSubtitle = "临时文件与离线快照 · "
                                    .concat(Formatters.formatByteCount(size < 0L ? 0L : size));
                            // The size is read a second time for the English text with the same
                            // clamp, so both texts show the same figure unless the value changes
                            // between the two reads.
                            long sizeAgain = cacheSize.currentValue();
                            subtitle = StringResources.stringResource(localizedSubtitle, "Temp files & offline snapshots · ".concat(Formatters.formatByteCount(sizeAgain >= 0L ? sizeAgain : 0L)),
                                    composer);
                            composer.endGroup(false);
                        }
                        SettingsRowText.text(subtitle, null, colors.secondary, TextUnitHelper.sp(12), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                                24576, 0, 262122);
                        composer.endGroup(true);
                        String clearLabel = StringResources.stringResource("清理", "Clear", composer);
                        // The clear handler, a ClearCacheAction over the scope, store, cleared
                        // flag and cache size, is rebuilt only when the scope or store instance
                        // changes.
                        boolean invalid = composer.changedInstance(coroutineScope) | composer.changedInstance(clientStore);
                        Object clearAction = composer.rememberedValue();
                        if (invalid || clearAction == empty) {
                            clearAction = new ClearCacheAction(coroutineScope, clientStore, state, cacheSize);
                            composer.updateRememberedValue(clearAction);
                        }
                        ClickCallback onClear = (ClickCallback) clearAction;
                        PaddingModifiers.textButton(clearLabel, null, ButtonVariant.QUIET, true, false, onClear, composer, 3456, 18);
                        composer.endGroup(true);
                        // The divider is inset 52 on the left, has a thickness of 0.5 and uses the
                        // outline color.
                        DividerHelper.divider(PaddingBuilder.paddingLTRB(companion, 52.0F, 0.0F, 0.0F, 0.0F, 14), 0.5F, colors.outline, composer, 54, 0);
                        Modifier aboutRowModifier = PaddingBuilder.padding(small, 14.0F, 12.0F);
                        ColumnPolicy aboutRowPolicy = ColumnMeasurePolicy.columnMeasurePolicy(leading, centerHorizontally, composer, 48);
                        int aboutRowKeyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap aboutRowLocals = composer.currentCompositionLocalMap();
                        Modifier aboutRowMaterialized = ComposedModifier.materialize(composer, aboutRowModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        ComposeNodeHelper.set(composer, setMeasurePolicy, aboutRowPolicy);
                        ComposeNodeHelper.set(composer, setLocals, aboutRowLocals);
                        NodeHashHelper.updateKeyHash(aboutRowKeyHash, composer, setKeyHash, composer, applyKeyHash);
                        ComposeNodeHelper.set(composer, setModifier, aboutRowMaterialized);
                        long nameColor = colors.onSurface;
                        long nameSize = TextUnitHelper.sp(14);
                        // The app name text takes the remaining width through fillWeight, and the
                        // version text follows it in the same node.
                        SettingsRowText.text("Example Android", RowContent.fillWeight(), nameColor, nameSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                composer, 24582, 0, 262120);
                        context.getClass();
                        Object versionName;
                        try {
                            // The version name comes from the package manager for this app's own
                            // package. Any Throwable, including a missing package, is wrapped in a
                            // FailureResult and does not propagate.
                            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                        } catch (Throwable e) {
                            versionName = new FailureResult(e);
                        }
                        // A failure or a null versionName becomes null, and the label then shows
                        // v0. Example: a versionName of 2.3 gives v2.3.
                        String version = (String) (versionName instanceof FailureResult ? null : versionName);
                        SettingsRowText.text("v".concat(version == null ? "0" : version), null, colors.secondary, TextUnitHelper.sp(13), null, FontFamilies.monospace, 0L, null, null, 0L,
                                0, false, 0, 0, null, composer, 24576, 0, 261994);
                        // These two closes end the about item node and then the section row.
                        composer.endGroup(true);
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Ids 5 to 7 delegate to helper methods that read the same fields with their own
            // casts.
            case 5:
                return composePortsRefresh(scope, composerObj, changedObj);
            case 6:
                return composeConnectionCard(scope, composerObj, changedObj);
            case 7:
                return composeFilesPanel(scope, composerObj, changedObj);
            default:
                {
                    // Any other id renders the menu body. navigator is the store, filterState a
                    // TaskItem, and dataState and viewModel two ClickCallbacks; only the byte
                    // constructor can produce such ids.
                    ClientStore clientStore = (ClientStore) navigator;
                    TaskItem task = (TaskItem) filterState;
                    ClickCallback primaryCallback = (ClickCallback) dataState;
                    ClickCallback secondaryCallback = (ClickCallback) viewModel;
                    MenuContent receiver = (MenuContent) scope;
                    Composer composerParam = (Composer) composerObj;
                    int dirty = (Integer) changedObj;
                    receiver.getClass();
                    boolean shouldRun = (dirty & 0x11) != 16;
                    int forceFlag = dirty & 1;
                    ComposerImpl composer = (ComposerImpl) composerParam;
                    if (composer.shouldExecute(forceFlag, shouldRun)) {
                        // The first item's title is TaskTitleLambda variant 1 over the task. Its
                        // handler, a TaskActionLambda with selector 0, is rebuilt when the store
                        // or task instance changes.
                        ComposableLambda titleContent = ComposableLambdas.composableLambda(307766336, new TaskTitleLambda(task, (byte) 1), composer);
                        boolean invalid = composer.changedInstance(clientStore) | composer.changedInstance(task);
                        Object firstAction = composer.rememberedValue();
                        if (invalid || firstAction == empty) {
                            firstAction = new TaskActionLambda(clientStore, task, state, (byte) 0);
                            composer.updateRememberedValue(firstAction);
                        }
                        MenuItem.show(titleContent, (ClickCallback) firstAction, null, MenuStrings.Refresh, null, false, null, null, composer, 3078, 500);
                        // The second item wraps the first callback and state in a
                        // TaskActionLambda2 with selector 0. It is rebuilt when that callback
                        // differs by equals.
                        boolean primaryChanged = composer.changed(primaryCallback);
                        Object secondAction = composer.rememberedValue();
                        if (primaryChanged || secondAction == empty) {
                            secondAction = new TaskActionLambda2(primaryCallback, state, (byte) 0);
                            composer.updateRememberedValue(secondAction);
                        }
                        ClickCallback onSecond = (ClickCallback) secondAction;
                        MenuItem.show(MenuStrings.reconnectIcon, onSecond, null, MenuStrings.Reconnect, null, false, null, null, composer, 3078, 500);
                        // The third item uses the same store and task keys with selector 1. Its
                        // slot is separate from the first item's, so the two handlers are cached
                        // independently.
                        boolean invalidThird = composer.changedInstance(clientStore) | composer.changedInstance(task);
                        Object thirdAction = composer.rememberedValue();
                        if (invalidThird || thirdAction == empty) {
                            thirdAction = new TaskActionLambda(clientStore, task, state, (byte) 1);
                            composer.updateRememberedValue(thirdAction);
                        }
                        ClickCallback onThird = (ClickCallback) thirdAction;
                        MenuItem.show(MenuStrings.addIcon, onThird, null, MenuStrings.Add, null, false, null, null, composer, 3078, 500);
                        // The fourth item passes HeaderLambda variant 2 as its first argument and
                        // variant 3 as its fourth, both over the theme. Its handler wraps the
                        // second callback and state with selector 1.
                        ComposableLambda headerLeading = ComposableLambdas.composableLambda(-1015540359, new HeaderLambda(colors, (byte) 2), composer);
                        boolean secondaryChanged = composer.changed(secondaryCallback);
                        Object fourthAction = composer.rememberedValue();
                        if (secondaryChanged || fourthAction == empty) {
                            fourthAction = new TaskActionLambda2(secondaryCallback, state, (byte) 1);
                            composer.updateRememberedValue(fourthAction);
                        }
                        MenuItem.show(headerLeading, (ClickCallback) fourthAction, null, ComposableLambdas.composableLambda(2115823548, new HeaderLambda(colors, (byte) 3), composer), null, false, null,
                                null, composer, 3078, 500);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * General constructor that stores any id with untyped values. Id 7 reaches composeFilesPanel,
     * and any byte outside 0 to 7, including negative values, selects the menu body. Nothing
     * checks the values against the id, so wrong types surface as ClassCastException only when
     * invoke runs.
     */
    public ScreenContentLambda2(ClientStore navigator2, Object filterState2, Object dataState2, Object viewModel2, MutableStateHolder state2, ThemeColors colors2, byte b) {
        this.switchId = b;
        this.navigator = navigator2;
        this.filterState = filterState2;
        this.dataState = dataState2;
        this.viewModel = viewModel2;
        this.state = state2;
        this.colors = colors2;
    }

}
