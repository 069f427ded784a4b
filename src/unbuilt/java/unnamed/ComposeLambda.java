/*
 * Implements one three-argument callable whose behaviour is fixed by the byte index given at
 * construction, so a single class serves as many small UI lambdas. Most cases take a scope, a
 * composer and an Integer of change flags. From those flags and the composer they decide whether
 * to run, then either emit UI or call skipToGroupEnd on the composer. The UI is boxed indicators,
 * spacers, empty-state panels or localized button text. Cases 5 and 6 instead take a measure
 * scope, a measurable and constraints, and return a layout result that shrinks one axis of the
 * child.
 */
package unnamed;

public final class ComposeLambda implements ComposeFunction3 {
    /**
     * Fixed at construction and read on every invoke. Values 0 through 28 each have their own
     * case. Every other byte, including 29 and any negative value, runs the default case, which
     * adds an 88-high spacer.
     */
    public final byte index;

    /**
     * Stores the byte as given without checking its range, so an unexpected value selects the
     * default case rather than failing.
     */
    public ComposeLambda(byte b) {
        this.index = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // These locals are assigned only by cases 0 through 4. Those cases build the same
        // box-with-indicator node and differ only in the modifier they start from.
        Chainable modifier;
        LayoutPolicy measureLayout;
        int hashCode;
        LocalValueMap localMap;
        Chainable materialized;
        Integer uniqueValue;
        // Used only as the createNode argument when the composer is inserting, in cases 0 through
        // 4.
        NodeFactory nodeFactory = Modifiers.nodeConstructor;
        // Passed as the third argument to layout by the measuring cases 5 and 6.
        ComposerDefaults init = ComposerDefaults.INSTANCE;
        // Starting modifier for the spacer heights and for the symmetric padding in case 1.
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        // Returned by every composable case; only the measuring cases 5 and 6 return something
        // else.
        Unit unit = Unit.INSTANCE;
        // Starts false on every call and is set true by a case's mask test. Together with the
        // lowest flag bit, it is what shouldExecute is given.
        boolean z = false;
        // Each index selects the body of one composable or layout lambda.
        switch (this.index) {
            case 0:
                Composer rawComposer = (Composer) obj2;
                int flags = ((Integer) obj3).intValue();
                ((ContainerScope) obj).getClass();
                // Trace: flags 16 give 16 & 17 = 16, so z stays false. Flags 0, 1 or 17 all give a
                // masked value other than 16 and set z true.
                if ((flags & 17) != 16) {
                    z = true;
                }
                // Only the lowest flag bit is passed on: 1 for flags 17, 0 for flags 16.
                int changedBit = flags & 1;
                // shouldExecute, skipToGroupEnd and the node calls are on Composer2, so a composer
                // of any other class fails this cast.
                Composer2 composer = (Composer2) rawComposer;
                // When shouldExecute returns false, nothing is emitted and skipToGroupEnd is
                // called instead, so endRestartGroup below is reached only on the executing path.
                if (composer.shouldExecute(changedBit, z)) {
                    // Case 0 starts from a 32 size; cases 2 and 3 use 28 and case 4 uses padding.
                    // The node setup that follows is the same in all four.
                    modifier = PaddingBuilder.size(ModifierFactory.baseModifier, 32.0f);
                    measureLayout = BoxLayouts.Expandable(Alignment2.boxAlignment, false);
                    // Long.hashCode folds the 64-bit key hash into an int as the low half XOR the
                    // high half, so 0x100000001 becomes 1 ^ 1 = 0.
                    hashCode = Long.hashCode(composer.compoundKeyHash);
                    // The local map, the folded key hash and the materialized modifier are all
                    // read before the replace group is started.
                    localMap = composer.currentCompositionLocalMap();
                    materialized = ModifierMaterializer.materialize(composer, modifier);
                    GeneratedCameraAdapter.companion.getClass();
                    composer.startReplaceGroup();
                    // A new node is created from nodeFactory only when the composer reports that
                    // it is inserting.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.endReplaceGroup();
                    }
                    // The setters run in a fixed order: measure policy, local map, key hash, then
                    // the applyKeyHash update, then the materialized modifier. Each pairs the
                    // composer with one ComposeLayoutKeys entry and a value computed above.
                    CodeViewKt.set(composer, ComposeLayoutKeys.setMeasurePolicy, measureLayout);
                    CodeViewKt.set(composer, ComposeLayoutKeys.setLocalMap, localMap);
                    // Boxes the folded int so it can go through the generic setter.
                    uniqueValue = hashCode;
                    CodeViewKt.set(composer, ComposeLayoutKeys.setKeyHash, uniqueValue);
                    // Runs straight after the key hash is stored and carries no value of its own.
                    CodeViewKt.update(composer, ComposeLayoutKeys.applyKeyHash);
                    CodeViewKt.set(composer, ComposeLayoutKeys.setModifier, materialized);
                    // The box's only child is an 18-unit Indicator. Every box case passes the same
                    // size and the same trailing 6 and 0.
                    UiComponentsKt.Indicator(18.0f, composer, 6, 0);
                    // Closes the restart group with true once the child has been emitted.
                    composer.endRestartGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                // Case 1 draws a coloured bar for one item. Unlike the scope-only cases, its first
                // argument is read and must be an ItemData.
                ItemData item = (ItemData) obj;
                Composer rawComposer1 = (Composer) obj2;
                int i = (Integer) obj3;
                // When neither bit of 6 is set, the flags are completed by asking the composer
                // whether the item changed: 4 if it did, 2 if not. Trace: flags 16 with an
                // unchanged item become 18, and 18 & 19 = 18 keeps z false. With a changed item
                // they become 20, which sets z true.
                if ((i & 6) == 0) {
                    i |= ((Composer2) rawComposer1).changed(item) ? 4 : 2;
                }
                if ((i & 19) != 18) {
                    z = true;
                }
                int changedBit2 = i & 1;
                Composer2 composer2 = (Composer2) rawComposer1;
                if (composer2.shouldExecute(changedBit2, z)) {
                    // Chains symmetric padding from BorderDefaults.spacing, the base modifier, a
                    // height of BorderDefaults.thickness and a background in item.color with the
                    // default shape. It then emits an empty box carrying that chain.
                    BoxLayouts.emptyBox(BackgroundModifier.background(ModifierFactory.height(PaddingBuilder.paddingSymmetric(companion, 0.0f, BorderDefaults.spacing, 1).then(ModifierFactory.baseModifier), BorderDefaults.thickness), item.color, ColorDefaults.defaultShape), composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 2:
                Composer rawComposer2 = (Composer) obj2;
                int i2 = (Integer) obj3;
                ((ContainerScope) obj).getClass();
                if ((i2 & 17) != 16) {
                    z = true;
                }
                int changedBit3 = i2 & 1;
                Composer2 composer3 = (Composer2) rawComposer2;
                if (composer3.shouldExecute(changedBit3, z)) {
                    // Same node setup as case 0, differing only in the 28 size. Case 3 below is an
                    // identical copy, so a change meant for both must be made in each.
                    modifier = PaddingBuilder.size(ModifierFactory.baseModifier, 28.0f);
                    measureLayout = BoxLayouts.Expandable(Alignment2.boxAlignment, false);
                    hashCode = Long.hashCode(composer3.compoundKeyHash);
                    localMap = composer3.currentCompositionLocalMap();
                    materialized = ModifierMaterializer.materialize(composer3, modifier);
                    GeneratedCameraAdapter.companion.getClass();
                    composer3.startReplaceGroup();
                    if (composer3.inserting) {
                        composer3.createNode(nodeFactory);
                    } else {
                        composer3.endReplaceGroup();
                    }
                    CodeViewKt.set(composer3, ComposeLayoutKeys.setMeasurePolicy, measureLayout);
                    CodeViewKt.set(composer3, ComposeLayoutKeys.setLocalMap, localMap);
                    uniqueValue = hashCode;
                    CodeViewKt.set(composer3, ComposeLayoutKeys.setKeyHash, uniqueValue);
                    CodeViewKt.update(composer3, ComposeLayoutKeys.applyKeyHash);
                    CodeViewKt.set(composer3, ComposeLayoutKeys.setModifier, materialized);
                    UiComponentsKt.Indicator(18.0f, composer3, 6, 0);
                    composer3.endRestartGroup(true);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            case 3:
                Composer rawComposer3 = (Composer) obj2;
                int i3 = (Integer) obj3;
                ((ContainerScope) obj).getClass();
                if ((i3 & 17) != 16) {
                    z = true;
                }
                int changedBit4 = i3 & 1;
                Composer2 composer4 = (Composer2) rawComposer3;
                if (composer4.shouldExecute(changedBit4, z)) {
                    modifier = PaddingBuilder.size(ModifierFactory.baseModifier, 28.0f);
                    measureLayout = BoxLayouts.Expandable(Alignment2.boxAlignment, false);
                    hashCode = Long.hashCode(composer4.compoundKeyHash);
                    localMap = composer4.currentCompositionLocalMap();
                    materialized = ModifierMaterializer.materialize(composer4, modifier);
                    GeneratedCameraAdapter.companion.getClass();
                    composer4.startReplaceGroup();
                    if (composer4.inserting) {
                        composer4.createNode(nodeFactory);
                    } else {
                        composer4.endReplaceGroup();
                    }
                    CodeViewKt.set(composer4, ComposeLayoutKeys.setMeasurePolicy, measureLayout);
                    CodeViewKt.set(composer4, ComposeLayoutKeys.setLocalMap, localMap);
                    uniqueValue = hashCode;
                    CodeViewKt.set(composer4, ComposeLayoutKeys.setKeyHash, uniqueValue);
                    CodeViewKt.update(composer4, ComposeLayoutKeys.applyKeyHash);
                    CodeViewKt.set(composer4, ComposeLayoutKeys.setModifier, materialized);
                    UiComponentsKt.Indicator(18.0f, composer4, 6, 0);
                    composer4.endRestartGroup(true);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            case 4:
                Composer rawComposer4 = (Composer) obj2;
                int i4 = (Integer) obj3;
                ((ContainerScope) obj).getClass();
                if ((i4 & 17) != 16) {
                    z = true;
                }
                int changedBit5 = i4 & 1;
                Composer2 composer5 = (Composer2) rawComposer4;
                if (composer5.shouldExecute(changedBit5, z)) {
                    // Builds padding from four values, with 80 second and 13 as a final argument,
                    // in place of a fixed size. The node setup that follows matches case 0.
                    modifier = PaddingBuilder.paddingEach(ModifierFactory.baseModifier, 0.0f, 80.0f, 0.0f, 0.0f, 13);
                    measureLayout = BoxLayouts.Expandable(Alignment2.boxAlignment, false);
                    hashCode = Long.hashCode(composer5.compoundKeyHash);
                    localMap = composer5.currentCompositionLocalMap();
                    materialized = ModifierMaterializer.materialize(composer5, modifier);
                    GeneratedCameraAdapter.companion.getClass();
                    composer5.startReplaceGroup();
                    if (composer5.inserting) {
                        composer5.createNode(nodeFactory);
                    } else {
                        composer5.endReplaceGroup();
                    }
                    CodeViewKt.set(composer5, ComposeLayoutKeys.setMeasurePolicy, measureLayout);
                    CodeViewKt.set(composer5, ComposeLayoutKeys.setLocalMap, localMap);
                    uniqueValue = hashCode;
                    CodeViewKt.set(composer5, ComposeLayoutKeys.setKeyHash, uniqueValue);
                    CodeViewKt.update(composer5, ComposeLayoutKeys.applyKeyHash);
                    CodeViewKt.set(composer5, ComposeLayoutKeys.setModifier, materialized);
                    UiComponentsKt.Indicator(18.0f, composer5, 6, 0);
                    composer5.endRestartGroup(true);
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit;
            case 5:
                // Cases 5 and 6 are measure lambdas: their arguments are a measure scope, the
                // child and the incoming constraints, not a composer and flags.
                MeasureScope l = (MeasureScope) obj;
                Measurable measurable = (Measurable) obj2;
                Constraints constraints = (Constraints) obj3;
                // px is the scope's conversion of 10, and px << 1 doubles it.
                int px = l.toPx(10.0f);
                long j = constraints.value;
                // The child is measured with constraints derived from the incoming value, with 2 ×
                // px as the first offset and 0 as the second.
                Placeable placeable = measurable.measure(ConstraintsHelper.createConstraints(j, px << 1, 0));
                // The reported width subtracts the same 2 × px, so px = 25 and a 300-wide child
                // give a 250-wide layout at the child's own height. This case does not clamp the
                // difference when the child is narrower than 2 × px.
                int i5 = placeable.width - (px << 1);
                int i6 = placeable.height;
                // The placement lambda receives the measured child and px, with mode byte 0; case
                // 6 passes 1.
                return l.layout(i5, i6, init, new PlacementLambda(placeable, px, (byte) 0));
            case 6:
                MeasureScope l2 = (MeasureScope) obj;
                Measurable measurable2 = (Measurable) obj2;
                Constraints constraints2 = (Constraints) obj3;
                int px2 = l2.toPx(10.0f);
                long j2 = constraints2.value;
                // Mirror of case 5 with the offsets swapped: 0 first and 2 × px second. The height
                // is reduced instead, so px = 25 and a 120-high child give a 70-high layout at the
                // child's width.
                Placeable placeable2 = measurable2.measure(ConstraintsHelper.createConstraints(j2, 0, px2 << 1));
                int i7 = placeable2.width;
                int i8 = placeable2.height - (px2 << 1);
                return l2.layout(i7, i8, init, new PlacementLambda(placeable2, px2, (byte) 1));
            case 7:
                ContentScope scope = (ContentScope) obj;
                Composer rawComposer7 = (Composer) obj2;
                int i9 = (Integer) obj3;
                if ((i9 & 17) != 16) {
                    z = true;
                }
                int changedBit6 = i9 & 1;
                Composer2 composer6 = (Composer2) rawComposer7;
                if (!composer6.shouldExecute(changedBit6, z)) {
                    composer6.skipToGroupEnd();
                }
                return unit;
            case 8:
                // Cases 8 and 9 wrap a content lambda passed as the first argument and forward
                // part of the flags to it.
                ComposeFunction2 content = (ComposeFunction2) obj;
                Composer rawComposer8 = (Composer) obj2;
                int i10 = (Integer) obj3;
                // Missing change bits are filled from changedInstance on the content object: 4
                // when the instance differs, 2 when it is the same.
                if ((i10 & 6) == 0) {
                    i10 |= ((Composer2) rawComposer8).changedInstance(content) ? 4 : 2;
                }
                if ((i10 & 19) != 18) {
                    z = true;
                }
                int changedBit7 = i10 & 1;
                Composer2 composer7 = (Composer2) rawComposer8;
                if (composer7.shouldExecute(changedBit7, z)) {
                    // Only the bits in 14 are forwarded, so flags 21 (16 | 4 | 1) reach the
                    // content as 4, with the lowest bit and 16 dropped.
                    content.invoke(composer7, Integer.valueOf(i10 & 14));
                } else {
                    composer7.skipToGroupEnd();
                }
                return unit;
            case 9:
                ComposeFunction2 content2 = (ComposeFunction2) obj;
                Composer rawComposer9 = (Composer) obj2;
                int i11 = (Integer) obj3;
                if ((i11 & 6) == 0) {
                    i11 |= ((Composer2) rawComposer9).changedInstance(content2) ? 4 : 2;
                }
                if ((i11 & 19) != 18) {
                    z = true;
                }
                int changedBit8 = i11 & 1;
                Composer2 composer8 = (Composer2) rawComposer9;
                if (composer8.shouldExecute(changedBit8, z)) {
                    // Identical to case 8; the two indexes give separate instances with the same
                    // behaviour.
                    content2.invoke(composer8, Integer.valueOf(i11 & 14));
                } else {
                    composer8.skipToGroupEnd();
                }
                return unit;
            case 10:
                Composer rawComposer10 = (Composer) obj2;
                int i12 = (Integer) obj3;
                ((ContentScope) obj).getClass();
                if ((i12 & 17) != 16) {
                    z = true;
                }
                int changedBit9 = i12 & 1;
                Composer2 composer9 = (Composer2) rawComposer10;
                if (composer9.shouldExecute(changedBit9, z)) {
                    // StringResources.localized is given the Chinese and English text of the label
                    // and the composer. The remaining Text arguments are nulls and zeros, with the
                    // same trailing integers as the other plain text cases.
                    SettingsRowText.Text(StringResources.localized("继续", "Continue", composer9), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer9, 0, 0, 262142);
                } else {
                    composer9.skipToGroupEnd();
                }
                return unit;
            case 11:
                Composer rawComposer11 = (Composer) obj2;
                int i13 = (Integer) obj3;
                ((ContentScope) obj).getClass();
                if ((i13 & 17) != 16) {
                    z = true;
                }
                int changedBit10 = i13 & 1;
                Composer2 composer10 = (Composer2) rawComposer11;
                if (composer10.shouldExecute(changedBit10, z)) {
                    // Same text body as case 10 with a different label. Cases 16, 17 and 24 to 26
                    // repeat it with the Cancel label under separate indexes.
                    SettingsRowText.Text(StringResources.localized("关闭页面", "Close", composer10), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer10, 0, 0, 262142);
                } else {
                    composer10.skipToGroupEnd();
                }
                return unit;
            case 12:
                Composer rawComposer12 = (Composer) obj2;
                int i14 = (Integer) obj3;
                ((ContainerScope) obj).getClass();
                if ((i14 & 17) != 16) {
                    z = true;
                }
                int changedBit11 = i14 & 1;
                Composer2 composer11 = (Composer2) rawComposer12;
                if (composer11.shouldExecute(changedBit11, z)) {
                    // EmptyState takes an icon, a localized title and a localized description,
                    // then null and 0. Cases 13, 18 and 19 follow the same pattern.
                    UiComponentsKt.EmptyState(PortIcons.getIcon(), StringResources.localized("没有正在监听的端口", "No listening ports", composer11), StringResources.localized("电脑上启动开发服务器后会自动出现在这里，也可以在上方手动输入端口。", "Start a local server on your computer or enter a port number above.", composer11), null, composer11, 0);
                } else {
                    composer11.skipToGroupEnd();
                }
                return unit;
            case 13:
                Composer rawComposer13 = (Composer) obj2;
                int i15 = (Integer) obj3;
                ((ContainerScope) obj).getClass();
                if ((i15 & 17) != 16) {
                    z = true;
                }
                int changedBit12 = i15 & 1;
                Composer2 composer12 = (Composer2) rawComposer13;
                if (composer12.shouldExecute(changedBit12, z)) {
                    // Differs from case 12 only in the icon and the two localized strings.
                    UiComponentsKt.EmptyState(ComputerIcons.getIcon(), StringResources.localized("暂未连接电脑", "No computer connected", composer12), StringResources.localized("连接电脑后可以浏览主目录、项目与本机服务。", "Connect to a computer to browse files and local services.", composer12), null, composer12, 0);
                } else {
                    composer12.skipToGroupEnd();
                }
                return unit;
            case 14:
                Composer rawComposer14 = (Composer) obj2;
                int i16 = (Integer) obj3;
                ((ContainerScope) obj).getClass();
                if ((i16 & 17) != 16) {
                    z = true;
                }
                int changedBit13 = i16 & 1;
                Composer2 composer13 = (Composer2) rawComposer14;
                if (composer13.shouldExecute(changedBit13, z)) {
                    // Spacer cases render an EmptyRenderer with a fixed height built on the
                    // companion: 10 here, 24 in case 15, 20 in case 22, 6 in case 28 and 88 in the
                    // default case.
                    EmptyRenderer.render(composer13, ModifierFactory.height(companion, 10.0f));
                } else {
                    composer13.skipToGroupEnd();
                }
                return unit;
            case 15:
                Composer rawComposer15 = (Composer) obj2;
                int i17 = (Integer) obj3;
                ((ContainerScope) obj).getClass();
                if ((i17 & 17) != 16) {
                    z = true;
                }
                int changedBit14 = i17 & 1;
                Composer2 composer14 = (Composer2) rawComposer15;
                if (composer14.shouldExecute(changedBit14, z)) {
                    EmptyRenderer.render(composer14, ModifierFactory.height(companion, 24.0f));
                } else {
                    composer14.skipToGroupEnd();
                }
                return unit;
            case 16:
                Composer rawComposer16 = (Composer) obj2;
                int i18 = (Integer) obj3;
                ((ContentScope) obj).getClass();
                if ((i18 & 17) != 16) {
                    z = true;
                }
                int changedBit15 = i18 & 1;
                Composer2 composer15 = (Composer2) rawComposer16;
                if (composer15.shouldExecute(changedBit15, z)) {
                    SettingsRowText.Text(StringResources.localized("取消", "Cancel", composer15), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer15, 0, 0, 262142);
                } else {
                    composer15.skipToGroupEnd();
                }
                return unit;
            case 17:
                Composer rawComposer17 = (Composer) obj2;
                int i19 = (Integer) obj3;
                ((ContentScope) obj).getClass();
                if ((i19 & 17) != 16) {
                    z = true;
                }
                int changedBit16 = i19 & 1;
                Composer2 composer16 = (Composer2) rawComposer17;
                if (composer16.shouldExecute(changedBit16, z)) {
                    SettingsRowText.Text(StringResources.localized("取消", "Cancel", composer16), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer16, 0, 0, 262142);
                } else {
                    composer16.skipToGroupEnd();
                }
                return unit;
            case 18:
                Composer rawComposer18 = (Composer) obj2;
                int i20 = (Integer) obj3;
                ((ContainerScope) obj).getClass();
                if ((i20 & 17) != 16) {
                    z = true;
                }
                int changedBit17 = i20 & 1;
                Composer2 composer17 = (Composer2) rawComposer18;
                if (composer17.shouldExecute(changedBit17, z)) {
                    // Cases 18 and 19 share the account-tree icon and differ only in their text.
                    UiComponentsKt.EmptyState(AccountTreeIcons.getAccountTree(), StringResources.localized("没有分支信息", "No branches found", composer17), StringResources.localized("请刷新或在电脑上检查仓库状态。", "Refresh or check repository status on desktop.", composer17), null, composer17, 0);
                } else {
                    composer17.skipToGroupEnd();
                }
                return unit;
            case 19:
                Composer rawComposer19 = (Composer) obj2;
                int i21 = (Integer) obj3;
                ((ContainerScope) obj).getClass();
                if ((i21 & 17) != 16) {
                    z = true;
                }
                int changedBit18 = i21 & 1;
                Composer2 composer18 = (Composer2) rawComposer19;
                if (composer18.shouldExecute(changedBit18, z)) {
                    UiComponentsKt.EmptyState(AccountTreeIcons.getAccountTree(), StringResources.localized("没有 Worktree", "No worktrees found", composer18), StringResources.localized("电脑上尚未为此仓库创建额外 Worktree。", "No additional worktrees configured.", composer18), null, composer18, 0);
                } else {
                    composer18.skipToGroupEnd();
                }
                return unit;
            case 20:
                Composer rawComposer20 = (Composer) obj2;
                int i22 = (Integer) obj3;
                ((ContentScope) obj).getClass();
                if ((i22 & 17) != 16) {
                    z = true;
                }
                int changedBit19 = i22 & 1;
                Composer2 composer19 = (Composer2) rawComposer20;
                if (composer19.shouldExecute(changedBit19, z)) {
                    // Unlike the plain text cases, this one reads actionColor from the colour set
                    // provided through localColors and sets a 14 sp size and a font weight. Its
                    // trailing integers therefore differ from the plain cases.
                    SettingsRowText.Text(StringResources.localized("撤销", "Undo", composer19), null, ((AppColors) composer19.consume(UiComponentsKt.localColors)).actionColor, TextUnitHelper.sp(14), ComposeFileClassHolder.actionWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer19, 1597440, 0, 262058);
                } else {
                    composer19.skipToGroupEnd();
                }
                return unit;
            case 21:
                Composer rawComposer21 = (Composer) obj2;
                int i23 = (Integer) obj3;
                ((ContentScope) obj).getClass();
                if ((i23 & 17) != 16) {
                    z = true;
                }
                int changedBit20 = i23 & 1;
                Composer2 composer20 = (Composer2) rawComposer21;
                if (composer20.shouldExecute(changedBit20, z)) {
                    SettingsRowText.Text(StringResources.localized("好", "OK", composer20), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer20, 0, 0, 262142);
                } else {
                    composer20.skipToGroupEnd();
                }
                return unit;
            case 22:
                Composer rawComposer22 = (Composer) obj2;
                int i24 = (Integer) obj3;
                ((ContainerScope) obj).getClass();
                if ((i24 & 17) != 16) {
                    z = true;
                }
                int changedBit21 = i24 & 1;
                Composer2 composer21 = (Composer2) rawComposer22;
                if (composer21.shouldExecute(changedBit21, z)) {
                    EmptyRenderer.render(composer21, ModifierFactory.height(companion, 20.0f));
                } else {
                    composer21.skipToGroupEnd();
                }
                return unit;
            case 23:
                Composer rawComposer23 = (Composer) obj2;
                int i25 = (Integer) obj3;
                ((ContentScope) obj).getClass();
                if ((i25 & 17) != 16) {
                    z = true;
                }
                int changedBit22 = i25 & 1;
                Composer2 composer22 = (Composer2) rawComposer23;
                if (composer22.shouldExecute(changedBit22, z)) {
                    // Reads destructiveColor from the same colour set and passes it as the third
                    // argument, with trailing integers that differ from the plain cases.
                    SettingsRowText.Text(StringResources.localized("删除", "Delete", composer22), null, ((AppColors) composer22.consume(UiComponentsKt.localColors)).destructiveColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer22, 0, 0, 262138);
                } else {
                    composer22.skipToGroupEnd();
                }
                return unit;
            case 24:
                Composer rawComposer24 = (Composer) obj2;
                int i26 = (Integer) obj3;
                ((ContentScope) obj).getClass();
                if ((i26 & 17) != 16) {
                    z = true;
                }
                int changedBit23 = i26 & 1;
                Composer2 composer23 = (Composer2) rawComposer24;
                if (composer23.shouldExecute(changedBit23, z)) {
                    // Cases 16, 17, 24, 25 and 26 have interchangeable Cancel bodies kept under
                    // separate indexes.
                    SettingsRowText.Text(StringResources.localized("取消", "Cancel", composer23), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer23, 0, 0, 262142);
                } else {
                    composer23.skipToGroupEnd();
                }
                return unit;
            case 25:
                Composer rawComposer25 = (Composer) obj2;
                int i27 = (Integer) obj3;
                ((ContentScope) obj).getClass();
                if ((i27 & 17) != 16) {
                    z = true;
                }
                int changedBit24 = i27 & 1;
                Composer2 composer24 = (Composer2) rawComposer25;
                if (composer24.shouldExecute(changedBit24, z)) {
                    SettingsRowText.Text(StringResources.localized("取消", "Cancel", composer24), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer24, 0, 0, 262142);
                } else {
                    composer24.skipToGroupEnd();
                }
                return unit;
            case 26:
                Composer rawComposer26 = (Composer) obj2;
                int i28 = (Integer) obj3;
                ((ContentScope) obj).getClass();
                if ((i28 & 17) != 16) {
                    z = true;
                }
                int changedBit25 = i28 & 1;
                Composer2 composer25 = (Composer2) rawComposer26;
                if (composer25.shouldExecute(changedBit25, z)) {
                    SettingsRowText.Text(StringResources.localized("取消", "Cancel", composer25), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer25, 0, 0, 262142);
                } else {
                    composer25.skipToGroupEnd();
                }
                return unit;
            case 27:
                Composer rawComposer27 = (Composer) obj2;
                int i29 = (Integer) obj3;
                ((ContainerScope) obj).getClass();
                if ((i29 & 17) != 16) {
                    z = true;
                }
                int changedBit26 = i29 & 1;
                Composer2 composer26 = (Composer2) rawComposer27;
                if (composer26.shouldExecute(changedBit26, z)) {
                    // Passes the localized label, null and 48 to renderTitleWithBadge, instead of
                    // going through EmptyState or Text.
                    ConnectionScreenContent.renderTitleWithBadge(StringResources.localized("最近", "Recent", composer26), null, composer26, 48);
                } else {
                    composer26.skipToGroupEnd();
                }
                return unit;
            case 28:
                Composer rawComposer28 = (Composer) obj2;
                int i30 = (Integer) obj3;
                ((ContainerScope) obj).getClass();
                if ((i30 & 17) != 16) {
                    z = true;
                }
                int changedBit27 = i30 & 1;
                Composer2 composer27 = (Composer2) rawComposer28;
                if (composer27.shouldExecute(changedBit27, z)) {
                    EmptyRenderer.render(composer27, ModifierFactory.height(companion, 6.0f));
                } else {
                    composer27.skipToGroupEnd();
                }
                return unit;
            default:
                Composer rawComposer29 = (Composer) obj2;
                int i31 = (Integer) obj3;
                ((ContainerScope) obj).getClass();
                if ((i31 & 17) != 16) {
                    z = true;
                }
                int changedBit28 = i31 & 1;
                Composer2 composer28 = (Composer2) rawComposer29;
                if (composer28.shouldExecute(changedBit28, z)) {
                    // Reached for index 29 and for every other unmatched byte.
                    EmptyRenderer.render(composer28, ModifierFactory.height(companion, 88.0f));
                } else {
                    composer28.skipToGroupEnd();
                }
                return unit;
        }
    }
}
