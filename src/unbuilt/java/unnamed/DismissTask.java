/*
 * Runnable bound to a DialogHost, with kind choosing the action when it runs. Kind 0 calls the
 * host's dismissListener.onDismiss with a null argument.
 */
package unnamed;

public final class DismissTask implements Runnable {

    public final byte kind;

    public final DialogHost owner;

    /**
     * Only kind 0 reaches the dismiss-listener branch; any other value runs the default branch.
     */
    public DismissTask(DialogHost dialogHost, byte kind) {
        this.kind = kind;
        this.owner = dialogHost;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        DialogHost dialogHost = this.owner;
        switch (kind) {
            case 0:
                dialogHost.dismissListener.onDismiss(null);
                return;
            default:
                if (dialogHost.pendingState == null) {
                    StateTriple stateTriple = new StateTriple((byte) 12, false);
                    Object placeholder = DialogHost.EMPTY;
                    stateTriple.first = placeholder;
                    stateTriple.second = placeholder;
                    stateTriple.third = placeholder;
                    dialogHost.pendingState = stateTriple;
                }
                return;
        }
    }
}
