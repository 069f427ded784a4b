/*
 * Click handler that, when executed, answers once through ConnectionScreenContent.answerOnce. It
 * passes the handler reference, the compose function, the state and the option's value, with a
 * null final argument.
 */
package unnamed;

public final class DeferredCall implements ClickHandler {

    public final Option source;
    public final HandlerRef handler;
    public final ComposeFunction3 scope;

    public final MutableState state;
    public final byte kind;

    public DeferredCall(Option option, HandlerRef handlerRef, ComposeFunction3 composeFunction3, MutableState mutableState, byte kind) {
        this.kind = kind;
        this.source = option;
        this.handler = handlerRef;
        this.scope = composeFunction3;
        this.state = mutableState;
    }

    /**
     * Both kinds make the same answerOnce call, so kind does not change the behaviour and the
     * method always returns Unit.
     */
    @Override
    public final Object execute() {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Option option = this.source;
        HandlerRef handlerRef = this.handler;
        ComposeFunction3 composeFunction3 = this.scope;
        MutableState mutableState = this.state;
        switch (kind) {
            case 0:
                ConnectionScreenContent.answerOnce(handlerRef, composeFunction3, mutableState, option.value, null);
                return unit;
            default:
                ConnectionScreenContent.answerOnce(handlerRef, composeFunction3, mutableState, option.value, null);
                return unit;
        }
    }
}
