/*
 * Declares an empty abstract base that implements LiftingConverter without adding members.
 */
package uniffi.zenwork_mobile_core;

public abstract class BaseConverter2 implements LiftingConverter {}
