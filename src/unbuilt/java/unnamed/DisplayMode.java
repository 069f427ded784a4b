/*
 * Four display modes; their declared order fixes each constant's ordinal.
 */
package unnamed;

public enum DisplayMode {
   ORIGINAL,
   REFLOW,
   PHONE_WIDTH,
   CONVERSATION
}
