@file:JvmName("CoroutineLauncher")

package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Bridge: kotlinx.coroutines' launch as Java calls it; a null context and the mask take the defaults. */
fun launch(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
    scope.launch(context ?: EmptyCoroutineContext, block = block)
