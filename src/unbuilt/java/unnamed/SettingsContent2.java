/*
 * Fills a menu with up to three MenuItem entries. When showPreview is set, two items and a divider
 * come first; the third item is always shown. Each click action is remembered in the composer and
 * rebuilt only when its compared values change. The actions receive the shared MutableStateHolder
 * fields, so clicks change state that later compositions read to decide which items are enabled.
 */
package unnamed;

public final class SettingsContent2 implements ContentFunction {

   public final boolean showPreview;
   public final CoroutineScope state;
   public final HostManager onBack;
   public final DiffRequest colors;
   public final MutableStateHolder isLoading;
   public final boolean useDarkTheme;
   public final AppColors theme;
   public final MutableStateHolder onToggle;
   public final MutableStateHolder onSelect;
   public final MutableStateHolder selectedItem;
   public final MutableStateHolder onEdit;
   public final MutableStateHolder expanded;
   public final MutableStateHolder onFilter;
   public final MutableStateHolder onSort;
   public final MutableStateHolder onRefresh;
   public final MutableStateHolder onExport;
   public final MutableStateHolder onImport;
   public final MutableStateHolder filterState;

   public SettingsContent2(HostManager onBack, CoroutineScope state, MutableStateHolder isLoading, MutableStateHolder onToggle, MutableStateHolder onSelect, MutableStateHolder selectedItem, MutableStateHolder onEdit, MutableStateHolder expanded, MutableStateHolder onFilter, MutableStateHolder onSort, MutableStateHolder onRefresh, MutableStateHolder onExport, MutableStateHolder onImport, MutableStateHolder filterState, DiffRequest colors, AppColors theme, boolean showPreview, boolean useDarkTheme) {
      this.showPreview = showPreview;
      this.state = state;
      this.onBack = onBack;
      this.colors = colors;
      this.isLoading = isLoading;
      this.useDarkTheme = useDarkTheme;
      this.theme = theme;
      this.onToggle = onToggle;
      this.onSelect = onSelect;
      this.selectedItem = selectedItem;
      this.onEdit = onEdit;
      this.expanded = expanded;
      this.onFilter = onFilter;
      this.onSort = onSort;
      this.onRefresh = onRefresh;
      this.onExport = onExport;
      this.onImport = onImport;
      this.filterState = filterState;
   }

   @Override
   public final Object invoke(Object receiver, Object p1, Object $changed) {
      MenuContent $this$MenuContentImpl = (MenuContent) receiver;
      ComposerImpl $composer = (ComposerImpl) p1;
      int $dirty = ((Integer) $changed).intValue();
      // The body runs unless bit 16 is set and bit 1 is clear, for example $dirty = 16; in that
      // case the whole group is skipped.
      if ($composer.shouldExecute($dirty & 1, ($dirty & 17) != 16)) {
         boolean showPreview = this.showPreview;
         CoroutineScope state = this.state;
         HostManager onBack = this.onBack;
         DiffRequest colors = this.colors;
         boolean useDarkTheme = this.useDarkTheme;
         MutableStateHolder onSelect = this.onSelect;
         ComposerHelper empty = ComposeEmpty.EMPTY;
         // The two branches open groups with different keys, so toggling showPreview swaps the
         // whole section instead of reusing its slots.
         if (showPreview) {
            $composer.startReplaceableGroup(2094365115);
            MutableStateHolder onToggle = this.onToggle;
            // The first two items are enabled only while onToggle holds false.
            boolean firstEnabled = !(Boolean) onToggle.getValue();
            // Using | instead of || makes every comparison run on each pass. The keys are state,
            // onBack, colors, isLoading and useDarkTheme. onSelect, onToggle and selectedItem are
            // captured but not compared, so a new instance of only one of them keeps the old
            // action.
            boolean changed = $composer.changedInstance(state) | $composer.changedInstance(onBack) | $composer.changedInstance(colors);
            MutableStateHolder isLoading = this.isLoading;
            boolean firstChanged = changed | $composer.changed(isLoading) | $composer.changed(useDarkTheme);
            Object firstAction = $composer.rememberedValue();
            if (firstChanged || firstAction == empty) {
               firstAction = new MenuLaunchAction(state, onSelect, onToggle, onBack, colors, useDarkTheme, isLoading, this.selectedItem);
               $composer.updateRememberedValue(firstAction);
            }
            MenuItem.show(SettingsMenuSlots.FIRST_LABEL, (ClickHandler) firstAction, null, SettingsMenuSlots.FIRST_ICON, null, firstEnabled, null, null, $composer, 3078, 468);

            boolean secondEnabled = !(Boolean) onToggle.getValue();
            Object secondAction = $composer.rememberedValue();
            // This action has no keys. It is created on first composition and reused afterwards,
            // keeping the onSelect and onEdit holders present at that time.
            if (secondAction == empty) {
               secondAction = new StateToggleAction(onSelect, this.onEdit, (byte) 1);
               $composer.updateRememberedValue(secondAction);
            }
            MenuItem.show(SettingsMenuSlots.SECOND_LABEL, (ClickHandler) secondAction, null, SettingsMenuSlots.SECOND_ICON, null, secondEnabled, null, null, $composer, 3126, 468);
            // A divider 0.5 thick, in the theme's divider colour, ends the optional section.
            Dividers.divider(null, 0.5F, this.theme.dividerColor, $composer, 48, 1);
            $composer.endReplaceableGroup(false);
         } else {
            $composer.startReplaceableGroup(2096232338);
            $composer.endReplaceableGroup(false);
         }

         MutableStateHolder expanded = this.expanded;
         // The third item is enabled only while expanded holds false, and it is shown whether or
         // not showPreview is set.
         boolean thirdEnabled = !(Boolean) expanded.getValue();
         // The keys here are state, onBack, colors and useDarkTheme. The holders passed to
         // MenuSubmitAction are not compared.
         boolean thirdChanged = $composer.changedInstance(state) | $composer.changedInstance(onBack) | $composer.changedInstance(colors) | $composer.changed(useDarkTheme);
         Object thirdAction = $composer.rememberedValue();
         if (thirdChanged || thirdAction == empty) {
            thirdAction = new MenuSubmitAction(onSelect, state, onBack, colors, useDarkTheme, expanded, this.onFilter, this.onSort, this.onRefresh, this.onExport, this.onImport, this.filterState);
            $composer.updateRememberedValue(thirdAction);
         }
         MenuItem.show(SettingsMenuSlots.THIRD_LABEL, (ClickHandler) thirdAction, null, SettingsMenuSlots.THIRD_ICON, null, thirdEnabled, null, null, $composer, 3078, 468);
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
