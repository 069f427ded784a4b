/*
 * Builds one of two Compose-style content bodies, selected by a byte mode fixed at construction:
 * mode 0 draws a settings section with a header, a navigation entry, and three switch rows, and
 * every other mode draws a five-item overflow menu. Both bodies follow the same pattern on the
 * composer cast to tq0. They check S(...), open layout blocks with e0(), record the measure
 * policy, locals, key hash and modifier, emit children, and close each block with p(true). Click
 * and toggle handlers are fetched with P(), rebuilt only when P() returns ThemeHolder.empty or
 * h(hostManager) reports true, and stored with k0. Switch states are read from the SettingsPrefs
 * value exposed by the settingsFlow field.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;

/**
 * One class serves as two different three-argument content lambdas; invoke chooses between them on
 * every call from the mode field, so the same instance always renders the same body.
 */
public final class SettingsContent implements ComposeFunction3 {
    /**
     * Selects the body: exactly 0 gives the settings section, and any other byte value, for
     * example 1 or 5, gives the menu.
     */
    public final byte mode;
    /**
     * Host object shared by both bodies; its pushSupport.fcmAvailable flag picks the notifications
     * subtitle, and it is captured by every toggle handler and by the settings, add-host and
     * archived menu handlers.
     */
    public final HostManager settingsState;
    public final AppColors themeColors;
    /**
     * Captured by the notifications entry handler in mode 0, and by every menu handler in the
     * other mode.
     */
    public final fk1 onNavigate;
    /**
     * Read as a StateReader whose getValue() returns SettingsPrefs in mode 0; in the menu it is
     * passed as the second argument of the manage-hosts and notifications handlers.
     */
    public final fk1 settingsFlow;

    /**
     * Parameter order differs from field order: the first fk1 argument becomes onNavigate, the
     * second becomes settingsFlow, and the mode byte comes last, so swapping the two fk1 arguments
     * at a call site compiles but wires the handlers to the wrong values.
     */
    public SettingsContent(HostManager hostManager, AppColors appColors,
            fk1 mutableState, fk1 mutableState2, byte b) {
        this.mode = b;
        this.settingsState = hostManager;
        this.themeColors = appColors;
        this.onNavigate = mutableState;
        this.settingsFlow = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The default branch uses these local copies, while mode 0 reads the same fields through
        // this; both give identical values because every field is final.
        byte mode = this.mode;
        k33 unit = k33.a;
        // Used only as an identity comparison value for what P() returns; a match means no handler
        // is stored yet and a new one must be built.
        zt0 colorScheme = ThemeHolder.empty;
        fk1 mutableState = this.settingsFlow;
        fk1 mutableState2 = this.onNavigate;
        AppColors appColors = this.themeColors;
        HostManager hostManager = this.settingsState;
        // mode 0 renders the notifications & security section, any other mode the overflow menu
        switch (mode) {
            case 0:
                w51 columnScope = (w51) obj;
                qz composer = (qz) obj2;
                int intValue = ((Integer) obj3).intValue();
                // getClass() on a null reference throws NullPointerException, so a null scope
                // fails here before any drawing starts.
                columnScope.getClass();
                // Worked values: intValue 16 gives 16 & 17 = 16, so shouldRender is false and
                // dirtyBit is 0; intValue 0 gives 0, so shouldRender is true; intValue 17 gives
                // 17, so shouldRender is true and dirtyBit is 1.
                boolean shouldRender = (intValue & 17) != 16;
                int dirtyBit = intValue & 1;
                tq0 composerImpl = (tq0) composer;
                // When S(...) returns false, nothing below runs and only V() is called in the else
                // branch; the method still returns the unit value.
                if (composerImpl.S(dirtyBit, shouldRender)) {
                    // The section header is emitted before the column is opened, so it sits
                    // outside the padded column that holds the entry and the switch rows.
                    SettingsCard.header(StringResources.localized("\u901a\u77e5\u4e0e\u9690\u79c1", "Notifications & Security", composerImpl), composerImpl, 0);
                    ek0 themeSpacing = SpacingTokens.fullWidth;
                    // The whole column gets horizontal padding of 16 and vertical padding of 0
                    // from the fullWidth spacing modifier; the rows inside add their own padding
                    // on top of this.
                    Chainable sectionModifier = UiComponentsKt.padding(themeSpacing, 16.0f, 0.0f, composerImpl, 0);
                    VerticalAlignment verticalAlignment = NotificationPoster.sectionAlignment;
                    hi columnArrangement = ColumnLayout.columnArrangement;
                    // Column measure policy built from the shared column arrangement and section
                    // alignment; the text columns inside each row reuse the same pair.
                    iw columnPolicy = RowLayout.measurePolicy(columnArrangement, verticalAlignment, composerImpl, 0);
                    // Long.hashCode folds the 64-bit value as (int)(v ^ (v >>> 32)); for example,
                    // v = 0x100000002 gives 1 ^ 2 = 3, which is stored under the keyHash key
                    // below.
                    int hashCode = Long.hashCode(composerImpl.U);
                    cu1 locals = composerImpl.l();
                    Chainable materialized = ModifierCompanion.materialize(composerImpl, sectionModifier);
                    iz.d.getClass();
                    // Each e0() in this method is matched by a later p(true), and each b0(...) by
                    // a p(false); adding or removing a block or branch must keep both kinds of
                    // pairs balanced.
                    composerImpl.e0();
                    // Exactly one of k(nodeFactory) or n0() runs, depending on T, and only then
                    // are the layout values recorded, so this check must stay between e0() and the
                    // rememberIfChanged calls.
                    if (composerImpl.T) {
                        composerImpl.k(Modifiers.nodeFactory);
                    } else {
                        composerImpl.n0();
                    }
                    // The five keyed values are recorded in this order: measure policy, locals
                    // map, key hash with its effect, then the materialized modifier; the later
                    // blocks do the same through updateCompositeKeyHash, which takes the hash and
                    // the effect in one call.
                    CodeViewKt.rememberIfChanged(composerImpl, ComposeLayoutKeys.measurePolicy, columnPolicy);
                    CodeViewKt.rememberIfChanged(composerImpl, ComposeLayoutKeys.localMap, locals);
                    CodeViewKt.rememberIfChanged(composerImpl, ComposeLayoutKeys.keyHash, Integer.valueOf(hashCode));
                    CodeViewKt.emitEffect(composerImpl, ComposeLayoutKeys.keyHashEffect);
                    CodeViewKt.rememberIfChanged(composerImpl, ComposeLayoutKeys.modifier, materialized);
                    ox0 headerIcon = ClampUtil.headerIcon();
                    // The StateReader view of settingsFlow is read afresh with getValue() for each
                    // switch, so every row shows the SettingsPrefs value current when that row is
                    // emitted.
                    StateReader stateReader = this.settingsFlow;
                    String title = StringResources.localized("\u901a\u77e5\u8bbe\u7f6e", "Notifications", composerImpl);
                    String subtitle;
                    // With fcmAvailable true the subtitle describes push preferences, otherwise it
                    // describes foreground local alerts; each branch brackets its localized call
                    // with b0 and p(false), using its own integer constant.
                    if (this.settingsState.pushSupport.fcmAvailable) {
                        composerImpl.b0(-660173198);
                        subtitle = StringResources.localized("FCM \u5b9e\u65f6\u63a8\u9001\u4e0e\u4e8b\u4ef6\u504f\u597d", "FCM push & event preferences", composerImpl);
                        composerImpl.p(false);
                    } else {
                        composerImpl.b0(-660170628);
                        subtitle = StringResources.localized("\u524d\u53f0\u5728\u7ebf\u672c\u5730\u901a\u77e5\uff08\u65e0 GMS \u6a21\u5f0f\uff09", "Foreground local alerts (non-GMS)", composerImpl);
                        composerImpl.p(false);
                    }
                    // The navigation handler captures only onNavigate and is built only when P()
                    // returns ThemeHolder.empty; there is no h(...) check here, so a changed
                    // settingsState never causes it to be rebuilt.
                    Object onOpen = composerImpl.P();
                    if (onOpen == colorScheme) {
                        onOpen = new NavigationHandler(this.onNavigate, (byte) 12);
                        composerImpl.k0(onOpen);
                    }
                    // The entry shows the header icon, the title and the subtitle chosen above,
                    // and invokes the NavigationHandler when clicked.
                    SettingsCard.entry(headerIcon, title, subtitle, (ClickHandler) onOpen, composerImpl, 3072);
                    fh1 baseModifier = fh1.a;
                    // Divider of thickness 0.5 in the divider color, inset 52 from the start,
                    // drawn between the entry and the first switch row.
                    SettingsDivider.render(PaddingBuilder.paddingEach(baseModifier, 52.0f, 0.0f, 0.0f, 0.0f, 14), 0.5f, appColors.divider, composerImpl, 54, 0);
                    // Every switch row uses the same pattern: horizontal padding 14 and vertical
                    // padding 10, then an icon, a text column, and a trailing switch laid out with
                    // the shared row arrangement and alignment.
                    Chainable rowPadding = PaddingBuilder.paddingSymmetric(themeSpacing, 14.0f, 10.0f);
                    wn rowAlignment = NotificationPoster.rowAlignment;
                    gi rowArrangement = ColumnLayout.rowArrangement;
                    o52 rowPolicy = n52.a(rowArrangement, rowAlignment, composerImpl, 48);
                    int hashCode2 = Long.hashCode(composerImpl.U);
                    cu1 locals2 = composerImpl.l();
                    Chainable materialized2 = ModifierCompanion.materialize(composerImpl, rowPadding);
                    composerImpl.e0();
                    if (composerImpl.T) {
                        composerImpl.k(Modifiers.nodeFactory);
                    } else {
                        composerImpl.n0();
                    }
                    CodeViewKt.rememberIfChanged(composerImpl, ComposeLayoutKeys.measurePolicy, rowPolicy);
                    CodeViewKt.rememberIfChanged(composerImpl, ComposeLayoutKeys.localMap, locals2);
                    BufferUtils.updateCompositeKeyHash(hashCode2, composerImpl, ComposeLayoutKeys.keyHash, composerImpl, ComposeLayoutKeys.keyHashEffect);
                    CodeViewKt.rememberIfChanged(composerImpl, ComposeLayoutKeys.modifier, materialized2);
                    // Build the icon once and cache it
                    ox0 notificationsIcon = NotificationsNoneIconCache.notificationsNone;
                    // The icon lives in a static field, so every instance and every recomposition
                    // reuses the first build; only the first render with the field still null runs
                    // the path commands below.
                    if (notificationsIcon == null) {
                        // The name string identifies the vector; the path commands that follow
                        // define its outline, and addPath attaches them with a single fill color.
                        ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.NotificationsNone", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        am2 color = new am2(-72057594037927936L);
                        e52 path = BufferUtils.startPath(12.0f, 22.0f);
                        path.v(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        path.E(-4.0f);
                        path.v(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        path.s();
                        path.H(18.0f, 16.0f);
                        path.T(-5.0f);
                        path.v(0.0f, -3.07f, -1.63f, -5.64f, -4.5f, -6.32f);
                        path.F(13.5f, 4.0f);
                        path.v(0.0f, -0.83f, -0.67f, -1.5f, -1.5f, -1.5f);
                        path.M(-1.5f, 0.67f, -1.5f, 1.5f);
                        path.T(0.68f);
                        path.u(7.64f, 5.36f, 6.0f, 7.92f, 6.0f, 11.0f);
                        path.T(5.0f);
                        path.G(-2.0f, 2.0f);
                        path.T(1.0f);
                        path.E(16.0f);
                        path.T(-1.0f);
                        path.G(-2.0f, -2.0f);
                        path.s();
                        path.H(16.0f, 17.0f);
                        path.F(8.0f, 17.0f);
                        path.T(-6.0f);
                        path.v(0.0f, -2.48f, 1.51f, -4.5f, 4.0f, -4.5f);
                        path.M(4.0f, 2.02f, 4.0f, 4.5f);
                        path.T(6.0f);
                        path.s();
                        // path.g holds the accumulated path commands and is cast to ArrayList for
                        // addPath; build() is called only after the path has been added, so the
                        // cached vector is always complete.
                        ImageVectorBuilder.addPath(builder, (ArrayList) path.g, color);
                        ox0 built = builder.build();
                        NotificationsNoneIconCache.notificationsNone = built;
                        notificationsIcon = built;
                    }
                    // Icon is drawn at size 21 in the theme icon color, with no content
                    // description.
                    IconPainterHelper.paint(notificationsIcon, null, SpacingTokens.size(baseModifier, 21.0f), appColors.icon, composerImpl, 432, 0);
                    // The text column gets start padding 12 from the icon; p52.a() supplies the
                    // base modifier for it.
                    Chainable textPadding = PaddingBuilder.paddingSymmetricMasked(p52.a(), 12.0f, 0.0f, 2);
                    iw textPolicy = RowLayout.measurePolicy(columnArrangement, verticalAlignment, composerImpl, 0);
                    int hashCode3 = Long.hashCode(composerImpl.U);
                    cu1 locals3 = composerImpl.l();
                    Chainable materialized3 = ModifierCompanion.materialize(composerImpl, textPadding);
                    composerImpl.e0();
                    if (composerImpl.T) {
                        composerImpl.k(Modifiers.nodeFactory);
                    } else {
                        composerImpl.n0();
                    }
                    CodeViewKt.rememberIfChanged(composerImpl, ComposeLayoutKeys.measurePolicy, textPolicy);
                    CodeViewKt.rememberIfChanged(composerImpl, ComposeLayoutKeys.localMap, locals3);
                    BufferUtils.updateCompositeKeyHash(hashCode3, composerImpl, ComposeLayoutKeys.keyHash, composerImpl, ComposeLayoutKeys.keyHashEffect);
                    CodeViewKt.rememberIfChanged(composerImpl, ComposeLayoutKeys.modifier, materialized3);
                    // The title is drawn at 15 sp in the primary text color, and the subtitle
                    // below it at 12 sp in the secondary color; the other arguments keep their
                    // defaults.
                    SettingsRowText.text(StringResources.localized("\u524d\u53f0\u4f1a\u8bdd\u8fdb\u5ea6\u901a\u77e5", "Live Progress Notification", composerImpl), null, appColors.textPrimary, TextUnitHelper.sp(15), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 24576, 0, 262122);
                    SettingsRowText.text(StringResources.localized("\u4ec5\u5728\u5e94\u7528\u6253\u5f00\u65f6\u9759\u9ed8\u663e\u793a\u8fd0\u884c\u4e2d/\u5f85\u5904\u7406\u6458\u8981\uff08\u4e0d\u540e\u53f0\u4fdd\u6d3b\uff09", "Silent active summary while open only (no keepalive)", composerImpl), null, appColors.textSecondary, TextUnitHelper.sp(12), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 24576, 0, 262122);
                    // This p(true) closes only the text column, so the switch that follows lands
                    // in the row after the text rather than inside it.
                    composerImpl.p(true);
                    boolean liveProgress = ((SettingsPrefs) stateReader.getValue()).liveProgress;
                    // The handler is rebuilt whenever h reports a change in settingsState, because
                    // the handler captures that object; otherwise the stored instance is reused.
                    boolean hostChanged = composerImpl.h(this.settingsState);
                    Object onToggleLive = composerImpl.P();
                    if (hostChanged || onToggleLive == colorScheme) {
                        // The three toggle handlers differ only in their byte argument (9, 10 or
                        // 11); all three capture the same settingsState.
                        onToggleLive = new ActionHandler2(this.settingsState, (byte) 9);
                        composerImpl.k0(onToggleLive);
                    }
                    // Only this switch carries a test tag ("setting-live-progress"); the biometric
                    // and privacy switches pass null for the modifier slot.
                    SettingsSwitchRow.show(liveProgress, (ContentBlock) onToggleLive, TestTagModifier.testTag(baseModifier, "setting-live-progress"), false, null, composerImpl, 384, 120);
                    // Closes the live-progress row; the column opened at the start of the section
                    // is still open.
                    composerImpl.p(true);
                    // SDK_INT 28 is Android 9; on older devices the biometric divider and row are
                    // left out entirely, and the else branch emits only an empty b0/p(false) pair.
                    if (Build.VERSION.SDK_INT >= 28) {
                        composerImpl.b0(1010862809);
                        SettingsDivider.render(PaddingBuilder.paddingEach(baseModifier, 52.0f, 0.0f, 0.0f, 0.0f, 14), 0.5f, appColors.divider, composerImpl, 54, 0);
                        Chainable biometricPadding = PaddingBuilder.paddingSymmetric(themeSpacing, 14.0f, 10.0f);
                        o52 biometricPolicy = n52.a(rowArrangement, rowAlignment, composerImpl, 48);
                        int hashCode4 = Long.hashCode(composerImpl.U);
                        cu1 locals4 = composerImpl.l();
                        Chainable materialized4 = ModifierCompanion.materialize(composerImpl, biometricPadding);
                        composerImpl.e0();
                        if (composerImpl.T) {
                            composerImpl.k(Modifiers.nodeFactory);
                        } else {
                            composerImpl.n0();
                        }
                        CodeViewKt.rememberIfChanged(composerImpl, ComposeLayoutKeys.measurePolicy, biometricPolicy);
                        CodeViewKt.rememberIfChanged(composerImpl, ComposeLayoutKeys.localMap, locals4);
                        BufferUtils.updateCompositeKeyHash(hashCode4, composerImpl, ComposeLayoutKeys.keyHash, composerImpl, ComposeLayoutKeys.keyHashEffect);
                        CodeViewKt.rememberIfChanged(composerImpl, ComposeLayoutKeys.modifier, materialized4);
                        // Same lazy static caching as the notifications icon, in a separate holder
                        // class, so each icon is built at most once whenever the field is found
                        // null.
                        ox0 fingerprintIcon = FingerprintIconCache.fingerprint;
                        if (fingerprintIcon == null) {
                            ImageVectorBuilder builder2 = new ImageVectorBuilder("Outlined.Fingerprint", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            am2 color2 = new am2(-72057594037927936L);
                            e52 path2 = BufferUtils.startPath(17.81f, 4.47f);
                            path2.v(-0.08f, 0.0f, -0.16f, -0.02f, -0.23f, -0.06f);
                            path2.u(15.66f, 3.42f, 14.0f, 3.0f, 12.01f, 3.0f);
                            path2.v(-1.98f, 0.0f, -3.86f, 0.47f, -5.57f, 1.41f);
                            path2.v(-0.24f, 0.13f, -0.54f, 0.04f, -0.68f, -0.2f);
                            path2.v(-0.13f, -0.24f, -0.04f, -0.55f, 0.2f, -0.68f);
                            path2.u(7.82f, 2.52f, 9.86f, 2.0f, 12.01f, 2.0f);
                            path2.v(2.13f, 0.0f, 3.99f, 0.47f, 6.03f, 1.52f);
                            path2.v(0.25f, 0.13f, 0.34f, 0.43f, 0.21f, 0.67f);
                            path2.v(-0.09f, 0.18f, -0.26f, 0.28f, -0.44f, 0.28f);
                            path2.s();
                            path2.H(3.5f, 9.72f);
                            path2.v(-0.1f, 0.0f, -0.2f, -0.03f, -0.29f, -0.09f);
                            path2.v(-0.23f, -0.16f, -0.28f, -0.47f, -0.12f, -0.7f);
                            path2.v(0.99f, -1.4f, 2.25f, -2.5f, 3.75f, -3.27f);
                            path2.u(9.98f, 4.04f, 14.0f, 4.03f, 17.15f, 5.65f);
                            path2.v(1.5f, 0.77f, 2.76f, 1.86f, 3.75f, 3.25f);
                            path2.v(0.16f, 0.22f, 0.11f, 0.54f, -0.12f, 0.7f);
                            path2.v(-0.23f, 0.16f, -0.54f, 0.11f, -0.7f, -0.12f);
                            path2.v(-0.9f, -1.26f, -2.04f, -2.25f, -3.39f, -2.94f);
                            path2.v(-2.87f, -1.47f, -6.54f, -1.47f, -9.4f, 0.01f);
                            path2.v(-1.36f, 0.7f, -2.5f, 1.7f, -3.4f, 2.96f);
                            path2.v(-0.08f, 0.14f, -0.23f, 0.21f, -0.39f, 0.21f);
                            path2.s();
                            path2.H(9.75f, 21.79f);
                            path2.v(-0.13f, 0.0f, -0.26f, -0.05f, -0.35f, -0.15f);
                            path2.v(-0.87f, -0.87f, -1.34f, -1.43f, -2.01f, -2.64f);
                            path2.v(-0.69f, -1.23f, -1.05f, -2.73f, -1.05f, -4.34f);
                            path2.v(0.0f, -2.97f, 2.54f, -5.39f, 5.66f, -5.39f);
                            path2.M(5.66f, 2.42f, 5.66f, 5.39f);
                            path2.v(0.0f, 0.28f, -0.22f, 0.5f, -0.5f, 0.5f);
                            path2.M(-0.5f, -0.22f, -0.5f, -0.5f);
                            path2.v(0.0f, -2.42f, -2.09f, -4.39f, -4.66f, -4.39f);
                            path2.M(-4.66f, 1.97f, -4.66f, 4.39f);
                            path2.v(0.0f, 1.44f, 0.32f, 2.77f, 0.93f, 3.85f);
                            path2.v(0.64f, 1.15f, 1.08f, 1.64f, 1.85f, 2.42f);
                            path2.v(0.19f, 0.2f, 0.19f, 0.51f, 0.0f, 0.71f);
                            path2.v(-0.11f, 0.1f, -0.24f, 0.15f, -0.37f, 0.15f);
                            path2.s();
                            path2.H(16.92f, 19.94f);
                            path2.v(-1.19f, 0.0f, -2.24f, -0.3f, -3.1f, -0.89f);
                            path2.v(-1.49f, -1.01f, -2.38f, -2.65f, -2.38f, -4.39f);
                            path2.v(0.0f, -0.28f, 0.22f, -0.5f, 0.5f, -0.5f);
                            path2.M(0.5f, 0.22f, 0.5f, 0.5f);
                            path2.v(0.0f, 1.41f, 0.72f, 2.74f, 1.94f, 3.56f);
                            path2.v(0.71f, 0.48f, 1.54f, 0.71f, 2.54f, 0.71f);
                            path2.v(0.24f, 0.0f, 0.64f, -0.03f, 1.04f, -0.1f);
                            path2.v(0.27f, -0.05f, 0.53f, 0.13f, 0.58f, 0.41f);
                            path2.v(0.05f, 0.27f, -0.13f, 0.53f, -0.41f, 0.58f);
                            path2.v(-0.57f, 0.11f, -1.07f, 0.12f, -1.21f, 0.12f);
                            path2.s();
                            path2.H(14.91f, 22.0f);
                            path2.v(-0.04f, 0.0f, -0.09f, -0.01f, -0.13f, -0.02f);
                            path2.v(-1.59f, -0.44f, -2.63f, -1.03f, -3.72f, -2.1f);
                            path2.v(-1.4f, -1.39f, -2.17f, -3.24f, -2.17f, -5.22f);
                            path2.v(0.0f, -1.62f, 1.38f, -2.94f, 3.08f, -2.94f);
                            path2.M(3.08f, 1.32f, 3.08f, 2.94f);
                            path2.v(0.0f, 1.07f, 0.93f, 1.94f, 2.08f, 1.94f);
                            path2.M(2.08f, -0.87f, 2.08f, -1.94f);
                            path2.v(0.0f, -3.77f, -3.25f, -6.83f, -7.25f, -6.83f);
                            path2.v(-2.84f, 0.0f, -5.44f, 1.58f, -6.61f, 4.03f);
                            path2.v(-0.39f, 0.81f, -0.59f, 1.76f, -0.59f, 2.8f);
                            path2.v(0.0f, 0.78f, 0.07f, 2.01f, 0.67f, 3.61f);
                            path2.v(0.1f, 0.26f, -0.03f, 0.55f, -0.29f, 0.64f);
                            path2.v(-0.26f, 0.1f, -0.55f, -0.04f, -0.64f, -0.29f);
                            path2.v(-0.49f, -1.31f, -0.73f, -2.61f, -0.73f, -3.96f);
                            path2.v(0.0f, -1.2f, 0.23f, -2.29f, 0.68f, -3.24f);
                            path2.v(1.33f, -2.79f, 4.28f, -4.6f, 7.51f, -4.6f);
                            path2.v(4.55f, 0.0f, 8.25f, 3.51f, 8.25f, 7.83f);
                            path2.v(0.0f, 1.62f, -1.38f, 2.94f, -3.08f, 2.94f);
                            path2.M(-3.08f, -1.32f, -3.08f, -2.94f);
                            path2.v(0.0f, -1.07f, -0.93f, -1.94f, -2.08f, -1.94f);
                            path2.M(-2.08f, 0.87f, -2.08f, 1.94f);
                            path2.v(0.0f, 1.71f, 0.66f, 3.31f, 1.87f, 4.51f);
                            path2.v(0.95f, 0.94f, 1.86f, 1.46f, 3.27f, 1.85f);
                            path2.v(0.27f, 0.07f, 0.42f, 0.35f, 0.35f, 0.61f);
                            path2.v(-0.05f, 0.23f, -0.26f, 0.38f, -0.47f, 0.38f);
                            path2.s();
                            ImageVectorBuilder.addPath(builder2, (ArrayList) path2.g, color2);
                            ox0 built2 = builder2.build();
                            FingerprintIconCache.fingerprint = built2;
                            fingerprintIcon = built2;
                        }
                        IconPainterHelper.paint(fingerprintIcon, null, SpacingTokens.size(baseModifier, 21.0f), appColors.icon, composerImpl, 432, 0);
                        Chainable biometricTextPadding = PaddingBuilder.paddingSymmetricMasked(p52.a(), 12.0f, 0.0f, 2);
                        iw biometricTextPolicy = RowLayout.measurePolicy(columnArrangement, verticalAlignment, composerImpl, 0);
                        int hashCode5 = Long.hashCode(composerImpl.U);
                        cu1 locals5 = composerImpl.l();
                        Chainable materialized5 = ModifierCompanion.materialize(composerImpl, biometricTextPadding);
                        composerImpl.e0();
                        if (composerImpl.T) {
                            composerImpl.k(Modifiers.nodeFactory);
                        } else {
                            composerImpl.n0();
                        }
                        CodeViewKt.rememberIfChanged(composerImpl, ComposeLayoutKeys.measurePolicy, biometricTextPolicy);
                        CodeViewKt.rememberIfChanged(composerImpl, ComposeLayoutKeys.localMap, locals5);
                        BufferUtils.updateCompositeKeyHash(hashCode5, composerImpl, ComposeLayoutKeys.keyHash, composerImpl, ComposeLayoutKeys.keyHashEffect);
                        CodeViewKt.rememberIfChanged(composerImpl, ComposeLayoutKeys.modifier, materialized5);
                        SettingsRowText.text(StringResources.localized("\u751f\u7269\u8bc6\u522b\u9501\u5b9a", "Biometric Lock", composerImpl), null, appColors.textPrimary, TextUnitHelper.sp(15), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 24576, 0, 262122);
                        SettingsRowText.text(StringResources.localized("\u4ece\u540e\u53f0\u8fd4\u56de\u65f6\u9a8c\u8bc1\u6307\u7eb9/\u9762\u5bb9\u6216\u8bbe\u5907\u9501\u5c4f", "Require authentication on resume", composerImpl), null, appColors.textSecondary, TextUnitHelper.sp(12), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 24576, 0, 262122);
                        // Closes the biometric text column, so the biometric switch is placed
                        // after the text inside the same row.
                        composerImpl.p(true);
                        // Reads biometricLock from a fresh getValue() on the SettingsPrefs state,
                        // independent of the value read for live progress above.
                        boolean biometricLock = ((SettingsPrefs) stateReader.getValue()).biometricLock;
                        boolean hostChanged2 = composerImpl.h(this.settingsState);
                        Object onToggleBiometric = composerImpl.P();
                        if (hostChanged2 || onToggleBiometric == colorScheme) {
                            onToggleBiometric = new ActionHandler2(this.settingsState, (byte) 10);
                            composerImpl.k0(onToggleBiometric);
                        }
                        // Toggling calls the ActionHandler2 built with byte 10; the value shown
                        // always comes from SettingsPrefs rather than from local state, so the
                        // switch reflects whatever that handler writes back.
                        SettingsSwitchRow.show(biometricLock, (ContentBlock) onToggleBiometric, null, false, null, composerImpl, 0, 124);
                        // The first p(true) closes the biometric row; the following p(false)
                        // closes the bracket opened by b0 inside the SDK check.
                        composerImpl.p(true);
                        composerImpl.p(false);
                    } else {
                        composerImpl.b0(1011763266);
                        composerImpl.p(false);
                    }
                    // The privacy row is always emitted, whatever the SDK level, so it follows
                    // either the biometric row or, directly, the live-progress row.
                    SettingsDivider.render(PaddingBuilder.paddingEach(baseModifier, 52.0f, 0.0f, 0.0f, 0.0f, 14), 0.5f, appColors.divider, composerImpl, 54, 0);
                    Chainable privacyPadding = PaddingBuilder.paddingSymmetric(themeSpacing, 14.0f, 10.0f);
                    o52 privacyPolicy = n52.a(rowArrangement, rowAlignment, composerImpl, 48);
                    int hashCode6 = Long.hashCode(composerImpl.U);
                    cu1 locals6 = composerImpl.l();
                    Chainable materialized6 = ModifierCompanion.materialize(composerImpl, privacyPadding);
                    composerImpl.e0();
                    if (composerImpl.T) {
                        composerImpl.k(Modifiers.nodeFactory);
                    } else {
                        composerImpl.n0();
                    }
                    CodeViewKt.rememberIfChanged(composerImpl, ComposeLayoutKeys.measurePolicy, privacyPolicy);
                    CodeViewKt.rememberIfChanged(composerImpl, ComposeLayoutKeys.localMap, locals6);
                    BufferUtils.updateCompositeKeyHash(hashCode6, composerImpl, ComposeLayoutKeys.keyHash, composerImpl, ComposeLayoutKeys.keyHashEffect);
                    CodeViewKt.rememberIfChanged(composerImpl, ComposeLayoutKeys.modifier, materialized6);
                    // Built with an e52 created by its own constructor instead of startPath, but
                    // cached the same way as the other two icons.
                    ox0 securityIcon = PrivacyIconCache.security;
                    if (securityIcon == null) {
                        ImageVectorBuilder builder3 = new ImageVectorBuilder("Outlined.Security", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        am2 color3 = new am2(-72057594037927936L);
                        e52 pathBuilder = new e52((byte) 18);
                        pathBuilder.H(12.0f, 1.0f);
                        pathBuilder.F(3.0f, 5.0f);
                        pathBuilder.T(6.0f);
                        pathBuilder.v(0.0f, 5.55f, 3.84f, 10.74f, 9.0f, 12.0f);
                        pathBuilder.v(5.16f, -1.26f, 9.0f, -6.45f, 9.0f, -12.0f);
                        pathBuilder.F(21.0f, 5.0f);
                        pathBuilder.G(-9.0f, -4.0f);
                        pathBuilder.s();
                        pathBuilder.H(12.0f, 11.99f);
                        pathBuilder.E(7.0f);
                        pathBuilder.v(-0.53f, 4.12f, -3.28f, 7.79f, -7.0f, 8.94f);
                        pathBuilder.F(12.0f, 12.0f);
                        pathBuilder.F(5.0f, 12.0f);
                        pathBuilder.F(5.0f, 6.3f);
                        pathBuilder.G(7.0f, -3.11f);
                        pathBuilder.T(8.8f);
                        pathBuilder.s();
                        ImageVectorBuilder.addPath(builder3, (ArrayList) pathBuilder.g, color3);
                        ox0 built3 = builder3.build();
                        PrivacyIconCache.security = built3;
                        securityIcon = built3;
                    }
                    IconPainterHelper.paint(securityIcon, null, SpacingTokens.size(baseModifier, 21.0f), appColors.icon, composerImpl, 432, 0);
                    Chainable privacyTextPadding = PaddingBuilder.paddingSymmetricMasked(p52.a(), 12.0f, 0.0f, 2);
                    iw privacyTextPolicy = RowLayout.measurePolicy(columnArrangement, verticalAlignment, composerImpl, 0);
                    int hashCode7 = Long.hashCode(composerImpl.U);
                    cu1 locals7 = composerImpl.l();
                    Chainable materialized7 = ModifierCompanion.materialize(composerImpl, privacyTextPadding);
                    composerImpl.e0();
                    if (composerImpl.T) {
                        composerImpl.k(Modifiers.nodeFactory);
                    } else {
                        composerImpl.n0();
                    }
                    CodeViewKt.rememberIfChanged(composerImpl, ComposeLayoutKeys.measurePolicy, privacyTextPolicy);
                    CodeViewKt.rememberIfChanged(composerImpl, ComposeLayoutKeys.localMap, locals7);
                    BufferUtils.updateCompositeKeyHash(hashCode7, composerImpl, ComposeLayoutKeys.keyHash, composerImpl, ComposeLayoutKeys.keyHashEffect);
                    CodeViewKt.rememberIfChanged(composerImpl, ComposeLayoutKeys.modifier, materialized7);
                    SettingsRowText.text(StringResources.localized("\u9632\u622a\u5c4f\u4e0e\u591a\u4efb\u52a1\u906e\u7f69", "Screen Privacy (FLAG_SECURE)", composerImpl), null, appColors.textPrimary, TextUnitHelper.sp(15), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 24576, 0, 262122);
                    SettingsRowText.text(StringResources.localized("\u9690\u85cf\u6700\u8fd1\u4efb\u52a1\u7f29\u7565\u56fe\u5e76\u7981\u6b62\u622a\u5c4f", "Hide recents preview & block screenshots", composerImpl), null, appColors.textSecondary, TextUnitHelper.sp(12), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 24576, 0, 262122);
                    composerImpl.p(true);
                    // screenPrivacy is read from SettingsPrefs at the moment this row is emitted,
                    // like the other two switches.
                    boolean screenPrivacy = ((SettingsPrefs) stateReader.getValue()).screenPrivacy;
                    boolean hostChanged3 = composerImpl.h(this.settingsState);
                    Object onTogglePrivacy = composerImpl.P();
                    if (hostChanged3 || onTogglePrivacy == colorScheme) {
                        onTogglePrivacy = new ActionHandler2(this.settingsState, (byte) 11);
                        composerImpl.k0(onTogglePrivacy);
                    }
                    // Toggling calls the ActionHandler2 with byte 11; no test tag is attached.
                    SettingsSwitchRow.show(screenPrivacy, (ContentBlock) onTogglePrivacy, null, false, null, composerImpl, 0, 124);
                    composerImpl.p(true);
                    // The first p(true) closes the privacy row, and the second closes the column
                    // opened at the start of the section, so both are needed to balance the two
                    // e0() calls.
                    composerImpl.p(true);
                } else {
                    composerImpl.V();
                }
                return unit;
            // Any mode other than 0 reaches this branch, so there is no separate check for invalid
            // mode values.
            default:
                MenuContent menuContent = (MenuContent) obj;
                qz composer2 = (qz) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                // As in mode 0, getClass() makes a null MenuContent throw NullPointerException
                // before anything is emitted.
                menuContent.getClass();
                boolean shouldRender2 = (intValue2 & 17) != 16;
                int dirtyBit2 = intValue2 & 1;
                tq0 composerImpl2 = (tq0) composer2;
                // The same arithmetic as in mode 0 applies: 16 skips to V() below, and 0 or 17
                // renders the menu.
                if (composerImpl2.S(dirtyBit2, shouldRender2)) {
                    fh1 menuModifier = fh1.a;
                    // Each menu item gets its own test tag on the shared base modifier, so tests
                    // can find settings, add-host, manage-hosts, notifications and archived
                    // entries independently.
                    Chainable settingsTag = TestTagModifier.testTag(menuModifier, "menu-settings");
                    // The settings, add-host and archived handlers capture hostManager, so each
                    // one rebuilds when h(hostManager) reports a change or when P() returns
                    // ThemeHolder.empty.
                    boolean settingsChanged = composerImpl2.h(hostManager);
                    Object onSettings = composerImpl2.P();
                    if (settingsChanged || onSettings == colorScheme) {
                        // MenuActionHandler gets hostManager plus the local copy of onNavigate;
                        // the three instances differ only in their byte argument (0, 1 or 2).
                        onSettings = new MenuActionHandler(hostManager, mutableState2, (byte) 0);
                        composerImpl2.k0(onSettings);
                    }
                    // Titles and icons come from static PlaceholderItems fields rather than from
                    // the state; only the click handler and the tag vary per item.
                    MenuItem.show(PlaceholderItems.settingsTitle, (ClickHandler) onSettings, settingsTag, PlaceholderItems.settingsIcon, null, false, null, null, composerImpl2, 3462, 496);
                    // The divider has a null modifier and sits only between the settings item and
                    // the host-related items below it.
                    SettingsDivider.render(null, 0.5f, appColors.divider, composerImpl2, 48, 1);
                    Chainable addHostTag = TestTagModifier.testTag(menuModifier, "menu-add-host");
                    boolean addHostChanged = composerImpl2.h(hostManager);
                    Object onAddHost = composerImpl2.P();
                    if (addHostChanged || onAddHost == colorScheme) {
                        onAddHost = new MenuActionHandler(hostManager, mutableState2, (byte) 1);
                        composerImpl2.k0(onAddHost);
                    }
                    MenuItem.show(PlaceholderItems.addHostTitle, (ClickHandler) onAddHost, addHostTag, PlaceholderItems.addHostIcon, null, false, null, null, composerImpl2, 3462, 496);
                    Chainable manageHostsTag = TestTagModifier.testTag(menuModifier, "menu-manage-hosts");
                    // No h(...) check here: this handler captures only the two fk1 fields, which
                    // are final, so it is built once when P() returns ThemeHolder.empty and reused
                    // after that.
                    Object onManageHosts = composerImpl2.P();
                    if (onManageHosts == colorScheme) {
                        // MenuNavigationHandler takes onNavigate first and settingsFlow second;
                        // the manage-hosts and notifications handlers differ only in their byte
                        // argument (6 or 7).
                        onManageHosts = new MenuNavigationHandler(mutableState2, mutableState, (byte) 6);
                        composerImpl2.k0(onManageHosts);
                    }
                    MenuItem.show(PlaceholderItems.manageHostsTitle, (ClickHandler) onManageHosts, manageHostsTag, PlaceholderItems.manageHostsIcon, null, false, null, null, composerImpl2, 3510, 496);
                    Chainable notificationsTag = TestTagModifier.testTag(menuModifier, "menu-notifications");
                    Object onNotifications = composerImpl2.P();
                    if (onNotifications == colorScheme) {
                        onNotifications = new MenuNavigationHandler(mutableState2, mutableState, (byte) 7);
                        composerImpl2.k0(onNotifications);
                    }
                    MenuItem.show(PlaceholderItems.notificationsTitle, (ClickHandler) onNotifications, notificationsTag, PlaceholderItems.notificationsIcon, null, false, null, null, composerImpl2, 3510, 496);
                    Chainable archivedTag = TestTagModifier.testTag(menuModifier, "menu-archived");
                    // Archived follows the same rebuild rule as the settings and add-host items,
                    // because its handler also captures hostManager.
                    boolean archivedChanged = composerImpl2.h(hostManager);
                    Object onArchived = composerImpl2.P();
                    if (archivedChanged || onArchived == colorScheme) {
                        onArchived = new MenuActionHandler(hostManager, mutableState2, (byte) 2);
                        composerImpl2.k0(onArchived);
                    }
                    MenuItem.show(PlaceholderItems.archivedTitle, (ClickHandler) onArchived, archivedTag, PlaceholderItems.archivedIcon, null, false, null, null, composerImpl2, 3462, 496);
                    // Returns from inside the render branch, so V() below runs only when S(...)
                    // returned false.
                    return unit;
                }
                // Skip path: nothing is emitted, and the method still returns the unit value.
                composerImpl2.V();
                return unit;
        }
    }
}
