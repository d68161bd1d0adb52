/*
 * Drives the page editor screen. onCreateView reads the uid and text arguments, binds the editor
 * layout and gets a view model built for them. onViewCreated wires the tool buttons, search
 * controls and text watchers to their listeners, observes the view model's live data and adds the
 * menu. A page is loaded once per view model: a new page (uid 0) takes its text from the
 * arguments, and a stored page is loaded from the database. A true saveRequested writes the
 * on-screen title and text back under the same uid.
 */
package tk.bellalix.easytext.editor

import app.editor.CaseChangeListener
import app.editor.EditorActionListener
import app.editor.EditorArgs
import app.editor.EditorButtonListener
import app.editor.EditorCallback
import app.editor.EditorFocusListener
import app.editor.EditorStateObserver
import app.editor.EditorTextWatcher
import app.editor.EditorViewModel
import app.editor.EditorViewModelFactory
import app.editor.MenuHandler
import app.editor.NavigationClickListener
import app.editor.ObserverAdapter
import app.editor.SelectionTouchListener
import app.editor.loadEditor
import app.editor.updateEntry
import app.notes.data.EntryRecord
import app.ui.ContentBindingBase

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

import tk.bellalix.easytext.R
import tk.bellalix.easytext.database.BancoDeDados

/**
 * The page editor: opens the page of its navigation arguments (uid and text), applies the tools
 * of its bottom bar, searches the text and saves the page with the check item.
 */
class Editor : Fragment() {
    lateinit var binding: ContentBindingBase

    lateinit var viewModel: EditorViewModel

    lateinit var args: EditorArgs

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val arguments = requireArguments()
        // A missing uid reads as 0, which the rest of the class treats as a new page. A missing
        // text becomes an empty string.
        args = EditorArgs(arguments.getLong("uid"), arguments.getString("text") ?: "")
        val view = inflater.inflate(R.layout.fragment_editor, container, false)
        binding = DataBindingUtil.mapper.getDataBinder(view, R.layout.fragment_editor) as ContentBindingBase
        val dao = BancoDeDados.getInstance(requireContext()).itemDao()
        // The provider is scoped to this fragment, so a recreated view gets the same view model
        // back. This is why opening the page is guarded further down.
        viewModel = ViewModelProvider(this, EditorViewModelFactory(args.uid, args.text, dao)).get(EditorViewModel::class.java)
        binding.mViewModel = viewModel
        // With the view's lifecycle owner, the layout's live-data bindings stop when the view is
        // destroyed, even while the fragment itself lives on.
        binding.setLifecycleOwner(viewLifecycleOwner)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val text = binding.pageText
        // Tool actions 0 to 7: undo, copy, paste, cut, sort A-Z, sort Z-A, join words, word per line.
        listOf(
            binding.undoButton, binding.copyButton, binding.pasteButton, binding.cutButton,
            binding.sortButton, binding.sortDescendingButton, binding.joinButton, binding.linesButton
        ).forEachIndexed { action, button -> button.setOnClickListener(EditorActionListener(text, this, action)) }
        binding.caseButton.setOnClickListener(CaseChangeListener(text, this, Ref.IntRef()))
        binding.clearButton.setOnClickListener(NavigationClickListener(0, text))
        binding.searchButton.setOnClickListener(EditorButtonListener(this, 0))
        binding.closeSearchButton.setOnClickListener(EditorButtonListener(this, 1))
        text.addTextChangedListener(EditorTextWatcher(this, text))
        binding.searchField.addTextChangedListener(EditorTextWatcher(text, this))
        text.onFocusChangeListener = EditorFocusListener(0, this)
        text.setOnTouchListener(SelectionTouchListener(this, text))

        val owner = viewLifecycleOwner
        // The observers differ only by their number: 0 to 4 for the state fields here, and 0 to 2
        // for the search fields below.
        viewModel.pasteEnabled.observe(owner, ObserverAdapter(EditorStateObserver(this, 0), 0))
        viewModel.historyData.observe(owner, ObserverAdapter(EditorStateObserver(this, 1), 0))
        viewModel.saved.observe(owner, ObserverAdapter(EditorStateObserver(this, 2), 0))
        viewModel.hasSelection.observe(owner, ObserverAdapter(EditorStateObserver(this, 3), 0))
        viewModel.searchEnabled.observe(owner, ObserverAdapter(EditorStateObserver(this, 4), 0))
        viewModel.searchText.observe(owner, ObserverAdapter(EditorCallback(this, text, 0), 0))
        viewModel.matchIndex.observe(owner, ObserverAdapter(EditorCallback(this, text, 1), 0))
        viewModel.replacementText.observe(owner, ObserverAdapter(EditorCallback(this, text, 2), 0))
        // When openedTitle is null, setText leaves the title field empty.
        viewModel.openedTitle.observe(owner, Observer<Any?> { binding.titleText.setText(it as String?) })
        // Only a true value saves. save first sets the flag back to false, so the same request is
        // not handled again when an observer is attached anew and receives the last value.
        viewModel.saveRequested.observe(owner, Observer<Any?> { if (it == true) save() })
        requireActivity().addMenuProvider(MenuHandler(0, this), owner)

        // Whether pasting is offered starts from what the clipboard holds at this moment.
        viewModel.pasteEnabled.value = canPaste()
        // The page is opened once per view model: a new one from its text, a stored one from the database.
        if (viewModel.openedText.value == null) {
            if (args.uid == 0L) {
                viewModel.openedText.value = args.text
            } else {
                // The load runs in the view model's scope, so destroying only the view does not
                // cancel it.
                viewModel.viewModelScope.launch { viewModel.loadEditor() }
            }
        }
    }

    private fun save() {
        viewModel.saveRequested.value = false
        // The entry takes what is on screen when the request arrives, under the uid the editor was
        // opened with.
        val entry = EntryRecord(args.uid, binding.titleText.text.toString(), binding.pageText.text.toString())
        viewModel.viewModelScope.launch { viewModel.updateEntry(entry) }
    }

    // Restore: the text as the page was opened.
    fun undo(args: EditorArgs) {
        // A new page restores its argument text, and a stored page restores the text loaded into
        // openedText. Either value goes through replacementText, not straight into the field.
        viewModel.replacementText.value = if (args.uid == 0L) args.text else viewModel.openedText.value
    }

    // Opens the search field.
    fun requestFocus(args: EditorArgs) {
        viewModel.searchEnabled.value = true
    }

    fun setEditingEnabled(enabled: Boolean) {
        binding.pageText.isEnabled = enabled
    }

    private fun clipboardManager() = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    fun setClipboard(text: String) {
        // Replaces the whole primary clip with one plain-text item carrying this label.
        clipboardManager().setPrimaryClip(ClipData.newPlainText("Text from EasyText", text))
    }

    // The clipboard's text, or an empty string when it holds none.
    fun getClipboard(): String =
        clipboardManager().primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.text?.toString() ?: ""

    /**
     * An empty text clip also turns pasting off, the same as an empty clipboard.
     */
    fun canPaste(): Boolean = getClipboard().isNotEmpty()

    // Marks match number index of query (counted round the text) with the highlight colour.
    fun highlight(editText: EditText, query: String, index: Int) {
        clearHighlight(editText)
        val text = editText.text
        val starts = mutableListOf<Int>()
        var at = text.indexOf(query)
        // Each search restarts one past the last hit, so overlapping matches count: "aa" in "aaa"
        // is found at 0 and at 1.
        while (at >= 0) {
            starts += at
            at = text.indexOf(query, at + 1)
        }
        if (starts.isEmpty()) return
        // mod wraps any index, negative ones too, into the matches. With 3 matches, index 4 gives
        // 4 mod 3 = 1, the second match, and index -1 gives 2, the last.
        val start = starts[index.mod(starts.size)]
        val span = BackgroundColorSpan(ContextCompat.getColor(requireContext(), R.color.highlight))
        // EXCLUSIVE_EXCLUSIVE keeps text typed at either edge of the match out of the highlight.
        text.setSpan(span, start, start + query.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    companion object {
        @JvmStatic
        fun getSelection(editText: EditText) = Pair(editText.selectionStart, editText.selectionEnd)

        // Drops the match highlight; the text, cursor and selection stay.
        @JvmStatic
        fun clearHighlight(editText: EditText) =
            editText.text.run { getSpans(0, length, BackgroundColorSpan::class.java).forEach { removeSpan(it) } }

        // Puts the selection back, each end clamped to the text.
        @JvmStatic
        fun setSelection(editText: EditText, start: Int, end: Int) {
            // Clamping lets a selection saved before the text shrank be put back: with 5
            // characters, (3, 9) becomes (3, 5).
            val length = editText.text.length
            editText.setSelection(start.coerceIn(0, length), end.coerceIn(0, length))
        }
    }
}
