/*
 * Formats, parses and matches task tokens of the form t1.<id>.<hash>, where the hash is the
 * hashPrefix of a header's trimmed secret or, failing that, of its token. formatToken builds such
 * a token from a Header, and parseToken splits one back into its id and hash. findByHash collects
 * candidate headers from a TokenSource and picks the one whose prefix matches. attachHandler
 * chains a handler onto a Chainable, and subclasses supply onFailure and onNext.
 */
package unnamed;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public abstract class SessionTokens {

    // Parses "t1.<id>.<hash>"; the id may itself contain dots.
    public static final ParsedTaskRef parseToken(String token) {
        List parts = StringUtils.split(token, new char[]{'.'});
        // Example: t1.a.b.9f3c splits into four parts, giving the id a.b and the hash 9f3c.
        // Anything with fewer than three parts, or with another first part, is rejected.
        if (parts.size() < 3 || !Intrinsics.areEqual(parts.get(0), "t1")) {
            return null;
        }
        String id = CollectionUtils.joinToString(parts.subList(1, parts.size() - 1), ".", null, null, null, 62);
        String hash = null;
        if (id.length() <= 0) {
            id = null;
        }
        if (id == null) {
            return null;
        }
        String last = (String) CollectionUtils.last(parts);
        // An empty final piece leaves the hash null, so the token is rejected.
        if (last.length() > 0) {
            hash = last;
        }
        if (hash != null) {
            return new ParsedTaskRef(id, hash);
        }
        return null;
    }

    // Falls back to the first header when none matches the hash.
    public static final Header findByHash(ParsedTaskRef taskRef, TokenSource tokenSource) {
        RefMatcher matcher = new RefMatcher(taskRef, (byte) 8);
        List headers = TokenSequences.collect(new TokenFinder(tokenSource, matcher, (byte) 1));
        // Returning here keeps first() from being called on an empty list.
        if (headers.isEmpty()) {
            return null;
        }
        Header matched = null;
        Iterator iterator = headers.iterator();
        while (iterator.hasNext()) {
            Header header = (Header) iterator.next();
            // The comparison ignores case, so a hash written in upper-case hex still matches the
            // lowercase prefix.
            if (hashPrefix(header.secret, header.token).equalsIgnoreCase(taskRef.hash)) {
                matched = header;
                break;
            }
        }
        // When no prefix matches, the first collected header is returned in place of a match.
        return matched == null ? (Header) CollectionUtils.first(headers) : matched;
    }

    // First four bytes of the SHA-256 digest as lowercase hex; the trimmed secret wins over the fallback when not blank.
    public static final String hashPrefix(String secret, String fallback) {
        try {
            if (secret != null) {
                String trimmed = StringUtils.trim(secret).toString();
                String nonEmpty = trimmed.length() > 0 ? trimmed : null;
                if (nonEmpty != null) {
                    fallback = nonEmpty;
                }
            }
            MessageDigest instance = MessageDigest.getInstance("SHA-256");
            byte[] bytes = fallback.getBytes(TextCharsets.utf8);
            byte[] digest = instance.digest(bytes);
            StringBuilder builder = new StringBuilder(8);
            for (int i = 0; i < 4; i++) {
                // Masking with 255 turns each signed byte into 0 to 255, so the byte -1 prints as
                // ff; four bytes give eight hex digits.
                builder.append(String.format(Locale.US, "%02x", Arrays.copyOf(new Object[]{Integer.valueOf(digest[i] & 255)}, 1)));
            }
            return builder.toString();
        } catch (Throwable thrown) {
            // Rethrows anything raised without wrapping it, including the checked exception that
            // getInstance can throw.
            throw sneakyThrow(thrown);
        }
    }

    public static final Chainable attachHandler(Chainable chainable, SuspendFunction2 handler) {
        return chainable.then(new SuspendHandler(handler));
    }

    public static final String formatToken(Header header) {
        return SharedHelpers.joinStrings("t1.", header.id, ".", hashPrefix(header.secret, header.token));
    }

    public abstract void onFailure(Throwable cause);

    public abstract void onNext(Signal value);

    // Rethrows any exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
