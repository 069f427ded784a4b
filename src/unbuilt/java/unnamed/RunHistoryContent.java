/*
 * Draws the run history section as a column with an outline divider at the top. Below it comes a
 * progress indicator while runs is null, a localized "no runs" message when it is empty, or one
 * row per entry kept by CollectionUtils.take(list, 8). Each row shows a status dot, a
 * name-and-status label, an optional error line and the start time. Every layout node follows the
 * same sequence: start the node, create or reuse it, set measure policy, locals, key hash and
 * modifier, then close it with end(true).
 */
package unnamed;

import java.util.List;

public final class RunHistoryContent implements ComposeFunction3 {
    public final AppColors colors;
    public final List runs;

    public RunHistoryContent(AppColors colors, List runs) {
        this.colors = colors;
        this.runs = runs;
    }

    @Override
    public final Object invoke(Object obj, Object composerObj, Object i) {
        ComposeScope scope = (ComposeScope) obj;
        UiComposer composer = (UiComposer) composerObj;
        int intValue = ((Number) i).intValue();
        scope.getClass();
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        // Renders only when shouldExecute approves the caller's flag bits; otherwise
        // skipToGroupEnd at the bottom keeps the earlier output for this group.
        if (composerImpl.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
            // Outer column with spacing 6 between its children. Its node stays open until the
            // end(true) after the three branches, so every child below lands inside it.
            VerticalPolicy measurePolicy = RowLayout.measurePolicy(new RowSpacing(6.0f, new RowSpacingOptions((byte) 0)), NotificationPoster.start, composerImpl, 6);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalValues locals = composerImpl.currentLocals();
            UiModifier modifier = ModifierSupport.materialize(composerImpl, ModifierCompanion.INSTANCE);
            SurfaceDefaults.shared.getClass();
            composerImpl.startNode();
            // When inserting, a new node is created from nodeFactory; otherwise the existing node
            // is reused, and the setters that follow apply to whichever one was chosen.
            if (composerImpl.inserting) {
                composerImpl.createNode(ComposeSetup.nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeHelper.set(composerImpl, ComposeLayoutKeys.setMeasurePolicy, measurePolicy);
            ComposeNodeHelper.set(composerImpl, ComposeLayoutKeys.setLocals, locals);
            CommonHelpers.updateKeyHash(keyHash, composerImpl, ComposeLayoutKeys.setKeyHash, composerImpl, ComposeLayoutKeys.applyKeyHash);
            ComposeNodeHelper.set(composerImpl, ComposeLayoutKeys.setModifier, modifier);
            AppColors appColors = this.colors;
            ComposeHelper.divider(null, 0.5f, appColors.outline, composerImpl, 48, 1);
            List list = this.runs;
            // A null list shows a 14-size progress indicator centered in a full-width box padded
            // by 8. end(true) closes that box and end(false) closes the replace group.
            if (list == null) {
                composerImpl.startReplaceGroup(2074403319);
                UiModifier padded = PaddingBuilder.paddingAll(PaddingDefaults.fillWidth, 8.0f);
                BoxPolicy boxPolicy = PlacementHelper.boxPolicy(NotificationPoster.center, false);
                int boxKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                LocalValues boxLocals = composerImpl.currentLocals();
                UiModifier boxModifier = ModifierSupport.materialize(composerImpl, padded);
                composerImpl.startNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(ComposeSetup.nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                ComposeNodeHelper.set(composerImpl, ComposeLayoutKeys.setMeasurePolicy, boxPolicy);
                ComposeNodeHelper.set(composerImpl, ComposeLayoutKeys.setLocals, boxLocals);
                CommonHelpers.updateKeyHash(boxKeyHash, composerImpl, ComposeLayoutKeys.setKeyHash, composerImpl, ComposeLayoutKeys.applyKeyHash);
                ComposeNodeHelper.set(composerImpl, ComposeLayoutKeys.setModifier, boxModifier);
                PaddingModifiers.progressIndicator(14.0f, composerImpl, 6, 0);
                composerImpl.end(true);
                composerImpl.end(false);
            } else if (list.isEmpty()) {
                // Each of the three branches opens a replace group with its own key and closes it
                // with end(false), so the null, empty and filled cases never share a group.
                composerImpl.startReplaceGroup(2074408354);
                SettingsRowText.text(StringResources.pick("暂无运行记录", "No runs yet", composerImpl), null, appColors.textSecondary, TextUnitHelper.sp(12), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 24576, 0, 262122);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-117666479);
                // Each run becomes a full-width horizontal node holding the status dot, an 8-wide
                // spacer, a weighted column with the text, and finally the start time.
                for (RunRecord run : (List<RunRecord>) CollectionUtils.take(list, 8)) {
                    ThemeSpacing fillWidth = PaddingDefaults.fillWidth;
                    HorizontalPolicy rowPolicy = HorizontalLayout.measurePolicy(RowMeasureLayout.start, NotificationPoster.centerVertically, composerImpl, 48);
                    int rowKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                    LocalValues rowLocals = composerImpl.currentLocals();
                    UiModifier rowModifier = ModifierSupport.materialize(composerImpl, fillWidth);
                    SurfaceDefaults.shared.getClass();
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(ComposeSetup.nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeNodeHelper.set(composerImpl, ComposeLayoutKeys.setMeasurePolicy, rowPolicy);
                    ComposeNodeHelper.set(composerImpl, ComposeLayoutKeys.setLocals, rowLocals);
                    CommonHelpers.updateKeyHash(rowKeyHash, composerImpl, ComposeLayoutKeys.setKeyHash, composerImpl, ComposeLayoutKeys.applyKeyHash);
                    ComposeNodeHelper.set(composerImpl, ComposeLayoutKeys.setModifier, rowModifier);
                    String status = run.status;
                    String error = run.error;
                    // Failure wins over success: failed is set by any non-null error or by a
                    // status of "error" or "failed", and it is checked first. Example: status
                    // "success" with error "timeout" gives the error colour, while status
                    // "running" with no error is neither and gets textSecondary.
                    boolean succeeded = NullSafeEquals.areEqual(status, "success") || NullSafeEquals.areEqual(status, "completed");
                    boolean failed = error != null || NullSafeEquals.areEqual(status, "error") || NullSafeEquals.areEqual(status, "failed");
                    UiModifier dot = UiUtils.clip(PaddingDefaults.size(ModifierCompanion.INSTANCE, 7.0f), RoundShapes.circle);
                    long dotColor = appColors.success;
                    if (failed) {
                        dotColor = appColors.error;
                    } else if (!succeeded) {
                        dotColor = appColors.textSecondary;
                    }
                    PlacementHelper.box(BackgroundModifier.background(dot, dotColor, LayoutHelper.defaultShape), composerImpl, 0);
                    SpacerHelper.spacer(composerImpl, PaddingDefaults.width(ModifierCompanion.INSTANCE, 8.0f));
                    WeightModifier weighted = new WeightModifier(1.0f, true);
                    VerticalPolicy columnPolicy = RowLayout.measurePolicy(RowMeasureLayout.top, NotificationPoster.start, composerImpl, 0);
                    int columnKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                    LocalValues columnLocals = composerImpl.currentLocals();
                    UiModifier columnModifier = ModifierSupport.materialize(composerImpl, weighted);
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(ComposeSetup.nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeNodeHelper.set(composerImpl, ComposeLayoutKeys.setMeasurePolicy, columnPolicy);
                    ComposeNodeHelper.set(composerImpl, ComposeLayoutKeys.setLocals, columnLocals);
                    CommonHelpers.updateKeyHash(columnKeyHash, composerImpl, ComposeLayoutKeys.setKeyHash, composerImpl, ComposeLayoutKeys.applyKeyHash);
                    ComposeNodeHelper.set(composerImpl, ComposeLayoutKeys.setModifier, columnModifier);
                    // When status is null the label falls back to run.state, so a run that has
                    // only a state still shows it after the separator.
                    SettingsRowText.text(CommonHelpers.join(run.name, " · ", status == null ? run.state : status), null, appColors.textPrimary, TextUnitHelper.sp(12), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 24576, 0, 262122);
                    // Two group keys separate a run with an error line from one without; both
                    // paths close through the single end(false) below.
                    if (error == null) {
                        composerImpl.startReplaceGroup(1581927513);
                    } else {
                        composerImpl.startReplaceGroup(1581927514);
                        SettingsRowText.text(error, null, appColors.error, TextUnitHelper.sp(11), null, null, 0L, null, null, 0L, 2, false, 1, 0, null, composerImpl, 24576, 24960, 241642);
                    }
                    composerImpl.end(false);
                    // This end(true) closes the text column, and the one after the time text
                    // closes the row. Each startNode must be matched this way so that the next row
                    // starts at the right nesting level.
                    composerImpl.end(true);
                    SettingsRowText.text(ConnectionScreenContent.formatTime(ModifierSupport.toTimeValue(run.startedAt), false), null, appColors.textSecondary, TextUnitHelper.sp(11), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 24576, 0, 262122);
                    composerImpl.end(true);
                }
                // Closes the list replace group opened before the loop.
                composerImpl.end(false);
            }
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
