/*
 * Renders one item of a lazy list as a card, chosen by variant: 0 draws a host status card, 1
 * draws a lease card, and any other value draws a section header or a diff line. invoke receives
 * the item scope, the item index, the composer and the caller's change flags, and looks the item
 * up in items by that index. Each branch first works out whether its inputs changed and may skip
 * the whole body. Otherwise it opens a replace group, builds a padded column with a header row,
 * then adds optional lines inside balanced start and end calls on the composer.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class ResourceStatusRenderer implements QuadFunction {
    /**
     * Fixed at construction; picks the switch branch in invoke and so decides which element type
     * items must hold (HostStatus, LeaseEntry or Entry).
     */
    public final byte variant;
    /**
     * Indexed directly by the index argument of invoke, so the index must be within bounds and the
     * element must match the variant's expected type.
     */
    public final List items;
    public final AppColors colors;

    public ResourceStatusRenderer(List list, AppColors appColors, byte b) {
        this.variant = b;
        this.items = list;
        this.colors = appColors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        byte b = this.variant;
        HorizontalArrangement rowArrangement = Arrangements.start;
        NodeFactory nodeFactory = LayoutNodes.factory;
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        OutlineShape shape = Shapes.defaultShape;
        Unit unit = Unit.INSTANCE;
        List items = this.items;
        // Bit value that records the item scope as changed in the dirty flags; 2 records it as
        // unchanged.
        int changedFlag = 4;
        AppColors appColors = this.colors;
        switch (b) {
            case 0: {
                ItemScope itemScope = (ItemScope) obj;
                int intValue = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int intValue2 = ((Number) obj4).intValue();
                long successColor = appColors.success;
                int changed;
                // When the caller has not already set bits 2 or 4 for the scope, the composer is
                // asked whether the scope changed and the matching bit is added.
                if ((intValue2 & 6) == 0) {
                    changed = intValue2 | (!((ComposerImpl) composer).changed(itemScope) ? 2 : changedFlag);
                } else {
                    changed = intValue2;
                }
                // The index is handled the same way in bits 16 and 32: 32 when it changed, 16 when
                // it did not.
                int dirty = (intValue2 & 48) == 0 ? changed | (((ComposerImpl) composer).changed(intValue) ? 32 : 16) : changed;
                // False only when the masked bits are exactly 146, that is caller bit 128 set,
                // both inputs marked unchanged (2 and 16) and bit 1 clear. For example flags 128
                // give dirty 128|2|16 = 146, so z is false and the body may be skipped.
                boolean z = (dirty & 147) != 146;
                ComposerImpl composer2 = (ComposerImpl) composer;
                if (composer2.shouldExecute(dirty & 1, z)) {
                    // Looked up only after the skip check, so a skipped item never touches the
                    // list.
                    HostStatus hostStatus = (HostStatus) items.get(intValue);
                    composer2.startReplaceGroup(237496877);
                    String str = hostStatus.status;
                    String str2 = hostStatus.status;
                    // status is read through two locals holding the same field; a status of online
                    // or ready in any letter case counts as healthy and turns the dot and the
                    // status text to the success color.
                    boolean z2 = str.equalsIgnoreCase("online") || str2.equalsIgnoreCase("ready");
                    // Full width with 16 horizontal and 14 vertical padding, then a column whose
                    // children are spaced 7 apart.
                    Modifier paddedModifier = CardModifiers.contentPadding(Sizing.fillMaxWidth, 16.0F, 14.0F, composer2, 0);
                    ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(new SpacedArrangement(7.0F, new ArrangementAlignment((byte) 0)), Alignments.columnAlignment, composer2, 6);
                    int keyHash = Long.hashCode(composer2.compoundKeyHash);
                    LocalsMap locals = composer2.currentCompositionLocalMap();
                    Modifier materializedModifier = ModifierMaterializer.materialize(composer2, paddedModifier);
                    // A layout node is created while inserting and reused otherwise; it must exist
                    // before the following setters write measure policy, locals, key hash and
                    // modifier into it.
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    NodeSetter setMeasurePolicy = NodeProperties.setMeasurePolicy;
                    ComposeSupport.set(composer2, setMeasurePolicy, columnPolicy);
                    NodeSetter setLocals = NodeProperties.setLocals;
                    ComposeSupport.set(composer2, setLocals, locals);
                    Integer keyHashValue = keyHash;
                    NodeSetter setKeyHash = NodeProperties.setKeyHash;
                    ComposeSupport.set(composer2, setKeyHash, keyHashValue);
                    NodeApplyFunction applyKeyHash = NodeProperties.applyKeyHash;
                    ComposeSupport.updateKeyHash(composer2, applyKeyHash);
                    NodeSetter setModifier = NodeProperties.setModifier;
                    ComposeSupport.set(composer2, setModifier, materializedModifier);
                    // Header row: status dot, name and status text
                    RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(rowArrangement, Alignments.rowAlignment, composer2, 48);
                    int rowKeyHash = Long.hashCode(composer2.compoundKeyHash);
                    LocalsMap rowLocals = composer2.currentCompositionLocalMap();
                    Modifier rowModifier = ModifierMaterializer.materialize(composer2, modifier);
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    ComposeSupport.set(composer2, setMeasurePolicy, rowPolicy);
                    ComposeSupport.set(composer2, setLocals, rowLocals);
                    // The row sets its key hash through the helper instead of the plain set used
                    // for the column above.
                    ComposeHelpers.setKeyHashIfChanged(rowKeyHash, composer2, setKeyHash, composer2, applyKeyHash);
                    ComposeSupport.set(composer2, setModifier, rowModifier);
                    // An 8 by 8 dot drawn in the default shape, success color when healthy and
                    // muted otherwise, followed by an 8-wide gap.
                    Boxes.box(Backgrounds.background(ModifierExtensions.applyStyle(Sizing.size(modifier, 8.0F), DotStyle.INSTANCE), z2 ? successColor : appColors.muted, shape), composer2, 0);
                    Spacers.spacer(composer2, Sizing.width(modifier, 8.0F));
                    String name = hostStatus.name;
                    long primary = appColors.primary;
                    long titleSize = NumberUtils.sp(15);
                    TextWeight semiBold = TextWeight.SEMI_BOLD;
                    // The weight modifier gives the name all remaining row width, so the status
                    // text after it stays at the row's end.
                    Texts.text(name, new WeightModifier(1.0F, true), primary, titleSize, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2,
                            1597440, 0, 262056);
                    Texts.text(str2, null, z2 ? successColor : appColors.secondary, NumberUtils.sp(12), null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, composer2, 24576, 0, 262122);
                    // Closes the header row node; the column stays open until the matching
                    // end(true) after the note.
                    composer2.end(true);
                    // detailA and detailB joined with " · " in a monospace 12 sp line below the
                    // header.
                    Texts.text(CollectionUtils.joinToString(ArrayExtensions.listOf(new String[]{hostStatus.detailA, hostStatus.detailB}), " · ", null, null, null, 62), null, appColors.secondary,
                            NumberUtils.sp(12), null, FontFamilies.monospace, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 24576, 0, 261994);
                    Number cpu = hostStatus.cpu;
                    // A null CPU value still opens a group with its own key, so both outcomes
                    // leave one group for the shared end call below to close.
                    if (cpu == null) {
                        composer2.startReplaceGroup(-1833629621);
                    } else {
                        composer2.startReplaceGroup(-1833629620);
                        double doubleValue = cpu.doubleValue();
                        // The percentage is printed with no decimals and the bar gets the
                        // fraction: cpu 42.4 shows "42%" with a bar of 0.424.
                        String cpuText = String.format(Locale.US, "%.0f%%", Arrays.copyOf(new Object[]{doubleValue}, 1));
                        MetricBars.metricBar("CPU", doubleValue / 100.0d, cpuText, composer2, 6);
                    }
                    composer2.end(false);
                    Number ram = hostStatus.ram;
                    if (ram == null) {
                        composer2.startReplaceGroup(-1833490121);
                        composer2.end(false);
                    } else {
                        composer2.startReplaceGroup(-1833490120);
                        double doubleValue2 = ram.doubleValue();
                        Double ramUsed = hostStatus.ramUsed;
                        Double ramTotal;
                        String string;
                        // With both used and total known the text carries all three, for example
                        // used 3.2, total 16.0 and ram 20 give "3.2/16.0 GB (20%)"; otherwise only
                        // "20%".
                        if (ramUsed != null && (ramTotal = hostStatus.ramTotal) != null) {
                            string = String.format(Locale.US, "%.1f/%.1f GB (%.0f%%)",
                                    Arrays.copyOf(new Object[]{ramUsed, ramTotal, Double.valueOf(doubleValue2)}, 3));
                        } else {
                            string = String.format(Locale.US, "%.0f%%",
                                    Arrays.copyOf(new Object[]{Double.valueOf(doubleValue2)}, 1));
                        }
                        // The label is picked by LocalizedText between the two given texts; the
                        // bar fraction is ram divided by 100.
                        MetricBars.metricBar(LocalizedText.select("内存", "RAM", composer2), doubleValue2 / 100.0d, string, composer2, 0);
                        composer2.end(false);
                    }
                    // One group wraps the whole GPU loop so the number of bars can change between
                    // compositions.
                    composer2.startReplaceGroup(633607615);
                    ArrayList gpus = hostStatus.gpus;
                    int size = gpus.size();
                    int index = 0;
                    while (index < size) {
                        Object item = gpus.get(index);
                        index++;
                        GpuEntry gpuEntry = (GpuEntry) item;
                        Double utilization = gpuEntry.utilization;
                        double doubleValue3;
                        // A missing utilization is drawn as 0, an empty bar showing "0%".
                        if (utilization != null) {
                            doubleValue3 = utilization;
                        } else {
                            doubleValue3 = 0.0d;
                        }
                        Double usedMb = gpuEntry.usedMb;
                        Double totalMb;
                        String str4;
                        // The memory suffix appears only when both used and total are known, else
                        // it is an empty string.
                        if (usedMb != null && (totalMb = gpuEntry.totalMb) != null) {
                            str4 = String.format(Locale.US, " · %.0f/%.0f MB",
                                    Arrays.copyOf(new Object[]{usedMb, totalMb}, 2));
                        } else {
                            str4 = "";
                        }
                        // The label is "GPU ", the name, ": " and the model cut to 18 characters;
                        // utilization 75 with 2048 of 8192 MB shows "75% · 2048/8192 MB".
                        MetricBars.metricBar(ComposeHelpers.concat("GPU ", gpuEntry.name, ": ", StringExtensions.truncate(18, gpuEntry.model)), doubleValue3 / 100.0d,
                                String.format(Locale.US, "%.0f%%%s",
                                Arrays.copyOf(new Object[]{Double.valueOf(doubleValue3), str4}, 2)), composer2, 0);
                    }
                    composer2.end(false);
                    composer2.startReplaceGroup(633626061);
                    // Only the first three disks are shown
                    for (DiskEntry diskEntry : (List<DiskEntry>) CollectionUtils.take(hostStatus.disks, 3)) {
                        Number percent = diskEntry.percent;
                        // A disk without a percent gets an empty group so each disk still adds
                        // exactly one group.
                        if (percent == null) {
                            composer2.startReplaceGroup(1769433872);
                            composer2.end(false);
                        } else {
                            composer2.startReplaceGroup(1769433873);
                            double doubleValue4 = percent.doubleValue();
                            String label = diskEntry.label;
                            String percentText = String.format(Locale.US, "%.0f%%", Arrays.copyOf(new Object[]{doubleValue4}, 1));
                            MetricBars.metricBar(label, doubleValue4 / 100.0d, percentText, composer2, 0);
                            composer2.end(false);
                        }
                    }
                    composer2.end(false);
                    String str5 = hostStatus.note;
                    // A blank note is treated like a missing one, so no empty text line is drawn.
                    if (str5 == null || StringExtensions.isBlank(str5)) {
                        str5 = null;
                    }
                    if (str5 == null) {
                        composer2.startReplaceGroup(-1832103398);
                        composer2.end(false);
                    } else {
                        composer2.startReplaceGroup(-1832103397);
                        Texts.text(str5, null, appColors.muted, NumberUtils.sp(12), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2,
                                24576, 0, 262122);
                        composer2.end(false);
                    }
                    // end(true) closes the column node and end(false) the replace group opened for
                    // this item.
                    composer2.end(true);
                    composer2.end(false);
                } else {
                    // Reached when nothing changed; the composer keeps what it drew last time for
                    // this item.
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            // Lease card: same change check and column layout as above, but spaced 5 apart.
            case 1: {
                ItemScope itemScope2 = (ItemScope) obj;
                int intValue3 = ((Number) obj2).intValue();
                Composer composer3 = (Composer) obj3;
                int intValue4 = ((Number) obj4).intValue();
                int i5;
                if ((intValue4 & 6) == 0) {
                    i5 = intValue4 | (((ComposerImpl) composer3).changed(itemScope2) ? 4 : 2);
                } else {
                    i5 = intValue4;
                }
                if ((intValue4 & 48) == 0) {
                    i5 |= ((ComposerImpl) composer3).changed(intValue3) ? 32 : 16;
                }
                boolean z3 = (i5 & 147) != 146;
                int i6 = i5 & 1;
                ComposerImpl composer4 = (ComposerImpl) composer3;
                if (composer4.shouldExecute(i6, z3)) {
                    LeaseEntry leaseEntry = (LeaseEntry) items.get(intValue3);
                    composer4.startReplaceGroup(726052255);
                    Modifier paddedModifier2 = CardModifiers.contentPadding(Sizing.fillMaxWidth, 16.0F, 14.0F, composer4, 0);
                    ColumnMeasurePolicy columnPolicy2 = ColumnLayout.measurePolicy(new SpacedArrangement(5.0F, new ArrangementAlignment((byte) 0)), Alignments.columnAlignment, composer4, 6);
                    int keyHash2 = Long.hashCode(composer4.compoundKeyHash);
                    LocalsMap locals2 = composer4.currentCompositionLocalMap();
                    Modifier materializedModifier2 = ModifierMaterializer.materialize(composer4, paddedModifier2);
                    composer4.startReusableNode();
                    if (composer4.inserting) {
                        composer4.createNode(nodeFactory);
                    } else {
                        composer4.useNode();
                    }
                    NodeSetter setMeasurePolicy2 = NodeProperties.setMeasurePolicy;
                    ComposeSupport.set(composer4, setMeasurePolicy2, columnPolicy2);
                    NodeSetter setLocals2 = NodeProperties.setLocals;
                    ComposeSupport.set(composer4, setLocals2, locals2);
                    Integer keyHashValue2 = keyHash2;
                    NodeSetter setKeyHash2 = NodeProperties.setKeyHash;
                    ComposeSupport.set(composer4, setKeyHash2, keyHashValue2);
                    NodeApplyFunction applyKeyHash2 = NodeProperties.applyKeyHash;
                    ComposeSupport.updateKeyHash(composer4, applyKeyHash2);
                    NodeSetter setModifier2 = NodeProperties.setModifier;
                    ComposeSupport.set(composer4, setModifier2, materializedModifier2);
                    // Header row: title and subtitle
                    RowMeasurePolicy rowPolicy2 = RowLayout.measurePolicy(rowArrangement, Alignments.rowAlignment, composer4, 48);
                    int rowKeyHash2 = Long.hashCode(composer4.compoundKeyHash);
                    LocalsMap rowLocals2 = composer4.currentCompositionLocalMap();
                    Modifier rowModifier2 = ModifierMaterializer.materialize(composer4, modifier);
                    composer4.startReusableNode();
                    if (composer4.inserting) {
                        composer4.createNode(nodeFactory);
                    } else {
                        composer4.useNode();
                    }
                    ComposeSupport.set(composer4, setMeasurePolicy2, rowPolicy2);
                    ComposeSupport.set(composer4, setLocals2, rowLocals2);
                    ComposeHelpers.setKeyHashIfChanged(rowKeyHash2, composer4, setKeyHash2, composer4, applyKeyHash2);
                    ComposeSupport.set(composer4, setModifier2, rowModifier2);
                    String title = leaseEntry.title;
                    ArrayList holders = leaseEntry.holders;
                    String leaseOwner = leaseEntry.leaseOwner;
                    // When the lease has no title its id is shown in its place.
                    String str6 = title == null ? leaseEntry.id : title;
                    long primary2 = appColors.primary;
                    long titleSize2 = NumberUtils.sp(14);
                    TextWeight semiBold2 = TextWeight.SEMI_BOLD;
                    Texts.text(str6, new WeightModifier(1.0F, true), primary2, titleSize2, semiBold2, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer4,
                            1597440, 0, 262056);
                    String subtitle = leaseEntry.subtitle;
                    long secondary = appColors.secondary;
                    long subtitleSize = NumberUtils.sp(11);
                    FontFamilyRef monospace = FontFamilies.monospace;
                    Texts.text(subtitle, null, secondary, subtitleSize, null, monospace, 0L, null, null, 0L, 0, false, 0, 0, null, composer4, 24576, 0, 261994);
                    composer4.end(true);
                    String str7;
                    // With an owner the line reads "Active lease: " plus the owner, or its
                    // localized form, in the accent color; without one it reads "Idle" in the
                    // tertiary color.
                    if (leaseOwner != null) {
                        composer4.startReplaceGroup(-1141788457);
                        str7 = LocalizedText.select("当前占用：".concat(leaseOwner), "Active lease: ".concat(leaseOwner), composer4);
                        composer4.end(false);
                    } else {
                        composer4.startReplaceGroup(-1141785114);
                        str7 = LocalizedText.select("空闲", "Idle", composer4);
                        composer4.end(false);
                    }
                    Texts.text(str7, null, leaseOwner != null ? appColors.accent : appColors.tertiary, NumberUtils.sp(12), null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, composer4, 24576, 0, 262122);
                    // Holders are listed only when present, below a 0.5-thick divider in the
                    // border color.
                    if (!holders.isEmpty()) {
                        composer4.startReplaceGroup(-1035309198);
                        Dividers.horizontalDivider(null, 0.5F, appColors.border, composer4, 48, 1);
                        int size2 = holders.size();
                        int index2 = 0;
                        while (index2 < size2) {
                            Object item2 = holders.get(index2);
                            index2++;
                            Holder holder = (Holder) item2;
                            String formattedId = IdFormatter.format(holder.priorityId);
                            String stackCfgId = holder.stackCfgId;
                            long priority = holder.priority;
                            // Each holder gives one monospace line such as "#" + formatted id + "
                            // " + stack config id + " · P3" for priority 3.
                            Texts.text(ComposeHelpers.concatToBuilder("#", formattedId, " ", stackCfgId, " · P").append(priority).toString(), null, appColors.tertiary, NumberUtils.sp(12),
                                    null, monospace, 0L, null, null, 0L, 0, false, 0, 0, null, composer4, 24576, 0, 261994);
                        }
                        composer4.end(false);
                    } else {
                        composer4.startReplaceGroup(-1034793141);
                        composer4.end(false);
                    }
                    // Closes the column node, then the replace group for this item.
                    composer4.end(true);
                    composer4.end(false);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            }
            // Entry rows: a header entry becomes a label strip, a line entry becomes a diff line.
            default: {
                ItemScope itemScope3 = (ItemScope) obj;
                int intValue5 = ((Number) obj2).intValue();
                Composer composer7 = (Composer) obj3;
                int intValue6 = ((Number) obj4).intValue();
                int i7;
                if ((intValue6 & 6) == 0) {
                    i7 = (((ComposerImpl) composer7).changed(itemScope3) ? 4 : 2) | intValue6;
                } else {
                    i7 = intValue6;
                }
                if ((intValue6 & 48) == 0) {
                    i7 |= ((ComposerImpl) composer7).changed(intValue5) ? 32 : 16;
                }
                boolean z4 = (i7 & 147) != 146;
                int i8 = i7 & 1;
                ComposerImpl composer8 = (ComposerImpl) composer7;
                if (composer8.shouldExecute(i8, z4)) {
                    Entry entry = (Entry) items.get(intValue5);
                    composer8.startReplaceGroup(-1568729609);
                    if (entry instanceof HeaderEntry) {
                        composer8.startReplaceGroup(-1568667703);
                        String label = ((HeaderEntry) entry).label;
                        long secondary2 = appColors.secondary;
                        long labelSize = NumberUtils.sp(11);
                        // The label fills the width with 4 vertical outer padding, sits on the
                        // chip background in the default shape, and has 12 by 6 inner padding.
                        Texts.text(label, Paddings.padding(Backgrounds.background(Paddings.paddingWithDefaults(Sizing.fillMaxWidth, 0.0F, 4.0F, 1), appColors.chipBackground, shape), 12.0F, 6.0F), secondary2, labelSize, null,
                                FontFamilies.monospace, 0L, null, null, 0L, 0, false, 0, 0, null, composer8, 24576, 3072, 253800);
                        composer8.end(false);
                    } else {
                        // Any other Entry subtype opens and closes an empty group, then calls
                        // Errors.noWhenBranchMatched and returns null instead of Unit.
                        if (!(entry instanceof LineEntry)) {
                            composer8.startReplaceGroup(1057774476);
                            composer8.end(false);
                            Errors.noWhenBranchMatched();
                            return null;
                        }
                        composer8.startReplaceGroup(1057798812);
                        ComposeSupport.renderDiffLine(((LineEntry) entry).line, composer8, 8);
                        composer8.end(false);
                    }
                    composer8.end(false);
                } else {
                    composer8.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
