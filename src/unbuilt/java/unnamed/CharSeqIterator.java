/*
 * CharacterIterator over the first endIndex characters of a CharSequence, starting at index 0.
 * Moving past either end returns 65535, the CharacterIterator DONE value, and clamps the index
 * instead of failing.
 */
package unnamed;

import java.text.CharacterIterator;

public final class CharSeqIterator implements CharacterIterator {
   public final CharSequence text;
   /**
    * endIndex must not exceed text.length(); no method reads at or beyond it.
    */
   public final int endIndex;
   public int index;

   public CharSeqIterator(CharSequence text, int endIndex) {
      super();
      this.text = text;
      this.endIndex = endIndex;
      this.index = 0;
   }

   @Override
   public final Object clone() {
      try {
         // Shallow copy: the clone keeps its own index but shares the same text.
         return super.clone();
      } catch (CloneNotSupportedException e) {
         throw new InternalError();
      }
   }

   @Override
   public final char current() {
      int position = this.index;
      char result;
      if (position == this.endIndex) {
         result = 65535;
      } else {
         result = this.text.charAt(position);
      }

      return result;
   }

   @Override
   public final char first() {
      this.index = 0;
      return this.current();
   }

   @Override
   public final int getBeginIndex() {
      return 0;
   }

   @Override
   public final int getEndIndex() {
      return this.endIndex;
   }

   @Override
   public final int getIndex() {
      return this.index;
   }

   @Override
   public final char last() {
      int end = this.endIndex;
      char result;
      // An empty range leaves index at 0 and returns DONE, matching the CharacterIterator contract
      // for empty text.
      if (end == 0) {
         this.index = end;
         result = 65535;
      } else {
         this.index = end - 1;
         result = this.text.charAt(this.index);
      }

      return result;
   }

   @Override
   public final char next() {
      int nextIndex = this.index + 1;
      char result;
      this.index = nextIndex;
      // Example: text ab with endIndex 2 at index 1; next moves to 2, which equals endIndex, so
      // DONE is returned and index stays at 2.
      if (nextIndex >= this.endIndex) {
         this.index = this.endIndex;
         result = 65535;
      } else {
         result = this.text.charAt(nextIndex);
      }

      return result;
   }

   @Override
   public final char previous() {
      char result;
      int position;
      done: {
         position = this.index;
         // At index 0 nothing moves and DONE is returned; otherwise the index is decremented
         // before the read.
         if (position > 0) {
            this.index = position - 1;
            position = this.index;
         } else {
            result = 65535;
            break done;
         }

         result = this.text.charAt(position);
      }

      return result;
   }

   @Override
   public final char setIndex(int position) {
      // endIndex itself is an accepted position, where current returns DONE; out-of-range
      // positions go to Logger.argumentError and return 0.
      if (position <= this.endIndex && position >= 0) {
         this.index = position;
         return this.current();
      } else {
         Logger.argumentError("invalid position");
         return 0;
      }
   }
}
