/*
 * Read-only list over the first count slots of an array. Size, get and bulk copy all respect count
 * rather than the array length, so slots past count are ignored.
 */
package unnamed;

import java.util.Objects;

/** Immutable list backed by an array. */
public final class ImmutableObjectList extends BaseImmutableList {
  /**
   * Shared instance for every empty list.
   */
  public static final ImmutableObjectList EMPTY = new ImmutableObjectList(0, new Object[0]);

  public final transient Object[] elements;
  public final transient int count;

  /**
   * count may be smaller than elements.length; only the first count slots are visible.
   */
  public ImmutableObjectList(int count, Object[] elements) {
    this.elements = elements;
    this.count = count;
  }

  @Override
  public final Object[] internalArray() {
    return elements;
  }

  @Override
  public final int internalArrayStart() {
    return 0;
  }

  @Override
  public final int internalArrayEnd() {
    return count;
  }

  @Override
  public final int copyIntoArray(Object[] dst) {
    Object[] dstRef = dst;
    Object[] srcRef = elements;
    int sizeVal = count;
    System.arraycopy(srcRef, 0, dstRef, 0, sizeVal);
    return sizeVal;
  }

  @Override
  public final Object get(int index) {
    // Index is checked against count, and a null element throws instead of being returned.
    IndexChecks.checkElementIndex(index, count);
    Object value = elements[index];
    Objects.requireNonNull(value);
    return value;
  }

  @Override
  public final int size() {
    return count;
  }
}
