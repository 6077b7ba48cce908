/*
 * Suspending wrapper that asks the host's handler to refresh and returns its result.
 */
package app.coroutine

suspend fun refresh(host: CoroutineHost) = host.getHandler().refresh()
