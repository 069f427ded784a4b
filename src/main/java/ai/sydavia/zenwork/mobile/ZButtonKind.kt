/*
 * Closed set of button styles; any exhaustive `when` over it must handle each one.
 */
package ai.sydavia.zenwork.mobile

enum class ZButtonKind {
    PRIMARY,
    QUIET,
    DANGER,
}
