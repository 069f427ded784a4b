/*
 * Operating systems with wire codes 0 to 3; getNumber widens the stored byte back to int.
 */
package unnamed;

/** Operating system type with its numeric code. */
public enum OsType implements WireEnum {
  UNKNOWN_OS(0),
  ANDROID(1),
  IOS(2),
  WEB(3);
  public final byte code;

  OsType(int code) {
    this.code = (byte) code;
  }

  @Override
  public final int getNumber() {
    return code;
  }
}
