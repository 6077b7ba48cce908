/*
 * Suspending wrapper that passes a URI to the host's handler to handle.
 */
package app.coroutine

import android.net.Uri

suspend fun openUri(host: CoroutineHost, uri: Uri) {
    host.getHandler().handleUri(uri)
}
