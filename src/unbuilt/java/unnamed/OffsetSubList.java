/*
 * A window over a backing md3 list. Index i of the view maps to i + offset in the list, and the
 * view's size is length. subList shifts its bounds by offset and asks the backing list directly,
 * so views never wrap other views. a, b and c expose the backing array and this window's start and
 * end positions in it.
 */
package unnamed;

public final class OffsetSubList extends md3 {
    public final transient int length;
    public final transient int offset;
    public final md3 list;

    @Override
    public final Object get(int i) {
        yp3.e(i, length);
        // With offset 2, get(0) reads list.get(2) and get(2) reads list.get(4).
        return this.list.get(i + offset);
    }

    @Override
    public final int size() {
        return length;
    }

    @Override
    public final md3 subList(int fromIndex, int toIndex) {
        yp3.f(fromIndex, toIndex, length);
        int offset = this.offset;
        // With offset 2, subList(1, 3) becomes list.subList(3, 5) on the backing list.
        return this.list.subList(fromIndex + offset, toIndex + offset);
    }

    public OffsetSubList(md3 list, int offset, int length) {
        super();
        this.list = list;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final int b() {
        // If list.b() is 0, offset is 2 and length is 3, then b returns 2 and c returns 5.
        return this.list.b() + offset;
    }

    @Override
    public final int c() {
        return this.list.b() + offset + length;
    }

    @Override
    public final Object[] a() {
        return this.list.a();
    }
}
