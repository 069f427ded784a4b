/*
 * Draws one piece of header content for a composer call, chosen by the kind byte given at
 * construction. That piece is either a semi-bold title text at size 17 or an icon, each with a
 * Chinese and an English label passed to Localizer.pick and a colour read from the AppColors
 * state. Each call reads the changed flags and asks the composer whether to execute; otherwise it
 * skips to the group end, and every branch returns Unit.INSTANCE. The download, upload and cloud
 * upload icons are built from vector paths on first use and kept in static fields, so later calls
 * from any instance reuse them.
 */
package unnamed;

import java.util.ArrayList;

// Title texts and icon-button contents, selected by kind.
public final class ToolbarActionContent implements SuspendFunction2 {
    /**
     * Palette read on every invoke. The branches use only its primary, secondary, accent and
     * danger colours, so changing these values changes what the next call draws.
     */
    public final AppColors state;
    /**
     * Branch selector fixed at construction. Kinds 0 to 28 each have a case; any other byte,
     * including a negative one, falls to the default Delete text.
     */
    public final byte kind;

    /**
     * Stores both values without checking kind, so an unlisted kind is not rejected but renders
     * the default branch.
     */
    public ToolbarActionContent(AppColors state, byte kind) {
        this.kind = kind;
        this.state = state;
    }

    /**
     * Every branch casts composer to ComposerImpl and changed to Integer, so other argument types
     * end in a ClassCastException; each branch returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        // All branches share one shape: read the changed flags, ask the composer whether to draw,
        // then draw a title or icon or else skip the group. Only the content, the colour and a few
        // arguments differ.
        switch (this.kind) {
            case 0: {
                ComposerImpl composer2 = (ComposerImpl) (Composer) composer;
                // Keeps the low two bits of changed and flips bit 1. A changed value of 2 gives 0,
                // so the flag passed on is false; 0 gives 2, 1 gives 3 and 3 gives 1, all of which
                // make it true.
                int bits = (((Integer) changed).intValue() & 3) ^ 2;
                // The lowest bit of changed is passed alongside that flag. When shouldExecute
                // returns false, nothing is drawn and the composer skips past this group instead.
                if (composer2.shouldExecute(((Integer) changed).intValue() & 1, bits != 0)) {
                    long color = this.state.primary;
                    // Section title in the primary colour at text size 17 and semi-bold weight.
                    // Cases 6, 7 and 8 call render with the same argument list and differ only in
                    // the two label texts.
                    SettingsRowText.render(Localizer.pick("本机服务", "Local Services", composer2), null, color, TextUnitHelper.sizeOf(17), FontWeights.semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 1597440, 0, 262058);
                } else {
                    // Taken when shouldExecute declines; the branch still returns Unit.INSTANCE
                    // below, like the drawing path.
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ComposerImpl composer3 = (ComposerImpl) (Composer) composer;
                int bits2 = (((Integer) changed).intValue() & 3) ^ 2;
                if (composer3.shouldExecute(((Integer) changed).intValue() & 1, bits2 != 0)) {
                    // Refresh icon tinted with the secondary colour. Cases 10, 11 and 12 repeat
                    // this branch exactly, while case 4 uses the same icon with the English label
                    // Reload.
                    ImageVector refresh = RefreshIcons.getRefresh();
                    long color2 = this.state.secondary;
                    // paintIcon receives the picked label second and null third, where cases 18
                    // and 28 pass a sized modifier. It also receives the trailing pair 0 and 4,
                    // which most icon branches share.
                    IconPainterHelper.paintIcon(refresh, Localizer.pick("刷新", "Refresh", composer3), null, color2, composer3, 0, 4);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ComposerImpl composer4 = (ComposerImpl) (Composer) composer;
                int bits3 = (((Integer) changed).intValue() & 3) ^ 2;
                if (composer4.shouldExecute(((Integer) changed).intValue() & 1, bits3 != 0)) {
                    // The close icon comes from TextUnitHelper here and in case 18. Here it is
                    // tinted with the primary colour, while case 18 uses the secondary colour at a
                    // smaller size.
                    ImageVector close = TextUnitHelper.getClose();
                    long color3 = this.state.primary;
                    IconPainterHelper.paintIcon(close, Localizer.pick("关闭", "Close", composer4), null, color3, composer4, 0, 4);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ComposerImpl composer5 = (ComposerImpl) (Composer) composer;
                int bits4 = (((Integer) changed).intValue() & 3) ^ 2;
                if (composer5.shouldExecute(((Integer) changed).intValue() & 1, bits4 != 0)) {
                    // Back icon in the secondary colour, with a different Chinese label from the
                    // primary-coloured Back branches such as cases 5, 9 and 13.
                    ImageVector back = BackIcons.getBack();
                    long color4 = this.state.secondary;
                    IconPainterHelper.paintIcon(back, Localizer.pick("后退", "Back", composer5), null, color4, composer5, 0, 4);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                ComposerImpl composer6 = (ComposerImpl) (Composer) composer;
                int bits5 = (((Integer) changed).intValue() & 3) ^ 2;
                if (composer6.shouldExecute(((Integer) changed).intValue() & 1, bits5 != 0)) {
                    ImageVector refresh2 = RefreshIcons.getRefresh();
                    long color5 = this.state.secondary;
                    // Same refresh icon and secondary colour as case 1; only the English label
                    // differs, Reload instead of Refresh.
                    IconPainterHelper.paintIcon(refresh2, Localizer.pick("刷新", "Reload", composer6), null, color5, composer6, 0, 4);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                ComposerImpl composer7 = (ComposerImpl) (Composer) composer;
                int bits6 = (((Integer) changed).intValue() & 3) ^ 2;
                if (composer7.shouldExecute(((Integer) changed).intValue() & 1, bits6 != 0)) {
                    ImageVector back2 = BackIcons.getBack();
                    long color6 = this.state.primary;
                    // Primary-coloured Back icon. Cases 9, 13, 14, 17, 19, 22, 26 and 27 draw the
                    // identical icon, colour and labels.
                    IconPainterHelper.paintIcon(back2, Localizer.pick("返回", "Back", composer7), null, color6, composer7, 0, 4);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                ComposerImpl composer8 = (ComposerImpl) (Composer) composer;
                int bits7 = (((Integer) changed).intValue() & 3) ^ 2;
                if (composer8.shouldExecute(((Integer) changed).intValue() & 1, bits7 != 0)) {
                    long color7 = this.state.primary;
                    // Compute and queue section title, drawn with the same title arguments as case
                    // 0.
                    SettingsRowText.render(Localizer.pick("算力与资源队列", "Compute & Queue", composer8), null, color7, TextUnitHelper.sizeOf(17), FontWeights.semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer8, 1597440, 0, 262058);
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                ComposerImpl composer9 = (ComposerImpl) (Composer) composer;
                int bits8 = (((Integer) changed).intValue() & 3) ^ 2;
                if (composer9.shouldExecute(((Integer) changed).intValue() & 1, bits8 != 0)) {
                    long color8 = this.state.primary;
                    // Automations title, with the same colour, size and weight as case 0.
                    SettingsRowText.render(Localizer.pick("自动化任务", "Automations", composer9), null, color8, TextUnitHelper.sizeOf(17), FontWeights.semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer9, 1597440, 0, 262058);
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                ComposerImpl composer10 = (ComposerImpl) (Composer) composer;
                int bits9 = (((Integer) changed).intValue() & 3) ^ 2;
                if (composer10.shouldExecute(((Integer) changed).intValue() & 1, bits9 != 0)) {
                    long color9 = this.state.primary;
                    // Usage statistics title, the last of the four title-text kinds.
                    SettingsRowText.render(Localizer.pick("用量统计", "Usage Stats", composer10), null, color9, TextUnitHelper.sizeOf(17), FontWeights.semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer10, 1597440, 0, 262058);
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                ComposerImpl composer11 = (ComposerImpl) (Composer) composer;
                int bits10 = (((Integer) changed).intValue() & 3) ^ 2;
                if (composer11.shouldExecute(((Integer) changed).intValue() & 1, bits10 != 0)) {
                    ImageVector back3 = BackIcons.getBack();
                    long color10 = this.state.primary;
                    // Identical to case 5: primary colour, Back icon and the same pair of labels.
                    IconPainterHelper.paintIcon(back3, Localizer.pick("返回", "Back", composer11), null, color10, composer11, 0, 4);
                } else {
                    composer11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                ComposerImpl composer12 = (ComposerImpl) (Composer) composer;
                int bits11 = (((Integer) changed).intValue() & 3) ^ 2;
                if (composer12.shouldExecute(((Integer) changed).intValue() & 1, bits11 != 0)) {
                    ImageVector refresh3 = RefreshIcons.getRefresh();
                    long color11 = this.state.secondary;
                    // Duplicate of case 1; cases 10, 11 and 12 all yield the same refresh button.
                    IconPainterHelper.paintIcon(refresh3, Localizer.pick("刷新", "Refresh", composer12), null, color11, composer12, 0, 4);
                } else {
                    composer12.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                ComposerImpl composer13 = (ComposerImpl) (Composer) composer;
                int bits12 = (((Integer) changed).intValue() & 3) ^ 2;
                if (composer13.shouldExecute(((Integer) changed).intValue() & 1, bits12 != 0)) {
                    ImageVector refresh4 = RefreshIcons.getRefresh();
                    long color12 = this.state.secondary;
                    IconPainterHelper.paintIcon(refresh4, Localizer.pick("刷新", "Refresh", composer13), null, color12, composer13, 0, 4);
                } else {
                    composer13.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                ComposerImpl composer14 = (ComposerImpl) (Composer) composer;
                int bits13 = (((Integer) changed).intValue() & 3) ^ 2;
                if (composer14.shouldExecute(((Integer) changed).intValue() & 1, bits13 != 0)) {
                    ImageVector refresh5 = RefreshIcons.getRefresh();
                    long color13 = this.state.secondary;
                    IconPainterHelper.paintIcon(refresh5, Localizer.pick("刷新", "Refresh", composer14), null, color13, composer14, 0, 4);
                } else {
                    composer14.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                ComposerImpl composer15 = (ComposerImpl) (Composer) composer;
                int bits14 = (((Integer) changed).intValue() & 3) ^ 2;
                if (composer15.shouldExecute(((Integer) changed).intValue() & 1, bits14 != 0)) {
                    ImageVector back4 = BackIcons.getBack();
                    long color14 = this.state.primary;
                    // Another primary-coloured Back branch, matching case 5 in every argument.
                    IconPainterHelper.paintIcon(back4, Localizer.pick("返回", "Back", composer15), null, color14, composer15, 0, 4);
                } else {
                    composer15.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                ComposerImpl composer16 = (ComposerImpl) (Composer) composer;
                int bits15 = (((Integer) changed).intValue() & 3) ^ 2;
                if (composer16.shouldExecute(((Integer) changed).intValue() & 1, bits15 != 0)) {
                    ImageVector back5 = BackIcons.getBack();
                    long color15 = this.state.primary;
                    IconPainterHelper.paintIcon(back5, Localizer.pick("返回", "Back", composer16), null, color15, composer16, 0, 4);
                } else {
                    composer16.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                ComposerImpl composer17 = (ComposerImpl) (Composer) composer;
                int bits16 = (((Integer) changed).intValue() & 3) ^ 2;
                if (composer17.shouldExecute(((Integer) changed).intValue() & 1, bits16 != 0)) {
                    // Reads the static cache first. The download icon is built only while the
                    // cache is still null, so later calls from any instance reuse one ImageVector.
                    ImageVector download = IconCache.download;
                    if (download == null) {
                        // Built once, then cached
                        IconBuilder builder = new IconBuilder("Outlined.Download", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        // Opaque black fill
                        SolidFill fill = new SolidFill(-72057594037927936L);
                        // Path commands are appended to this builder's node list in call order;
                        // addPath reads that list once the three subpaths are finished.
                        VectorPathBuilder path = new VectorPathBuilder((byte) 18);
                        path.moveTo(19.0f, 9.0f);
                        // Relative commands start from the current point: from (19, 9), a relative
                        // horizontal line of -4 reaches (15, 9), then lineTo climbs to (15, 3).
                        path.horizontalLineToRelative(-4.0f);
                        path.lineTo(15.0f, 3.0f);
                        path.lineTo(9.0f, 3.0f);
                        path.verticalLineToRelative(6.0f);
                        path.lineTo(5.0f, 9.0f);
                        path.lineToRelative(7.0f, 7.0f);
                        path.lineToRelative(7.0f, -7.0f);
                        // close ends the first subpath. Each later moveTo starts a separate closed
                        // shape, three in all, and one fill covers them together.
                        path.close();
                        path.moveTo(11.0f, 11.0f);
                        path.lineTo(11.0f, 5.0f);
                        path.horizontalLineToRelative(2.0f);
                        path.verticalLineToRelative(6.0f);
                        // From (13, 11), the relative 1.17 reaches (14.17, 11). The next two
                        // lineTo calls make the inner point at (12, 13.17) and return to (9.83,
                        // 11).
                        path.horizontalLineToRelative(1.17f);
                        path.lineTo(12.0f, 13.17f);
                        path.lineTo(9.83f, 11.0f);
                        path.lineTo(11.0f, 11.0f);
                        path.close();
                        path.moveTo(5.0f, 18.0f);
                        path.horizontalLineToRelative(14.0f);
                        path.verticalLineToRelative(2.0f);
                        path.lineTo(5.0f, 20.0f);
                        path.close();
                        // Adds the finished nodes with the fill. This has to happen before build
                        // on the next line, which produces the vector that gets cached.
                        IconBuilder.addPath(builder, (ArrayList) path.nodes, fill);
                        download = builder.build();
                        // Static store shared by every ToolbarActionContent, so the block above
                        // runs only while this field is null.
                        IconCache.download = download;
                    }
                    long color16 = this.state.secondary;
                    // Download button in the secondary colour, labelled Save to phone in English.
                    IconPainterHelper.paintIcon(download, Localizer.pick("保存到手机", "Save to phone", composer17), null, color16, composer17, 0, 4);
                } else {
                    composer17.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                ComposerImpl composer18 = (ComposerImpl) (Composer) composer;
                int bits17 = (((Integer) changed).intValue() & 3) ^ 2;
                if (composer18.shouldExecute(((Integer) changed).intValue() & 1, bits17 != 0)) {
                    // Share icon in the secondary colour, taken from a getter, unlike the vectors
                    // built in place in cases 15, 21 and 23.
                    ImageVector share = ShareIcons.getShare();
                    long color17 = this.state.secondary;
                    IconPainterHelper.paintIcon(share, Localizer.pick("分享", "Share", composer18), null, color17, composer18, 0, 4);
                } else {
                    composer18.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                ComposerImpl composer19 = (ComposerImpl) (Composer) composer;
                int bits18 = (((Integer) changed).intValue() & 3) ^ 2;
                if (composer19.shouldExecute(((Integer) changed).intValue() & 1, bits18 != 0)) {
                    ImageVector back6 = BackIcons.getBack();
                    long color18 = this.state.primary;
                    IconPainterHelper.paintIcon(back6, Localizer.pick("返回", "Back", composer19), null, color18, composer19, 0, 4);
                } else {
                    composer19.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                ComposerImpl composer20 = (ComposerImpl) (Composer) composer;
                int bits19 = (((Integer) changed).intValue() & 3) ^ 2;
                if (composer20.shouldExecute(((Integer) changed).intValue() & 1, bits19 != 0)) {
                    ImageVector close2 = TextUnitHelper.getClose();
                    String label = Localizer.pick("取消传输", "Cancel transfer", composer20);
                    long color19 = this.state.secondary;
                    // Smaller close icon: sized to 16 on an empty modifier, in the secondary
                    // colour. It passes the trailing arguments 384 and 0 instead of the 0 and 4
                    // used by unsized icons.
                    IconPainterHelper.paintIcon(close2, label, IconModifiers.sized(Modifiers.empty, 16.0f), color19, composer20, 384, 0);
                } else {
                    composer20.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                ComposerImpl composer21 = (ComposerImpl) (Composer) composer;
                int bits20 = (((Integer) changed).intValue() & 3) ^ 2;
                if (composer21.shouldExecute(((Integer) changed).intValue() & 1, bits20 != 0)) {
                    ImageVector back7 = BackIcons.getBack();
                    long color20 = this.state.primary;
                    IconPainterHelper.paintIcon(back7, Localizer.pick("返回", "Back", composer21), null, color20, composer21, 0, 4);
                } else {
                    composer21.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 20: {
                ComposerImpl composer22 = (ComposerImpl) (Composer) composer;
                int bits21 = (((Integer) changed).intValue() & 3) ^ 2;
                if (composer22.shouldExecute(((Integer) changed).intValue() & 1, bits21 != 0)) {
                    ImageVector accountTree = AccountTreeIcons.getAccountTree();
                    long color21 = this.state.secondary;
                    // Account tree icon in the secondary colour, labelled Git in English and with
                    // a longer Chinese label.
                    IconPainterHelper.paintIcon(accountTree, Localizer.pick("Git 改动", "Git", composer22), null, color21, composer22, 0, 4);
                } else {
                    composer22.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 21: {
                ComposerImpl composer23 = (ComposerImpl) (Composer) composer;
                int bits22 = (((Integer) changed).intValue() & 3) ^ 2;
                if (composer23.shouldExecute(((Integer) changed).intValue() & 1, bits22 != 0)) {
                    // Same lazy build-and-cache steps as case 15, but the cache lives in
                    // UploadIcons.upload.
                    ImageVector upload = UploadIcons.upload;
                    if (upload == null) {
                        // Built once, then cached
                        IconBuilder builder = new IconBuilder("Outlined.Upload", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        // Opaque black fill
                        SolidFill fill = new SolidFill(-72057594037927936L);
                        VectorPathBuilder path = new VectorPathBuilder((byte) 18);
                        // From (9, 16), the relative moves go right 6 to (15, 16), up 6 to (15,
                        // 10) and right 4 to (19, 10), then diagonally by -7, -7 to (12, 3).
                        path.moveTo(9.0f, 16.0f);
                        path.horizontalLineToRelative(6.0f);
                        path.verticalLineToRelative(-6.0f);
                        path.horizontalLineToRelative(4.0f);
                        path.lineToRelative(-7.0f, -7.0f);
                        // The path continues by -7, 7 to (5, 10), right 4 to (9, 10), and down 6
                        // back to (9, 16) before close.
                        path.lineToRelative(-7.0f, 7.0f);
                        path.horizontalLineToRelative(4.0f);
                        path.verticalLineToRelative(6.0f);
                        path.close();
                        path.moveTo(12.0f, 5.83f);
                        path.lineTo(14.17f, 8.0f);
                        path.lineTo(13.0f, 8.0f);
                        path.verticalLineToRelative(6.0f);
                        path.horizontalLineToRelative(-2.0f);
                        path.lineTo(11.0f, 8.0f);
                        path.lineTo(9.83f, 8.0f);
                        path.lineTo(12.0f, 5.83f);
                        path.close();
                        // The third subpath is the same rectangle, from (5, 18) to (19, 20), that
                        // ends the download icon.
                        path.moveTo(5.0f, 18.0f);
                        path.horizontalLineToRelative(14.0f);
                        path.verticalLineToRelative(2.0f);
                        path.lineTo(5.0f, 20.0f);
                        path.close();
                        // Nodes and fill are added before build, and the result is stored, so this
                        // block runs only while UploadIcons.upload is null.
                        IconBuilder.addPath(builder, (ArrayList) path.nodes, fill);
                        upload = builder.build();
                        UploadIcons.upload = upload;
                    }
                    long color22 = this.state.secondary;
                    // Upload button in the secondary colour; the English label is Upload file.
                    IconPainterHelper.paintIcon(upload, Localizer.pick("上传文件到这个目录", "Upload file", composer23), null, color22, composer23, 0, 4);
                } else {
                    composer23.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 22: {
                ComposerImpl composer24 = (ComposerImpl) (Composer) composer;
                int bits23 = (((Integer) changed).intValue() & 3) ^ 2;
                if (composer24.shouldExecute(((Integer) changed).intValue() & 1, bits23 != 0)) {
                    ImageVector back8 = BackIcons.getBack();
                    long color23 = this.state.primary;
                    IconPainterHelper.paintIcon(back8, Localizer.pick("返回", "Back", composer24), null, color23, composer24, 0, 4);
                } else {
                    composer24.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 23: {
                ComposerImpl composer25 = (ComposerImpl) (Composer) composer;
                int bits24 = (((Integer) changed).intValue() & 3) ^ 2;
                if (composer25.shouldExecute(((Integer) changed).intValue() & 1, bits24 != 0)) {
                    ImageVector cloudUpload = CloudUploadIcons.cloudUpload;
                    // Third lazily built icon, cached in CloudUploadIcons.cloudUpload and checked
                    // for null in the same way.
                    if (cloudUpload == null) {
                        // Built once, then cached
                        IconBuilder builder = new IconBuilder("Outlined.CloudUpload", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        // Opaque black fill
                        SolidFill fill = new SolidFill(-72057594037927936L);
                        // The builder comes from SharedHelpers.startPath with the first point,
                        // rather than from the constructor used for the download and upload paths.
                        VectorPathBuilder path = SharedHelpers.startPath(19.35f, 10.04f);
                        path.curveTo(18.67f, 6.59f, 15.64f, 4.0f, 12.0f, 4.0f);
                        path.curveTo(9.11f, 4.0f, 6.6f, 5.64f, 5.35f, 8.04f);
                        path.curveTo(2.34f, 8.36f, 0.0f, 10.91f, 0.0f, 14.0f);
                        // Relative curves measure every control point and end point from the
                        // current point. Here, from (0, 14), the end offset 6, 6 lands at (6, 20).
                        path.curveToRelative(0.0f, 3.31f, 2.69f, 6.0f, 6.0f, 6.0f);
                        path.horizontalLineToRelative(13.0f);
                        path.curveToRelative(2.76f, 0.0f, 5.0f, -2.24f, 5.0f, -5.0f);
                        path.curveToRelative(0.0f, -2.64f, -2.05f, -4.78f, -4.65f, -4.96f);
                        path.close();
                        // The second subpath starts at (19, 18). horizontalLineTo takes an
                        // absolute x, so the next line ends at (6, 18).
                        path.moveTo(19.0f, 18.0f);
                        path.horizontalLineTo(6.0f);
                        path.curveToRelative(-2.21f, 0.0f, -4.0f, -1.79f, -4.0f, -4.0f);
                        path.curveToRelative(0.0f, -2.05f, 1.53f, -3.76f, 3.56f, -3.97f);
                        path.lineToRelative(1.07f, -0.11f);
                        path.lineToRelative(0.5f, -0.95f);
                        path.curveTo(8.08f, 7.14f, 9.94f, 6.0f, 12.0f, 6.0f);
                        path.curveToRelative(2.62f, 0.0f, 4.88f, 1.86f, 5.39f, 4.43f);
                        path.lineToRelative(0.3f, 1.5f);
                        path.lineToRelative(1.53f, 0.11f);
                        path.curveToRelative(1.56f, 0.1f, 2.78f, 1.41f, 2.78f, 2.96f);
                        path.curveToRelative(0.0f, 1.65f, -1.35f, 3.0f, -3.0f, 3.0f);
                        path.close();
                        // Third subpath: from (8, 13) it goes right 2.55, down 3, right 2.9 and up
                        // 3 to (13.45, 13), then across to the absolute x 16, then by -4, -4 to
                        // (12, 9).
                        path.moveTo(8.0f, 13.0f);
                        path.horizontalLineToRelative(2.55f);
                        path.verticalLineToRelative(3.0f);
                        path.horizontalLineToRelative(2.9f);
                        path.verticalLineToRelative(-3.0f);
                        path.horizontalLineTo(16.0f);
                        path.lineToRelative(-4.0f, -4.0f);
                        path.close();
                        IconBuilder.addPath(builder, (ArrayList) path.nodes, fill);
                        cloudUpload = builder.build();
                        CloudUploadIcons.cloudUpload = cloudUpload;
                    }
                    // The only branch tinted with the accent colour.
                    long color24 = this.state.accent;
                    IconPainterHelper.paintIcon(cloudUpload, Localizer.pick("推送", "Push", composer25), null, color24, composer25, 0, 4);
                } else {
                    composer25.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 24: {
                ComposerImpl composer26 = (ComposerImpl) (Composer) composer;
                int bits25 = (((Integer) changed).intValue() & 3) ^ 2;
                if (composer26.shouldExecute(((Integer) changed).intValue() & 1, bits25 != 0)) {
                    ImageVector more = MoreIcons.getMore();
                    long color25 = this.state.secondary;
                    // More icon in the secondary colour; case 25 draws the same icon in the
                    // primary colour as a task menu.
                    IconPainterHelper.paintIcon(more, Localizer.pick("更多", "More", composer26), null, color25, composer26, 0, 4);
                } else {
                    composer26.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 25: {
                ComposerImpl composer27 = (ComposerImpl) (Composer) composer;
                int bits26 = (((Integer) changed).intValue() & 3) ^ 2;
                if (composer27.shouldExecute(((Integer) changed).intValue() & 1, bits26 != 0)) {
                    ImageVector more2 = MoreIcons.getMore();
                    long color26 = this.state.primary;
                    // Task menu button: the More icon again, in the primary colour with its own
                    // labels.
                    IconPainterHelper.paintIcon(more2, Localizer.pick("任务菜单", "Task menu", composer27), null, color26, composer27, 0, 4);
                } else {
                    composer27.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 26: {
                ComposerImpl composer28 = (ComposerImpl) (Composer) composer;
                int bits27 = (((Integer) changed).intValue() & 3) ^ 2;
                if (composer28.shouldExecute(((Integer) changed).intValue() & 1, bits27 != 0)) {
                    ImageVector back9 = BackIcons.getBack();
                    long color27 = this.state.primary;
                    IconPainterHelper.paintIcon(back9, Localizer.pick("返回", "Back", composer28), null, color27, composer28, 0, 4);
                } else {
                    composer28.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 27: {
                ComposerImpl composer29 = (ComposerImpl) (Composer) composer;
                int bits28 = (((Integer) changed).intValue() & 3) ^ 2;
                if (composer29.shouldExecute(((Integer) changed).intValue() & 1, bits28 != 0)) {
                    ImageVector back10 = BackIcons.getBack();
                    long color28 = this.state.primary;
                    IconPainterHelper.paintIcon(back10, Localizer.pick("返回", "Back", composer29), null, color28, composer29, 0, 4);
                } else {
                    composer29.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 28: {
                ComposerImpl composer30 = (ComposerImpl) (Composer) composer;
                int bits29 = (((Integer) changed).intValue() & 3) ^ 2;
                if (composer30.shouldExecute(((Integer) changed).intValue() & 1, bits29 != 0)) {
                    // Task icon in the danger colour, fixed at size 18, with a null label and the
                    // trailing arguments 432 and 0. It is the one icon branch without a text
                    // description.
                    ImageVector task = TaskIcons.getTask();
                    long color29 = this.state.danger;
                    IconPainterHelper.paintIcon(task, null, IconModifiers.sized(Modifiers.empty, 18.0f), color29, composer30, 432, 0);
                } else {
                    composer30.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                ComposerImpl composer31 = (ComposerImpl) (Composer) composer;
                int bits30 = (((Integer) changed).intValue() & 3) ^ 2;
                if (composer31.shouldExecute(((Integer) changed).intValue() & 1, bits30 != 0)) {
                    // Default branch for kind 29 and above or any negative kind: the Delete text
                    // in the danger colour.
                    long color30 = this.state.danger;
                    // Where the titles of cases 0, 6, 7 and 8 pass size 17 and semi-bold, this
                    // call passes 0L and null, along with its own trailing integers, so it does
                    // not take the title styling.
                    SettingsRowText.render(Localizer.pick("删除", "Delete", composer31), null, color30, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer31, 0, 0, 262138);
                } else {
                    composer31.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
