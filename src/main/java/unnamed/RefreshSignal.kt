package unnamed

/** The widget asked for fresh tasks. */
object RefreshSignal
