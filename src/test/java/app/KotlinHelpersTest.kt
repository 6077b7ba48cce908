/*
 * Checks the iteration order and end of GeneratorSequence. It also checks that the refresh,
 * openUri and inputEvent helpers reach the handler a CoroutineHost returns, by recording every
 * call in one list.
 */
package app

import android.net.Uri
import android.view.InputEvent
import android.view.KeyEvent
import app.coroutine.CoroutineHandler
import app.coroutine.CoroutineHost
import app.coroutine.inputEvent
import app.coroutine.openUri
import app.coroutine.refresh
import app.sequence.GeneratorSequence
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KotlinHelpersTest {

    @Test
    fun sequenceYieldsItsValuesInOrderThenEnds() {
        // Worked trace: 5 comes from the initial lambda, then 6 and 7 come from the block, and
        // block(7) gives null, which ends the sequence.
        val values = GeneratorSequence({ 5 }) { if (it < 7) it + 1 else null }.iterator()

        // Asking twice must not advance: next still returns 5.
        assertTrue(values.hasNext())
        assertTrue(values.hasNext())
        assertEquals(5, values.next())
        assertEquals(6, values.next())
        assertEquals(7, values.next())
        assertFalse(values.hasNext())
        assertThrows(NoSuchElementException::class.java) { values.next() }
    }

    @Test
    fun coroutineHelpersReachTheHostsHandler() {
        val seen = mutableListOf<Any>()
        val host = object : CoroutineHost {
            override fun getHandler() = object : CoroutineHandler {
                override suspend fun handleInputEvent(uri: Uri, event: InputEvent) {
                    seen.addAll(listOf(uri, event))
                }

                override suspend fun handleUri(uri: Uri) {
                    seen += uri
                }

                override suspend fun refresh(): Any? = "refreshed"
            }
        }
        val uri = Uri.parse("mebi://ders/1")
        val key = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)

        assertEquals("refreshed", complete { refresh(host) })
        complete { openUri(host, uri) }
        complete { inputEvent(host, uri, key) }
        // The order follows the calls: openUri adds one uri, and inputEvent adds the uri and then
        // the key.
        assertEquals(listOf(uri, uri, key), seen)
    }

    /**
     * startCoroutine with an empty context runs the block on this thread until it finishes or
     * suspends; the handlers here never suspend, so result is set before the return, while a
     * suspending block would leave it null.
     */
    private fun <T> complete(block: suspend () -> T): T {
        var result: Result<T>? = null
        block.startCoroutine(Continuation(EmptyCoroutineContext) { result = it })
        return result!!.getOrThrow()
    }
}
