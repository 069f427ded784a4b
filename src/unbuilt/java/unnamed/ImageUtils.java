/*
 * Camera and image-loading helpers. createPhotoUri names a new JPEG file under the cache camera
 * directory and exposes it through FileProvider. decodeSampledBitmap loads a content URI as a
 * bitmap no larger than maxSize on its longest side. On API 28 and later decoding is left to
 * ImageDecoder with a header listener; older devices go through a bounds pass, power-of-two
 * subsampling, EXIF orientation correction and a final exact scale, reopening the URI for each
 * pass.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.UUID;

public abstract class ImageUtils {
   public static final List ALLOWED_PATHS = CollectionUtils2.listOf(new String[]{"upload", "shared", "zenwork-images", "zengo-images", "camera"});

   public static Uri createPhotoUri(Context context) {
      context.getClass();
      File cameraDir = new File(context.getCacheDir(), "camera");
      cameraDir.mkdirs();
      File photoFile = new File(cameraDir, "photo-" + UUID.randomUUID() + ".jpg");
      // The authority is the package name plus .files, and getUriForFile throws
      // IllegalArgumentException unless a provider with that authority covers the camera cache
      // path.
      Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".files", photoFile);
      uri.getClass();
      return uri;
   }

   public static Bitmap decodeSampledBitmap(Context context, Uri uri, int maxSize) throws IOException {
      context.getClass();
      uri.getClass();
      if (Build.VERSION.SDK_INT >= 28) {
         ImageDecoder.Source source = ImageDecoder.createSource(context.getContentResolver(), uri);
         source.getClass();
         // Returns straight away, so the subsampling, EXIF and final scaling steps below apply
         // only before API 28.
         Bitmap decoded = ImageDecoder.decodeBitmap(source, new DownscaleHeaderListener(maxSize));
         decoded.getClass();
         return decoded;
      }

      BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
      // The first pass reads only dimensions into outWidth and outHeight; if the stream cannot be
      // opened they stay 0 and sampling falls back to 1.
      boundsOptions.inJustDecodeBounds = true;
      InputStream boundsStream = context.getContentResolver().openInputStream(uri);
      if (boundsStream != null) {
         try {
            BitmapFactory.decodeStream(boundsStream, null, boundsOptions);
         } catch (Throwable e) {
            try {
               throw e;
            } finally {
               // On failure the stream is closed with the error attached and the error is
               // rethrown; on success it is closed explicitly below. The same pattern guards every
               // stream in this method.
               Closeables.closeFinally(boundsStream, e);
            }
         }

         boundsStream.close();
      }

      // Largest power-of-two sample size that keeps the image at least maxSize.
      int sampleSize = 1;
      // Example: 4000 by 3000 with maxSize 1000 gives 2000 and then 1000, both kept, then 500,
      // which is too small, so sampleSize ends at 4. maxSize must be positive, or the loop runs
      // until the shift overflows to zero and the division throws.
      while (true) {
         int largest = Math.max(boundsOptions.outWidth, boundsOptions.outHeight);
         int nextSize = sampleSize << 1;
         if (largest / nextSize < maxSize) {
            break;
         }

         sampleSize = nextSize;
      }

      BitmapFactory.Options sampledOptions = new BitmapFactory.Options();
      sampledOptions.inSampleSize = sampleSize;
      InputStream sampledStream = context.getContentResolver().openInputStream(uri);
      if (sampledStream != null) {
         Bitmap bitmap;
         try {
            bitmap = BitmapFactory.decodeStream(sampledStream, null, sampledOptions);
         } catch (Throwable e) {
            try {
               throw e;
            } finally {
               Closeables.closeFinally(sampledStream, e);
            }
         }

         sampledStream.close();
         if (bitmap != null) {
            Object current = bitmap;
            Object orientationResult;
            try {
               InputStream exifStream = context.getContentResolver().openInputStream(uri);
               if (exifStream == null) {
                  orientationResult = null;
               } else {
                  try {
                     orientationResult = new ExifInterface(exifStream).getAttributeInt("Orientation", 1);
                  } catch (Throwable e) {
                     try {
                        throw e;
                     } finally {
                        Closeables.closeFinally(exifStream, e);
                     }
                  }

                  exifStream.close();
               }
            } catch (Throwable e) {
               orientationResult = new Failure2(e);
            }

            // Any failure opening or parsing EXIF, including a null stream, falls back to
            // orientation 1, which leaves the bitmap untouched.
            Integer orientationValue = (Integer)(!(orientationResult instanceof Failure2) ? orientationResult : null);
            int orientation = orientationValue != null ? orientationValue.intValue() : 1;
            Matrix matrix = new Matrix();
            // Apply the EXIF orientation to the decoded bitmap.
            transform: {
               // Cases 2 to 8 mirror, rotate or do both; 1 and unknown values skip the copy
               // entirely.
               switch (orientation) {
                  case 2:
                     matrix.preScale(-1.0F, 1.0F);
                     break;
                  case 3:
                     matrix.postRotate(180.0F);
                     break;
                  case 4:
                     matrix.preScale(1.0F, -1.0F);
                     break;
                  case 5:
                     matrix.postRotate(90.0F);
                     matrix.postScale(-1.0F, 1.0F);
                     break;
                  case 6:
                     matrix.postRotate(90.0F);
                     break;
                  case 7:
                     matrix.postRotate(270.0F);
                     matrix.postScale(-1.0F, 1.0F);
                     break;
                  case 8:
                     matrix.postRotate(270.0F);
                     break;
                  default:
                     break transform;
               }

               Object transformed;
               try {
                  transformed = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                  // The source is recycled only when createBitmap returned a new object; if the
                  // copy throws, the unrotated bitmap is kept.
                  if (!NullSafeEquals.areEqual(transformed, current)) {
                     bitmap.recycle();
                  }
               } catch (Throwable e) {
                  transformed = new Failure2(e);
               }

               if (!(transformed instanceof Failure2)) {
                  current = transformed;
               }

               bitmap = (Bitmap)current;
            }

            float target = maxSize;
            int largestSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
            // The largest side is clamped to 1 to avoid dividing by zero, and a scale of 1 or more
            // returns the bitmap as is.
            float scale = target / (largestSide < 1 ? 1 : largestSide);
            if (scale >= 1.0F) {
               return bitmap;
            }

            // Example: 1000 by 750 with maxSize 800 gives scale 0.8 and 800 by 600; each side is
            // truncated and kept at least 1.
            int width = (int)(bitmap.getWidth() * scale);
            int scaledWidth = width < 1 ? 1 : width;
            int height = (int)(bitmap.getHeight() * scale);
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, scaledWidth, height < 1 ? 1 : height, true);
            if (!NullSafeEquals.areEqual(scaled, current)) {
               bitmap.recycle();
            }

            scaled.getClass();
            return scaled;
         }
      }

      // Reached when the URI cannot be opened for decoding or BitmapFactory returns null.
      Logger.stateError("无法读取这张图片");
      return null;
   }
}
