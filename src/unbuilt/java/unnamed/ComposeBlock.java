/*
 * Runs one three-argument callback whose behaviour is chosen by the kind byte, with first and
 * second holding the values captured for that kind. Most kinds are composable bodies. They read
 * the changed flags, then either emit UI through Composer2 or skip to the group end, and return
 * Unit. Kind 3 is a lookahead-aware measure step that returns a layout result. Kind 10 and the
 * default case build and return a remembered modifier chain. Kind 9 starts a task on a
 * HostManager, and kind 11 applies a resolved typeface span to a Spannable.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.Spannable;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.List;

/**
 * The casts inside each case decide what first, second and the three invoke arguments must be.
 * Pairing a kind with values of other types fails with a ClassCastException only when invoke runs,
 * not at construction.
 */
public final class ComposeBlock implements ComposeFunction3 {
   /**
    * Selects the case in invoke: values 0 to 11 have their own case, and every other value falls
    * into the default pointer-input branch.
    */
   public final byte kind;
   /**
    * Its type depends on kind: kinds 0 and 9 read it as a HostManager, kind 4 as a ListHolder and
    * kind 8 as a List, among others.
    */
   public final Object first;
   public final Object second;

   /**
    * Argument order here is kind, first, second, while the other constructor takes second, first,
    * kind, so a caller switching constructors must also reorder its values.
    */
   public ComposeBlock(byte kind, Object first, Object second, boolean unused) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   public ComposeBlock(Object second, Object first, byte kind) {
      this.kind = kind;
      this.second = second;
      this.first = first;
   }

   @Override
   public final Object invoke(Object firstArg, Object secondArg, Object thirdArg) {
      byte kind = this.kind;
      ComposerDefaults nodeFactory = Modifiers.NODE_FACTORY;
      ModifierCompanion modifier = ModifierCompanion.INSTANCE;
      // Sentinel that rememberedValue returns for a slot never written; every remember block below
      // compares against it by identity to decide whether to build and store a value.
      ComposerHelper empty = ThemeHolder.EMPTY;
      Unit unit = Unit.INSTANCE;
      Object first = this.first;
      Object second = this.second;
      int zero = 0;
      switch (kind) {
         case 0: {
            AppColors appColors = (AppColors) second;
            HostManager manager = (HostManager) first;
            ColumnScope scope = (ColumnScope) firstArg;
            Composer composer = (Composer) secondArg;
            int flags = (Integer) thirdArg;
            scope.getClass();
            // Worked example: flags 16 has bit 0x10 set and bit 0x01 clear, so changed is false,
            // while flags 0, 1 or 17 all give true. When shouldExecute returns false,
            // skipToGroupEnd keeps the group's earlier output instead of emitting again.
            boolean changed = (flags & 0x11) != 16;
            int skipBit = flags & 1;
            Composer2 composerImpl = (Composer2) composer;
            if (composerImpl.shouldExecute(skipBit, changed)) {
               CardComponents.sectionTitle(
                  StringResources.stringResource("工作台", "Workspace Tools", composerImpl),
                  composerImpl,
                  0
               );
               // The outer row spaces its children 10 apart, and the column below uses the same 10
               // spacing between the three menu items.
               SpacingAlignment rowAlignment = new SpacingAlignment((byte) 0);
               SpacedArrangement rowArrangement = new SpacedArrangement(10.0F, rowAlignment);
               VerticalAlignment rowVertical = Alignments.ROW_VERTICAL;
               RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(rowArrangement, rowVertical, composerImpl, 6);
               int rowKeyHash = Long.hashCode(composerImpl.compositionId);
               CompositionLocal rowLocals = composerImpl.currentCompositionLocalMap();
               Chainable rowModifier = ComposedModifier.materialize(composerImpl, modifier);
               SurfaceDefaults.defaults.getClass();
               // Each startNode here must be matched by an endGroup(true). The column is closed by
               // the first of them below, and the archive row and this outer row by the last two,
               // in that order.
               composerImpl.startNode();
               // On first composition the node is created from the factory. On recomposition the
               // existing node is reused, and the setters below write only values that differ from
               // the stored ones.
               if (composerImpl.inserting) {
                  composerImpl.createNode(nodeFactory);
               } else {
                  composerImpl.useNode();
               }

               // These setters give the node its measure policy, local map, key hash and modifier.
               // The same setter keys are reused for the column and the archive row further down.
               SetKey setMeasurePolicy = ComposeLayoutKeys.measurePolicy;
               CodeViewKt.rememberIfChanged(composerImpl, setMeasurePolicy, rowPolicy);
               SetKey setLocalMap = ComposeLayoutKeys.localMap;
               CodeViewKt.rememberIfChanged(composerImpl, setLocalMap, rowLocals);
               Integer rowKeyHashValue = rowKeyHash;
               SetKey setKeyHash = ComposeLayoutKeys.compositeKeyHash;
               CodeViewKt.rememberIfChanged(composerImpl, setKeyHash, rowKeyHashValue);
               NodeRef nodeRef = ComposeLayoutKeys.node;
               CodeViewKt.emitEffect(composerImpl, nodeRef);
               SetKey setModifier = ComposeLayoutKeys.modifier;
               CodeViewKt.rememberIfChanged(composerImpl, setModifier, rowModifier);
               FillModifier fill = Sizing.FILL;
               SpacingAlignment columnAlignment = new SpacingAlignment((byte) 0);
               ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(
                  new SpacedArrangement(10.0F, columnAlignment), Alignments.COLUMN_HORIZONTAL, composerImpl, 6
               );
               int columnKeyHash = Long.hashCode(composerImpl.compositionId);
               CompositionLocal columnLocals = composerImpl.currentCompositionLocalMap();
               Chainable columnModifier = ComposedModifier.materialize(composerImpl, fill);
               composerImpl.startNode();
               if (composerImpl.inserting) {
                  composerImpl.createNode(nodeFactory);
               } else {
                  composerImpl.useNode();
               }

               CodeViewKt.rememberIfChanged(composerImpl, setMeasurePolicy, columnPolicy);
               CodeViewKt.rememberIfChanged(composerImpl, setLocalMap, columnLocals);
               // Takes the key hash, the key-hash setter and the node reference in one call, in
               // place of the separate rememberIfChanged and emitEffect calls the outer row made.
               ComposeSetupHelper.update(columnKeyHash, composerImpl, setKeyHash, composerImpl, nodeRef);
               CodeViewKt.rememberIfChanged(composerImpl, setModifier, columnModifier);
               ImageVector automationIcon = VectorBuilderHelper.automationIcon();
               String automationsLabel = StringResources.stringResource("自动化", "Automations", composerImpl);
               long automationTint = appColors.accent;
               long automationBackground = appColors.accentContainer;
               Chainable automationModifier = ScrollState.defaultModifier();
               // The click handler occupies the next remembered slot and is rebuilt only when
               // manager differs from the previous composition or the slot is still empty, so each
               // menu item keeps a stable handler. The byte passed to ClickCallback (6, 7, 8 or 9)
               // is the only thing that differs between the four handlers.
               boolean automationChanged = composerImpl.changed(manager);
               Object automationClick = composerImpl.rememberedValue();
               if (automationChanged || automationClick == empty) {
                  automationClick = new ClickCallback(manager, (byte) 6);
                  composerImpl.updateRememberedValue(automationClick);
               }

               CardComponents.menuItem(automationIcon, automationsLabel, automationTint, automationBackground, automationModifier, (ClickHandler) automationClick, composerImpl, 0);
               ImageVector usageIcon = ThemedSurfaceHelper.usageIcon();
               String usageLabel = StringResources.stringResource("用量统计", "Usage", composerImpl);
               long usageTint = appColors.usageColor;
               // Usage and compute backgrounds are derived from their own tint through
               // Colors.withAlpha with 0.14, whereas the automation item takes
               // appColors.accentContainer directly.
               long usageBackground = Colors.withAlpha(usageTint, 0.14F);
               Chainable usageModifier = ScrollState.defaultModifier();
               boolean usageChanged = composerImpl.changed(manager);
               Object usageClick = composerImpl.rememberedValue();
               if (usageChanged || usageClick == empty) {
                  usageClick = new ClickCallback(manager, (byte) 7);
                  composerImpl.updateRememberedValue(usageClick);
               }

               CardComponents.menuItem(usageIcon, usageLabel, usageTint, usageBackground, usageModifier, (ClickHandler) usageClick, composerImpl, 0);
               ImageVector computeIcon = ComputeIcons.computeIcon();
               String computeLabel = StringResources.stringResource("算力队列", "Compute", composerImpl);
               long computeTint = appColors.computeColor;
               long computeBackground = Colors.withAlpha(computeTint, 0.14F);
               Chainable computeModifier = ScrollState.defaultModifier();
               boolean computeChanged = composerImpl.changed(manager);
               Object computeClick = composerImpl.rememberedValue();
               if (computeChanged || computeClick == empty) {
                  computeClick = new ClickCallback(manager, (byte) 8);
                  composerImpl.updateRememberedValue(computeClick);
               }

               CardComponents.menuItem(computeIcon, computeLabel, computeTint, computeBackground, computeModifier, (ClickHandler) computeClick, composerImpl, 0);
               // Closes the column, so the archive row that follows is not one of the spaced menu
               // items.
               composerImpl.endGroup(true);
               // The archive row is opened while the outer row is still open, so it becomes the
               // outer row's next child after the column, padded by 16 and laid out from the start
               // edge.
               Chainable archivePadding = UiComponentsKt.padding(fill, 16.0F, 0.0F, composerImpl, 0);
               RowMeasurePolicy archivePolicy = RowLayout.measurePolicy(
                  Arrangements.HORIZONTAL_START, rowVertical, composerImpl, 0
               );
               int archiveKeyHash = Long.hashCode(composerImpl.compositionId);
               CompositionLocal archiveLocals = composerImpl.currentCompositionLocalMap();
               Chainable archiveModifier = ComposedModifier.materialize(composerImpl, archivePadding);
               composerImpl.startNode();
               if (composerImpl.inserting) {
                  composerImpl.createNode(nodeFactory);
               } else {
                  composerImpl.useNode();
               }

               CodeViewKt.rememberIfChanged(composerImpl, setMeasurePolicy, archivePolicy);
               CodeViewKt.rememberIfChanged(composerImpl, setLocalMap, archiveLocals);
               ComposeSetupHelper.update(archiveKeyHash, composerImpl, setKeyHash, composerImpl, nodeRef);
               CodeViewKt.rememberIfChanged(composerImpl, setModifier, archiveModifier);
               ImageVector archiveIcon = TitleIcons.archiveIcon();
               String archiveTitle = StringResources.stringResource("已归档任务", "Archived Tasks", composerImpl);
               String archiveSubtitle = StringResources.stringResource("查看并恢复已归档的任务", "View and restore archived tasks", composerImpl);
               boolean archiveChanged = composerImpl.changed(manager);
               Object archiveClick = composerImpl.rememberedValue();
               if (archiveChanged || archiveClick == empty) {
                  archiveClick = new ClickCallback(manager, (byte) 9);
                  composerImpl.updateRememberedValue(archiveClick);
               }

               // Shows the archive title and subtitle; its handler is remembered under the same
               // manager-change rule as the menu items.
               CardComponents.settingRow(archiveIcon, archiveTitle, archiveSubtitle, (ClickHandler) archiveClick, composerImpl, 0);
               composerImpl.endGroup(true);
               // Closes the outer row opened after the section title; dropping either of these two
               // calls would leave the composer's group stack unbalanced.
               composerImpl.endGroup(true);
            } else {
               // Skipped pass: nothing is emitted or remembered, and the previous row, column and
               // handlers stay in place.
               composerImpl.skipToGroupEnd();
            }

            return unit;
         }
         case 1: {
            AppColors appColors = (AppColors) second;
            HostEntry entry = (HostEntry) first;
            MeasureData scope = (MeasureData) firstArg;
            Composer composer = (Composer) secondArg;
            int flags = (Integer) thirdArg;
            scope.getClass();
            boolean changed = (flags & 0x11) != 16;
            int skipBit = flags & 1;
            Composer2 composerImpl = (Composer2) composer;
            if (composerImpl.shouldExecute(skipBit, changed)) {
               // Modifier for the entry container: full size, with height forced to at least its
               // intrinsic minimum, then padding of 10, 4, 0 and 4.
               Chainable rowPadding = PaddingDefaults.padding(IntrinsicSizing.minHeight(Sizing.FILL), 10.0F, 4.0F, 0.0F, 4.0F, 4);
               RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(Arrangements.HORIZONTAL_START, Alignments.ROW_VERTICAL, composerImpl, 0);
               int keyHash = Long.hashCode(composerImpl.compositionId);
               CompositionLocal locals = composerImpl.currentCompositionLocalMap();
               Chainable materialized = ComposedModifier.materialize(composerImpl, rowPadding);
               SurfaceDefaults.defaults.getClass();
               composerImpl.startNode();
               if (composerImpl.inserting) {
                  composerImpl.createNode(nodeFactory);
               } else {
                  composerImpl.useNode();
               }

               CodeViewKt.rememberIfChanged(composerImpl, ComposeLayoutKeys.measurePolicy, rowPolicy);
               CodeViewKt.rememberIfChanged(composerImpl, ComposeLayoutKeys.localMap, locals);
               Integer keyHashValue = keyHash;
               CodeViewKt.rememberIfChanged(composerImpl, ComposeLayoutKeys.compositeKeyHash, keyHashValue);
               CodeViewKt.emitEffect(composerImpl, ComposeLayoutKeys.node);
               CodeViewKt.rememberIfChanged(composerImpl, ComposeLayoutKeys.modifier, materialized);
               // First child is a bar 1.5 wide filling the full height, clipped to a rounded shape
               // of radius 1.0 and painted in appColors.divider.
               PlacementHelper.box(
                  TitleIcons.background(
                     Clipping.clip(Sizing.fillHeight(Sizing.width(modifier, 1.5F), 1.0F), Shapes.rounded(1.0F)),
                     appColors.divider,
                     RectShapes.RECTANGLE
                  ),
                  composerImpl,
                  0
               );
               // Leaves a 10-wide gap between the bar and the content.
               Spacers.spacer(composerImpl, Sizing.width(modifier, 10.0F));
               // The content takes the remaining space through a weight of 1.0 and draws entry
               // with appColors through ComposableLambdaHelper kind 3, under the fixed lambda key.
               ThemeProvider.content(
                  new WeightElement(1.0F, true),
                  ComposeLambdaFactory.composableLambda(-1423408811, new ComposableLambdaHelper(entry, appColors, (byte) 3), composerImpl),
                  composerImpl,
                  48,
                  0
               );
               composerImpl.endGroup(true);
            } else {
               composerImpl.skipToGroupEnd();
            }

            return unit;
         }
         case 2: {
            ContentFunction content = (ContentFunction) second;
            ComposableLambda lambda = (ComposableLambda) first;
            ContentFunctionState state = (ContentFunctionState) firstArg;
            Composer composer = (Composer) secondArg;
            int flags = (Integer) thirdArg;
            int changed = (flags & 0x11) != 16 ? 1 : zero;
            int skipBit = flags & 1;
            Composer2 composerImpl = (Composer2) composer;
            if (composerImpl.shouldExecute(skipBit, changed != 0)) {
               // Every composable that lambda runs can read content through CONTENT_LOCAL; no node
               // is started here, so the only grouping is the one provide handles.
               LocalProvider.provide(CompositionLocals.CONTENT_LOCAL.provides(content), lambda, composerImpl, 8);
            } else {
               composerImpl.skipToGroupEnd();
            }

            return unit;
         }
         case 3: {
            ContentBlock isVisible = (ContentBlock) second;
            ScopeState scopeState = (ScopeStateImpl) first;
            LookaheadScope scope = (LookaheadScope) firstArg;
            // The child is measured with the constraints carried in the LookaheadKey's value
            // before visibility is checked, so it is measured even when it ends up reporting a
            // zero size.
            Placeable placeable = ((Measurable) secondArg).measure(((LookaheadKey) thirdArg).value);
            long size;
            // While looking ahead, a hidden item reports a zero size
            if (scope.isLookingAhead() && !(Boolean) isVisible.invoke(scopeState.state.getValue())) {
               size = 0L;
            } else {
               // Width goes in the upper 32 bits and height in the lower 32. For example, 100 by
               // 40 packs to (100 << 32) | 40, and the two lines below unpack it back to 100 and
               // 40. The mask stops the height from spilling into the width bits.
               size = (long) placeable.width << 32 | placeable.height & 0xffffffffL;
            }

            int width = (int) (size >> 32);
            int height = (int) (size & 0xffffffffL);
            LookaheadWrapper placement = new LookaheadWrapper(placeable, (byte) 1);
            // The layout gets the possibly zeroed size, no alignment lines, and a LookaheadWrapper
            // of kind 1 around the placeable for placement.
            return scope.layout(width, height, EmptyMaps.EMPTY, placement);
         }
         case 4: {
            ContentBlock builder = (ContentBlock) second;
            ListHolder holder = (ListHolder) first;
            JobRef scope = (JobRef) firstArg;
            Composer composer = (Composer) secondArg;
            int flags = (Integer) thirdArg;
            boolean changed = (flags & 0x11) != 16;
            int skipBit = flags & 1;
            Composer2 composerImpl = (Composer2) composer;
            if (composerImpl.shouldExecute(skipBit, changed)) {
               // One SuspendBox is created for this call site on first composition and then reused
               // across recompositions.
               Object remembered = composerImpl.rememberedValue();
               if (remembered == empty) {
                  remembered = new SuspendBox();
                  composerImpl.updateRememberedValue(remembered);
               }

               SuspendBox box = (SuspendBox) remembered;
               // Clearing first makes builder start from an empty list on every pass; without it,
               // items left from an earlier pass would remain next to the new ones when render
               // runs.
               box.items.clear();
               builder.invoke(box);
               box.render(holder, composerImpl, 0);
            } else {
               composerImpl.skipToGroupEnd();
            }

            return unit;
         }
         case 5: {
            AppColors appColors = (AppColors) second;
            ReadableState state = (MutableState) first;
            ColumnScope scope = (ColumnScope) firstArg;
            Composer composer = (Composer) secondArg;
            int flags = (Integer) thirdArg;
            scope.getClass();
            int changed = (flags & 0x11) != 16 ? 1 : zero;
            int skipBit = flags & 1;
            Composer2 composerImpl = (Composer2) composer;
            if (composerImpl.shouldExecute(skipBit, changed != 0)) {
               // Both value and its text must be non-null, because each getClass call throws a
               // NullPointerException otherwise.
               NetworkValue value = (NetworkValue) state.getValue();
               value.getClass();
               String text = value.text;
               text.getClass();
               // Draws the text in appColors.secondaryText at 12 sp and leaves the remaining style
               // arguments at their defaults.
               TextStyleHelper.text(
                  text,
                  null,
                  appColors.secondaryText,
                  UnitHelper.intSp(12),
                  null,
                  null,
                  0L,
                  null,
                  null,
                  0L,
                  0,
                  false,
                  0,
                  0,
                  null,
                  composerImpl,
                  24576,
                  0,
                  262122
               );
            } else {
               composerImpl.skipToGroupEnd();
            }

            return unit;
         }
         case 6: {
            HostItem item = (HostItem) first;
            AppColors appColors = (AppColors) second;
            ColumnScope scope = (ColumnScope) firstArg;
            Composer composer = (Composer) secondArg;
            int flags = (Integer) thirdArg;
            scope.getClass();
            int changed = (flags & 0x11) != 16 ? 1 : zero;
            int skipBit = flags & 1;
            Composer2 composerImpl = (Composer2) composer;
            if (composerImpl.shouldExecute(skipBit, changed != 0)) {
               // Shows the entry title in primaryText at 16 sp with medium weight, using padding
               // values of 20, 14, 0 and 6.
               String title = item.entry.title;
               long textColor = appColors.primaryText;
               long fontSize = UnitHelper.intSp(16);
               FontWeight weight = FontWeight.MEDIUM;
               TextStyleHelper.text(title, PaddingDefaults.padding(ModifierCompanion.INSTANCE, 20.0F, 14.0F, 0.0F, 6.0F, 4), textColor, fontSize, weight, null, 0L, null, null, 0L, 0,
                  false, 0, 0, null, composerImpl, 1597488, 0, 262056);
            } else {
               composerImpl.skipToGroupEnd();
            }

            return unit;
         }
         case 7: {
            AppColors appColors = (AppColors) second;
            ListState listState = (ListState) first;
            ScrollState scope = (ScrollState) firstArg;
            Composer composer = (Composer) secondArg;
            int flags = (Integer) thirdArg;
            scope.getClass();
            boolean changed = (flags & 0x11) != 16;
            int skipBit = flags & 1;
            Composer2 composerImpl = (Composer2) composer;
            if (composerImpl.shouldExecute(skipBit, changed)) {
               String chineseLabel;
               String englishLabel;
               // An empty listState offers "Stage all" and any other count offers "Unstage all".
               // Each branch opens a replaceable group with its own key, so the composer keeps the
               // two branches' slots apart, and the single endGroup(false) below closes whichever
               // group was opened.
               if (listState.count() == 0) {
                  composerImpl.startReplaceableGroup(-743273410);
                  chineseLabel = "全部暂存";
                  englishLabel = "Stage all";
               } else {
                  composerImpl.startReplaceableGroup(-743272510);
                  chineseLabel = "全部取消暂存";
                  englishLabel = "Unstage all";
               }

               String label = StringResources.stringResource(chineseLabel, englishLabel, composerImpl);
               composerImpl.endGroup(false);
               TextStyleHelper.text(
                  label,
                  null,
                  appColors.accent,
                  UnitHelper.doubleSp(12.5),
                  FontWeight.MEDIUM,
                  null,
                  0L,
                  null,
                  null,
                  0L,
                  0,
                  false,
                  0,
                  0,
                  null,
                  composerImpl,
                  1597440,
                  0,
                  262058
               );
            } else {
               composerImpl.skipToGroupEnd();
            }

            return unit;
         }
         case 8: {
            String section = (String) second;
            List items = (List) first;
            ColumnScope scope = (ColumnScope) firstArg;
            Composer composer = (Composer) secondArg;
            int flags = (Integer) thirdArg;
            scope.getClass();
            boolean changed = (flags & 0x11) != 16;
            int skipBit = flags & 1;
            Composer2 composerImpl = (Composer2) composer;
            if (composerImpl.shouldExecute(skipBit, changed)) {
               // The header receives section and the item count; items is not read for anything
               // else here.
               SectionHeaders.header(section, items.size(), composerImpl, 0);
            } else {
               composerImpl.skipToGroupEnd();
            }

            return unit;
         }
         case 9: {
            HostManager manager = (HostManager) first;
            Section section = (Section) second;
            String selection = (String) firstArg;
            String text = (String) secondArg;
            ContentBlock onResult = (ContentBlock) thirdArg;
            // Both onResult and manager must be non-null, because each getClass call throws a
            // NullPointerException before runTask is reached.
            onResult.getClass();
            String sectionId = section.id;
            manager.getClass();
            // Packs the section id, selection and text into a WordSelectionHandler of kind 3 and
            // hands it to manager together with onResult.
            manager.runTask(onResult, new WordSelectionHandler(manager, sectionId, selection, text, null, (byte) 3));
            return unit;
         }
         case 10: {
            ClickHandler valueSource = (ClickHandler) second;
            ContentBlock modifierFactory = (ContentBlock) first;
            Chainable target = (Chainable) firstArg;
            Composer composer = (Composer) secondArg;
            ((Integer) thirdArg).getClass();
            Composer2 composerImpl = (Composer2) composer;
            // Within this group, remembered slots are read in call order, so the remember blocks
            // below must keep their sequence or each would receive another's stored value.
            composerImpl.startReplaceableGroup(759876635);
            Object rememberedState = composerImpl.rememberedValue();
            if (rememberedState == empty) {
               // The derived state is built once from the first valueSource seen and is never
               // rebuilt, even if a later call passes a different valueSource.
               rememberedState = ContinuationHelper.derive(valueSource);
               composerImpl.updateRememberedValue(rememberedState);
            }

            ReadableState derived = (ReadableState) rememberedState;
            Object rememberedAnimation = composerImpl.rememberedValue();
            if (rememberedAnimation == empty) {
               // The animation starts from the colour the derived state holds at first
               // composition, with the fixed ColorValue and the default colour space as
               // construction arguments.
               ColorValue initial = (ColorValue) derived.getValue();
               long initialValue = initial.value;
               ColorValue threshold = new ColorValue(4333543705419175690L);
               ColorSpace colorSpace = ColorSpaces.DEFAULT;
               rememberedAnimation = new ColorState(initial, colorSpace, threshold, 8);
               composerImpl.updateRememberedValue(rememberedAnimation);
            }

            ColorState animation = (ColorState) rememberedAnimation;
            // The effect is rebuilt only when the remembered animation instance changes. It is
            // launched with Unit as its key, so launchEffect gets the same key on every pass.
            boolean animationChanged = composerImpl.changed(animation);
            Object effect = composerImpl.rememberedValue();
            if (animationChanged || effect == empty) {
               effect = new ColorFunction(derived, animation, null, (byte) 28);
               composerImpl.updateRememberedValue(effect);
            }

            ComposeEffectHelper.launchEffect(composerImpl, (ComposeFunction2) effect, unit);
            ValueHolder holder = animation.valueHolder;
            boolean holderChanged = composerImpl.changedInstance(holder);
            Object modifierLambda = composerImpl.rememberedValue();
            // The lambda over the animation's value holder is rebuilt only when a different holder
            // instance appears.
            if (holderChanged || modifierLambda == empty) {
               modifierLambda = new HolderLambda(holder, (byte) 0);
               composerImpl.updateRememberedValue(modifierLambda);
            }

            // modifierFactory turns that lambda into the modifier chain that is returned. The
            // replaceable group must be closed before the return, which is why endGroup comes
            // between the two.
            Chainable result = (Chainable) modifierFactory.invoke((ClickHandler) modifierLambda);
            composerImpl.endGroup(false);
            return result;
         }
         case 11: {
            Spannable spannable = (Spannable) second;
            TypefaceHolder holder = (TypefaceHolder) first;
            SpanStyle spanStyle = (SpanStyle) firstArg;
            int start = (Integer) secondArg;
            int end = (Integer) thirdArg;
            FontFamily fontFamily = spanStyle.fontFamily;
            FontWeight weight = spanStyle.fontWeight;
            // Missing style fields fall back before resolution: no weight becomes NORMAL, no style
            // becomes 0 and no synthesis becomes 65535, while the family is passed as is, even
            // when null.
            FontWeight resolvedWeight = weight == null ? FontWeight.NORMAL : weight;
            FontStyleValue fontStyle = spanStyle.fontStyle;
            int styleValue = fontStyle != null ? fontStyle.value : zero;
            FontSynthesisValue synthesis = spanStyle.fontSynthesis;
            int synthesisValue = synthesis != null ? synthesis.value : 65535;
            TypefaceCache cache = (TypefaceCache) holder.cache;
            TypefaceResult result = ((FontResolver) cache.resolver).resolve(fontFamily, resolvedWeight, styleValue, synthesisValue);
            Typeface typeface;
            // A TypefaceResult yields its typeface directly. Any other result is wrapped in a new
            // TypefaceState chained to the previous cache.state, which it replaces, and that
            // state's value must be non-null and is used as the typeface.
            if (!(result instanceof TypefaceResult)) {
               TypefaceState previous = cache.state;
               Object resolved = (cache.state = new TypefaceState(result, previous)).value;
               resolved.getClass();
               typeface = (Typeface) resolved;
            } else {
               typeface = result.typeface;
               typeface.getClass();
            }

            // Applies the resolved typeface from start to end through a TypefaceSpan of kind 1.
            spannable.setSpan(new TypefaceSpan(typeface, (byte) 1), start, end, 33);
            return unit;
         }
         default: {
            ComposeFunction4 callback = (ComposeFunction4) second;
            ModifierHolder key = (ModifierHolder) first;
            Chainable target = (Chainable) firstArg;
            Composer composer = (Composer) secondArg;
            ((Integer) thirdArg).getClass();
            Composer2 composerImpl = (Composer2) composer;
            // The remembered slots here are read in a fixed order: coroutine scope, press state,
            // dispose effect, then handler. Reordering them would hand each block another's stored
            // value.
            composerImpl.startReplaceableGroup(-102778667);
            Object rememberedScope = composerImpl.rememberedValue();
            if (rememberedScope == empty) {
               rememberedScope = ComposeEffectHelper.coroutineScope(composerImpl);
               composerImpl.updateRememberedValue(rememberedScope);
            }

            CoroutineScope scope = (CoroutineScope) rememberedScope;
            Object rememberedState = composerImpl.rememberedValue();
            if (rememberedState == empty) {
               // The press state starts as null and is shared by both the dispose effect and the
               // pointer handler.
               rememberedState = MutableStateFactory.mutableState(null);
               composerImpl.updateRememberedValue(rememberedState);
            }

            MutableState pressState = (MutableState) rememberedState;
            MutableState latestCallback = MutableStateFactory.rememberUpdated(callback, composerImpl);
            boolean keyChanged = composerImpl.changedInstance(key);
            Object disposeEffect = composerImpl.rememberedValue();
            // Whenever key is a different instance, the dispose effect is rebuilt and registered
            // again under that key.
            if (keyChanged || disposeEffect == empty) {
               disposeEffect = new ComposeBlock2(pressState, key, (byte) 21);
               composerImpl.updateRememberedValue(disposeEffect);
            }

            ComposeEffectHelper.disposeEffect(key, (ContentBlock) disposeEffect, composerImpl);
            // Uses | rather than || so that all three changed checks run on every pass, whatever
            // the first one returns.
            boolean inputsChanged = composerImpl.changed(scope) | composerImpl.changedInstance(key) | composerImpl.changedInstance(latestCallback);
            Object handler = composerImpl.rememberedValue();
            if (inputsChanged || handler == empty) {
               handler = new PointerHandler(scope, pressState, key, latestCallback);
               composerImpl.updateRememberedValue(handler);
            }

            // Pointer input is installed on the companion modifier, keyed by key, with the
            // remembered handler.
            Chainable result = PointerHelper.pointerInput(modifier, key, (PointerInputEventHandler) handler);
            composerImpl.endGroup(false);
            return result;
         }
      }
   }
}
