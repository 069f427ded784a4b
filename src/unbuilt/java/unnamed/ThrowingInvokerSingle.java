/*
 * ExceptionHandler singleton whose invoke always throws SharedHelpers.unsupported(value). Its
 * static block builds a FieldTag property chain tagged 1 and 2.
 */
package unnamed;

public final class ThrowingInvokerSingle implements ExceptionHandler {
	public static final ThrowingInvokerSingle INSTANCE = new ThrowingInvokerSingle();

	static {
		SharedHelpers.build(SharedHelpers.withProperty(FieldTag.class,
				SharedHelpers.withTag(SharedHelpers.withProperty(FieldTag.class, new FieldTagValue(1)), 2)));
	}

	@Override
	public final void invoke(Object value, Object context) {
		throw SharedHelpers.unsupported(value);
	}
}
