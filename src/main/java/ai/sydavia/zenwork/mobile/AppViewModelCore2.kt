package ai.sydavia.zenwork.mobile

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// run one core operation off the main thread; service errors reach
// the caller.
private suspend fun <T> core2(block: suspend () -> T): T = withContext(Dispatchers.Default) { block() }
