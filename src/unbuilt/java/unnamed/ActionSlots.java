/*
 * Composable menu content that shows up to four menu items, each only when its show flag is set.
 * Every item sits in its own replace group. A hidden item still opens and closes an empty group
 * under a different key, so the shown and hidden states never share group identity. Each item's
 * click handler wraps the given handler together with the shared state, and it is remembered until
 * that handler changes.
 */
package unnamed;

public final class ActionSlots implements ComposeFunction3 {
   public final boolean showA;
   public final ClickHandler iconA;
   public final boolean showB;
   public final ClickHandler iconB;
   public final boolean showC;
   public final ClickHandler iconC;
   public final boolean showD;
   public final ClickHandler iconD;
   public final MutableState state;
   public final AppColors bar;

   public ActionSlots(
      boolean showA,
      ClickHandler iconA,
      boolean showB,
      ClickHandler iconB,
      boolean showC,
      ClickHandler iconC,
      boolean showD,
      ClickHandler iconD,
      MutableState state,
      AppColors bar
   ) {
      this.showA = showA;
      this.iconA = iconA;
      this.showB = showB;
      this.iconB = iconB;
      this.showC = showC;
      this.iconC = iconC;
      this.showD = showD;
      this.iconD = iconD;
      this.state = state;
      this.bar = bar;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      MenuContent scope = (MenuContent) scopeArg;
      Composer composer = (Composer) composerArg;
      int changed = (Integer) changedArg;
      // active is false only when bit 4 of changed is set and bit 0 is clear. The engine then
      // decides whether to run the body or skip it.
      boolean active = (changed & 17) != 16;
      ComposerEngine engine = (ComposerEngine) composer;
      if (engine.shouldExecute(changed & 1, active)) {
         boolean showA = this.showA;
         MutableState state = this.state;
         ColorScheme empty = ThemeHolder.EMPTY;
         if (showA) {
            engine.startReplaceGroup(-201745439);
            ClickHandler iconA = this.iconA;
            boolean changedA = engine.changed(iconA);
            // A new MenuClick is made on first composition, when the slot holds EMPTY, or whenever
            // iconA differs from the value last seen. This way the stored handler always wraps the
            // current iconA.
            Object remembered = engine.rememberedValue();
            if (changedA || remembered == empty) {
               remembered = new MenuClick(iconA, state, (byte) 4);
               engine.updateRememberedValue(remembered);
            }

            ClickHandler onClick = (ClickHandler) remembered;
            MenuItem.render(StringConstants.FIRST_TEXT, onClick, null, StringConstants.FIRST_ICON, null, false, null, null, engine, 3078, 500);
            engine.endGroup(false);
         } else {
            engine.startReplaceGroup(-201414855);
            engine.endGroup(false);
         }

         // Items B and C follow the same pattern with their own texts, icons, group keys and
         // MenuClick tags.
         if (this.showB) {
            engine.startReplaceGroup(-201370494);
            ClickHandler iconB = this.iconB;
            boolean changedB = engine.changed(iconB);
            Object remembered = engine.rememberedValue();
            if (changedB || remembered == empty) {
               remembered = new MenuClick(iconB, state, (byte) 5);
               engine.updateRememberedValue(remembered);
            }

            ClickHandler onClick = (ClickHandler) remembered;
            MenuItem.render(StringConstants.SECOND_TEXT, onClick, null, StringConstants.SECOND_ICON, null, false, null, null, engine, 3078, 500);
            engine.endGroup(false);
         } else {
            engine.startReplaceGroup(-201040871);
            engine.endGroup(false);
         }

         if (this.showC) {
            engine.startReplaceGroup(-200995859);
            ClickHandler iconC = this.iconC;
            boolean changedC = engine.changed(iconC);
            Object remembered = engine.rememberedValue();
            if (changedC || remembered == empty) {
               remembered = new MenuClick(iconC, state, (byte) 6);
               engine.updateRememberedValue(remembered);
            }

            ClickHandler onClick = (ClickHandler) remembered;
            MenuItem.render(StringConstants.THIRD_TEXT, onClick, null, StringConstants.THIRD_ICON, null, false, null, null, engine, 3078, 500);
            engine.endGroup(false);
         } else {
            engine.startReplaceGroup(-200646055);
            engine.endGroup(false);
         }

         if (this.showD) {
            engine.startReplaceGroup(-200598036);
            AppColors bar = this.bar;
            // Item D builds its label and icon as remembered composable lambdas from the bar
            // colors instead of fixed constants. Each lambda has its own key, so the two stay
            // apart across compositions.
            ComposableLambda label = ComposableLambdas.remember(2136000517, new MenuLabel(bar, (byte) 20), engine);
            ClickHandler iconD = this.iconD;
            boolean changedD = engine.changed(iconD);
            Object remembered = engine.rememberedValue();
            if (changedD || remembered == empty) {
               remembered = new MenuClick(iconD, state, (byte) 7);
               engine.updateRememberedValue(remembered);
            }

            MenuItem.render(label, (ClickHandler) remembered, null, ComposableLambdas.remember(1537427106, new MenuLabel(bar, (byte) 21), engine), null, false, null, null, engine, 3078, 500);
            engine.endGroup(false);
         } else {
            engine.startReplaceGroup(-200216519);
            engine.endGroup(false);
         }
      } else {
         // When the engine allows skipping, the whole group is skipped and the items from the last
         // composition are kept.
         engine.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
