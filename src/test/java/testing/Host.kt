package testing

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.editor.EditorViewModel
import app.editor.EditorViewModelFactory
import app.editor.updateEntry
import app.notes.data.EntryRecord
import app.ui.ItemRowBinding
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import tk.bellalix.easytext.MainActivity
import tk.bellalix.easytext.R
import tk.bellalix.easytext.database.BancoDeDados
import tk.bellalix.easytext.lista.Lista

/** A new, empty pages database for this test (the singleton outlives Robolectric's application). */
fun freshDatabase(): BancoDeDados {
    // Closing and clearing the singleton by reflection makes getInstance build a new database on
    // this test's application.
    val field = BancoDeDados::class.java.getDeclaredField("instance").apply { isAccessible = true }
    (field.get(null) as BancoDeDados?)?.close()
    field.set(null, null)
    return BancoDeDados.getInstance(RuntimeEnvironment.getApplication())
}

/** Runs the main looper until [condition] holds: Room and the differ answer from their own threads. */
fun waitUntil(condition: () -> Boolean) {
    // Ten seconds at most: the loop fails the test instead of hanging.
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        // Idling the main looper delivers the results that background threads have posted before
        // each check.
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "condition not met in time" }
        // A short sleep gives the background threads time to finish.
        Thread.sleep(10)
    }
}

/** Saves a new page as the editor does. */
fun savePage(title: String, text: String) = runBlocking {
    // Saving goes through the editor's view model, so the page is stored as the screen stores it.
    // Uid 0 marks a new page.
    val dao = BancoDeDados.getInstance(RuntimeEnvironment.getApplication()).itemDao()
    (EditorViewModelFactory(0, "", dao).create(EditorViewModel::class.java) as EditorViewModel).updateEntry(EntryRecord(0, title, text))
}

/** MainActivity on an empty database, as the launcher starts it. */
fun startApp(): ActivityController<MainActivity> {
    freshDatabase()
    return Robolectric.buildActivity(MainActivity::class.java).setup()
}

val MainActivity.navController
    get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

val MainActivity.screen: Fragment
    get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

/** Measures and lays out the window, so the list makes its rows. */
fun MainActivity.layOut() {
    shadowOf(Looper.getMainLooper()).idle()
    val root = window.decorView
    // The window gets no size by itself. An exact 480 by 1600 measure lets the list lay out and
    // create its rows.
    root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
    root.layout(0, 0, 480, 1600)
}

/** The word laid over an image button: the view after it in its frame. */
val View.word get() = (parent as ViewGroup).getChildAt(1) as TextView

/** A finger's tap in the middle of [view]: the window hands it to whichever view takes it there. */
fun MainActivity.tap(view: View) {
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val time = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        // Down and up carry the same time and window coordinates and go through the decor view, so
        // the view on top at that point gets the tap.
        window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** The bindings of the list's first [count] rows, once it shows that many. */
fun MainActivity.rows(count: Int): List<ItemRowBinding> {
    val list = (screen as Lista).binding.recyclerView
    // Lay out on every round, since new data only turns into rows after a layout pass.
    waitUntil { layOut(); list.childCount == count }
    // Data binding keeps each row's binding under the R.id.dataBinding tag on its root view.
    return (0 until count).map { list.getChildAt(it).getTag(R.id.dataBinding) as ItemRowBinding }
}

/** A test on the running app: MainActivity starts on an empty database before each case and closes after it. */
abstract class AppTest {
    lateinit var controller: ActivityController<MainActivity>
    val activity: MainActivity get() = controller.get()

    @Before
    fun start() {
        controller = startApp()
    }

    @After
    fun stop() = controller.close()

    fun rows(count: Int) = activity.rows(count)
}
