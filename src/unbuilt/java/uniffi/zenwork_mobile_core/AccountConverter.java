/*
 * Converts an Account to and from the byte layout crossing the Rust boundary: required id and
 * userName strings, followed by four nullable strings written through StringConverter.
 * allocationSize sums a bound for each field, write emits them in a fixed order, and read consumes
 * them in that same order into a new Account.
 */
package uniffi.zenwork_mobile_core;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

import unnamed.Account;
import unnamed.BufferUtils;
import unnamed.Charsets;

public final class AccountConverter implements LiftingConverter {
    public static final AccountConverter INSTANCE = new AccountConverter();

    @Override
    public final long allocationSize(Object value) {
        Account account = (Account) value;
        // Required strings cost a 4-byte prefix plus up to 3 bytes per char; for example a 10-char
        // id gives 34.
        long allocationSize = account.id.length() * 3L + 4L;
        long withUserName = BufferUtils.addStringSize(account.userName.length(), 3L, 4L, allocationSize);
        String email = account.email;
        StringConverter nullableStrings = StringConverter.INSTANCE;
        // Each nullable field adds StringConverter's size for it, the same converter that write
        // uses, so the bound and the written bytes stay in step.
        long withEmail = nullableStrings.stringSize(email) + withUserName;
        long withDisplayName = nullableStrings.stringSize(account.displayName) + withEmail;
        long withAvatarUrl = nullableStrings.stringSize(account.avatarUrl) + withDisplayName;
        return nullableStrings.stringSize(account.locale) + withAvatarUrl;
    }

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return (Account) LiftingConverter.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public final void write(Object value, ByteBuffer bytes) {
        Account account = (Account) value;
        String id = account.id;
        StringConverter2 strings = StringConverter2.INSTANCE;
        // Required strings come first and nullable ones after; read depends on this order.
        strings.writeString(id, bytes);
        strings.writeString(account.userName, bytes);
        String email = account.email;
        StringConverter nullableStrings = StringConverter.INSTANCE;
        nullableStrings.writeString(email, bytes);
        nullableStrings.writeString(account.displayName, bytes);
        nullableStrings.writeString(account.avatarUrl, bytes);
        nullableStrings.writeString(account.locale, bytes);
    }

    @Override
    public final Object read(ByteBuffer bytes) {
        // The id and userName have no presence tag, so their reads begin directly with the 4-byte
        // length.
        byte[] idBytes = new byte[bytes.getInt()];
        bytes.get(idBytes);
        Charset utf8 = Charsets.UTF_8;
        String id = new String(idBytes, utf8);
        byte[] userNameBytes = new byte[bytes.getInt()];
        String userName = BufferUtils.readString(bytes, userNameBytes, userNameBytes, utf8);
        // Each StringConverter read consumes one nullable field, in the order email, displayName,
        // avatarUrl, locale.
        StringConverter nullableStrings = StringConverter.INSTANCE;
        String email = nullableStrings.read(bytes);
        String displayName = nullableStrings.read(bytes);
        String avatarUrl = nullableStrings.read(bytes);
        String locale = nullableStrings.read(bytes);
        Account account = new Account();
        account.id = id;
        account.userName = userName;
        account.email = email;
        account.displayName = displayName;
        account.avatarUrl = avatarUrl;
        account.locale = locale;
        return account;
    }
}
