package testing

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tk.bellalix.easytext.database.BancoDeDados

/** A new, empty pages database for this test (the singleton outlives Robolectric's application). */
fun freshDatabase(): BancoDeDados {
    val field = BancoDeDados::class.java.getDeclaredField("instance").apply { isAccessible = true }
    (field.get(null) as BancoDeDados?)?.close()
    field.set(null, null)
    return BancoDeDados.getInstance(RuntimeEnvironment.getApplication())
}

/** Runs the main looper until [condition] holds: Room and the differ answer from their own threads. */
fun waitUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "condition not met in time" }
        Thread.sleep(10)
    }
}
