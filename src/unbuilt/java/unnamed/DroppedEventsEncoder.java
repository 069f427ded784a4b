/*
 * Writes a DroppedEvents record through an EncoderContext. The count goes out as a number under
 * the eventsDroppedCount descriptor, and the reason as a value under the reason descriptor. Both
 * descriptors are built once at class load, each with a frozen tag map of EncodedField values 1
 * and 3.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class DroppedEventsEncoder implements ExceptionHandler {
   public static final DroppedEventsEncoder INSTANCE = new DroppedEventsEncoder();

   public static final EncoderField eventsDroppedCountDescriptor;
   public static final EncoderField reasonDescriptor;

   @Override
   public final void encode(Object obj, Object obj2) throws IOException {
      // The casts throw ClassCastException if the value or the context is of any other type.
      DroppedEvents events = (DroppedEvents) obj;
      EncoderContext context = (EncoderContext) obj2;
      // The number is written before the reason, so the output always lists the fields in this
      // order.
      context.addNumber(eventsDroppedCountDescriptor, events.count);
      context.addValue(reasonDescriptor, events.reason);
   }

   static {
      // The count's field carries tag value 1 and the reason's carries 3; each map is frozen
      // before it is given to its EncoderField.
      HashMap map = BufferUtils.tagMap(EncodedField.class, new EncodedFieldValue(1));
      eventsDroppedCountDescriptor = new EncoderField("eventsDroppedCount", BufferUtils.freeze(map));
      HashMap reasonMap = BufferUtils.tagMap(EncodedField.class, new EncodedFieldValue(3));
      reasonDescriptor = new EncoderField("reason", BufferUtils.freeze(reasonMap));
   }
}
