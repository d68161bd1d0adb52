/*
 * Implements an immutable coroutine context as a left-leaning linked list, where each node holds
 * one element on top of a left context. Lookups walk from the top node down toward the tail, while
 * fold visits the tail first, so elements come out oldest-first. minusKey rebuilds only the nodes
 * above the removed element. Equality ignores order: two chains are equal when they have the same
 * size and each element is found by its key in the other.
 */
package context

import java.io.Serializable

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * A linked chain of [CoroutineContext] nodes: [element] sits on top of [left].
 */
 class ContextChain(
    val element: CoroutineContext.Element,
     val left: CoroutineContext
) : CoroutineContext, Serializable {

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        // Folding left before applying this element makes the operation see the deepest element
        // first.
        return operation(left.fold(initial, operation), element)
    }

    override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            // A non-chain left is the tail (a single element or another context), so its own get
            // gives the final answer.
            cur = next as? ContextChain ?: return next[key]
        }
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        // Returning this when nothing was removed keeps identity, and an emptied left collapses
        // the node to its bare element.
        return when {
            (newLeft === left) -> this
            (newLeft === EmptyCoroutineContext) -> element
            else -> ContextChain(element, newLeft)
        }
    }

    private fun size(): Int {
        var cur = this
        // Starts at 2 because the top element and the non-chain tail are each counted; chain(a,
        // chain(b, c)) loops once and returns 3.
        var size = 2
        while (true) {
            cur = cur.left as? ContextChain ?: return size
            size++
        }
    }

    private fun contains(element: CoroutineContext.Element): Boolean =
        get(element.key) == element

    private fun containsAll(context: ContextChain): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            // The tail is compared as a single element once the walk runs out of chain nodes.
            cur = next as? ContextChain ?: return contains(next as CoroutineContext.Element)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherChain = other as? ContextChain ?: return false
        // The size check comes first so that a chain holding only a subset of the other's elements
        // cannot pass containsAll.
        if (otherChain.size() != size()) return false
        return otherChain.containsAll(this)
    }

    /**
     * Recursing through left sums every element's hash, which is order-independent and so agrees
     * with equals.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String =
        "[" + fold("") { acc, element ->
            if (acc.isEmpty()) element.toString() else "$acc, $element"
        } + "]"
}
