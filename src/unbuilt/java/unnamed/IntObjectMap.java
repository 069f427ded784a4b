/*
 * Maps int keys to objects using two parallel arrays whose first size slots are in use. Lookups
 * and inserts find a key's slot with of3.a: a non-negative result is its index, and a negative one
 * is the complement of the insertion index. Index accessors return entries in slot order.
 */
package unnamed;

import java.util.Arrays;

public final class IntObjectMap implements Cloneable {
    public int[] keys;
    public int size;
    public Object[] values;

    public IntObjectMap() {
        int i = 4;
        while (true) {
            if (i >= 32) {
                i = 40;
                break;
            }
            // Picks the first (1 << k) − 12 that is at least 40, with k starting at 4. The
            // candidates are 4, 20 and then 52 at k = 6, so both arrays start with 52 / 4 = 13
            // slots.
            int i2 = (1 << i) - 12;
            if (40 <= i2) {
                i = i2;
                break;
            }
            i++;
        }
        this.keys = new int[i / 4];
        this.values = new Object[i / 4];
    }

    @Override
    public final IntObjectMap clone() {
        try {
            Object clone = super.clone();
            clone.getClass();
            IntObjectMap intObjectMap = (IntObjectMap) clone;
            intObjectMap.keys = (int[]) this.keys.clone();
            // Array clones are shallow: the copy gets its own arrays but shares the value objects.
            intObjectMap.values = (Object[]) this.values.clone();
            return intObjectMap;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public boolean containsKey(int key) {
        return of3.a(this.size, key, this.keys) >= 0;
    }

    public int keyAt(int index) {
        int size = this.size;
        if (index >= size || index < 0) {
            throw new ArrayIndexOutOfBoundsException();
        }
        return this.keys[index];
    }

    public void put(int key, Object value) {
        int a = of3.a(this.size, key, this.keys);
        if (a >= 0) {
            this.values[a] = value;
            return;
        }
        int i = ~a;
        int i2 = this.size;
        // If the insertion slot lies inside the used range and holds cq3.a, the entry overwrites
        // it in place without growing; otherwise it is inserted.
        if (i >= i2 || this.values[i] != cq3.a) {
            if (i2 >= this.keys.length) {
                // Sizes for size + 1 entries the same way as the constructor. When 13 slots are
                // full, 14 × 4 = 56 exceeds 52, so 116 / 4 = 29 slots follow; if no k below 32
                // fits, the capacity becomes size + 1.
                int i3 = i2 + 1;
                int i4 = i3 << 2;
                int i5 = 4;
                while (true) {
                    if (i5 >= 32) {
                        i5 = i4;
                        break;
                    }
                    int i6 = (1 << i5) - 12;
                    if (i4 <= i6) {
                        i5 = i6;
                        break;
                    }
                    i5++;
                }
                int i7 = i5 / 4;
                this.keys = Arrays.copyOf(this.keys, i7);
                this.values = Arrays.copyOf(this.values, i7);
            }
            int i8 = this.size;
            // Moves the entries from i onward up one slot to open index i, keeping slot order.
            if (i8 - i != 0) {
                int[] iArr = this.keys;
                ArrayCopy.copyInts(iArr, iArr, i + 1, i, i8);
                Object[] objArr = this.values;
                ArrayCopy.copyObjects(objArr, objArr, i + 1, i, this.size);
            }
            this.keys[i] = key;
            this.values[i] = value;
            this.size++;
            return;
        }
        this.keys[i] = key;
        this.values[i] = value;
    }

    public Object valueAt(int index) {
        int size = this.size;
        if (index >= size || index < 0) {
            throw new ArrayIndexOutOfBoundsException();
        }
        return this.values[index];
    }

    public String toString() {
        if (this.size <= 0) {
            return "{}";
        }
        // Presizes the builder at 28 characters per entry, and prints a value that is the map
        // itself as "(this Map)" to avoid endless recursion.
        StringBuilder sb = new StringBuilder(this.size * 28);
        sb.append('{');
        int i = this.size;
        for (int i2 = 0; i2 < i; i2++) {
            if (i2 > 0) {
                sb.append(", ");
            }
            sb.append(keyAt(i2));
            sb.append('=');
            Object valueAt = valueAt(i2);
            if (valueAt != this) {
                sb.append(valueAt);
            } else {
                sb.append("(this Map)");
            }
        }
        sb.append('}');
        String sb2 = sb.toString();
        sb2.getClass();
        return sb2;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
