/*
 * Maps a ResolveRequest to a ResolveResult through one method.
 */
package unnamed;

public interface Resolver {
    ResolveResult resolve(ResolveRequest resolveRequest);
}
