/*
 * Function reference that applies the current input node's screen transform to a FloatMatrix in
 * place, in the ContentBlock shape that CursorAnchorController.matrixCallback calls. The node is
 * read from the owner's inputNodeState; when it is null or detached the values stay untouched and
 * Unit is returned.
 */
package unnamed;

public final class LocalToScreenFunction extends FunctionReferenceBase implements ContentBlock {

    public final LegacyTextInputAdapter owner;

    public LocalToScreenFunction(LegacyTextInputAdapter owner) {
        super(1, LegacyTextInputNode.class, "localToScreen", "startInput$localToScreen(Landroidx/compose/foundation/text/input/internal/LegacyPlatformTextInputServiceAdapter$LegacyPlatformTextInputNode;[F)V", 0);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1) {
        float[] localToScreenMatrix = ((FloatMatrix) p1).values;

        LegacyTextInputAdapter owner = this.owner;

        TextInputNode slot = (TextInputNode) owner.inputNodeState.getValue();

        if (slot != null) {
            if (!slot.isAttached()) {
                slot = null;
            }
            if (slot != null) {
                slot.transformToScreen(localToScreenMatrix);
            }
        }

        return Unit.INSTANCE;
    }
}
