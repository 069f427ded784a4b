/*
 * Edge-to-edge strategy whose window preparation passes the window's current layout attributes to
 * a helper.
 */
package unnamed;

import android.view.Window;

public class WindowAttributesApplier extends EdgeToEdgeStrategy {
  @Override
  public void prepareWindow(Window window) {
    WindowParamsHelper.apply(window.getAttributes());
  }
}
