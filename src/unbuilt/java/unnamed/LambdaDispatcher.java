/*
 * Runs one of 29 two-argument bodies inside f, chosen by the byte fixed at construction. Kinds 0
 * to 11 emit or skip one composed element, 12 to 15 push a modifier, locals or policy onto an a51
 * node, 16 to 26 combine or pick values, and 27, 28 and every other value complete a native future
 * through UniffiLib. Each case casts first and second to its own types, so a caller must pair a
 * kind with matching arguments or get a ClassCastException. The kind is final, so nothing changes
 * between calls.
 */
package unnamed;

import android.view.View;

import java.util.Map;

import uniffi.zenwork_mobile_core.UniffiLib;
import uniffi.zenwork_mobile_core.UniffiRustCallStatus;

/**
 * Several two-argument lambdas merged into one class; {@link #kind} selects the body that runs.
 */
public final class LambdaDispatcher implements bq0 {

    /**
     * Case selector read by f; 0 to 28 have dedicated branches and any other value, negatives
     * included, takes the default branch.
     */
    public final byte kind;

    public LambdaDispatcher(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object f(Object first, Object second) {
        byte kind = this.kind;
        // Returned by case 26 when the map is empty, so that case gives null rather than an empty
        // map.
        Map noEntries = null;
        fh1 baseModifier = fh1.a;
        // Never reassigned, so every changedFlag below reduces to (changed & 3) != 2.
        boolean fallback = false;
        // Shared result for cases that only produce side effects.
        k33 unit = k33.a;
        switch (kind) {
            case 0:
                {
                    qz composer = (qz) first;
                    int changed = (Integer) second;
                    // The flag is false only when the two low bits of changed are exactly 2; for
                    // example changed = 6 gives 6 & 3 = 2, so the flag is false, while changed = 3
                    // gives true with lowBit 1.
                    boolean changedFlag = (changed & 3) != 2 ? true : fallback;
                    int lowBit = changed & 1;
                    tq0 composerImpl = (tq0) composer;
                    // S takes the lowest bit and the flag, and its answer decides whether the
                    // element is emitted; otherwise V is called so the composer skips this group.
                    if (composerImpl.S(lowBit, changedFlag)) {
                        hx0.a(io3.c(), StringResources.string("更多", "More", composerImpl), null, -12991966832754688L, composerImpl, 3072, 4);
                    } else {
                        composerImpl.V();
                    }
                    return unit;
                }
            case 1:
                {
                    qz composer = (qz) first;
                    int changed = (Integer) second;
                    boolean changedFlag = (changed & 3) != 2 ? true : fallback;
                    int lowBit = changed & 1;
                    tq0 composerImpl = (tq0) composer;
                    if (composerImpl.S(lowBit, changedFlag)) {
                        // Same pattern as case 0 but emits text through dx2.b; cases 3, 5 and 7
                        // repeat it with other labels and the same trailing 384, 0, 262138.
                        dx2.b(StringResources.string("备注…", "Rename note…", composerImpl), null, -12991966832754688L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 384, 0, 262138);
                    } else {
                        composerImpl.V();
                    }
                    return unit;
                }
            case 2:
                {
                    qz composer = (qz) first;
                    int changed = (Integer) second;
                    boolean changedFlag = (changed & 3) != 2 ? true : fallback;
                    int lowBit = changed & 1;
                    tq0 composerImpl = (tq0) composer;
                    if (composerImpl.S(lowBit, changedFlag)) {
                        // Icon variant: the fh1.a base passes through jj2.g with 18.0F before
                        // reaching hx0.a; cases 4, 6 and 8 differ only in the icon source.
                        hx0.a(lq3.a(), null, jj2.g(baseModifier, 18.0F), -12991966832754688L, composerImpl, 3504, 0);
                    } else {
                        composerImpl.V();
                    }
                    return unit;
                }
            case 3:
                {
                    qz composer = (qz) first;
                    int changed = (Integer) second;
                    boolean changedFlag = (changed & 3) != 2 ? true : fallback;
                    int lowBit = changed & 1;
                    tq0 composerImpl = (tq0) composer;
                    if (composerImpl.S(lowBit, changedFlag)) {
                        dx2.b(StringResources.string("复制画面文本", "Select / copy screen", composerImpl), null, -12991966832754688L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 384, 0, 262138);
                    } else {
                        composerImpl.V();
                    }
                    return unit;
                }
            case 4:
                {
                    qz composer = (qz) first;
                    int changed = (Integer) second;
                    boolean changedFlag = (changed & 3) != 2 ? true : fallback;
                    int lowBit = changed & 1;
                    tq0 composerImpl = (tq0) composer;
                    if (composerImpl.S(lowBit, changedFlag)) {
                        hx0.a(xo3.b(), null, jj2.g(baseModifier, 18.0F), -12991966832754688L, composerImpl, 3504, 0);
                    } else {
                        composerImpl.V();
                    }
                    return unit;
                }
            case 5:
                {
                    qz composer = (qz) first;
                    int changed = (Integer) second;
                    boolean changedFlag = (changed & 3) != 2 ? true : fallback;
                    int lowBit = changed & 1;
                    tq0 composerImpl = (tq0) composer;
                    if (composerImpl.S(lowBit, changedFlag)) {
                        dx2.b(StringResources.string("浏览当前目录", "Browse directory", composerImpl), null, -12991966832754688L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 384, 0, 262138);
                    } else {
                        composerImpl.V();
                    }
                    return unit;
                }
            case 6:
                {
                    qz composer = (qz) first;
                    int changed = (Integer) second;
                    boolean changedFlag = (changed & 3) != 2 ? true : fallback;
                    int lowBit = changed & 1;
                    tq0 composerImpl = (tq0) composer;
                    if (composerImpl.S(lowBit, changedFlag)) {
                        hx0.a(tr3.d(), null, jj2.g(baseModifier, 18.0F), -12991966832754688L, composerImpl, 3504, 0);
                    } else {
                        composerImpl.V();
                    }
                    return unit;
                }
            case 7:
                {
                    qz composer = (qz) first;
                    int changed = (Integer) second;
                    boolean changedFlag = (changed & 3) != 2 ? true : fallback;
                    int lowBit = changed & 1;
                    tq0 composerImpl = (tq0) composer;
                    if (composerImpl.S(lowBit, changedFlag)) {
                        dx2.b(StringResources.string("Git 改动", "Git changes", composerImpl), null, -12991966832754688L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 384, 0, 262138);
                    } else {
                        composerImpl.V();
                    }
                    return unit;
                }
            case 8:
                {
                    qz composer = (qz) first;
                    int changed = (Integer) second;
                    boolean changedFlag = (changed & 3) != 2 ? true : fallback;
                    int lowBit = changed & 1;
                    tq0 composerImpl = (tq0) composer;
                    if (composerImpl.S(lowBit, changedFlag)) {
                        hx0.a(ir3.a(), null, jj2.g(baseModifier, 18.0F), -12991966832754688L, composerImpl, 3504, 0);
                    } else {
                        composerImpl.V();
                    }
                    return unit;
                }
            case 9:
                {
                    qz composer = (qz) first;
                    int changed = (Integer) second;
                    boolean changedFlag = (changed & 3) != 2 ? true : fallback;
                    int lowBit = changed & 1;
                    tq0 composerImpl = (tq0) composer;
                    if (composerImpl.S(lowBit, changedFlag)) {
                        // Unlike the other text cases this passes 0L as the third argument and 0,
                        // 0, 262142 at the end; case 10 does the same.
                        dx2.b(StringResources.string("结束这个终端？", "End this terminal?", composerImpl), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                    } else {
                        composerImpl.V();
                    }
                    return unit;
                }
            case 10:
                {
                    qz composer = (qz) first;
                    int changed = (Integer) second;
                    boolean changedFlag = (changed & 3) != 2 ? true : fallback;
                    int lowBit = changed & 1;
                    tq0 composerImpl = (tq0) composer;
                    if (composerImpl.S(lowBit, changedFlag)) {
                        dx2.b(StringResources.string("电脑上的这个终端会一起关掉，里面正在跑的命令也会停止。", "This closes the terminal on your computer and stops running commands.", composerImpl), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                    } else {
                        composerImpl.V();
                    }
                    return unit;
                }
            case 11:
                {
                    qz composer = (qz) first;
                    int changed = (Integer) second;
                    boolean changedFlag = (changed & 3) != 2 ? true : fallback;
                    int lowBit = changed & 1;
                    tq0 composerImpl = (tq0) composer;
                    // Emits nothing; only the skip path remains, so V is called when S returns
                    // false.
                    if (!composerImpl.S(lowBit, changedFlag)) {
                        composerImpl.V();
                    }
                    return unit;
                }
            case 12:
                {
                    iz target = (iz) first;
                    ih1 modifier = (ih1) second;
                    ((a51) target).e0(modifier);
                    return unit;
                }
            case 13:
                {
                    iz target = (iz) first;
                    d00 locals = (d00) second;
                    a51 node = (a51) target;
                    // Stores the whole locals object before reading individual entries from it.
                    node.G = locals;
                    x4 chain = node.K;
                    g00 firstKey = f00.e;
                    cu1 localMap = (cu1) locals;
                    localMap.getClass();
                    // The value under f00.e is read from the same map and handed to a0.
                    node.a0((j80) po3.b(localMap, firstKey));
                    g00 secondKey = f00.j;
                    cu1 sameMap = (cu1) locals;
                    k41 value = (k41) po3.b(sameMap, secondKey);
                    // Reference comparison: the invalidation below runs only when po3.b returns a
                    // different instance for f00.j.
                    if (node.E != value) {
                        node.E = value;
                        node.F();
                        // A node with a parent asks the parent to run C; a node without one
                        // invalidates its Android view, and does nothing when that view is null.
                        a51 parent = node.u();
                        if (parent != null) {
                            parent.C();
                        } else {
                            View view = node.s;
                            if (view != null) {
                                view.invalidate();
                            }
                        }
                        node.E();
                        // Every hh1 from chain.g along the k links gets B0, so each element of the
                        // chain sees the new value.
                        for (hh1 currNode = (hh1) chain.g; currNode != null; currNode = currNode.k) {
                            currNode.B0();
                        }
                    }
                    // Runs on every call, whether or not the f00.j value changed.
                    node.f0((l63) po3.b(sameMap, f00.o));
                    // Walk the chain and notify every node whose mask has bit 0x8000 set.
                    hh1 nodeItr = (hh1) chain.g;
                    // Checked only on the head; if its i field lacks the bit, the whole walk is
                    // skipped.
                    if ((nodeItr.i & 0x8000) != 0) {
                        for (; nodeItr != null; nodeItr = nodeItr.k) {
                            if ((nodeItr.h & 0x8000) != 0) {
                                hh1 currNode = nodeItr;
                                hk1 pending = null;
                                while (currNode != null) {
                                    // A b00 node hands its f node either straight to fm1.c when
                                    // its s flag is set, or else marks it by setting o to true.
                                    if (currNode instanceof b00) {
                                        hh1 consumer = ((hh1) (b00) currNode).f;
                                        if (consumer.s) {
                                            fm1.c(consumer);
                                        } else {
                                            consumer.o = true;
                                        }
                                    } else if ((currNode.h & 0x8000) != 0 && currNode instanceof q70) {
                                        // Scans the children of a q70 whose own h mask has the
                                        // bit. A single flagged child becomes currNode directly;
                                        // from the second onward, the earlier one and each further
                                        // one go into pending. For example, flagged A, unflagged B
                                        // and flagged C leave A and C in pending and currNode
                                        // null.
                                        hh1 child = ((q70) currNode).u;
                                        int count = 0;
                                        for (; child != null; child = child.k) {
                                            if ((child.h & 0x8000) != 0) {
                                                if (++count == 1) {
                                                    currNode = child;
                                                } else {
                                                    if (pending == null) {
                                                        // Created only when a second flagged child appears,
                                                        // with an initial array of 16.
                                                        pending = new hk1(new hh1[16]);
                                                    }
                                                    if (currNode != null) {
                                                        pending.b(currNode);
                                                        currNode = null;
                                                    }
                                                    pending.b(child);
                                                }
                                            }
                                        }
                                        if (count == 1) {
                                            // Exactly one flagged child: descend into it at once
                                            // without using pending.
                                            continue;
                                        }
                                    }
                                    // No child, several children, or a b00 node: the next node
                                    // comes from pending through qp3.d, and the inner loop ends
                                    // once that yields null.
                                    currNode = qp3.d(pending);
                                }
                            }
                            // Stops the outer walk as soon as the current node's i field loses the
                            // bit, returning before reaching the tail of the chain.
                            if ((nodeItr.i & 0x8000) == 0) {
                                return unit;
                            }
                        }
                    }
                    return unit;
                }
            case 14:
                {
                    iz target = (iz) first;
                    oe1 policy = (oe1) second;
                    ((a51) target).d0(policy);
                    return unit;
                }
            case 15:
                {
                    iz target = (iz) first;
                    ((Integer) second).getClass();
                    ((a51) target).getClass();
                    return unit;
                }
            case 16:
                {
                    h30 context = (h30) first;
                    f30 element = (f30) second;
                    h30 result = element;
                    // Null checks on both arguments; result starts as the element itself and stays
                    // so when nothing else remains.
                    context.getClass();
                    result.getClass();
                    // Removes any entry with the element's key, so the element replaces rather
                    // than duplicates it.
                    h30 remaining = context.x(element.getKey());
                    pe0 empty = pe0.f;
                    // When nothing remains, the element alone is returned.
                    if (remaining != empty) {
                        zt0 interceptorKey = zt0.i;
                        // The entry under zt0.i, when present, is kept as the outer ow wrapper.
                        // For example, a context holding A and that entry I, plus element B, gives
                        // rest = A and ow(I, ow(B, A)).
                        j30 interceptor = (j30) remaining.n(interceptorKey);
                        if (interceptor == null) {
                            result = new ow(element, remaining);
                        } else {
                            h30 rest = remaining.x(interceptorKey);
                            if (rest == empty) {
                                // Only the interceptor remained, so the pair is just
                                // ow(interceptor, element).
                                result = new ow(interceptor, result);
                            } else {
                                result = new ow(interceptor, new ow(element, rest));
                            }
                        }
                    }
                    return result;
                }
            case 17:
                // Cases 17 and 18 are the same: they delegate to k on the context.
                return ((h30) first).k((f30) second);
            case 18:
                return ((h30) first).k((f30) second);
            case 19:
                {
                    boolean isAdding = (Boolean) first;
                    f30 element = (f30) second;
                    // Returns the first argument unchanged and ignores the element.
                    return isAdding;
                }
            case 20:
                {
                    o01 marker = (o01) first;
                    o01 other = (o01) second;
                    // Ignores both arguments and returns unit.
                    return unit;
                }
            case 21:
                {
                    ((Integer) first).getClass();
                    ri0 item = (ri0) second;
                    item.getClass();
                    return item.b;
                }
            case 22:
                return t11.e(first, second);
            case 23:
                {
                    ((Integer) first).getClass();
                    mr0 item = (mr0) second;
                    item.getClass();
                    return item.a;
                }
            case 24:
                {
                    ((Integer) first).getClass();
                    dt0 item = (dt0) second;
                    item.getClass();
                    return item.a;
                }
            case 25:
                {
                    k62 scope = (k62) first;
                    // Packs the state's h and i values into a two-element array for qv.h; scope is
                    // not used.
                    Integer[] array = new Integer[2];
                    n71 state = (n71) second;
                    array[0] = state.h();
                    array[1] = state.i();
                    return qv.h(array);
                }
            case 26:
                {
                    k62 scope = (k62) first;
                    Map rawMap = ((q71) second).c();
                    // An empty map becomes null through noEntries; a non-empty one is returned as
                    // is.
                    return !rawMap.isEmpty() ? rawMap : noEntries;
                }
            case 27:
                {
                    long handle = (Long) first;
                    UniffiRustCallStatus callStatus = (UniffiRustCallStatus) second;
                    // Fails with NullPointerException before the native call when the status is
                    // null; 28 and the default branch make the identical call.
                    callStatus.getClass();
                    return UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(handle, callStatus);
                }
            case 28:
                {
                    long handle = (Long) first;
                    UniffiRustCallStatus callStatus = (UniffiRustCallStatus) second;
                    callStatus.getClass();
                    return UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(handle, callStatus);
                }
            default:
                {
                    long handle = (Long) first;
                    UniffiRustCallStatus callStatus = (UniffiRustCallStatus) second;
                    callStatus.getClass();
                    return UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(handle, callStatus);
                }
        }
    }
}
