/*
 * Draws the body of one list item in one of five layouts, chosen by kind: port rows, image
 * thumbnails with a remove button, file rows, grouped task rows, and entry rows for any other
 * kind. l receives the item scope, index, composer and change flags. It then reads items at that
 * index together with owner, state and theme, whose types differ by kind, so each constructor must
 * pair kind with matching objects. Click actions are kept in composer slots and are rebuilt only
 * when their keys change.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PanelContent implements dq0 {
    /**
     * Picks the branch in l. The first constructor sets 3, the second sets 1 and the third takes
     * any value; values outside 0 to 3 go to the default branch.
     */
    public final byte kind;
    /**
     * HostInputPanel for every kind except 1, where it is the Context used to load the image.
     */
    public final Object owner;
    /**
     * Depends on kind: LocalPorts for 0, the remove callback for 1, the file list state for 2, an
     * fk1 holding the task list for 3, and otherwise an fk1 holding a map of statuses by entry id.
     */
    public final Object state;
    /**
     * AppColors for kinds 0 to 3; in the default branch it is instead the fk1 handed to each row's
     * click callback.
     */
    public final Object theme;
    /**
     * Indexed directly by the item index, so it must hold an element for every index requested, of
     * the type the branch casts to.
     */
    public final List items;

    public PanelContent(List items, fk1 state, HostInputPanel owner, AppColors theme) {
        this.kind = 3;
        this.items = items;
        this.state = state;
        this.owner = owner;
        this.theme = theme;
    }

    public PanelContent(List items, Context owner, AppColors theme, xp0 state) {
        this.kind = 1;
        this.items = items;
        this.owner = owner;
        this.theme = theme;
        this.state = state;
    }

    public PanelContent(final List list, final HostInputPanel owner, final Object state, final Object theme, final byte kind) {
        this.kind = kind;
        this.items = list;
        this.owner = owner;
        this.state = state;
        this.theme = theme;
    }

    /**
     * Every branch has the same shape. It merges the change flags and asks S whether to draw. If
     * so, it emits the row with its actions remembered in composer slots; if not, it calls V. It
     * always returns k33.a.
     */
    @Override
    public final Object l(Object itemScope, Object itemIndex, Object composerObject, Object changedObject) {
        // a51.X is handed to impl.k when impl.T is true; otherwise n0 is called instead.
        a11 nodeFactory = a51.X;
        // pz.a is what P returns for a slot that holds nothing yet; comparing against it decides
        // whether an action is built for the first time.
        zt0 empty = pz.a;
        k33 unit = k33.a;
        switch (this.kind) {
            case 0: {
                final w51 scope = (w51) itemScope;
                final int index = ((Number) itemIndex).intValue();
                final qz composer = (qz) composerObject;
                final int changed = ((Number) changedObject).intValue();
                final LocalPorts localPorts = (LocalPorts) this.state;
                final HostInputPanel hostInputPanel = (HostInputPanel) this.owner;
                final AppColors appColors = (AppColors) this.theme;
                // Recomposition is skipped when neither the scope nor the index changed
                int dirty;
                // Bits 0x6 describe the scope: when the caller left both clear, f(scope) fills in
                // 4 or 2. Bits 0x30 are filled the same way from d(index), with 32 or 16.
                if ((changed & 6) == 0) {
                    dirty = changed | (((tq0) composer).f(scope) ? 4 : 2);
                } else {
                    dirty = changed;
                }
                int dirtyIndex = (changed & 0x30) == 0 ? dirty | (((tq0) composer).d(index) ? 32 : 16) : dirty;
                // Drawing is skipped only when the masked bits equal exactly 146, that is 0x80,
                // 0x10 and 0x2. For example, changed = 0 with both lookups false gives 2 | 16 =
                // 18, and 18 & 0x93 = 18, so the row is drawn.
                boolean shouldRender = (dirtyIndex & 0x93) != 146;
                tq0 impl = (tq0) composer;
                if (impl.S(dirtyIndex & 1, shouldRender)) {
                    final PortEntry portEntry = (PortEntry) this.items.get(index);
                    impl.b0(-69996095);
                    ek0 fillWidth = jj2.a;
                    // Uses | rather than ||, so all three h calls run every time. The stored
                    // ItemClickAction is rebuilt only when one of the three keys changes or the
                    // slot is still empty.
                    boolean keysChanged = impl.h(hostInputPanel) | impl.h(localPorts) | impl.h(portEntry);
                    Object onClick = impl.P();
                    if (keysChanged || onClick == empty) {
                        onClick = new ItemClickAction(hostInputPanel, localPorts, portEntry, (byte) 0);
                        impl.k0(onClick);
                    }
                    // The click action is attached through fe3.c before yo3.i adds 20.0F and
                    // 12.0F, and lq3.c tags the row "ports-row".
                    ih1 rowModifier = lq3.c(yo3.i(fe3.c(fillWidth, false, null, null, (mp0) onClick, 15), 20.0F, 12.0F), "ports-row");
                    final fi spacing = new fi((byte) 0);
                    iw columnPolicy = gw.a(new ji(2.0F, spacing), mg0.s, impl, 6);
                    // Key, locals and the materialized modifier are read before e0 and are written
                    // into the node by the no3 setters that follow.
                    final int hashCode = Long.hashCode(impl.U);
                    final cu1 locals = impl.l();
                    final ih1 materialized = mo3.e(impl, rowModifier);
                    impl.e0();
                    // impl.T decides between creating the node from nodeFactory and calling n0;
                    // the setters below run in either case.
                    if (impl.T) {
                        impl.k(nodeFactory);
                    }
                    else {
                        impl.n0();
                    }
                    no3.h(impl, av.l, columnPolicy);
                    no3.h(impl, av.k, locals);
                    Integer compositeKey = hashCode;
                    no3.h(impl, av.m, compositeKey);
                    no3.g(impl, av.n);
                    no3.h(impl, av.j, materialized);
                    // First line: "localhost:" followed by the port formatted by r23.a, in
                    // textPrimary at size 15.
                    dx2.b(zf0.k("localhost:", r23.a(portEntry.port)), null, appColors.textPrimary, md1.c(15), vo0.i, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, impl, 1597440, 0, 262058);
                    String processName = portEntry.processName;
                    p23 pid = portEntry.pid;
                    String pidText;
                    // pidText stays null when the entry has no pid. An empty description is also
                    // replaced by null before the three parts go through vi.q and pv.A joins them
                    // with a middle dot.
                    if (pid != null) {
                        pidText = zf0.k("PID ", p23.a(pid.f));
                    }
                    else {
                        pidText = null;
                    }
                    String description = portEntry.description;
                    dx2.b(pv.A(vi.q(new String[]{processName, pidText, description.length() > 0 ? description : null}), " \u00b7 ", null, null, null,
                            62), null, appColors.textSecondary, md1.c(12), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl,
                            24576, 0, 262122);
                    // p(true) ends the node begun with e0, so the divider is drawn outside it;
                    // p(false) then pairs with b0.
                    impl.p(true);
                    // The divider starts 20.0f in through yo3.l, the same value the row gave
                    // yo3.i.
                    cn3.a(yo3.l(fh1.a, 20.0f, 0.0f, 0.0f, 0.0f, 14), 0.5f, appColors.divider, impl, 54, 0);
                    impl.p(false);
                }
                else {
                    impl.V();
                }
                return unit;
            }
            case 1: {
                final w51 scope = (w51) itemScope;
                final int index = ((Number) itemIndex).intValue();
                final qz composer = (qz) composerObject;
                final int changed = ((Number) changedObject).intValue();
                final xp0 onRemove = (xp0) this.state;
                final Context context = (Context) this.owner;
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = changed | (((tq0) composer).f(scope) ? 4 : 2);
                } else {
                    dirty = changed;
                }
                int dirtyIndex = (changed & 0x30) == 0 ? dirty | (((tq0) composer).d(index) ? 32 : 16) : dirty;
                boolean shouldRender = (dirtyIndex & 0x93) != 146;
                tq0 impl = (tq0) composer;
                if (impl.S(dirtyIndex & 1, shouldRender)) {
                    Uri uri = (Uri) this.items.get(index);
                    impl.b0(-991468751);
                    // The bitmap state is keyed on uri alone: a new uri gets a fresh me3.d(null),
                    // so the state starts at null again for each uri.
                    boolean uriChanged = impl.f(uri);
                    Object remembered = impl.P();
                    if (uriChanged || remembered == empty) {
                        remembered = me3.d(null);
                        impl.k0(remembered);
                    }
                    cn2 bitmapState = (fk1) remembered;
                    // LoadEffect is rebuilt whenever the state, the context or the uri changes,
                    // and gn3.c receives the loader together with uri.
                    boolean loadKeysChanged = impl.f(bitmapState) | impl.h(context) | impl.h(uri);
                    Object loader = impl.P();
                    if (loadKeysChanged || loader == empty) {
                        loader = new LoadEffect(context, uri, bitmapState, null, (byte) 11);
                        impl.k0(loader);
                    }
                    gn3.c(impl, (bq0) loader, uri);
                    fh1 modifier = fh1.a;
                    // A 64.0F square clipped by j52.b(10.0F) and filled with the theme's surface
                    // colour.
                    ih1 thumbnailModifier = vn3.e(jj2.g(modifier, 64.0F), j52.b(10.0F));
                    long background = ((AppColors) this.theme).surface;
                    cw0 rectangle = lp3.a;
                    ih1 thumbnailBackground = td3.a(thumbnailModifier, background, rectangle);
                    oe1 boxPolicy = op.c(mg0.g, false);
                    int hashCode = Long.hashCode(impl.U);
                    cu1 locals = impl.l();
                    ih1 materialized = mo3.e(impl, thumbnailBackground);
                    impl.e0();
                    if (impl.T) {
                        impl.k(nodeFactory);
                    } else {
                        impl.n0();
                    }
                    sy setPolicy = av.l;
                    no3.h(impl, setPolicy, boxPolicy);
                    sy setLocals = av.k;
                    no3.h(impl, setLocals, locals);
                    Integer compositeKey = hashCode;
                    sy setKey = av.m;
                    no3.h(impl, setKey, compositeKey);
                    pe reuse = av.n;
                    no3.g(impl, reuse);
                    sy setModifier = av.j;
                    no3.h(impl, setModifier, materialized);
                    vs3 boxScope = vs3.h;
                    y7 bitmap = (y7) bitmapState.getValue();
                    // Each outcome opens its own group key and closes it at once; only the
                    // non-null case draws the bitmap.
                    if (bitmap == null) {
                        impl.b0(1294834478);
                        impl.p(false);
                    } else {
                        impl.b0(1294834479);
                        b23.b(bitmap, null, jj2.c, l10.a, impl, 25008);
                        impl.p(false);
                    }
                    // Remove button: aligned by mg0.i inside the box, 2.0F in from the edge, 22.0F
                    // in size, shaped by j52.a over a background at 0.6 alpha.
                    ih1 removeBackground = td3.a(vn3.e(jj2.g(yo3.h(boxScope.k(modifier, mg0.i), 2.0F), 22.0F), j52.a),
                            vv.b(-72057594037927936L, 0.6F), rectangle);
                    // The semantics action has no keys, so it is stored only when the slot is
                    // empty and is reused after that.
                    Object semantics = impl.P();
                    if (semantics == empty) {
                        semantics = SemanticsActions.removeButton;
                        impl.k0(semantics);
                    }
                    ih1 removeSemantics = qf2.a(removeBackground, false, (xp0) semantics);
                    // The remove callback captures onRemove and this item's uri, and is rebuilt
                    // when either of them changes.
                    boolean removeKeysChanged = impl.f(onRemove) | impl.h(uri);
                    Object onClick = impl.P();
                    if (removeKeysChanged || onClick == empty) {
                        onClick = new ItemCallback(onRemove, uri, (byte) 2);
                        impl.k0(onClick);
                    }
                    ih1 removeModifier = fe3.c(removeSemantics, false, null, null, (mp0) onClick, 15);
                    oe1 centerPolicy = op.c(mg0.k, false);
                    int removeHashCode = Long.hashCode(impl.U);
                    cu1 removeLocals = impl.l();
                    ih1 removeMaterialized = mo3.e(impl, removeModifier);
                    impl.e0();
                    if (impl.T) {
                        impl.k(nodeFactory);
                    } else {
                        impl.n0();
                    }
                    no3.h(impl, setPolicy, centerPolicy);
                    no3.h(impl, setLocals, removeLocals);
                    // zf0.u performs the key and reuse steps that were written out one by one for
                    // the outer box.
                    zf0.u(removeHashCode, impl, setKey, impl, reuse);
                    no3.h(impl, setModifier, removeMaterialized);
                    // The icon text comes from LocalizedText.pick over the two strings; the icon
                    // is 14.0F in size.
                    hx0.a(md1.a(), LocalizedText.pick("移除图片", "Remove image", impl), jj2.g(modifier, 14.0F),
                            -4294967296L, impl, 3456, 0);
                    zf0.x(impl, true, true, false);
                } else {
                    impl.V();
                }
                return unit;
            }
            case 3: {
                final w51 scope = (w51) itemScope;
                final int index = ((Number) itemIndex).intValue();
                final qz composer = (qz) composerObject;
                final int changed = ((Number) changedObject).intValue();
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = (((tq0) composer).f(scope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0) {
                    dirty |= ((tq0) composer).d(index) ? 32 : 16;
                }
                boolean shouldRender = (dirty & 0x93) != 146;
                tq0 impl = (tq0) composer;
                if (impl.S(dirty & 1, shouldRender)) {
                    final TaskItem2 taskItem2 = (TaskItem2) this.items.get(index);
                    impl.b0(-166776154);
                    // b is true only for the first row. b2 compares index with qv.e of the list
                    // currently held in state, so it follows that list rather than items.
                    final boolean b = index == 0x0;
                    final boolean b2 = index == qv.e((List) ((fk1) this.state).getValue());
                    final HostInputPanel hostInputPanel = (HostInputPanel) this.owner;
                    final AppColors appColors = (AppColors) this.theme;
                    // groupedRow gets both flags and 14.0f, and the row body is TaskRowContent
                    // wrapped by ho3.d under its own key.
                    ListRows.groupedRow(b, b2, false, 14.0f, 0.0f, ho3.d(1145686716, new TaskRowContent((byte) 0, appColors, hostInputPanel, taskItem2), impl), impl, 199680, 20);
                    impl.p(false);
                }
                else {
                    impl.V();
                }
                return unit;
            }
            case 2: {
                final w51 scope = (w51) itemScope;
                final int index = ((Number) itemIndex).intValue();
                final qz composer = (qz) composerObject;
                final int changed = ((Number) changedObject).intValue();
                final FileListState fileListState = (FileListState) this.state;
                final HostInputPanel hostInputPanel = (HostInputPanel) this.owner;
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = changed | (((tq0) composer).f(scope) ? 4 : 2);
                } else {
                    dirty = changed;
                }
                int dirtyIndex = (changed & 0x30) == 0 ? dirty | (((tq0) composer).d(index) ? 32 : 16) : dirty;
                boolean shouldRender = (dirtyIndex & 0x93) != 146;
                tq0 impl = (tq0) composer;
                if (impl.S(dirtyIndex & 1, shouldRender)) {
                    final FileEntry fileEntry = (FileEntry) this.items.get(index);
                    impl.b0(710816302);
                    ox0 icon;
                    // Directories get tr3.d(); files use the icon cached in the static field
                    // de3.c.
                    if (fileEntry.isDirectory) {
                        icon = tr3.d();
                    }
                    else {
                        icon = de3.c;
                        // Built only on first use: the path is recorded into e, turned into an
                        // icon by nx.b() and stored in de3.c, so later file rows reuse the same
                        // object.
                        if (icon == null) {
                            final nx0 nx = new nx0("AutoMirrored.Outlined.InsertDriveFile", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                            final am2 am = new am2(-72057594037927936L);
                            final e52 e = new e52((byte) 18);
                            e.H(14.0f, 2.0f);
                            e.D(6.0f);
                            e.v(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f);
                            e.F(4.0f, 20.0f);
                            e.v(0.0f, 1.1f, 0.89f, 2.0f, 1.99f, 2.0f);
                            e.D(18.0f);
                            e.v(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                            e.S(8.0f);
                            e.G(-6.0f, -6.0f);
                            e.s();
                            e.H(6.0f, 20.0f);
                            e.S(4.0f);
                            e.E(7.0f);
                            e.T(5.0f);
                            e.E(5.0f);
                            e.T(11.0f);
                            e.D(6.0f);
                            e.s();
                            nx0.a(nx, (ArrayList) e.g, am);
                            icon = nx.b();
                            de3.c = icon;
                        }
                    }
                    final String name = fileEntry.name;
                    final fh1 modifier = fh1.a;
                    final ih1 c3 = lq3.c(modifier, "file-entry");
                    // The click action captures the panel, the entry and the list state, and is
                    // rebuilt when any of them changes.
                    final boolean keysChanged = impl.h(hostInputPanel) | impl.h(fileEntry) | impl.h(fileListState);
                    Object onClick = impl.P();
                    if (keysChanged || onClick == empty) {
                        onClick = new ItemClickAction(hostInputPanel, fileEntry, fileListState, (byte) 1);
                        impl.k0(onClick);
                    }
                    ListRows.iconRow(icon, name, null, c3, (mp0) onClick, impl, 3456);
                    // The divider starts 48.0f in, further than in the port rows.
                    cn3.a(yo3.l(modifier, 48.0f, 0.0f, 0.0f, 0.0f, 14), 0.5f, ((AppColors) this.theme).divider, impl, 54, 0);
                    impl.p(false);
                }
                else {
                    impl.V();
                }
                return unit;
            }
            default: {
                final w51 scope = (w51) itemScope;
                final int index = ((Number) itemIndex).intValue();
                final qz composer = (qz) composerObject;
                final int changed = ((Number) changedObject).intValue();
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = (((tq0) composer).f(scope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0) {
                    dirty |= ((tq0) composer).d(index) ? 32 : 16;
                }
                boolean shouldRender = (dirty & 0x93) != 146;
                tq0 impl = (tq0) composer;
                if (impl.S(dirty & 1, shouldRender)) {
                    // items must be an ArrayList here, or the cast throws ClassCastException.
                    ListedEntry listedEntry = (ListedEntry) ((ArrayList) this.items).get(index);
                    impl.b0(-1397373203);
                    HostInputPanel hostInputPanel = (HostInputPanel) this.owner;
                    // The status is looked up by entry id in the map held in state. Map.get gives
                    // null for an id with no entry, and that null is passed on to entryRow.
                    EntryStatus status = (EntryStatus) ((Map) ((fk1) this.state).getValue()).get(listedEntry.info.id);
                    // listedEntry is the only key for the stored callback; theme's fk1 is read
                    // only when the callback is built.
                    boolean entryChanged = impl.h(listedEntry);
                    Object onClick = impl.P();
                    if (entryChanged || onClick == empty) {
                        fk1 target = (fk1) this.theme;
                        onClick = new ItemCallback((byte) 1, listedEntry, target, false);
                        impl.k0(onClick);
                    }
                    // The fourth argument is always true in this branch.
                    EntryRows.entryRow(hostInputPanel, listedEntry, status, true, (mp0) onClick, impl, 3656);
                    impl.p(false);
                } else {
                    impl.V();
                }
                return unit;
            }
        }
    }
}
