package app.coroutine

import android.net.Uri
import android.view.InputEvent

/**
 * Whatever calls openUri, inputEvent or refresh hands itself in as the host of the handler that
 * does the work.
 */
interface CoroutineHost {
    fun getHandler(): CoroutineHandler
}

/**
 * The three suspend entry points a host's handler must provide; refresh may return null.
 */
interface CoroutineHandler {
    suspend fun handleInputEvent(uri: Uri, event: InputEvent)

    suspend fun handleUri(uri: Uri)

    suspend fun refresh(): Any?
}
