/*
 * LifecycleProvider that also hands out its SavedStateRegistry to callers.
 */
package unnamed;

public interface SavedStateOwner extends LifecycleProvider {
    public abstract SavedStateRegistry getSavedStateRegistry();
}
