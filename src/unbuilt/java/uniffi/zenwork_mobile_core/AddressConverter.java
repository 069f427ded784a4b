/*
 * Converts a Contact to and from the byte layout crossing the Rust boundary: a required name,
 * nullable email and phone, a required address and a trailing favorite flag. allocationSize bounds
 * the bytes, and lowerIntoRustBuffer and liftFromRustBuffer wrap the shared interface defaults
 * with a Contact cast. write and read must keep the same field order.
 */
package uniffi.zenwork_mobile_core;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

import unnamed.BufferUtils;
import unnamed.Charsets;
import unnamed.Contact;

public final class AddressConverter implements LiftingConverter {
    public static final AddressConverter INSTANCE = new AddressConverter();

    @Override
    public final long allocationSize(Object value) {
        Contact contact = (Contact) value;
        // Example: name "Ann" gives 13, a null email adds 1 for 14, phone "12345" adds 20 for 34,
        // address "Main" adds 16 for 50, and the flag byte makes 51.
        long allocationSize = contact.name.length() * 3L + 4L;
        String email = contact.email;
        long withEmail = allocationSize + (email == null ? 1L : email.length() * 3L + 5L);
        String phone = contact.phone;
        long withPhone = (phone == null ? 1L : phone.length() * 3L + 5L) + withEmail;
        // The trailing byte holds the favorite flag.
        return BufferUtils.addStringSizePlus(contact.address.length(), 3L, 4L, withPhone, 1L);
    }

    @Override
    public final RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
        // The cast fails with ClassCastException before any buffer work when the value is not a
        // Contact.
        return LiftingConverter.super.lowerIntoRustBuffer((Contact) value);
    }

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return (Contact) LiftingConverter.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public final void write(Object value, ByteBuffer bytes) {
        Contact contact = (Contact) value;
        String name = contact.name;
        StringConverter2 strings = StringConverter2.INSTANCE;
        strings.writeString(name, bytes);
        String email = contact.email;
        StringConverter nullableStrings = StringConverter.INSTANCE;
        nullableStrings.writeString(email, bytes);
        nullableStrings.writeString(contact.phone, bytes);
        strings.writeString(contact.address, bytes);
        // The favorite flag is written last, after the address, so read takes it as the final
        // byte.
        bytes.put(contact.favorite ? (byte) 1 : (byte) 0);
    }

    @Override
    public final Contact read(ByteBuffer bytes) {
        byte[] nameBytes = new byte[bytes.getInt()];
        bytes.get(nameBytes);
        Charset utf8 = Charsets.UTF_8;
        String name = new String(nameBytes, utf8);
        byte emailFlag = bytes.get();
        // phone stays null unless its tag byte is nonzero, which mirrors the single 0 byte that a
        // null phone writes.
        String phone = null;
        String email;
        if (emailFlag == 0) {
            email = null;
        } else {
            byte[] emailBytes = new byte[bytes.getInt()];
            email = BufferUtils.readString(bytes, emailBytes, emailBytes, utf8);
        }
        if (bytes.get() != 0) {
            byte[] phoneBytes = new byte[bytes.getInt()];
            phone = BufferUtils.readString(bytes, phoneBytes, phoneBytes, utf8);
        }
        byte[] addressBytes = new byte[bytes.getInt()];
        String address = BufferUtils.readString(bytes, addressBytes, addressBytes, utf8);
        // Any nonzero byte counts as true, which matches the 0 or 1 that write produces.
        boolean favorite = bytes.get() != 0;
        Contact contact = new Contact();
        contact.name = name;
        contact.email = email;
        contact.phone = phone;
        contact.address = address;
        contact.favorite = favorite;
        return contact;
    }
}
