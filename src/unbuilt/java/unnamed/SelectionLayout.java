/*
 * Static helpers that resolve text selection handles and draw a graphics layer node. The selection
 * helpers map each handle to an offset. They choose between a raw character offset and a range
 * from a measurer or line/word lookup, depending on whether the handle sits at its anchor and how
 * it moved. drawNode draws one node onto the draw scope's canvas. In software it applies the
 * layer's bounds, alpha and transform, clips to the outline, registers the node with its parent's
 * dependency tracker, and restores every canvas and node state it changed.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

public abstract class SelectionLayout {
   public static final ae2 resolveSelection(ye2 sel, gp measurer) {
      // A crossed selection is passed to both handles so each can swap which end of its range it
      // uses.
      boolean crossing = sel.m() == b40.CROSSED;
      return new ae2(
         resolveHandle(sel.g(), crossing, true, sel.h(), measurer),
         resolveHandle(sel.l(), crossing, false, sel.k(), measurer),
         crossing
      );
   }

   public static final zd2 resolveHandle(vd2 handle, boolean crossing, boolean isStart, int offset, gp measurer) {
      int pos = isStart ? handle.c : handle.d;
      if (offset != handle.b) {
         return handle.a(pos);
      } else {
         long range = measurer.c(handle, pos);
         int unused = sx2.c;
         // The high 32 bits are used when isStart differs from crossing, and the low 32 bits
         // otherwise. An uncrossed start handle takes the high half, an uncrossed end handle takes
         // the low half, and crossing swaps them.
         return handle.a((int) (isStart ^ crossing ? range >> 32 : range & 4294967295L));
      }
   }

   public static final zd2 withOffset(zd2 offsetValue, vd2 handle, int offset) {
      h32 direction = handle.f.a(offset);
      long packed = offsetValue.c;
      return new zd2(direction, offset, packed);
   }

   public static final void drawNode(vc0 drawScope, fu0 node) {
      xs canvasHolder = drawScope.H().i();
      fu0 parent = (fu0) drawScope.H().h;
      hu0 layer = node.a;
      // A node with s set is skipped entirely and the canvas is left untouched.
      if (node.s) {
         return;
      }
      // node.h is saved here and put back at the end, because the software path shifts it by the
      // pivot.
      long prevPosition = node.h;
      Canvas canvasUtil = g5.b(canvasHolder);
      boolean hardwareAccelerated = canvasUtil.isHardwareAccelerated();
      // Without hardware acceleration the layer's bounds, alpha and transform are applied on the canvas here.
      if (!hardwareAccelerated) {
         long offset = node.t;
         float left = (int) (offset >> 32);
         float x = left - node.v;
         float top = (int) (offset & 4294967295L);
         float y = top - node.w;
         long size = node.u;
         // These are the right and bottom edges, not sizes. Example: left 10, size width 50, v 2
         // and x 3 give x = 8 and a right edge of 63.
         float width = left + (int) (size >> 32) + node.x;
         float height = top + (int) (size & 4294967295L) + node.y;
         float alpha = layer.a();
         bo blendMode = layer.A();
         int compositingStrategy = layer.L();
         // A plain save is used only at full opacity, with compositing strategy 3, no blend mode
         // and layer.y() not equal to 1. Otherwise an offscreen layer carries the alpha, strategy
         // and blend mode.
         if (!(alpha < 1.0f) && compositingStrategy == 3 && blendMode == null && layer.y() != 1) {
            canvasUtil.save();
         } else {
            cu3 layerPaint = node.p;
            if (layerPaint == null) {
               layerPaint = h40.a();
               node.p = layerPaint;
            }
            layerPaint.d(alpha);
            layerPaint.e(compositingStrategy);
            layerPaint.g(blendMode);
            canvasUtil.saveLayer(x, y, width, height, (Paint) layerPaint.b);
         }
         canvasUtil.translate(x, y);
         Matrix matrix = layer.E();
         matrix.preTranslate(node.v, node.w);
         canvasUtil.concat(matrix);
         long base = node.h;
         float pivotX = node.v;
         float pivotY = node.w;
         long pivotPacked = (long) Float.floatToRawIntBits(pivotX) << 32 | Float.floatToRawIntBits(pivotY) & 4294967295L;
         node.h = qn1.e(base, pivotPacked);
      }
      node.a();
      if (!layer.I()) {
         try {
            node.a.e(node.b, node.c, node, node.e);
         } catch (Throwable ignored) {
            // Failures while recording the layer are ignored.
         }
      }
      boolean hasShadow = layer.H() > 0.0f;
      // s is paired with o near the end, so this bracket wraps both the outline clip and the
      // content draw.
      if (hasShadow) {
         canvasHolder.s();
      }
      boolean clipToOutline = !hardwareAccelerated && node.A;
      if (clipToOutline) {
         canvasHolder.n();
         hp3 clipShape = node.d();
         if (clipShape instanceof rq1) {
            xs.m(canvasHolder, ((rq1) clipShape).b);
         } else if (clipShape instanceof sq1) {
            r8 path = node.m;
            // The outline path is cached on node.m and rewound before reuse, so it is not
            // allocated on every draw.
            if (path != null) {
               path.a.rewind();
            } else {
               path = t8.a();
               node.m = path;
            }
            r8.b(path, ((sq1) clipShape).b);
            canvasHolder.t(path);
         } else {
            if (!(clipShape instanceof qq1)) {
               x51.b();
               return;
            }
            canvasHolder.t(((qq1) clipShape).b);
         }
      }
      if (parent != null) {
         eu tracker = parent.r;
         // Tracking must already be active on the parent; otherwise dz0.a is given this message.
         if (!tracker.a) {
            dz0.a("Only add dependencies during a tracking");
         }

         ak1 observers = (ak1) tracker.d;
         // The tracker keeps a lone dependency in b and switches to a set in d once a second one
         // arrives, clearing b.
         if (observers != null) {
            observers.a(node);
         } else if ((fu0) tracker.b != null) {
            ak1 emptySet = w72.a;
            ak1 set = new ak1();
            fu0 single = (fu0) tracker.b;
            set.a(single);
            set.a(node);
            tracker.d = set;
            tracker.b = null;
         } else {
            tracker.b = node;
         }

         boolean remove;
         // node.q is incremented unless l on tracker.e returns true for this node, or the node is
         // the single entry in c, which is then cleared.
         ak1 removeSet = (ak1) tracker.e;
         if (removeSet != null) {
            remove = !removeSet.l(node);
         } else if ((fu0) tracker.c != node) {
            remove = true;
         } else {
            tracker.c = null;
            remove = false;
         }

         if (remove) {
            ++node.q;
         }
      }

      if (!((f5) canvasHolder).a.isHardwareAccelerated()) {
         zs scopeState = node.o;
         if (scopeState == null) {
            scopeState = new zs();
            node.o = scopeState;
         }
         le params = scopeState.g;
         j80 density = node.b;
         k41 direction = node.c;
         long drawSize = ie3.b(node.u);
         j80 localDensity = params.j();
         k41 localDirection = params.l();
         xs localCanvas = params.i();
         long localSize = params.m();
         // The shared scope's density, direction, canvas, size and node are saved here and
         // restored in finally, so an exception from node.c cannot leave the scope pointing at
         // this node.
         fu0 localNode = (fu0) params.h;
         params.z(density);
         params.A(direction);
         params.y(canvasHolder);
         params.B(drawSize);
         params.h = node;
         canvasHolder.n();

         try {
            node.c(scopeState);
         } finally {
            canvasHolder.k();
            params.z(localDensity);
            params.A(localDirection);
            params.y(localCanvas);
            params.B(localSize);
            params.h = localNode;
         }

      } else {
         layer.w(canvasHolder);
      }

      if (clipToOutline) {
         canvasHolder.k();
      }

      if (hasShadow) {
         canvasHolder.o();
      }

      if (!hardwareAccelerated) {
         canvasUtil.restore();
      }

      node.h = prevPosition;
   }

   public static final int directionFlags(vo0 weight, int style) {
      vo0 threshold = vo0.g;
      // Bit 0 is set when weight is at or above vo0.g and bit 1 when style is 1. Example: a weight
      // at the threshold with style 1 gives 3.
      boolean weightReached = t11.f(weight.f, threshold.f) >= 0;
      boolean styleSet = style == 1;
      return styleSet && weightReached ? 3 : (weightReached ? 1 : (styleSet ? 2 : 0));
   }

   public static final zd2 adjustHandle(ye2 selection, vd2 handle, zd2 offsetValue) {
      int lastCandidate = selection.a() ? handle.c : handle.d;
      int initialOffset = selection.a() ? selection.h() : selection.k();
      int anchor = handle.b;
      gx2 layout = handle.f;
      int previousOffset = handle.e;
      if (initialOffset != anchor) {
         return handle.a(lastCandidate);
      }
      ce2 lineLookup = new ce2(handle, lastCandidate, (byte) 0);
      u71 mode = u71.NONE;
      s51 lineIndex = of3.d(mode, lineLookup);
      int otherOffset = selection.a() ? handle.d : handle.c;
      s51 end = of3.d(mode, new de2(handle, lastCandidate, otherOffset, selection, lineIndex));
      // When offsetValue.c differs from handle.a, or the handle has moved to another line, the
      // word-wise end built by de2 is returned.
      if (handle.a != offsetValue.c) {
         return (zd2) end.getValue();
      }
      if (lastCandidate == previousOffset) {
         return offsetValue;
      }
      int previousLine = layout.b.d(previousOffset);
      if (((Number) lineIndex.getValue()).intValue() != previousLine) {
         return (zd2) end.getValue();
      }
      int offset = offsetValue.b;
      long lineRange = layout.j(offset);
      boolean forward = selection.a();
      boolean inverted = handle.b() == b40.CROSSED;
      // Example: a forward, uncrossed selection with previous offset 5 and candidate 7 returns
      // character offset 7. A backward or crossed selection flips the comparison.
      if (previousOffset != -1 && (lastCandidate == previousOffset || ((forward ^ inverted) ? lastCandidate >= previousOffset : lastCandidate <= previousOffset))) {
         return handle.a(lastCandidate);
      }
      int unused = sx2.c;
      // Only an offset sitting on a word edge keeps the word-wise adjustment.
      if (offset != (int) (lineRange >> 32) && offset != (int) (lineRange & 4294967295L)) {
         return handle.a(lastCandidate);
      }
      return (zd2) end.getValue();
   }
}
