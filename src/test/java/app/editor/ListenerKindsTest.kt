/*
 * Exercises listener classes of the editor package with different kind numbers. Each test builds
 * one listener over a real object and checks the effect: an observer adapter feeding a Consumer, a
 * menu handler forwarding to the fragment manager, a navigation-up click, a date picker, and three
 * end icons of Material text fields.
 */
package app.editor

import android.text.method.PasswordTransformationMethod
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.EditText
import android.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentMenuForwarder
import androidx.lifecycle.MutableLiveData
import androidx.navigation.ui.AppBarConfiguration
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.ClearTextEndIconDelegate
import com.google.android.material.textfield.DropdownMenuEndIconDelegate
import com.google.android.material.textfield.PasswordToggleEndIconDelegate
import java.util.function.Consumer
import list.actions.PageEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.navController
import testing.startApp
import testing.waitUntil
import tk.bellalix.easytext.R

@RunWith(RobolectricTestRunner::class)
class ListenerKindsTest {
    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * Recorder is both a function and a Consumer, so ObserverAdapter can accept it either way.
     * Only accept records values, so a recorded value shows that kind 2 called accept.
     */
    private class Recorder : Function1<Any?, Any?>, Consumer<Any?> {
        val seen = mutableListOf<Any?>()
        override fun invoke(value: Any?) = Unit
        override fun accept(value: Any?) {
            seen += value
        }
    }

    @Test
    fun consumerObserverHandsValuesOnAndEqualsAnotherOverTheSameTarget() {
        val recorder = Recorder()
        val adapter = ObserverAdapter(recorder, 2)
        val data = MutableLiveData<Any?>()
        data.observeForever(adapter)
        data.value = "one"
        // A fresh adapter over the same recorder removes the registered one only because adapters
        // compare equal by their target. That is why "two" is never recorded, and why the adapter
        // hashes like the recorder.
        data.removeObserver(ObserverAdapter(recorder, 2))
        data.value = "two"
        assertEquals(listOf<Any?>("one"), recorder.seen)
        assertEquals(recorder.hashCode(), adapter.hashCode())
    }

    class MenuFragment : Fragment() {
        val calls = mutableListOf<String>()

        @Deprecated("the forwarded menu calls")
        override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
            calls += "create"
        }

        @Deprecated("the forwarded menu calls")
        override fun onPrepareOptionsMenu(menu: Menu) {
            calls += "prepare"
        }

        @Deprecated("the forwarded menu calls")
        override fun onOptionsItemSelected(item: MenuItem): Boolean {
            calls += "select ${item.itemId}"
            return true
        }
    }

    @Suppress("DEPRECATION")
    @Test
    fun otherMenuKindsForwardToTheFragmentManager() {
        startApp().use {
            val activity = it.get()
            // setHasOptionsMenu makes the fragment manager include this fragment when it
            // dispatches menu calls.
            val fragment = MenuFragment().apply { setHasOptionsMenu(true) }
            activity.supportFragmentManager.beginTransaction().add(fragment, "menu").commitNow()
            // Kind 2 forwards create, prepare and item selection in that order, and passes on the
            // fragment's true from selection.
            val handler = MenuHandler(2, FragmentMenuForwarder(activity.supportFragmentManager))
            val menu = PopupMenu(activity, activity.window.decorView).menu
            handler.onCreateMenu(menu, activity.menuInflater)
            handler.onPrepareMenu(menu)
            assertTrue(handler.onMenuItemSelected(menu.add(0, 7, 0, "seven")))
            assertEquals(listOf("create", "prepare", "select 7"), fragment.calls)
        }
    }

    @Test
    fun navigationUpReturnsFromTheEditorToTheList() {
        startApp().use {
            val activity = it.get()
            val controller = activity.navController
            controller.navigate(PageEntry(0L, ""))
            waitUntil { controller.currentDestination?.id == R.id.editor }
            // Navigating up with an app bar configuration built from the graph leaves the editor
            // and lands on the list destination.
            NavigationClickListener(controller, AppBarConfiguration.Builder(controller.graph).build()).onClick(null)
            waitUntil { controller.currentDestination?.id == R.id.lista }
        }
    }

    @Test
    fun datePickerKindDismissesThePickerAndThrows() {
        val picker = MaterialDatePicker()
        // Kind 2 dismisses the picker before the click fails with a NullPointerException, so
        // dismissed is set anyway.
        assertTrue(runCatching { NavigationClickListener(2, picker).onClick(null) }.exceptionOrNull() is NullPointerException)
        assertTrue(picker.dismissed)
    }

    @Test
    fun clearTextIconClearsTheFieldAndFollowsItsFocus() {
        val field = EditText(context).apply { setText("text") }
        val icon = ClearTextEndIconDelegate().apply { editText = field }
        // The field must be focusable in touch mode to take focus, because the icon's visibility
        // is compared with that focus.
        field.isFocusableInTouchMode = true
        field.requestFocus()
        EditorFocusListener(1, icon).onFocusChange(field, true)
        assertEquals(field.hasFocus(), icon.iconVisible)
        NavigationClickListener(4, icon).onClick(null)
        assertEquals("", field.text.toString())
        assertFalse(icon.iconVisible)
        // Clearing through an icon that has no edit text must not throw.
        NavigationClickListener(4, ClearTextEndIconDelegate()).onClick(null)
    }

    @Test
    fun dropdownIconOpensClosesAndResetsWhenFocusLeaves() {
        val icon = DropdownMenuEndIconDelegate()
        NavigationClickListener(5, icon).onClick(null)
        assertTrue(icon.checked)
        // Gaining focus activates and checks the icon. Losing focus clears both and also resets
        // dropdownPopupDirty.
        EditorFocusListener(2, icon).onFocusChange(null, true)
        assertTrue(icon.activated && icon.checked)
        icon.dropdownPopupDirty = true
        EditorFocusListener(2, icon).onFocusChange(null, false)
        assertFalse(icon.activated || icon.checked || icon.dropdownPopupDirty)
    }

    @Test
    fun passwordToggleSwapsTheMaskAndKeepsTheCursor() {
        val field = EditText(context).apply {
            setText("secret")
            transformationMethod = PasswordTransformationMethod.getInstance()
            setSelection(3)
        }
        val toggle = PasswordToggleEndIconDelegate().apply { editText = field }
        // The first click removes the mask and checks the toggle while the cursor stays at 3. The
        // second click restores the mask and unchecks the toggle.
        NavigationClickListener(6, toggle).onClick(null)
        assertTrue(field.transformationMethod == null && toggle.checked)
        assertEquals(3, field.selectionEnd)
        NavigationClickListener(6, toggle).onClick(null)
        assertTrue(field.transformationMethod is PasswordTransformationMethod && !toggle.checked)
    }
}
