/*
 * Runs one file download as a resumable coroutine that records its progress in the ClientStore's
 * downloadStates map under key. It marks the key as in progress and creates the target file on the
 * IO dispatcher. It then fills the file either from data or by fetching url through
 * ClientStore.runTransfer, and when inPlace is set it copies the file with SaveToDownloadsTask. A
 * file that stays in place is published to finished and its progress entry removed; a saved copy
 * instead deletes the file and leaves a notice entry. Cancellation and other exceptions delete the
 * partial file and store a status for the outcome, and key leaves activeDownloads on every exit
 * path.
 */
package unnamed

import android.app.Application
import java.io.File
import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException

internal class DownloadJob(
    val repo: ClientStore,
    val data: ByteArray?,
    val inPlace: Boolean,
    val fileName: String,
    val path: String,
    val key: String,
    val app: Application,
    val url: String,
    completion: CoroutineContinuation?
) : SuspendLambda(2, completion), SuspendFunction2 {

    /**
     * tempFile and targetFile carry the file across suspensions, because locals are lost when
     * invokeSuspend returns and is called again.
     */
    var tempFile: File? = null
    var targetFile: File? = null
    /**
     * Resume point: 0 is the start, 1 follows file creation, 2 follows writing data, 3 follows the
     * URL transfer, and 4 follows the copy to downloads.
     */
    var label: Byte = 0
    var scope: Any? = null

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val coroutineScope = scope as CoroutineScope?
        return (create(completion as CoroutineContinuation?, coroutineScope) as DownloadJob).invokeSuspend(Unit)
    }

    /**
     * Copies the constructor arguments into a new job and attaches the scope; label stays 0, so
     * the new job starts from the beginning.
     */
    override fun create(completion: CoroutineContinuation?, scope: Any?): CoroutineContinuation {
        val job = DownloadJob(repo, data, inPlace, fileName, path, key, app, url, completion)
        job.scope = scope
        return job
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        val repo = this.repo
        val finished = repo.finished
        val activeDownloads = repo.activeDownloads
        val downloadStates = repo.downloadStates
        val scope = this.scope as CoroutineScope?
        val state = label.toInt()
        val path = this.path
        val app = this.app
        val fileName = this.fileName
        val key = this.key
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        // A label outside 0..4 means the state machine was resumed in an impossible position, so
        // the error is reported and null returned.
        if (state != 0 && state != 1 && state != 2 && state != 3 && state != 4) {
            StateChecks.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        if (state == 0) {
            ResultChecks.check(result)
        }
        // File to remove again when the download is cancelled or fails
        var cleanupFile: File? = null
        try {
            val file: File?
            val publish: Boolean
            // Resuming after the copy: the copy's result is true when it saved, which turns
            // publishing off, so the in-app file is removed below.
            if (state == 4) {
                file = targetFile
                cleanupFile = tempFile
                ResultChecks.check(result)
                publish = !(result as Boolean)
            } else {
                // After writing data or after the transfer, the result carries no value; only
                // failure is checked, and the file is restored from the fields.
                if (state == 2 || state == 3) {
                    file = targetFile
                    cleanupFile = tempFile
                    ResultChecks.check(result)
                } else {
                    val created: Any?
                    if (state == 1) {
                        ResultChecks.check(result)
                        created = result
                    } else {
                        // Replaces the whole map rather than mutating it. An empty map becomes a
                        // one-entry map; otherwise a LinkedHashMap copy keeps the existing keys in
                        // order and sets or overwrites this key. compareAndSet retries if another
                        // writer changed the map first.
                        while (true) {
                            val current = downloadStates.value
                            val states = current as Map<Any?, Any?>
                            val status = DownloadStatus(true, "\u6b63\u5728\u4e0b\u8f7d " + fileName)
                            val next: Map<Any?, Any?> = if (states.isEmpty()) {
                                Collections.singletonMap<Any?, Any?>(key, status)
                            } else {
                                LinkedHashMap<Any?, Any?>(states).also { it[key] = status }
                            }
                            if (downloadStates.compareAndSet(current, next)) {
                                break
                            }
                        }
                        val dispatcher = BackgroundDispatcher.io
                        val prepare = FileOperation(app, fileName, null, 2.toByte())
                        this.scope = scope
                        // label and scope are stored before the call, so if withContext suspends,
                        // resumption jumps to state 1 with the created file as the result.
                        label = 1
                        created = ContextSwitch.withContext(dispatcher, prepare, this)
                        if (created === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    file = created as File?
                    cleanupFile = file
                    val bytes = data
                    // With no bytes supplied, the file is filled by fetching url; otherwise data
                    // is written to it directly.
                    if (bytes == null) {
                        val download = UrlDownloadTask(repo, key, url, file, null)
                        this.scope = scope
                        tempFile = file
                        targetFile = file
                        label = 3
                        if (ClientStore.runTransfer(download, this) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    } else {
                        val dispatcher = BackgroundDispatcher.io
                        val write = FileOperation(file, bytes, null, 1.toByte())
                        this.scope = scope
                        tempFile = file
                        targetFile = file
                        label = 2
                        if (ContextSwitch.withContext(dispatcher, write, this) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                }
                // Both fill paths arrive here with file set, including resumes at labels 2 and 3.
                if (inPlace) {
                    val dispatcher = BackgroundDispatcher.io
                    val save = SaveToDownloadsTask(app, fileName, file, null)
                    this.scope = scope
                    tempFile = cleanupFile
                    targetFile = file
                    label = 4
                    val saved = ContextSwitch.withContext(dispatcher, save, this)
                    if (saved === coroutineSuspended) {
                        return coroutineSuspended
                    }
                    publish = !(saved as Boolean)
                } else {
                    publish = true
                }
            }
            if (publish) {
                // Hand the file over and drop its progress entry
                val downloadedFile = DownloadedFile(file, fileName, path)
                finished.updateState(null, downloadedFile)
                var removed: Boolean
                // Removing the key uses the same compare-and-set retry as the insertions, applying
                // MapOps.withoutKey to the current snapshot.
                do {
                    val current = downloadStates.value
                    removed = downloadStates.compareAndSet(current, MapOps.withoutKey(key, current as Map<Any?, Any?>))
                } while (!removed)
            } else {
                // Deletion is best effort: any failure is ignored, so the notice status is still
                // written.
                try {
                    file?.delete()
                } catch (ignored: Throwable) {
                }
                while (true) {
                    val current = downloadStates.value
                    val states = current as Map<Any?, Any?>
                    val notice = "\u5df2\u4fdd\u5b58\u5230\u624b\u673a\u7684\u300c\u4e0b\u8f7d\u300d\uff1a" + fileName
                    val status = DownloadStatus(false, "", notice)
                    val next: Map<Any?, Any?> = if (states.isEmpty()) {
                        Collections.singletonMap<Any?, Any?>(key, status)
                    } else {
                        LinkedHashMap<Any?, Any?>(states).also { it[key] = status }
                    }
                    if (downloadStates.compareAndSet(current, next)) {
                        break
                    }
                }
            }
        } catch (e: CancellationException) {
            // cleanupFile is null when cancellation arrives before the file was created, so
            // nothing is deleted in that case.
            val leftover = cleanupFile
            if (leftover != null) {
                try {
                    leftover.delete()
                } catch (ignored: Throwable) {
                }
            }
            try {
                while (true) {
                    val current = downloadStates.value
                    val states = current as Map<Any?, Any?>
                    val status = DownloadStatus(false, "", "\u5df2\u53d6\u6d88\u4e0b\u8f7d")
                    val next: Map<Any?, Any?> = if (states.isEmpty()) {
                        Collections.singletonMap<Any?, Any?>(key, status)
                    } else {
                        LinkedHashMap<Any?, Any?>(states).also { it[key] = status }
                    }
                    if (downloadStates.compareAndSet(current, next)) {
                        break
                    }
                }
            } catch (failure: Throwable) {
                // If recording the status itself fails, the active entry is still removed before
                // the failure is rethrown.
                activeDownloads.remove(key)
                throw failure
            }
        } catch (e: Exception) {
            val leftover = cleanupFile
            if (leftover != null) {
                try {
                    leftover.delete()
                } catch (ignored: Throwable) {
                }
            }
            try {
                while (true) {
                    val current = downloadStates.value
                    val states = current as Map<Any?, Any?>
                    // The status text comes from ErrorMessages.describe applied to the exception,
                    // and the status carries the trailing true flag that the cancellation status
                    // lacks.
                    val message = ErrorMessages.describe(e, false)
                    val status = DownloadStatus(false, "", message, true)
                    val next: Map<Any?, Any?> = if (states.isEmpty()) {
                        Collections.singletonMap<Any?, Any?>(key, status)
                    } else {
                        LinkedHashMap<Any?, Any?>(states).also { it[key] = status }
                    }
                    if (downloadStates.compareAndSet(current, next)) {
                        break
                    }
                }
            } catch (failure: Throwable) {
                activeDownloads.remove(key)
                throw failure
            }
        } catch (e: Throwable) {
            // Throwables that are not Exceptions get no status entry; only the active entry is
            // dropped before they propagate.
            activeDownloads.remove(key)
            throw e
        }
        // Reached after publishing, after writing the notice, and after a recorded cancellation or
        // error, so every run that ends here frees its key in activeDownloads.
        activeDownloads.remove(key)
        return Unit
    }
}
