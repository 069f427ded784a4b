/*
 * Draws one row item chosen by a fixed byte code through the two-argument f method. Text items
 * pass a Chinese and an English string to StringResources.localized and hand the result to dx2.b,
 * while icon items hand a vector from a static accessor to hx0.a. Every branch reads int flags
 * from the second argument, derives a boolean from their low two bits, and lets the tq0 call S
 * choose between drawing and calling V. The only shared state is cn3.a, a vector that code 25
 * builds on first use and reuses after that.
 */
package unnamed;

import java.util.ArrayList;

// Composable content for menu and settings rows (labels and icons), chosen by actionType.
public final class ActionComposableLambda implements bq0 {

    /**
     * Set once in the constructor and never changed. Values 0 through 28 each select their own
     * branch in f, and every other byte value, including negative ones, falls through to the
     * default Back branch.
     */
    public final byte actionType;

    /**
     * The parameter is a byte, so an int code must be cast by the caller. Nothing checks the
     * range, because out-of-range codes are absorbed by the default branch.
     */
    public ActionComposableLambda(byte b) {
        this.actionType = b;
    }

    /**
     * Expects obj to be a tq0 and obj2 to be an Integer. Other types throw ClassCastException at
     * the casts, and a null obj2 throws NullPointerException on unboxing. Every path returns
     * k33.a, so the return value says nothing about what was drawn.
     */
    @Override
    public final Object f(Object obj, Object obj2) {
        // Fetched once up front because every branch ends by returning this same object, whether
        // it draws or not.
        k33 unit = k33.a;
        // Every branch repeats the same guard and only the drawn item differs, so a new code needs
        // a whole copied branch with the flag test kept identical.
        switch (this.actionType) {
            case 0:
                tq0 composer = (tq0) obj;
                int intValue = ((Integer) obj2).intValue();
                boolean z;
                // The boolean is true unless the low two bits of the flags equal 2. For flags 2 or
                // 6 it is false, and for 0, 1, 3 or 7 it is true.
                if ((intValue & 3) != 2) {
                    z = true;
                } else {
                    z = false;
                }
                // S receives the lowest flag bit and the derived boolean: flags 3 give (1, true)
                // and flags 2 give (0, false). The item is drawn only when S returns true, and V
                // is called otherwise.
                if (composer.S(intValue & 1, z)) {
                    // The label is dx2.b's first argument and the tq0 is passed third from last.
                    // The trailing zeros, nulls and 262142 are the same in every text branch, so a
                    // new text branch can copy this call and change only the strings.
                    dx2.b(StringResources.localized("归档", "Archive", composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
            case 1:
                tq0 composer2 = (tq0) obj;
                int intValue2 = ((Integer) obj2).intValue();
                boolean z2;
                if ((intValue2 & 3) != 2) {
                    z2 = true;
                } else {
                    z2 = false;
                }
                if (composer2.S(intValue2 & 1, z2)) {
                    dx2.b(StringResources.localized("改名", "Rename", composer2), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                } else {
                    composer2.V();
                }
                return unit;
            case 2:
                tq0 composer3 = (tq0) obj;
                int intValue3 = ((Integer) obj2).intValue();
                // The same test written through a local: flags & 3 is computed once and compared
                // with 2, which yields the same boolean as the other branches.
                int i2 = intValue3 & 3;
                boolean z58 = false;
                if (i2 != 2) {
                    z58 = true;
                }
                if (composer3.S(intValue3 & 1, z58)) {
                    // Icon branches pass the vector first, null second, and jj2.g applied to fh1.a
                    // and a float third. This code and codes 9, 13, 21, 23 and 25 use 18, codes 4,
                    // 6 and 8 use 19, and codes 17, 19 and 26 use 17.
                    hx0.a(td3.c(), null, jj2.g(fh1.a, 18.0f), 0L, composer3, 432, 8);
                } else {
                    composer3.V();
                }
                return unit;
            case 3:
                tq0 composer4 = (tq0) obj;
                int intValue4 = ((Integer) obj2).intValue();
                boolean z38 = false;
                if ((intValue4 & 3) != 2) {
                    z38 = true;
                }
                if (composer4.S(intValue4 & 1, z38)) {
                    dx2.b(StringResources.localized("管理电脑", "Manage Computers", composer4), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 262142);
                } else {
                    composer4.V();
                }
                return unit;
            case 4:
                tq0 composer5 = (tq0) obj;
                int intValue5 = ((Integer) obj2).intValue();
                boolean z11 = false;
                if ((intValue5 & 3) != 2) {
                    z11 = true;
                }
                if (composer5.S(intValue5 & 1, z11)) {
                    // qo3.c here and wo3.d in code 6 are each drawn by a single code, both with 19
                    // as the float.
                    hx0.a(qo3.c(), null, jj2.g(fh1.a, 19.0f), 0L, composer5, 432, 8);
                } else {
                    composer5.V();
                }
                return unit;
            case 5:
                tq0 composer6 = (tq0) obj;
                int intValue6 = ((Integer) obj2).intValue();
                boolean z34 = false;
                if ((intValue6 & 3) != 2) {
                    z34 = true;
                }
                if (composer6.S(intValue6 & 1, z34)) {
                    dx2.b(StringResources.localized("通知", "Notifications", composer6), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer6, 0, 0, 262142);
                } else {
                    composer6.V();
                }
                return unit;
            case 6:
                tq0 composer7 = (tq0) obj;
                int intValue7 = ((Integer) obj2).intValue();
                boolean z14 = false;
                if ((intValue7 & 3) != 2) {
                    z14 = true;
                }
                if (composer7.S(intValue7 & 1, z14)) {
                    hx0.a(wo3.d(), null, jj2.g(fh1.a, 19.0f), 0L, composer7, 432, 8);
                } else {
                    composer7.V();
                }
                return unit;
            case 7:
                tq0 composer8 = (tq0) obj;
                int intValue8 = ((Integer) obj2).intValue();
                boolean z52 = false;
                if ((intValue8 & 3) != 2) {
                    z52 = true;
                }
                if (composer8.S(intValue8 & 1, z52)) {
                    dx2.b(StringResources.localized("已归档", "Archived", composer8), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer8, 0, 0, 262142);
                } else {
                    composer8.V();
                }
                return unit;
            case 8:
                tq0 composer9 = (tq0) obj;
                int intValue9 = ((Integer) obj2).intValue();
                boolean z8 = false;
                if ((intValue9 & 3) != 2) {
                    z8 = true;
                }
                if (composer9.S(intValue9 & 1, z8)) {
                    // Draws the same td3.c vector as code 2, but with 19 instead of 18 as the
                    // float given to jj2.g.
                    hx0.a(td3.c(), null, jj2.g(fh1.a, 19.0f), 0L, composer9, 432, 8);
                } else {
                    composer9.V();
                }
                return unit;
            case 9:
                tq0 composer10 = (tq0) obj;
                int intValue10 = ((Integer) obj2).intValue();
                boolean z41 = false;
                if ((intValue10 & 3) != 2) {
                    z41 = true;
                }
                if (composer10.S(intValue10 & 1, z41)) {
                    hx0.a(lq3.a(), null, jj2.g(fh1.a, 18.0f), 0L, composer10, 432, 8);
                } else {
                    composer10.V();
                }
                return unit;
            case 10:
                tq0 composer11 = (tq0) obj;
                int intValue11 = ((Integer) obj2).intValue();
                boolean z43 = false;
                if ((intValue11 & 3) != 2) {
                    z43 = true;
                }
                if (composer11.S(intValue11 & 1, z43)) {
                    // Codes 10 and 14 share this Chinese string but pass different English
                    // strings, so the English text shown depends on which of the two codes the
                    // caller picks.
                    dx2.b(StringResources.localized("之后需要重新扫码配对。电脑上的任务不受影响，其它电脑照常连接。", "You'll need to pair again later. Desktop tasks are untouched.", composer11), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer11, 0, 0, 262142);
                } else {
                    composer11.V();
                }
                return unit;
            case 11:
                tq0 composer12 = (tq0) obj;
                int intValue12 = ((Integer) obj2).intValue();
                boolean z59 = false;
                if ((intValue12 & 3) != 2) {
                    z59 = true;
                }
                if (composer12.S(intValue12 & 1, z59)) {
                    dx2.b(StringResources.localized("线路诊断", "Route Diagnostics", composer12), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer12, 0, 0, 262142);
                } else {
                    composer12.V();
                }
                return unit;
            // Code 12 repeats code 1 exactly, and code 13 repeats code 9, so each pair of codes
            // produces identical output.
            case 12:
                tq0 composer13 = (tq0) obj;
                int intValue13 = ((Integer) obj2).intValue();
                boolean z62 = false;
                if ((intValue13 & 3) != 2) {
                    z62 = true;
                }
                if (composer13.S(intValue13 & 1, z62)) {
                    dx2.b(StringResources.localized("改名", "Rename", composer13), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer13, 0, 0, 262142);
                } else {
                    composer13.V();
                }
                return unit;
            case 13:
                tq0 composer14 = (tq0) obj;
                int intValue14 = ((Integer) obj2).intValue();
                boolean z22 = false;
                if ((intValue14 & 3) != 2) {
                    z22 = true;
                }
                if (composer14.S(intValue14 & 1, z22)) {
                    hx0.a(lq3.a(), null, jj2.g(fh1.a, 18.0f), 0L, composer14, 432, 8);
                } else {
                    composer14.V();
                }
                return unit;
            case 14:
                tq0 composer15 = (tq0) obj;
                int intValue15 = ((Integer) obj2).intValue();
                boolean z56 = false;
                if ((intValue15 & 3) != 2) {
                    z56 = true;
                }
                if (composer15.S(intValue15 & 1, z56)) {
                    dx2.b(StringResources.localized("之后需要重新扫码配对。电脑上的任务不受影响，其它电脑照常连接。", "You will need to scan the QR code again later. Tasks on your computer stay intact.", composer15), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer15, 0, 0, 262142);
                } else {
                    composer15.V();
                }
                return unit;
            case 15:
                tq0 composer16 = (tq0) obj;
                int intValue16 = ((Integer) obj2).intValue();
                boolean z3;
                if ((intValue16 & 3) != 2) {
                    z3 = true;
                } else {
                    z3 = false;
                }
                // Code 15 draws nothing. When S returns true the branch goes straight to the
                // return, and V is called only when S returns false.
                if (!composer16.S(intValue16 & 1, z3)) {
                    composer16.V();
                }
                return unit;
            case 16:
                tq0 composer17 = (tq0) obj;
                int intValue17 = ((Integer) obj2).intValue();
                boolean z47 = false;
                if ((intValue17 & 3) != 2) {
                    z47 = true;
                }
                if (composer17.S(intValue17 & 1, z47)) {
                    dx2.b(StringResources.localized("上移", "Move up", composer17), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer17, 0, 0, 262142);
                } else {
                    composer17.V();
                }
                return unit;
            case 17:
                tq0 composer18 = (tq0) obj;
                int intValue18 = ((Integer) obj2).intValue();
                boolean z4 = false;
                if ((intValue18 & 3) != 2) {
                    z4 = true;
                }
                if (composer18.S(intValue18 & 1, z4)) {
                    // be3.a here and de3.e in code 26 each belong to a single branch, and both use
                    // 17 as the float.
                    hx0.a(be3.a(), null, jj2.g(fh1.a, 17.0f), 0L, composer18, 432, 8);
                } else {
                    composer18.V();
                }
                return unit;
            case 18:
                tq0 composer19 = (tq0) obj;
                int intValue19 = ((Integer) obj2).intValue();
                boolean z48 = false;
                if ((intValue19 & 3) != 2) {
                    z48 = true;
                }
                if (composer19.S(intValue19 & 1, z48)) {
                    dx2.b(StringResources.localized("编辑", "Edit", composer19), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer19, 0, 0, 262142);
                } else {
                    composer19.V();
                }
                return unit;
            case 19:
                tq0 composer20 = (tq0) obj;
                int intValue20 = ((Integer) obj2).intValue();
                boolean z5;
                if ((intValue20 & 3) != 2) {
                    z5 = true;
                } else {
                    z5 = false;
                }
                if (composer20.S(intValue20 & 1, z5)) {
                    // lq3.a is shared by codes 9, 13, 19 and 23. Only this code passes 17 rather
                    // than 18.
                    hx0.a(lq3.a(), null, jj2.g(fh1.a, 17.0f), 0L, composer20, 432, 8);
                } else {
                    composer20.V();
                }
                return unit;
            case 20:
                tq0 composer21 = (tq0) obj;
                int intValue21 = ((Integer) obj2).intValue();
                boolean z6 = false;
                if ((intValue21 & 3) != 2) {
                    z6 = true;
                }
                if (composer21.S(intValue21 & 1, z6)) {
                    dx2.b(StringResources.localized("重试这一轮", "Retry turn", composer21), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer21, 0, 0, 262142);
                } else {
                    composer21.V();
                }
                return unit;
            case 21:
                tq0 composer22 = (tq0) obj;
                int intValue22 = ((Integer) obj2).intValue();
                boolean z7 = false;
                if ((intValue22 & 3) != 2) {
                    z7 = true;
                }
                if (composer22.S(intValue22 & 1, z7)) {
                    hx0.a(yq3.a(), null, jj2.g(fh1.a, 18.0f), 0L, composer22, 432, 8);
                } else {
                    composer22.V();
                }
                return unit;
            case 22:
                tq0 composer23 = (tq0) obj;
                int intValue23 = ((Integer) obj2).intValue();
                boolean z9 = false;
                if ((intValue23 & 3) != 2) {
                    z9 = true;
                }
                if (composer23.S(intValue23 & 1, z9)) {
                    dx2.b(StringResources.localized("编辑并重发", "Edit & resend", composer23), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer23, 0, 0, 262142);
                } else {
                    composer23.V();
                }
                return unit;
            case 23:
                tq0 composer24 = (tq0) obj;
                int intValue24 = ((Integer) obj2).intValue();
                boolean z10 = false;
                if ((intValue24 & 3) != 2) {
                    z10 = true;
                }
                if (composer24.S(intValue24 & 1, z10)) {
                    hx0.a(lq3.a(), null, jj2.g(fh1.a, 18.0f), 0L, composer24, 432, 8);
                } else {
                    composer24.V();
                }
                return unit;
            case 24:
                tq0 composer25 = (tq0) obj;
                int intValue25 = ((Integer) obj2).intValue();
                boolean z12 = false;
                if ((intValue25 & 3) != 2) {
                    z12 = true;
                }
                if (composer25.S(intValue25 & 1, z12)) {
                    dx2.b(StringResources.localized("从这里分叉新任务", "Fork new task", composer25), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer25, 0, 0, 262142);
                } else {
                    composer25.V();
                }
                return unit;
            case 25:
                tq0 composer26 = (tq0) obj;
                int intValue26 = ((Integer) obj2).intValue();
                // Unlike the other branches, this boolean starts true and is cleared when flags &
                // 3 equals 2, which gives the same result as the others.
                int i3 = intValue26 & 3;
                boolean z13 = true;
                if (i3 == 2) {
                    z13 = false;
                }
                if (composer26.S(intValue26 & 1, z13)) {
                    // cn3.a is a static field that starts null. The first time code 25 draws with
                    // S returning true it is filled, and after that the builder code below is
                    // skipped.
                    ox0 imageVector = cn3.a;
                    // Build the CallSplit icon once and cache it
                    if (imageVector == null) {
                        // The builder gets the name string, four 24.0f values, 0L, 0, true and 96,
                        // and these are fixed for every build.
                        nx0 imageVectorBuilder = new nx0("AutoMirrored.Outlined.CallSplit", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                        // The fill comes from a fixed long given to am2, and it is later handed to
                        // nx0.a together with the finished path list.
                        am2 solidColor = new am2(-72057594037927936L);
                        // The calls below form two runs, each beginning with H and ending with s.
                        // They all happen before pathBuilder.g is handed to nx0.a, so any new call
                        // must come before that hand-off.
                        e52 pathBuilder = new e52((byte) 18);
                        pathBuilder.H(14.0f, 4.0f);
                        pathBuilder.G(2.29f, 2.29f);
                        pathBuilder.G(-2.88f, 2.88f);
                        pathBuilder.G(1.42f, 1.42f);
                        pathBuilder.G(2.88f, -2.88f);
                        pathBuilder.F(20.0f, 10.0f);
                        pathBuilder.F(20.0f, 4.0f);
                        pathBuilder.E(-6.0f);
                        pathBuilder.s();
                        // The second run starts at (10, 4) only after the first run's s call.
                        pathBuilder.H(10.0f, 4.0f);
                        pathBuilder.F(4.0f, 4.0f);
                        pathBuilder.T(6.0f);
                        pathBuilder.G(2.29f, -2.29f);
                        pathBuilder.G(4.71f, 4.7f);
                        pathBuilder.F(11.0f, 20.0f);
                        pathBuilder.E(2.0f);
                        pathBuilder.T(-8.41f);
                        pathBuilder.G(-5.29f, -5.3f);
                        pathBuilder.F(10.0f, 4.0f);
                        pathBuilder.s();
                        // nx0.a receives the builder, pathBuilder.g cast to ArrayList, and the
                        // fill. The cast throws if g holds any other list type.
                        nx0.a(imageVectorBuilder, (ArrayList) pathBuilder.g, solidColor);
                        imageVector = imageVectorBuilder.b();
                        // Stored before drawing, so later calls to this branch find cn3.a non-null
                        // and reuse the same vector.
                        cn3.a = imageVector;
                    }
                    // Runs whether the vector was just built or read from cn3.a, and otherwise
                    // matches the other icon branches that use 18.
                    hx0.a(imageVector, null, jj2.g(fh1.a, 18.0f), 0L, composer26, 432, 8);
                } else {
                    composer26.V();
                }
                return unit;
            case 26:
                tq0 composer27 = (tq0) obj;
                int intValue27 = ((Integer) obj2).intValue();
                boolean z15 = false;
                if ((intValue27 & 3) != 2) {
                    z15 = true;
                }
                if (composer27.S(intValue27 & 1, z15)) {
                    hx0.a(de3.e(), null, jj2.g(fh1.a, 17.0f), 0L, composer27, 432, 8);
                } else {
                    composer27.V();
                }
                return unit;
            case 27:
                tq0 composer28 = (tq0) obj;
                int intValue28 = ((Integer) obj2).intValue();
                boolean z16 = false;
                if ((intValue28 & 3) != 2) {
                    z16 = true;
                }
                if (composer28.S(intValue28 & 1, z16)) {
                    dx2.b(StringResources.localized("下移", "Move down", composer28), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer28, 0, 0, 262142);
                } else {
                    composer28.V();
                }
                return unit;
            case 28:
                tq0 composer29 = (tq0) obj;
                int intValue29 = ((Integer) obj2).intValue();
                // Boolean.valueOf(false).booleanValue() is simply false, so this branch computes
                // the same boolean as the rest.
                boolean booleanValue = Boolean.valueOf(false).booleanValue();
                if ((intValue29 & 3) != 2) {
                    booleanValue = true;
                }
                if (composer29.S(intValue29 & 1, booleanValue)) {
                    dx2.b(StringResources.localized("终端备注", "Terminal note", composer29), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer29, 0, 0, 262142);
                } else {
                    composer29.V();
                }
                return unit;
            // Any byte outside 0 to 28 lands here, so a mistyped code shows this item instead of
            // failing.
            default:
                tq0 composer30 = (tq0) obj;
                int intValue30 = ((Integer) obj2).intValue();
                boolean z30 = false;
                if ((intValue30 & 3) != 2) {
                    z30 = true;
                }
                if (composer30.S(intValue30 & 1, z30)) {
                    // Unlike the other icon branches, the localized Back text is the second
                    // argument and the third is null. A fixed long, 3072 and 4 take the place of
                    // 0L, 432 and 8.
                    hx0.a(zd3.d(), StringResources.localized("返回", "Back", composer30), null, -12991966832754688L, composer30, 3072, 4);
                } else {
                    composer30.V();
                }
                return unit;
        }
    }
}
