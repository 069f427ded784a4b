/*
 * Draws one row of a file-diff listing and a detail panel for one DiffRequest through the composer
 * (qz cast to tq0). It also holds small helpers: background modifiers, packing a caret position
 * into a long, and subtracting durations with overflow handling. Both drawing methods follow one
 * shape: open a group with c0, fold per-argument checks into a dirty mask, then either run the
 * body or skip it with V(). Each ends by giving the returned scope a lambda that can run the
 * method again with the same arguments. drawDetailPanel creates about twenty state holders and
 * passes the same holders to the loader os0, the content lambdas and the dialogs, so all of them
 * read and write one shared result, loading, error and list state. launchCollector starts ct0 over
 * that same set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class UiUtils {
    /**
     * Builds one row: a tinted badge with a short code, a column with the file name and parent
     * path, colored addition and deletion counts, and a trailing t11.b control. onToggleExpand
     * goes into the row modifier through fe3.c. onViewDiff and expanded go only to the trailing
     * control.
     */
    public static final void drawDiffRow(FileInfo info, boolean useFirst, boolean expanded, mp0 onToggleExpand, mp0 onViewDiff, qz composer, int changed) {
        tq0 composerImpl = (tq0) composer;
        composerImpl.c0(-690351116);
        // Each argument owns one 3-bit slot of the mask: a true check sets the higher bit (4, 32,
        // 256, 2048, 16384) and a false one sets the lower bit (2, 16, 128, 1024, 8192). For
        // example, with changed 0 and every check false, dirty is 9362.
        int dirty = changed | (composerImpl.h(info) ? 4 : 2) | (composerImpl.g(useFirst) ? 32 : 16) | (composerImpl.g(expanded) ? 256 : 128) | (composerImpl.h(onToggleExpand) ? 2048 : 1024) | (composerImpl.h(onViewDiff) ? 16384 : 8192);
        // 9363 keeps bit 0 and the five lower slot bits. The body runs unless exactly 9362
        // remains, that is, every check was false and bit 0 is clear. Example: if only the info
        // check is true, dirty is 9364, 9364 & 9363 = 9360, which is not 9362, so the row is
        // drawn.
        if (composerImpl.S(dirty & 1, (dirty & 9363) != 9362)) {
            AppColors appColors = (AppColors) composerImpl.j(PaddingModifiers.LocalAppColors);
            boolean isDeleted = info.isDeleted;
            long deletions = info.deletions;
            long additions = info.additions;
            String status = info.status;
            // isDeleted wins over everything. Then isNew or status "added" selects added, then
            // status "deleted" selects deleted, and anything else is modified. Example: isDeleted
            // false, isNew false, status "deleted" gives appColors.deleted.
            long accent = isDeleted ? appColors.deleted : (info.isNew || status.equals("added")) ? appColors.added : status.equals("deleted") ? appColors.deleted : appColors.modified;
            ih1 rowModifier = yo3.k(fe3.c(jj2.a, false, null, null, onToggleExpand, 15), 14.0f, 9.0f, 6.0f, 9.0f);
            o52 rowPolicy = n52.a(li.a, mg0.q, composerImpl, 48);
            // The key hash, locals and materialized modifier are read before e0 and written after
            // the T branch by no3.h in a fixed order: policy, locals, key hash, then modifier. The
            // badge and column nodes repeat this order, with zf0.u taking the place of the av.m
            // and av.n pair.
            int rowKeyHash = Long.hashCode(composerImpl.U);
            cu1 rowLocals = composerImpl.l();
            ih1 rowMaterialized = mo3.e(composerImpl, rowModifier);
            iz.d.getClass();
            composerImpl.e0();
            // Both sides of this branch must be followed by the same setter calls, so the node
            // gets its values whichever path T takes.
            if (composerImpl.T) {
                composerImpl.k(a51.X);
            } else {
                composerImpl.n0();
            }
            no3.h(composerImpl, av.l, rowPolicy);
            no3.h(composerImpl, av.k, rowLocals);
            no3.h(composerImpl, av.m, Integer.valueOf(rowKeyHash));
            no3.g(composerImpl, av.n);
            no3.h(composerImpl, av.j, rowMaterialized);
            // The accent goes through vv.b with 0.14f for the badge fill, while the badge text at
            // 58 uses the accent unchanged.
            ih1 badgeModifier = td3.a(withBackground(jj2.g(fh1.a, 24.0f), j52.b(6.0f)), vv.b(accent, 0.14f), lp3.a);
            oe1 badgePolicy = op.c(mg0.k, false);
            int badgeKeyHash = Long.hashCode(composerImpl.U);
            cu1 badgeLocals = composerImpl.l();
            ih1 badgeMaterialized = mo3.e(composerImpl, badgeModifier);
            composerImpl.e0();
            if (composerImpl.T) {
                composerImpl.k(a51.X);
            } else {
                composerImpl.n0();
            }
            no3.h(composerImpl, av.l, badgePolicy);
            no3.h(composerImpl, av.k, badgeLocals);
            zf0.u(badgeKeyHash, composerImpl, av.m, composerImpl, av.n);
            no3.h(composerImpl, av.j, badgeMaterialized);
            // useFirst picks primaryCode or secondaryCode; the same flag is passed to z6 for the
            // trailing control's content.
            String badge = ao2.C(useFirst ? info.primaryCode : info.secondaryCode).toString();
            // Locale.ROOT keeps the uppercase form independent of the device language; a Turkish
            // locale, for instance, would otherwise turn i into a dotted capital.
            if (badge.length() == 0) {
                // fall back to the first letter of the status
                badge = ao2.B(1, status).toUpperCase(Locale.ROOT);
                badge.getClass();
            }
            dx2.b(badge, null, accent, md1.b(11.5d), FontWeight.k, aq2.c, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1597440, 0, 261930);
            // Closes the badge node opened by e0 at 42. The e0 and p(true) calls must stay paired,
            // or later nodes attach to the wrong parent.
            composerImpl.p(true);
            ih1 columnModifier = yo3.j(new q51(1.0f, true), 10.0f, 0.0f, 2);
            iw columnPolicy = gw.a(li.c, mg0.s, composerImpl, 0);
            int columnKeyHash = Long.hashCode(composerImpl.U);
            cu1 columnLocals = composerImpl.l();
            ih1 columnMaterialized = mo3.e(composerImpl, columnModifier);
            composerImpl.e0();
            if (composerImpl.T) {
                composerImpl.k(a51.X);
            } else {
                composerImpl.n0();
            }
            no3.h(composerImpl, av.l, columnPolicy);
            no3.h(composerImpl, av.k, columnLocals);
            zf0.u(columnKeyHash, composerImpl, av.m, composerImpl, av.n);
            no3.h(composerImpl, av.j, columnMaterialized);
            // The title is taken from path but the subtitle at 76 from displayPath, so the two
            // lines can come from different strings.
            dx2.b(TransferUiKt.getFileName(info.path), null, appColors.textPrimary, md1.c(14), FontWeight.i, null, 0L, null, null, 0L, 2, false, 1, 0, null, composerImpl, 1597440, 24960, 241578);
            String parentPath = TransferUiKt.getParentPath(info.displayPath);
            // Both branches open a group with their own key and close it with p(false). The empty
            // branch keeps the group structure balanced, so the row's later slots stay aligned.
            if (parentPath.length() > 0) {
                composerImpl.b0(-211786087);
                dx2.b(parentPath, null, appColors.textSecondary, md1.c(11), null, aq2.c, 0L, null, null, 0L, 4, false, 1, 0, null, composerImpl, 24576, 24960, 241514);
                composerImpl.p(false);
            } else {
                composerImpl.b0(-211634776);
                composerImpl.p(false);
            }
            // Closes the column node opened at 65; the counts and trailing control that follow are
            // therefore siblings of the column inside the row.
            composerImpl.p(true);
            // The count is compared as unsigned, so any nonzero value is shown, including a
            // negative long; only 0 hides it.
            if (Long.compareUnsigned(additions, 0L) > 0) {
                composerImpl.b0(-1156252236);
                dx2.b(zf0.l("+", q23.b(additions), " "), null, appColors.added, md1.c(12), null, aq2.c, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 24576, 0, 261994);
            } else {
                composerImpl.b0(-1483984846);
            }
            composerImpl.p(false);
            if (Long.compareUnsigned(deletions, 0L) > 0) {
                composerImpl.b0(-1156247979);
                // The prefix is a typographic minus sign, not an ASCII hyphen, paired with the
                // deleted color.
                dx2.b(zf0.l("−", q23.b(deletions), " "), null, appColors.deleted, md1.c(12), null, aq2.c, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 24576, 0, 261994);
            } else {
                composerImpl.b0(-1483851918);
            }
            composerImpl.p(false);
            // (dirty >> 12) & 14 moves onViewDiff's slot (bits 13–15) down to the first slot (bits
            // 1–3), matching its position as the first argument. dirty & 896 keeps expanded's slot
            // at bits 7–9, matching its third-argument position. 1572912 adds fixed bits for the
            // other arguments.
            t11.b(onViewDiff, jj2.g(fh1.a, 36.0f), expanded, null, null, ho3.d(-618864718, new z6(useFirst, appColors), composerImpl), composerImpl, ((dirty >> 12) & 14) | 1572912 | (dirty & 896), 56);
            // Closes the row node opened by e0 at 26.
            composerImpl.p(true);
        } else {
            composerImpl.V();
        }
        // Attaches an fs0 built from the same arguments and the original changed value, not dirty,
        // so a rerun recomputes its own mask.
        j12 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new fs0(info, useFirst, expanded, onToggleExpand, onViewDiff, changed, (byte) 0);
        }
    }

    /**
     * Keeps the panel's state in remembered holders, starts a loader keyed on the request, lays
     * out the main content through tr3.b, and then shows, on top of it, up to four overlays: a
     * file sheet, a confirm dialog, an input sheet and a pending-entry dialog.
     */
    public static final void drawDetailPanel(HostManager hostManager, DiffRequest diffRequest, qz composer, int changed) {
        // If hostManager is null, this throws NullPointerException before any group is opened.
        hostManager.getClass();
        tq0 composerImpl = (tq0) composer;
        composerImpl.c0(-606280336);
        // Two slots: hostManager gives 4 or 2 and diffRequest (checked with f) gives 32 or 16.
        // Example: changed 0 with neither changed gives 18.
        int dirty = changed | (composerImpl.h(hostManager) ? 4 : 2) | (composerImpl.f(diffRequest) ? 32 : 16);
        // 19 keeps bit 0 and the two lower slot bits; the body is skipped only when the masked
        // value is exactly 18.
        if (composerImpl.S(dirty & 1, (dirty & 19) != 18)) {
            AppColors appColors = (AppColors) composerImpl.j(PaddingModifiers.LocalAppColors);
            // Each P() read is followed, only on the first pass when it returns pz.a, by creating
            // the value and storing it with k0. P() takes no key, so slots are matched by
            // position: adding, removing or reordering one of these blocks shifts every later
            // slot.
            Object cachedScope = composerImpl.P();
            if (cachedScope == pz.a) {
                cachedScope = gn3.i(composerImpl);
                composerImpl.k0(cachedScope);
            }
            p30 coroutineScope = (p30) cachedScope;
            // flag is read from bo2.a and flows into the loader, all content lambdas and the
            // dialogs, and it also invalidates the loader at 255.
            boolean flag = ((Boolean) composerImpl.j(bo2.a)).booleanValue();
            Object[] pageInputs = new Object[0];
            Object cachedPageInit = composerImpl.P();
            if (cachedPageInit == pz.a) {
                cachedPageInit = new p2((byte) 26);
                composerImpl.k0(cachedPageInit);
            }
            // pageState, savedToggleState, savedValueState and suggestionsState come from zq3.f
            // with an empty input array and a p2 initializer, rather than from me3.d like the
            // other holders.
            hs1 pageState = (hs1) zq3.f(pageInputs, (mp0) cachedPageInit, composerImpl, 48);
            Object cachedResult = composerImpl.P();
            if (cachedResult == pz.a) {
                cachedResult = me3.d(null);
                composerImpl.k0(cachedResult);
            }
            fk1 resultState = (fk1) cachedResult;
            Object cachedItems = composerImpl.P();
            if (cachedItems == pz.a) {
                cachedItems = me3.d(re0.f);
                composerImpl.k0(cachedItems);
            }
            fk1 itemsState = (fk1) cachedItems;
            Object cachedOtherItems = composerImpl.P();
            if (cachedOtherItems == pz.a) {
                cachedOtherItems = me3.d(re0.f);
                composerImpl.k0(cachedOtherItems);
            }
            fk1 otherItemsState = (fk1) cachedOtherItems;
            Object cachedSelection = composerImpl.P();
            if (cachedSelection == pz.a) {
                cachedSelection = me3.d(null);
                composerImpl.k0(cachedSelection);
            }
            fk1 selectionState = (fk1) cachedSelection;
            Object cachedExtraItems = composerImpl.P();
            if (cachedExtraItems == pz.a) {
                cachedExtraItems = me3.d(re0.f);
                composerImpl.k0(cachedExtraItems);
            }
            fk1 extraItemsState = (fk1) cachedExtraItems;
            Object cachedLoading = composerImpl.P();
            if (cachedLoading == pz.a) {
                // Loading starts as TRUE, so the panel begins in its loading state until code
                // holding loadingState changes it.
                cachedLoading = me3.d(Boolean.TRUE);
                composerImpl.k0(cachedLoading);
            }
            fk1 loadingState = (fk1) cachedLoading;
            Object cachedBusy = composerImpl.P();
            if (cachedBusy == pz.a) {
                cachedBusy = me3.d(Boolean.FALSE);
                composerImpl.k0(cachedBusy);
            }
            fk1 busyState = (fk1) cachedBusy;
            Object cachedError = composerImpl.P();
            if (cachedError == pz.a) {
                cachedError = me3.d(null);
                composerImpl.k0(cachedError);
            }
            fk1 errorState = (fk1) cachedError;
            Object cachedMessage = composerImpl.P();
            if (cachedMessage == pz.a) {
                cachedMessage = me3.d(null);
                composerImpl.k0(cachedMessage);
            }
            fk1 messageState = (fk1) cachedMessage;
            Object[] toggleInputs = new Object[0];
            Object cachedToggleInit = composerImpl.P();
            if (cachedToggleInit == pz.a) {
                cachedToggleInit = new p2((byte) 23);
                composerImpl.k0(cachedToggleInit);
            }
            fk1 savedToggleState = (fk1) zq3.f(toggleInputs, (mp0) cachedToggleInit, composerImpl, 48);
            Object[] valueInputs = new Object[0];
            Object cachedValueInit = composerImpl.P();
            if (cachedValueInit == pz.a) {
                cachedValueInit = new p2((byte) 24);
                composerImpl.k0(cachedValueInit);
            }
            fk1 savedValueState = (fk1) zq3.f(valueInputs, (mp0) cachedValueInit, composerImpl, 48);
            Object cachedMenu = composerImpl.P();
            if (cachedMenu == pz.a) {
                cachedMenu = me3.d(Boolean.FALSE);
                composerImpl.k0(cachedMenu);
            }
            fk1 menuState = (fk1) cachedMenu;
            Object cachedConfirmDialog = composerImpl.P();
            if (cachedConfirmDialog == pz.a) {
                cachedConfirmDialog = me3.d(Boolean.FALSE);
                composerImpl.k0(cachedConfirmDialog);
            }
            fk1 confirmDialogState = (fk1) cachedConfirmDialog;
            Object cachedOption = composerImpl.P();
            if (cachedOption == pz.a) {
                cachedOption = me3.d(Boolean.FALSE);
                composerImpl.k0(cachedOption);
            }
            fk1 optionState = (fk1) cachedOption;
            Object cachedSelectedFile = composerImpl.P();
            if (cachedSelectedFile == pz.a) {
                cachedSelectedFile = me3.d(null);
                composerImpl.k0(cachedSelectedFile);
            }
            fk1 selectedFileState = (fk1) cachedSelectedFile;
            Object cachedFileText = composerImpl.P();
            if (cachedFileText == pz.a) {
                cachedFileText = me3.d(null);
                composerImpl.k0(cachedFileText);
            }
            fk1 fileTextState = (fk1) cachedFileText;
            Object cachedFileFlag = composerImpl.P();
            if (cachedFileFlag == pz.a) {
                cachedFileFlag = me3.d(Boolean.FALSE);
                composerImpl.k0(cachedFileFlag);
            }
            fk1 fileFlagState = (fk1) cachedFileFlag;
            Object[] suggestionInputs = new Object[0];
            Object cachedSuggestionsInit = composerImpl.P();
            if (cachedSuggestionsInit == pz.a) {
                cachedSuggestionsInit = new p2((byte) 25);
                composerImpl.k0(cachedSuggestionsInit);
            }
            fk1 suggestionsState = (fk1) zq3.f(suggestionInputs, (mp0) cachedSuggestionsInit, composerImpl, 48);
            Object cachedInputSheet = composerImpl.P();
            if (cachedInputSheet == pz.a) {
                cachedInputSheet = me3.d(Boolean.FALSE);
                composerImpl.k0(cachedInputSheet);
            }
            fk1 inputSheetState = (fk1) cachedInputSheet;
            Object cachedPendingEntry = composerImpl.P();
            if (cachedPendingEntry == pz.a) {
                cachedPendingEntry = me3.d(null);
                composerImpl.k0(cachedPendingEntry);
            }
            fk1 pendingEntryState = (fk1) cachedPendingEntry;
            // The loader is rebuilt when the scope, hostManager, diffRequest or flag changes.
            // (dirty & 14) == 4 reuses the slot already computed at 115 and skips the second h
            // call, and (dirty & 112) == 32 reads diffRequest's slot without a new check.
            boolean invalid = composerImpl.h(coroutineScope) | ((dirty & 14) == 4 || composerImpl.h(hostManager)) | ((dirty & 112) == 32) | composerImpl.g(flag);
            Object cachedLoader = composerImpl.P();
            if (invalid || cachedLoader == pz.a) {
                // os0 receives the loading, error, result, three list and selection holders, but
                // not busy or message, which only the content lambdas and dialogs receive.
                Object loader = new os0(coroutineScope, hostManager, diffRequest, flag, loadingState, errorState, resultState, itemsState, otherItemsState, selectionState, extraItemsState, null);
                composerImpl.k0(loader);
                cachedLoader = loader;
            }
            // The loader is passed together with both sides of the request to gn3.d.
            gn3.d(diffRequest.left, diffRequest.right, (bq0) cachedLoader, composerImpl);
            ResultHolder result = (ResultHolder) resultState.getValue();
            // A null result counts as not ready.
            boolean isReady = result != null && result.ready;
            // Actions need both a ready result and page 0 or 1. Example: on page 2 they are hidden
            // even when the result is ready.
            boolean showActions = isReady && (pageState.g() == 0 || pageState.g() == 1);
            // The three lambdas each get their own subset of the shared holders; only the third
            // (xr0) gets selectedFileState, fileTextState, fileFlagState and pageState. That is
            // how a file is picked for the sheet at 280.
            tr3.b(null, ho3.d(437391660, new vr0(hostManager, coroutineScope, resultState, busyState, confirmDialogState, optionState, suggestionsState, messageState, inputSheetState, loadingState, errorState, itemsState, otherItemsState, selectionState, extraItemsState, diffRequest, appColors, flag, isReady), composerImpl), ho3.d(-515809973, new wr0(hostManager, coroutineScope, savedToggleState, savedValueState, menuState, otherItemsState, itemsState, busyState, messageState, loadingState, errorState, resultState, selectionState, extraItemsState, diffRequest, appColors, showActions, flag), composerImpl), null, null, 0, appColors.background, 0L, null, ho3.d(450652609, new xr0(hostManager, coroutineScope, messageState, loadingState, resultState, errorState, itemsState, otherItemsState, busyState, selectionState, extraItemsState, selectedFileState, fileTextState, fileFlagState, pageState, diffRequest, appColors, flag), composerImpl), composerImpl, 805306800, 441);
            xr1 selected = (xr1) selectedFileState.getValue();
            // No selection means an empty group and no sheet.
            if (selected == null) {
                composerImpl.b0(-1331565270);
                composerImpl.p(false);
            } else {
                composerImpl.b0(-1331565269);
                // The selection is a pair: f holds the FileInfo and g a Boolean, passed to yr0
                // with the file text and flag holders.
                FileInfo fileInfo = (FileInfo) selected.f;
                boolean selectedFlag = ((Boolean) selected.g).booleanValue();
                Object cachedDismiss = composerImpl.P();
                if (cachedDismiss == pz.a) {
                    // The dismiss callback is built once over selectedFileState. Because the
                    // holder object itself never changes, the cached callback stays valid on later
                    // passes.
                    cachedDismiss = new fa(selectedFileState, (byte) 11);
                    composerImpl.k0(cachedDismiss);
                }
                do3.c((mp0) cachedDismiss, null, null, 0.0f, false, null, appColors.background, 0L, 0L, null, null, null, ho3.d(388707235, new yr0(appColors, fileInfo, selectedFlag, fileFlagState, fileTextState), composerImpl), composerImpl, 6, 8126);
                composerImpl.p(false);
            }
            // The dialog is shown only while confirmDialogState is true; its c7 dismiss lambda
            // receives confirmDialogState, and the ns0 lambda reruns the load through the same
            // holders as os0.
            if (((Boolean) confirmDialogState.getValue()).booleanValue()) {
                composerImpl.b0(-1329556531);
                Object cachedDismiss = composerImpl.P();
                if (cachedDismiss == pz.a) {
                    cachedDismiss = new fa(confirmDialogState, (byte) 12);
                    composerImpl.k0(cachedDismiss);
                }
                tr3.a((mp0) cachedDismiss, ho3.d(-1774903491, new ns0(coroutineScope, hostManager, diffRequest, flag, confirmDialogState, busyState, resultState, messageState, loadingState, errorState, itemsState, otherItemsState, selectionState, extraItemsState, appColors), composerImpl), null, ho3.d(872700863, new c7(confirmDialogState, (byte) 4), composerImpl), AnimationKeys.dialogIcon, ho3.d(-1598343550, new c7(resultState, (byte) 2), composerImpl), null, 0L, 0L, 0L, 0L, null, composerImpl, 1772598, 0, 16276);
                composerImpl.p(false);
            } else {
                composerImpl.b0(-1328260142);
                composerImpl.p(false);
            }
            // While the flag is false only an empty group is opened, so the slots inside this
            // branch exist only while the sheet is shown.
            if (((Boolean) inputSheetState.getValue()).booleanValue()) {
                composerImpl.b0(-1328110412);
                // The default is read from the suggestions only when the slot is empty, not on
                // every pass; with no suggestions it falls back to an empty string.
                Object cachedFirstValue = composerImpl.P();
                if (cachedFirstValue == pz.a) {
                    String first = (String) pv.x(0, (List) suggestionsState.getValue());
                    cachedFirstValue = me3.d(first == null ? "" : first);
                    composerImpl.k0(cachedFirstValue);
                }
                fk1 firstValueState = (fk1) cachedFirstValue;
                // Example: suggestions [a] give "a" for both values; an empty list gives "" for
                // both.
                Object cachedSecondValue = composerImpl.P();
                if (cachedSecondValue == pz.a) {
                    // second suggestion, else the first one, else empty
                    String second = (String) pv.x(1, (List) suggestionsState.getValue());
                    if (second == null) {
                        second = (String) pv.x(0, (List) suggestionsState.getValue());
                        if (second == null) {
                            second = "";
                        }
                    }
                    cachedSecondValue = me3.d(second);
                    composerImpl.k0(cachedSecondValue);
                }
                fk1 secondValueState = (fk1) cachedSecondValue;
                Object cachedDismiss = composerImpl.P();
                if (cachedDismiss == pz.a) {
                    cachedDismiss = new fa(inputSheetState, (byte) 9);
                    composerImpl.k0(cachedDismiss);
                }
                do3.c((mp0) cachedDismiss, null, null, 0.0f, false, null, appColors.background, 0L, 0L, null, null, null, ho3.d(-110161600, new tr0(suggestionsState, appColors, secondValueState, firstValueState, coroutineScope, hostManager, diffRequest, flag, inputSheetState, busyState, messageState, loadingState, errorState, resultState, itemsState, otherItemsState, selectionState, extraItemsState, pendingEntryState), composerImpl), composerImpl, 6, 8126);
                composerImpl.p(false);
            } else {
                composerImpl.b0(-1324206830);
                composerImpl.p(false);
            }
            // Holds a triple: f and g are Strings passed to ur0, and h is a yt shown through o6.
            q13 pendingEntry = (q13) pendingEntryState.getValue();
            if (pendingEntry == null) {
                composerImpl.b0(-1324132028);
                composerImpl.p(false);
            } else {
                composerImpl.b0(-1324132027);
                String first = (String) pendingEntry.f;
                String second = (String) pendingEntry.g;
                yt detail = (yt) pendingEntry.h;
                Object cachedDismiss = composerImpl.P();
                if (cachedDismiss == pz.a) {
                    cachedDismiss = new fa(pendingEntryState, (byte) 10);
                    composerImpl.k0(cachedDismiss);
                }
                // The dialog is dismissed through fa over pendingEntryState; ur0 also receives
                // that holder along with the two strings.
                tr3.a((mp0) cachedDismiss, ho3.d(292944802, new ur0(coroutineScope, hostManager, diffRequest, first, second, flag, pendingEntryState, busyState, messageState, loadingState, errorState, resultState, itemsState, otherItemsState, selectionState, extraItemsState, appColors), composerImpl), null, ho3.d(1273899616, new c7(pendingEntryState, (byte) 3), composerImpl), AnimationKeys.detailDialogIcon, ho3.d(597848189, new o6(detail, appColors, (byte) 15), composerImpl), null, 0L, 0L, 0L, 0L, null, composerImpl, 1772598, 0, 16276);
                composerImpl.p(false);
            }
        } else {
            // Skipping leaves all remembered holders and overlays as they were.
            composerImpl.V();
        }
        j12 scope = composerImpl.t();
        if (scope != null) {
            // Unlike the diff row, only changed and the two arguments are captured, since the
            // state holders live in the slots.
            scope.d = new o6((byte) 16, changed, hostManager, diffRequest);
        }
    }

    public static final void setBooleanState(fk1 state, boolean value) {
        state.setValue(value);
    }

    /**
     * Launches ct0 on coroutineScope through lf3.c. It gets the same arguments as the os0 loader
     * at 258 apart from the scope itself, so the same holders are updated.
     */
    public static final void launchCollector(p30 coroutineScope, HostManager hostManager, DiffRequest diffRequest, final boolean flag, final fk1 loadingState, fk1 errorState, fk1 resultState, fk1 itemsState, final fk1 otherItemsState, fk1 selectionState, fk1 extraItemsState) {
        lf3.c(coroutineScope, null, new ct0(hostManager, diffRequest, flag, loadingState, errorState, resultState, itemsState, otherItemsState, selectionState, extraItemsState, null), 3);
    }

    /**
     * Both helpers call wn3.c with the same zero floats and true; they differ only in passing
     * shape or null and in the last int argument.
     */
    public static final ih1 withBackground(ih1 modifier, nh2 shape) {
        return wn3.c(modifier, 0.0f, 0.0f, 0.0f, shape, true, 1042431);
    }

    public static final ih1 withoutBackground(ih1 modifier) {
        return wn3.c(modifier, 0.0f, 0.0f, 0.0f, null, true, 1044479);
    }

    /**
     * Computes an x,y point for a caret at offset and packs x in the upper and y in the lower 32
     * bits of the returned long.
     */
    public static final long getCursorHorizontalOffset(final gx2 layoutResult, final int offset, boolean isStart, boolean reversed) {
        oi1 paragraphs = layoutResult.b;
        long size = layoutResult.c;
        int line = paragraphs.d(offset);
        // When the line index for offset is not below paragraphs.f, the fixed constant is returned
        // in place of a computed position.
        if (line >= paragraphs.f) {
            return 9205357640488583168L;
        }
        // The index compared is offset when isStart differs from reversed, and otherwise offset −
        // 1 clamped at 0. Example: isStart true and reversed false compares at offset; both false
        // compares at offset − 1.
        boolean sameDirection = layoutResult.a((isStart ? !reversed : reversed) ? offset : Math.max(offset - 1, 0)) == layoutResult.h(offset);
        paragraphs.l(offset);
        int length = ((dd) paragraphs.a.f).g.length();
        ArrayList infos = paragraphs.h;
        // An offset equal to the text length is one past the last character, so it maps to the
        // last paragraph entry instead of searching with ko3.a.
        yr1 info = (yr1) infos.get(offset == length ? infos.size() - 1 : ko3.a(offset, infos));
        m8 paragraph = info.a;
        // The offset is converted to the paragraph's own coordinates before asking its layout for
        // x.
        int localOffset = info.c(offset);
        ex2 layout = paragraph.d;
        // x is bounded with 0 and the upper 32 bits of size; y below uses the lower 32 bits.
        // sameDirection chooses between layout.h and layout.i.
        float x = sq3.b(sameDirection ? layout.h(localOffset, false) : layout.i(localOffset, false), 0.0f, (int) (size >> 32));
        // When packing, y's bits are masked with 4294967295L so that the sign extension of a
        // negative float cannot overwrite x in the upper half.
        float y = sq3.b(paragraphs.b(line), 0.0f, (int) (size & 4294967295L));
        // x in the high 32 bits, y in the low 32 bits
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 4294967295L;
    }

    /**
     * Zero counts as non-negative and gets dd0.g.
     */
    public static final long signedInfinity(long value) {
        return value < 0L ? dd0.h : dd0.g;
    }

    /**
     * Subtracts other from value as nanoseconds and falls back to a millisecond-based split or an
     * infinity when the long subtraction wraps.
     */
    public static final long minusSaturated(long value, long other) {
        // Example: value Long.MAX_VALUE and other −1 wrap difference to Long.MIN_VALUE. Then
        // difference ^ value is negative and ~(difference ^ other) is negative too, so the check
        // below is true.
        long difference = value - other;
        fd0 unit = fd0.NANOSECONDS;
        // the subtraction overflowed
        if (((difference ^ value) & (~(difference ^ other))) < 0) {
            fd0 coarseUnit = fd0.MILLISECONDS;
            if (unit.compareTo(coarseUnit) < 0) {
                // Splitting by 1,000,000 keeps both partial subtractions small. In the example
                // above this gives 9223372036854 − 0 in milliseconds and 775807 − (−1) = 775808 in
                // the remainder, which dd0.c combines.
                long divisor = 1000000;
                return dd0.c(hq3.f((value / divisor) - (other / divisor), coarseUnit), hq3.f((value % divisor) - (other % divisor), unit));
            }
            // The wrapped difference has the sign opposite to the true result, so the next line
            // negates the bits above bit 0 while keeping bit 0, turning that infinity around.
            long infinity = signedInfinity(difference);
            return (((int) infinity) & 1) + ((-(infinity >> 1)) << 1);
        }
        // Without overflow the raw difference is used directly in nanoseconds.
        return hq3.f(difference, unit);
    }
}
