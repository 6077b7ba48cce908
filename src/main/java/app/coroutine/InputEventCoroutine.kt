/*
 * Suspending wrapper that passes an input event and its URI to the host's handler.
 */
package app.coroutine

import android.net.Uri
import android.view.InputEvent

suspend fun inputEvent(host: CoroutineHost, uri: Uri, ev: InputEvent) {
    host.getHandler().handleInputEvent(uri, ev)
}
