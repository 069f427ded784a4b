/*
 * List helpers for bulk appending and for popping the last element.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public abstract class CollectionUtils3 extends CollectionUtilsBase {
   public static void addAllTo(ArrayList list, Iterable elements) {
      // The getClass calls throw NullPointerException early on a null list or elements;
      // Collections take the bulk addAll path, and other Iterables are added one by one.
      list.getClass();
      elements.getClass();
      if (elements instanceof Collection) {
         list.addAll((Collection)elements);
      } else {
         Iterator iterator = elements.iterator();

         while (iterator.hasNext()) {
            list.add(iterator.next());
         }
      }
   }

   public static Object removeLast(AbstractList list) {
      list.getClass();
      // Returns null for an empty list rather than throwing.
      return list.isEmpty() ? null : list.remove(list.size() - 1);
   }
}
