/*
 * Draws the message composer panel from captured state holders and callbacks: open interaction
 * cards, a schedule panel, a draft-suffix chip, a live recording bar, attachment chips, the text
 * field with its placeholder, an expandable tools section, and a bottom row with the attach
 * button, delivery-mode pill, session details, voice button and send button. All inputs arrive
 * through the constructor, and nothing is read until f runs. f reads the fk1 holders with getValue
 * and branches on their values. Every click handler is built through the same keyed reuse pattern
 * on the composer. Containers open and close in a strict nested order, so each opening call must
 * be matched by its closing call on every path.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds every value the composer body needs, so that f can be handed around as one bq0. Many
 * fields are fk1 holders whose values are cast at the point of use: String, Boolean, List, or the
 * object returned by ConnectionScreenContent.recordingState.
 */
public final class ComposerInputContent implements bq0 {
    public final AppColors colors;
    public final SyncSnapshot session;
    public final HostManager actions;
    /**
     * Passed together with actions to every host-side handler built in f: the schedule callbacks,
     * the delivery-mode pill and the tools lambda. Both are also used as change keys when those
     * handlers are reused.
     */
    public final Header modeState;
    public final fk1 draftSuffixState;
    public final fk1 recordingState;
    public final CaptureBuffer scrollState;
    public final p30 focusRequester;
    /**
     * When null, the voice button is left out entirely. Otherwise it is captured by the recording
     * "Done" handler and by VoiceInputHandler, and is one of their change keys.
     */
    public final String composerKey;
    /**
     * Holds the draft as a String. A length of 0 shows the placeholder, the text goes to the text
     * field, and together with the attachment list it decides whether the send button is enabled.
     */
    public final fk1 draftText;
    public final fk1 expandedState;
    /**
     * Holds a Boolean. It sets the tools section's first argument, the 45/0 rotation target, the
     * attach button fill, and the icon tint.
     */
    public final fk1 attachState;
    /**
     * Holds the List shown as attachment chips. Inside f it is read through a local named
     * inputMode, and its emptiness feeds the send button's enabled state.
     */
    public final fk1 voiceLevelState;
    /**
     * Holds a String compared with "guide". It chooses the busy placeholder and the pill's look,
     * and it is a change key for the pill and send handlers.
     */
    public final fk1 recordingOffset;
    public final ValueHolder accentColor;
    public final Context context;
    public final ValueHolder onAttach;
    public final fk1 sendState;
    public final ListState inputMode;
    public final fk1 onSend;
    public final fk1 onCancel;
    public final fk1 onVoice;
    public final ValueHolder onTool;
    public final HandlerRef theme;

    /**
     * Assigns each argument to its field unchanged. Nothing is read or validated here, so null
     * checks happen in f, and only for session and composerKey.
     */
    public ComposerInputContent(AppColors colors, SyncSnapshot session, HostManager actions, Header modeState, fk1 draftSuffixState, fk1 recordingState, CaptureBuffer scrollState, p30 focusRequester, String composerKey, fk1 draftText, fk1 expandedState, fk1 attachState, fk1 voiceLevelState, fk1 recordingOffset, ValueHolder accentColor, Context context, ValueHolder onAttach, fk1 sendState, ListState inputMode, fk1 onSend, fk1 onCancel, fk1 onVoice, ValueHolder onTool, HandlerRef theme) {
        this.colors = colors;
        this.session = session;
        this.actions = actions;
        this.modeState = modeState;
        this.draftSuffixState = draftSuffixState;
        this.recordingState = recordingState;
        this.scrollState = scrollState;
        this.focusRequester = focusRequester;
        this.composerKey = composerKey;
        this.draftText = draftText;
        this.expandedState = expandedState;
        this.attachState = attachState;
        this.voiceLevelState = voiceLevelState;
        this.recordingOffset = recordingOffset;
        this.accentColor = accentColor;
        this.context = context;
        this.onAttach = onAttach;
        this.sendState = sendState;
        this.inputMode = inputMode;
        this.onSend = onSend;
        this.onCancel = onCancel;
        this.onVoice = onVoice;
        this.onTool = onTool;
        this.theme = theme;
    }

    /**
     * Called with a composer and an Integer of change flags. It always returns k33.a, whether the
     * tree is emitted or skipped.
     */
    @Override
    public final Object f(Object composerArg, Object flagsArg) {
        qz composerIn = (qz) composerArg;
        int flags = ((Integer) flagsArg).intValue();
        LambdaDispatcher setModifier = ComposeLayoutKeys.j;
        ListHolder nodeRef = ComposeLayoutKeys.n;
        LambdaDispatcher setCompositionLocal = ComposeLayoutKeys.m;
        LambdaDispatcher setDensity = ComposeLayoutKeys.k;
        LambdaDispatcher setMeasurePolicy = ComposeLayoutKeys.l;
        AppColors colors = this.colors;
        long colorM = colors.accentSoft;
        long colorR = colors.danger;
        long colorS = colors.dangerSoft;
        long colorD = colors.chipBackground;
        vn arrangement = AlignmentPresets.s;
        wn alignment = AlignmentPresets.q;
        // shouldRender is false only when the low two bits of flags equal 2, for example flags 2
        // or 6. slot keeps bit 0. composer.S receives both values, and its result chooses between
        // emitting everything below and the lone composer.V() call at the end.
        boolean shouldRender = (flags & 3) != 2;
        int slot = flags & 1;
        Composer2 composer = (Composer2) composerIn;
        if (composer.S(slot, shouldRender)) {
            long colorB = colors.panelBackground;
            long colorT = colors.info;
            long colorQ = colors.warning;
            long colorH = colors.textSecondary;
            long colorJ = colors.accent;
            fh1 center = fh1.a;
            // Builds the outer panel modifier on panelBackground over center. It is applied later
            // through ComposedModifier.e at the container opening below.
            Chainable base = PaddingBuilder.i(ColorUtils.c(ColorUtils.d(BackgroundModifiers.b(colorB, center))), 12.0f, 8.0f);
            iw rowPolicy = RowLayout.a(new RoundedShape(8.0f, new CornerSizeValue((byte) 0)), arrangement, composer, 6);
            // The long from CompositionHash.b is folded to an int by Long.hashCode and handed to
            // BufferUtils.u with setCompositionLocal and nodeRef. Every container below repeats
            // this with its own hash variable.
            int hashCode = Long.hashCode(CompositionHash.b(composer));
            ComposeContext scope = composer.y();
            Chainable composed = ComposedModifier.e(composer, base);
            iz.d.getClass();
            // Every container in this method uses the same sequence: e0; then k(updateBlock) if
            // C() is true, otherwise n0; then rememberIfChanged for the measure policy and for the
            // scope; BufferUtils.u with the hash; rememberIfChanged for the modifier; and finally
            // a matching r(). This outer one is closed by the last of the four r() calls at the
            // end, so nested containers must stay inside that pair.
            composer.e0();
            boolean inserting = composer.C();
            ComposerDefaults updateBlock = Modifiers.X;
            if (inserting) {
                composer.k(updateBlock);
            } else {
                composer.n0();
            }
            CodeViewKt.rememberIfChanged(composer, setMeasurePolicy, rowPolicy);
            CodeViewKt.rememberIfChanged(composer, setDensity, scope);
            BufferUtils.u(hashCode, composer, setCompositionLocal, composer, nodeRef);
            CodeViewKt.rememberIfChanged(composer, setModifier, composed);
            SyncSnapshot session = this.session;
            ArrayList sections;
            // A null session makes sections null here. Further down, the same null check also
            // drops the schedule panel, the busy placeholder variants, the delivery pill and the
            // session details.
            if (session != null) {
                sections = session.interactions;
            } else {
                sections = null;
            }
            HostManager actions = this.actions;
            zt0 emptyValue = ThemeHolder.a;
            // Both branches call b0 with their own key and then s. The calls stay balanced whether
            // or not cards are drawn, and every optional part below follows the same shape.
            if (sections == null) {
                composer.b0(1059508108);
                composer.s();
            } else {
                composer.b0(1059508109);
                int size = sections.size();
                int index = 0;
                // Walks session.interactions by index. Every element is cast to Section, so an
                // element of any other type throws ClassCastException. An empty list draws no
                // cards but still passes through the b0/s pair.
                while (index < size) {
                    Object item = sections.get(index);
                    index++;
                    Section section = (Section) item;
                    String sectionId = section.id;
                    SectionKind kind = section.kind;
                    // Z receives the section id and is matched by p(false) at the end of this
                    // iteration, so each card's calls are tied to its own id string. The card row
                    // opened below is closed by the r() just before p(false).
                    composer.Z(570690134, sectionId);
                    Chainable card = TestTagModifier.c(PaddingModifiers.n(SizeModifiers.c(center), 18.0f, 0.0f, composer, 2), "interaction-card");
                    iw rowPolicy2 = RowLayout.a(LayoutArrangements.c, arrangement, composer, 0);
                    int hashCode1 = Long.hashCode(CompositionHash.b(composer));
                    ComposeContext scope2 = composer.y();
                    Chainable composed2 = ComposedModifier.e(composer, card);
                    iz.d.getClass();
                    composer.e0();
                    if (composer.C()) {
                        composer.k(updateBlock);
                    } else {
                        composer.n0();
                    }
                    CodeViewKt.rememberIfChanged(composer, setMeasurePolicy, rowPolicy2);
                    CodeViewKt.rememberIfChanged(composer, setDensity, scope2);
                    BufferUtils.u(hashCode1, composer, setCompositionLocal, composer, nodeRef);
                    CodeViewKt.rememberIfChanged(composer, setModifier, composed2);
                    // isApproval is 1 only for the PERMISSION kind. It picks ApprovalIcon with
                    // warning tint colorQ instead of IconFactory with info tint colorT, the title
                    // pair, and the title color.
                    int isApproval = kind == SectionKind.PERMISSION ? 1 : 0;
                    Chainable padded = PaddingBuilder.l(center, 0.0f, 0.0f, 0.0f, 6.0f, 7);
                    o52 measurePolicy = n52.a(LayoutArrangements.a, alignment, composer, 48);
                    int hashCode2 = Long.hashCode(CompositionHash.b(composer));
                    ComposeContext scope3 = composer.y();
                    Chainable composed3 = ComposedModifier.e(composer, padded);
                    composer.e0();
                    if (composer.C()) {
                        composer.k(updateBlock);
                    } else {
                        composer.n0();
                    }
                    CodeViewKt.rememberIfChanged(composer, setMeasurePolicy, measurePolicy);
                    CodeViewKt.rememberIfChanged(composer, setDensity, scope3);
                    BufferUtils.u(hashCode2, composer, setCompositionLocal, composer, nodeRef);
                    CodeViewKt.rememberIfChanged(composer, setModifier, composed3);
                    ox0 icon;
                    long iconTint;
                    if (isApproval != 0) {
                        icon = ApprovalIcon.b();
                        iconTint = colorQ;
                    } else {
                        icon = IconFactory.b();
                        iconTint = colorT;
                    }
                    IconPainterHelper.a(icon, null, SizeModifiers.g(center, 14.0f), iconTint, composer, 432, 0);
                    ComposeEmpty.d(composer, SizeModifiers.k(center, 4.0f));
                    String titleText;
                    String titleFallback;
                    // Each title branch opens its own b0 key and picks a fixed escaped text plus
                    // an English fallback. The single s after StringResources.localized closes
                    // whichever branch ran.
                    if (isApproval != 0) {
                        composer.b0(-1836395504);
                        titleText = "\u9700\u8981\u4f60\u6279\u51c6";
                        titleFallback = "Approval needed";
                    } else {
                        composer.b0(-1836394393);
                        titleText = "\u5728\u95ee\u4f60";
                        titleFallback = "Question";
                    }
                    // StringResources.localized receives both strings and the composer. Which of
                    // the two is shown is decided inside that call.
                    String label = StringResources.localized(titleText, titleFallback, composer);
                    composer.s();
                    SettingsRowText.b(label, null, isApproval != 0 ? colorQ : colorT, TextUnitHelper.c(13), vo0.j, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            composer, 1597440, 0, 262058);
                    // Closes the icon-and-title header row opened by the n52.a measure policy. The
                    // body that follows belongs to the card row.
                    composer.r();
                    // Only the OTHER kind gets read-only text: the section message plus a note
                    // that the action must be completed on desktop. Every other kind, PERMISSION
                    // included, gets ConnectionScreenContent.interactionActions with a
                    // ComposeBlock bound to actions and this section.
                    if (kind == SectionKind.OTHER) {
                        composer.b0(-767746501);
                        SettingsRowText.b(section.message, null, colors.textPrimary, TextUnitHelper.c(14), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                                24576, 0, 262122);
                        SettingsRowText.b(StringResources.localized("\u8fd9\u4e2a\u64cd\u4f5c\u9700\u8981\u5728\u7535\u8111\u4e0a\u5b8c\u6210\u3002",
                                "This action must be completed on desktop.", composer), null, colors.textSecondary, TextUnitHelper.c(13), null, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                        composer.s();
                    } else {
                        composer.b0(-767463316);
                        // The ComposeBlock is rebuilt only when composer.h reports a change for
                        // actions or section, or when the slot returned by P() holds
                        // ThemeHolder.a. Otherwise the earlier instance is reused and handed to
                        // interactionActions.
                        boolean changed = composer.h(actions) | composer.h(section);
                        Object callback = composer.P();
                        if (changed || callback == emptyValue) {
                            callback = new ComposeBlock((byte) 9, actions, section, false);
                            composer.k0(callback);
                        }
                        ConnectionScreenContent.interactionActions(section, false, (ContentFunction) callback, composer, 8, 2);
                        composer.s();
                    }
                    composer.r();
                    composer.p(false);
                }
                composer.s();
            }
            Header header = this.modeState;
            // The schedule panel is drawn only for a non-null session. Its six callbacks are all
            // keyed on actions and header, and differ only in class and the byte passed to the
            // constructor.
            if (session == null) {
                composer.b0(1061158641);
                composer.s();
            } else {
                composer.b0(1061158642);
                Schedule schedule = session.schedule;
                ArrayList sessionItems = session.scheduleItems;
                ArrayList sessionList = session.scheduleEntries;
                boolean sessionFlag = session.scheduleEnabled;
                boolean changed = composer.h(actions) | composer.h(header);
                Object click = composer.P();
                if (changed || click == emptyValue) {
                    click = new ClickAction(actions, header, (byte) 0);
                    composer.k0(click);
                }
                ClickCallback onClick = (ClickCallback) click;
                boolean changed2 = composer.h(actions) | composer.h(header);
                Object booleanValue = composer.P();
                if (changed2 || booleanValue == emptyValue) {
                    booleanValue = new HostActionHandler(actions, header, (byte) 1);
                    composer.k0(booleanValue);
                }
                BooleanCallback onBool = (BooleanCallback) booleanValue;
                boolean changed3 = composer.h(actions) | composer.h(header);
                Object valueB = composer.P();
                if (changed3 || valueB == emptyValue) {
                    valueB = new HostActionHandler(actions, header, (byte) 2);
                    composer.k0(valueB);
                }
                BooleanCallback onBool2 = (BooleanCallback) valueB;
                boolean changed4 = composer.h(actions) | composer.h(header);
                Object valueC = composer.P();
                if (changed4 || valueC == emptyValue) {
                    valueC = new HostCallback(actions, header, (byte) 0);
                    composer.k0(valueC);
                }
                bq0 suspendA = (bq0) valueC;
                boolean changed5 = composer.h(actions) | composer.h(header);
                Object valueD = composer.P();
                if (changed5 || valueD == emptyValue) {
                    valueD = new HostCallback(actions, header, (byte) 1);
                    composer.k0(valueD);
                }
                bq0 suspendB = (bq0) valueD;
                boolean changed6 = composer.h(actions) | composer.h(header);
                Object valueE = composer.P();
                if (changed6 || valueE == emptyValue) {
                    valueE = new HostActionHandler(actions, header, (byte) 0);
                    composer.k0(valueE);
                }
                // Argument order matters. After schedule, items, entries and the enabled flag come
                // ClickAction 0, HostActionHandler 1, HostActionHandler 2, HostCallback 0,
                // HostCallback 1, then HostActionHandler 0.
                ContinuationSync.schedulePanel(schedule, sessionItems, sessionList, sessionFlag, onClick, onBool, onBool2, suspendA, suspendB, (BooleanCallback) valueE, composer, 8);
                composer.s();
            }
            fk1 draftSuffix = this.draftSuffixState;
            // The chip shows only when draftSuffixState holds a non-null String. The value is read
            // a second time below, and a null from that second read becomes an empty string
            // instead of failing.
            if ((String) draftSuffix.getValue() != null) {
                composer.b0(1062040561);
                String value = (String) draftSuffix.getValue();
                String textValue = value == null ? "" : value;
                long colorH2 = colors.textSecondary;
                long colorC1 = TextUnitHelper.c(12);
                // The chip background is chipBackground, shaped with DpValues.b(10.0f) over the
                // full-width center modifier. The chip is made clickable further down.
                Chainable ih3 = BackgroundModifiers.b(colorD, UiUtils.e(SizeModifiers.c(center), DpValues.b(10.0f)));
                Object o2 = composer.P();
                if (o2 == emptyValue) {
                    // This DraftCallback is keyed only on the empty slot. It is built once on the
                    // first pass and then reused, so it keeps the draftSuffix holder seen at that
                    // time.
                    o2 = new DraftCallback(draftSuffix, (byte) 25);
                    composer.k0(o2);
                }
                SettingsRowText.b(textValue, PaddingBuilder.i(ClickableModifiers.c(ih3, false, null, null, (ClickCallback) o2, 15), 12.0f, 6.0f), colorH2, colorC1, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262120);
                composer.s();
            } else {
                composer.b0(1062524502);
                composer.s();
            }
            fk1 recording = this.recordingState;
            // The recording bar is drawn only while recordingState(recording).active is true. The
            // same object is read again for level and elapsedMs, so each read reflects the
            // holder's current value.
            boolean isRecording = ConnectionScreenContent.recordingState(recording).active;
            CaptureBuffer scroll = this.scrollState;
            p30 focus = this.focusRequester;
            String composerKeyValue = this.composerKey;
            fk1 draftTextState = this.draftText;
            fk1 expanded = this.expandedState;
            if (isRecording) {
                composer.b0(1062630088);
                Chainable ih3 = PaddingBuilder.i(BackgroundModifiers.b(colorS, UiUtils.e(SizeModifiers.c(center), DpValues.b(12.0f))), 12.0f, 8.0f);
                o52 measurePolicy2 = n52.a(new RoundedShape(8.0f, new CornerSizeValue((byte) 0)), alignment, composer, 54);
                int hashCode1 = Long.hashCode(CompositionHash.b(composer));
                ComposeContext scope2 = composer.y();
                Chainable composed2 = ComposedModifier.e(composer, ih3);
                iz.d.getClass();
                composer.e0();
                if (composer.C()) {
                    composer.k(updateBlock);
                } else {
                    composer.n0();
                }
                CodeViewKt.rememberIfChanged(composer, setMeasurePolicy, measurePolicy2);
                CodeViewKt.rememberIfChanged(composer, setDensity, scope2);
                BufferUtils.u(hashCode1, composer, setCompositionLocal, composer, nodeRef);
                CodeViewKt.rememberIfChanged(composer, setModifier, composed2);
                // The dot's size value is level * 8 + 8 (+0). Level 0 gives 8, level 0.5 gives 12
                // and level 1 gives 16, drawn in the danger color with the DpValues.a shape.
                PlacementHelper.a(BackgroundModifiers.b(colorR, UiUtils.e(SizeModifiers.g(center, ConnectionScreenContent.recordingState(recording).level * 8.0f + 8.0f + 0.0f), DpValues.a)), composer, 0);
                // elapsedMs / 1000L is long integer division, so 12750 ms shows as "Recording 12s
                // / 31s…". The 31s part is fixed text in both language variants.
                String recordingLabel = StringResources.localized("\u6b63\u5728\u5f55\u97f3 " + ConnectionScreenContent.recordingState(recording).elapsedMs / 1000L + "s / 31s\u2026",
                        "Recording " + ConnectionScreenContent.recordingState(recording).elapsedMs / 1000L + "s / 31s\u2026", composer);
                long colorR2 = colors.danger;
                long colorC2 = TextUnitHelper.c(13);
                vo0 weightI = vo0.i;
                SettingsRowText.b(recordingLabel, new StrokeSpec(1.0f, true), colorR2, colorC2, weightI, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440,
                        0, 262056);
                // The EventCallback, tag 8, is rebuilt only when scroll changes or the slot is
                // empty. It goes to ParcelWriter.b with PlaceholderItems.U.
                boolean changedScroll = composer.h(scroll);
                Object o4 = composer.P();
                if (changedScroll || o4 == emptyValue) {
                    o4 = new EventCallback(scroll, (byte) 8);
                    composer.k0(o4);
                }
                ParcelWriter.b((ClickCallback) o4, null, false, null, null, null, PlaceholderItems.U, composer, 805306368, 510);
                String doneLabel = StringResources.localized("\u8f6c\u5199", "Done", composer);
                // The "Done" handler is a seven-argument SendMessageCoroutine. It is rebuilt when
                // focus, scroll, composerKey, actions or the draft holder change. It also captures
                // expanded and draftSuffix, but those are not change keys, so a new holder in
                // either alone does not rebuild it.
                boolean changedAll = composer.h(focus) | composer.h(scroll) | composer.f(composerKeyValue) | composer.h(actions) | composer.f(draftTextState);
                Object o5 = composer.P();
                if (changedAll || o5 == emptyValue) {
                    p30 focusScope;
                    CaptureBuffer scrollScope;
                    fk1 draftScope;
                    // The inline assignments only copy the same references into new locals and
                    // back. focus, draftTextState and scroll still point to the same objects for
                    // the code below.
                    o5 = new SendMessageCoroutine(actions, focusScope = focus, expanded, draftScope = draftTextState, draftSuffix, scrollScope = scroll, composerKeyValue);
                    focus = focusScope;
                    draftTextState = draftScope;
                    scroll = scrollScope;
                    composer.k0(o5);
                }
                PaddingModifiers.e(doneLabel, null, null, true, false, (ClickCallback) o5, composer, 3072, 22);
                // The r() closes the recording row and the s closes the active branch. The else
                // branch below only balances b0 with s.
                composer.r();
                composer.s();
            } else {
                composer.b0(1063922230);
                composer.s();
            }
            DpValue dpValue = DpValues.b(22.0f);
            fk1 attach = this.attachState;
            // Animates toward 45 while attachState is true and toward 0 otherwise, under the label
            // "attach-plus". Its current value is read at the attach icon, so for example 45 is
            // used once fully opened.
            AnimatedFloat animFloat = AnimationHelper.a(((Boolean) attach.getValue()).booleanValue() ? 45.0f : 0.0f, null, "attach-plus", composer, 22);
            Chainable ih3 = SizeModifiers.c(center);
            Chainable ih4;
            // In light themes (isDark false), an extra BackgroundModifiers.d layer is built with
            // 3.0f and the 22 value. In dark themes, center is used, adding nothing to the chain.
            if (!colors.isDark) {
                ih4 = BackgroundModifiers.d(center, 3.0f, dpValue, 1590926392621531136L, 1590926392621531136L, 4);
            } else {
                ih4 = center;
            }
            // The input shell chains the full-width modifier with that layer, then inputBackground
            // and a 0.5 inputBorder, all shaped with the same 22 value. This container holds
            // chips, text, tools and the bottom row.
            Chainable ih5 = PaddingBuilder.i(PlaceholderItems.a(BackgroundModifiers.a(UiUtils.e(ih3.d(ih4), dpValue), colors.inputBackground, dpValue), 0.5f, colors.inputBorder, dpValue), 12.0f, 10.0f);
            iw rowPolicy3 = RowLayout.a(new RoundedShape(8.0f, new CornerSizeValue((byte) 0)), arrangement, composer, 6);
            int hashCode1 = Long.hashCode(CompositionHash.b(composer));
            ComposeContext scope2 = composer.y();
            Chainable composed2 = ComposedModifier.e(composer, ih5);
            iz.d.getClass();
            composer.e0();
            if (composer.C()) {
                composer.k(updateBlock);
            } else {
                composer.n0();
            }
            CodeViewKt.rememberIfChanged(composer, setMeasurePolicy, rowPolicy3);
            CodeViewKt.rememberIfChanged(composer, setDensity, scope2);
            BufferUtils.u(hashCode1, composer, setCompositionLocal, composer, nodeRef);
            CodeViewKt.rememberIfChanged(composer, setModifier, composed2);
            // This local named inputMode holds this.voiceLevelState, not this.inputMode. The field
            // this.inputMode is used only as an argument to ChatComposer.
            fk1 inputMode = this.voiceLevelState;
            // Chips are drawn only for a non-empty list. Both branches call b0, and the single s
            // after the if/else closes either one. The ValueCallback, tag 4, is built once on the
            // empty slot and then reused.
            if (!((List) inputMode.getValue()).isEmpty()) {
                composer.b0(1861826877);
                List value = (List) inputMode.getValue();
                Object o3 = composer.P();
                if (o3 == emptyValue) {
                    o3 = new ValueCallback(inputMode, (byte) 4);
                    composer.k0(o3);
                }
                ConnectionScreenContent.attachmentChips(value, (BooleanCallback) o3, composer, 48);
            } else {
                composer.b0(1882115040);
            }
            composer.s();
            // This box holds the placeholder and the text field. It is closed by the r() right
            // after TextFieldHelper.b.
            Chainable ih7 = PaddingBuilder.j(center, 2.0f, 0.0f, 2);
            oe1 oe = PlacementHelper.c(AlignmentPresets.g, false);
            int hashCode2 = Long.hashCode(CompositionHash.b(composer));
            ComposeContext scope3 = composer.y();
            Chainable ih8 = ComposedModifier.e(composer, ih7);
            composer.e0();
            if (composer.C()) {
                composer.k(updateBlock);
            } else {
                composer.n0();
            }
            CodeViewKt.rememberIfChanged(composer, setMeasurePolicy, oe);
            CodeViewKt.rememberIfChanged(composer, setDensity, scope3);
            BufferUtils.u(hashCode2, composer, setCompositionLocal, composer, nodeRef);
            CodeViewKt.rememberIfChanged(composer, setModifier, ih8);
            // A draft of length 0 adds the placeholder before the text field. Any text, even
            // spaces, hides it, because only the length is checked here.
            int length = ((String) draftTextState.getValue()).length();
            fk1 sendStateLocal = this.recordingOffset;
            if (length == 0) {
                composer.b0(1554198351);
                String placeholder;
                // Busy sessions show a guide or follow-up hint, depending on whether
                // NullSafeEquals.e reports true for recordingOffset's value and "guide". A null or
                // idle session always gets the "Send a message" pair.
                if (session != null && session.busy) {
                    composer.b0(1554292033);
                    if (NullSafeEquals.e((String) sendStateLocal.getValue(), "guide")) {
                        composer.b0(465782401);
                        placeholder = StringResources.localized("\u53d1\u9001\u5f15\u5bfc\u6307\u4ee4\uff0c\u4f1a\u63d2\u5728\u5f53\u524d\u6b65\u9aa4",
                                "Guide message (delivered mid-turn)", composer);
                        composer.s();
                    } else {
                        composer.b0(465785561);
                        placeholder = StringResources.localized("\u8865\u5145\u6307\u4ee4\uff0c\u4f1a\u6392\u5728\u5f53\u524d\u6b65\u9aa4\u4e4b\u540e",
                                "Follow-up message (queued)", composer);
                        composer.s();
                    }
                    // Closes the busy branch opened by b0(1554292033). The inner guide or
                    // follow-up branch was already closed by its own s, so two s calls run on this
                    // path.
                    composer.s();
                } else {
                    composer.b0(465788388);
                    placeholder = StringResources.localized("\u7ee7\u7eed\u4e0b\u6307\u4ee4", "Send a message", composer);
                    composer.s();
                }
                SettingsRowText.b(placeholder, null, colors.textPlaceholder, TextUnitHelper.b(15.5d), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0,
                        262122);
                composer.s();
            } else {
                composer.b0(1554700954);
                composer.s();
            }
            String typed = (String) draftTextState.getValue();
            // The text style uses textPrimary with the 15.5 and 22 text units. colorSolid is built
            // from the accent color colorJ and passed to the text field alongside it.
            TextStyleSpec textStyle = new TextStyleSpec(colors.textPrimary, TextUnitHelper.b(15.5d), null, 0L, 0, TextUnitHelper.c(22), null, null, 16646140);
            long colorL2;
            am2 colorSolid = new am2(colorL2 = colorJ);
            Chainable ih9 = TestTagModifier.c(SizeModifiers.c(center), "composer");
            // The ValueCallback, tag 5, is rebuilt whenever composer.f reports a change in the
            // draft holder or the slot is empty. It goes to TextFieldHelper.b together with the
            // current draft text.
            boolean changedText = composer.f(draftTextState);
            Object o3 = composer.P();
            if (changedText || o3 == emptyValue) {
                o3 = new ValueCallback(draftTextState, (byte) 5);
                composer.k0(o3);
            }
            TextFieldHelper.b(typed, (BooleanCallback) o3, ih9, false, textStyle, null, null, false, 6, 0, null, null, null, colorSolid, null, composer, 805306752,
                    0, 48600);
            composer.r();
            AppColors ua;
            Context u;
            fk1 fk;
            Header tq1;
            SyncSnapshot c2;
            p30 p1;
            HostManager xh1;
            // ji1.c gets attachState's Boolean first and a ChatComposer lambda under key
            // 1174016634. The lambda captures colors, session, accentColor, context, onAttach,
            // actions, composerKey, focus, header, the chip-list holder, attach, sendState,
            // this.inputMode, onSend, onCancel and onVoice. The assignments inside the argument
            // list alias values used below.
            ji1.c((Boolean) attach.getValue(), null, null, null, null,
                    ComposableLambdas.d(1174016634,
                    new ChatComposer(ua = colors, c2 = session, this.accentColor, u = this.context, onAttach, xh1 = actions, composerKeyValue, p1 = focus, tq1 = header, inputMode, fk = attach, sendState, this.inputMode,
                    onSend, this.onCancel, onVoice), composer), composer, 1572870);
            Chainable ih10 = SizeModifiers.c(center);
            // The bottom row holds the attach box, the middle section with pill and session
            // details, the voice box and the send box. The second of the four trailing r() calls
            // closes it.
            o52 o4 = n52.a(new RoundedShape(6.0f, new CornerSizeValue((byte) 0)), alignment, composer, 54);
            int hashCode3 = Long.hashCode(CompositionHash.b(composer));
            ComposeContext d4 = composer.y();
            Chainable ih11 = ComposedModifier.e(composer, ih10);
            composer.e0();
            if (composer.C()) {
                composer.k(updateBlock);
            } else {
                composer.n0();
            }
            CodeViewKt.rememberIfChanged(composer, setMeasurePolicy, o4);
            CodeViewKt.rememberIfChanged(composer, setDensity, d4);
            BufferUtils.u(hashCode3, composer, setCompositionLocal, composer, nodeRef);
            CodeViewKt.rememberIfChanged(composer, setModifier, ih11);
            Chainable ih12 = SizeModifiers.g(center, 32.0f);
            DpValue a4 = DpValues.a;
            Chainable ih13 = UiUtils.e(ih12, a4);
            long colorFill;
            // The attach button fill is accentSoft while attachState is true and chipBackground
            // otherwise. The ResetCallback, tag 11, is built once on the empty slot and carries
            // the attach holder into the click.
            if (((Boolean) fk.getValue()).booleanValue()) {
                colorFill = colorM;
            } else {
                colorFill = colorD;
            }
            Chainable ih14 = BackgroundModifiers.b(colorFill, ih13);
            TextAlignment a5 = TextAlignment.a(0);
            Object o5 = composer.P();
            if (o5 == emptyValue) {
                o5 = new ResetCallback(fk, (byte) 11);
                composer.k0(o5);
            }
            Chainable ih15 = TestTagModifier.c(ClickableModifiers.c(ih14, false, null, a5, (ClickCallback) o5, 11), "composer-attach");
            AlignmentSpec k2 = AlignmentPresets.k;
            oe1 oe2 = PlacementHelper.c(k2, false);
            int hashCode4 = Long.hashCode(CompositionHash.b(composer));
            ComposeContext d5 = composer.y();
            Chainable ih16 = ComposedModifier.e(composer, ih15);
            composer.e0();
            if (composer.C()) {
                composer.k(updateBlock);
            } else {
                composer.n0();
            }
            CodeViewKt.rememberIfChanged(composer, setMeasurePolicy, oe2);
            CodeViewKt.rememberIfChanged(composer, setDensity, d5);
            BufferUtils.u(hashCode4, composer, setCompositionLocal, composer, nodeRef);
            CodeViewKt.rememberIfChanged(composer, setModifier, ih16);
            ox0 attachIcon = AttachIcon.a();
            String attachLabel = StringResources.localized("\u66f4\u591a\u8f93\u5165\u5de5\u5177", "Attachments & tools", composer);
            // The attach icon is tinted accent while open and textSecondary while closed. Its size
            // modifier goes through SizeMath.h with the animated value from animFloat.
            long tintAttach = ((Boolean) fk.getValue()).booleanValue() ? colorJ : colorH;
            IconPainterHelper.a(attachIcon, attachLabel, SizeMath.h(SizeModifiers.g(center, 18.0f), ((Number) animFloat.getValue()).floatValue()), tintAttach, composer, 0, 0);
            composer.r();
            // The middle section groups the delivery pill and session details. It is closed by the
            // r() after the session-details branch, before the voice button.
            Chainable ih17 = p52.a();
            o52 o6 = n52.a(new RoundedShape(5.0f, new CornerSizeValue((byte) 0)), alignment, composer, 54);
            int hashCode5 = Long.hashCode(CompositionHash.b(composer));
            ComposeContext d6 = composer.y();
            Chainable ih18 = ComposedModifier.e(composer, ih17);
            composer.e0();
            if (composer.C()) {
                composer.k(updateBlock);
            } else {
                composer.n0();
            }
            CodeViewKt.rememberIfChanged(composer, setMeasurePolicy, o6);
            CodeViewKt.rememberIfChanged(composer, setDensity, d6);
            BufferUtils.u(hashCode5, composer, setCompositionLocal, composer, nodeRef);
            CodeViewKt.rememberIfChanged(composer, setModifier, ih18);
            // The pill is drawn only when MeasureUtils.d reports true for session.currentTurn,
            // with null passed when there is no session. e picks one of two states: accentSoft
            // fill, accentBorder outline, accent tint, "Guide" and vo0.j weight; or
            // chipBackground, a 0L border, textSecondary, "Queue" and vo0.i.
            if (MeasureUtils.d(c2 != null ? c2.currentTurn : null)) {
                composer.b0(39344928);
                boolean e = NullSafeEquals.e((String) sendStateLocal.getValue(), "guide");
                Chainable ih19 = PlaceholderItems.a(BackgroundModifiers.b(e ? colorM : colorD, UiUtils.e(SizeModifiers.d(center, 28.0f), DpValues.a())), 0.5f, e ? ua.accentBorder : 0L, DpValues.a());
                // The DeliveryModeHandler, tag 4, is rebuilt when the mode holder, actions or
                // header change. It captures the mode holder so the click can read its current
                // value.
                boolean changedMode = composer.f(sendStateLocal) | composer.h(actions) | composer.h(header);
                Object o7 = composer.P();
                if (changedMode || o7 == emptyValue) {
                    o7 = new DeliveryModeHandler(actions, header, sendStateLocal, (byte) 4);
                    composer.k0(o7);
                }
                Chainable ih20 = TestTagModifier.c(PaddingBuilder.j(ClickableModifiers.c(ih19, false, null, null, (ClickCallback) o7, 15), 8.0f, 0.0f, 2),
                        "delivery-mode-pill");
                o52 o8 = n52.a(new RoundedShape(3.0f, new CornerSizeValue((byte) 0)), alignment, composer, 54);
                int hashCode6 = Long.hashCode(CompositionHash.b(composer));
                ComposeContext d7 = composer.y();
                Chainable ih21 = ComposedModifier.e(composer, ih20);
                composer.e0();
                if (composer.C()) {
                    composer.k(updateBlock);
                } else {
                    composer.n0();
                }
                CodeViewKt.rememberIfChanged(composer, setMeasurePolicy, o8);
                CodeViewKt.rememberIfChanged(composer, setDensity, d7);
                BufferUtils.u(hashCode6, composer, setCompositionLocal, composer, nodeRef);
                CodeViewKt.rememberIfChanged(composer, setModifier, ih21);
                ox0 ox1 = DeliveryModeIcon.c();
                long l5 = e ? colorJ : colorH;
                IconPainterHelper.a(ox1, null, SizeModifiers.g(center, 13.0f), l5, composer, 432, 0);
                String s4;
                String s5;
                // Each label branch opens its own b0 key. The s after StringResources.localized
                // closes it before the text is drawn inside the pill row.
                if (e) {
                    composer.b0(-66868807);
                    s4 = "\u5f15\u5bfc";
                    s5 = "Guide";
                } else {
                    composer.b0(-66868103);
                    s4 = "\u6392\u961f";
                    s5 = "Queue";
                }
                String s6 = StringResources.localized(s4, s5, composer);
                composer.s();
                SettingsRowText.b(s6, null, e ? colorJ : colorH, TextUnitHelper.b(11.5d), e ? vo0.j : vo0.i, null, 0L, null, null, 0L, 0, false, 1, 0,
                        null, composer, 24576, 24576, 245674);
                composer.r();
                composer.s();
            } else {
                composer.b0(41182360);
                composer.s();
            }
            VectorBuilderHelper i3;
            // Session details are drawn only when a non-null session has non-null details. Both
            // sessionInfoLabel and sessionInfoActions receive actions and the same details object.
            if (session != null) {
                i3 = session.details;
            } else {
                i3 = null;
            }
            if (i3 == null) {
                composer.b0(41238934);
                composer.s();
            } else {
                composer.b0(41238935);
                ConnectionScreenContent.sessionInfoLabel(actions, i3, new StrokeSpec(1.0f, false), composer, 72);
                ConnectionScreenContent.sessionInfoActions(actions, i3, composer, 72);
                composer.s();
            }
            composer.r();
            // The voice button exists only with a non-null composerKey. Its background is the
            // danger-soft color while recording and 0L otherwise, and !expanded goes as the second
            // argument to ClickableModifiers.c.
            if (composerKeyValue != null) {
                composer.b0(1457164382);
                Chainable ih19 = UiUtils.e(SizeModifiers.g(center, 34.0f), a4);
                Chainable ih20 = BackgroundModifiers.b(ConnectionScreenContent.recordingState(recording).active ? colorS : 0L, ih19);
                boolean z2 = !((Boolean) expanded.getValue()).booleanValue();
                // The VoiceInputHandler is rebuilt when recording, focus, scroll, composerKey,
                // actions, the draft holder, context or onTool change. It also captures expanded
                // and draftSuffix, which are not change keys.
                boolean z3 = composer.f(recording) | composer.h(focus) | composer.h(scroll) | composer.f(composerKeyValue) | composer.h(actions) | composer.f(draftTextState) | composer.h(u);
                ValueHolder xc = this.onTool;
                boolean z4 = z3 | composer.h(xc);
                Object o7 = composer.P();
                if (z4 || o7 == emptyValue) {
                    fk1 fk2;
                    o7 = new VoiceInputHandler(focus, u, xc, recording, scroll, composerKeyValue, expanded, actions, fk2 = draftTextState, draftSuffix);
                    draftTextState = fk2;
                    composer.k0(o7);
                }
                Chainable ih21 = TestTagModifier.c(ClickableModifiers.c(ih20, z2, null, null, (ClickCallback) o7, 14), "composer-voice");
                oe1 oe3 = PlacementHelper.c(k2, false);
                int hashCode6 = Long.hashCode(CompositionHash.b(composer));
                ComposeContext d7 = composer.y();
                Chainable ih22 = ComposedModifier.e(composer, ih21);
                composer.e0();
                if (composer.C()) {
                    composer.k(updateBlock);
                } else {
                    composer.n0();
                }
                CodeViewKt.rememberIfChanged(composer, setMeasurePolicy, oe3);
                CodeViewKt.rememberIfChanged(composer, setDensity, d7);
                BufferUtils.u(hashCode6, composer, setCompositionLocal, composer, nodeRef);
                CodeViewKt.rememberIfChanged(composer, setModifier, ih22);
                // While expanded holds true, PaddingModifiers.k(14.0f) is drawn instead of the mic
                // icon. Otherwise the mic is drawn in the danger color while recording and
                // textSecondary when idle.
                if (((Boolean) expanded.getValue()).booleanValue()) {
                    composer.b0(-897582282);
                    PaddingModifiers.k(14.0f, composer, 6, 0);
                    composer.s();
                } else {
                    composer.b0(-2055184499);
                    ox0 b1 = MicIcons.b;
                    // The mic vector is built only when the static MicIcons.b is null, then stored
                    // there. Every later pass and every other instance reuses that object without
                    // rebuilding the path.
                    if (b1 == null) {
                        ImageVectorBuilder nx = new ImageVectorBuilder("Outlined.Mic", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        am2 am1 = new am2(-72057594037927936L);
                        ArrayList list = new ArrayList(32);
                        list.add(new MoveToSegment(12.0f, 14.0f));
                        list.add(new CurveSegment(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f));
                        list.add(new HorizontalSegment(5.0f));
                        list.add(new CurveSegment(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f));
                        list.add(new ArcSegment(9.0f, 3.34f, 9.0f, 5.0f));
                        list.add(new ClosingSegment(6.0f));
                        list.add(new CurveToSegment(9.0f, 12.66f, 10.34f, 14.0f, 12.0f, 14.0f));
                        list.add(CloseSegment.c);
                        ImageVectorBuilder.a(nx, list, am1);
                        am2 am3 = new am2(-72057594037927936L);
                        e52 e = BufferUtils.i(17.0f, 11.0f);
                        e.v(0.0f, 2.76f, -2.24f, 5.0f, -5.0f, 5.0f);
                        e.M(-5.0f, -2.24f, -5.0f, -5.0f);
                        e.D(5.0f);
                        e.v(0.0f, 3.53f, 2.61f, 6.43f, 6.0f, 6.92f);
                        e.S(21.0f);
                        e.E(2.0f);
                        e.T(-3.08f);
                        e.v(3.39f, -0.49f, 6.0f, -3.39f, 6.0f, -6.92f);
                        e.D(17.0f);
                        e.s();
                        ImageVectorBuilder.a(nx, (ArrayList) e.g, am3);
                        b1 = nx.b();
                        MicIcons.b = b1;
                    }
                    String voiceLabel = StringResources.localized("\u8bed\u97f3\u8f93\u5165", "Voice input", composer);
                    long tintVoice = ConnectionScreenContent.recordingState(recording).active ? colorR : colorH;
                    IconPainterHelper.a(b1, voiceLabel, SizeModifiers.g(center, 19.0f), tintVoice, composer, 384, 0);
                    composer.s();
                }
                composer.r();
                composer.s();
            } else {
                composer.b0(1458946076);
                composer.s();
            }
            boolean hasInput;
            // hasInput is false only when ao2.r reports true for the draft and the chip list is
            // empty. Examples: empty draft with one chip gives true; ao2.r true with no chips
            // gives false.
            if (ao2.r((String) draftTextState.getValue()) && ((List) inputMode.getValue()).isEmpty()) {
                hasInput = false;
            } else {
                hasInput = true;
            }
            Chainable ih19 = UiUtils.e(SizeModifiers.g(center, 34.0f), a4);
            long colorK = colors.sendBackground;
            // Without input, sendBackground goes through ColorAlpha.b with 0.38. hasInput is also
            // the second argument to ClickableModifiers.c for this button.
            Chainable ih20 = BackgroundModifiers.b(!hasInput ? ColorAlpha.b(colorK, 0.38f) : colorK, ih19);
            TextAlignment a6 = TextAlignment.a(0);
            HandlerRef theme = this.theme;
            // The send handler is the seven-argument SendMessageCoroutine with theme first. It is
            // keyed on theme, session, the mode holder, actions and the draft holder. It also
            // captures the attach holder and the chip-list holder, which are not keys.
            boolean z3 = composer.h(theme) | composer.h(session) | composer.f(sendStateLocal) | composer.h(actions) | composer.f(draftTextState);
            Object o7 = composer.P();
            if (z3 || o7 == emptyValue) {
                o7 = new SendMessageCoroutine(theme, session, actions, fk, sendStateLocal, draftTextState, inputMode);
                composer.k0(o7);
            }
            Chainable ih21 = TestTagModifier.c(ClickableModifiers.c(ih20, hasInput, null, a6, (ClickCallback) o7, 10), "send-button");
            oe1 oe3 = PlacementHelper.c(k2, false);
            int hashCode6 = Long.hashCode(CompositionHash.b(composer));
            ComposeContext d7 = composer.y();
            Chainable ih22 = ComposedModifier.e(composer, ih21);
            composer.e0();
            if (composer.C()) {
                composer.k(updateBlock);
            } else {
                composer.n0();
            }
            CodeViewKt.rememberIfChanged(composer, setMeasurePolicy, oe3);
            CodeViewKt.rememberIfChanged(composer, setDensity, d7);
            BufferUtils.u(hashCode6, composer, setCompositionLocal, composer, nodeRef);
            CodeViewKt.rememberIfChanged(composer, setModifier, ih22);
            // The send arrow vector follows the same pattern as the mic. It is built only when the
            // static SendIcons.b is null, then stored and reused by every later pass.
            ox0 b1 = SendIcons.b;
            if (b1 == null) {
                ImageVectorBuilder nx = new ImageVectorBuilder("Rounded.ArrowUpward", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                am2 am1 = new am2(-72057594037927936L);
                e52 e = new e52((byte) 18);
                e.H(13.0f, 19.0f);
                e.S(7.83f);
                e.G(4.88f, 4.88f);
                e.v(0.39f, 0.39f, 1.03f, 0.39f, 1.42f, 0.0f);
                e.v(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f);
                e.G(-6.59f, -6.59f);
                e.v(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
                e.G(-6.6f, 6.58f);
                e.v(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f);
                e.v(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f);
                e.F(11.0f, 7.83f);
                e.S(19.0f);
                e.v(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                e.M(1.0f, -0.45f, 1.0f, -1.0f);
                e.s();
                ImageVectorBuilder.a(nx, (ArrayList) e.g, am1);
                b1 = nx.b();
                SendIcons.b = b1;
            }
            String sendLabel = StringResources.localized("\u53d1\u9001", "Send", composer);
            long colorSend = ua.sendIcon;
            IconPainterHelper.a(b1, sendLabel, SizeModifiers.g(center, 18.0f), colorSend, composer, 384, 0);
            // The four r() calls close, in order, the send box, the bottom row, the input shell
            // and the outer panel. Removing one leaves a container opened without its matching
            // close.
            composer.r();
            composer.r();
            composer.r();
            composer.r();
        } else {
            // Reached when composer.S returns false. Only V() is called and none of the state
            // holders are read, then the same k33.a is returned below.
            composer.V();
        }
        return k33.a;
    }
}
