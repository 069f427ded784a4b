/*
 * Builds a CursorAnchorInfo for the input method from a snapshot of text, selection, composition,
 * layout and clipping rectangles held in the public fields, and sends it through the
 * InputMethodManager obtained from session. The fields must be filled before
 * updateCursorAnchorInfo runs, because it reads them without checks, so a null textFieldValue or
 * layoutResult throws. One builder, one float array and one Matrix are reused across calls, which
 * is why the builder is reset first. updatePending is cleared only after a send, so an early
 * return on an inactive input method leaves it set.
 */
package unnamed;

import android.graphics.Matrix;
import android.os.Build;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.InputMethodManager;

public final class CursorAnchorController {

    public final InputView view;
    public final ContentHolder session;

    public final Object lock;
    public TextFieldValue textFieldValue;
    public OffsetMapping textLayout;
    public LayoutResult layoutResult;
    public TextRect cursorRect;
    public TextRect innerRect;
    public boolean showInsertionMarker;
    public boolean showComposingText;
    public boolean includeEditorBounds;
    public boolean includeVisibleLines;
    public boolean updatePending;
    public boolean pendingMatrix;

    public ContentBlock matrixCallback;
    public final CursorAnchorInfo.Builder anchorInfoBuilder;

    public final float[] matrixValues;
    public final Matrix matrix;

    public CursorAnchorController(InputView view, ContentHolder session) {
        this.view = view;
        this.session = session;
        this.lock = new Object();
        this.matrixCallback = CallbackDefaults.DEFAULT_TRANSFORM;
        this.anchorInfoBuilder = new CursorAnchorInfo.Builder();
        this.matrixValues = FloatMatrix.create();
        this.matrix = new Matrix();
    }

    public final void updateCursorAnchorInfo() {
        ServiceProvider serviceProvider = (ServiceProvider) this.session.imeManager;
        InputView view = (InputView) this.session.view;

        InputMethodManager imm = ((InputMethodManager) serviceProvider.getValue());

        // Nothing is computed when the input method is not serving this view; the matrix callback
        // and all layout queries below run only for the active connection.
        if (!imm.isActive(view)) {
            return;
        }

        float[] matrixValues = this.matrixValues;

        // The callback writes into matrixValues in place (the default is
        // CallbackDefaults.DEFAULT_TRANSFORM), then localToScreen is applied to the same array
        // before its values are copied into the platform Matrix.
        this.matrixCallback.invoke(new FloatMatrix(matrixValues));

        this.view.localToScreen(matrixValues);

        Matrix matrix = this.matrix;
        MatrixUtils.setFrom(matrix, matrixValues);

        TextFieldValue textFieldValue = this.textFieldValue;
        TextRange textRange = textFieldValue.composition;

        long selection = textFieldValue.selection;

        OffsetMapping textLayout = this.textLayout;
        LayoutResult layoutResult = this.layoutResult;
        ParagraphLayout p = layoutResult.paragraphs;
        TextRect cursorRect = this.cursorRect;
        TextRect innerRect = this.innerRect;

        boolean showInsertionMarker = this.showInsertionMarker;
        boolean showComposingText = this.showComposingText;
        boolean includeEditorBounds = this.includeEditorBounds;
        boolean includeVisibleLines = this.includeVisibleLines;

        CursorAnchorInfo.Builder builder = this.anchorInfoBuilder;
        // The builder is shared between calls and accumulates character bounds and line bounds, so
        // reset clears what the previous update added.
        builder.reset();
        builder.setMatrix(matrix);

        int selectionStart = TextRange.start(selection);
        builder.setSelectionRange(selectionStart, TextRange.end(selection));

        // A negative selection start means there is no cursor to mark, so the insertion marker is
        // skipped.
        if (showInsertionMarker && selectionStart >= 0) {
            int offset = textLayout.toTransformed(selectionStart);
            TextRect measurement = layoutResult.getCursorRect(offset);
            long size = layoutResult.size;

            // The cursor x is clamped to the range from 0 to the upper 32 bits of
            // layoutResult.size; for example a cursor left of 250 with an upper half of 200 is
            // reported at 200.
            float i = MathUtil.clamp(measurement.left, 0f, (int) (size >> 32));

            boolean isStartInsideBounds = HitTestUtils.contains(cursorRect, i, measurement.top);
            boolean isEndInsideBounds = HitTestUtils.contains(cursorRect, i, measurement.bottom);

            boolean isRTL = layoutResult.getDirection(offset) == TextDirection.Rtl;
            // 1: has visible region, 2: has invisible region, 4: right-to-left
            int flags = isStartInsideBounds || isEndInsideBounds ? 1 : 0;
            // Both bits can be set together: a marker whose top is inside cursorRect but whose
            // bottom is outside gets 1 | 2 = 3, and right-to-left text adds 4.
            if (!isStartInsideBounds || !isEndInsideBounds) {
                flags |= 0b0010;
            }
            if (isRTL) {
                flags |= 0b0100;
            }

            builder.setInsertionMarkerLocation(i, measurement.top, measurement.bottom, measurement.bottom, flags);
        }

        if (showComposingText) {
            int start;
            int end;
            if (textRange != null) {
                long composition = textRange.packedValue;
                start = TextRange.start(composition);
                end = TextRange.end(composition);
            } else {
                start = -1;
                end = -1;
            }
            // A missing composition gives -1 for both ends and an empty one has start == end, so
            // neither adds composing text or character bounds.
            if (start >= 0 && start < end) {
                builder.setComposingText(start, textFieldValue.annotatedText.text.subSequence(start, end));

                int startOffset = textLayout.toTransformed(start);
                int endOffset = textLayout.toTransformed(end);

                // four floats (left, top, right, bottom) per character
                float[] rectangles = new float[(endOffset - startOffset) * 4];

                // Boxes are fetched for the transformed range; for a composition 2..5 mapped
                // unchanged the array holds 12 floats and character i reads slots (i - 2) * 4
                // through (i - 2) * 4 + 3.
                p.fillBoundingBoxes(TextRanges.of(startOffset, endOffset), rectangles);

                for (int i = start; i < end; i++) {

                    // Each original index is mapped again so the box is read at the transformed
                    // position, while addCharacterBounds reports it under the original index i.
                    int offset = textLayout.toTransformed(i);
                    int temp = offset - startOffset;
                    float left = rectangles[temp * 4 + 0];
                    float top = rectangles[temp * 4 + 1];
                    float right = rectangles[temp * 4 + 2];
                    float bottom = rectangles[temp * 4 + 3];

                    // Bit 1 means the box strictly overlaps cursorRect; bit 2 is added when the
                    // top-left or bottom-right corner lies outside it, so a box cut by the clip
                    // edge gets 3.
                    int flags = (cursorRect.left < right) & (left < cursorRect.right) & (cursorRect.top < bottom) & (top < cursorRect.bottom) ? 1 : 0;
                    if (!HitTestUtils.contains(cursorRect, left, top) || !HitTestUtils.contains(cursorRect, right, bottom)) {
                        flags |= 0b0010;
                    }

                    if (layoutResult.getDirection(offset) == TextDirection.Rtl) {
                        flags |= 0b0100;
                    }
                    builder.addCharacterBounds(i, left, top, right, bottom, flags);
                }

            }

        }

        // These builder methods exist only from API 33 and 34, so they are reached through the
        // version-specific helper classes behind these checks.
        if (Build.VERSION.SDK_INT >= 33 && includeEditorBounds) {
            AnchorApi33.setEditorBounds(builder, innerRect);
        }

        if (Build.VERSION.SDK_INT >= 34 && includeVisibleLines) {
            // An empty clip rectangle adds no visible line bounds.
            if (!cursorRect.isEmpty()) {
                int startLine = MathUtil.clampInt(p.getLineForVerticalPosition(cursorRect.top), 0, p.lineCount > 0 ? p.lineCount - 1 : 0);
                int endLine = MathUtil.clampInt(p.getLineForVerticalPosition(cursorRect.bottom), 0, p.lineCount > 0 ? p.lineCount - 1 : 0);
                if (startLine <= endLine) {
                    int index = startLine;

                    // The loop includes endLine itself, so a single visible line (startLine ==
                    // endLine) still adds one bound.
                    while (true) {

                        AnchorApi34.addVisibleLineBounds(builder, layoutResult.getLineLeft(index), p.getLineTop(index), layoutResult.getLineRight(index), p.getLineBottom(index));

                        if (index == endLine) {
                            break;
                        }

                        index++;
                    }
                }
            }
        }

        CursorAnchorInfo info = builder.build();

        ((InputMethodManager) serviceProvider.getValue()).updateCursorAnchorInfo(view, info);

        this.updatePending = false;
    }
}
