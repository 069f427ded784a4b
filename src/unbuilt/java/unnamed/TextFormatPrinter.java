/*
 * Renders a message object as indented text by reflecting over the methods its class declares.
 * appendMessage sorts the public no-argument getters by name, matches each to a setter and an
 * optional has-method, and decides whether that field prints. appendValue writes one field: it
 * expands lists and maps element by element, then writes a newline, the indent, the snake_case
 * name and the value. Nested messages and map entries recurse with the indent raised by two.
 * Unknown fields come last, under their field numbers.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public abstract class TextFormatPrinter {

    /**
     * Shared run of 80 spaces; appendIndent copies slices of it instead of building a new string
     * per line.
     */
    public static final char[] SPACES = new char[80];

    static {
        Arrays.fill(SPACES, ' ');
    }

    /**
     * Writes i spaces in chunks of at most 80, so i = 170 appends 80, 80, then 10; zero or a
     * negative count appends nothing.
     */
    public static void appendIndent(int i, StringBuilder sb) {
        while (i > 0) {
            int iMin = Math.min(80, i);
            sb.append(SPACES, 0, iMin);
            i -= iMin;
        }
    }

    public static void appendValue(StringBuilder sb, int i, String str, Object obj) {
        // Each list element is printed as its own line under the same name, so an empty list
        // prints nothing at all.
        if (obj instanceof List) {
            for (Object element : (List) obj) {
                appendValue(sb, i, str, element);
            }
            return;
        }
        if (obj instanceof Map) {
            // Each entry is passed back in and printed through the Map.Entry branch below as a
            // block holding key and value.
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                appendValue(sb, i, str, entry);
            }
            return;
        }
        // Every printed value starts with a newline, so the output of a message always begins with
        // one.
        sb.append('\n');
        appendIndent(i, sb);
        // Converts the camelCase field name to snake_case.
        if (!str.isEmpty()) {
            // For example "fooBarBaz" becomes "foo_bar_baz"; a leading capital is only lowercased,
            // with no underscore before it.
            StringBuilder sb2 = new StringBuilder();
            sb2.append(Character.toLowerCase(str.charAt(0)));
            for (int i2 = 1; i2 < str.length(); i2++) {
                char cCharAt = str.charAt(i2);
                if (Character.isUpperCase(cCharAt)) {
                    sb2.append("_");
                }
                sb2.append(Character.toLowerCase(cCharAt));
            }
            str = sb2.toString();
        }
        sb.append(str);
        if (obj instanceof String) {
            sb.append(": \"");
            String str2 = (String) obj;
            xr emptyBytes = xr.h;
            // String values are encoded to bytes with f11.a, wrapped in an xr and passed through
            // mn3.e, the same path used for xr values below.
            sb.append(mn3.e(new xr(str2.getBytes(f11.a))));
            sb.append('\"');
            return;
        }
        if (obj instanceof xr) {
            sb.append(": \"");
            sb.append(mn3.e((xr) obj));
            sb.append('\"');
            return;
        }
        if (obj instanceof cr0) {
            sb.append(" {");
            // A nested message prints its own fields two columns deeper, and the closing brace
            // goes back to this field's indent.
            appendMessage((cr0) obj, sb, i + 2);
            sb.append("\n");
            appendIndent(i, sb);
            sb.append("}");
            return;
        }
        if (obj instanceof Map.Entry) {
            sb.append(" {");
            Map.Entry entry2 = (Map.Entry) obj;
            int i3 = i + 2;
            // Keys and values are printed as two fields named "key" and "value" inside the entry's
            // braces.
            appendValue(sb, i3, "key", entry2.getKey());
            appendValue(sb, i3, "value", entry2.getValue());
            sb.append("\n");
            appendIndent(i, sb);
            sb.append("}");
            return;
        }
        // Any other value, such as a number, boolean or enum, is written through its toString.
        sb.append(": ");
        sb.append(obj);
    }

    /**
     * Collects three groups of methods from the message class, then walks the getters in sorted
     * order so the printed field order is alphabetical by accessor name, not declaration order.
     */
    public static void appendMessage(cr0 generatedMessage, StringBuilder sb, int i) {
        HashSet hashSet = new HashSet();
        HashMap map = new HashMap();
        TreeMap treeMap = new TreeMap();
        Method[] declaredMethods = generatedMessage.getClass().getDeclaredMethods();
        for (Method method : declaredMethods) {
            // Static methods and names shorter than three characters are never treated as
            // accessors.
            if (!Modifier.isStatic(method.getModifiers()) && method.getName().length() >= 3) {
                // Setters are kept by name only, whatever their visibility or parameters, since
                // they serve just as proof that a getter belongs to a field.
                if (method.getName().startsWith("set")) {
                    hashSet.add(method.getName());
                } else if (Modifier.isPublic(method.getModifiers()) && method.getParameterTypes().length == 0) {
                    if (method.getName().startsWith("has")) {
                        map.put(method.getName(), method);
                    } else if (method.getName().startsWith("get")) {
                        treeMap.put(method.getName(), method);
                    }
                }
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) treeMap.entrySet()) {
            String strSubstring = ((String) entry.getKey()).substring(3);
            // A getter such as "getTagsList" returning exactly List prints its elements under
            // "Tags"; names ending in "OrBuilderList" and a bare "getList" are excluded.
            if (strSubstring.endsWith("List") && !strSubstring.endsWith("OrBuilderList") && !strSubstring.equals("List")) {
                Method method2 = (Method) entry.getValue();
                if (method2 != null && method2.getReturnType().equals(List.class)) {
                    appendValue(sb, i, strSubstring.substring(0, strSubstring.length() - 4), cr0.e(method2, generatedMessage));
                    continue;
                }
            }
            // A public, non-deprecated getter such as "getLabelsMap" returning exactly Map prints
            // its entries under "Labels".
            if (strSubstring.endsWith("Map") && !strSubstring.equals("Map")) {
                Method method3 = (Method) entry.getValue();
                if (method3 != null && method3.getReturnType().equals(Map.class) && !method3.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(method3.getModifiers())) {
                    appendValue(sb, i, strSubstring.substring(0, strSubstring.length() - 3), cr0.e(method3, generatedMessage));
                    continue;
                }
            }
            // A getter prints only when a matching setter exists; "getNameBytes" is skipped
            // whenever "getName" is also present, so a string field is not printed twice.
            if (hashSet.contains("set".concat(strSubstring)) && (!strSubstring.endsWith("Bytes") || !treeMap.containsKey("get".concat(strSubstring.substring(0, strSubstring.length() - 5))))) {
                Method method4 = (Method) entry.getValue();
                Method method5 = (Method) map.get("has".concat(strSubstring));
                if (method4 != null) {
                    Object objE = cr0.e(method4, generatedMessage);
                    boolean shouldPrint;
                    if (method5 == null) {
                        // Without a has-method the field is printed only when it differs from its default value.
                        boolean isDefault;
                        if (objE instanceof Boolean) {
                            isDefault = !((Boolean) objE).booleanValue();
                        } else if (objE instanceof Integer) {
                            isDefault = ((Integer) objE).intValue() == 0;
                        } else if (objE instanceof Float) {
                            // Comparing raw bits means only +0.0 counts as default; -0.0 is
                            // printed.
                            isDefault = Float.floatToRawIntBits(((Float) objE).floatValue()) == 0;
                        } else if (objE instanceof Double) {
                            isDefault = Double.doubleToRawLongBits(((Double) objE).doubleValue()) == 0;
                        } else if (objE instanceof String) {
                            isDefault = objE.equals("");
                        } else if (objE instanceof xr) {
                            isDefault = objE.equals(xr.h);
                        } else if (objE instanceof z) {
                            // A z value counts as default only when it is the very object that
                            // c(6) returns on it.
                            isDefault = objE == (cr0) ((cr0) objE).c(6);
                        } else {
                            // Enums are default only at ordinal 0, and any other type, such as
                            // Long, always counts as non-default and is printed.
                            isDefault = (objE instanceof Enum) && ((Enum) objE).ordinal() == 0;
                        }
                        shouldPrint = !isDefault;
                    } else {
                        // With a has-method present, its boolean result alone decides, so a field
                        // set to its default value still prints.
                        shouldPrint = ((Boolean) cr0.e(method5, generatedMessage)).booleanValue();
                    }
                    if (shouldPrint) {
                        appendValue(sb, i, strSubstring, objE);
                    }
                }
            }
        }
        // Unknown fields are printed under their field number (tag >>> 3).
        l33 unknownFieldSet = generatedMessage.unknownFields;
        if (unknownFieldSet != null) {
            // Tags and values sit in parallel arrays b and c, read for the first a entries.
            for (int i2 = 0; i2 < unknownFieldSet.a; i2++) {
                appendValue(sb, i, String.valueOf(unknownFieldSet.b[i2] >>> 3), unknownFieldSet.c[i2]);
            }
        }
    }
}
