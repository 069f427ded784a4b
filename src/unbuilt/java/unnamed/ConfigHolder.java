/*
 * Publishes FormatterFactory.INSTANCE as defaultFormatter once ArgumentUtils.checkArity(3, ...)
 * accepts it during class initialization.
 */
package unnamed;

public abstract class ConfigHolder {

    public static final ComposeFunction3 defaultFormatter;

    static {
        FormatterFactory formatter = FormatterFactory.INSTANCE;

        ArgumentUtils.checkArity(3, formatter);

        defaultFormatter = formatter;
    }
}
