/*
 * cancel() cancels the given Job with no cause, so Java callers needn't pass one.
 */
package unnamed

import kotlinx.coroutines.Job

/** Coroutine helpers of the launch code. */
object Coroutines {
    fun cancel(job: Job) {
        job.cancel()
    }
}
