/*
 * Task tokens, as a push message's taskRef carries them: "t1.<task id>.<hash>". Only the parser is
 * built here; the other build's whole SessionTokens (src/unbuilt/java/unnamed) also matches tokens
 * against that build's host headers, which this version has not.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public abstract class SessionTokens {

    // Parses "t1.<id>.<hash>"; the id may itself contain dots.
    public static final ParsedTaskRef parseToken(String token) {
        List<String> parts = Arrays.asList(token.split("\\.", -1));
        if (parts.size() < 3 || !parts.get(0).equals("t1")) {
            return null;
        }
        String id = String.join(".", parts.subList(1, parts.size() - 1));
        String hash = null;
        if (id.length() <= 0) {
            id = null;
        }
        if (id == null) {
            return null;
        }
        String last = parts.get(parts.size() - 1);
        if (last.length() > 0) {
            hash = last;
        }
        if (hash != null) {
            return new ParsedTaskRef(id, hash);
        }
        return null;
    }
}
