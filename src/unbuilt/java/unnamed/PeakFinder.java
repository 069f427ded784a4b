/*
 * Finds the largest value in the series entries and returns it boxed as a Float. Kind 0 compares
 * each entry's item.primaryValue(), and any other kind compares item.secondary.value(). Both
 * branches scan the list once, keep the first entry with the highest value, then read that value
 * again from the chosen entry; an empty list yields 0.0.
 */
package unnamed;

import java.util.ArrayList;

public final class PeakFinder implements ClickHandler {

   public final byte kind;
   public final SeriesHolder series;

   public PeakFinder(SeriesHolder series, byte kind) {
      this.kind = kind;
      this.series = series;
   }

   @Override
   public final Object maxValue() {
      byte kind = this.kind;
      // peak starts at 0 so that an empty series returns 0.0 rather than some extreme value.
      float peak = 0.0F;
      Object best = null;
      int i = 1;
      SeriesHolder series = this.series;
      switch (kind) {
         case 0:
            {
               ArrayList entries = (ArrayList) series.entries;
               if (!entries.isEmpty()) {
                  best = entries.get(0);
                  float bestValue = ((SeriesEntry) best).item.primaryValue();
                  int last = entries.size() - 1;
                  // With a single entry, last is 0 and the scan is skipped, so the first entry is
                  // the result.
                  if (1 <= last) {
                     while (true) {
                        Object candidate = entries.get(i);
                        float value = ((SeriesEntry) candidate).item.primaryValue();
                        // Only a strictly greater value replaces the best, so ties keep the
                        // earliest entry: for values 3, 7, 7, 2 the result is the entry at index
                        // 1. Float.compare ranks NaN above every other value, so a NaN entry wins
                        // the scan.
                        if (Float.compare(bestValue, value) < 0) {
                           best = candidate;
                           bestValue = value;
                        }
                        if (i == last) {
                           break;
                        }
                        i++;
                     }
                  }
               }
               SeriesEntry entry = (SeriesEntry) best;
               if (entry != null) {
                  // The peak is read again from the chosen entry, so primaryValue is called once
                  // more after the scan.
                  peak = entry.item.primaryValue();
               }
               break;
            }
         default:
            {
               ArrayList entries = (ArrayList) series.entries;
               if (!entries.isEmpty()) {
                  best = entries.get(0);
                  float bestValue = ((SeriesEntry) best).item.secondary.value();
                  int last = entries.size() - 1;
                  if (1 <= last) {
                     while (true) {
                        Object candidate = entries.get(i);
                        float value = ((SeriesEntry) candidate).item.secondary.value();
                        // Same scan as the primary branch, using the secondary value; ties and NaN
                        // behave the same way.
                        if (Float.compare(bestValue, value) < 0) {
                           best = candidate;
                           bestValue = value;
                        }
                        if (i == last) {
                           break;
                        }
                        i++;
                     }
                  }
               }
               SeriesEntry entry = (SeriesEntry) best;
               if (entry != null) {
                  peak = entry.item.secondary.value();
               }
               break;
            }
      }
      // The float is auto-boxed to a Float, because maxValue returns Object.
      return peak;
   }
}
