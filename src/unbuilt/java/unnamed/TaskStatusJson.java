/*
 * Builds and reads a compact JSON snapshot of task status, finds a system emoji font provider, and
 * squeezes text onto one shortened line. toJson writes fixed keys in a fixed order, with counts
 * floored at zero, at most three tasks, and strings escaped by appendJsonString. parseSnapshot
 * reads that shape back through JsonParser and readLong. It rejects the whole input if any
 * required key or task field is missing or has the wrong type. createEmojiFontConfig is
 * independent of the JSON code. The five saver constants are built once when the class loads and
 * shared by all callers.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.os.Build;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class TaskStatusJson {
    public static VectorImage cachedImage;
    public static final LambdaSaver firstSaver;
    public static final LambdaSaver secondSaver;
    public static final LambdaSaver thirdSaver;
    public static final LambdaSaver fourthSaver;
    public static final LambdaSaver fifthSaver;

    static {
        // Each saver pairs one save object with one restore object; the byte arguments pick their
        // behaviour and are passed through unchanged.
        SaveLambda saveLambda = new SaveLambda((byte) 29);
        RestoreLambda restoreLambda = new RestoreLambda((byte) 21);
        firstSaver = new LambdaSaver(saveLambda, restoreLambda, (byte) 3);
        SaveLambdaGroup saveLambda2 = new SaveLambdaGroup((byte) 0);
        RestoreLambda restoreLambda2 = new RestoreLambda((byte) 22);
        secondSaver = new LambdaSaver(saveLambda2, restoreLambda2, (byte) 3);
        SaveLambdaGroup saveLambda3 = new SaveLambdaGroup((byte) 1);
        RestoreLambda restoreLambda3 = new RestoreLambda((byte) 23);
        thirdSaver = new LambdaSaver(saveLambda3, restoreLambda3, (byte) 3);
        SaveLambdaGroup saveLambda4 = new SaveLambdaGroup((byte) 2);
        RestoreLambda restoreLambda4 = new RestoreLambda((byte) 24);
        fourthSaver = new LambdaSaver(saveLambda4, restoreLambda4, (byte) 3);
        SaveLambdaGroup saveLambda5 = new SaveLambdaGroup((byte) 3);
        RestoreLambda restoreLambda5 = new RestoreLambda((byte) 25);
        fifthSaver = new LambdaSaver(saveLambda5, restoreLambda5, (byte) 3);
    }

    /** Appends {@code str} as a quoted, escaped JSON string literal. */
    public static final void appendJsonString(StringBuilder sb, String str) {
        sb.append('\"');
        int length = str.length();
        for (int i = 0; i < length; i = i + 1) {
            char ch = str.charAt(i);
            // Form feed, carriage return, quote and backslash are handled by the nested ifs, and
            // the switch covers backspace, tab and newline.
            if (ch != '\f') {
                if (ch != '\r') {
                    if (ch == '\"') {
                        sb.append("\\\"");
                    } else if (ch != '\\') {
                        switch (ch) {
                            case 8:
                                sb.append("\\b");
                                break;
                            case 9:
                                sb.append("\\t");
                                break;
                            case 10:
                                sb.append("\\n");
                                break;
                            default:
                                // Characters at or above space, including non-ASCII ones, are
                                // appended raw, which JSON allows inside a string.
                                if (ch < ' ') {
                                    // Other control characters become a zero-padded \\uXXXX escape
                                    sb.append("\\u");
                                    RadixChecks.checkRadix(16);
                                    String hex = Integer.toString(ch, 16);
                                    int i2 = 4 - hex.length();
                                    for (int i3 = 0; i3 < i2; i3 = i3 + 1) {
                                        sb.append('0');
                                    }
                                    sb.append(hex);
                                    break;
                                } else {
                                    sb.append(ch);
                                    break;
                                }
                        }
                    } else {
                        sb.append("\\\\");
                    }
                } else {
                    sb.append("\\r");
                }
            } else {
                sb.append("\\f");
            }
        }
        sb.append('\"');
    }

    public static final EmojiFontConfig createEmojiFontConfig(Context context) {
        EmojiSignatureReader signatureReader;
        // From API 28 a different reader fetches the package signatures; both readers are used the
        // same way below.
        if (Build.VERSION.SDK_INT >= 28) {
            signatureReader = new EmojiSignatureReaderApi28((byte) 11);
        } else {
            signatureReader = new EmojiSignatureReader((byte) 11);
        }
        PackageManager packageManager = context.getPackageManager();
        NullChecks.requireNonNull("Package manager required to locate emoji font provider", packageManager);
        // Providers that answer this action are the candidates for supplying the emoji font.
        Intent intent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
        Iterator<ResolveInfo> it = packageManager.queryIntentContentProviders(intent, 0).iterator();
        ProviderInfo providerInfo = null;
        // Use the first provider that belongs to a system app
        while (it.hasNext()) {
            ProviderInfo candidate = it.next().providerInfo;
            if (candidate == null) {
                continue;
            }
            ApplicationInfo applicationInfo = candidate.applicationInfo;
            // Flag bit 1 is ApplicationInfo.FLAG_SYSTEM, so providers from apps the user installed
            // are ignored.
            if (applicationInfo != null && (applicationInfo.flags & 1) == 1) {
                providerInfo = candidate;
                break;
            }
        }
        FontProviderRequest request = null;
        if (providerInfo != null) {
            try {
                String authority = providerInfo.authority;
                String packageName = providerInfo.packageName;
                Signature[] signatures = signatureReader.getSignatures(packageManager, packageName);
                ArrayList arrayList = new ArrayList();
                for (Signature signature : signatures) {
                    arrayList.add(signature.toByteArray());
                }
                // All signature bytes go into a single inner list, so the request carries exactly
                // one certificate set.
                List certificates = Collections.singletonList(arrayList);
                request = new FontProviderRequest(authority, packageName, "emojicompat-emoji-font", certificates, null, null);
            } catch (PackageManager.NameNotFoundException e) {
                // The package can disappear between the query and the signature lookup; the error
                // is logged and no config is made.
                Log.wtf("emoji2.text.DefaultEmojiConfig", e);
                request = null;
            }
        }
        // Null means no system provider was found or its signatures could not be read.
        return request != null ? new EmojiFontConfig(new EmojiFontLoader(context, request)) : null;
    }

    /** Parses a snapshot written by {@link #toJson}; returns null on any malformed input. */
    public static final TaskStatusSnapshot parseSnapshot(String str) {
        if (str == null) {
            return null;
        }
        if (Words.isBlank(str)) {
            return null;
        }
        JsonParser JsonParser = new JsonParser(str, (byte) 0);
        JsonParser.skipWhitespace();
        Object obj = null;
        // Input must begin with '{' after any leading whitespace; otherwise obj stays null and
        // parsing ends.
        if (JsonParser.position < str.length() && str.charAt(JsonParser.position) == '{') {
            Map parsed = JsonParser.parseObject(0);
            if (parsed == null) {
                parsed = null;
            } else {
                JsonParser.skipWhitespace();
                // Trailing content after the object makes the input invalid
                if (JsonParser.position != str.length()) {
                    parsed = null;
                }
            }
            obj = parsed;
        }
        Map map = (Map) obj;
        if (map == null) {
            return null;
        }
        // The four counts are required, and negative values are raised to 0, matching what toJson
        // writes.
        Long runningValue = readLong("runningCount", map);
        if (runningValue == null) {
            return null;
        }
        int runningCount = (int) runningValue.longValue();
        if (runningCount < 0) {
            runningCount = 0;
        }
        Long attentionValue = readLong("attentionCount", map);
        if (attentionValue == null) {
            return null;
        }
        int attentionCount = (int) attentionValue.longValue();
        if (attentionCount < 0) {
            attentionCount = 0;
        }
        Long errorValue = readLong("errorCount", map);
        if (errorValue == null) {
            return null;
        }
        int errorCount = (int) errorValue.longValue();
        if (errorCount < 0) {
            errorCount = 0;
        }
        Long totalHostValue = readLong("totalHostCount", map);
        if (totalHostValue == null) {
            return null;
        }
        int totalHostCount = (int) totalHostValue.longValue();
        if (totalHostCount < 0) {
            totalHostCount = 0;
        }
        Long onlineHostValue = readLong("onlineHostCount", map);
        if (onlineHostValue == null) {
            return null;
        }
        // coerceIn bounds the online count by 0 and totalHostCount, so online 7 with total 5
        // becomes 5, which is why total is read first.
        int onlineHostCount = MathUtil.coerceIn((int) onlineHostValue.longValue(), 0, totalHostCount);
        Long updatedAtValue = readLong("updatedAtMs", map);
        // A missing or non-numeric updatedAtMs is not an error and defaults to 0.
        long updatedAtMs = updatedAtValue == null ? 0L : updatedAtValue.longValue();
        Object obj2 = map.get("tasks");
        // A missing tasks key, or one that is not an array, rejects the snapshot, but an empty
        // array is accepted.
        List list = obj2 instanceof List ? (List) obj2 : null;
        if (list == null) {
            return null;
        }
        // The capacity never exceeds three, which is the most entries kept below.
        int min = Math.min(list.size(), 3);
        ArrayList arrayList = new ArrayList(min);
        for (Object next : list) {
            Map map2 = next instanceof Map ? (Map) next : (Map) null;
            if (map2 == null) {
                return null;
            }
            Object obj3 = map2.get("taskRef");
            // A non-string or blank taskRef rejects the whole snapshot. By contrast, title and
            // projectName may be empty.
            String str2 = (String) (obj3 instanceof String ? obj3 : (Object) null);
            if (str2 == null || Words.isBlank(str2)) {
                return null;
            }
            Object obj4 = map2.get("title");
            String str3 = (String) (obj4 instanceof String ? obj4 : (Object) null);
            if (str3 == null) {
                return null;
            }
            Object obj5 = map2.get("projectName");
            String str4 = (String) (obj5 instanceof String ? obj5 : (Object) null);
            if (str4 == null) {
                return null;
            }
            Object obj6 = map2.get("status");
            String str5 = (String) (obj6 instanceof String ? obj6 : (Object) null);
            if (str5 == null) {
                return null;
            }
            Long lastActivityValue = readLong("lastActivityAtMs", map2);
            long j = lastActivityValue == null ? 0L : lastActivityValue.longValue();
            // Every task is validated, but only the first three are kept
            if (arrayList.size() < 3) {
                // Hash codes pick a candidate status, and equals confirms it, so a string with the
                // same hash falls through. Any unrecognised status becomes IDLE rather than an
                // error.
                int hashCode = str5.hashCode();
                TaskState state;
                if (hashCode != -353951458) {
                    if (hashCode != 96784904) {
                        if (hashCode == 1550783935 && str5.equals("running")) {
                            state = TaskState.RUNNING;
                        } else {
                            state = TaskState.IDLE;
                        }
                    } else if (str5.equals("error")) {
                        state = TaskState.ERROR;
                    } else {
                        state = TaskState.IDLE;
                    }
                } else if (str5.equals("attention")) {
                    state = TaskState.ATTENTION;
                } else {
                    state = TaskState.IDLE;
                }
                arrayList.add(new TaskItem(str2, str3, str4, state, j));
            }
        }
        // The constructor takes the online count before the total, the reverse of the order in
        // which they were read.
        return new TaskStatusSnapshot(runningCount, attentionCount, errorCount, onlineHostCount, totalHostCount, arrayList, updatedAtMs);
    }

    public static final String toJson(TaskStatusSnapshot snapshot) {
        StringBuilder sb = new StringBuilder(256);
        // The "v" key is written but parseSnapshot never reads it.
        sb.append("{\"v\":1,\"runningCount\":");
        // Negative counts are written as 0, so a snapshot survives a trip through parseSnapshot
        // with the same values.
        int i = snapshot.runningCount;
        if (i < 0) {
            i = 0;
        }
        sb.append(i);
        sb.append(",\"attentionCount\":");
        int i2 = snapshot.attentionCount;
        if (i2 < 0) {
            i2 = 0;
        }
        sb.append(i2);
        sb.append(",\"errorCount\":");
        int i3 = snapshot.errorCount;
        if (i3 < 0) {
            i3 = 0;
        }
        sb.append(i3);
        sb.append(",\"onlineHostCount\":");
        int i4 = snapshot.onlineHostCount;
        if (i4 < 0) {
            i4 = 0;
        }
        sb.append(i4);
        sb.append(",\"totalHostCount\":");
        int i5 = snapshot.totalHostCount;
        if (i5 < 0) {
            i5 = 0;
        }
        sb.append(i5);
        sb.append(",\"updatedAtMs\":");
        // updatedAtMs is written unchanged, including negative values.
        sb.append(snapshot.updatedAtMs);
        sb.append(",\"tasks\":[");
        int i6 = 0;
        // Only the first three tasks are written, the same limit parseSnapshot applies when
        // reading.
        for (Object obj : ListUtils.take(snapshot.tasks, 3)) {
            int i7 = i6 + 1;
            if (i6 < 0) {
                IndexChecks.throwIndexOverflow();
                throw null;
            }
            TaskItem task = (TaskItem) obj;
            // Puts a comma before every task except the first, so the array has no trailing comma.
            if (i6 > 0) {
                sb.append(',');
            }
            sb.append("{\"taskRef\":");
            appendJsonString(sb, task.taskRef);
            sb.append(",\"title\":");
            appendJsonString(sb, task.title);
            sb.append(",\"projectName\":");
            appendJsonString(sb, task.projectName);
            sb.append(",\"status\":");
            // The status is written by its serial name; parseSnapshot maps the strings "running",
            // "error" and "attention" back to states.
            appendJsonString(sb, task.status.serialName);
            sb.append(",\"lastActivityAtMs\":");
            sb.append(task.lastActivityAtMs);
            sb.append('}');
            i6 = i7;
        }
        sb.append("]}");
        return sb.toString();
    }

    /** Reads a whole number stored as Long, Integer or finite Double; null otherwise. */
    public static final Long readLong(String str, Map map) {
        Object obj = map.get(str);
        // An absent key returns null because map.get gives null, which matches none of the type
        // checks.
        if (obj instanceof Long) {
            return (Long) obj;
        }
        if (obj instanceof Integer) {
            // Integer values are widened, so 42 becomes 42L.
            return Long.valueOf(((Number) obj).intValue());
        }
        if (obj instanceof Double) {
            double doubleValue = ((Number) obj).doubleValue();
            // This test is false for NaN and both infinities, which return null. Finite values are
            // cast, dropping any fraction, so 3.9 becomes 3 and -3.9 becomes -3.
            if (Math.abs(doubleValue) <= Double.MAX_VALUE) {
                return Long.valueOf((long) doubleValue);
            }
            return null;
        }
        return null;
    }

    /** Collapses whitespace to single spaces and cuts the text to {@code i} chars, ending with an ellipsis. */
    public static final String truncateSingleLine(int i, String str) {
        if (i <= 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder(Math.min(str.length(), i + 16));
        int length = str.length();
        // Starting as true drops leading whitespace. Each later run of whitespace or control
        // characters becomes one space, so "a \n\t b" becomes "a b".
        boolean lastWasSpace = true;
        for (int i2 = 0; i2 < length; i2 = i2 + 1) {
            char ch = str.charAt(i2);
            if (ch == '\r' || ch == '\n' || ch == '\t' || ch == ' ' || Character.isISOControl(ch)) {
                if (!lastWasSpace) {
                    sb.append(' ');
                    lastWasSpace = true;
                }
            } else {
                sb.append(ch);
                lastWasSpace = false;
            }
        }
        // The trim removes the single trailing space that a final whitespace run leaves behind.
        String collapsed = Words.trim(sb.toString()).toString();
        // Text already within the limit is returned as collapsed, with no ellipsis.
        if (collapsed.length() <= i) {
            return collapsed;
        }
        // With room for one character there is no space for an ellipsis, so only the first
        // character is returned.
        if (i == 1) {
            return Words.take(1, collapsed);
        }
        // Reserves one char for the ellipsis; for "hello world" with i = 5 this keeps "hell" and
        // returns "hell…", exactly 5 chars.
        int i3 = i - 1;
        // Don't cut a surrogate pair in half
        if (i3 > 0 && Character.isHighSurrogate(collapsed.charAt(i - 2))) {
            i3 = i - 2;
        }
        String substring = collapsed.substring(0, i3);
        // The trimEnd keeps a space from sitting before the ellipsis; "ab cd" with i = 4 keeps "ab
        // " and returns "ab…".
        return Words.trimEnd(substring).toString() + (char) 8230;
    }
}
