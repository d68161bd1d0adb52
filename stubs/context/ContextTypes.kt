package context

/** Bridge: the Kotlin coroutine context types under the names of this package. */
typealias CoroutineContext = kotlin.coroutines.CoroutineContext
typealias ContextElement = kotlin.coroutines.CoroutineContext.Element
typealias ContextKey<E> = kotlin.coroutines.CoroutineContext.Key<E>
typealias EmptyContext = kotlin.coroutines.EmptyCoroutineContext
