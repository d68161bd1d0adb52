/*
 * Shows a database-backed list of items in a RecyclerView and tracks whether the system clipboard
 * holds text. onCreateView builds the view, gets the item DAO, creates a ListaViewModel through
 * ViewModelFactory, and connects its itemCount, allItems, copyText and shareText LiveData to
 * handlers; allItems goes to the PageListAdapter. onViewCreated, which Android calls after
 * onCreateView, registers a MenuHandler with the activity. A clipboard listener is added in
 * onResume and removed in onPause or onDestroyView, and the clipListener field is the state these
 * methods share.
 */
package tk.bellalix.easytext.lista

import app.editor.NavigationClickListener
import app.editor.MenuHandler
import app.editor.ObserverAdapter
import app.editor.TextProcessor
import app.ui.ListBindingBase
import factory.ViewModelFactory
import list.actions.ClipboardChangeListener
import list.actions.ItemActionListener
import list.actions.ListActionListener
import list.actions.ListaViewModel
import list.actions.PageListAdapter

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import tk.bellalix.easytext.database.BancoDeDados

import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList

class Lista : Fragment() {
    /**
     * Assigned in onCreateView, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ListBindingBase

    /**
     * Kept so onDestroyView can remove the same provider; it stays null until onViewCreated runs.
     */
    var menuProvider: MenuHandler? = null

    lateinit var viewModel: ListaViewModel

    override fun onResume() {
        super.onResume()

        val context = requireContext()
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Registering here pairs with removal in onPause and onDestroyView. The previous listener
        // must be removed first, or a repeated call leaves a second one attached.
        clipListener = ClipboardChangeListener(this@Lista).also { clip ->
            clipboard.addPrimaryClipChangedListener(clip)
        }

        // Rebuilds the options menu on each resume, so menu items are prepared again for the
        // current state.
        requireActivity().invalidateOptionsMenu()
    }

    /**
     * Holds the listener currently registered with the clipboard, or null when none is attached.
     */
    var clipListener: ClipboardChangeListener? = null
    override fun onPause() {
        super.onPause()

        val context = requireContext()
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Only the listener this fragment added is removed. Nulling it afterwards makes a later onPause
        // or onDestroyView call do nothing.
        clipListener?.let { clipboard.removePrimaryClipChangedListener(it) }
        clipListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = requireActivity()
        MenuHandler(
            1,
            this
        ).also {
            menuProvider = it

            // Registers the menu provider with the activity for the view's lifecycle
            activity.addMenuProvider(it, viewLifecycleOwner)
        }
    }

    /**
     * Only the first clip item is checked. A clip whose first item has text "" or null text, such
     * as a URI-only item, returns false, and so does a missing or empty clip.
     */
    fun hasClipboardText(): Boolean {
        val context = requireContext()
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val primaryClip = clipboard.primaryClip

        if (primaryClip != null
            && primaryClip.itemCount > 0
            && !primaryClip.getItemAt(0).text.isNullOrEmpty()
        ) {
            return true
        }

        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Passing false leaves attaching the view to the container to the fragment manager.
        val view = inflater.inflate(2131558449, container, false)
        binding = DataBindingUtil.mapper.getDataBinder(view, 2131558449) as ListBindingBase

        // requireNotNull throws IllegalArgumentException if the fragment is not attached to an
        // activity.
        val app = requireNotNull(activity).application

        val dao = BancoDeDados.getInstance(app!!).itemDao()

        val repo = ViewModelFactory(dao)

        // The model is scoped to this fragment, so the same instance survives configuration
        // changes, and the factory supplies it with the DAO.
        viewModel = ViewModelProvider(this, repo).get(ListaViewModel::class.java)

        val adapter = PageListAdapter(
            ItemActionListener(ListActionListener(this, 0)),
            ItemActionListener(ListActionListener(this, 1)),
            ItemActionListener(ListActionListener(this, 2)),
            ItemActionListener(ListActionListener(this, 3)),
        )

        binding.actionButton.setOnClickListener(NavigationClickListener(1, this))

        binding.recyclerView.adapter = adapter

        // Each observer is tied to the view lifecycle, so it is dropped when the view is destroyed
        // and does not stack up when the view is recreated.
        viewModel.itemCount.observe(
            viewLifecycleOwner,
            ObserverAdapter(ListActionListener(this, 4), 1)
        )

        viewModel.allItems.observe(
            viewLifecycleOwner,
            ObserverAdapter(TextProcessor(2, adapter), 1)
        )

        viewModel.copyText.observe(
            viewLifecycleOwner,
            ObserverAdapter(ListActionListener(this, 5), 1)
        )

        viewModel.shareText.observe(
            viewLifecycleOwner,
            ObserverAdapter(ListActionListener(this, 6), 1)
        )

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        binding.setLifecycleOwner(this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        val context = requireContext()
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        // If onPause already ran, clipListener is null and this step does nothing.
        clipListener?.let { clipboard.removePrimaryClipChangedListener(it) }
        clipListener = null

        // Removing the provider stops the activity from building menu items from this fragment
        // after its view is gone.
        menuProvider?.let {
            requireActivity().removeMenuProvider(it)
        }
    }
}
