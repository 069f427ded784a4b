/*
 * Handles the xh1 selection gesture callbacks against the shared lw2 state. Each callback first
 * checks the state and its text layout and returns false to decline; otherwise it moves the
 * selection through selectTo. A start callback with two or more clicks records anchor, any later
 * selectTo that yields a different range clears anchored, and a() passes anchor to state.n only if
 * it never changed.
 */
package unnamed;

/**
 * 把选择手势（开始、拖动、扩展、结束）转成对 [lw2] 选择范围的更新。
 *
 * @property anchored 自多击开始记录 anchor 以来选择范围未变时为 true，结束时才回报 anchor。
 * @property anchor   多击开始时记录的选择范围。
 */
public final class WordSelectionHandler implements xh1 {
    public final lw2 state;
    public boolean anchored;
    public sx2 anchor;

    public WordSelectionHandler(lw2 state) {
        this.state = state;
        this.anchored = true;
    }

    @Override
    public final boolean e(long offset) {
        lw2 state = this.state;
        d81 textState = state.d;
        if (textState == null || textState.d() == null || !state.i()) {
            return false;
        }
        state.t = -1;
        on0 navigator = state.l;
        if (navigator != null) {
            on0.a(navigator);
        }
        selectTo(state.l(), offset, false, mg0.A);
        return true;
    }

    @Override
    public final boolean d(long position, be2 adjustment) {
        lw2 state = this.state;
        if (!state.i() || state.l().a.g.length() == 0) {
            return false;
        }
        d81 textState = state.d;
        if (textState == null || textState.d() == null) {
            return false;
        }
        selectTo(state.l(), position, false, adjustment);
        return true;
    }

    @Override
    public final boolean c(long touchPosition, be2 adjustment, int nClicks) {
        lw2 state = this.state;
        if (!state.i() || state.l().a.g.length() == 0) {
            return false;
        }
        d81 textState = state.d;
        if (textState == null || textState.d() == null) {
            return false;
        }
        on0 navigator = state.l;
        if (navigator != null) {
            on0.a(navigator);
        }
        state.o = touchPosition;
        state.t = -1;
        state.e(true);
        long range = selectTo(state.l(), state.o, true, adjustment);
        if (nClicks >= 2) {
            this.anchored = true;
            this.anchor = new sx2(range);
        }
        return true;
    }

    @Override
    public final boolean b(long offset) {
        lw2 manager = this.state;
        if (!manager.i() || manager.l().a.g.length() == 0) {
            return false;
        }
        d81 textState = manager.d;
        if (textState == null || textState.d() == null) {
            return false;
        }
        selectTo(manager.l(), offset, false, mg0.A);
        return true;
    }

    @Override
    public final void a() {
        if (this.anchored) {
            this.state.n(this.anchor);
        }
    }

    /**
     * Delegates to lw2.v and compares the result with anchor; a different range clears anchored
     * for the rest of the gesture. The mode becomes Cursor when sx2.c accepts the range and
     * Selection otherwise, and the packed range is returned.
     */
    public final long selectTo(rw2 transformedText, long touchPosition, boolean isStartHandle, be2 adjustment) {
        lw2 manager = this.state;
        long range = manager.v(transformedText, touchPosition, isStartHandle, false, adjustment, false, null);
        if (!sx2.a(range, this.anchor)) {
            this.anchored = false;
        }
        manager.r(sx2.c(range) ? uu0.Cursor : uu0.Selection);
        return range;
    }
}
