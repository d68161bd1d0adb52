/*
 * Serves as the options-menu provider for two screens and a fallback. The constructor's kind picks
 * the branch in every callback, and target holds the object that branch casts to. The three
 * MenuProvider overrides only delegate: creation inflates the menu and sets paste visibility,
 * selection runs undo, save requests, new-page and paste navigation, and preparation does nothing
 * for kinds 0 and 1. Any other kind hands all three calls to a FragmentMenuForwarder.
 */
package app.editor

import android.content.ClipboardManager
import android.content.Context
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.Toast
import androidx.core.view.MenuProvider
import androidx.fragment.app.FragmentMenuForwarder
import androidx.navigation.fragment.NavHostFragment
import list.actions.PageEntry
import tk.bellalix.easytext.R
import tk.bellalix.easytext.editor.Editor
import tk.bellalix.easytext.lista.Lista

// kind 0 serves the editor screen, kind 1 the list screen, anything else forwards to the fragment host
class MenuHandler(val kind: Int, val target: Any) : MenuProvider {

    /**
     * Kind and target must agree (a Lista for 1, a FragmentMenuForwarder for kinds other than 0
     * and 1), otherwise the cast throws ClassCastException.
     */
    fun inflateMenu(menu: Menu, inflater: MenuInflater) {
        when (kind) {
            0 -> inflater.inflate(2131689472, menu)
            1 -> {
                inflater.inflate(2131689474, menu)
                // The paste item is shown only if the list screen reports clipboard text at the
                // moment the menu is created.
                menu.findItem(R.id.action_paste).isVisible = (target as Lista).hasClipboardText()
            }
            else -> (target as FragmentMenuForwarder).dispatchCreateOptionsMenu(menu, inflater)
        }
    }

    fun handleItemSelected(item: MenuItem): Boolean =
        when (kind) {
            0 -> {
                val editor = target as Editor
                // Returns true for the two handled items; any other id returns false, meaning not
                // handled.
                when (item.itemId) {
                    R.id.action_restore -> {
                        editor.undo(editor.args)
                        true
                    }
                    R.id.action_check -> {
                        // This only asks for a save: the editor observes saveRequested and writes the
                        // page.
                        editor.viewModel.saveRequested.value = true
                        true
                    }
                    else -> false
                }
            }
            1 -> {
                val lista = target as Lista
                val itemId = item.itemId
                // Order matters: action_new is tested first, then every id other than paste
                // returns false, so the else branch only sees paste.
                when {
                    itemId == R.id.action_new -> {
                        NavHostFragment.findNavController(lista).navigate(PageEntry(0L, ""))
                        true
                    }
                    itemId != R.id.action_paste -> false
                    else -> {
                        // Checked again at click time because the clipboard can change after the
                        // menu was built and its visibility fixed.
                        if (lista.hasClipboardText()) {
                            val clipboard =
                                lista.requireContext().getSystemService(
                                    Context.CLIPBOARD_SERVICE
                                ) as ClipboardManager
                            // text of the first clip item, or null when there is none
                            val text = clipboard.primaryClip?.let {
                                // An empty clip (itemCount 0) gives null, and the first item's
                                // text can be null too, so text is null whenever there is nothing
                                // to paste.
                                if (it.itemCount <= 0) null else it.getItemAt(0).text
                            }?.toString()
                            // With null text nothing happens, yet the branch still returns true.
                            if (text != null) {
                                NavHostFragment.findNavController(lista).navigate(PageEntry(0L, text))
                            }
                        } else {
                            Toast.makeText(
                                lista.requireContext(),
                                lista.resources.getString(2131951693),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        true
                    }
                }
            }
            else -> (target as FragmentMenuForwarder).dispatchOptionsItemSelected(item)
        }

    /**
     * Kinds 0 and 1 change nothing before each show; paste visibility stays as inflateMenu set it.
     */
    fun prepareMenu(menu: Menu) {
        when (kind) {
            0 -> Unit
            1 -> Unit
            else -> (target as FragmentMenuForwarder).dispatchPrepareOptionsMenu(menu)
        }
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) = inflateMenu(menu, menuInflater)

    override fun onMenuItemSelected(menuItem: MenuItem) = handleItemSelected(menuItem)

    override fun onPrepareMenu(menu: Menu) = prepareMenu(menu)

    private fun handleMenuB(menu: Menu) = Unit

    private fun handleMenuC(menu: Menu) = Unit

    private fun handleMenuF(menu: Menu) = Unit

    private fun handleMenuG(menu: Menu) = Unit
}
