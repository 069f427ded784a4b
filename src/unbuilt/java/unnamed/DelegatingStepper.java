/*
 * Forwards each value to the state machine's handler and returns the suspension marker unchanged,
 * or k33.a for any other result.
 */
package unnamed;

public final class DelegatingStepper implements vl0 {
    public final StateMachineHolder stateMachine;

    public DelegatingStepper(StateMachineHolder stateMachine) {
        this.stateMachine = stateMachine;
    }

    @Override
    public final Object j(Object value, z10 continuation) {
        Object res = stateMachine.handler.handle(continuation, value);
        return res == q30.COROUTINE_SUSPENDED ? res : k33.a;
    }
}
