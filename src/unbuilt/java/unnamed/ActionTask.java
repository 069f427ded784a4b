/*
 * Runs one of nine small UI actions chosen by a byte opcode, casting its two untyped operands to
 * whatever each case needs. Cases 0, 2, 6 and 7 pass a value to a BooleanCallback. Cases 1, 3, 4
 * and 5 write into a MutableStateHolder. Every other opcode dispatches a TerminalDismissEntry to a
 * ClientStore. Every path returns k33.a.
 */
package unnamed;

import android.net.Uri;

import java.time.format.DateTimeFormatter;

public final class ActionTask implements ClickCallback {
    public final byte opcode;
    public final Object first;
    public final Object second;

    @Override
    public final Object execute() {
        byte b = this.opcode;
        k33 unit = k33.a;
        Object obj = this.first;
        Object obj2 = this.second;
        switch (b) {
            case 0:
                ((BooleanCallback) obj2).apply(((HostEntry) obj).data.value);
                return unit;
            case 1:
                HostValue hostValue = new HostValue(((HostEntry) obj).data.value);
                DateTimeFormatter dateTimeFormatter = ConnectionScreenContent.dateFormatter;
                ((MutableStateHolder) obj2).setValue(hostValue);
                return unit;
            case 2:
                ((BooleanCallback) obj2).apply((Uri) obj);
                return unit;
            case 3:
                String str = ((TextItem) obj2).text;
                DateTimeFormatter dateTimeFormatter2 = ConnectionScreenContent.dateFormatter;
                ((MutableStateHolder) obj).setValue(str);
                return unit;
            case 4:
                Task task = (Task) obj2;
                DateTimeFormatter dateTimeFormatter3 = ConnectionScreenContent.dateFormatter;
                ((MutableStateHolder) obj).setValue(task);
                return unit;
            case 5:
                MutableStateHolder mutableStateHolder = (MutableStateHolder) obj;
                DateTimeFormatter dateTimeFormatter4 = ConnectionScreenContent.dateFormatter;
                String value = (String) mutableStateHolder.getValue();
                String str2 = (String) obj2;
                // Toggles the holder: if it already equals str2 it is cleared to null, otherwise
                // it is set to str2.
                mutableStateHolder.setValue(NullSafeEquals.areEqual(value, str2) ? null : str2);
                return unit;
            case 6:
                String str3 = ((SearchItem) obj).name;
                // Adds a leading slash only when one is missing, then a trailing space: name
                // "help" becomes "/help ", and "/help" also becomes "/help ".
                if (!str3.startsWith("/")) {
                    str3 = "/".concat(str3);
                }
                ((BooleanCallback) obj2).apply(str3.concat(" "));
                return unit;
            case 7:
                ((BooleanCallback) obj2).apply("/" + ((HostItem) obj).name + " ");
                return unit;
            default:
                ((ClientStore) obj2).dispatch(new TerminalDismissEntry((TerminalCard) obj));
                return unit;
        }
    }

    /**
     * Mind the operand order: obj goes into second and obj2 into first, the reverse of the other
     * constructor.
     */
    public ActionTask(Object obj, Object obj2, byte b) {
        this.opcode = b;
        this.second = obj;
        this.first = obj2;
    }

    public ActionTask(byte b, Object obj, Object obj2, boolean z) {
        this.opcode = b;
        this.first = obj;
        this.second = obj2;
    }
}
