/*
 * Draws one of four outlines in a single color and stroke width inside the current draw area,
 * chosen by the filled and stroked flags. Both flags give a call to B. Filled alone gives a path
 * open at the bottom with rounded top corners. Stroked alone gives a path open at the top with
 * rounded bottom corners. Neither flag gives two vertical side lines. Coordinates are inset by
 * half the stroke, and corner size is capped at half of each side.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

public final class RoundedRectDrawer implements BooleanCallback {
    public final long color;
    public final boolean filled;
    public final boolean stroked;

    public RoundedRectDrawer(boolean z, boolean z2, long j) {
        this.filled = z;
        this.stroked = z2;
        this.color = j;
    }

    @Override
    public final Object apply(Object obj) {
        c51 drawScope = (c51) obj;
        drawScope.getClass();
        drawScope.a();
        float strokeWidth = drawScope.C(0.5f);
        float f = 2;
        float f2 = strokeWidth / f;
        DrawOps drawOps = drawScope.f;
        // size() packs two floats: the high 32 bits are the horizontal extent, used for x, and the
        // low 32 bits are the vertical extent, used for y.
        float intBitsToFloat = Float.intBitsToFloat((int) (drawOps.size() >> 32));
        float intBitsToFloat2 = Float.intBitsToFloat((int) (drawOps.size() & 4294967295L));
        k33 unit = k33.a;
        // An area no larger than the stroke width in either direction draws nothing.
        if (intBitsToFloat <= strokeWidth || intBitsToFloat2 <= strokeWidth) {
            return unit;
        }
        // Corner size is the smallest of C(16), half the height and half the width; for example,
        // width 100, height 40 and C(16) = 32 give 20.
        float min = Math.min(drawScope.C(16.0f), Math.min(intBitsToFloat2 / f, intBitsToFloat / f));
        // f5 is the corner radius measured along the stroke's center, so min 20 with stroke 1
        // gives 19.5. It is clamped at 0, and a zero value skips the arcs, leaving square corners.
        float f3 = min - f2;
        if (f3 < 0.0f) {
            f3 = 0.0f;
        }
        float f4 = f2;
        float f5 = f3;
        StrokeStyle strokeStyle = new StrokeStyle(strokeWidth, 0.0f, 0, 0, 30);
        boolean z = this.filled;
        boolean z2 = this.stroked;
        long j = this.color;
        if (z) {
            if (z2) {
                // Each pair is packed as two float bit patterns with the first in the high 32
                // bits: origin (f4, f4), a size shrunk by one full stroke, and f5 for both corner
                // values.
                drawScope.B(j, ((Float.floatToRawIntBits(f4) & 4294967295L) << 32) | (Float.floatToRawIntBits(f4) & 4294967295L),
                        ((Float.floatToRawIntBits(intBitsToFloat - strokeWidth) & 4294967295L) << 32) | (Float.floatToRawIntBits(intBitsToFloat2 - strokeWidth) & 4294967295L),
                        ((Float.floatToRawIntBits(f5) & 4294967295L) << 32) | (Float.floatToRawIntBits(f5) & 4294967295L), strokeStyle);
            } else {
                PathBuilder pathBuilder = PathFactory.create();
                Path path = pathBuilder.path;
                // Starts at the bottom left and runs up the left side. It arcs over the top-left
                // corner (from 180° sweeping 90°), crosses the top, arcs the top-right corner
                // (from 270°), and goes down to the bottom right, leaving the bottom open.
                path.moveTo(f4, intBitsToFloat2);
                pathBuilder.lineTo(f4, min);
                if (f5 > 0.0f) {
                    float f6 = (min * 2.0f) - f4;
                    RectF rect = pathBuilder.rect;
                    if (rect == null) {
                        rect = new RectF();
                        pathBuilder.rect = rect;
                    }
                    // The arc box is 2·min − 2·f4 = 2·f5 on each side, so the arc radius matches
                    // f5; the RectF is created lazily once and reused for both arcs.
                    rect.set(f4, f4, f6, f6);
                    path.arcTo(rect, 180.0f, 90.0f, false);
                }
                pathBuilder.lineTo(intBitsToFloat - min, f4);
                if (f5 > 0.0f) {
                    RectF rect = pathBuilder.rect;
                    if (rect == null) {
                        rect = new RectF();
                        pathBuilder.rect = rect;
                    }
                    rect.set((intBitsToFloat - (2.0f * min)) + f4, f4, intBitsToFloat - f4, (min * 2.0f) - f4);
                    path.arcTo(rect, 270.0f, 90.0f, false);
                }
                pathBuilder.lineTo(intBitsToFloat - f4, intBitsToFloat2);
                DrawOps.drawPath(drawScope, pathBuilder, j, strokeStyle, 52);
            }
        } else if (z2) {
            PathBuilder pathBuilder2 = PathFactory.create();
            float f6 = intBitsToFloat - f4;
            Path path = pathBuilder2.path;
            // Mirror of the filled-only path: it goes down the right side from the top, around the
            // bottom-right (0°) and bottom-left (90°) corners, and up the left side, leaving the
            // top open.
            path.moveTo(f6, 0.0f);
            pathBuilder2.lineTo(f6, intBitsToFloat2 - min);
            if (f5 > 0.0f) {
                RectF rect = pathBuilder2.rect;
                if (rect == null) {
                    rect = new RectF();
                    pathBuilder2.rect = rect;
                }
                rect.set((intBitsToFloat - (min * 2.0f)) + f4, (intBitsToFloat2 - (min * 2.0f)) + f4, f6, intBitsToFloat2 - f4);
                path.arcTo(rect, 0.0f, 90.0f, false);
            }
            float f7 = intBitsToFloat2 - f4;
            pathBuilder2.lineTo(min, f7);
            if (f5 > 0.0f) {
                RectF rect = pathBuilder2.rect;
                if (rect == null) {
                    rect = new RectF();
                    pathBuilder2.rect = rect;
                }
                rect.set(f4, (intBitsToFloat2 - (min * 2.0f)) + f4, (min * 2.0f) - f4, f7);
                path.arcTo(rect, 90.0f, 90.0f, false);
            }
            pathBuilder2.lineTo(f4, 0.0f);
            DrawOps.drawPath(drawScope, pathBuilder2, j, strokeStyle, 52);
        } else {
            // Neither flag set: two vertical lines at x = f4 and x = width − f4, each running from
            // y 0 to the full height.
            DrawOps.drawLine(drawScope, j, (Float.floatToRawIntBits(f4) & 4294967295L) << 32, ((Float.floatToRawIntBits(f4) & 4294967295L) << 32) | (Float.floatToRawIntBits(intBitsToFloat2) & 4294967295L), strokeWidth, 0, 496);
            float f6 = intBitsToFloat - f4;
            DrawOps.drawLine(drawScope, j, (Float.floatToRawIntBits(f6) & 4294967295L) << 32, ((Float.floatToRawIntBits(f6) & 4294967295L) << 32) | (Float.floatToRawIntBits(intBitsToFloat2) & 4294967295L), strokeWidth, 0, 496);
        }
        return unit;
    }
}
