/*
 * Builds the task screens' composable content, plus one background action, from a single class
 * whose kind byte picks the branch in invoke. Each constructor stores three captured values in
 * firstArg, secondArg and thirdArg, and each case casts them back. For the composable kinds,
 * invoke receives a scope, the Composer and a change-flags integer. It decides whether to run,
 * opens layout nodes, remembers click handlers keyed on their inputs, and closes every node and
 * group it opened before returning Unit. Kind 4 instead takes two strings and a callback and
 * queues a task-update job on the HostManager.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Kinds 1, 3 and 4 have their own constructors. Kind 0, 2, 5, 6 and every other value come only
 * through the generic byte constructor.
 */
public final class TaskScreenContent implements ComposeFunction3 {
    /**
     * Selects the branch of invoke. Any value other than 0 to 6 falls to the task-rows column in
     * the default case.
     */
    public final byte kind;
    /**
     * The three captured slots change type with kind. For example, firstArg is the tasks state for
     * kind 0, the copied flag for kind 2, and the toggle callback for kind 5 and the default.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * Kind 3 top bar. The first state holder is the editing flag and the second is the search
     * query; they go into firstArg and secondArg, the slots case 3 reads.
     */
    public TaskScreenContent(HostManager thirdArg, MutableStateHolder firstArg, MutableStateHolder secondArg) {
        this.kind = 3;
        this.thirdArg = thirdArg;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Kind 4 update action. The host, the item and the job scope are stored in the slots case 4
     * casts them from.
     */
    public TaskScreenContent(HostManager thirdArg, TaskItem2 secondArg, JobScope firstArg) {
        this.kind = 4;
        this.thirdArg = thirdArg;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
    }

    /**
     * Kind 1 rename sheet, holding the title state, the cancel handler and the save callback.
     */
    public TaskScreenContent(MutableStateHolder firstArg, ClickHandler secondArg, BooleanCallback thirdArg) {
        this.kind = 1;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    /**
     * Generic constructor for the remaining kinds. It rotates the arguments: arg0 goes to
     * secondArg, arg1 to thirdArg and arg2 to firstArg. Callers must therefore pass values in the
     * order each case expects, for example (pane, hostManager, tasksState, 0) for kind 0.
     */
    public TaskScreenContent(Object arg0, Object arg1, Object arg2, byte b) {
        this.kind = b;
        Object secondArg = arg0;
        this.secondArg = secondArg;
        Object thirdArg = arg1;
        this.thirdArg = thirdArg;
        this.firstArg = arg2;

    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        byte kind = this.kind;
        BrushHolder brushHolder = Shapes.rectangle;
        RowArrangement alignmentHolder = HorizontalAlignments.start;
        ComposeSetUpdate setUpdate = ComposeSetup.nodeFactory;
        // Comparing a remembered value with this sentinel tells a branch that nothing has been
        // stored in that slot yet.
        ComposeEmpty emptyHolder = ComposerConstants.empty;
        Unit unit = Unit.INSTANCE;
        boolean fallback = true;
        Object firstArg = this.firstArg;
        Object thirdArg = this.thirdArg;
        Object secondArg = this.secondArg;
        // Running item index used only by case 6, which advances it in step with its loop
        // position.
        int index = 0;
        switch (kind) {
            case 0: {
                TaskPane pane = (TaskPane)secondArg;
                HostManager hostManager = (HostManager)thirdArg;
                StateHolder tasksState = (MutableStateHolder)firstArg;
                ScrollState scope = (ScrollState)arg0;
                Composer composer = (Composer)arg1;
                int flags = (Integer)arg2;
                scope.getClass();
                // Bits 1 and 2 of flags hold the scope's change state. When both are clear the
                // state is unknown, so the composer is asked: 4 records changed and 2 records
                // unchanged.
                if ((flags & 6) == 0) {
                    flags |= ((ComposerImpl)composer).changed(scope) ? 4 : 2;
                }
                // The body may be skipped only when flags & 0x13 equals 18, meaning bit 16 set,
                // the unchanged bit 2 set and forced bit 0 clear. Flags 18 skips; flags 20, a
                // changed scope, gives 16 and runs.
                boolean active = (flags & 0x13) != 18;
                ComposerImpl impl = (ComposerImpl)composer;
                if (impl.shouldExecute(flags & 1, active)) {
                    // The two-pane layout needs a width of at least 840 and a pane that is empty
                    // or a selected task; anything else takes the single-pane transition. For
                    // example, width 900 with a selected task shows list and detail side by side,
                    // while width 600 always transitions.
                    if(Dimensions.compare(scope.width(), 840.0F) >= 0 && (ObjectUtils.areEqual(pane, EmptyTaskPane.INSTANCE) || pane instanceof SelectedTaskPane)) {
                        impl.startReplaceGroup(-1254543515);
                        ThemeSpacing fillSize = AppTheme.fillSize;
                        HorizontalStackPolicy rowPolicy = HorizontalStack.measurePolicy(alignmentHolder, Alignments.top, impl, 0);
                        int keyHash = Long.hashCode(impl.compoundKeyHash);
                        CompositionLocalMap locals = impl.currentCompositionLocalMap();
                        Modifier2 modifier = ModifierMaterializer.materialize(impl, fillSize);
                        SurfaceDefaults.companion.getClass();
                        // Every layout node follows the same order. Start a reusable node, create
                        // it when inserting or reuse the existing one, then set the measure
                        // policy, composition locals, key hash and modifier. The setters act on
                        // the node just started, so they must come after this step.
                        impl.startReusableNode();
                        if (impl.inserting) {
                            impl.createNode(setUpdate);
                        } else {
                            impl.useNode();
                        }
                        ComposeApplierKey setPolicy = ComposeLayoutKeys.setMeasurePolicy;
                        ComposeNodeHelper.set(impl, setPolicy, rowPolicy);
                        ComposeApplierKey setLocals = ComposeLayoutKeys.setLocals;
                        ComposeNodeHelper.set(impl, setLocals, locals);
                        Integer integer = keyHash;
                        ComposeApplierKey setHash = ComposeLayoutKeys.setKeyHash;
                        ComposeNodeHelper.set(impl, setHash, integer);
                        ComposeNodeRef applyHash = ComposeLayoutKeys.applyKeyHash;
                        ComposeNodeHelper.apply(impl, applyHash);
                        ComposeApplierKey setModifier = ComposeLayoutKeys.setModifier;
                        ComposeNodeHelper.set(impl, setModifier, modifier);
                        ModifierCompanion companion = ModifierCompanion.INSTANCE;
                        // The sidebar is a box fixed at 380 wide that fills the full height,
                        // holding the task list.
                        Modifier2 sidebarModifier = AppTheme.fillHeight(AppTheme.width(companion, 380.0F), 1.0F);
                        BoxAlignment topStart = Alignments.topStart;
                        BoxPolicy sidebarPolicy = BoxMeasure.measurePolicy(topStart, false);
                        int sidebarHash = Long.hashCode(impl.compoundKeyHash);
                        CompositionLocalMap sidebarLocals = impl.currentCompositionLocalMap();
                        Modifier2 sidebarMaterialized = ModifierMaterializer.materialize(impl, sidebarModifier);
                        impl.startReusableNode();
                        if (impl.inserting) {
                            impl.createNode(setUpdate);
                        } else {
                            impl.useNode();
                        }
                        ComposeNodeHelper.set(impl, setPolicy, sidebarPolicy);
                        ComposeNodeHelper.set(impl, setLocals, sidebarLocals);
                        VectorBuilderHelper.updateKeyHash(sidebarHash, impl, setHash, impl, applyHash);
                        ComposeNodeHelper.set(impl, setModifier, sidebarMaterialized);
                        // The select handler is rebuilt only when a different HostManager instance
                        // arrives or nothing is remembered yet. Otherwise the same object is
                        // returned, so taskListPane receives a stable callback.
                        boolean hostChanged = impl.changedInstance(hostManager);
                        Object onSelect = impl.rememberedValue();
                        if(hostChanged || onSelect == emptyHolder) {
                            onSelect = new ActionHandler2(hostManager, (byte) 5);
                            impl.updateRememberedValue(onSelect);
                        }
                        ConnectionScreenContent.taskListPane(hostManager, (BooleanCallback)onSelect, impl, 8, 0);
                        // Closes the sidebar node before the divider is added as the row's next
                        // child.
                        impl.end(true);
                        // A 0.5-wide, full-height box painted in the theme's divider colour
                        // separates the two panes.
                        Modifier2 dividerModifier = AppTheme.fillHeight(AppTheme.width(companion, 0.5F), 1.0F);
                        ColorsLocal colorsLocal = PaddingModifiers.localColors;
                        BoxMeasure.emptyBox(BackgroundModifier.background(dividerModifier, ((AppColors)impl.consume(colorsLocal)).divider, brushHolder), impl, 0);
                        // The content box takes the remaining row width through weight 1 and fills
                        // the height.
                        Modifier2 contentModifier = AppTheme.fillHeight(new ComposeBox(1.0F, true), 1.0F);
                        BoxPolicy contentPolicy = BoxMeasure.measurePolicy(topStart, false);
                        int contentHash = Long.hashCode(impl.compoundKeyHash);
                        CompositionLocalMap contentLocals = impl.currentCompositionLocalMap();
                        Modifier2 contentMaterialized = ModifierMaterializer.materialize(impl, contentModifier);
                        impl.startReusableNode();
                        if (impl.inserting) {
                            impl.createNode(setUpdate);
                        } else {
                            impl.useNode();
                        }
                        ComposeNodeHelper.set(impl, setPolicy, contentPolicy);
                        ComposeNodeHelper.set(impl, setLocals, contentLocals);
                        VectorBuilderHelper.updateKeyHash(contentHash, impl, setHash, impl, applyHash);
                        ComposeNodeHelper.set(impl, setModifier, contentMaterialized);
                        // The detail and placeholder branches open replace groups with different
                        // keys, so their groups are kept apart when a selection appears or clears.
                        if(pane instanceof SelectedTaskPane) {
                            impl.startReplaceGroup(50416806);
                            SelectedTaskPane selected = (SelectedTaskPane)pane;
                            // Keying the movable group on the selected id ties the detail's
                            // remembered state to that task rather than to its position.
                            impl.startMovableGroup(-552561956, selected.id);
                            ConnectionScreenContent.taskDetail(hostManager, selected.task, false, impl, 456, 0);
                            // The first end closes the movable group and the second closes the
                            // detail replace group.
                            impl.end(false);
                            impl.end(false);
                        } else {
                            impl.startReplaceGroup(50636937);
                            // The placeholder is a box filling the content area that centres a
                            // hint text, drawn in the muted text colour at 15 sp.
                            BoxPolicy placeholderPolicy = BoxMeasure.measurePolicy(Alignments.center, false);
                            int placeholderHash = Long.hashCode(impl.compoundKeyHash);
                            CompositionLocalMap placeholderLocals = impl.currentCompositionLocalMap();
                            Modifier2 placeholderModifier = ModifierMaterializer.materialize(impl, fillSize);
                            impl.startReusableNode();
                            if (impl.inserting) {
                                impl.createNode(setUpdate);
                            } else {
                                impl.useNode();
                            }
                            ComposeNodeHelper.set(impl, setPolicy, placeholderPolicy);
                            ComposeNodeHelper.set(impl, setLocals, placeholderLocals);
                            VectorBuilderHelper.updateKeyHash(placeholderHash, impl, setHash, impl, applyHash);
                            ComposeNodeHelper.set(impl, setModifier, placeholderModifier);
                            SettingsRowText.text(StringResources.localized("\u5728\u5de6\u4fa7\u9009\u62e9\u4e00\u4e2a\u4efb\u52a1\u5f00\u59cb\u67e5\u770b", "Select a task on the left", impl), null, ((AppColors)impl.consume(colorsLocal)).mutedText, TextUnitHelper.sp(15), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 24576, 0, 262122);
                            // Closes the placeholder box node, then its replace group.
                            impl.end(true);
                            impl.end(false);
                        }
                        // The three flags line up with what is still open at this point: the
                        // content box node, the row node and the wide-layout replace group.
                        VectorBuilderHelper.endGroups(impl, true, true, false);
                    }
                    else {
                        impl.startReplaceGroup(-1253005605);
                        // The single-pane path animates between values of the tasks state. The two
                        // converter objects depend on no input, so they are created once per slot
                        // and then reused.
                        List tasks = (List)tasksState.getValue();
                        Object rememberedSpec = impl.rememberedValue();
                        if(rememberedSpec == emptyHolder) {
                            rememberedSpec = new OptionalStringConverter((byte) 2);
                            impl.updateRememberedValue(rememberedSpec);
                        }
                        BooleanCallback spec = (BooleanCallback)rememberedSpec;
                        Object rememberedKey = impl.rememberedValue();
                        if(rememberedKey == emptyHolder) {
                            rememberedKey = new OptionalStringConverter((byte) 3);
                            impl.updateRememberedValue(rememberedKey);
                        }
                        // The content lambda is remembered under a fixed key and captures only the
                        // HostManager.
                        Section.transition(tasks, null, spec, null, "screen-transition", (BooleanCallback)rememberedKey, ComposableLambdaHelper.rememberLambda(-1284153874, new ProgressLabel(hostManager, (byte) 2), impl), impl, 1794432);
                        impl.end(false);
                    }
                }
                else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                MutableStateHolder titleState = (MutableStateHolder)firstArg;
                ClickHandler onCancel = (ClickHandler)secondArg;
                BooleanCallback onSave = (BooleanCallback)thirdArg;
                MenuContent scope = (MenuContent)arg0;
                Composer composer = (Composer)arg1;
                int flags = (Integer)arg2;
                scope.getClass();
                // Here the body is skipped only when flags & 0x11 equals 16, meaning bit 16 set
                // without the forced bit 0. Flags 16 skips; flags 17 runs.
                boolean active = (flags & 0x11) != 16;
                ComposerImpl impl = (ComposerImpl)composer;
                if(impl.shouldExecute(flags & 1, active)) {
                    ThemeSpacing fillWidth = AppTheme.fillWidth;
                    // The sheet column fills the width with padding 16 and 8, is wrapped by
                    // withSystemInsets and then withImeInsets, and spaces its children 12 apart.
                    Modifier2 modifier = InsetsModifiers.withImeInsets(InsetsModifiers.withSystemInsets(PaddingBuilder.symmetric(fillWidth, 16.0F, 8.0F)));
                    RowLayoutPolicy columnPolicy = RowLayout.measurePolicy(new RowSpacing(12.0F, new SpacingAnchor((byte) 0)), Alignments.start, impl, 6);
                    int keyHash = Long.hashCode(impl.compoundKeyHash);
                    CompositionLocalMap locals = impl.currentCompositionLocalMap();
                    Modifier2 materialized = ModifierMaterializer.materialize(impl, modifier);
                    SurfaceDefaults.companion.getClass();
                    impl.startReusableNode();
                    if(impl.inserting) {
                        impl.createNode(setUpdate);
                    } else {
                        impl.useNode();
                    }
                    ComposeApplierKey setPolicy = ComposeLayoutKeys.setMeasurePolicy;
                    ComposeNodeHelper.set(impl, setPolicy, columnPolicy);
                    ComposeApplierKey setLocals = ComposeLayoutKeys.setLocals;
                    ComposeNodeHelper.set(impl, setLocals, locals);
                    Integer integer = keyHash;
                    ComposeApplierKey setHash = ComposeLayoutKeys.setKeyHash;
                    ComposeNodeHelper.set(impl, setHash, integer);
                    ComposeNodeRef applyHash = ComposeLayoutKeys.applyKeyHash;
                    ComposeNodeHelper.apply(impl, applyHash);
                    ComposeApplierKey setModifier = ComposeLayoutKeys.setModifier;
                    ComposeNodeHelper.set(impl, setModifier, materialized);
                    PaddingModifiers.title(StringResources.localized("\u91cd\u547d\u540d\u4efb\u52a1", "Rename task", impl), null, null, null, impl, 0, 14);
                    String title = (String)titleState.getValue();
                    // The text-change handler is keyed only on the title state holder, so it is
                    // rebuilt when a different holder is passed in.
                    boolean titleChanged = impl.changed(titleState);
                    Object onTitleChange = impl.rememberedValue();
                    if(titleChanged || onTitleChange == emptyHolder) {
                        onTitleChange = new ActionHandler(titleState, (byte) 24);
                        impl.updateRememberedValue(onTitleChange);
                    }
                    PaddingModifiers.textField(title, (BooleanCallback)onTitleChange, StringResources.localized("\u8f93\u5165\u65b0\u6807\u9898", "New task title", impl), null, true, 0, 0, null, null, null, null, null, false, impl, 24576, 0, 16360);
                    HorizontalStackPolicy buttonRowPolicy = HorizontalStack.measurePolicy(new RowSpacing(8.0F, new SpacingAnchor((byte) 0)), Alignments.top, impl, 6);
                    int buttonRowHash = Long.hashCode(impl.compoundKeyHash);
                    CompositionLocalMap buttonRowLocals = impl.currentCompositionLocalMap();
                    Modifier2 buttonRowModifier = ModifierMaterializer.materialize(impl, fillWidth);
                    impl.startReusableNode();
                    if(impl.inserting) {
                        impl.createNode(setUpdate);
                    } else {
                        impl.useNode();
                    }
                    ComposeNodeHelper.set(impl, setPolicy, buttonRowPolicy);
                    ComposeNodeHelper.set(impl, setLocals, buttonRowLocals);
                    VectorBuilderHelper.updateKeyHash(buttonRowHash, impl, setHash, impl, applyHash);
                    ComposeNodeHelper.set(impl, setModifier, buttonRowModifier);
                    PaddingModifiers.button(StringResources.localized("\u53d6\u6d88", "Cancel", impl), RowModifiers.weighted(), ThemeColors.QUIET, false, false, onCancel, impl, 384, 24);
                    String saveLabel = StringResources.localized("\u4fdd\u5b58", "Save", impl);
                    Modifier2 saveModifier = RowModifiers.weighted();
                    // Save is disabled while StringUtils.isBlank reports the current title blank,
                    // and is read fresh on each pass.
                    boolean canSave = !StringUtils.isBlank((String)titleState.getValue());
                    // The bitwise | evaluates both changed calls every time. With || the second
                    // call would be skipped whenever the first returned true, so the number of
                    // checks per pass would vary.
                    boolean callbacksChanged = impl.changed(onSave) | impl.changed(titleState);
                    Object onSaveClick = impl.rememberedValue();
                    if(callbacksChanged || onSaveClick == emptyHolder) {
                        onSaveClick = new ActionHandler2Pair(onSave, titleState, (byte) 0);
                        impl.updateRememberedValue(onSaveClick);
                    }
                    PaddingModifiers.button(saveLabel, saveModifier, null, false, canSave, (ClickHandler)onSaveClick, impl, 0, 12);
                    // Closes the button row node; the spacer that follows becomes the column's
                    // last child.
                    impl.end(true);
                    // A 6-high spacer ends the column below the buttons, and the next end closes
                    // the column node.
                    ComposeSpacer.spacer(impl, AppTheme.height(ModifierCompanion.INSTANCE, 6.0F));
                    impl.end(true);
                }
                else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                ClipboardAccess clipboard = (ClipboardAccess)secondArg;
                String terminalText = (String)thirdArg;
                MutableStateHolder copiedState = (MutableStateHolder)firstArg;
                MenuContent scope = (MenuContent)arg0;
                Composer composer = (Composer)arg1;
                int flags = (Integer)arg2;
                scope.getClass();
                boolean active = (flags & 0x11) != 16;
                int forced = flags & 1;
                ComposerImpl impl = (ComposerImpl)composer;
                if(impl.shouldExecute(forced, active)) {
                    ThemeSpacing fillWidth = AppTheme.fillWidth;
                    // The sheet column fills the width and 75% of the height, inside system
                    // insets, padded 16, with children spaced 10 apart.
                    Modifier2 modifier = PaddingBuilder.all(InsetsModifiers.withSystemInsets(AppTheme.fillHeight(fillWidth, 0.75F)), 16.0F);
                    RowLayoutPolicy columnPolicy = RowLayout.measurePolicy(new RowSpacing(10.0F, new SpacingAnchor((byte) 0)), Alignments.start, impl, 6);
                    int keyHash = Long.hashCode(impl.compoundKeyHash);
                    CompositionLocalMap locals = impl.currentCompositionLocalMap();
                    Modifier2 materialized = ModifierMaterializer.materialize(impl, modifier);
                    SurfaceDefaults.companion.getClass();
                    impl.startReusableNode();
                    if(impl.inserting) {
                        impl.createNode(setUpdate);
                    } else {
                        impl.useNode();
                    }
                    ComposeApplierKey setPolicy = ComposeLayoutKeys.setMeasurePolicy;
                    ComposeNodeHelper.set(impl, setPolicy, columnPolicy);
                    ComposeApplierKey setLocals = ComposeLayoutKeys.setLocals;
                    ComposeNodeHelper.set(impl, setLocals, locals);
                    Integer integer = keyHash;
                    ComposeApplierKey setHash = ComposeLayoutKeys.setKeyHash;
                    ComposeNodeHelper.set(impl, setHash, integer);
                    ComposeNodeRef applyHash = ComposeLayoutKeys.applyKeyHash;
                    ComposeNodeHelper.apply(impl, applyHash);
                    ComposeApplierKey setModifier = ComposeLayoutKeys.setModifier;
                    ComposeNodeHelper.set(impl, setModifier, materialized);
                    // In the header row the heading takes the spare width through weight 1,
                    // leaving the copy chip at its natural width after it.
                    HorizontalStackPolicy headerPolicy = HorizontalStack.measurePolicy(alignmentHolder, Alignments.centerVertically, impl, 48);
                    int headerHash = Long.hashCode(impl.compoundKeyHash);
                    CompositionLocalMap headerLocals = impl.currentCompositionLocalMap();
                    Modifier2 headerModifier = ModifierMaterializer.materialize(impl, fillWidth);
                    impl.startReusableNode();
                    if(impl.inserting) {
                        impl.createNode(setUpdate);
                    } else {
                        impl.useNode();
                    }
                    ComposeNodeHelper.set(impl, setPolicy, headerPolicy);
                    ComposeNodeHelper.set(impl, setLocals, headerLocals);
                    VectorBuilderHelper.updateKeyHash(headerHash, impl, setHash, impl, applyHash);
                    ComposeNodeHelper.set(impl, setModifier, headerModifier);
                    String heading = StringResources.localized("\u9009\u62e9\u6216\u590d\u5236\u7ec8\u7aef\u6587\u672c", "Copy terminal text", impl);
                    long headingSize = TextUnitHelper.sp(16);
                    TextWeight headingWeight = TextWeight.strong;
                    SettingsRowText.text(heading, new ComposeBox(1.0F, true), -12991966832754688L, headingSize, headingWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 1597824, 0, 262056);
                    String copyLabel;
                    // Each label branch opens its own replace group with a distinct key. The
                    // single end after the if/else closes whichever group was opened.
                    if(((Boolean)copiedState.getValue())) {
                        impl.startReplaceGroup(-1005325205);
                        copyLabel = StringResources.localized("\u5df2\u590d\u5236", "Copied", impl);
                    }
                    else {
                        impl.startReplaceGroup(-1005324434);
                        copyLabel = StringResources.localized("\u590d\u5236\u5168\u90e8", "Copy all", impl);
                    }
                    impl.end(false);
                    boolean copied = ((Boolean)copiedState.getValue());
                    // The copy handler is rebuilt when the clipboard instance or the text changes.
                    // copiedState is captured but is not part of the key.
                    boolean inputsChanged = impl.changedInstance(clipboard) | impl.changed(terminalText);
                    Object onCopy = impl.rememberedValue();
                    if(inputsChanged || onCopy == emptyHolder) {
                        onCopy = new PreferenceActionHandler(clipboard, terminalText, copiedState, (byte) 1);
                        impl.updateRememberedValue(onCopy);
                    }
                    TerminalUiKt.chip(copyLabel, copied, false, false, null, null, (ClickHandler)onCopy, impl, 0, 60);
                    impl.end(true);
                    // The text box takes the column's remaining height through weight 1 and the
                    // full width. It is clipped to 10-radius corners, filled, bordered at 0.5 with
                    // the same corner shape, and padded 10.
                    Modifier2 textBoxModifier = PaddingBuilder.all(BorderModifier.border(BackgroundModifier.background(UiUtils.clip(new ComposeBox(1.0F, true).then(fillWidth), FontWeightHelper.roundedCorners(10.0F)), -68379628858769408L, brushHolder), 0.5F, -58487159534911488L, FontWeightHelper.roundedCorners(10.0F)), 10.0F);
                    BoxPolicy textBoxPolicy = BoxMeasure.measurePolicy(Alignments.topStart, false);
                    int textBoxHash = Long.hashCode(impl.compoundKeyHash);
                    CompositionLocalMap textBoxLocals = impl.currentCompositionLocalMap();
                    Modifier2 textBoxMaterialized = ModifierMaterializer.materialize(impl, textBoxModifier);
                    impl.startReusableNode();
                    if(impl.inserting) {
                        impl.createNode(setUpdate);
                    } else {
                        impl.useNode();
                    }
                    ComposeNodeHelper.set(impl, setPolicy, textBoxPolicy);
                    ComposeNodeHelper.set(impl, setLocals, textBoxLocals);
                    VectorBuilderHelper.updateKeyHash(textBoxHash, impl, setHash, impl, applyHash);
                    ComposeNodeHelper.set(impl, setModifier, textBoxMaterialized);
                    // The text content lambda, remembered under a fixed key and capturing
                    // terminalText, is rendered inside SelectionArea.wrap.
                    SelectionArea.wrap(null, ComposableLambdaHelper.rememberLambda(-1343451244, new KeyProvider(terminalText, (byte) 0), impl), impl, 48, 1);
                    // Closes the text box node, then the sheet column.
                    impl.end(true);
                    impl.end(true);
                }
                else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                HostManager hostManager = (HostManager)thirdArg;
                MutableStateHolder editingState = (MutableStateHolder)firstArg;
                MutableStateHolder queryState = (MutableStateHolder)secondArg;
                BarScope scope = (BarScope)arg0;
                Composer composer = (Composer)arg1;
                int flags = (Integer)arg2;
                scope.getClass();
                boolean active = (flags & 0x11) != 16;
                int forced = flags & 1;
                ComposerImpl impl = (ComposerImpl)composer;
                if(impl.shouldExecute(forced, active)) {
                    String title = StringResources.localized("\u4efb\u52a1", "Tasks", impl);
                    // The back handler is rebuilt when either state holder changes. Both checks
                    // always run because of the bitwise |.
                    boolean statesChanged = impl.changed(editingState) | impl.changed(queryState);
                    Object onBack = impl.rememberedValue();
                    if(statesChanged || onBack == emptyHolder) {
                        onBack = new MenuNavigationHandler(editingState, queryState, (byte) 3);
                        impl.updateRememberedValue(onBack);
                    }
                    // The last flag is true when editing is on or the query is non-empty. For
                    // example, editing false with query "" gives false, and query "ab" gives true.
                    ConnectionScreenContent.tasksTopBar(hostManager, title, (ClickHandler)onBack, !((Boolean)editingState.getValue()).booleanValue() && ((String)queryState.getValue()).length() <= 0 ? false : fallback, impl, 8, 0);
                }
                else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                HostManager hostManager = (HostManager)thirdArg;
                TaskItem2 taskItem = (TaskItem2)secondArg;
                JobScope jobScope = (JobScope)firstArg;
                // This kind is a plain action with no Composer. arg0 is the new title, arg1 the
                // detail text and arg2 the completion callback.
                String title = (String)arg0;
                String detail = (String)arg1;
                BooleanCallback onDone = (BooleanCallback)arg2;
                // These getClass calls throw NullPointerException for a null callback, HostManager
                // or JobScope before anything is queued.
                onDone.getClass();
                ClientKey clientKey = taskItem.clientKey;
                hostManager.getClass();
                jobScope.getClass();
                // Queues a TaskUpdateJob for the item's client key, paired with a JobRef that
                // carries onDone. invoke returns Unit at once without waiting for the job.
                hostManager.execute(new JobRef(hostManager, onDone, clientKey, jobScope), new TaskUpdateJob(hostManager, clientKey, jobScope, title, detail, null));
                return unit;
            }
            case 5: {
                Task task = (Task)secondArg;
                BooleanCallback onOpen = (BooleanCallback)thirdArg;
                BooleanCallback onToggle = (BooleanCallback)firstArg;
                List items = (List)arg0;
                Composer composer = (Composer)arg1;
                int flags = (Integer)arg2;
                items.getClass();
                // When the list's change state is unknown, bit 8 picks the test: changed when it
                // is clear, changedInstance when it is set. The result records 4 for changed and 2
                // for same.
                if((flags & 6) == 0) {
                    flags |= ((flags & 8) == 0 ? ((ComposerImpl)composer).changed(items) : ((ComposerImpl)composer).changedInstance(items)) ? 4 : 2;
                }
                boolean active = (flags & 0x13) == 18 ? false : fallback;
                int forced = flags & 1;
                ComposerImpl impl = (ComposerImpl)composer;
                if(impl.shouldExecute(forced, active)) {
                    Metrics counts;
                    // Recount per status only when the shown list differs from the task's full list
                    if(items.size() != task.items.size() || !task.filters.isEmpty()) {
                        Iterator iterator = items.iterator();
                        int count0 = 0;
                        int count1 = 0;
                        int count2 = 0;
                        int count3 = 0;
                        int count4 = 0;
                        int count5 = 0;
                        int count6 = 0;
                        while(iterator.hasNext()) {
                            // Counts one bucket per status ordinal, seven in all. For example,
                            // statuses with ordinals 0, 2 and 2 give counts 1, 0, 2, 0, 0, 0, 0.
                            switch(((ImageData)iterator.next()).status.ordinal()) {
                                case 0: {
                                    ++count0;
                                    continue;
                                }
                                case 1: {
                                    ++count1;
                                    continue;
                                }
                                case 2: {
                                    ++count2;
                                    continue;
                                }
                                case 3: {
                                    ++count3;
                                    continue;
                                }
                                case 4: {
                                    ++count4;
                                    continue;
                                }
                                case 5: {
                                    ++count5;
                                    continue;
                                }
                                case 6: {
                                    ++count6;
                                    continue;
                                }
                                default: {
                                    // An ordinal above 6 calls ErrorLog.noWhenBranch, and invoke
                                    // then returns null rather than Unit.
                                    ErrorLog.noWhenBranch();
                                    return null;
                                }
                            }
                        }
                        counts = new Metrics(count0, count1, count2, count3, count4, count5, count6);
                    }
                    else {
                        // The shown list is the task's full unfiltered list, so the precomputed
                        // counts are reused without looping. For example, 10 of 10 items shown
                        // with no filters.
                        counts = task.counts;
                    }
                    // Forwards only bits 1 to 3 of flags, the list's change state, together with
                    // 0x40.
                    ConnectionScreenContent.taskListWithCounts(items, counts, onOpen, onToggle, impl, flags & 0xe | 0x40);
                }
                else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                ArrayList labels = (ArrayList)secondArg;
                BooleanCallback onSelect = (BooleanCallback)thirdArg;
                MutableStateHolder menuState = (MutableStateHolder)firstArg;
                MenuContent scope = (MenuContent)arg0;
                Composer composer = (Composer)arg1;
                int flags = (Integer) arg2;
                scope.getClass();
                boolean active = (flags & 0x11) != 16;
                int forced = flags & 1;
                ComposerImpl impl = (ComposerImpl)composer;
                if(impl.shouldExecute(forced, active)) {
                    // The size is read once before the loop, so the labels list must not shrink
                    // while it runs.
                    int size = labels.size();
                    int position = 0;
                    while(position < size) {
                        Object element = labels.get(position);
                        ++position;
                        // index advances in step with position. The negative check catches int
                        // overflow of the counter and calls indexOverflow before throwing.
                        int nextIndex = index + 1;
                        if(index < 0) {
                            CollectionUtils2.indexOverflow();
                            throw null;
                        }
                        String label = (String)element;
                        ComposableLambda itemContent = ComposableLambdaHelper.rememberLambda(2112112167, new KeyProvider(label, (byte) 7), impl);
                        // Each item's click handler is keyed on the callback and its own index, so
                        // it is rebuilt when either changes. menuState is captured but not keyed.
                        boolean inputsChanged = impl.changed(onSelect) | impl.changedInt(index);
                        Object onClick = impl.rememberedValue();
                        if(inputsChanged || onClick == emptyHolder) {
                            onClick = new IndexedAction(onSelect, index, menuState);
                            impl.updateRememberedValue(onClick);
                        }
                        MenuItem.render(itemContent, (ClickHandler)onClick, null, null, null, false, null, null, impl, 6, 508);
                        index = nextIndex;
                    }
                }
                else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                List rows = (List)secondArg;
                BooleanCallback onOpen = (BooleanCallback)thirdArg;
                BooleanCallback onToggle = (BooleanCallback)firstArg;
                KeyCollector scope = (KeyCollector)arg0;
                Composer composer = (Composer)arg1;
                int flags = (Integer)arg2;
                scope.getClass();
                boolean active = (flags & 0x11) != 16;
                int forced = flags & 1;
                ComposerImpl impl = (ComposerImpl)composer;
                if(impl.shouldExecute(forced, active)) {
                    // The column puts padding values 0, 4, 0 and 2 around the rows.
                    Modifier2 modifier = PaddingBuilder.sides(ModifierCompanion.INSTANCE, 0.0F, 4.0F, 0.0F, 2.0F, 5);
                    RowLayoutPolicy columnPolicy = RowLayout.measurePolicy(HorizontalAlignments.top, Alignments.start, impl, 0);
                    int keyHash = Long.hashCode(impl.compoundKeyHash);
                    CompositionLocalMap locals = impl.currentCompositionLocalMap();
                    Modifier2 materialized = ModifierMaterializer.materialize(impl, modifier);
                    SurfaceDefaults.companion.getClass();
                    impl.startReusableNode();
                    if(impl.inserting) {
                        impl.createNode(setUpdate);
                    } else {
                        impl.useNode();
                    }
                    ComposeNodeHelper.set(impl, ComposeLayoutKeys.setMeasurePolicy, columnPolicy);
                    ComposeNodeHelper.set(impl, ComposeLayoutKeys.setLocals, locals);
                    Integer integer = keyHash;
                    ComposeNodeHelper.set(impl, ComposeLayoutKeys.setKeyHash, integer);
                    ComposeNodeHelper.apply(impl, ComposeLayoutKeys.applyKeyHash);
                    ComposeNodeHelper.set(impl, ComposeLayoutKeys.setModifier, materialized);
                    // The whole row loop sits in one replace group, closed after the loop and
                    // before the column node ends.
                    impl.startReplaceGroup(-923321728);
                    Iterator iterator = rows.iterator();
                    int position = 0;
                    while(iterator.hasNext()) {
                        Object element = iterator.next();
                        int nextIndex = position + 1;
                        if(position < 0) {
                            CollectionUtils2.indexOverflow();
                            throw null;
                        }
                        ImageData row = (ImageData)element;
                        // Keying each movable group on row.id lets a row's composition state
                        // follow that row when the list reorders.
                        impl.startMovableGroup(-1827851328, row.id);
                        // The first and last flags come from the position. With 3 rows they are
                        // (true, false), (false, false) and (false, true); a single row gets both
                        // true, and an empty list draws no rows.
                        ConnectionScreenContent.taskRow(row, position == 0, position == rows.size() - 1, onOpen, onToggle, impl, 8);
                        impl.end(false);
                        position = nextIndex;
                    }
                    impl.end(false);
                    impl.end(true);
                }
                else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
