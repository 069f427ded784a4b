/*
 * Two suspend loaders report progress through fk1 holders around a HostManager call. Each catches
 * any Exception and resets a flag in finally, so the flag clears on success and on failure.
 */
package unnamed

class LoadingStateCoroutine {

    suspend fun loadComputeInfo(
        loading: fk1,
        error: fk1,
        hostManager: HostManager,
        id: String,
        enabled: Boolean,
        info: fk1,
        details: fk1
    ) {
        loading.value = true
        error.value = null
        try {
            ip3.c(ei0(hostManager, id, enabled, info, details, null))
        } catch (e: Exception) {
            // A null message falls back to a fixed text.
            error.value = e.message ?: "读取算力信息失败"
        } finally {
            loading.value = false
        }
    }

    suspend fun loadResult(
        data: fk1,
        hostManager: HostManager,
        langChain: RepoChange,
        isEnglish: Boolean,
        loader: fk1,
        isResultReady: fk1
    ) {
        try {
            // The inverted Boolean held in data, and a language tag chosen by isEnglish, are
            // passed to rf.
            val result = rf(hostManager, langChain.path, langChain.diff, !(data.value as Boolean), if (isEnglish) "en" else "zh-CN", null)

            val finalResult = HostManager.awaitSuspend(result)
            loader.value = finalResult as String
            return
        } catch (e: Exception) {
            hostManager.showError(e.message ?: "生成提交信息失败")
        } finally {
            // Also runs after the early return on success.
            isResultReady.value = false
        }
    }
}
