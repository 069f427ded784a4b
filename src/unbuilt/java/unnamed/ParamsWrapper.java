/*
 * Wraps a GeneratedMessage by passing it to MessageWrapper unchanged.
 */
package unnamed;

public final class ParamsWrapper extends MessageWrapper {
   public ParamsWrapper(GeneratedMessage message) {
      super(message);
   }
}
