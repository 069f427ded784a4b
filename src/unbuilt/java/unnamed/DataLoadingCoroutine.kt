/*
 * Three suspend helpers drive remote loading. loadSessions sends an enriched request through a
 * CoreClient call, awaits it, and hands the callback a SessionConfig or null. runAtomic installs
 * an entry on frq around a task and removes it afterwards. loadHeaders sends two cc2 values,
 * differing only in their first argument, through lf3.a with the same scope, then stores both
 * results into fk1 holders.
 */
package unnamed

import kotlin.coroutines.cancellation.CancellationException
import uniffi.zenwork_mobile_core.CoreClient

class DataLoadingCoroutine {

    suspend fun loadSessions(
        hooks: List<*>,
        dataArgs: SessionRequest,
        hostManager: HostManager,
        sessionName: String,
        error: ServerConfig,
        dataLoader: SessionCallback,
        instance: CoreClient,
        methodName: String,
    ) {
        // Stays null unless the reply is acknowledged and carries a session id, so the callback
        // receives null on rejection or a caught exception.
        var session: SessionConfig? = null
        try {
            // Non-empty hooks replace the request's menus; with no hooks the original menus pass
            // through unchanged.
            val resultArgs: List<*> = if (hooks.isNotEmpty()) {
                lf3.g(q60.h, gg(hostManager.application, hooks, null, 7))
            } else {
                dataArgs.menus
            }
            // Copies every field of dataArgs except menus.
            val enrichedArgs = SessionRequest(
                itemName = dataArgs.itemName,
                globalName = dataArgs.globalName,
                data = dataArgs.data,
                routes = dataArgs.routes,
                onMit = dataArgs.onMit,
                padding = dataArgs.padding,
                menus = resultArgs,
            )
            val mobileCall = ef(instance, error, methodName, enrichedArgs, null, 0)
            val rawResult = HostManager.awaitSuspend(mobileCall)
            val data = rawResult as CallResult
            val selectedId = data.sessionId
            if (hostManager.isAcknowledged(data) && selectedId != null) {
                // The id is recorded with sessionName before the session is built from the server
                // config.
                hostManager.pendingRefresh[selectedId] = sessionName
                session = SessionConfig(error.host, error.user, error.token, selectedId)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Exceptions are posted as messages and not rethrown, so onResult still runs below.
            hostManager.errors.post(e.message)
        }
        dataLoader.onResult(session)
    }

    suspend fun runAtomic(
        frq: pk1,
        config: kk1,
        resultTask: xp0,
        scope: p30,
    ): Any? {
        val role = scope.f().n(av.p) as s21
        val entry = nk1(config, role)
        frq.a(entry)
        val future = frq.b
        // future.d() here and future.f(null) in the outer finally bracket the task on every path.
        future.d()
        try {
            try {
                return resultTask.g()
            } finally {
                // Clears the current entry only while it is still this one
                val current = frq.a
                while (!current.compareAndSet(entry, null) && current.get() === entry) {
                }
            }
        } finally {
            // Runs only after the entry has been cleared, whether the task returned or threw.
            future.f(null)
        }
    }

    suspend fun loadHeaders(
        dataArgs: SessionConfig,
        protocol: String,
        hostManager: HostManager,
        scope: p30,
        data: fk1,
        loading: fk1
    ) {
        val headersResult = lf3.a(scope, cc2(0, hostManager, null, dataArgs, protocol))

        val pageResult = lf3.a(scope, cc2(1, hostManager, null, dataArgs, protocol))

        // Both lf3.a calls are made before either result is read.
        data.value = headersResult.E()
        loading.value = pageResult.g()
        return
    }
}
