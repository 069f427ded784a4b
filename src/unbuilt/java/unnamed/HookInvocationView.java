/*
 * Mutable record of one hook invocation with value equality, a matching hash and a string form.
 * Fields start as null or 0 and are assigned directly, so id, eventName, state and summary must be
 * set before equals or hashCode, which dereference them.
 */
package unnamed;

public final class HookInvocationView {
   public String id;
   public String eventName;
   public int hookCount;
   public String state;
   /**
    * Nullable: the only field compared through NullSafeEquals and hashed as 0 when null.
    */
   public Double durationMs;
   public String summary;

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof HookInvocationView) {
            HookInvocationView view = (HookInvocationView)other;
            if (this.id.equals(view.id)
               && this.eventName.equals(view.eventName)
               && this.hookCount == view.hookCount
               && this.state.equals(view.state)
               && NullSafeEquals.areEqual(this.durationMs, view.durationMs)
               && this.summary.equals(view.summary)) {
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
      // Because every field is mutable and feeds the hash, an instance must not change while it
      // sits in a hash-based collection.
      int result = BufferUtils.combineHash(this.id.hashCode() * 31, 31, this.eventName);
      result = BufferUtils.combineHash(ReflectionUtil.combineIntHash(this.hookCount, result, 31), 31, this.state);
      Double duration = this.durationMs;
      int part;
      if (duration == null) {
         part = 0;
      } else {
         part = duration.hashCode();
      }

      // summary is added last without a further multiply, closing the 31-based chain.
      return this.summary.hashCode() + (result + part) * 31;
   }

   @Override
   public final String toString() {
      String idText = this.id;
      String eventText = this.eventName;
      String countText = CountFormatter.format(this.hookCount);
      String stateText = this.state;
      Double duration = this.durationMs;
      String summaryText = this.summary;
      StringBuilder builder = BufferUtils.startBuilder("HookInvocationView(id=", idText, ", eventName=", eventText, ", hookCount=");
      ReflectionUtil.appendPairs(builder, countText, ", state=", stateText, ", durationMs=");
      builder.append(duration);
      builder.append(", summary=");
      builder.append(summaryText);
      builder.append(")");
      return builder.toString();
   }
}
