/*
 * Two separate helpers. The first decides whether an Android EdgeEffect should absorb a fling. The
 * second turns a task status snapshot into a two-line summary. absorbVelocity estimates how far a
 * fling of velocity f would travel under friction, compares that with the edge effect's current
 * stretch scaled by f2, and reports how much velocity it consumed. buildTaskSummary adds up the
 * tasks that need attention and the running tasks, and picks the English or the Chinese wording by
 * its flag. It takes its subtitle from the first task in the snapshot.
 */
package unnamed;

import android.os.Build;
import android.widget.EdgeEffect;

public abstract class OverscrollHelper {
    public static final FlingConfig flingConfig = new FlingConfig((byte) 23);

    public static float absorbVelocity(EdgeEffect edgeEffect, float f, float f2, Density density) {
        float f3 = FlingConstants.FRICTION;
        // Scales the screen density by fixed factors. Together with FRICTION this gives d2, the
        // unit against which the scaled velocity is measured.
        double density2 = density.getDensity() * 386.0878f * 160.0f * 0.84f;
        double abs = Math.abs(f) * 0.35f;
        double d2 = f3 * density2;
        double log = Math.log(abs / d2);
        // The distance is d2 times (0.35·|f| / d2) raised to NUMERATOR/DENOMINATOR: a power law in
        // the velocity, worked out through log and exp.
        float f5 = (float) (Math.exp(FlingConstants.DECELERATION_NUMERATOR / FlingConstants.DECELERATION_DENOMINATOR * log) * d2);
        int i = Build.VERSION.SDK_INT;
        // Below API 31 the stretch distance is taken as 0, so a fling passes only when its
        // estimated distance is 0 or less.
        float distance = i >= 31 ? EdgeEffectApi31.getDistance(edgeEffect) : 0.0f;
        // If the fling would not carry past the scaled stretch, the effect absorbs it and all of f
        // is returned as consumed. Otherwise it returns 0 and the effect is left untouched.
        if (f5 <= distance * f2) {
            int velocity = VelocityUtils.toInt(f);
            if (i >= 31) {
                edgeEffect.onAbsorb(velocity);
                return f;
            }
            // Before API 31, onAbsorb is called only when the effect reports it is finished. f is
            // returned in both cases.
            if (edgeEffect.isFinished()) {
                edgeEffect.onAbsorb(velocity);
                return f;
            }
            return f;
        }
        return 0.0f;
    }

    public static final TaskSummary buildTaskSummary(final TaskStatusSnapshot snapshot, boolean z) {
        int i = snapshot.pendingCount;
        int i2 = snapshot.runningCount;
        int i3 = snapshot.reviewCount;
        String str = null;
        String text;
        String englishText;
        // Pending and review counts together make up the "needs attention" figure. For example,
        // pending 2, review 1 and running 3 gives "3 need attention · 3 running".
        int i4 = i + i3;
        if (i4 > 0) {
            if (i2 > 0) {
                text = i4 + " 项待处理 \u00B7 " + i2 + " 项运行中";
                englishText = i4 + " need attention \u00B7 " + i2 + " running";
                StringResources stringResources = StringResourceHolder.current;
                if (z) {
                    text = englishText;
                }
            } else {
                text = i4 + " 项任务待处理";
                // Only the English wording has a singular form. The Chinese text is the same for
                // every count.
                if (i4 == 1) {
                    englishText = "1 task needs attention";
                } else {
                    englishText = i4 + " tasks need attention";
                }
                StringResources stringResources2 = StringResourceHolder.current;
                if (z) {
                    text = englishText;
                }
            }
        } else if (i2 > 0) {
            text = i2 + " 项任务运行中";
            if (i2 == 1) {
                englishText = "1 task running";
            } else {
                englishText = i2 + " tasks running";
            }
            StringResources stringResources3 = StringResourceHolder.current;
            if (z) {
                text = englishText;
            }
        } else {
            // With nothing pending, in review or running, no summary is built and null is
            // returned.
            return null;
        }
        String str2 = text;

        // Subtitle rules. With no tasks, a fixed tap-to-return line is used. If the first task's
        // project is not blank and differs from its name, the result is "project · name", e.g.
        // "Docs · Edit". Otherwise the name alone is used.
        TaskItem taskItem = (TaskItem) CollectionUtils.firstOrNull(snapshot.tasks);
        if (taskItem == null) {
            str = z ? "Tap to return to Zenwork" : "点此返回 Zenwork";
        } else {
            String str3 = taskItem.name;
            String str4 = taskItem.project;
            if (!StringChecks.isBlank(str4) && !str4.equals(str3)) {
                str = TextJoiner.join(str4, " \u00B7 ", str3);
            } else {
                str = str3;
            }
        }

        return new TaskSummary(str2, str);
    }
}
