/*
 * Converts one input object into another by a branch picked from the type byte fixed at
 * construction, so one class serves many unrelated conversions and side effects. Some branches
 * build values: a Connector from a ReadScope, a filtered list of text-processing activities, and
 * text style, paragraph, shadow and unit objects rebuilt from saved lists by chaining the decoders
 * and encoders held in TextStyleCodecs. Other branches only act on their argument, such as a
 * Modifiers or a ViewGroupHost, and then return the shared k33.a value. Every list-reading branch
 * expects entries at fixed indices, and List.get throws when the list is too short.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Apart from type an instance holds no state, so one instance can serve any number of convert
 * calls.
 */
public final class DispatchingConverter implements ContentBlock {
    /**
     * Selects the switch branch in convert; values 0 to 28 have their own branch and every other
     * value reaches the default, which wraps a String in a TextValue.
     */
    public final byte type;

    public DispatchingConverter(byte b) {
        this.type = b;
    }

    @Override
    public final Object convert(Object obj) {
        byte b = this.type;
        k33 unit = k33.a;
        // These locals start as null and are shared by several branches, so a branch that never
        // assigns one passes null onward, as with shadow in branch 19 or textStyle in branch 21.
        dy2 textUnit = null;
        int i = 0;
        String str = null;
        em2 textStyle = null;
        kh2 shadow = null;
        Integer num = null;
        Float f = null;
        String str2 = null;
        switch (b) {
            case 0:
                ReadScope readScope = (ReadScope) obj;
                int initFlag = ClassInitHolder.initFlag;
                readScope.getClass();
                // Context, dispatcher and registration all come from the same scope, but only the
                // registration is checked for null before the Connector is built.
                Context context = (Context) ReadScopes.read(readScope, ContextKeys.CONTEXT_KEY);
                DispatcherValue dispatcherValue = (DispatcherValue) ReadScopes.read(readScope, DispatcherKeys.DISPATCHER);
                RegistrationValue registrationValue = (RegistrationValue) ReadScopes.read(readScope, RegistrationKeys.REGISTRATION);
                if (registrationValue != null) {
                    return new Connector(context, dispatcherValue, registrationValue.registry);
                }
                return null;
            case 1:
                // getClass() makes a null argument throw NullPointerException before the cast; the
                // result is the negation of D() on the ir1.
                obj.getClass();
                return Boolean.valueOf(!((ir1) obj).D());
            case 2:
                // Branches 2 to 8 each touch a Modifiers only while isActive() is true and then
                // break, so convert returns k33.a whether or not anything changed.
                Modifiers modifiers = (Modifiers) obj;
                if (modifiers.isActive()) {
                    Modifiers.setFlags(modifiers, false, 7);
                    break;
                }
                break;
            case 3:
                Modifiers modifiers2 = (Modifiers) obj;
                if (modifiers2.isActive()) {
                    // Same arguments as branch 2, but clearing the flags instead of setting them.
                    Modifiers.clearFlags(modifiers2, false, 7);
                    break;
                }
                break;
            case 4:
                Modifiers modifiers3 = (Modifiers) obj;
                if (modifiers3.isActive()) {
                    modifiers3.clearSelection();
                    break;
                }
                break;
            case 5:
                Modifiers modifiers4 = (Modifiers) obj;
                if (modifiers4.isActive()) {
                    // Branches 5 and 6 make the identical dismiss(false) call, just as branches 7
                    // and 8 both call scrollToPage(false).
                    modifiers4.dismiss(false);
                    break;
                }
                break;
            case 6:
                Modifiers modifiers5 = (Modifiers) obj;
                if (modifiers5.isActive()) {
                    modifiers5.dismiss(false);
                    break;
                }
                break;
            case 7:
                Modifiers modifiers6 = (Modifiers) obj;
                if (modifiers6.isActive()) {
                    modifiers6.scrollToPage(false);
                    break;
                }
                break;
            case 8:
                Modifiers modifiers7 = (Modifiers) obj;
                if (modifiers7.isActive()) {
                    modifiers7.scrollToPage(false);
                    break;
                }
                break;
            case 9:
                // Branch 9 only casts its argument; a value of another type throws
                // ClassCastException, otherwise k33.a is returned.
                NoOpArgument noOpArgument = (NoOpArgument) obj;
                break;
            case 10:
                ViewGroupHost viewGroupHost = (ViewGroupHost) obj;
                // release() runs only while the host is attached to a window, so a detached host
                // is left untouched.
                if (viewGroupHost.isAttachedToWindow()) {
                    viewGroupHost.release();
                    break;
                }
                break;
            case 11:
                Context context2 = (Context) obj;
                // Asks the package manager for every activity that handles PROCESS_TEXT for plain
                // text, with no query flags.
                List<ResolveInfo> queryIntentActivities = context2.getPackageManager().queryIntentActivities(new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"), 0);
                // Sized for the case where every match is kept.
                ArrayList arrayList = new ArrayList(queryIntentActivities.size());
                int size = queryIntentActivities.size();
                while (true) {
                    // The loop ends by returning the filtered list, so an empty query gives an
                    // empty list; i starts at 0 from its declaration above the switch.
                    if (i >= size) {
                        return arrayList;
                    }
                    obj = queryIntentActivities.get(i);
                    ResolveInfo resolveInfo = (ResolveInfo) obj;
                    // Activities of other packages are skipped when not exported or guarded by a permission we lack
                    if (!context2.getPackageName().equals(resolveInfo.activityInfo.packageName) && (!resolveInfo.activityInfo.exported || ((str2 = resolveInfo.activityInfo.permission) != null && context2.checkSelfPermission(str2) != 0))) {
                        i++;
                        continue;
                    }
                    // Reached for activities of this app's own package, and for other packages'
                    // activities that are exported and either need no permission or one this app
                    // already holds, checkSelfPermission returning 0.
                    arrayList.add(obj);
                    i++;
                }
            case 12:
                PaintScope paintScope = (PaintScope) obj;
                PaintStyle paintStyle = PaintStyle.DEFAULT;
                PropertyRef[] properties = PaintProperties.PROPERTIES;
                TintedPrimitive tintedPrimitive = DefaultDrawDelegate.renderState;
                PropertyRef propertyRef = PaintProperties.PROPERTIES[3];
                tintedPrimitive.getClass();
                // Applies the shared DefaultDrawDelegate.renderState with the default PaintStyle;
                // the getClass() above turns a null render state into NullPointerException.
                paintScope.applyPaint(tintedPrimitive, paintStyle);
                break;
            case 13:
                vc0 pathBuilder = (vc0) obj;
                pathBuilder.getClass();
                // pixels, from 4, is passed unchanged to every addTriangle call, while pixels2,
                // from 32, is how far each end point sits from its corner.
                float pixels = pathBuilder.toPixels(4.0f);
                float pixels2 = pathBuilder.toPixels(32.0f);
                // getSize() packs the width as float bits in the high 32 bits and the height in
                // the low 32 bits; every start and end point below is packed the same way.
                float intBitsToFloat = Float.intBitsToFloat((int) (pathBuilder.getSize() >> 32));
                float intBitsToFloat2 = Float.intBitsToFloat((int) (pathBuilder.getSize() & 4294967295L));
                // Eight calls, two per corner of the size: from (0,0), (width,0), (0,height) and
                // (width,height), one moving along x and one along y, each ending pixels2 toward
                // the inside. For a 100 by 60 size with pixels2 of 32, the top-right pair runs
                // from (100,0) to (68,0) and to (100,32).
                vc0.addTriangle(pathBuilder, -49629240458477568L, 0L, ((long) Float.floatToRawIntBits(pixels2)) << 32, pixels, 1, 480);
                vc0.addTriangle(pathBuilder, -49629240458477568L, 0L, Float.floatToRawIntBits(pixels2) & 4294967295L, pixels, 1, 480);
                long l = ((long) Float.floatToRawIntBits(intBitsToFloat)) << 32;
                float f4 = intBitsToFloat - pixels2;
                // f4 is width minus pixels2, so this end point sits pixels2 left of the right
                // edge.
                vc0.addTriangle(pathBuilder, -49629240458477568L, l, ((long) Float.floatToRawIntBits(f4)) << 32, pixels, 1, 480);
                vc0.addTriangle(pathBuilder, -49629240458477568L, ((long) Float.floatToRawIntBits(intBitsToFloat)) << 32, (((long) Float.floatToRawIntBits(intBitsToFloat)) << 32) | (Float.floatToRawIntBits(pixels2) & 4294967295L), pixels, 1, 480);
                long l1 = Float.floatToRawIntBits(intBitsToFloat2) & 4294967295L;
                long l2 = Float.floatToRawIntBits(pixels2);
                // From the bottom-left corner (0,height) to (pixels2,height); the next call goes
                // up to (0,height minus pixels2).
                vc0.addTriangle(pathBuilder, -49629240458477568L, l1, (Float.floatToRawIntBits(intBitsToFloat2) & 4294967295L) | (l2 << 32), pixels, 1, 480);
                long l3 = Float.floatToRawIntBits(intBitsToFloat2) & 4294967295L;
                float f5 = intBitsToFloat2 - pixels2;
                vc0.addTriangle(pathBuilder, -49629240458477568L, l3, Float.floatToRawIntBits(f5) & 4294967295L, pixels, 1, 480);
                long l4 = Float.floatToRawIntBits(intBitsToFloat);
                long l5 = (Float.floatToRawIntBits(intBitsToFloat2) & 4294967295L) | (l4 << 32);
                long l6 = Float.floatToRawIntBits(f4);
                // Bottom-right corner: l5 is (width,height), the end moves left to f4, and the
                // last call moves up to f5.
                vc0.addTriangle(pathBuilder, -49629240458477568L, l5, (Float.floatToRawIntBits(intBitsToFloat2) & 4294967295L) | (l6 << 32), pixels, 1, 480);
                long l7 = Float.floatToRawIntBits(intBitsToFloat);
                vc0.addTriangle(pathBuilder, -49629240458477568L, (Float.floatToRawIntBits(intBitsToFloat2) & 4294967295L) | (l7 << 32), (((long) Float.floatToRawIntBits(intBitsToFloat)) << 32) | (Float.floatToRawIntBits(f5) & 4294967295L), pixels, 1, 480);
                break;
            case 14:
                fk1 mutableState = (fk1) obj;
                // Only StateHolder values are converted; any other fk1 triggers a warning and
                // yields null.
                if (mutableState instanceof StateHolder) {
                    StateHolder stateHolder = (StateHolder) mutableState;
                    // A non-null held value goes through the encoder of rw2.converter while a null
                    // one stays null, and the holder's policy is carried over unchanged into the
                    // new ObservableState.
                    Object value = stateHolder.getValue() != null ? ((ContentBlock) rw2.converter.encoder).convert(stateHolder.getValue()) : null;
                    ql2 policy = stateHolder.getPolicy();
                    policy.getClass();
                    return new ObservableState(value, policy);
                }
                x51.warn("Failed requirement.");
                return null;
            case 15:
                ReadScope readScope2 = (ReadScope) obj;
                // The scope is ignored and each call returns a fresh EmptyCacheEntry.
                return new EmptyCacheEntry();
            case 16:
                MeasureContext measureContext = (MeasureContext) obj;
                // The measure context is ignored and the shared k33.a is returned.
                return k33.a;
            case 17:
                Map map = (Map) obj;
                // The map is wrapped as given.
                return new MapWrapper(map);
            case 18:
                // Identity branch: the argument is returned unchanged, including null.
                return obj;
            case 19:
                ColorConverter colorConverter = ColorConverter.INSTANCE;
                obj.getClass();
                List list = (List) obj;
                // Reads fixed indices 0 to 13: color, text unit, weight, style, synthesis, then 6
                // string, 7 text unit, 8 baseline shift, 9 geometric transform, 10 locale list, 11
                // color, 12 decoration, 13 shadow. Index 5 is never read and null takes its slot
                // in the em2.
                Object obj2 = list.get(0);
                NullSafeEquals.safeEquals(obj2, Boolean.FALSE);
                ColorValue colorValue;
                if (obj2 != null) {
                    colorValue = (ColorValue) colorConverter.convert(obj2);
                } else {
                    colorValue = null;
                }
                // Colors and text units are unboxed to their packed long right after decoding, so
                // these entries must be non-null.
                long j = colorValue.packedValue;
                Object obj3 = list.get(1);
                ContentBlock contentBlock = TextStyleCodecs.TEXT_UNIT_CODEC.decoder;
                NullSafeEquals.safeEquals(obj3, Boolean.FALSE);
                if (obj3 != null) {
                    textUnit = (dy2) contentBlock.convert(obj3);
                } else {
                    textUnit = null;
                }
                long j2 = textUnit.packedValue;
                Object obj4 = list.get(2);
                vo0 defaultWeight = vo0.g;
                ContentBlock contentBlock2 = (ContentBlock) TextStyleCodecs.FONT_WEIGHT_CODEC.encoder;
                // For optional fields an entry equal to Boolean.FALSE is treated like null,
                // leaving the field null instead of decoding it.
                if (!NullSafeEquals.safeEquals(obj4, Boolean.FALSE) && obj4 != null) {
                    obj4 = (vo0) contentBlock2.convert(obj4);
                } else {
                    obj4 = null;
                }
                vo0 fontWeight2 = (vo0) obj4;
                Object obj5 = list.get(3);
                ContentBlock contentBlock3 = (ContentBlock) TextStyleCodecs.FONT_STYLE_CODEC.encoder;
                if (!NullSafeEquals.safeEquals(obj5, Boolean.FALSE) && obj5 != null) {
                    obj5 = (to0) contentBlock3.convert(obj5);
                } else {
                    obj5 = null;
                }
                to0 fontStyle = (to0) obj5;
                Object obj6 = list.get(4);
                ContentBlock contentBlock4 = (ContentBlock) TextStyleCodecs.FONT_SYNTHESIS_CODEC.encoder;
                if (!NullSafeEquals.safeEquals(obj6, Boolean.FALSE) && obj6 != null) {
                    obj6 = (uo0) contentBlock4.convert(obj6);
                } else {
                    obj6 = null;
                }
                uo0 fontSynthesis = (uo0) obj6;
                Object obj7 = list.get(6);
                if (obj7 != null) {
                    // Index 6 is cast to String as it stands; a null entry leaves str null.
                    str = (String) obj7;
                }
                Object obj8 = list.get(7);
                NullSafeEquals.safeEquals(obj8, Boolean.FALSE);
                if (obj8 != null) {
                    textUnit = (dy2) contentBlock.convert(obj8);
                } else {
                    textUnit = null;
                }
                long j3 = textUnit.packedValue;
                Object obj9 = list.get(8);
                ContentBlock contentBlock6 = (ContentBlock) TextStyleCodecs.BASELINE_SHIFT_CODEC.encoder;
                if (!NullSafeEquals.safeEquals(obj9, Boolean.FALSE) && obj9 != null) {
                    obj9 = (om) contentBlock6.convert(obj9);
                } else {
                    obj9 = null;
                }
                om baselineShift = (om) obj9;
                Object obj10 = list.get(9);
                ContentBlock contentBlock7 = (ContentBlock) TextStyleCodecs.GEOMETRIC_CODEC.encoder;
                if (!NullSafeEquals.safeEquals(obj10, Boolean.FALSE) && obj10 != null) {
                    obj10 = (vw2) contentBlock7.convert(obj10);
                } else {
                    obj10 = null;
                }
                vw2 textGeometricTransform = (vw2) obj10;
                Object obj11 = list.get(10);
                va1 localeList = va1.EMPTY;
                ContentBlock contentBlock8 = (ContentBlock) TextStyleCodecs.LOCALE_LIST_CODEC.encoder;
                if (!NullSafeEquals.safeEquals(obj11, Boolean.FALSE) && obj11 != null) {
                    obj11 = (va1) contentBlock8.convert(obj11);
                } else {
                    obj11 = null;
                }
                va1 localeList2 = (va1) obj11;
                Object obj12 = list.get(11);
                NullSafeEquals.safeEquals(obj12, Boolean.FALSE);
                if (obj12 != null) {
                    obj12 = (ColorValue) colorConverter.convert(obj12);
                } else {
                    obj12 = null;
                }
                long j4 = ((ColorValue) obj12).packedValue;
                Object obj13 = list.get(12);
                ContentBlock contentBlock9 = (ContentBlock) TextStyleCodecs.TEXT_DECORATION_CODEC.encoder;
                if (!NullSafeEquals.safeEquals(obj13, Boolean.FALSE) && obj13 != null) {
                    obj13 = (zu2) contentBlock9.convert(obj13);
                } else {
                    obj13 = null;
                }
                zu2 textDecoration = (zu2) obj13;
                Object obj14 = list.get(13);
                ContentBlock contentBlock10 = (ContentBlock) TextStyleCodecs.SHADOW_CODEC.encoder;
                if (!NullSafeEquals.safeEquals(obj14, Boolean.FALSE) && obj14 != null) {
                    shadow = (kh2) contentBlock10.convert(obj14);
                }
                // Decoded values go in list order, with null in the slot after fontSynthesis;
                // 49184 is passed unchanged as the last argument.
                return new em2(j, j2, fontWeight2, fontStyle, fontSynthesis, null, str, j3, baselineShift, textGeometricTransform, localeList2, j4, textDecoration, shadow, 49184);
            case 20:
                obj.getClass();
                List list2 = (List) obj;
                // Index 1 is decoded through LIST_CODEC before index 0 is read as the text; null
                // or Boolean.FALSE at index 1 gives a null list.
                Object obj15 = list2.get(1);
                ContentBlock contentBlock11 = (ContentBlock) TextStyleCodecs.LIST_CODEC.encoder;
                if (!NullSafeEquals.safeEquals(obj15, Boolean.FALSE) && obj15 != null) {
                    obj15 = (List) contentBlock11.convert(obj15);
                } else {
                    obj15 = null;
                }
                List list3 = (List) obj15;
                Object obj16 = list2.get(0);
                if (obj16 != null) {
                    str = (String) obj16;
                }
                // The text at index 0 is required: a null entry throws NullPointerException here.
                str.getClass();
                return new ListText(list3, str);
            case 21:
                obj.getClass();
                List list4 = (List) obj;
                Object obj17 = list4.get(0);
                ContentBlock contentBlock12 = (ContentBlock) TextStyleCodecs.TEXT_STYLE_CODEC.encoder;
                // All four entries use the same TEXT_STYLE_CODEC encoder; null or Boolean.FALSE
                // leaves that style null.
                if (!NullSafeEquals.safeEquals(obj17, Boolean.FALSE) && obj17 != null) {
                    obj17 = (em2) contentBlock12.convert(obj17);
                } else {
                    obj17 = null;
                }
                em2 textStyle2 = (em2) obj17;
                Object obj18 = list4.get(1);
                if (!NullSafeEquals.safeEquals(obj18, Boolean.FALSE) && obj18 != null) {
                    obj18 = (em2) contentBlock12.convert(obj18);
                } else {
                    obj18 = null;
                }
                em2 textStyle3 = (em2) obj18;
                Object obj19 = list4.get(2);
                if (!NullSafeEquals.safeEquals(obj19, Boolean.FALSE) && obj19 != null) {
                    obj19 = (em2) contentBlock12.convert(obj19);
                } else {
                    obj19 = null;
                }
                em2 textStyle4 = (em2) obj19;
                Object obj20 = list4.get(3);
                if (!NullSafeEquals.safeEquals(obj20, Boolean.FALSE) && obj20 != null) {
                    textStyle = (em2) contentBlock12.convert(obj20);
                }
                return new ParagraphStyles(textStyle2, textStyle3, textStyle4, textStyle);
            case 22:
                obj.getClass();
                // The argument must be an Integer; null throws at getClass.
                return new zu2(((Integer) obj).intValue());
            case 23:
                obj.getClass();
                List list5 = (List) obj;
                // Both entries may be any Number and are read as floats, index 0 first.
                return new vw2(((Number) list5.get(0)).floatValue(), ((Number) list5.get(1)).floatValue());
            case 24:
                obj.getClass();
                List list6 = (List) obj;
                Object indentDefault = ww2.DEFAULT;
                Object obj21 = list6.get(0);
                ContentBlock contentBlock13 = TextStyleCodecs.TEXT_UNIT_CODEC.decoder;
                NullSafeEquals.safeEquals(obj21, Boolean.FALSE);
                if (obj21 != null) {
                    obj21 = (dy2) contentBlock13.convert(obj21);
                } else {
                    obj21 = null;
                }
                // Both entries are decoded with TEXT_UNIT_CODEC.decoder and unboxed to packed
                // longs for the ww2.
                long j5 = ((dy2) obj21).packedValue;
                Object obj22 = list6.get(1);
                NullSafeEquals.safeEquals(obj22, Boolean.FALSE);
                if (obj22 != null) {
                    textUnit = (dy2) contentBlock13.convert(obj22);
                }
                return new ww2(j5, textUnit.packedValue);
            case 25:
                Object weight = vo0.g;
                obj.getClass();
                // The argument must be an Integer weight; null throws at getClass.
                return new vo0(((Integer) obj).intValue());
            case 26:
                obj.getClass();
                // Must be a Float exactly; another Number type throws ClassCastException.
                return new om(((Float) obj).floatValue());
            case 27:
                obj.getClass();
                List list7 = (List) obj;
                Object obj23 = list7.get(0);
                if (obj23 != null) {
                    num = (Integer) obj23;
                }
                num.getClass();
                int intValue = num.intValue();
                Object obj24 = list7.get(1);
                // Reset so a null second entry reaches getClass as null instead of reusing the
                // first number.
                num = null;
                if (obj24 != null) {
                    num = (Integer) obj24;
                }
                num.getClass();
                // Both ints must be present; rn3.packInts combines them and the result is wrapped
                // in PackedInts.
                return new PackedInts(rn3.packInts(intValue, num.intValue()));
            case 28:
                obj.getClass();
                List list8 = (List) obj;
                Object obj25 = list8.get(0);
                NullSafeEquals.safeEquals(obj25, Boolean.FALSE);
                if (obj25 != null) {
                    // Boolean.FALSE at index 0 stands for a color of all zero components in the
                    // default color space; any other value must be an Integer.
                    if (NullSafeEquals.safeEquals(obj25, Boolean.FALSE)) {
                        obj25 = new ColorValue(ColorMath.pack(0.0f, 0.0f, 0.0f, 0.0f, ColorSpaceConstants.DEFAULT_SPACE));
                    } else {
                        // The int is shifted into the high 32 bits, so 1 becomes 4294967296 with
                        // the low half zero.
                        obj25 = new ColorValue(((long) ((Integer) obj25).intValue()) << 32);
                    }
                } else {
                    obj25 = null;
                }
                long j6 = ((ColorValue) obj25).packedValue;
                Object obj26 = list8.get(1);
                OffsetCodec offsetCodec = TextStyleCodecs.OFFSET_CODEC;
                NullSafeEquals.safeEquals(obj26, Boolean.FALSE);
                if (obj26 != null) {
                    // Index 1 is decoded through OFFSET_CODEC and unboxed, so it must be non-null.
                    obj26 = (OffsetValue) offsetCodec.decoder.convert(obj26);
                } else {
                    obj26 = null;
                }
                long j7 = ((OffsetValue) obj26).packedValue;
                Object obj27 = list8.get(2);
                if (obj27 != null) {
                    f = (Float) obj27;
                }
                f.getClass();
                // kh2 takes the float from index 2 first, then the packed color and the packed
                // offset.
                return new kh2(f.floatValue(), j6, j7);
            default:
                // Default branch for any unlisted type: the argument must be a String, and null
                // throws at getClass.
                if (obj != null) {
                    str = (String) obj;
                }
                str.getClass();
                return new TextValue(str);
        }
        // Branches that break instead of returning all end here and yield k33.a.
        return unit;
    }
}
