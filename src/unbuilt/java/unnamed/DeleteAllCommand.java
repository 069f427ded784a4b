/*
 * Edit operation that replaces the whole buffer content with an empty string.
 */
package unnamed;

public final class DeleteAllCommand implements EditOperation {

    @Override
    public final void apply(EditingBuffer editingBuffer) {
        editingBuffer.replace(0, editingBuffer.content.length(), "");
    }

    @Override
    public final boolean equals(Object other) {
        // All instances compare equal and hashCode comes from the class, so the two stay
        // consistent.
        return other instanceof DeleteAllCommand;
    }

    @Override
    public final int hashCode() {
        return ReflectionFactory.classOf(DeleteAllCommand.class).hashCode();
    }

    @Override
    public final String toString() {
        return "DeleteAllCommand()";
    }
}
