/*
 * Converts a single conversation record to and from bytes in a fixed layout. The terminal id comes
 * first as a 4-byte length and bytes, followed by an availability byte. Next come an optional
 * session id, title and status through StringConverter, then a counted list of messages, each
 * holding role, content and an 8-byte timestamp, and finally an optional agent. allocationSize
 * adds up the same fields, write emits them and read takes them back in that exact order into a
 * new object, so a new field must go into all three at the same position.
 */
package uniffi.zenwork_mobile_core;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;

import unnamed.ClaudeConversation;
import unnamed.ConversationMessage;
import unnamed.Charsets;
import unnamed.BufferUtils;

public final class ProfileConverter implements LiftingConverter, RustBufferConverter {
    public static final ProfileConverter INSTANCE = new ProfileConverter();

    @Override
    public final Object lift(final RustBuffer.ByValue byValue) {
        return LiftingConverter.super.lift(byValue);
    }

    @Override
    public final long allocationSize(Object byteBuffer) {
        ClaudeConversation conversation = (ClaudeConversation) byteBuffer;
        conversation.getClass();
        // terminal id plus the availability byte
        long size = conversation.terminalId.length() * 3L + 5L;
        String sessionId = conversation.sessionId;
        StringConverter strings = StringConverter.INSTANCE;
        // Optional strings cost one byte when null, as StringConverter.stringSize returns.
        long withSession = strings.stringSize(sessionId) + size;
        long withTitle = strings.stringSize(conversation.title) + withSession;
        long withStatus = strings.stringSize(conversation.status) + withTitle;
        // Messages are sized by MessageListConverter, which must cover the count, both strings and
        // the 8-byte timestamp written for each message.
        long withMessages = MessageListConverter.INSTANCE.listSize(conversation.messages) + withStatus;
        return strings.stringSize(conversation.agent) + withMessages;
    }

    @Override
    public final Object liftFromRustBuffer(final RustBuffer.ByValue byValue) {
        return RustBufferConverter.super.liftFromRustBuffer(byValue);
    }

    @Override
    public final void write(final Object obj, final ByteBuffer buf) {
        final ClaudeConversation claudeConversation = (ClaudeConversation) obj;
        claudeConversation.getClass();
        String terminalId = claudeConversation.terminalId;
        // terminalId is written without a presence byte, unlike the optional strings after it.
        final ByteBuffer encode = BufferUtils.encode(Charsets.DEFAULT.newEncoder(), CodingErrorAction.REPORT, terminalId);
        BufferUtils.putEncoded(encode, buf, encode);
        buf.put(claudeConversation.available ? (byte) 1 : (byte) 0);
        String sessionId = claudeConversation.sessionId;
        StringConverter strings = StringConverter.INSTANCE;
        strings.writeString(sessionId, buf);
        strings.writeString(claudeConversation.title, buf);
        strings.writeString(claudeConversation.status, buf);
        ArrayList messages = claudeConversation.messages;
        int count = BufferUtils.putSize(messages, buf);
        int i = 0;
        while (i < count) {
            Object item = messages.get(i);
            i++;
            ConversationMessage message = (ConversationMessage) item;
            message.getClass();
            String role = message.role;
            StringConverter2 values = StringConverter2.INSTANCE;
            values.writeValue(role, buf);
            values.writeValue(message.content, buf);
            // The timestamp follows role and content as an 8-byte long, and read takes it with
            // getLong in the same place.
            buf.putLong(message.timestamp);
        }
        strings.writeString(claudeConversation.agent, buf);
    }

    @Override
    public final Object read(final ByteBuffer buf) {
        // terminalId comes first, as a 4-byte length and then its bytes.
        final byte[] bytes = new byte[buf.getInt()];
        buf.get(bytes);
        Charset charset = Charsets.DEFAULT;
        final String s = new String(bytes, charset);
        // Any non-zero byte reads as available.
        final boolean b = buf.get() != 0;
        StringConverter strings = StringConverter.INSTANCE;
        final String read = strings.read(buf);
        final String read2 = strings.read(buf);
        final String read3 = strings.read(buf);
        // This is the message count, followed for each message by two length-prefixed strings and
        // a long.
        final int int1 = buf.getInt();
        final ArrayList list = new ArrayList<>(int1);
        for (int i = 0; i < int1; ++i) {
            final byte[] bytes2 = new byte[buf.getInt()];
            buf.get(bytes2);
            Charset messageCharset = Charsets.DEFAULT;
            final String s2 = new String(bytes2, messageCharset);
            final byte[] bytes3 = new byte[buf.getInt()];
            final String s3 = BufferUtils.readString(buf, bytes3, bytes3, messageCharset);
            final long long1 = buf.getLong();
            final ConversationMessage message = new ConversationMessage();
            message.role = s2;
            message.content = s3;
            message.timestamp = long1;
            list.add(message);
        }
        // agent is the last field, read after the messages just as write put it.
        final String agent = strings.read(buf);
        final ClaudeConversation claudeConversation = new ClaudeConversation();
        claudeConversation.terminalId = s;
        claudeConversation.available = b;
        claudeConversation.sessionId = read;
        claudeConversation.title = read2;
        claudeConversation.status = read3;
        claudeConversation.messages = list;
        claudeConversation.agent = agent;
        return claudeConversation;
    }
}
