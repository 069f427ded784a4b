/*
 * Draws the building blocks of the file-transfer screens from a shared HostManager and supplies
 * the plain path, name, size and error-text helpers they use. Each render method packs
 * per-argument change bits into $dirty and skips its body when nothing it reads has changed.
 * Otherwise it reads the palette from UiComponentsKt.LocalPalette, creates its state holders once
 * and reuses them, and hands them with the store to lambda objects that draw cards, run effects or
 * react to taps. The store's flows are collected here, so changes in fileStates, transferProgress,
 * connectionState or hostEntriesState redraw the item that reads them. sanitizeFileName serves
 * both the thumbnail's displayed name and resolveCacheFile's check that a written file stays
 * inside the cache directory.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public abstract class TransferUiKt {

    /**
     * Suffixes that renderThumbnail checks against the file name lowered with Locale.US, so
     * "IMG.JPG" counts as an image; each entry includes the dot, so a file called just "png" does
     * not match.
     */
    public static final List<String> imageExtensions = qv.h(new String[]{".png", ".jpg", ".jpeg", ".gif", ".webp", ".bmp", ".heic"});

    /**
     * Builds one file row: it keeps four state holders across redraws, looks up this item's
     * FileUiState by item.id, collects transfer progress and passes them to the card's content and
     * footer lambdas.
     */
    public static final void renderFileItem(final HostManager store, final FileItem item, qz $composer, final int $changed) {
        tq0 $composer2 = (tq0) $composer;
        $composer2.c0(-1146314025);
        // Bit 4 marks store as changed and 2 as unchanged; 32 and 16 do the same for item, so with
        // both unchanged and no extra bits from $changed the value is 2|16 = 18.
        int $dirty = ($composer2.h(store) ? 4 : 2) | $changed | ($composer2.f(item) ? 32 : 16);
        // The body is skipped only when the masked value is exactly 18, meaning both arguments are
        // unchanged and bit 1 is clear; any other value draws the row.
        if ($composer2.S($dirty & 1, ($dirty & 0x13) != 18)) {
            AppColors palette = (AppColors) $composer2.j(UiComponentsKt.LocalPalette);
            Object[] inputs = new Object[0];
            // Each holder below follows the same pattern: the value is built and stored only when
            // the slot still holds the empty sentinel, so it survives later redraws of this row.
            Object value$iv$iv = $composer2.P();
            zt0 empty = pz.a;
            if (value$iv$iv == empty) {
                value$iv$iv = new SaveableInitLambda((byte) 22);
                $composer2.k0(value$iv$iv);
            }
            fk1 expandedState$delegate$iv = (fk1) zq3.f(inputs, (mp0) value$iv$iv, $composer2, 48);
            Object value$iv$iv3 = $composer2.P();
            if (value$iv$iv3 == empty) {
                value$iv$iv3 = me3.d(null);
                $composer2.k0(value$iv$iv3);
            }
            fk1 errorState = (fk1) value$iv$iv3;
            Object value$iv$iv4 = $composer2.P();
            if (value$iv$iv4 == empty) {
                value$iv$iv4 = me3.d(null);
                $composer2.k0(value$iv$iv4);
            }
            fk1 progressState = (fk1) value$iv$iv4;
            Object value$iv$iv5 = $composer2.P();
            if (value$iv$iv5 == empty) {
                value$iv$iv5 = new hs1(0);
                $composer2.k0(value$iv$iv5);
            }
            hs1 cancelledState = (hs1) value$iv$iv5;
            // The result is null for an item the store does not track, so fs may be null in both
            // lambdas below.
            FileUiState fs = (FileUiState) ((Map) ar3.c(store.fileStates, $composer2).getValue()).get(item.id);
            cn2 collect2 = ar3.c(store.transferProgress, $composer2);
            i2 contract = new i2((byte) 0);
            int storeBits = $dirty & 0xe;
            // The launcher callback is rebuilt whenever store or item changed, so it never keeps a
            // previous item.
            int resultInvalid = storeBits != 4 && !$composer2.h(store) ? 0 : 1;
            int itemBits = $dirty & 0x70;
            int invalid$iv$iv = resultInvalid | (itemBits != 32 ? 0 : 1);
            Object value$iv$iv6 = $composer2.P();
            if (invalid$iv$iv != 0 || value$iv$iv6 == empty) {
                value$iv$iv6 = new LauncherResultLambda(store, item, (byte) 14);
                $composer2.k0(value$iv$iv6);
            }
            xc1 launcher = lr3.k(contract, (xp0) value$iv$iv6, $composer2, 0);
            String str = item.path;
            // These three values and the path go to gn3.e together with the effect object built
            // below.
            Boolean transferError = (Boolean) expandedState$delegate$iv.getValue();
            Integer conflictCount = cancelledState.g();
            Integer effectiveProgressPct = ((Number) collect2.getValue()).intValue();
            // The effect is rebuilt when store, item or the expanded holder changed; the other
            // holders are created once and never replaced, so they need no check.
            boolean invalid$iv = (storeBits == 4 || $composer2.h(store)) | itemBits == 32 | $composer2.f(expandedState$delegate$iv);
            Object value$iv$iv7 = $composer2.P();
            if (invalid$iv || value$iv$iv7 == empty) {
                value$iv$iv7 = new FileItemEffect(store, item, progressState, expandedState$delegate$iv, errorState, null, (byte) 4);
                $composer2.k0(value$iv$iv7);
            }
            gn3.e(str, transferError, conflictCount, effectiveProgressPct, (bq0) value$iv$iv7, $composer2);
            long j = palette.background;
            // The content and the footer share fs, store and item; the footer also receives
            // errorState and progressState, the same holders the effect was given, so values the
            // effect writes reach the footer.
            tr3.b(null, ho3.d(1439191699, new FileItemCardContent(palette, item, store, fs, launcher, expandedState$delegate$iv), $composer2), null, null,
                    null, 0, j, 0L, null, ho3.d(-1097906648, new FileItemCardFooter(errorState, fs, store, item, palette, progressState), $composer2),
                    $composer2, 805306416, 445);
        } else {
            $composer2.V();
        }
        // When a restart object is returned, it gets a lambda that captures the original $changed,
        // store and item, so this row can be redrawn on its own.
        j12 endRestartGroup = $composer2.t();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ItemRestartLambda((byte) 13, $changed, store, item);
        }
    }

    /**
     * Draws a row with a leading icon, a column holding the label and an optional value, and a
     * trailing chevron, with onUpdateExpandedState handed to the modifier chain built from
     * innerPadding.
     */
    public static final void renderDetailRow(final ox0 icon, final String label, final String value, final ih1 innerPadding, final mp0 onUpdateExpandedState, qz $composer, final int $changed) {
        tq0 $composer2 = (tq0) $composer;
        $composer2.c0(1246440767);
        int $dirty0 = ($composer2.f(icon) ? 4 : 2) | $changed | ($composer2.f(label) ? 32 : 16);
        // The value bit is computed only when $changed does not already carry it (0x180). Skipping
        // needs 0x2493 to mask to 9362 = 2|16|128|1024|8192; innerPadding's 1024 bit is never set
        // here, so it must come from $changed.
        int $dirty = (($changed & 0x180) == 0 ? $dirty0 | ($composer2.f(value) ? 256 : 128) : $dirty0) | ($composer2.h(onUpdateExpandedState) ? 16384 : 8192);
        if ($composer2.S($dirty & 1, ($dirty & 0x2493) != 9362)) {
            AppColors palette = (AppColors) $composer2.j(UiComponentsKt.LocalPalette);
            ih1 clickable = yo3.i(fe3.c(innerPadding.d(jj2.a), false, null, null, onUpdateExpandedState, 15), 14.0F, 12.0F);
            wn centerVertically = mg0.q;
            o52 rowPolicy = n52.a(li.a, centerVertically, $composer2, 48);
            int hash$iv$iv = Long.hashCode($composer2.U);
            cu1 localMap$iv$iv = $composer2.l();
            ih1 materialized = mo3.e($composer2, clickable);
            $composer2.e0();
            a11 nodeFactory = a51.X;
            // The branch on $composer2.T chooses between k(nodeFactory) and n0(); both paths then
            // run the same setter sequence for policy, local map, hash, key hash and modifier.
            if ($composer2.T) {
                $composer2.k(nodeFactory);
            } else {
                $composer2.n0();
            }
            sy setMeasurePolicy = av.l;
            no3.h($composer2, setMeasurePolicy, rowPolicy);
            sy setLocalMap = av.k;
            no3.h($composer2, setLocalMap, localMap$iv$iv);
            sy setCompositeKeyHash = av.m;
            no3.h($composer2, setCompositeKeyHash, Integer.valueOf(hash$iv$iv));
            pe applyKeyHash = av.n;
            no3.g($composer2, applyKeyHash);
            sy setModifier = av.j;
            no3.h($composer2, setModifier, materialized);
            long iconTint = palette.textSecondary;
            fh1 modifierCompanion = fh1.a;
            hx0.a(icon, null, jj2.g(modifierCompanion, 21.0F), iconTint, $composer2, $dirty & 0xe | 0x1b0, 0);
            ih1 paddedTop = yo3.j(new q51(1.0F, true), 12.0F, 0.0F, 2);
            iw columnPolicy = gw.a(li.c, mg0.s, $composer2, 0);
            int hash$iv$iv2 = Long.hashCode($composer2.U);
            cu1 localMap$iv$iv2 = $composer2.l();
            ih1 materialized2 = mo3.e($composer2, paddedTop);
            $composer2.e0();
            if ($composer2.T) {
                $composer2.k(nodeFactory);
            } else {
                $composer2.n0();
            }
            no3.h($composer2, setMeasurePolicy, columnPolicy);
            no3.h($composer2, setLocalMap, localMap$iv$iv2);
            // zf0.u takes the hash, the hash setter and the key-hash applier, replacing the two
            // calls written out separately for the row above.
            zf0.u(hash$iv$iv2, $composer2, setCompositeKeyHash, $composer2, applyKeyHash);
            no3.h($composer2, setModifier, materialized2);
            // Hidden files (leading dot) are drawn in the dimmer color
            dx2.b(label, null, label.startsWith(".") ? palette.textSecondary : palette.textPrimary, md1.c(15), vo0.i, null, 0L, null, null, 0L, 2,
                    false, 1, 0, null, $composer2, $dirty >> 3 & 0xe | 0x186000, 24960, 241578);
            // Both branches open and close a group with different keys, so the null case still
            // emits a group and shows only the label.
            if (value == null) {
                $composer2.b0(356963750);
                $composer2.p(false);
            } else {
                $composer2.b0(356963751);
                dx2.b(value, null, palette.textTertiary, md1.c(12), null, aq2.c, 0L, null, null, 0L, 4, false, 1, 0, null, $composer2,
                        24576, 24960, 241514);
                $composer2.p(false);
            }
            // The inner column is closed before the chevron is added, so the chevron sits in the
            // row next to the column, not under the value text.
            $composer2.p(true);
            ox0 chevron = on3.b();
            long j = palette.textTertiary;
            hx0.a(chevron, null, jj2.g(modifierCompanion, 18.0F), j, $composer2, 432, 0);
            $composer2.p(true);
        } else {
            $composer2.V();
        }
        j12 endRestartGroup = $composer2.t();
        if (endRestartGroup != null) {
            endRestartGroup.d = new DetailRowRestartLambda(icon, label, value, innerPadding, onUpdateExpandedState, $changed);
        }
    }

    /**
     * Draws a file card. Its load effect is told whether the name ends in a known image extension,
     * a second effect follows the connection info, and the shown name passes through
     * sanitizeFileName with "file" as fallback.
     */
    public static final void renderThumbnail(final HostManager store, final FileInfo item, qz $composer, final int $changed) {
        final String fileName = item.name;
        tq0 $composer2 = (tq0) $composer;
        $composer2.c0(1497480627);
        int $dirty = ($composer2.h(store) ? 4 : 2) | $changed | ($composer2.f(item) ? 32 : 16);
        if ($composer2.S($dirty & 1, ($dirty & 0x13) != 18)) {
            AppColors palette = (AppColors) $composer2.j(UiComponentsKt.LocalPalette);
            Context context = (Context) $composer2.j(n6.b);
            boolean z = false;
            // The test ignores case, lowers the name again on every pass and stops at the first
            // matching suffix; an empty name matches nothing.
            for (String ext : imageExtensions) {
                String lowerCase = fileName.toLowerCase(Locale.US);
                if (lowerCase.endsWith(ext)) {
                    z = true;
                    break;
                }
            }
            Object value$iv$iv2 = $composer2.P();
            zt0 empty = pz.a;
            if (value$iv$iv2 == empty) {
                value$iv$iv2 = me3.d(null);
                $composer2.k0(value$iv$iv2);
            }
            fk1 errorState = (fk1) value$iv$iv2;
            Object value$iv$iv3 = $composer2.P();
            if (value$iv$iv3 == empty) {
                value$iv$iv3 = me3.d(null);
                $composer2.k0(value$iv$iv3);
            }
            fk1 progressState = (fk1) value$iv$iv3;
            Object value$iv$iv4 = $composer2.P();
            if (value$iv$iv4 == empty) {
                value$iv$iv4 = me3.d(null);
                $composer2.k0(value$iv$iv4);
            }
            fk1 dialogError = (fk1) value$iv$iv4;
            FileUiState fileState = (FileUiState) ((Map) ar3.c(store.fileStates, $composer2).getValue()).get(item.id);
            // active is false both for an untracked file (null state) and for a tracked one whose
            // flag is off.
            boolean active = fileState != null && fileState.active;
            String str = item.path;
            boolean z2 = $composer2.g(z);
            int storeBits = $dirty & 0xe;
            // The load effect is rebuilt when z, store or item changed, and it receives z together
            // with the dialog, progress and error holders it writes into.
            boolean z3 = z2 | (storeBits == 4 || $composer2.h(store)) | ($dirty & 0x70) == 32;
            Object value$iv$iv5 = $composer2.P();
            if (z3 || value$iv$iv5 == empty) {
                value$iv$iv5 = new ThumbnailLoadEffect(z, store, item, dialogError, progressState, errorState, null);
                $composer2.k0(value$iv$iv5);
            }
            gn3.c($composer2, (bq0) value$iv$iv5, str);
            cn2 collectAsState$iv$iv = ar3.c(store.connectionState, $composer2);
            ConnectionInfo info = (ConnectionInfo) collectAsState$iv$iv.getValue();
            // The connection effect is rebuilt when the collected state object, store or Context
            // changed; it receives the collected state itself rather than the info snapshot.
            boolean invalid$iv = $composer2.f(collectAsState$iv$iv) | (storeBits == 4 || $composer2.h(store)) | $composer2.h(context);
            Object value$iv$iv6 = $composer2.P();
            if (invalid$iv || value$iv$iv6 == empty) {
                value$iv$iv6 = new ConnectionEffect(store, collectAsState$iv$iv, context, null, (byte) 1);
                $composer2.k0(value$iv$iv6);
            }
            gn3.c($composer2, (bq0) value$iv$iv6, info);
            // The sanitized name is cached and recomputed only when fileName changes; a blank name
            // shows as "file".
            boolean invalid$iv2 = $composer2.f(fileName);
            Object value$iv$iv7 = $composer2.P();
            if (invalid$iv2 || value$iv$iv7 == empty) {
                value$iv$iv7 = sanitizeFileName(fileName, "file");
                $composer2.k0(value$iv$iv7);
            }
            String fileName2 = (String) value$iv$iv7;
            long j = palette.background;
            // Only the footer receives dialogError, which the load effect also holds; the content
            // sees errorState, progressState and the sanitized name.
            tr3.b(null, ho3.d(-524407697, new ThumbnailCardContent(palette, item, errorState, progressState, store, active, fileName2), $composer2), null,
                    null, null, 0, j, 0L, null,
                    ho3.d(-1872297660, new ThumbnailCardFooter(active, fileState, store, item, palette, errorState, progressState, dialogError), $composer2),
                    $composer2, 805306416, 445);
        } else {
            $composer2.V();
        }
        j12 endRestartGroup = $composer2.t();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ItemRestartLambda((byte) 12, $changed, store, item);
        }
    }

    /**
     * Lists only the hosts whose status state is CONNECTED. An effect runs over their ids and is
     * given two map holders, one named for visibility and one for loading, both starting from the
     * same empty map, which the drawing lambda then reads.
     */
    public static final void renderDeviceList(final HostManager store, qz $composer, final int $changed) {
        tq0 $composer2 = (tq0) $composer;
        $composer2.c0(370153301);
        int $dirty;
        // When $changed does not settle store's bits, bit 8 picks $composer2.h or $composer2.f for
        // the check; the result is then 4 for changed or 2 for unchanged.
        if (($changed & 6) == 0) {
            $dirty = ((($changed & 8) == 0 ? $composer2.f(store) : $composer2.h(store)) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if ($composer2.S($dirty & 1, ($dirty & 3) != 2)) {
            AppColors palette = (AppColors) $composer2.j(UiComponentsKt.LocalPalette);
            cn2 collect = ar3.c(store.hostEntriesState, $composer2);
            List entries = (List) collect.getValue();
            // There are two passes: filter keeps whole entries for the drawing lambda, and
            // arrayList keeps only host ids, sized from qv.c(filter); with no connected hosts both
            // stay empty.
            ArrayList filter = new ArrayList<>();
            for (Object entry : entries) {
                if (((HostEntry) entry).status.state == ConnectionStatus.CONNECTED) {
                    filter.add(entry);
                }
            }
            ArrayList arrayList = new ArrayList<>(qv.c(filter));
            int size = filter.size();
            for (int index = 0; index < size; index++) {
                arrayList.add(((HostEntry) filter.get(index)).host.id);
            }
            Object value$iv$iv = $composer2.P();
            se0 emptyMap = se0.f;
            zt0 empty = pz.a;
            if (value$iv$iv == empty) {
                value$iv$iv = me3.d(emptyMap);
                $composer2.k0(value$iv$iv);
            }
            fk1 visibilityMap$delegate = (fk1) value$iv$iv;
            Object value$iv$iv2 = $composer2.P();
            if (value$iv$iv2 == empty) {
                value$iv$iv2 = me3.d(emptyMap);
                $composer2.k0(value$iv$iv2);
            }
            fk1 loadingMap$delegate = (fk1) value$iv$iv2;
            // A new id list is built on every pass and checked through $composer2.h, and the
            // effect is rebuilt when that check or the store check reports a change.
            boolean changedIds = $composer2.h(arrayList);
            int storeBits = $dirty & 0xe;
            boolean invalid$iv$iv = changedIds | (storeBits == 4 || ($dirty & 8) != 0 && $composer2.h(store));
            Object value$iv$iv8 = $composer2.P();
            if (invalid$iv$iv || value$iv$iv8 == empty) {
                value$iv$iv8 = new StoreEffectLambda(arrayList, store, visibilityMap$delegate, loadingMap$delegate, null, (byte) 7);
                $composer2.k0(value$iv$iv8);
            }
            gn3.c($composer2, (bq0) value$iv$iv8, arrayList);
            ih1 then$iv$iv = zq3.i(td3.a(jj2.c, palette.background, lp3.a));
            // The drawing lambda is rebuilt when store, the filtered list, the collected state or
            // the palette changed.
            boolean invalid$iv = (storeBits == 4 || ($dirty & 8) != 0 && $composer2.h(store)) | $composer2.h(filter) | $composer2.f(collect)
                    | $composer2.f(palette);
            Object value$iv$iv9 = $composer2.P();
            if (invalid$iv || value$iv$iv9 == empty) {
                value$iv$iv9 = new DeviceListContent(filter, store, collect, palette, visibilityMap$delegate, loadingMap$delegate, (byte) 3);
                $composer2.k0(value$iv$iv9);
            }
            nf3.a(then$iv$iv, null, null, null, null, null, false, null, null, (xp0) value$iv$iv9, $composer2, 0, 1022);
        } else {
            $composer2.V();
        }
        j12 endRestartGroup = $composer2.t();
        if (endRestartGroup != null) {
            endRestartGroup.d = new StoreRestartLambda(store, $changed, (byte) 0);
        }
    }

    /**
     * Draws a surface card whose first two corner sizes are 16 when active is true and whose last
     * two are 16 when shape is true, otherwise 0. An optional divider indented by startIndent
     * comes first, then content runs inside a column.
     */
    public static final void renderToggleCard(final boolean active, final boolean shape, boolean dividerContent, float startIndent, float horizontalPadding, ly content, qz $composer, final int $changed, final int $default) {
        tq0 $composer2 = (tq0) $composer;
        $composer2.c0(-1309614553);
        // active and shape take bits 4/2 and 32/16; dividerContent's bits (0x180) are computed
        // only when its default is not requested through bit 4 of $default.
        int $dirty = (($changed & 6) == 0 ? ($composer2.g(active) ? 4 : 2) | $changed : $changed) | ($composer2.g(shape) ? 32 : 16);
        if (($changed & 0x180) == 0) {
            $dirty |= ($default & 4) == 0 && $composer2.g(dividerContent) ? 256 : 128;
        }
        int startIndentDefault = $default & 8;
        if (startIndentDefault != 0) {
            $dirty |= 0xc00;
        } else if (($changed & 0xc00) == 0) {
            $dirty |= $composer2.c(startIndent) ? 2048 : 1024;
        }
        // 0x6000 is OR-ed in unconditionally. Skipping needs 0x12493 to mask to 74898 = 0x12492,
        // and the 0x10000 bit comes only from $changed.
        int $dirty2 = $dirty | 0x6000;
        if ($composer2.S($dirty2 & 1, (0x12493 & $dirty2) != 74898)) {
            $composer2.X();
            // When bit 1 of $changed is set and $composer2.A() is false, the defaults are not
            // reapplied and the passed values stand; the divider bits are still cleared if its
            // default was requested.
            if (($changed & 1) != 0 && !$composer2.A()) {
                $composer2.V();
                if (($default & 4) != 0) {
                    $dirty2 &= ~0x380;
                }
            } else {
                if (($default & 4) != 0) {
                    // Example: with bit 4 of $default set and active true, dividerContent becomes
                    // false and no divider is drawn; with active false a divider is drawn.
                    dividerContent = !active;
                    $dirty2 &= ~0x380;
                }
                if (startIndentDefault != 0) {
                    startIndent = 52.0F;
                }
                horizontalPadding = 16.0F;
            }
            $composer2.q();
            AppColors palette = (AppColors) $composer2.j(UiComponentsKt.LocalPalette);
            float topRadius = active ? 16.0F : 0.0F;
            float bottomRadius = shape ? 16.0F : 0.0F;
            i52 cardShape = new i52(new wa0(topRadius), new wa0(topRadius), new wa0(bottomRadius), new wa0(bottomRadius));
            long border = palette.border;
            ih1 clickable = td3.a(vn3.e(yo3.j(jj2.a, horizontalPadding, 0.0F, 2), cardShape), palette.surface, cardShape);
            // The border drawer is rebuilt when active, shape or the border colour changed, and it
            // gets the same two flags that chose the corner sizes.
            boolean then$iv = $composer2.c(16.0F) | ($dirty2 & 0xe) == 4 | ($dirty2 & 0x70) == 32 | $composer2.e(border);
            Object value$iv = $composer2.P();
            if (then$iv || value$iv == pz.a) {
                value$iv = new CardBorderDrawer(active, shape, border);
                $composer2.k0(value$iv);
            }
            ih1 modifier = fn3.e(clickable, (xp0) value$iv);
            iw columnPolicy = gw.a(li.c, mg0.s, $composer2, 0);
            int hash$iv$iv = Long.hashCode($composer2.U);
            cu1 localMap$iv$iv = $composer2.l();
            ih1 materialized = mo3.e($composer2, modifier);
            $composer2.e0();
            if ($composer2.T) {
                $composer2.k(a51.X);
            } else {
                $composer2.n0();
            }
            no3.h($composer2, av.l, columnPolicy);
            no3.h($composer2, av.k, localMap$iv$iv);
            no3.h($composer2, av.m, Integer.valueOf(hash$iv$iv));
            no3.g($composer2, av.n);
            no3.h($composer2, av.j, materialized);
            if (dividerContent) {
                $composer2.b0(-1917798452);
                // The divider line starts startIndent in from the left edge (52 by default) and is
                // drawn with 0.5F and palette.divider.
                cn3.a(yo3.l(fh1.a, startIndent, 0.0F, 0.0F, 0.0F, 14), 0.5F, palette.divider, $composer2, 48, 0);
                $composer2.p(false);
            } else {
                $composer2.b0(-1917670639);
                $composer2.p(false);
            }
            // content is drawn last, below the optional divider, inside the same column.
            content.f($composer2, 6);
            $composer2.p(true);
        } else {
            $composer2.V();
        }
        j12 endRestartGroup = $composer2.t();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ToggleCardRestartLambda(active, shape, dividerContent, startIndent, horizontalPadding, content, $changed, $default);
        }
    }

    /**
     * Shows one transfer line: a label made of fileId plus a size text, a cancel button, and below
     * them iz1.a when a fraction is known or iz1.b when it is not. The line is fed by an effect
     * tied to the lifecycle and fileName that fills progressInfo.
     */
    public static final void renderTransferProgress(final HostManager store, final String fileName, final String fileId, qz $composer, final int $changed) {
        tq0 $composer2 = (tq0) $composer;
        $composer2.c0(-1602449593);
        int $dirty = $changed | ($composer2.h(store) ? 4 : 2) | ($composer2.f(fileName) ? 32 : 16) | ($composer2.f(fileId) ? 256 : 128);
        if ($composer2.S($dirty & 1, ($dirty & 0x93) != 146)) {
            AppColors palette = (AppColors) $composer2.j(UiComponentsKt.LocalPalette);
            o81 lifecycle = ((w81) $composer2.j(na1.a)).getLifecycle();
            Object value$iv$iv = $composer2.P();
            zt0 empty = pz.a;
            if (value$iv$iv == empty) {
                value$iv$iv = me3.d(null);
                $composer2.k0(value$iv$iv);
            }
            // The holder starts as null, so the first pass shows the label without sizes and takes
            // the iz1.b branch.
            cn2 progressInfo$delegate = (fk1) value$iv$iv;
            boolean changedLifecycle = $composer2.h(lifecycle);
            int storeBits = $dirty & 0xe;
            // The effect is rebuilt when lifecycle, store or fileName changed; fileId takes no
            // part in this check.
            boolean invalid = changedLifecycle | (storeBits == 4 || $composer2.h(store));
            int nameBits = $dirty & 0x70;
            boolean invalid$iv$iv = invalid | nameBits == 32;
            Object value$iv$iv2 = $composer2.P();
            if (invalid$iv$iv || value$iv$iv2 == empty) {
                value$iv$iv2 = new StoreEffectLambda(lifecycle, store, fileName, progressInfo$delegate, null, (byte) 8);
                $composer2.k0(value$iv$iv2);
            }
            gn3.d(fileName, lifecycle, (bq0) value$iv$iv2, $composer2);
            ProgressInfo progress = (ProgressInfo) progressInfo$delegate.getValue();
            // Fraction is only known once the total size is positive
            Float f;
            // totalBytes is compared as unsigned, so any nonzero total counts. Example: 512 of
            // 2048 bytes gives 0.25, and the result is clamped to 0..1 so an overshoot never goes
            // past 1; a zero total leaves f null.
            if (progress != null && Long.compareUnsigned(progress.totalBytes, 0L) > 0) {
                f = sq3.b((float) (mo3.g(progress.bytesTransferred) / mo3.g(progress.totalBytes)), 0.0F, 1.0F);
            } else {
                f = null;
            }
            ek0 barModifier = jj2.a;
            ih1 bar = lq3.c(yo3.k(td3.a(barModifier, palette.surfaceVariant, lp3.a), 16.0F, 6.0F, 8.0F, 8.0F), "transfer-bar");
            iw columnPolicy = gw.a(li.c, mg0.s, $composer2, 0);
            int hash$iv$iv = Long.hashCode($composer2.U);
            cu1 localMap$iv$iv = $composer2.l();
            ih1 materialized = mo3.e($composer2, bar);
            $composer2.e0();
            a11 nodeFactory = a51.X;
            if ($composer2.T) {
                $composer2.k(nodeFactory);
            } else {
                $composer2.n0();
            }
            sy setMeasurePolicy = av.l;
            no3.h($composer2, setMeasurePolicy, columnPolicy);
            sy setLocalMap = av.k;
            no3.h($composer2, setLocalMap, localMap$iv$iv);
            sy setCompositeKeyHash = av.m;
            no3.h($composer2, setCompositeKeyHash, Integer.valueOf(hash$iv$iv));
            pe applyKeyHash = av.n;
            no3.g($composer2, applyKeyHash);
            sy setModifier = av.j;
            no3.h($composer2, setModifier, materialized);
            wn centerVertically = mg0.q;
            o52 rowPolicy = n52.a(li.a, centerVertically, $composer2, 48);
            int hash$iv$iv2 = Long.hashCode($composer2.U);
            cu1 localMap$iv$iv2 = $composer2.l();
            fh1 modifierCompanion = fh1.a;
            ih1 materialized2 = mo3.e($composer2, modifierCompanion);
            $composer2.e0();
            if ($composer2.T) {
                $composer2.k(nodeFactory);
            } else {
                $composer2.n0();
            }
            no3.h($composer2, setMeasurePolicy, rowPolicy);
            no3.h($composer2, setLocalMap, localMap$iv$iv2);
            zf0.u(hash$iv$iv2, $composer2, setCompositeKeyHash, $composer2, applyKeyHash);
            no3.h($composer2, setModifier, materialized2);
            ProgressInfo progressText = (ProgressInfo) progressInfo$delegate.getValue();
            String sizeText;
            // The size text starts with two spaces to set it apart from fileId; when no total is
            // known the label is fileId alone.
            if (progressText != null && Long.compareUnsigned(progressText.totalBytes, 0L) > 0) {
                sizeText = zf0.m("  ", jc2.d0(progressText.bytesTransferred), " / ", jc2.d0(progressText.totalBytes));
            } else {
                sizeText = "";
            }
            String label = fileId.concat(sizeText);
            dx2.b(label, new q51(1.0F, true), palette.textSecondary, md1.c(13), null, null, 0L, null, null, 0L, 5, false, 1, 0, null, $composer2,
                    24576, 24960, 241640);
            // The cancel action is rebuilt only when store or fileName changed, and it receives
            // fileName, not fileId.
            int invalid$iv = (storeBits != 4 && !$composer2.h(store) ? 0 : 1) | (nameBits == 32 ? 1 : 0);
            Object value$iv$iv3 = $composer2.P();
            if (invalid$iv != 0 || value$iv$iv3 == empty) {
                value$iv$iv3 = new CancelTransferAction(store, fileName, (byte) 1);
                $composer2.k0(value$iv$iv3);
            }
            t11.b((mp0) value$iv$iv3, lq3.c(jj2.g(modifierCompanion, 36.0F), "transfer-cancel"), false, null, null,
                    ho3.d(593001935, new PaletteIconContent(palette, (byte) 18), $composer2), $composer2, 1572912, 60);
            $composer2.p(true);
            ze3.d($composer2, jj2.d(modifierCompanion, 2.0F));
            if (f != null) {
                $composer2.b0(-1733212933);
                // The fraction is wrapped in a lambda that is cached and rebuilt only when f
                // changes.
                boolean invalid$iv2 = $composer2.f(f);
                Object value$iv$iv4 = $composer2.P();
                if (invalid$iv2 || value$iv$iv4 == empty) {
                    value$iv$iv4 = new ProgressFractionLambda(f, (byte) 0);
                    $composer2.k0(value$iv$iv4);
                }
                iz1.a((mp0) value$iv$iv4, yo3.l(barModifier, 0.0F, 0.0F, 8.0F, 0.0F, 11), palette.accent, 0L, 0, 0.0F, null, $composer2, 48, 120);
                $composer2.p(false);
            } else {
                $composer2.b0(-1733059297);
                iz1.b(yo3.l(barModifier, 0.0F, 0.0F, 8.0F, 0.0F, 11), palette.accent, 0L, 0, 0.0F, $composer2, 6);
                $composer2.p(false);
            }
            $composer2.p(true);
        } else {
            $composer2.V();
        }
        j12 endRestartGroup = $composer2.t();
        if (endRestartGroup != null) {
            endRestartGroup.d = new TransferProgressRestartLambda($changed, store, fileName, fileId);
        }
    }

    /**
     * The normalized path is split twice, first on '/' and then on '\\', with each step given its
     * own input as fallback; an empty final result returns the original path instead of an empty
     * name.
     */
    public static final String getFileName(String path) {
        String normalized = ao2.F(path, '/', '\\');
        String afterSlash = ao2.z(normalized, '/', normalized);
        String name = ao2.z(afterSlash, '\\', afterSlash);
        if (name.length() == 0) {
            return path;
        }
        return name;
    }

    public static final String getParentPath(String path) {
        String normalized = ao2.F(path, '/', '\\');
        // idx is the larger of the positions found for the two separator kinds.
        int idx = Math.max(ao2.t(normalized, '/'), ao2.t(normalized, '\\'));
        // A result of 0 or below, meaning no separator or one only at the start, gives an empty
        // parent; otherwise everything before idx is returned.
        if (idx <= 0) {
            return "";
        }
        return normalized.substring(0, idx);
    }

    // Resolves a sanitized name inside the cache directory and rejects anything that escapes it
    public static final File resolveCacheFile(File cacheDir, String fileName, String fallbackName) throws IOException {
        // Both the directory and the candidate are canonicalized, so symbolic links and "." or
        // ".." segments are resolved before the prefix test.
        File canonicalDir = cacheDir.getCanonicalFile();
        // fileName is what gets sanitized here, with fallbackName as its fallback when it is blank.
        File candidate = new File(canonicalDir, sanitizeFileName(fileName, fallbackName)).getCanonicalFile();
        String dirPath = canonicalDir.getPath();
        String separator = File.separator;
        // The trailing separator stops a sibling such as "/cache2/x" from passing as inside
        // "/cache"; a candidate equal to the directory itself also fails, since it lacks that
        // separator.
        String withSeparator = !dirPath.endsWith(separator) ? dirPath.concat(separator) : dirPath;
        String candidatePath = candidate.getPath();
        if (!candidatePath.startsWith(withSeparator)) {
            throw new SecurityException("Illegal file name escaping cache directory");
        }
        return candidate;
    }

    public static final String sanitizeFileName(String rawFileName, String defaultName) {
        try {
            // A blank fallback is replaced with "file", so the method always has something to
            // return.
            if (ao2.r(defaultName)) {
                defaultName = "file";
            }
            if (rawFileName == null || ao2.r(rawFileName)) {
                return defaultName;
            }
            String sanitized = ao2.C(rawFileName).toString();
            // NUL and both slash kinds become '_', so the result cannot name a subdirectory.
            String replace = sanitized.replace('\0', '_');
            String replace2 = replace.replace('/', '_');
            String replace3 = replace2.replace('\\', '_');
            // Drop control characters
            StringBuilder sb = new StringBuilder();
            int length = replace3.length();
            for (int i = 0; i < length; i++) {
                char c = replace3.charAt(i);
                // Characters below space and DEL (127) are dropped; for example "a\tb" becomes
                // "ab".
                if (c >= ' ' && c != 127) {
                    sb.append(c);
                }
            }
            String cleaned = sb.toString();
            // The replacement repeats until the check finds no "..", so a pair left by an earlier
            // step is caught on the next pass.
            while (ao2.l(cleaned, "..", false)) {
                cleaned = io2.i(cleaned, "..", "_");
            }
            String trimmed = ao2.C(cleaned).toString();
            // Strip leading dots
            int start = 0;
            while (start < trimmed.length() && trimmed.charAt(start) == '.') {
                start++;
            }
            String trimmed2 = trimmed.substring(start);
            // A name made only of '_' and '.' falls back to the default
            for (int i = 0; i < trimmed2.length(); i++) {
                char c = trimmed2.charAt(i);
                if (c != '_' && c != '.') {
                    // Names over 200 characters are cut. An extension of 1 to 16 characters is
                    // kept: 199 minus its length, plus the dot, plus the extension gives 200, so
                    // for "jpeg" the stem budget is 195.
                    if (trimmed2.length() > 200) {
                        String extension = ao2.z(trimmed2, '.', "");
                        if (extension.length() > 0 && extension.length() <= 16) {
                            return zf0.l(ao2.B(199 - extension.length(), trimmed2), ".", extension);
                        }
                        // With no usable extension, the name is cut straight to 200.
                        trimmed2 = ao2.B(200, trimmed2);
                    }
                    return trimmed2;
                }
            }
            return defaultName;
        } catch (Throwable th) {
            // Anything thrown above leaves unchanged, checked exceptions included; sneakyThrow
            // never returns, so the throw here is never reached.
            throw sneakyThrow(th);
        }
    }

    /**
     * The thresholds are 1024 and 1,048,576 (1024 × 1024). Example: 1536 gives "1.5 KB" and
     * 3,145,728 gives "3.0 MB", always with a dot as the decimal separator because of Locale.US.
     */
    public static final String formatFileSize(long bytes) {
        double size = mo3.g(bytes);
        if (size >= 1.048576E06) {
            return String.format(Locale.US, "%.1f MB", size / 1024.0 / 1024.0);
        }
        if (size >= 1024.0) {
            return String.format(Locale.US, "%.1f KB", size / 1024.0);
        }
        // Values under 1024 are shown as whole bytes through q23.b followed by " B".
        return q23.b(bytes).concat(" B");
    }

    /**
     * Maps an exception to user-facing text, with the checks in a fixed order:
     * OutdatedDesktopException, then "cancel" (its third argument differs from the other checks),
     * then "too_large", then "another transfer", then the raw message.
     */
    public static final String getErrorMessage(Exception error, boolean isUpload) {
        if (error instanceof OutdatedDesktopException) {
            // Only the outdated and too-large cases give different text for uploads and downloads;
            // the cancel and busy cases share one text.
            if (isUpload) {
                return "电脑端版本较旧，不支持上传，请更新电脑上的 DeskLink";
            }
            return "电脑端版本较旧，读不了这个文件";
        }
        String message2 = error.getMessage();
        if (message2 != null && ao2.l(message2, "cancel", true)) {
            return "已取消传输";
        }
        String message3 = error.getMessage();
        if (message3 != null && ao2.l(message3, "too_large", false)) {
            if (isUpload) {
                return "文件超过 1GB，不能上传";
            }
            return "文件太大，不能下载到手机";
        }
        String message4 = error.getMessage();
        if (message4 != null && ao2.l(message4, "another transfer", false)) {
            return "还有一个文件在传输，等它结束再试";
        }
        String message = error.getMessage();
        // A null message falls back to a fixed failure text, with one text for uploads and another
        // for downloads.
        if (message == null) {
            if (isUpload) {
                return "上传失败";
            }
            message = "下载失败";
        }
        return message;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown with no check; the
        // RuntimeException return type lets callers write throw sneakyThrow(th) to end a method.
        throw (T) thrown;
    }
}
