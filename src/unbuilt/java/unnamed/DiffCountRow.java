/*
 * Renders one row of a changed-files list from a flow scope, an item index, the composer and
 * change flags. It looks up the entry at the index and builds a row modifier that is clipped,
 * filled, bordered, clickable and padded. It then emits a row layout node holding the file name
 * and, when nonzero, the addition and deletion counts. Comparing the index with selectedIndex sets
 * the fill, border, text color and weight. The click action is remembered in the composition and
 * rebuilt only when its inputs change.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Row for one changed file: its name followed by the +added and −removed
 * counts, highlighted when it is the selected entry.
 */
public final class DiffCountRow implements ComposeContent {
  /**
   * File entries looked up by the item index; each element is cast to FileChangeItem when its row
   * is rendered.
   */
  public final ArrayList items;
  public final int selectedIndex;
  public final AppColors colors;
  /**
   * Passed to each row's SelectFileAction together with that row's index.
   */
  public final ListState clickHandler;

  public DiffCountRow(ArrayList items, int selectedIndex, AppColors colors, ListState clickHandler) {
    this.items = items;
    this.selectedIndex = selectedIndex;
    this.colors = colors;
    this.clickHandler = clickHandler;
  }

  @Override
  public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
    FlowScope scope = (FlowScope) p1;
    int index = ((Number) p2).intValue();
    Composer composer = (Composer) p3;
    int changed = ((Number) p4).intValue();
    // Bits 1–2 describe scope and bits 4–5 describe index; when the caller left a pair at zero,
    // the composer is asked, setting 4 or 32 when changed and 2 or 16 when unchanged.
    int dirty = changed;
    if ((changed & 6) == 0) {
      dirty |= ((ComposerImpl) composer).changed(scope) ? 4 : 2;
    }
    if ((changed & 0b110000) == 0) {
      dirty |= ((ComposerImpl) composer).changed(index) ? 32 : 16;
    }
    ComposerImpl composerImpl = (ComposerImpl) composer;
    // The body runs when bit 0 is set or the masked flags differ from 0x92; for example flags 0x92
    // skip to the group end, while 0xA2, where index changed, give 0x82 and execute.
    if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 0x92)) {
      FileChangeItem f = (FileChangeItem) items.get(index);
      composerImpl.startReplaceGroup(1384568612);
      boolean selected = index == selectedIndex;
      CornerShape shape = CornerShapes.rounded(9f);
      Modifier baseMod = UiUtils.clip(ModifierCompanion.INSTANCE, shape);
      long fillArg;
      // Unselected rows pass 0L as both fill and border color, so only the selected row uses
      // selectedFill and selectedBorder; clip and border share the 9f rounded shape.
      if (selected) {
        fillArg = colors.selectedFill;
      } else {
        fillArg = 0L;
      }
      Modifier layoutHolder0 = BorderModifiers.border(
          BackgroundModifiers.background(baseMod, fillArg, PlainShapes.RECTANGLE),
          0.5f,
          selected ? colors.selectedBorder : 0L,
          CornerShapes.rounded(9f));
      ListState handler = clickHandler;
      // The action is stale when the handler changed or the index changed; the index test uses bit
      // 32 when it is set and asks the composer when the flags are not conclusive, and the single
      // | means changed(handler) is always called.
      boolean invalid = composerImpl.changed(handler)
          | ((dirty & 0x70 ^ 0x30) > 32 && composerImpl.changed(index) || (dirty & 0x30) == 32);
      Object onClick = composerImpl.rememberedValue();
      // EMPTY means nothing has been remembered yet, so on the first composition a new action is
      // created and stored; otherwise the earlier SelectFileAction is reused.
      if (invalid || onClick == ComposeEmpty.EMPTY)
      {
        SelectFileAction action = new SelectFileAction(index, handler);
        composerImpl.updateRememberedValue(action);
        onClick = action;
      }
      Modifier layoutHolder1 =
          ClickableModifiers.clickable(layoutHolder0,
              false,
              null,
              null,
              (ClickCallback) onClick,
              15);
      Modifier modifier = PaddingBuilder.padding(layoutHolder1, 10f, 6f);
      LayoutPolicy measurePolicy = RowPolicies.rowPolicy(
          new SpacedArrangement(6f, new AlignmentFunction((byte) 0)),
          LayoutAlignments.ROW_ALIGNMENT,
          composerImpl,
          6);
      // The key hash, current locals and materialized modifier are captured first; then a node is
      // created on first insertion or reused on recomposition, and each property is written into
      // it.
      int j = Long.hashCode(composerImpl.compoundKeyHash);
      LocalsMap map = composerImpl.currentCompositionLocalMap();
      Modifier modifier2 = ModifierMaterializer.materialize(composerImpl, modifier);
      NodeFactories.INSTANCE.getClass();
      composerImpl.startReusableNode();
      if (composerImpl.inserting) {
        composerImpl.createNode(NodeConstructors.LAYOUT_NODE);
      } else {
        composerImpl.useNode();
      }
      NodeUpdater.set(composerImpl, ComposeLayoutKeys.SET_MEASURE_POLICY, measurePolicy);
      NodeUpdater.set(composerImpl, ComposeLayoutKeys.SET_LOCALS, map);
      NodeUpdater.set(composerImpl, ComposeLayoutKeys.SET_KEY_HASH, Integer.valueOf(j));
      NodeUpdater.update(composerImpl, ComposeLayoutKeys.APPLY_KEY_HASH);
      NodeUpdater.set(composerImpl, ComposeLayoutKeys.SET_MODIFIER, modifier2);
      String name = f.path;
      int dels = f.deletions;
      int adds = f.additions;
      // Only the file-name part of the path is shown, in 13 sp text.
      SettingsRowText.text(
          TransferUiKt.getFileName(name),
          null,
          selected ? colors.selectedText : colors.text,
          TextUnitHelper.sp(13),
          selected ? FontWeights.SEMI_BOLD : FontWeights.NORMAL,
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
          262058);
      // Unsigned comparison, so any nonzero count is shown and 0 shows nothing; additions 3 gives
      // "+3" in the added color.
      if (Integer.compareUnsigned(adds, 0) > 0) {
        composerImpl.startReplaceGroup(-758326206);
        SettingsRowText.text(
            VectorBuilderHelper.concat("+", UnsignedFormat.format(adds)),
            null,
            colors.added,
            TextUnitHelper.sp(13),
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
            262122);
      } else {
        // Shown and empty branches use different group keys so the composer can tell which branch
        // ran before; the end(false) that follows closes either one.
        composerImpl.startReplaceGroup(-2033210556);
      }
      composerImpl.end(false);
      if (Integer.compareUnsigned(dels, 0) > 0) {
        composerImpl.startReplaceGroup(-758322175);
        // Deletions use the minus sign character, so 2 gives "−2" in the removed color.
        SettingsRowText.text(
            VectorBuilderHelper.concat("−", UnsignedFormat.format(dels)),
            null,
            colors.removed,
            TextUnitHelper.sp(13),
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
            262122);
      } else {
        composerImpl.startReplaceGroup(-2033086556);
      }
      composerImpl.end(false);
      // Closes the layout node opened by startReusableNode; the next end(false) closes the replace
      // group started before the row was built.
      composerImpl.end(true);
      composerImpl.end(false);
    } else {
      composerImpl.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
