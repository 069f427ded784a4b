/*
 * Supplies a default flag, a packed default value and a copy helper for TextStyleData that merges
 * new paragraph attributes over an existing instance. copyStyle first checks whether any supplied
 * argument differs from the current value, and only then allocates a new TextStyleData in which
 * each unsupplied attribute is taken from the original.
 */
package unnamed;

public abstract class StyleUtils {
    public static final int DEFAULT_FLAGS;
    public static final long DEFAULT_PACKED;

    static {
        DEFAULT_FLAGS = 0;
        DEFAULT_PACKED = TextUnitHelper.pack(0L, Float.NaN);
    }

    // Zero or null arguments keep the value of textStyleData; the same instance is returned when nothing differs
    public static final TextStyleData copyStyle(TextStyleData textStyleData, int i, int i2, long j, ww2 textRange, FontFamilyValue fontFamilyValue, FontFeatureSettings fontFeatureSettings, int i3, int i4, ShadowRef shadowRef) {
        // An int counts as supplied when non-zero and an object when non-null; j counts only when
        // a bit under the mask 0xff00000000L is set, and is then compared to lineHeight with
        // dy2.equalsRaw.
        if ((i != 0 && i != textStyleData.textAlign)
                || ((j & 0xff00000000L) != 0L && !dy2.equalsRaw(j, textStyleData.lineHeight))
                || (textRange != null && !textRange.equals(textStyleData.textIndent))
                || (i2 != 0 && i2 != textStyleData.textDirection)
                || (fontFamilyValue != null && !fontFamilyValue.equals(textStyleData.fontFamily))
                || (fontFeatureSettings != null && !fontFeatureSettings.equals(textStyleData.fontFeatureSettings))
                || (i3 != 0 && i3 != textStyleData.letterSpacingType)
                || (i4 != 0 && i4 != textStyleData.paragraphFlags)
                || (shadowRef != null && !shadowRef.equals(textStyleData.shadow))) {
            // An unsupplied j is replaced by the original line height, so j = 0 always keeps
            // textStyleData.lineHeight.
            if ((j & 0xff00000000L) == 0L) {
                j = textStyleData.lineHeight;
            }
            long j2 = j;
            if (textRange == null) {
                textRange = textStyleData.textIndent;
            }
            ww2 textRange2 = textRange;
            int i5 = i;
            if (i == 0) {
                i5 = textStyleData.textAlign;
            }
            int i6 = i5;
            int i7 = i2 == 0 ? textStyleData.textDirection : i2;
            FontFamilyValue fontFamilyValue2 = textStyleData.fontFamily;
            // A null fontFamilyValue falls back to the original family, which may itself be null.
            if (fontFamilyValue2 != null && fontFamilyValue == null) {
                fontFamilyValue = fontFamilyValue2;
            }
            if (fontFeatureSettings == null) {
                fontFeatureSettings = textStyleData.fontFeatureSettings;
            }
            int i8 = i3 == 0 ? textStyleData.letterSpacingType : i3;
            if (i4 == 0) {
                i4 = textStyleData.paragraphFlags;
            }
            if (shadowRef == null) {
                shadowRef = textStyleData.shadow;
            }
            return new TextStyleData(i6, i7, j2, textRange2, fontFamilyValue, fontFeatureSettings, i8, i4, shadowRef);
        }
        // Reached when nothing is supplied or every supplied value equals the stored one, so no
        // new object is allocated.
        return textStyleData;
    }
}
