/*
 * Fixed set of fourteen keys; TerminalInput.Key carries one of them as input to a terminal.
 */
package uniffi.zenwork_mobile_core

// Well-known non-printing keys.
enum class TerminalKey {
    ENTER,
    TAB,
    SHIFT_TAB,
    ESCAPE,
    BACKSPACE,
    DELETE,
    UP,
    DOWN,
    LEFT,
    RIGHT,
    HOME,
    END,
    PAGE_UP,
    PAGE_DOWN;

    companion object
}
