/*
 * Packs many small three-argument callbacks into one class: the byte given to the constructor
 * picks which branch of c runs, and every branch returns the same k33.a object. Branches 0 to 11
 * read an int flag word and ask the tq0 composer through S whether to emit. If so, they call
 * helpers such as dx2.b, ze3.d, hx0.a or UiComponentsKt.ListHeader with localized strings and
 * sizes; if not, they call V on the composer. Branches 12 to 28 and the default unbox two longs
 * and pass them with a continuation callback to a UniffiLib polling entry point. Nothing changes
 * after construction.
 */
package unnamed;

import uniffi.zenwork_mobile_core.UniffiLib;
import uniffi.zenwork_mobile_core.UniffiRustFutureContinuationCallback;

/**
 * Implements cq0 through the single three-argument method c; what each argument must be depends
 * entirely on classId.
 */
public final class ComposeLambdaSwitch implements cq0 {
    /**
     * Fixed at construction and never reassigned; values 0 to 28 select a named case, and any
     * other byte, negative values included, falls into the default branch.
     */
    public final byte classId;

    /**
     * Each call site builds its own instance with the byte of the branch it needs, so instances
     * differ only by this tag and can be called any number of times.
     */
    public ComposeLambdaSwitch(byte b) {
        this.classId = b;
    }

    @Override
    public final Object c(Object first, Object second, Object third) {
        // Shared by all branches but assigned before use in each, so no value carries over from
        // one call into another.
        boolean scrollDirty;
        boolean columnDirty;
        // The branch is chosen on every call from the final field, so the same instance always
        // takes the same path.
        switch (this.classId) {
            case 0:
                p52 scrollState7 = (p52) first;
                qz composer = (qz) second;
                // The int flag word: bit 0 is passed to S, and bits 0 and 4 together decide the
                // dirty flag.
                int intValue = ((Integer) third).intValue();
                // Only throws NullPointerException on a null first argument; the p52 value is not
                // otherwise read.
                scrollState7.getClass();
                // The flag is false only when bit 4 is set and bit 0 is clear: 16 gives 16 & 17 =
                // 16, so false, while 17 gives 17 and 0 gives 0, both true.
                if ((intValue & 17) != 16) {
                    scrollDirty = true;
                } else {
                    scrollDirty = false;
                }
                tq0 composerImpl = (tq0) composer;
                // S receives the low bit and the computed flag, and its boolean result alone
                // chooses between emitting content and calling V.
                if (composerImpl.S(intValue & 1, scrollDirty)) {
                    // Three calls in fixed order: hx0.a with nr3.e() and a jj2.g size of 16, then
                    // ze3.d with jj2.k of 4, then the dx2.b text. Reordering them changes the
                    // emission order.
                    hx0.a(nr3.e(), null, jj2.g(fh1.a, 16.0f), 0L, composerImpl, 432, 8);
                    ze3.d(composerImpl, jj2.k(fh1.a, 4.0f));
                    // dx2.b gets its text from StringResources.localized, called with an escaped
                    // string, an English string and the composer. Every other parameter is zero,
                    // null or false, the last int is 262142 and the two ints before it are 0.
                    dx2.b(StringResources.localized("\u6dfb\u52a0", "Add", composerImpl), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    // When S returns false, nothing is emitted for this call.
                    composerImpl.V();
                }
                // k33.a is the only return value of every branch, so callers cannot tell branches
                // apart by the result.
                return k33.a;
            case 1:
                // Branches 1 and 3 to 7 cast the first argument to w51 instead of p52 but run the
                // same flag test.
                w51 columnScope8 = (w51) first;
                qz composer2 = (qz) second;
                int intValue2 = ((Integer) third).intValue();
                columnScope8.getClass();
                if ((intValue2 & 17) != 16) {
                    columnDirty = true;
                } else {
                    columnDirty = false;
                }
                tq0 composerImpl2 = (tq0) composer2;
                if (composerImpl2.S(intValue2 & 1, columnDirty)) {
                    // Emits only a ze3.d call with jj2.d of 24; branches 5 and 7 repeat this with
                    // 16 and 96.
                    ze3.d(composerImpl2, jj2.d(fh1.a, 24.0f));
                } else {
                    composerImpl2.V();
                }
                return k33.a;
            case 2:
                p52 scrollState8 = (p52) first;
                qz composer3 = (qz) second;
                int intValue3 = ((Integer) third).intValue();
                scrollState8.getClass();
                if ((intValue3 & 17) != 16) {
                    scrollDirty = true;
                } else {
                    scrollDirty = false;
                }
                tq0 composerImpl3 = (tq0) composer3;
                // Branches 2, 8, 9, 10 and 11 each emit a single dx2.b call, differing only in
                // their text and their long and int arguments; branch 11 is identical to this one.
                if (composerImpl3.S(intValue3 & 1, scrollDirty)) {
                    dx2.b(StringResources.localized("\u53d6\u6d88", "Cancel", composerImpl3), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl3, 0, 0, 262142);
                } else {
                    composerImpl3.V();
                }
                return k33.a;
            case 3:
                w51 columnScope9 = (w51) first;
                qz composer4 = (qz) second;
                int intValue4 = ((Integer) third).intValue();
                columnScope9.getClass();
                if ((intValue4 & 17) != 16) {
                    columnDirty = true;
                } else {
                    columnDirty = false;
                }
                tq0 composerImpl4 = (tq0) composer4;
                if (composerImpl4.S(intValue4 & 1, columnDirty)) {
                    // ListHeader receives qf3.i(), a localized title, a localized hint, null and
                    // the composer with 0 flags. Branch 4 differs only in using ge3.c() and its
                    // own title, and it uses the same hint strings.
                    UiComponentsKt.ListHeader(qf3.i(), StringResources.localized("\u6ca1\u6709\u53ef\u7528\u7684\u659c\u6760\u547d\u4ee4", "No matching slash commands", composerImpl4), StringResources.localized("\u5c1d\u8bd5\u6362\u4e00\u4e2a\u5173\u952e\u8bcd\u7b5b\u9009\u3002", "Try a different search keyword.", composerImpl4), null, composerImpl4, 0);
                } else {
                    composerImpl4.V();
                }
                return k33.a;
            case 4:
                w51 columnScope10 = (w51) first;
                qz composer5 = (qz) second;
                int intValue5 = ((Integer) third).intValue();
                columnScope10.getClass();
                if ((intValue5 & 17) != 16) {
                    columnDirty = true;
                } else {
                    columnDirty = false;
                }
                tq0 composerImpl5 = (tq0) composer5;
                if (composerImpl5.S(intValue5 & 1, columnDirty)) {
                    UiComponentsKt.ListHeader(ge3.c(), StringResources.localized("\u6ca1\u6709\u53ef\u7528\u7684\u6280\u80fd", "No matching skills", composerImpl5), StringResources.localized("\u5c1d\u8bd5\u6362\u4e00\u4e2a\u5173\u952e\u8bcd\u7b5b\u9009\u3002", "Try a different search keyword.", composerImpl5), null, composerImpl5, 0);
                } else {
                    composerImpl5.V();
                }
                return k33.a;
            case 5:
                w51 columnScope11 = (w51) first;
                qz composer6 = (qz) second;
                int intValue6 = ((Integer) third).intValue();
                columnScope11.getClass();
                if ((intValue6 & 17) != 16) {
                    columnDirty = true;
                } else {
                    columnDirty = false;
                }
                tq0 composerImpl6 = (tq0) composer6;
                if (composerImpl6.S(intValue6 & 1, columnDirty)) {
                    ze3.d(composerImpl6, jj2.d(fh1.a, 16.0f));
                } else {
                    composerImpl6.V();
                }
                return k33.a;
            case 6:
                w51 columnScope12 = (w51) first;
                qz composer7 = (qz) second;
                int intValue7 = ((Integer) third).intValue();
                columnScope12.getClass();
                if ((intValue7 & 17) != 16) {
                    columnDirty = true;
                } else {
                    columnDirty = false;
                }
                tq0 composerImpl7 = (tq0) composer7;
                if (composerImpl7.S(intValue7 & 1, columnDirty)) {
                    // Same ListHeader call and qf3.i() as branch 3, but both strings carry the
                    // desktop update message.
                    UiComponentsKt.ListHeader(qf3.i(), StringResources.localized("\u7535\u8111\u4e0a\u7684 Zenwork \u7248\u672c\u8f83\u65e7", "Desktop Zenwork is outdated", composerImpl7), StringResources.localized("\u5347\u7ea7\u7535\u8111\u7aef\u540e\uff0c\u53ef\u4ee5\u5728\u624b\u673a\u4e0a\u67e5\u770b\u548c\u64cd\u4f5c\u7ec8\u7aef\u3002", "Update Desktop Zenwork to view and control terminals.", composerImpl7), null, composerImpl7, 0);
                } else {
                    composerImpl7.V();
                }
                return k33.a;
            case 7:
                w51 columnScope13 = (w51) first;
                qz composer8 = (qz) second;
                int intValue8 = ((Integer) third).intValue();
                columnScope13.getClass();
                if ((intValue8 & 17) != 16) {
                    columnDirty = true;
                } else {
                    columnDirty = false;
                }
                tq0 composerImpl8 = (tq0) composer8;
                if (composerImpl8.S(intValue8 & 1, columnDirty)) {
                    ze3.d(composerImpl8, jj2.d(fh1.a, 96.0f));
                } else {
                    composerImpl8.V();
                }
                return k33.a;
            case 8:
                p52 scrollState9 = (p52) first;
                qz composer9 = (qz) second;
                int intValue9 = ((Integer) third).intValue();
                scrollState9.getClass();
                if ((intValue9 & 17) != 16) {
                    scrollDirty = true;
                } else {
                    scrollDirty = false;
                }
                tq0 composerImpl9 = (tq0) composer9;
                if (composerImpl9.S(intValue9 & 1, scrollDirty)) {
                    // Unlike branches 2, 10 and 11, this call passes a non-zero long as the third
                    // argument. The three ints after the composer are 384, 0 and 262138 instead of
                    // 0, 0 and 262142, and 262138 differs from 262142 only in the 4 bit.
                    dx2.b(StringResources.localized("\u7ed3\u675f", "End", composerImpl9), null, -3254112036585472L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl9, 384, 0, 262138);
                } else {
                    composerImpl9.V();
                }
                return k33.a;
            case 9:
                p52 scrollState10 = (p52) first;
                qz composer10 = (qz) second;
                int intValue10 = ((Integer) third).intValue();
                scrollState10.getClass();
                if ((intValue10 & 17) != 16) {
                    scrollDirty = true;
                } else {
                    scrollDirty = false;
                }
                tq0 composerImpl10 = (tq0) composer10;
                if (composerImpl10.S(intValue10 & 1, scrollDirty)) {
                    // Same Cancel text as branches 2 and 11 but with a non-zero long and the 384
                    // and 262138 ints, so the Cancel branches are not interchangeable.
                    dx2.b(StringResources.localized("\u53d6\u6d88", "Cancel", composerImpl10), null, -12991966832754688L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl10, 384, 0, 262138);
                } else {
                    composerImpl10.V();
                }
                return k33.a;
            case 10:
                p52 scrollState11 = (p52) first;
                qz composer11 = (qz) second;
                int intValue11 = ((Integer) third).intValue();
                scrollState11.getClass();
                if ((intValue11 & 17) != 16) {
                    scrollDirty = true;
                } else {
                    scrollDirty = false;
                }
                tq0 composerImpl11 = (tq0) composer11;
                if (composerImpl11.S(intValue11 & 1, scrollDirty)) {
                    // Save text with the same all-default argument set as branches 2 and 11.
                    dx2.b(StringResources.localized("\u4fdd\u5b58", "Save", composerImpl11), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl11, 0, 0, 262142);
                } else {
                    composerImpl11.V();
                }
                return k33.a;
            case 11:
                p52 scrollState12 = (p52) first;
                qz composer12 = (qz) second;
                int intValue12 = ((Integer) third).intValue();
                scrollState12.getClass();
                if ((intValue12 & 17) != 16) {
                    scrollDirty = true;
                } else {
                    scrollDirty = false;
                }
                tq0 composerImpl12 = (tq0) composer12;
                if (composerImpl12.S(intValue12 & 1, scrollDirty)) {
                    dx2.b(StringResources.localized("\u53d6\u6d88", "Cancel", composerImpl12), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl12, 0, 0, 262142);
                } else {
                    composerImpl12.V();
                }
                return k33.a;
            case 12:
                // From here on the arguments are a Long, a UniffiRustFutureContinuationCallback
                // and a Long; both longs are unboxed, so null in either throws
                // NullPointerException.
                long longValue = ((Long) first).longValue();
                UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback2 = (UniffiRustFutureContinuationCallback) second;
                long longValue2 = ((Long) third).longValue();
                // Throws NullPointerException on a null callback before the UniffiLib call is
                // made.
                uniffiRustFutureContinuationCallback2.getClass();
                // Forwards the three values unchanged and in the same order; the poll result is
                // not passed back, since the branch returns k33.a regardless.
                UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(longValue, uniffiRustFutureContinuationCallback2, longValue2);
                return k33.a;
            case 13:
                long longValue3 = ((Long) first).longValue();
                UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback3 = (UniffiRustFutureContinuationCallback) second;
                long longValue4 = ((Long) third).longValue();
                uniffiRustFutureContinuationCallback3.getClass();
                UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(longValue3, uniffiRustFutureContinuationCallback3, longValue4);
                return k33.a;
            case 14:
                long longValue5 = ((Long) first).longValue();
                UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback4 = (UniffiRustFutureContinuationCallback) second;
                long longValue6 = ((Long) third).longValue();
                uniffiRustFutureContinuationCallback4.getClass();
                UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(longValue5, uniffiRustFutureContinuationCallback4, longValue6);
                return k33.a;
            case 15:
                long longValue7 = ((Long) first).longValue();
                UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback5 = (UniffiRustFutureContinuationCallback) second;
                long longValue8 = ((Long) third).longValue();
                uniffiRustFutureContinuationCallback5.getClass();
                UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(longValue7, uniffiRustFutureContinuationCallback5, longValue8);
                return k33.a;
            case 16:
                long longValue9 = ((Long) first).longValue();
                UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback6 = (UniffiRustFutureContinuationCallback) second;
                long longValue10 = ((Long) third).longValue();
                uniffiRustFutureContinuationCallback6.getClass();
                UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(longValue9, uniffiRustFutureContinuationCallback6, longValue10);
                return k33.a;
            case 17:
                long longValue11 = ((Long) first).longValue();
                UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback7 = (UniffiRustFutureContinuationCallback) second;
                long longValue12 = ((Long) third).longValue();
                uniffiRustFutureContinuationCallback7.getClass();
                UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(longValue11, uniffiRustFutureContinuationCallback7, longValue12);
                return k33.a;
            case 18:
                long longValue13 = ((Long) first).longValue();
                UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback8 = (UniffiRustFutureContinuationCallback) second;
                long longValue14 = ((Long) third).longValue();
                uniffiRustFutureContinuationCallback8.getClass();
                UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(longValue13, uniffiRustFutureContinuationCallback8, longValue14);
                return k33.a;
            case 19:
                long longValue15 = ((Long) first).longValue();
                UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback9 = (UniffiRustFutureContinuationCallback) second;
                long longValue16 = ((Long) third).longValue();
                uniffiRustFutureContinuationCallback9.getClass();
                UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(longValue15, uniffiRustFutureContinuationCallback9, longValue16);
                return k33.a;
            case 20:
                long longValue17 = ((Long) first).longValue();
                UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback10 = (UniffiRustFutureContinuationCallback) second;
                long longValue18 = ((Long) third).longValue();
                uniffiRustFutureContinuationCallback10.getClass();
                UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(longValue17, uniffiRustFutureContinuationCallback10, longValue18);
                return k33.a;
            case 21:
                long longValue19 = ((Long) first).longValue();
                UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback11 = (UniffiRustFutureContinuationCallback) second;
                long longValue20 = ((Long) third).longValue();
                uniffiRustFutureContinuationCallback11.getClass();
                UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(longValue19, uniffiRustFutureContinuationCallback11, longValue20);
                return k33.a;
            case 22:
                long longValue21 = ((Long) first).longValue();
                UniffiRustFutureContinuationCallback continuation = (UniffiRustFutureContinuationCallback) second;
                long longValue22 = ((Long) third).longValue();
                continuation.getClass();
                // The only branch that calls the void poll entry point; every other poll branch
                // calls the rust_buffer one.
                UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_poll_void(longValue21, continuation, longValue22);
                return k33.a;
            case 23:
                long longValue23 = ((Long) first).longValue();
                UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback12 = (UniffiRustFutureContinuationCallback) second;
                long longValue24 = ((Long) third).longValue();
                uniffiRustFutureContinuationCallback12.getClass();
                UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(longValue23, uniffiRustFutureContinuationCallback12, longValue24);
                return k33.a;
            case 24:
                long longValue25 = ((Long) first).longValue();
                UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback13 = (UniffiRustFutureContinuationCallback) second;
                long longValue26 = ((Long) third).longValue();
                uniffiRustFutureContinuationCallback13.getClass();
                UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(longValue25, uniffiRustFutureContinuationCallback13, longValue26);
                return k33.a;
            case 25:
                long longValue27 = ((Long) first).longValue();
                UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback14 = (UniffiRustFutureContinuationCallback) second;
                long longValue28 = ((Long) third).longValue();
                uniffiRustFutureContinuationCallback14.getClass();
                UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(longValue27, uniffiRustFutureContinuationCallback14, longValue28);
                return k33.a;
            case 26:
                long longValue29 = ((Long) first).longValue();
                UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback15 = (UniffiRustFutureContinuationCallback) second;
                long longValue30 = ((Long) third).longValue();
                uniffiRustFutureContinuationCallback15.getClass();
                UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(longValue29, uniffiRustFutureContinuationCallback15, longValue30);
                return k33.a;
            case 27:
                long longValue31 = ((Long) first).longValue();
                UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback16 = (UniffiRustFutureContinuationCallback) second;
                long longValue32 = ((Long) third).longValue();
                uniffiRustFutureContinuationCallback16.getClass();
                UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(longValue31, uniffiRustFutureContinuationCallback16, longValue32);
                return k33.a;
            case 28:
                long longValue33 = ((Long) first).longValue();
                UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback17 = (UniffiRustFutureContinuationCallback) second;
                long longValue34 = ((Long) third).longValue();
                uniffiRustFutureContinuationCallback17.getClass();
                UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(longValue33, uniffiRustFutureContinuationCallback17, longValue34);
                return k33.a;
            default:
                // Catches every classId outside 0 to 28 and behaves like the rust_buffer branches,
                // so an unexpected tag polls rather than failing.
                long longValue35 = ((Long) first).longValue();
                UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback18 = (UniffiRustFutureContinuationCallback) second;
                long longValue36 = ((Long) third).longValue();
                uniffiRustFutureContinuationCallback18.getClass();
                UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(longValue35, uniffiRustFutureContinuationCallback18, longValue36);
                return k33.a;
        }
    }
}
