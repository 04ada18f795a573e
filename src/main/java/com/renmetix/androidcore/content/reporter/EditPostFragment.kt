package com.renmetix.androidcore.content.reporter

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.a1_2
import androidx.lifecycle.lifecycleScope
import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.android.NavDestinationVariables
import com.linkedin.android.spyglass.ui.MentionsEditText
import core.IndexedObserver
import app.databinding.FragmentEditPostBinding
import app.databinding.PagedGridBinding2 as PopupProfilesGridBinding
import di.ContainerProvider
import app.reporter.EditPostViewModel
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import mentions.MentionTagSource
import app.article.Source
import app.util.AppUtils
import app.groupedit.ProfileViewModelFactory as EditPostViewModelFactory

class EditPostFragment : Fragment() {
    lateinit var viewModel: EditPostViewModel
    var popupWindow: PopupWindow? = null
    var mentionsEditTextRef: WeakReference<MentionsEditText>? = null

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        val binding = FragmentEditPostBinding.inflate(layoutInflater, viewGroup, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // The config is loaded asynchronously, so the root view is returned before viewModel is
        // set, and later lifecycle callbacks can run while it is still uninitialized.
        lifecycleScope.launch {
            val navDestinationVariables = checkNotNull(
                arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables")
            )
            val config = context?.applicationContext
                ?.let { ContainerProvider.of(it).reporterRepository }
                ?.loadConfig()
            // Throws IllegalStateException when the fragment has no context or loadConfig yields
            // null, ending this coroutine.
            checkNotNull(config)
            // The fragment may have been detached while the config loaded, and then no view model
            // is created or bound.
            if (isAdded) {
                viewModel = ViewModelProvider(
                    this@EditPostFragment,
                    EditPostViewModelFactory(this@EditPostFragment, navDestinationVariables, config, 1)
                ).get(EditPostViewModel::class.java)
                binding.viewModel = viewModel
                // Listener wiring waits until the fragment is started, and any failure in it is
                // logged rather than rethrown.
                AppUtils.launchWhenStarted(this@EditPostFragment) {
                    try {
                        val form = viewModel.form

                        // Title
                        form.titleField?.let { titleField ->
                            titleField.text.addOnPropertyChangedCallback(
                                form.titleTextFieldListener
                                    ?: throw UninitializedPropertyAccessException(
                                        "lateinit property titleTextFieldListener has not been initialized"
                                    )
                            )
                        }

                        // Content text
                        form.contentField?.let { contentField ->
                            form.contentTextFieldListener?.let { contentField.text.addOnPropertyChangedCallback(it) }
                        }

                        // Image Picker
                        form.imagePickerTableItem?.let { imagePicker ->
                            form.imagePickerListener?.let { listener ->
                                imagePicker.state.localImageUri.addOnPropertyChangedCallback(listener)
                                imagePicker.state.imageUrl.addOnPropertyChangedCallback(listener)
                                imagePicker.state.cameraImageUri.addOnPropertyChangedCallback(listener)
                                imagePicker.state.imageState.addOnPropertyChangedCallback(listener)
                            }
                        }

                        // Source
                        form.sourceField?.let { sourceField ->
                            form.sourceFieldListener?.let { sourceField.text.addOnPropertyChangedCallback(it) }
                        }

                        // Tags
                        form.tagsField?.let { tagsField ->
                            form.tagsFieldListener?.let { tagsField.text.addOnPropertyChangedCallback(it) }
                        }

                        // The field listeners are attached above, so they receive the changes
                        // applyState makes.
                        viewModel.applyState(viewModel.initialState)

                        viewModel.repository.current().refresh()

                        viewModel.status.observe(viewLifecycleOwner, IndexedObserver(2))

                        // Keep the query results observed
                        viewModel.form.mentions.queryResult.observe(viewLifecycleOwner) { }

                        // Display the mentions popup
                        viewModel.form.mentions.showSuggestions.observe(viewLifecycleOwner) { show: Boolean ->
                            val mentionsEditText = mentionsEditTextRef?.get()
                                ?: binding.contentEditLy.findViewById<MentionsEditText>(R.id.mentions_edit_text)
                            // The edit text is cached weakly after the first lookup, so a
                            // destroyed view is not kept alive.
                            if (mentionsEditText != null) {
                                if (mentionsEditTextRef == null) {
                                    mentionsEditTextRef = WeakReference(mentionsEditText)
                                }
                                if (!show) {
                                    popupWindow?.let {
                                        if (it.isShowing) {
                                            it.dismiss()
                                        }
                                        // The dismissed popup is dropped, so the next show
                                        // inflates a fresh one bound to the current view
                                        // lifecycle.
                                        popupWindow = null
                                    }
                                } else {
                                    // An existing popup is reused, and every true value anchors it
                                    // again below the edit text.
                                    if (popupWindow == null) {
                                        val popupBinding =
                                            PopupProfilesGridBinding.inflate(this@EditPostFragment.layoutInflater)
                                        popupBinding.setItem(viewModel.form.mentionsController)
                                        popupBinding.lifecycleOwner = viewLifecycleOwner
                                        popupWindow = PopupWindow(
                                            popupBinding.root,
                                            ViewGroup.LayoutParams.WRAP_CONTENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT
                                        ).apply {
                                            // The popup keeps the keyboard available, and touches
                                            // outside it count as outside touches.
                                            inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
                                            elevation = 8f
                                            isOutsideTouchable = true
                                        }
                                    }
                                    popupWindow?.showAsDropDown(mentionsEditText)
                                }
                            }
                        }

                        // Add a mention
                        viewModel.form.mentions.selectedMention.observe(viewLifecycleOwner) { mention ->
                            if (mention != null && mention is MentionTagSource) {
                                // Only MentionTagSource values are inserted, and nothing happens
                                // once the weak reference is cleared.
                                mentionsEditTextRef?.get()?.d(mention)
                            }
                        }
                    } catch (e: Throwable) {
                        Log.e("EditPostGragment", "onCreateView", e)
                    }
                }
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The mentions text watcher is removed before the reference is cleared, because it cannot
        // be reached afterwards.
        mentionsEditTextRef?.get()?.removeTextChangedListener(viewModel.form.mentions.textWatcher)
        mentionsEditTextRef?.clear()
        // The view can be destroyed before the config finishes loading, so the form cleanup runs
        // only when a view model exists.
        if (::viewModel.isInitialized) {
            val form = viewModel.form
            form.titleField?.let { titleField ->
                form.titleTextFieldListener?.let { titleField.text.removeOnPropertyChangedCallback(it) }
            }
            form.contentField?.let { contentField ->
                form.contentTextFieldListener?.let { contentField.text.removeOnPropertyChangedCallback(it) }
            }
            form.imagePickerTableItem?.let { imagePicker ->
                form.imagePickerListener?.let { listener ->
                    imagePicker.state.localImageUri.removeOnPropertyChangedCallback(listener)
                    imagePicker.state.imageUrl.removeOnPropertyChangedCallback(listener)
                    imagePicker.state.cameraImageUri.removeOnPropertyChangedCallback(listener)
                    imagePicker.state.imageState.removeOnPropertyChangedCallback(listener)
                }
            }
            form.sourceField?.let { sourceField ->
                form.sourceFieldListener?.let { sourceField.text.removeOnPropertyChangedCallback(it) }
            }
            form.tagsField?.let { tagsField ->
                form.tagsFieldListener?.let { tagsField.text.removeOnPropertyChangedCallback(it) }
            }
            // Each releasable is released once per view destruction.
            viewModel.releasables?.let { releasables ->
                for (item in releasables.items) {
                    item.release()
                }
            }
            viewModel.active = false
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val form = viewModel.form
        val savedState = form.savedState
        form.titleField?.let { titleField ->
            savedState.b(titleField.text.get(), "titleText")
        }
        form.contentField?.let { contentField ->
            val editableText = contentField.input.editable?.toString()
            // The editable's current text takes priority over the observable text. The observable
            // text is saved only when there is no editable.
            savedState.b(editableText ?: contentField.text.get(), "contentText")
            val mentions = form.mentions.getMentionSpans()?.map { span -> a1_2.c0(span.getMention()) }
            savedState.b(mentions, "mentions")
        }
        form.imagePickerTableItem?.let { imagePicker ->
            val state = imagePicker.state
            // Prefer the picked image, fall back to the captured one
            val imageUri = state.localImageUri.get() ?: state.cameraImageUri.get()
            // Nothing is saved when neither image URI is set, and deleteImage is stored only
            // together with an image.
            if (imageUri != null) {
                savedState.b(imageUri.toString(), "localImageUri")
                savedState.b(imagePicker.deleteImage, "deleteImage")
            }
        }
        form.sourceField?.let { sourceField ->
            savedState.b(sourceField.selectedItem() as? Source, "selectedSource")
        }
        savedState.b(form.contentExists.value, "contentExists")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This handles results carrying a "tags" string array, and a result without that key
        // changes nothing. For example, ["a", "b"] sets selectedTags and shows "a, b".
        k().a0(this) { _: String, bundle: Bundle ->
            val stringArray = bundle.getStringArray("tags")
            if (stringArray != null) {
                val form = viewModel.form
                val tags = stringArray.toList()
                form.selectedTags = tags
                form.tagsField?.let { tagsField ->
                    if (!tags.isEmpty()) {
                        tagsField.text.set(tags.joinToString(", "))
                    } else {
                        // An empty array clears both the selected tags and the shown text.
                        tagsField.text.set("")
                    }
                }
            }
        }
    }
}
