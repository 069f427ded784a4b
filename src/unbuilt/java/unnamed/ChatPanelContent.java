package unnamed;

import android.os.Build;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Composable content shared by several screens; {@link #kind} selects which block is rendered
 * and the four captured values are interpreted per kind.
 */
public final class ChatPanelContent implements ComposeFunction3 {
    /**
     * Branch selector read once per call by invoke; values 0 to 17 have named branches and any
     * other value falls to the cursor-modifier default branch.
     */
    public final byte kind;
    /**
     * The four value fields have no fixed meaning: each branch casts them to its own types, and
     * the constructors place their arguments into different fields, so the branch and the
     * constructor used must agree on which field holds what.
     */
    public final Object valueA;
    public final Object valueB;
    public final Object valueC;
    public final Object valueD;

    /**
     * Builds the kind 11 labeled row: the label producer goes to valueA, the options to valueB,
     * the content to valueC and the click handler to valueD, which is the layout labeledRow reads.
     */
    public ChatPanelContent(ComposeFunction2 label, LabelOptions options, ComposeFunction3 content, ComposeFunction0 onClick) {
        kind = 11;
        this.valueA = label;
        this.valueB = options;
        this.valueC = content;
        this.valueD = onClick;
    }

    /**
     * Draws the browser toolbar buttons: an optional extra icon button driven by extraVisible,
     * then an always-present reload button tagged for tests; both take their icon tint from the
     * shared AppColors in valueA.
     */
    private Object browserToolbar(Object scope, Object composer, Object changed) {
        ValueState extraVisible = (MutableValueState) this.valueB;
        MutableValueState reloadState = (MutableValueState) this.valueC;
        AppColors colors = (AppColors) this.valueA;
        MutableValueState pendingState = (MutableValueState) this.valueD;
        int flags = (Integer) changed;
        // Bits 0 and 4 of the incoming flags decide the run request: with flags 16 the masked
        // value is 16 so run is false, while 17 or 0 give run true; shouldExecute then decides,
        // and a false result skips straight to the group end.
        boolean run = (flags & 0x11) != 16;
        int skipBit = flags & 1;
        ComposerInstance tq = (ComposerInstance) composer;
        if (tq.shouldExecute(skipBit, run)) {
            boolean showExtra = (Boolean) extraVisible.getValue();
            EmptyMarker empty = ComposerConstants.EMPTY;
            // Each branch is wrapped in its own replace group with a distinct key, and the hidden
            // branch still opens and closes an empty group, so the remembered reload action read
            // after the branch keeps a consistent position whichever branch ran.
            if (showExtra) {
                tq.startReplaceGroup(1354092390);
                // Remembered without any key, so the StateAction built on the first run, bound to
                // the reloadState of that run, is reused until this group leaves the composition.
                Object action = tq.rememberedValue();
                if (action == empty) {
                    action = new StateAction(reloadState, (byte) 5);
                    tq.updateRememberedValue(action);
                }
                CommonOps.iconButton((ComposeFunction0) action, null, false, null, null,
                        LambdaFactory.rememberLambda(1000561656, new ToolbarIcon(colors, (byte) 3), tq), tq, 1572870, 62);
                tq.endGroup(false);
            } else {
                tq.startReplaceGroup(1354318225);
                tq.endGroup(false);
            }
            // The reload callback is also remembered with no key, so it keeps the pendingState and
            // reloadState captured when it was first built.
            Object reload = tq.rememberedValue();
            if (reload == empty) {
                reload = new ReloadAction(pendingState, reloadState, (byte) 0);
                tq.updateRememberedValue(reload);
            }
            // The reload button carries the browser-reload test tag on top of the chain start, so
            // tests can find it whether or not the extra button is shown.
            CommonOps.iconButton((ComposeFunction0) reload, TestTags.tag(ChainStart.INSTANCE, "browser-reload"), false, null,
                    null, LambdaFactory.rememberLambda(1374714739, new ToolbarIcon(colors, (byte) 4), tq), tq, 1572918, 60);
        } else {
            tq.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Renders a row with a required label: the label text is produced by invoking the label
     * function, checked for blankness, and handed to LabeledRow together with the item scope, the
     * content block and the click handler.
     */
    private Object labeledRow(Object scopeArg, Object composer, Object changed) {
        ComposeFunction2 label = (ComposeFunction2) this.valueA;
        ComposeFunction3 content = (ComposeFunction3) this.valueC;
        ComposeFunction0 onClick = (ComposeFunction0) this.valueD;
        ItemScope scope = (ItemScope) scopeArg;
        int flags = (Integer) changed;
        // When neither bit 1 nor bit 2 is set, the caller did not say whether the scope changed,
        // so this asks the composer and records 4 for changed or 2 for unchanged.
        if ((flags & 6) == 0) {
            flags |= ((ComposerInstance) composer).changed(scope) ? 4 : 2;
        }
        // Run is false only when bits 1 and 4 are set and bit 0 is clear: flags 16 with an
        // unchanged scope become 18 and skip, while a changed scope gives 20, whose masked value
        // 16 lets the body run.
        boolean run = (flags & 0x13) != 18;
        int skipBit = flags & 1;
        ComposerInstance tq = (ComposerInstance) composer;
        if (tq.shouldExecute(skipBit, run)) {
            String text = (String) label.invoke(tq, 0);
            // A blank label stops composition through Preconditions.fail, so callers must supply a
            // label function that returns non-blank text.
            if (TextChecks.isBlank(text)) {
                Preconditions.fail("Label must not be blank");
            }
            Boolean enabled = Boolean.TRUE;
            // Moves the scope-change bits 1 to 3 up by nine places for the callee: flags 4 shift
            // to 2048, which survives the 0x1c00 mask, while bit 0 shifts to 512 and is masked
            // away.
            Integer scopeFlags = flags << 9 & 0x1c00;
            LabeledRow.INSTANCE.render(text, enabled, scope, content, onClick, tq, scopeFlags);
        } else {
            tq.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Shows the host list inside a state box: the message string and host list decide which state
     * is shown, and the list content itself is a remembered lambda over the manager and the
     * selected host.
     */
    private Object hostListState(Object scope, Object composer, Object changed) {
        String message = (String) this.valueA;
        List hosts = (List) this.valueB;
        HostManager manager = (HostManager) this.valueC;
        String selected = (String) this.valueD;
        int flags = (Integer) changed;
        boolean run = (flags & 0x11) != 16;
        int skipBit = flags & 1;
        ComposerInstance tq = (ComposerInstance) composer;
        if (tq.shouldExecute(skipBit, run)) {
            // The first three flags all come from two inputs: a null message gives true for the
            // first flag, an empty host list sets the second, and a non-null message sets the
            // third, so the first and third are always opposites.
            CommonViews.stateBox(message == null, hosts.isEmpty(), message != null, 0.0F, 0.0F,
                    LambdaFactory.rememberLambda(-455356466, new HostListContent(manager, selected), tq), tq, 196608, 24);
        } else {
            tq.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Builds the model dropdown: models are bucketed by their group field, listed group by group
     * with a muted header, each item showing a check mark when it is the current selection, and an
     * effort section follows when the selection offers effort levels.
     */
    private Object modelMenu(Object scope, Object composer, Object changed) {
        ModelSelection selection = (ModelSelection) this.valueA;
        ArrayList effortLevels = selection.effortLevels;
        ValueState modelsState = (MutableValueState) this.valueB;
        HostManager manager = (HostManager) this.valueC;
        MutableValueState menuOpen = (MutableValueState) this.valueD;
        int flags = (Integer) changed;
        boolean run = (flags & 0x11) != 16;
        int skipBit = flags & 1;
        ComposerInstance tq = (ComposerInstance) composer;
        if (tq.shouldExecute(skipBit, run)) {
            tq.startReplaceGroup(916334030);
            // Grouping keeps the models' own order inside each bucket; for models A and C in group
            // x and B in group y, the buckets are x to [A, C] and y to [B].
            Iterable models = (List) modelsState.getValue();
            LinkedHashMap grouped = new LinkedHashMap<>();
            for (Object model : models) {
                String group = ((ModelOption) model).group;
                Object bucket = grouped.get(group);
                if (bucket == null) {
                    bucket = new ArrayList<>();
                    grouped.put(group, bucket);
                }
                ((List) bucket).add(model);
            }
            // Groups are listed in sorted order.
            Iterator iterator = new TreeMap<>(grouped).entrySet().iterator();
            ChainStart chainStart;
            EmptyMarker empty;
            // chainStart and empty are assigned before the break test on every pass, so both are
            // definitely set after the loop ends, which the effort section below relies on.
            while (true) {
                boolean hasNext = iterator.hasNext();
                chainStart = ChainStart.INSTANCE;
                empty = ComposerConstants.EMPTY;
                if (!hasNext) {
                    break;
                }
                Map.Entry entry = (Map.Entry) iterator.next();
                String key = (String) entry.getKey();
                Iterable entries = (List) entry.getValue();
                // The header color is read from the colors composition local on every group, so a
                // theme change recolors the headers on the next recomposition.
                long headerColor = ((AppColors) tq.consume(UiKit.localColors)).textMuted;
                long headerSize = TextUnits.sp(12);
                Texts.text(key, PaddingModifiers.paddingSymmetric(chainStart, 12.0F, 4.0F), headerColor, headerSize, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, tq, 24624, 0, 262120);
                // Each group's items sit in their own replace group, so the remembered click
                // callbacks inside the loop line up per group.
                tq.startReplaceGroup(916340278);
                for (ModelOption option : (Iterable<ModelOption>) entries) {
                    // An option counts as current only when both its id and its backend equal
                    // those of the selection; the same id under another backend shows no check
                    // mark.
                    boolean current = option.id.equals(selection.modelId) && option.backend.equals(selection.backend);
                    ComposableBlock label = LambdaFactory.rememberLambda(1483127424, new ItemLabel(option, (byte) 27), tq);
                    // The callback is rebuilt whenever the manager, the option or the selection
                    // instance changes, so a click always acts on the latest selection object.
                    boolean keysChanged = tq.changedInstance(manager) | tq.changedInstance(option) | tq.changedInstance(selection);
                    Object onClick = tq.rememberedValue();
                    if (keysChanged || onClick == empty) {
                        WideClickCallback callback = new WideClickCallback(manager, option, selection, menuOpen, (byte) 5);
                        tq.updateRememberedValue(callback);
                        onClick = callback;
                    }
                    // Each menu item pairs the remembered label lambda with the click callback and
                    // a CheckMark lambda built from the current flag.
                    MenuItems.menuItem(label, (ComposeFunction0) onClick, null, null,
                            LambdaFactory.rememberLambda(446897916, new CheckMark(current), tq), false, null, null, tq, 24582,
                            492);
                }
                tq.endGroup(false);
            }
            tq.endGroup(false);
            // The effort section appears only when the selection lists effort levels; an empty
            // list still opens and closes an empty replace group so the slot layout stays the
            // same.
            if (!effortLevels.isEmpty()) {
                tq.startReplaceGroup(-1657576660);
                CompositionLocalKey colorsKey = UiKit.localColors;
                Dividers.divider(null, 0.5F, ((AppColors) tq.consume(colorsKey)).border, tq, 48, 1);
                // Both alternatives are handed to Localized.pick, which returns the label shown
                // above the effort items.
                String title = Localized.pick("\u601d\u8003\u5f3a\u5ea6", "Thinking", tq);
                long titleColor = ((AppColors) tq.consume(colorsKey)).textMuted;
                long titleSize = TextUnits.sp(12);
                Texts.text(title, PaddingModifiers.paddingSymmetric(chainStart, 12.0F, 4.0F), titleColor, titleSize, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, tq, 24624, 0, 262120);
                // The empty entry stands for the default effort.
                ArrayList options = ListOps.plus(Lists.listOfOne(""), effortLevels);
                int size = options.size();
                int index = 0;
                // With effortLevels ["low", "high"] the list is ["", "low", "high"], so three
                // items are drawn, the first one standing for the default.
                while (index < size) {
                    Object item = options.get(index);
                    index++;
                    String level = (String) item;
                    ComposableBlock label = LambdaFactory.rememberLambda(897869719, new LabelText(level, (byte) 5), tq);
                    // Keyed on the manager, the level string and the selection, so an item's
                    // callback is rebuilt when any of the three changes.
                    boolean keysChanged = tq.changedInstance(manager) | tq.changed(level) | tq.changedInstance(selection);
                    Object onClick = tq.rememberedValue();
                    if (keysChanged || onClick == empty) {
                        WideClickCallback callback = new WideClickCallback(manager, level, selection, menuOpen, (byte) 6);
                        tq.updateRememberedValue(callback);
                        onClick = callback;
                    }
                    // The trailing content is a PairContent over the selection and the level,
                    // which is where the chosen-level marker is drawn.
                    MenuItems.menuItem(label, (ComposeFunction0) onClick, null, null,
                            LambdaFactory.rememberLambda(282777499, new PairContent(selection, level, (byte) 25), tq), false,
                            null, null, tq, 24582, 492);
                }
                tq.endGroup(false);
            } else {
                tq.startReplaceGroup(-1656865520);
                tq.endGroup(false);
            }
        } else {
            tq.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Lists picker entries as menu items; each item's click callback closes over the manager, the
     * entry and the menuOpen state, and its trailing content compares the entry with the selected
     * string.
     */
    private Object entryMenu(Object scope, Object composer, Object changed) {
        Iterable entries = (List) this.valueA;
        HostManager manager = (HostManager) this.valueC;
        MutableValueState menuOpen = (MutableValueState) this.valueB;
        String selected = (String) this.valueD;
        int flags = (Integer) changed;
        boolean run = (flags & 0x11) != 16;
        int skipBit = flags & 1;
        ComposerInstance tq = (ComposerInstance) composer;
        if (tq.shouldExecute(skipBit, run)) {
            for (PickerEntry entry : (Iterable<PickerEntry>) entries) {
                ComposableBlock label = LambdaFactory.rememberLambda(-1683017962, new ItemLabel(entry, (byte) 28), tq);
                // The callback is rebuilt when the manager instance changes or the entry no longer
                // compares equal, otherwise the cached one is reused.
                boolean keysChanged = tq.changedInstance(manager) | tq.changed(entry);
                Object onClick = tq.rememberedValue();
                if (keysChanged || onClick == ComposerConstants.EMPTY) {
                    onClick = new ClickCallback(manager, entry, menuOpen, (byte) 14);
                    tq.updateRememberedValue(onClick);
                }
                // The PairContent over the entry and the selected string is passed one argument
                // earlier than in the other menus, and the flag values differ accordingly.
                MenuItems.menuItem(label, (ComposeFunction0) onClick, null,
                        LambdaFactory.rememberLambda(1608935705, new PairContent(entry, selected, (byte) 26), tq), null, false,
                        null, null, tq, 3078, 500);
            }
        } else {
            tq.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Draws one menu item per arrange mode, each tagged for tests, with a label lambda and a
     * trailing marker built from the colors, the mode and the mode state.
     */
    private Object arrangeMenu(Object scope, Object composer, Object changed) {
        ArrayList modes = (ArrayList) this.valueC;
        MutableValueState modeState = (MutableValueState) this.valueB;
        MutableValueState menuOpen = (MutableValueState) this.valueD;
        AppColors colors = (AppColors) this.valueA;
        int flags = (Integer) changed;
        boolean run = (flags & 0x11) != 16;
        int skipBit = flags & 1;
        ComposerInstance tq = (ComposerInstance) composer;
        if (tq.shouldExecute(skipBit, run)) {
            int size = modes.size();
            int index = 0;
            while (index < size) {
                Object item = modes.get(index);
                index++;
                ArrangeMode mode = (ArrangeMode) item;
                // Locale.ROOT keeps the lower-casing independent of the device language, so a
                // constant named ABC always gives the tag arrange-abc.
                String name = mode.name().toLowerCase(Locale.ROOT);
                String tag = "arrange-".concat(name);
                Chainable itemModifier = TestTags.tag(ChainStart.INSTANCE, tag);
                ComposableBlock label = LambdaFactory.rememberLambda(-1086076559, new ArrangeLabel(mode, (byte) 0), tq);
                // The mode is keyed by its ordinal, so the callback for a position is rebuilt when
                // a different mode lands at that position.
                boolean keysChanged = tq.changed(modeState) | tq.changedInt(mode.ordinal());
                Object onClick = tq.rememberedValue();
                if (keysChanged || onClick == ComposerConstants.EMPTY) {
                    // The callback holds the mode, the menuOpen state and the mode state, so a
                    // click can both set the mode and close the menu.
                    onClick = new ClickCallback(mode, menuOpen, modeState, (byte) 17);
                    tq.updateRememberedValue(onClick);
                }
                MenuItems.menuItem(label, (ComposeFunction0) onClick, itemModifier, null,
                        LambdaFactory.rememberLambda(996198005, new ArrangeOptionContent((byte) 16, colors, mode, modeState), tq),
                        false, null, null, tq, 24582, 488);
            }
        } else {
            tq.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Lists the command-line tool's models under a muted title; each item's callback knows the
     * model, the current model string, the manager and menuOpen, and its trailing content compares
     * the model with the current one.
     */
    private Object claudeModelMenu(Object scope, Object composer, Object changed) {
        ValueState modelsState = (MutableValueState) this.valueB;
        String currentModel = (String) this.valueA;
        HostManager manager = (HostManager) this.valueC;
        MutableValueState menuOpen = (MutableValueState) this.valueD;
        int flags = (Integer) changed;
        boolean run = (flags & 0x11) != 16;
        int skipBit = flags & 1;
        ComposerInstance tq = (ComposerInstance) composer;
        if (tq.shouldExecute(skipBit, run)) {
            String title = Localized.pick("Claude Code \u7684\u6a21\u578b", "Claude Code model", tq);
            long titleColor = ((AppColors) tq.consume(UiKit.localColors)).textMuted;
            long titleSize = TextUnits.sp(12);
            Texts.text(title, PaddingModifiers.paddingSymmetric(ChainStart.INSTANCE, 12.0F, 4.0F), titleColor, titleSize, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, tq, 24624, 0, 262120);
            // The list is read from modelsState on every run, so a change to that state recomposes
            // this menu with the new entries.
            for (CliModel model : (List<CliModel>) modelsState.getValue()) {
                ComposableBlock label = LambdaFactory.rememberLambda(427945917, new ItemLabel(model, (byte) 29), tq);
                // The current model string is part of the keys, so every item's callback is
                // rebuilt when the current model changes.
                boolean keysChanged = tq.changedInstance(model) | tq.changed(currentModel) | tq.changedInstance(manager);
                Object onClick = tq.rememberedValue();
                if (keysChanged || onClick == ComposerConstants.EMPTY) {
                    WideClickCallback callback = new WideClickCallback(model, currentModel, manager, menuOpen, (byte) 9);
                    tq.updateRememberedValue(callback);
                    onClick = callback;
                }
                MenuItems.menuItem(label, (ComposeFunction0) onClick, null, null,
                        LambdaFactory.rememberLambda(159703609, new PairContent(model, currentModel, (byte) 28), tq), false,
                        null, null, tq, 24582, 492);
            }
        } else {
            tq.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Renders one output entry in a padded column: the header with its two actions, then an error
     * line when errorText is set, then the cleaned output text in a selectable area when output is
     * set.
     */
    private Object outputEntry(Object scope, Object composer, Object changed) {
        OutputEntry entry = (OutputEntry) this.valueB;
        ComposeFunction1 firstAction = (ComposeFunction1) this.valueC;
        ComposeFunction1 secondAction = (ComposeFunction1) this.valueD;
        AppColors colors = (AppColors) this.valueA;
        int flags = (Integer) changed;
        boolean run = (flags & 0x11) != 16;
        int skipBit = flags & 1;
        ComposerInstance tq = (ComposerInstance) composer;
        if (tq.shouldExecute(skipBit, run)) {
            // The start padding of 35 against 6 at the top and end indents the entry under its
            // header, and the final argument marks the bottom padding as defaulted.
            Chainable columnModifier = PaddingModifiers.paddingDefault(ChainStart.INSTANCE, 35.0F, 6.0F, 6.0F, 0.0F, 8);
            ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(new SpacedArrangement(6.0F, new ArrangementAlign((byte) 0)),
                    Alignments.start, tq, 6);
            int keyHash = Long.hashCode(tq.compoundKeyHash);
            LocalValueMap localMap = tq.currentCompositionLocalMap();
            Chainable materialized = ModifierMaterializer.materialize(tq, columnModifier);
            // Node protocol used throughout: open a reusable node, create it when inserting or
            // reuse the existing one, then set measure policy, local map, key hash, the node hook
            // and the modifier, and finally close it with endGroup(true).
            tq.startReusableNode();
            if (tq.inserting) {
                tq.createNode(NodeFactories.layoutNode);
            } else {
                tq.useNode();
            }
            NodeUpdater.set(tq, NodeSetters.measurePolicy, columnPolicy);
            NodeUpdater.set(tq, NodeSetters.localMap, localMap);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(tq, NodeSetters.keyHash, keyHashValue);
            NodeUpdater.runUpdate(tq, NodeSetters.nodeHook);
            NodeUpdater.set(tq, NodeSetters.modifier, materialized);
            EntryViews.header(entry, firstAction, secondAction, tq, 8);
            String errorText = entry.errorText;
            // The no-error branch opens its group without drawing, and both branches share the
            // single endGroup below.
            if (errorText == null) {
                tq.startReplaceGroup(-108271589);
            } else {
                tq.startReplaceGroup(-108271588);
                Texts.text(errorText, null, colors.danger, TextUnits.sp(12), null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, tq, 24576, 0, 262122);
            }
            tq.endGroup(false);
            String output = entry.output;
            if (output == null) {
                tq.startReplaceGroup(-108168111);
                tq.endGroup(false);
            } else {
                tq.startReplaceGroup(-108168110);
                // The cleaned text is cached and recomputed only when output changes, so the
                // pattern replace does not rerun on every recomposition of an unchanged entry.
                boolean outputChanged = tq.changed(output);
                Object cleaned = tq.rememberedValue();
                if (outputChanged || cleaned == ComposerConstants.EMPTY) {
                    // Strip matched sequences and normalize line endings to '\n'.
                    TextPattern pattern = ChatViews.stripPattern;
                    String stripped = pattern.compiled.matcher(output).replaceAll("");
                    // Windows line endings are replaced before lone carriage returns; reversed,
                    // "a\r\nb" would become "a\n\nb" with a blank line, while this order turns
                    // "a\r\nb\rc" into "a\nb\nc".
                    cleaned = StringOps.replaceText(stripped, "\r\n", "\n").replace('\r', '\n');
                    tq.updateRememberedValue(cleaned);
                }
                String text = (String) cleaned;
                // Wrapping the text in Selection.selectable lets the user select the cleaned
                // output drawn by OutputTextContent.
                Selection.selectable(null, LambdaFactory.rememberLambda(1160852695, new OutputTextContent(colors, text, (byte) 2),
                        tq), tq, 48, 1);
                tq.endGroup(false);
            }
            // Closes the column node opened by startReusableNode.
            tq.endGroup(true);
        } else {
            tq.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Builds the rewind confirmation sheet: a header, a scrollable list holding three optional
     * cards for safe, conflicting and ignored files, an empty message, and a row of Cancel and
     * Rewind buttons driven by the RewindPlan in valueB.
     */
    private Object rewindSheet(Object scope, Object composer, Object changed) {
        NodeSetter modifierSetter = NodeSetters.modifier;
        NodeHook nodeHook = NodeSetters.nodeHook;
        NodeSetter keyHashSetter = NodeSetters.keyHash;
        NodeSetter localMapSetter = NodeSetters.localMap;
        NodeSetter policySetter = NodeSetters.measurePolicy;
        RewindPlan plan = (RewindPlan) this.valueB;
        AppColors colors = (AppColors) this.valueA;
        ComposeFunction0 onCancel = (ComposeFunction0) this.valueC;
        ComposeFunction0 onConfirm = (ComposeFunction0) this.valueD;
        int flags = (Integer) changed;
        HorizontalAlign start = Alignments.start;
        boolean run = (flags & 0x11) != 16;
        int skipBit = flags & 1;
        ComposerInstance tq = (ComposerInstance) composer;
        if (tq.shouldExecute(skipBit, run)) {
            FillModifier fillWidth = SizeModifiers.fillMaxWidth;
            // The sheet is padded 16 horizontally and 8 vertically, then by the navigation bar
            // inset so the buttons stay above the system bar.
            Chainable sheetModifier = InsetModifiers.navigationBarsPadding(PaddingModifiers.paddingSymmetric(fillWidth, 16.0F, 8.0F));
            ColumnPolicy sheetPolicy = ColumnLayout.measurePolicy(new SpacedArrangement(12.0F, new ArrangementAlign((byte) 0)),
                    start, tq, 6);
            int sheetHash = Long.hashCode(tq.compoundKeyHash);
            LocalValueMap sheetLocals = tq.currentCompositionLocalMap();
            Chainable sheetMaterialized = ModifierMaterializer.materialize(tq, sheetModifier);
            tq.startReusableNode();
            boolean inserting = tq.inserting;
            NodeFactory nodeFactory = NodeFactories.layoutNode;
            if (inserting) {
                tq.createNode(nodeFactory);
            } else {
                tq.useNode();
            }
            NodeUpdater.set(tq, policySetter, sheetPolicy);
            NodeUpdater.set(tq, localMapSetter, sheetLocals);
            // ComposeHelpers.setKeyHash is given the same key-hash setter and node hook used in
            // the inline sequence of outputEntry, so the node setup stays in the same order.
            ComposeHelpers.setKeyHash(sheetHash, tq, keyHashSetter, tq, nodeHook);
            NodeUpdater.set(tq, modifierSetter, sheetMaterialized);
            UiKit.sheetHeader(Localized.pick("\u56de\u9000\u6587\u4ef6\u6539\u52a8", "Rewind files", tq),
                    Localized.pick("\u5c06\u5de5\u4f5c\u533a\u6587\u4ef6\u6062\u590d\u5230\u6b64\u8f6e\u4e4b\u524d\u7684\u72b6\u6001",
                    "Restore workspace files to before this turn", tq), null, null, tq, 0, 12);
            // The list grows up to 320 in height and scrolls beyond that, so a long plan does not
            // push the buttons off the sheet.
            Chainable listModifier = ScrollModifiers.verticalScroll(SizeModifiers.heightIn(fillWidth, 0.0F, 320.0F, 1),
                    ScrollModifiers.rememberScroll(tq), true);
            ColumnPolicy listPolicy = ColumnLayout.measurePolicy(new SpacedArrangement(10.0F, new ArrangementAlign((byte) 0)),
                    start, tq, 6);
            int listHash = Long.hashCode(tq.compoundKeyHash);
            LocalValueMap listLocals = tq.currentCompositionLocalMap();
            Chainable listMaterialized = ModifierMaterializer.materialize(tq, listModifier);
            tq.startReusableNode();
            if (tq.inserting) {
                tq.createNode(nodeFactory);
            } else {
                tq.useNode();
            }
            NodeUpdater.set(tq, policySetter, listPolicy);
            NodeUpdater.set(tq, localMapSetter, listLocals);
            ComposeHelpers.setKeyHash(listHash, tq, keyHashSetter, tq, nodeHook);
            NodeUpdater.set(tq, modifierSetter, listMaterialized);
            ArrayList safe = plan.safe;
            ArrayList ignored = plan.ignored;
            ArrayList conflicts = plan.conflicts;
            boolean noSafe = safe.isEmpty();
            RectShape rectangle = BasicShapes.rectangle;
            ChainStart chainStart = ChainStart.INSTANCE;
            GenericFontFamily monospace = FontFamilies.monospace;
            // The safe card appears only for a non-empty safe list; otherwise an empty replace
            // group keeps the slot layout stable.
            if (!noSafe) {
                tq.startReplaceGroup(1522337059);
                Chainable cardModifier = UiKit.cardModifier(fillWidth, 12.0F, 12.0F, tq, 0);
                ColumnPolicy cardPolicy = ColumnLayout.measurePolicy(new SpacedArrangement(6.0F, new ArrangementAlign((byte) 0)),
                        start, tq, 6);
                int cardHash = Long.hashCode(tq.compoundKeyHash);
                LocalValueMap cardLocals = tq.currentCompositionLocalMap();
                Chainable cardMaterialized = ModifierMaterializer.materialize(tq, cardModifier);
                tq.startReusableNode();
                if (tq.inserting) {
                    tq.createNode(nodeFactory);
                } else {
                    tq.useNode();
                }
                NodeUpdater.set(tq, policySetter, cardPolicy);
                NodeUpdater.set(tq, localMapSetter, cardLocals);
                ComposeHelpers.setKeyHash(cardHash, tq, keyHashSetter, tq, nodeHook);
                NodeUpdater.set(tq, modifierSetter, cardMaterialized);
                // The count is built into both alternatives; three safe files give the English
                // title "Safe to rewind (3)".
                String title = Localized.pick(StringJoin.wrapInt(safe.size(), "\u53ef\u5b89\u5168\u56de\u9000 (", ")"),
                        "Safe to rewind (" + safe.size() + ")", tq);
                long titleSize = TextUnits.spDecimal(12.5);
                FontWeights semiBold = FontWeights.semiBold;
                Texts.text(title, null, colors.success, titleSize, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, tq,
                        1597440, 0, 262058);
                tq.startReplaceGroup(662527589);
                int size = safe.size();
                int index = 0;
                // Each safe file is a row of a small success-colored dot, its display path, and
                // its note when one is set.
                while (index < size) {
                    Object item = safe.get(index);
                    index++;
                    RewindFile file = (RewindFile) item;
                    FillModifier rowWidth = SizeModifiers.fillMaxWidth;
                    VerticalAlign centerVertically = Alignments.centerVertically;
                    RowPolicy rowPolicy = RowLayout.measurePolicy(new SpacedArrangement(6.0F, new ArrangementAlign((byte) 0)),
                            centerVertically, tq, 54);
                    int rowHash = Long.hashCode(tq.compoundKeyHash);
                    LocalValueMap rowLocals = tq.currentCompositionLocalMap();
                    Chainable rowMaterialized = ModifierMaterializer.materialize(tq, rowWidth);
                    tq.startReusableNode();
                    if (tq.inserting) {
                        tq.createNode(nodeFactory);
                    } else {
                        tq.useNode();
                    }
                    NodeUpdater.set(tq, policySetter, rowPolicy);
                    NodeUpdater.set(tq, localMapSetter, rowLocals);
                    ComposeHelpers.setKeyHash(rowHash, tq, keyHashSetter, tq, nodeHook);
                    NodeUpdater.set(tq, modifierSetter, rowMaterialized);
                    BoxLayout.box(Backgrounds.background(Clips.clip(SizeModifiers.size(chainStart, 6.0F), Shapes.circle),
                            colors.success, rectangle), tq, 0);
                    String path = CommonViews.displayPath(file.path);
                    long pathColor = colors.textPrimary;
                    long pathSize = TextUnits.spDecimal(12.5);
                    // The path takes the remaining row width through the weight modifier, so the
                    // optional note stays at the end of the row.
                    Texts.text(path, new WeightModifier(1.0F, true), pathColor, pathSize, null, monospace, 0L, null, null, 0L, 2,
                            false, 1, 0, null, tq, 24576, 24960, 241512);
                    String note = file.note;
                    if (note == null) {
                        tq.startReplaceGroup(105548051);
                        tq.endGroup(false);
                    } else {
                        tq.startReplaceGroup(105548052);
                        Texts.text(note, null, colors.textMuted, TextUnits.sp(11), null, monospace, 0L, null, null, 0L, 0, false,
                                0, 0, null, tq, 24576, 0, 261994);
                        tq.endGroup(false);
                    }
                    tq.endGroup(true);
                }
                // Closes three groups in order: the per-file replace group, the card node, and the
                // outer safe-card replace group.
                ComposeHelpers.endGroups(tq, false, true, false);
            } else {
                tq.startReplaceGroup(1523478727);
                tq.endGroup(false);
            }
            // The conflicts card uses a danger-tinted background with a border of the danger color
            // at 25 percent alpha, standing apart from the plain cards of the other two sections.
            if (!conflicts.isEmpty()) {
                tq.startReplaceGroup(1523573649);
                Chainable cardModifier = PaddingModifiers.paddingAll(Borders.border(Backgrounds.background(
                        Clips.clip(SizeModifiers.fillMaxWidth, Shapes.rounded(12.0F)), colors.dangerContainer, rectangle), 0.5F,
                        ColorOps.withAlpha(colors.danger, 0.25F), Shapes.rounded(12.0F)), 12.0F);
                ColumnPolicy cardPolicy = ColumnLayout.measurePolicy(new SpacedArrangement(6.0F, new ArrangementAlign((byte) 0)),
                        start, tq, 6);
                int cardHash = Long.hashCode(tq.compoundKeyHash);
                LocalValueMap cardLocals = tq.currentCompositionLocalMap();
                Chainable cardMaterialized = ModifierMaterializer.materialize(tq, cardModifier);
                tq.startReusableNode();
                if (tq.inserting) {
                    tq.createNode(nodeFactory);
                } else {
                    tq.useNode();
                }
                NodeUpdater.set(tq, policySetter, cardPolicy);
                NodeUpdater.set(tq, localMapSetter, cardLocals);
                ComposeHelpers.setKeyHash(cardHash, tq, keyHashSetter, tq, nodeHook);
                NodeUpdater.set(tq, modifierSetter, cardMaterialized);
                String title = Localized.pick(StringJoin.wrapInt(conflicts.size(), "\u5b58\u5728\u51b2\u7a81 / \u98ce\u9669 (", ")"),
                        "Unsafe / conflicts (" + conflicts.size() + ")", tq);
                long titleSize = TextUnits.spDecimal(12.5);
                FontWeights semiBold = FontWeights.semiBold;
                Texts.text(title, null, colors.danger, titleSize, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, tq,
                        1597440, 0, 262058);
                tq.startReplaceGroup(-202161159);
                int size = conflicts.size();
                int index = 0;
                while (index < size) {
                    Object item = conflicts.get(index);
                    index++;
                    RewindFile file = (RewindFile) item;
                    // Each conflict is a tight column with 1 spacing: the path in danger color,
                    // then the reason when one is set.
                    ColumnPolicy itemPolicy = ColumnLayout.measurePolicy(new SpacedArrangement(1.0F, new ArrangementAlign((byte) 0)),
                            start, tq, 6);
                    int itemHash = Long.hashCode(tq.compoundKeyHash);
                    LocalValueMap itemLocals = tq.currentCompositionLocalMap();
                    Chainable itemMaterialized = ModifierMaterializer.materialize(tq, chainStart);
                    tq.startReusableNode();
                    if (tq.inserting) {
                        tq.createNode(nodeFactory);
                    } else {
                        tq.useNode();
                    }
                    NodeUpdater.set(tq, policySetter, itemPolicy);
                    NodeUpdater.set(tq, localMapSetter, itemLocals);
                    ComposeHelpers.setKeyHash(itemHash, tq, keyHashSetter, tq, nodeHook);
                    NodeUpdater.set(tq, modifierSetter, itemMaterialized);
                    Texts.text(CommonViews.displayPath(file.path), null, colors.danger, TextUnits.spDecimal(12.5),
                            FontWeights.medium, monospace, 0L, null, null, 0L, 0, false, 0, 0, null, tq, 1597440, 0, 261930);
                    String reason = file.reason;
                    // Both branches open a replace group and share the endGroup below; the second
                    // endGroup then closes the item column node.
                    if (reason == null) {
                        tq.startReplaceGroup(192393103);
                    } else {
                        tq.startReplaceGroup(192393104);
                        Texts.text(reason, null, colors.textSecondary, TextUnits.spDecimal(11.5), null, null, 0L, null, null, 0L,
                                0, false, 0, 0, null, tq, 24576, 0, 262122);
                    }
                    tq.endGroup(false);
                    tq.endGroup(true);
                }
                ComposeHelpers.endGroups(tq, false, true, false);
            } else {
                tq.startReplaceGroup(1524824871);
                tq.endGroup(false);
            }
            // Ignored files are listed as muted monospace paths only, with no note or reason.
            if (!ignored.isEmpty()) {
                tq.startReplaceGroup(1524902774);
                Chainable cardModifier = UiKit.cardModifier(SizeModifiers.fillMaxWidth, 12.0F, 12.0F, tq, 0);
                ColumnPolicy cardPolicy = ColumnLayout.measurePolicy(new SpacedArrangement(4.0F, new ArrangementAlign((byte) 0)),
                        start, tq, 6);
                int cardHash = Long.hashCode(tq.compoundKeyHash);
                LocalValueMap cardLocals = tq.currentCompositionLocalMap();
                Chainable cardMaterialized = ModifierMaterializer.materialize(tq, cardModifier);
                tq.startReusableNode();
                if (tq.inserting) {
                    tq.createNode(nodeFactory);
                } else {
                    tq.useNode();
                }
                NodeUpdater.set(tq, policySetter, cardPolicy);
                NodeUpdater.set(tq, localMapSetter, cardLocals);
                ComposeHelpers.setKeyHash(cardHash, tq, keyHashSetter, tq, nodeHook);
                NodeUpdater.set(tq, modifierSetter, cardMaterialized);
                String title = Localized.pick(StringJoin.wrapInt(ignored.size(), "\u5c06\u8df3\u8fc7 (", ")"),
                        "Ignored (" + ignored.size() + ")", tq);
                long titleSize = TextUnits.spDecimal(12.5);
                FontWeights semiBold = FontWeights.semiBold;
                Texts.text(title, null, colors.textMuted, titleSize, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, tq,
                        1597440, 0, 262058);
                tq.startReplaceGroup(1741810246);
                int size = ignored.size();
                int index = 0;
                while (index < size) {
                    Object item = ignored.get(index);
                    index++;
                    String path = CommonViews.displayPath(((RewindFile) item).path);
                    long pathSize = TextUnits.sp(12);
                    Texts.text(path, null, colors.textMuted, pathSize, null, monospace, 0L, null, null, 0L, 2, false, 1, 0, null,
                            tq, 24576, 24960, 241514);
                }
                // Same three-group closing as the safe card: the item loop group, the card node
                // and the outer replace group.
                ComposeHelpers.endGroups(tq, false, true, false);
            } else {
                tq.startReplaceGroup(1525595655);
                tq.endGroup(false);
            }
            // The empty message depends only on safe and conflicts, so it still appears when only
            // ignored files exist.
            if (safe.isEmpty() && conflicts.isEmpty()) {
                tq.startReplaceGroup(1525703318);
                String message = Localized.pick("\u8fd9\u4e00\u8f6e\u6ca1\u6709\u53ef\u56de\u9000\u7684\u6587\u4ef6\u6539\u52a8\u3002",
                        "No files can be rewound for this turn.", tq);
                long messageSize = TextUnits.sp(13);
                Texts.text(message, null, colors.textSecondary, messageSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        tq, 24576, 0, 262122);
                tq.endGroup(false);
            } else {
                tq.startReplaceGroup(1525829767);
                tq.endGroup(false);
            }
            // Closes the scrollable list node; the buttons below sit outside the scroll area.
            tq.endGroup(true);
            FillModifier buttonsWidth = SizeModifiers.fillMaxWidth;
            // The buttons row splits its width between the two actions through weightFill.
            RowPolicy buttonsPolicy = RowLayout.measurePolicy(new SpacedArrangement(8.0F, new ArrangementAlign((byte) 0)),
                    Alignments.top, tq, 6);
            int buttonsHash = Long.hashCode(tq.compoundKeyHash);
            LocalValueMap buttonsLocals = tq.currentCompositionLocalMap();
            Chainable buttonsMaterialized = ModifierMaterializer.materialize(tq, buttonsWidth);
            tq.startReusableNode();
            if (tq.inserting) {
                tq.createNode(nodeFactory);
            } else {
                tq.useNode();
            }
            NodeUpdater.set(tq, policySetter, buttonsPolicy);
            NodeUpdater.set(tq, localMapSetter, buttonsLocals);
            ComposeHelpers.setKeyHash(buttonsHash, tq, keyHashSetter, tq, nodeHook);
            NodeUpdater.set(tq, modifierSetter, buttonsMaterialized);
            UiKit.actionButton(Localized.pick("\u53d6\u6d88", "Cancel", tq), RowScopeRef.weightFill(), ButtonTone.QUIET, false,
                    false, onCancel, tq, 384, 24);
            String confirmLabel = Localized.pick("\u786e\u8ba4\u56de\u9000", "Rewind", tq);
            Chainable confirmModifier = RowScopeRef.weightFill();
            // The confirm button gets the plan's canRewind flag, so whether it can act is decided
            // by the plan rather than by the list sizes shown above.
            boolean canRewind = plan.canRewind;
            UiKit.actionButton(confirmLabel, confirmModifier, ButtonTone.DANGER, false, canRewind, onConfirm, tq, 384, 8);
            tq.endGroup(true);
            // A 6 spacer adds bottom room before the sheet column node is closed.
            Spacers.spacer(tq, SizeModifiers.height(chainStart, 6.0F));
            tq.endGroup(true);
        } else {
            tq.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Builds the share-link sheet: a header, a bordered box holding the selectable link content,
     * and a row with a danger Revoke button and a primary Copy button wired to valueC and valueD.
     */
    private Object shareLinkSheet(Object scope, Object composer, Object changed) {
        AppColors colors = (AppColors) this.valueA;
        ShareLink link = (ShareLink) this.valueB;
        ComposeFunction0 onRevoke = (ComposeFunction0) this.valueC;
        ComposeFunction0 onCopy = (ComposeFunction0) this.valueD;
        int flags = (Integer) changed;
        boolean run = (flags & 0x11) != 16;
        int skipBit = flags & 1;
        ComposerInstance tq = (ComposerInstance) composer;
        if (tq.shouldExecute(skipBit, run)) {
            FillModifier fillWidth = SizeModifiers.fillMaxWidth;
            Chainable sheetModifier = InsetModifiers.navigationBarsPadding(PaddingModifiers.paddingSymmetric(fillWidth, 16.0F, 8.0F));
            ColumnPolicy sheetPolicy = ColumnLayout.measurePolicy(new SpacedArrangement(12.0F, new ArrangementAlign((byte) 0)),
                    Alignments.start, tq, 6);
            int sheetHash = Long.hashCode(tq.compoundKeyHash);
            LocalValueMap sheetLocals = tq.currentCompositionLocalMap();
            Chainable sheetMaterialized = ModifierMaterializer.materialize(tq, sheetModifier);
            tq.startReusableNode();
            boolean inserting = tq.inserting;
            NodeFactory nodeFactory = NodeFactories.layoutNode;
            if (inserting) {
                tq.createNode(nodeFactory);
            } else {
                tq.useNode();
            }
            NodeSetter policySetter = NodeSetters.measurePolicy;
            NodeUpdater.set(tq, policySetter, sheetPolicy);
            NodeSetter localMapSetter = NodeSetters.localMap;
            NodeUpdater.set(tq, localMapSetter, sheetLocals);
            Integer sheetHashValue = sheetHash;
            NodeSetter keyHashSetter = NodeSetters.keyHash;
            NodeUpdater.set(tq, keyHashSetter, sheetHashValue);
            NodeHook nodeHook = NodeSetters.nodeHook;
            NodeUpdater.runUpdate(tq, nodeHook);
            NodeSetter modifierSetter = NodeSetters.modifier;
            NodeUpdater.set(tq, modifierSetter, sheetMaterialized);
            UiKit.sheetHeader(Localized.pick("\u5df2\u751f\u6210\u53ea\u8bfb\u5206\u4eab\u94fe\u63a5", "Share link created", tq),
                    Localized.pick("\u62ff\u5230\u94fe\u63a5\u7684\u4eba\u53ea\u80fd\u67e5\u770b\u5f53\u524d\u5bf9\u8bdd\u5feb\u7167",
                    "Anyone with the link can view a read-only snapshot", tq), null, null, tq, 0, 12);
            // The link box is clipped to a rounded shape, filled with the surface color, given a
            // 0.5 border in the border color and padded by 12.
            Chainable linkModifier = PaddingModifiers.paddingAll(Borders.border(Backgrounds.background(
                    Clips.clip(fillWidth, Shapes.rounded(12.0F)), colors.surface, BasicShapes.rectangle), 0.5F, colors.border,
                    Shapes.rounded(12.0F)), 12.0F);
            BoxPolicy boxPolicy = BoxLayout.measurePolicy(Alignments.topStart, false);
            int boxHash = Long.hashCode(tq.compoundKeyHash);
            LocalValueMap boxLocals = tq.currentCompositionLocalMap();
            Chainable boxMaterialized = ModifierMaterializer.materialize(tq, linkModifier);
            tq.startReusableNode();
            if (tq.inserting) {
                tq.createNode(nodeFactory);
            } else {
                tq.useNode();
            }
            NodeUpdater.set(tq, policySetter, boxPolicy);
            NodeUpdater.set(tq, localMapSetter, boxLocals);
            ComposeHelpers.setKeyHash(boxHash, tq, keyHashSetter, tq, nodeHook);
            NodeUpdater.set(tq, modifierSetter, boxMaterialized);
            // ShareLinkContent draws the link inside a selectable area, so the user can select the
            // text as well as use the copy button.
            Selection.selectable(null, LambdaFactory.rememberLambda(-1337617088, new ShareLinkContent(link, colors, (byte) 2), tq),
                    tq, 48, 1);
            tq.endGroup(true);
            RowPolicy buttonsPolicy = RowLayout.measurePolicy(new SpacedArrangement(8.0F, new ArrangementAlign((byte) 0)),
                    Alignments.top, tq, 6);
            int buttonsHash = Long.hashCode(tq.compoundKeyHash);
            LocalValueMap buttonsLocals = tq.currentCompositionLocalMap();
            Chainable buttonsMaterialized = ModifierMaterializer.materialize(tq, fillWidth);
            tq.startReusableNode();
            if (tq.inserting) {
                tq.createNode(nodeFactory);
            } else {
                tq.useNode();
            }
            NodeUpdater.set(tq, policySetter, buttonsPolicy);
            NodeUpdater.set(tq, localMapSetter, buttonsLocals);
            ComposeHelpers.setKeyHash(buttonsHash, tq, keyHashSetter, tq, nodeHook);
            NodeUpdater.set(tq, modifierSetter, buttonsMaterialized);
            // Revoke and Copy share the row equally through weightFill, each bound to the action
            // passed in when this content was built.
            UiKit.actionButton(Localized.pick("\u64a4\u9500\u94fe\u63a5", "Revoke", tq), RowScopeRef.weightFill(), ButtonTone.DANGER,
                    false, false, onRevoke, tq, 384, 24);
            UiKit.actionButton(Localized.pick("\u590d\u5236\u94fe\u63a5", "Copy link", tq), RowScopeRef.weightFill(),
                    ButtonTone.PRIMARY, false, false, onCopy, tq, 384, 24);
            tq.endGroup(true);
            Spacers.spacer(tq, SizeModifiers.height(ChainStart.INSTANCE, 6.0F));
            tq.endGroup(true);
        } else {
            tq.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Draws a terminal host header row: an icon, the host name filling the spare width, and a
     * status text chosen from the load state and the terminal count.
     */
    private Object terminalHostHeader(Object scope, Object composer, Object changed) {
        LoadState loadState = (LoadState) this.valueB;
        List terminals = (List) this.valueC;
        AppColors colors = (AppColors) this.valueA;
        TerminalHost host = (TerminalHost) this.valueD;
        int flags = (Integer) changed;
        boolean run = (flags & 0x11) != 16;
        int skipBit = flags & 1;
        ComposerInstance tq = (ComposerInstance) composer;
        if (tq.shouldExecute(skipBit, run)) {
            String status;
            // Three states: no load state yet gives the loading text, a LoadFailed state gives the
            // failure text, and any other state gives a count.
            if (loadState == null) {
                tq.startReplaceGroup(-1146327584);
                status = Localized.pick("\u6b63\u5728\u8bfb\u53d6\u2026", "Loading\u2026", tq);
                tq.endGroup(false);
            } else if (loadState instanceof LoadFailed) {
                tq.startReplaceGroup(-1146324947);
                status = Localized.pick("\u8bfb\u53d6\u5931\u8d25\uff0c\u663e\u793a\u4e0a\u6b21\u7684\u5217\u8868", "Refresh failed",
                        tq);
                tq.endGroup(false);
            } else {
                tq.startReplaceGroup(-1146322487);
                // The count goes into both alternatives; three terminals give "3 terminal(s)".
                status = Localized.pick(terminals.size() + " \u4e2a\u7ec8\u7aef", terminals.size() + " terminal(s)", tq);
                tq.endGroup(false);
            }
            // The row is padded and tagged terminal-host-header so tests can locate it.
            Chainable rowModifier = TestTags.tag(PaddingModifiers.padding(SizeModifiers.fillMaxWidth, 20.0F, 14.0F, 20.0F, 8.0F),
                    "terminal-host-header");
            VerticalAlign centerVertically = Alignments.centerVertically;
            RowPolicy rowPolicy = RowLayout.measurePolicy(new SpacedArrangement(6.0F, new ArrangementAlign((byte) 0)),
                    centerVertically, tq, 54);
            int keyHash = Long.hashCode(tq.compoundKeyHash);
            LocalValueMap localMap = tq.currentCompositionLocalMap();
            Chainable materialized = ModifierMaterializer.materialize(tq, rowModifier);
            tq.startReusableNode();
            if (tq.inserting) {
                tq.createNode(NodeFactories.layoutNode);
            } else {
                tq.useNode();
            }
            NodeUpdater.set(tq, NodeSetters.measurePolicy, rowPolicy);
            NodeUpdater.set(tq, NodeSetters.localMap, localMap);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(tq, NodeSetters.keyHash, keyHashValue);
            NodeUpdater.runUpdate(tq, NodeSetters.nodeHook);
            NodeUpdater.set(tq, NodeSetters.modifier, materialized);
            VectorIcon icon = IconSet.terminal();
            long iconTint = colors.textSecondary;
            IconView.icon(icon, null, SizeModifiers.size(ChainStart.INSTANCE, 16.0F), iconTint, tq, 432, 0);
            String name = host.name;
            long nameColor = colors.textPrimary;
            long nameSize = TextUnits.spDecimal(15.5);
            FontWeights semiBold = FontWeights.semiBold;
            // The name takes the remaining width through the weight modifier, pushing the status
            // text to the row end.
            Texts.text(name, new WeightModifier(1.0F, false), nameColor, nameSize, semiBold, null, 0L, null, null, 0L, 2, false, 1,
                    0, null, tq, 1597440, 24960, 241576);
            // The failure text uses the warning color, every other status the muted color,
            // matching the branch above.
            Texts.text(status, null, loadState instanceof LoadFailed ? colors.warning : colors.textMuted,
                    TextUnits.spDecimal(12.5), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, tq, 24576, 0, 262122);
            tq.endGroup(true);
        } else {
            tq.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Dispatches on kind: kinds 5, 7, 8 and 10 to 17 go to private methods with the same three
     * arguments, while 0 to 4, 6, 9 and every other value run inline; all branches but the default
     * return UnitValue.
     */
    @Override
    public final Object invoke(Object o1, Object o2, Object o3) {
        byte kind = this.kind;
        Chainable baseModifier = ChainStart.INSTANCE;
        // Shared scratch variable that starts null on every call: kind 0 stores the parsed port in
        // it and kind 1 stores a view service found on the view.
        Object found = null;
        NodeFactory nodeFactory = NodeFactories.layoutNode;
        UnitValue unit = UnitValue.INSTANCE;
        EmptyMarker empty = ComposerConstants.EMPTY;
        Object fieldD = this.valueD;
        Object fieldC = this.valueC;
        Object fieldB = this.valueB;
        Object fieldA = this.valueA;
        switch (kind) {
            // Port entry row: a numeric text field bound to portText and an Open button enabled
            // only for a valid port, followed by a muted note below the row.
            case 0:
                {
                    AppColors colors = (AppColors) fieldA;
                    MutableValueState portText = (MutableValueState) fieldB;
                    HostManager manager = (HostManager) fieldC;
                    PortTarget target = (PortTarget) fieldD;
                    int flags = (Integer) o3;
                    boolean run = (flags & 0x11) != 16;
                    ComposerInstance tq = (ComposerInstance) o2;
                    if (tq.shouldExecute(flags & 1, run)) {
                        // The row fills the width with 16 horizontal and 8 vertical padding, and 8
                        // spacing between the field and the button.
                        Chainable rowModifier = PaddingModifiers.paddingSymmetric(SizeModifiers.fillMaxWidth, 16.0F, 8.0F);
                        VerticalAlign centerVertically = Alignments.centerVertically;
                        RowPolicy rowPolicy = RowLayout.measurePolicy(new SpacedArrangement(8.0F, new ArrangementAlign((byte) 0)),
                                centerVertically, tq, 54);
                        int keyHash = Long.hashCode(tq.compoundKeyHash);
                        LocalValueMap localMap = tq.currentCompositionLocalMap();
                        Chainable materialized = ModifierMaterializer.materialize(tq, rowModifier);
                        tq.startReusableNode();
                        if (tq.inserting) {
                            tq.createNode(nodeFactory);
                        } else {
                            tq.useNode();
                        }
                        NodeUpdater.set(tq, NodeSetters.measurePolicy, rowPolicy);
                        NodeUpdater.set(tq, NodeSetters.localMap, localMap);
                        Integer keyHashValue = keyHash;
                        NodeUpdater.set(tq, NodeSetters.keyHash, keyHashValue);
                        NodeUpdater.runUpdate(tq, NodeSetters.nodeHook);
                        NodeUpdater.set(tq, NodeSetters.modifier, materialized);
                        String value = (String) portText.getValue();
                        String hint = Localized.pick("\u8f93\u5165\u7aef\u53e3\u53f7\uff08\u5982 3000\uff09",
                                "Port number (e.g. 3000)", tq);
                        KeyboardSpec keyboard = new KeyboardSpec(123);
                        Chainable fieldModifier = TestTags.tag(new WeightModifier(1.0F, true), "ports-manual");
                        // The change handler is keyed on portText, so it always writes into the
                        // current state holder.
                        boolean textChanged = tq.changed(portText);
                        Object onChange = tq.rememberedValue();
                        if (textChanged || onChange == empty) {
                            onChange = new StateSetter(portText, (byte) 5);
                            tq.updateRememberedValue(onChange);
                        }
                        UiKit.textInput(value, (ComposeFunction1) onChange, hint, fieldModifier, true, 0, 0, null, null, null,
                                keyboard, null, false, tq, 24576, 6, 15328);
                        // The text is parsed again from the state: "3000" gives 3000, within 1 to
                        // 65535, so found is set; "0", "70000" or "abc" leave found null and the
                        // button disabled.
                        Number number = StringOps.toIntOrNull((String) portText.getValue());
                        if (number != null) {
                            int port = number.intValue();
                            if (1 <= port && port < 65536) {
                                found = number;
                            }
                        }
                        String openLabel = Localized.pick("\u6253\u5f00", "Open", tq);
                        boolean canOpen = found != null;
                        Chainable openModifier = TestTags.tag(baseModifier, "ports-open");
                        // found is a key, so the open callback is rebuilt whenever the parsed port
                        // changes and always opens the port shown.
                        boolean keysChanged = tq.changed(found) | tq.changedInstance(manager) | tq.changedInstance(target);
                        Object onOpen = tq.rememberedValue();
                        if (keysChanged || onOpen == empty) {
                            onOpen = new ClickCallback(found, manager, target, (byte) 5);
                            tq.updateRememberedValue(onOpen);
                        }
                        UiKit.actionButton(openLabel, openModifier, null, true, canOpen, (ComposeFunction0) onOpen, tq, 3120, 4);
                        // Closes the row node before the note, which sits below the row, not
                        // inside it.
                        tq.endGroup(true);
                        String note = Localized.pick("\u53ea\u80fd\u6253\u5f00\u7535\u8111\u672c\u673a\uff08localhost\uff09\u4e0a\u7684\u7aef\u53e3\u3002\u7535\u8111\u7aef\u53ef\u5728\u300c\u624b\u673a\u8fdc\u63a7\u300d\u91cc\u5173\u95ed\u8fd9\u9879\u529f\u80fd\u3002",
                                "Only localhost ports on your computer can be opened. Manage this in Desktop Remote Control settings.",
                                tq);
                        long noteColor = colors.textMuted;
                        long noteSize = TextUnits.sp(12);
                        Texts.text(note, PaddingModifiers.paddingSymmetric(baseModifier, 20.0F, 4.0F), noteColor, noteSize, null,
                                null, 0L, null, null, 0L, 0, false, 0, 0, null, tq, 24624, 0, 262120);
                    } else {
                        tq.skipToGroupEnd();
                    }
                    return unit;
                }
            // Hosts a text input: remembers a controller and an input session, wires a session
            // setup effect when a session is present, then draws the field with content built from
            // the controller and the callbacks.
            case 1:
                {
                    SessionNav session = (SessionNav) fieldA;
                    Chainable modifier = (Chainable) fieldC;
                    InputCallbacks callbacks = (InputCallbacks) fieldD;
                    MutableValueState state = (MutableValueState) fieldB;
                    InputScope inputScope = (InputScope) o1;
                    int flags = (Integer) o3;
                    // When the caller gave no scope-change bits, bit 3 picks the comparison: clear
                    // uses changed, set uses changedInstance, and the result records 4 for changed
                    // or 2 for unchanged.
                    if ((flags & 6) == 0) {
                        flags |= ((flags & 8) == 0 ? ((ComposerInstance) o2).changed(inputScope)
                                : ((ComposerInstance) o2).changedInstance(inputScope)) ? 4 : 2;
                    }
                    boolean run = (flags & 0x13) != 18;
                    ComposerInstance tq = (ComposerInstance) o2;
                    if (tq.shouldExecute(flags & 1, run)) {
                        // The controller is remembered without keys, so it keeps the inputScope
                        // and state seen on its first composition.
                        Object controllerValue = tq.rememberedValue();
                        if (controllerValue == empty) {
                            controllerValue = new InputController(inputScope, new StateAction(state, (byte) 21));
                            tq.updateRememberedValue(controllerValue);
                        }
                        InputController controller = (InputController) controllerValue;
                        // The input session wraps the controller through a ControllerBridge and is
                        // likewise kept for the life of this group.
                        Object inputSessionValue = tq.rememberedValue();
                        if (inputSessionValue == empty) {
                            inputSessionValue = new InputSession(new ControllerBridge(controller));
                            tq.updateRememberedValue(inputSessionValue);
                        }
                        InputSession inputSession = (InputSession) inputSessionValue;
                        // All session wiring sits inside replace groups, and a null session opens
                        // an empty group, so slot positions after this block do not depend on the
                        // session.
                        if (session != null) {
                            tq.startReplaceGroup(1743490539);
                            tq.startReplaceGroup(887527095);
                            String fingerprint = Build.FINGERPRINT;
                            ViewService viewService;
                            // Under Robolectric no real view service is available.
                            if (fingerprint != null && fingerprint.equals("robolectric")) {
                                // The fake service is remembered once, so the same instance serves
                                // every recomposition in that environment.
                                tq.startReplaceGroup(1345548711);
                                Object fake = tq.rememberedValue();
                                if (fake == empty) {
                                    fake = new FakeViewService();
                                    tq.updateRememberedValue(fake);
                                }
                                viewService = (FakeViewService) fake;
                                tq.endGroup(false);
                            } else {
                                tq.startReplaceGroup(1345729441);
                                View view = (View) tq.consume(AndroidLocals.localView);
                                boolean viewChanged = tq.changed(view);
                                Object serviceValue = tq.rememberedValue();
                                // Keyed on the view, so a new service is looked up or created only
                                // when the composition moves to a different view.
                                if (viewChanged || serviceValue == empty) {
                                    // The service is cached on the view under this tag.
                                    Object tag = view.getTag(2131165237);
                                    if (tag instanceof ViewService) {
                                        found = (ViewService) tag;
                                    }
                                    if (found == null) {
                                        serviceValue = new AndroidViewService(view);
                                        view.setTag(2131165237, serviceValue);
                                    } else {
                                        serviceValue = found;
                                    }
                                    tq.updateRememberedValue(serviceValue);
                                }
                                viewService = (ViewService) serviceValue;
                                tq.endGroup(false);
                            }
                            tq.endGroup(false);
                            // The setup callback is keyed by the session, controller, input
                            // session and view service, and is rebuilt when any of them changes.
                            boolean setupChanged = tq.changed(session) | tq.changedInstance(controller)
                                    | tq.changedInstance(inputSession) | tq.changedInstance(viewService);
                            Object setupValue = tq.rememberedValue();
                            if (setupChanged || setupValue == empty) {
                                SessionSetup setup = new SessionSetup(session, controller, inputSession, viewService, (byte) 7);
                                tq.updateRememberedValue(setup);
                                setupValue = setup;
                            }
                            ComposeFunction1 setupAction = (ComposeFunction1) setupValue;
                            // The effect holder wraps the current setup action and is replaced
                            // when any of the four inputs changes under changed.
                            boolean effectChanged = tq.changed(session) | tq.changed(controller) | tq.changed(inputSession)
                                    | tq.changed(viewService);
                            Object effectValue = tq.rememberedValue();
                            if (effectChanged || effectValue == empty) {
                                effectValue = new EffectHolder(setupAction);
                                tq.updateRememberedValue(effectValue);
                            }
                            tq.endGroup(false);
                        } else {
                            tq.startReplaceGroup(1744076749);
                            tq.endGroup(false);
                        }
                        // The session modifier is appended only when a session exists; without one
                        // the caller's modifier is used as is.
                        if (session != null) {
                            Chainable combined = modifier.then(new SessionModifier(session));
                            if (combined != null) {
                                modifier = combined;
                            }
                        }
                        // The field content is keyed on controller and callbacks so it matches the
                        // controller it reads from.
                        boolean contentChanged = tq.changed(controller) | tq.changed(callbacks);
                        Object content = tq.rememberedValue();
                        if (contentChanged || content == empty) {
                            content = new PairContent(controller, callbacks, (byte) 19);
                            tq.updateRememberedValue(content);
                        }
                        InputFields.field(inputSession, modifier, (ComposeFunction2) content, tq, 8);
                    } else {
                        tq.skipToGroupEnd();
                    }
                    return unit;
                }
            // Shows a file diff: when the diff result has files, a tab list and the selected
            // file's diff; otherwise an error, a no-changes message, or a loading spinner, each
            // centered inside the given padding.
            case 2:
                {
                    NodeSetter modifierSetter = NodeSetters.modifier;
                    NodeHook nodeHook = NodeSetters.nodeHook;
                    NodeSetter keyHashSetter = NodeSetters.keyHash;
                    NodeSetter localMapSetter = NodeSetters.localMap;
                    NodeSetter policySetter = NodeSetters.measurePolicy;
                    ValueState diffState = (MutableValueState) fieldB;
                    PageState pages = (PageState) fieldC;
                    AppColors colors = (AppColors) fieldA;
                    ValueState errorState = (MutableValueState) fieldD;
                    PaddingSpec padding = (PaddingSpec) o1;
                    int flags = (Integer) o3;
                    BiasAlign center = Alignments.center;
                    // Scope-change bits are derived from the padding value in the same way as for
                    // the labeled row.
                    if ((flags & 6) == 0) {
                        flags |= ((ComposerInstance) o2).changed(padding) ? 4 : 2;
                    }
                    boolean run = (flags & 0x13) != 18;
                    ComposerInstance tq = (ComposerInstance) o2;
                    if (tq.shouldExecute(flags & 1, run)) {
                        DiffResult result = (DiffResult) diffState.getValue();
                        // Only a non-null result with at least one file takes this path; every
                        // other case falls through to the three status boxes below.
                        if (result != null) {
                            ArrayList files = result.files;
                            if (!files.isEmpty()) {
                                tq.startReplaceGroup(1708175505);
                                // The page is clamped to a valid index: with 5 files, a current
                                // page of 7 becomes 4 and -1 becomes 0, so files.get below stays
                                // in range.
                                int page = Ranges.coerceIn(pages.currentPage(), 0, files.size() - 1);
                                Chainable columnModifier = PaddingModifiers.paddingValues(baseModifier, padding)
                                        .then(SizeModifiers.fillMaxSize);
                                ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, tq, 0);
                                int keyHash = Long.hashCode(tq.compoundKeyHash);
                                LocalValueMap localMap = tq.currentCompositionLocalMap();
                                Chainable materialized = ModifierMaterializer.materialize(tq, columnModifier);
                                tq.startReusableNode();
                                if (tq.inserting) {
                                    tq.createNode(nodeFactory);
                                } else {
                                    tq.useNode();
                                }
                                NodeUpdater.set(tq, policySetter, columnPolicy);
                                NodeUpdater.set(tq, localMapSetter, localMap);
                                ComposeHelpers.setKeyHash(keyHash, tq, keyHashSetter, tq, nodeHook);
                                NodeUpdater.set(tq, modifierSetter, materialized);
                                PaddingBox tabsPadding = new PaddingBox(16.0F, 8.0F, 16.0F, 8.0F);
                                SpacedArrangement tabsSpacing = new SpacedArrangement(6.0F, new ArrangementAlign((byte) 0));
                                // The tab content is rebuilt when the result instance, the clamped
                                // page, the colors or the page state changes, so the highlighted
                                // tab follows the page.
                                boolean keysChanged = tq.changedInstance(result) | tq.changedInt(page) | tq.changed(colors)
                                        | tq.changed(pages);
                                Object tabs = tq.rememberedValue();
                                if (keysChanged || tabs == empty) {
                                    tabs = new FileTabsContent(result, page, colors, pages);
                                    tq.updateRememberedValue(tabs);
                                }
                                // The tabs are laid out by LazyLists with 16 by 8 padding and 6
                                // spacing between tabs.
                                LazyLists.lazyColumn(null, null, tabsPadding, tabsSpacing, null, null, false, null, null,
                                        (ComposeFunction1) tabs, tq, 24960, 1003);
                                Dividers.divider(null, 0.5F, colors.border, tq, 48, 1);
                                // The selected file's diff takes all height left below the tabs
                                // and divider.
                                ChatViews.fileDiff((FileDiff) files.get(page), new WeightModifier(1.0F, true), tq, 8);
                                // Closes the column node and then the replace group before
                                // returning early, so the status boxes below are never drawn in
                                // the same pass.
                                tq.endGroup(true);
                                tq.endGroup(false);
                                return unit;
                            }
                        }
                        // An error is checked before an empty result, so a set error is shown even
                        // when a result with no files is present.
                        if ((String) errorState.getValue() != null) {
                            tq.startReplaceGroup(1579179907);
                            Chainable boxModifier = PaddingModifiers.paddingValues(SizeModifiers.fillMaxSize, padding);
                            BoxPolicy boxPolicy = BoxLayout.measurePolicy(center, false);
                            int keyHash = Long.hashCode(tq.compoundKeyHash);
                            LocalValueMap localMap = tq.currentCompositionLocalMap();
                            Chainable materialized = ModifierMaterializer.materialize(tq, boxModifier);
                            tq.startReusableNode();
                            if (tq.inserting) {
                                tq.createNode(nodeFactory);
                            } else {
                                tq.useNode();
                            }
                            NodeUpdater.set(tq, policySetter, boxPolicy);
                            NodeUpdater.set(tq, localMapSetter, localMap);
                            ComposeHelpers.setKeyHash(keyHash, tq, keyHashSetter, tq, nodeHook);
                            NodeUpdater.set(tq, modifierSetter, materialized);
                            // The failure prefix and the error text are joined by concat3 with a
                            // separator between them.
                            Texts.text(ComposeHelpers.concat3(Localized.pick("\u8bfb\u53d6\u5931\u8d25", "Failed", tq), "\uff1a",
                                    (String) errorState.getValue()), null, colors.textSecondary, 0L, null, null, 0L, null, null,
                                    0L, 0, false, 0, 0, null, tq, 0, 0, 262138);
                            tq.endGroup(true);
                            tq.endGroup(false);
                        } else if (result != null) {
                            tq.startReplaceGroup(1579185666);
                            Chainable boxModifier = PaddingModifiers.paddingValues(SizeModifiers.fillMaxSize, padding);
                            BoxPolicy boxPolicy = BoxLayout.measurePolicy(center, false);
                            int keyHash = Long.hashCode(tq.compoundKeyHash);
                            LocalValueMap localMap = tq.currentCompositionLocalMap();
                            Chainable materialized = ModifierMaterializer.materialize(tq, boxModifier);
                            tq.startReusableNode();
                            if (tq.inserting) {
                                tq.createNode(nodeFactory);
                            } else {
                                tq.useNode();
                            }
                            NodeUpdater.set(tq, policySetter, boxPolicy);
                            NodeUpdater.set(tq, localMapSetter, localMap);
                            ComposeHelpers.setKeyHash(keyHash, tq, keyHashSetter, tq, nodeHook);
                            NodeUpdater.set(tq, modifierSetter, materialized);
                            Texts.text(Localized.pick("\u6ca1\u6709\u6587\u4ef6\u6539\u52a8", "No file changes", tq), null,
                                    colors.textSecondary, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, tq, 0, 0,
                                    262138);
                            tq.endGroup(true);
                            tq.endGroup(false);
                        } else {
                            // Neither result nor error yet, so a 20 loading spinner is shown in
                            // the centered box.
                            tq.startReplaceGroup(1579191089);
                            Chainable boxModifier = PaddingModifiers.paddingValues(SizeModifiers.fillMaxSize, padding);
                            BoxPolicy boxPolicy = BoxLayout.measurePolicy(center, false);
                            int keyHash = Long.hashCode(tq.compoundKeyHash);
                            LocalValueMap localMap = tq.currentCompositionLocalMap();
                            Chainable materialized = ModifierMaterializer.materialize(tq, boxModifier);
                            tq.startReusableNode();
                            if (tq.inserting) {
                                tq.createNode(nodeFactory);
                            } else {
                                tq.useNode();
                            }
                            NodeUpdater.set(tq, policySetter, boxPolicy);
                            NodeUpdater.set(tq, localMapSetter, localMap);
                            ComposeHelpers.setKeyHash(keyHash, tq, keyHashSetter, tq, nodeHook);
                            NodeUpdater.set(tq, modifierSetter, materialized);
                            UiKit.loadingSpinner(20.0F, tq, 6, 0);
                            tq.endGroup(true);
                            tq.endGroup(false);
                        }
                    } else {
                        tq.skipToGroupEnd();
                    }
                    return unit;
                }
            // Lists model groups in a card: one movable group per map entry, a divider before each
            // entry but the first, and a click that selects the group and updates the expanded
            // state.
            case 3:
                {
                    Map groups = (Map) fieldC;
                    AppColors colors = (AppColors) fieldA;
                    ValueState selectedGroup = (MutableValueState) fieldB;
                    MutableValueState expanded = (MutableValueState) fieldD;
                    int flags = (Integer) o3;
                    boolean run = (flags & 0x11) != 16;
                    ComposerInstance tq = (ComposerInstance) o2;
                    if (tq.shouldExecute(flags & 1, run)) {
                        Chainable columnModifier = UiKit.cardModifier(SizeModifiers.fillMaxWidth, 12.0F, 0.0F, tq, 0);
                        ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, tq, 0);
                        int keyHash = Long.hashCode(tq.compoundKeyHash);
                        LocalValueMap localMap = tq.currentCompositionLocalMap();
                        Chainable materialized = ModifierMaterializer.materialize(tq, columnModifier);
                        tq.startReusableNode();
                        if (tq.inserting) {
                            tq.createNode(nodeFactory);
                        } else {
                            tq.useNode();
                        }
                        NodeUpdater.set(tq, NodeSetters.measurePolicy, columnPolicy);
                        NodeUpdater.set(tq, NodeSetters.localMap, localMap);
                        Integer keyHashValue = keyHash;
                        NodeUpdater.set(tq, NodeSetters.keyHash, keyHashValue);
                        NodeUpdater.runUpdate(tq, NodeSetters.nodeHook);
                        NodeUpdater.set(tq, NodeSetters.modifier, materialized);
                        tq.startReplaceGroup(-452081098);
                        int index = 0;
                        // Entries follow the map's own iteration order; index counts them so only
                        // the first entry skips the divider.
                        for (Object item : groups.entrySet()) {
                            int next = index + 1;
                            // The guard trips only if the counter wrapped past Integer.MAX_VALUE,
                            // which stops iteration.
                            if (index < 0) {
                                Lists.indexOverflow();
                                throw null;
                            }
                            Map.Entry entry = (Map.Entry) item;
                            String key = (String) entry.getKey();
                            List value = (List) entry.getValue();
                            // The movable group is keyed by the group name, so when entries
                            // reorder each group keeps its remembered callback.
                            tq.startMovableGroup(1139691557, key);
                            if (index > 0) {
                                tq.startReplaceGroup(1139693053);
                                // The divider is indented 46 at the start so it lines up under the
                                // group content rather than the card edge.
                                Dividers.divider(PaddingModifiers.paddingDefault(ChainStart.INSTANCE, 46.0F, 0.0F, 0.0F, 0.0F, 14),
                                        0.5F, colors.border, tq, 54, 0);
                            } else {
                                tq.startReplaceGroup(970837572);
                            }
                            tq.endGroup(false);
                            // A group is selected when the selectedGroup value equals its key
                            // under CommonOps.areEqual.
                            boolean selected = CommonOps.areEqual((String) selectedGroup.getValue(), key);
                            boolean keysChanged = tq.changed(selectedGroup) | tq.changed(key);
                            Object onClick = tq.rememberedValue();
                            if (keysChanged || onClick == empty) {
                                onClick = new ClickCallback(key, selectedGroup, expanded, (byte) 16);
                                tq.updateRememberedValue(onClick);
                            }
                            ChatViews.modelGroup(value, selected, (ComposeFunction0) onClick, tq, 0);
                            // Closes the movable group; after the loop the list group and then the
                            // card node are closed.
                            tq.endGroup(false);
                            index = next;
                        }
                        tq.endGroup(false);
                        tq.endGroup(true);
                    } else {
                        tq.skipToGroupEnd();
                    }
                    return unit;
                }
            // Backend and thinking-effort settings: a divider, then, when a status is known, two
            // backend options side by side, then an effort picker that is hidden when the second
            // backend is selected.
            case 4:
                {
                    AppColors colors = (AppColors) fieldA;
                    BackendStatus status = (BackendStatus) fieldC;
                    MutableValueState effortState = (MutableValueState) fieldB;
                    MutableValueState backendState = (MutableValueState) fieldD;
                    int flags = (Integer) o3;
                    boolean run = (flags & 0x11) != 16;
                    ComposerInstance tq = (ComposerInstance) o2;
                    if (tq.shouldExecute(flags & 1, run)) {
                        Chainable columnModifier = PaddingModifiers.paddingDefault(ChainStart.INSTANCE, 12.0F, 0.0F, 12.0F, 12.0F, 2);
                        ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(
                                new SpacedArrangement(10.0F, new ArrangementAlign((byte) 0)), Alignments.start, tq, 6);
                        int keyHash = Long.hashCode(tq.compoundKeyHash);
                        LocalValueMap localMap = tq.currentCompositionLocalMap();
                        Chainable materialized = ModifierMaterializer.materialize(tq, columnModifier);
                        tq.startReusableNode();
                        if (tq.inserting) {
                            tq.createNode(nodeFactory);
                        } else {
                            tq.useNode();
                        }
                        NodeSetter policySetter = NodeSetters.measurePolicy;
                        NodeUpdater.set(tq, policySetter, columnPolicy);
                        NodeSetter localMapSetter = NodeSetters.localMap;
                        NodeUpdater.set(tq, localMapSetter, localMap);
                        Integer keyHashValue = keyHash;
                        NodeSetter keyHashSetter = NodeSetters.keyHash;
                        NodeUpdater.set(tq, keyHashSetter, keyHashValue);
                        NodeHook nodeHook = NodeSetters.nodeHook;
                        NodeUpdater.runUpdate(tq, nodeHook);
                        NodeSetter modifierSetter = NodeSetters.modifier;
                        NodeUpdater.set(tq, modifierSetter, materialized);
                        Dividers.divider(null, 0.5F, colors.border, tq, 48, 1);
                        // Without a status the backend row is omitted, but the effort picker below
                        // can still appear.
                        if (status != null) {
                            tq.startReplaceGroup(-354202162);
                            Texts.text(Localized.pick("\u6267\u884c\u540e\u7aef", "Agent backend", tq), null, colors.textSecondary,
                                    TextUnits.sp(12), FontWeights.medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, tq,
                                    1597440, 0, 262058);
                            FillModifier rowWidth = SizeModifiers.fillMaxWidth;
                            RowPolicy rowPolicy = RowLayout.measurePolicy(new SpacedArrangement(8.0F, new ArrangementAlign((byte) 0)),
                                    Alignments.top, tq, 6);
                            int rowHash = Long.hashCode(tq.compoundKeyHash);
                            LocalValueMap rowLocals = tq.currentCompositionLocalMap();
                            Chainable rowMaterialized = ModifierMaterializer.materialize(tq, rowWidth);
                            tq.startReusableNode();
                            if (tq.inserting) {
                                tq.createNode(nodeFactory);
                            } else {
                                tq.useNode();
                            }
                            NodeUpdater.set(tq, policySetter, rowPolicy);
                            NodeUpdater.set(tq, localMapSetter, rowLocals);
                            ComposeHelpers.setKeyHash(rowHash, tq, keyHashSetter, tq, nodeHook);
                            NodeUpdater.set(tq, modifierSetter, rowMaterialized);
                            String builtInLabel = Localized.pick("\u5185\u7f6e Agent", "Built-in Agent", tq);
                            // The first option is selected when backendState holds the built-in
                            // key; it is always enabled.
                            boolean builtInSelected = CommonOps.areEqual((String) backendState.getValue(), "zenwork");
                            Chainable builtInModifier = TestTags.tag(RowScopeRef.weightFill(), "head-zenwork");
                            boolean builtInChanged = tq.changed(backendState);
                            Object onBuiltIn = tq.rememberedValue();
                            if (builtInChanged || onBuiltIn == empty) {
                                // The two options get separate BackendSelect callbacks, each keyed
                                // on backendState.
                                onBuiltIn = new BackendSelect(backendState, (byte) 19);
                                tq.updateRememberedValue(onBuiltIn);
                            }
                            ChatViews.backendOption("Nimbus", builtInLabel, builtInSelected, true, builtInModifier,
                                    (ComposeFunction0) onBuiltIn, tq, 3078);
                            String claudeLabel;
                            // The second option's caption depends on status.claudeInstalled, and
                            // both caption branches close through the shared endGroup below.
                            if (status.claudeInstalled) {
                                tq.startReplaceGroup(88645133);
                                claudeLabel = Localized.pick("\u7535\u8111\u4e0a\u7684 claude", "Desktop claude CLI", tq);
                            } else {
                                tq.startReplaceGroup(88646535);
                                claudeLabel = Localized.pick("\u672a\u5b89\u88c5 claude", "Not installed", tq);
                            }
                            tq.endGroup(false);
                            boolean claudeSelected = CommonOps.areEqual((String) backendState.getValue(), "claude");
                            boolean claudeInstalled = status.claudeInstalled;
                            Chainable claudeModifier = TestTags.tag(RowScopeRef.weightFill(), "head-claude");
                            boolean claudeChanged = tq.changed(backendState);
                            Object onClaude = tq.rememberedValue();
                            if (claudeChanged || onClaude == empty) {
                                onClaude = new BackendSelect(backendState, (byte) 20);
                                tq.updateRememberedValue(onClaude);
                            }
                            // The second option is enabled only when the tool is installed, so it
                            // cannot be chosen otherwise.
                            ChatViews.backendOption("Claude Code", claudeLabel, claudeSelected, claudeInstalled, claudeModifier,
                                    (ComposeFunction0) onClaude, tq, 6);
                            tq.endGroup(true);
                            tq.endGroup(false);
                        } else {
                            tq.startReplaceGroup(-353235396);
                            tq.endGroup(false);
                        }
                        // Effort is hidden whenever the backend equals the second option's key;
                        // any other value, including null, shows the picker.
                        if (!CommonOps.areEqual((String) backendState.getValue(), "claude")) {
                            tq.startReplaceGroup(-353164313);
                            Texts.text(Localized.pick("\u601d\u8003\u5f3a\u5ea6", "Thinking", tq), null, colors.textSecondary,
                                    TextUnits.sp(12), FontWeights.medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, tq,
                                    1597440, 0, 262058);
                            // The effort choices are fixed pairs of stored key and label; the
                            // empty key stands for the default and uses a localized label.
                            ValuePair[] pairs = new ValuePair[4];
                            String defaultLabel = Localized.pick("\u9ed8\u8ba4", "Default", tq);
                            pairs[0] = new ValuePair("", defaultLabel);
                            pairs[1] = new ValuePair("low", "low");
                            pairs[2] = new ValuePair("medium", "medium");
                            pairs[3] = new ValuePair("high", "high");
                            List options = Lists.listOf(pairs);
                            // Labels are copied out in the same order as the pairs, so a picker
                            // index maps straight back to a pair.
                            ArrayList labels = new ArrayList<>(Lists.sizeOrDefault(options));
                            Iterator labelIterator = options.iterator();
                            while (labelIterator.hasNext()) {
                                labels.add((String) ((ValuePair) labelIterator.next()).second);
                            }
                            // Finds the pair whose key equals the effort state: "medium" gives 2,
                            // and a value not in the list runs off the end and gives -1.
                            Iterator keyIterator = options.iterator();
                            int selectedIndex = 0;
                            while (true) {
                                if (!keyIterator.hasNext()) {
                                    selectedIndex = -1;
                                    break;
                                }
                                if (CommonOps.areEqual(((ValuePair) keyIterator.next()).first, (String) effortState.getValue())) {
                                    break;
                                }
                                selectedIndex++;
                            }
                            // An unknown effort value is shown as index 0, the default, while the
                            // stored state is left unchanged.
                            int shownIndex = selectedIndex < 0 ? 0 : selectedIndex;
                            boolean keysChanged = tq.changed(effortState) | tq.changed(options);
                            Object onSelect = tq.rememberedValue();
                            if (keysChanged || onSelect == empty) {
                                // The select callback maps the picked index back through options
                                // into effortState.
                                onSelect = new OptionSelect(options, effortState, (byte) 3);
                                tq.updateRememberedValue(onSelect);
                            }
                            UiKit.segmentedPicker(labels, shownIndex, null, (ComposeFunction1) onSelect, tq, 0, 4);
                            tq.endGroup(false);
                        } else {
                            tq.startReplaceGroup(-352529092);
                            tq.endGroup(false);
                        }
                        tq.endGroup(true);
                    } else {
                        tq.skipToGroupEnd();
                    }
                    return unit;
                }
            // Kind 5 delegates to rewindSheet.
            case 5:
                return rewindSheet(o1, o2, o3);
            // Editor sheet for a queued message: a header, a text input bound to textState, and
            // Cancel and Save buttons; Save is enabled only for non-blank text.
            case 6:
                {
                    MutableValueState textState = (MutableValueState) fieldB;
                    ComposeFunction2 onSave = (ComposeFunction2) fieldA;
                    QueuedMessage message = (QueuedMessage) fieldC;
                    MutableValueState editing = (MutableValueState) fieldD;
                    int flags = (Integer) o3;
                    boolean run = (flags & 0x11) != 16;
                    ComposerInstance tq = (ComposerInstance) o2;
                    if (tq.shouldExecute(flags & 1, run)) {
                        FillModifier fillWidth = SizeModifiers.fillMaxWidth;
                        // IME padding is applied outside the navigation-bar padding, so the sheet
                        // rises above the keyboard when it is open.
                        Chainable sheetModifier = InsetModifiers.imePadding(
                                InsetModifiers.navigationBarsPadding(PaddingModifiers.paddingSymmetric(fillWidth, 16.0F, 8.0F)));
                        ColumnPolicy sheetPolicy = ColumnLayout.measurePolicy(
                                new SpacedArrangement(12.0F, new ArrangementAlign((byte) 0)), Alignments.start, tq, 6);
                        int keyHash = Long.hashCode(tq.compoundKeyHash);
                        LocalValueMap localMap = tq.currentCompositionLocalMap();
                        Chainable materialized = ModifierMaterializer.materialize(tq, sheetModifier);
                        tq.startReusableNode();
                        if (tq.inserting) {
                            tq.createNode(nodeFactory);
                        } else {
                            tq.useNode();
                        }
                        NodeSetter policySetter = NodeSetters.measurePolicy;
                        NodeUpdater.set(tq, policySetter, sheetPolicy);
                        NodeSetter localMapSetter = NodeSetters.localMap;
                        NodeUpdater.set(tq, localMapSetter, localMap);
                        Integer keyHashValue = keyHash;
                        NodeSetter keyHashSetter = NodeSetters.keyHash;
                        NodeUpdater.set(tq, keyHashSetter, keyHashValue);
                        NodeHook nodeHook = NodeSetters.nodeHook;
                        NodeUpdater.runUpdate(tq, nodeHook);
                        NodeSetter modifierSetter = NodeSetters.modifier;
                        NodeUpdater.set(tq, modifierSetter, materialized);
                        UiKit.sheetHeader(Localized.pick("\u7f16\u8f91\u6392\u961f\u6307\u4ee4", "Edit queued message", tq), null,
                                null, null, tq, 0, 14);
                        // The change handler is keyed on textState and writes every edit into it.
                        String value = (String) textState.getValue();
                        boolean textChanged = tq.changed(textState);
                        Object onChange = tq.rememberedValue();
                        if (textChanged || onChange == empty) {
                            onChange = new ValueSetter(textState, (byte) 11);
                            tq.updateRememberedValue(onChange);
                        }
                        UiKit.textInput(value, (ComposeFunction1) onChange,
                                Localized.pick("\u8f93\u5165\u8981\u6267\u884c\u7684\u6307\u4ee4\u2026", "Queued prompt\u2026",
                                tq), null, false, 3, 6, null, null, null, null, null, false, tq, 1769472, 0, 16280);
                        RowPolicy rowPolicy = RowLayout.measurePolicy(new SpacedArrangement(8.0F, new ArrangementAlign((byte) 0)),
                                Alignments.top, tq, 6);
                        // draftState is the same state as textState; Save reads the draft from it.
                        ValueState draftState = textState;
                        int rowHash = Long.hashCode(tq.compoundKeyHash);
                        LocalValueMap rowLocals = tq.currentCompositionLocalMap();
                        Chainable rowMaterialized = ModifierMaterializer.materialize(tq, fillWidth);
                        tq.startReusableNode();
                        if (tq.inserting) {
                            tq.createNode(nodeFactory);
                        } else {
                            tq.useNode();
                        }
                        NodeUpdater.set(tq, policySetter, rowPolicy);
                        NodeUpdater.set(tq, localMapSetter, rowLocals);
                        ComposeHelpers.setKeyHash(rowHash, tq, keyHashSetter, tq, nodeHook);
                        NodeUpdater.set(tq, modifierSetter, rowMaterialized);
                        String cancelLabel = Localized.pick("\u53d6\u6d88", "Cancel", tq);
                        Chainable cancelModifier = RowScopeRef.weightFill();
                        // The dismiss action is remembered without keys, so it keeps the editing
                        // state captured on first composition.
                        Object dismiss = tq.rememberedValue();
                        if (dismiss == empty) {
                            dismiss = new DismissAction(editing, (byte) 21);
                            tq.updateRememberedValue(dismiss);
                        }
                        ComposeFunction0 onCancel = (ComposeFunction0) dismiss;
                        UiKit.actionButton(cancelLabel, cancelModifier, ButtonTone.QUIET, false, false, onCancel, tq, 196992, 24);
                        String saveLabel = Localized.pick("\u4fdd\u5b58", "Save", tq);
                        Chainable saveModifier = RowScopeRef.weightFill();
                        // Save is disabled for empty or whitespace-only text, checked again on
                        // each recomposition.
                        boolean canSave = !TextChecks.isBlank((String) draftState.getValue());
                        // The save callback is rebuilt when onSave, the message instance or the
                        // draft state changes, so it always saves the current message.
                        boolean keysChanged = tq.changed(onSave) | tq.changedInstance(message) | tq.changed(draftState);
                        Object saveAction = tq.rememberedValue();
                        if (keysChanged || saveAction == empty) {
                            WideClickCallback callback = new WideClickCallback(onSave, message, draftState, editing, (byte) 14);
                            tq.updateRememberedValue(callback);
                            saveAction = callback;
                        }
                        UiKit.actionButton(saveLabel, saveModifier, null, false, canSave, (ComposeFunction0) saveAction, tq, 0, 12);
                        tq.endGroup(true);
                        // A 6 spacer pads the bottom before the sheet column node is closed.
                        Spacers.spacer(tq, SizeModifiers.height(baseModifier, 6.0F));
                        tq.endGroup(true);
                    } else {
                        tq.skipToGroupEnd();
                    }
                    return unit;
                }
            // Kinds 7 and 8 delegate to the share-link sheet and the terminal header.
            case 7:
                return shareLinkSheet(o1, o2, o3);
            case 8:
                return terminalHostHeader(o1, o2, o3);
            // Animated content slot: keeps a size tracker effect keyed on the target in valueA,
            // records the scope state in the transition's size map, and invokes the content with a
            // remembered host and the target.
            case 9:
                {
                    MotionSpec spec = (MotionSpec) fieldB;
                    ContentTransitionState transitionState = (ContentTransitionState) fieldC;
                    ComposableBlock content = (ComposableBlock) fieldD;
                    AnimatedScope animatedScope = (AnimatedScope) o1;
                    int flags = (Integer) o3;
                    // Same scope-change derivation as kind 1, with bit 3 choosing between changed
                    // and changedInstance for the animated scope.
                    if ((flags & 6) == 0) {
                        flags |= ((flags & 8) == 0 ? ((ComposerInstance) o2).changed(animatedScope)
                                : ((ComposerInstance) o2).changedInstance(animatedScope)) ? 4 : 2;
                    }
                    boolean run = (flags & 0x13) != 18;
                    int skipBit = flags & 1;
                    ComposerInstance tq = (ComposerInstance) o2;
                    if (tq.shouldExecute(skipBit, run)) {
                        // The tracker is rebuilt when the spec, the target instance or the
                        // transition state changes.
                        boolean keysChanged = tq.changed(spec) | tq.changedInstance(fieldA) | tq.changedInstance(transitionState);
                        Object tracker = tq.rememberedValue();
                        if (keysChanged || tracker == empty) {
                            tracker = new SizeTracker(spec, fieldA, transitionState, (byte) 1);
                            tq.updateRememberedValue(tracker);
                        }
                        // The keyed effect is tied to the animated scope and the target, so it
                        // restarts when either changes.
                        Effects.keyed(animatedScope, fieldA, (ComposeFunction1) tracker, tq);
                        KeyedMap sizes = transitionState.sizes;
                        // The map entry for this target is overwritten on every run, so it always
                        // holds the state of the latest scope.
                        sizes.put(fieldA, ((AnimatedScopeImpl) animatedScope).state);
                        // The content host is remembered once and handed to every content
                        // invocation.
                        Object host = tq.rememberedValue();
                        if (host == empty) {
                            host = new ContentHost();
                            tq.updateRememberedValue(host);
                        }
                        content.invoke((ContentHost) host, fieldA, tq, 0);
                    } else {
                        tq.skipToGroupEnd();
                    }
                    return unit;
                }
            // Kinds 10 to 17 delegate to the private methods with the same three arguments.
            case 10:
                return browserToolbar(o1, o2, o3);
            case 11:
                return labeledRow(o1, o2, o3);
            case 12:
                return hostListState(o1, o2, o3);
            case 13:
                return modelMenu(o1, o2, o3);
            case 14:
                return entryMenu(o1, o2, o3);
            case 15:
                return arrangeMenu(o1, o2, o3);
            case 16:
                return claudeModelMenu(o1, o2, o3);
            case 17:
                return outputEntry(o1, o2, o3);
            // Cursor modifier: o1 is the incoming modifier, and the result is a drawing modifier
            // when a caret should show, otherwise ChainStart.INSTANCE; this branch never calls
            // skipToGroupEnd and runs on every call.
            default:
                {
                    CursorBrush brush = (CursorBrush) fieldA;
                    FieldState fieldState = (FieldState) fieldB;
                    TextValue textValue = (TextValue) fieldC;
                    OffsetMapper mapper = (OffsetMapper) fieldD;
                    Chainable modifier = (Chainable) o1;
                    ComposerInstance tq = (ComposerInstance) o2;
                    tq.startReplaceGroup(-84507373);
                    // The blink state is rebuilt when the platform's blink setting changes, so
                    // toggling it takes effect on the next recomposition.
                    boolean blinkEnabled = (Boolean) tq.consume(PlatformLocals.blinkEnabled);
                    boolean blinkChanged = tq.changedBoolean(blinkEnabled);
                    Object blinkValue = tq.rememberedValue();
                    if (blinkChanged || blinkValue == empty) {
                        blinkValue = new BlinkState(blinkEnabled);
                        tq.updateRememberedValue(blinkValue);
                    }
                    BlinkState blink = (BlinkState) blinkValue;
                    // A brush value of 16 means no cursor brush is set.
                    int hasBrush = brush.value == 16L ? 0 : 1;
                    // The caret is drawn only when the window and the field both have focus, the
                    // selection is collapsed to a single point, and a brush is set.
                    if (((WindowInfoImpl) tq.consume(PlatformLocals.windowInfo)).isWindowFocused() && fieldState.hasFocus()
                            && TextRangeValue.isCollapsed(textValue.selection) && hasBrush != 0) {
                        tq.startReplaceGroup(-707487962);
                        StyledText text = textValue.text;
                        long selection = textValue.selection;
                        TextRangeValue range = new TextRangeValue(selection);
                        boolean blinkInstanceChanged = tq.changedInstance(blink);
                        Object effect = tq.rememberedValue();
                        if (blinkInstanceChanged || effect == empty) {
                            effect = new BlinkEffect(blink, null, (byte) 13);
                            tq.updateRememberedValue(effect);
                        }
                        // The launched effect is keyed on the text and the caret range, so typing
                        // or moving the caret restarts the blink.
                        Effects.launched(text, range, (ComposeFunction2) effect, tq);
                        // The draw callback is rebuilt when the blink, the mapper, the text value,
                        // the field state or the brush changes.
                        boolean drawChanged = tq.changedInstance(blink) | tq.changedInstance(mapper) | tq.changed(textValue)
                                | tq.changedInstance(fieldState) | tq.changed(brush);
                        Object draw = tq.rememberedValue();
                        if (drawChanged || draw == empty) {
                            draw = new CursorDraw(blink, mapper, textValue, fieldState, brush, (byte) 7);
                            tq.updateRememberedValue(draw);
                        }
                        // The caret drawing is chained onto the incoming modifier, and that chain
                        // becomes the result.
                        baseModifier = DrawModifiers.drawWithContent(modifier, (ComposeFunction1) draw);
                        tq.endGroup(false);
                    } else {
                        tq.startReplaceGroup(-705473241);
                        tq.endGroup(false);
                    }
                    // Closes the group opened at the start of this branch on both paths before
                    // returning the modifier.
                    tq.endGroup(false);
                    return baseModifier;
                }
        }
    }

    /**
     * Kind 1 layout: session in valueA, modifier in valueC, callbacks in valueD and state in
     * valueB.
     */
    public ChatPanelContent(SessionNav session, Chainable modifier, InputCallbacks callbacks, MutableValueState state) {
        kind = 1;
        this.valueA = session;
        this.valueC = modifier;
        this.valueD = callbacks;
        this.valueB = state;
    }

    /**
     * Kind 17 layout: entry in valueB, the two actions in valueC and valueD, and colors in valueA,
     * matching what outputEntry reads.
     */
    public ChatPanelContent(OutputEntry entry, ComposeFunction1 firstAction, ComposeFunction1 secondAction, AppColors colors) {
        kind = 17;
        this.valueB = entry;
        this.valueC = firstAction;
        this.valueD = secondAction;
        this.valueA = colors;
    }

    /**
     * Puts the state into valueB and the other three into A, C and D, for kinds whose branch reads
     * a mutable state from valueB.
     */
    public ChatPanelContent(Object first, Object second, MutableValueState state, Object third, byte kind) {
        this.kind = kind;
        valueA = first;
        valueC = second;
        valueB = state;
        valueD = third;
    }

    /**
     * Puts the colors into valueA and the rest into B, C and D, for kinds that read AppColors from
     * valueA.
     */
    public ChatPanelContent(Object first, Object second, AppColors colors, Object third, byte kind) {
        this.kind = kind;
        valueB = first;
        valueC = second;
        valueA = colors;
        valueD = third;
    }

    /**
     * Stores the four values in A to D in argument order for the given kind.
     */
    public ChatPanelContent(Object first, Object second, Object third, Object fourth, byte kind) {
        this.kind = kind;
        valueA = first;
        valueB = second;
        valueC = third;
        valueD = fourth;
    }

    /**
     * Same as the plain four-value constructor but with valueA and valueB exchanged; the boolean
     * only selects this overload and is not stored.
     */
    public ChatPanelContent(Object first, Object second, Object third, Object fourth, byte kind, boolean swapped) {
        this.kind = kind;
        valueB = first;
        valueA = second;
        valueC = third;
        valueD = fourth;
    }

    /**
     * Kind 15 layout for arrangeMenu: modes in valueC, mode state in valueB, menuOpen in valueD
     * and colors in valueA.
     */
    public ChatPanelContent(ArrayList modes, MutableValueState modeState, MutableValueState menuOpen, AppColors colors) {
        kind = 15;
        this.valueC = modes;
        this.valueB = modeState;
        this.valueD = menuOpen;
        this.valueA = colors;
    }

    /**
     * Kind 3 layout for the model-group card: groups in valueC, colors in valueA, selected group
     * in valueB and expanded state in valueD.
     */
    public ChatPanelContent(Map groups, AppColors colors, MutableValueState selectedGroup, MutableValueState expanded) {
        kind = 3;
        this.valueC = groups;
        this.valueA = colors;
        this.valueB = selectedGroup;
        this.valueD = expanded;
    }
}
