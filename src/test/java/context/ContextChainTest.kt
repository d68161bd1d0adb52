/*
 * Checks ContextChain as a CoroutineContext: lookup by key, fold and toString order, key removal
 * and order-free equality. It also checks that the chain works as a real coroutine context in
 * runBlocking.
 */
package context

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext

class ContextChainTest {
    private val name = CoroutineName("pages")
    private val job = Job()
    private val dispatcher = Dispatchers.IO

    @Test
    fun lookupFoldAndPrintWalkFromTheInnermostElement() {
        val chain = ContextChain(name, job + dispatcher)
        assertSame(name, chain[CoroutineName])
        assertSame(job, chain[Job])
        assertSame(dispatcher, chain[kotlin.coroutines.ContinuationInterceptor])
        // Fold and toString both visit the wrapped context's elements before the first argument:
        // job, dispatcher, then name.
        assertEquals(listOf(job, dispatcher, name), chain.fold(listOf<Any>()) { list, element -> list + element })
        assertEquals("[$job, $dispatcher, $name]", chain.toString())
        // runBlocking accepts the chain, and the coroutine finds the name in its context.
        val seen = runBlocking(chain) { coroutineContext[CoroutineName] }
        assertSame(name, seen)
    }

    @Test
    fun minusKeyDropsOneElementAndCollapses() {
        val chain = ContextChain(name, ContextChain(job, dispatcher))
        // Removing Job from the inner pair leaves just the dispatcher, so the chain collapses to
        // name plus dispatcher.
        assertEquals(ContextChain(name, dispatcher), chain.minusKey(Job))
        assertEquals(ContextChain(job, dispatcher), chain.minusKey(CoroutineName))
        // Removing a key that is not present returns the very same chain.
        assertSame(chain, chain.minusKey(kotlinx.coroutines.CoroutineExceptionHandler))
        // With two elements, removing one yields the other element itself. Removing both yields
        // EmptyCoroutineContext.
        assertSame(name, ContextChain(name, job).minusKey(Job))
        assertSame(EmptyCoroutineContext, ContextChain(name, job).minusKey(Job).minusKey(CoroutineName))
    }

    @Test
    fun chainsAreEqualWhateverTheirOrder() {
        val one = ContextChain(name, ContextChain(job, dispatcher))
        val other = ContextChain(dispatcher, ContextChain(name, job))
        // The same three elements in another nesting compare equal and share a hash code. A
        // missing or different element makes chains unequal.
        assertEquals(one, other)
        assertEquals(one.hashCode(), other.hashCode())
        assertFalse(one == ContextChain(name, job))
        assertFalse(one == ContextChain(CoroutineName("other"), ContextChain(job, dispatcher)))
        assertNull(ContextChain(name, job)[kotlin.coroutines.ContinuationInterceptor])
    }
}
