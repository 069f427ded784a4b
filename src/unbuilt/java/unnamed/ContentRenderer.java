/*
 * Single-method contract that renders a target at two offsets, given a state and a session.
 */
package unnamed;

public interface ContentRenderer {
    public abstract Object render(RenderTarget target, Float offsetX, Float offsetY, RenderState state, RenderSession session);
}
