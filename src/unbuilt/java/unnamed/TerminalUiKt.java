/*
 * Builds the terminal client's screens as composable functions that all follow one protocol: open
 * a restart group, fold each argument's change state into a dirty bit field, skip the body when
 * nothing tracked changed, and on exit register a restart object that calls the function again
 * with the same arguments. renderSessionList finds connected hosts and their sessions, then opens
 * renderTerminalGrid and renderRenameDialog. renderSessionCard owns one session's state and hosts
 * the terminal view, key bars and dialogs, while renderSessionPanel shows a conversation log with
 * approval or quick-key controls. Every key and option button goes through renderKeyButton.
 * Remembered values are read by position, so the order of rememberedValue calls inside each group
 * must not change.
 */
package unnamed;

import android.content.res.Configuration;
import android.view.View;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds only static members; being abstract, it is never instantiated, and every composable here
 * takes the composer and a changed bit field as its last arguments.
 */
public abstract class TerminalUiKt {
    public static ImageVector sharedPainter;

    /**
     * Draws a conversation view above a bottom bar. The body shows a loading indicator while
     * conversation is null, a not-in-foreground notice with a button wired to onSwitchToTerminal
     * when foreground is false, and otherwise a lazy list of messages. The bottom bar exists only
     * for a foreground conversation: an approval bar when prompt has options, else a collapsible
     * quick-key row. Option and quick-key clicks go through onSendKey, and enabled gates only
     * those buttons, never the terminal switch.
     */
    public static final void renderSessionPanel(ClaudeConversation conversation, String agentName, ApprovalPrompt prompt,
            boolean enabled, ContentBlock onSendKey, ContentBlock onMessageAction, ClickHandler onSwitchToTerminal,
            Composer composer, int changed) {
        VerticalAlignment top = Alignments.TOP;
        Composer2 comp = (Composer2) composer;
        comp.startRestartGroup(336960111);
        // Each argument owns three bits starting at bit 1: conversation 1-3, agentName 4-6, prompt
        // 7-9, enabled 10-12, onSendKey 13-15, onMessageAction 16-18, onSwitchToTerminal 19-21. In
        // each slot the lower written value means same as last time and the higher means changed,
        // so a new prompt instance contributes 256 and an equal one 128.
        int partialDirty = changed | (comp.changedInstance(conversation) ? 4 : 2);
        String agent = agentName;
        int dirty = partialDirty | (comp.changed(agentName) ? 32 : 16) | (comp.changedInstance(prompt) ? 256 : 128)
                | (comp.changedBoolean(enabled) ? 2048 : 1024) | (comp.changedInstance(onSendKey) ? 16384 : 8192)
                | (comp.changedInstance(onMessageAction) ? 131072 : 65536)
                | (comp.changedInstance(onSwitchToTerminal) ? 1048576 : 524288);
        // Mask 0x92493 keeps bit 0 and the lowest bit of each of the seven slots. A same value (2,
        // 16, 128 and so on) sets exactly that bit, while a changed value sets the bit above it
        // instead, so the masked result equals 0x92492 (599186) only when every slot reads same
        // and bit 0 is clear. Only then is shouldExecute allowed to skip; any single changed
        // argument forces the body to run.
        if (comp.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            AppColors colors = (AppColors) comp.consume(UiComponentsKt.LOCAL_COLORS);
            boolean english = (Boolean) comp.consume(StringResources.LOCAL_ENGLISH);
            // A conversation's own agent id overrides agentName for every label below; with no
            // conversation, or a conversation whose agent is null, the argument stays in use.
            if (conversation != null) {
                String conversationAgent = conversation.agent;
                if (conversationAgent != null) {
                    agent = conversationAgent;
                }
            }
            ScrollListState listState = ScrollListStates.remember(comp);
            List messages;
            // A missing conversation and a null message list both collapse to the shared empty
            // list, so messages.size() and the remembered list content below never see null.
            if (conversation != null) {
                messages = conversation.messages;
            } else {
                messages = null;
            }
            if (messages == null) {
                messages = EmptyItems.INSTANCE;
            }
            // The quick-key expanded flag is created once, as false, on first composition and is
            // never recreated, because no argument feeds an invalidation check for this slot.
            Object expandedValue = comp.rememberedValue();
            EmptyMarker empty = ComposerDefaults.EMPTY;
            if (expandedValue == empty) {
                expandedValue = MutableStateHelper.mutableStateOf(Boolean.FALSE);
                comp.updateRememberedValue(expandedValue);
            }
            MutableState keysExpanded = (MutableState) expandedValue;
            Integer messageCount = messages.size();
            // The scroll effect captures messages and listState and is rebuilt when either
            // instance changes; messageCount is boxed and passed to launchedEffect as the key next
            // to it. The effect and the lazy list below share the same listState.
            boolean scrollInvalid = comp.changedInstance(messages) | comp.changed(listState);
            Object scrollEffect = comp.rememberedValue();
            if (scrollInvalid || scrollEffect == empty) {
                scrollEffect = new ScrollEffects(messages, listState, null, (byte) 3);
                comp.updateRememberedValue(scrollEffect);
            }
            EffectHelper.launchedEffect(comp, (SuspendFunction2) scrollEffect, messageCount);
            FillModifier fillMaxSize = Spacing.FILL_MAX_SIZE;
            long background = colors.background;
            RectangleShape rectangle = BrushHelper.RECTANGLE;
            // The test tag gives tests a stable handle on the root column, which fills the screen
            // and paints the theme background with a rectangle shape.
            Chainable rootModifier = TestTagModifier.testTag(BackgroundHelper.background(fillMaxSize, background, rectangle),
                    "claude-conversation");
            HorizontalAlignment start = Alignments.START;
            VerticalArrangement topArrangement = Arrangement.TOP;
            ColumnMeasurePolicy rootPolicy = ColumnLayout.columnMeasurePolicy(topArrangement, start, comp, 0);
            int rootHash = Long.hashCode(comp.compoundKeyHash);
            ReadScope rootLocals = comp.currentLocals();
            Chainable rootMaterialized = ComposedModifier.materialize(comp, rootModifier);
            // Every layout in this file is emitted in one fixed sequence: compute measure policy,
            // key hash, current locals and materialized modifier, then start a node, create it on
            // first insertion or reuse it otherwise, and push policy, locals, key hash and
            // modifier into it. Each startNode is later closed by an endGroup(true) once its
            // children are emitted, so adding or removing a child layout must keep these pairs
            // balanced.
            comp.startNode();
            boolean inserting = comp.inserting;
            NodeFactory factory = ComposeSetup.NODE_FACTORY;
            if (inserting) {
                comp.createNode(factory);
            } else {
                comp.useNode();
            }
            NodeSetter setPolicy = ComposeLayoutKeys.SET_MEASURE_POLICY;
            CodeViewKt.updateNode(comp, setPolicy, rootPolicy);
            NodeSetter setLocals = ComposeLayoutKeys.SET_LOCALS;
            CodeViewKt.updateNode(comp, setLocals, rootLocals);
            Integer rootHashBoxed = rootHash;
            NodeSetter setHash = ComposeLayoutKeys.SET_KEY_HASH;
            CodeViewKt.updateNode(comp, setHash, rootHashBoxed);
            NodeCheck checkHash = ComposeLayoutKeys.CHECK_KEY_HASH;
            CodeViewKt.applyNodeCheck(comp, checkHash);
            NodeSetter setModifier = ComposeLayoutKeys.SET_MODIFIER;
            CodeViewKt.updateNode(comp, setModifier, rootMaterialized);
            // Weight 1.0 with fill set lets this box take the column height the bottom bar does
            // not use; the bar is emitted after this box in the same column, so it sits below the
            // list however long the list grows.
            Chainable weighted = new LayoutWeight(1.0F, true);
            FillModifier fillMaxWidth = Spacing.FILL_MAX_WIDTH;
            Chainable boxModifier = weighted.then(fillMaxWidth);
            BoxMeasurePolicy boxPolicy = PlacementHelper.boxMeasurePolicy(Alignments.TOP_START, false);
            int boxHash = Long.hashCode(comp.compoundKeyHash);
            ReadScope boxLocals = comp.currentLocals();
            Chainable boxMaterialized = ComposedModifier.materialize(comp, boxModifier);
            comp.startNode();
            if (comp.inserting) {
                comp.createNode(factory);
            } else {
                comp.useNode();
            }
            CodeViewKt.updateNode(comp, setPolicy, boxPolicy);
            CodeViewKt.updateNode(comp, setLocals, boxLocals);
            VectorBuilderHelper.setKeyHash(boxHash, comp, setHash, comp, checkHash);
            CodeViewKt.updateNode(comp, setModifier, boxMaterialized);
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            // Each of the three body states opens a replace group with its own key, so switching
            // between loading, background notice and message list replaces the content instead of
            // updating one in place.
            if (conversation == null) {
                comp.startReplaceGroup(-1035573473);
                BoxMeasurePolicy centerPolicy = PlacementHelper.boxMeasurePolicy(Alignments.CENTER, false);
                int centerHash = Long.hashCode(comp.compoundKeyHash);
                ReadScope centerLocals = comp.currentLocals();
                Chainable centerMaterialized = ComposedModifier.materialize(comp, fillMaxSize);
                comp.startNode();
                if (comp.inserting) {
                    comp.createNode(factory);
                } else {
                    comp.useNode();
                }
                CodeViewKt.updateNode(comp, setPolicy, centerPolicy);
                CodeViewKt.updateNode(comp, setLocals, centerLocals);
                VectorBuilderHelper.setKeyHash(centerHash, comp, setHash, comp, checkHash);
                CodeViewKt.updateNode(comp, setModifier, centerMaterialized);
                UiComponentsKt.loadingIndicator(18.0F, comp, 6, 0);
                comp.endGroup(true);
                // Two closes are needed here: the first ends the centered box node, the second
                // ends the replace group opened for the null-conversation case.
                comp.endGroup(false);
            } else if (!conversation.foreground) {
                comp.startReplaceGroup(-2037858967);
                Chainable messageModifier = PaddingHelper.padding(fillMaxSize, 32.0F);
                HorizontalAlignment centerHorizontally = Alignments.CENTER_HORIZONTALLY;
                ColumnMeasurePolicy messagePolicy = ColumnLayout.columnMeasurePolicy(Arrangement.CENTER, centerHorizontally,
                        comp, 54);
                int messageHash = Long.hashCode(comp.compoundKeyHash);
                ReadScope messageLocals = comp.currentLocals();
                Chainable messageMaterialized = ComposedModifier.materialize(comp, messageModifier);
                comp.startNode();
                if (comp.inserting) {
                    comp.createNode(factory);
                } else {
                    comp.useNode();
                }
                CodeViewKt.updateNode(comp, setPolicy, messagePolicy);
                CodeViewKt.updateNode(comp, setLocals, messageLocals);
                VectorBuilderHelper.setKeyHash(messageHash, comp, setHash, comp, checkHash);
                CodeViewKt.updateNode(comp, setModifier, messageMaterialized);
                // Headline and hint both use agentLabel(agent, false), the long label, and each
                // localized call receives a non-English and an English variant of the same
                // sentence.
                SettingsRowText.text(StringResources.localized("\u524d\u53f0\u4e0d\u662f ".concat(agentLabel(agent, false)),
                        agentLabel(agent, false).concat(" is not in foreground"), comp), null, colors.onBackground, 0L,
                        FontWeight.BOLD, null, 0L, null, null, 0L, 0, false, 0, 0, null, comp, 1572864, 0, 262074);
                String hint = StringResources.localized(agentLabel(agent, false)
                        .concat(" \u9000\u51fa\u4e86\uff0c\u6216\u7535\u8111\u7aef\u7248\u672c\u8f83\u65e7\u8bfb\u4e0d\u5230\u4f1a\u8bdd\u3002"),
                        agentLabel(agent, false).concat(" exited or desktop host doesn't expose its log."), comp);
                long hintColor = colors.onBackgroundMuted;
                long hintSize = TextUnitHelper.sp(13);
                SettingsRowText.text(hint, PaddingHelper.sides(base, 0.0F, 4.0F, 0.0F, 12.0F, 5), hintColor, hintSize, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, comp, 24624, 0, 262120);
                // The button forwards dirty & 0x380000 unshifted: onSwitchToTerminal sits at bits
                // 19-21 here, and renderKeyButton's onClick sits at the same bits. Defaults 62
                // (0b111110) resets selected, danger, enabled, description and modifier to
                // renderKeyButton's defaults, so the three false values written here are ignored
                // and the button is enabled.
                renderKeyButton(StringResources.localized("\u5207\u56de\u7ec8\u7aef", "Back to terminal", comp), false,
                        false, false, null, null, onSwitchToTerminal, comp, dirty & 0x380000, 62);
                comp.endGroup(true);
                comp.endGroup(false);
            } else {
                comp.startReplaceGroup(-1035542863);
                RoundedPadding padding = new RoundedPadding(16.0F, 12.0F, 16.0F, 12.0F);
                SpacedArrangement spacing = new SpacedArrangement(12.0F, new SpacingAlignment((byte) 0));
                // The item content is rebuilt when the conversation, colors, message list,
                // onMessageAction or agent changes. (dirty & 0xe) == 4 reuses the slot verdict
                // computed at entry before falling back to an instance check, and onMessageAction
                // is tested only through its slot, bits 16-18, where 131072 means changed.
                boolean contentInvalid = ((dirty & 0xe) == 4 || comp.changedInstance(conversation)) | comp.changed(colors)
                        | comp.changedInstance(messages) | (dirty & 0x70000) == 131072 | comp.changed(agent);
                Object contentValue = comp.rememberedValue();
                if (contentInvalid || contentValue == empty) {
                    contentValue = new ContentLambda(conversation, messages, colors, onMessageAction, agent);
                    comp.updateRememberedValue(contentValue);
                }
                // The lazy column is driven by the same listState the scroll effect captured,
                // which is how that effect can move this list.
                LazyListLayout.lazyColumn(fillMaxSize, listState, padding, spacing, null, null, false, null, null,
                        (ContentBlock) contentValue, comp, 24966, 1000);
                comp.endGroup(false);
            }
            comp.endGroup(true);
            // Every outcome of the bar section opens a replace group with a distinct key, even the
            // empty one for a missing or background conversation, so the group structure stays
            // comparable between recompositions.
            if (conversation != null && conversation.foreground) {
                comp.startReplaceGroup(387337900);
                ArrayList options;
                // Approval mode needs a prompt with at least one option; a prompt with an empty
                // option list falls through to the quick-key bar, exactly as a null prompt does.
                if (prompt != null && !(options = prompt.options).isEmpty()) {
                    comp.startReplaceGroup(387343697);
                    Chainable barModifier = TestTagModifier.testTag(PaddingHelper.symmetric(
                            BackgroundHelper.background(fillMaxWidth, -65835311707455488L, rectangle), 10.0F, 7.0F),
                            "claude-quick-approval-bar");
                    ColumnMeasurePolicy barPolicy = ColumnLayout.columnMeasurePolicy(
                            new SpacedArrangement(6.0F, new SpacingAlignment((byte) 0)), start, comp, 6);
                    int barHash = Long.hashCode(comp.compoundKeyHash);
                    ReadScope barLocals = comp.currentLocals();
                    Chainable barMaterialized = ComposedModifier.materialize(comp, barModifier);
                    comp.startNode();
                    if (comp.inserting) {
                        comp.createNode(factory);
                    } else {
                        comp.useNode();
                    }
                    CodeViewKt.updateNode(comp, setPolicy, barPolicy);
                    CodeViewKt.updateNode(comp, setLocals, barLocals);
                    VectorBuilderHelper.setKeyHash(barHash, comp, setHash, comp, checkHash);
                    CodeViewKt.updateNode(comp, setModifier, barMaterialized);
                    SettingsRowText.text(prompt.question, null, -12991966832754688L, TextUnitHelper.sp(12), null,
                            FontFamilies.MONOSPACE, 0L, null, null, 0L, 2, false, 2, 0, null, comp, 24960, 24960, 241514);
                    // The option row scrolls horizontally with its own remembered scroll state, so
                    // a long list of options stays on one line instead of wrapping.
                    Chainable optionsModifier = QpHelper.horizontalScroll(fillMaxWidth, QpHelper.rememberScroll(comp), false);
                    RowMeasurePolicy optionsPolicy = RowLayout.rowMeasurePolicy(
                            new SpacedArrangement(6.0F, new SpacingAlignment((byte) 0)), top, comp, 6);
                    int optionsHash = Long.hashCode(comp.compoundKeyHash);
                    ReadScope optionsLocals = comp.currentLocals();
                    Chainable optionsMaterialized = ComposedModifier.materialize(comp, optionsModifier);
                    comp.startNode();
                    if (comp.inserting) {
                        comp.createNode(factory);
                    } else {
                        comp.useNode();
                    }
                    CodeViewKt.updateNode(comp, setPolicy, optionsPolicy);
                    CodeViewKt.updateNode(comp, setLocals, optionsLocals);
                    VectorBuilderHelper.setKeyHash(optionsHash, comp, setHash, comp, checkHash);
                    CodeViewKt.updateNode(comp, setModifier, optionsMaterialized);
                    comp.startReplaceGroup(733438695);
                    int optionCount = options.size();
                    int index = 0;
                    // Iterates by index up to the size read before the loop, one button per
                    // option. Remembered click handlers are matched by position inside replace
                    // group 733438695, so reordered options reuse slots by position and only the
                    // changedInstance(option) check refreshes them.
                    while (index < optionCount) {
                        Object item = options.get(index);
                        index++;
                        ApprovalOption option = (ApprovalOption) item;
                        String action = option.action;
                        String label = option.label;
                        // The hash comparison narrows the action to one candidate and equals
                        // confirms it, so a colliding hash cannot relabel the wrong action. "yes"
                        // and "no" are relabelled only when the prompt's label is the bare letter,
                        // compared case-insensitively; "cancel" and "confirm" are relabelled
                        // regardless of label. Example: action "no" with label "N" gets the
                        // localized reject label, while "no" with label "No way" keeps "No way".
                        int actionHash = action.hashCode();
                        // Known actions get localized labels; others keep the prompt's own label.
                        if (actionHash != -1367724422) {
                            if (actionHash != 3521) {
                                if (actionHash != 119527) {
                                    if (actionHash == 951117504 && action.equals("confirm")) {
                                        LocalKey englishKey = StringResources.LOCAL_ENGLISH;
                                        if (english) {
                                            label = "\u2713 Confirm";
                                        } else {
                                            label = "\u2713 \u786e\u8ba4";
                                        }
                                    }
                                } else if (action.equals("yes") && label.equalsIgnoreCase("y")) {
                                    LocalKey englishKey = StringResources.LOCAL_ENGLISH;
                                    if (english) {
                                        label = "\u2713 Yes";
                                    } else {
                                        label = "\u2713 \u5141\u8bb8 (y)";
                                    }
                                }
                            } else if (action.equals("no") && label.equalsIgnoreCase("n")) {
                                LocalKey englishKey = StringResources.LOCAL_ENGLISH;
                                if (english) {
                                    label = "\u2717 No";
                                } else {
                                    label = "\u2717 \u62d2\u7edd (n)";
                                }
                            }
                        } else if (action.equals("cancel")) {
                            LocalKey englishKey = StringResources.LOCAL_ENGLISH;
                            if (english) {
                                label = "Esc";
                            } else {
                                label = "Esc \u53d6\u6d88";
                            }
                        }
                        String optionAction = option.action;
                        boolean recommended = option.recommended;
                        // Danger styling is decided from the raw action, not the rewritten label,
                        // and covers both "deny" and "no"; "cancel" is not drawn as danger.
                        boolean danger = optionAction.equals("deny") || optionAction.equals("no");
                        // Each option's click handler captures onSendKey and the option. It is
                        // rebuilt when onSendKey's slot, bits 13-15, reads 16384 (changed) or when
                        // the option instance differs from the one remembered at this position.
                        boolean clickInvalid = (dirty & 0xe000) == 16384 | comp.changedInstance(option);
                        Object clickValue = comp.rememberedValue();
                        if (clickInvalid || clickValue == empty) {
                            clickValue = new OptionClick(onSendKey, option, (byte) 4);
                            comp.updateRememberedValue(clickValue);
                        }
                        // dirty & 0x1c00 forwards the enabled slot unshifted, because enabled sits
                        // at bits 10-12 both here and in renderKeyButton. Defaults 48 (0b110000)
                        // keeps selected, danger and enabled from the arguments and resets only
                        // description and modifier, so recommended options render as selected and
                        // every option follows enabled.
                        renderKeyButton(label, recommended, danger, enabled, null, null, (ClickHandler) clickValue, comp,
                                dirty & 0x1c00, 48);
                    }
                    comp.endGroup(false);
                    // Unlike the option buttons, this grid switch uses defaults 62 and so is
                    // enabled even while enabled is false; it still forwards onSwitchToTerminal's
                    // slot unshifted.
                    renderKeyButton(StringResources.localized("\u7ec8\u7aef", "Grid", comp), false, false, false, null,
                            null, onSwitchToTerminal, comp, dirty & 0x380000, 62);
                    VectorBuilderHelper.endNodes(comp, true, true, false);
                } else {
                    comp.startReplaceGroup(388872307);
                    // Without an approval prompt the bar becomes a column of a header row and,
                    // when expanded, a row of quick keys; the background and shape match the
                    // approval bar but vertical padding is 4 instead of 7.
                    Chainable barModifier = PaddingHelper.symmetric(
                            BackgroundHelper.background(fillMaxWidth, -65835311707455488L, rectangle), 10.0F, 4.0F);
                    ColumnMeasurePolicy barPolicy = ColumnLayout.columnMeasurePolicy(topArrangement, start, comp, 0);
                    int barHash = Long.hashCode(comp.compoundKeyHash);
                    ReadScope barLocals = comp.currentLocals();
                    Chainable barMaterialized = ComposedModifier.materialize(comp, barModifier);
                    comp.startNode();
                    if (comp.inserting) {
                        comp.createNode(factory);
                    } else {
                        comp.useNode();
                    }
                    CodeViewKt.updateNode(comp, setPolicy, barPolicy);
                    CodeViewKt.updateNode(comp, setLocals, barLocals);
                    VectorBuilderHelper.setKeyHash(barHash, comp, setHash, comp, checkHash);
                    CodeViewKt.updateNode(comp, setModifier, barMaterialized);
                    VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
                    RowMeasurePolicy headerPolicy = RowLayout.rowMeasurePolicy(Arrangement.SPACE_BETWEEN, centerVertically,
                            comp, 54);
                    int headerHash = Long.hashCode(comp.compoundKeyHash);
                    ReadScope headerLocals = comp.currentLocals();
                    Chainable headerMaterialized = ComposedModifier.materialize(comp, fillMaxWidth);
                    comp.startNode();
                    if (comp.inserting) {
                        comp.createNode(factory);
                    } else {
                        comp.useNode();
                    }
                    CodeViewKt.updateNode(comp, setPolicy, headerPolicy);
                    CodeViewKt.updateNode(comp, setLocals, headerLocals);
                    VectorBuilderHelper.setKeyHash(headerHash, comp, setHash, comp, checkHash);
                    CodeViewKt.updateNode(comp, setModifier, headerMaterialized);
                    String toggleLabel;
                    // Both the header label and the key row below read keysExpanded in the same
                    // pass, so they always agree; each label branch still opens its own replace
                    // group.
                    if ((Boolean) keysExpanded.getValue()) {
                        comp.startReplaceGroup(2123036410);
                        toggleLabel = StringResources.localized("\u6536\u8d77\u5feb\u6377\u6309\u952e \u25b4",
                                "Hide keys \u25b4", comp);
                    } else {
                        comp.startReplaceGroup(2123037497);
                        toggleLabel = StringResources.localized("\u5feb\u6377\u6309\u952e \u25be", "Quick keys \u25be",
                                comp);
                    }
                    comp.endGroup(false);
                    long toggleSize = TextUnitHelper.sp(12);
                    // The toggle handler is remembered without an invalidation key because the
                    // state object it flips is itself created once and never replaced.
                    Object toggleValue = comp.rememberedValue();
                    if (toggleValue == empty) {
                        toggleValue = new StateLambda(keysExpanded, (byte) 6);
                        comp.updateRememberedValue(toggleValue);
                    }
                    SettingsRowText.text(toggleLabel, PaddingHelper.symmetricDefaults(
                            ClickableHelper.clickable(base, false, null, null, (ClickHandler) toggleValue, 15), 0.0F, 4.0F, 1),
                            -32769165949403136L, toggleSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, comp,
                            24960, 0, 262120);
                    String gridLabel = StringResources.localized("\u5207\u56de\u7ec8\u7aef\u7f51\u683c", "Terminal grid",
                            comp);
                    long gridSize = TextUnitHelper.sp(12);
                    // The second header text is clickable and calls onSwitchToTerminal directly,
                    // unlike the approval bar, which uses a key button for the same action.
                    SettingsRowText.text(gridLabel, PaddingHelper.symmetricDefaults(
                            ClickableHelper.clickable(base, false, null, null, onSwitchToTerminal, 15), 0.0F, 4.0F, 1),
                            -49629240458477568L, gridSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, comp, 24960,
                            0, 262120);
                    comp.endGroup(true);
                    // Six quick keys follow, each a QuickKeyClick over onSendKey told apart by its
                    // trailing byte, 0 to 5; only the label, description and defaults differ
                    // between them.
                    if ((Boolean) keysExpanded.getValue()) {
                        comp.startReplaceGroup(-1748103514);
                        Chainable keysModifier = PaddingHelper.sides(
                                QpHelper.horizontalScroll(fillMaxWidth, QpHelper.rememberScroll(comp), false), 0.0F, 0.0F,
                                0.0F, 4.0F, 7);
                        RowMeasurePolicy keysPolicy = RowLayout.rowMeasurePolicy(
                                new SpacedArrangement(6.0F, new SpacingAlignment((byte) 0)), top, comp, 6);
                        int keysHash = Long.hashCode(comp.compoundKeyHash);
                        ReadScope keysLocals = comp.currentLocals();
                        Chainable keysMaterialized = ComposedModifier.materialize(comp, keysModifier);
                        comp.startNode();
                        if (comp.inserting) {
                            comp.createNode(factory);
                        } else {
                            comp.useNode();
                        }
                        CodeViewKt.updateNode(comp, setPolicy, keysPolicy);
                        CodeViewKt.updateNode(comp, setLocals, keysLocals);
                        VectorBuilderHelper.setKeyHash(keysHash, comp, setHash, comp, checkHash);
                        CodeViewKt.updateNode(comp, setModifier, keysMaterialized);
                        // All six quick keys share one invalidation rule: rebuild only when
                        // onSendKey's slot reads 16384 (changed). Each key still needs its own
                        // remembered slot, read in this fixed order, which is why the same test is
                        // recomputed before each one.
                        int sendKeyMask = dirty & 0xe000;
                        int enterChanged = sendKeyMask == 16384 ? 1 : 0;
                        Object enterValue = comp.rememberedValue();
                        if (enterChanged != 0 || enterValue == empty) {
                            enterValue = new QuickKeyClick(onSendKey, (byte) 0);
                            comp.updateRememberedValue(enterValue);
                        }
                        ClickHandler onEnter = (ClickHandler) enterValue;
                        int enabledMask = dirty & 0x1c00;
                        // describedFlags is the enabled slot plus 0x6006: 6 marks the label slot
                        // static and 0x6000 marks the description slot static, since both are
                        // literals. Defaults 38 (0b100110) resets selected, danger and modifier
                        // but keeps the description passed. Example: with enabled changed (0x800)
                        // the flags become 0x6806.
                        int describedFlags = enabledMask | 0x6006;
                        renderKeyButton("\u23ce", false, false, enabled, "\u56de\u8f66", null, onEnter, comp,
                                describedFlags, 38);
                        int upChanged = sendKeyMask == 16384 ? 1 : 0;
                        Object upValue = comp.rememberedValue();
                        if (upChanged != 0 || upValue == empty) {
                            upValue = new QuickKeyClick(onSendKey, (byte) 1);
                            comp.updateRememberedValue(upValue);
                        }
                        renderKeyButton("\u2191", false, false, enabled, "\u4e0a\u65b9\u5411\u952e", null,
                                (ClickHandler) upValue, comp, describedFlags, 38);
                        int downChanged = sendKeyMask == 16384 ? 1 : 0;
                        Object downValue = comp.rememberedValue();
                        if (downChanged != 0 || downValue == empty) {
                            downValue = new QuickKeyClick(onSendKey, (byte) 2);
                            comp.updateRememberedValue(downValue);
                        }
                        renderKeyButton("\u2193", false, false, enabled, "\u4e0b\u65b9\u5411\u952e", null,
                                (ClickHandler) downValue, comp, describedFlags, 38);
                        int tabChanged = sendKeyMask == 16384 ? 1 : 0;
                        Object tabValue = comp.rememberedValue();
                        if (tabChanged != 0 || tabValue == empty) {
                            tabValue = new QuickKeyClick(onSendKey, (byte) 3);
                            comp.updateRememberedValue(tabValue);
                        }
                        ClickHandler onTab = (ClickHandler) tabValue;
                        // plainFlags drops the 0x6000 description bits because these keys pass
                        // null for description, and defaults 54 (0b110110) resets description
                        // together with selected, danger and modifier.
                        int plainFlags = enabledMask | 6;
                        renderKeyButton("Tab", false, false, enabled, null, null, onTab, comp, plainFlags, 54);
                        int escChanged = sendKeyMask == 16384 ? 1 : 0;
                        Object escValue = comp.rememberedValue();
                        if (escChanged != 0 || escValue == empty) {
                            escValue = new QuickKeyClick(onSendKey, (byte) 4);
                            comp.updateRememberedValue(escValue);
                        }
                        renderKeyButton("Esc", false, false, enabled, null, null, (ClickHandler) escValue, comp,
                                plainFlags, 54);
                        int interruptChanged = sendKeyMask == 16384 ? 1 : 0;
                        Object interruptValue = comp.rememberedValue();
                        if (interruptChanged != 0 || interruptValue == empty) {
                            interruptValue = new QuickKeyClick(onSendKey, (byte) 5);
                            comp.updateRememberedValue(interruptValue);
                        }
                        // The interrupt key passes danger as true, and defaults 50 (0b110010)
                        // leaves danger unreset, so it alone takes the danger colours; 0x186 marks
                        // both the label slot and the danger slot static.
                        renderKeyButton("^C", false, true, enabled, null, null, (ClickHandler) interruptValue, comp,
                                enabledMask | 0x186, 50);
                        comp.endGroup(true);
                        comp.endGroup(false);
                    } else {
                        comp.startReplaceGroup(-1747086776);
                        comp.endGroup(false);
                    }
                    comp.endGroup(true);
                    comp.endGroup(false);
                }
                comp.endGroup(false);
            } else {
                comp.startReplaceGroup(390921469);
                comp.endGroup(false);
            }
            comp.endGroup(true);
        } else {
            comp.skipToGroupEnd();
        }
        // The restart object captures every argument plus the original changed value, so the
        // composer can call this function again on its own when only this scope is invalidated;
        // when endRestartGroup returns null no restart is registered.
        ScopeUpdate scope = comp.endRestartGroup();
        if (scope != null) {
            scope.block = new SessionPanelRestart(conversation, agentName, prompt, enabled, onSendKey, onMessageAction,
                    onSwitchToTerminal, changed);
        }
    }

    /**
     * Shows a bottom sheet of terminals from one selected host. sessions seeds and later
     * resynchronises which host id is selected; that host's root terminals, the grid size measured
     * from the font, and the sheet's states all go into TerminalGridSheet together with
     * hostManager and onOpen. An empty sessions list draws no sheet and instead launches an effect
     * built from onDismiss.
     */
    public static final void renderTerminalGrid(HostManager hostManager, List sessions, ClickHandler onDismiss,
            ContentBlock onOpen, Composer composer, int changed) {
        Composer2 comp = (Composer2) composer;
        comp.startRestartGroup(1648481884);
        int dirty;
        // A slot the caller already filled (non-zero in its two low bits) is trusted and not
        // compared again. Bit 3 of the hostManager slot, and bit 6 of the sessions slot, select
        // instance comparison instead of equality; renderSessionList sets bit 3 by passing 0x188.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? comp.changed(hostManager) : comp.changedInstance(hostManager)) ? 4 : 2)
                    | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? comp.changed(sessions) : comp.changedInstance(sessions)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= comp.changedInstance(onDismiss) ? 256 : 128;
        }
        int fullDirty = (changed & 0xc00) == 0 ? dirty | (comp.changedInstance(onOpen) ? 2048 : 1024) : dirty;
        ScopeUpdate scope;
        TerminalGridRestart restart;
        // 0x493 keeps bit 0 and the lowest bit of the four slots, and 1170 (0x492) means all four
        // read same, the only case in which skipping is allowed.
        if (comp.shouldExecute(fullDirty & 1, (fullDirty & 0x493) != 1170)) {
            boolean noSessions = sessions.isEmpty();
            EmptyMarker empty = ComposerDefaults.EMPTY;
            if (noSessions) {
                comp.startReplaceGroup(1267908547);
                // (fullDirty & 0x380) == 256 tests onDismiss's slot, bits 7-9, for the changed
                // pattern, so the effect is rebuilt around a new dismiss callback.
                int dismissChanged = (fullDirty & 0x380) == 256 ? 1 : 0;
                Object dismissEffect = comp.rememberedValue();
                if (dismissChanged != 0 || dismissEffect == empty) {
                    dismissEffect = new DismissEffect(onDismiss, null, (byte) 5);
                    comp.updateRememberedValue(dismissEffect);
                }
                // The effect is keyed on a constant, so nothing here asks for a relaunch while
                // this branch stays active with an empty sessions list.
                EffectHelper.launchedEffect(comp, (SuspendFunction2) dismissEffect, UnitValue.INSTANCE);
                comp.endGroup(false);
                // The early return still closes the restart group and registers a restart, which
                // keeps the composer's group stack balanced and lets the function run again when
                // sessions change.
                scope = comp.endRestartGroup();
                if (scope != null) {
                    restart = new TerminalGridRestart(hostManager, sessions, onDismiss, onOpen, changed, (byte) 0);
                    scope.block = restart;
                    return;
                }
                return;
            }
            comp.startReplaceGroup(1267972934);
            comp.endGroup(false);
            AppColors colors = (AppColors) comp.consume(UiComponentsKt.LOCAL_COLORS);
            ClientStore hosts = HostHelper.collectAsState(hostManager.hosts, comp);
            ClientStore settings = HostHelper.collectAsState(hostManager.settings, comp);
            Object[] noInputs = new Object[0];
            int sessionsMask = fullDirty & 0x70;
            // Sessions counts as changed when its slot reads 32, or when the caller asked for
            // instance comparison (bit 0x40) and the instance differs; the same test guards the
            // sync effect below.
            int sessionsChanged = sessionsMask != 32 && ((fullDirty & 0x40) == 0 || !comp.changedInstance(sessions)) ? 0 : 1;
            Object selectionInit = comp.rememberedValue();
            if (sessionsChanged != 0 || selectionInit == empty) {
                selectionInit = new SelectionInit(sessions, (byte) 17);
                comp.updateRememberedValue(selectionInit);
            }
            // rememberSaveable gets no inputs, so no key ever resets the stored host id;
            // SelectionInit supplies the first value from sessions only when nothing is stored
            // yet.
            MutableState selectedId = (MutableState) ListStateHelper.rememberSaveable(noInputs, (ClickHandler) selectionInit,
                    comp, 0);
            boolean syncInvalid = (sessionsMask == 32 || (fullDirty & 0x40) != 0 && comp.changedInstance(sessions))
                    | comp.changed(selectedId);
            Object sync = comp.rememberedValue();
            if (syncInvalid || sync == empty) {
                sync = new SelectionSync(sessions, selectedId, null, (byte) 21);
                comp.updateRememberedValue(sync);
            }
            // The sync effect captures sessions and selectedId and is handed sessions as its key,
            // so a new session list can move the selection.
            EffectHelper.launchedEffect(comp, (SuspendFunction2) sync, sessions);
            // A linear search for the host whose identity id equals the selected id. The do-while
            // assigns candidate before testing, so on exit it holds the match, or null when the
            // iterator ran out, in which case the terminal list is empty.
            Iterator iterator = ((List) hosts.getValue()).iterator();
            Object candidate;
            do {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
            } while (!((HostEntry) candidate).identity.id.equals((String) selectedId.getValue()));
            HostEntry selectedHost = (HostEntry) candidate;
            Iterable terminals;
            if (selectedHost != null) {
                terminals = selectedHost.terminals;
            } else {
                terminals = null;
            }
            Iterable allTerminals = terminals == null ? EmptyItems.INSTANCE : terminals;
            // Only top-level terminals that are still running are offered. Example: entries (no
            // parent, running), (parent set, running) and (no parent, stopped) yield just the
            // first.
            ArrayList rootTerminals = new ArrayList<>();
            for (Object item : allTerminals) {
                SessionSummary summary = (SessionSummary) item;
                if (summary.parentId == null && summary.running) {
                    rootTerminals.add(item);
                }
            }
            // cachedBuffer starts as null and is recreated whenever the selected id changes, so a
            // value cached for one host is never carried over to the next.
            boolean selectionChanged = comp.changed((String) selectedId.getValue());
            Object cachedValue = comp.rememberedValue();
            if (selectionChanged || cachedValue == empty) {
                cachedValue = MutableStateHelper.mutableStateOf(null);
                comp.updateRememberedValue(cachedValue);
            }
            MutableState cachedBuffer = (MutableState) cachedValue;
            Object[] noInputs2 = new Object[0];
            Object menuInit = comp.rememberedValue();
            if (menuInit == empty) {
                menuInit = new StateInit((byte) 21);
                comp.updateRememberedValue(menuInit);
            }
            MutableState menuOpen = (MutableState) ListStateHelper.rememberSaveable(noInputs2, (ClickHandler) menuInit, comp,
                    48);
            Object keyboardValue = comp.rememberedValue();
            if (keyboardValue == empty) {
                keyboardValue = MutableStateHelper.mutableStateOf(Boolean.FALSE);
                comp.updateRememberedValue(keyboardValue);
            }
            MutableState keyboardOpen = (MutableState) keyboardValue;
            // The grid size comes from the measured size of a single "M" in a text style built
            // from the configured font size, so one character cell defines both column width and
            // row height.
            float fontSize = ((SettingsPrefs) settings.getValue()).fontSize;
            Configuration configuration = (Configuration) comp.consume(ComposeLocals.LOCAL_CONFIGURATION);
            TextMeasurer measurer = TextMeasurerHelper.remember(comp);
            Density density = (Density) comp.consume(CompositionLocals.LOCAL_DENSITY);
            long cellSize = TextMeasurer.measure(measurer, "M", createTextStyle(fontSize)).size;
            // The usable area is the screen minus 16 dp across and 230 dp down, converted to
            // pixels so it matches the pixel size of the measured cell.
            float widthPx = density.toPx(configuration.screenWidthDp - 16.0F + 0.0F);
            float heightPx = density.toPx(configuration.screenHeightDp - 230.0F + 0.0F);
            // Packed size: width in the high 32 bits, height in the low 32 bits.
            int cellWidth = (int) (cellSize >> 32);
            // Dividing by a cell width floored at 1 avoids division by zero when measurement
            // yields 0. Example: 400 dp at density 2.75 gives 1056 px, and a 17 px cell gives 62
            // columns, inside 20..400; a 200 dp screen at density 1 gives 184 px over 10 px, 18
            // columns, which is raised to 20.
            int columns = MathUtil.coerceIn((int) (widthPx / (cellWidth < 1 ? 1 : cellWidth)), 20, 400);
            int cellHeight = (int) (cellSize & 0xffffffffL);
            // Rows follow the same rule within 5..200. Example: 800 dp tall at density 2.75 gives
            // 570 dp, 1567.5 px, and a 35 px cell gives 44 rows.
            int rows = MathUtil.coerceIn((int) (heightPx / (cellHeight < 1 ? 1 : cellHeight)), 5, 200);
            Object scopeValue = comp.rememberedValue();
            if (scopeValue == empty) {
                scopeValue = EffectHelper.createCoroutineScope(comp);
                comp.updateRememberedValue(scopeValue);
            }
            CoroutineScope coroutineScope = (CoroutineScope) scopeValue;
            // fullDirty >> 6 & 0xe moves onDismiss's slot from bits 7-9 to bits 1-3, the slot of
            // bottomSheet's first argument, which is onDismiss itself. The sheet content is a
            // remembered lambda that holds every state created above.
            ScaffoldHelper.bottomSheet(onDismiss, null, null, 0.0F, false, null, colors.background, 0L, 0L, null, null,
                    null,
                    ComposeLambdas.rememberLambda(766645690, new TerminalGridSheet(sessions, colors, menuOpen, columns, rows,
                            coroutineScope, hostManager, selectedId, cachedBuffer, onOpen, rootTerminals, keyboardOpen),
                            comp),
                    comp, fullDirty >> 6 & 0xe, 8126);
        } else {
            comp.skipToGroupEnd();
        }
        scope = comp.endRestartGroup();
        if (scope == null) {
            return;
        }
        restart = new TerminalGridRestart(hostManager, sessions, onDismiss, onOpen, changed, (byte) 1);
        scope.block = restart;
    }

    /**
     * Shows an alert dialog whose text field edits a name seeded from initialName. The name state
     * is created once without a key, so a later initialName does not overwrite what the user
     * typed; the confirm button is built from onConfirm and that state. dark picks fixed colours,
     * otherwise the theme's surface and text colours are used.
     */
    public static final void renderRenameDialog(String initialName, String hint, boolean dark, ClickHandler onDismiss,
            ContentBlock onConfirm, Composer composer, int changed) {
        Composer2 comp = (Composer2) composer;
        comp.startRestartGroup(159584548);
        // Only initialName, hint and onConfirm are compared here; both callers pass 3456 (0x180 |
        // 0xc00), which fills the dark and onDismiss slots as static.
        int dirty = changed | (comp.changed(initialName) ? 4 : 2) | (comp.changed(hint) ? 32 : 16)
                | (comp.changedInstance(onConfirm) ? 16384 : 8192);
        if (comp.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            Object nameValue = comp.rememberedValue();
            if (nameValue == ComposerDefaults.EMPTY) {
                nameValue = MutableStateHelper.mutableStateOf(initialName);
                comp.updateRememberedValue(nameValue);
            }
            MutableState name = (MutableState) nameValue;
            long titleColor;
            long textColor;
            long containerColor;
            // Both branches open and close three replace groups with distinct keys, so the group
            // count is the same whichever branch runs; only the light branch reads theme colours
            // inside them.
            if (dark) {
                comp.startReplaceGroup(-1258062995);
                comp.endGroup(false);
                comp.startReplaceGroup(-1258060590);
                comp.endGroup(false);
                comp.startReplaceGroup(-1258057875);
                comp.endGroup(false);
                titleColor = -12991966832754688L;
                textColor = -32769165949403136L;
                containerColor = -65835311707455488L;
            } else {
                comp.startReplaceGroup(-1258062232);
                LocalKey colorsKey = UiComponentsKt.LOCAL_COLORS;
                containerColor = ((AppColors) comp.consume(colorsKey)).surface;
                comp.endGroup(false);
                comp.startReplaceGroup(-1258059666);
                titleColor = ((AppColors) comp.consume(colorsKey)).onBackground;
                comp.endGroup(false);
                comp.startReplaceGroup(-1258057105);
                textColor = ((AppColors) comp.consume(colorsKey)).onBackgroundMuted;
                comp.endGroup(false);
            }
            ComposableLambda confirmButton = ComposeLambdas.rememberLambda(-1289599012,
                    new DialogLambda(onConfirm, name, (byte) 4), comp);
            ComposableLambda dismissButton = ComposeLambdas.rememberLambda(-1719257318,
                    new DismissButton(onDismiss, (byte) 3), comp);
            ComposableLambda field = ComposeLambdas.rememberLambda(1931222519, new RenameField((byte) 0, name, hint, dark),
                    comp);
            DialogScaffolds.alertDialog(onDismiss, confirmButton, null, dismissButton, DialogSingletons.RENAME_TITLE, field,
                    null, containerColor, 0L, titleColor, textColor, null, comp, 1772598, 0, 12948);
        } else {
            comp.skipToGroupEnd();
        }
        ScopeUpdate scope = comp.endRestartGroup();
        if (scope != null) {
            scope.block = new RenameDialogRestart(initialName, hint, dark, onDismiss, onConfirm, changed, (byte) 4);
        }
    }

    /**
     * Shows up to two monospace chips in a row with 6 spacing: a status chip, then an exit-code
     * chip. A blank status counts as missing, and when both are missing nothing is emitted. Bit 2
     * of defaults means dark was omitted, and it is then treated as false.
     */
    public static final void renderStatusChips(TerminalCard card, boolean dark, Composer composer, int changed,
            int defaults) {
        Composer2 comp = (Composer2) composer;
        comp.startRestartGroup(270147660);
        int dirty = changed | (comp.changedInstance(card) ? 4 : 2);
        int darkDefault = defaults & 2;
        if (darkDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= comp.changedBoolean(dark) ? 32 : 16;
        }
        ScopeUpdate scope;
        StatusChipsRestart restart;
        // 0x13 keeps bit 0 and the lowest bit of the card and dark slots; 18 (0x12) means both
        // read same, the only case that allows skipping.
        if (comp.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            if (darkDefault != 0) {
                dark = false;
            }
            AppColors colors = (AppColors) comp.consume(UiComponentsKt.LOCAL_COLORS);
            Integer exitCode = card.exitCode;
            String status = card.status;
            // A blank status is normalised to null so the early return below and the chip
            // selection treat "" and "   " exactly like a missing status.
            if (status == null || Strings.isBlank(status)) {
                status = null;
            }
            // With nothing to show, the function still ends its restart group and registers a
            // restart before returning, keeping the group stack balanced and letting a later card
            // with a status or exit code redraw.
            if (exitCode == null && status == null) {
                scope = comp.endRestartGroup();
                if (scope != null) {
                    restart = new StatusChipsRestart(card, dark, changed, defaults, (byte) 0);
                    scope.block = restart;
                    return;
                }
                return;
            }
            RowMeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(
                    new SpacedArrangement(6.0F, new SpacingAlignment((byte) 0)), Alignments.CENTER_VERTICALLY, comp, 54);
            int rowHash = Long.hashCode(comp.compoundKeyHash);
            ReadScope rowLocals = comp.currentLocals();
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            Chainable rowMaterialized = ComposedModifier.materialize(comp, modifier);
            comp.startNode();
            if (comp.inserting) {
                comp.createNode(ComposeSetup.NODE_FACTORY);
            } else {
                comp.useNode();
            }
            CodeViewKt.updateNode(comp, ComposeLayoutKeys.SET_MEASURE_POLICY, rowPolicy);
            CodeViewKt.updateNode(comp, ComposeLayoutKeys.SET_LOCALS, rowLocals);
            Integer rowHashBoxed = rowHash;
            CodeViewKt.updateNode(comp, ComposeLayoutKeys.SET_KEY_HASH, rowHashBoxed);
            CodeViewKt.applyNodeCheck(comp, ComposeLayoutKeys.CHECK_KEY_HASH);
            CodeViewKt.updateNode(comp, ComposeLayoutKeys.SET_MODIFIER, rowMaterialized);
            FontFamily monospace = FontFamilies.MONOSPACE;
            // Starts as the fixed dark success colour; the exit branch overwrites it in every case
            // except an exit code of 0 with dark true, which is the one case that keeps it.
            long exitTextColor = -47380868028694528L;
            if (status != null) {
                comp.startReplaceGroup(-1997780213);
                int statusHash = status.hashCode();
                ValuePair chip;
                // Labelled blocks make a three-way choice: "running" builds its chip and leaves
                // through chipDone, "idle" and "prompt" jump to promptChip and share the localized
                // prompt chip, and any other status falls through to a chip showing the raw text
                // in the subtle colour. Example: "waiting" is shown as is, and "idle" is shown
                // with the prompt label.
                chipDone: {
                    promptChip: {
                        if (statusHash != -979805852) {
                            if (statusHash != 3227604) {
                                if (statusHash == 1550783935 && status.equals("running")) {
                                    comp.startReplaceGroup(-2142652402);
                                    String label = StringResources.localized("\u6267\u884c\u4e2d", "executing", comp);
                                    long color = dark ? -10508861555343360L : colors.accent;
                                    ColorValue colorValue = new ColorValue(color);
                                    chip = new ValuePair(label, colorValue);
                                    comp.endGroup(false);
                                    break chipDone;
                                }
                            } else if (status.equals("idle")) {
                                break promptChip;
                            }
                        } else if (status.equals("prompt")) {
                            break promptChip;
                        }
                        comp.startReplaceGroup(-2142645723);
                        comp.endGroup(false);
                        long color = dark ? -32769165949403136L : colors.subtle;
                        ColorValue colorValue = new ColorValue(color);
                        chip = new ValuePair(status, colorValue);
                        break chipDone;
                    }
                    comp.startReplaceGroup(-2142648971);
                    String label = StringResources.localized("\u5c31\u7eea", "prompt", comp);
                    long color = dark ? -47380868028694528L : colors.success;
                    ColorValue colorValue = new ColorValue(color);
                    chip = new ValuePair(label, colorValue);
                    comp.endGroup(false);
                }
                SettingsRowText.text((String) chip.first, null, ((ColorValue) chip.second).value, TextUnitHelper.sp(11),
                        null, monospace, 0L, null, null, 0L, 0, false, 0, 0, null, comp, 24576, 0, 261994);
                comp.endGroup(false);
            } else {
                comp.startReplaceGroup(-1997335270);
                comp.endGroup(false);
            }
            if (exitCode != null) {
                comp.startReplaceGroup(-1997287251);
                int success;
                if (exitCode.intValue() == 0) {
                    success = 1;
                } else {
                    success = 0;
                }
                // Exit code 0 picks the success container colour, any other value the error
                // container, each replaced by a fixed colour when dark is true.
                long chipBackground;
                if (success != 0) {
                    if (dark) {
                        chipBackground = -65524141326860288L;
                    } else {
                        chipBackground = colors.successContainer;
                    }
                } else {
                    chipBackground = dark ? -54574143680544768L : colors.errorContainer;
                }
                if (success != 0) {
                    if (!dark) {
                        exitTextColor = colors.success;
                    }
                } else {
                    exitTextColor = dark ? -3254112036585472L : colors.error;
                }
                // Example: exit code 3 yields "exit 3" on the error container; 0 yields "exit 0"
                // on the success container. The chip is clipped to a 4-radius rounded shape before
                // its background is painted.
                String text = "exit " + exitCode;
                long size = TextUnitHelper.sp(10);
                FontWeight weight = FontWeight.SEMI_BOLD;
                SettingsRowText.text(text, PaddingHelper.symmetric(BackgroundHelper.background(
                        ClipHelper.clip(modifier, Shapes.rounded(4.0F)), chipBackground, BrushHelper.RECTANGLE), 5.0F, 1.0F),
                        exitTextColor, size, weight, monospace, 0L, null, null, 0L, 0, false, 0, 0, null, comp, 1597440, 0,
                        261928);
                comp.endGroup(false);
            } else {
                comp.startReplaceGroup(-1996628966);
                comp.endGroup(false);
            }
            comp.endGroup(true);
        } else {
            comp.skipToGroupEnd();
        }
        scope = comp.endRestartGroup();
        if (scope == null) {
            return;
        }
        restart = new StatusChipsRestart(card, dark, changed, defaults, (byte) 1);
        scope.block = restart;
    }

    /**
     * Shows a clickable full-width row: an icon, a weighted column with title and subtitle, and a
     * check icon only when selected. selected also switches the icon tint from the muted colour to
     * the accent colour.
     */
    public static final void renderInfoRow(ImageVector icon, String title, String subtitle, boolean selected,
            Chainable modifier, ClickHandler onClick, Composer composer, int changed) {
        Composer2 comp = (Composer2) composer;
        comp.startRestartGroup(-663692599);
        int dirty = changed | (comp.changed(icon) ? 4 : 2) | (comp.changed(title) ? 32 : 16)
                | (comp.changed(subtitle) ? 256 : 128) | (comp.changedBoolean(selected) ? 2048 : 1024)
                | (comp.changedInstance(onClick) ? 131072 : 65536);
        if (comp.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            AppColors colors = (AppColors) comp.consume(UiComponentsKt.LOCAL_COLORS);
            // The caller's modifier comes first, then full width, click handling and 12 by 11
            // padding, so the padding lies inside the clickable area.
            Chainable rowModifier = PaddingHelper.symmetric(
                    ClickableHelper.clickable(modifier.then(Spacing.FILL_MAX_WIDTH), false, null, null, onClick, 15), 12.0F,
                    11.0F);
            VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
            RowMeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(Arrangement.START, centerVertically, comp, 48);
            int rowHash = Long.hashCode(comp.compoundKeyHash);
            ReadScope rowLocals = comp.currentLocals();
            Chainable rowMaterialized = ComposedModifier.materialize(comp, rowModifier);
            comp.startNode();
            boolean inserting = comp.inserting;
            NodeFactory factory = ComposeSetup.NODE_FACTORY;
            if (inserting) {
                comp.createNode(factory);
            } else {
                comp.useNode();
            }
            NodeSetter setPolicy = ComposeLayoutKeys.SET_MEASURE_POLICY;
            CodeViewKt.updateNode(comp, setPolicy, rowPolicy);
            NodeSetter setLocals = ComposeLayoutKeys.SET_LOCALS;
            CodeViewKt.updateNode(comp, setLocals, rowLocals);
            Integer rowHashBoxed = rowHash;
            NodeSetter setHash = ComposeLayoutKeys.SET_KEY_HASH;
            CodeViewKt.updateNode(comp, setHash, rowHashBoxed);
            NodeCheck checkHash = ComposeLayoutKeys.CHECK_KEY_HASH;
            CodeViewKt.applyNodeCheck(comp, checkHash);
            NodeSetter setModifier = ComposeLayoutKeys.SET_MODIFIER;
            CodeViewKt.updateNode(comp, setModifier, rowMaterialized);
            long tint = selected ? colors.accent : colors.onBackgroundMuted;
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            // dirty & 0xe | 0x1b0 forwards the icon slot into the icon call's first slot and marks
            // its next two slots (0x30 and 0x180) as static.
            IconPainterHelper.icon(icon, null, Spacing.size(base, 20.0F), tint, comp, dirty & 0xe | 0x1b0, 0);
            // Weight 1.0 lets the text column take the width left between the icon and the
            // optional check icon.
            Chainable textModifier = PaddingHelper.symmetricDefaults(new LayoutWeight(1.0F, true), 12.0F, 0.0F, 2);
            ColumnMeasurePolicy textPolicy = ColumnLayout.columnMeasurePolicy(Arrangement.TOP, Alignments.START, comp, 0);
            int textHash = Long.hashCode(comp.compoundKeyHash);
            ReadScope textLocals = comp.currentLocals();
            Chainable textMaterialized = ComposedModifier.materialize(comp, textModifier);
            comp.startNode();
            if (comp.inserting) {
                comp.createNode(factory);
            } else {
                comp.useNode();
            }
            CodeViewKt.updateNode(comp, setPolicy, textPolicy);
            CodeViewKt.updateNode(comp, setLocals, textLocals);
            VectorBuilderHelper.setKeyHash(textHash, comp, setHash, comp, checkHash);
            CodeViewKt.updateNode(comp, setModifier, textMaterialized);
            // dirty >> 3 & 0xe moves title's slot from bits 4-6 down to bits 1-3, the text call's
            // first slot; the subtitle call below shifts by 6 for the same reason.
            SettingsRowText.text(title, null, colors.onBackground, TextUnitHelper.spOf(14.5), FontWeight.SEMI_BOLD, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, comp, dirty >> 3 & 0xe | 0x186000, 0, 262058);
            SettingsRowText.text(subtitle, null, colors.subtle, TextUnitHelper.sp(12), null, null, 0L, null, null, 0L, 4,
                    false, 1, 0, null, comp, dirty >> 6 & 0xe | 0x6000, 24960, 241642);
            comp.endGroup(true);
            if (selected) {
                comp.startReplaceGroup(-1944762137);
                ImageVector check = CheckIcons.check();
                long accent = colors.accent;
                IconPainterHelper.icon(check, null, Spacing.size(base, 18.0F), accent, comp, 432, 0);
            } else {
                comp.startReplaceGroup(-1944679491);
            }
            comp.endGroup(false);
            comp.endGroup(true);
        } else {
            comp.skipToGroupEnd();
        }
        ScopeUpdate scope = comp.endRestartGroup();
        if (scope != null) {
            scope.block = new InfoRowRestart(icon, title, subtitle, selected, modifier, onClick, changed);
        }
    }

    /**
     * Provides content with a content colour and with the inherited text style merged with style,
     * so nested text sees both without each caller passing them.
     */
    public static final void provideTextStyle(long color, TextStyleData style, ComposableLambda content,
            Composer composer, int changed) {
        Composer2 comp = (Composer2) composer;
        comp.startRestartGroup(-684938728);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (comp.changedLong(color) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= comp.changed(style) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= comp.changedInstance(content) ? 256 : 128;
        }
        if (comp.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            ProvidedValue[] values = new ProvidedValue[2];
            LocalKey textStyleKey = SettingsRowText.LOCAL_TEXT_STYLE;
            // The inherited style is read before the provider is installed, so the merge starts
            // from the surrounding value, not from the one being provided.
            TextStyleData merged = ((TextStyleData) comp.consume(textStyleKey)).merge(style);
            values[0] = ContentColors.LOCAL_CONTENT_COLOR.provides(new ColorValue(color));
            values[1] = textStyleKey.provides(merged);
            // dirty >> 3 & 0x70 moves content's slot from bits 7-9 to bits 4-6, the slot of
            // provide's second argument, which is content.
            LocalProviders.provide(values, content, comp, dirty >> 3 & 0x70);
        } else {
            comp.skipToGroupEnd();
        }
        ScopeUpdate scope = comp.endRestartGroup();
        if (scope != null) {
            scope.block = new TextStyleRestart(color, style, content, changed);
        }
    }

    /**
     * Draws one rounded key: a monospace semibold label in a bordered box, clickable only when
     * enabled. defaults is a bit set of omitted arguments: 2 selected, 4 danger, 8 enabled, 0x10
     * description, 0x20 modifier; an omitted one becomes false, false, true, null or the empty
     * modifier. Background priority is selected, then danger, then normal; text colour priority is
     * disabled, then danger, then normal.
     */
    public static final void renderKeyButton(String label, boolean selected, boolean danger, boolean enabled,
            String description, Chainable modifier, ClickHandler onClick, Composer composer, int changed, int defaults) {
        Composer2 comp = (Composer2) composer;
        comp.startRestartGroup(-604419701);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (comp.changed(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int selectedDefault = defaults & 2;
        // An omitted argument's slot is forced to static (both bits), so the placeholder value the
        // caller passed is never compared.
        if (selectedDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= comp.changedBoolean(selected) ? 32 : 16;
        }
        int dangerDefault = defaults & 4;
        if (dangerDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= comp.changedBoolean(danger) ? 256 : 128;
        }
        int enabledDefault = defaults & 8;
        if (enabledDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= comp.changedBoolean(enabled) ? 2048 : 1024;
        }
        int descriptionDefault = defaults & 0x10;
        String resolvedDescription;
        // resolvedDescription and resolvedModifier carry the value this call actually used,
        // including the null or empty modifier substituted for an omitted one, so the restart at
        // the end receives the same inputs.
        if (descriptionDefault != 0) {
            dirty |= 0x6000;
            resolvedDescription = description;
        } else if ((changed & 0x6000) == 0) {
            resolvedDescription = description;
            dirty |= comp.changed(description) ? 16384 : 8192;
        } else {
            resolvedDescription = description;
        }
        int modifierDefault = defaults & 0x20;
        Chainable resolvedModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30000;
            resolvedModifier = modifier;
        } else if ((0x30000 & changed) == 0) {
            resolvedModifier = modifier;
            dirty |= comp.changed(modifier) ? 131072 : 65536;
        } else {
            resolvedModifier = modifier;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= comp.changedInstance(onClick) ? 1048576 : 524288;
        }
        // Same skip rule as renderSessionPanel, over seven slots: label, selected, danger,
        // enabled, description, modifier and onClick.
        if (comp.shouldExecute(dirty & 1, (dirty & 0x92493) != 599186)) {
            if (selectedDefault != 0) {
                selected = false;
            }
            if (dangerDefault != 0) {
                danger = false;
            }
            if (enabledDefault != 0) {
                enabled = true;
            }
            if (descriptionDefault != 0) {
                resolvedDescription = null;
            }
            if (modifierDefault != 0) {
                resolvedModifier = ModifierCompanion.INSTANCE;
            }
            RoundedShape shape = Shapes.rounded(8.0F);
            // Example: selected and danger both true gives the selected background, while enabled
            // false with danger true gives the disabled text colour on the danger background.
            long background = selected ? -63208814651899904L : danger ? -54574143680544768L : -68379628858769408L;
            long textColor = !enabled ? -32769165949403136L : danger ? -3254112036585472L : -12991966832754688L;
            // The minimum height of 36 is applied before clipping, background and a 0.5 border; a
            // danger key's border is the danger text colour at 0.4 alpha.
            Chainable bordered = Borders.border(BackgroundHelper.background(
                    ClipHelper.clip(Spacing.heightIn(resolvedModifier, 36.0F, 0.0F, 2), shape), background,
                    BrushHelper.RECTANGLE), 0.5F,
                    danger ? ColorValue.withAlpha(-3254112036585472L, 0.4F) : -58487159534911488L, shape);
            // The semantics block is rebuilt only when the description slot reads 16384 (changed);
            // an omitted description keeps its slot static, so it is built once.
            int descriptionChanged = (dirty & 0xe000) == 16384 ? 1 : 0;
            Object semanticsValue = comp.rememberedValue();
            if (descriptionChanged != 0 || semanticsValue == ComposerDefaults.EMPTY) {
                semanticsValue = new DescriptionSemantics(resolvedDescription, (byte) 11);
                comp.updateRememberedValue(semanticsValue);
            }
            // Semantics carry the description, then clickable receives enabled, Role(0) and
            // onClick, and 11 by 7 padding sits inside the clickable area.
            Chainable buttonModifier = PaddingHelper.symmetric(ClickableHelper.clickable(
                    SemanticsHelper.semantics(bordered, false, (ContentBlock) semanticsValue), enabled, null, new Role(0),
                    onClick, 10), 11.0F, 7.0F);
            BoxMeasurePolicy boxPolicy = PlacementHelper.boxMeasurePolicy(Alignments.CENTER, false);
            int boxHash = Long.hashCode(comp.compoundKeyHash);
            ReadScope boxLocals = comp.currentLocals();
            Chainable boxMaterialized = ComposedModifier.materialize(comp, buttonModifier);
            comp.startNode();
            if (comp.inserting) {
                comp.createNode(ComposeSetup.NODE_FACTORY);
            } else {
                comp.useNode();
            }
            CodeViewKt.updateNode(comp, ComposeLayoutKeys.SET_MEASURE_POLICY, boxPolicy);
            CodeViewKt.updateNode(comp, ComposeLayoutKeys.SET_LOCALS, boxLocals);
            Integer boxHashBoxed = boxHash;
            CodeViewKt.updateNode(comp, ComposeLayoutKeys.SET_KEY_HASH, boxHashBoxed);
            CodeViewKt.applyNodeCheck(comp, ComposeLayoutKeys.CHECK_KEY_HASH);
            CodeViewKt.updateNode(comp, ComposeLayoutKeys.SET_MODIFIER, boxMaterialized);
            // dirty & 0xe | 0x186000 forwards the label slot and marks two later slots of the text
            // call as static.
            SettingsRowText.text(label, null, textColor, TextUnitHelper.sp(13), FontWeight.SEMI_BOLD,
                    FontFamilies.MONOSPACE, 0L, null, null, 0L, 0, false, 0, 0, null, comp, dirty & 0xe | 0x186000, 0,
                    261930);
            comp.endGroup(true);
        } else {
            comp.skipToGroupEnd();
        }
        ScopeUpdate scope = comp.endRestartGroup();
        if (scope != null) {
            scope.block = new KeyButtonRestart(label, selected, danger, enabled, resolvedDescription, resolvedModifier,
                    onClick, changed, defaults);
        }
    }

    /**
     * Shows the on-screen key bar: an optional row of twelve function keys above a scrolling row
     * of navigation, editing and control keys that ends with the Fn toggle for the function row.
     * Ctrl and Alt only call the caller's toggles and show ctrlActive and altActive as selection.
     * Every other key gets a handler capturing haptics, directMode, onSent, hostManager and
     * pendingText, the same values sendKeyWithText takes.
     */
    public static final void renderKeyBar(HostManager hostManager, boolean enabled, boolean ctrlActive,
            boolean altActive, ClickHandler onToggleCtrl, ClickHandler onToggleAlt, boolean directMode,
            String pendingText, ClickHandler onSent, Composer composer, int changed) {
        NodeSetter setModifier = ComposeLayoutKeys.SET_MODIFIER;
        NodeCheck checkHash = ComposeLayoutKeys.CHECK_KEY_HASH;
        NodeSetter setHash = ComposeLayoutKeys.SET_KEY_HASH;
        NodeSetter setLocals = ComposeLayoutKeys.SET_LOCALS;
        NodeSetter setPolicy = ComposeLayoutKeys.SET_MEASURE_POLICY;
        VerticalAlignment top = Alignments.TOP;
        Composer2 comp = (Composer2) composer;
        comp.startRestartGroup(1420991441);
        // Slots: hostManager 1-3, enabled 4-6, ctrlActive 7-9, altActive 10-12, directMode 19-21,
        // pendingText 22-24, onSent 25-27. Each slot uses the same low-same, high-changed pair as
        // the other functions.
        int dirty = changed | (comp.changedInstance(hostManager) ? 4 : 2) | (comp.changedBoolean(enabled) ? 32 : 16)
                | (comp.changedBoolean(ctrlActive) ? 256 : 128) | (comp.changedBoolean(altActive) ? 2048 : 1024)
                | (comp.changedBoolean(directMode) ? 1048576 : 524288) | (comp.changed(pendingText) ? 8388608 : 4194304)
                | (comp.changedInstance(onSent) ? 67108864 : 33554432);
        if (comp.shouldExecute(dirty & 1, (dirty & 0x2492493) != 38347922)) {
            Object[] noInputs = new Object[0];
            Object fnInit = comp.rememberedValue();
            EmptyMarker empty = ComposerDefaults.EMPTY;
            if (fnInit == empty) {
                fnInit = new StateInit((byte) 20);
                comp.updateRememberedValue(fnInit);
            }
            // Whether the function row is shown is a saveable flag with no keys, so no argument
            // resets it; FnToggle at the end of the row flips it.
            MutableState functionKeysShown = (MutableState) ListStateHelper.rememberSaveable(noInputs,
                    (ClickHandler) fnInit, comp, 48);
            HapticFeedback haptics = (HapticFeedback) comp.consume(CompositionLocals.LOCAL_HAPTICS);
            FillModifier fillMaxWidth = Spacing.FILL_MAX_WIDTH;
            Chainable barModifier = BackgroundHelper.background(fillMaxWidth, -65835311707455488L, BrushHelper.RECTANGLE);
            ColumnMeasurePolicy barPolicy = ColumnLayout.columnMeasurePolicy(Arrangement.TOP, Alignments.START, comp, 0);
            int barHash = Long.hashCode(comp.compoundKeyHash);
            ReadScope barLocals = comp.currentLocals();
            Chainable barMaterialized = ComposedModifier.materialize(comp, barModifier);
            comp.startNode();
            boolean inserting = comp.inserting;
            NodeFactory factory = ComposeSetup.NODE_FACTORY;
            if (inserting) {
                comp.createNode(factory);
            } else {
                comp.useNode();
            }
            CodeViewKt.updateNode(comp, setPolicy, barPolicy);
            CodeViewKt.updateNode(comp, setLocals, barLocals);
            VectorBuilderHelper.setKeyHash(barHash, comp, setHash, comp, checkHash);
            CodeViewKt.updateNode(comp, setModifier, barMaterialized);
            if ((Boolean) functionKeysShown.getValue()) {
                comp.startReplaceGroup(1029139166);
                Chainable fnModifier = PaddingHelper.sides(
                        QpHelper.horizontalScroll(fillMaxWidth, QpHelper.rememberScroll(comp), false), 8.0F, 6.0F, 8.0F,
                        0.0F, 8);
                RowMeasurePolicy fnPolicy = RowLayout.rowMeasurePolicy(
                        new SpacedArrangement(6.0F, new SpacingAlignment((byte) 0)), top, comp, 6);
                int fnHash = Long.hashCode(comp.compoundKeyHash);
                ReadScope fnLocals = comp.currentLocals();
                Chainable fnMaterialized = ComposedModifier.materialize(comp, fnModifier);
                comp.startNode();
                if (comp.inserting) {
                    comp.createNode(factory);
                } else {
                    comp.useNode();
                }
                CodeViewKt.updateNode(comp, setPolicy, fnPolicy);
                CodeViewKt.updateNode(comp, setLocals, fnLocals);
                VectorBuilderHelper.setKeyHash(fnHash, comp, setHash, comp, checkHash);
                CodeViewKt.updateNode(comp, setModifier, fnMaterialized);
                comp.startReplaceGroup(495976661);
                // One button per number from 1 to 12. Handlers are positional slots inside group
                // 495976661 and are rebuilt when haptics, pendingText, directMode, onSent or
                // hostManager changed, or when the captured number differs; label and description
                // both come from concat(number, "F").
                for (int number = 1; number < 13; number++) {
                    String label = VectorBuilderHelper.concat(number, "F");
                    String description = VectorBuilderHelper.concat(number, "F");
                    boolean keyInvalid = comp.changedInstance(haptics) | (dirty & 0x1c00000) == 8388608
                            | (dirty & 0x380000) == 1048576 | (dirty & 0xe000000) == 67108864
                            | ((dirty & 0xe) == 4 || comp.changedInstance(hostManager)) | comp.changedInt(number);
                    Object keyValue = comp.rememberedValue();
                    if (keyInvalid || keyValue == empty) {
                        FunctionKeyClick click = new FunctionKeyClick(number, haptics, directMode, onSent, hostManager,
                                pendingText);
                        comp.updateRememberedValue(click);
                        keyValue = click;
                    }
                    // dirty << 6 & 0x1c00 lifts enabled from bits 4-6 to bits 10-12,
                    // renderKeyButton's enabled slot; a changed enabled (32) becomes 2048.
                    renderKeyButton(label, false, false, enabled, description, null, (ClickHandler) keyValue, comp,
                            dirty << 6 & 0x1c00, 38);
                }
                comp.endGroup(false);
                comp.endNode();
                comp.endReplaceGroup();
            } else {
                comp.startReplaceGroup(1029597563);
                comp.endReplaceGroup();
            }
            // The main row scrolls horizontally with its own scroll state and always appears,
            // whether or not the function row is shown.
            Chainable keysModifier = PaddingHelper.symmetric(QpHelper.horizontalScroll(
                    Spacing.fillMaxWidth(ModifierCompanion.INSTANCE), QpHelper.rememberScroll(comp), false), 8.0F, 6.0F);
            RowMeasurePolicy keysPolicy = RowLayout.rowMeasurePolicy(
                    new SpacedArrangement(6.0F, new SpacingAlignment((byte) 0)), top, comp, 6);
            int keysHash = Long.hashCode(CompositionKeys.currentKeyHash(comp));
            ReadScope keysLocals = comp.currentLocals();
            Chainable keysMaterialized = ComposedModifier.materialize(comp, keysModifier);
            comp.startNode();
            if (comp.isInserting()) {
                comp.createNode(factory);
            } else {
                comp.useNode();
            }
            CodeViewKt.updateNode(comp, setPolicy, keysPolicy);
            CodeViewKt.updateNode(comp, setLocals, keysLocals);
            VectorBuilderHelper.setKeyHash(keysHash, comp, setHash, comp, checkHash);
            CodeViewKt.updateNode(comp, setModifier, keysMaterialized);
            // These masks feed one shared invalidation test: a slot equal to its changed pattern
            // (8388608 for pendingText, 1048576 for directMode, 67108864 for onSent, 4 for
            // hostManager) rebuilds the handler, and hostManager also falls back to an instance
            // check.
            boolean hapticsChanged = comp.changedInstance(haptics);
            int textMask = dirty & 0x1c00000;
            int directMask = dirty & 0x380000;
            int sentMask = dirty & 0xe000000;
            int managerMask = dirty & 0xe;
            // Each KeyBarClick below repeats this test because every button owns a separate
            // remembered slot read in a fixed order; the trailing byte picks the handler variant,
            // and all variants capture the same five values.
            boolean escInvalid = hapticsChanged | textMask == 8388608 | directMask == 1048576 | sentMask == 67108864
                    | (managerMask == 4 || comp.changedInstance(hostManager));
            Object escValue = comp.rememberedValue();
            if (escInvalid || escValue == empty) {
                KeyBarClick click = new KeyBarClick(haptics, directMode, onSent, hostManager, pendingText, (byte) 16);
                comp.updateRememberedValue(click);
                escValue = click;
            }
            ClickHandler onEsc = (ClickHandler) escValue;
            int enabledFlags = dirty << 6 & 0x1c00;
            // describedFlags marks the literal label and description slots static (0x6006) and
            // forwards enabled; defaults 38 resets selected, danger and modifier but keeps the
            // description.
            int describedFlags = enabledFlags | 0x6006;
            renderKeyButton("Esc", false, false, enabled, "Escape", null, onEsc, comp, describedFlags, 38);
            boolean tabInvalid = comp.changedInstance(haptics) | textMask == 8388608 | directMask == 1048576
                    | sentMask == 67108864 | (managerMask == 4 || comp.changedInstance(hostManager));
            Object tabValue = comp.rememberedValue();
            if (tabInvalid || tabValue == empty) {
                KeyBarClick click = new KeyBarClick(haptics, directMode, onSent, hostManager, pendingText, (byte) 17);
                comp.updateRememberedValue(click);
                tabValue = click;
            }
            renderKeyButton("Tab", false, false, enabled, "Tab", null, (ClickHandler) tabValue, comp, describedFlags, 38);
            // Ctrl shows ctrlActive as selection: dirty >> 3 & 0x70 moves that slot from bits 7-9
            // to renderKeyButton's selected slot at bits 4-6, and 0x180000 marks onClick static.
            // Defaults 36 (0b100100) resets only danger and modifier, so selected is used.
            renderKeyButton("Ctrl", ctrlActive, false, enabled, "Ctrl \u4fee\u9970\u952e", null, onToggleCtrl, comp,
                    dirty >> 3 & 0x70 | 0x6006 | enabledFlags | 0x180000, 36);
            // Alt does the same with altActive, shifting by 6 because altActive sits at bits
            // 10-12.
            renderKeyButton("Alt", altActive, false, enabled, "Alt \u4fee\u9970\u952e", null, onToggleAlt, comp,
                    dirty >> 6 & 0x70 | 0x6006 | enabledFlags | 0x180000, 36);
            boolean upInvalid = comp.changedInstance(haptics) | textMask == 8388608 | directMask == 1048576
                    | sentMask == 67108864 | (managerMask == 4 || comp.changedInstance(hostManager));
            Object upValue = comp.rememberedValue();
            if (upInvalid || upValue == empty) {
                KeyBarClick click = new KeyBarClick(haptics, directMode, onSent, hostManager, pendingText, (byte) 18);
                comp.updateRememberedValue(click);
                upValue = click;
            }
            renderKeyButton("\u2191", false, false, enabled, "\u4e0a\u65b9\u5411\u952e", null, (ClickHandler) upValue,
                    comp, describedFlags, 38);
            boolean downInvalid = comp.changedInstance(haptics) | textMask == 8388608 | directMask == 1048576
                    | sentMask == 67108864 | (managerMask == 4 || comp.changedInstance(hostManager));
            Object downValue = comp.rememberedValue();
            if (downInvalid || downValue == empty) {
                downValue = new KeyBarClick(haptics, directMode, onSent, hostManager, pendingText, (byte) 19);
                comp.updateRememberedValue(downValue);
            }
            renderKeyButton("\u2193", false, false, enabled, "\u4e0b\u65b9\u5411\u952e", null, (ClickHandler) downValue,
                    comp, describedFlags, 38);
            boolean leftInvalid = comp.changedInstance(haptics) | textMask == 8388608 | directMask == 1048576
                    | sentMask == 67108864 | (managerMask == 4 || comp.changedInstance(hostManager));
            Object leftValue = comp.rememberedValue();
            if (leftInvalid || leftValue == empty) {
                leftValue = new KeyBarClick(haptics, directMode, onSent, hostManager, pendingText, (byte) 20);
                comp.updateRememberedValue(leftValue);
            }
            renderKeyButton("\u2190", false, false, enabled, "\u5de6\u65b9\u5411\u952e", null, (ClickHandler) leftValue,
                    comp, describedFlags, 38);
            boolean rightInvalid = comp.changedInstance(haptics) | textMask == 8388608 | directMask == 1048576
                    | sentMask == 67108864 | (managerMask == 4 || comp.changedInstance(hostManager));
            Object rightValue = comp.rememberedValue();
            if (rightInvalid || rightValue == empty) {
                rightValue = new KeyBarClick(haptics, directMode, onSent, hostManager, pendingText, (byte) 21);
                comp.updateRememberedValue(rightValue);
            }
            renderKeyButton("\u2192", false, false, enabled, "\u53f3\u65b9\u5411\u952e", null, (ClickHandler) rightValue,
                    comp, describedFlags, 38);
            boolean enterInvalid = comp.changedInstance(haptics) | textMask == 8388608 | directMask == 1048576
                    | sentMask == 67108864 | (managerMask == 4 || comp.changedInstance(hostManager));
            Object enterValue = comp.rememberedValue();
            if (enterInvalid || enterValue == empty) {
                enterValue = new KeyBarClick(haptics, directMode, onSent, hostManager, pendingText, (byte) 22);
                comp.updateRememberedValue(enterValue);
            }
            renderKeyButton("\u23ce", false, false, enabled, "\u56de\u8f66", null, (ClickHandler) enterValue, comp,
                    describedFlags, 38);
            boolean backspaceInvalid = comp.changedInstance(haptics) | textMask == 8388608 | directMask == 1048576
                    | sentMask == 67108864 | (managerMask == 4 || comp.changedInstance(hostManager));
            Object backspaceValue = comp.rememberedValue();
            if (backspaceInvalid || backspaceValue == empty) {
                backspaceValue = new KeyBarClick(haptics, directMode, onSent, hostManager, pendingText, (byte) 23);
                comp.updateRememberedValue(backspaceValue);
            }
            renderKeyButton("\u232b", false, false, enabled, "\u9000\u683c", null, (ClickHandler) backspaceValue, comp,
                    describedFlags, 38);
            boolean deleteInvalid = comp.changedInstance(haptics) | textMask == 8388608 | directMask == 1048576
                    | sentMask == 67108864 | (managerMask == 4 || comp.changedInstance(hostManager));
            Object deleteValue = comp.rememberedValue();
            if (deleteInvalid || deleteValue == empty) {
                deleteValue = new KeyBarClick(haptics, directMode, onSent, hostManager, pendingText, (byte) 0);
                comp.updateRememberedValue(deleteValue);
            }
            renderKeyButton("Del", false, false, enabled, "\u5411\u524d\u5220\u9664", null, (ClickHandler) deleteValue,
                    comp, describedFlags, 38);
            boolean ctrlCInvalid = comp.changedInstance(haptics) | textMask == 8388608 | directMask == 1048576
                    | sentMask == 67108864 | (managerMask == 4 || comp.changedInstance(hostManager));
            Object ctrlCValue = comp.rememberedValue();
            if (ctrlCInvalid || ctrlCValue == empty) {
                ctrlCValue = new KeyBarClick(haptics, directMode, onSent, hostManager, pendingText, (byte) 1);
                comp.updateRememberedValue(ctrlCValue);
            }
            renderKeyButton("^C", false, false, enabled, "Ctrl+C \u4e2d\u65ad", null, (ClickHandler) ctrlCValue, comp,
                    describedFlags, 38);
            boolean ctrlDInvalid = comp.changedInstance(haptics) | textMask == 8388608 | directMask == 1048576
                    | sentMask == 67108864 | (managerMask == 4 || comp.changedInstance(hostManager));
            Object ctrlDValue = comp.rememberedValue();
            if (ctrlDInvalid || ctrlDValue == empty) {
                ctrlDValue = new KeyBarClick(haptics, directMode, onSent, hostManager, pendingText, (byte) 2);
                comp.updateRememberedValue(ctrlDValue);
            }
            renderKeyButton("^D", false, false, enabled, "Ctrl+D \u7ed3\u675f\u8f93\u5165", null,
                    (ClickHandler) ctrlDValue, comp, describedFlags, 38);
            boolean ctrlZInvalid = comp.changedInstance(haptics) | textMask == 8388608 | directMask == 1048576
                    | sentMask == 67108864 | (managerMask == 4 || comp.changedInstance(hostManager));
            Object ctrlZValue = comp.rememberedValue();
            if (ctrlZInvalid || ctrlZValue == empty) {
                ctrlZValue = new KeyBarClick(haptics, directMode, onSent, hostManager, pendingText, (byte) 3);
                comp.updateRememberedValue(ctrlZValue);
            }
            renderKeyButton("^Z", false, false, enabled, "Ctrl+Z \u6302\u8d77", null, (ClickHandler) ctrlZValue, comp,
                    describedFlags, 38);
            boolean ctrlLInvalid = comp.changedInstance(haptics) | textMask == 8388608 | directMask == 1048576
                    | sentMask == 67108864 | (managerMask == 4 || comp.changedInstance(hostManager));
            Object ctrlLValue = comp.rememberedValue();
            if (ctrlLInvalid || ctrlLValue == empty) {
                ctrlLValue = new KeyBarClick(haptics, directMode, onSent, hostManager, pendingText, (byte) 4);
                comp.updateRememberedValue(ctrlLValue);
            }
            renderKeyButton("^L", false, false, enabled, "Ctrl+L \u6e05\u5c4f", null, (ClickHandler) ctrlLValue, comp,
                    describedFlags, 38);
            boolean shiftTabInvalid = comp.changedInstance(haptics) | textMask == 8388608 | directMask == 1048576
                    | sentMask == 67108864 | (managerMask == 4 || comp.changedInstance(hostManager));
            Object shiftTabValue = comp.rememberedValue();
            if (shiftTabInvalid || shiftTabValue == empty) {
                shiftTabValue = new KeyBarClick(haptics, directMode, onSent, hostManager, pendingText, (byte) 5);
                comp.updateRememberedValue(shiftTabValue);
            }
            renderKeyButton("\u21e7Tab", false, false, enabled, "Shift+Tab", null, (ClickHandler) shiftTabValue, comp,
                    describedFlags, 38);
            boolean ctrlLeftInvalid = comp.changedInstance(haptics) | textMask == 8388608 | directMask == 1048576
                    | sentMask == 67108864 | (managerMask == 4 || comp.changedInstance(hostManager));
            Object ctrlLeftValue = comp.rememberedValue();
            if (ctrlLeftInvalid || ctrlLeftValue == empty) {
                ctrlLeftValue = new KeyBarClick(haptics, directMode, onSent, hostManager, pendingText, (byte) 6);
                comp.updateRememberedValue(ctrlLeftValue);
            }
            renderKeyButton("\u2303\u2190", false, false, enabled, "Ctrl+\u5de6", null, (ClickHandler) ctrlLeftValue,
                    comp, describedFlags, 38);
            boolean ctrlRightInvalid = comp.changedInstance(haptics) | textMask == 8388608 | directMask == 1048576
                    | sentMask == 67108864 | (managerMask == 4 || comp.changedInstance(hostManager));
            Object ctrlRightValue = comp.rememberedValue();
            if (ctrlRightInvalid || ctrlRightValue == empty) {
                ctrlRightValue = new KeyBarClick(haptics, directMode, onSent, hostManager, pendingText, (byte) 7);
                comp.updateRememberedValue(ctrlRightValue);
            }
            renderKeyButton("\u2303\u2192", false, false, enabled, "Ctrl+\u53f3", null, (ClickHandler) ctrlRightValue,
                    comp, describedFlags, 38);
            boolean shiftUpInvalid = comp.changedInstance(haptics) | textMask == 8388608 | directMask == 1048576
                    | sentMask == 67108864 | (managerMask == 4 || comp.changedInstance(hostManager));
            Object shiftUpValue = comp.rememberedValue();
            if (shiftUpInvalid || shiftUpValue == empty) {
                shiftUpValue = new KeyBarClick(haptics, directMode, onSent, hostManager, pendingText, (byte) 8);
                comp.updateRememberedValue(shiftUpValue);
            }
            renderKeyButton("\u21e7\u2191", false, false, enabled, "Shift+\u4e0a", null, (ClickHandler) shiftUpValue,
                    comp, describedFlags, 38);
            boolean shiftDownInvalid = comp.changedInstance(haptics) | textMask == 8388608 | directMask == 1048576
                    | sentMask == 67108864 | (managerMask == 4 || comp.changedInstance(hostManager));
            Object shiftDownValue = comp.rememberedValue();
            if (shiftDownInvalid || shiftDownValue == empty) {
                shiftDownValue = new KeyBarClick(haptics, directMode, onSent, hostManager, pendingText, (byte) 9);
                comp.updateRememberedValue(shiftDownValue);
            }
            renderKeyButton("\u21e7\u2193", false, false, enabled, "Shift+\u4e0b", null, (ClickHandler) shiftDownValue,
                    comp, describedFlags, 38);
            boolean shiftLeftInvalid = comp.changedInstance(haptics) | textMask == 8388608 | directMask == 1048576
                    | sentMask == 67108864 | (managerMask == 4 || comp.changedInstance(hostManager));
            Object shiftLeftValue = comp.rememberedValue();
            if (shiftLeftInvalid || shiftLeftValue == empty) {
                shiftLeftValue = new KeyBarClick(haptics, directMode, onSent, hostManager, pendingText, (byte) 10);
                comp.updateRememberedValue(shiftLeftValue);
            }
            renderKeyButton("\u21e7\u2190", false, false, enabled, "Shift+\u5de6", null, (ClickHandler) shiftLeftValue,
                    comp, describedFlags, 38);
            boolean shiftRightInvalid = comp.changedInstance(haptics) | textMask == 8388608 | directMask == 1048576
                    | sentMask == 67108864 | (managerMask == 4 || comp.changedInstance(hostManager));
            Object shiftRightValue = comp.rememberedValue();
            if (shiftRightInvalid || shiftRightValue == empty) {
                shiftRightValue = new KeyBarClick(haptics, directMode, onSent, hostManager, pendingText, (byte) 11);
                comp.updateRememberedValue(shiftRightValue);
            }
            renderKeyButton("\u21e7\u2192", false, false, enabled, "Shift+\u53f3", null, (ClickHandler) shiftRightValue,
                    comp, describedFlags, 38);
            boolean pageUpInvalid = comp.changedInstance(haptics) | textMask == 8388608 | directMask == 1048576
                    | sentMask == 67108864 | (managerMask == 4 || comp.changedInstance(hostManager));
            Object pageUpValue = comp.rememberedValue();
            if (pageUpInvalid || pageUpValue == empty) {
                pageUpValue = new KeyBarClick(haptics, directMode, onSent, hostManager, pendingText, (byte) 12);
                comp.updateRememberedValue(pageUpValue);
            }
            renderKeyButton("PgUp", false, false, enabled, "\u4e0a\u4e00\u9875", null, (ClickHandler) pageUpValue, comp,
                    describedFlags, 38);
            boolean pageDownInvalid = comp.changedInstance(haptics) | textMask == 8388608 | directMask == 1048576
                    | sentMask == 67108864 | (managerMask == 4 || comp.changedInstance(hostManager));
            Object pageDownValue = comp.rememberedValue();
            if (pageDownInvalid || pageDownValue == empty) {
                pageDownValue = new KeyBarClick(haptics, directMode, onSent, hostManager, pendingText, (byte) 13);
                comp.updateRememberedValue(pageDownValue);
            }
            renderKeyButton("PgDn", false, false, enabled, "\u4e0b\u4e00\u9875", null, (ClickHandler) pageDownValue, comp,
                    describedFlags, 38);
            boolean homeInvalid = comp.changedInstance(haptics) | textMask == 8388608 | directMask == 1048576
                    | sentMask == 67108864 | (managerMask == 4 || comp.changedInstance(hostManager));
            Object homeValue = comp.rememberedValue();
            if (homeInvalid || homeValue == empty) {
                homeValue = new KeyBarClick(haptics, directMode, onSent, hostManager, pendingText, (byte) 14);
                comp.updateRememberedValue(homeValue);
            }
            renderKeyButton("Home", false, false, enabled, "\u884c\u9996", null, (ClickHandler) homeValue, comp,
                    describedFlags, 38);
            boolean endInvalid = comp.changedInstance(haptics) | textMask == 8388608 | directMask == 1048576
                    | sentMask == 67108864 | (managerMask == 4 || comp.changedInstance(hostManager));
            Object endValue = comp.rememberedValue();
            if (endInvalid || endValue == empty) {
                KeyBarClick click = new KeyBarClick(haptics, directMode, onSent, hostManager, pendingText, (byte) 15);
                comp.updateRememberedValue(click);
                endValue = click;
            }
            renderKeyButton("End", false, false, enabled, "\u884c\u5c3e", null, (ClickHandler) endValue, comp,
                    describedFlags, 38);
            // The Fn key shows the function-row state as its selection, read in the same pass that
            // chooses whether the function row is drawn above.
            boolean fnShown = (Boolean) functionKeysShown.getValue();
            boolean fnChanged = comp.changed(functionKeysShown);
            Object fnToggle = comp.rememberedValue();
            if (fnChanged || fnToggle == empty) {
                fnToggle = new ToggleClick(functionKeysShown, (byte) 28);
                comp.updateRememberedValue(fnToggle);
            }
            renderKeyButton("Fn", fnShown, false, enabled, "\u5c55\u5f00 F1 \u5230 F12", null, (ClickHandler) fnToggle,
                    comp, describedFlags, 36);
            // The two ends close the main key row and then the outer column node.
            comp.endNode();
            comp.endNode();
        } else {
            comp.skipToGroupEnd();
        }
        ScopeUpdate scope = comp.endRestartGroup();
        if (scope != null) {
            scope.block = new KeyBarRestart(hostManager, enabled, ctrlActive, altActive, onToggleCtrl, onToggleAlt,
                    directMode, pendingText, onSent, changed);
        }
    }

    /**
     * Flushes pending text and a key together. Haptic feedback fires first; then, unless
     * directMode is on, non-empty pendingText goes ahead of input and onSent is called. Example:
     * pendingText "ls", directMode false, input Enter sends [text "ls", Enter] and calls onSent;
     * with directMode true only Enter is sent and onSent is not called.
     */
    public static final void sendKeyWithText(HapticFeedback haptics, boolean directMode, ClickHandler onSent,
            HostManager hostManager, String pendingText, TerminalInput input) {
        ((HapticFeedbackImpl) haptics).perform(9);
        ListBuilder inputs = ListBuilders.newBuilder();
        if (pendingText.length() > 0 && !directMode) {
            inputs.add(new TextInput(pendingText));
        }
        inputs.add(input);
        ListBuilder built = ListBuilders.build(inputs);
        if (!directMode) {
            onSent.invoke();
        }
        // The built list is turned into an array and copied again for the varargs call, so
        // sendInput always receives a fresh array.
        TerminalInput[] array = (TerminalInput[]) built.toArray(new TerminalInput[0]);
        hostManager.sendInput(Arrays.copyOf(array, array.length));
    }

    /**
     * Shows terminal lines from screenState in a lazy list of the given height. With gestures
     * enabled the list's own scrolling is switched off and a pointer handler turns drags into
     * onGesture calls sized by columns and rows; otherwise the list scrolls by itself. An
     * auto-scroll effect is keyed by line count and followOutput.
     */
    public static final void renderTerminalScreen(MutableState screenState, TextStyleData textStyle, float height,
            ScrollListState listState, boolean followOutput, boolean gesturesEnabled, int columns, int rows,
            ComposeFunction3 onGesture, ContentBlock onLineAction, Composer composer, int changed) {
        Composer2 comp = (Composer2) composer;
        comp.startRestartGroup(-1394773027);
        // Ten slots: screenState 1-3, textStyle 4-6, height 7-9, listState 10-12, followOutput
        // 13-15, gesturesEnabled 16-18, columns 19-21, rows 22-24, onGesture 25-27, onLineAction
        // 28-30; mask 0x12492493 against 0x12492492 allows skipping only when all ten read same.
        int dirty = changed | (comp.changed(screenState) ? 4 : 2) | (comp.changed(textStyle) ? 32 : 16)
                | (comp.changedFloat(height) ? 256 : 128) | (comp.changed(listState) ? 2048 : 1024)
                | (comp.changedBoolean(followOutput) ? 16384 : 8192) | (comp.changedBoolean(gesturesEnabled) ? 131072 : 65536)
                | (comp.changedInt(columns) ? 1048576 : 524288) | (comp.changedInt(rows) ? 8388608 : 4194304)
                | (comp.changedInstance(onGesture) ? 67108864 : 33554432)
                | (comp.changedInstance(onLineAction) ? 536870912 : 268435456);
        if (comp.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378)) {
            TerminalScreen screen = (TerminalScreen) screenState.getValue();
            List screenLines;
            if (screen != null) {
                screenLines = screen.lines;
            } else {
                screenLines = null;
            }
            // A null screen, or a screen with null lines, shows nothing but keeps the list alive
            // with the shared empty list.
            List lines = screenLines == null ? EmptyItems.INSTANCE : screenLines;
            long version;
            // version falls back to 0 without a screen and is part of the content check below, so
            // a new version refreshes items even when line count and list instance stay the same.
            if (screen != null) {
                version = screen.version;
            } else {
                version = 0L;
            }
            int lineCount = lines.size();
            // The latest onLineAction is held in an updated state holder, so the remembered
            // content reads the current handler without being rebuilt for every new function
            // instance.
            MutableState latestLineAction = MutableStateHelper.rememberUpdated(onLineAction, comp);
            Integer lineCountBoxed = lineCount;
            Boolean followBoxed = followOutput;
            // The auto-scroll effect is rebuilt when followOutput's slot reads 16384, listState's
            // slot reads 2048, or the line count changed, and it is relaunched with line count and
            // followOutput as keys.
            boolean scrollInvalid = (dirty & 0xe000) == 16384 | comp.changedInt(lineCount) | (dirty & 0x1c00) == 2048;
            Object scrollEffect = comp.rememberedValue();
            EmptyMarker empty = ComposerDefaults.EMPTY;
            if (scrollInvalid || scrollEffect == empty) {
                scrollEffect = new AutoScrollEffect(followOutput, lineCount, listState, null);
                comp.updateRememberedValue(scrollEffect);
            }
            EffectHelper.launchedEffectTwoKeys(lineCountBoxed, followBoxed, (SuspendFunction2) scrollEffect, comp);
            // The drag offset starts at 0 and survives recomposition; the gesture handler receives
            // this same holder, so partial drags accumulate across events.
            Object dragValue = comp.rememberedValue();
            if (dragValue == empty) {
                dragValue = new FloatState(0.0F);
                comp.updateRememberedValue(dragValue);
            }
            FloatState dragOffset = (FloatState) dragValue;
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            Chainable gestureModifier;
            if (gesturesEnabled) {
                comp.startReplaceGroup(2126099302);
                Object[] gestureKeys = {gesturesEnabled, columns, rows};
                // The handler is rebuilt when onGesture, columns or rows changed (their changed
                // patterns 67108864, 1048576 and 8388608); the pointer modifier itself is keyed on
                // gesturesEnabled, columns and rows.
                int handlerChanged = ((dirty & 0xe000000) == 67108864 ? 1 : 0) | ((dirty & 0x380000) == 1048576 ? 1 : 0)
                        | ((dirty & 0x1c00000) == 8388608 ? 1 : 0);
                Object handlerValue = comp.rememberedValue();
                if (handlerChanged != 0 || handlerValue == empty) {
                    handlerValue = new DragGestureHandler(columns, rows, onGesture, dragOffset);
                    comp.updateRememberedValue(handlerValue);
                }
                PointerInputEventHandler handler = (PointerInputEventHandler) handlerValue;
                PointerInputDefaults pointerDefaults = PointerInputs.DEFAULT;
                PointerInputModifier pointerInput = new PointerInputModifier(null, null, gestureKeys, handler, 3);
                comp.endGroup(false);
                gestureModifier = pointerInput;
            } else {
                comp.startReplaceGroup(-347039131);
                comp.endGroup(false);
                gestureModifier = base;
            }
            Chainable screenModifier = TestTagModifier.testTag(
                    Spacing.fillMaxWidthFraction(Spacing.height(base, height), 1.0F).then(gestureModifier),
                    "terminal-screen");
            // List scrolling is disabled while gestures are on, so vertical drags reach the
            // gesture handler instead of scrolling the list.
            boolean scrollEnabled = !gesturesEnabled;
            RoundedPadding padding = new RoundedPadding(8.0F, 8.0F, 8.0F, 8.0F);
            boolean contentInvalid = comp.changedInt(lineCount) | comp.changedLong(version) | comp.changedInstance(lines)
                    | comp.changed(latestLineAction) | (dirty & 0x70) == 32;
            Object contentValue = comp.rememberedValue();
            if (contentInvalid || contentValue == empty) {
                TerminalLines content = new TerminalLines(lineCount, version, lines, textStyle, latestLineAction);
                comp.updateRememberedValue(content);
                contentValue = content;
            }
            // dirty >> 6 & 0x70 moves listState's slot from bits 10-12 to bits 4-6, the slot of
            // lazyColumn's second argument, which is listState.
            LazyListLayout.lazyColumn(screenModifier, listState, padding, null, null, null, scrollEnabled, null, null,
                    (ContentBlock) contentValue, comp, dirty >> 6 & 0x70 | 0x180, 888);
        } else {
            comp.skipToGroupEnd();
        }
        ScopeUpdate scope = comp.endRestartGroup();
        if (scope != null) {
            scope.block = new TerminalScreenRestart(screenState, textStyle, height, listState, followOutput,
                    gesturesEnabled, columns, rows, onGesture, onLineAction, changed);
        }
    }

    /**
     * Builds one session's screen: a scaffold with a top bar and a body, plus rename, copy,
     * history and close overlays driven by state held here. It resolves the session's host,
     * connection, view mode and whether keys are usable, then passes those and many state holders
     * into SessionTopBar and SessionCardBody, which do the drawing. card must be non-null, since
     * its id is read before the restart group opens.
     */
    public static final void renderSessionCard(HostManager hostManager, TerminalCard card, Composer composer,
            int changed) {
        String sessionId = card.id;
        Composer2 comp = (Composer2) composer;
        comp.startRestartGroup(-2014059934);
        // Slots: hostManager 1-3 and card 4-6, both compared by instance; 0x13 against 18 allows
        // skipping only when both read same.
        int dirty = changed | (comp.changedInstance(hostManager) ? 4 : 2) | (comp.changedInstance(card) ? 32 : 16);
        if (comp.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            AppColors colors = (AppColors) comp.consume(UiComponentsKt.LOCAL_COLORS);
            View view = (View) comp.consume(ComposeLocals.LOCAL_VIEW);
            boolean inEditMode = view.isInEditMode();
            EmptyMarker empty = ComposerDefaults.EMPTY;
            // The dark-theme effect is set up only outside edit mode, is keyed by colors.darkTheme
            // and is rebuilt when the view or colors change.
            if (!inEditMode) {
                comp.startReplaceGroup(-166161809);
                Boolean darkTheme = colors.darkTheme;
                boolean barsInvalid = comp.changedInstance(view) | comp.changed(colors);
                Object barsEffect = comp.rememberedValue();
                if (barsInvalid || barsEffect == empty) {
                    barsEffect = new PairLambda(view, colors, (byte) 16);
                    comp.updateRememberedValue(barsEffect);
                }
                EffectHelper.disposableEffect(darkTheme, (ContentBlock) barsEffect, comp);
                comp.endGroup(false);
            } else {
                comp.startReplaceGroup(-165653440);
                comp.endGroup(false);
            }
            MutableState screen = HostHelper.collectAsState(hostManager.screen, comp);
            MutableState settings = HostHelper.collectAsState(hostManager.settings, comp);
            KeyboardController keyboard = (KeyboardController) comp.consume(CompositionLocals.LOCAL_KEYBOARD);
            Clipboard clipboard = (Clipboard) comp.consume(CompositionLocals.LOCAL_CLIPBOARD);
            HapticFeedback haptics = (HapticFeedback) comp.consume(CompositionLocals.LOCAL_HAPTICS);
            // managerChanged and cardMask are reused by the many invalidation checks below, each
            // pairing the slot verdict with a fresh instance check.
            int managerMask = dirty & 0xe;
            boolean managerChanged = managerMask == 4 || comp.changedInstance(hostManager);
            int cardMask = dirty & 0x70;
            boolean reloadInvalid = managerChanged | (cardMask == 32 || comp.changedInstance(card))
                    | comp.changedInstance(keyboard);
            Object reloadValue = comp.rememberedValue();
            if (reloadInvalid || reloadValue == empty) {
                reloadValue = new ReloadAction(hostManager, card, keyboard, (byte) 28);
                comp.updateRememberedValue(reloadValue);
            }
            ContentBlock onReload = (ContentBlock) reloadValue;
            // onReloadWithKeyboard wraps onReload with the keyboard controller and is rebuilt
            // whenever either of them changes.
            boolean keyboardReloadInvalid = comp.changed(onReload) | comp.changedInstance(keyboard);
            Object keyboardReloadValue = comp.rememberedValue();
            if (keyboardReloadInvalid || keyboardReloadValue == empty) {
                keyboardReloadValue = new PairLambda(onReload, keyboard, (byte) 17);
                comp.updateRememberedValue(keyboardReloadValue);
            }
            ContentBlock onReloadWithKeyboard = (ContentBlock) keyboardReloadValue;
            // The session metadata is a derived value computed from screen state; it is created
            // once, and later reads of meta.getValue() may return null until metadata exists.
            Object metaValue = comp.rememberedValue();
            if (metaValue == empty) {
                metaValue = DerivedStates.derived(new StateLambda(screen, (byte) 11));
                comp.updateRememberedValue(metaValue);
            }
            ClientStore meta = (ClientStore) metaValue;
            MutableState hosts = HostHelper.collectAsState(hostManager.hosts, comp);
            // Finds the host entry whose id equals the id of hostManager.findHost(sessionId);
            // findHost is called again on every step but depends only on sessionId. When findHost
            // returns null or no entry matches, candidate ends as null.
            Iterator iterator = ((List) hosts.getValue()).iterator();
            Object candidate;
            String candidateId;
            String sessionHostId;
            do {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
                candidateId = ((HostEntry) candidate).identity.id;
                HostEntry sessionHost = hostManager.findHost(sessionId);
                HostIdentity identity;
                if (sessionHost != null && (identity = sessionHost.identity) != null) {
                    sessionHostId = identity.id;
                } else {
                    sessionHostId = null;
                }
            } while (!candidateId.equals(sessionHostId));
            HostEntry host = (HostEntry) candidate;
            // With no matching host, a fresh ConnectionInfo stands in, so the connection state
            // check for keysEnabled below still has an object to read.
            ConnectionInfo connection = host != null ? host.connection : new ConnectionInfo();
            // Font scale is saved per session id, so switching sessions reads or creates another
            // value; StateLambda builds the initial value from settings and is rebuilt when
            // settings change.
            Object[] scaleKeys = {sessionId};
            boolean settingsChanged = comp.changed(settings);
            Object scaleInit = comp.rememberedValue();
            if (settingsChanged || scaleInit == empty) {
                scaleInit = new StateLambda(settings, (byte) 12);
                comp.updateRememberedValue(scaleInit);
            }
            FloatState fontScale = (FloatState) ListStateHelper.rememberSaveable(scaleKeys, (ClickHandler) scaleInit, comp,
                    0);
            Object[] menuKeys = {sessionId};
            Object menuInit = comp.rememberedValue();
            if (menuInit == empty) {
                menuInit = new StateInit((byte) 22);
                comp.updateRememberedValue(menuInit);
            }
            MutableState menuOpen = (MutableState) ListStateHelper.rememberSaveable(menuKeys, (ClickHandler) menuInit, comp,
                    48);
            Object closeValue = comp.rememberedValue();
            if (closeValue == empty) {
                closeValue = MutableStateHelper.mutableStateOf(Boolean.FALSE);
                comp.updateRememberedValue(closeValue);
            }
            MutableState closeDialogOpen = (MutableState) closeValue;
            Object copyValue = comp.rememberedValue();
            if (copyValue == empty) {
                copyValue = MutableStateHelper.mutableStateOf(Boolean.FALSE);
                comp.updateRememberedValue(copyValue);
            }
            MutableState copySheetOpen = (MutableState) copyValue;
            SessionMeta currentMeta = (SessionMeta) meta.getValue();
            boolean mobile;
            // A session counts as mobile when its metadata says mobile layout or the card's client
            // is "mobile"; either alone is enough, and mobile hides the phone-width and reflow
            // modes.
            if (currentMeta != null && currentMeta.mobileLayout || Equality.areEqual(card.client, "mobile")) {
                mobile = true;
            } else {
                mobile = false;
            }
            // The view mode override is read from hostManager.viewModes once per session id and
            // may be null, meaning no explicit choice.
            boolean idChanged = comp.changed(sessionId);
            Object modeValue = comp.rememberedValue();
            if (idChanged || modeValue == empty) {
                modeValue = MutableStateHelper.mutableStateOf((ViewMode) hostManager.viewModes.get(sessionId));
                comp.updateRememberedValue(modeValue);
            }
            MutableState viewModeOverride = (MutableState) modeValue;
            boolean idChangedForReject = comp.changed(sessionId);
            Object rejectValue = comp.rememberedValue();
            if (idChangedForReject || rejectValue == empty) {
                rejectValue = MutableStateHelper.mutableStateOf(Boolean.FALSE);
                comp.updateRememberedValue(rejectValue);
            }
            MutableState phoneWidthRejected = (MutableState) rejectValue;
            // Phone width is supported when the program matches the checked id or when metadata
            // already carries a conversation path; otherwise supportsPhoneWidth stays 0.
            String program = card.program;
            int supportsPhoneWidth;
            if (!Equality.areEqual(program, "claude-code")) {
                SessionMeta programMeta = (SessionMeta) meta.getValue();
                if ((programMeta != null ? programMeta.conversationPath : null) == null) {
                    supportsPhoneWidth = 0;
                } else {
                    supportsPhoneWidth = 1;
                }
            } else {
                supportsPhoneWidth = 1;
            }
            ViewMode viewMode = (ViewMode) viewModeOverride.getValue();
            ViewMode phoneWidth = ViewMode.PHONE_WIDTH;
            ViewMode original = ViewMode.ORIGINAL;
            // Without an override, phone width is chosen only for a non-mobile, supported session
            // whose phone width has not been rejected; otherwise original. Example: a desktop
            // session with a conversation path and no rejection opens in phone width, while the
            // same session after rejection opens in original.
            if (viewMode == null) {
                if (!mobile && supportsPhoneWidth != 0 && !(Boolean) phoneWidthRejected.getValue()) {
                    viewMode = phoneWidth;
                } else {
                    viewMode = original;
                }
            }
            // awaitingReflow is true only in phone width with metadata present but no reflow state
            // yet; without metadata it stays false.
            boolean awaitingReflow;
            if (viewMode == phoneWidth && (SessionMeta) meta.getValue() != null) {
                SessionMeta reflowMeta = (SessionMeta) meta.getValue();
                if ((reflowMeta != null ? reflowMeta.reflowState : null) == null) {
                    awaitingReflow = true;
                } else {
                    awaitingReflow = false;
                }
            } else {
                awaitingReflow = false;
            }
            Boolean awaitingReflowBoxed = awaitingReflow;
            // The reflow effect is relaunched when awaitingReflow changes and is given meta and
            // the rejection flag, the flag that also feeds the default mode choice above.
            boolean reflowInvalid = comp.changedBoolean(awaitingReflow) | comp.changed(phoneWidthRejected);
            Object reflowEffect = comp.rememberedValue();
            if (reflowInvalid || reflowEffect == empty) {
                reflowEffect = new ReflowEffect(awaitingReflow, meta, phoneWidthRejected, null);
                comp.updateRememberedValue(reflowEffect);
            }
            EffectHelper.launchedEffect(comp, (SuspendFunction2) reflowEffect, awaitingReflowBoxed);
            // The rename text is seeded from card.customName and reset whenever the session id
            // changes, so a previous session's draft never appears.
            boolean idChangedForName = comp.changed(sessionId);
            Object renameValue = comp.rememberedValue();
            if (idChangedForName || renameValue == empty) {
                renameValue = MutableStateHelper.mutableStateOf(card.customName);
                comp.updateRememberedValue(renameValue);
            }
            MutableState renameText = (MutableState) renameValue;
            Object scopeValue = comp.rememberedValue();
            if (scopeValue == empty) {
                scopeValue = EffectHelper.createCoroutineScope(comp);
                comp.updateRememberedValue(scopeValue);
            }
            CoroutineScope coroutineScope = (CoroutineScope) scopeValue;
            Object renameOpenValue = comp.rememberedValue();
            if (renameOpenValue == empty) {
                renameOpenValue = MutableStateHelper.mutableStateOf(Boolean.FALSE);
                comp.updateRememberedValue(renameOpenValue);
            }
            MutableState renameDialogOpen = (MutableState) renameOpenValue;
            Object infoValue = comp.rememberedValue();
            if (infoValue == empty) {
                infoValue = MutableStateHelper.mutableStateOf(Boolean.FALSE);
                comp.updateRememberedValue(infoValue);
            }
            MutableState infoExpanded = (MutableState) infoValue;
            Object historyOpenValue = comp.rememberedValue();
            if (historyOpenValue == empty) {
                historyOpenValue = MutableStateHelper.mutableStateOf(Boolean.FALSE);
                comp.updateRememberedValue(historyOpenValue);
            }
            MutableState historyOpen = (MutableState) historyOpenValue;
            Object historyLoadingValue = comp.rememberedValue();
            if (historyLoadingValue == empty) {
                historyLoadingValue = MutableStateHelper.mutableStateOf(Boolean.FALSE);
                comp.updateRememberedValue(historyLoadingValue);
            }
            MutableState historyLoading = (MutableState) historyLoadingValue;
            Object historyItemsValue = comp.rememberedValue();
            EmptyItems emptyItems = EmptyItems.INSTANCE;
            if (historyItemsValue == empty) {
                historyItemsValue = MutableStateHelper.mutableStateOf(emptyItems);
                comp.updateRememberedValue(historyItemsValue);
            }
            MutableState historyItems = (MutableState) historyItemsValue;
            // Whether the input area is expanded is saved per session id; the picker flag and
            // launcher below share one HostStateLambda, rebuilt when hostManager changes.
            Object[] inputKeys = {sessionId};
            Object inputInit = comp.rememberedValue();
            if (inputInit == empty) {
                inputInit = new StateInit((byte) 23);
                comp.updateRememberedValue(inputInit);
            }
            MutableState inputExpanded = (MutableState) ListStateHelper.rememberSaveable(inputKeys, (ClickHandler) inputInit,
                    comp, 48);
            Object pickerValue = comp.rememberedValue();
            if (pickerValue == empty) {
                pickerValue = MutableStateHelper.mutableStateOf(Boolean.FALSE);
                comp.updateRememberedValue(pickerValue);
            }
            MutableState pickerActive = (MutableState) pickerValue;
            PickContract contract = new PickContract((byte) 1);
            int pickManagerChanged = managerMask != 4 && !comp.changedInstance(hostManager) ? 0 : 1;
            Object pickResult = comp.rememberedValue();
            if (pickManagerChanged != 0 || pickResult == empty) {
                pickResult = new HostStateLambda(hostManager, pickerActive, (byte) 2);
                comp.updateRememberedValue(pickResult);
            }
            ActivityLauncher launcher = FocusHelper.rememberLauncher(contract, (ContentBlock) pickResult, comp, 0);
            Object inputValueHolder = comp.rememberedValue();
            if (inputValueHolder == empty) {
                // Zero-width space keeps a caret target in the otherwise empty field.
                inputValueHolder = MutableStateHelper.mutableStateOf(new InputValue(SelectionHelper.range(1, 1), 4,
                        "\u200b"));
                comp.updateRememberedValue(inputValueHolder);
            }
            MutableState inputValue = (MutableState) inputValueHolder;
            MutableState extras = HostHelper.collectAsState(hostManager.extras, comp);
            // lastAppliedMode starts as null and is passed to the view mode effect together with
            // viewMode as its two keys, so a change to either relaunches it.
            Object appliedValue = comp.rememberedValue();
            if (appliedValue == empty) {
                appliedValue = MutableStateHelper.mutableStateOf(null);
                comp.updateRememberedValue(appliedValue);
            }
            MutableState lastAppliedMode = (MutableState) appliedValue;
            ValuePair appliedMode = (ValuePair) lastAppliedMode.getValue();
            boolean modeInvalid = (managerMask == 4 || comp.changedInstance(hostManager)) | comp.changedInt(viewMode.ordinal());
            Object modeEffect = comp.rememberedValue();
            if (modeInvalid || modeEffect == empty) {
                modeEffect = new ViewModeEffect(hostManager, viewMode, lastAppliedMode, null);
                comp.updateRememberedValue(modeEffect);
            }
            EffectHelper.launchedEffectTwoKeys(viewMode, appliedMode, (SuspendFunction2) modeEffect, comp);
            comp.startReplaceGroup(1518791580);
            // Original is always offered, phone width and reflow only for non-mobile sessions.
            // Example: a mobile session with a conversation path offers original and chat; a
            // desktop session without one offers original, phone width and reflow.
            ListBuilder modeBuilder = ListBuilders.newBuilder();
            String originalLabel = StringResources.localized("\u539f\u6837", "Original", comp);
            modeBuilder.add(new ValuePair(original, originalLabel));
            if (!mobile) {
                comp.startReplaceGroup(1624828044);
                String phoneLabel = StringResources.localized("\u6309\u624b\u673a\u5bbd\u5ea6", "Phone width", comp);
                modeBuilder.add(new ValuePair(phoneWidth, phoneLabel));
                String reflowLabel = StringResources.localized("\u91cd\u6392", "Reflow", comp);
                modeBuilder.add(new ValuePair(ViewMode.REFLOW, reflowLabel));
                comp.endGroup(false);
            } else {
                comp.startReplaceGroup(1624970272);
                comp.endGroup(false);
            }
            SessionMeta chatMeta = (SessionMeta) meta.getValue();
            String conversationPath = chatMeta != null ? chatMeta.conversationPath : null;
            ViewMode conversationMode = ViewMode.CONVERSATION;
            // Chat is offered when a conversation path exists, and also when the current mode is
            // already conversation, so the active mode always stays in the list.
            if (conversationPath == null && viewMode != conversationMode) {
                comp.startReplaceGroup(1625130976);
                comp.endGroup(false);
            } else {
                comp.startReplaceGroup(1625056979);
                String chatLabel = StringResources.localized("\u5bf9\u8bdd", "Chat", comp);
                modeBuilder.add(new ValuePair(conversationMode, chatLabel));
                comp.endGroup(false);
            }
            ListBuilder modes = ListBuilders.build(modeBuilder);
            comp.endGroup(false);
            Object widthValue = comp.rememberedValue();
            if (widthValue == empty) {
                widthValue = MutableStateHelper.mutableStateOf(null);
                comp.updateRememberedValue(widthValue);
            }
            MutableState lastWidthMode = (MutableState) widthValue;
            ValuePair widthMode = (ValuePair) lastWidthMode.getValue();
            Boolean mobileBoxed = mobile;
            // The width effect is rebuilt when mobile or hostManager changes and is keyed by
            // lastWidthMode's value and mobile.
            boolean widthInvalid = comp.changedBoolean(mobile) | (managerMask == 4 || comp.changedInstance(hostManager));
            Object widthEffect = comp.rememberedValue();
            if (widthInvalid || widthEffect == empty) {
                WidthModeEffect effect = new WidthModeEffect(mobile, hostManager, lastWidthMode, meta, null);
                comp.updateRememberedValue(effect);
                widthEffect = effect;
            }
            EffectHelper.launchedEffectTwoKeys(widthMode, mobileBoxed, (SuspendFunction2) widthEffect, comp);
            Object ctrlValue = comp.rememberedValue();
            if (ctrlValue == empty) {
                ctrlValue = MutableStateHelper.mutableStateOf(Boolean.FALSE);
                comp.updateRememberedValue(ctrlValue);
            }
            MutableState ctrlActive = (MutableState) ctrlValue;
            Object altValue = comp.rememberedValue();
            if (altValue == empty) {
                altValue = MutableStateHelper.mutableStateOf(Boolean.FALSE);
                comp.updateRememberedValue(altValue);
            }
            MutableState altActive = (MutableState) altValue;
            Object[] enterKeys = {sessionId};
            Object enterInit = comp.rememberedValue();
            if (enterInit == empty) {
                enterInit = new StateInit((byte) 24);
                comp.updateRememberedValue(enterInit);
            }
            MutableState enterAfterText = (MutableState) ListStateHelper.rememberSaveable(enterKeys, (ClickHandler) enterInit,
                    comp, 48);
            Object[] historyKeys = {sessionId};
            Object historyInit = comp.rememberedValue();
            if (historyInit == empty) {
                historyInit = new StateInit((byte) 25);
                comp.updateRememberedValue(historyInit);
            }
            ClickHandler historyFactory = (ClickHandler) historyInit;
            // The input history uses a custom save and restore pair and is keyed by session id, so
            // each session keeps its own history.
            Object[] saveKeys = Arrays.copyOf(historyKeys, 1);
            SaveLambda save = new SaveLambda((byte) 23);
            RestoreLambda restore = new RestoreLambda((byte) 14);
            MutableState inputHistory = (MutableState) ListStateHelper.rememberSaveableWith(saveKeys,
                    new SaverPair(save, restore, (byte) 3), historyFactory, comp, 3456);
            ScrollListState listState = ScrollListStates.remember(comp);
            ScrollState scrollState = QpHelper.rememberScroll(comp);
            TextMeasurer measurer = TextMeasurerHelper.remember(comp);
            Density density = (Density) comp.consume(CompositionLocals.LOCAL_DENSITY);
            // atBottom starts true and is handed to a scroll effect keyed on listState, which the
            // body receives alongside it.
            Object bottomValue = comp.rememberedValue();
            if (bottomValue == empty) {
                bottomValue = MutableStateHelper.mutableStateOf(Boolean.TRUE);
                comp.updateRememberedValue(bottomValue);
            }
            MutableState atBottom = (MutableState) bottomValue;
            boolean listChanged = comp.changed(listState);
            Object bottomEffect = comp.rememberedValue();
            if (listChanged || bottomEffect == empty) {
                bottomEffect = new ScrollEffects(listState, atBottom, null, (byte) 4);
                comp.updateRememberedValue(bottomEffect);
            }
            EffectHelper.launchedEffect(comp, (SuspendFunction2) bottomEffect, listState);
            SessionMeta busyMeta = (SessionMeta) meta.getValue();
            boolean busy;
            if (busyMeta != null && busyMeta.busy) {
                busy = true;
            } else {
                busy = false;
            }
            // Keys are usable only when metadata exists, the session is not busy and the
            // connection state is CONNECTED; any missing condition disables them.
            boolean keysEnabled;
            if ((SessionMeta) meta.getValue() != null && !busy && connection.state == ConnectionState.CONNECTED) {
                keysEnabled = true;
            } else {
                keysEnabled = false;
            }
            // Example: a card title of "  " is blank and falls back to defaultTitle, a null title
            // does too, and "build" is kept; the custom title from hostManager is passed alongside
            // it separately.
            String customTitle = (String) hostManager.customTitles.get(sessionId);
            String title = card.title;
            if (title != null) {
                if (Strings.isBlank(title)) {
                    title = null;
                }
                if (title == null) {
                    title = card.defaultTitle;
                }
            } else {
                title = card.defaultTitle;
            }
            // The key event handler captures keysEnabled and hostManager and is rebuilt when
            // either changes, so key presses are not forwarded with a stale flag.
            boolean keyInvalid = comp.changedBoolean(keysEnabled) | (managerMask == 4 || comp.changedInstance(hostManager));
            Object keyHandler = comp.rememberedValue();
            if (keyInvalid || keyHandler == empty) {
                keyHandler = new KeyEventHandler(keysEnabled, hostManager);
                comp.updateRememberedValue(keyHandler);
            }
            ContentBlock onKeyEvent = (ContentBlock) keyHandler;
            Chainable rootModifier = KeyEvents.onPreviewKeyEvent(ModifierCompanion.INSTANCE, onKeyEvent);
            ComposableLambda topBar = ComposeLambdas.rememberLambda(-409163738,
                    new SessionTopBar(coroutineScope, hosts, hostManager, historyOpen, historyLoading, historyItems, card,
                            busy, connection, renameText, meta, mobile, viewMode, menuOpen, closeDialogOpen, infoExpanded,
                            customTitle, title, fontScale, renameDialogOpen, copySheetOpen),
                    comp);
            // The body receives every state holder and derived value above by reference; the state
            // it flips, such as menuOpen or the view mode override, is the same state these
            // branches read.
            SessionCardBody body = new SessionCardBody(modes, viewMode, mobile, hostManager, keysEnabled, inputHistory,
                    viewModeOverride, card, meta, measurer, density, haptics, onReload, menuOpen, fontScale, scrollState,
                    lastAppliedMode, extras, lastWidthMode, screen, listState, onReloadWithKeyboard, atBottom, ctrlActive,
                    altActive, inputExpanded, launcher, enterAfterText, pickerActive, busy, inputValue);
            DialogScaffolds.scaffold(rootModifier, topBar, null, null, null, 0, -68379628858769408L, 0L, null,
                    ComposeLambdas.rememberLambda(-1300780623, body, comp), comp, 806879280, 444);
            // The overlays below are independent, so rename, copy, history and close may open
            // together; each closed overlay still opens an empty replace group to keep group
            // structure stable.
            if ((Boolean) renameDialogOpen.getValue()) {
                comp.startReplaceGroup(-136149841);
                String pendingName = (String) renameText.getValue();
                String currentName = pendingName == null ? "" : pendingName;
                String command = card.command;
                Object dismissValue = comp.rememberedValue();
                if (dismissValue == empty) {
                    dismissValue = new StateLambda(renameDialogOpen, (byte) 7);
                    comp.updateRememberedValue(dismissValue);
                }
                ClickHandler onDismiss = (ClickHandler) dismissValue;
                boolean confirmInvalid = comp.changedInstance(coroutineScope)
                        | (managerMask == 4 || comp.changedInstance(hostManager))
                        | (cardMask == 32 || comp.changedInstance(card)) | comp.changed(renameText);
                Object confirmValue = comp.rememberedValue();
                if (confirmInvalid || confirmValue == empty) {
                    ContentLambda confirm = new ContentLambda(coroutineScope, renameDialogOpen, hostManager, card,
                            renameText, (byte) 6);
                    comp.updateRememberedValue(confirm);
                    confirmValue = confirm;
                }
                // The rename dialog is forced to dark colours; 3456 marks the dark and onDismiss
                // slots static, and a null rename text is shown as "".
                renderRenameDialog(currentName, command, true, onDismiss, (ContentBlock) confirmValue, comp, 3456);
                comp.endGroup(false);
            } else {
                comp.startReplaceGroup(-135887488);
                comp.endGroup(false);
            }
            if ((Boolean) copySheetOpen.getValue()) {
                comp.startReplaceGroup(-135809151);
                // The copy text is recomputed only when the screen value changes: lines are joined
                // with "\n" through LineTextLambda and trimmed, and a null screen yields an empty
                // join.
                boolean screenChanged = comp.changed((TerminalScreen) screen.getValue());
                Object textValue = comp.rememberedValue();
                if (screenChanged || textValue == empty) {
                    TerminalScreen currentScreen = (TerminalScreen) screen.getValue();
                    ArrayList lines;
                    if (currentScreen != null) {
                        lines = currentScreen.lines;
                    } else {
                        lines = null;
                    }
                    textValue = Strings.trim(Iterables.joinToString(lines == null ? emptyItems : lines, "\n", null, null,
                            new LineTextLambda((byte) 26), 30)).toString();
                    comp.updateRememberedValue(textValue);
                }
                String screenText = (String) textValue;
                Object selectingValue = comp.rememberedValue();
                if (selectingValue == empty) {
                    selectingValue = MutableStateHelper.mutableStateOf(Boolean.FALSE);
                    comp.updateRememberedValue(selectingValue);
                }
                MutableState selecting = (MutableState) selectingValue;
                Object dismissCopy = comp.rememberedValue();
                if (dismissCopy == empty) {
                    dismissCopy = new StateLambda(copySheetOpen, (byte) 8);
                    comp.updateRememberedValue(dismissCopy);
                }
                ScaffoldHelper.bottomSheet((ClickHandler) dismissCopy, null, null, 0.0F, false, null, -65835311707455488L,
                        0L, 0L, null, null, null,
                        ComposeLambdas.rememberLambda(2087361683, new CopyTextSheet(clipboard, screenText, selecting,
                                (byte) 2), comp),
                        comp, 1572870, 8126);
                comp.endGroup(false);
            } else {
                comp.startReplaceGroup(-134149504);
                comp.endGroup(false);
            }
            if ((Boolean) historyOpen.getValue()) {
                comp.startReplaceGroup(-134030030);
                Object dismissHistory = comp.rememberedValue();
                if (dismissHistory == empty) {
                    dismissHistory = new StateLambda(historyOpen, (byte) 9);
                    comp.updateRememberedValue(dismissHistory);
                }
                ScaffoldHelper.bottomSheet((ClickHandler) dismissHistory, null, null, 0.0F, false, null,
                        -65835311707455488L, 0L, 0L, null, null, null,
                        ComposeLambdas.rememberLambda(-1407070060, new HistorySheet(card, hostManager, historyLoading,
                                historyItems, historyOpen), comp),
                        comp, 1572870, 8126);
                comp.endGroup(false);
            } else {
                comp.startReplaceGroup(-131064384);
                comp.endGroup(false);
            }
            // The close dialog uses the same fixed container and text colours as the dark rename
            // dialog; the confirm button captures hostManager, card and the open flag.
            if ((Boolean) closeDialogOpen.getValue()) {
                comp.startReplaceGroup(-131011250);
                Object dismissClose = comp.rememberedValue();
                if (dismissClose == empty) {
                    dismissClose = new StateLambda(closeDialogOpen, (byte) 10);
                    comp.updateRememberedValue(dismissClose);
                }
                DialogScaffolds.alertDialog((ClickHandler) dismissClose,
                        ComposeLambdas.rememberLambda(1726200943, new CloseConfirmButton(hostManager, card, closeDialogOpen,
                                (byte) 23), comp),
                        null,
                        ComposeLambdas.rememberLambda(1296542637, new CloseDismissButton(closeDialogOpen, (byte) 11), comp),
                        DialogSingletons.CLOSE_TITLE, DialogSingletons.CLOSE_MESSAGE, null, -65835311707455488L, 0L,
                        -12991966832754688L, -32769165949403136L, null, comp, 102435894, 54, 12948);
                comp.endGroup(false);
            } else {
                comp.startReplaceGroup(-130342208);
                comp.endGroup(false);
            }
        } else {
            comp.skipToGroupEnd();
        }
        ScopeUpdate scope = comp.endRestartGroup();
        if (scope != null) {
            scope.block = new DialogLambda(hostManager, card, changed);
        }
    }

    /**
     * Writes a boxed Boolean into the state.
     */
    public static final void setFlag(MutableState state, boolean value) {
        state.setValue(value);
    }

    /**
     * Unboxes the stored Boolean, so a state holding null or a non-Boolean throws instead of
     * returning a value.
     */
    public static final boolean readFlag(MutableState state) {
        return (Boolean) state.getValue();
    }

    public static final boolean readToggle(MutableState state) {
        return (Boolean) state.getValue();
    }

    /**
     * Sends the typed text and, when enterAfterText is on or the text is empty, an Enter key after
     * it, then clears the field and sets submitted. Example: "ls" with enterAfterText off sends
     * just the text; "" sends only Enter; "ls" with it on sends text then Enter.
     */
    public static final void submitInput(HapticFeedback haptics, HostManager hostManager, MutableState inputValue,
            MutableState enterAfterText, MutableState submitted) {
        String text = ((InputValue) inputValue.getValue()).annotated.text;
        ListBuilder inputs = ListBuilders.newBuilder();
        if (text.length() > 0) {
            inputs.add(new TextInput(text));
        }
        if ((Boolean) enterAfterText.getValue() || text.length() == 0) {
            inputs.add(new KeyInput(TerminalKey.ENTER));
        }
        // Haptic feedback fires after the list is built but before sending; the field is cleared
        // only after sendInput returns.
        ListBuilder built = ListBuilders.build(inputs);
        ((HapticFeedbackImpl) haptics).perform(9);
        TerminalInput[] array = (TerminalInput[]) built.toArray(new TerminalInput[0]);
        hostManager.sendInput(Arrays.copyOf(array, array.length));
        inputValue.setValue(new InputValue(0L, 6, ""));
        submitted.setValue(Boolean.TRUE);
    }

    /**
     * Lists sessions from every connected host and owns the new-terminal and rename flows.
     * Connected host ids drive a scan effect and a lifecycle effect, which fill scanResults and
     * sessions; from those it derives whether every host is still loading and the combined session
     * list for the lazy column. A floating button opens the terminal grid, and a pending request
     * opens the rename dialog.
     */
    public static final void renderSessionList(HostManager hostManager, Composer composer, int changed) {
        Composer2 comp = (Composer2) composer;
        comp.startRestartGroup(765216998);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? comp.changed(hostManager) : comp.changedInstance(hostManager)) ? 4 : 2)
                    | changed;
        } else {
            dirty = changed;
        }
        // Only the hostManager slot is tracked; 3 against 2 allows skipping only when that slot
        // reads same and bit 0 is clear.
        if (comp.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            AppColors colors = (AppColors) comp.consume(UiComponentsKt.LOCAL_COLORS);
            Lifecycle lifecycle = ((LifecycleOwner) comp.consume(LifecycleLocals.LOCAL_OWNER)).getLifecycle();
            HapticFeedback haptics = (HapticFeedback) comp.consume(CompositionLocals.LOCAL_HAPTICS);
            MutableState activeSession = HostHelper.collectAsState(hostManager.activeSessionId, comp);
            ClientStore hosts = HostHelper.collectAsState(hostManager.hosts, comp);
            // scanResults, the new-terminal flag, the pending request, the coroutine scope and the
            // sessions list are all created once and shared with the effects and the list content
            // below.
            Object scanValue = comp.rememberedValue();
            EmptyMarker empty = ComposerDefaults.EMPTY;
            if (scanValue == empty) {
                scanValue = MutableStateHelper.mutableStateOf(EmptyEntries.INSTANCE);
                comp.updateRememberedValue(scanValue);
            }
            MutableState scanResults = (MutableState) scanValue;
            Object gridValue = comp.rememberedValue();
            if (gridValue == empty) {
                gridValue = MutableStateHelper.mutableStateOf(Boolean.FALSE);
                comp.updateRememberedValue(gridValue);
            }
            MutableState newTerminalOpen = (MutableState) gridValue;
            Object requestValue = comp.rememberedValue();
            if (requestValue == empty) {
                requestValue = MutableStateHelper.mutableStateOf(null);
                comp.updateRememberedValue(requestValue);
            }
            MutableState pendingRequest = (MutableState) requestValue;
            Object scopeValue = comp.rememberedValue();
            if (scopeValue == empty) {
                scopeValue = EffectHelper.createCoroutineScope(comp);
                comp.updateRememberedValue(scopeValue);
            }
            CoroutineScope coroutineScope = (CoroutineScope) scopeValue;
            Object sessionsValue = comp.rememberedValue();
            EmptyItems emptyItems = EmptyItems.INSTANCE;
            if (sessionsValue == empty) {
                sessionsValue = MutableStateHelper.mutableStateOf(emptyItems);
                comp.updateRememberedValue(sessionsValue);
            }
            MutableState sessions = (MutableState) sessionsValue;
            Iterable allHosts = (List) hosts.getValue();
            // Only hosts whose connection state is CONNECTED contribute ids; the id list is
            // rebuilt on every pass and compared by instance, so each pass counts as changed for
            // the checks that use it.
            ArrayList connectedHosts = new ArrayList<>();
            for (Object item : allHosts) {
                if (((HostEntry) item).connection.state == ConnectionState.CONNECTED) {
                    connectedHosts.add(item);
                }
            }
            ArrayList connectedIds = new ArrayList<>(ListBuilders.sizeOrDefault(connectedHosts));
            int connectedCount = connectedHosts.size();
            int connectedIndex = 0;
            while (connectedIndex < connectedCount) {
                Object item = connectedHosts.get(connectedIndex);
                connectedIndex++;
                connectedIds.add(((HostEntry) item).identity.id);
            }
            boolean idsChanged = comp.changedInstance(connectedIds);
            int managerMask = dirty & 0xe;
            boolean scanInvalid = idsChanged | (managerMask == 4 || (dirty & 8) != 0 && comp.changedInstance(hostManager))
                    | comp.changed(hosts);
            Object scanEffect = comp.rememberedValue();
            if (scanInvalid || scanEffect == empty) {
                scanEffect = new HostScanEffect(connectedIds, hostManager, hosts, sessions, null, (byte) 13);
                comp.updateRememberedValue(scanEffect);
            }
            // The scan effect is keyed on connectedIds and rebuilt when the ids, hostManager or
            // the hosts state change.
            EffectHelper.launchedEffect(comp, (SuspendFunction2) scanEffect, connectedIds);
            boolean lifecycleInvalid = comp.changedInstance(connectedIds) | comp.changedInstance(lifecycle)
                    | (managerMask == 4 || (dirty & 8) != 0 && comp.changedInstance(hostManager));
            Object lifecycleEffect = comp.rememberedValue();
            if (lifecycleInvalid || lifecycleEffect == empty) {
                lifecycleEffect = new LifecycleScanEffect(connectedIds, lifecycle, scanResults, hostManager, null, (byte) 1);
                comp.updateRememberedValue(lifecycleEffect);
            }
            // The lifecycle effect is keyed on both connectedIds and the lifecycle, so it
            // relaunches when either changes.
            EffectHelper.launchedEffectTwoKeys(connectedIds, lifecycle, (SuspendFunction2) lifecycleEffect, comp);
            Iterable currentHosts = (List) hosts.getValue();
            // Hosts are filtered again by connectedIds so identities follows the hosts list order.
            ArrayList shownHosts = new ArrayList<>();
            for (Object item : currentHosts) {
                if (connectedIds.contains(((HostEntry) item).identity.id)) {
                    shownHosts.add(item);
                }
            }
            ArrayList identities = new ArrayList<>(ListBuilders.sizeOrDefault(shownHosts));
            int shownCount = shownHosts.size();
            int shownIndex = 0;
            while (shownIndex < shownCount) {
                Object item = shownHosts.get(shownIndex);
                shownIndex++;
                identities.add(((HostEntry) item).identity);
            }
            // allLoading is true only when there is at least one identity and every identity's
            // scan result equals LOADING. Example: three hosts with two loading and one finished
            // gives false; no connected hosts also gives false.
            boolean allLoading;
            loading: {
                if (!identities.isEmpty()) {
                    allChecked: {
                        if (!identities.isEmpty()) {
                            int size = identities.size();
                            int position = 0;
                            HostIdentity identity;
                            do {
                                if (position >= size) {
                                    break allChecked;
                                }
                                Object item = identities.get(position);
                                position++;
                                identity = (HostIdentity) item;
                            } while (Equality.areEqual(((Map) scanResults.getValue()).get(identity.id), ScanStates.LOADING));
                            allLoading = false;
                            break loading;
                        }
                    }
                    allLoading = true;
                } else {
                    allLoading = false;
                }
            }
            // foundSessions stays null until at least one identity has a result with a non-null
            // session list; then it holds every identity's sessions in order, with empty lists for
            // the rest. Example: host A still loading and host B with 3 sessions gives B's 3
            // sessions.
            ArrayList foundSessions;
            found: {
                none: {
                    if (!identities.isEmpty()) {
                        int size = identities.size();
                        int position = 0;
                        ScanResult result;
                        do {
                            if (position >= size) {
                                break none;
                            }
                            Object item = identities.get(position);
                            position++;
                            HostIdentity identity = (HostIdentity) item;
                            result = (ScanResult) ((Map) scanResults.getValue()).get(identity.id);
                        } while ((result != null ? result.sessions() : null) == null);
                        foundSessions = new ArrayList<>();
                        int total = identities.size();
                        int next = 0;
                        while (next < total) {
                            Object item = identities.get(next);
                            next++;
                            HostIdentity identity = (HostIdentity) item;
                            ScanResult hostResult = (ScanResult) ((Map) scanResults.getValue()).get(identity.id);
                            List hostSessions;
                            if (hostResult != null) {
                                hostSessions = hostResult.sessions();
                            } else {
                                hostSessions = null;
                            }
                            if (hostSessions == null) {
                                hostSessions = emptyItems;
                            }
                            CollectionAdds.addAll(foundSessions, hostSessions);
                        }
                        break found;
                    }
                }
                foundSessions = null;
            }
            FillModifier fillMaxSize = Spacing.FILL_MAX_SIZE;
            BoxMeasurePolicy boxPolicy = PlacementHelper.boxMeasurePolicy(Alignments.TOP_START, false);
            int boxHash = Long.hashCode(comp.compoundKeyHash);
            ReadScope boxLocals = comp.currentLocals();
            Chainable boxMaterialized = ComposedModifier.materialize(comp, fillMaxSize);
            comp.startNode();
            boolean inserting = comp.inserting;
            NodeFactory factory = ComposeSetup.NODE_FACTORY;
            if (inserting) {
                comp.createNode(factory);
            } else {
                comp.useNode();
            }
            NodeSetter setPolicy = ComposeLayoutKeys.SET_MEASURE_POLICY;
            CodeViewKt.updateNode(comp, setPolicy, boxPolicy);
            NodeSetter setLocals = ComposeLayoutKeys.SET_LOCALS;
            CodeViewKt.updateNode(comp, setLocals, boxLocals);
            Integer boxHashBoxed = boxHash;
            NodeSetter setHash = ComposeLayoutKeys.SET_KEY_HASH;
            CodeViewKt.updateNode(comp, setHash, boxHashBoxed);
            NodeCheck checkHash = ComposeLayoutKeys.CHECK_KEY_HASH;
            CodeViewKt.applyNodeCheck(comp, checkHash);
            NodeSetter setModifier = ComposeLayoutKeys.SET_MODIFIER;
            CodeViewKt.updateNode(comp, setModifier, boxMaterialized);
            BoxScope boxScope = BoxScope.INSTANCE;
            Chainable listModifier = ListStateHelper.safeDrawingPadding(fillMaxSize);
            // The list content is rebuilt when any input it captures may have changed;
            // foundSessions and identities are fresh lists each pass, so instance checks treat
            // them as changed.
            boolean listInvalid = (managerMask == 4 || (dirty & 8) != 0 && comp.changedInstance(hostManager))
                    | comp.changedInstance(foundSessions) | comp.changedBoolean(allLoading) | comp.changed(activeSession)
                    | comp.changedInstance(identities) | comp.changed(colors) | comp.changedInstance(haptics);
            Object listContent = comp.rememberedValue();
            if (listInvalid || listContent == empty) {
                listContent = new SessionListContent(foundSessions, allLoading, identities, hostManager, activeSession,
                        sessions, scanResults, colors, haptics, pendingRequest);
                comp.updateRememberedValue(listContent);
            }
            LazyListLayout.lazyColumn(listModifier, null, null, null, null, null, false, null, null,
                    (ContentBlock) listContent, comp, 0, 1022);
            // The new-terminal button appears only when the sessions state is non-empty, anchored
            // bottom-end with 18 padding, a 54 size and a shadow in the primary colour.
            if (!((List) sessions.getValue()).isEmpty()) {
                comp.startReplaceGroup(1688209240);
                RoundedShape shape = Shapes.rounded(16.0F);
                BoxAlignment bottomEnd = Alignments.BOTTOM_END;
                ModifierCompanion base = ModifierCompanion.INSTANCE;
                long shadowColor;
                Chainable fabModifier = BackgroundHelper.background(ClipHelper.clip(BackgroundHelper.shadow(
                        Spacing.size(PaddingHelper.sides(boxScope.align(base, bottomEnd), 0.0F, 0.0F, 18.0F, 18.0F, 3),
                                54.0F),
                        6.0F, shape, shadowColor = colors.primary, shadowColor, 4), shape), colors.primary, shape);
                Role role = new Role(0);
                Object openGrid = comp.rememberedValue();
                if (openGrid == empty) {
                    openGrid = new StateLambda(newTerminalOpen, (byte) 3);
                    comp.updateRememberedValue(openGrid);
                }
                Chainable buttonModifier = TestTagModifier.testTag(
                        ClickableHelper.clickable(fabModifier, false, null, role, (ClickHandler) openGrid, 11),
                        "new-terminal-button");
                BoxMeasurePolicy fabPolicy = PlacementHelper.boxMeasurePolicy(Alignments.CENTER, false);
                int fabHash = Long.hashCode(comp.compoundKeyHash);
                ReadScope fabLocals = comp.currentLocals();
                Chainable fabMaterialized = ComposedModifier.materialize(comp, buttonModifier);
                comp.startNode();
                if (comp.inserting) {
                    comp.createNode(factory);
                } else {
                    comp.useNode();
                }
                CodeViewKt.updateNode(comp, setPolicy, fabPolicy);
                CodeViewKt.updateNode(comp, setLocals, fabLocals);
                VectorBuilderHelper.setKeyHash(fabHash, comp, setHash, comp, checkHash);
                CodeViewKt.updateNode(comp, setModifier, fabMaterialized);
                ImageVector addIcon = AddIcons.add();
                String description = StringResources.localized("\u65b0\u5efa\u7ec8\u7aef", "New terminal", comp);
                long tint = colors.onPrimary;
                IconPainterHelper.icon(addIcon, description, Spacing.size(base, 24.0F), tint, comp, 384, 0);
                comp.endGroup(true);
                comp.endGroup(false);
            } else {
                comp.startReplaceGroup(1688926146);
                comp.endGroup(false);
            }
            comp.endGroup(true);
            // A pending request opens the light rename dialog with the request card's custom name,
            // or "" when it has none.
            SessionRequest request = (SessionRequest) pendingRequest.getValue();
            if (request == null) {
                comp.startReplaceGroup(-1096097221);
                comp.endGroup(false);
            } else {
                comp.startReplaceGroup(-1096097220);
                TerminalCard requestCard = request.card;
                String customName = requestCard.customName;
                String currentName = customName == null ? "" : customName;
                String command = requestCard.command;
                Object dismissValue = comp.rememberedValue();
                if (dismissValue == empty) {
                    dismissValue = new StateLambda(pendingRequest, (byte) 4);
                    comp.updateRememberedValue(dismissValue);
                }
                ClickHandler onDismiss = (ClickHandler) dismissValue;
                boolean confirmInvalid = comp.changedInstance(coroutineScope)
                        | (managerMask == 4 || (dirty & 8) != 0 && comp.changedInstance(hostManager))
                        | comp.changedInstance(request);
                Object confirmValue = comp.rememberedValue();
                if (confirmInvalid || confirmValue == empty) {
                    ContentLambda confirm = new ContentLambda(coroutineScope, pendingRequest, hostManager, request,
                            scanResults, (byte) 5);
                    comp.updateRememberedValue(confirm);
                    confirmValue = confirm;
                }
                renderRenameDialog(currentName, command, false, onDismiss, (ContentBlock) confirmValue, comp, 3456);
                comp.endGroup(false);
            }
            // The grid opens only when the flag is set and sessions is non-empty, so an emptied
            // list cannot open an empty grid from here.
            if ((Boolean) newTerminalOpen.getValue() && !((List) sessions.getValue()).isEmpty()) {
                comp.startReplaceGroup(-1095585410);
                List sessionList = (List) sessions.getValue();
                Object dismissGrid = comp.rememberedValue();
                if (dismissGrid == empty) {
                    dismissGrid = new StateLambda(newTerminalOpen, (byte) 5);
                    comp.updateRememberedValue(dismissGrid);
                }
                ClickHandler onDismiss = (ClickHandler) dismissGrid;
                int openManagerChanged = managerMask != 4 && ((dirty & 8) == 0 || !comp.changedInstance(hostManager)) ? 0
                        : 1;
                Object openValue = comp.rememberedValue();
                if (openManagerChanged != 0 || openValue == empty) {
                    openValue = new HostStateLambda(hostManager, newTerminalOpen, (byte) 1);
                    comp.updateRememberedValue(openValue);
                }
                // 0x188 sets the onDismiss slot static (0x180) and bit 3, which asks
                // renderTerminalGrid to compare hostManager by instance; managerMask passes this
                // function's own verdict for that slot.
                renderTerminalGrid(hostManager, sessionList, onDismiss, (ContentBlock) openValue, comp, 0x188 | managerMask);
                comp.endGroup(false);
            } else {
                comp.startReplaceGroup(-1095402820);
                comp.endGroup(false);
            }
        } else {
            comp.skipToGroupEnd();
        }
        ScopeUpdate scope = comp.endRestartGroup();
        if (scope != null) {
            scope.block = new SessionListRestart(hostManager, changed, (byte) 1);
        }
    }

    /**
     * The "codex" id maps to its own label whatever shortName is; any other agent, null included,
     * gets the short or long default label.
     */
    public static final String agentLabel(String agent, boolean shortName) {
        if (Equality.areEqual(agent, "codex")) {
            return "Codex";
        }
        if (shortName) {
            return "Claude";
        }
        return "Claude Code";
    }

    public static final TextStyleData createTextStyle(float fontSize) {
        // 4294967296L tags the packed value as an sp unit.
        long size = TextUnitHelper.pack(4294967296L, fontSize);
        // Line height is 1.3 times the font size: 14 sp text gets 18.2 sp lines.
        // LineAlignments.check validates the 0.5 alignment before it goes into the line height
        // style.
        long lineHeight = TextUnitHelper.pack(4294967296L, fontSize * 1.3F);
        PlatformStyle platformStyle = new PlatformStyle();
        Object defaultLineHeight = LineHeightStyle.DEFAULT;
        LineAlignments.check(0.5F);
        LineHeightStyle lineHeightStyle = new LineHeightStyle(0.5F, 0, 0);
        return new TextStyleData(-12991966832754688L, size, null, 0L, 0, lineHeight, platformStyle, lineHeightStyle,
                15073244);
    }
}
