/*
 * Lays out a run of paragraphs one below another and answers geometry queries across them. The
 * constructor walks the intrinsic paragraph list from sl.j and lays out each paragraph with the
 * lines and height still left. It records each result in a yr1 with its start and end lines and
 * its top and bottom offsets, and stops early when a paragraph reports overflow or uses up the
 * line limit. The query methods use ko3 to locate the paragraph that owns a line, offset or y
 * position. They then ask that paragraph's layout in local coordinates and shift the answer back
 * by the paragraph's start line, start offset or top.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Shader;
import android.text.Layout;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class oi1 {
    public final sl a;
    public final int b;
    /**
     * Total height of all laid-out paragraphs, equal to the bottom of the last one kept.
     */
    public final float e;
    /**
     * Total lines across kept paragraphs; m checks line indices against this value.
     */
    public final int f;
    /**
     * True when the loop stopped early instead of running out of paragraphs.
     */
    public final boolean c;
    /**
     * yr1 entries in top-to-bottom order; every lookup below indexes into this list.
     */
    public final ArrayList h;
    public final float d;
    /**
     * Placeholder rectangles from all paragraphs in order, padded with nulls to the length of
     * sl.g.
     */
    public final ArrayList g;

    public oi1(sl intrinsics, long constraints, int maxLines, int overflow) {
        this.a = intrinsics;
        this.b = maxLines;
        // Nonzero minimum width or height is only reported through fz0.a; layout then proceeds
        // with the same constraints.
        if (x00.j(constraints) != 0 || x00.i(constraints) != 0) {
            fz0.a("Setting Constraints.minWidth and Constraints.minHeight is not supported, these should be the default zero values instead.");
        }
        ArrayList infos = new ArrayList<>();
        ArrayList intrinsicInfos = (ArrayList) intrinsics.j;
        int count = intrinsicInfos.size();
        float currentHeight = 0.0F;
        int index = 0;
        int lineCount = 0;
        boolean exceeded;
        while (true) {
            if (index >= count) {
                exceeded = false;
                break;
            }
            zr1 intrinsicInfo = (zr1) intrinsicInfos.get(index);
            q8 paragraphIntrinsics = intrinsicInfo.a;
            int maxWidth = x00.h(constraints);
            int maxHeight;
            // When x00.c holds, each paragraph gets only the height left, clamped at zero: with a
            // maximum of 100 and 40.5 already used, ceil gives 41 and the paragraph may use 59.
            if (x00.c(constraints)) {
                maxHeight = x00.g(constraints) - (int) (float) Math.ceil(currentHeight);
                if (maxHeight < 0) {
                    maxHeight = 0;
                }
            } else {
                maxHeight = x00.g(constraints);
            }
            long paragraphConstraints = y00.b(0, maxWidth, 0, maxHeight, 5);
            // The line budget shrinks as lines are consumed: with maxLines 5 and 3 lines used so
            // far, this paragraph may use 2.
            m8 paragraph = new m8(paragraphIntrinsics, this.b - lineCount, overflow, paragraphConstraints);
            float bottom = paragraph.f + currentHeight;
            ex2 layout = paragraph.d;
            int endLine = lineCount + layout.g;
            // The yr1 stores the paragraph with its text range from the intrinsic info, its line
            // range [lineCount, endLine) and its vertical span [currentHeight, bottom).
            infos.add(new yr1(paragraph, intrinsicInfo.b, intrinsicInfo.c, lineCount, endLine, currentHeight, bottom));
            // Stop once a paragraph overflows or the line limit is reached before the last paragraph.
            if (!layout.d && (endLine != this.b || index == qv.e((ArrayList) this.a.j))) {
                index++;
                lineCount = endLine;
                currentHeight = bottom;
                continue;
            }
            exceeded = true;
            lineCount = endLine;
            currentHeight = bottom;
            break;
        }
        // The totals are taken from the loop whether it ended early or not, so they always include
        // the last paragraph that was laid out.
        e = currentHeight;
        this.f = lineCount;
        c = exceeded;
        this.h = infos;
        this.d = x00.h(constraints);
        ArrayList placeholders = new ArrayList<>(this.h.size());
        int infoCount = this.h.size();
        for (int i = 0; i < infoCount; i++) {
            yr1 info = (yr1) this.h.get(i);
            List boxes = info.a.i;
            ArrayList shifted = new ArrayList<>(boxes.size());
            int boxCount = boxes.size();
            for (int j = 0; j < boxCount; j++) {
                x12 box = (x12) boxes.get(j);
                // Null boxes stay null so positions in the list keep matching placeholder order;
                // non-null boxes are mapped through the yr1.
                shifted.add(box != null ? info.a(box) : null);
            }
            uv.p(placeholders, shifted);
        }
        // Paragraphs cut off by the early stop add no boxes, so nulls fill the gap: with 5
        // placeholders in sl.g and 3 collected, two nulls are appended.
        if (placeholders.size() < ((List) this.a.g).size()) {
            int missing = ((List) this.a.g).size() - placeholders.size();
            ArrayList padding = new ArrayList<>(missing);
            for (int i = 0; i < missing; i++) {
                padding.add(null);
            }
            placeholders = pv.E(placeholders, padding);
        }
        g = placeholders;
    }

    /**
     * Draws each paragraph in solid colour, moving the canvas down by that paragraph's height
     * after each one, so the next paragraph starts at the previous bottom.
     */
    public static void i(oi1 multiParagraph, xs canvas, long color, kh2 shadow, zu2 decoration, wc0 drawStyle) {
        canvas.n();
        ArrayList infos = multiParagraph.h;
        int size = infos.size();
        for (int i = 0; i < size; i++) {
            yr1 info = (yr1) infos.get(i);
            info.a.j(canvas, color, shadow, decoration, drawStyle);
            canvas.i(0.0F, info.a.f);
        }
        canvas.k();
    }

    /**
     * With several paragraphs and an ih2 brush, a single shader is sized to the whole block so the
     * gradient runs across all paragraphs rather than restarting in each; other cases go to m6.d.
     */
    public static void j(oi1 multiParagraph, xs canvas, br brush, float alpha, kh2 shadow, zu2 decoration, wc0 drawStyle) {
        canvas.n();
        ArrayList infos = multiParagraph.h;
        if (infos.size() <= 1) {
            m6.d(multiParagraph, canvas, brush, alpha, shadow, decoration, drawStyle);
        } else if (brush instanceof am2) {
            m6.d(multiParagraph, canvas, brush, alpha, shadow, decoration, drawStyle);
        } else {
            if (!(brush instanceof ih2)) {
                x51.b();
                return;
            }
            int size = infos.size();
            int i = 0;
            float maxWidth = 0.0F;
            float totalHeight = 0.0F;
            for (int j = 0; j < size; j++) {
                m8 paragraph = ((yr1) infos.get(j)).a;
                totalHeight += paragraph.f;
                maxWidth = Math.max(maxWidth, paragraph.h());
            }
            Shader shader = ((ih2) brush)
                    .b((long) Float.floatToRawIntBits(maxWidth) << 32 | Float.floatToRawIntBits(totalHeight) & 0xffffffffL);
            Matrix matrix = new Matrix();
            shader.getLocalMatrix(matrix);
            int paragraphCount = infos.size();
            for (; i < paragraphCount; i++) {
                m8 paragraph = ((yr1) infos.get(i)).a;
                paragraph.k(canvas, new cr(shader), alpha, shadow, decoration, drawStyle);
                canvas.i(0.0F, paragraph.f);
                // Shift the shader back so the gradient spans all paragraphs.
                matrix.setTranslate(0.0F, -paragraph.f);
                shader.setLocalMatrix(matrix);
            }
        }
        canvas.k();
    }

    public final void a(long range, float[] array) {
        // Start must lie in [0, length) and end in [0, length]; after both checks pass, ko3.d
        // fills array paragraph by paragraph through ni1.
        k(sx2.f(range));
        l(sx2.e(range));
        c22 arrayStart = new c22();
        // Write position into array, shared with ni1 and starting at the front.
        arrayStart.f = 0;
        b22 previousBottom = new b22();
        ni1 filler = new ni1(range, array, arrayStart, previousBottom);
        ko3.d(h, range, filler);
    }

    public final float b(int lineIndex) {
        m(lineIndex);
        ArrayList infos = this.h;
        yr1 info = (yr1) infos.get(ko3.b(lineIndex, infos));
        return info.a.d(lineIndex - info.d) + info.f;
    }

    /**
     * Returns the end offset of a line as a global text offset by adding the paragraph's start
     * offset info.b.
     */
    public final int c(int lineIndex, boolean visibleEnd) {
        m(lineIndex);
        ArrayList infos = this.h;
        yr1 info = (yr1) infos.get(ko3.b(lineIndex, infos));
        m8 paragraph = info.a;
        int localLine = lineIndex - info.d;
        ex2 layout = paragraph.d;
        int offset;
        if (visibleEnd) {
            Layout textLayout = layout.f;
            ThreadLocal threadLocal = ix2.a;
            // When visibleEnd is set and the line was ellipsised at the end, the end is where the
            // ellipsis starts, so hidden text is not counted.
            if (textLayout.getEllipsisCount(localLine) > 0 && layout.b == TextUtils.TruncateAt.END) {
                int lineStart = textLayout.getLineStart(localLine);
                offset = textLayout.getEllipsisStart(localLine) + lineStart;
            } else {
                sl helper = layout.c();
                Layout helperLayout = (Layout) helper.f;
                offset = helper.r(helperLayout.getLineEnd(localLine), helperLayout.getLineStart(localLine));
            }
        } else {
            // Without visibleEnd the layout's own line end is used, ellipsis or not.
            offset = layout.e(localLine);
        }
        return offset + info.b;
    }

    public final int d(int offset) {
        int length = ((dd) this.a.f).g.length();
        ArrayList infos = this.h;
        // Out-of-range offsets are clamped to a paragraph instead of failing: offsets at or past
        // the text length map to the last paragraph, and negative ones to the first.
        yr1 info = (yr1) infos.get(offset >= length ? infos.size() - 1 : offset < 0 ? 0 : ko3.a(offset, infos));
        m8 paragraph = info.a;
        int localOffset = info.c(offset);
        return paragraph.d.f(localOffset) + info.d;
    }

    /**
     * Finds the line at a y position: empty paragraphs answer their start line, and otherwise the
     * y is made local by subtracting the paragraph top, the paragraph's h and the layout's h.
     */
    public final int e(float vertical) {
        ArrayList infos = this.h;
        yr1 info = (yr1) infos.get(ko3.c(infos, vertical));
        int length = info.c - info.b;
        int startLine = info.d;
        if (length == 0) {
            return startLine;
        }
        m8 paragraph = info.a;
        float localVertical = vertical - info.f;
        ex2 layout = paragraph.d;
        int top = (int) (localVertical - paragraph.h);
        int lineCount = layout.g;
        int line;
        if (lineCount <= 0) {
            line = 0;
        } else {
            line = layout.f.getLineForVertical(top - layout.h);
            int lastLine = lineCount - 1;
            // getLineForVertical can report a line past the end, so it is clamped to the last
            // line.
            if (line > lastLine) {
                line = lastLine;
            }
        }
        return line + startLine;
    }

    /**
     * Same lookup as b, but reads f from the paragraph instead of d.
     */
    public final float f(int lineIndex) {
        m(lineIndex);
        ArrayList infos = this.h;
        yr1 info = (yr1) infos.get(ko3.b(lineIndex, infos));
        return info.a.f(lineIndex - info.d) + info.f;
    }

    /**
     * position packs x in the high 32 bits and y in the low 32 bits as float bits; only y is
     * shifted into the paragraph, x is used as given apart from the line's b adjustment.
     */
    public final int g(long position) {
        int yBits = (int) (position & 0xffffffffL);
        float y = Float.intBitsToFloat(yBits);
        ArrayList infos = this.h;
        yr1 info = (yr1) infos.get(ko3.c(infos, y));
        int end = info.c;
        int start = info.b;
        if (end - start == 0) {
            return start;
        }
        m8 paragraph = info.a;
        float x = Float.intBitsToFloat((int) (position >> 32));
        float localY = Float.intBitsToFloat(yBits) - info.f;
        long localPosition = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(localY) & 0xffffffffL;
        ex2 layout = paragraph.d;
        int top = (int) (Float.intBitsToFloat((int) (0xffffffffL & localPosition)) - paragraph.h);
        int line = layout.f.getLineForVertical(top - layout.h);
        int lineCount = layout.g;
        Layout textLayout = layout.f;
        int offset;
        // A y below the last line maps to the end of the paragraph's text.
        if (line >= lineCount) {
            offset = textLayout.getText().length();
        } else {
            float localX = Float.intBitsToFloat((int) (localPosition >> 32));
            offset = textLayout.getOffsetForHorizontal(line, layout.b(line) * -1.0F + localX);
        }
        return offset + start;
    }

    /**
     * Returns a packed text range for rect: the start comes from the first paragraph with a usable
     * result, scanning downward from the top, and the end from the last one, scanning upward from
     * the bottom.
     */
    public final long h(x12 rect, int granularity, x51 inclusionStrategy) {
        float top = rect.b;
        ArrayList infos = this.h;
        int first = ko3.c(infos, top);
        float firstBottom = ((yr1) infos.get(first)).g;
        float bottom = rect.d;
        // If the rect ends inside its first paragraph, or that paragraph is the last one, a single
        // query answers it directly.
        if (!(firstBottom >= bottom) && first != infos.size() - 1) {
            int last = ko3.c(infos, bottom);
            long startRange = sx2.b;
            long endRange;
            // Find the first paragraph that yields a non-empty range.
            while (true) {
                endRange = sx2.b;
                if (!sx2.b(startRange, endRange) || first > last) {
                    break;
                }
                yr1 info = (yr1) infos.get(first);
                // rect.k moves the rect up by the paragraph top, packed into the low 32 bits with
                // x left at 0, so the paragraph sees local coordinates.
                startRange = info.b(info.a.g(rect.k(Float.floatToRawIntBits(-info.f) & 0xffffffffL), granularity, inclusionStrategy), true);
                first++;
            }
            // If no paragraph yields a result on the forward scan, the sx2.b value is returned as
            // is.
            if (sx2.b(startRange, endRange)) {
                return endRange;
            }
            long zero;
            // Find the last paragraph that yields a non-empty range.
            while (true) {
                zero = sx2.b;
                if (!sx2.b(endRange, zero) || first > last) {
                    break;
                }
                yr1 info = (yr1) infos.get(last);
                endRange = info.b(info.a.g(rect.k(Float.floatToRawIntBits(-info.f) & 0xffffffffL), granularity, inclusionStrategy), true);
                last--;
            }
            if (sx2.b(endRange, zero)) {
                return startRange;
            }
            // The start half of the first result and the end half of the last are packed into the
            // answer.
            return rn3.a((int) (startRange >> 32), (int) (endRange & 0xffffffffL));
        }
        yr1 info = (yr1) infos.get(first);
        return info.b(info.a.g(rect.k(Float.floatToRawIntBits(-info.f) & 0xffffffffL), granularity, inclusionStrategy), true);
    }

    /**
     * Half-open check for offsets that must point at a character: with length 10, 0 to 9 pass.
     */
    public final void k(int offset) {
        dd text = (dd) a.f;
        if (offset >= 0 && offset < text.g.length()) {
            return;
        }
        fz0.a("offset(" + offset + ") is out of bounds [0, " + text.g.length() + ")");
    }

    /**
     * Closed check that also admits the end position: with length 10, 0 to 10 pass.
     */
    public final void l(int offset) {
        dd text = (dd) a.f;
        if (offset >= 0 && offset <= text.g.length()) {
            return;
        }
        fz0.a("offset(" + offset + ") is out of bounds [0, " + text.g.length() + "]");
    }

    public final void m(int lineIndex) {
        int lineCount = this.f;
        if (!(lineIndex >= 0 && lineIndex < lineCount)) {
            fz0.a("lineIndex(" + lineIndex + ") is out of bounds [0, " + lineCount + ")");
        }
    }
}
