/*
 * ExceptionHandler singleton that rejects every value: invoke always throws the exception
 * SharedHelpers.unsupported builds from it. The static block nests withProperty and withTag calls
 * on FieldTag, tagging levels 1 through 7, and passes the result to build.
 */
package unnamed;

public final class ThrowingInvokerChain implements ExceptionHandler {
	public static final ThrowingInvokerChain INSTANCE = new ThrowingInvokerChain();

	static {
		SharedHelpers.build(SharedHelpers.withProperty(FieldTag.class,
				SharedHelpers.withTag(SharedHelpers.withProperty(FieldTag.class,
				SharedHelpers.withTag(SharedHelpers.withProperty(FieldTag.class,
				SharedHelpers.withTag(SharedHelpers.withProperty(FieldTag.class,
				SharedHelpers.withTag(SharedHelpers.withProperty(FieldTag.class,
				SharedHelpers.withTag(SharedHelpers.withProperty(FieldTag.class,
				SharedHelpers.withTag(SharedHelpers.withProperty(FieldTag.class, new FieldTagValue(1)), 2)), 3)), 4)), 5)), 6)), 7)));
	}

	@Override
	public final void invoke(Object value, Object context) {
		throw SharedHelpers.unsupported(value);
	}
}
