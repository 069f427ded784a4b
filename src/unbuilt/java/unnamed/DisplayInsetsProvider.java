/*
 * Provides several unrelated single-method behaviours in one class. The largest is getSafeBounds,
 * which computes an activity's window bounds in pixels. It reads the hidden window configuration
 * by reflection and falls back to the default display's rect size when reflection fails. It then
 * stretches the bounds over navigation bar and display cutout insets that sit at the screen edges.
 * The other methods are small: a density lookup, a packed-float scale ratio, a message filter,
 * factories and fixed false matchers.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.DisplayCutout;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Set;

public class DisplayInsetsProvider implements LogTagProvider, InsetsClearer, DensityProvider, ScaleCalculator, EmitterFactory, InstanceFactory, MessageMatcher, SafeBoundsProvider, SequenceMatcher, ExceptionListener {
    public static final DisplayInsetsProvider STABLE = new DisplayInsetsProvider((byte) 1);
    public static final DisplayInsetsProvider RENDER = new DisplayInsetsProvider((byte) 2);
    public static final FloatBounds DEFAULT_BOUNDS = new FloatBounds(Float.NaN, Float.NaN, Float.NaN, Float.NaN);
    public static final DisplayInsetsProvider ALL_CLICK_EVENTS = new DisplayInsetsProvider((byte) 4);
    public static final DisplayInsetsProvider TARGETED_CLICK_EVENTS = new DisplayInsetsProvider((byte) 5);
    public static final DisplayInsetsProvider SYSTEM_START = new DisplayInsetsProvider((byte) 6);
    public static final DisplayInsetsProvider APP_START = new DisplayInsetsProvider((byte) 7);
    public static final DisplayInsetsProvider BOTH = new DisplayInsetsProvider((byte) 8);
    public static final DisplayInsetsProvider UNSPECIFIED_VALUE = new DisplayInsetsProvider((byte) 17);
    public final byte kind;

    /**
     * Accepts only an empty set. For any element it logs a failure and then throws
     * NullPointerException through throw null, so construction never completes.
     */
    public DisplayInsetsProvider(Set set) {
        this.kind = 0;
        Iterator<?> spec_it = set.iterator();
        if (spec_it.hasNext()) {
            spec_it.next();
            Logger.logFailure();
            throw null;
        }
    }

    public final void clearEntries(EntryBuffer spec) {
        spec.clear();
    }

    public final float getDensity(Context spec) {
        return spec.getResources().getDisplayMetrics().density;
    }

    /**
     * Both arguments pack two floats, x in the high 32 bits and y in the low 32. The result is the
     * larger per-axis ratio snapshot/scale, packed into both halves. For example, scale (2, 4) and
     * snapshot (6, 8) give ratios 3 and 2, so the result is (3, 3). A zero scale axis yields
     * Infinity or NaN, and Math.max returns NaN if either ratio is NaN.
     */
    public final long computeScale(long scale, long snapshot) {
        float scale_sx = Float.intBitsToFloat((int) (scale >> 32));
        float scale_sy = Float.intBitsToFloat((int) (scale & 4294967295L));
        float snapshot_sx = Float.intBitsToFloat((int) (snapshot >> 32));
        float snapshot_sy = Float.intBitsToFloat((int) (snapshot & 4294967295L));
        float spec = Math.max(snapshot_sx / scale_sx, snapshot_sy / scale_sy);
        return ((long) Float.floatToRawIntBits(spec) << 32) | (((long) Float.floatToRawIntBits(spec)) & 4294967295L);
    }

    public final Emitter createEmitter(EmitterSource source) {
        return new EmitterImpl(source, (byte) 2);
    }

    /**
     * Registers ServiceType.class on the builder, then returns a new NotificationPoster of kind 0
     * on every call.
     */
    public final Object createInstance(FactoryContext builder) {
        Object defaultPoster = NotificationPoster.DEFAULT;
        builder.register(ServiceType.class);
        return new NotificationPoster((byte) 0);
    }

    public final boolean matches(Object category, Object spec) {
        return false;
    }

    /**
     * A bundle with a google.messenger key yields a task completed with null. Any other bundle,
     * including null, becomes the task's result unchanged.
     */
    public final Task extractMessage(Object msg) {
        Bundle bundle = (Bundle) msg;
        int flags = ExtrasConstants.FLAGS;
        if (bundle != null && bundle.containsKey("google.messenger")) {
            return TaskUtils.forResult((Bundle) null);
        }
        Task result = TaskUtils.forResult(bundle);
        return result;
    }

    @Override
    public final Rect getSafeBounds(Activity spec) {
        LogTags logTags = LogTagProvider.LOG_TAGS;
        Rect bounds = new Rect();
        Resources resources = spec.getResources();
        Configuration configuration = resources.getConfiguration();
        // In multi-window mode the full window bounds are used, otherwise the app bounds.
        try {
            Field b = Configuration.class.getDeclaredField("windowConfiguration");
            b.setAccessible(true);
            Object windowConfiguration = b.get(configuration);
            if (spec.isInMultiWindowMode()) {
                bounds.set((Rect) windowConfiguration.getClass().getDeclaredMethod("getBounds", new Class[0]).invoke(windowConfiguration, new Object[0]));
            } else {
                bounds.set((Rect) windowConfiguration.getClass().getDeclaredMethod("getAppBounds", new Class[0]).invoke(windowConfiguration, new Object[0]));
            }
        }
        catch (IllegalAccessException e) {
            logTags.getClass();
            Log.w(LogTags.TAG, e);
            spec.getWindowManager().getDefaultDisplay().getRectSize(bounds);
        }
        catch (InvocationTargetException e) {
            logTags.getClass();
            Log.w(LogTags.TAG, e);
            spec.getWindowManager().getDefaultDisplay().getRectSize(bounds);
        }
        catch (NoSuchFieldException e) {
            logTags.getClass();
            Log.w(LogTags.TAG, e);
            spec.getWindowManager().getDefaultDisplay().getRectSize(bounds);
        }
        catch (NoSuchMethodException e) {
            logTags.getClass();
            Log.w(LogTags.TAG, e);
            spec.getWindowManager().getDefaultDisplay().getRectSize(bounds);
        }
        Display display = spec.getWindowManager().getDefaultDisplay();
        Point realSize = new Point();
        display.getRealSize(realSize);
        // Outside multi-window mode the navigation bar height is tried on each edge in turn:
        // bottom, then right, then left. For example, a real height of 2400, a bottom of 2274 and
        // a bar of 126 add up to 2400, so bottom becomes 2400 and the sides are left alone.
        if (!spec.isInMultiWindowMode()) {
            Resources resources2 = spec.getResources();
            int resourceId = resources2.getIdentifier("navigation_bar_height", "dimen", "android");
            int insetsHeight = 0;
            // getIdentifier returns 0 when the dimension is missing. The height then stays 0 and
            // cannot widen any edge.
            if (resourceId > 0) {
                insetsHeight = resources2.getDimensionPixelSize(resourceId);
            }
            int insetBottomWithNavBar = bounds.bottom + insetsHeight;
            if (insetBottomWithNavBar == realSize.y) {
                bounds.bottom = insetBottomWithNavBar;
            } else {
                int insetRightWithNavBar = bounds.right + insetsHeight;
                if (insetRightWithNavBar == realSize.x) {
                    bounds.right = insetRightWithNavBar;
                } else if (bounds.left == insetsHeight) {
                    bounds.left = 0;
                }
            }
        }
        DisplayCutout displayCutout = null;
        // The cutout lookup runs only when the bounds are still smaller than the real display and
        // the activity is not in multi-window mode.
        if ((bounds.width() < realSize.x || bounds.height() < realSize.y) && !spec.isInMultiWindowMode()) {
            try {
                // The cutout comes from a hidden DisplayInfo that the display's own getDisplayInfo
                // fills, all reached by reflection.
                Constructor<?> displayInfoConstructor = Class.forName("android.view.DisplayInfo").getConstructor(new Class[0]);
                displayInfoConstructor.setAccessible(true);
                Object displayInfo = displayInfoConstructor.newInstance(new Object[0]);
                Class<?> displayInfoClass = displayInfo.getClass();
                Method getDisplayInfo = display.getClass().getDeclaredMethod("getDisplayInfo", displayInfoClass);
                getDisplayInfo.setAccessible(true);
                getDisplayInfo.invoke(display, displayInfo);
                Field displayCutoutField = displayInfo.getClass().getDeclaredField("displayCutout");
                displayCutoutField.setAccessible(true);
                Object bounds2 = displayCutoutField.get(displayInfo);
                // The instanceof check also rejects a null field, which leaves displayCutout null.
                if (bounds2 instanceof DisplayCutout) {
                    displayCutout = (DisplayCutout) bounds2;
                } else {
                    displayCutout = null;
                }
            }
            catch (ClassNotFoundException e) {
                logTags.getClass();
                Log.w(LogTags.TAG, e);
            }
            catch (IllegalAccessException e) {
                logTags.getClass();
                Log.w(LogTags.TAG, e);
            }
            catch (InstantiationException e) {
                logTags.getClass();
                Log.w(LogTags.TAG, e);
            }
            catch (InvocationTargetException e) {
                logTags.getClass();
                Log.w(LogTags.TAG, e);
            }
            catch (NoSuchFieldException e) {
                logTags.getClass();
                Log.w(LogTags.TAG, e);
            }
            catch (NoSuchMethodException e) {
                logTags.getClass();
                Log.w(LogTags.TAG, e);
            }
            // Each edge whose gap to the screen edge equals that side's safe inset is extended
            // over the inset. For example, a top of 80 with a safe top inset of 80 becomes 0. A
            // right of 1000 on a 1080-wide display with a safe right inset of 80 becomes 1080.
            if (displayCutout != null) {
                if (bounds.left == displayCutout.getSafeInsetLeft()) {
                    bounds.left = 0;
                }
                if (realSize.x - bounds.right == displayCutout.getSafeInsetRight()) {
                    bounds.right += displayCutout.getSafeInsetRight();
                }
                if (bounds.top == displayCutout.getSafeInsetTop()) {
                    bounds.top = 0;
                }
                if (realSize.y - bounds.bottom == displayCutout.getSafeInsetBottom()) {
                    bounds.bottom += displayCutout.getSafeInsetBottom();
                }
            }
        }
        return bounds;
    }

    /**
     * Always returns false. Unlike the other methods it is not final, so a subclass can override
     * it.
     */
    public boolean matchesSequence(CharSequence spec) {
        return false;
    }

    @Override
    public final void onError(Exception spec) {
        Log.e("OptionalModuleUtils", "Failed to request modules install request", spec);
    }

    @Override
    public final String toString() {
        // Only kind 15 has a custom name. Every other kind, including all the shared constants,
        // uses Object's default text.
        switch (this.kind) {
            case 15: {
                return "SharingStarted.Lazily";
            } 
            default: {
                return super.toString();
            }
        }
    }

    /**
     * All the shared constants use this constructor. Of the methods shown, only toString reads
     * kind.
     */
    public DisplayInsetsProvider(byte kind) {
        this.kind = kind;
    }

    public DisplayInsetsProvider() {
        this.kind = 9;
        new ArrayBuffer(16);
        long[] emptyValues = LongArrays.VALUES;
        new ObjectPool();
    }
}
