/*
 * Builds one terminal pane's user interface inside a box scope each time the composer runs it, and
 * emits nodes in a fixed order. The optional parts come first: a mode selector when more than one
 * tab entry exists, a status banner chosen from the layout mode and the desktopLease pane state,
 * and the weighted terminal content area. Then come an optional older-host note, a keyboard bar
 * outside conversation mode, and an input row with image, text field, Live, CR and Send controls.
 * The MutableState fields (directMode, inputState, lastKeyState, ctrlArmed, altArmed, crEnabled,
 * imageBusy) are read here to pick branches and labels. They are also handed to remembered handler
 * objects, which change them on user input and so cause the next composition.
 */
package unnamed;

import java.util.ArrayList;
import java.util.ListIterator;

/**
 * Composable body with three arguments: the box scope, the composer and a change-flags integer.
 * Every dependency is captured through the constructor as a final field, so one instance describes
 * one fixed set of inputs. Changing values reach the body only through the MutableState and
 * StateReader fields, which it reads while composing.
 */
public final class TerminalPane implements ComposeFunction3 {
    /**
     * Entries are read as Pair objects holding a DisplayMode first and its label String second.
     * The selector is drawn only when the list holds more than one entry.
     */
    public final TabList tabs;
    /**
     * Compared by identity against DisplayMode constants to highlight the current mode, choose the
     * banner text, hide the keyboard bar in CONVERSATION and set the input row's second padding
     * value.
     */
    public final DisplayMode layoutMode;
    /**
     * When true, the older-host note is suppressed even if the pane state reports that sizing is
     * unsupported.
     */
    public final boolean legacyHost;
    public final HostManager session;
    public final boolean focused;
    /**
     * Holds an InputHolder whose value.text is the text typed in buffered mode. An empty text
     * there shows the placeholder.
     */
    public final MutableState inputState;
    /**
     * Passed to each mode selector's click handler and used as one of its remember keys, so the
     * handlers are rebuilt when this state object is replaced.
     */
    public final MutableState selectedTab;
    public final TerminalCard scope;
    /**
     * Yields a PaneState or null, read several times during one composition. Null suppresses every
     * banner and the older-host note.
     */
    public final StateReader desktopLease;
    /**
     * windowMetrics through onTerminalInput, apart from the fields read directly below, are only
     * forwarded to TerminalPaneContent and are not read in this body.
     */
    public final WindowMetrics windowMetrics;
    public final Density density;
    public final HandlerRef shape;
    public final ContentBlock onClick;
    public final MutableState paneWidth;
    public final ColorPalette colors;
    public final TypographyHolder typography;
    public final MutableState zoom;
    public final MutableState scrollOffset;
    public final MutableState cursorVisible;
    public final MutableState selection;
    public final StringTable strings;
    public final ContentBlock onTerminalInput;
    /**
     * Forwarded to the content area and to both the buffered key action and the send handler. It
     * is not part of either handler's remember keys.
     */
    public final MutableState bellState;
    /**
     * Holds a Boolean that is read with an unchecked cast. It is shown in the keyboard bar and
     * makes the placeholder prompt for a Ctrl combination.
     */
    public final MutableState ctrlArmed;
    public final MutableState altArmed;
    /**
     * Boolean switch between direct entry, which edits lastKeyState, and buffered entry, which
     * edits inputState. It also hides the CR toggle when true.
     */
    public final MutableState directMode;
    public final ImageState imageState;
    public final MutableState crEnabled;
    /**
     * While true, the image button is disabled and shows a progress indicator in place of its
     * icon.
     */
    public final MutableState imageBusy;
    /**
     * When true, the placeholder reports that the terminal exited, ahead of every other prompt.
     */
    public final boolean exited;
    /**
     * InputHolder state edited by the direct-mode field. Its text is compared with the resting
     * content to decide whether the placeholder shows.
     */
    public final MutableState lastKeyState;

    /**
     * Stores every argument as given, with no checks. A null in a field the body dereferences,
     * such as tabs, desktopLease or one of the MutableStates, fails only when invoke runs.
     */
    public TerminalPane(TabList tabs, DisplayMode layoutMode, boolean legacyHost, HostManager session, boolean focused, MutableState inputState, MutableState selectedTab, TerminalCard scope, StateReader desktopLease, WindowMetrics windowMetrics, Density density, HandlerRef shape, ContentBlock onClick, MutableState paneWidth, ColorPalette colors, TypographyHolder typography, MutableState zoom, MutableState scrollOffset, MutableState cursorVisible, MutableState selection, StringTable strings, ContentBlock onTerminalInput, MutableState bellState, MutableState ctrlArmed, MutableState altArmed, MutableState directMode, ImageState imageState, MutableState crEnabled, MutableState imageBusy, boolean exited, MutableState lastKeyState) {
        this.tabs = tabs;
        this.layoutMode = layoutMode;
        this.legacyHost = legacyHost;
        this.session = session;
        this.focused = focused;
        this.inputState = inputState;
        this.selectedTab = selectedTab;
        this.scope = scope;
        this.desktopLease = desktopLease;
        this.windowMetrics = windowMetrics;
        this.density = density;
        this.shape = shape;
        this.onClick = onClick;
        this.paneWidth = paneWidth;
        this.colors = colors;
        this.typography = typography;
        this.zoom = zoom;
        this.scrollOffset = scrollOffset;
        this.cursorVisible = cursorVisible;
        this.selection = selection;
        this.strings = strings;
        this.onTerminalInput = onTerminalInput;
        this.bellState = bellState;
        this.ctrlArmed = ctrlArmed;
        this.altArmed = altArmed;
        this.directMode = directMode;
        this.imageState = imageState;
        this.crEnabled = crEnabled;
        this.imageBusy = imageBusy;
        this.exited = exited;
        this.lastKeyState = lastKeyState;
    }

    /**
     * Casts its three untyped arguments to ContentBox, Composer and Integer. A wrong argument type
     * therefore fails with a ClassCastException before anything is emitted.
     */
    @Override
    public final Object invoke(Object p0_boxscope, Object p0_composer, Object p1_int) {
        NodeUpdater listHolder4 = ListHolder.setModifier;
        NodeApplier listHolder5 = ListHolder.nodeRef;
        NodeUpdater listHolder3 = ListHolder.setHash;
        NodeUpdater listHolder2 = ListHolder.setMeasure;
        NodeUpdater listHolder = ListHolder.setLocals;
        ContentBox boxScope = (ContentBox) p0_boxscope;
        Composer composer = (Composer) p0_composer;
        int i = (Integer) p1_int;
        // Bits 1 and 2 of the flags hold the caller's verdict on whether boxScope changed. When
        // both are zero, the composer is asked: 4 marks the scope as changed and 2 as unchanged.
        if ((i & 6) == 0) {

            if (((Composer2) composer).changed(boxScope)) {
                i |= 4;
            } else {
                i |= 2;
            }
        }
        // z is false only when bits 16 and 2 are set and bit 1 is clear, since 19 masks bits 1, 2
        // and 16 and 18 is 16 plus 2. For example, flags 0 with an unchanged scope become 2, and 2
        // & 19 = 2 ≠ 18 gives z true. Flags 18 give z false.
        boolean z = (i & 19) != 18;
        Composer2 composerImpl = (Composer2) composer;
        // When the composer declines to execute, the else branch skips the whole group, and none
        // of the code below runs for this pass.
        if (composerImpl.shouldExecute(i & 1, z)) {
            Alignment base = Alignment.DEFAULT;
            // The outer modifier chain aligns the node inside the box scope through boxAlign,
            // wraps the scope in a BoxScopeImpl, then applies ModifierDefaults.fill and the pad
            // insets in that order.
            Modifier modifier3 = InsetModifiers.pad(PaddingBuilder.boxAlign(base, boxScope).then(new BoxScopeImpl(boxScope)).then(ModifierDefaults.fill));

            MeasurePolicy rowMeasurePolicy = RowLayout.rowPolicy(Arrangement.Start, NotificationPoster.RowCenter, composerImpl, 0);
            // The hash, local scope and materialized modifier are captured before startNode. They
            // are written onto whichever node startNode and createNode or useNode make current.
            int compositeKeyHashCode = Long.hashCode(composerImpl.compositeKeyHashCode);
            ReadScope currentCompositionLocalScope = composerImpl.currentCompositionLocalScope();
            Modifier modifier4 = ComposeNodeHelper.mod(composerImpl, modifier3);

            // Every node in this body follows the same sequence. startNode is called, then a fresh
            // node is created while inserting or the existing one is reused otherwise, then the
            // policy, locals, hash and modifier are applied. The updates must follow createNode or
            // useNode because they target the current node.
            composerImpl.startNode();
            LayoutNodeFactory factory = Modifiers.nodeCreator;
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            // rememberIfChanged applies the measure policy, locals and modifier only when they
            // differ from the stored values. updateNode does the same for the key hash through the
            // listHolder5 applier.
            CodeViewKt.rememberIfChanged(composerImpl, listHolder, rowMeasurePolicy);
            CodeViewKt.rememberIfChanged(composerImpl, listHolder2, currentCompositionLocalScope);
            BufferUtils.updateNode(compositeKeyHashCode, composerImpl, listHolder3, composerImpl, listHolder5);
            CodeViewKt.rememberIfChanged(composerImpl, listHolder4, modifier4);

            // Taken once here, so the count decides for the whole pass whether the selector
            // subtree exists.
            int tabCount = this.tabs.getSize();
            RectShape rectangle = Shapes.RECTANGLE;
            // With zero or one tab entry, the else branch emits an empty group under a different
            // key so the composer can tell the two shapes apart.
            if (tabCount > 1) {
                composerImpl.startGroup(531939117);
                FillModifier modifierDefaults = ModifierDefaults.paddings;
                // The selector sits in an outer strip with the shared background colour and 10 by
                // 5 padding, and a box policy aligned to top start.
                Modifier modifier29 = PaddingBuilder.paddingHV(BrushModifiers.background(modifierDefaults, -65835311707455488L, rectangle), 10.0f, 5.0f);
                BoxPolicy boxPolicy = PlacementHelper.boxPolicy(NotificationPoster.AlignTopStart, false);
                int compositeKeyHashCode2 = Long.hashCode(composerImpl.compositeKeyHashCode);
                ReadScope currentCompositionLocalScope2 = composerImpl.currentCompositionLocalScope();
                Modifier modifier30 = ComposeNodeHelper.mod(composerImpl, modifier29);
                composerImpl.startNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory);
                } else {
                    composerImpl.useNode();
                }
                CodeViewKt.rememberIfChanged(composerImpl, listHolder, boxPolicy);
                CodeViewKt.rememberIfChanged(composerImpl, listHolder2, currentCompositionLocalScope2);
                BufferUtils.updateNode(compositeKeyHashCode2, composerImpl, listHolder3, composerImpl, listHolder5);
                CodeViewKt.rememberIfChanged(composerImpl, listHolder4, modifier30);
                Dp dp = DpFactory.dp(10f);
                Dp dp2 = DpFactory.dp(8f);

                // The selector container is 34 high. It is shaped and bordered with a 10 dp value,
                // has a 0.5 border and 3 of padding all round, and is tagged so tests can find it.
                Modifier modifier44 = ModifierDefaults.heightOf(modifierDefaults, 34f);
                Modifier modifier45 = BrushModifiers.background(UiUtils.withBackground(modifier44, dp), -68379628858769408L, dp);
                Modifier modifier46 = PaddingBuilder.paddingAll(PlaceholderItems.border(modifier45, 0.5f, -58487159534911488L, dp), 3.0f);
                Modifier modifier47 = TestTagModifier.testTag(modifier46, "terminal-view-modes");
                ArrangementSpec arrangement = new ArrangementSpec(2f, new SpacingSpec((byte) 0));
                // The container measure policy spaces the mode entries 2 apart. The entries are
                // children of this node.
                ColumnPolicy measurePolicy = ColumnMeasurePolicy.create(arrangement, NotificationPoster.ColumnEnd, composerImpl, 54);
                int compositeKeyHashCode3 = Long.hashCode(composerImpl.compositeKeyHashCode);
                ReadScope currentCompositionLocalScope3 = composerImpl.currentCompositionLocalScope();
                Modifier modifier31 = ComposeNodeHelper.mod(composerImpl, modifier47);
                composerImpl.startNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory);
                } else {
                    composerImpl.useNode();
                }
                CodeViewKt.rememberIfChanged(composerImpl, listHolder, measurePolicy);
                CodeViewKt.rememberIfChanged(composerImpl, listHolder2, currentCompositionLocalScope3);
                BufferUtils.updateNode(compositeKeyHashCode3, composerImpl, listHolder3, composerImpl, listHolder5);
                CodeViewKt.rememberIfChanged(composerImpl, listHolder4, modifier31);
                composerImpl.startGroup(1240759694);
                // Iterates in list order. Each entry opens one weighted box node, so entries share
                // the container width equally through the same weight of 1.
                ListIterator listIterator = this.tabs.listIterator(0);
                while (listIterator.hasNext()) {
                    Pair pair = (Pair) listIterator.next();
                    DisplayMode displayMode = (DisplayMode) pair.first;
                    String str = (String) pair.second;
                    // An entry is selected when its DisplayMode is the current layoutMode. Only
                    // the selected entry gets a coloured background and a 0.5 border; the others
                    // get colour 0 and border width 0.
                    boolean z2 = this.layoutMode == displayMode;
                    Modifier modifier32 = UiUtils.withBackground(ModifierDefaults.weighted(new WeightSpec(1f, true), 1.0f), dp2);
                    long j2 = z2 ? -62158463219793920L : 0L;
                    Modifier modifier33 = BrushModifiers.background(modifier32, j2, dp2);
                    float f = z2 ? 0.5f : 0.0f;
                    long borderColor = z2 ? -58487159534911488L : 0L;
                    Modifier modifier34 = PlaceholderItems.border(modifier33, f, borderColor, dp2);
                    InteractionSourceSpec interactionSourceSpec = new InteractionSourceSpec(4);
                    // The changed calls are joined with a non-short-circuit | so every call runs
                    // and consumes its slot each time. With || a true first result would skip the
                    // later calls and shift every slot after it.
                    boolean changed = composerImpl.changed(this.selectedTab) | composerImpl.changedInstance(this.session) | composerImpl.changedInstance(this.scope) | composerImpl.changedInt(displayMode.ordinal());
                    Object rememberedValue = composerImpl.rememberedValue();
                    // One remembered slot per loop iteration holds the click handler. It is
                    // rebuilt when selectedTab, session or scope changes, when the entry's
                    // DisplayMode ordinal changes, or when the slot is empty on first insertion.
                    if (changed || rememberedValue == ComposeEmptyHolder.EMPTY) {
                        HostManager session = this.session;
                        TerminalCard scope = this.scope;
                        rememberedValue = new TabClickHandler(displayMode, session, scope, this.selectedTab, (byte) 17);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    // The handler becomes the click action of the whole weighted entry, with
                    // horizontal padding of 4 applied after the clickable area.
                    Modifier modifier35 = ClickableModifiers.clickable(modifier34, false, null, interactionSourceSpec, (ClickHandler) rememberedValue, 11);
                    Modifier modifier36 = PaddingBuilder.paddingXY(modifier35, 4.0f, 0.0f, 2);
                    BoxPolicy boxPolicy2 = PlacementHelper.boxPolicy(NotificationPoster.AlignMiddle, false);
                    int compositeKeyHashCode4 = Long.hashCode(composerImpl.compositeKeyHashCode);
                    ReadScope currentCompositionLocalScope4 = composerImpl.currentCompositionLocalScope();
                    Modifier modifier37 = ComposeNodeHelper.mod(composerImpl, modifier36);
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory);
                    } else {
                        composerImpl.useNode();
                    }
                    CodeViewKt.rememberIfChanged(composerImpl, listHolder, boxPolicy2);
                    CodeViewKt.rememberIfChanged(composerImpl, listHolder2, currentCompositionLocalScope4);
                    BufferUtils.updateNode(compositeKeyHashCode4, composerImpl, listHolder3, composerImpl, listHolder5);
                    CodeViewKt.rememberIfChanged(composerImpl, listHolder4, modifier37);
                    // The label is drawn at 12 sp, with the selected entry using a different
                    // colour and a heavier font weight than the others.
                    SettingsRowText.text(str, null, z2 ? -12991966832754688L : -32769165949403136L, TextUnitHelper.sp(12), z2 ? FontWeight.SemiBoldAlias : FontWeight.Medium, null, 0L, null, null, 0L, 2, false, 1, 0, null, composerImpl, 24576, 24960, 241578);
                    // Closes the entry's box node. The true argument pairs with the node opened
                    // for this iteration.
                    composerImpl.endGroup(true);
                }
                // Closes, in order, the loop group, the container node, the strip node and the
                // selector group. This mirrors the opening order and must stay balanced.
                composerImpl.endGroup(false);
                composerImpl.endGroup(true);
                composerImpl.endGroup(true);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startGroup(534393511);
                composerImpl.endGroup(false);
            }
            DisplayMode phoneWidth = DisplayMode.PHONE_WIDTH;
            String str2;
            // The labelled block picks at most one banner string. The first case leaves through
            // break and skips the later checks.
            banner: {
                // First case: phone width and a non-null lease on the pane state. For example, a
                // PaneState with lease set while in PHONE_WIDTH gives the temporary-resize
                // message.
                if (this.layoutMode == phoneWidth) {
                    PaneState paneState = (PaneState) this.desktopLease.getValue();
                    if ((paneState != null ? paneState.lease : null) != null) {
                        composerImpl.startGroup(-1368230875);
                        str2 = StringResources.resolve("\u7535\u8111\u4e0a\u7684\u7ec8\u7aef\u5df2\u4e34\u65f6\u6539\u4e3a\u624b\u673a\u5bbd\u5ea6\uff0c\u79bb\u5f00\u8fd9\u4e2a\u7ec8\u7aef\u6216\u5207\u6362\u770b\u6cd5\u540e\u6062\u590d\u3002",
                                "Desktop pane temporarily resized to phone width; restores on exit.", composerImpl);
                        composerImpl.endGroup(false);
                        break banner;
                    }
                }
                // Second case: still phone width and a pane state exists, but, having passed the
                // first case, its lease is null. The text reports that the size lease is being
                // taken.
                if (this.layoutMode == phoneWidth && (PaneState) this.desktopLease.getValue() != null) {
                    composerImpl.startGroup(-1368225176);
                    str2 = StringResources.resolve("\u6b63\u5728\u63a5\u7ba1\u7535\u8111\u7ec8\u7aef\u7684\u5c3a\u5bf8\u2026\uff08\u7535\u8111\u7aef\u7248\u672c\u8f83\u65e7\u65f6\u4e0d\u652f\u6301\uff09",
                            "Taking size lease\u2026 (requires newer Desktop)", composerImpl);
                    composerImpl.endGroup(false);
                } else {
                    PaneState paneState;
                    // Third case: REFLOW mode with a pane state whose fullscreen flag is set gives
                    // the fullscreen message. Any other combination, including a null pane state,
                    // leaves str2 null.
                    if (this.layoutMode == DisplayMode.REFLOW && (paneState = (PaneState) this.desktopLease.getValue()) != null && paneState.fullscreen) {
                        composerImpl.startGroup(-1368220010);
                        str2 = StringResources.resolve("\u5168\u5c4f\u7a0b\u5e8f\u6309\u539f\u6837\u663e\u793a\u3002",
                                "Fullscreen app shown in original layout.", composerImpl);
                        composerImpl.endGroup(false);
                    } else {
                        composerImpl.startGroup(534934274);
                        composerImpl.endGroup(false);
                        str2 = null;
                    }
                }
            }
            // A non-null banner is drawn at 12 sp over the shared background colour, with 12 by 4
            // padding.
            if (str2 != null) {
                composerImpl.startGroup(535007311);
                long sp2 = TextUnitHelper.sp(12);
                Modifier fillMaxWidth = BrushModifiers.background(ModifierDefaults.paddings, -65835311707455488L, rectangle);
                Modifier paddingHV = PaddingBuilder.paddingHV(fillMaxWidth, 12.0f, 4.0f);

                SettingsRowText.text(str2, paddingHV, -32769165949403136L, sp2, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 25008, 0, 262120);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startGroup(535167271);
                composerImpl.endGroup(false);
            }
            // The content area takes weight 1 with fill set, so it absorbs the space left after
            // the fixed-size banner, note, keyboard bar and input row.
            Modifier weight = new WeightSpec(1f, true);
            FillModifier modifierDefaults3 = ModifierDefaults.paddings;
            Modifier modifier38 = weight.then(modifierDefaults3);
            TerminalPaneContent terminalPaneContent = new TerminalPaneContent(
                    this.windowMetrics,
                    this.density,
                    this.layoutMode,
                    this.focused,
                    this.shape,
                    this.session,
                    this.onClick,
                    this.selectedTab,
                    this.scope,
                    this.legacyHost,
                    this.paneWidth,
                    this.colors,
                    this.typography,
                    this.desktopLease,
                    this.zoom,
                    this.scrollOffset,
                    this.cursorVisible,
                    this.selection,
                    this.strings,
                    this.onTerminalInput,
                    this.bellState);
            // The content lambda is wrapped under its own key so the content can recompose on its
            // own. ContentHost renders it with the weighted modifier.
            ContentHost.render(modifier38, null, ComposableLambdas.composableLambda(-349879451, terminalPaneContent, composerImpl), composerImpl, 3072);
            PaneState paneState2 = (PaneState) this.desktopLease.getValue();
            // The note is shown only when a pane state exists, it reports sizeSupported false, and
            // legacyHost is false. Every other case emits an empty group.
            if (paneState2 == null || paneState2.sizeSupported || this.legacyHost) {
                composerImpl.startGroup(540203655);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startGroup(539847651);
                String olderHostNote = StringResources.resolve("\u7535\u8111\u7aef\u7248\u672c\u8f83\u65e7\uff0c\u7ec8\u7aef\u5c3a\u5bf8\u662f\u6309\u8f93\u51fa\u63a8\u65ad\u7684\uff1a\u5168\u5c4f\u7a0b\u5e8f\u7684\u6392\u7248\u53ef\u80fd\u6709\u504f\u5dee\uff0c\u66f4\u65b0\u7535\u8111\u7aef\u540e\u5b8c\u5168\u51c6\u786e\u3002",
                        "Older Desktop host: terminal size is inferred; update Desktop for exact sizing.", composerImpl);
                long sp3 = TextUnitHelper.sp(12);
                Modifier fillMaxWidth2 = BrushModifiers.background(modifierDefaults3, -65835311707455488L, rectangle);
                Modifier paddingHV2 = PaddingBuilder.paddingHV(fillMaxWidth2, 12.0f, 6.0f);

                SettingsRowText.text(olderHostNote, paddingHV2, -10508861555343360L, sp3, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 25008, 0, 262120);
                composerImpl.endGroup(false);
            }
            DisplayMode displayMode2 = DisplayMode.CONVERSATION;
            // The keyboard bar is left out entirely in CONVERSATION mode. The same mode also adds
            // extra padding to the input row below.
            if (this.layoutMode != displayMode2) {
                composerImpl.startGroup(540335436);
                boolean booleanValue = ((Boolean) this.ctrlArmed.getValue()).booleanValue();
                boolean isArmed = TerminalUiKt.isArmed(this.altArmed);
                // These two toggle handlers are created only when their slot is empty and are
                // never rebuilt. They keep the ctrlArmed and altArmed objects seen on first
                // insertion.
                Object rememberedValue2 = composerImpl.rememberedValue();
                if (rememberedValue2 == ComposeEmptyHolder.EMPTY) {
                    rememberedValue2 = new ModifierToggleHandler(this.ctrlArmed, this.altArmed, (byte) 13);
                    composerImpl.updateRememberedValue(rememberedValue2);
                }

                Object rememberedValue3 = composerImpl.rememberedValue();
                if (rememberedValue3 == ComposeEmptyHolder.EMPTY) {
                    // Takes the same two states as the Ctrl handler but in swapped order, with a
                    // different trailing byte. The order of these arguments therefore matters.
                    rememberedValue3 = new ModifierToggleHandler(this.altArmed, this.ctrlArmed, (byte) 14);
                    composerImpl.updateRememberedValue(rememberedValue3);
                }
                boolean isSelected2 = TerminalUiKt.isSelected(this.directMode);
                String str3 = ((InputHolder) this.inputState.getValue()).value.text;

                // Rebuilt when the inputState object changes, so the keyboard bar's input callback
                // always captures the current state.
                boolean changed4 = composerImpl.changed(this.inputState);
                Object rememberedValue4 = composerImpl.rememberedValue();
                if (changed4 || rememberedValue4 == ComposeEmptyHolder.EMPTY) {
                    rememberedValue4 = new InputChangeHandler(this.inputState, (byte) 27);
                    composerImpl.updateRememberedValue(rememberedValue4);
                }
                // Receives the armed flags, both toggle handlers, the direct-mode selection, the
                // current buffered text and the input handler. The handlers are cast to
                // ClickHandler, so the remembered objects must implement it.
                TerminalUiKt.renderKeyboardBar(
                        this.session,
                        this.focused,
                        booleanValue,
                        isArmed,
                        (ClickHandler) rememberedValue2,
                        (ClickHandler) rememberedValue3,
                        isSelected2,
                        str3,
                        (ClickHandler) rememberedValue4,
                        composerImpl,
                        0x36008);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startGroup(540822663);
                composerImpl.endGroup(false);
            }
            Modifier modifier48 = BrushModifiers.background(modifierDefaults3, -65835311707455488L, rectangle);
            // The second edge value of the input row's padding is 6 in conversation mode and 0
            // otherwise. The other edges are fixed at 10, 8 and 8.
            float f4 = this.layoutMode == displayMode2 ? 6f : 0.0f;
            Modifier modifier39 = PaddingBuilder.paddingEdges(modifier48, 10.0f, f4, 8.0f, 8.0f);

            // Opens the input row container node. It stays open until the endRoot call at the end
            // of the body.
            ColumnPolicy columnPolicy = ColumnMeasurePolicy.create(Arrangement.Top, NotificationPoster.ColumnEnd, composerImpl, 48);
            int compositeKeyHashCode5 = Long.hashCode(composerImpl.compositeKeyHashCode);
            ReadScope currentCompositionLocalScope5 = composerImpl.currentCompositionLocalScope();
            Modifier modifier40 = ComposeNodeHelper.mod(composerImpl, modifier39);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            CodeViewKt.rememberIfChanged(composerImpl, listHolder, columnPolicy);
            CodeViewKt.rememberIfChanged(composerImpl, listHolder2, currentCompositionLocalScope5);
            BufferUtils.updateNode(compositeKeyHashCode5, composerImpl, listHolder3, composerImpl, listHolder5);
            CodeViewKt.rememberIfChanged(composerImpl, listHolder4, modifier40);
            // The image button is a 40 square, shaped and bordered with a 10 dp value, over the
            // shared control background.
            Modifier modifier41 = UiUtils.withBackground(ModifierDefaults.sizeOf(base, 40.0f), DpFactory.dp(10f));
            Modifier modifier42 = BrushModifiers.background(modifier41, -68379628858769408L, rectangle);
            Modifier modifier43 = PlaceholderItems.border(modifier42, 0.5f, -58487159534911488L, DpFactory.dp(10f));

            // Clickable only while focused and no image operation is running, so a second pick
            // cannot start while imageBusy is true.
            boolean z3 = this.focused && !((Boolean) this.imageBusy.getValue()).booleanValue();
            boolean changedImage = composerImpl.changedInstance(this.imageState);
            Object rememberedImageClick = composerImpl.rememberedValue();
            // Rebuilt only when the imageState instance changes.
            if (changedImage || rememberedImageClick == ComposeEmptyHolder.EMPTY) {
                rememberedImageClick = new ImagePickHandler(this.imageState, (byte) 6);
                composerImpl.updateRememberedValue(rememberedImageClick);
            }
            Modifier modifier49 = TestTagModifier.testTag(ClickableModifiers.clickable(modifier43, z3, null, null, (ClickHandler) rememberedImageClick, 14), "terminal-image");
            BoxPolicy boxPolicy3 = PlacementHelper.boxPolicy(NotificationPoster.AlignMiddle, false);
            int compositeKeyHashCode6 = Long.hashCode(composerImpl.compositeKeyHashCode);
            ReadScope currentCompositionLocalScope6 = composerImpl.currentCompositionLocalScope();
            Modifier modifier50 = ComposeNodeHelper.mod(composerImpl, modifier49);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            CodeViewKt.rememberIfChanged(composerImpl, listHolder, boxPolicy3);
            CodeViewKt.rememberIfChanged(composerImpl, listHolder2, currentCompositionLocalScope6);
            BufferUtils.updateNode(compositeKeyHashCode6, composerImpl, listHolder3, composerImpl, listHolder5);
            CodeViewKt.rememberIfChanged(composerImpl, listHolder4, modifier50);
            // The busy flag is read again here to swap the icon for a circular progress indicator,
            // matching the disabled click state above.
            if (((Boolean) this.imageBusy.getValue()).booleanValue()) {
                composerImpl.startGroup(-612522181);
                ProgressIndicators.circular(0.0f, composerImpl, 0, 1);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startGroup(-1808278497);
                ImageVector sendImage = ImageIcons.sendImage();
                String resolve = StringResources.resolve("\u53d1\u56fe\u7247", "Send image", composerImpl);
                // The icon colour follows focus, and its description is the resolved Send image
                // label.
                long j7 = this.focused ? -12991966832754688L : -58487159534911488L;
                IconPainterHelper.paintIcon(sendImage, resolve, ModifierDefaults.sizeOf(base, 20.0f), j7, composerImpl, 384, 0);
                composerImpl.endGroup(false);
            }
            // Closes the image button node before the spacer and the text field box are emitted as
            // its siblings.
            composerImpl.endGroup(true);
            EmptyRenderer.spacer(composerImpl, ModifierDefaults.spacing(base, 6.0f));
            // The field box takes weight 1 and has a height constraint with 40 as its first value.
            // It gets 12 by 10 inner padding and a centred box policy for the placeholder and the
            // field.
            Modifier modifier66 = ModifierDefaults.heightIn(new WeightSpec(1f, true), 40.0f, 0.0f, 2);
            Modifier modifier67 = BrushModifiers.background(UiUtils.withBackground(modifier66, DpFactory.dp(10f)), -68379628858769408L, rectangle);
            Modifier modifier68 = PaddingBuilder.paddingHV(PlaceholderItems.border(modifier67, 0.5f, -58487159534911488L, DpFactory.dp(10f)), 12.0f, 10.0f);
            BoxPolicy boxPolicy4 = PlacementHelper.boxPolicy(NotificationPoster.AlignCenter, false);
            int compositeKeyHashCode7 = Long.hashCode(composerImpl.compositeKeyHashCode);
            ReadScope currentCompositionLocalScope7 = composerImpl.currentCompositionLocalScope();
            Modifier modifier69 = ComposeNodeHelper.mod(composerImpl, modifier68);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            CodeViewKt.rememberIfChanged(composerImpl, listHolder, boxPolicy4);
            CodeViewKt.rememberIfChanged(composerImpl, listHolder2, currentCompositionLocalScope7);
            BufferUtils.updateNode(compositeKeyHashCode7, composerImpl, listHolder3, composerImpl, listHolder5);
            CodeViewKt.rememberIfChanged(composerImpl, listHolder4, modifier69);
            // Chooses which state decides emptiness: lastKeyState in direct mode, or inputState's
            // text length of 0 in buffered mode.
            boolean isSelected3 = TerminalUiKt.isSelected(this.directMode);
            MutableState mutableState5 = this.inputState;
            MutableState mutableState6 = this.lastKeyState;
            // In direct mode the field holds a zero-width space as its resting content.
            if (isSelected3 ? NullSafeEquals.isEqual(((InputHolder) mutableState6.getValue()).value.text, "\u200b") : ((InputHolder) mutableState5.getValue()).value.text.length() == 0) {
                // The placeholder prompt is chosen in fixed priority: exited, then Ctrl armed,
                // then Alt armed, then direct mode, then the default prompt. For example, a
                // running terminal with both modifiers armed shows the Ctrl prompt.
                composerImpl.startGroup(1329262676);
                String strBulletRes;
                if (this.exited) {
                    composerImpl.startGroup(1012713655);
                    strBulletRes = StringResources.resolve("\u7ec8\u7aef\u5df2\u7ed3\u675f", "Terminal exited", composerImpl);
                    composerImpl.endGroup(false);
                } else if (((Boolean) this.ctrlArmed.getValue()).booleanValue()) {
                    composerImpl.startGroup(1012715912);
                    strBulletRes = StringResources.resolve("\u6309\u4e00\u4e2a\u5b57\u6bcd\u53d1\u9001 Ctrl \u7ec4\u5408\u952e",
                            "Press a key for Ctrl+", composerImpl);
                    composerImpl.endGroup(false);
                } else if (TerminalUiKt.isArmed(this.altArmed)) {
                    composerImpl.startGroup(1012718662);
                    strBulletRes = StringResources.resolve("\u6309\u4e00\u4e2a\u5b57\u7b26\u53d1\u9001 Alt \u7ec4\u5408\u952e",
                            "Press a key for Alt+", composerImpl);
                    composerImpl.endGroup(false);
                } else if (((Boolean) this.directMode.getValue()).booleanValue()) {
                    composerImpl.startGroup(1012721457);
                    strBulletRes = StringResources.resolve("\u76f4\u8f93\uff1a\u6bcf\u4e2a\u5b57\u7acb\u5373\u53d1\u5230\u7535\u8111",
                            "Direct: sends each key immediately", composerImpl);
                    composerImpl.endGroup(false);
                } else {
                    composerImpl.startGroup(1012724510);
                    strBulletRes = StringResources.resolve("\u8f93\u5165\u547d\u4ee4\u6216\u6587\u5b57", "Type command or text", composerImpl);
                    composerImpl.endGroup(false);
                }
                long sp5 = TextUnitHelper.sp(14);
                // The placeholder is drawn at 14 sp in the same box as the field, so it shows
                // behind the empty field.
                SettingsRowText.text(strBulletRes, null, -32769165949403136L, sp5, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 24960, 0, 262122);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startGroup(1329866184);
                composerImpl.endGroup(false);
            }
            // Re-reads directMode rather than reusing the earlier selection check, and picks one
            // of two field configurations under separate group keys.
            boolean directValue = ((Boolean) this.directMode.getValue()).booleanValue();
            if (directValue) {
                composerImpl.startGroup(1329972266);
                InputHolder value2 = (InputHolder) mutableState6.getValue();
                TextStyleSpec textStyleSpec = new TextStyleSpec(-12991966832754688L, TextUnitHelper.sp(14), null, 0L, 0, 0L, null, null, 16777180);
                Color color = new Color(-12991966832754688L);
                KeyboardSpec keyboardSpec = new KeyboardSpec(116);
                // The key action sends through the session and is rebuilt only when the session
                // instance changes.
                boolean changedInstance = composerImpl.changedInstance(this.session);
                Object rememberedValue5 = composerImpl.rememberedValue();
                if (changedInstance || rememberedValue5 == ComposeEmptyHolder.EMPTY) {
                    rememberedValue5 = new ActionHandler2(this.session, (byte) 13);
                    composerImpl.updateRememberedValue(rememberedValue5);
                }
                ContentBlock keyAction = (ContentBlock) rememberedValue5;
                KeyActionSpec keyActionSpec = new KeyActionSpec(keyAction, 31);
                Modifier modifier70 = TestTagModifier.testTag(modifierDefaults3, "terminal-input");
                boolean changedInstance2 = composerImpl.changedInstance(this.session);
                Object rememberedValue6 = composerImpl.rememberedValue();
                if (changedInstance2 || rememberedValue6 == ComposeEmptyHolder.EMPTY) {
                    // In direct mode, each edit goes to a CharInputHandler bound to lastKeyState
                    // and both modifier states.
                    rememberedValue6 = new CharInputHandler(this.session, mutableState6, this.ctrlArmed, this.altArmed, (byte) 0);
                    composerImpl.updateRememberedValue(rememberedValue6);
                }
                // Passes true where the buffered field passes false, and 0 where it passes 4. Both
                // fields carry the same terminal-input test tag, so tests find whichever one is
                // shown.
                InputFieldRenderer.render(value2, (ContentBlock) rememberedValue6, modifier70, this.focused, textStyleSpec, keyboardSpec, keyActionSpec, true, 0, 0, null, null, color, null, composerImpl, 102236544, 48656);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startGroup(1331552677);
                InputHolder value3 = (InputHolder) mutableState5.getValue();
                TextStyleSpec textStyleSpec2 = new TextStyleSpec(-12991966832754688L, TextUnitHelper.sp(14), null, 0L, 0, 0L, null, null, 16777180);
                Color color2 = new Color(-12991966832754688L);
                KeyboardSpec keyboardSpec2 = new KeyboardSpec(116);
                // The buffered key action depends on inputState, crEnabled, shape and session. All
                // four changed calls run every time because of the non-short-circuit |.
                boolean z4 = composerImpl.changed(mutableState5) | composerImpl.changed(this.crEnabled) | composerImpl.changedInstance(this.shape) | composerImpl.changedInstance(this.session);
                Object rememberedValue7 = composerImpl.rememberedValue();
                if (z4 || rememberedValue7 == ComposeEmptyHolder.EMPTY) {
                    // Captures bellState as well, but bellState is not among the keys, so
                    // replacing that state object alone does not rebuild the handler.
                    rememberedValue7 = new TerminalInputHandler(this.shape, this.session, mutableState5, this.crEnabled, this.bellState, (byte) 3);
                    composerImpl.updateRememberedValue(rememberedValue7);
                }
                ContentBlock keyAction2 = (ContentBlock) rememberedValue7;
                KeyActionSpec keyActionSpec2 = new KeyActionSpec(keyAction2, 31);
                Modifier modifier71 = TestTagModifier.testTag(modifierDefaults3, "terminal-input");
                boolean changed7 = composerImpl.changed(mutableState5) | composerImpl.changedInstance(this.session);
                Object rememberedValue8 = composerImpl.rememberedValue();
                if (changed7 || rememberedValue8 == ComposeEmptyHolder.EMPTY) {
                    // Uses the same class as the direct handler, but with the states in a
                    // different order, inputState last, and trailing byte 1. The two are not
                    // interchangeable.
                    rememberedValue8 = new CharInputHandler(this.session, this.ctrlArmed, this.altArmed, mutableState5, (byte) 1);
                    composerImpl.updateRememberedValue(rememberedValue8);
                }
                InputFieldRenderer.render(value3, (ContentBlock) rememberedValue8, modifier71, this.focused, textStyleSpec2, keyboardSpec2, keyActionSpec2, false, 4, 0, null, null, color2, null, composerImpl, 806879616, 48400);
                composerImpl.endGroup(false);
            }
            // Closes the field box node that holds the placeholder and the field.
            composerImpl.endGroup(true);
            EmptyRenderer.spacer(composerImpl, ModifierDefaults.spacing(base, 6.0f));
            String str4 = StringResources.resolve("\u76f4\u8f93", "Live", composerImpl);
            boolean value4 = ((Boolean) this.directMode.getValue()).booleanValue();
            Modifier modifier72 = TestTagModifier.testTag(base, "terminal-direct");
            MutableState mutableState11 = this.directMode;
            MutableState mutableState12 = this.inputState;
            // The Live toggle handler is rebuilt when directMode, inputState or session changes,
            // because switching modes touches both the mode and the buffered input.
            boolean changed8 = composerImpl.changed(mutableState11) | composerImpl.changed(mutableState12) | composerImpl.changedInstance(this.session);
            Object rememberedValue9 = composerImpl.rememberedValue();
            if (changed8 || rememberedValue9 == ComposeEmptyHolder.EMPTY) {
                rememberedValue9 = new DirectModeHandler(this.session, mutableState11, mutableState12, (byte) 23);
                composerImpl.updateRememberedValue(rememberedValue9);
            }
            // The toggle's selected state mirrors directMode. It is tagged terminal-direct and
            // enabled by focus.
            TerminalUiKt.renderKeyButton(str4, value4, false, this.focused, null, modifier72, (ClickHandler) rememberedValue9, composerImpl, 0x30000, 20);
            EmptyRenderer.spacer(composerImpl, ModifierDefaults.spacing(base, 6.0f));
            // The CR toggle and its trailing spacer exist only in buffered mode. In direct mode an
            // empty group keeps the slot structure stable.
            if (!((Boolean) mutableState11.getValue()).booleanValue()) {
                composerImpl.startGroup(465347827);
                String str5 = StringResources.resolve("\u56de\u8f66", "CR", composerImpl);
                boolean booleanValue2 = ((Boolean) this.crEnabled.getValue()).booleanValue();
                MutableState mutableState13 = this.crEnabled;
                boolean changed9 = composerImpl.changed(mutableState13);
                Object rememberedValue10 = composerImpl.rememberedValue();
                if (changed9 || rememberedValue10 == ComposeEmptyHolder.EMPTY) {
                    // Flips crEnabled and is rebuilt only when that state object changes.
                    rememberedValue10 = new StateToggleAction(mutableState13, (byte) 15);
                    composerImpl.updateRememberedValue(rememberedValue10);
                }
                TerminalUiKt.renderKeyButton(str5, booleanValue2, false, this.focused, null, null, (ClickHandler) rememberedValue10, composerImpl, 0, 52);
                EmptyRenderer.spacer(composerImpl, ModifierDefaults.spacing(base, 6.0f));
                composerImpl.endGroup(false);
            } else {
                composerImpl.startGroup(465524651);
                composerImpl.endGroup(false);
            }
            Modifier modifier73 = UiUtils.withBackground(ModifierDefaults.sizeOf(base, 40.0f), DpFactory.dp(10f));
            // The send button background depends on focus, and the click is enabled only while
            // focused.
            long j10 = this.focused ? -62058403366699008L : -58487159534911488L;
            Modifier modifier74 = BrushModifiers.background(modifier73, j10, rectangle);
            InteractionSourceSpec interactionSourceSpec2 = new InteractionSourceSpec(0);
            // Keys for the send handler. bellState is captured but not keyed, as with the buffered
            // key action.
            boolean changed10 = composerImpl.changed(mutableState11) |
                    composerImpl.changedInstance(this.session) |
                    composerImpl.changed(mutableState12) |
                    composerImpl.changed(this.crEnabled) |
                    composerImpl.changedInstance(this.shape);
            Object rememberedValue11 = composerImpl.rememberedValue();
            if (changed10 || rememberedValue11 == ComposeEmptyHolder.EMPTY) {
                // The send handler receives both mode and input states, so one button serves
                // direct and buffered entry, with the behaviour decided when it runs.
                rememberedValue11 = new SendClickHandler(
                        this.session,
                        mutableState11,
                        this.shape,
                        mutableState12,
                        this.crEnabled,
                        this.bellState,
                        (byte) 3);
                composerImpl.updateRememberedValue(rememberedValue11);
            }
            Modifier modifier75 = ClickableModifiers.clickable(modifier74, this.focused, null, interactionSourceSpec2, (ClickHandler) rememberedValue11, 10);

            Modifier testTag = TestTagModifier.testTag(modifier75, "terminal-send");

            BoxPolicy boxPolicy5 = PlacementHelper.boxPolicy(NotificationPoster.AlignMiddle, false);
            int compositeKeyHashCode8 = Long.hashCode(composerImpl.compositeKeyHashCode);
            ReadScope currentCompositionLocalScope8 = composerImpl.currentCompositionLocalScope();
            Modifier modifier76 = ComposeNodeHelper.mod(composerImpl, testTag);

            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            CodeViewKt.rememberIfChanged(composerImpl, listHolder, boxPolicy5);
            CodeViewKt.rememberIfChanged(composerImpl, listHolder2, currentCompositionLocalScope8);
            BufferUtils.updateNode(compositeKeyHashCode8, composerImpl, listHolder3, composerImpl, listHolder5);
            CodeViewKt.rememberIfChanged(composerImpl, listHolder4, modifier76);
            // The send icon is built once and cached for later compositions.
            ImageVector fromPathNodes = NullSafeEquals.cachedSend;
            // The cached vector is held in a static field and shared by every composition. It is
            // built only while that field is null, and it is stored only after build completes.
            if (fromPathNodes == null) {
                // The builder is given 24 by 24 default and viewport sizes and the auto-mirror
                // flag set, and it takes a single filled path.
                ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("AutoMirrored.Outlined.Send", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                Color color3 = new Color(-72057594037927936L);
                PathBuilder pathBuilder = new PathBuilder((byte) 18);
                // The outline is traced with absolute and relative moves and lines, as three
                // subpaths, and close ends the last one.
                pathBuilder.moveTo(4.01f, 6.03f);
                pathBuilder.lineToRelative(7.51f, 3.22f);
                pathBuilder.lineToRelative(-7.52f, -1.0f);
                pathBuilder.lineToRelative(0.01f, -2.22f);
                pathBuilder.moveToRelative(7.5f, 8.72f);
                pathBuilder.lineTo(4.0f, 17.97f);
                pathBuilder.verticalLineToRelative(-2.22f);
                pathBuilder.lineToRelative(7.51f, -1.0f);
                pathBuilder.moveTo(2.01f, 3.0f);
                pathBuilder.lineTo(2.0f, 10.0f);
                pathBuilder.lineToRelative(15.0f, 2.0f);
                pathBuilder.lineToRelative(-15.0f, 2.0f);
                pathBuilder.lineToRelative(0.01f, 7.0f);
                pathBuilder.lineTo(23.0f, 12.0f);
                pathBuilder.lineTo(2.01f, 3.0f);
                pathBuilder.close();
                ArrayList arrayList = (ArrayList) pathBuilder.nodes;

                ImageVectorBuilder.addPath(imageVectorBuilder, arrayList, color3);
                fromPathNodes = imageVectorBuilder.build();
                NullSafeEquals.cachedSend = fromPathNodes;
            }
            ImageVector imageVector = fromPathNodes;
            String resolve2 = StringResources.resolve("\u53d1\u9001", "Send", composerImpl);
            Modifier modifier77 = ModifierDefaults.sizeOf(base, 18.0f);
            // The icon is drawn at 18, tinted at paint time rather than by the path colour, with
            // the resolved Send label as its description.
            IconPainterHelper.paintIcon(imageVector, resolve2, modifier77, -4294967296L, composerImpl, 3456, 0);

            // Three nodes are still open at this point: the send box, the input row and the outer
            // container. The three true flags line up with them, so this call must remain the last
            // emission.
            BufferUtils.endRoot(composerImpl, true, true, true);
        } else {
            // Skipping leaves every node and remembered slot from the previous composition
            // untouched.
            composerImpl.skipCurrentGroup();
        }

        // Returns Unit.INSTANCE on both paths, because the interface requires an Object result.
        return Unit.INSTANCE;
    }
}
