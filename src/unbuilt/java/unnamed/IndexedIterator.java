/*
 * Iterates positions 0 up to size over an IndexedMap's keys (kind 0), its values (kind 1), or an
 * IndexedSet's elements (kind 2 or any other). next and remove share index, size and canRemove:
 * remove deletes the element last returned, steps index back and lowers size, so iteration
 * continues from the same position.
 */
package unnamed;

import java.util.Iterator;

public final class IndexedIterator implements Iterator, IteratorMarker {
   public int index;
   public boolean canRemove;
   public int size;
   public byte kind;
   public Object source;

   public IndexedIterator(int count) {
      size = count;
   }

   public IndexedIterator(IndexedSet list) {
      this(list.size);
      kind = 2;
      source = list;
   }

   /**
    * Both cases store the map; only the kind decides whether next returns keys or values.
    */
   public IndexedIterator(IndexedMap map, byte kind) {
      this(map.size);
      this.kind = kind;
      switch (kind) {
         case 1:
            source = map;
            return;
         default:
            source = map;
            return;
      }
   }

   @Override
   public final boolean hasNext() {
      // size is captured at construction and lowered only by remove, so changes made to the source
      // some other way are not reflected here.
      return index < size;
   }

   @Override
   public final Object next() {
      if (hasNext()) {
         int index = this.index;
         byte kind = this.kind;
         Object source = this.source;
         Object element;
         switch (kind) {
            case 0:
               element = ((IndexedMap) source).keyAt(index);
               break;
            case 1:
               element = ((IndexedMap) source).valueAt(index);
               break;
            default:
               element = ((IndexedSet) source).elements[index];
               break;
         }
         this.index += 1;
         // Allows exactly one remove after each successful next.
         canRemove = true;
         return element;
      } else {
         // Past the end, this reports NoSuchElement through Logger and returns null if that call
         // returns.
         Logger.noSuchElement();
         return null;
      }
   }

   @Override
   public final void remove() {
      if (canRemove) {
         this.index--;
         int index = this.index;
         byte kind = this.kind;
         Object source = this.source;
         switch (kind) {
            case 0:
               ((IndexedMap) source).removeAt(index);
               break;
            case 1:
               ((IndexedMap) source).removeAt(index);
               break;
            default:
               ((IndexedSet) source).removeAt(index);
               break;
         }
         size--;
         canRemove = false;
      } else {
         // Called before any next, or twice after one next, this reports an illegal state and
         // removes nothing.
         Logger.illegalState("Call next() before removing an element.");
      }
   }
}
