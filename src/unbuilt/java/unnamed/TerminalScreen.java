/*
 * Mutable holder for one terminal's state: grid size, scrollback, cursor, mode flags, agent and
 * session strings, an optional size lease, a window of lines, an input error and a quick prompt.
 * equals, hashCode and toString each cover all nineteen fields in the same order, so two instances
 * are equal only when every field matches.
 */
package unnamed;

import java.util.ArrayList;

public final class TerminalScreen {
    /**
     * Must be non-null: equals and hashCode call methods on it directly.
     */
    public String id;
    public int cols;
    public int rows;
    public int scrollbackRows;
    public int cursorRow;
    public int cursorCol;
    public boolean alternateScreen;
    public boolean sizeKnown;
    public boolean exited;
    public boolean owned;
    public boolean reflowed;
    public String claudeSessionId;
    public String agent;
    /**
     * Nullable; hashCode reads only its f field, and null contributes 0.
     */
    public p23 sizeLeaseCols;
    public int linesOffset;
    public long firstLineSeq;
    /**
     * Must be non-null for the same reason as id; it is compared and hashed as one whole list.
     */
    public ArrayList lines;
    public String inputError;
    public QuickPrompt quickPrompt;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof TerminalScreen) {
            TerminalScreen terminalScreen = (TerminalScreen) obj;
            // Primitive fields are compared with ==, id and lines with equals, and the five fields
            // that may be null go through t11.e.
            return this.id.equals(terminalScreen.id) && this.cols == terminalScreen.cols && this.rows == terminalScreen.rows && this.scrollbackRows == terminalScreen.scrollbackRows && this.cursorRow == terminalScreen.cursorRow && this.cursorCol == terminalScreen.cursorCol && this.alternateScreen == terminalScreen.alternateScreen && this.sizeKnown == terminalScreen.sizeKnown && this.exited == terminalScreen.exited && this.owned == terminalScreen.owned && this.reflowed == terminalScreen.reflowed && t11.e(this.claudeSessionId, terminalScreen.claudeSessionId) && t11.e(this.agent, terminalScreen.agent) && t11.e(this.sizeLeaseCols, terminalScreen.sizeLeaseCols) && this.linesOffset == terminalScreen.linesOffset && this.firstLineSeq == terminalScreen.firstLineSeq && this.lines.equals(terminalScreen.lines) && t11.e(this.inputError, terminalScreen.inputError) && t11.e(this.quickPrompt, terminalScreen.quickPrompt);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from id.hashCode()·31 and folds in cols, then rows, each with multiplier 31.
        int rowsHash = ObjectOutlines.hashInt(this.rows, ObjectOutlines.hashInt(this.cols, this.id.hashCode() * 31, 31), 31);
        int flagsHash = ObjectOutlines.hashBoolean(ObjectOutlines.hashBoolean(ObjectOutlines.hashBoolean(ObjectOutlines.hashBoolean(ObjectOutlines.hashBoolean(ObjectOutlines.hashInt(this.cursorCol, ObjectOutlines.hashInt(this.cursorRow, ObjectOutlines.hashInt(this.scrollbackRows, rowsHash, 31), 31), 31), 31, this.alternateScreen), 31, this.sizeKnown), 31, this.exited), 31, this.owned), 31, this.reflowed);
        String sessionId = this.claudeSessionId;
        // A null field adds 0 before the multiplication by 31, so when both session and agent are
        // null, agentHash equals flagsHash·961.
        int sessionHash = (flagsHash + (sessionId == null ? 0 : sessionId.hashCode())) * 31;
        String agentName = this.agent;
        int agentHash = (sessionHash + (agentName == null ? 0 : agentName.hashCode())) * 31;
        p23 lease = this.sizeLeaseCols;
        // Integer.hashCode returns the int itself, so a lease whose f is 5 adds exactly 5 here.
        int offsetHash = ObjectOutlines.hashInt(this.linesOffset, (agentHash + (lease == null ? 0 : Integer.hashCode(lease.f))) * 31, 31);
        int linesHash = ObjectOutlines.hashObject(this.lines, ObjectOutlines.hashLong(this.firstLineSeq, offsetHash, 31), 31);
        String error = this.inputError;
        int errorHash = (linesHash + (error == null ? 0 : error.hashCode())) * 31;
        QuickPrompt prompt = this.quickPrompt;
        // The last term is added without a further multiplication by 31.
        return errorHash + (prompt != null ? prompt.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String idText = this.id;
        // The int fields go through p23.a and firstLineSeq through q23.b before being appended,
        // whereas booleans and objects are appended directly.
        String colsText = p23.a(this.cols);
        String rowsText = p23.a(this.rows);
        String scrollbackText = p23.a(this.scrollbackRows);
        String cursorRowText = p23.a(this.cursorRow);
        String cursorColText = p23.a(this.cursorCol);
        boolean alternate = this.alternateScreen;
        boolean known = this.sizeKnown;
        boolean hasExited = this.exited;
        boolean isOwned = this.owned;
        boolean isReflowed = this.reflowed;
        String sessionId = this.claudeSessionId;
        String agentName = this.agent;
        p23 lease = this.sizeLeaseCols;
        String offsetText = p23.a(this.linesOffset);
        String seqText = q23.b(this.firstLineSeq);
        ArrayList lineList = this.lines;
        String error = this.inputError;
        QuickPrompt prompt = this.quickPrompt;
        // The output takes the form TerminalScreen(id=…, cols=…, … , quickPrompt=…), listing the
        // fields in declaration order; null objects appear as "null".
        StringBuilder builder = CallOutlines.newBuilder("TerminalScreen(id=", idText, ", cols=", colsText, ", rows=");
        ObjectOutlines.appendAll(builder, rowsText, ", scrollbackRows=", scrollbackText, ", cursorRow=");
        ObjectOutlines.appendAll(builder, cursorRowText, ", cursorCol=", cursorColText, ", alternateScreen=");
        builder.append(alternate);
        builder.append(", sizeKnown=");
        builder.append(known);
        builder.append(", exited=");
        builder.append(hasExited);
        builder.append(", owned=");
        builder.append(isOwned);
        builder.append(", reflowed=");
        builder.append(isReflowed);
        builder.append(", claudeSessionId=");
        builder.append(sessionId);
        builder.append(", agent=");
        builder.append(agentName);
        builder.append(", sizeLeaseCols=");
        builder.append(lease);
        builder.append(", linesOffset=");
        ObjectOutlines.appendAll(builder, offsetText, ", firstLineSeq=", seqText, ", lines=");
        builder.append(lineList);
        builder.append(", inputError=");
        builder.append(error);
        builder.append(", quickPrompt=");
        builder.append(prompt);
        builder.append(")");
        return builder.toString();
    }
}
