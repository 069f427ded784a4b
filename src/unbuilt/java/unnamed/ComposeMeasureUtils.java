/*
 * Collects static helpers for views and text. bindViewState gets the current View from the
 * composer and looks up its shared ViewStateHolder through holderForView's weak cache. It then
 * remembers a ViewBindingCallback for that pair and attaches it with ViewHolderEffects.
 * measureSpannedBounds measures a range of text, using a separately adjusted paint for each run
 * when metric-affecting spans are present. emptyInsets wraps all-zero insets with a name, and
 * DEFAULT_HOLDER is a shared constant.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.view.View;

import java.util.WeakHashMap;

public abstract class ComposeMeasureUtils implements MeasureHost {

   public static final MeasureHolder DEFAULT_HOLDER = new MeasureHolder((byte) 2);

   public static ViewStateHolder bindViewState(Composer composer) {
      ComposerImpl builder = (ComposerImpl)composer;
      View view = (View) builder.consume(ViewLocals.LOCAL_VIEW);
      ViewStateHolder composable = holderForView(view);
      // The non-short-circuit | makes both comparisons run on every pass, so each stored instance
      // is checked and updated even when the first one has already changed.
      boolean changed = builder.changedInstance(composable) | builder.changedInstance(view);
      Object value = builder.rememberedValue();
      // A new callback is built only when the holder or the view instance changed, or when nothing
      // has been remembered yet; otherwise the remembered callback is reused.
      if (changed || value == ComposeEmpty.EMPTY) {
         value =
            new ViewBindingCallback(
                 composable, view, (byte) 3
            );
         builder.updateRememberedValue(value);
      }

      ViewHolderEffects.attach(composable, (BooleanCallback) value, builder);
      return composable;
   }

   // Measures span by span so that metric-affecting spans change the paint used for each run.
   public static final Rect measureSpannedBounds(TextPaint paint, CharSequence text, int start, int end) {
      Spanned spanned = null;
      label74: {
         if (text instanceof Spanned) {
            spanned = (Spanned)text;
            // A MetricAffectingSpan transition found before end, searching from just before start,
            // means a span begins or ends inside the range, so the per-run path below is needed.
            // Non-Spanned text, and ranges with no such transition, take the single-measure path.
            if (spanned.nextSpanTransition(start - 1, end, MetricAffectingSpan.class) != end) {
               break label74;
            }
         }

         Rect bounds = new Rect();
         // getTextBounds with a CharSequence exists only from API 29; older releases need the
         // String copy.
         if (Build.VERSION.SDK_INT >= 29) {
            paint.getTextBounds(text, start, end, bounds);
         } else {
            paint.getTextBounds(text.toString(), start, end, bounds);
         }

         return bounds;
      }

      Rect fullBounds = new Rect();
      Rect spanBounds = new Rect();
      int spanStart = start;
      int spanEnd = start;

      // Each pass measures one run between transitions with a paint copied from the caller's and
      // adjusted by every non-empty span in that run, so the caller's paint is never modified.
      while(spanEnd < end) {
         spanEnd = spanned.nextSpanTransition(spanStart, end, MetricAffectingSpan.class);
         MetricAffectingSpan[] metricAffectingSpans = spanned.getSpans(spanStart, spanEnd, MetricAffectingSpan.class);
         TextPaint copiedPaint = new TextPaint();
         copiedPaint.set(paint);

         for(MetricAffectingSpan span : metricAffectingSpans) {
            if (spanned.getSpanStart(span) != spanned.getSpanEnd(span)) {
               span.updateMeasureState(copiedPaint);
            }
         }

         if (Build.VERSION.SDK_INT >= 29) {
            copiedPaint.getTextBounds(text, spanStart, spanEnd, spanBounds);
         } else {
            copiedPaint.getTextBounds(text.toString(), spanStart, spanEnd, spanBounds);
         }

         // Runs are laid end to end: left stays 0 and right grows by each run's width, so runs 10
         // and 6 wide give right 16. Top and bottom start at 0, so the result always includes the
         // baseline.
         fullBounds.right += spanBounds.width();
         fullBounds.top = Math.min(fullBounds.top, spanBounds.top);
         fullBounds.bottom = Math.max(fullBounds.bottom, spanBounds.bottom);
         spanStart = spanEnd;
      }

      return fullBounds;
   }

   // One holder per view, shared through a weak cache.
   public static ViewStateHolder holderForView(View view) {
      WeakHashMap holders = ViewStateHolder.HOLDERS;
      ViewStateHolder holder;
      // The map is locked so that concurrent callers for the same view get a single holder;
      // WeakHashMap holds its keys weakly.
      synchronized (holders) {
         Object existing = holders.get(view);
         if (existing == null) {
            existing = new ViewStateHolder(view);
            holders.put(view, existing);
         }
         holder = (ViewStateHolder) existing;
      }
      return holder;
   }

   public static NamedInsets emptyInsets(int type, String name) {
      return new NamedInsets(new InsetValues(0, 0, 0, 0), name);
   }

   public abstract void perform();
}
