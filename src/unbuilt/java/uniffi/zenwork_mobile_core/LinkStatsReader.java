/*
 * Decodes one MetricSample from a ByteBuffer: a 4-byte length with name bytes decoded by
 * Charsets.a, then four optional doubles, each a flag byte (0 for null) followed by 8 bytes when
 * present.
 */
package uniffi.zenwork_mobile_core;

import java.nio.ByteBuffer;

import unnamed.Charsets;
import unnamed.MetricSample;

public abstract class LinkStatsReader implements LiftingConverter {
   /**
    * SnapshotConverter.read calls this once for each metric element.
    */
   public static MetricSample readLinkStats(ByteBuffer buf) {
      byte[] nameBytes = new byte[buf.getInt()];
      buf.get(nameBytes);
      String name = new String(nameBytes, Charsets.a);
      Double minValue = buf.get() == 0 ? null : buf.getDouble();
      Double maxValue = buf.get() == 0 ? null : buf.getDouble();
      Double meanValue = buf.get() == 0 ? null : buf.getDouble();
      Double lastValue = buf.get() == 0 ? null : buf.getDouble();
      MetricSample sample = new MetricSample();
      sample.name = name;
      sample.minValue = minValue;
      sample.maxValue = maxValue;
      sample.meanValue = meanValue;
      sample.lastValue = lastValue;
      return sample;
   }
}
