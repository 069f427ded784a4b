/*
 * Draws code-related views through a slot-based composer: a syntax-coloured code card with a copy
 * button, single diff rows, markdown tables, markdown text and a full diff viewer. Every
 * composable here follows the same steps. It opens a restart group, builds a dirty bitmask from
 * the caller's changed flags and its own change checks, then either emits layout nodes or skips to
 * the group end. Finally it registers a restart lambda that holds the same arguments. Derived
 * values such as styled text, column widths, parsed blocks and hunk items are kept in remembered
 * slots and rebuilt only when their inputs change. Markdown and diff parsing go through
 * CoreBindings and the shared ParseCaches, and inputs too long to parse during composition are
 * left to a task launched as an effect.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import uniffi.zenwork_mobile_core.CoreBindings;

/**
 * Holds only static members, so nothing is shared between calls through fields. All state that
 * must survive recomposition lives in the composer's remembered slots, which each function reads
 * back in the same call order every time.
 */
public abstract class CodeViewKt {
    /**
     * Shows code in a rounded card: a header row with the language label and a Copy action, a thin
     * divider, then the styled code in a horizontally scrolling box. Four remembered slots persist
     * across recompositions, in this order: the copied flag, the reset effect, the styled text and
     * the copy action.
     */
    public static final void CodeBlock(String language, String code, List highlightTokens, Composer composer,
            int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Every path through this function must reach endRestartGroup below, whether the body runs
        // or is skipped, so the group stays balanced.
        composerImpl.startRestartGroup(-84003389);
        // Each parameter owns a three-bit field: language uses bits 1 to 3 (2 means same, 4 means
        // changed), code uses bits 4 to 6 (16 or 32) and highlightTokens uses bits 7 to 9 (128 or
        // 256). For example, if only code changed, dirty is changed | 2 | 32 | 128.
        int dirty = changed | (composerImpl.changed(language) ? 4 : 2) | (composerImpl.changed(code) ? 32 : 16)
                | (composerImpl.changed(highlightTokens) ? 256 : 128);
        // 0x93 keeps bit 0 and the three "same" bits 1, 4 and 7, and 146 is exactly those three
        // bits. So the second argument is false only when every parameter reported no change and
        // bit 0 is clear. With the example above (2 | 32 | 128), bit 4 is clear, the mask gives
        // 130, and the body runs.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            AppColors colors = (AppColors) composerImpl.consume(AppTheme.LOCAL_COLORS);
            ClipboardAccess clipboard = (ClipboardAccess) composerImpl.consume(UiLocals.CLIPBOARD);
            // codeDirty is 32 exactly when the code argument was reported changed. The copied
            // flag, the styled text and the copy action all test it.
            int codeDirty = dirty & 0x70;
            int codeChanged = codeDirty == 32 ? 1 : 0;
            // rememberedValue returns the next slot in call order, so the remember blocks below
            // must run in the same sequence on every pass. The EMPTY marker means the slot has
            // never been written.
            Object copiedSlot = composerImpl.rememberedValue();
            EmptySlot empty = ComposerSlots.EMPTY;
            // The "copied" flag is reset whenever the code changes
            if (codeChanged != 0 || copiedSlot == empty) {
                // A fresh flag always starts false, so new code never shows "Copied" at first.
                copiedSlot = StateFactory.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(copiedSlot);
            }
            MutableValueState copiedState = (MutableValueState) copiedSlot;
            Boolean copied = (Boolean) copiedState.getValue();
            // The effect object holds the state instance. It is rebuilt only if that instance is
            // replaced, which happens when the code changes.
            boolean copiedStateChanged = composerImpl.changed(copiedState);
            Object resetSlot = composerImpl.rememberedValue();
            if (copiedStateChanged || resetSlot == empty) {
                resetSlot = new CopiedResetEffect(copiedState, null, (byte) 0);
                composerImpl.updateRememberedValue(resetSlot);
            }
            // The effect is keyed on the current copied value, so it restarts each time the flag
            // flips between false and true.
            Effects.launchedEffect(composerImpl, (Lambda2) resetSlot, copied);
            // The styled text depends on three inputs: the tokens (highlightTokens field equal to
            // 256), the code (32) and the theme colors. A change to any one of them rebuilds it.
            boolean textInputsChanged = (dirty & 0x380) == 256 | codeDirty == 32 | composerImpl.changed(colors);
            Object textSlot = composerImpl.rememberedValue();
            if (textInputsChanged || textSlot == empty) {
                // When the token list is non-empty, the text comes from the token texts, not from
                // code. See buildHighlightedString.
                textSlot = buildHighlightedString(highlightTokens, code, colors);
                composerImpl.updateRememberedValue(textSlot);
            }
            AnnotatedText highlighted = (AnnotatedText) textSlot;
            // The clip runs before the background and border, so both follow the 12-unit corner
            // radius. The border is 0.5 units wide.
            RoundedShape shape = RoundedShapes.ofRadius(12.0F);
            FillModifier fillWidth = Sizes.FILL_WIDTH;
            UiModifier clipped = Clips.clip(fillWidth, shape);
            long codeBackground = colors.codeBackground;
            long border = colors.border;
            UiModifier cardModifier = Borders.border(Backgrounds.background(clipped, codeBackground, shape), 0.5F,
                    border, shape);
            // The next block is the node-emission pattern that every layout in this file repeats.
            // First it captures the key hash, the local map and the materialized modifier. Then it
            // opens a reusable node, creates it on first insertion or reuses it otherwise, and
            // sets the measure policy, locals, key hash, init and modifier in that order.
            ColumnPolicy columnPolicy = Columns.measurePolicy(Arrangements.TOP, Alignments.START, composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalValues locals = composerImpl.currentCompositionLocalMap();
            UiModifier materialized = ModifierMaterializer.materialize(composerImpl, cardModifier);
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            NodeConstructor constructor = UiNodes.CONSTRUCTOR;
            // While inserting, there is no existing node to reuse, so a new one is built with the
            // shared constructor. Otherwise the node already at this position is taken.
            if (inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
            setNodeValue(composerImpl, setMeasurePolicy, columnPolicy);
            NodeSetter setLocals = NodeSetters.SET_LOCALS;
            setNodeValue(composerImpl, setLocals, locals);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            setNodeValue(composerImpl, setKeyHash, keyHashValue);
            NodeInit init = NodeSetters.INIT;
            initNode(composerImpl, init);
            NodeSetter setModifier = NodeSetters.SET_MODIFIER;
            setNodeValue(composerImpl, setModifier, materialized);
            // The header row fills the width with 12 units of horizontal and 7 units of vertical
            // padding. Its children are centered vertically.
            UiModifier headerModifier = Paddings.symmetric(fillWidth, 12.0F, 7.0F);
            VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
            RowPolicy headerPolicy = Rows.measurePolicy(Arrangements.START, centerVertically, composerImpl, 48);
            int headerKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalValues headerLocals = composerImpl.currentCompositionLocalMap();
            UiModifier headerMaterialized = ModifierMaterializer.materialize(composerImpl, headerModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            setNodeValue(composerImpl, setMeasurePolicy, headerPolicy);
            setNodeValue(composerImpl, setLocals, headerLocals);
            // This uses the same key-hash setter and init block as the outer column, through a
            // shared helper.
            NodeHelpers.setKeyHash(headerKeyHash, composerImpl, setKeyHash, composerImpl, init);
            setNodeValue(composerImpl, setModifier, headerMaterialized);
            String label;
            // A null, empty or whitespace-only language gives label null, so the fallback below is
            // used.
            if (language != null && !TextUtils.isBlank(language)) {
                label = language;
            } else {
                label = null;
            }
            // The two branches open replace groups with different keys and one shared end(false)
            // closes either one. This keeps the slot layout of the fallback text apart from the
            // no-fallback case.
            if (label == null) {
                composerImpl.startReplaceGroup(-502742964);
                // Localized.pick chooses one of two forms for the current composer. The second
                // argument is the English text.
                label = Localized.pick("\u4ee3\u7801", "Code", composerImpl);
            } else {
                composerImpl.startReplaceGroup(-502744204);
            }
            composerImpl.end(false);
            long labelColor = colors.textSecondary;
            long labelSize = TextUnits.sp(12);
            // A weight of 1 with fill makes the label take all free space, which pushes the copy
            // action to the end of the row.
            Texts.plain(label, new WeightModifier(1.0F, true), labelColor, labelSize, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, composerImpl, 24576, 0, 262120);
            String copyLabelZh;
            String copyLabelEn;
            // Reading the state value here subscribes this scope, so the label, color and weight
            // below update when the flag changes.
            if ((Boolean) copiedState.getValue()) {
                composerImpl.startReplaceGroup(-502738449);
                copyLabelZh = "\u5df2\u590d\u5236";
                copyLabelEn = "Copied";
            } else {
                composerImpl.startReplaceGroup(-502737684);
                copyLabelZh = "\u590d\u5236";
                copyLabelEn = "Copy";
            }
            String copyLabel = Localized.pick(copyLabelZh, copyLabelEn, composerImpl);
            composerImpl.end(false);
            // Once copied, the action switches to the accent color and semi-bold weight. Otherwise
            // it uses the secondary text color and medium weight.
            long copyColor = ((Boolean) copiedState.getValue()).booleanValue() ? colors.accent : colors.textSecondary;
            long copySize = TextUnits.sp(12);
            FontWeightValue copyWeight = ((Boolean) copiedState.getValue()).booleanValue()
                    ? FontWeightValue.SEMI_BOLD
                    : FontWeightValue.MEDIUM;
            RoundedShape copyShape = RoundedShapes.ofRadius(6.0F);
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            UiModifier copyClip = Clips.clip(emptyModifier, copyShape);
            // The click action holds the clipboard, the code and the flag state. It is rebuilt
            // when any of them changes, so a click always copies the code currently shown.
            boolean copyActionChanged = composerImpl.changedInstance(clipboard) | codeDirty == 32
                    | composerImpl.changed(copiedState);
            Object copyActionSlot = composerImpl.rememberedValue();
            if (copyActionChanged || copyActionSlot == empty) {
                copyActionSlot = new CopyCodeAction(clipboard, code, copiedState, (byte) 0);
                composerImpl.updateRememberedValue(copyActionSlot);
            }
            // The click target is the text clipped to a 6-unit rounded shape, with 6 units of
            // horizontal and 2 units of vertical padding around the label.
            Texts.plain(copyLabel,
                    Paddings.symmetric(
                            Clickables.clickable(copyClip, false, null, null, (Lambda0) copyActionSlot, 15), 6.0F,
                            2.0F),
                    copyColor, copySize, copyWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl,
                    24576, 0, 262056);
            // end(true) closes the header row node.
            composerImpl.end(true);
            // This is a 0.5-unit full-width line in the border color between the header and the
            // code.
            Boxes.box(Backgrounds.background(Sizes.height(fillWidth, 0.5F), border, BasicShapes.RECTANGLE),
                    composerImpl, 0);
            // The code area scrolls horizontally with its own remembered scroll position and has
            // 12 units of padding on every side.
            UiModifier codeModifier = Paddings.all(
                    LayoutNodes.horizontalScroll(emptyModifier, LayoutNodes.rememberScroll(composerImpl), false),
                    12.0F);
            BoxPolicy codePolicy = Boxes.measurePolicy(Alignments.TOP_START, false);
            int codeKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalValues codeLocals = composerImpl.currentCompositionLocalMap();
            UiModifier codeMaterialized = ModifierMaterializer.materialize(composerImpl, codeModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            setNodeValue(composerImpl, setMeasurePolicy, codePolicy);
            setNodeValue(composerImpl, setLocals, codeLocals);
            NodeHelpers.setKeyHash(codeKeyHash, composerImpl, setKeyHash, composerImpl, init);
            setNodeValue(composerImpl, setModifier, codeMaterialized);
            long codeSize = TextUnits.sp(13);
            long codeLineHeight = TextUnits.sp(19);
            // The code is drawn in monospace at 13 sp with a 19 sp line height.
            Texts.annotated(highlighted, null, 0L, codeSize, null, FontFamilies.MONOSPACE, 0L, codeLineHeight, 0,
                    false, 0, 0, null, null, null, composerImpl, 24576, 48, 522094);
            // The two end(true) calls close the code box and then the outer card column, in the
            // reverse order they were opened.
            composerImpl.end(true);
            composerImpl.end(true);
        } else {
            // When skipping, every slot inside the group is kept as it was, including the copied
            // flag and the cached text.
            composerImpl.skipToGroupEnd();
        }
        // The restart lambda gets the original changed value, not dirty, so a re-run does its own
        // change checks again.
        RecomposeScopeHandle scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new RestartLambda(language, code, highlightTokens, changed, (byte) 7);
        }
    }

    /**
     * Draws one diff line as a row. The row holds the old line number, the new line number, a sign
     * column and the line text, and the background is chosen by the line kind. Character ranges
     * inside the line can be marked with a highlight background. The styled text is remembered and
     * rebuilt only when the text, the ranges or the highlight color change.
     */
    public static final void DiffLineRow(DiffLine line, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-836839471);
        // This composable has one parameter: its field is bits 1 to 3, with 4 meaning changed and
        // 2 meaning same.
        int dirty = changed | (composerImpl.changedInstance(line) ? 4 : 2);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            AppColors colors = (AppColors) composerImpl.consume(AppTheme.LOCAL_COLORS);
            DiffLineKind kind = line.kind;
            String text = line.text;
            ArrayList highlights = line.highlights;
            // Ordinal 0 gets the color value 0L, ordinal 1 the added background and ordinal 2 the
            // removed background.
            int ordinal = kind.ordinal();
            long background;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        Failures.noWhenBranch();
                        return;
                    }
                    background = colors.removedBackground;
                } else {
                    background = colors.addedBackground;
                }
            } else {
                background = 0L;
            }
            long highlightColor;
            // Only ADDED lines use the added highlight color. Every other kind, ordinal 0
            // included, uses the removed highlight color.
            if (kind == DiffLineKind.ADDED) {
                highlightColor = colors.addedHighlight;
            } else {
                highlightColor = colors.removedHighlight;
            }
            // These three values are the inputs of the remembered text. The background and sign do
            // not affect it.
            boolean textChanged = composerImpl.changed(text) | composerImpl.changed(highlights)
                    | composerImpl.changedLong(highlightColor);
            Object textSlot = composerImpl.rememberedValue();
            // The sign stays a single space for ordinal 0 and is replaced below for the other
            // kinds.
            String sign = " ";
            if (textChanged || textSlot == ComposerSlots.EMPTY) {
                // An empty line is replaced by one space, so its text is never empty and it has
                // exactly one code point to highlight against.
                if (text.length() == 0) {
                    text = " ";
                }
                // Without ranges the line becomes plain annotated text, and the code-point work
                // below is skipped.
                if (highlights.isEmpty()) {
                    textSlot = new AnnotatedText(text);
                } else {
                    StringBuilder builder = new StringBuilder(16);
                    ArrayList styleRanges = new ArrayList<>();
                    builder.append(text);
                    int size = highlights.size();
                    int index = 0;
                    while (index < size) {
                        Object element = highlights.get(index);
                        index++;
                        HighlightRange range = (HighlightRange) element;
                        int start = range.start;
                        int end = range.end;
                        IntSpan span = null;
                        // A range is dropped if its start is negative or its end is not after its
                        // start. Such ranges never produce a span.
                        if (start >= 0 && end > start && text.length() != 0) {
                            // Highlight bounds count code points; map them to UTF-16 offsets
                            int codePointCount = text.codePointCount(0, text.length());
                            // Both ends are clamped to the code-point count. A start past the end
                            // of the text then equals the clamped end and fails the check below.
                            if (start > codePointCount) {
                                start = codePointCount;
                            }
                            if (end > codePointCount) {
                                end = codePointCount;
                            }
                            if (end > start) {
                                // Example: text "aXb" where X is a surrogate pair, so it has 4
                                // UTF-16 units and 3 code points. For range 1..3, startOffset is 1
                                // and endOffset = offsetByCodePoints(1, 2) = 4. The span therefore
                                // covers units 1 to 3 and never splits the pair.
                                int startOffset = text.offsetByCodePoints(0, start);
                                int endOffset = text.offsetByCodePoints(startOffset, end - start);
                                if (endOffset > startOffset) {
                                    span = RangeUtils.until(startOffset, endOffset);
                                }
                            }
                        }
                        if (span != null) {
                            // The highlight color goes into the background field of the span
                            // style, so highlighted characters get a colored backdrop rather than
                            // a new text color.
                            SpanStyleSpec style = new SpanStyleSpec(0L, 0L, null, null, null, null, null, 0L, null,
                                    null, null, highlightColor, null, null, 63487);
                            int spanStart = span.first;
                            // The span's last index is inclusive. Adding 1 gives the exclusive end
                            // that StyleRange takes, so span 1..3 becomes the range 1 to 4.
                            int spanEnd = span.last + 1;
                            styleRanges.add(new StyleRange(style, spanStart, spanEnd, 8));
                        }
                    }
                    String builtText = builder.toString();
                    int rangeCount = styleRanges.size();
                    ArrayList resolvedRanges = new ArrayList<>(rangeCount);
                    int rangeTotal = styleRanges.size();
                    // Each pending range is resolved against the final builder length, so every
                    // range is fixed in terms of the finished string.
                    for (int rangeIndex = 0; rangeIndex < rangeTotal; rangeIndex++) {
                        resolvedRanges.add(((StyleRange) styleRanges.get(rangeIndex)).toRange(builder.length()));
                    }
                    textSlot = new AnnotatedText(builtText, resolvedRanges);
                }
                composerImpl.updateRememberedValue(textSlot);
            }
            AnnotatedText lineText = (AnnotatedText) textSlot;
            // The row fills the width, is at least 20 units tall and uses the kind background on a
            // rectangle shape.
            UiModifier rowModifier = Sizes.heightIn(
                    Backgrounds.background(Sizes.FILL_WIDTH, background, BasicShapes.RECTANGLE), 20.0F, 0.0F, 2);
            VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
            RowPolicy rowPolicy = Rows.measurePolicy(Arrangements.START, centerVertically, composerImpl, 48);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalValues locals = composerImpl.currentCompositionLocalMap();
            UiModifier materialized = ModifierMaterializer.materialize(composerImpl, rowModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(UiNodes.CONSTRUCTOR);
            } else {
                composerImpl.useNode();
            }
            setNodeValue(composerImpl, NodeSetters.SET_MEASURE_POLICY, rowPolicy);
            setNodeValue(composerImpl, NodeSetters.SET_LOCALS, locals);
            Integer keyHashValue = keyHash;
            setNodeValue(composerImpl, NodeSetters.SET_KEY_HASH, keyHashValue);
            initNode(composerImpl, NodeSetters.INIT);
            setNodeValue(composerImpl, NodeSetters.SET_MODIFIER, materialized);
            UnsignedInt oldNumber = line.oldNumber;
            String newNumberText = "";
            String oldNumberText;
            // The old number is printed as an unsigned value. A missing number leaves the column
            // as an empty string, but the column still takes up its width.
            if (oldNumber == null || (oldNumberText = Integer.toUnsignedString(oldNumber.data)) == null) {
                oldNumberText = "";
            }
            long oldNumberColor = colors.textTertiary;
            long oldNumberSize = TextUnits.sp(10);
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            // Each number column is fixed at 40 units wide with 4 units of end padding. Because
            // the width is fixed, the sign and text columns line up across all rows whatever the
            // number widths are.
            UiModifier oldNumberModifier = Paddings.withDefaults(Sizes.width(emptyModifier, 40.0F), 0.0F, 0.0F, 4.0F,
                    0.0F, 11);
            TextAlignment alignEnd = new TextAlignment(6);
            SystemFontFamily monospace = FontFamilies.MONOSPACE;
            Texts.plain(oldNumberText, oldNumberModifier, oldNumberColor, oldNumberSize, null, monospace, 0L, null,
                    alignEnd, 0L, 0, false, 1, 0, null, composerImpl, 24624, 24576, 244584);
            // The new number column is built the same way as the old one, so both columns match in
            // width and style.
            UnsignedInt newNumber = line.newNumber;
            if (newNumber != null) {
                String formatted = Integer.toUnsignedString(newNumber.data);
                if (formatted != null) {
                    newNumberText = formatted;
                }
            }
            long newNumberColor = colors.textTertiary;
            long newNumberSize = TextUnits.sp(10);
            Texts.plain(newNumberText,
                    Paddings.withDefaults(Sizes.width(emptyModifier, 40.0F), 0.0F, 0.0F, 4.0F, 0.0F, 11),
                    newNumberColor, newNumberSize, null, monospace, 0L, null, new TextAlignment(6), 0L, 0, false, 1,
                    0, null, composerImpl, 24624, 24576, 244584);
            // Ordinal 1 shows "+", ordinal 2 shows the Unicode minus sign and ordinal 0 keeps the
            // space set above.
            int signOrdinal = kind.ordinal();
            if (signOrdinal != 0) {
                if (signOrdinal != 1) {
                    if (signOrdinal != 2) {
                        Failures.noWhenBranch();
                        return;
                    }
                    sign = "\u2212";
                } else {
                    sign = "+";
                }
            }
            // The sign color follows the same ordinal mapping: secondary text, added foreground or
            // removed foreground.
            int colorOrdinal = kind.ordinal();
            long signColor;
            if (colorOrdinal != 0) {
                if (colorOrdinal != 1) {
                    if (colorOrdinal != 2) {
                        Failures.noWhenBranch();
                        return;
                    }
                    signColor = colors.removedForeground;
                } else {
                    signColor = colors.addedForeground;
                }
            } else {
                signColor = colors.textSecondary;
            }
            long signSize = TextUnits.sp(12);
            // The sign sits in a fixed 16-unit column, so the text starts at the same x position
            // on every row.
            Texts.plain(sign, Sizes.width(emptyModifier, 16.0F), signColor, signSize, null, monospace, 0L, null, null,
                    0L, 0, false, 1, 0, null, composerImpl, 24624, 24576, 245608);
            long textColor = colors.textPrimary;
            long textSize = TextUnits.sp(12);
            long lineHeight = TextUnits.sp(18);
            // The line text uses the primary color at 12 sp with an 18 sp line height, in
            // monospace, with 20 units of end padding.
            Texts.annotated(lineText, Paddings.withDefaults(emptyModifier, 0.0F, 0.0F, 20.0F, 0.0F, 11), textColor,
                    textSize, null, monospace, 0L, lineHeight, 0, false, 0, 0, null, null, null, composerImpl, 24624,
                    3120, 513896);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeHandle scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart lambda holds only the line and the caller's changed flags.
            scope.block = new SingleRestartLambda(line, changed, (byte) 19);
        }
    }

    /**
     * Draws a markdown table inside a bordered, horizontally scrolling card. There is a bold
     * header row when header is non-empty, followed by body rows in alternating shades, with
     * 0.5-unit dividers between columns and rows. Every row draws the same number of cells, and
     * each column's width is computed once from the longest text it holds and then remembered.
     */
    public static final void MarkdownTable(ArrayList header, ArrayList rows, LinkHandler onLinkClick,
            Composer composer, int changed) {
        NodeSetter setModifier = NodeSetters.SET_MODIFIER;
        NodeInit init = NodeSetters.INIT;
        NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
        NodeSetter setLocals = NodeSetters.SET_LOCALS;
        NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
        VerticalAlignment top = Alignments.TOP;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1564537842);
        // The header field uses bits 1 to 3, rows uses bits 4 to 6 and onLinkClick uses bits 7 to
        // 9. The instance check on the handler compares by identity.
        int dirty = changed | (composerImpl.changed(header) ? 4 : 2) | (composerImpl.changed(rows) ? 32 : 16)
                | (composerImpl.changedInstance(onLinkClick) ? 256 : 128);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            AppColors colors = (AppColors) composerImpl.consume(AppTheme.LOCAL_COLORS);
            RoundedShape shape = RoundedShapes.ofRadius(12.0F);
            // columnCount is the larger of the header size and the longest row, with a minimum of
            // 1. For example, a 2-cell header with rows of 3 and 1 cells gives 3, and an empty
            // header with no rows gives 1.
            int headerSize = header.size();
            Iterator rowIterator = rows.iterator();
            Integer widestRow;
            if (!rowIterator.hasNext()) {
                widestRow = null;
            } else {
                widestRow = ((List) rowIterator.next()).size();
                while (rowIterator.hasNext()) {
                    Integer rowSize = ((List) rowIterator.next()).size();
                    if (((Comparable) widestRow).compareTo((Object) rowSize) < 0) {
                        widestRow = rowSize;
                    }
                }
            }
            int columnCount = Math.max(headerSize, widestRow != null ? widestRow.intValue() : 0);
            if (columnCount < 1) {
                columnCount = 1;
            }
            // Widths are recomputed when header (field 4) or rows (field 32) changed, or when the
            // column count differs from the last pass.
            boolean widthsChanged = (dirty & 0xe) == 4 | (dirty & 0x70) == 32 | composerImpl.changedInt(columnCount);
            Object widthsSlot = composerImpl.rememberedValue();
            if (widthsChanged || widthsSlot == ComposerSlots.EMPTY) {
                int[] widths = new int[columnCount];
                widthsSlot = widths;
                // Text length is the sum of the UTF-16 lengths of a cell's span texts, and a
                // missing cell counts as 0. Example: a longest length of 40 is clamped to 28,
                // giving 28*9+24 = 276. A length of 3 is raised to 6, giving 78.
                for (int column = 0; column < columnCount; column++) {
                    Iterable headerCell = (List) ListAccess.getOrNull(column, header);
                    int headerLength;
                    if (headerCell != null) {
                        headerLength = 0;
                        for (InlineSpan span : (Iterable<InlineSpan>) headerCell) {
                            headerLength = span.text.length() + headerLength;
                        }
                    } else {
                        headerLength = 0;
                    }
                    // This scans every body row for the longest cell in this column. Rows shorter
                    // than the column index count as 0 for it.
                    Iterator cellIterator = rows.iterator();
                    Integer longestCell;
                    if (!cellIterator.hasNext()) {
                        longestCell = null;
                    } else {
                        Iterable firstCell = (List) ListAccess.getOrNull(column, (List) cellIterator.next());
                        int firstLength;
                        if (firstCell != null) {
                            firstLength = 0;
                            for (InlineSpan span : (Iterable<InlineSpan>) firstCell) {
                                firstLength = span.text.length() + firstLength;
                            }
                        } else {
                            firstLength = 0;
                        }
                        longestCell = firstLength;
                        while (cellIterator.hasNext()) {
                            Iterable cell = (List) ListAccess.getOrNull(column, (List) cellIterator.next());
                            int cellLength;
                            if (cell != null) {
                                cellLength = 0;
                                for (InlineSpan span : (Iterable<InlineSpan>) cell) {
                                    cellLength = span.text.length() + cellLength;
                                }
                            } else {
                                cellLength = 0;
                            }
                            Integer cellLengthValue = cellLength;
                            if (((Comparable) longestCell).compareTo((Object) cellLengthValue) < 0) {
                                longestCell = cellLengthValue;
                            }
                        }
                    }
                    // Column width from the longest cell text, clamped to 6..28 characters
                    widths[column] = RangeUtils.coerceIn(
                            Math.max(headerLength, longestCell != null ? longestCell.intValue() : 0), 6, 28) * 9 + 24;
                }
                composerImpl.updateRememberedValue(widthsSlot);
            }
            // The array has exactly columnCount entries, which is the same bound the cell loops
            // use, so columnWidths[column] is always in range.
            int[] columnWidths = (int[]) widthsSlot;
            UiModifier clipped = Clips.clip(Sizes.FILL_WIDTH, shape);
            long borderStrong = colors.borderStrong;
            long border = colors.border;
            long headerDivider = colors.borderStrong;
            long headerBackground = colors.headerBackground;
            long surface = colors.surface;
            // The card has a 0.5-unit strong border on the rounded clip and the surface color
            // underneath. Horizontal scrolling lets a table wider than the screen slide instead of
            // shrinking its columns.
            UiModifier bordered = Borders.border(clipped, 0.5F, borderStrong, shape);
            Rectangle rectangle = BasicShapes.RECTANGLE;
            UiModifier tableModifier = LayoutNodes.horizontalScroll(
                    Backgrounds.background(bordered, surface, rectangle), LayoutNodes.rememberScroll(composerImpl),
                    false);
            BoxPolicy boxPolicy = Boxes.measurePolicy(Alignments.TOP_START, false);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalValues locals = composerImpl.currentCompositionLocalMap();
            UiModifier materialized = ModifierMaterializer.materialize(composerImpl, tableModifier);
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            NodeConstructor constructor = UiNodes.CONSTRUCTOR;
            if (inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            setNodeValue(composerImpl, setMeasurePolicy, boxPolicy);
            setNodeValue(composerImpl, setLocals, locals);
            NodeHelpers.setKeyHash(keyHash, composerImpl, setKeyHash, composerImpl, init);
            setNodeValue(composerImpl, setModifier, materialized);
            // An inner column stacks the header row, the dividers and the body rows inside the
            // scrolling box.
            ColumnPolicy columnPolicy = Columns.measurePolicy(Arrangements.TOP, Alignments.START, composerImpl, 0);
            int columnKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalValues columnLocals = composerImpl.currentCompositionLocalMap();
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            UiModifier columnMaterialized = ModifierMaterializer.materialize(composerImpl, emptyModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            setNodeValue(composerImpl, setMeasurePolicy, columnPolicy);
            setNodeValue(composerImpl, setLocals, columnLocals);
            NodeHelpers.setKeyHash(columnKeyHash, composerImpl, setKeyHash, composerImpl, init);
            setNodeValue(composerImpl, setModifier, columnMaterialized);
            // The header row and the divider under it are emitted only when header has cells.
            // Otherwise an empty replace group with its own key takes their place.
            boolean noHeader = header.isEmpty();
            EmptyItems noSpans = EmptyItems.INSTANCE;
            HorizontalArrangement start = Arrangements.START;
            if (!noHeader) {
                composerImpl.startReplaceGroup(1497886435);
                // The row's minimum height is set from its intrinsic height, so the full-height
                // 0.5-unit dividers stretch to the tallest cell instead of collapsing.
                UiModifier headerRowModifier = IntrinsicHeights.minHeight(
                        Backgrounds.background(emptyModifier, headerBackground, rectangle));
                RowPolicy headerRowPolicy = Rows.measurePolicy(start, top, composerImpl, 0);
                int headerKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                LocalValues headerLocals = composerImpl.currentCompositionLocalMap();
                UiModifier headerMaterialized = ModifierMaterializer.materialize(composerImpl, headerRowModifier);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                setNodeValue(composerImpl, setMeasurePolicy, headerRowPolicy);
                setNodeValue(composerImpl, setLocals, headerLocals);
                NodeHelpers.setKeyHash(headerKeyHash, composerImpl, setKeyHash, composerImpl, init);
                setNodeValue(composerImpl, setModifier, headerMaterialized);
                composerImpl.startReplaceGroup(-268408775);
                // A divider is placed before every cell except the first. Missing header cells are
                // drawn from the empty span list, so the header still spans all columns.
                for (int column = 0; column < columnCount; column++) {
                    if (column > 0) {
                        composerImpl.startReplaceGroup(-268407124);
                        Boxes.box(Backgrounds.background(Sizes.fillHeight(Sizes.width(emptyModifier, 0.5F), 1.0F),
                                headerDivider, rectangle), composerImpl, 0);
                    } else {
                        composerImpl.startReplaceGroup(269378137);
                    }
                    composerImpl.end(false);
                    List cell = (List) ListAccess.getOrNull(column, header);
                    // buildInlineText remembers its own slot for each call, so the number of cells
                    // per row must stay stable for the slots to line up across passes.
                    AnnotatedText cellText = buildInlineText(cell == null ? noSpans : cell, onLinkClick,
                            composerImpl);
                    long textColor = colors.textPrimary;
                    long textSize = TextUnits.sp(13);
                    FontWeightValue bold = FontWeightValue.BOLD;
                    // Header cells are bold at 13 sp, with the column width and 10 units of
                    // horizontal and 8 units of vertical padding.
                    Texts.annotated(cellText,
                            Paddings.symmetric(Sizes.width(emptyModifier, columnWidths[column]), 10.0F, 8.0F),
                            textColor, textSize, bold, null, 0L, 0L, 0, false, 0, 0, null, null, null, composerImpl,
                            1597440, 0, 524200);
                }
                composerImpl.end(false);
                composerImpl.end(true);
                // A full-width 0.5-unit strong line separates the header from the body.
                Boxes.box(Backgrounds.background(Sizes.height(Sizes.FILL_WIDTH, 0.5F), headerDivider, rectangle),
                        composerImpl, 0);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(1498736920);
                composerImpl.end(false);
            }
            composerImpl.startReplaceGroup(1988010613);
            int rowCount = rows.size();
            int rowIndex = 0;
            int position = 0;
            while (position < rowCount) {
                Object element = rows.get(position);
                position++;
                int nextRowIndex = rowIndex + 1;
                // rowIndex can only go negative after integer overflow, and that case throws
                // before any row is drawn.
                if (rowIndex < 0) {
                    ListBuilders.throwIndexOverflow();
                    throw null;
                }
                List rowCells = (List) element;
                // The body dividers sit between rows only: none comes before the first row and
                // none after the last.
                if (rowIndex > 0) {
                    composerImpl.startReplaceGroup(-415348566);
                    Boxes.box(Backgrounds.background(Sizes.height(Sizes.FILL_WIDTH, 0.5F), border, rectangle),
                            composerImpl, 0);
                } else {
                    composerImpl.startReplaceGroup(9164575);
                }
                composerImpl.end(false);
                long rowBackground;
                // Odd rows get a faint tint of the header background
                if (rowIndex % 2 == 1) {
                    rowBackground = ColorUtils.withAlpha(headerBackground, 0.35F);
                } else {
                    rowBackground = surface;
                }
                UiModifier rowModifier = IntrinsicHeights.minHeight(
                        Backgrounds.background(emptyModifier, rowBackground, rectangle));
                RowPolicy rowPolicy = Rows.measurePolicy(start, top, composerImpl, 0);
                int rowKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                LocalValues rowLocals = composerImpl.currentCompositionLocalMap();
                UiModifier rowMaterialized = ModifierMaterializer.materialize(composerImpl, rowModifier);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                setNodeValue(composerImpl, setMeasurePolicy, rowPolicy);
                setNodeValue(composerImpl, setLocals, rowLocals);
                NodeHelpers.setKeyHash(rowKeyHash, composerImpl, setKeyHash, composerImpl, init);
                setNodeValue(composerImpl, setModifier, rowMaterialized);
                composerImpl.startReplaceGroup(1890490953);
                // Each row draws columnCount cells. Any missing cells become empty text, so every
                // row uses the same column widths as the header.
                for (int column = 0; column < columnCount; column++) {
                    if (column > 0) {
                        composerImpl.startReplaceGroup(1890492622);
                        Boxes.box(Backgrounds.background(Sizes.fillHeight(Sizes.width(emptyModifier, 0.5F), 1.0F),
                                border, rectangle), composerImpl, 0);
                    } else {
                        composerImpl.startReplaceGroup(-1524202629);
                    }
                    composerImpl.end(false);
                    List cell = (List) ListAccess.getOrNull(column, rowCells);
                    if (cell == null) {
                        cell = noSpans;
                    }
                    AnnotatedText cellText = buildInlineText(cell, onLinkClick, composerImpl);
                    long textColor = colors.textPrimary;
                    long textSize = TextUnits.sp(13);
                    long lineHeight = TextUnits.sp(19);
                    // Body cells use 13 sp text with a 19 sp line height and 10 units of
                    // horizontal and 7 units of vertical padding, with normal weight.
                    Texts.annotated(cellText,
                            Paddings.symmetric(Sizes.width(emptyModifier, columnWidths[column]), 10.0F, 7.0F),
                            textColor, textSize, null, null, 0L, lineHeight, 0, false, 0, 0, null, null, null,
                            composerImpl, 24576, 48, 522216);
                }
                composerImpl.end(false);
                composerImpl.end(true);
                rowIndex = nextRowIndex;
            }
            // This closing call handles the groups still open after the rows loop: the rows
            // replace group and the column and box nodes. Any group added above has to be closed
            // before this point.
            NodeHelpers.endGroups(composerImpl, false, true, true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeHandle scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart lambda holds the header, the rows and the link handler with the caller's
            // changed flags.
            scope.block = new RestartLambda(header, rows, onLinkClick, changed, (byte) 6);
        }
    }

    /**
     * Turns markdown text into blocks and hands them to a content host. Short texts are parsed
     * straight away, or taken from the shared cache, to serve as the initial blocks. A task
     * launched as an effect then supplies the value shown through a remembered state, so long
     * texts start with null blocks until that state is written.
     */
    public static final void MarkdownContent(String text, UiModifier modifier, LinkHandler onLinkClick,
            Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1724756775);
        // Only the text field (bits 1 to 3) and the handler field (bits 7 to 9) are checked here.
        int dirty = changed | (composerImpl.changed(text) ? 4 : 2)
                | (composerImpl.changedInstance(onLinkClick) ? 256 : 128);
        boolean textFlag = true;
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            boolean linksEnabled;
            // Whether links are enabled is passed to the parser and is part of the cache key, so
            // the same text with and without a handler is parsed and cached separately.
            if (onLinkClick != null) {
                linksEnabled = true;
            } else {
                linksEnabled = false;
            }
            int textDirty = dirty & 0xe;
            // textDirty equal to 4 means the text changed. The blocks slot is refreshed when that
            // happens or when linksEnabled flips.
            boolean parseChanged = textDirty == 4 | composerImpl.changedBoolean(linksEnabled);
            Object blocksSlot = composerImpl.rememberedValue();
            EmptySlot empty = ComposerSlots.EMPTY;
            if (parseChanged || blocksSlot == empty) {
                // The cache is keyed by text plus linksEnabled. A hit skips parsing entirely,
                // whatever the text length.
                List cached = (List) ParseCaches.MARKDOWN.get(new MarkdownCacheKey(text, linksEnabled));
                if (cached == null) {
                    // Only short texts are parsed during composition
                    if (text.length() <= 2000) {
                        Object result;
                        // Any Throwable from the native parser is turned into a FailureResult and
                        // then into null, so a parse failure gives null blocks instead of breaking
                        // composition.
                        try {
                            result = CoreBindings.parseMarkdown(text, linksEnabled);
                        } catch (Throwable e) {
                            result = new FailureResult(e);
                        }
                        cached = (List) (result instanceof FailureResult ? null : result);
                        if (cached != null) {
                            if (text.length() <= 200000) {
                                ParseCaches.MARKDOWN.put(new MarkdownCacheKey(text, linksEnabled), cached);
                            }
                            blocksSlot = cached;
                        } else {
                            blocksSlot = null;
                        }
                    } else {
                        blocksSlot = null;
                    }
                } else {
                    blocksSlot = cached;
                }
                composerImpl.updateRememberedValue(blocksSlot);
            }
            List initialBlocks = (List) blocksSlot;
            Boolean linksKey = linksEnabled;
            // The task is rebuilt when the initial blocks instance, the text or linksEnabled
            // changes. textFlag is always true, so the middle term is simply textDirty == 4.
            boolean taskChanged = composerImpl.changedInstance(initialBlocks) | (textDirty != 4 ? false : textFlag)
                    | composerImpl.changedBoolean(linksEnabled);
            Object taskSlot = composerImpl.rememberedValue();
            if (taskChanged || taskSlot == empty) {
                taskSlot = new MarkdownParseTask(initialBlocks, text, linksEnabled, null);
                composerImpl.updateRememberedValue(taskSlot);
            }
            Lambda2 parseTask = (Lambda2) taskSlot;
            Object stateSlot = composerImpl.rememberedValue();
            // The state is created once, from the initial blocks of the first pass. After that,
            // this slot does not refresh it; new values come through the effect.
            if (stateSlot == empty) {
                stateSlot = StateFactory.mutableStateOf(initialBlocks);
                composerImpl.updateRememberedValue(stateSlot);
            }
            MutableValueState blocksState = (MutableValueState) stateSlot;
            boolean parseTaskChanged = composerImpl.changedInstance(parseTask);
            Object effectSlot = composerImpl.rememberedValue();
            if (parseTaskChanged || effectSlot == empty) {
                // The effect object pairs the parse task with the state it writes, and it is
                // rebuilt whenever the task instance changes.
                effectSlot = new StateUpdateEffect(parseTask, blocksState, null, (byte) 2);
                composerImpl.updateRememberedValue(effectSlot);
            }
            // The effect is keyed on the text and linksEnabled, so it restarts whenever either
            // changes.
            Effects.launchedEffectWithKeys(text, linksKey, (Lambda2) effectSlot, composerImpl);
            // Reading the state here subscribes this scope, so a value written by the effect
            // triggers recomposition with the new blocks.
            List blocks = (List) blocksState.getValue();
            AppColors colors = (AppColors) composerImpl.consume(AppTheme.LOCAL_COLORS);
            // The host content is remembered under a fixed key and holds the blocks, which may be
            // null, along with the text, colors and link handler.
            ContentHosts.host(modifier, ComposableLambdas.remember(1723036540,
                    new MarkdownBlocksContent(blocks, text, colors, onLinkClick, (byte) 0), composerImpl),
                    composerImpl, 54, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeHandle scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new RestartLambda(text, modifier, onLinkClick, changed, (byte) 5);
        }
    }

    /**
     * Shows a parsed unified diff. While hunks are unavailable it shows a centered spinner. With
     * no items it shows a "No diff content" message under an optional header. Otherwise it shows
     * the header and a weighted selection area holding the flattened hunk headers and lines. Hunks
     * come from a produced state whose initial value is the synchronous or cached parse result.
     */
    public static final void DiffView(String diff, UiModifier modifier, Lambda2 header, Composer composer,
            int changed, int defaults) {
        NodeSetter setModifier = NodeSetters.SET_MODIFIER;
        NodeInit init = NodeSetters.INIT;
        NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
        NodeSetter setLocals = NodeSetters.SET_LOCALS;
        NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
        BoxAlignment center = Alignments.CENTER;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-542341381);
        int dirty;
        // A parameter's own change check runs only when the caller left its bits at zero. Non-zero
        // bits from the caller are trusted as given.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(diff) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(modifier) ? 32 : 16;
        }
        // Bit value 4 in defaults means the header argument was omitted. Its dirty field is then
        // set to 0x180 (both 128 and 256), so bit 7 is present and the header never blocks
        // skipping.
        int headerDefault = defaults & 4;
        Lambda2 headerContent;
        if (headerDefault != 0) {
            dirty |= 0x180;
            headerContent = header;
        } else if ((changed & 0x180) == 0) {
            headerContent = header;
            dirty |= composerImpl.changedInstance(header) ? 256 : 128;
        } else {
            headerContent = header;
        }
        RecomposeScopeHandle scope;
        DiffViewRestart restart;
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            if (headerDefault != 0) {
                // An omitted header becomes null inside the body. The restart lambdas still
                // receive the original defaults, so a re-run applies the same rule.
                headerContent = null;
            }
            AppColors colors = (AppColors) composerImpl.consume(AppTheme.LOCAL_COLORS);
            int diffDirty = dirty & 0xe;
            int diffChanged = diffDirty == 4 ? 1 : 0;
            Object hunksSlot = composerImpl.rememberedValue();
            EmptySlot empty = ComposerSlots.EMPTY;
            if (diffChanged != 0 || hunksSlot == empty) {
                // The diff cache is keyed by the raw diff string, and a cache hit is used at any
                // length.
                List parsed = (List) ParseCaches.DIFF.get(diff);
                if (parsed == null) {
                    // Only short diffs are parsed during composition
                    if (diff.length() <= 4000) {
                        Object result;
                        try {
                            // Any Throwable from the native parser becomes a FailureResult and
                            // then null, which is handled the same way as a diff too long to parse
                            // here.
                            result = CoreBindings.parseDiff(diff);
                        } catch (Throwable e) {
                            result = new FailureResult(e);
                        }
                        parsed = (List) (result instanceof FailureResult ? null : result);
                        if (parsed != null) {
                            if (diff.length() <= 500000) {
                                ParseCaches.DIFF.put(diff, parsed);
                            }
                        } else {
                            parsed = null;
                        }
                    } else {
                        parsed = null;
                    }
                }
                // The slot stores the parse result even when it is null, so a null value here is a
                // remembered result, not a missing slot.
                composerImpl.updateRememberedValue(parsed);
                hunksSlot = parsed;
            }
            List initialHunks = (List) hunksSlot;
            // The producer is rebuilt when the initial hunks instance or the diff changes.
            boolean producerChanged = composerImpl.changedInstance(initialHunks) | diffDirty == 4;
            Object producerSlot = composerImpl.rememberedValue();
            if (producerChanged || producerSlot == empty) {
                producerSlot = new DiffParseTask(initialHunks, diff, null, (byte) 20);
                composerImpl.updateRememberedValue(producerSlot);
            }
            // produce starts from initialHunks and is keyed on diff. The shift dirty << 3 & 0x70
            // moves the diff field from bits 1 to 3 into bits 4 to 6. For example, a changed diff
            // (4) becomes 32 for the key argument.
            List hunks = (List) ProducedStates.produce(initialHunks, diff, (Lambda2) producerSlot, composerImpl,
                    dirty << 3 & 0x70).getValue();
            NodeConstructor constructor = UiNodes.CONSTRUCTOR;
            // A null value means no parse result is available yet. The loading branch closes its
            // node and replace group and registers its own restart lambda before returning early.
            if (hunks == null) {
                composerImpl.startReplaceGroup(775775604);
                UiModifier loadingModifier = modifier.then(Sizes.FILL_SIZE);
                BoxPolicy loadingPolicy = Boxes.measurePolicy(center, false);
                int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
                LocalValues locals = composerImpl.currentCompositionLocalMap();
                UiModifier materialized = ModifierMaterializer.materialize(composerImpl, loadingModifier);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                setNodeValue(composerImpl, setMeasurePolicy, loadingPolicy);
                setNodeValue(composerImpl, setLocals, locals);
                NodeHelpers.setKeyHash(keyHash, composerImpl, setKeyHash, composerImpl, init);
                setNodeValue(composerImpl, setModifier, materialized);
                AppTheme.loadingSpinner(18.0F, composerImpl, 6, 0);
                composerImpl.end(true);
                composerImpl.end(false);
                scope = composerImpl.endRestartGroup();
                if (scope != null) {
                    restart = new DiffViewRestart(diff, modifier, headerContent, changed, defaults, (byte) 0);
                    scope.block = restart;
                    return;
                }
                return;
            }
            // The ready branch opens and closes an empty replace group with a key different from
            // the loading branch, so the slot layouts of the two states stay separate.
            composerImpl.startReplaceGroup(775886119);
            composerImpl.end(false);
            boolean hunksChanged = composerImpl.changed(hunks);
            Object itemsSlot = composerImpl.rememberedValue();
            if (hunksChanged || itemsSlot == empty) {
                ItemListBuilder builder = ListBuilders.create();
                int itemIndex = 0;
                for (DiffHunk hunk : (List<DiffHunk>) hunks) {
                    builder.add(new HunkHeaderItem(itemIndex, hunk.header));
                    ArrayList hunkLines = hunk.lines;
                    int lineCount = hunkLines.size();
                    itemIndex++;
                    int lineIndex = 0;
                    while (lineIndex < lineCount) {
                        Object element = hunkLines.get(lineIndex);
                        lineIndex++;
                        DiffLine diffLine = (DiffLine) element;
                        builder.add(new DiffLineItem(itemIndex, diffLine));
                        itemIndex++;
                    }
                }
                itemsSlot = ListBuilders.build(builder);
                composerImpl.updateRememberedValue(itemsSlot);
            }
            List items = (List) itemsSlot;
            boolean itemsChanged = composerImpl.changed(items);
            Object previewSlot = composerImpl.rememberedValue();
            // The preview is the text of the longest line, truncated to 600 characters; on a tie
            // the first line found wins. With no line items, or when the longest item holds no
            // line, the preview is the empty string.
            if (itemsChanged || previewSlot == empty) {
                ArrayList lineItems = new ArrayList<>();
                for (Object item : items) {
                    if (item instanceof DiffLineItem) {
                        lineItems.add(item);
                    }
                }
                Iterator iterator = lineItems.iterator();
                Object longest;
                if (!iterator.hasNext()) {
                    longest = null;
                } else {
                    longest = iterator.next();
                    if (iterator.hasNext()) {
                        int longestLength = ((DiffLineItem) longest).line.text.length();
                        do {
                            Object candidate = iterator.next();
                            int candidateLength = ((DiffLineItem) candidate).line.text.length();
                            if (longestLength < candidateLength) {
                                longestLength = candidateLength;
                                longest = candidate;
                            }
                        } while (iterator.hasNext());
                    }
                }
                DiffLineItem longestItem = (DiffLineItem) longest;
                DiffLine longestLine;
                String preview;
                if (longestItem != null && (longestLine = longestItem.line) != null) {
                    preview = TextUtils.take(600, longestLine.text);
                } else {
                    preview = null;
                }
                if (preview == null) {
                    previewSlot = "";
                } else {
                    previewSlot = preview;
                }
                composerImpl.updateRememberedValue(previewSlot);
            }
            String longestPreview = (String) previewSlot;
            // The measurer, density, scroll position and line style are passed to the list
            // content, together with the preview text.
            TextMeasurerHandle measurer = TextMeasurers.remember(composerImpl);
            DensityValues density = (DensityValues) composerImpl.consume(UiLocals.DENSITY);
            ScrollPosition scroll = LayoutNodes.rememberScroll(composerImpl);
            Object styleSlot = composerImpl.rememberedValue();
            // The line style is built once and never refreshed: 12 sp text with an 18 sp line
            // height.
            if (styleSlot == empty) {
                long fontSize = TextUnits.sp(12);
                long lineHeight = TextUnits.sp(18);
                styleSlot = new TextStyleSpec(0L, fontSize, null, 0L, 0, lineHeight, null, null, 16646109);
                composerImpl.updateRememberedValue(styleSlot);
            }
            TextStyleSpec lineStyle = (TextStyleSpec) styleSlot;
            FillModifier fillSize = Sizes.FILL_SIZE;
            UiModifier columnModifier = modifier.then(fillSize);
            ColumnPolicy columnPolicy = Columns.measurePolicy(Arrangements.TOP, Alignments.START, composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalValues locals = composerImpl.currentCompositionLocalMap();
            UiModifier materialized = ModifierMaterializer.materialize(composerImpl, columnModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            setNodeValue(composerImpl, setMeasurePolicy, columnPolicy);
            setNodeValue(composerImpl, setLocals, locals);
            NodeHelpers.setKeyHash(keyHash, composerImpl, setKeyHash, composerImpl, init);
            setNodeValue(composerImpl, setModifier, materialized);
            composerImpl.startReplaceGroup(1719738432);
            // The header, when present, receives its own dirty field: dirty >> 6 & 0xe moves bits
            // 7 to 9 down to bits 1 to 3.
            if (headerContent == null) {
                composerImpl.startReplaceGroup(1719684180);
            } else {
                composerImpl.startReplaceGroup(1995136333);
                headerContent.invoke(composerImpl, dirty >> 6 & 0xe);
            }
            composerImpl.end(false);
            // Items are empty when every hunk list is empty. A centered tertiary-color message
            // fills the space in place of the list.
            if (items.isEmpty()) {
                composerImpl.startReplaceGroup(1719728201);
                BoxPolicy emptyPolicy = Boxes.measurePolicy(center, false);
                int emptyKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                LocalValues emptyLocals = composerImpl.currentCompositionLocalMap();
                UiModifier emptyMaterialized = ModifierMaterializer.materialize(composerImpl, fillSize);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                setNodeValue(composerImpl, setMeasurePolicy, emptyPolicy);
                setNodeValue(composerImpl, setLocals, emptyLocals);
                NodeHelpers.setKeyHash(emptyKeyHash, composerImpl, setKeyHash, composerImpl, init);
                setNodeValue(composerImpl, setModifier, emptyMaterialized);
                // Localized.pick chooses between two forms, and the second argument is the English
                // message.
                Texts.plain(Localized.pick("\u6ca1\u6709\u53ef\u663e\u793a\u7684\u5dee\u5f02\u5185\u5bb9",
                        "No diff content to display", composerImpl), null, colors.textTertiary, TextUnits.sp(13),
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 24576, 0, 262122);
                NodeHelpers.endGroups(composerImpl, true, false, false);
            } else {
                composerImpl.startReplaceGroup(1719962685);
                composerImpl.end(false);
                // The selection area is given a weight of 1, so the list takes all the height left
                // below the header and fills the width.
                SelectionAreas.container(new WeightModifier(1.0F, true).then(Sizes.FILL_WIDTH), null,
                        ComposableLambdas.remember(1639440047,
                                new DiffListContent(longestPreview, density, measurer, lineStyle, scroll, items,
                                        colors),
                                composerImpl),
                        composerImpl, 3072);
                composerImpl.end(false);
            }
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        scope = composerImpl.endRestartGroup();
        if (scope == null) {
            return;
        }
        // This lambda covers both the skipped path and the normal path. The loading branch
        // registered its own lambda before returning.
        restart = new DiffViewRestart(diff, modifier, headerContent, changed, defaults, (byte) 1);
        scope.block = restart;
    }

    /**
     * Reads a composition local from a modifier node using the local map of the layout node it
     * belongs to. It fails at once when the node is not attached, because a detached node has no
     * layout node to read from.
     */
    public static final Object currentValueOf(LocalConsumerNode node, LocalKey key) {
        if (!((ModifierNodeImpl) node).node.attached) {
            StateChecks.fail("Cannot read CompositionLocal because the Modifier node is not currently attached.");
        }
        LocalValues locals = (LocalValues) LayoutNodes.requireLayoutNode(node).localMap;
        return LocalReads.read(locals, key);
    }

    /**
     * Queues the init block on the composer's change list with a unit argument. It is part of the
     * node-emission pattern and runs right after the key-hash setter.
     */
    public static final void initNode(Composer composer, NodeInit init) {
        InitBlock block = new InitBlock(init, (byte) 13);
        ((ComposerImpl) composer).apply(block, UnitValue.INSTANCE);
    }

    /**
     * Each call takes one remembered slot, which holds the last value applied to the current node.
     * While inserting, the value is always stored and applied. When reusing a node, an equal value
     * skips the setter.
     */
    public static final void setNodeValue(Composer composer, Lambda2 setter, Object value) {
        // Skip when the node already holds this value
        if (!((ComposerImpl) composer).inserting && Equality.areEqual(((ComposerImpl) composer).rememberedValue(), value)) {
            return;
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The slot is updated before the setter is queued, so the next pass compares against the
        // value just applied.
        composerImpl.updateRememberedValue(value);
        composerImpl.apply(setter, value);
    }

    /**
     * Builds styled text from a list of inline spans and remembers it. The text is rebuilt when
     * the spans, the three theme colors used or the link mode change. Link click listeners read
     * the handler through an updated state, so a new handler takes effect on the next click
     * without rebuilding the text.
     */
    public static final AnnotatedText buildInlineText(List spans, LinkHandler onLinkClick, Composer composer) {
        ProvidedLocal colorsLocal = AppTheme.LOCAL_COLORS;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        AppColors colors = (AppColors) composerImpl.consume(colorsLocal);
        boolean linksEnabled;
        if (onLinkClick != null) {
            linksEnabled = true;
        } else {
            linksEnabled = false;
        }
        // The updated state always holds the latest onLinkClick. Listeners built earlier read it
        // when clicked instead of keeping the handler they were created with.
        MutableValueState linkHandlerState = StateFactory.rememberUpdatedState(onLinkClick, composer);
        long codeBackground = colors.codeBackground;
        long accent = colors.accent;
        long textSecondary = colors.textSecondary;
        boolean inputsChanged = composerImpl.changed(spans) | composerImpl.changedLong(codeBackground)
                | composerImpl.changedLong(accent) | composerImpl.changedLong(textSecondary)
                | composerImpl.changedBoolean(linksEnabled);
        Object textSlot = composerImpl.rememberedValue();
        if (inputsChanged || textSlot == ComposerSlots.EMPTY) {
            AnnotatedTextBuilder builder = new AnnotatedTextBuilder();
            for (InlineSpan span : (List<InlineSpan>) spans) {
                InlineKind kind = span.kind;
                String content = span.text;
                // Kind ordinals 0 to 6 are, in order: plain, bold, italic, bold italic,
                // strikethrough, inline code and link.
                switch (kind.ordinal()) {
                    case 0:
                        builder.append(content);
                        continue;
                    case 1:
                        {
                            // bold
                            int styleIndex = builder.pushStyle(new SpanStyleSpec(0L, 0L, FontWeightValue.BOLD, null,
                                    null, null, null, 0L, null, null, null, 0L, null, null, 65531));
                            // The try/finally blocks pop each pushed style even if the append
                            // throws, which keeps the builder's style stack balanced.
                            try {
                                builder.append(content);
                            } finally {
                                builder.pop(styleIndex);
                            }
                            continue;
                        }
                    case 2:
                        {
                            // italic
                            int styleIndex = builder.pushStyle(new SpanStyleSpec(0L, 0L, null, new FontStyleValue(1),
                                    null, null, null, 0L, null, null, null, 0L, null, null, 65527));
                            try {
                                builder.append(content);
                            } finally {
                                builder.pop(styleIndex);
                            }
                            continue;
                        }
                    case 3:
                        {
                            // bold italic
                            int styleIndex = builder.pushStyle(new SpanStyleSpec(0L, 0L, FontWeightValue.BOLD,
                                    new FontStyleValue(1), null, null, null, 0L, null, null, null, 0L, null, null,
                                    65523));
                            try {
                                builder.append(content);
                            } finally {
                                builder.pop(styleIndex);
                            }
                            continue;
                        }
                    case 4:
                        {
                            // strikethrough
                            long strikeColor = colors.textSecondary;
                            // Strikethrough text also switches to the secondary text color along
                            // with the line-through decoration.
                            int styleIndex = builder.pushStyle(new SpanStyleSpec(strikeColor, 0L, null, null, null,
                                    null, null, 0L, null, null, null, 0L, TextDecorations.LINE_THROUGH, null, 61438));
                            try {
                                builder.append(content);
                            } finally {
                                builder.pop(styleIndex);
                            }
                            continue;
                        }
                    case 5:
                        {
                            // inline code
                            long inlineBackground = colors.codeBackground;
                            long inlineSize = TextUnits.sp(13);
                            // Inline code uses monospace at 13 sp over the code background color.
                            int styleIndex = builder.pushStyle(new SpanStyleSpec(0L, inlineSize, null, null, null,
                                    FontFamilies.MONOSPACE, null, 0L, null, null, null, inlineBackground, null, null,
                                    63453));
                            try {
                                builder.append(content);
                            } finally {
                                builder.pop(styleIndex);
                            }
                            continue;
                        }
                    case 6:
                        {
                            // link; clickable only when a handler is given
                            String url = span.url;
                            SpanStyleSpec linkStyle = new SpanStyleSpec(0L, 0L, FontWeightValue.SEMI_BOLD, null, null,
                                    null, null, 0L, null, null, null, 0L, null, null, 65531);
                            // A link becomes clickable only when a handler exists and the URL is
                            // non-null and non-empty. Otherwise the text gets only the semi-bold
                            // style, with no accent color or underline.
                            if (linksEnabled && url != null && url.length() != 0) {
                                // The link annotation carries the accent color and underline style
                                // plus a listener holding the URL. It is pushed before the
                                // semi-bold style and popped after it, so the two stay nested.
                                int linkIndex = builder.pushLink(new ClickableLink(url,
                                        new LinkStyles(new SpanStyleSpec(colors.accent, 0L, null, null, null, null,
                                                null, 0L, null, null, null, 0L, TextDecorations.UNDERLINE, null,
                                                61438), null, null, null),
                                        new LinkClickListener(linkHandlerState, url, (byte) 3)));
                                try {
                                    int styleIndex = builder.pushStyle(linkStyle);
                                    try {
                                        builder.append(content);
                                    } finally {
                                        builder.pop(styleIndex);
                                    }
                                } finally {
                                    builder.pop(linkIndex);
                                }
                                continue;
                            }
                            int styleIndex = builder.pushStyle(linkStyle);
                            try {
                                builder.append(content);
                            } finally {
                                builder.pop(styleIndex);
                            }
                            continue;
                        }
                    default:
                        Failures.noWhenBranch();
                        return null;
                }
            }
            // build freezes the text with all its style and link ranges. The result is cached in
            // the slot read above.
            textSlot = builder.build();
            composerImpl.updateRememberedValue(textSlot);
        }
        return (AnnotatedText) textSlot;
    }

    /**
     * Builds styled code text without using the composer, so it is called only from inside
     * CodeBlock's remember block. With no tokens, the code string is used as it is. Otherwise the
     * text is the concatenation of the token texts and code is not read. Each token's type string
     * chooses a color. Keywords are semi-bold, comments italic, and unknown types fall back to
     * primary text.
     */
    public static final AnnotatedText buildHighlightedString(List highlightTokens, String code, AppColors colors) {
        AnnotatedTextBuilder builder = new AnnotatedTextBuilder();
        if (highlightTokens.isEmpty()) {
            builder.append(code);
        } else {
            for (HighlightToken token : (List<HighlightToken>) highlightTokens) {
                String type = token.type;
                SpanStyleSpec style;
                switch (type) {
                    case "number":
                        style = new SpanStyleSpec(colors.syntaxNumber, 0L, null, null, null, null, null, 0L, null,
                                null, null, 0L, null, null, 65534);
                        break;
                    case "string":
                        style = new SpanStyleSpec(colors.syntaxString, 0L, null, null, null, null, null, 0L, null,
                                null, null, 0L, null, null, 65534);
                        break;
                    case "keyword":
                        style = new SpanStyleSpec(colors.syntaxKeyword, 0L, FontWeightValue.SEMI_BOLD, null, null,
                                null, null, 0L, null, null, null, 0L, null, null, 65530);
                        break;
                    case "operator":
                        style = new SpanStyleSpec(colors.syntaxOperator, 0L, null, null, null, null, null, 0L, null,
                                null, null, 0L, null, null, 65534);
                        break;
                    case "type":
                        style = new SpanStyleSpec(colors.syntaxType, 0L, null, null, null, null, null, 0L, null,
                                null, null, 0L, null, null, 65534);
                        break;
                    case "added":
                        style = new SpanStyleSpec(colors.addedForeground, 0L, null, null, null, null, null, 0L, null,
                                null, null, 0L, null, null, 65534);
                        break;
                    case "comment":
                        style = new SpanStyleSpec(colors.syntaxComment, 0L, null, new FontStyleValue(1), null, null,
                                null, 0L, null, null, null, 0L, null, null, 65526);
                        break;
                    case "removed":
                        style = new SpanStyleSpec(colors.removedForeground, 0L, null, null, null, null, null, 0L,
                                null, null, null, 0L, null, null, 65534);
                        break;
                    case "function":
                        style = new SpanStyleSpec(colors.syntaxFunction, 0L, null, null, null, null, null, 0L, null,
                                null, null, 0L, null, null, 65534);
                        break;
                    case "punctuation":
                        style = new SpanStyleSpec(colors.syntaxPunctuation, 0L, null, null, null, null, null, 0L,
                                null, null, null, 0L, null, null, 65534);
                        break;
                    default:
                        style = new SpanStyleSpec(colors.textPrimary, 0L, null, null, null, null, null, 0L, null,
                                null, null, 0L, null, null, 65534);
                        break;
                }
                // Each token gets its own push and pop, so styles never run on into the next
                // token.
                int styleIndex = builder.pushStyle(style);
                try {
                    builder.append(token.text);
                } finally {
                    builder.pop(styleIndex);
                }
            }
        }
        return builder.build();
    }
}
