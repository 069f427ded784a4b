/*
 * Renders one of two composable bodies chosen by kind. Kind 0 comes from the constructor taking a
 * Context and PushPrefs and draws the notification settings column. Kind 1 comes from the
 * constructor taking a FileInfo and path and draws save and share buttons for that file. The
 * Object fields context and preferences hold different types per kind and are cast back inside c,
 * so each kind only works when built through its own constructor. Click handlers are cached
 * through the composer and rebuilt when a captured object changes or the read slot equals
 * emptyValue.
 */
package unnamed;

import android.content.Context;

public final class NotificationSettingsComposable implements cq0 {
    /**
     * Selects the branch in c: 0 for the settings layout, 1 for the file buttons; only these two
     * values are ever assigned.
     */
    public final byte kind;
    public final ThemeColors colors;
    /**
     * Holds a Context when kind is 0 and a FileInfo when kind is 1; the casts in c rely on kind
     * matching the constructor used.
     */
    public final Object context;
    /**
     * In kind 0 it picks the local-notification note and the footer wording; in kind 1 its
     * negation is passed to both button calls.
     */
    public final boolean hasFcm;
    /**
     * Holds a PushPrefs, which may be null, when kind is 0 and the String path when kind is 1.
     */
    public final Object preferences;
    public final ClientStore dispatcher;
    /**
     * Read in kind 0 to decide whether the permission warning appears; in kind 1 it is only handed
     * to each FileUploadTask.
     */
    public final fk1 permissionState;

    /**
     * Builds the kind 1 variant: fileInfo is stored in context and path in preferences.
     */
    public NotificationSettingsComposable(boolean hasFcm, ClientStore clientStore, FileInfo fileInfo, String path, fk1 permissionState, ThemeColors themeColors) {
        this.kind = (byte) 1;
        this.hasFcm = hasFcm;
        this.dispatcher = clientStore;
        this.context = fileInfo;
        this.preferences = path;
        this.permissionState = permissionState;
        this.colors = themeColors;
    }

    /**
     * Builds the kind 0 variant; a null pushPrefs is accepted, and c then shows a hint or nothing
     * in place of the switches.
     */
    public NotificationSettingsComposable(ThemeColors themeColors, Context context, boolean hasFcm, PushPrefs pushPrefs, ClientStore clientStore, fk1 permissionState) {
        this.kind = (byte) 0;
        this.colors = themeColors;
        this.context = context;
        this.hasFcm = hasFcm;
        this.preferences = pushPrefs;
        this.dispatcher = clientStore;
        this.permissionState = permissionState;
    }

    @Override
    public final Object c(Object scopeArg, Object composerArg, Object flagsArg) {
        boolean changed;
        ih1 fileSaveModifier;
        fk1 permissionState;
        boolean changed2;
        boolean notHasFcm;
        ih1 fileShareModifier;
        String footer;
        fh1 modifierElement = fh1.a;
        // Each value read with composer.P() is compared against this; a match forces a new
        // callback to be built and stored with k0.
        zt0 emptyValue = pz.a;
        switch (this.kind) {
            case 0:
                Context contextValue = (Context) this.context;
                PushPrefs pushPrefs = (PushPrefs) this.preferences;
                jw menu = (jw) scopeArg;
                tq0 composer = (tq0) composerArg;
                int flags = (Integer) flagsArg;
                // Calling getClass on a null scope throws NullPointerException, so a missing scope
                // fails here before anything is drawn.
                menu.getClass();
                // changed is false only when bit 16 is set and bit 1 is clear: flags 16 gives 16 &
                // 17 = 16, so false; flags 17 or 0 give 17 or 0, so true.
                if ((flags & 17) != 16) {
                    changed = true;
                } else {
                    changed = false;
                }
                // When S returns false, V is called and the method returns before drawing
                // anything.
                if (!composer.S(flags & 1, changed)) {
                    composer.V();
                    return k33.a;
                }
                ih1 columnModifier = qp3.k(zq3.d(yo3.i(modifierElement, 16.0f, 8.0f)), qp3.e(composer), true);
                fi alignment = new fi((byte) 0);
                ji spacing = new ji(12.0f, alignment);
                iw rowMeasure = gw.a(spacing, mg0.s, composer, 6);
                int hashCode = Long.hashCode(composer.U);
                cu1 localMap = composer.l();
                ih1 composedModifier = mo3.e(composer, columnModifier);
                iz.d.getClass();
                // Starts a sequence that composer.p(true) ends just before this branch returns;
                // new content for the column belongs between the two calls.
                composer.e0();
                if (composer.T) {
                    composer.k(a51.X);
                } else {
                    composer.n0();
                }
                no3.h(composer, av.l, rowMeasure);
                no3.h(composer, av.k, localMap);
                no3.h(composer, av.m, Integer.valueOf(hashCode));
                no3.g(composer, av.n);
                no3.h(composer, av.j, composedModifier);
                PaddingModifiers.sectionTitle(StringResources.localized("通知", "Notifications", composer), null, null, null, composer, 0, 14);
                // Compares the held value with Boolean.FALSE; the warning text and settings button
                // only appear on that result.
                boolean permissionDenied = t11.e((Boolean) this.permissionState.getValue(), Boolean.FALSE);
                ClientStore clientStore = this.dispatcher;
                ThemeColors themeColors = this.colors;
                if (permissionDenied) {
                    // Each branch calls b0 with its own integer key and then p(false), even when
                    // it draws nothing; keep that pairing when adding or removing a branch.
                    composer.b0(-1319428341);
                    dx2.b(StringResources.localized("系统通知权限已关闭，Nimbra 无法提醒你。", "System notification permission is disabled.", composer), null, themeColors.secondaryText, md1.c(14), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                    String label = StringResources.localized("去系统设置开启", "Open System Settings", composer);
                    ih1 settingsModifier = lq3.c(jj2.a, "notification-open-settings");
                    // The settings callback captures only contextValue, so only a change reported
                    // for it, or an emptyValue slot, builds a new ContextAction.
                    boolean contextChanged = composer.h(contextValue);
                    Object callback = composer.P();
                    if (contextChanged || callback == emptyValue) {
                        callback = new ContextAction(contextValue, (byte) 0);
                        composer.k0(callback);
                    }
                    mp0 clickCallback = (mp0) callback;
                    PaddingModifiers.actionButton(label, settingsModifier, null, false, false, clickCallback, composer, 48, 28);
                    cn3.a(null, 0.0f, themeColors.divider, composer, 0, 3);
                    composer.p(false);
                } else {
                    composer.b0(-1318592271);
                    composer.p(false);
                }
                // With push available but no preferences yet, only the hint is shown.
                prefsSection: {
                    // Without FCM the local note is drawn and control falls through to the
                    // pushPrefs check, so the switches still appear when preferences exist.
                    if (!this.hasFcm) {
                        composer.b0(-1318527512);
                        String label2 = StringResources.localized("当前设备无 Google Play 服务（或未配置 FCM），已自动切换为「前台本地通知」：仅在 App 打开且连上电脑时提醒，不在后台常驻保活。", "Google Play services / FCM is unavailable. Using foreground local notifications while connected (no background keepalive).", composer);
                        long color = themeColors.secondaryText;
                        long size = md1.c(13);
                        dx2.b(label2, PaddingModifiers.padded(jj2.a, 12.0f, 12.0f, composer, 0), color, size, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262120);
                        composer.p(false);
                    } else {
                        composer.b0(-1318043695);
                        composer.p(false);
                        if (pushPrefs == null) {
                            composer.b0(-1317978812);
                            dx2.b(StringResources.localized("推送还没开启：连上电脑并允许通知后自动开启；如果一直没有开启，可能是中继服务暂不支持推送。", "Push isn't active yet: it registers automatically once connected and allowed.", composer), null, themeColors.secondaryText, md1.c(14), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                            composer.p(false);
                            break prefsSection;
                        }
                    }
                    // Reached with FCM and non-null preferences, or without FCM and any
                    // preferences; a null here only occurs in the no-FCM case and draws nothing
                    // more.
                    if (pushPrefs != null) {
                        composer.b0(-1317530304);
                        dx2.b(StringResources.localized("提醒我", "Notify me when", composer), null, themeColors.secondaryText, md1.c(13), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                        String label3 = StringResources.localized("需要我处理", "Needs attention", composer);
                        String label4 = StringResources.localized("任务要你批准或回答时", "When a task awaits approval or an answer", composer);
                        // Each switch shows its current value from pushPrefs and gets a
                        // PushPrefAction built with clientStore, pushPrefs and byte 0, 1, 2 or 3
                        // for the attention, error, finished and showTitle rows respectively.
                        boolean attentionEnabled = pushPrefs.attention;
                        // The non-short-circuit | evaluates h for both objects every time, so a
                        // change in either one rebuilds the callback.
                        boolean changedInstance = composer.h(clientStore) | composer.h(pushPrefs);
                        Object callback2 = composer.P();
                        if (changedInstance || callback2 == emptyValue) {
                            callback2 = new PushPrefAction(clientStore, pushPrefs, (byte) 0);
                            composer.k0(callback2);
                        }
                        NotificationNoticeHelper.switchRow(label3, label4, attentionEnabled, "pref-attention", (xp0) callback2, composer, 3072);
                        String label5 = StringResources.localized("任务出错", "Task error", composer);
                        String label6 = StringResources.localized("任务停在错误上时", "When a task stops on an error", composer);
                        boolean errorEnabled = pushPrefs.error;
                        boolean changedInstance2 = composer.h(clientStore) | composer.h(pushPrefs);
                        Object callback3 = composer.P();
                        if (changedInstance2 || callback3 == emptyValue) {
                            callback3 = new PushPrefAction(clientStore, pushPrefs, (byte) 1);
                            composer.k0(callback3);
                        }
                        NotificationNoticeHelper.switchRow(label5, label6, errorEnabled, "pref-error", (xp0) callback3, composer, 3072);
                        String label7 = StringResources.localized("任务完成", "Task finished", composer);
                        String label8 = StringResources.localized("你在手机上关注的任务完成时", "When a running task completes", composer);
                        boolean finishedEnabled = pushPrefs.finished;
                        boolean changedInstance3 = composer.h(clientStore) | composer.h(pushPrefs);
                        Object callback4 = composer.P();
                        if (changedInstance3 || callback4 == emptyValue) {
                            callback4 = new PushPrefAction(clientStore, pushPrefs, (byte) 2);
                            composer.k0(callback4);
                        }
                        NotificationNoticeHelper.switchRow(label7, label8, finishedEnabled, "pref-finished", (xp0) callback4, composer, 3072);
                        // Separates the three event switches from the switch that controls whether
                        // task titles are shown.
                        cn3.a(null, 0.0f, themeColors.divider, composer, 0, 3);
                        String label9 = StringResources.localized("通知里显示任务标题", "Show task title", composer);
                        String label10 = StringResources.localized("关闭后只显示事件类型与项目名", "Hide title and show event type only", composer);
                        boolean showTitleEnabled = pushPrefs.showTitle;
                        boolean changedInstance4 = composer.h(clientStore) | composer.h(pushPrefs);
                        Object callback5 = composer.P();
                        if (changedInstance4 || callback5 == emptyValue) {
                            callback5 = new PushPrefAction(clientStore, pushPrefs, (byte) 3);
                            composer.k0(callback5);
                        }
                        NotificationNoticeHelper.switchRow(label9, label10, showTitleEnabled, "pref-show-title", (xp0) callback5, composer, 3072);
                        // The footer wording follows hasFcm: a relay and FCM note when it is true,
                        // an on-device note when it is false.
                        if (this.hasFcm) {
                            composer.b0(-1316136358);
                            footer = StringResources.localized("通知经 Nimbra 中继与 Google 转发；命令、文件路径与回复内容不会出现在通知里。当前正在查看的任务不会重复提醒。", "Notifications route via Nimbra relay & FCM; commands and replies are never sent. Muted for the active task.", composer);
                            composer.p(false);
                        } else {
                            composer.b0(-1315823413);
                            footer = StringResources.localized("本地通知完全在本机生成，不经过任何第三方推送服务器。当前正在查看的任务不会重复提醒。", "Local notifications stay strictly on-device. Muted for the task you are viewing.", composer);
                            composer.p(false);
                        }
                        dx2.b(footer, null, themeColors.tertiaryText, md1.c(12), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                        // Closes the b0 call made when pushPrefs was found non-null.
                        composer.p(false);
                    } else {
                        composer.b0(-1315453583);
                        composer.p(false);
                    }
                }
                // Ends the sequence begun with e0 before the settings content.
                composer.p(true);
                return k33.a;
            default:
                // Reached for kind 1; context is cast back to FileInfo and preferences to the path
                // String.
                FileInfo file = (FileInfo) this.context;
                String path = (String) this.preferences;
                p52 scrollState = (p52) scopeArg;
                tq0 composer2 = (tq0) composerArg;
                int flags2 = (Integer) flagsArg;
                scrollState.getClass();
                // Same flag rule as the kind 0 branch: only bit 16 set with bit 1 clear yields
                // false.
                if ((flags2 & 17) != 16) {
                    changed2 = true;
                } else {
                    changed2 = false;
                }
                if (!composer2.S(flags2 & 1, changed2)) {
                    composer2.V();
                    return k33.a;
                }
                // This negated flag is the third argument of both t11.b button calls.
                notHasFcm = !this.hasFcm;
                fileSaveModifier = lq3.c(modifierElement, "file-save");
                ClientStore clientStore2 = this.dispatcher;
                // The save callback depends on clientStore2, file and path; path is checked with f
                // rather than h, and | makes all three checks run.
                boolean changedInstance5 = composer2.h(clientStore2) | composer2.h(file) | composer2.f(path);
                permissionState = this.permissionState;
                Object callback6 = composer2.P();
                if (changedInstance5 || callback6 == emptyValue) {
                    // Byte 0 builds the save task and byte 1 the share task; both capture
                    // permissionState, which is not in the change check, so a new permissionState
                    // alone keeps the cached task.
                    FileUploadTask upload = new FileUploadTask(clientStore2, file, path, permissionState, (byte) 0);
                    composer2.k0(upload);
                    callback6 = upload;
                }
                // ToolbarActionContent with byte 15 supplies the save button's content and byte 16
                // the share button's, each wrapped by ho3.d under its own fixed integer key.
                t11.b((mp0) callback6, fileSaveModifier, notHasFcm, null, null, ho3.d(1698389696, new ToolbarActionContent(this.colors, (byte) 15), composer2), composer2, 1572912, 56);
                fileShareModifier = lq3.c(modifierElement, "file-share");
                boolean changedInstance6 = composer2.h(clientStore2) | composer2.h(file) | composer2.f(path);
                Object callback7 = composer2.P();
                if (changedInstance6 || callback7 == emptyValue) {
                    FileUploadTask upload2 = new FileUploadTask(clientStore2, file, path, permissionState, (byte) 1);
                    composer2.k0(upload2);
                    callback7 = upload2;
                }
                t11.b((mp0) callback7, fileShareModifier, notHasFcm, null, null, ho3.d(96539881, new ToolbarActionContent(this.colors, (byte) 16), composer2), composer2, 1572912, 56);
                return k33.a;
        }
    }
}
