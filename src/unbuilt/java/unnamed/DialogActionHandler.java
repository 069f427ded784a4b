/*
 * Handles a dialog event chosen by mode: mode 0 takes a ShowEvent, shows the dialog and returns a
 * wrapper around it; any other mode takes a DismissEvent, hides the dialog's sheet and returns
 * Unit.
 */
package unnamed;

public final class DialogActionHandler implements ContentBlock {

    public final byte mode;
    public final DialogWrapper dialog;

    public DialogActionHandler(DialogWrapper dialog, byte mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object emitter) {

        switch (mode) {
            case 0: {

                final ShowEvent event = (ShowEvent) emitter;

                final DialogWrapper dialog = this.dialog;
                dialog.show();

                return new ViewHolderWrapper(dialog, (byte) 1);
            }
            default: {

                final DismissEvent event = (DismissEvent) emitter;

                final DialogWrapper dialog = this.dialog;

                // getClass here only forces a NullPointerException when controller is null, before
                // the sheet is hidden.
                dialog.controller.getClass();
                ViewSelectorSheet dialogLayout = dialog.sheet;
                dialogLayout.hide();

                return Unit.INSTANCE;
            }
        }
    }
}
