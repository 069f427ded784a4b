package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Clickable text span that forwards clicks to its LinkItem's listener.
 */
public final class LinkSpan extends ClickableSpan {
   public final LinkItem target;

   public LinkSpan(LinkItem target) {
      super();
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      LinkItem item = this.target;
      // The listener is read on every click, and when it is null the click does nothing.
      LinkListener listener = item.getListener();
      if (listener != null) {
         listener.onLinkClicked(item);
      }
   }
}
