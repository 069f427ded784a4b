/*
 * Holds the mutable state of one text field: the current value and editing buffer inside
 * stateHolder, observable flags for focus, selection, handles, dragging and enabled state, the
 * three handle listeners, and references to the input service and focus manager. Most fields are
 * ObservableState values read through typed getters, and the selection setters wrap raw packed
 * longs in TextRange before storing them. The constructor starts everything unfocused and enabled,
 * with needsRelayout true.
 */
package unnamed;

public final class TextFieldStateHolder {
    public final GfPoly stateHolder;
    public final ObservableState focused;

    public final ObservableState scrollPosition;

    public final ObservableState cursorHandle;
    public final ObservableState handleType;

    public final ObservableState isStylusActive;
    public final ObservableState isSelectionVisible;

    public final ObservableState isHandleDragging;
    public final ObservableState isSecureMode;
    public boolean needsRelayout;
    public final ObservableState isEnabled;

    public final LegacyHandler legacyHandler;

    public final ObservableState isDraggingStart;
    public final ObservableState isDraggingEnd;

    public TextInputNode activeNode;
    public AnnotatedText untransformedText;
    public final TextInputService textInputService;
    public final FocusManager focusManager;

    public ContentBlock commandHandler = new DefaultCommandHandler((byte) 24);

    public PlatformContext platformContext;

    public ImeSession imeSession;

    /**
     * The three listeners share one class and are told apart only by the tag 1, 2 or 3; each holds
     * this same holder.
     */
    public final HandleListener startHandleListener = new HandleListener(this, (byte) 1);
    public final HandleListener endHandleListener = new HandleListener(this, (byte) 2);
    public final HandleListener middleHandleListener = new HandleListener(this, (byte) 3);

    public final HandleAnimator handleAnimator;

    public long viewport;
    public final ObservableState selectionEnd;
    public final ObservableState selectionStart;

    public TextFieldStateHolder(
            PlatformContext platformContext,
            TextInputService textInputService,
            FocusManager focusManager) {

        this.platformContext = platformContext;

        this.textInputService = textInputService;
        this.focusManager = focusManager;

        final GfPoly stateHolder = new GfPoly((byte) 10, false);

        stateHolder.textFieldValue = new TextFieldValue(
                TouchDefaults.EMPTY,
                TextRange.ZERO,
                null
        );
        // The editing buffer is built from the text and selection just stored in textFieldValue,
        // so both start out describing the same value at TextRange.ZERO.
        stateHolder.editingBuffer = new EditingBuffer(
                ((TextFieldValue) stateHolder.textFieldValue).annotatedText,
                ((TextFieldValue) stateHolder.textFieldValue).selection
        );

        this.stateHolder = stateHolder;

        this.focused = StateFactory.mutableStateOf(Boolean.FALSE);
        this.scrollPosition = StateFactory.mutableStateOf(new ScrollOffset(0.0f));
        this.cursorHandle = StateFactory.mutableStateOf(null);
        this.handleType = StateFactory.mutableStateOf(HandleType.None);
        this.isStylusActive = StateFactory.mutableStateOf(Boolean.FALSE);
        this.isSelectionVisible = StateFactory.mutableStateOf(Boolean.FALSE);
        this.isHandleDragging = StateFactory.mutableStateOf(Boolean.FALSE);
        this.isSecureMode = StateFactory.mutableStateOf(Boolean.FALSE);
        // needsRelayout is a plain field rather than an observable one, and starts true while the
        // observable flags start false except isEnabled.
        this.needsRelayout = true;
        this.isEnabled = StateFactory.mutableStateOf(Boolean.TRUE);
        this.legacyHandler = new LegacyHandler(focusManager);
        this.isDraggingStart = StateFactory.mutableStateOf(Boolean.FALSE);
        this.isDraggingEnd = StateFactory.mutableStateOf(Boolean.FALSE);
        this.handleAnimator = AnimatorFactory.create();
        // The viewport packs four zero coordinates together with ViewportConstants.UNSPECIFIED
        // into one long.
        this.viewport = ViewportUtils.pack(
                0.0f,
                0.0f,
                0.0f,
                0.0f,
                ViewportConstants.UNSPECIFIED
        );
        this.selectionEnd = StateFactory.mutableStateOf(new TextRange(TextRange.ZERO));
        this.selectionStart = StateFactory.mutableStateOf(new TextRange(TextRange.ZERO));

    }

    public final HandleType getHandleType() {
        return (HandleType) this.handleType.getValue();
    }

    public final boolean isFocused() {
        // The unboxing cast throws if focused ever holds null; the constructor starts it at FALSE.
        return (Boolean) this.focused.getValue();
    }

    public final TextInputNode getActiveNode() {
        TextInputNode slot = this.activeNode;

        // A node that is no longer attached stays in activeNode but is returned as null, so
        // callers never receive a detached node.
        return slot != null && slot.isAttached() ? slot : null;
    }

    public final CursorHandle getCursorHandle() {
        return (CursorHandle) this.cursorHandle.getValue();
    }

    public final void setSelectionStart(long selectionValue) {

        // The packed long is wrapped in a new TextRange each time before it is stored in the
        // observable state.
        this.selectionStart.setValue(
                new TextRange(selectionValue)
        );

    }

    public final void setSelectionEnd(long selectionValue) {

        this.selectionEnd.setValue(
                new TextRange(selectionValue)
        );

    }
}
