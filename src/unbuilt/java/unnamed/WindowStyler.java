/*
 * Configures a window by passing its current layout attributes to WindowAttributes.update.
 */
package unnamed;

import android.view.Window;

public class WindowStyler extends WindowConfigurator {
    @Override
    public void configure(Window window) {
        WindowAttributes.update(window.getAttributes());
    }
}
