/*
 * Interface for objects released by an explicit destroy call, plus a helper that destroys any mix
 * of arguments.
 */
package uniffi.zenwork_mobile_core

interface Disposable {
    fun destroy()
    companion object {
        /**
         * Destroys every Disposable among the arguments, looking one level
         * into lists, maps (their values) and other iterables.
         */
        fun destroy(vararg args: Any?) {
            for (arg in args) {
                // The first matching branch wins: an argument that is itself Disposable is only
                // destroyed and never walked as a collection, and null or other values are
                // skipped.
                when (arg) {
                    is Disposable -> arg.destroy()
                    is ArrayList<*> -> {
                        // ArrayList is matched before Iterable, so it is walked by index rather
                        // than by iterator.
                        for (idx in arg.indices) {
                            val element = arg[idx]
                            if (element is Disposable) {
                                element.destroy()
                            }
                        }
                    }
                    is Map<*, *> -> {
                        // Only map values are destroyed; keys stay alive even when Disposable.
                        for (element in arg.values) {
                            if (element is Disposable) {
                                element.destroy()
                            }
                        }
                    }
                    is Iterable<*> -> {
                        // Nested collections are not entered: a list inside a list is not
                        // Disposable, so it is skipped.
                        for (element in arg) {
                            if (element is Disposable) {
                                element.destroy()
                            }
                        }
                    }
                }
            }
        }
    }
}
