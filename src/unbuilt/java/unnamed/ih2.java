/*
 * Applies a shader built by the subclass's b to a paint, rebuilding it only when the size changes,
 * and sets color, shader and alpha only when they differ.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;

public abstract class ih2 extends PaintApplier {
   // Packed size value meaning no shader has been built yet.
   public long cachedSize = 9205357640488583168L;
   public NotificationPayload shaderHolder;

   @Override
   public final void a(float alpha, long size, PaintWrapper paint) {
      NotificationPayload holder = this.shaderHolder;
      Shader shader = null;
      // A new shader is built only on the first call or a size change. An empty size drops the
      // cache, so the paint gets a null shader.
      if (holder == null || !SizeMath.equal(this.cachedSize, size)) {
         if (SizeMath.isEmpty(size)) {
            this.shaderHolder = null;
            this.cachedSize = 9205357640488583168L;
            holder = null;
         } else {
            holder = this.shaderHolder;
            if (holder == null) {
               holder = new NotificationPayload((byte) 20, false);
               this.shaderHolder = holder;
            }
            holder.value = b(size);
            this.shaderHolder = holder;
            this.cachedSize = size;
         }
      }
      if (!ColorMath.equal(paint.getColor(), -72057594037927936L)) {
         paint.setColor(-72057594037927936L);
      }
      if (!ObjectChecks.equal((Shader) paint.shader, holder != null ? (Shader) holder.value : null)) {
         paint.setShader(holder != null ? (Shader) holder.value : shader);
      }
      // Paint alpha is an int from 0 to 255, so this exact comparison often fails. For example, a
      // stored 128 gives 0.50196, which is not 0.5, so setAlpha runs.
      if (((Paint) paint.paint).getAlpha() / 255.0F == alpha) {
         return;
      }
      paint.setAlpha(alpha);
   }

   public abstract Shader b(long size);
}
