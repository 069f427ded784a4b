/*
 * Builds the new-task form inside a single column: a title, a prompt field with attachment
 * previews, photo and camera buttons, a host row with a collapsible ChatPanelContent built from
 * engines, a workspace selector, optional computer chips, model chips, a collapsible options card,
 * an offline warning, a divider and a footer button. The constructor receives every value once.
 * Method c reads the fk1 holders through getValue and gives them to handler objects, so edits and
 * clicks change that shared state and not the panel. Each handler is stored through k0 and reused
 * from P. It is rebuilt only when one of its change checks (f or h) is true or when P returns
 * emptyValue.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Only the constructor sets these fields and none is reassigned, so any value that has to change
 * while the form is shown lives inside an fk1 holder.
 */
public final class NewTaskPanel implements cq0 {
    public final AppColors colors;
    /**
     * Only the size of this map is read here. With more than one entry the host row becomes
     * clickable and shows a chevron, and the expandable panel can open. With one entry or none it
     * shows just the host name.
     */
    public final Map engines;
    /**
     * The computer picker is drawn only when this list holds two or more entries.
     */
    public final List computers;
    /**
     * Given to ListLambda with the chosen model list and to the submit handler. A change to this
     * holder rebuilds both.
     */
    public final fk1 modelList;
    /**
     * When this is null, the offline warning is skipped and the footer button stays disabled,
     * whatever online says.
     */
    public final WorkspaceHost selectedHost;
    /**
     * Read only together with a non-null selectedHost. A false value then shows the warning and
     * disables the button.
     */
    public final boolean online;
    /**
     * Holds the prompt text. The submit handler, the text-field handler and the enabled check all
     * read the same holder.
     */
    public final fk1 promptState;
    /**
     * Holds a List. It limits the photo and camera buttons to four items, shows previews when it
     * is non-empty, and lets the form start with no usable prompt.
     */
    public final fk1 attachments;
    public final xc1 photoPicker;
    public final Context context;
    public final xc1 cameraPicker;
    /**
     * Shared by CameraHandler and SubmitLambda. A change to this object rebuilds both handlers.
     */
    public final HostManager cameraFile;
    public final fk1 photoUri;
    public final String workspaceName;
    public final ArrayList workspaceTitles;
    public final xp0 onWorkspaceClick;
    /**
     * Boolean toggled by clicks on the host row. It also turns the host chevron by 180 degrees.
     */
    public final fk1 expanded;
    public final String hostName;
    public final fk1 selectedHostId;
    public final fk1 selectedComputer;
    public final fk1 modelState;
    public final xp0 onHostSelected;
    public final fk1 provider;
    /**
     * Matched against low, medium and high. Any other string, including one that only shares a
     * hash code with these, is labelled Default.
     */
    public final fk1 effort;
    public final fk1 menuOpen;
    public final MenuOptions menuItems;
    public final fk1 draft;
    public final xp0 onSubmit;
    /**
     * When true, the button text becomes the in-progress label and the button is disabled.
     */
    public final fk1 creating;
    /**
     * Used only by the submit handler. It is not change-checked, so a new holder alone leaves the
     * old handler in place.
     */
    public final fk1 taskId;

    /**
     * Stores the references exactly as given. No argument is checked for null here, so a null fk1
     * surfaces later, when c reads it.
     */
    public NewTaskPanel(AppColors colors, Map engines, List computers, fk1 modelList, WorkspaceHost selectedHost, boolean online, fk1 promptState, fk1 attachments, xc1 photoPicker, Context context, xc1 cameraPicker, HostManager cameraFile, fk1 photoUri, String workspaceName, ArrayList workspaceTitles, xp0 onWorkspaceClick, fk1 expanded, String hostName, fk1 selectedHostId, fk1 selectedComputer, fk1 modelState, xp0 onHostSelected, fk1 provider, fk1 effort, fk1 menuOpen, MenuOptions menuItems, fk1 draft, xp0 onSubmit, fk1 creating, fk1 taskId) {
        this.colors = colors;
        this.engines = engines;
        this.computers = computers;
        this.modelList = modelList;
        this.selectedHost = selectedHost;
        this.online = online;
        this.promptState = promptState;
        this.attachments = attachments;
        this.photoPicker = photoPicker;
        this.context = context;
        this.cameraPicker = cameraPicker;
        this.cameraFile = cameraFile;
        this.photoUri = photoUri;
        this.workspaceName = workspaceName;
        this.workspaceTitles = workspaceTitles;
        this.onWorkspaceClick = onWorkspaceClick;
        this.expanded = expanded;
        this.hostName = hostName;
        this.selectedHostId = selectedHostId;
        this.selectedComputer = selectedComputer;
        this.modelState = modelState;
        this.onHostSelected = onHostSelected;
        this.provider = provider;
        this.effort = effort;
        this.menuOpen = menuOpen;
        this.menuItems = menuItems;
        this.draft = draft;
        this.onSubmit = onSubmit;
        this.creating = creating;
        this.taskId = taskId;
    }

    /**
     * Casts its three arguments to jw, tq0 (through qz) and int. The whole form is laid out only
     * when S accepts the mask bits. Otherwise V is called and c returns k33.a without touching the
     * layout.
     */
    @Override
    public final Object c(Object scopeArg, Object composerArg, Object changedArg) {
        jw menuContent = (jw) scopeArg;
        qz composerInterface = (qz) composerArg;
        int intValue = (Integer) changedArg;
        // getClass throws a NullPointerException on a null scopeArg, so a missing scope fails here
        // before any node is emitted.
        menuContent.getClass();
        // Only bits 0 and 4 are tested. A mask of 16 gives 16 & 17 == 16, so shouldCompose is
        // false. Masks of 0, 1 or 17 give true.
        boolean shouldCompose = (intValue & 17) != 16;
        // Keeps bit 0 alone: a mask of 17 gives 1 and 16 gives 0. It is passed to S together with
        // shouldCompose.
        int forceFlag = intValue & 1;
        tq0 composer = (tq0) composerInterface;
        if (composer.S(forceFlag, shouldCompose)) {
            // The same jj2.a modifier is reused for the outer column, the host row, the options
            // card, the model summary header and the footer.
            ek0 fillWidth = jj2.a;
            ih1 columnModifier = zq3.c(zq3.d(fillWidth));
            vn start = mg0.s;
            hi top = li.c;
            iw outerPolicy = gw.a(top, start, composer, 0);
            // The hash comes from composer.U before the node is emitted and is stored on the node
            // through setHash below.
            int compositeKeyHash = Long.hashCode(composer.U);
            cu1 currentCompositionLocalMap = composer.l();
            ih1 materialize = mo3.e(composer, columnModifier);
            iz.d.getClass();
            composer.e0();
            boolean inserting = composer.T;
            a11 nodeFactory = a51.X;
            // Every nested group below repeats this sequence: e0, then k with nodeFactory when T
            // is set or n0 otherwise, then the setters in the order measure policy, locals, hash
            // through applyHash, and modifier. A new group should copy the whole sequence.
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            sy setMeasurePolicy = av.l;
            no3.h(composer, setMeasurePolicy, outerPolicy);
            sy setLocals = av.k;
            no3.h(composer, setLocals, currentCompositionLocalMap);
            Integer valueOf = compositeKeyHash;
            sy setHash = av.m;
            no3.h(composer, setHash, valueOf);
            pe applyHash = av.n;
            no3.g(composer, applyHash);
            sy setModifier = av.j;
            no3.h(composer, setModifier, materialize);
            ih1 i = yo3.i(qp3.k(new q51(1.0F, false), qp3.e(composer), true), 16.0F, 6.0F);
            // Spacing of 12 between the title, the form and the option rows stacked in this
            // column.
            iw bodyPolicy = gw.a(li.e(12.0F), start, composer, 6);
            int compositeKeyHash2 = Long.hashCode(composer.U);
            cu1 currentCompositionLocalMap2 = composer.l();
            ih1 materialize2 = mo3.e(composer, i);
            composer.e0();
            if (composer.T) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            no3.h(composer, setMeasurePolicy, bodyPolicy);
            no3.h(composer, setLocals, currentCompositionLocalMap2);
            BufferUtils.updateNode(compositeKeyHash2, composer, setHash, composer, applyHash);
            no3.h(composer, setModifier, materialize2);
            // StringResources.get picks between the Chinese and English texts. Every visible label
            // below uses the same call.
            UiComponentsKt.sectionTitle(StringResources.get("新建任务", "New Task", composer), null, null, null, composer, 0, 14);
            iw formPolicy = gw.a(li.e(8.0F), start, composer, 6);
            int compositeKeyHash3 = Long.hashCode(composer.U);
            cu1 currentCompositionLocalMap3 = composer.l();
            fh1 companion2 = fh1.a;
            ih1 materialize3 = mo3.e(composer, companion2);
            composer.e0();
            if (composer.T) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            no3.h(composer, setMeasurePolicy, formPolicy);
            no3.h(composer, setLocals, currentCompositionLocalMap3);
            BufferUtils.updateNode(compositeKeyHash3, composer, setHash, composer, applyHash);
            no3.h(composer, setModifier, materialize3);
            fk1 promptValue = this.promptState;
            String str = (String) promptValue.getValue();
            String str2 = StringResources.get("例如：修复登录页在手机上的布局问题，并补上测试", "e.g. Fix mobile login layout and add tests", composer);
            // The tag new-task-text gives tests a stable handle on the prompt field.
            ih1 testTag = lq3.c(companion2, "new-task-text");
            boolean changed = composer.f(promptValue);
            Object rememberedValue = composer.P();
            zt0 emptyValue = pz.a;
            // The prompt handler is rebuilt when f reports promptValue changed or when P returns
            // emptyValue. In both cases it is saved with k0. Otherwise the stored handler is
            // reused.
            if (changed || rememberedValue == emptyValue) {
                rememberedValue = new ActionHandler(promptValue, (byte) 26);
                composer.k0(rememberedValue);
            }
            UiComponentsKt.textField(str, (xp0) rememberedValue, str2, testTag, false, 3, 6, null, null, null, null, null, false, composer, 1772544, 0, 16272);
            fk1 attachmentList = this.attachments;
            // Each branch opens with b0 using its own key, and the p(false) after the if/else
            // closes whichever branch ran.
            if (!((List) attachmentList.getValue()).isEmpty()) {
                composer.b0(-222543130);
                List list = (List) attachmentList.getValue();
                Object rememberedValue2 = composer.P();
                // Only the emptyValue case rebuilds this handler, because attachmentList is not
                // change-checked. A new holder passed in later keeps the first handler.
                if (rememberedValue2 == emptyValue) {
                    rememberedValue2 = new ActionHandler(attachmentList, (byte) 27);
                    composer.k0(rememberedValue2);
                }
                ConnectionScreenContent.attachmentPreviews(list, (xp0) rememberedValue2, composer, 48);
            } else {
                composer.b0(1691154263);
            }
            composer.p(false);
            ji e = li.e(8.0F);
            wn centerVertically = mg0.p;
            o52 buttonsPolicy = n52.a(e, centerVertically, composer, 6);
            int compositeKeyHash4 = Long.hashCode(composer.U);
            cu1 currentCompositionLocalMap4 = composer.l();
            ih1 materialize4 = mo3.e(composer, companion2);
            composer.e0();
            if (composer.T) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            no3.h(composer, setMeasurePolicy, buttonsPolicy);
            no3.h(composer, setLocals, currentCompositionLocalMap4);
            BufferUtils.updateNode(compositeKeyHash4, composer, setHash, composer, applyHash);
            no3.h(composer, setModifier, materialize4);
            String str3 = StringResources.get("相册", "Photos", composer);
            ox0 photosIcon = sr3.a();
            // At most four attachments can be added.
            boolean z = ((List) attachmentList.getValue()).size() < 4;
            xc1 photoLauncher = this.photoPicker;
            boolean changed2 = composer.h(photoLauncher);
            Object rememberedValue3 = composer.P();
            if (changed2 || rememberedValue3 == emptyValue) {
                rememberedValue3 = new ValueSupplier(photoLauncher, (byte) 4);
                composer.k0(rememberedValue3);
            }
            ConnectionScreenContent.attachButton(str3, photosIcon, fe3.c(companion2, z, null, null, (mp0) rememberedValue3, 14), composer, 0);
            String str4 = StringResources.get("拍照", "Camera", composer);
            ox0 cameraIcon = pp3.e();
            // Recomputed from the same list, so the camera button follows the same four-item limit
            // as the photo button.
            boolean z2 = ((List) attachmentList.getValue()).size() < 4;
            Context ctx = this.context;
            boolean changed3 = composer.h(ctx);
            xc1 cameraLauncher = this.cameraPicker;
            boolean changed4 = changed3 | composer.h(cameraLauncher);
            HostManager hostManager = this.cameraFile;
            boolean changed5 = changed4 | composer.h(hostManager);
            Object rememberedValue4 = composer.P();
            // ctx, cameraLauncher and hostManager are checked. photoUri is captured but not
            // checked, so a new photoUri holder alone keeps the old CameraHandler.
            if (changed5 || rememberedValue4 == emptyValue) {
                rememberedValue4 = new CameraHandler(ctx, cameraLauncher, this.photoUri, hostManager, (byte) 7);
                composer.k0(rememberedValue4);
            }
            ConnectionScreenContent.attachButton(str4, cameraIcon, fe3.c(companion2, z2, null, null, (mp0) rememberedValue4, 14), composer, 0);
            composer.p(true);
            composer.p(true);
            o52 hostRowPolicy = n52.a(li.e(8.0F), centerVertically, composer, 6);
            int compositeKeyHash5 = Long.hashCode(composer.U);
            cu1 currentCompositionLocalMap5 = composer.l();
            ih1 materialize5 = mo3.e(composer, fillWidth);
            composer.e0();
            if (composer.T) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            no3.h(composer, setMeasurePolicy, hostRowPolicy);
            no3.h(composer, setLocals, currentCompositionLocalMap5);
            BufferUtils.updateNode(compositeKeyHash5, composer, setHash, composer, applyHash);
            no3.h(composer, setModifier, materialize5);
            ih1 n = UiComponentsKt.cardSurface(p52.a(), 12.0F, 11.0F, composer, 0);
            Map engineMap = this.engines;
            // The row is clickable only with two or more engines. For example, one engine gives
            // false, and the chevron branch below is skipped as well.
            boolean z3 = engineMap.size() > 1;
            Object rememberedValue5 = composer.P();
            fk1 expandedState = this.expanded;
            // Built only once, since expandedState is not change-checked.
            if (rememberedValue5 == emptyValue) {
                rememberedValue5 = new StateToggle(expandedState, (byte) 6);
                composer.k0(rememberedValue5);
            }
            ih1 q = fe3.c(n, z3, null, null, (mp0) rememberedValue5, 14);
            wn centerVertically2 = mg0.q;
            o52 hostContentPolicy = n52.a(li.e(7.0F), centerVertically2, composer, 54);
            int compositeKeyHash6 = Long.hashCode(composer.U);
            cu1 currentCompositionLocalMap6 = composer.l();
            ih1 materialize6 = mo3.e(composer, q);
            composer.e0();
            if (composer.T) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            no3.h(composer, setMeasurePolicy, hostContentPolicy);
            no3.h(composer, setLocals, currentCompositionLocalMap6);
            BufferUtils.updateNode(compositeKeyHash6, composer, setHash, composer, applyHash);
            no3.h(composer, setModifier, materialize6);
            ox0 hostIcon = tr3.d();
            AppColors palette = this.colors;
            long j = palette.accent;
            hx0.a(hostIcon, null, jj2.g(companion2, 16.0F), j, composer, 432, 0);
            long j2 = palette.textPrimary;
            long b = md1.b(13.5);
            vo0 fontWeight = vo0.i;
            ih1 weighted = p52.a();
            dx2.b(this.hostName, weighted, j2, b, fontWeight, null, 0L, null, null, 0L, 2, false, 1, 0, null, composer, 1597440, 24960, 241576);
            if (engineMap.size() > 1) {
                composer.b0(-2143581789);
                ox0 chevron = sq3.f();
                long j3 = palette.textMuted;
                // The chevron is rotated through fr3.h: 180 degrees when expandedState is true, 0
                // when it is false.
                hx0.a(chevron, null, fr3.h(jj2.g(companion2, 16.0F), ((Boolean) expandedState.getValue()).booleanValue() ? 180.0F : 0.0F), j3, composer, 48, 0);
                composer.p(false);
            } else {
                composer.b0(-2143273463);
                composer.p(false);
            }
            composer.p(true);
            ih1 selectorModifier = p52.a();
            // Shares the row with the host card, and both get p52.a() as their modifier.
            ConnectionScreenContent.workspaceSelector(this.workspaceName, this.workspaceTitles, selectorModifier, this.onWorkspaceClick, composer, 0);
            composer.p(true);
            // Both conditions are needed. If engines shrinks to one entry while expanded is still
            // true, the panel hides without the state being reset.
            ji1.c((Boolean) expandedState.getValue() && engineMap.size() > 1, null, null, null, null,
                    ho3.d(1633577065, new ChatPanelContent(engineMap, palette, this.selectedHostId, expandedState), composer), composer, 1572870);
            List list2 = this.computers;
            int size = list2.size();
            WorkspaceHost host = this.selectedHost;
            // With one computer or none, nothing is drawn, and selectedComputer and modelState are
            // left untouched.
            if (size > 1) {
                composer.b0(1160773898);
                iw computerPolicy = gw.a(li.e(6.0F), start, composer, 6);
                int compositeKeyHash7 = Long.hashCode(composer.U);
                cu1 currentCompositionLocalMap7 = composer.l();
                ih1 materialize7 = mo3.e(composer, companion2);
                composer.e0();
                if (composer.T) {
                    composer.k(nodeFactory);
                } else {
                    composer.n0();
                }
                no3.h(composer, setMeasurePolicy, computerPolicy);
                no3.h(composer, setLocals, currentCompositionLocalMap7);
                BufferUtils.updateNode(compositeKeyHash7, composer, setHash, composer, applyHash);
                no3.h(composer, setModifier, materialize7);
                dx2.b(StringResources.get("在哪台电脑", "Computer", composer), null, palette.textSecondary, md1.b(12.5), vo0.j, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
                ji computerSpacing = li.e(8.0F);
                boolean listChanged = composer.h(list2);
                fk1 computerState = this.selectedComputer;
                // list2, computerState, host and modelValue are change-checked, but onHostSelected
                // is not. A new callback alone keeps the ItemLambda holding the old one.
                boolean selectionChanged = listChanged | composer.f(computerState) | composer.h(host);
                fk1 modelValue = this.modelState;
                boolean changed6 = selectionChanged | composer.f(modelValue);
                Object rememberedValue6 = composer.P();
                if (changed6 || rememberedValue6 == emptyValue) {
                    rememberedValue6 = new ItemLambda(list2, this.onHostSelected, computerState, host, modelValue, (byte) 2);
                    composer.k0(rememberedValue6);
                }
                nf3.b(null, null, null, computerSpacing, null, null, false, null, null, (xp0) rememberedValue6, composer, 24576, 1007);
                composer.p(true);
                composer.p(false);
            } else {
                composer.b0(1162364353);
                composer.p(false);
            }
            fk1 providerState = this.provider;
            // The first list is used when t11.e(provider, "claude") is true, the second for every
            // other provider string. h checks the chosen list, so switching provider rebuilds the
            // chips.
            List list3 = t11.e((String) providerState.getValue(), "claude") ? ConnectionScreenContent.claudeModels : ConnectionScreenContent.defaultModels;
            ji modelSpacing = li.e(6.0F);
            boolean modelsChanged = composer.h(list3);
            fk1 modelSelection = this.modelList;
            boolean changed7 = modelsChanged | composer.f(modelSelection);
            Object rememberedValue7 = composer.P();
            if (changed7 || rememberedValue7 == emptyValue) {
                rememberedValue7 = new ListLambda(list3, modelSelection, (byte) 2);
                composer.k0(rememberedValue7);
            }
            nf3.b(null, null, null, modelSpacing, null, null, false, null, null, (xp0) rememberedValue7, composer, 24576, 1007);
            fk1 effortState = this.effort;
            String str6 = (String) effortState.getValue();
            String effortLabel;
            // Cases are chosen by hashCode and then confirmed with equals. A string that only
            // shares the hash falls to Default, which always uses key 868800085 in every branch.
            switch (str6.hashCode()) {
                case -1078030475:
                    if (str6.equals("medium")) {
                        composer.b0(868797075);
                        effortLabel = StringResources.get("中思考", "Medium", composer);
                        composer.p(false);
                        break;
                    }
                    composer.b0(868800085);
                    effortLabel = StringResources.get("默认思考", "Default", composer);
                    composer.p(false);
                    break;
                case 107348:
                    if (str6.equals("low")) {
                        composer.b0(868795536);
                        effortLabel = StringResources.get("低思考", "Low", composer);
                        composer.p(false);
                        break;
                    }
                    composer.b0(868800085);
                    effortLabel = StringResources.get("默认思考", "Default", composer);
                    composer.p(false);
                    break;
                case 3202466:
                    if (str6.equals("high")) {
                        composer.b0(868798641);
                        effortLabel = StringResources.get("高思考", "High", composer);
                        composer.p(false);
                        break;
                    }
                    composer.b0(868800085);
                    effortLabel = StringResources.get("默认思考", "Default", composer);
                    composer.p(false);
                    break;
                default:
                    composer.b0(868800085);
                    effortLabel = StringResources.get("默认思考", "Default", composer);
                    composer.p(false);
                    break;
            }
            // For the provider literal "claude", only the fixed label is shown. For any other
            // provider, the effort label is appended after a separator. For example, effort "high"
            // appends " · High".
            String str7 = t11.e((String) providerState.getValue(), "claude") ? "Claude Code" : "Taskpilot";
            if (!t11.e((String) providerState.getValue(), "claude")) {
                str7 = BufferUtils.concat(str7, " · ", effortLabel);
            }
            ih1 n2 = UiComponentsKt.cardSurface(fillWidth, 12.0F, 0.0F, composer, 0);
            iw optionsPolicy = gw.a(top, start, composer, 0);
            int compositeKeyHash8 = Long.hashCode(composer.U);
            cu1 currentCompositionLocalMap8 = composer.l();
            ih1 materialize8 = mo3.e(composer, n2);
            composer.e0();
            if (composer.T) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            no3.h(composer, setMeasurePolicy, optionsPolicy);
            no3.h(composer, setLocals, currentCompositionLocalMap8);
            BufferUtils.updateNode(compositeKeyHash8, composer, setHash, composer, applyHash);
            no3.h(composer, setModifier, materialize8);
            Object rememberedValue8 = composer.P();
            fk1 menuState = this.menuOpen;
            // Built only once, because menuState is not change-checked.
            if (rememberedValue8 == emptyValue) {
                rememberedValue8 = new StateToggle(menuState, (byte) 7);
                composer.k0(rememberedValue8);
            }
            mp0 clickHandler2 = (mp0) rememberedValue8;
            // menuVisible is the same object as menuState, assigned to a cn2 variable, which shows
            // fk1 is a cn2. The reads below go through it.
            cn2 menuVisible = menuState;
            ih1 i2 = yo3.i(fe3.c(fillWidth, false, null, null, clickHandler2, 15), 12.0F, 10.0F);
            o52 headerPolicy = n52.a(li.a, centerVertically2, composer, 48);
            int compositeKeyHash9 = Long.hashCode(composer.U);
            cu1 currentCompositionLocalMap9 = composer.l();
            ih1 materialize9 = mo3.e(composer, i2);
            composer.e0();
            if (composer.T) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            no3.h(composer, setMeasurePolicy, headerPolicy);
            no3.h(composer, setLocals, currentCompositionLocalMap9);
            BufferUtils.updateNode(compositeKeyHash9, composer, setHash, composer, applyHash);
            no3.h(composer, setModifier, materialize9);
            dx2.b(StringResources.get("更多选项", "More options", composer), null, palette.textSecondary, md1.c(13), fontWeight, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
            ze3.d(composer, p52.a());
            dx2.b(str7, null, palette.textMuted, md1.c(12), null, null, 0L, null, null, 0L, 2, false, 1, 0, null, composer, 24576, 24960,
                    241642);
            ze3.d(composer, jj2.k(companion2, 4.0F));
            ox0 menuChevron = sq3.f();
            long j4 = palette.textMuted;
            hx0.a(menuChevron, null, fr3.h(jj2.g(companion2, 16.0F), ((Boolean) menuVisible.getValue()).booleanValue() ? 180.0F : 0.0F), j4, composer,
                    48, 0);
            composer.p(true);
            // The card body appears only while menuOpen is true. The ChatPanelContent passed in
            // gets menuItems together with the effort and provider holders, so a choice there
            // updates the summary above.
            ji1.c((Boolean) menuVisible.getValue(), null, null, null, null,
                    ho3.d(-417045284, new ChatPanelContent(palette, this.menuItems, effortState, providerState, (byte) 4), composer), composer, 1572870);
            composer.p(true);
            boolean hostOnline = this.online;
            // With no host selected, nothing is shown here. The warning needs a selected host that
            // is offline.
            if (host != null && !hostOnline) {
                composer.b0(1166587793);
                dx2.b(StringResources.get("所选工作区当前离线，请切换在线电脑或等重连后再创建。",
                        "Selected workspace is offline. Switch to an online host or wait for reconnect.", composer), null,
                        palette.warning, md1.c(12), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                composer.p(false);
            } else {
                composer.b0(1166849185);
                composer.p(false);
            }
            composer.p(true);
            cn3.a(null, 0.5F, palette.divider, composer, 48, 1);
            ih1 o = yo3.i(fillWidth, 16.0F, 12.0F);
            oe1 footerPolicy = op.c(mg0.g, false);
            int compositeKeyHash10 = Long.hashCode(composer.U);
            cu1 currentCompositionLocalMap10 = composer.l();
            ih1 materialize10 = mo3.e(composer, o);
            composer.e0();
            if (composer.T) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            no3.h(composer, setMeasurePolicy, footerPolicy);
            no3.h(composer, setLocals, currentCompositionLocalMap10);
            BufferUtils.updateNode(compositeKeyHash10, composer, setHash, composer, applyHash);
            no3.h(composer, setModifier, materialize10);
            fk1 creatingState = this.creating;
            String str8;
            // The button text follows creatingState, and the b0 keys differ between the two cases.
            if ((Boolean) creatingState.getValue()) {
                composer.b0(-1532705752);
                str8 = StringResources.get("正在创建…", "Creating…", composer);
            } else {
                composer.b0(-1532704831);
                str8 = StringResources.get("开始", "Start", composer);
            }
            composer.p(false);
            // The tag create-task gives tests a stable handle on the footer button.
            ih1 testTag2 = lq3.c(jj2.e(fillWidth, 50.0F, 0.0F, 2), "create-task");
            // All must hold: a host exists, online is true, there is a prompt for which ao2.r is
            // false or at least one attachment, and creating is false. For example, an online
            // host, ao2.r true on the prompt, one photo and creating false gives true. The same
            // with creating true gives false.
            boolean z4 = host != null && hostOnline && (!ao2.r((String) promptValue.getValue()) || !((List) attachmentList.getValue()).isEmpty())
                    && !(Boolean) creatingState.getValue();
            // Eight inputs are change-checked. creatingState, taskId and attachmentList are
            // captured by SubmitLambda but not checked, so replacing only those holders keeps the
            // old handler.
            boolean changed9 = composer.h(host) | composer.f(providerState);
            fk1 draftState = this.draft;
            boolean changed10 = changed9 | composer.f(draftState) | composer.f(modelSelection) | composer.f(effortState) | composer.h(hostManager) | composer.f(promptValue);
            xp0 submit = this.onSubmit;
            boolean changed11 = changed10 | composer.f(submit);
            Object rememberedValue9 = composer.P();
            if (changed11 || rememberedValue9 == emptyValue) {
                rememberedValue9 = new SubmitLambda(host, hostManager, creatingState, providerState, draftState, modelSelection, this.taskId, effortState, promptValue, attachmentList, submit);
                composer.k0(rememberedValue9);
            }
            // z4 is passed as the enabled flag, so every rule in the check above limits whether
            // the submit handler can be reached from this button.
            UiComponentsKt.primaryButton(str8, testTag2, null, false, z4, (mp0) rememberedValue9, composer, 48, 12);
            composer.p(true);
            composer.p(true);
        } else {
            composer.V();
        }
        return k33.a;
    }
}
