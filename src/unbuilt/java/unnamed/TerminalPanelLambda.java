/*
 * Supplies per-item content for four lazy lists, chosen by variant: terminal session cards, file
 * rows, host choices and queued message rows. l receives an item scope, an index, a composer and
 * change flags. Each branch builds a changed mask from them and then either emits the item at
 * items.get(index) or calls V. The untyped fields argument, context, owner and extra take their
 * types from the branch that reads them, so values that don't fit the variant fail with a
 * ClassCastException. Click actions are created once, stored with k0, and reused from P() until
 * their inputs change.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Item content for several lazy lists; {@link #variant} picks the list:
 * 0 terminal cards, 1 file rows, 2 host choices, otherwise queued messages.
 */
public final class TerminalPanelLambda implements dq0 {
    /**
     * Only the six-argument constructor can choose this value; the five-argument one always stores
     * 2, so its arguments must fit the host-choice branch.
     */
    public final byte variant;
    /**
     * Read directly with the index passed to l; an index outside its bounds throws
     * IndexOutOfBoundsException.
     */
    public final List items;
    /**
     * These four change meaning per variant; in variant 2, argument is an fk1 whose value is the
     * HostEntry list, context is the selected HostOption (possibly null), owner is the xp0 key
     * function and extra is the selection fk1.
     */
    public final Object argument;
    public final Object context;
    public final Object owner;
    public final Object extra;

    /**
     * Host-choice constructor; its parameter order differs from the field order, so context
     * receives the HostOption and owner the xp0 key function.
     */
    public TerminalPanelLambda(List items, fk1 argument, HostOption context, xp0 owner, fk1 extra) {
        this.variant = (byte) 2;
        this.items = items;
        this.argument = argument;
        this.context = context;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final Object l(Object obj, Object obj2, Object obj3, Object obj4) {
        // Shared by all branches: nodeFactory is passed to k whenever T is set, composeEmpty is
        // the sentinel compared with P() results, and unit is what every branch returns.
        a11 nodeFactory = a51.X;
        fh1 modifier = fh1.a;
        zt0 composeEmpty = pz.a;
        k33 unit = k33.a;
        switch (this.variant) {
            case 0: {
                w51 itemScope = (w51) obj;
                int index = ((Number) obj2).intValue();
                qz composer = (qz) obj3;
                int flags = ((Number) obj4).intValue();
                HostManager hostManager = (HostManager) this.owner;
                HandlerRef handler = (HandlerRef) this.context;
                ThemeColors colors = (ThemeColors) this.extra;
                int changed;
                // When flags has neither bit of 6 set, changed gains 4 or 2 from f(itemScope);
                // when neither bit of 48 is set, it gains 32 or 16 from d(index). Example: flags
                // 0, f false, d true gives 2 | 32 = 34.
                if ((flags & 6) == 0) {
                    changed = (((tq0) composer).f(itemScope) ? 4 : 2) | flags;
                } else {
                    changed = flags;
                }
                if ((flags & 48) == 0) {
                    changed |= ((tq0) composer).d(index) ? 32 : 16;
                }
                tq0 composerImpl = (tq0) composer;
                // The second argument is false only when changed & 147 equals 146, meaning bit 1
                // is clear and bits 2, 16 and 128 are all set; for example, flags 128 with f and d
                // both false gives changed 146. When S returns false, the card is skipped through
                // V.
                if (composerImpl.S(changed & 1, (changed & 147) != 146)) {
                    TerminalEntry entry = (TerminalEntry) this.items.get(index);
                    composerImpl.b0(-750663636);
                    TerminalSession session = entry.session;
                    String detail = session.detail;
                    String name = session.name;
                    String title = session.title;
                    String subtitle;
                    // detail is kept only when ao2.r(detail) returns false; when detail is null or
                    // ao2.r accepts it, defaultDetail is used instead.
                    if (detail != null) {
                        subtitle = !ao2.r(detail) ? detail : null;
                        if (subtitle == null) {
                            subtitle = session.defaultDetail;
                        }
                    } else {
                        subtitle = session.defaultDetail;
                    }
                    // running holds when t11.e matches active with Boolean.TRUE or status with the
                    // literal "running"; it only decides whether the dot appears in the title row.
                    boolean running = t11.e(session.active, Boolean.TRUE) || t11.e(session.status, "running");
                    ih1 padded = UiComponentsKt.Padded(yo3.i(jj2.a, 16.0f, 4.0f), 16.0f, 12.0f, composerImpl, 0);
                    // The click action is rebuilt when h reports that handler or entry changed, or
                    // when P() still returns composeEmpty; otherwise the stored instance is
                    // reused, so fe3.d receives the same object from pass to pass.
                    boolean clickChanged = composerImpl.h(handler) | composerImpl.h(entry);
                    Object onClick = composerImpl.P();
                    if (clickChanged || onClick == composeEmpty) {
                        onClick = new ItemSelectAction(handler, entry, (fk1) this.argument, (byte) 4);
                        composerImpl.k0(onClick);
                    }
                    mp0 clickAction = (mp0) onClick;
                    // The long-click action is keyed on hostManager and session, not on entry,
                    // because those are what ActionTask is built from.
                    boolean longClickChanged = composerImpl.h(hostManager) | composerImpl.h(session);
                    Object onLongClick = composerImpl.P();
                    if (longClickChanged || onLongClick == composeEmpty) {
                        onLongClick = new ActionTask(hostManager, session, (byte) 8);
                        composerImpl.k0(onLongClick);
                    }
                    ih1 card = lq3.c(fe3.d(padded, clickAction, (mp0) onLongClick), "terminal-card");
                    wn centerVertically = mg0.q;
                    o52 rowPolicy = n52.a(li.a, centerVertically, composerImpl, 48);
                    int rowKey = Long.hashCode(composerImpl.U);
                    cu1 rowLocals = composerImpl.l();
                    ih1 rowModifier = mo3.e(composerImpl, card);
                    // Every node below follows the same order: compute policy, locals and
                    // modifier, call e0, then call k(nodeFactory) when T is set or n0 otherwise,
                    // then apply the setters for policy, locals, key hash and modifier. Each such
                    // node is balanced later by one p(true), in reverse order of opening.
                    composerImpl.e0();
                    if (composerImpl.T) {
                        composerImpl.k(nodeFactory);
                    } else {
                        composerImpl.n0();
                    }
                    // The setter objects are held in locals so the nested box, column and title
                    // row can reuse them; in those nodes zf0.u takes the place of the two separate
                    // key-hash steps.
                    sy setMeasurePolicy = av.l;
                    no3.h(composerImpl, setMeasurePolicy, rowPolicy);
                    sy setLocals = av.k;
                    no3.h(composerImpl, setLocals, rowLocals);
                    sy setKeyHash = av.m;
                    no3.h(composerImpl, setKeyHash, Integer.valueOf(rowKey));
                    pe applyKeyHash = av.n;
                    no3.g(composerImpl, applyKeyHash);
                    sy setModifier = av.j;
                    no3.h(composerImpl, setModifier, rowModifier);
                    ih1 iconFrame = vn3.e(jj2.g(modifier, 38.0f), j52.b(11.0f));
                    cw0 rectangle = lp3.a;
                    ih1 iconBox = hf3.a(td3.a(iconFrame, -68379628858769408L, rectangle), 0.5f, -58487159534911488L, j52.b(11.0f));
                    oe1 boxPolicy = op.c(mg0.k, false);
                    int boxKey = Long.hashCode(composerImpl.U);
                    cu1 boxLocals = composerImpl.l();
                    ih1 boxModifier = mo3.e(composerImpl, iconBox);
                    composerImpl.e0();
                    if (composerImpl.T) {
                        composerImpl.k(nodeFactory);
                    } else {
                        composerImpl.n0();
                    }
                    no3.h(composerImpl, setMeasurePolicy, boxPolicy);
                    no3.h(composerImpl, setLocals, boxLocals);
                    zf0.u(boxKey, composerImpl, setKeyHash, composerImpl, applyKeyHash);
                    no3.h(composerImpl, setModifier, boxModifier);
                    // Draws the icon inside the box; the p(true) that follows closes the box, so
                    // the column opened next is the box's sibling inside the row.
                    hx0.a(qf3.i(), null, jj2.g(modifier, 19.0f), -12991966832754688L, composerImpl, 3504, 0);
                    composerImpl.p(true);
                    ih1 columnPadding = yo3.j(p52.a(), 12.0f, 0.0f, 2);
                    iw columnPolicy = gw.a(new ji(3.0f, new fi((byte) 0)), mg0.s, composerImpl, 6);
                    int columnKey = Long.hashCode(composerImpl.U);
                    cu1 columnLocals = composerImpl.l();
                    ih1 columnModifier = mo3.e(composerImpl, columnPadding);
                    composerImpl.e0();
                    if (composerImpl.T) {
                        composerImpl.k(nodeFactory);
                    } else {
                        composerImpl.n0();
                    }
                    no3.h(composerImpl, setMeasurePolicy, columnPolicy);
                    no3.h(composerImpl, setLocals, columnLocals);
                    zf0.u(columnKey, composerImpl, setKeyHash, composerImpl, applyKeyHash);
                    no3.h(composerImpl, setModifier, columnModifier);
                    o52 titleRowPolicy = n52.a(new ji(6.0f, new fi((byte) 0)), centerVertically, composerImpl, 54);
                    int titleRowKey = Long.hashCode(composerImpl.U);
                    cu1 titleRowLocals = composerImpl.l();
                    ih1 titleRowModifier = mo3.e(composerImpl, modifier);
                    composerImpl.e0();
                    if (composerImpl.T) {
                        composerImpl.k(nodeFactory);
                    } else {
                        composerImpl.n0();
                    }
                    no3.h(composerImpl, setMeasurePolicy, titleRowPolicy);
                    no3.h(composerImpl, setLocals, titleRowLocals);
                    zf0.u(titleRowKey, composerImpl, setKeyHash, composerImpl, applyKeyHash);
                    no3.h(composerImpl, setModifier, titleRowModifier);
                    // Both outcomes open and close their own group under distinct b0 keys,
                    // including the branch that draws nothing.
                    if (running) {
                        composerImpl.b0(-724930237);
                        op.a(td3.a(vn3.e(jj2.g(modifier, 7.0f), j52.a), colors.positive, rectangle), composerImpl, 0);
                        composerImpl.p(false);
                    } else {
                        composerImpl.b0(-724779360);
                        composerImpl.p(false);
                    }
                    // The bold heading prefers title and falls back to name.
                    String heading = title == null ? name : title;
                    long headingColor = colors.textPrimary;
                    long headingSize = md1.c(15);
                    vo0 headingWeight = vo0.j;
                    dx2.b(heading, new q51(1.0f, false), headingColor, headingSize, headingWeight, null, 0L, null, null, 0L, 2, false, 1, 0, null, composerImpl,
                            1597440, 24960, 241576);
                    // The phone icon appears only when origin matches "mobile".
                    if (t11.e(session.origin, "mobile")) {
                        composerImpl.b0(-724071506);
                        ox0 phoneIcon = op3.f;
                        // The vector is built only when the static op3.f is still null and is then
                        // stored there, so later cards and later passes reuse it without
                        // rebuilding the path.
                        if (phoneIcon == null) {
                            nx0 iconBuilder = new nx0("Outlined.PhoneAndroid", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            am2 fill = new am2(-72057594037927936L);
                            e52 path = new e52((byte) 18);
                            path.H(16.0f, 1.0f);
                            path.F(8.0f, 1.0f);
                            path.u(6.34f, 1.0f, 5.0f, 2.34f, 5.0f, 4.0f);
                            path.T(16.0f);
                            path.v(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f);
                            path.E(8.0f);
                            path.v(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f);
                            path.F(19.0f, 4.0f);
                            path.v(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f);
                            path.s();
                            path.H(17.0f, 18.0f);
                            path.F(7.0f, 18.0f);
                            path.F(7.0f, 4.0f);
                            path.E(10.0f);
                            path.T(14.0f);
                            path.s();
                            path.H(14.0f, 21.0f);
                            path.E(-4.0f);
                            path.T(-1.0f);
                            path.E(4.0f);
                            path.T(1.0f);
                            path.s();
                            nx0.a(iconBuilder, (ArrayList) path.g, fill);
                            phoneIcon = iconBuilder.b();
                            op3.f = phoneIcon;
                        }
                        // StringResources.localized is given a localized text and the English
                        // "Mobile"; its result serves as the icon's description.
                        String mobileLabel = StringResources.localized("\u624b\u673a\u5f00\u7684", "Mobile", composerImpl);
                        long mobileTint = colors.textSecondary;
                        hx0.a(phoneIcon, mobileLabel, jj2.g(modifier, 13.0f), mobileTint, composerImpl, 384, 0);
                        composerImpl.p(false);
                    } else {
                        composerImpl.b0(-723920288);
                        composerImpl.p(false);
                    }
                    // Closes the title row, so the secondary text and status chips that follow
                    // belong to the column.
                    composerImpl.p(true);
                    // With a title, the secondary line reads name, " · " and then subtitle;
                    // without a title it is the subtitle alone, because name is already the
                    // heading. Example: title "build", name "t1" and subtitle "idle" give "t1 ·
                    // idle".
                    dx2.b((title != null ? name.concat(" · ") : "").concat(subtitle), null, colors.textSecondary, md1.c(12), null, aq2.c,
                            0L, null, null, 0L, 4, false, 1, 0, null, composerImpl, 24576, 24960, 241514);
                    TerminalStatusKt.StatusChips(session, false, composerImpl, 8, 2);
                    // Closes the column, making the trailing icon the row's last child; the next
                    // two calls close the row and then the b0 group.
                    composerImpl.p(true);
                    ox0 trailingIcon = on3.b();
                    long trailingTint = colors.textSecondary;
                    hx0.a(trailingIcon, null, jj2.g(modifier, 18.0f), trailingTint, composerImpl, 432, 0);
                    composerImpl.p(true);
                    composerImpl.p(false);
                } else {
                    composerImpl.V();
                }
                return unit;
            }
            case 1: {
                w51 itemScope = (w51) obj;
                int index = ((Number) obj2).intValue();
                qz composer = (qz) obj3;
                int flags = ((Number) obj4).intValue();
                int changed;
                // Same changed computation as in the terminal-card branch.
                if ((flags & 6) == 0) {
                    changed = (((tq0) composer).f(itemScope) ? 4 : 2) | flags;
                } else {
                    changed = flags;
                }
                if ((flags & 48) == 0) {
                    changed |= ((tq0) composer).d(index) ? 32 : 16;
                }
                tq0 composerImpl = (tq0) composer;
                if (composerImpl.S(changed & 1, (changed & 147) != 146)) {
                    FileItem file = (FileItem) this.items.get(index);
                    composerImpl.b0(217469099);
                    // The second ListRow flag is true only at the last position of the list held
                    // in context, not in items; with an empty context list, size() - 1 is -1 and
                    // no row matches. The row body is FilesSectionContent built from owner,
                    // argument, the file and extra, wrapped by ho3.d.
                    ListRowsKt.ListRow(false, index == ((List) this.context).size() - 1, true, 0.0f, 0.0f,
                            ho3.d(484332253, new FilesSectionContent((HostManager) this.owner, (String) this.argument, file, (ThemeColors) this.extra), composerImpl),
                            composerImpl, 196998, 24);
                    composerImpl.p(false);
                } else {
                    composerImpl.V();
                }
                return unit;
            }
            case 2: {
                w51 itemScope = (w51) obj;
                int index = ((Number) obj2).intValue();
                qz composer = (qz) obj3;
                int flags = ((Number) obj4).intValue();
                fk1 selection = (fk1) this.extra;
                xp0 keyOf = (xp0) this.owner;
                int changed;
                if ((flags & 6) == 0) {
                    changed = flags | (((tq0) composer).f(itemScope) ? 4 : 2);
                } else {
                    changed = flags;
                }
                if ((flags & 48) == 0) {
                    changed |= ((tq0) composer).d(index) ? 32 : 16;
                }
                tq0 composerImpl = (tq0) composer;
                if (composerImpl.S(changed & 1, (changed & 147) != 146)) {
                    HostOption option = (HostOption) this.items.get(index);
                    composerImpl.b0(-1001665063);
                    // Linear search of the current HostEntry list in argument for the first entry
                    // whose host.id equals this option's host.id; found ends as null when nothing
                    // matches or the list is empty.
                    Iterator iterator = ((List) ((fk1) this.argument).getValue()).iterator();
                    Object found;
                    do {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                    } while (!((HostEntry) found).host.id.equals(option.host.id));
                    HostEntry hostEntry = (HostEntry) found;
                    List tasks;
                    int runningCount;
                    // Counts tasks whose status is RUNNING, with a missing entry or an empty task
                    // list giving 0. The < 0 test trips only if the increment overflows int, in
                    // which case qv.l() runs and a throw follows.
                    if (hostEntry != null && !(tasks = hostEntry.tasks).isEmpty()) {
                        Iterator taskIterator = tasks.iterator();
                        runningCount = 0;
                        while (taskIterator.hasNext()) {
                            if (((TaskItem2) taskIterator.next()).status == TaskStatus.RUNNING && ++runningCount < 0) {
                                qv.l();
                                throw null;
                            }
                        }
                    } else {
                        runningCount = 0;
                    }
                    String state;
                    // The state is Offline unless an entry exists, its connection is CONNECTED and
                    // option.settings.enabled holds; in that case it is Idle for zero running
                    // tasks or a count text otherwise, e.g. three running tasks give "3 running"
                    // in English. Each text is fetched inside its own b0/p(false) group.
                    if ((hostEntry != null ? hostEntry.connection.state : null) == ConnectionState.CONNECTED && option.settings.enabled) {
                        if (runningCount == 0) {
                            composerImpl.b0(-1833413025);
                            state = StringResources.localized("空闲", "Idle", composerImpl);
                            composerImpl.p(false);
                        } else {
                            composerImpl.b0(-1833411082);
                            state = StringResources.localized("在跑 " + runningCount + " 个", runningCount + " running", composerImpl);
                            composerImpl.p(false);
                        }
                    } else {
                        composerImpl.b0(-1833415294);
                        state = StringResources.localized("离线", "Offline", composerImpl);
                        composerImpl.p(false);
                    }
                    ih1 choiceModifier = lq3.c(modifier, "host-choice");
                    oe1 boxPolicy = op.c(mg0.g, false);
                    int boxKey = Long.hashCode(composerImpl.U);
                    cu1 boxLocals = composerImpl.l();
                    ih1 boxModifier = mo3.e(composerImpl, choiceModifier);
                    composerImpl.e0();
                    if (composerImpl.T) {
                        composerImpl.k(nodeFactory);
                    } else {
                        composerImpl.n0();
                    }
                    no3.h(composerImpl, av.l, boxPolicy);
                    no3.h(composerImpl, av.k, boxLocals);
                    no3.h(composerImpl, av.m, Integer.valueOf(boxKey));
                    no3.g(composerImpl, av.n);
                    no3.h(composerImpl, av.j, boxModifier);
                    String label = option.host.name + " · " + state;
                    HostOption selected = (HostOption) this.context;
                    // Selection compares the keys produced by keyOf.g, not the options themselves;
                    // with no selected option the left side is null, and t11.e decides how that
                    // compares with the option's key.
                    boolean isSelected = t11.e(selected != null ? (String) keyOf.g(selected) : null, keyOf.g(option));
                    // Whether to rebuild the click action is decided by f for the selection state
                    // and h for the option.
                    boolean clickChanged = composerImpl.f(selection) | composerImpl.h(option);
                    Object onClick = composerImpl.P();
                    if (clickChanged || onClick == composeEmpty) {
                        onClick = new ItemSelectAction(keyOf, option, selection, (byte) 2);
                        composerImpl.k0(onClick);
                    }
                    UiComponentsKt.CountBadge(label, null, isSelected, null, (mp0) onClick, composerImpl, 48, 8);
                    // Closes the box and then the item group before the early return; the V call
                    // below runs only when S returned false.
                    composerImpl.p(true);
                    composerImpl.p(false);
                    return unit;
                }
                composerImpl.V();
                return unit;
            }
            default: {
                w51 itemScope = (w51) obj;
                int index = ((Number) obj2).intValue();
                qz composer = (qz) obj3;
                int flags = ((Number) obj4).intValue();
                fk1 editState = (fk1) this.argument;
                HostManager hostManager = (HostManager) this.owner;
                int changed;
                if ((flags & 6) == 0) {
                    changed = (((tq0) composer).f(itemScope) ? 4 : 2) | flags;
                } else {
                    changed = flags;
                }
                if ((flags & 48) == 0) {
                    changed |= ((tq0) composer).d(index) ? 32 : 16;
                }
                tq0 composerImpl = (tq0) composer;
                if (composerImpl.S(changed & 1, (changed & 147) != 146)) {
                    MessageItem message = (MessageItem) this.items.get(index);
                    composerImpl.b0(-274087934);
                    List targets = (List) this.context;
                    String targetId = message.targetId;
                    // A message whose target is no longer among the known targets is flagged.
                    boolean missingTarget;
                    // A null targetId is never flagged. With a non-null id, an empty targets list
                    // flags it; otherwise the loop clears the flag at the first TargetEntry whose
                    // id matches.
                    if (targetId != null) {
                        missingTarget = true;
                        if (!targets.isEmpty()) {
                            Iterator iterator = targets.iterator();
                            while (iterator.hasNext()) {
                                if (((TargetEntry) iterator.next()).id.equals(targetId)) {
                                    missingTarget = false;
                                    break;
                                }
                            }
                        }
                    } else {
                        missingTarget = false;
                    }
                    // Three handlers are kept between passes. The first and third are
                    // MessageItemAction with tags 0 and 1 on hostManager and message; the second,
                    // a MessageStateAction, also depends on editState through f and is handed
                    // extra.
                    boolean firstChanged = composerImpl.h(hostManager) | composerImpl.h(message);
                    Object firstAction = composerImpl.P();
                    if (firstChanged || firstAction == composeEmpty) {
                        firstAction = new MessageItemAction(hostManager, message, (byte) 0);
                        composerImpl.k0(firstAction);
                    }
                    mp0 firstHandler = (mp0) firstAction;
                    boolean secondChanged = composerImpl.h(hostManager) | composerImpl.h(message) | composerImpl.f(editState);
                    Object secondAction = composerImpl.P();
                    if (secondChanged || secondAction == composeEmpty) {
                        secondAction = new MessageStateAction(hostManager, message, editState, (fk1) this.extra);
                        composerImpl.k0(secondAction);
                    }
                    mp0 secondHandler = (mp0) secondAction;
                    boolean thirdChanged = composerImpl.h(hostManager) | composerImpl.h(message);
                    Object thirdAction = composerImpl.P();
                    if (thirdChanged || thirdAction == composeEmpty) {
                        thirdAction = new MessageItemAction(hostManager, message, (byte) 1);
                        composerImpl.k0(thirdAction);
                    }
                    // MessageStatusRow receives the message, the missing-target flag and the three
                    // handlers in that order.
                    ConnectionScreenContent.MessageStatusRow(message, missingTarget, firstHandler, secondHandler, (mp0) thirdAction, composerImpl, 8);
                    composerImpl.p(false);
                } else {
                    composerImpl.V();
                }
                return unit;
            }
        }
    }

    /**
     * General constructor; variant must match the runtime types of the other arguments, because l
     * casts them without checking.
     */
    public TerminalPanelLambda(List items, Object context, HostManager owner, Object argument, Object extra, byte variant) {
        this.variant = variant;
        this.items = items;
        this.context = context;
        this.owner = owner;
        this.argument = argument;
        this.extra = extra;
    }
}
