/*
 * Finishes native asynchronous calls, one fixed tag per instance. Conversion tags expect a
 * RustBuffer.ByValue and return the lifted typed object. Cleanup tags expect a Long handle, call
 * one of the two native free functions and return Unit. The tag is only read inside convert, so a
 * value of the wrong type for its tag fails there with a ClassCastException, and a null handle
 * fails on unboxing with a NullPointerException.
 */
package unnamed;

import java.util.List;

import uniffi.zenwork_mobile_core.AccountConverter;
import uniffi.zenwork_mobile_core.BatchRecordConverter;
import uniffi.zenwork_mobile_core.FfiConverterDetails;
import uniffi.zenwork_mobile_core.FfiConverterFailure;
import uniffi.zenwork_mobile_core.FfiConverterSequenceItem;
import uniffi.zenwork_mobile_core.FfiConverterSequenceList;
import uniffi.zenwork_mobile_core.FfiConverterSequenceSession;
import uniffi.zenwork_mobile_core.FfiConverterTokenInfo;
import uniffi.zenwork_mobile_core.RecordWithItemsConverter;
import uniffi.zenwork_mobile_core.RustBuffer;
import uniffi.zenwork_mobile_core.StringQuadConverter;
import uniffi.zenwork_mobile_core.UniffiLib;
import uniffi.zenwork_mobile_core.UrRecordConverter;
import uniffi.zenwork_mobile_core.UsageStatsConverter;

public final class RustFutureHandler implements ContentBlock {
   /**
    * Values outside 0..28, negative bytes included, reach the default branch.
    */
   public final byte tag;

   public RustFutureHandler(byte tag) {
      this.tag = tag;
   }

   // the tag selects either a result conversion or the matching native future cleanup
   @Override
   public final Object convert(Object value) {
      byte tag = this.tag;
      // Shared by tags 5, 20 and 27, which call lift rather than liftFromRustBuffer.
      StringQuadConverter ackConverter = StringQuadConverter.INSTANCE;
      Unit unit = Unit.INSTANCE;

      Object result;
      switch (tag) {
         case 0: {
            RustBuffer.ByValue buffer = (RustBuffer.ByValue) value;
            // Lifts an error value; the cast fails early if the converter returns anything other
            // than FailureValue.
            result = (FailureValue) FfiConverterFailure.INSTANCE.liftFromRustBuffer(buffer);
            break;
         }
         case 1: {
            long handle = (Long) value;
            // Frees a future that produced a buffer; tags 1, 4, 6, 10, 12, 14, 16, 19, 21, 23, 26
            // and 28 all take this same path.
            UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_free_rust_buffer(handle);
            result = unit;
            break;
         }
         case 2: {
            RustBuffer.ByValue buffer = (RustBuffer.ByValue) value;
            result = (TerminalCard) UrRecordConverter.INSTANCE.liftFromRustBuffer(buffer);
            break;
         }
         case 3: {
            RustBuffer.ByValue buffer = (RustBuffer.ByValue) value;
            result = (Account) AccountConverter.INSTANCE.liftFromRustBuffer(buffer);
            break;
         }
         case 4: {
            long handle = (Long) value;
            UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_free_rust_buffer(handle);
            result = unit;
            break;
         }
         case 5: {
            RustBuffer.ByValue buffer = (RustBuffer.ByValue) value;
            result = (Acknowledgement) ackConverter.lift(buffer);
            break;
         }
         case 6: {
            long handle = (Long) value;
            UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_free_rust_buffer(handle);
            result = unit;
            break;
         }
         case 7: {
            RustBuffer.ByValue buffer = (RustBuffer.ByValue) value;
            // Lifts a sequence; tags 7, 11 and 15 each use their own sequence converter and all
            // return a List.
            result = (List) FfiConverterSequenceList.INSTANCE.liftFromRustBuffer(buffer);
            break;
         }
         case 8: {
            long handle = (Long) value;
            // Frees a future with no result through the void variant; only tags 8 and 18 use it.
            UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_free_void(handle);
            result = unit;
            break;
         }
         // Tags 9 and 25 ignore value entirely and only return Unit.
         case 9:
            result = unit;
            break;
         case 10: {
            long handle = (Long) value;
            UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_free_rust_buffer(handle);
            result = unit;
            break;
         }
         case 11: {
            RustBuffer.ByValue buffer = (RustBuffer.ByValue) value;
            result = (List) FfiConverterSequenceSession.INSTANCE.liftFromRustBuffer(buffer);
            break;
         }
         case 12: {
            long handle = (Long) value;
            UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_free_rust_buffer(handle);
            result = unit;
            break;
         }
         case 13: {
            RustBuffer.ByValue buffer = (RustBuffer.ByValue) value;
            result = (BatchRecord) BatchRecordConverter.INSTANCE.liftFromRustBuffer(buffer);
            break;
         }
         case 14: {
            long handle = (Long) value;
            UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_free_rust_buffer(handle);
            result = unit;
            break;
         }
         case 15: {
            RustBuffer.ByValue buffer = (RustBuffer.ByValue) value;
            result = (List) FfiConverterSequenceItem.INSTANCE.liftFromRustBuffer(buffer);
            break;
         }
         case 16: {
            long handle = (Long) value;
            UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_free_rust_buffer(handle);
            result = unit;
            break;
         }
         case 17: {
            RustBuffer.ByValue buffer = (RustBuffer.ByValue) value;
            result = (TokenInfo) FfiConverterTokenInfo.INSTANCE.liftFromRustBuffer(buffer);
            break;
         }
         case 18: {
            long handle = (Long) value;
            UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_free_void(handle);
            result = unit;
            break;
         }
         case 19: {
            long handle = (Long) value;
            UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_free_rust_buffer(handle);
            result = unit;
            break;
         }
         case 20: {
            RustBuffer.ByValue buffer = (RustBuffer.ByValue) value;
            result = (Acknowledgement) ackConverter.lift(buffer);
            break;
         }
         case 21: {
            long handle = (Long) value;
            UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_free_rust_buffer(handle);
            result = unit;
            break;
         }
         case 22: {
            RustBuffer.ByValue buffer = (RustBuffer.ByValue) value;
            result = (UsageStats) UsageStatsConverter.INSTANCE.liftFromRustBuffer(buffer);
            break;
         }
         case 23: {
            long handle = (Long) value;
            UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_free_rust_buffer(handle);
            result = unit;
            break;
         }
         case 24: {
            RustBuffer.ByValue buffer = (RustBuffer.ByValue) value;
            result = (Details) FfiConverterDetails.INSTANCE.liftFromRustBuffer(buffer);
            break;
         }
         case 25:
            result = unit;
            break;
         case 26: {
            long handle = (Long) value;
            UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_free_rust_buffer(handle);
            result = unit;
            break;
         }
         case 27: {
            RustBuffer.ByValue buffer = (RustBuffer.ByValue) value;
            result = (Acknowledgement) ackConverter.lift(buffer);
            break;
         }
         case 28: {
            long handle = (Long) value;
            UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_free_rust_buffer(handle);
            result = unit;
            break;
         }
         default: {
            // Catch-all conversion: any unlisted tag expects a buffer and lifts a RecordWithItems.
            RustBuffer.ByValue buffer = (RustBuffer.ByValue) value;
            result = (RecordWithItems) RecordWithItemsConverter.INSTANCE.liftFromRustBuffer(buffer);
            break;
         }
      }

      return result;
   }
}
