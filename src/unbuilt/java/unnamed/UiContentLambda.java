/*
 * Runs one of several two-argument bodies chosen by kind, using four untyped slots that the
 * constructors fill in per-kind orders and that each case casts back. Most cases treat p1 as the
 * composer and p2 as a change mask; they ask S whether to emit and call V to skip otherwise. Case
 * 10 instead treats p1 and p2 as strings and submits a relay request. Rendering cases share one
 * node sequence: open with e0, create through k or call n0, set policy, locals, hash and modifier,
 * emit children, then close with p(true). Remembered objects come from P and are stored with k0
 * only when P returns the empty marker, and several cases simply forward their slots to another
 * composable.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Several small composable and callback bodies sharing one class; {@link #kind} selects the body.
 */
public final class UiContentLambda implements bq0 {

    /**
     * Chooses the body run by f: 0 to 12 have their own cases and every other value falls to the
     * default labelled-item call; the kind-5 and kind-3 constructors fix it themselves.
     */
    public final byte kind;
    /**
     * Untyped slot whose content depends on kind; f casts it back, so a constructor that fills the
     * slots in the wrong order shows up as a ClassCastException at the cast.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Kind 5 (file header): colors goes to third and previewState to second, the crossed order
     * that case 5 reads back.
     */
    public UiContentLambda(FileInfo file, AppColors colors, fk1 previewState, fk1 bytesState) {
        this.kind = 5;
        this.first = file;
        this.third = colors;
        this.second = previewState;
        this.fourth = bytesState;
    }

    /**
     * General form: slots are filled in argument order and kind is taken as given.
     */
    public UiContentLambda(Object first, Object second, Object third, Object fourth, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Fills the slots in argument order like the five-argument form and stores kind as given.
     */
    public UiContentLambda(Object first, Object second, Object third, Object fourth, int flags, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Kind 3 (title and subtitle): subtitle lands in first and title in second, which is the order
     * case 3 casts them from.
     */
    public UiContentLambda(String title, AppColors colors, String subtitle, fk1 titleState) {
        this.kind = 3;
        this.second = title;
        this.third = colors;
        this.first = subtitle;
        this.fourth = titleState;
    }

    /**
     * Swaps the first two arguments: text goes to second and value to first, matching case 4,
     * which reads second as its first string, and case 8, which reads first as the option list.
     */
    public UiContentLambda(String text, Serializable value, Object third, Object fourth, int flags, byte kind) {
        this.kind = kind;
        this.second = text;
        this.first = value;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Unpacks the slots, then runs the body for kind with p1 and p2; bodies return unit after
     * rendering or skipping, except that case 0 returns null when it meets a part type it does not
     * match.
     */
    @Override
    public final Object f(Object p1, Object p2) {
        byte kind = this.kind;
        // Shared values hoisted before the switch: top and nodeFactory feed the layout cases,
        // empty is compared with what P returns, companion is the base modifier and unit is the
        // normal return value.
        hi top = li.c;
        a11 nodeFactory = a51.X;
        zt0 empty = pz.a;
        fh1 companion = fh1.a;
        k33 unit = k33.a;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                // Case 0 renders a list of parsed parts, or the raw text when the list is null;
                // these five setters are applied to every node it opens.
                sy setModifier = av.j;
                SharedLambda applyHash = av.n;
                sy setHash = av.m;
                sy setLocals = av.k;
                sy setPolicy = av.l;
                Iterable parts = (List) first;
                String text = (String) second;
                AppColors colors = (AppColors) third;
                xp0 linkHandler = (xp0) fourth;
                qz composerArg = (qz) p1;
                int changed = (Integer) p2;
                wn verticalCenter = mg0.p;
                vn start = mg0.s;
                // The low two bits of changed decide whether work is wanted: changed 2 gives
                // shouldRender false, while 0, 1 or 3 give true; S also receives bit 0, and when S
                // returns false the body is skipped with V.
                boolean shouldRender = (changed & 3) != 2;
                int forceFlag = changed & 1;
                tq0 composer = (tq0) composerArg;
                if (composer.S(forceFlag, shouldRender)) {
                    if (parts == null) {
                        // No parsed blocks: show the plain text
                        composer.b0(1827442653);
                        dx2.b(text, null, colors.text, md1.c(16), null, null, 0L, null, null, md1.c(24), 0, false, 0, 0,
                                null, composer, 24576, 48, 260074);
                        composer.p(false);
                    } else {
                        // The group for the parsed path is opened and closed empty; everything
                        // that follows is emitted in the column node instead.
                        composer.b0(1827574310);
                        composer.p(false);
                        // Outer column built from a ji with 10.0F and the start alignment; it is
                        // opened below before any part is emitted.
                        iw column = gw.a(new ji(10.0F, new AlignmentLambda((byte) 0)), start, composer, 6);
                        int hashCode = Long.hashCode(composer.U);
                        cu1 locals = composer.l();
                        ih1 materialized = mo3.e(composer, companion);
                        composer.e0();
                        if (composer.T) {
                            composer.k(nodeFactory);
                        } else {
                            composer.n0();
                        }
                        // Configures the column with the setters captured above; the hash goes
                        // through zf0.u together with applyHash, whereas cases 1, 3 and 5 set it
                        // with no3.h and then no3.g.
                        no3.h(composer, setPolicy, column);
                        no3.h(composer, setLocals, locals);
                        zf0.u(hashCode, composer, setHash, composer, applyHash);
                        no3.h(composer, setModifier, materialized);
                        // Group wrapping the whole part loop, closed by the first p(false) after
                        // it.
                        composer.b0(-625917641);
                        // Parts are tested in order: TextPart, ImagePart, ListPart, CodePart, the
                        // DividerPart singleton, CompositePart and LinkedPart; anything else ends
                        // the body early.
                        for (ContentPart part : (Iterable<ContentPart>) parts) {
                            if (part instanceof TextPart) {
                                composer.b0(-1259920821);
                                TextPart heading = (TextPart) part;
                                // Masking with 0xff reads the byte as unsigned, so level ranges
                                // from 0 to 255.
                                int level = heading.level & 0xff;
                                dd annotated = no3.toAnnotatedString(heading.content, linkHandler, composer);
                                long color = colors.text;
                                vo0 weight = vo0.j;
                                // Level 1 gets 21, level 2 gets 18, level 3 gets 16.5, level 4
                                // gets 15.5 and every other level, including 0, gets 14.5; md1.c
                                // is used for whole sizes and md1.b for fractional ones.
                                long fontSize = level != 1
                                        ? level != 2 ? level != 3 ? level != 4 ? md1.b(14.5) : md1.b(15.5) : md1.b(16.5)
                                        : md1.c(18) : md1.c(21);
                                // Line height has only three steps: 28 for level 1, 25 for level 2
                                // and 22 for everything else, so levels 3 and 4 share 22 although
                                // their font sizes differ.
                                long lineHeight = level != 1 ? level != 2 ? md1.c(22) : md1.c(25) : md1.c(28);
                                // yo3.l gets 6.0F for levels 2 and below and 3.0F above, so level
                                // 0 also gets the larger value.
                                ih1 padded = yo3.l(companion, 0.0F, level <= 2 ? 6.0F : 3.0F, 0.0F, 0.0F, 13);
                                // The semantics object is a StringResources of kind 4, built once
                                // for this slot and given to qf2.a with false around the padded
                                // modifier.
                                Object semantics = composer.P();
                                if (semantics == empty) {
                                    semantics = new StringResources((byte) 4);
                                    composer.k0(semantics);
                                }
                                dx2.c(annotated, qf2.a(padded, false, (xp0) semantics), color, fontSize, weight, null, 0L,
                                        lineHeight, 0, false, 0, 0, null, null, null, composer, 1572864, 0, 522152);
                                composer.p(false);
                            } else if (part instanceof ImagePart) {
                                composer.b0(-1980273644);
                                dx2.c(no3.toAnnotatedString(((ImagePart) part).content, linkHandler, composer), null,
                                        colors.text, md1.c(16), null, null, 0L, md1.c(24), 0, false, 0, 0, null, null,
                                        null, composer, 24576, 48, 522218);
                                composer.p(false);
                            } else {
                                boolean isList = part instanceof ListPart;
                                gi rowStart = li.a;
                                if (isList) {
                                    composer.b0(-1980263320);
                                    // A list gets its own nested column built with 5.0F instead of
                                    // 10.0F; it is closed by zf0.x after the items.
                                    iw listColumn = gw.a(new ji(5.0F, new AlignmentLambda((byte) 0)), start, composer, 6);
                                    int listHash = Long.hashCode(composer.U);
                                    cu1 listLocals = composer.l();
                                    ih1 listModifier = mo3.e(composer, companion);
                                    composer.e0();
                                    if (composer.T) {
                                        composer.k(nodeFactory);
                                    } else {
                                        composer.n0();
                                    }
                                    no3.h(composer, setPolicy, listColumn);
                                    no3.h(composer, setLocals, listLocals);
                                    zf0.u(listHash, composer, setHash, composer, applyHash);
                                    no3.h(composer, setModifier, listModifier);
                                    composer.b0(-1923214327);
                                    ArrayList items = ((ListPart) part).items;
                                    // The loop is bounded by the size read once here, and index is
                                    // advanced before the element is cast.
                                    int size = items.size();
                                    int index = 0;
                                    while (index < size) {
                                        Object element = items.get(index);
                                        index++;
                                        ListItemPart item = (ListItemPart) element;
                                        // Indent by nesting depth, capped at six levels
                                        int depth = item.depth & 0xff;
                                        if (depth > 6) {
                                            depth = 6;
                                        }
                                        // The shift multiplies depth by 16: depth 2 gives 32.0F,
                                        // and depth 9, capped to 6, gives 96.0F.
                                        ih1 indented = yo3.l(companion, depth << 4, 0.0F, 0.0F, 0.0F, 14);
                                        // Each item is a row aligned with verticalCenter that
                                        // holds a marker and the item text; it is closed by
                                        // p(true) at the end of the iteration.
                                        o52 row = n52.a(rowStart, verticalCenter, composer, 0);
                                        int rowHash = Long.hashCode(composer.U);
                                        cu1 rowLocals = composer.l();
                                        ih1 rowModifier = mo3.e(composer, indented);
                                        composer.e0();
                                        if (composer.T) {
                                            composer.k(nodeFactory);
                                        } else {
                                            composer.n0();
                                        }
                                        no3.h(composer, setPolicy, row);
                                        no3.h(composer, setLocals, rowLocals);
                                        zf0.u(rowHash, composer, setHash, composer, applyHash);
                                        no3.h(composer, setModifier, rowModifier);
                                        // Ordered items show p23.a of the item's number followed
                                        // by a dot; a missing number falls back to p23.a(1).
                                        if (item.ordered) {
                                            composer.b0(428187272);
                                            p23 number = item.number;
                                            String marker = p23.a(number != null ? number.f : 1) + ".";
                                            long markerColor = colors.textSecondary;
                                            long markerSize = md1.c(15);
                                            // The number marker gets 6.0F from yo3.l and is passed
                                            // through jj2.l with 0.0F; bullets below use 7.0F and
                                            // skip jj2.l.
                                            dx2.b(marker, jj2.l(yo3.l(companion, 0.0F, 0.0F, 6.0F, 0.0F, 11), 0.0F, 2),
                                                    markerColor, markerSize, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                                    null, composer, 24624, 0, 262120);
                                            composer.p(false);
                                        } else {
                                            composer.b0(428569843);
                                            // Bullet shape alternates with the nesting depth
                                            int style = (item.depth & 0xff) % 3;
                                            String marker = style != 0 ? style != 1 ? "\u25aa" : "\u25e6" : "\u2022";
                                            long markerColor = colors.textSecondary;
                                            long markerSize = md1.c(15);
                                            dx2.b(marker, yo3.l(companion, 0.0F, 0.0F, 7.0F, 0.0F, 11), markerColor,
                                                    markerSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                                    composer, 24624, 0, 262120);
                                            composer.p(false);
                                        }
                                        // Item text is drawn at 16 with line height 24 and a
                                        // q51(1.0F, true) modifier, in the same row as its marker.
                                        dd itemText = no3.toAnnotatedString(item.content, linkHandler, composer);
                                        long itemColor = colors.text;
                                        long itemSize = md1.c(16);
                                        long itemLineHeight = md1.c(24);
                                        dx2.c(itemText, new q51(1.0F, true), itemColor, itemSize, null, null, 0L,
                                                itemLineHeight, 0, false, 0, 0, null, null, null, composer, 24576, 48,
                                                522216);
                                        // Closes the item row; the list's group and column are
                                        // closed together by zf0.x after the loop.
                                        composer.p(true);
                                    }
                                    zf0.x(composer, false, true, false);
                                } else {
                                    // CodePart blocks become a row holding a side bar, a 10.0F
                                    // spacer and the content in the secondary text colour at 15
                                    // with line height 22.
                                    boolean isQuote = part instanceof CodePart;
                                    cw0 rectangle = lp3.a;
                                    if (isQuote) {
                                        composer.b0(-1980204060);
                                        ih1 quoteModifier = zn3.c(companion);
                                        o52 row = n52.a(rowStart, verticalCenter, composer, 0);
                                        int rowHash = Long.hashCode(composer.U);
                                        cu1 rowLocals = composer.l();
                                        ih1 rowModifier = mo3.e(composer, quoteModifier);
                                        composer.e0();
                                        if (composer.T) {
                                            composer.k(nodeFactory);
                                        } else {
                                            composer.n0();
                                        }
                                        no3.h(composer, setPolicy, row);
                                        no3.h(composer, setLocals, rowLocals);
                                        zf0.u(rowHash, composer, setHash, composer, applyHash);
                                        no3.h(composer, setModifier, rowModifier);
                                        // Rounded side bar in front of the quoted text
                                        op.a(td3.a(vn3.e(jj2.b(jj2.k(companion, 3.0F), 1.0F), j52.b(2.0F)),
                                                vv.b(colors.accent, 0.5F), rectangle), composer, 0);
                                        ze3.d(composer, jj2.k(companion, 10.0F));
                                        dx2.c(no3.toAnnotatedString(((CodePart) part).content, linkHandler, composer),
                                                null, colors.textSecondary, md1.c(15), null, null, 0L, md1.c(22), 0,
                                                false, 0, 0, null, null, null, composer, 24576, 48, 522218);
                                        // p(true) closes the row node and p(false) the CodePart
                                        // group, in that order.
                                        composer.p(true);
                                        composer.p(false);
                                    } else if (t11.e(part, DividerPart.INSTANCE)) {
                                        composer.b0(-1980186028);
                                        // The divider is jj2.d(jj2.a, 0.5F) filled with the
                                        // divider colour in the lp3.a shape.
                                        op.a(td3.a(jj2.d(jj2.a, 0.5F), colors.divider, rectangle), composer, 0);
                                        composer.p(false);
                                    } else if (part instanceof CompositePart) {
                                        composer.b0(-1980182456);
                                        CompositePart block = (CompositePart) part;
                                        // The three fields of the composite block are passed
                                        // through unchanged, without the link handler.
                                        no3.compositeBlock(block.first, block.second, block.third, composer, 0);
                                        composer.p(false);
                                    } else {
                                        // An unmatched part closes its group, calls x51.b() and
                                        // returns null instead of unit, so parts after it are not
                                        // rendered.
                                        if (!(part instanceof LinkedPart)) {
                                            composer.b0(-1980303963);
                                            composer.p(false);
                                            x51.b();
                                            return null;
                                        }
                                        composer.b0(-1980179392);
                                        LinkedPart block = (LinkedPart) part;
                                        // LinkedPart is the one block type here that hands
                                        // linkHandler straight to another composable instead of
                                        // through toAnnotatedString.
                                        no3.linkedBlock(block.first, block.second, linkHandler, composer, 0);
                                        composer.p(false);
                                    }
                                }
                            }
                        }
                        // Closes the loop group, then the outer column node opened before the
                        // loop.
                        composer.p(false);
                        composer.p(true);
                    }
                } else {
                    // Skip path: nothing is emitted, and unit is still returned.
                    composer.V();
                }
                return unit;
            }
            case 1: {
                // Case 1 places content and an action inside one node whose modifier is extended
                // by wo3.e with a callback built over state.
                ih1 modifier = (ih1) first;
                fk1 state = (fk1) second;
                ly content = (ly) third;
                ActionContent action = (ActionContent) fourth;
                qz composerArg = (qz) p1;
                int changed = (Integer) p2;
                boolean shouldRender = (changed & 3) != 2;
                int forceFlag = changed & 1;
                tq0 composer = (tq0) composerArg;
                if (composer.S(forceFlag, shouldRender)) {
                    // The callback is built once from state and remembered; with no h checks here,
                    // later passes keep the first one even if this lambda now carries a different
                    // state.
                    Object callback = composer.P();
                    if (callback == empty) {
                        callback = new StateLambda(state, (byte) 1);
                        composer.k0(callback);
                    }
                    ih1 observed = wo3.e(modifier, (xp0) callback);
                    // op.c gets mg0.g and true to make the policy that is set first on the node
                    // below.
                    oe1 policy = op.c(mg0.g, true);
                    int hashCode = Long.hashCode(composer.U);
                    cu1 locals = composer.l();
                    ih1 materialized = mo3.e(composer, observed);
                    composer.e0();
                    if (composer.T) {
                        composer.k(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    no3.h(composer, av.l, policy);
                    no3.h(composer, av.k, locals);
                    Integer hash = hashCode;
                    no3.h(composer, av.m, hash);
                    no3.g(composer, av.n);
                    no3.h(composer, av.j, materialized);
                    // content is emitted before action, so the action follows it inside the same
                    // node.
                    content.f(composer, 0);
                    // Like the callback, the action handler is remembered once from state and
                    // handed to action.content with 6.
                    Object onAction = composer.P();
                    if (onAction == empty) {
                        onAction = new StateActionLambda(state, (byte) 1);
                        composer.k0(onAction);
                    }
                    action.content((mp0) onAction, composer, 6);
                    composer.p(true);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 2: {
                RelayViewModel viewModel = (RelayViewModel) first;
                RelaySession session = (RelaySession) second;
                fk1 firstState = (fk1) third;
                fk1 secondState = (fk1) fourth;
                qz composerArg = (qz) p1;
                int changed = (Integer) p2;
                boolean shouldRender = (changed & 3) != 2;
                int forceFlag = changed & 1;
                tq0 composer = (tq0) composerArg;
                if (composer.S(forceFlag, shouldRender)) {
                    // The single | makes both h calls run on every pass; the click lambda is
                    // rebuilt when either returns true or when the slot is still empty.
                    boolean inputsChanged = composer.h(viewModel) | composer.h(session);
                    Object onClick = composer.P();
                    if (inputsChanged || onClick == empty) {
                        onClick = new RelayLambda(viewModel, session, firstState, secondState, (byte) 2);
                        composer.k0(onClick);
                    }
                    // qf3.b takes the click handler, a modifier tagged with the given string, and
                    // the shared RelayComposables content.
                    qf3.b((mp0) onClick, lq3.c(companion, "browser-relay-continue"), false, null, null, null,
                            RelayComposables.content, composer, 805306416, 508);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 3: {
                // Case 3 shows a bold first line and a smaller second line built from subtitle and
                // title, inside one column.
                String title = (String) second;
                AppColors colors = (AppColors) third;
                String subtitle = (String) first;
                cn2 titleState = (fk1) fourth;
                qz composerArg = (qz) p1;
                int changed = (Integer) p2;
                boolean shouldRender = (changed & 3) != 2;
                int forceFlag = changed & 1;
                tq0 composer = (tq0) composerArg;
                if (composer.S(forceFlag, shouldRender)) {
                    iw column = gw.a(top, mg0.s, composer, 0);
                    int hashCode = Long.hashCode(composer.U);
                    cu1 locals = composer.l();
                    ih1 materialized = mo3.e(composer, companion);
                    composer.e0();
                    if (composer.T) {
                        composer.k(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    no3.h(composer, av.l, column);
                    no3.h(composer, av.k, locals);
                    Integer hash = hashCode;
                    no3.h(composer, av.m, hash);
                    no3.g(composer, av.n);
                    no3.h(composer, av.j, materialized);
                    // Prefer the non-blank state value over the given title
                    String shown = null;
                    // Both a null value and one for which ao2.r returns true end with title, so
                    // shown is null only when title is.
                    String value = (String) titleState.getValue();
                    if (value != null) {
                        if (!ao2.r(value)) {
                            shown = value;
                        }
                        if (shown == null) {
                            shown = title;
                        }
                    } else {
                        shown = title;
                    }
                    dx2.b(shown, null, colors.text, md1.c(16), vo0.j, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                            composer, 1597440, 24960, 241578);
                    dx2.b(pv.A(vi.q(new String[]{subtitle, title}), " \u00b7 ", null, null, null, 62), null,
                            colors.textTertiary, md1.c(11), null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                            composer, 24576, 24576, 245738);
                    composer.p(true);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 4: {
                String firstText = (String) second;
                String secondText = (String) first;
                String thirdText = (String) third;
                ih1 modifier = (ih1) fourth;
                qz composer = (qz) p1;
                // Case 4 hands its three strings and modifier to DetailRows.detailRow; second
                // feeds the first parameter and first the second, as the swapped constructor
                // stored them.
                DetailRows.detailRow(firstText, secondText, thirdText, modifier, composer, uq3.c(1));
                return unit;
            }
            case 5: {
                // Case 5 stacks the file name, then a size line for the preview when one is
                // loaded, then a size line for the loaded bytes.
                FileInfo file = (FileInfo) first;
                AppColors colors = (AppColors) third;
                cn2 previewState = (fk1) second;
                cn2 bytesState = (fk1) fourth;
                qz composerArg = (qz) p1;
                int changed = (Integer) p2;
                boolean shouldRender = (changed & 3) != 2;
                int forceFlag = changed & 1;
                tq0 composer = (tq0) composerArg;
                if (composer.S(forceFlag, shouldRender)) {
                    iw column = gw.a(top, mg0.s, composer, 0);
                    int hashCode = Long.hashCode(composer.U);
                    cu1 locals = composer.l();
                    ih1 materialized = mo3.e(composer, companion);
                    composer.e0();
                    if (composer.T) {
                        composer.k(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    no3.h(composer, av.l, column);
                    no3.h(composer, av.k, locals);
                    Integer hash = hashCode;
                    no3.h(composer, av.m, hash);
                    no3.g(composer, av.n);
                    no3.h(composer, av.j, materialized);
                    dx2.b(file.name, null, colors.text, md1.c(16), vo0.j, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                            composer, 1597440, 24960, 241578);
                    FilePreview preview = (FilePreview) previewState.getValue();
                    // Each null check opens a group whose key is one apart from its non-null
                    // branch and closes it at once, so both outcomes emit a group.
                    if (preview == null) {
                        composer.b0(2051044557);
                        composer.p(false);
                    } else {
                        composer.b0(2051044558);
                        // The size comes from preview.size, not from the bytes, and a suffix is
                        // added when the preview is truncated.
                        String sizeText = SizeFormat.format(preview.size);
                        String suffix;
                        if (preview.truncated) {
                            composer.b0(-1802757718);
                            // LocalizedStrings.pick chooses between the two suffix strings using
                            // the composer.
                            suffix = LocalizedStrings.pick(" \u00b7 \u53ea\u663e\u793a\u524d 256K", " \u00b7 first 256K only",
                                    composer);
                            composer.p(false);
                        } else {
                            composer.b0(-50870917);
                            composer.p(false);
                            // An empty suffix leaves sizeText unchanged after concat.
                            suffix = "";
                        }
                        dx2.b(sizeText.concat(suffix), null, colors.textTertiary, md1.c(11), null, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                        composer.p(false);
                    }
                    // bytesState is read independently of the preview, so both size lines, either
                    // one or neither can appear.
                    FileBytes bytes = (FileBytes) bytesState.getValue();
                    if (bytes == null) {
                        composer.b0(2051368166);
                        composer.p(false);
                    } else {
                        composer.b0(2051368167);
                        // Shows the length of bytes.data formatted by SizeFormat, in the same
                        // style as the preview line.
                        dx2.b(SizeFormat.format(bytes.data.length), null, colors.textTertiary, md1.c(11), null, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                        composer.p(false);
                    }
                    // Closes the column node opened at the start of this case.
                    composer.p(true);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 6: {
                EntryData entry = (EntryData) first;
                ih1 modifier = (ih1) second;
                EntryStyle style = (EntryStyle) third;
                EntryState state = (EntryState) fourth;
                qz composer = (qz) p1;
                // Forwarding cases pass uq3.c of a fixed number as the last argument: 1 here and
                // in cases 4, 7, 8 and the default, 385 in case 9 and 57 in case 11.
                EntryViews.entry(entry, modifier, style, state, composer, uq3.c(1));
                return unit;
            }
            case 7: {
                SectionData section = (SectionData) first;
                SectionStyle style = (SectionStyle) second;
                SectionState state = (SectionState) third;
                ly content = (ly) fourth;
                qz composer = (qz) p1;
                // The section's content is passed on as the fourth argument for
                // SectionViews.section to emit.
                SectionViews.section(section, style, state, content, composer, uq3.c(1));
                return unit;
            }
            case 8: {
                String title = (String) second;
                ArrayList options = (ArrayList) first;
                ih1 modifier = (ih1) third;
                xp0 onSelect = (xp0) fourth;
                qz composer = (qz) p1;
                // first carries the option list and second the title, as stored by the swapped
                // constructor.
                ChoiceViews.choiceList(title, options, modifier, onSelect, composer, uq3.c(1));
                return unit;
            }
            case 9: {
                ChoiceData choice = (ChoiceData) first;
                String label = (String) second;
                mp0 onClick = (mp0) third;
                xp0 onChange = (xp0) fourth;
                qz composer = (qz) p1;
                // The choice button receives both a click handler and a change handler from the
                // slots.
                ChoiceViews.choiceButton(choice, label, onClick, onChange, composer, uq3.c(385));
                return unit;
            }
            case 10: {
                RelayRequest request = (RelayRequest) first;
                RelayViewModel viewModel = (RelayViewModel) second;
                RelayChannel channel = (RelayChannel) third;
                fk1 requestState = (fk1) fourth;
                // Case 10 is not a composer body: p1 and p2 are the two strings to submit.
                String firstValue = (String) p1;
                String secondValue = (String) p2;
                q23 number = request.number;
                String key = request.key;
                // A request is submitted only when both number and key are set; for example, a
                // null key skips the launch.
                if (number != null && key != null) {
                    long numberValue = number.f;
                    RelaySubmitLambda task = new RelaySubmitLambda(viewModel, channel, numberValue, key, firstValue,
                            secondValue, null);
                    // viewModel.launch receives a SharedLambda of kind 0 and the submit task built
                    // from the request's number and key plus the two strings.
                    viewModel.launch(new SharedLambda((byte) 0), task);
                }
                // The state is cleared on every path, including when nothing was submitted.
                requestState.setValue(null);
                return unit;
            }
            case 11: {
                DialogData dialog = (DialogData) first;
                mp0 firstAction = (mp0) second;
                mp0 secondAction = (mp0) third;
                mp0 thirdAction = (mp0) fourth;
                qz composer = (qz) p1;
                // The three actions are passed in slot order second, third, fourth.
                ActionDialogs.actionDialog(dialog, firstAction, secondAction, thirdAction, composer, uq3.c(57));
                return unit;
            }
            case 12: {
                lx2 scope = (lx2) first;
                cd range = (cd) second;
                gj1 interaction = (gj1) third;
                g43 handler = (g43) fourth;
                qz composerArg = (qz) p1;
                int changed = (Integer) p2;
                boolean shouldRender = (changed & 3) != 2;
                int forceFlag = changed & 1;
                tq0 composer = (tq0) composerArg;
                if (composer.S(forceFlag, shouldRender)) {
                    // Case 12 builds one node for a link range: a draw lambda, a remembered
                    // semantics lambda, a layout step, hover tracking with interaction, and wp3.a
                    // with fp3.c.
                    ih1 drawn = wn3.b(companion, new LinkDrawLambda(scope, range, (byte) 24));
                    Object semantics = composer.P();
                    if (semantics == empty) {
                        semantics = new SemanticsLambda((byte) 14);
                        composer.k0(semantics);
                    }
                    ih1 hovered = xn3.d(qf2.a(drawn, false, (xp0) semantics)
                            .d(new tx2(new LinkLayoutLambda(scope, range, (byte) 8))), interaction);
                    ih1 withIcon = wp3.a(hovered, fp3.c);
                    // The click lambda is rebuilt when scope, range or handler changes; range is
                    // checked with f rather than h.
                    boolean inputsChanged = composer.h(scope) | composer.f(range) | composer.h(handler);
                    Object onClick = composer.P();
                    if (inputsChanged || onClick == empty) {
                        onClick = new LinkClickLambda(scope, range, handler);
                        composer.k0(onClick);
                    }
                    mp0 click = (mp0) onClick;
                    // kw wraps the click with the same interaction object already given to xn3.d,
                    // so hover and click share it.
                    op.a(withIcon.d(new kw(click, null, interaction, false)), composer, 0);
                } else {
                    composer.V();
                }
                return unit;
            }
            default: {
                LabelData label = (LabelData) first;
                String firstText = (String) second;
                String secondText = (String) third;
                ih1 modifier = (ih1) fourth;
                qz composer = (qz) p1;
                // Any kind not listed, including values above 12, lands here and casts first to
                // LabelData.
                LabelViews.labeledItem(label, firstText, secondText, modifier, composer, uq3.c(1));
                return unit;
            }
        }
    }
}
