/*
 * Composes chainable values: then returns the receiver unchanged when other is fh1.a, and
 * otherwise a CombinedChainable with the receiver first.
 */
package unnamed;

public interface Chainable {
   default Chainable then(Chainable other) {
      if (other == fh1.a) {
         return this;
      } else {
         return new CombinedChainable(this, other);
      }
   }

   Object foldIn(bq0 operation, Object initial);

   boolean any(ContentBlock predicate);
}
