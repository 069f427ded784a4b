/*
 * Describes a node through its source and brush: f builds a new SourceNode holding both, and g
 * writes them onto an existing node. Equality and hashing use the source reference and the key.
 */
package unnamed;

final class SourceNodeElement extends mh1 {
   public final p90 source;
   public final bq0 brush;
   public final Object key;

   public SourceNodeElement(p90 source, bq0 brush, Object key) {
      this.source = source;
      this.brush = brush;
      this.key = key;
   }

   // brush is left out of equality and hashing on purpose
   @Override
   public final boolean equals(Object other) {
      // Sources are compared by reference, keys with equals; a null key fails with
      // NullPointerException.
      if (this != other) {
         if (other != null && SourceNodeElement.class == other.getClass()) {
            SourceNodeElement element = (SourceNodeElement)other;
            if (this.source == element.source && this.key.equals(element.key)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final hh1 f() {
      SourceNode node = new SourceNode();
      node.source = this.source;
      node.brush = this.brush;
      return node;
   }

   @Override
   public final void g(hh1 current) {
      SourceNode node = (SourceNode)current;
      node.source = this.source;
      node.brush = this.brush;
   }

   @Override
   public final int hashCode() {
      // Mixes source, a fixed constant and key, and depends only on fields that equals compares.
      return (this.source.hashCode() * 31 + 1237) * 31 + this.key.hashCode();
   }
}
