/*
 * Renders the body of a bottom sheet from one composable lambda object, and which body depends on
 * the constructor that built it: a name editor with an optional hostname shortcut, a prompt editor
 * with a rewind-files switch, or a scrolling terminal picker. Every constructor writes its
 * arguments into the same five generic fields and sets kind, and invoke casts those fields back to
 * that constructor's types, so what a field means depends on kind. Each branch emits its column,
 * row and box layout nodes by hand through the composer. Every node opened with startReusableNode
 * is closed by endGroup(true), in strict nesting order. Click and value handlers are cached with
 * rememberedValue and rebuilt only when the objects they capture report a change.
 */
package unnamed;

import java.util.List;

/**
 * Bottom-sheet contents shared by three dialogs; {@link #kind} picks which one
 * {@link #invoke} renders: 0 renames the computer, 1 edits and resends a prompt,
 * 2 switches between terminals.
 */
public final class SessionDialogContent implements ComposeFunction3 {
    /**
     * Fixed by the constructor that was used; invoke switches on it, and any value other than 0 or
     * 1 falls through to the terminal-picker branch.
     */
    public final byte kind;
    /**
     * Editable text state in kinds 0 and 1; in kind 2 it holds the loading flag, which is read as
     * a Boolean.
     */
    public final MutableState2 state;
    /**
     * Hostname string in kind 0 (may be null), rewind-files Boolean state in kind 1, or the
     * currently selected TerminalCard in kind 2.
     */
    public final Object subject;
    /**
     * AppColors for kinds 0 and 1, ClientStore for kind 2; invoke casts it according to kind.
     */
    public final Object environment;
    /**
     * Cancel click handler in kinds 0 and 1; in kind 2 the state whose value is the List of
     * TerminalEntry rows to draw.
     */
    public final Object secondary;
    /**
     * Save ValueHandler in kind 0, resend ComposeFunction1 in kind 1, and in kind 2 the sheet
     * state handed to every row's click handler.
     */
    public final Object action;

    /**
     * Prompt-editor constructor: prompt is the text bound to the field, and rewindFiles must hold
     * a non-null Boolean because invoke unboxes it for the switch. onResend is captured by
     * ResendHandler together with both states.
     */
    public SessionDialogContent(MutableState2 prompt, AppColors colors, MutableState2 rewindFiles, ClickHandler onCancel,
            ComposeFunction1 onResend) {
        kind = 1;
        this.state = prompt;
        this.environment = colors;
        this.subject = rewindFiles;
        this.secondary = onCancel;
        this.action = onResend;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        // Layout constants and field values are copied into locals once, so all three branches
        // share them without reading the fields again.
        byte kind = this.kind;
        HorizontalArrangement startArrangement = Arrangements.START;
        RectangleShape rectangleShape = RectangleShapes.INSTANCE;
        Unit unit = Unit.INSTANCE;
        EmptyValue empty = Composer2.EMPTY;
        NodeFactory nodeFactory = Modifiers.CREATE_NODE;
        Object action = this.action;
        Object secondary = this.secondary;
        MutableState2 state = this.state;
        Object environment = this.environment;
        Object subject = this.subject;
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        switch (kind) {
            case 0:
                {
                    // These casts follow the parameter types of the kind 0 constructor; if kind
                    // does not match how the fields were filled, a cast fails with
                    // ClassCastException.
                    String hostname = (String) subject;
                    AppColors colors = (AppColors) environment;
                    ClickHandler onCancel = (ClickHandler) secondary;
                    ValueHandler onSave = (ValueHandler) action;
                    int changed = (Integer) changedArg;
                    // Only bits 0 and 4 of changed matter here. For changed 16, 16 & 0x11 is 16,
                    // so shouldRender is false; for 17 or 0 the result is 17 or 0, so it is true.
                    // Bit 0 is passed on separately.
                    boolean shouldRender = (changed & 0x11) != 16;
                    ComposerImpl composer = (ComposerImpl) composerArg;
                    // When shouldExecute declines, the whole body is skipped and skipToGroupEnd
                    // keeps the nodes from the last composition.
                    if (composer.shouldExecute(changed & 1, shouldRender)) {
                        FillModifier fillMaxWidth = SizeModifiers.FILL_MAX_WIDTH;
                        // Symmetric padding (16 horizontal, 8 vertical) is applied first on the
                        // full-width base. Navigation-bar insets and then IME insets wrap it, so
                        // the sheet clears the system bar and the keyboard.
                        Modifier contentModifier = WindowInsetsModifiers.imePadding(WindowInsetsModifiers
                                .navigationBarsPadding(PaddingBuilder.paddingSymmetric(fillMaxWidth, 16.0F, 8.0F)));
                        // The column puts 12dp between children and start-aligns them. It is the
                        // node opened by the startReusableNode below and closed by the final
                        // endGroup(true) of this branch.
                        ColumnMeasurePolicy columnPolicy = ColumnLayout.columnPolicy(
                                new SpacedArrangement(12.0F, new ArrangementHolder((byte) 0)), Alignments.START,
                                composer, 6);
                        // The key hash, the locals and the materialized modifier are read before
                        // the node starts, and the updater calls below write them into it.
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap locals = composer.currentCompositionLocalMap();
                        Modifier materialized = ComposedModifier.materialize(composer, contentModifier);
                        composer.startReusableNode();
                        // A node is created only while the composer is inserting, which means the
                        // first composition of this spot; on later compositions the existing node
                        // is reused.
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        // Each node gets its measure policy, then locals, then the key hash and
                        // emit effect, then the modifier. The later blocks of this method keep the
                        // same order.
                        NodeSetter setMeasurePolicy = ComposeLayoutKeys.MEASURE_POLICY;
                        NodeUpdater.updateValue(composer, setMeasurePolicy, columnPolicy);
                        NodeSetter setLocals = ComposeLayoutKeys.LOCALS;
                        NodeUpdater.updateValue(composer, setLocals, locals);
                        Integer keyHashValue = keyHash;
                        NodeSetter setKeyHash = ComposeLayoutKeys.COMPOSITE_HASH;
                        NodeUpdater.updateValue(composer, setKeyHash, keyHashValue);
                        NodeEffect emit = ComposeLayoutKeys.EMIT;
                        NodeUpdater.emitEffect(composer, emit);
                        NodeSetter setModifier = ComposeLayoutKeys.MODIFIER;
                        NodeUpdater.updateValue(composer, setModifier, materialized);
                        // LocaleSelector.localized picks between the escaped string and the
                        // English text; every label in this class is produced the same way.
                        UiComponents.SheetTitle(LocaleSelector.localized(
                                "\u7ed9\u8fd9\u53f0\u7535\u8111\u8d77\u4e2a\u540d\u5b57", "Rename computer", composer),
                                null, null, null, composer, 0, 14);
                        // The field shows the state's current text, and the Save check below reads
                        // the same state, so the two always agree.
                        String value = (String) state.getValue();
                        String placeholder = LocaleSelector.localized("\u8f93\u5165\u7535\u8111\u540d\u79f0",
                                "Computer name", composer);
                        // The test tag lets UI tests locate this input by the name "host-name".
                        Modifier tagModifier = TestTagModifier.testTag(modifier, "host-name");
                        // The value-change handler is rebuilt only when the state object changes
                        // or nothing has been remembered yet; otherwise the cached FieldUpdater is
                        // reused across recompositions.
                        boolean stateChanged = composer.changed(state);
                        Object onValueChange = composer.rememberedValue();
                        if (stateChanged || onValueChange == empty) {
                            onValueChange = new FieldUpdater(state, (byte) 29);
                            composer.updateRememberedValue(onValueChange);
                        }
                        UiComponents.TextInput(value, (ValueHandler) onValueChange, placeholder, tagModifier, true, 0,
                                0, null, null, null, null, null, false, composer, 27648, 0, 16352);
                        // With no hostname, an empty group is opened and closed. The two branches
                        // use different group keys, so switching between null and non-null
                        // replaces the chip instead of patching it.
                        if (hostname == null) {
                            composer.startReplaceableGroup(542497980);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceableGroup(542497981);
                            // The chip is clipped to 8dp rounded corners before the surface colour
                            // is painted.
                            Modifier chipBackground = BackgroundHelper.background(
                                    UiUtils.withBackground(modifier, ShapeHelper.rounded(8.0F)), colors.surface,
                                    rectangleShape);
                            // The single | makes both changed calls run every time, so the
                            // composer records the state and the hostname for the next comparison;
                            // || would skip the second call whenever the first returns true.
                            boolean chipChanged = composer.changed(state) | composer.changed(hostname);
                            Object onChipClick = composer.rememberedValue();
                            if (chipChanged || onChipClick == empty) {
                                // HostnameHandler captures this hostname and the name state. It is
                                // recreated whenever either one changes, so a tap never acts on an
                                // old hostname.
                                onChipClick = new HostnameHandler(hostname, state, (byte) 1);
                                composer.updateRememberedValue(onChipClick);
                            }
                            // Clickable is applied to the rounded background, and the 10 by 6
                            // padding wraps it, so the padding lies inside the tappable area.
                            Modifier chipModifier = PaddingBuilder.paddingSymmetric(ClickableHelper.clickable(
                                    chipBackground, false, null, null, (ClickHandler) onChipClick, 15), 10.0F, 6.0F);
                            VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
                            // The chip row centres its icon and label vertically, with 6dp between
                            // them.
                            RowMeasurePolicy chipPolicy = RowLayout.rowPolicy(
                                    new SpacedArrangement(6.0F, new ArrangementHolder((byte) 0)), centerVertically,
                                    composer, 54);
                            int chipKeyHash = Long.hashCode(composer.compoundKeyHash);
                            CompositionLocalMap chipLocals = composer.currentCompositionLocalMap();
                            Modifier chipMaterialized = ComposedModifier.materialize(composer, chipModifier);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.updateValue(composer, setMeasurePolicy, chipPolicy);
                            NodeUpdater.updateValue(composer, setLocals, chipLocals);
                            // BufferUtils.setCompositeKeyHash receives the same hash,
                            // COMPOSITE_HASH setter and EMIT effect that the first block passed in
                            // two separate calls.
                            BufferUtils.setCompositeKeyHash(chipKeyHash, composer, setKeyHash, composer, emit);
                            NodeUpdater.updateValue(composer, setModifier, chipMaterialized);
                            ImageVector icon = ImageIcons.getIcon();
                            long accent = colors.accent;
                            // The icon is 14dp and tinted with the accent colour, the same colour
                            // as the label beside it.
                            IconView.Icon(icon, null, SizeModifiers.size(modifier, 14.0F), accent, composer, 432, 0);
                            // The hostname is appended to both the localized prefix and the
                            // English prefix before one of them is chosen, so it appears in either
                            // language.
                            SettingsRowText.show(LocaleSelector.localized(
                                    "\u4f7f\u7528\u4e3b\u673a\u540d\uff1a".concat(hostname),
                                    "Use hostname: ".concat(hostname), composer), null, colors.accent,
                                    TextUnitHelper.getSp(12), FontWeight.MEDIUM, null, 0L, null, null, 0L, 0, false, 0,
                                    0, null, composer, 1597440, 0, 262058);
                            // The first endGroup closes the chip row node and the second closes
                            // the replaceable group opened for the non-null hostname.
                            composer.endGroup(true);
                            composer.endGroup(false);
                        }
                        // The button row spans the full width with 8dp gaps and top alignment;
                        // each button takes StretchHelper.fillMaxWidth() as its modifier.
                        RowMeasurePolicy buttonsPolicy = RowLayout.rowPolicy(
                                new SpacedArrangement(8.0F, new ArrangementHolder((byte) 0)), Alignments.TOP, composer,
                                6);
                        int buttonsKeyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap buttonsLocals = composer.currentCompositionLocalMap();
                        Modifier buttonsMaterialized = ComposedModifier.materialize(composer, fillMaxWidth);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.updateValue(composer, setMeasurePolicy, buttonsPolicy);
                        NodeUpdater.updateValue(composer, setLocals, buttonsLocals);
                        BufferUtils.setCompositeKeyHash(buttonsKeyHash, composer, setKeyHash, composer, emit);
                        NodeUpdater.updateValue(composer, setModifier, buttonsMaterialized);
                        // Cancel passes the caller's onCancel straight through, so no remembered
                        // wrapper is needed.
                        UiComponents.ActionButton(LocaleSelector.localized("\u53d6\u6d88", "Cancel", composer),
                                StretchHelper.fillMaxWidth(), ButtonStyle.QUIET, false, false, onCancel, composer, 384,
                                24);
                        String saveLabel = LocaleSelector.localized("\u4fdd\u5b58", "Save", composer);
                        Modifier saveModifier = StretchHelper.fillMaxWidth();
                        // Save is enabled only when the name has a visible character: an empty
                        // name or one made only of whitespace leaves it disabled.
                        boolean canSave = !StringUtils.isBlank((String) state.getValue());
                        // CommitHandler captures onSave and the name state and is rebuilt when
                        // either changes, so a new onSave from the caller takes effect on the next
                        // tap.
                        boolean saveChanged = composer.changed(onSave) | composer.changed(state);
                        Object onSaveClick = composer.rememberedValue();
                        if (saveChanged || onSaveClick == empty) {
                            onSaveClick = new CommitHandler(onSave, state, (byte) 1);
                            composer.updateRememberedValue(onSaveClick);
                        }
                        UiComponents.ActionButton(saveLabel, saveModifier, null, false, canSave,
                                (ClickHandler) onSaveClick, composer, 0, 12);
                        // This closes the button row. The 6dp spacer is then emitted as the last
                        // child of the outer column, and that column is closed last.
                        composer.endGroup(true);
                        EmptyRenderer.render(composer, SizeModifiers.height(modifier, 6.0F));
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    // These casts follow the kind 1 constructor: environment holds the colors,
                    // subject the rewind state, secondary onCancel and action onResend.
                    AppColors colors = (AppColors) environment;
                    MutableState2 rewindFiles = (MutableState2) subject;
                    ClickHandler onCancel = (ClickHandler) secondary;
                    ComposeFunction1 onResend = (ComposeFunction1) action;
                    int changed = (Integer) changedArg;
                    boolean shouldRender = (changed & 0x11) != 16;
                    ComposerImpl composer = (ComposerImpl) composerArg;
                    // The skip test works as in kind 0: bit 0 is passed through, and the body is
                    // skipped when shouldExecute declines.
                    if (composer.shouldExecute(changed & 1, shouldRender)) {
                        FillModifier fillMaxWidth = SizeModifiers.FILL_MAX_WIDTH;
                        Modifier contentModifier = WindowInsetsModifiers.imePadding(WindowInsetsModifiers
                                .navigationBarsPadding(PaddingBuilder.paddingSymmetric(fillMaxWidth, 16.0F, 8.0F)));
                        // The outer column uses the same insets, padding and 12dp spacing as the
                        // rename sheet, so the two sheets line up.
                        SpacedArrangement contentArrangement = new SpacedArrangement(12.0F,
                                new ArrangementHolder((byte) 0));
                        HorizontalAlignment start = Alignments.START;
                        ColumnMeasurePolicy columnPolicy = ColumnLayout.columnPolicy(contentArrangement, start,
                                composer, 6);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap locals = composer.currentCompositionLocalMap();
                        Modifier materialized = ComposedModifier.materialize(composer, contentModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = ComposeLayoutKeys.MEASURE_POLICY;
                        NodeUpdater.updateValue(composer, setMeasurePolicy, columnPolicy);
                        NodeSetter setLocals = ComposeLayoutKeys.LOCALS;
                        NodeUpdater.updateValue(composer, setLocals, locals);
                        Integer keyHashValue = keyHash;
                        NodeSetter setKeyHash = ComposeLayoutKeys.COMPOSITE_HASH;
                        NodeUpdater.updateValue(composer, setKeyHash, keyHashValue);
                        NodeEffect emit = ComposeLayoutKeys.EMIT;
                        NodeUpdater.emitEffect(composer, emit);
                        NodeSetter setModifier = ComposeLayoutKeys.MODIFIER;
                        NodeUpdater.updateValue(composer, setModifier, materialized);
                        UiComponents.SheetTitle(LocaleSelector.localized("\u7f16\u8f91\u5e76\u91cd\u53d1",
                                "Edit & resend", composer), null, null, null, composer, 0, 14);
                        // The prompt field edits state through a SetStateHandler that is rebuilt
                        // only when the state object changes.
                        String value = (String) state.getValue();
                        boolean stateChanged = composer.changed(state);
                        Object onValueChange = composer.rememberedValue();
                        if (stateChanged || onValueChange == empty) {
                            onValueChange = new SetStateHandler(state, (byte) 8);
                            composer.updateRememberedValue(onValueChange);
                        }
                        UiComponents.TextInput(value, (ValueHandler) onValueChange,
                                LocaleSelector.localized("\u4fee\u6539\u8fd9\u6761\u6307\u4ee4\u2026",
                                        "Edit prompt\u2026", composer),
                                null, false, 3, 8, null, null, null, null, null, false, composer, 1769472, 0, 16280);
                        // The ReadableState alias points at the same state the field edits, so the
                        // resend check and ResendHandler read exactly the typed text.
                        ReadableState prompt = state;
                        // The section row holds the label column and the switch side by side,
                        // vertically centred, inside the padded section modifier.
                        Modifier sectionModifier = UiComponents.sectionModifier(fillMaxWidth, 12.0F, 12.0F, composer,
                                0);
                        RowMeasurePolicy sectionPolicy = RowLayout.rowPolicy(startArrangement,
                                Alignments.CENTER_VERTICALLY, composer, 48);
                        int sectionKeyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap sectionLocals = composer.currentCompositionLocalMap();
                        Modifier sectionMaterialized = ComposedModifier.materialize(composer, sectionModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.updateValue(composer, setMeasurePolicy, sectionPolicy);
                        NodeUpdater.updateValue(composer, setLocals, sectionLocals);
                        BufferUtils.setCompositeKeyHash(sectionKeyHash, composer, setKeyHash, composer, emit);
                        NodeUpdater.updateValue(composer, setModifier, sectionMaterialized);
                        // The label column fills the remaining width, with 12dp of padding on one
                        // side so it sits off the switch. Its two texts are stacked 2dp apart.
                        Modifier labelsModifier = PaddingBuilder.paddingFrom(StretchHelper.fillMaxWidth(), 0.0F, 0.0F,
                                12.0F, 0.0F, 11);
                        ColumnMeasurePolicy labelsPolicy = ColumnLayout.columnPolicy(
                                new SpacedArrangement(2.0F, new ArrangementHolder((byte) 0)), start, composer, 6);
                        int labelsKeyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap labelsLocals = composer.currentCompositionLocalMap();
                        Modifier labelsMaterialized = ComposedModifier.materialize(composer, labelsModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.updateValue(composer, setMeasurePolicy, labelsPolicy);
                        NodeUpdater.updateValue(composer, setLocals, labelsLocals);
                        BufferUtils.setCompositeKeyHash(labelsKeyHash, composer, setKeyHash, composer, emit);
                        NodeUpdater.updateValue(composer, setModifier, labelsMaterialized);
                        // The 14sp label uses the muted colour and medium weight; the 12sp hint
                        // below it uses the regular text colour.
                        SettingsRowText.show(LocaleSelector.localized("\u540c\u65f6\u56de\u9000\u6587\u4ef6\u6539\u52a8",
                                "Also rewind files", composer), null, colors.muted, TextUnitHelper.getSp(14),
                                FontWeight.MEDIUM, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440,
                                0, 262058);
                        String hint = LocaleSelector.localized(
                                "\u5173\u95ed\u5219\u53ea\u6539\u5199\u5bf9\u8bdd\u4e0a\u4e0b\u6587",
                                "When off, workspace files stay untouched", composer);
                        long hintSize = TextUnitHelper.getSp(12);
                        SettingsRowText.show(hint, null, colors.text, hintSize, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, composer, 24576, 0, 262122);
                        // Closing the label column here makes the switch the next child of the
                        // section row.
                        composer.endGroup(true);
                        // The switch shows the Boolean stored in rewindFiles; a null value would
                        // fail when it is unboxed.
                        boolean rewind = (Boolean) rewindFiles.getValue();
                        // The toggle handler is created only when nothing is cached yet.
                        // rewindState is assigned on both paths, so the resend handler below
                        // always receives the rewind state.
                        Object onToggle = composer.rememberedValue();
                        MutableState2 rewindState;
                        if (onToggle == empty) {
                            onToggle = new SetStateHandler(rewindState = rewindFiles, (byte) 9);
                            composer.updateRememberedValue(onToggle);
                        } else {
                            rewindState = rewindFiles;
                        }
                        SettingsSwitchRow.render(rewind, (ValueHandler) onToggle, null, false, null, composer, 48,
                                124);
                        // This closes the section row that holds the labels and the switch.
                        composer.endGroup(true);
                        RowMeasurePolicy buttonsPolicy = RowLayout.rowPolicy(
                                new SpacedArrangement(8.0F, new ArrangementHolder((byte) 0)), Alignments.TOP, composer,
                                6);
                        int buttonsKeyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap buttonsLocals = composer.currentCompositionLocalMap();
                        Modifier buttonsMaterialized = ComposedModifier.materialize(composer, fillMaxWidth);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.updateValue(composer, setMeasurePolicy, buttonsPolicy);
                        NodeUpdater.updateValue(composer, setLocals, buttonsLocals);
                        BufferUtils.setCompositeKeyHash(buttonsKeyHash, composer, setKeyHash, composer, emit);
                        NodeUpdater.updateValue(composer, setModifier, buttonsMaterialized);
                        UiComponents.ActionButton(LocaleSelector.localized("\u53d6\u6d88", "Cancel", composer),
                                StretchHelper.fillMaxWidth(), ButtonStyle.QUIET, false, false, onCancel, composer, 384,
                                24);
                        String resendLabel = LocaleSelector.localized("\u91cd\u53d1", "Resend", composer);
                        Modifier resendModifier = StretchHelper.fillMaxWidth();
                        // Resend is enabled only while the prompt has non-whitespace text; for
                        // example, "  " keeps it disabled.
                        boolean canResend = !StringUtils.isBlank((String) prompt.getValue());
                        // ResendHandler is rebuilt when onResend or the prompt state changes. It
                        // captures rewindState alongside them.
                        boolean resendChanged = composer.changed(onResend) | composer.changed(prompt);
                        Object onResendClick = composer.rememberedValue();
                        if (resendChanged || onResendClick == empty) {
                            onResendClick = new ResendHandler(onResend, prompt, rewindState, (byte) 22);
                            composer.updateRememberedValue(onResendClick);
                        }
                        UiComponents.ActionButton(resendLabel, resendModifier, null, false, canResend,
                                (ClickHandler) onResendClick, composer, 0, 12);
                        // This closes the button row; the outer column then gets the 6dp spacer
                        // and is closed.
                        composer.endGroup(true);
                        EmptyRenderer.render(composer, SizeModifiers.height(modifier, 6.0F));
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    // The node setters are fetched once here because the loop below applies them
                    // to every row and its children.
                    NodeSetter setModifier = ComposeLayoutKeys.MODIFIER;
                    NodeEffect emit = ComposeLayoutKeys.EMIT;
                    NodeSetter setKeyHash = ComposeLayoutKeys.COMPOSITE_HASH;
                    NodeSetter setLocals = ComposeLayoutKeys.LOCALS;
                    NodeSetter setMeasurePolicy = ComposeLayoutKeys.MEASURE_POLICY;
                    // These casts follow the kind 2 constructor: subject holds the current card,
                    // environment the store, secondary the entries state and action the sheet
                    // state.
                    TerminalCard current = (TerminalCard) subject;
                    ClientStore store = (ClientStore) environment;
                    ReadableState entries = (MutableState2) secondary;
                    MutableState2 sheetState = (MutableState2) action;
                    int changed = (Integer) changedArg;
                    HorizontalAlignment start = Alignments.START;
                    // In this kind the shared state field is the loading flag, read as a Boolean
                    // below.
                    ReadableState loading = state;
                    boolean shouldRender = (changed & 0x11) != 16;
                    int forceBit = changed & 1;
                    ComposerImpl composer = (ComposerImpl) composerArg;
                    if (composer.shouldExecute(forceBit, shouldRender)) {
                        FillModifier fillMaxWidth = SizeModifiers.FILL_MAX_WIDTH;
                        // Navigation-bar padding sits on the full-width base. It is wrapped in a
                        // vertical scroll with a remembered scroll state and then in the 16 by 8
                        // padding, so a long terminal list scrolls inside the sheet.
                        Modifier contentModifier = PaddingBuilder.paddingSymmetric(ScrollHelper.verticalScroll(
                                WindowInsetsModifiers.navigationBarsPadding(fillMaxWidth),
                                ScrollHelper.rememberScrollState(composer), true), 16.0F, 8.0F);
                        // The picker column spaces its heading, placeholder and rows 8dp apart.
                        ColumnMeasurePolicy columnPolicy = ColumnLayout.columnPolicy(
                                new SpacedArrangement(8.0F, new ArrangementHolder((byte) 0)), start, composer, 6);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap locals = composer.currentCompositionLocalMap();
                        Modifier materialized = ComposedModifier.materialize(composer, contentModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.updateValue(composer, setMeasurePolicy, columnPolicy);
                        NodeUpdater.updateValue(composer, setLocals, locals);
                        BufferUtils.setCompositeKeyHash(keyHash, composer, setKeyHash, composer, emit);
                        NodeUpdater.updateValue(composer, setModifier, materialized);
                        // The heading is 16sp and semi-bold.
                        SettingsRowText.show(LocaleSelector.localized("\u5207\u6362\u7ec8\u7aef", "Switch terminal",
                                composer), null, -12991966832754688L, TextUnitHelper.getSp(16),
                                FontWeight.SEMI_BOLD_ALIAS, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                                1597824, 0, 262058);
                        // Still loading and nothing to show yet: centered placeholder
                        if ((Boolean) loading.getValue() && ((List) entries.getValue()).isEmpty()) {
                            // The placeholder needs loading to be true and the list to be empty.
                            // For example, a reload while three entries are shown skips it and
                            // keeps the rows visible.
                            composer.startReplaceableGroup(655619640);
                            // The box pads by 24dp and centres an 18-unit spinner.
                            Modifier boxModifier = PaddingBuilder.padding(fillMaxWidth, 24.0F);
                            MeasurePolicy boxPolicy = PlacementHelper.boxPolicy(Alignments.CENTER, false);
                            int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
                            CompositionLocalMap boxLocals = composer.currentCompositionLocalMap();
                            Modifier boxMaterialized = ComposedModifier.materialize(composer, boxModifier);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.updateValue(composer, setMeasurePolicy, boxPolicy);
                            NodeUpdater.updateValue(composer, setLocals, boxLocals);
                            BufferUtils.setCompositeKeyHash(boxKeyHash, composer, setKeyHash, composer, emit);
                            NodeUpdater.updateValue(composer, setModifier, boxMaterialized);
                            UiComponents.Spacer(18.0F, composer, 6, 0);
                            composer.endGroup(true);
                            composer.endGroup(false);
                        } else {
                            // When there is no placeholder, an empty group with its own key keeps
                            // the group structure in the same shape.
                            composer.startReplaceableGroup(655754180);
                            composer.endGroup(false);
                        }
                        // One replaceable group wraps the whole loop; each entry then emits one
                        // row node, in list order.
                        composer.startReplaceableGroup(1545176783);
                        for (TerminalEntry entry : (List<TerminalEntry>) entries.getValue()) {
                            TerminalCard card = entry.card;
                            // A row is selected when its card's id equals the current card's id.
                            // card.id must not be null because equals is called on it.
                            boolean selected = card.id.equals(current.id);
                            // Prefer the live working directory unless it is blank
                            String directory = card.currentCwd;
                            // For example, a currentCwd of "  " is set to null and falls back to
                            // cwd, and a null currentCwd also falls back. If cwd is null too, the
                            // subtitle shows the text "null".
                            if (directory != null) {
                                if (StringUtils.isBlank(directory)) {
                                    directory = null;
                                }
                                if (directory == null) {
                                    directory = card.cwd;
                                }
                            } else {
                                directory = card.cwd;
                            }
                            Modifier rowShape = UiUtils.withBackground(SizeModifiers.FILL_MAX_WIDTH,
                                    ShapeHelper.rounded(10.0F));
                            // Unselected rows pass 0 for both the background and the border
                            // colour; only a selected row gets the fixed colours set here.
                            long borderColor = 0L;
                            long backgroundColor;
                            if (selected) {
                                backgroundColor = -68379628858769408L;
                            } else {
                                backgroundColor = 0L;
                            }
                            Modifier rowBackground = BackgroundHelper.background(rowShape, backgroundColor,
                                    rectangleShape);
                            if (selected) {
                                borderColor = -58487159534911488L;
                            }
                            // The 0.5dp border uses the same 10dp rounded shape as the background,
                            // so the two outlines match.
                            Modifier rowBorder = PlaceholderItems.border(rowBackground, 0.5F, borderColor,
                                    ShapeHelper.rounded(10.0F));
                            // The row click handler is rebuilt when the selected flag, the store
                            // instance or the entry instance changes. changedInstance compares by
                            // identity, so a new but equal entry object also triggers a rebuild.
                            boolean rowChanged = composer.changedFlag(selected) | composer.changedInstance(store)
                                    | composer.changedInstance(entry);
                            Object onRowClick = composer.rememberedValue();
                            MutableState2 currentSheetState;
                            if (!rowChanged && onRowClick != empty) {
                                currentSheetState = sheetState;
                            } else {
                                // ToggleRowHandler captures the selected flag, the store, this
                                // entry and the sheet state.
                                onRowClick = new ToggleRowHandler(selected, store, entry,
                                        currentSheetState = sheetState);
                                composer.updateRememberedValue(onRowClick);
                            }
                            Modifier rowModifier = PaddingBuilder.paddingSymmetric(ClickableHelper.clickable(rowBorder,
                                    false, null, null, (ClickHandler) onRowClick, 15), 12.0F, 10.0F);
                            RowMeasurePolicy rowPolicy = RowLayout.rowPolicy(startArrangement,
                                    Alignments.CENTER_VERTICALLY, composer, 48);
                            // sheetState is reassigned the value it already held, so every later
                            // row captures the same sheet state.
                            sheetState = currentSheetState;
                            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                            CompositionLocalMap rowLocals = composer.currentCompositionLocalMap();
                            Modifier rowMaterialized = ComposedModifier.materialize(composer, rowModifier);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.updateValue(composer, setMeasurePolicy, rowPolicy);
                            NodeUpdater.updateValue(composer, setLocals, rowLocals);
                            BufferUtils.setCompositeKeyHash(rowKeyHash, composer, setKeyHash, composer, emit);
                            NodeUpdater.updateValue(composer, setModifier, rowMaterialized);
                            // Status dot: green while running, grey otherwise
                            PlacementHelper.box(BackgroundHelper.background(
                                    UiUtils.withBackground(SizeModifiers.size(modifier, 8.0F), ShapeHelper.CIRCLE),
                                    !EqualityHelper.areEqual(card.running, Boolean.TRUE)
                                            && !EqualityHelper.areEqual(card.commandState, "running")
                                                    ? -47380868028694528L
                                                    : -10508861555343360L,
                                    rectangleShape), composer, 0);
                            // A 10dp gap separates the status dot from the text column.
                            EmptyRenderer.render(composer, SizeModifiers.width(modifier, 10.0F));
                            // The text column takes weight 1 with fill, so it takes the width left
                            // over by the dot, the badge and the check icon.
                            WeightModifier weight = new WeightModifier(1.0F, true);
                            ColumnMeasurePolicy textPolicy = ColumnLayout.columnPolicy(
                                    new SpacedArrangement(2.0F, new ArrangementHolder((byte) 0)), start, composer, 6);
                            int textKeyHash = Long.hashCode(composer.compoundKeyHash);
                            CompositionLocalMap textLocals = composer.currentCompositionLocalMap();
                            Modifier textMaterialized = ComposedModifier.materialize(composer, weight);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.updateValue(composer, setMeasurePolicy, textPolicy);
                            NodeUpdater.updateValue(composer, setLocals, textLocals);
                            BufferUtils.setCompositeKeyHash(textKeyHash, composer, setKeyHash, composer, emit);
                            NodeUpdater.updateValue(composer, setModifier, textMaterialized);
                            // The title falls back to card.title only when note is null; an empty
                            // note is shown as it is.
                            String title = card.note;
                            if (title == null) {
                                title = card.title;
                            }
                            SettingsRowText.show(title, null, -12991966832754688L, TextUnitHelper.getSp(14),
                                    FontWeight.MEDIUM, null, 0L, null, null, 0L, 2, false, 1, 0, null, composer,
                                    1597824, 24960, 241578);
                            // The subtitle joins the host name, a middle dot and the directory
                            // chosen above, in 12sp text.
                            SettingsRowText.show(entry.host.name + " \u00b7 " + directory, null,
                                    -32769165949403136L, TextUnitHelper.getSp(12), null, TextColors.MUTED, 0L, null,
                                    null, 0L, 4, false, 1, 0, null, composer, 24960, 24960, 241514);
                            // The status badge is emitted before the next endGroup, so it sits
                            // inside the text column under the two texts.
                            ComposeUiKt.renderStatusBadge(card, true, composer, 56, 0);
                            composer.endGroup(true);
                            // The check icon is drawn only on the selected row. Each branch opens
                            // a group with its own key, and both share the endGroup(false) below.
                            if (selected) {
                                composer.startReplaceableGroup(-1453008753);
                                IconView.Icon(IconSet.getIcon(), null, SizeModifiers.size(modifier, 18.0F),
                                        -49629240458477568L, composer, 3504, 0);
                            } else {
                                composer.startReplaceableGroup(-1452921302);
                            }
                            composer.endGroup(false);
                            // This closes the row node opened for this entry.
                            composer.endGroup(true);
                        }
                        // This closes the loop group; a 12dp bottom spacer follows, and then the
                        // scrolling column is closed.
                        composer.endGroup(false);
                        EmptyRenderer.render(composer, SizeModifiers.height(modifier, 12.0F));
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * Rename-sheet constructor: a null hostname hides the chip, and onSave is wrapped with name in
     * a CommitHandler when Save is tapped.
     */
    public SessionDialogContent(MutableState2 name, String hostname, AppColors colors, ClickHandler onCancel,
            ValueHandler onSave) {
        kind = 0;
        this.state = name;
        this.subject = hostname;
        this.environment = colors;
        this.secondary = onCancel;
        this.action = onSave;
    }

    /**
     * The parameter order differs from the field order: loading goes into state and entries into
     * secondary. loading must hold a Boolean and entries a List.
     */
    public SessionDialogContent(TerminalCard current, ClientStore store, MutableState2 loading,
            MutableState2 entries, MutableState2 sheetState) {
        kind = 2;
        this.subject = current;
        this.environment = store;
        this.state = loading;
        this.secondary = entries;
        this.action = sheetState;
    }
}
