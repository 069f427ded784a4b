/*
 * A coroutine body that, when started, checks the incoming result and then calls onStart or onStop
 * on the shared ActionHandler, as chosen by its kind byte. invoke does not run the current object.
 * It asks create for a fresh copy with the same kind and handler, bound to the new completion, and
 * then runs that copy's invokeSuspend with Unit. Kinds 0, 3 and 6 call onStart. Kinds 1, 2, 4 and
 * 5, and any other value, call onStop. No branch suspends, so every body finishes in one pass and
 * returns Unit.
 */
package unnamed;

public final class ActionContinuation extends SuspendLambda implements Function2 {

    /**
     * Chooses the handler callback in invokeSuspend. create maps any value above 6 to 7, and 7
     * behaves like the other onStop kinds.
     */
    public final byte kind;
    public final ActionHandler handler;

    public ActionContinuation(ActionHandler handler, Continuation completion, byte kind) {
        // Arity 2 matches the Function2 shape of the body: the scope and the continuation.
        super(2, completion);
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // Every branch does the same thing. The scope only passes through create, which ignores
        // its second argument, so the new body never sees it.
        switch (b) {
            case 0:
                return ((ActionContinuation) create(continuation, coroutineScope)).invokeSuspend(unit);
            case 1:
                return ((ActionContinuation) create(continuation, coroutineScope)).invokeSuspend(unit);
            case 2:
                return ((ActionContinuation) create(continuation, coroutineScope)).invokeSuspend(unit);
            case 3:
                return ((ActionContinuation) create(continuation, coroutineScope)).invokeSuspend(unit);
            case 4:
                return ((ActionContinuation) create(continuation, coroutineScope)).invokeSuspend(unit);
            case 5:
                return ((ActionContinuation) create(continuation, coroutineScope)).invokeSuspend(unit);
            case 6:
                return ((ActionContinuation) create(continuation, coroutineScope)).invokeSuspend(unit);
            default:
                return ((ActionContinuation) create(continuation, coroutineScope)).invokeSuspend(unit);
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        byte b = this.kind;
        ActionHandler handler = this.handler;
        // The kind is copied into the new instance, so a body always keeps its callback choice
        // across invoke.
        switch (b) {
            case 0:
                return new ActionContinuation(handler, continuation, (byte) 0);
            case 1:
                return new ActionContinuation(handler, continuation, (byte) 1);
            case 2:
                return new ActionContinuation(handler, continuation, (byte) 2);
            case 3:
                return new ActionContinuation(handler, continuation, (byte) 3);
            case 4:
                return new ActionContinuation(handler, continuation, (byte) 4);
            case 5:
                return new ActionContinuation(handler, continuation, (byte) 5);
            case 6:
                return new ActionContinuation(handler, continuation, (byte) 6);
            default:
                return new ActionContinuation(handler, continuation, (byte) 7);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        ActionHandler handler = this.handler;
        switch (b) {
            case 0:
                // The result check comes before the handler call in every branch. Whatever it does
                // with a failed result therefore happens before onStart or onStop can run.
                ResultChecks.checkSuccess(obj);
                handler.onStart();
                return unit;
            case 1:
                ResultChecks.checkSuccess(obj);
                handler.onStop();
                return unit;
            case 2:
                ResultChecks.checkSuccess(obj);
                handler.onStop();
                return unit;
            case 3:
                ResultChecks.checkSuccess(obj);
                handler.onStart();
                return unit;
            case 4:
                ResultChecks.checkSuccess(obj);
                handler.onStop();
                return unit;
            case 5:
                ResultChecks.checkSuccess(obj);
                handler.onStop();
                return unit;
            case 6:
                ResultChecks.checkSuccess(obj);
                handler.onStart();
                return unit;
            default:
                ResultChecks.checkSuccess(obj);
                handler.onStop();
                return unit;
        }
    }
}
