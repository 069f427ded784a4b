package unnamed

/** A notification's approve button pressed: the task it names (by id) and, when it named one, the interaction. */
data class ApprovalAction(val taskRef: String, val interactionId: String?)
