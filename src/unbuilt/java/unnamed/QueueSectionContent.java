/*
 * Draws a panel with a row of tabs for choosing among steps and, below it, the section for the
 * current step: context, plan or queue. The tab row appears only when there are at least two
 * steps. Both the tab labels and the body switch on PanelSection ordinals 0 to 2, and any other
 * ordinal logs and returns null at once. Lists and callbacks are passed unchanged to
 * Tabs.segmentedRow and to ListPolicy's section functions.
 */
package unnamed;

import java.util.ArrayList;
import java.util.ListIterator;

public final class QueueSectionContent implements cq0 {
    /**
     * Steps shown as tabs, in order; their count decides whether the tab row appears.
     */
    public final ca1 steps;
    /**
     * Chooses both the selected tab and the body. It must not be null, since its ordinal is read.
     */
    public final PanelSection currentStep;
    public final fk1 onStepSelected;
    /**
     * Used only in the plan tab label, together with plan.size().
     */
    public final int currentIndex;
    public final ArrayList plan;
    public final ArrayList queue;
    /**
     * When null, the context step draws an empty body.
     */
    public final Schedule contextInfo;
    /**
     * progress, expanded and onClick are passed only to contextSection.
     */
    public final Float progress;
    public final boolean expanded;
    public final mp0 onClick;
    public final boolean enabled;
    public final xp0 onPlanAction;
    public final xp0 onQueueAction;
    public final bq0 listState;
    public final xp0 onContextAction;
    /**
     * Wrapped in StateUpdateAction to become the queue change callback.
     */
    public final fk1 onDismiss;

    public QueueSectionContent(
            ca1 steps,
            PanelSection currentStep,
            fk1 onStepSelected,
            int currentIndex,
            ArrayList plan,
            ArrayList queue,
            Schedule contextInfo,
            Float progress,
            boolean expanded,
            mp0 onClick,
            boolean enabled,
            xp0 onPlanAction,
            xp0 onQueueAction,
            bq0 listState,
            xp0 onContextAction,
            fk1 onDismiss) {
        this.steps = steps;
        this.currentStep = currentStep;
        this.onStepSelected = onStepSelected;
        this.currentIndex = currentIndex;
        this.plan = plan;
        this.queue = queue;
        this.contextInfo = contextInfo;
        this.progress = progress;
        this.expanded = expanded;
        this.onClick = onClick;
        this.enabled = enabled;
        this.onPlanAction = onPlanAction;
        this.onQueueAction = onQueueAction;
        this.listState = listState;
        this.onContextAction = onContextAction;
        this.onDismiss = onDismiss;
    }

    /**
     * o is not read; o2 is the composer and o3 the change flags. Drawing is skipped when the 0x11
     * bits read exactly 0x10.
     */
    @Override
    public final Object c(final Object o, final Object o2, final Object o3) {
        final sy setModifier = av.j;
        final pe reuse = av.n;
        final sy setKey = av.m;
        final sy setLocals = av.k;
        final sy setPolicy = av.l;
        final qz composer = (qz) o2;
        final int intValue = (Integer) o3;
        final vn start = mg0.s;
        final tq0 impl = (tq0) composer;
        if (impl.S(intValue & 0x1, (intValue & 0x11) != 0x10)) {
            // Outer column with 10.0f spacing; jj2.e is given 260.0f and yo3.i is given 12.0f and
            // 10.0f.
            final ih1 i = yo3.i(jj2.e(jj2.a, 0.0f, 260.0f, 1), 12.0f, 10.0f);
            final float n = 10.0f;
            final iw columnPolicy = gw.a(new ji(n, new fi((byte) 0)), start, impl, 6);
            final int hashCode = Long.hashCode(impl.U);
            final cu1 l = impl.l();
            final ih1 e = mo3.e(impl, i);
            impl.e0();
            final a11 nodeFactory = a51.X;
            if (impl.T) {
                impl.k(nodeFactory);
            }
            else {
                impl.n0();
            }
            no3.h(impl, setPolicy, columnPolicy);
            no3.h(impl, setLocals, l);
            zf0.u(hashCode, impl, setKey, impl, reuse);
            no3.h(impl, setModifier, e);
            final ca1 steps = this.steps;
            final int a = steps.a();
            final PanelSection currentStep = this.currentStep;
            final ArrayList plan = this.plan;
            final ArrayList queue = this.queue;
            final zt0 empty = pz.a;
            // With one step or none, the tab row is left out and only an empty group is opened and
            // closed.
            if (a > 1) {
                impl.b0(1770950983);
                impl.b0(57128787);
                // One label per step in step order, so a label's position matches that step's
                // index in steps.
                final ArrayList list = new ArrayList(qv.c(steps));
                final ListIterator iterator = steps.listIterator(0);
                while (true) {
                    final lv0 entries = (lv0) iterator;
                    if (!entries.hasNext()) {
                        break;
                    }
                    final int ordinal = ((PanelSection) entries.next()).ordinal();
                    String label;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                impl.b0(943951791);
                                impl.p(false);
                                // An ordinal outside 0 to 2 logs and returns null instead of
                                // k33.a, ending the draw early.
                                Logger.unexpectedBranch();
                                return null;
                            }
                            impl.b0(943959608);
                            // The queue label counts queued items; with 3 queued, the English text
                            // is "Queue 3".
                            final String k = zf0.j(queue.size(), "排队 ");
                            final StringBuilder sb = new StringBuilder("Queue ");
                            sb.append(queue.size());
                            label = LocalizedText.pick(k, sb.toString(), impl);
                            impl.p(false);
                        }
                        else {
                            impl.b0(943955763);
                            final int size = plan.size();
                            final int index = this.currentIndex;
                            // The plan label is built by au0.j from currentIndex and the plan's
                            // size.
                            label = LocalizedText.pick(au0.j(index, size, "计划 ", "/"), au0.j(index, plan.size(), "Plan ", "/"), impl);
                            impl.p(false);
                        }
                    }
                    else {
                        impl.b0(943953535);
                        label = LocalizedText.pick("上下文", "Context", impl);
                        impl.p(false);
                    }
                    list.add(label);
                }
                impl.p(false);
                // indexOf gives -1 when currentStep is not among steps; that is clamped to 0, so
                // the first tab shows as selected.
                final int index = steps.indexOf(currentStep);
                int intValue2 = index;
                if (index < 0) {
                    intValue2 = 0;
                }
                final fk1 onStepSelected = this.onStepSelected;
                final boolean f = impl.f(onStepSelected);
                // The tab action is rebuilt when onStepSelected or steps changes; | makes both
                // checks run.
                final boolean b = f | impl.h(steps);
                Object p2 = impl.P();
                if (b || p2 == empty) {
                    p2 = new TabSelectAction(steps, onStepSelected, (byte) 14);
                    impl.k0(p2);
                }
                Tabs.segmentedRow(list, intValue2, null, (xp0) p2, impl, 0, 4);
                impl.p(false);
            } else {
                impl.b0(1771664045);
                impl.p(false);
            }
            // The body sits in its own column under the tab row, with 8.0f spacing.
            final ih1 c = qp3.k(jj2.a, qp3.e(impl), true);
            final iw contentPolicy = gw.a(new ji(8.0f, new fi((byte) 0)), start, impl, 6);
            final int hashCode2 = Long.hashCode(impl.U);
            final cu1 l2 = impl.l();
            final ih1 e3 = mo3.e(impl, c);
            impl.e0();
            if (impl.T) {
                impl.k(nodeFactory);
            } else {
                impl.n0();
            }
            no3.h(impl, setPolicy, contentPolicy);
            no3.h(impl, setLocals, l2);
            zf0.u(hashCode2, impl, setKey, impl, reuse);
            no3.h(impl, setModifier, e3);
            final int ordinal2 = currentStep.ordinal();
            Object o4;
            if (ordinal2 != 0) {
                if (ordinal2 != 1) {
                    if (ordinal2 != 2) {
                        impl.b0(825915433);
                        impl.p(false);
                        Logger.unexpectedBranch();
                        return null;
                    }
                    impl.b0(825925021);
                    // Stored only while the slot is empty, so the callback keeps the onDismiss
                    // seen on the first pass.
                    o4 = impl.P();
                    if (o4 == empty) {
                        o4 = new StateUpdateAction(this.onDismiss, (byte) 12);
                        impl.k0(o4);
                    }
                    final xp0 onQueueChange = (xp0) o4;
                    // The queue section receives enabled, the plan, queue and context actions, and
                    // listState unchanged.
                    ListPolicy.queueSection(queue, this.enabled, this.onPlanAction, this.onQueueAction, onQueueChange, this.listState, this.onContextAction, impl, 24576);
                    impl.p(false);
                } else {
                    impl.b0(825922464);
                    ListPolicy.planSection(plan, impl, 0);
                    impl.p(false);
                }
            } else {
                impl.b0(825917066);
                final Schedule contextInfo = this.contextInfo;
                // Nothing is drawn for the context step when contextInfo is null.
                if (contextInfo != null) {
                    impl.b0(-166356469);
                    ListPolicy.contextSection(contextInfo, this.progress, this.expanded, this.onClick, impl, 8);
                    impl.p(false);
                } else {
                    impl.b0(-166252681);
                    impl.p(false);
                }
                impl.p(false);
            }
            // Closes the body column first, then the outer column.
            impl.p(true);
            impl.p(true);
        } else {
            impl.V();
        }
        return k33.a;
    }
}
