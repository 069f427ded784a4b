/*
 * Callback that fills a ProgressWriter with progress properties. It writes an inactive header when
 * showHeader is false, a value text taken from state.progress, and a progress action wrapping
 * state and content.
 */
package unnamed;

public final class ProgressPercentWriter implements BooleanCallback {

    public final boolean showHeader;

    public final ProgressState state;

    public final BooleanCallback content;

    public ProgressPercentWriter(boolean showHeader, ProgressState state, BooleanCallback content) {
        this.showHeader = showHeader;
        this.state = state;
        this.content = content;
    }

    @Override
    public final Object invoke(Object receiver) {
        ProgressWriter progressWriter = (ProgressWriter) receiver;
        Unit unit = Unit.INSTANCE;
        ProgressPercentWriter progressPercentWriter = this;
        // The inactive header is written only when showHeader is false; otherwise no header
        // property is set.
        if (!progressPercentWriter.showHeader) {
            ProgressKeys[] keys = ProgressFormats.properties;
            progressWriter.set(ProgressHeaders.inactive, unit);
        }
        ProgressState progressState = progressPercentWriter.state;
        // progress is multiplied by 100, passed to MathHelper.round and divided by 100. The
        // String.valueOf form of that float becomes the value text.
        String string = String.valueOf(MathHelper.round(progressState.progress.floatValue() * 100.0f) / 100.0f);
        ProgressKeys[] allKeys = ProgressFormats.properties;
        ProgressHeader progressHeader = ProgressHeaders.valueText;
        ProgressKeys progressKeys = ProgressFormats.properties[1];
        progressHeader.getClass();
        progressWriter.set(progressHeader, string);
        ProgressContent progressContent = new ProgressContent(progressState, progressPercentWriter.content, (byte) 1);
        // The action wraps a ProgressContent built from the same state and content callback.
        progressWriter.set(ProgressItems.progressAction, new ProgressHandler(null, progressContent));
        return unit;
    }
}
