/*
 * Groups unrelated static helpers for composition, 4×4 matrix math and class-loader lookup. The
 * class-loader lookup finds or creates a named thread group and thread under the main thread's
 * group. It then reads that thread's context class loader and caches the loader and thread in
 * static fields. All of that runs under the class lock, because the method is static synchronized.
 */
package unnamed;

import android.os.Looper;
import android.util.Log;

public abstract class ComposeUtils {
  /** Caches the loaded ClassLoader for the Dynamite module. */
  public static ClassLoader dynamiteClassLoader;

    /** Thread whose context class loader is handed out for Dynamite modules. */
  public static Thread dynamiteThread;

    /**
     * Built once in the static block around a ComposeLambda with variant 8; secondaryLambda wraps
     * variant 9.
     */
    public static final ComposableLambda primaryLambda;

    public static final ComposableLambda secondaryLambda;

    static {
        ComposeLambda lambda1 = new ComposeLambda((byte) 8);

        primaryLambda = new ComposableLambda(759698998, false, lambda1);
        ComposeLambda lambda2 = new ComposeLambda((byte) 9);

        secondaryLambda = new ComposableLambda(486633673, false, lambda2);
    }

    public static final void renderToggleContent(boolean value, TwoArgCallback onCheckedChange, Composer composer, int changed) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(-1437916225);
        int bits = changed;
        // Each argument adds 4 or 32 when the composer reports it changed and 2 or 16 when
        // unchanged, on top of the caller's flags.
        bits |= composer2.changed(value) ? 4 : 2;
        bits |= composer2.changed(onCheckedChange) ? 32 : 16;
        // True means work is needed: mask 19 keeps bit 0 and both unchanged bits, so 18 gives
        // false and skips, while 20, where value changed, gives true.
        boolean skip = (19 & bits) != 18;
        if (composer2.shouldExecute(bits & 1, skip)) {
            // Only bits 1–6, the change flags of the two arguments, are forwarded.
            ToggleContent.render(value, onCheckedChange, composer2, bits & 126);
        } else {
            composer2.skipToGroupEnd();
        }
        // A non-null restart scope gets a block that replays this call with the original arguments
        // and caller flags, so this group can recompose by itself.
        RestartScope scope = composer2.endRestartGroup();
        if (scope != null) {
            ToggleRestarter release = new ToggleRestarter(value, onCheckedChange, changed);
            scope.updateBlock = release;
        }
    }

    /**
     * Inverts from 2×2 minors: t0–t5 come from rows 0–1 and t6–t11 from rows 2–3, and they combine
     * into the determinant and adjugate. All inputs are read before any write, so result may be
     * the same array as matrix. For the identity, t0 = t11 = 1 and the other minors are 0, so the
     * determinant is 1 and the result equals the input.
     */
    public static final boolean invertMatrix(float[] matrix, float[] result) {
        if (matrix.length < 16 || result.length < 16) return false;

        float m00 = matrix[0];
        float m01 = matrix[1];
        float m02 = matrix[2];
        float m03 = matrix[3];
        float m10 = matrix[4];
        float m11 = matrix[5];
        float m12 = matrix[6];
        float m13 = matrix[7];
        float m20 = matrix[8];
        float m21 = matrix[9];
        float m22 = matrix[10];
        float m23 = matrix[11];
        float m30 = matrix[12];
        float m31 = matrix[13];
        float m32 = matrix[14];
        float m33 = matrix[15];
        float t0 = m00 * m11 - m01 * m10;
        float t1 = m00 * m12 - m02 * m10;
        float t2 = m00 * m13 - m03 * m10;
        float t3 = m01 * m12 - m02 * m11;
        float t4 = m01 * m13 - m03 * m11;
        float t5 = m02 * m13 - m03 * m12;
        float t6 = m20 * m31 - m21 * m30;
        float t7 = m20 * m32 - m22 * m30;
        float t8 = m20 * m33 - m23 * m30;
        float t9 = m21 * m32 - m22 * m31;
        float t10 = m21 * m33 - m23 * m31;
        float t11 = m22 * m33 - m23 * m32;
        float invDet = t0 * t11 - t1 * t10 + t2 * t9 + t3 * t8 - t4 * t7 + t5 * t6;
        // Only an exact zero is rejected, leaving result untouched; nearly singular matrices still
        // invert and can give very large entries.
        if (invDet == 0f) {
            return false;
        } else {
            invDet = 1f / invDet;
            result[0] = (m11 * t11 - m12 * t10 + m13 * t9) * invDet;
            result[1] = (-m01 * t11 + m02 * t10 - m03 * t9) * invDet;
            result[2] = (m31 * t5 - m32 * t4 + m33 * t3) * invDet;
            result[3] = (-m21 * t5 + m22 * t4 - m23 * t3) * invDet;
            result[4] = (-m10 * t11 + m12 * t8 - m13 * t7) * invDet;
            result[5] = (m00 * t11 - m02 * t8 + m03 * t7) * invDet;
            result[6] = (-m30 * t5 + m32 * t2 - m33 * t1) * invDet;
            result[7] = (m20 * t5 - m22 * t2 + m23 * t1) * invDet;
            result[8] = (m10 * t10 - m11 * t8 + m13 * t6) * invDet;
            result[9] = (-m00 * t10 + m01 * t8 - m03 * t6) * invDet;
            result[10] = (m30 * t4 - m31 * t2 + m33 * t0) * invDet;
            result[11] = (-m20 * t4 + m21 * t2 - m23 * t0) * invDet;
            result[12] = (-m10 * t9 + m11 * t7 - m12 * t6) * invDet;
            result[13] = (m00 * t9 - m01 * t7 + m02 * t6) * invDet;
            result[14] = (-m30 * t3 + m31 * t1 - m32 * t0) * invDet;
            result[15] = (m20 * t3 - m21 * t1 + m22 * t0) * invDet;
        }
        return invDet != 0f;
    }

    /**
     * Throws UnsupportedOperationException on every call.
     */
    public static final void unsupported() {
    throw new UnsupportedOperationException();
}

    /**
     * Returns the cached loader when it is set; otherwise it resolves the loader thread and reads
     * its context class loader. A null result is cached as null, so the lookup runs again next
     * time.
     */
    public static synchronized ClassLoader getDynamiteClassLoader() {
    ClassLoader loader = dynamiteClassLoader;
    if (loader == null) {
        Thread thread = dynamiteThread;
        if (thread == null) {
            // The search starts from the main looper thread's group; if that group is null, no
            // thread is found and null is returned.
            ThreadGroup mainGroup = Looper.getMainLooper().getThread().getThreadGroup();
            if (mainGroup != null) {
                // Holds the Void.class lock while searching and creating, as well as this class's
                // lock.
                synchronized (Void.class) {
                    try {
                        int groupCount = mainGroup.activeGroupCount();
                        // Arrays are sized from the active counts just read, and enumerate fills
                        // at most that many entries.
                        ThreadGroup[] groups = new ThreadGroup[groupCount];
                        mainGroup.enumerate(groups);
                        ThreadGroup loaderGroup = null;
                        for (int i = 0; i < groupCount; i++) {
                            if ("dynamiteLoader".equals(groups[i].getName())) {
                                loaderGroup = groups[i];
                                break;
                            }
                        }
                        // When no group named dynamiteLoader exists, one is created under the main
                        // group so that later searches find it.
                        if (loaderGroup == null) {
                            loaderGroup = new ThreadGroup(mainGroup, "dynamiteLoader");
                        }
                        int threadCount = loaderGroup.activeCount();
                        Thread[] threads = new Thread[threadCount];
                        loaderGroup.enumerate(threads);
                        for (int i = 0; i < threadCount; i++) {
                            if ("GmsDynamite".equals(threads[i].getName())) {
                                thread = threads[i];
                                break;
                            }
                        }
                        if (thread == null) {
                            // a thread that failed to start is still kept
                            thread = new DynamiteThread(loaderGroup, "GmsDynamite");
                            // Starts with a null context class loader; the loader read below is
                            // whatever this thread holds at that moment.
                            thread.setContextClassLoader(null);
                            thread.start();
                        }
                    } catch (SecurityException e) {
                        Log.w("DynamiteLoaderV2CL", "Failed to enumerate thread/threadgroup " + e.getMessage());
                    }
                }
            }
            // Stored even when null; once a thread is stored, later calls skip the search and only
            // reread its context class loader.
            dynamiteThread = thread;
        }
        if (thread != null) {
            synchronized (thread) {
                try {
                    loader = dynamiteThread.getContextClassLoader();
                } catch (SecurityException e) {
                    Log.w("DynamiteLoaderV2CL", "Failed to get thread context classloader " + e.getMessage());
                }
            }
        }
        dynamiteClassLoader = loader;
    }
    return loader;
}
}
