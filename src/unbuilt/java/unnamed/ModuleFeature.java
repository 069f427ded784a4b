/*
 * Base for features that a ModuleHost attaches and detaches, sharing a scope.
 */
package unnamed;

public abstract class ModuleFeature {
   public ScopeHandle scope;

   public abstract void attach(ModuleHost host);

   public abstract void detach(ModuleHost host);
}
