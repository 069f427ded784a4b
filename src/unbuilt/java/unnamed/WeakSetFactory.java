/*
 * Its only effect happens at class loading, when the static block below runs once.
 */
package unnamed;

import java.util.Collections;
import java.util.WeakHashMap;

/** Creates a weak-keyed set when the class is initialized; the set is not kept. */
public final class WeakSetFactory {
  static {
    Collections.newSetFromMap(new WeakHashMap<>());
  }
}
