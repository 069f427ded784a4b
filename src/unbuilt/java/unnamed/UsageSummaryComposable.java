/*
 * Draws one of four sections of a usage summary from a UsageStats and the AppColors theme, chosen
 * by the kind byte: kind 0 shows the lines added and removed, kind 1 a grid of activity days
 * grouped by week, kind 2 the top models with share bars, and any other kind the top tools with
 * bars scaled to the busiest tool. Each branch of invoke checks the changed flags, then either
 * emits layout nodes into the composer or skips to the end of its group. Every layout node follows
 * the same order: start a reusable node, create or reuse it, set the measure policy, the locals,
 * the key hash and the modifier, emit the children, then end the group.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class UsageSummaryComposable implements ComposeFunction3 {
   /**
    * Only 0, 1 and 2 have their own branches in invoke; every other value, including the 3 set by
    * the two-argument constructor, runs the top-tools branch.
    */
   public final byte kind;
   public final UsageStats stats;
   public final AppColors theme;

   public UsageSummaryComposable(AppColors theme, UsageStats stats, byte kind) {
      this.kind = kind;
      this.theme = theme;
      this.stats = stats;
   }

   /**
    * Fixes kind at 3, so instances built here always draw the top-tools section.
    */
   public UsageSummaryComposable(UsageStats stats, AppColors theme) {
      kind = 3;
      this.stats = stats;
      this.theme = theme;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      byte kind = this.kind;
      // This sentinel is compared with composer.rememberedValue() to tell when a remembered slot
      // holds nothing yet, so that it can be filled.
      EmptyValue empty = ComposerCompanion.empty;
      VerticalArrangement topArrangement = HorizontalAlignment.top;
      UnitValue unit = UnitValue.INSTANCE;
      EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
      NodeFactory nodeFactory = Modifiers.nodeFactory;
      AppColors theme = this.theme;
      UsageStats stats = this.stats;
      switch (kind) {
         case 0:
            {
               ColumnScope column = (ColumnScope) scopeArg;
               Composer composerParam = (Composer) composerArg;
               int intValue = (Integer) changedArg;
               // Dereferencing the scope throws a NullPointerException right away if the scope is
               // null, before any node is opened.
               column.getClass();
               // shouldRun is false only when bit 4 is set and bit 0 is clear: flags 16 give
               // false, while 17, 0 and 1 give true.
               boolean shouldRun = (intValue & 0x11) != 16;
               Composer2 composer = (Composer2) composerParam;
               // The low flag bit and shouldRun together decide whether the body runs; when they
               // don't, the else branch calls skipToGroupEnd and emits nothing.
               if (composer.shouldExecute(intValue & 1, shouldRun)) {
                  // The root is full width with 12 and 12 passed to padding. Every branch starts
                  // from this same padded modifier.
                  Modifier padded = UiComponentsKt.padding(PaddingDefaults.fillMaxWidth, 12.0F, 12.0F, composer, 0);
                  MeasurePolicy rowMeasurePolicy = ColumnMeasurePolicy.measurePolicy(topArrangement, NotificationPoster.centerAlignment, composer, 48);
                  // The composer's 64-bit compound key hash is folded to an int here and stored on
                  // the node below through setKeyHash.
                  int hashCode = Long.hashCode(composer.compoundKeyHash);
                  ReadScope locals = composer.currentLocals();
                  Modifier composed = ComposedModifier.materialize(composer, padded);
                  DrawScopeImpl.companion.getClass();
                  // When the composer is inserting, a fresh node comes from nodeFactory; otherwise
                  // the existing node is reused. Either way the setters below then write its
                  // current policy, locals, key hash and modifier.
                  composer.startReusableNode();
                  if (composer.inserting) {
                     composer.createNode(nodeFactory);
                  } else {
                     composer.useNode();
                  }
                  Updater.set(composer, ListHolder.setMeasurePolicy, rowMeasurePolicy);
                  Updater.set(composer, ListHolder.setLocals, locals);
                  Integer keyHash = hashCode;
                  Updater.set(composer, ListHolder.setKeyHash, keyHash);
                  // This branch writes the key hash with Updater.set and then runs applyKeyHash.
                  // The other branches do the same two steps through BufferUtils.updateKeyHash.
                  Updater.update(composer, ListHolder.applyKeyHash);
                  Updater.set(composer, ListHolder.setModifier, composed);
                  String title = StringResources.localized("AI \u4ee3\u7801\u884c\u53d8\u66f4", "AI Code Lines", composer);
                  long color = theme.textSecondary;
                  long titleSize = TextUnitHelper.sp(13);
                  // The title gets a WeightModifier of 1 and is drawn at 13 sp in the theme's
                  // secondary text color.
                  SettingsRowText.text(title, new WeightModifier(1.0F, true), color, titleSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        24576, 0, 262120);
                  Timestamp added = stats.linesAdded;
                  // A null linesAdded counts as 0. For example, a value of 42 is shown as "+"
                  // followed by Timestamp.format(42).
                  String addedText = "+".concat(Timestamp.format(added != null ? added.value : 0L));
                  long positiveColor = theme.positive;
                  long valueSize = TextUnitHelper.sp(15);
                  FontWeight weight = FontWeight.semiBold;
                  FontFamily family = FontFamilies.monospace;
                  // The added count uses the positive color, 15 sp, a semi-bold weight and a
                  // monospace family; the removed count below reuses the same weight and family.
                  SettingsRowText.text(addedText, null, positiveColor, valueSize, weight, family, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 261930);
                  // Puts a spacer 10 wide between the added and removed counts.
                  EmptyRenderer.spacer(composer, PaddingDefaults.width(emptyModifier, 10.0F));
                  Timestamp removed = stats.linesRemoved;
                  // As with the added count, a null linesRemoved shows as 0, here with its own
                  // leading character and the theme's negative color.
                  SettingsRowText.text("\u2212".concat(Timestamp.format(removed != null ? removed.value : 0L)), null, theme.negative, TextUnitHelper.sp(15), weight, family, 0L, null, null,
                        0L, 0, false, 0, 0, null, composer, 1597440, 0, 261930);
                  // Closes the root node opened by startReusableNode at the top of this branch.
                  composer.endGroup(true);
               } else {
                  composer.skipToGroupEnd();
               }
               return unit;
            }
         case 1:
            {
               // The five node setters are kept in locals because each nested node in this branch
               // uses them again.
               NodeSetter setModifier = ListHolder.setModifier;
               KeyHashSetter applyKeyHash = ListHolder.applyKeyHash;
               NodeSetter setKeyHash = ListHolder.setKeyHash;
               NodeSetter setLocals = ListHolder.setLocals;
               NodeSetter setMeasurePolicy = ListHolder.setMeasurePolicy;
               ColumnScope column = (ColumnScope) scopeArg;
               Composer composerParam = (Composer) composerArg;
               int intValue = (Integer) changedArg;
               ComposerDefaults centerVertical = NotificationPoster.centerVerticalAlignment;
               column.getClass();
               boolean shouldRun = (intValue & 0x11) != 16;
               Composer2 composer = (Composer2) composerParam;
               if (composer.shouldExecute(intValue & 1, shouldRun)) {
                  Modifier padded = UiComponentsKt.padding(PaddingDefaults.fillMaxWidth, 12.0F, 12.0F, composer, 0);
                  // The root here is a row spaced 8 apart and centered vertically. It holds the
                  // title and the scrolling week grid.
                  RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(new SpacedArrangement(8.0F, new ArrangementAlignment((byte) 0)), centerVertical, composer, 6);
                  int hashCode = Long.hashCode(composer.compoundKeyHash);
                  ReadScope locals = composer.currentLocals();
                  Modifier composed = ComposedModifier.materialize(composer, padded);
                  DrawScopeImpl.companion.getClass();
                  composer.startReusableNode();
                  if (composer.inserting) {
                     composer.createNode(nodeFactory);
                  } else {
                     composer.useNode();
                  }
                  Updater.set(composer, setMeasurePolicy, rowPolicy);
                  Updater.set(composer, setLocals, locals);
                  BufferUtils.updateKeyHash(hashCode, composer, setKeyHash, composer, applyKeyHash);
                  Updater.set(composer, setModifier, composed);
                  SettingsRowText.text(StringResources.localized("\u6d3b\u8dc3\u70ed\u529b\u56fe", "Activity Heatmap", composer), null, theme.textPrimary, TextUnitHelper.sp(14),
                        FontWeight.semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
                  ArrayList days = stats.activityDays;
                  int size = days.size();
                  // For example, 16 days give fullWeeks 2 and partialWeek 1, so the list is sized
                  // for 3 weeks and receives weeks of 7, 7 and 2 days.
                  int fullWeeks = size / 7;
                  int partialWeek = size % 7 == 0 ? 0 : 1;
                  // Split the days into weeks of seven.
                  ArrayList weeks = new ArrayList<>(fullWeeks + partialWeek);
                  // The start >= 0 test ends the loop if start += 7 overflows int; for sizes well
                  // below that limit only start < size matters.
                  for (int start = 0; start >= 0 && start < size; start += 7) {
                     // Every chunk holds 7 days except the last one, which holds what remains (1
                     // to 6 days). An empty day list produces no weeks.
                     int count = size - start;
                     if (7 <= count) {
                        count = 7;
                     }
                     ArrayList week = new ArrayList<>(count);
                     for (int offset = 0; offset < count; offset++) {
                        week.add(days.get(offset + start));
                     }
                     weeks.add(week);
                  }
                  // The grid scrolls horizontally using a scroll state remembered in the composer,
                  // so the scroll position survives recomposition.
                  Modifier scrolled = ScrollModifiers.horizontalScroll(emptyModifier, ScrollModifiers.rememberScrollState(composer), false);
                  // The weeks are stacked in a start-aligned column spaced 3 apart, and each week
                  // becomes one row inside it.
                  MeasurePolicy columnPolicy = ColumnMeasurePolicy.measurePolicy(new SpacedArrangement(3.0F, new ArrangementAlignment((byte) 0)), NotificationPoster.startAlignment, composer, 6);
                  int columnHash = Long.hashCode(composer.compoundKeyHash);
                  ReadScope columnLocals = composer.currentLocals();
                  Modifier columnModifier = ComposedModifier.materialize(composer, scrolled);
                  DrawScopeImpl.companion.getClass();
                  composer.startReusableNode();
                  if (composer.inserting) {
                     composer.createNode(nodeFactory);
                  } else {
                     composer.useNode();
                  }
                  Updater.set(composer, setMeasurePolicy, columnPolicy);
                  Updater.set(composer, setLocals, columnLocals);
                  BufferUtils.updateKeyHash(columnHash, composer, setKeyHash, composer, applyKeyHash);
                  Updater.set(composer, setModifier, columnModifier);
                  // The week loop sits in a replace group, so a change in the number of weeks
                  // replaces this group's contents as a unit.
                  composer.startReplaceGroup(1444365985);
                  int weekCount = weeks.size();
                  int weekIndex = 0;
                  while (weekIndex < weekCount) {
                     Object item = weeks.get(weekIndex);
                     // The index is advanced before the week is drawn, so the loop ends exactly at
                     // weekCount even though the body runs through several nodes.
                     weekIndex++;
                     Iterable week = (List) item;
                     // Each week is a row spaced 3 apart and centered vertically, with one cell
                     // per day.
                     RowMeasurePolicy weekPolicy = RowLayout.measurePolicy(new SpacedArrangement(3.0F, new ArrangementAlignment((byte) 0)), centerVertical, composer, 6);
                     int weekHash = Long.hashCode(composer.compoundKeyHash);
                     ReadScope weekLocals = composer.currentLocals();
                     Modifier weekModifier = ComposedModifier.materialize(composer, emptyModifier);
                     DrawScopeImpl.companion.getClass();
                     composer.startReusableNode();
                     if (composer.inserting) {
                        composer.createNode(nodeFactory);
                     } else {
                        composer.useNode();
                     }
                     Updater.set(composer, setMeasurePolicy, weekPolicy);
                     Updater.set(composer, setLocals, weekLocals);
                     BufferUtils.updateKeyHash(weekHash, composer, setKeyHash, composer, applyKeyHash);
                     Updater.set(composer, setModifier, weekModifier);
                     // The day cells of one week sit in their own replace group, which is closed
                     // before the week's row node.
                     composer.startReplaceGroup(1766949810);
                     for (ActivityDay day : (Iterable<ActivityDay>) week) {
                        // Maps the activity level to a fill intensity.
                        int level = day.level & 0xff;
                        float alpha;
                        if (level != 0) {
                           if (level != 1) {
                              if (level != 2) {
                                 if (level != 3) {
                                    alpha = 1.0F;
                                 } else {
                                    alpha = 0.75F;
                                 }
                              } else {
                                 alpha = 0.5F;
                              }
                           } else {
                              alpha = 0.25F;
                           }
                        } else {
                           alpha = 0.0F;
                        }
                        // Each day is a 12-square box clipped to a 3-rounded shape. Level 0 is
                        // filled with the track color, and higher levels use the accent color at
                        // the alpha chosen above.
                        PlacementHelper.box(Backgrounds.background(UiUtils.clip(PaddingDefaults.size(emptyModifier, 12.0F), Shapes.rounded(3.0F)), alpha == 0.0F ? theme.track : SpanBuilder.withAlpha(theme.accent, alpha),
                              BasicShapes.rectangle), composer, 0);
                     }
                     // endGroup(false) closes the week's replace group, and endGroup(true) then
                     // closes the week's row node.
                     composer.endGroup(false);
                     composer.endGroup(true);
                  }
                  // Closes the week-list replace group, then the scrolling column and the root
                  // row. The flags follow the same pattern as the explicit calls: false for a
                  // replace group, true for a node.
                  BufferUtils.endNodes(composer, false, true, true);
               } else {
                  composer.skipToGroupEnd();
               }
               return unit;
            }
         case 2:
            {
               NodeSetter setModifier = ListHolder.setModifier;
               KeyHashSetter applyKeyHash = ListHolder.applyKeyHash;
               NodeSetter setKeyHash = ListHolder.setKeyHash;
               NodeSetter setLocals = ListHolder.setLocals;
               NodeSetter setMeasurePolicy = ListHolder.setMeasurePolicy;
               ColumnScope column = (ColumnScope) scopeArg;
               Composer composerParam = (Composer) composerArg;
               int intValue = (Integer) changedArg;
               ComposerDefaults centerVertical = NotificationPoster.centerVerticalAlignment;
               column.getClass();
               boolean shouldRun = (intValue & 0x11) != 16;
               Composer2 composer = (Composer2) composerParam;
               if (composer.shouldExecute(intValue & 1, shouldRun)) {
                  Modifier padded = UiComponentsKt.padding(PaddingDefaults.fillMaxWidth, 12.0F, 12.0F, composer, 0);
                  // As in the heatmap branch, the root is a row spaced 8 apart and centered
                  // vertically, holding the title and then every model entry.
                  RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(new SpacedArrangement(8.0F, new ArrangementAlignment((byte) 0)), centerVertical, composer, 6);
                  int hashCode = Long.hashCode(composer.compoundKeyHash);
                  ReadScope locals = composer.currentLocals();
                  Modifier composed = ComposedModifier.materialize(composer, padded);
                  DrawScopeImpl.companion.getClass();
                  composer.startReusableNode();
                  if (composer.inserting) {
                     composer.createNode(nodeFactory);
                  } else {
                     composer.useNode();
                  }
                  Updater.set(composer, setMeasurePolicy, rowPolicy);
                  Updater.set(composer, setLocals, locals);
                  BufferUtils.updateKeyHash(hashCode, composer, setKeyHash, composer, applyKeyHash);
                  Updater.set(composer, setModifier, composed);
                  SettingsRowText.text(StringResources.localized("\u5e38\u7528\u6a21\u578b", "Top Models", composer), null, theme.textPrimary, TextUnitHelper.sp(14), FontWeight.semiBold, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
                  composer.startReplaceGroup(448417549);
                  // At most the first eight entries of topModels are drawn.
                  for (ModelUsage model : (List<ModelUsage>) Lists.take(stats.topModels, 8)) {
                     // Each model is a row spaced 3 apart. It holds a full-width label column and
                     // then a progress bar.
                     RowMeasurePolicy itemPolicy = RowLayout.measurePolicy(new SpacedArrangement(3.0F, new ArrangementAlignment((byte) 0)), centerVertical, composer, 6);
                     int itemHash = Long.hashCode(composer.compoundKeyHash);
                     ReadScope itemLocals = composer.currentLocals();
                     Modifier itemModifier = ComposedModifier.materialize(composer, emptyModifier);
                     DrawScopeImpl.companion.getClass();
                     composer.startReusableNode();
                     if (composer.inserting) {
                        composer.createNode(nodeFactory);
                     } else {
                        composer.useNode();
                     }
                     Updater.set(composer, setMeasurePolicy, itemPolicy);
                     Updater.set(composer, setLocals, itemLocals);
                     BufferUtils.updateKeyHash(itemHash, composer, setKeyHash, composer, applyKeyHash);
                     Updater.set(composer, setModifier, itemModifier);
                     FillModifier fillWidth = PaddingDefaults.fillMaxWidth;
                     // The label column is full width, top-arranged and start-aligned, and holds
                     // the model name and its count line.
                     MeasurePolicy labelPolicy = ColumnMeasurePolicy.measurePolicy(topArrangement, NotificationPoster.startAlignment, composer, 0);
                     int labelHash = Long.hashCode(composer.compoundKeyHash);
                     ReadScope labelLocals = composer.currentLocals();
                     Modifier labelModifier = ComposedModifier.materialize(composer, fillWidth);
                     composer.startReusableNode();
                     if (composer.inserting) {
                        composer.createNode(nodeFactory);
                     } else {
                        composer.useNode();
                     }
                     Updater.set(composer, setMeasurePolicy, labelPolicy);
                     Updater.set(composer, setLocals, labelLocals);
                     BufferUtils.updateKeyHash(labelHash, composer, setKeyHash, composer, applyKeyHash);
                     Updater.set(composer, setModifier, labelModifier);
                     String name = model.name;
                     long nameColor = theme.textPrimary;
                     long nameSize = TextUnitHelper.sp(12);
                     WeightModifier weight = new WeightModifier(1.0F, true);
                     FontFamily family = FontFamilies.monospace;
                     SettingsRowText.text(name, weight, nameColor, nameSize, null, family, 0L, null, null, 0L, 2, false, 1, 0, null, composer, 24576, 24960,
                           241512);
                     // Builds the compact count, " (", the share as a whole percent, and ")". For
                     // example, a share of 0.42 becomes 42.0 and prints as "42%". Locale.US keeps
                     // the digits the same on every device locale.
                     SettingsRowText.text(BufferUtils.concat4(NumberFormats.compact(model.count), " (",
                           String.format(Locale.US, "%.0f%%",
                           Arrays.copyOf(new Object[]{Double.valueOf(model.share * 100.0)}, 1)), ")"), null, theme.textSecondary,
                           TextUnitHelper.sp(11), null, family, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 261994);
                     // Closes the label column, so the progress bar below is a sibling of that
                     // column inside the model row.
                     composer.endGroup(true);
                     // The remembered FieldSupplier is rebuilt only when the composer reports the
                     // model as changed or the slot still holds the empty sentinel; otherwise the
                     // stored instance is passed again.
                     boolean modelChanged = composer.changed(model);
                     Object remembered = composer.rememberedValue();
                     if (modelChanged || remembered == empty) {
                        remembered = new FieldSupplier(model, (byte) 15);
                        composer.updateRememberedValue(remembered);
                     }
                     // The bar gets the remembered supplier as its ClickHandler. It is full width,
                     // 5 high, clipped to a 3-rounded shape, and drawn in the accent color on the
                     // track color.
                     ProgressBars.linear((ClickHandler) remembered, UiUtils.clip(PaddingDefaults.height(fillWidth, 5.0F), Shapes.rounded(3.0F)), theme.accent, theme.track, 0, 0.0F, null, composer, 0, 112);
                     // Closes the model row; the next iteration opens a fresh row.
                     composer.endGroup(true);
                  }
                  // Closes the replace group around the model loop, then the root row.
                  composer.endGroup(false);
                  composer.endGroup(true);
               } else {
                  composer.skipToGroupEnd();
               }
               return unit;
            }
         default:
            {
               NodeSetter setModifier = ListHolder.setModifier;
               KeyHashSetter applyKeyHash = ListHolder.applyKeyHash;
               NodeSetter setKeyHash = ListHolder.setKeyHash;
               NodeSetter setLocals = ListHolder.setLocals;
               NodeSetter setMeasurePolicy = ListHolder.setMeasurePolicy;
               ArrayList tools = stats.topTools;
               ColumnScope column = (ColumnScope) scopeArg;
               Composer composerParam = (Composer) composerArg;
               int intValue = (Integer) changedArg;
               ComposerDefaults centerVertical = NotificationPoster.centerVerticalAlignment;
               column.getClass();
               boolean shouldRun = (intValue & 0x11) != 16;
               int skipFlag = intValue & 1;
               Composer2 composer = (Composer2) composerParam;
               if (composer.shouldExecute(skipFlag, shouldRun)) {
                  // Finds the largest call count before anything is emitted, because every bar is
                  // scaled by it.
                  Iterator iterator = tools.iterator();
                  // An empty tool list draws the title alone, starting from a maximum of 0. The
                  // else branch, reached only when a non-empty list yields no element, calls
                  // Logger.noSuchElement and, if that call returns, the method returns null
                  // without emitting any node.
                  if (iterator.hasNext() || tools.isEmpty()) {
                     // Largest call count, compared as unsigned.
                     long firstCalls = iterator.hasNext() ? ((ToolUsage) iterator.next()).calls : 0L;
                     // For example, calls of 5, 12 and 7 leave max holding 12.
                     Timestamp max = new Timestamp(firstCalls);
                     while (iterator.hasNext()) {
                        long calls = ((ToolUsage) iterator.next()).calls;
                        Timestamp candidate = new Timestamp(calls);
                        if (max.compareTo(candidate) < 0) {
                           max = candidate;
                        }
                     }
                     long maxCalls = max.value;
                     // A maximum of 0 is raised to 1, so the value stored in ToolShare is never 0;
                     // a value with the top bit set counts as very large rather than negative when
                     // it is converted to a float.
                     float maxCallsFloat = (float) ComposedModifier.unsignedToDouble(Long.compareUnsigned(maxCalls, 1L) < 0 ? 1L : maxCalls);
                     Modifier padded = UiComponentsKt.padding(PaddingDefaults.fillMaxWidth, 12.0F, 12.0F, composer, 0);
                     RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(new SpacedArrangement(8.0F, new ArrangementAlignment((byte) 0)), centerVertical, composer, 6);
                     int hashCode = Long.hashCode(composer.compoundKeyHash);
                     ReadScope locals = composer.currentLocals();
                     Modifier composed = ComposedModifier.materialize(composer, padded);
                     DrawScopeImpl.companion.getClass();
                     composer.startReusableNode();
                     if (composer.inserting) {
                        composer.createNode(nodeFactory);
                     } else {
                        composer.useNode();
                     }
                     Updater.set(composer, setMeasurePolicy, rowPolicy);
                     Updater.set(composer, setLocals, locals);
                     BufferUtils.updateKeyHash(hashCode, composer, setKeyHash, composer, applyKeyHash);
                     Updater.set(composer, setModifier, composed);
                     SettingsRowText.text(StringResources.localized("\u9ad8\u9891\u5de5\u5177", "Top Tools", composer), null, theme.textPrimary, TextUnitHelper.sp(14), FontWeight.semiBold, null,
                           0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
                     composer.startReplaceGroup(994810201);
                     // At most the first ten tools are drawn, but the maximum above is taken over
                     // every tool in the list.
                     for (ToolUsage tool : (List<ToolUsage>) Lists.take(tools, 10)) {
                        RowMeasurePolicy itemPolicy = RowLayout.measurePolicy(new SpacedArrangement(3.0F, new ArrangementAlignment((byte) 0)), centerVertical, composer, 6);
                        int itemHash = Long.hashCode(composer.compoundKeyHash);
                        ReadScope itemLocals = composer.currentLocals();
                        Modifier itemModifier = ComposedModifier.materialize(composer, emptyModifier);
                        DrawScopeImpl.companion.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                           composer.createNode(nodeFactory);
                        } else {
                           composer.useNode();
                        }
                        Updater.set(composer, setMeasurePolicy, itemPolicy);
                        Updater.set(composer, setLocals, itemLocals);
                        BufferUtils.updateKeyHash(itemHash, composer, setKeyHash, composer, applyKeyHash);
                        Updater.set(composer, setModifier, itemModifier);
                        FillModifier fillWidth = PaddingDefaults.fillMaxWidth;
                        MeasurePolicy labelPolicy = ColumnMeasurePolicy.measurePolicy(topArrangement, NotificationPoster.startAlignment, composer, 0);
                        int labelHash = Long.hashCode(composer.compoundKeyHash);
                        ReadScope labelLocals = composer.currentLocals();
                        Modifier labelModifier = ComposedModifier.materialize(composer, fillWidth);
                        composer.startReusableNode();
                        if (composer.inserting) {
                           composer.createNode(nodeFactory);
                        } else {
                           composer.useNode();
                        }
                        Updater.set(composer, setMeasurePolicy, labelPolicy);
                        Updater.set(composer, setLocals, labelLocals);
                        BufferUtils.updateKeyHash(labelHash, composer, setKeyHash, composer, applyKeyHash);
                        Updater.set(composer, setModifier, labelModifier);
                        String name = tool.name;
                        long nameColor = theme.textPrimary;
                        long nameSize = TextUnitHelper.sp(12);
                        WeightModifier weight = new WeightModifier(1.0F, true);
                        FontFamily family = FontFamilies.monospace;
                        SettingsRowText.text(name, weight, nameColor, nameSize, null, family, 0L, null, null, 0L, 2, false, 1, 0, null, composer, 24576,
                              24960, 241512);
                        // For example, 1200 calls and an averageMillis of 35.6 print as
                        // Timestamp.format(1200), the separator, and "36ms"; %.0f rounds to a
                        // whole number of milliseconds.
                        SettingsRowText.text(BufferUtils.concat3(Timestamp.format(tool.calls), " \u00b7 ",
                              String.format(Locale.US, "%.0fms",
                              Arrays.copyOf(new Object[]{Double.valueOf(tool.averageMillis)}, 1))), null, theme.textSecondary, TextUnitHelper.sp(11),
                              null, family, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 261994);
                        composer.endGroup(true);
                        // The non-short-circuit | makes both changed checks run on every pass, so
                        // changedFloat is called even when the tool itself changed.
                        boolean inputsChanged = composer.changed(tool) | composer.changedFloat(maxCallsFloat);
                        Object remembered = composer.rememberedValue();
                        if (inputsChanged || remembered == empty) {
                           // ToolShare pairs the tool with the shared maximum. It is rebuilt when
                           // either input changes, so all bars rescale when a new busiest tool
                           // appears.
                           remembered = new ToolShare(tool, maxCallsFloat);
                           composer.updateRememberedValue(remembered);
                        }
                        // A tool whose error rate is above 0.2 gets the warning color: 0.25 is
                        // drawn in warning, while exactly 0.2 stays on barNormal. The bar is 4
                        // high with a 2-rounded shape.
                        ProgressBars.linear((ClickHandler) remembered, UiUtils.clip(PaddingDefaults.height(fillWidth, 4.0F), Shapes.rounded(2.0F)), tool.errorRate > 0.2 ? theme.warning : theme.barNormal, theme.track, 0,
                              0.0F, null, composer, 0, 112);
                        composer.endGroup(true);
                     }
                     composer.endGroup(false);
                     composer.endGroup(true);
                  } else {
                     Logger.noSuchElement();
                     unit = null;
                  }
               } else {
                  composer.skipToGroupEnd();
               }
               return unit;
            }
      }
   }
}
