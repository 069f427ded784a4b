/*
 * Loads and clears cached values for a host: it runs requests through HostManager, fills a list
 * state from a cache or a background computation, and resets a held value.
 */
package unnamed

import kotlinx.coroutines.withContext

import uniffi.zenwork_mobile_core.MobileClient

private suspend fun loadCacheForHost(
    mgr: HostManager,
    client: MobileClient,
    request: ClientRequest,
    flag: Boolean,
) {
    try {
        mgr.execute(qg(client, request, flag, null, 0))
    } catch (e: Exception) {
        // Failures are reported through the manager's error sink and swallowed, so the caller
        // carries on.
        val logger = mgr.errors
        val msg = e.message
        logger.report(msg)
    }
}

private suspend fun loadCacheEntries(
    mgr: HostManager,
    id: String,
    flag: Boolean,
): TaskResult? {
    return try {
        mgr.execute(qg(mgr, id, flag, null, 2)) as TaskResult
    } catch (e: Throwable) {
        // Any Throwable, including a failed cast to TaskResult, yields null.
        null
    }
}

private suspend fun loadCacheList(
    state: vy1<List<Any?>?>,
    id: String,
    flag: Boolean,
    cached: List<Any?>?,
) {
    // A supplied cached list skips the computation entirely.
    if (cached != null) {
        state.value = cached
        return
    }

    val async = withContext(x90.a, d(id, flag, null)) as List<Any?>?
    if (async != null) {
        // Very long texts are not kept in the cache.
        if (id.length <= 200_000) {
            // The key combines id and flag, so the same id with a different flag is stored
            // separately.
            val key = fe1(id, flag)
            ListCache.cache.put(key, async)
        }
        state.value = async
    }
}

private suspend fun clearCacheValue(
    state: fk1<jy1?>,
    flag: Boolean,
    mgr: gj1?,
) {
    // Nothing happens when the state already holds null.
    val value = state.value ?: return
    // flag picks which wrapper is sent to mgr; the state is cleared even when mgr is null.
    val cacheValue = if (flag) {
        ky1(value)
    } else {
        iy1(value)
    }
    mgr?.a(cacheValue)
    state.value = null
}
