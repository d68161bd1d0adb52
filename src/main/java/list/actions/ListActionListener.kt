/*
 * Turns list-screen events into actions, with kind fixing both the action and the type value must
 * have: a Long page id for kinds 0 to 3, an Int item count for 4, and nullable text for 5 and
 * above. Kinds 1 and 2 only load a page's text into the view model's shareText or copyText. Kind 5
 * copies given text and clears copyText; any higher kind shares it and clears shareText.
 */
package list.actions

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.launch
import tk.bellalix.easytext.lista.Lista

class ListActionListener(
    private val lista: Lista,
    private val kind: Int
) : (Any?) -> Unit {

    /**
     * A null or wrongly typed value for kinds 0 to 4 makes the cast throw.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val pageId = value as Long
                // The empty text only goes with the page id; the editor loads the page itself.
                NavHostFragment.findNavController(lista).navigate(PageEntry(pageId, ""))
            }
            1 -> {
                val pageId = value as Long
                val viewModel = lista.viewModel
                // Loading runs on viewModelScope, so it is cancelled with the view model; a
                // missing page sets shareText to null.
                viewModel.viewModelScope.launch {
                    val text = viewModel.dataSource.loadEntry(pageId)
                    viewModel.shareText.value = text?.text
                }
            }
            2 -> {
                val pageId = value as Long
                val viewModel = lista.viewModel
                viewModel.viewModelScope.launch {
                    val text = viewModel.dataSource.loadEntry(pageId)
                    viewModel.copyText.value = text?.text
                }
            }
            3 -> {
                val pageId = value as Long
                // Only builds and shows the confirm dialog; the page id travels to the positive
                // button's DeleteClickListener.
                AlertDialog.Builder(lista.context).apply {
                    this.setTitle(2131951687)
                    this.setMessage(2131951683)
                    this.setPositiveButton(2131951685, DeleteClickListener(lista, pageId, this))
                    this.setNegativeButton(2131951684, DismissClickListener())
                    this.show()
                }
            }
            4 -> {
                val itemCount = value as Int
                // Example: itemCount 0 gives visibility 0, any count of 1 or more gives 8.
                lista.binding.actionButton.visibility = if (itemCount < 1) 0 else 8
            }
            5 -> {
                val text = value as String?
                if (!text.isNullOrBlank()) {
                    val clipData = ClipData.newPlainText("Text from EasyText", text)
                    (lista.context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).also {
                        it.setPrimaryClip(clipData)
                    }
                    Toast.makeText(
                        lista.context,
                        lista.resources.getString(2131951870),
                        Toast.LENGTH_SHORT
                    ).show()
                    // A null or blank value does nothing above, so this reset is ignored if it
                    // arrives here again.
                    lista.viewModel.copyText.value = null
                }
            }
            else -> {
                val text = value as String?
                if (!text.isNullOrBlank()) {
                    val shareIntent = Intent().apply {
                        setAction(Intent.ACTION_SEND)
                        putExtra(Intent.EXTRA_TEXT, text)
                        setType("text/plain")
                    }
                    lista.startActivity(Intent.createChooser(shareIntent, "Easy Text"))
                    // Same reset as kind 5, on shareText.
                    lista.viewModel.shareText.value = null
                }
            }
        }
    }
}
