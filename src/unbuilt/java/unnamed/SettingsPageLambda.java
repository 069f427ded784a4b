/*
 * Renders one of two composable screens, chosen by mode. Mode 0 takes content padding and shows
 * either an empty-state message or a lazy list of the archived items held in settingsState. Mode 1
 * shows the appearance and language section, with theme and language segmented choices and a
 * terminal font size slider read from SettingsPrefs. Both paths emit layout nodes by hand with the
 * same sequence of composer calls. They cache their callback objects in remembered slots, so those
 * objects are rebuilt only when their inputs change.
 */
package unnamed;

import java.util.List;

public final class SettingsPageLambda implements ContentBlock3 {
   public final byte mode;
   public final WritableState settingsState;
   public final HostManager settingsActions;
   public final AppColors theme;

   /**
    * Both constructors take the same three values and differ only in argument order, which alone
    * selects the mode; this one yields mode 0, the archived list screen.
    */
   public SettingsPageLambda(final WritableState settingsState, final HostManager settingsActions, final AppColors theme) {
      this.mode = 0;
      this.settingsState = settingsState;
      this.settingsActions = settingsActions;
      this.theme = theme;
   }

   /**
    * The argument order theme, actions, state yields mode 1, the appearance and language section.
    */
   public SettingsPageLambda(final AppColors theme, final HostManager settingsActions, final WritableState settingsState) {
      this.mode = 1;
      this.theme = theme;
      this.settingsActions = settingsActions;
      this.settingsState = settingsState;
   }

   @Override
   public final Object invoke(Object arg0, Object arg1, Object arg2) {
      byte mode = this.mode;
      UnitResult unit = UnitResult.INSTANCE;
      ComposerDefaults nodeFactory = Modifiers.NODE_FACTORY;
      EmptyChain emptyChain = EmptyChain.INSTANCE;
      ComposerHelper empty = ThemeHolder.EMPTY;
      // settingsState holds a List in mode 0 and a SettingsPrefs in mode 1, so each mode casts
      // getValue() to a different type, and passing the wrong state throws ClassCastException.
      StateReader state = this.settingsState;
      HostManager actions = this.settingsActions;
      AppColors colors = this.theme;
      switch(mode) {
      case 0: {
         ContentPadding padding = (ContentPadding)arg0;
         ComposerHandle composerHandle = (ComposerHandle)arg1;
         int changed = (Integer)arg2;
         // When neither bit 2 nor bit 4 is set, the caller has not said whether padding changed,
         // so the composer compares it and sets 4 if it differs from last time or 2 if not;
         // changed 0 with a new padding becomes 4.
         if ((changed & 6) == 0) {
            changed |= ((Composer2)composerHandle).changed(padding) ? 4 : 2;
         }

         // Mask 19 keeps bits 16, 2 and 1, and only the value 18 (unchanged padding, bit 16 set,
         // force clear) allows skipping; any other value, such as 20, makes shouldRun true.
         boolean shouldRun = (changed & 19) != 18;
         Composer2 composer = (Composer2)composerHandle;
         if (composer.shouldExecute(changed & 1, shouldRun)) {
            // The empty and non-empty cases open replace groups with different keys, so switching
            // between them replaces the previous content instead of reusing it.
            if (((List)state.getValue()).isEmpty()) {
               composer.startReplaceGroup(-979002210);
               Chainable modifier = PaddingBuilder.padding(emptyChain, padding).then(FillModifiers.FILL_SIZE);
               BoxPolicy boxPolicy = BoxLayout.measurePolicy(Alignments.BOX_ALIGN, false);
               // Nodes are emitted in this order: capture the key hash and locals, materialize the
               // modifier, and start a reusable node. The node is created when inserting and
               // reused otherwise. Then policy, locals, hash, effect and modifier are set before
               // any child content.
               int hashCode = Long.hashCode(composer.compoundKeyHash);
               LocalValues locals = composer.currentLocals();
               Chainable materialized = ModifierMaterializer.materialize(composer, modifier);
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(nodeFactory);
               } else {
                  composer.useNode();
               }

               CodeViewKt.set(composer, ComposeLayoutKeys.SET_MEASURE_POLICY, boxPolicy);
               CodeViewKt.set(composer, ComposeLayoutKeys.SET_LOCALS, locals);
               Integer hash = hashCode;
               CodeViewKt.set(composer, ComposeLayoutKeys.SET_HASH, hash);
               CodeViewKt.emitEffect(composer, ComposeLayoutKeys.NODE_EFFECT);
               CodeViewKt.set(composer, ComposeLayoutKeys.SET_MODIFIER, materialized);
               // StringResources.localized picks the Chinese or the English text; the message
               // tells the user that long-pressing a task in the inbox archives it.
               UiComponentsKt.emptyState(TextStyles.emptyStateStyle(), StringResources.localized("没有已归档的任务", "No archived tasks", composer), StringResources.localized("长按收件箱里的任务即可归档。", "Long-press any task in the inbox to archive it.", composer), null, composer, 0);
               // end(true) closes the box node and end(false) closes the replace group opened
               // above; dropping either leaves the composer's groups unbalanced.
               composer.end(true);
               composer.end(false);
            } else {
               composer.startReplaceGroup(-978577231);
               // The list is tagged "archived-list" and fills the space inside the padding.
               Chainable listModifier = TestTagModifier.testTag(PaddingBuilder.padding(emptyChain, padding).then(FillModifiers.FILL_SIZE), "archived-list");
               ListSpacing spacing = PaddingBuilder.spacing(1);
               // The non-short-circuit | runs all three checks on every pass, so each input is
               // compared even when an earlier one has already changed.
               boolean inputsChanged = composer.changed(state) | composer.changedInstance(actions) | composer.changed(colors);
               Object listContent = composer.rememberedValue();
               // The list body is rebuilt when any input changed, or when the slot still holds the
               // ThemeHolder.EMPTY marker on first composition; otherwise the remembered instance
               // is reused.
               if (inputsChanged || listContent == empty) {
                  listContent = new ListBodyLambda(state, actions, colors, (byte)22);
                  composer.updateRememberedValue(listContent);
               }

               LazyListLayout.render(listModifier, null, spacing, null, null, null, false, null, null, (ContentBlock)listContent, composer, 384, 1018);
               composer.end(false);
            }
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      }
      default: {
         // arg0 is not read in this mode.
         ComposerHandle composerHandle = (ComposerHandle)arg1;
         int changed = (Integer)arg2;
         // Mask 17 keeps bits 16 and 1, so only the value 16 allows skipping, and 17 forces the
         // pass.
         boolean shouldRun = (changed & 17) != 16;
         int force = changed & 1;
         Composer2 composer = (Composer2)composerHandle;
         if (composer.shouldExecute(force, shouldRun)) {
            // The header sits before the section node, outside its padding and spacing.
            SectionHeader.show(StringResources.localized("外观与语言", "Appearance & Language", composer), composer, 0);
            ThemeSpacing fillWidth = FillModifiers.FILL_WIDTH;
            Chainable sectionModifier = UiComponentsKt.sectionPadding(fillWidth, 16.0F, 14.0F, composer, 0);
            // The section container places its rows 12 units apart, inside sectionPadding(16, 14)
            // across the full width.
            SpacedArrangement sectionArrangement = new SpacedArrangement(12.0F, new ArrangementAlignment((byte)0));
            HorizontalAlign columnAlign = Alignments.COLUMN_ALIGN;
            RowMeasurePolicy sectionPolicy = RowLayout.measurePolicy(sectionArrangement, columnAlign, composer, 6);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalValues locals = composer.currentLocals();
            Chainable materialized = ModifierMaterializer.materialize(composer, sectionModifier);
            composer.startReusableNode();
            if (composer.inserting) {
               composer.createNode(nodeFactory);
            } else {
               composer.useNode();
            }

            NodeSetter setPolicy = ComposeLayoutKeys.SET_MEASURE_POLICY;
            CodeViewKt.set(composer, setPolicy, sectionPolicy);
            NodeSetter setLocals = ComposeLayoutKeys.SET_LOCALS;
            CodeViewKt.set(composer, setLocals, locals);
            Integer hash = hashCode;
            NodeSetter setHash = ComposeLayoutKeys.SET_HASH;
            CodeViewKt.set(composer, setHash, hash);
            ListHolder nodeEffect = ComposeLayoutKeys.NODE_EFFECT;
            CodeViewKt.emitEffect(composer, nodeEffect);
            NodeSetter setModifier = ComposeLayoutKeys.SET_MODIFIER;
            CodeViewKt.set(composer, setModifier, materialized);

            // The theme group is a nested node with 7 units between the title and the choice,
            // using an empty modifier.
            RowMeasurePolicy themePolicy = RowLayout.measurePolicy(new SpacedArrangement(7.0F, new ArrangementAlignment((byte)0)), columnAlign, composer, 6);
            int themeHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues themeLocals = composer.currentLocals();
            Chainable themeModifier = ModifierMaterializer.materialize(composer, emptyChain);
            composer.startReusableNode();
            if (composer.inserting) {
               composer.createNode(nodeFactory);
            } else {
               composer.useNode();
            }

            CodeViewKt.set(composer, setPolicy, themePolicy);
            CodeViewKt.set(composer, setLocals, themeLocals);
            // setHashAndApply covers both the hash setter and the node effect, which the section
            // node above sets with two separate calls.
            BufferUtils.setHashAndApply(themeHash, composer, setHash, composer, nodeEffect);
            CodeViewKt.set(composer, setModifier, themeModifier);
            String themeTitle = StringResources.localized("主题", "Theme", composer);
            long themeTitleColor = colors.labelColor;
            long themeTitleSize = MeasureHelper.spFromDouble(12.5);
            TextWeight medium = TextWeight.MEDIUM;
            // themeLabels and themeModeList are parallel by index (System, Light, Dark), so
            // reordering one without the other makes the shown label disagree with the mode at
            // that index.
            String[] themeLabels = new String[3];
            SettingsRowText.text(themeTitle, null, themeTitleColor, themeTitleSize, medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
            ThemeMode[] themeModes = new ThemeMode[3];
            ThemeMode light = ThemeMode.LIGHT;
            ThemeMode dark = ThemeMode.DARK;
            themeModes[0] = ThemeMode.SYSTEM;
            themeModes[1] = light;
            themeModes[2] = dark;
            List themeModeList = Lists.of(themeModes);
            themeLabels[0] = StringResources.localized("跟随系统", "System", composer);
            themeLabels[1] = StringResources.localized("浅色", "Light", composer);
            themeLabels[2] = StringResources.localized("深色", "Dark", composer);
            List themeLabelList = Lists.of(themeLabels);
            // indexOf returns -1 when the stored theme is not in the list, for example when it is
            // null, and the choice then falls back to index 0, System.
            int themeIndex = themeModeList.indexOf(((SettingsPrefs)state.getValue()).theme);
            if (themeIndex < 0) {
               themeIndex = 0;
            }

            boolean actionsChanged = composer.changedInstance(actions);
            Object onThemeSelected = composer.rememberedValue();
            // The callback is cached and rebuilt only when actions is a different instance; it
            // captures actions together with the same ordered mode list that the labels follow.
            if (actionsChanged || onThemeSelected == empty) {
               onThemeSelected = new ChoiceSelectedLambda(actions, themeModeList, (byte)0);
               composer.updateRememberedValue(onThemeSelected);
            }

            UiComponentsKt.segmentedChoice(themeLabelList, themeIndex, null, (ContentBlock)onThemeSelected, composer, 0, 4);
            // Closes the theme node; the divider after it is drawn 0.5 thick in the theme's
            // divider color, between the theme and language groups.
            composer.end(true);
            SeparatorLine.draw(null, 0.5F, colors.dividerColor, composer, 48, 1);

            // The language group mirrors the theme group, with 1 instead of 0 as the byte passed
            // to its callback.
            RowMeasurePolicy languagePolicy = RowLayout.measurePolicy(new SpacedArrangement(7.0F, new ArrangementAlignment((byte)0)), columnAlign, composer, 6);
            int languageHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues languageLocals = composer.currentLocals();
            Chainable languageModifier = ModifierMaterializer.materialize(composer, emptyChain);
            composer.startReusableNode();
            if (composer.inserting) {
               composer.createNode(nodeFactory);
            } else {
               composer.useNode();
            }

            CodeViewKt.set(composer, setPolicy, languagePolicy);
            CodeViewKt.set(composer, setLocals, languageLocals);
            BufferUtils.setHashAndApply(languageHash, composer, setHash, composer, nodeEffect);
            CodeViewKt.set(composer, setModifier, languageModifier);
            String languageTitle = StringResources.localized("语言", "Language", composer);
            long languageTitleColor = colors.labelColor;
            long languageTitleSize = MeasureHelper.spFromDouble(12.5);
            String[] languageLabels = new String[3];
            SettingsRowText.text(languageTitle, null, languageTitleColor, languageTitleSize, medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
            AppLanguage[] languages = new AppLanguage[3];
            AppLanguage chinese = AppLanguage.ZH;
            AppLanguage english = AppLanguage.EN;
            languages[0] = AppLanguage.SYSTEM;
            languages[1] = chinese;
            languages[2] = english;
            List languageList = Lists.of(languages);
            languageLabels[0] = StringResources.localized("跟随系统", "System", composer);
            // Only the first language label is localized; the Chinese and English labels are shown
            // unchanged in every language.
            languageLabels[1] = "中文";
            languageLabels[2] = "English";
            List languageLabelList = Lists.of(languageLabels);
            int foundLanguage = languageList.indexOf(((SettingsPrefs)state.getValue()).language);
            // A stored language missing from the list, such as null, selects index 0, System.
            int languageIndex = foundLanguage < 0 ? 0 : foundLanguage;
            boolean actionsChangedForLanguage = composer.changedInstance(actions);
            Object onLanguageSelected = composer.rememberedValue();
            if (actionsChangedForLanguage || onLanguageSelected == empty) {
               onLanguageSelected = new ChoiceSelectedLambda(actions, languageList, (byte)1);
               composer.updateRememberedValue(onLanguageSelected);
            }

            UiComponentsKt.segmentedChoice(languageLabelList, languageIndex, null, (ContentBlock)onLanguageSelected, composer, 0, 4);
            composer.end(true);
            SeparatorLine.draw(null, 0.5F, colors.dividerColor, composer, 48, 1);

            // The font group is a node with 2 units between its children, holding a
            // title-and-value row and the slider.
            RowMeasurePolicy fontPolicy = RowLayout.measurePolicy(new SpacedArrangement(2.0F, new ArrangementAlignment((byte)0)), columnAlign, composer, 6);
            int fontHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues fontLocals = composer.currentLocals();
            Chainable fontModifier = ModifierMaterializer.materialize(composer, emptyChain);
            composer.startReusableNode();
            if (composer.inserting) {
               composer.createNode(nodeFactory);
            } else {
               composer.useNode();
            }

            CodeViewKt.set(composer, setPolicy, fontPolicy);
            CodeViewKt.set(composer, setLocals, fontLocals);
            BufferUtils.setHashAndApply(fontHash, composer, setHash, composer, nodeEffect);
            CodeViewKt.set(composer, setModifier, fontModifier);
            VerticalAlign rowAlign = Alignments.ROW_ALIGN;
            // The inner row uses ColumnLayout's policy and fills the width; the title has weight
            // 1, so it takes the free space and pushes the value text to the end.
            ColumnMeasurePolicy rowPolicy = ColumnLayout.measurePolicy(Arrangements.DEFAULT, rowAlign, composer, 48);
            int rowHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues rowLocals = composer.currentLocals();
            Chainable rowModifier = ModifierMaterializer.materialize(composer, fillWidth);
            composer.startReusableNode();
            if (composer.inserting) {
               composer.createNode(nodeFactory);
            } else {
               composer.useNode();
            }

            CodeViewKt.set(composer, setPolicy, rowPolicy);
            CodeViewKt.set(composer, setLocals, rowLocals);
            BufferUtils.setHashAndApply(rowHash, composer, setHash, composer, nodeEffect);
            CodeViewKt.set(composer, setModifier, rowModifier);
            String fontTitle = StringResources.localized("终端默认字号", "Default terminal font", composer);
            long fontTitleColor = colors.labelColor;
            long fontTitleSize = MeasureHelper.spFromDouble(12.5);
            SettingsRowText.text(fontTitle, new LayoutWeight(1.0F, true), fontTitleColor, fontTitleSize, medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262056);
            // The value text truncates the float size toward zero, so 12.7 shows as "12 sp", while
            // the slider below receives the exact float.
            SettingsRowText.text((int)((SettingsPrefs)state.getValue()).terminalFontSize + " sp", null, colors.valueColor, MeasureHelper.spFromInt(13), null, FontFamilies.VALUE_FAMILY, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 261994);
            // Closes the title-and-value row before the slider is added to the font group.
            composer.end(true);
            float fontSize = ((SettingsPrefs)state.getValue()).terminalFontSize;
            boolean actionsChangedForFont = composer.changedInstance(actions);
            Object onFontChanged = composer.rememberedValue();
            if (actionsChangedForFont || onFontChanged == empty) {
               // Cached like the choice callbacks, this FontSizeChangedLambda holds actions and is
               // rebuilt only when actions changes.
               onFontChanged = new FontSizeChangedLambda(actions, (byte)12);
               composer.updateRememberedValue(onFontChanged);
            }

            ContentBlock onValueChange = (ContentBlock)onFontChanged;
            // The slider covers sizes 7 to 18 and is passed 10 as its step count.
            ValueRange range = new ValueRange(7.0F, 18.0F);
            SliderStyle sliderStyle = SliderStyle.INSTANCE;
            long thumb = colors.accentColor;
            ColorSpaceSpec colorSpace = ColorSpaces.DEFAULT_SPACE;
            // These eight colors are built the same way, and each is checked against the 16L
            // marker below before use.
            long activeTick = ColorMath.of(0.0F, 0.0F, 0.0F, 0.0F, colorSpace);
            long inactiveTrack = ColorMath.of(0.0F, 0.0F, 0.0F, 0.0F, colorSpace);
            long inactiveTick = ColorMath.of(0.0F, 0.0F, 0.0F, 0.0F, colorSpace);
            long disabledThumb = ColorMath.of(0.0F, 0.0F, 0.0F, 0.0F, colorSpace);
            long disabledActiveTrack = ColorMath.of(0.0F, 0.0F, 0.0F, 0.0F, colorSpace);
            long disabledActiveTick = ColorMath.of(0.0F, 0.0F, 0.0F, 0.0F, colorSpace);
            long disabledInactiveTrack = ColorMath.of(0.0F, 0.0F, 0.0F, 0.0F, colorSpace);
            long disabledInactiveTick = ColorMath.of(0.0F, 0.0F, 0.0F, 0.0F, colorSpace);
            // Slider defaults come from the current theme palette. They are built once and cached
            // on palette.sliderColors so later passes reuse them, and the disabled colors use
            // alpha 0.38 or 0.12.
            ColorPalette palette = ((ThemeValues)composer.consume(ThemeLocals.LOCAL_THEME)).palette;
            SliderColorSet defaults = palette.sliderColors;
            if (defaults == null) {
               defaults = new SliderColorSet(ColorTokens.resolve(palette, 25), ColorTokens.resolve(palette, 25), ColorTokens.resolve(palette, 31), ColorTokens.resolve(palette, 31), ColorTokens.resolve(palette, 25), ColorMath.compositeOver(ColorAlpha.withAlpha(ColorTokens.resolve(palette, 17), 0.38F), palette.baseColor), ColorAlpha.withAlpha(ColorTokens.resolve(palette, 17), 0.38F), ColorAlpha.withAlpha(ColorTokens.resolve(palette, 17), 0.12F), ColorAlpha.withAlpha(ColorTokens.resolve(palette, 17), 0.12F), ColorAlpha.withAlpha(ColorTokens.resolve(palette, 17), 0.38F));
               palette.sliderColors = defaults;
            }

            // 16L marks an unspecified color, which falls back to the palette default
            long activeTrack;
            // A specified accent sets both the thumb and the active track; if accentColor is 16L,
            // both come from the palette defaults instead.
            if (thumb != 16L) {
               activeTrack = thumb;
            } else {
               thumb = defaults.thumb;
               activeTrack = defaults.activeTrack;
            }

            long resolvedActiveTick = activeTick != 16L ? activeTick : defaults.activeTick;
            long resolvedInactiveTrack = inactiveTrack == 16L ? defaults.inactiveTrack : inactiveTrack;
            long resolvedInactiveTick = inactiveTick == 16L ? defaults.inactiveTick : inactiveTick;
            long resolvedDisabledThumb = disabledThumb == 16L ? defaults.disabledThumb : disabledThumb;
            long resolvedDisabledActiveTrack = disabledActiveTrack != 16L ? disabledActiveTrack : defaults.disabledActiveTrack;
            long resolvedDisabledActiveTick = disabledActiveTick != 16L ? disabledActiveTick : defaults.disabledActiveTick;
            long resolvedDisabledInactiveTrack = disabledInactiveTrack != 16L ? disabledInactiveTrack : defaults.disabledInactiveTrack;
            long resolvedDisabledInactiveTick = disabledInactiveTick != 16L ? disabledInactiveTick : defaults.disabledInactiveTick;
            SliderControl.show(fontSize, onValueChange, null, false, range, 10, new SliderColorSet(thumb, activeTrack, resolvedActiveTick, resolvedInactiveTrack, resolvedInactiveTick, resolvedDisabledThumb, resolvedDisabledActiveTrack, resolvedDisabledActiveTick, resolvedDisabledInactiveTrack, resolvedDisabledInactiveTick), null, composer, 196608);
            // The first end closes the font group and the second closes the section node; each
            // startReusableNode in this branch is matched by exactly one end(true).
            composer.end(true);
            composer.end(true);
         } else {
            // When skipping, nothing above is emitted and the previously built section is kept.
            composer.skipToGroupEnd();
         }

         return unit;
      }
      }
   }
}
