/*
 * Runs one of twenty-two job bodies chosen by kind: folding duplicate hosts, file writes and cache
 * copies, image decoding and compression, repairing list selections, torch control, and starting
 * child jobs. A run starts in f, which asks n for a fresh instance carrying the same captured
 * values and, for some kinds, f's argument, then runs q on that copy, so the receiving instance is
 * never changed by a run. The captured values live in itemsState and error, whose meaning depends
 * on kind, and q casts them back. Any throwable escaping q leaves unchanged through rethrow.
 */
package unnamed;

import ai.sydavia.zenwork.mobile.MainActivity;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.net.Uri;
import android.os.Handler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

/** Several suspend lambdas merged into one class; {@code kind} selects the body that runs. */
public final class ZenworkJob extends jp2 implements bq0 {
   /**
    * Selects the body in f, n and q. Values outside 0–20 fall to the default case, and n then
    * builds the copy with kind 21.
    */
   public final byte kind;
   /**
    * Holds the first captured value or, for kinds 4, 5, 6, 8, 9, 10, 11, 19 and 20, the argument
    * passed to f, which n stores here on the copy. It is not final because n assigns it after
    * construction.
    */
   public Object itemsState;
   /**
    * Holds the second captured value, or the only one for the single-capture constructor. Despite
    * its name it is never treated as an error; q just casts it to whatever its case needs.
    */
   public final Object error;

   /**
    * Used for kind 12 only. The token goes to error and the controller to itemsState, the reverse
    * of the argument order, which matches where q's case 12 reads them.
    */
   public ZenworkJob(String token, TaskRefController controller, z10 continuation) {
      super(2, continuation);
      kind = 12;
      error = token;
      itemsState = controller;
   }

   /**
    * Two-capture form: first goes to itemsState and second to error.
    */
   public ZenworkJob(Object first, Object second, z10 continuation, byte kind) {
      super(2, continuation);
      this.kind = kind;
      itemsState = first;
      error = second;
   }

   /**
    * One-capture form. itemsState stays null until n fills it with f's argument.
    */
   public ZenworkJob(Object captured, z10 continuation, byte kind) {
      super(2, continuation);
      this.kind = kind;
      error = captured;
   }

   /**
    * Entry point for a run: builds a copy through n and calls q on it with k33.a. Kinds 2–7, 11
    * and 20 return q's value (a file, an xr1, a boolean, a bitmap, a list or a parsed value); the
    * others discard it and return k33.a. The argument is cast per kind only to fit n's parameter:
    * kind 5 expects a bn2, kinds 8 and 20 a vj1, and the rest a p30.
    */
   @Override
   public final Object f(Object argument, Object continuation) {
      k33 unit = k33.a;
      switch (kind) {
         case 0:
            ((ZenworkJob) n((z10) continuation, (p30) argument)).q(unit);
            return unit;
         case 1:
            ((ZenworkJob) n((z10) continuation, (p30) argument)).q(unit);
            return unit;
         case 2:
            return ((ZenworkJob) n((z10) continuation, (p30) argument)).q(unit);
         case 3:
            return ((ZenworkJob) n((z10) continuation, (p30) argument)).q(unit);
         case 4:
            return ((ZenworkJob) n((z10) continuation, (p30) argument)).q(unit);
         case 5:
            return ((ZenworkJob) n((z10) continuation, (bn2) argument)).q(unit);
         case 6:
            return ((ZenworkJob) n((z10) continuation, (p30) argument)).q(unit);
         case 7:
            return ((ZenworkJob) n((z10) continuation, (p30) argument)).q(unit);
         case 8:
            ((ZenworkJob) n((z10) continuation, (vj1) argument)).q(unit);
            return unit;
         case 9:
            ((ZenworkJob) n((z10) continuation, (p30) argument)).q(unit);
            return unit;
         case 10:
            ((ZenworkJob) n((z10) continuation, (p30) argument)).q(unit);
            return unit;
         case 11:
            return ((ZenworkJob) n((z10) continuation, (p30) argument)).q(unit);
         case 12:
            ((ZenworkJob) n((z10) continuation, (p30) argument)).q(unit);
            return unit;
         case 13:
            ((ZenworkJob) n((z10) continuation, (p30) argument)).q(unit);
            return unit;
         case 14:
            ((ZenworkJob) n((z10) continuation, (p30) argument)).q(unit);
            return unit;
         case 15:
            ((ZenworkJob) n((z10) continuation, (p30) argument)).q(unit);
            return unit;
         case 16:
            ((ZenworkJob) n((z10) continuation, (p30) argument)).q(unit);
            return unit;
         case 17:
            ((ZenworkJob) n((z10) continuation, (p30) argument)).q(unit);
            return unit;
         case 18:
            ((ZenworkJob) n((z10) continuation, (p30) argument)).q(unit);
            return unit;
         case 19:
            ((ZenworkJob) n((z10) continuation, (p30) argument)).q(unit);
            return unit;
         case 20:
            return ((ZenworkJob) n((z10) continuation, (vj1) argument)).q(unit);
         default:
            ((ZenworkJob) n((z10) continuation, (p30) argument)).q(unit);
            return unit;
      }
   }

   /**
    * Makes the per-run copy. Two-capture kinds copy both fields with matching casts.
    * Single-capture kinds copy error and put value into itemsState, which is how q's cases 4, 9,
    * 10 and 19 get their p30 scope and cases 5, 8 and 20 their input. A field holding an
    * unexpected type fails here with ClassCastException.
    */
   @Override
   public final z10 n(z10 continuation, Object value) {
      switch (kind) {
         case 0:
            return new ZenworkJob((HostManager) itemsState, (String) error, continuation, (byte) 0);
         case 1:
            return new ZenworkJob((File) itemsState, (byte[]) error, continuation, (byte) 1);
         case 2:
            return new ZenworkJob((Application) itemsState, (String) error, continuation, (byte) 2);
         case 3:
            return new ZenworkJob((Application) itemsState, (Uri) error, continuation, (byte) 3);
         case 4: {
            ZenworkJob job = new ZenworkJob((SessionGate) error, continuation, (byte) 4);
            job.itemsState = value;
            return job;
         }
         case 5: {
            ZenworkJob job = new ZenworkJob((bn2) error, continuation, (byte) 5);
            job.itemsState = value;
            return job;
         }
         case 6: {
            ZenworkJob job = new ZenworkJob((byte[]) error, continuation, (byte) 6);
            job.itemsState = value;
            return job;
         }
         case 7:
            return new ZenworkJob((Context) itemsState, (List) error, continuation, (byte) 7);
         case 8: {
            ZenworkJob job = new ZenworkJob((xp0) error, continuation, (byte) 8);
            job.itemsState = value;
            return job;
         }
         case 9: {
            ZenworkJob job = new ZenworkJob((p81) error, continuation, (byte) 9);
            job.itemsState = value;
            return job;
         }
         case 10: {
            ZenworkJob job = new ZenworkJob((MainActivity) error, continuation, (byte) 10);
            job.itemsState = value;
            return job;
         }
         case 11: {
            ZenworkJob job = new ZenworkJob((String) error, continuation, (byte) 11);
            job.itemsState = value;
            return job;
         }
         case 12:
            return new ZenworkJob((String) error, (TaskRefController) itemsState, continuation);
         case 13:
            return new ZenworkJob((xc1) itemsState, (fk1) error, continuation, (byte) 13);
         case 14:
            return new ZenworkJob((fk1) itemsState, (fk1) error, continuation, (byte) 14);
         case 15:
            return new ZenworkJob((HostManager) itemsState, (mp0) error, continuation, (byte) 15);
         case 16:
            return new ZenworkJob((Map) itemsState, (fk1) error, continuation, (byte) 16);
         case 17:
            return new ZenworkJob((SyncSnapshot) itemsState, (fk1) error, continuation, (byte) 17);
         case 18:
            return new ZenworkJob((LinkedHashMap) itemsState, (fk1) error, continuation, (byte) 18);
         case 19: {
            ZenworkJob job = new ZenworkJob((LoopManager) error, continuation, (byte) 19);
            job.itemsState = value;
            return job;
         }
         case 20: {
            ZenworkJob job = new ZenworkJob((Set) error, continuation, (byte) 20);
            job.itemsState = value;
            return job;
         }
         default:
            return new ZenworkJob((List) itemsState, (fk1) error, continuation, (byte) 21);
      }
   }

   /**
    * Runs the body for kind on this copy, passing result to cr3.c first in every case. Cases that
    * return k33.a work only through side effects on the captured objects.
    */
   @Override
   public final Object q(Object result) {
      try {
         switch (kind) {
            // Folds two entries that resolve to the same host. It derives the host id from the
            // pairing of hostId's session; with no session or no derivable id, nothing happens.
            case 0: {
               cr3.c(result);
               HostManager manager = (HostManager) itemsState;
               String hostId = (String) error;
               ActiveSession session = (ActiveSession) manager.clients.get(hostId);
               String targetHostId = HostManager.hostIdOf(session != null ? session.pairing : null);
               if (targetHostId != null) {
                  Iterable<HostEntry> entries = (Iterable<HostEntry>) manager.hostEntries.getValue();
                  // ids follows hostEntries order, so "earlier" below means earlier in that list.
                  ArrayList<String> ids = new ArrayList<>(qv.c(entries));
                  for (HostEntry entry : entries) {
                     ids.add(entry.identity.id);
                  }
                  // ids listed before this host
                  ArrayList<String> earlierIds = new ArrayList<>();
                  // If hostId is not listed, every id ends up in earlierIds. Example: ids A, B, C
                  // with hostId C gives A, B.
                  for (String id : ids) {
                     if (t11.e(id, hostId)) {
                        break;
                     }
                     earlierIds.add(id);
                  }
                  // Takes the first earlier id whose session pairing yields targetHostId; if A and
                  // B both match, A wins.
                  String duplicateId = null;
                  for (String id : earlierIds) {
                     ActiveSession other = (ActiveSession) manager.clients.get(id);
                     if (t11.e(HostManager.hostIdOf(other != null ? other.pairing : null), targetHostId)) {
                        duplicateId = id;
                        break;
                     }
                  }
                  // hostId is removed only when both sessions exist. A missing session on either
                  // side leaves everything unchanged.
                  if (duplicateId != null) {
                     ActiveSession current = (ActiveSession) manager.clients.get(hostId);
                     if (current != null) {
                        ActiveSession duplicate = (ActiveSession) manager.clients.get(duplicateId);
                        if (duplicate != null) {
                           HostEntry duplicateEntry = null;
                           for (HostEntry entry : (Iterable<HostEntry>) manager.hostEntries.getValue()) {
                              if (entry.identity.id.equals(duplicateId)) {
                                 duplicateEntry = entry;
                                 break;
                              }
                           }
                           // hand the pairing over to the earlier entry unless it is connected
                           if ((duplicateEntry != null ? duplicateEntry.status.state : null) != ConnectionState.CONNECTED) {
                              // Also reached when duplicateEntry is not found, since its state
                              // then reads as null. The pairing is saved to hostStore only for
                              // persisting sessions, and is pushed to the earlier session's
                              // channel in either case.
                              duplicate.pairing = current.pairing;
                              if (duplicate.persist) {
                                 manager.hostStore.save(duplicateId, current.pairing);
                              }
                              duplicate.channel.push(current.pairing);
                           }
                           // Removal runs whether or not the pairing was handed over, so a
                           // connected earlier entry keeps its own pairing while this entry is
                           // still dropped.
                           manager.removeHost(hostId);
                        }
                     }
                  }
               }
               return k33.a;
            }
            // Overwrites file with the captured bytes. The stream is closed even when write fails,
            // and the failure leaves through the outer rethrow.
            case 1: {
               cr3.c(result);
               File file = (File) itemsState;
               byte[] bytes = (byte[]) error;
               try (FileOutputStream stream = new FileOutputStream(file)) {
                  stream.write(bytes);
               }
               return k33.a;
            }
            case 2: {
               cr3.c(result);
               // The cache subdirectory "shared" is created if absent; mkdirs returning false for
               // an existing directory is ignored.
               File dir = new File(((Application) itemsState).getCacheDir(), "shared");
               dir.mkdirs();
               // Returns the resolved File, with "file" in the position where case 3 passes its
               // fallback name.
               return TransferUiKt.resolveCacheFile(dir, (String) error, "file");
            }
            case 3: {
               cr3.c(result);
               Context context = (Application) itemsState;
               Uri uri = (Uri) error;
               List extensions = TransferUiKt.imageExtensions;
               // The fallback is "upload-" followed by the current millisecond time.
               String fallbackName = "upload-" + System.currentTimeMillis();
               Object displayName;
               try (Cursor cursor = context.getContentResolver()
                       .query(uri, new String[]{"_display_name"}, null, null, null)) {
                  // A null cursor or empty result gives null. A query that throws is wrapped in
                  // p32 and also passed on as null, so sanitizeFileName then gets only the
                  // fallback name to work with.
                  displayName = cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
               } catch (Throwable e) {
                  displayName = new p32(e);
               }
               String name = TransferUiKt.sanitizeFileName(
                       (String) (!(displayName instanceof p32) ? displayName : null), fallbackName);
               File dir = new File(context.getCacheDir(), "upload");
               dir.mkdirs();
               // The nanoTime prefix keeps two uploads with the same display name apart in the
               // cache. For example, "photo.jpg" is stored as "<nanos>_photo.jpg", while the
               // returned xr1 still carries the unprefixed name.
               File target = TransferUiKt.resolveCacheFile(dir, System.nanoTime() + "_" + name, fallbackName);
               try {
                  try (InputStream input = context.getContentResolver().openInputStream(uri)) {
                     // openInputStream may return null; that is turned into an IOException so the
                     // cleanup below runs.
                     if (input == null) {
                        throw new IOException("读不到所选文件");
                     }
                     try (FileOutputStream output = new FileOutputStream(target)) {
                        sf3.b(input, output);
                     }
                  }
               } catch (Throwable e) {
                  // drop the partial copy
                  try {
                     // Deletion failures are swallowed so that the original copy failure is the
                     // one rethrown.
                     target.delete();
                  } catch (Throwable ignored) {
                  }
                  throw e;
               }
               return new xr1(name, target);
            }
            // Replaces the job pending in gate. It takes and clears the previous one, then hands
            // it with gate to a new ExecuteCoroutine passed to lf3.c in the argument scope.
            // Returns true when the new tm2 is stored in pending and false when another job got
            // there first; in that case the new job has already gone to lf3.c but is not stored.
            case 4: {
               p30 scope = (p30) itemsState;
               cr3.c(result);
               SessionGate gate = (SessionGate) error;
               AtomicReference pending = gate.pending;
               s21 previous = (s21) pending.getAndSet(null);
               tm2 job = lf3.c(scope, null, new ExecuteCoroutine(previous, gate, null, (byte) 2), 3);
               // publish the new job unless another one was stored meanwhile
               while (!pending.compareAndSet(null, job)) {
                  // A failed compareAndSet with pending back at null simply retries.
                  if (pending.get() != null) {
                     return false;
                  }
               }
               return true;
            }
            // True only when the argument is an m40 whose a does not exceed the captured bn2's a.
            // For example, 2 against 3 gives true, 4 against 3 gives false, and any non-m40 gives
            // false.
            case 5: {
               cr3.c(result);
               bn2 state = (bn2) itemsState;
               return state instanceof m40 && state.a <= ((bn2) error).a;
            }
            case 6: {
               cr3.c(result);
               byte[] bytes = (byte[]) error;
               Object decoded;
               try {
                  // The first pass reads only the dimensions. Bytes that are not a decodable image
                  // leave them at zero or below and yield null.
                  BitmapFactory.Options bounds = new BitmapFactory.Options();
                  bounds.inJustDecodeBounds = true;
                  BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bounds);
                  int width = bounds.outWidth;
                  int height = bounds.outHeight;
                  if (width > 0 && height > 0) {
                     // double the sample size while the longer side stays at 2048 px or more
                     int sampleSize = 1;
                     while (true) {
                        int next = sampleSize << 1;
                        if (Math.max(width, height) / next < 2048) {
                           break;
                        }
                        sampleSize = next;
                     }
                     BitmapFactory.Options options = new BitmapFactory.Options();
                     options.inSampleSize = sampleSize;
                     decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                  } else {
                     decoded = null;
                  }
               } catch (Throwable e) {
                  // Any decoding throwable, out-of-memory errors included, ends as null through
                  // the p32 check.
                  decoded = new p32(e);
               }
               return !(decoded instanceof p32) ? decoded : null;
            }
            // Prunes old cache images, then turns each Uri into a stored image file. It returns
            // one UploadResult per Uri, in input order.
            case 7: {
               cr3.c(result);
               Context context = (Context) itemsState;
               File dir = new File(context.getCacheDir(), "zenwork-images");
               dir.mkdirs();
               File[] files = dir.listFiles();
               if (files != null) {
                  // remove images older than one hour
                  ArrayList<File> stale = new ArrayList<>();
                  for (File file : files) {
                     if (System.currentTimeMillis() - file.lastModified() > 3600000L) {
                        stale.add(file);
                     }
                  }
                  for (File file : stale) {
                     file.delete();
                  }
               }
               Iterable<Uri> uris = (List<Uri>) error;
               ArrayList<UploadResult> uploads = new ArrayList<>(qv.c(uris));
               for (Uri uri : uris) {
                  // There is no skip path, so a throwable here ends the whole call with no list
                  // returned.
                  Bitmap bitmap = ImageUtils.decodeSampledBitmap(context, uri, 2048);
                  UploadResult upload = null;
                  try {
                     if (bitmap.hasAlpha()) {
                        ByteArrayOutputStream png = new ByteArrayOutputStream();
                        // keep transparency as PNG while it fits in 2 MB
                        if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, png) && png.size() <= 2097152) {
                           File file = new File(dir, "zenwork-" + UUID.randomUUID() + ".png");
                           byte[] bytes = png.toByteArray();
                           try (FileOutputStream stream = new FileOutputStream(file)) {
                              stream.write(bytes);
                           }
                           upload = new UploadResult(file.getAbsolutePath(), file.getName(), "image/png");
                        }
                     }
                     if (upload == null) {
                        // JPEG at quality 85 is the path for every opaque bitmap and for every
                        // rejected PNG.
                        File file = new File(dir, "zenwork-" + UUID.randomUUID() + ".jpg");
                        try (FileOutputStream stream = new FileOutputStream(file)) {
                           bitmap.compress(Bitmap.CompressFormat.JPEG, 85, stream);
                        }
                        upload = new UploadResult(file.getAbsolutePath(), file.getName(), "image/jpeg");
                     }
                  } finally {
                     // Recycling in finally frees the pixels even when writing throws.
                     bitmap.recycle();
                  }
                  uploads.add(upload);
               }
               return uploads;
            }
            case 8: {
               cr3.c(result);
               // Passes the argument that n stored to the captured xp0's g.
               vj1 preferences = (vj1) itemsState;
               ((xp0) error).g(preferences);
               return k33.a;
            }
            case 9: {
               cr3.c(result);
               p30 scope = (p30) itemsState;
               p81 owner = (p81) error;
               o81 lifecycle = owner.f;
               // When the i state of owner's z81 compares at or above n81.INITIALIZED, a is called
               // on it with owner; otherwise scope.f() is passed to we3.c.
               if (((z81) lifecycle).i.compareTo(n81.INITIALIZED) >= 0) {
                  lifecycle.a(owner);
               } else {
                  we3.c(scope.f(), null);
               }
               return k33.a;
            }
            case 10: {
               p30 scope = (p30) itemsState;
               cr3.c(result);
               MainActivity activity = (MainActivity) error;
               // Starts two MainInitCoroutine bodies, kinds 0 and 1 in that order, both in the
               // argument scope.
               lf3.c(scope, null, new MainInitCoroutine(activity, null, (byte) 0), 3);
               lf3.c(scope, null, new MainInitCoroutine(activity, null, (byte) 1), 3);
               return k33.a;
            }
            case 11: {
               cr3.c(result);
               Object parsed;
               try {
                  // Any throwable from parse becomes a null result through the p32 check, so
                  // callers cannot tell a failure from a null parse.
                  parsed = uniffi.zenwork_mobile_core.NativeLibraryLocator.parse((String) error);
               } catch (Throwable e) {
                  parsed = new p32(e);
               }
               return !(parsed instanceof p32) ? parsed : null;
            }
            // Switches the controller to the reference parsed from the token. An unparsable token
            // (null) leaves ref and job untouched.
            case 12: {
               TaskRefController controller = (TaskRefController) itemsState;
               k33 unit = k33.a;
               cr3.c(result);
               ParsedTaskRef parsed = PathTokens.parseToken((String) error);
               if (parsed != null) {
                  controller.ref = parsed;
                  // The old job gets a(null) and is cleared before onRefChanged runs, so that call
                  // sees no job.
                  z21 job = (tm2) controller.job;
                  if (job != null) {
                     job.a(null);
                  }
                  controller.job = null;
                  controller.onRefChanged();
                  // ref is checked again after onRefChanged. A TaskRefresh of kind 9 is started in
                  // the controller's scope and stored only if ref is still non-null.
                  if ((ParsedTaskRef) controller.ref != null) {
                     controller.job = lf3.c((cv) controller.scope, null, new TaskRefresh(controller, null, (byte) 9), 3);
                  }
               }
               return unit;
            }
            case 13: {
               cr3.c(result);
               cn2 granted = (fk1) error;
               Map defaults = PermissionConstants.defaults;
               // Calls a with the camera permission name on the captured xc1 only when granted
               // holds false.
               if (!(Boolean) granted.getValue()) {
                  ((xc1) itemsState).a("android.permission.CAMERA");
               }
               return k33.a;
            }
            // Applies the torch switch to the current camera session. The session, capture
            // session, request builder and handler must all be non-null, or nothing happens.
            case 14: {
               cr3.c(result);
               cn2 sessionState = (fk1) itemsState;
               Map defaults = PermissionConstants.defaults;
               CameraSession session = (CameraSession) sessionState.getValue();
               if (session != null) {
                  boolean torchOn = (Boolean) ((fk1) error).getValue();
                  CameraCaptureSession captureSession = session.captureSession;
                  if (captureSession != null) {
                     CaptureRequest.Builder builder = session.requestBuilder;
                     if (builder != null) {
                        Handler handler = session.backgroundHandler;
                        if (handler != null) {
                           try {
                              // The flash mode follows the boolean in error, and the rebuilt
                              // request replaces the repeating request on the background handler.
                              // Any camera failure is swallowed, so the torch may simply stay
                              // unchanged.
                              builder.set(CaptureRequest.FLASH_MODE, torchOn ? 2 : 0);
                              captureSession.setRepeatingRequest(builder.build(), null, handler);
                           } catch (Throwable ignored) {
                           }
                        }
                     }
                  }
               }
               return k33.a;
            }
            case 15: {
               cr3.c(result);
               fn2 flag = ((HostManager) itemsState).connectedFlag;
               // The old value is read before the flag is set to false, so mp0's a runs only when
               // the flag was true at the start of this call.
               boolean wasSet = (Boolean) flag.getValue();
               flag.k(null, Boolean.FALSE);
               if (wasSet) {
                  ((mp0) error).a();
               }
               return k33.a;
            }
            case 16: {
               Map<?, ?> groups = (Map<?, ?>) itemsState;
               cr3.c(result);
               fk1 selected = (fk1) error;
               DateTimeFormatter formatter = DateFormats.formatter;
               // Runs when nothing is selected or the selected key has vanished from groups.
               // Example: group "a" holds only inactive items and "b" holds an active one; with
               // the selection null, "b" is chosen.
               if ((String) selected.getValue() == null || !groups.containsKey((String) selected.getValue())) {
                  // prefer the first group holding an active item, else the first key
                  Map.Entry<?, ?> activeEntry = null;
                  search:
                  for (Map.Entry<?, ?> entry : groups.entrySet()) {
                     for (Object item : (Iterable<?>) entry.getValue()) {
                        if (((ItemWrapper) item).info.isActive) {
                           activeEntry = entry;
                           break search;
                        }
                     }
                  }
                  String key;
                  // A null key on the matched entry also sends the choice to pv.v over the key
                  // set.
                  if (activeEntry == null || (key = (String) activeEntry.getKey()) == null) {
                     key = (String) pv.v((Iterable) groups.keySet());
                  }
                  selected.setValue(key);
               }
               return k33.a;
            }
            case 17: {
               cr3.c(result);
               SyncSnapshot snapshot = (SyncSnapshot) itemsState;
               // Copies the snapshot point's label into the selection only when it is exactly
               // "queue" or "guide". Any null along the chain, or any other label, keeps the
               // selection.
               if (snapshot != null) {
                  GeoPoint point = snapshot.point;
                  if (point != null) {
                     String label = point.label;
                     if (label != null) {
                        fk1 selected = (fk1) error;
                        if (label.equals("queue") || label.equals("guide")) {
                           DateTimeFormatter formatter = DateFormats.formatter;
                           selected.setValue(label);
                        }
                     }
                  }
               }
               return k33.a;
            }
            case 18: {
               cr3.c(result);
               fk1 selected = (fk1) error;
               DateTimeFormatter formatter = DateFormats.formatter;
               // Clears a selection whose key is no longer in the map, while a null selection is
               // left as is. Example: "x" with keys a and b becomes null.
               if ((String) selected.getValue() != null
                       && !((LinkedHashMap<?, ?>) itemsState).containsKey((String) selected.getValue())) {
                  selected.setValue(null);
               }
               return k33.a;
            }
            // Starts up to four ItemList bodies, kinds 0 to 3, each only if its ControlFlags check
            // passes. The checks run in order and are independent, so any subset may start.
            case 19: {
               p30 scope = (p30) itemsState;
               cr3.c(result);
               LoopManager manager = (LoopManager) error;
               ControlFlags flags = manager.flags;
               if (flags.firstEnabled()) {
                  lf3.c(scope, null, new ItemList(manager, null, (byte) 0), 3);
               }
               if (flags.secondEnabled()) {
                  lf3.c(scope, null, new ItemList(manager, null, (byte) 1), 3);
               }
               if (flags.thirdEnabled()) {
                  lf3.c(scope, null, new ItemList(manager, null, (byte) 2), 3);
               }
               if ((Boolean) ((ObservableState) flags.flag).getValue()) {
                  lf3.c(scope, null, new ItemList(manager, null, (byte) 3), 3);
               }
               return k33.a;
            }
            case 20: {
               cr3.c(result);
               // names collects the a field of each rx1 key in the argument's a() map.
               Iterable<?> keys = (Iterable<?>) ((vj1) itemsState).a().keySet();
               ArrayList<Object> names = new ArrayList<>(qv.c(keys));
               for (Object key : keys) {
                  names.add(((rx1) key).a);
               }
               Set<?> requested = (Set<?>) error;
               // the shared set ei2.a always answers true
               if (requested == ei2.a) {
                  return true;
               }
               // Returns true as soon as one requested name is missing; e.g. names x, y with
               // requested x, z gives true. An empty requested set, or one fully covered by names,
               // gives false.
               for (Object name : requested) {
                  if (!names.contains((String) name)) {
                     return true;
                  }
               }
               return false;
            }
            // Handles kind 21 and any unlisted kind, keeping the selected host if it still appears
            // in hosts.
            default: {
               cr3.c(result);
               List<?> hosts = (List<?>) itemsState;
               fk1 selected = (fk1) error;
               // keep the selection if it is still listed, else fall back to the first host
               for (Object host : hosts) {
                  // equals against a null selection is false, so a null selection is always
                  // replaced.
                  if (((HostIdentity) host).id.equals((String) selected.getValue())) {
                     return k33.a;
                  }
               }
               // Reached only when no host matched; the host from pv.u(hosts) supplies the new
               // selected id, and an empty list clears the selection.
               selected.setValue(hosts.isEmpty() ? null : ((HostIdentity) pv.u(hosts)).id);
               return k33.a;
            }
         }
      } catch (Throwable thrown) {
         // Sends the throwable on unchanged, checked ones included. rethrow never returns, so this
         // throw only satisfies the method's return rules.
         throw rethrow(thrown);
      }
   }

   /** Rethrows any throwable without declaring it. */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // T is erased, so the cast checks nothing at run time and the throwable leaves as itself.
      // The RuntimeException return type lets callers write throw rethrow(...).
      throw (T) thrown;
   }
}
