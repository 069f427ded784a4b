/*
 * Implements UniffiCleaner with the JDK Cleaner. Registering an object schedules its cleanup task
 * to run once, either after the object becomes unreachable or earlier if clean is called.
 */
package uniffi.zenwork_mobile_core

import java.lang.ref.Cleaner

// UniffiCleaner backed by java.lang.ref.Cleaner.
private class JavaLangRefCleaner : UniffiCleaner {
    val cleaner = Cleaner.create()
    
    override fun register(value: Any, cleanUpTask: Runnable): UniffiCleaner.Cleanable =
        JavaLangRefCleanable(cleaner.register(value, cleanUpTask))
}

private class JavaLangRefCleanable(
    val cleanable: Cleaner.Cleanable
) : UniffiCleaner.Cleanable {
    override fun clean() = cleanable.clean()
}

internal fun UniffiCleaner.Companion.create(): UniffiCleaner = JavaLangRefCleaner()
