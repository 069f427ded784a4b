/*
 * Holds one terminal's conversation values and gives them value semantics. Equality, hashing and
 * the text form all cover the same seven fields in the same order, so instances equal under equals
 * also share a hash.
 */
package unnamed;

import java.util.ArrayList;

public final class ClaudeConversation {
    public String terminalId;
    public boolean available;
    public String sessionId;
    public String title;
    public String status;
    public ArrayList messages;
    public String agent;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClaudeConversation)) {
            return false;
        }
        ClaudeConversation other = (ClaudeConversation) obj;
        // terminalId and messages are compared by calling equals on them directly, so they must be
        // non-null on this instance; the other fields go through t11.e.
        return this.terminalId.equals(other.terminalId) && this.available == other.available && t11.e(this.sessionId, other.sessionId) && t11.e(this.title, other.title) && t11.e(this.status, other.status) && this.messages.equals(other.messages) && t11.e(this.agent, other.agent);
    }

    @Override
    public final int hashCode() {
        // Builds the hash with a chain that multiplies by 31 at each step, folding in available
        // through ReflectionUtil.mixBoolean and messages through ReflectionUtil.mixHash; a null
        // sessionId, title, status or agent adds 0.
        int result = ReflectionUtil.mixBoolean(this.terminalId.hashCode() * 31, 31, this.available);
        String sessionId = this.sessionId;
        int withSession = (result + (sessionId == null ? 0 : sessionId.hashCode())) * 31;
        String title = this.title;
        int withTitle = (withSession + (title == null ? 0 : title.hashCode())) * 31;
        String status = this.status;
        int withMessages = ReflectionUtil.mixHash(this.messages, (withTitle + (status == null ? 0 : status.hashCode())) * 31, 31);
        String agent = this.agent;
        return withMessages + (agent != null ? agent.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String terminalId = this.terminalId;
        boolean available = this.available;
        String sessionId = this.sessionId;
        String title = this.title;
        String status = this.status;
        ArrayList messages = this.messages;
        String agent = this.agent;
        StringBuilder sb = new StringBuilder("ClaudeConversation(terminalId=");
        sb.append(terminalId);
        sb.append(", available=");
        sb.append(available);
        sb.append(", sessionId=");
        // appendPair writes sessionId, the title label, title and the status label in one call, so
        // its argument order fixes the order of the output text.
        ReflectionUtil.appendPair(sb, sessionId, ", title=", title, ", status=");
        sb.append(status);
        sb.append(", messages=");
        sb.append(messages);
        sb.append(", agent=");
        return ReflectionUtil.appendAndBuild(sb, agent, ")");
    }
}
