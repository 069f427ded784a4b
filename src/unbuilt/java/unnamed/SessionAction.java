/*
 * Click handler bound to a HostManager and a HostEntry, with kind choosing the action. Kind 0
 * records the entry's host id as the pending host. Every other kind looks up the host's active
 * session and has its manager release the session handle, then calls updateMulticastLock.
 */
package unnamed;

public final class SessionAction implements ClickHandler {

    public final byte kind;

    public final HostManager owner;

    public final HostEntry entry;

    public SessionAction(HostManager hostManager, HostEntry hostEntry, byte kind) {
        this.kind = kind;
        this.owner = hostManager;
        this.entry = hostEntry;
    }

    @Override
    public final Object execute() {
        switch (this.kind) {
            case 0:
                this.owner.setPendingHostId(this.entry.host.id);
                return Unit.INSTANCE;
            case 1:
                HostManager hostManager = this.owner;
                String hostId = this.entry.host.id;
                // A host with no entry in clients skips the release step, but the multicast lock
                // is still updated.
                ActiveSession activeSession = (ActiveSession) hostManager.clients.get(hostId);
                if (activeSession != null) {
                    activeSession.manager.release(activeSession.handle);
                }
                hostManager.updateMulticastLock();
                return Unit.INSTANCE;
            default:
                HostManager otherHostManager = this.owner;
                String otherHostId = this.entry.host.id;
                ActiveSession otherSession = (ActiveSession) otherHostManager.clients.get(otherHostId);
                if (otherSession != null) {
                    otherSession.manager.release(otherSession.handle);
                }
                otherHostManager.updateMulticastLock();
                return Unit.INSTANCE;
        }
    }
}
