/*
 * Immutable value object describing one terminal entry, with field-by-field equality, a matching
 * hash and a readable string form. equals and hashCode visit the same eleven fields in the same
 * order, so a field added to one must be added to the other, or equal cards could hash
 * differently.
 */
package unnamed;

public final class TerminalCard {
   /**
    * id, title and cwd are dereferenced directly in equals and hashCode, so they must be non-null;
    * every other field may be null.
    */
   public final String id;
   public final String title;
   public final String kind;
   public final String source;
   public final String workspaceKey;
   public final String cwd;
   /**
    * Boxed so that an unknown running state can be stored as null, which equality treats as equal
    * only to another null.
    */
   public final Boolean running;
   public final String note;
   public final String commandState;
   public final Integer lastExitCode;
   public final String currentCwd;

   public TerminalCard(String id, String title, String kind, String source, String workspaceKey, String cwd, Boolean running, String note, String commandState, Integer lastExitCode, String currentCwd) {
      super();
      this.id = id;
      this.title = title;
      this.kind = kind;
      this.source = source;
      this.workspaceKey = workspaceKey;
      this.cwd = cwd;
      this.running = running;
      this.note = note;
      this.commandState = commandState;
      this.lastExitCode = lastExitCode;
      this.currentCwd = currentCwd;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof TerminalCard) {
            TerminalCard card = (TerminalCard)other;
            // The first differing field ends the chain, and NullSafeEquals lets two nulls count as
            // equal for the nullable fields.
            if (this.id.equals(card.id)
               && this.title.equals(card.title)
               && NullSafeEquals.areEqual(this.kind, card.kind)
               && NullSafeEquals.areEqual(this.source, card.source)
               && NullSafeEquals.areEqual(this.workspaceKey, card.workspaceKey)
               && this.cwd.equals(card.cwd)
               && NullSafeEquals.areEqual(this.running, card.running)
               && NullSafeEquals.areEqual(this.note, card.note)
               && NullSafeEquals.areEqual(this.commandState, card.commandState)
               && NullSafeEquals.areEqual(this.lastExitCode, card.lastExitCode)
               && NullSafeEquals.areEqual(this.currentCwd, card.currentCwd)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // The hash is a base-31 polynomial over the fields in declaration order, and each nullable
      // field adds 0 when null, so a null kind and a kind whose hash is 0 collide and only equals
      // tells them apart.
      int result = BufferUtils.combineHash(this.id.hashCode() * 31, 31, this.title);
      String text = this.kind;
      // lastPart starts at 0 so a null currentCwd adds nothing; it is the only term not multiplied
      // by 31 afterward.
      int lastPart = 0;
      int part;
      if (text == null) {
         part = 0;
      } else {
         part = text.hashCode();
      }

      // Example: with kind null, part is 0, so the running total after title is simply multiplied
      // by 31 before source is folded in.
      result = (result + part) * 31;
      text = this.source;
      if (text == null) {
         part = 0;
      } else {
         part = text.hashCode();
      }

      result = (result + part) * 31;
      text = this.workspaceKey;
      if (text == null) {
         part = 0;
      } else {
         part = text.hashCode();
      }

      result = BufferUtils.combineHash((result + part) * 31, 31, this.cwd);
      Boolean runningValue = this.running;
      if (runningValue == null) {
         part = 0;
      } else {
         part = runningValue.hashCode();
      }

      result = (result + part) * 31;
      text = this.note;
      if (text == null) {
         part = 0;
      } else {
         part = text.hashCode();
      }

      result = (result + part) * 31;
      text = this.commandState;
      if (text == null) {
         part = 0;
      } else {
         part = text.hashCode();
      }

      result = (result + part) * 31;
      Integer exitCode = this.lastExitCode;
      if (exitCode == null) {
         part = 0;
      } else {
         part = exitCode.hashCode();
      }

      result = (result + part) * 31;
      text = this.currentCwd;
      if (text != null) {
         lastPart = text.hashCode();
      }

      return result + lastPart;
   }

   @Override
   public final String toString() {
      StringBuilder builder = BufferUtils.startBuilder("TerminalCard(id=", this.id, ", title=", this.title, ", kind=");
      ReflectionUtil.appendPairs(builder, this.kind, ", source=", this.source, ", workspaceKey=");
      ReflectionUtil.appendPairs(builder, this.workspaceKey, ", cwd=", this.cwd, ", running=");
      // StringBuilder.append prints a null Boolean, String or Integer as the text null, so these
      // nullable fields never throw here.
      builder.append(this.running);
      builder.append(", note=");
      builder.append(this.note);
      builder.append(", commandState=");
      builder.append(this.commandState);
      builder.append(", lastExitCode=");
      builder.append(this.lastExitCode);
      builder.append(", currentCwd=");
      return ReflectionUtil.finish(builder, this.currentCwd, ")");
   }
}
