/*
 * Renders one card of a server list for the item at the given index. The card holds a title row
 * with the entry's name and a summary line, a menu, an enable switch, optional description and
 * last-error text, and a clickable "recent runs" row that opens a run-history panel. State shared
 * with the rest of the screen arrives through the MutableStateHolder fields. expandedIdState holds
 * the id of the expanded entry, and runHistoryState maps entry ids to run lists. Action lambdas
 * are remembered in the composition and rebuilt only when the inputs they are compared on change.
 * Every group or node start is paired with an end.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class RunRecordContent implements ComposeContent {

    /**
     * Indexed by the item index; each element is cast to ServerEntry.
     */
    public final List entries;

    /**
     * An entry counts as expanded when its id equals the String held here.
     */
    public final MutableStateHolder expandedIdState;

    /**
     * Holds a Map from entry id to that entry's list of runs; an id absent from the map gives a
     * null list.
     */
    public final MutableStateHolder runHistoryState;

    public final ThemeColors colors;

    public final CoroutineScope scope;

    public final ClientStore store;

    public final String key;

    /**
     * editState, confirmState and detailState reach only the menu lambda; statusState goes to both
     * the menu and the toggle lambdas.
     */
    public final MutableStateHolder editState;

    public final MutableStateHolder confirmState;

    public final MutableStateHolder detailState;

    public final MutableStateHolder statusState;

    /**
     * Stores every argument as given, without checks.
     */
    public RunRecordContent(List entries, MutableStateHolder expandedIdState, MutableStateHolder runHistoryState, ThemeColors colors, CoroutineScope scope, ClientStore store, String key, MutableStateHolder editState, MutableStateHolder confirmState, MutableStateHolder detailState, MutableStateHolder statusState) {
        this.entries = entries;
        this.expandedIdState = expandedIdState;
        this.runHistoryState = runHistoryState;
        this.colors = colors;
        this.scope = scope;
        this.store = store;
        this.key = key;
        this.editState = editState;
        this.confirmState = confirmState;
        this.detailState = detailState;
        this.statusState = statusState;
    }

    /**
     * Arguments arrive as Objects: the column scope, the boxed index, the composer and the
     * change-flag int. Always returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        int dirty;
        ColumnScope columnScope = (ColumnScope) scopeArg;
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changedFlags = ((Number) changedArg).intValue();
        // Change flags for the item scope and the item index
        if ((changedFlags & 6) == 0) {
            // When the caller left both scope bits clear, the composer decides: 4 if the scope
            // changed, 2 if not.
            dirty = changedFlags | (((ComposerImpl) composer).changed(columnScope) ? 4 : 2);
        } else {
            dirty = changedFlags;
        }
        // Same for the index, in the 16/32 bits: 32 if changed, 16 if not.
        if ((changedFlags & 48) == 0) {
            dirty |= ((ComposerImpl) composer).changed(index) ? 32 : 16;
        }
        // Mask 147 keeps bits 1, 2, 16 and 128. The result is 146 only when the scope is unchanged
        // (2), the index is unchanged (16), the caller set 128 and bit 1 is clear. For example,
        // dirty 2|16|128 gives 146, so paramsChanged is false. If the index changed, 16 is
        // missing, the result is not 146, and the card recomposes.
        boolean paramsChanged = (dirty & 147) != 146;
        int forceFlag = dirty & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // When shouldExecute returns false, the whole item is skipped to its group end in the else
        // branch.
        if (composerImpl.shouldExecute(forceFlag, paramsChanged)) {
            // index must lie inside entries, and the element must be a ServerEntry, or this line
            // throws.
            ServerEntry serverEntry = (ServerEntry) this.entries.get(index);
            composerImpl.startReplaceableGroup(-1645844096);
            String expandedId = (String) this.expandedIdState.getValue();
            String entryId = serverEntry.id;
            long runCount = serverEntry.runCount;
            // expanded drives both the chevron rotation and the history panel below.
            boolean expanded = NullSafeEquals.areEqual(expandedId, entryId);
            List runs = (List) ((Map) this.runHistoryState.getValue()).get(serverEntry.id);
            ThemeSpacing fillWidth = SizeDefaults.fillWidth;
            // The card row fills the width, with symmetric padding values 16 and 14.
            Modifier2 cardModifier = PaddingModifiers.symmetric(fillWidth, 16.0f, 14.0f, composerImpl, 0);
            SpacingAlignment cardSpacingAlignment = new SpacingAlignment((byte) 0);
            // Card children are spaced 8 apart and centred vertically.
            Arrangement$SpacedAligned cardArrangement = new Arrangement$SpacedAligned(8.0f, cardSpacingAlignment);
            Alignment.Vertical centerVertically = Alignment.Companion.centerVertically;
            RowMeasurePolicy cardPolicy = RowLayout.measurePolicy(cardArrangement, centerVertically, composerImpl, 6);
            int cardKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionLocalMap cardLocals = composerImpl.currentCompositionLocalMap();
            Modifier2 cardMaterialized = ComposedModifier.materialize(composerImpl, cardModifier);
            ComposeUiNode.Companion.getClass();
            // Each layout node follows the same steps. It is created when the composer is
            // inserting, otherwise reused. Its measure policy, locals, key hash and modifier are
            // then set.
            composerImpl.startNode();
            boolean inserting = composerImpl.inserting;
            NodeFactory nodeFactory = NodeConstructors.CONSTRUCTOR;
            if (inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = NodeUpdaters.setMeasurePolicy;
            ComposeNodeHelper.set(composerImpl, setMeasurePolicy, cardPolicy);
            NodeSetter setCompositionLocalMap = NodeUpdaters.setCompositionLocalMap;
            ComposeNodeHelper.set(composerImpl, setCompositionLocalMap, cardLocals);
            Integer cardKey = cardKeyHash;
            NodeSetter setCompositeKeyHash = NodeUpdaters.setCompositeKeyHash;
            ComposeNodeHelper.set(composerImpl, setCompositeKeyHash, cardKey);
            NodeAction applyOnDeferred = NodeUpdaters.applyOnDeferred;
            ComposeNodeHelper.apply(composerImpl, applyOnDeferred);
            NodeSetter setModifier = NodeUpdaters.setModifier;
            ComposeNodeHelper.set(composerImpl, setModifier, cardMaterialized);
            Alignment.Horizontal horizontal = Alignment.Companion.start;
            HorizontalAlignments start = Arrangement.start;
            // Header column, start-aligned, holding the title row, menu and switch.
            MeasurePolicy headerPolicy = ColumnMeasurePolicy.of(start, horizontal, composerImpl, 48);
            int headerKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionLocalMap headerLocals = composerImpl.currentCompositionLocalMap();
            Modifier2.Companion modifier = Modifier2.Companion.INSTANCE;
            Modifier2 headerMaterialized = ComposedModifier.materialize(composerImpl, modifier);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeHelper.set(composerImpl, setMeasurePolicy, headerPolicy);
            ComposeNodeHelper.set(composerImpl, setCompositionLocalMap, headerLocals);
            Outlines.updateCompositeKeyHash(headerKeyHash, composerImpl, setCompositeKeyHash, composerImpl, applyOnDeferred);
            ComposeNodeHelper.set(composerImpl, setModifier, headerMaterialized);
            Modifier2 titleModifier = ScrollState.modifier();
            SpacingAlignment titleSpacingAlignment = new SpacingAlignment((byte) 0);
            // Title row: its children are spaced 2 apart.
            RowMeasurePolicy titlePolicy = RowLayout.measurePolicy(new Arrangement$SpacedAligned(2.0f, titleSpacingAlignment), centerVertically, composerImpl, 6);
            int titleKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionLocalMap titleLocals = composerImpl.currentCompositionLocalMap();
            Modifier2 titleMaterialized = ComposedModifier.materialize(composerImpl, titleModifier);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeHelper.set(composerImpl, setMeasurePolicy, titlePolicy);
            ComposeNodeHelper.set(composerImpl, setCompositionLocalMap, titleLocals);
            Outlines.updateCompositeKeyHash(titleKeyHash, composerImpl, setCompositeKeyHash, composerImpl, applyOnDeferred);
            ComposeNodeHelper.set(composerImpl, setModifier, titleMaterialized);
            String name = serverEntry.name;
            ThemeColors themeColors = this.colors;
            // Entry name in the primary colour at 15sp, semibold.
            SettingsRowText.show(name, null, themeColors.textPrimary, TextUnitHelper.sp(15), FontWeight.SemiBold, null, 0L, null, null, 0L, 2, false, 1, 0, null, composerImpl, 1597440, 24960, 241578);
            // Summary line: category, the file name of scriptPath and the localized run count,
            // joined by " · ". The English form is Timestamp.format(runCount) followed by " runs";
            // format is called once per language.
            SettingsRowText.show(serverEntry.category + " · " + TransferUiKt.getFileName(serverEntry.scriptPath) + " · "
                    + StringResources.localized(Outlines.concat("已运行 ", Timestamp.format(runCount), " 次"), Timestamp.format(runCount).concat(" runs"), composerImpl), null,
                    themeColors.textSecondary, TextUnitHelper.sp(11.5d), null, ColorConstants.muted, 0L, null, null, 0L, 2, false, 1, 0, null, composerImpl, 24576, 24960, 241514);
            // Closes the title row node opened above.
            composerImpl.endReplaceableGroup(true);
            // The menu action is compared only on scope, store, key, the entry and editState.
            // confirmState, detailState and statusState are captured but not compared.
            boolean menuChanged = composerImpl.changedInstance(this.scope) | composerImpl.changedInstance(this.store) | composerImpl.changed(this.key) | composerImpl.changedInstance(serverEntry) | composerImpl.changed(this.editState);
            Object menuAction = composerImpl.rememberedValue();
            // ComposeEmpty.VALUE marks a slot with nothing remembered yet, as on first
            // composition.
            if (menuChanged || menuAction == ComposeEmpty.VALUE) {
                menuAction = new ActionLambda(this.scope, this.store, this.key, serverEntry, this.confirmState, this.editState, this.detailState, this.statusState);
                composerImpl.updateRememberedValue(menuAction);
            }
            // The menu gets the remembered action and a MenuLambda themed with colors as its
            // content.
            NullSafeEquals.showSheet((ClickCallback) menuAction, null, false, null, null, ComposableLambdas.composableLambda(-382788024, new MenuLambda(themeColors, (byte) 0), composerImpl), composerImpl, 1572864, 62);
            boolean enabled = serverEntry.enabled;
            // The toggle lambda is rebuilt when scope, store, key or the entry changes;
            // statusState is captured without being compared.
            boolean toggleChanged = composerImpl.changedInstance(this.scope) | composerImpl.changedInstance(this.store) | composerImpl.changed(this.key) | composerImpl.changedInstance(serverEntry);
            Object toggleAction = composerImpl.rememberedValue();
            if (toggleChanged || toggleAction == ComposeEmpty.VALUE) {
                ToggleLambda toggleLambda = new ToggleLambda(this.scope, this.store, this.key, serverEntry, this.statusState);
                composerImpl.updateRememberedValue(toggleLambda);
                toggleAction = toggleLambda;
            }
            // The switch shows serverEntry.enabled and sends changes to the remembered toggle
            // lambda.
            SettingsSwitchRow.show(enabled, (BooleanCallback) toggleAction, null, false, null, composerImpl, 0, 124);
            // Closes the header column node.
            composerImpl.endReplaceableGroup(true);
            // Both branches open a group with its own key, so the composer tells the description
            // and no-description shapes apart. The empty group keeps the slot structure balanced.
            if (!StringUtils.isBlank(serverEntry.description)) {
                composerImpl.startReplaceableGroup(326270745);
                // Description in body colour at 13sp.
                SettingsRowText.show(serverEntry.description, null, themeColors.textBody, TextUnitHelper.sp(13), null, null, 0L, null, null, TextUnitHelper.sp(18), 2, false, 2, 0, null, composerImpl, 24576, 25008, 239594);
                composerImpl.endReplaceableGroup(false);
            } else {
                composerImpl.startReplaceableGroup(326426396);
                composerImpl.endReplaceableGroup(false);
            }
            // A blank lastError is treated like null, so whitespace-only errors show nothing.
            String lastError = serverEntry.lastError;
            if (lastError == null || StringUtils.isBlank(lastError)) {
                lastError = null;
            }
            if (lastError == null) {
                composerImpl.startReplaceableGroup(326503926);
                composerImpl.endReplaceableGroup(false);
            } else {
                composerImpl.startReplaceableGroup(326503927);
                // The error text uses the accent colour at 12sp.
                SettingsRowText.show(lastError, null, themeColors.textAccent, TextUnitHelper.sp(12), null, null, 0L, null, null, 0L, 2, false, 2, 0, null, composerImpl, 24576, 24960, 241642);
                composerImpl.endReplaceableGroup(false);
            }
            // The expand action also depends on expanded. Opening or closing the card therefore
            // rebuilds it with the new value before the next click.
            boolean clickChanged = composerImpl.changed(expanded) | composerImpl.changedInstance(serverEntry) | composerImpl.changedInstance(this.scope) | composerImpl.changedInstance(this.store) | composerImpl.changed(this.key);
            Object expandAction = composerImpl.rememberedValue();
            if (clickChanged || expandAction == ComposeEmpty.VALUE) {
                // It receives expandedIdState and runHistoryState together with the entry, scope,
                // store and key.
                ClickLambda clickLambda = new ClickLambda(expanded, serverEntry, this.scope, this.expandedIdState, this.store, this.key, this.runHistoryState);
                composerImpl.updateRememberedValue(clickLambda);
                expandAction = clickLambda;
            }
            // The recent-runs column fills the width, is clickable through the expand action, and
            // takes extra padding 2 from PaddingBuilder.padding.
            Modifier2 recentModifier = PaddingBuilder.padding(ClickableModifier.clickable(fillWidth, false, null, null, (ClickCallback) expandAction, 15), 0.0f, 2.0f, 0.0f, 0.0f, 13);
            MeasurePolicy recentPolicy = ColumnMeasurePolicy.of(start, horizontal, composerImpl, 48);
            int recentKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionLocalMap recentLocals = composerImpl.currentCompositionLocalMap();
            Modifier2 recentMaterialized = ComposedModifier.materialize(composerImpl, recentModifier);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeHelper.set(composerImpl, setMeasurePolicy, recentPolicy);
            ComposeNodeHelper.set(composerImpl, setCompositionLocalMap, recentLocals);
            Outlines.updateCompositeKeyHash(recentKeyHash, composerImpl, setCompositeKeyHash, composerImpl, applyOnDeferred);
            ComposeNodeHelper.set(composerImpl, setModifier, recentMaterialized);
            String recentLabel = StringResources.localized("最近运行记录", "Recent runs", composerImpl);
            Timestamp lastRun = serverEntry.lastRun;
            // " · " and a relative time are appended only when lastRun exists, after
            // lastRun.millis is converted to seconds. With no lastRun the text is only the label.
            String recentText = recentLabel.concat(lastRun != null ? Outlines.concat(" · ", ConnectionScreenContent.relativeTime(ComposedModifier.toSeconds(lastRun.millis), false)) : "");
            long recentColor = themeColors.textSecondary;
            long recentSize = TextUnitHelper.sp(12);
            SettingsRowText.show(recentText, ScrollState.modifier(), recentColor, recentSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 24576, 0, 262120);
            // Chevron icon of size 16, rotated 90 degrees while expanded and 0 otherwise.
            IconPainterHelper.paint(ImageHolder.load(), null, Rotation.rotate(SizeDefaults.size(modifier, 16.0f), expanded ? 90.0f : 0.0f), themeColors.textSecondary, composerImpl, 48, 0);
            // Closes the recent-runs column node.
            composerImpl.endReplaceableGroup(true);
            // The history panel shows while expanded. It gets runs, which is null when
            // runHistoryState has no entry for this id.
            ExpansionPanel.render(expanded, null, null, null, null, ComposableLambdas.composableLambda(289185310, new RunHistoryContent(themeColors, runs), composerImpl), composerImpl, 1572870);
            // Closes the card row node.
            composerImpl.endReplaceableGroup(true);
            // Closes the replaceable group opened right after reading the entry.
            composerImpl.endReplaceableGroup(false);
        } else {
            // Nothing relevant changed, so the earlier output for this item is kept.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
