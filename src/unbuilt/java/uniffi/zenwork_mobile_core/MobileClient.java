/*
 * Wraps a native client handle and exposes its operations as synchronous methods and as static
 * methods that take a continuation. Every call follows the same protocol. It raises callCount with
 * compareAndSet, clones the handle for that one native call, and lowers callCount again in a
 * finally block. Whoever brings the count to zero runs the cleaner, which releases the handle.
 * close drops the client's own initial reference, so the handle outlives close until the last
 * running call ends. A count of zero means the handle is gone, so calls log and return null
 * instead of reaching native code.
 */
package uniffi.zenwork_mobile_core;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.BaseContinuation;
import unnamed.Charsets;
import unnamed.Cleanable;
import unnamed.ClientConfig;
import unnamed.Continuation;
import unnamed.ConverterHolder;
import unnamed.CoroutineSingletons;
import unnamed.ErrorConverter;
import unnamed.FutureCompleteFunction;
import unnamed.FuturePollTask;
import unnamed.FutureReleaseFunction;
import unnamed.HandleCleanupAction;
import unnamed.Logger;
import unnamed.LongConverter;
import unnamed.MobileCoreErrorHandler;
import unnamed.PairingInfo;
import unnamed.PushContinuation;
import unnamed.PushPrefs;
import unnamed.PushRegistration;
import unnamed.RustFutureCompleter;
import unnamed.RustFutureCompleter2;
import unnamed.RustFutureHandler;
import unnamed.SuspendLambda;
import unnamed.TaskFilters;
import unnamed.TerminalInput;
import unnamed.UniffiException;
import unnamed.Unit;

/**
 * Mobile client facade over the native core. Every call holds a reference on the native
 * handle; the handle is released once the client is closed and no call is running.
 */
public final class MobileClient implements AutoCloseable {
  /**
   * Becomes true exactly once in close, so the client's initial reference on callCount is dropped
   * only once, however often close is called.
   */
  public final AtomicBoolean destroyed;
  /**
   * Holds one reference for the client itself plus one per running call. Zero means the native
   * handle has been released and must not be used again.
   */
  public final AtomicLong callCount;
  /**
   * Zero is treated as "no handle" by uniffiCloneHandle, which refuses to clone it.
   */
  public final long handle;
  /**
   * Runs the handle cleanup action when invoked by whoever drops callCount to zero.
   */
  public final Cleanable cleaner;

  /**
   * Builds the native client. The call status is checked before any field is set, so a failed
   * constructor throws and never registers a cleanup action.
   */
  public MobileClient(ClientConfig config, String deviceId, String deviceName, String userAgent) {
    UniffiRustCallStatus status = new UniffiRustCallStatus();
    UniffiLib lib = UniffiLib.INSTANCE;
    ClientConfigConverter converter = ConverterHolder.clientConfigConverter;
    // The config is stored in the converter's handle map and only its handle crosses to the native
    // side.
    long configHandle = converter.handleMap.insert(config);
    StringConverter2 strings = StringConverter2.INSTANCE;
    long newHandle = lib.uniffi_zenwork_mobile_core_fn_constructor_mobileclient_new(configHandle,
        strings.lower(deviceId), strings.lower(deviceName), strings.lower(userAgent), status);
    NativeLibraryLocator.checkCallStatus(CallStatusErrorHandler.INSTANCE, status);
    destroyed = new AtomicBoolean(false);
    // Starts at 1 for the client's own reference, which close later gives up.
    callCount = new AtomicLong(1L);
    handle = newHandle;
    // Registers a HandleCleanupAction for this handle with the library's cleaner. The same
    // Cleanable is also invoked explicitly when callCount reaches zero.
    cleaner = lib.getCLEANER$app().register(this, new HandleCleanupAction(handle));
  }

  /**
   * Peek at next available task.
   */
  public static Object peekTask(MobileClient client, TaskFilters filters, Continuation continuation) {
    // Retries until the compareAndSet wins. A lost race only means another thread changed the
    // count, so it is read again.
    while (true) {
      AtomicLong callCount = client.callCount;
      Cleanable cleaner = client.cleaner;
      long count = callCount.get();
      // A zero count means close has run and no call remains, so the handle is already released.
      if (count == 0L) {
        break;
      }
      // Stops before incrementing, because Long.MAX_VALUE + 1 would wrap to a negative count.
      if (count == Long.MAX_VALUE) {
        Logger.log(MobileClient.class.getSimpleName().concat(" call counter would overflow"));
        return null;
      }
      // Example: on a fresh client the count goes 1 -> 2 here and back to 1 in the finally block.
      // If close ran in between (2 -> 1), this call's decrement reaches 0 and runs the cleaner.
      if (callCount.compareAndSet(count, 1L + count)) {
        long future;
        try {
          long clonedHandle = client.uniffiCloneHandle();
          future = UniffiLib.INSTANCE.uniffi_zenwork_mobile_core_fn_method_mobileclient_peek_task(clonedHandle,
              OptionalStringRecordConverter.INSTANCE.lowerIntoRustBuffer(filters));
        } finally {
          // The reference is released as soon as the native call has returned a future handle,
          // before that future is awaited.
          if (callCount.decrementAndGet() == 0L && cleaner != null) {
            cleaner.clean();
          }
        }
        // The future handle, the helper objects and MobileCoreErrorHandler are passed to
        // rustCallAsync, which drives the future against the continuation and returns its result
        // or a suspension marker.
        return NativeLibraryLocator.rustCallAsync(future, new LongConverter((byte) 18),
            new FutureCompleteFunction((byte) 3), new ErrorConverter((byte) 22), new ErrorConverter((byte) 23),
            MobileCoreErrorHandler.INSTANCE, continuation);
      }
    }
    Logger.log(MobileClient.class.getSimpleName().concat(" object has already been destroyed"));
    return null;
  }

  /**
   * Follows the same reference protocol as peekTask. The native call receives the fixed strings
   * "fcm" and "production" around the caller's token and environment.
   */
  public static Object registerPush(MobileClient client, String deviceToken, String environment,
      PushContinuation continuation) {
    while (true) {
      AtomicLong callCount = client.callCount;
      Cleanable cleaner = client.cleaner;
      long count = callCount.get();
      if (count == 0L) {
        break;
      }
      if (count == Long.MAX_VALUE) {
        Logger.log(MobileClient.class.getSimpleName().concat(" call counter would overflow"));
        return null;
      }
      if (callCount.compareAndSet(count, 1L + count)) {
        long future;
        try {
          long clonedHandle = client.uniffiCloneHandle();
          UniffiLib lib = UniffiLib.INSTANCE;
          StringConverter2 strings = StringConverter2.INSTANCE;
          // The four lowered strings go in this order: "fcm", deviceToken, "production",
          // environment.
          future = lib.uniffi_zenwork_mobile_core_fn_method_mobileclient_register_push(clonedHandle,
              strings.lower("fcm"), strings.lower(deviceToken), strings.lower("production"),
              strings.lower(environment));
        } finally {
          if (callCount.decrementAndGet() == 0L && cleaner != null) {
            cleaner.clean();
          }
        }
        return NativeLibraryLocator.rustCallAsync(future, new LongConverter((byte) 21),
            new FutureCompleteFunction((byte) 5), new ErrorConverter((byte) 26), new ErrorConverter((byte) 27),
            MobileCoreErrorHandler.INSTANCE, continuation);
      }
    }
    Logger.log(MobileClient.class.getSimpleName().concat(" object has already been destroyed"));
    return null;
  }

  /**
   * Same reference protocol as peekTask. The prefs are lowered through FlagsConverter.
   */
  public static Object setPushPreferences(MobileClient client, PushPrefs prefs, Continuation continuation) {
    while (true) {
      AtomicLong callCount = client.callCount;
      Cleanable cleaner = client.cleaner;
      long count = callCount.get();
      if (count == 0L) {
        break;
      }
      if (count == Long.MAX_VALUE) {
        Logger.log(MobileClient.class.getSimpleName().concat(" call counter would overflow"));
        return null;
      }
      if (callCount.compareAndSet(count, 1L + count)) {
        long future;
        try {
          long clonedHandle = client.uniffiCloneHandle();
          // The prefs are lowered inside the try, so a failure while lowering still reaches the
          // finally that releases the reference.
          future = UniffiLib.INSTANCE.uniffi_zenwork_mobile_core_fn_method_mobileclient_set_push_preferences(clonedHandle,
              FlagsConverter.INSTANCE.lowerIntoRustBuffer(prefs));
        } finally {
          if (callCount.decrementAndGet() == 0L && cleaner != null) {
            cleaner.clean();
          }
        }
        return NativeLibraryLocator.rustCallAsync(future, new LongConverter((byte) 23),
            new FutureCompleteFunction((byte) 8), new FutureReleaseFunction((byte) 0),
            new FutureReleaseFunction((byte) 1), MobileCoreErrorHandler.INSTANCE, continuation);
      }
    }
    Logger.log(MobileClient.class.getSimpleName().concat(" object has already been destroyed"));
    return null;
  }

  /**
   * Switch agent model configuration
   */
  public static Object switchModel(MobileClient client, String provider, String model, String reasoningEffort,
      Continuation continuation) {
    while (true) {
      AtomicLong callCount = client.callCount;
      Cleanable cleaner = client.cleaner;
      long count = callCount.get();
      if (count == 0L) {
        break;
      }
      if (count == Long.MAX_VALUE) {
        Logger.log(MobileClient.class.getSimpleName().concat(" call counter would overflow"));
        return null;
      }
      if (callCount.compareAndSet(count, 1L + count)) {
        long future;
        try {
          long clonedHandle = client.uniffiCloneHandle();
          UniffiLib lib = UniffiLib.INSTANCE;
          StringConverter2 strings = StringConverter2.INSTANCE;
          future = lib.uniffi_zenwork_mobile_core_fn_method_mobileclient_switch_model(clonedHandle,
              strings.lower(provider), strings.lower(model), strings.lower(reasoningEffort));
        } finally {
          if (callCount.decrementAndGet() == 0L && cleaner != null) {
            cleaner.clean();
          }
        }
        // Unlike the other async methods, this one awaits the future with FuturePollTask,
        // RustFutureCompleter2 and RustFutureHandler helpers.
        return NativeLibraryLocator.rustCallAsync(future, new FuturePollTask((byte) 21),
            new RustFutureCompleter2((byte) 6), new RustFutureHandler((byte) 26), new RustFutureHandler((byte) 27),
            MobileCoreErrorHandler.INSTANCE, continuation);
      }
    }
    Logger.log(MobileClient.class.getSimpleName().concat(" object has already been destroyed"));
    return null;
  }

  /**
   * Send terminal input
   */
  public static Object sendTerminalInput(MobileClient client, TerminalInput input, SuspendLambda continuation) {
    while (true) {
      AtomicLong callCount = client.callCount;
      Cleanable cleaner = client.cleaner;
      long count = callCount.get();
      if (count == 0L) {
        break;
      }
      if (count == Long.MAX_VALUE) {
        Logger.log(MobileClient.class.getSimpleName().concat(" call counter would overflow"));
        return null;
      }
      if (callCount.compareAndSet(count, 1L + count)) {
        long future;
        try {
          long clonedHandle = client.uniffiCloneHandle();
          future = UniffiLib.INSTANCE.uniffi_zenwork_mobile_core_fn_method_mobileclient_terminal_input(clonedHandle,
              ValueConverter.INSTANCE.lowerIntoRustBuffer(input));
        } finally {
          if (callCount.decrementAndGet() == 0L && cleaner != null) {
            cleaner.clean();
          }
        }
        Object result = NativeLibraryLocator.rustCallAsync(future, new FuturePollTask((byte) 12),
            new RustFutureCompleter((byte) 27), new RustFutureHandler((byte) 8), new RustFutureHandler((byte) 9),
            MobileCoreErrorHandler.INSTANCE, continuation);
        // The suspension marker must be passed through unchanged so the coroutine machinery
        // resumes later. Otherwise the awaited value is discarded and Unit is returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
          return result;
        }
        return Unit.INSTANCE;
      }
    }
    Logger.log(MobileClient.class.getSimpleName().concat(" object has already been destroyed"));
    return null;
  }

  /**
   * Same reference protocol as peekTask, with no arguments beyond the cloned handle.
   */
  public static Object unregisterPush(MobileClient client, BaseContinuation continuation) {
    while (true) {
      AtomicLong callCount = client.callCount;
      Cleanable cleaner = client.cleaner;
      long count = callCount.get();
      if (count == 0L) {
        break;
      }
      if (count == Long.MAX_VALUE) {
        Logger.log(MobileClient.class.getSimpleName().concat(" call counter would overflow"));
        return null;
      }
      if (callCount.compareAndSet(count, 1L + count)) {
        long future;
        try {
          long clonedHandle = client.uniffiCloneHandle();
          future = UniffiLib.INSTANCE.uniffi_zenwork_mobile_core_fn_method_mobileclient_unregister_push(clonedHandle);
        } finally {
          if (callCount.decrementAndGet() == 0L && cleaner != null) {
            cleaner.clean();
          }
        }
        // Errors from this future are mapped by CallStatusErrorHandler rather than
        // MobileCoreErrorHandler.
        Object result = NativeLibraryLocator.rustCallAsync(future, new LongConverter((byte) 22),
            new FutureCompleteFunction((byte) 7), new ErrorConverter((byte) 28), new ErrorConverter((byte) 29),
            CallStatusErrorHandler.INSTANCE, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
          return result;
        }
        return Unit.INSTANCE;
      }
    }
    Logger.log(MobileClient.class.getSimpleName().concat(" object has already been destroyed"));
    return null;
  }

  /**
   * Get all archived tasks
   */
  public final List archivedTasks() {
    // The cleaner is read once before the loop. The sync methods below all share this shape.
    Cleanable cleaner = this.cleaner;
    while (true) {
      AtomicLong callCount = this.callCount;
      long count = callCount.get();
      if (count == 0L) {
        break;
      }
      if (count == Long.MAX_VALUE) {
        Logger.log(MobileClient.class.getSimpleName().concat(" call counter would overflow"));
        return null;
      }
      if (callCount.compareAndSet(count, 1L + count)) {
        RustBuffer.ByValue value;
        try {
          long clonedHandle = uniffiCloneHandle();
          CallStatusErrorHandler errorHandler = CallStatusErrorHandler.INSTANCE;
          UniffiRustCallStatus status = new UniffiRustCallStatus();
          value = UniffiLib.INSTANCE.uniffi_zenwork_mobile_core_fn_method_mobileclient_archived_tasks(clonedHandle,
              status);
          // Throws when the native status reports an error. The finally block still runs, so the
          // reference is released either way.
          NativeLibraryLocator.checkCallStatus(errorHandler, status);
        } finally {
          if (callCount.decrementAndGet() == 0L && cleaner != null) {
            cleaner.clean();
          }
        }
        // Lifting happens after the reference is released. It works only on the returned buffer
        // and needs no handle.
        return (List) FfiConverterSequenceRecord.INSTANCE.lift(value);
      }
    }
    Logger.log(MobileClient.class.getSimpleName().concat(" object has already been destroyed"));
    return null;
  }

  /**
   * Synchronous call with no arguments and no result. Only a native error, surfaced by
   * checkCallStatus, reaches the caller.
   */
  public final void cancelTransfer() {
    Cleanable cleaner = this.cleaner;
    while (true) {
      AtomicLong callCount = this.callCount;
      long count = callCount.get();
      if (count == 0L) {
        break;
      }
      if (count == Long.MAX_VALUE) {
        Logger.log(MobileClient.class.getSimpleName().concat(" call counter would overflow"));
        return;
      }
      if (callCount.compareAndSet(count, 1L + count)) {
        try {
          long clonedHandle = uniffiCloneHandle();
          CallStatusErrorHandler errorHandler = CallStatusErrorHandler.INSTANCE;
          UniffiRustCallStatus status = new UniffiRustCallStatus();
          UniffiLib.INSTANCE.uniffi_zenwork_mobile_core_fn_method_mobileclient_cancel_transfer(clonedHandle, status);
          NativeLibraryLocator.checkCallStatus(errorHandler, status);
        } finally {
          if (callCount.decrementAndGet() == 0L && cleaner != null) {
            cleaner.clean();
          }
        }
        return;
      }
    }
    Logger.log(MobileClient.class.getSimpleName().concat(" object has already been destroyed"));
  }

  /**
   * Connect using the given pairing info
   */
  public final void connect(PairingInfo pairing) {
    Cleanable cleaner = this.cleaner;
    while (true) {
      AtomicLong callCount = this.callCount;
      long count = callCount.get();
      if (count == 0L) {
        break;
      }
      if (count == Long.MAX_VALUE) {
        Logger.log(MobileClient.class.getSimpleName().concat(" call counter would overflow"));
        return;
      }
      if (callCount.compareAndSet(count, 1L + count)) {
        try {
          long clonedHandle = uniffiCloneHandle();
          CallStatusErrorHandler errorHandler = CallStatusErrorHandler.INSTANCE;
          UniffiRustCallStatus status = new UniffiRustCallStatus();
          // The pairing info is lowered into a RustBuffer inside the try block, while the
          // reference is held.
          UniffiLib.INSTANCE.uniffi_zenwork_mobile_core_fn_method_mobileclient_connect(clonedHandle,
              PairingInfoConverter.INSTANCE.lowerIntoRustBuffer(pairing), status);
          NativeLibraryLocator.checkCallStatus(errorHandler, status);
        } finally {
          if (callCount.decrementAndGet() == 0L && cleaner != null) {
            cleaner.clean();
          }
        }
        return;
      }
    }
    Logger.log(MobileClient.class.getSimpleName().concat(" object has already been destroyed"));
  }

  @Override
  public final synchronized void close() {
    // The first close flips destroyed and drops the initial reference. A later close does nothing.
    // Example: with one call running the count goes 2 -> 1 here, and that call's own finally
    // brings it to 0 and cleans.
    if (destroyed.compareAndSet(false, true) && callCount.decrementAndGet() == 0L) {
      Cleanable cleaner = this.cleaner;
      if (cleaner != null) {
        cleaner.clean();
      }
    }
  }

  /**
   * Same sync shape as archivedTasks. The result is lifted through RecordListConverter3.
   */
  public final List connectionDiagnostics() {
    Cleanable cleaner = this.cleaner;
    while (true) {
      AtomicLong callCount = this.callCount;
      long count = callCount.get();
      if (count == 0L) {
        break;
      }
      if (count == Long.MAX_VALUE) {
        Logger.log(MobileClient.class.getSimpleName().concat(" call counter would overflow"));
        return null;
      }
      if (callCount.compareAndSet(count, 1L + count)) {
        RustBuffer.ByValue value;
        try {
          long clonedHandle = uniffiCloneHandle();
          CallStatusErrorHandler errorHandler = CallStatusErrorHandler.INSTANCE;
          UniffiRustCallStatus status = new UniffiRustCallStatus();
          value = UniffiLib.INSTANCE.uniffi_zenwork_mobile_core_fn_method_mobileclient_connection_diagnostics(clonedHandle,
              status);
          NativeLibraryLocator.checkCallStatus(errorHandler, status);
        } finally {
          if (callCount.decrementAndGet() == 0L && cleaner != null) {
            cleaner.clean();
          }
        }
        return (List) RecordListConverter3.INSTANCE.lift(value);
      }
    }
    Logger.log(MobileClient.class.getSimpleName().concat(" object has already been destroyed"));
    return null;
  }

  /**
   * Synchronous call with no arguments or result, using the same reference protocol.
   */
  public final void disconnect() {
    Cleanable cleaner = this.cleaner;
    while (true) {
      AtomicLong callCount = this.callCount;
      long count = callCount.get();
      if (count == 0L) {
        break;
      }
      if (count == Long.MAX_VALUE) {
        Logger.log(MobileClient.class.getSimpleName().concat(" call counter would overflow"));
        return;
      }
      if (callCount.compareAndSet(count, 1L + count)) {
        try {
          long clonedHandle = uniffiCloneHandle();
          CallStatusErrorHandler errorHandler = CallStatusErrorHandler.INSTANCE;
          UniffiRustCallStatus status = new UniffiRustCallStatus();
          UniffiLib.INSTANCE.uniffi_zenwork_mobile_core_fn_method_mobileclient_disconnect(clonedHandle, status);
          NativeLibraryLocator.checkCallStatus(errorHandler, status);
        } finally {
          if (callCount.decrementAndGet() == 0L && cleaner != null) {
            cleaner.clean();
          }
        }
        return;
      }
    }
    Logger.log(MobileClient.class.getSimpleName().concat(" object has already been destroyed"));
  }

  public final String exportCacheJson() {
    Cleanable cleaner = this.cleaner;
    while (true) {
      AtomicLong callCount = this.callCount;
      long count = callCount.get();
      if (count == 0L) {
        break;
      }
      if (count == Long.MAX_VALUE) {
        Logger.log(MobileClient.class.getSimpleName().concat(" call counter would overflow"));
        return null;
      }
      if (callCount.compareAndSet(count, 1L + count)) {
        RustBuffer.ByValue value;
        try {
          long clonedHandle = uniffiCloneHandle();
          CallStatusErrorHandler errorHandler = CallStatusErrorHandler.INSTANCE;
          UniffiRustCallStatus status = new UniffiRustCallStatus();
          value = UniffiLib.INSTANCE.uniffi_zenwork_mobile_core_fn_method_mobileclient_export_cache_json(clonedHandle,
              status);
          NativeLibraryLocator.checkCallStatus(errorHandler, status);
        } finally {
          if (callCount.decrementAndGet() == 0L && cleaner != null) {
            cleaner.clean();
          }
        }
        // Decodes the returned buffer as UTF-8 text. The finally block frees the native buffer
        // even when decoding fails.
        try {
          // The byte array is sized from the buffer's reported length, so exactly that many bytes
          // are copied.
          byte[] bytes = new byte[(int) value.len];
          ByteBuffer buffer = value.asByteBuffer();
          buffer.get(bytes);
          return new String(bytes, Charsets.utf8);
        } finally {
          RustBufferCompanion.free(value);
        }
      }
    }
    Logger.log(MobileClient.class.getSimpleName().concat(" object has already been destroyed"));
    return null;
  }

  /**
   * Encodes the JSON into a freshly allocated RustBuffer and hands it to the native side.
   * Malformed input surfaces as CharacterCodingException.
   */
  public final void importCacheJson(String json) throws CharacterCodingException {
    Cleanable cleaner = this.cleaner;
    while (true) {
      AtomicLong callCount = this.callCount;
      long count = callCount.get();
      if (count == 0L) {
        break;
      }
      if (count == Long.MAX_VALUE) {
        Logger.log(MobileClient.class.getSimpleName().concat(" call counter would overflow"));
        return;
      }
      if (callCount.compareAndSet(count, 1L + count)) {
        try {
          long clonedHandle = uniffiCloneHandle();
          CallStatusErrorHandler errorHandler = CallStatusErrorHandler.INSTANCE;
          UniffiRustCallStatus status = new UniffiRustCallStatus();
          UniffiLib lib = UniffiLib.INSTANCE;
          CharsetEncoder encoder = Charsets.utf8.newEncoder();
          // With REPORT, malformed characters make encode throw instead of being replaced.
          encoder.onMalformedInput(CodingErrorAction.REPORT);
          ByteBuffer encoded = encoder.encode(CharBuffer.wrap(json));
          // The encoded limit is the exact byte count, so the allocated buffer holds the JSON with
          // no spare bytes.
          long length = encoded.limit();
          RustBuffer.ByValue value = RustBufferCompanion.alloc(length);
          ByteBuffer target = value.asByteBuffer();
          target.put(encoded);
          lib.uniffi_zenwork_mobile_core_fn_method_mobileclient_import_cache_json(clonedHandle, value, status);
          NativeLibraryLocator.checkCallStatus(errorHandler, status);
        } finally {
          if (callCount.decrementAndGet() == 0L && cleaner != null) {
            cleaner.clean();
          }
        }
        return;
      }
    }
    Logger.log(MobileClient.class.getSimpleName().concat(" object has already been destroyed"));
  }

  /**
   * Same sync shape. The registration is lowered through NullableFlagsRecordConverter.
   */
  public final void restorePush(PushRegistration registration) {
    Cleanable cleaner = this.cleaner;
    while (true) {
      AtomicLong callCount = this.callCount;
      long count = callCount.get();
      if (count == 0L) {
        break;
      }
      if (count == Long.MAX_VALUE) {
        Logger.log(MobileClient.class.getSimpleName().concat(" call counter would overflow"));
        return;
      }
      if (callCount.compareAndSet(count, 1L + count)) {
        try {
          long clonedHandle = uniffiCloneHandle();
          CallStatusErrorHandler errorHandler = CallStatusErrorHandler.INSTANCE;
          UniffiRustCallStatus status = new UniffiRustCallStatus();
          UniffiLib.INSTANCE.uniffi_zenwork_mobile_core_fn_method_mobileclient_restore_push(clonedHandle,
              NullableFlagsRecordConverter.INSTANCE.lowerIntoRustBuffer(registration), status);
          NativeLibraryLocator.checkCallStatus(errorHandler, status);
        } finally {
          if (callCount.decrementAndGet() == 0L && cleaner != null) {
            cleaner.clean();
          }
        }
        return;
      }
    }
    Logger.log(MobileClient.class.getSimpleName().concat(" object has already been destroyed"));
  }

  /**
   * Tells the native client whether the app is active.
   */
  public final void setAppActive(boolean active) {
    Cleanable cleaner = this.cleaner;
    while (true) {
      AtomicLong callCount = this.callCount;
      long count = callCount.get();
      if (count == 0L) {
        break;
      }
      if (count == Long.MAX_VALUE) {
        Logger.log(MobileClient.class.getSimpleName().concat(" call counter would overflow"));
        return;
      }
      if (callCount.compareAndSet(count, 1L + count)) {
        try {
          long clonedHandle = uniffiCloneHandle();
          CallStatusErrorHandler errorHandler = CallStatusErrorHandler.INSTANCE;
          UniffiRustCallStatus status = new UniffiRustCallStatus();
          // The boolean crosses the boundary as a byte: 1 for true, 0 for false.
          UniffiLib.INSTANCE.uniffi_zenwork_mobile_core_fn_method_mobileclient_set_app_active(clonedHandle,
              active ? (byte) 1 : (byte) 0, status);
          NativeLibraryLocator.checkCallStatus(errorHandler, status);
        } finally {
          if (callCount.decrementAndGet() == 0L && cleaner != null) {
            cleaner.clean();
          }
        }
        return;
      }
    }
    Logger.log(MobileClient.class.getSimpleName().concat(" object has already been destroyed"));
  }

  /**
   * Clones the native handle for use in a single call.
   */
  public final long uniffiCloneHandle() {
    try {
      long handle = this.handle;
      // A zero handle has nothing to clone, so this fails before any native call.
      if (handle == 0L) {
        throw new UniffiException("uniffiCloneHandle() called on NoHandle object");
      }
      UniffiRustCallStatus status = new UniffiRustCallStatus();
      // Each call gets its own clone. The stored handle is never passed to native code.
      long clonedHandle = UniffiLib.INSTANCE.uniffi_zenwork_mobile_core_fn_clone_mobileclient(handle, status);
      NativeLibraryLocator.checkCallStatus(CallStatusErrorHandler.INSTANCE, status);
      return clonedHandle;
    } catch (Throwable thrown) {
      // Every failure, checked or not, is rethrown unchanged through sneakyRethrow.
      throw sneakyRethrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
    // T is erased at run time, so this cast never fails and the original throwable propagates as
    // it is. The RuntimeException return type only lets callers write "throw".
    throw (T) thrown;
  }
}
