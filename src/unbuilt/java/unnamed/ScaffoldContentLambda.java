/*
 * Composable body that provides header as the LOCAL_HEADER value and, inside that scope, runs a
 * remembered ScaffoldBodyLambda built from id, expanded, state and content.
 */
package unnamed;

public final class ScaffoldContentLambda implements ContentBlock2 {
   public final HeaderValue header;
   public final long id;
   public final boolean expanded;
   public final Chainable state;
   public final ContentSlot content;

   public ScaffoldContentLambda(final HeaderValue header, final long id, final boolean expanded, final Chainable state, final ContentSlot content) {
      this.header = header;
      this.id = id;
      this.expanded = expanded;
      this.state = state;
      this.content = content;
   }

   @Override
   public final Object invoke(Object arg0, Object arg1) {
      ComposerHandle composerHandle = (ComposerHandle)arg0;
      int changed = (Integer)arg1;
      // A low two-bit value of 2 lets the composer skip: changed 2 gives shouldRun false and force
      // 0, so the composer may call skipToGroupEnd, while changed 3 sets force to 1.
      boolean shouldRun = (changed & 3) != 2;
      int force = changed & 1;
      Composer2 composer = (Composer2)composerHandle;
      if (composer.shouldExecute(force, shouldRun)) {
         LocalsProvider.provide(AppLocals.LOCAL_HEADER.provides(this.header), ComposableLambdas.remember(1260045569, new ScaffoldBodyLambda(this.id, this.expanded, this.state, this.content), composer), composer, 48);
      } else {
         composer.skipToGroupEnd();
      }

      return UnitResult.INSTANCE;
   }
}
