/*
 * A zero-argument handler whose kind picks one operation on a single MutableState. It can flip a
 * Boolean, set true, false or null, set a flag through TerminalUiKt, or read a value out of the
 * state. Several kinds do the same thing. Kinds 0, 6 and 15 flip the value, and kinds 5, 7, 8, 9,
 * 10 and 14 set it to false.
 */
package unnamed;

public final class StateToggleAction implements ClickHandler {
    public final MutableState state;
    public final byte kind;

    public StateToggleAction(MutableState state, byte b) {
        this.kind = b;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        TerminalScreenCopy screen = null;
        Unit unit = Unit.INSTANCE;
        MutableState state = this.state;
        switch (kind) {
            case 0:
                // The flip unboxes the current value, so a null value throws NullPointerException.
                state.setValue(!(boolean) state.getValue());
                return unit;
            case 1:
                // Kinds 1 and 2 go through TerminalUiKt.setFlag instead of writing the state
                // directly.
                TerminalUiKt.setFlag(state, true);
                return unit;
            case 2:
                TerminalUiKt.setFlag(state, false);
                return unit;
            case 3:
                state.setValue(true);
                return unit;
            case 4:
                state.setValue(null);
                return unit;
            case 5:
                state.setValue(false);
                return unit;
            case 6:
                state.setValue(!(boolean) state.getValue());
                return unit;
            case 7:
                state.setValue(false);
                return unit;
            case 8:
                state.setValue(false);
                return unit;
            case 9:
                state.setValue(false);
                return unit;
            case 10:
                state.setValue(false);
                return unit;
            case 11:
                // Kind 11 only reads. It returns a TerminalScreenCopy built field by field from
                // the current screen, or null when the state holds null.
                TerminalScreen terminalScreen = (TerminalScreen) state.getValue();
                if (terminalScreen != null) {
                    screen = new TerminalScreenCopy(terminalScreen.cols, terminalScreen.rows, terminalScreen.owned, terminalScreen.reflowed, terminalScreen.alternateScreen, terminalScreen.sizeKnown, terminalScreen.exited, terminalScreen.claudeSessionId, terminalScreen.agent, terminalScreen.sizeLease, terminalScreen.quickPrompt);
                }
                return screen;

            case 12:
                // Kind 12 wraps fontSize in a FloatValue. A null SettingsPrefs value throws
                // NullPointerException.
                return new FloatValue(((SettingsPrefs) state.getValue()).fontSize);
            case 13:
                state.setValue(null);
                return unit;
            case 14:
                state.setValue(false);
                return unit;
            case 15:
                state.setValue(!(boolean) state.getValue());
                return unit;
            default:
                // Kinds above 15 return the state's value cast to ViewValue without changing it.
                return (ViewValue) state.getValue();
        }
    }
}
