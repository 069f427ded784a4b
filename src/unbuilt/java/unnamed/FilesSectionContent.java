/*
 * Draws one project entry of the files list as a clickable, tagged row: a folder icon, a column
 * with the section title and path, an icon button and a sync icon. Two click handlers are kept
 * across passes, a FilesClickHandler built with byte 0 for the whole row and one with byte 1 for
 * the button. Both are keyed on hostManager, sectionId and section. Layout nodes follow the
 * sequence start, create or reuse, set properties, then end(true).
 */
package unnamed;

public final class FilesSectionContent implements SuspendFunction2 {
    public final HostManager hostManager;
    public final String sectionId;
    public final ListHolderState section;
    public final AppColors colors;

    public FilesSectionContent(HostManager hostManager, String str, ListHolderState list, AppColors colors) {
        this.hostManager = hostManager;
        this.sectionId = str;
        this.section = list;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        UiComposer composer2 = (UiComposer) composer;
        int intValue = ((Number) i).intValue();
        UiComposerImpl composerImpl = (UiComposerImpl) composer2;
        // Skips the body when shouldExecute declines the caller's flag bits, leaving the earlier
        // output in place through skipToGroupEnd.
        if (composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            ThemeSpacing spacing = PaddingDefaults.fillWidth;
            // The non-short-circuit | evaluates all three change checks on every pass, even after
            // the first one reports a change.
            boolean changed = composerImpl.changedInstance(this.hostManager) | composerImpl.changed(this.sectionId) | composerImpl.changedInstance(this.section);
            Object remembered = composerImpl.rememberedValue();
            // A new handler is built only when an input changed or nothing was stored yet (EMPTY).
            // Otherwise the stored instance is reused, so the clickable modifier receives the same
            // object across passes.
            if (changed || remembered == ComposerConstants.EMPTY) {
                remembered = new FilesClickHandler(this.hostManager, this.sectionId, this.section, (byte) 0);
                composerImpl.updateRememberedValue(remembered);
            }
            ClickCallback onClick = (ClickCallback) remembered;
            // The row modifier wraps fill-width in clickable with onClick, then applies padding of
            // 14, 10, 8 and 10, then the "files-project" test tag.
            UiModifier tag = FilesUi.testTag(PaddingBuilder.paddingEdges(ComposeEmpty.clickable(spacing, false, null, null, onClick, 15), 14.0f, 10.0f, 8.0f, 10.0f), "files-project");
            HorizontalPolicy rowPolicy = HorizontalLayout.measurePolicy(RowMeasureLayout.start, NotificationPoster.centerVertically, composerImpl, 48);
            int hashKey = Long.hashCode(composerImpl.compoundKeyHash);
            LocalValues locals = composerImpl.currentLocals();
            UiModifier rowModifier = ModifierSupport.materialize(composerImpl, tag);
            SurfaceDefaults.shared.getClass();
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(ComposeSetup.nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeHelper.set(composerImpl, ComposeLayoutKeys.setMeasurePolicy, rowPolicy);
            ComposeNodeHelper.set(composerImpl, ComposeLayoutKeys.setLocals, locals);
            Integer integer = hashKey;
            ComposeNodeHelper.set(composerImpl, ComposeLayoutKeys.setKeyHash, integer);
            ComposeNodeHelper.update(composerImpl, ComposeLayoutKeys.applyKeyHash);
            ComposeNodeHelper.set(composerImpl, ComposeLayoutKeys.setModifier, rowModifier);
            VectorImage folderVector = VectorBuilderHelper.icon();
            AppColors appColors = this.colors;
            long accent = appColors.accent;
            IconView.draw(folderVector, null, PaddingDefaults.size(ModifierCompanion.INSTANCE, 21.0f), accent, composerImpl, 432, 0);
            UiModifier flexOne = PaddingBuilder.paddingSymmetric(new WeightModifier(1.0f, true), 12.0f, 0.0f, 2);
            VerticalPolicy columnPolicy = RowLayout.measurePolicy(RowMeasureLayout.top, NotificationPoster.start, composerImpl, 0);
            int columnHashKey = Long.hashCode(composerImpl.compoundKeyHash);
            LocalValues columnLocals = composerImpl.currentLocals();
            UiModifier columnModifier = ModifierSupport.materialize(composerImpl, flexOne);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(ComposeSetup.nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeHelper.set(composerImpl, ComposeLayoutKeys.setMeasurePolicy, columnPolicy);
            ComposeNodeHelper.set(composerImpl, ComposeLayoutKeys.setLocals, columnLocals);
            CommonHelpers.updateKeyHash(columnHashKey, composerImpl, ComposeLayoutKeys.setKeyHash, composerImpl, ComposeLayoutKeys.applyKeyHash);
            ComposeNodeHelper.set(composerImpl, ComposeLayoutKeys.setModifier, columnModifier);
            ListHolderState section2 = this.section;
            String title = section2.title;
            String suffix;
            // Current sections get no suffix; others append a localized Recent marker, and each
            // case opens and closes its own replace group. Example: title "app", not current,
            // English string picked, gives "app · Recent".
            if (section2.current) {
                composerImpl.startReplaceGroup(469274631);
                composerImpl.end(false);
                suffix = "";
            } else {
                composerImpl.startReplaceGroup(1816253486);
                suffix = StringResources.pick(" · 最近", " · Recent", composerImpl);
                composerImpl.end(false);
            }
            // The title is drawn at 15 sp medium weight in the primary colour, followed by the
            // path at 12 sp in a monospace family and the secondary colour.
            SettingsRowText.text(title.concat(suffix), null, appColors.textPrimary, TextUnitHelper.sp(15), VectorOverlay.medium, null, 0L, null, null, 0L, 2, false, 1, 0, null, composerImpl, 1597440, 24960, 241578);
            SettingsRowText.text(section2.path, null, appColors.textSecondary, TextUnitHelper.sp(12), null, FontFamilies.monospace, 0L, null, null, 0L, 4, false, 1, 0, null, composerImpl, 24576, 24960, 241514);
            composerImpl.end(true);
            // Uses the same keyed rebuild rule as above, but with byte 1, for the 38-size
            // "files-git" icon button whose content is ColoredContent with byte 1.
            boolean changed2 = composerImpl.changedInstance(this.hostManager) | composerImpl.changed(this.sectionId) | composerImpl.changedInstance(this.section);
            Object remembered2 = composerImpl.rememberedValue();
            if (changed2 || remembered2 == ComposerConstants.EMPTY) {
                remembered2 = new FilesClickHandler(this.hostManager, this.sectionId, this.section, (byte) 1);
                composerImpl.updateRememberedValue(remembered2);
            }
            ClickCallback onClick2 = (ClickCallback) remembered2;
            NullSafeEquals.iconButton(onClick2, FilesUi.testTag(PaddingDefaults.size(ModifierCompanion.INSTANCE, 38.0f), "files-git"), false, null, null, ComposeLambdaHelper.composableLambda(226271839, new ColoredContent(appColors, (byte) 1), composerImpl), composerImpl, 1572912, 60);
            VectorImage syncVector = ImageVectorHelper.icon();
            long secondary = appColors.textSecondary;
            IconView.draw(syncVector, null, PaddingDefaults.size(ModifierCompanion.INSTANCE, 18.0f), secondary, composerImpl, 432, 0);
            // Closes the row node opened for the whole entry; the sync icon drawn just before is
            // its last child.
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
