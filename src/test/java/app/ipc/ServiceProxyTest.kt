/*
 * Runs ServiceProxy against an in-process Binder stub that decodes each transaction the way the
 * proxy must encode it. This pins the transaction codes, the argument order and the reply format.
 * Each proxy call writes the interface token and its arguments, and the stub records what it read.
 * The stub replies with no exception plus an int, and the proxy turns that int into its result. If
 * the stub writes an exception instead, the proxy throws it again.
 */
package app.ipc

import android.net.Uri
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import callbacks.RemoteCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServiceProxyTest {
    private val callbackBinder = Binder()
    private val callback = object : RemoteCallback {
        override fun asBinder(): IBinder = callbackBinder
    }

    /** Answers in-process: records what each call carried, in order, and replies [answer] or [error]. */
    private class Service(val answer: Int, val error: Exception? = null) : ServiceStub() {
        val calls = mutableListOf<List<Any?>>()

        override fun asBinder() = this

        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            // Throws unless the proxy wrote the interface token first, so a call missing the token
            // fails the test here.
            data.enforceInterface(RemoteService.DESCRIPTOR)
            val read = mutableListOf<Any?>(code)
            when (code) {
                2 -> read += data.readLong()
                else -> {
                    read += data.readStrongBinder()
                    if (code == 8) read += data.readString()
                    // A nullable parcelable travels as an int flag followed by the object. A 0
                    // flag means null with nothing after it, as in the code 11 call made with no
                    // Uri.
                    if (code == 7 || code == 11) read += if (data.readInt() != 0) Uri.CREATOR.createFromParcel(data) else null
                    if (code == 8 || code == 11) read += if (data.readInt() != 0) Bundle.CREATOR.createFromParcel(data).getString("k") else null
                }
            }
            calls += read
            // The no-exception marker must come before the answer. The proxy's reply reading
            // either rethrows a written error or goes on to read the int.
            if (error != null) reply!!.writeException(error) else reply!!.apply { writeNoException(); writeInt(answer) }
            return true
        }
    }

    @Test
    fun eachCallWritesItsArgumentsInOrderAndReadsTheReply() {
        val service = Service(answer = 5)
        val proxy = ServiceProxy().apply { remote = service }
        val uri = Uri.parse("https://example.org/page")
        val bundle = Bundle().apply { putString("k", "v") }
        // isReady sends code 2 with 0L and treats a nonzero answer as true. So 5 gives true here,
        // while the answer 0 in the last check gives false.
        assertTrue(proxy.isReady())
        assertTrue(proxy.queryBoolean(callback))
        assertTrue(proxy.openUri(callback, uri))
        assertEquals(5, proxy.callWithBundle(callback, "message", bundle))
        assertTrue(proxy.openUriWithBundle(callback, null, bundle))
        assertEquals(
            listOf(
                listOf<Any?>(2, 0L), listOf(3, callbackBinder), listOf(7, callbackBinder, uri),
                listOf(8, callbackBinder, "message", "v"), listOf(11, callbackBinder, null, "v")
            ),
            service.calls
        )
        // asBinder hands back the remote it was given.
        assertEquals(service, proxy.asBinder())
        assertFalse(ServiceProxy().apply { remote = Service(answer = 0) }.isReady())
    }

    @Test
    fun anErrorThatTheServiceReportsIsThrownAgain() {
        // SecurityException is among the exception types a Parcel can carry back, so the proxy can
        // rebuild it with its message.
        val proxy = ServiceProxy().apply { remote = Service(answer = 1, error = SecurityException("not allowed")) }
        val thrown = runCatching { proxy.queryBoolean(callback) }.exceptionOrNull()
        assertTrue(thrown is SecurityException && thrown.message == "not allowed")
    }
}
