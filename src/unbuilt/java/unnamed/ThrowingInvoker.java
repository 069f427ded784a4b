/*
 * ExceptionHandler singleton whose invoke always throws what SharedHelpers.unsupported returns for
 * the value. Its static block builds a FieldTag property chain tagged 1 to 3.
 */
package unnamed;

public final class ThrowingInvoker implements ExceptionHandler {
	public static final ThrowingInvoker INSTANCE = new ThrowingInvoker();

	static {
		SharedHelpers.build(SharedHelpers.withProperty(FieldTag.class,
				SharedHelpers.withTag(SharedHelpers.withProperty(FieldTag.class,
				SharedHelpers.withTag(SharedHelpers.withProperty(FieldTag.class, new FieldTagValue(1)), 2)), 3)));
	}

	@Override
	public final void invoke(Object value, Object context) {
		throw SharedHelpers.unsupported(value);
	}
}
