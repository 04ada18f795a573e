/*
 * Hosts a post editor whose view model is built asynchronously. onCreateView inflates the layout
 * and returns it at once, while a coroutine waits for the navigation content's root context,
 * creates EditPostViewModel through a factory and then wires up the form once the fragment is
 * started. That wiring attaches row callbacks and observes status, mention results, suggestion
 * visibility and mention spans, which drive a dropdown popup under the mentions edit text.
 * onDestroyView undoes the popup, the weak reference and the row callbacks. onSaveInstanceState
 * copies field values into the form's savedState, and the "requestTags" result listener writes
 * tags into the form; both run only once viewModel is initialized.
 */
package com.renmetix.androidcore.content.reporter

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.a1_2
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.android.NavDestinationVariables
import com.linkedin.android.spyglass.ui.MentionsEditText
import app.databinding.FragmentEditPostBinding
import app.databinding.PagedGridBinding2 as PopupProfilesGridBinding
import app.reporter.EditPostViewModel
import app.reporter.PostViewModel
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import app.article.Source
import app.util.AnalyticsUtils
import app.util.AppUtils
import app.groupedit.ProfileViewModelFactory as EditPostViewModelFactory

class EditPostFragment : Fragment() {
    /**
     * Assigned only inside the coroutine launched by onCreateView, and only if the fragment is
     * still added, so later callbacks check ::viewModel.isInitialized before using it.
     */
    lateinit var viewModel: EditPostViewModel
    /**
     * Created the first time suggestions become visible and reused while they stay visible; nulled
     * when hidden or when the view is destroyed, so the next show builds a new popup bound to the
     * current view lifecycle.
     */
    var popupWindow: PopupWindow? = null
    /**
     * Filled on the first visibility event that finds the edit text; being weak, it does not keep
     * a destroyed view reachable.
     */
    var mentionsEditTextRef: WeakReference<MentionsEditText>? = null

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        val binding = FragmentEditPostBinding.inflate(layoutInflater, viewGroup, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // The returned binding has no viewModel until this coroutine finishes, so the layout first
        // renders unbound.
        lifecycleScope.launch {
            // Throws IllegalStateException inside the coroutine if the arguments lack this
            // parcelable.
            val navDestinationVariables = checkNotNull(
                arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables")
            )
            val config = context?.applicationContext
                ?.let { AnalyticsUtils.getAppComponent(it).navigation }
                ?.awaitCurrentContent()?.rootContext
            // Fails if there is no context, the awaited content is null, or it has no root
            // context.
            checkNotNull(config)
            // The await above can suspend past removal of the fragment; setup is skipped in that
            // case.
            if (isAdded) {
                // ViewModelProvider returns an existing EditPostViewModel kept for this fragment,
                // so the factory only runs on first creation.
                viewModel = ViewModelProvider(
                    this@EditPostFragment,
                    EditPostViewModelFactory(this@EditPostFragment, navDestinationVariables, config, 1)
                ).get(EditPostViewModel::class.java)
                binding.viewModel = viewModel
                AppUtils.launchWhenStarted(this@EditPostFragment) {
                    try {
                        val form = viewModel.form
                        viewModel.load()

                        // With a title row present but no titleCallback, this throws, the catch
                        // below logs it, and none of the observers that follow are registered.
                        watchRows(form, true)

                        // Leaves the editor once the post is queued.
                        viewModel.status.observe(viewLifecycleOwner) { findNavController().popBackStack() }

                        // Keep the query results observed
                        viewModel.form.mentionsController.cells.observe(viewLifecycleOwner) { }

                        // Display the mentions popup
                        viewModel.form.mentionsController.suggestionsVisible.observe(viewLifecycleOwner) { show: Boolean ->
                            val mentionsEditText = mentionsEditTextRef?.get()
                                ?: binding.contentEditLy.findViewById<MentionsEditText>(R.id.mentions_edit_text)
                            // If the edit text is not in the layout yet, the event is ignored: no
                            // popup is shown or hidden.
                            if (mentionsEditText != null) {
                                if (mentionsEditTextRef?.get() == null) {
                                    mentionsEditTextRef = WeakReference(mentionsEditText)
                                }
                                // Hide path: dismisses only if the popup is still showing, but
                                // drops the reference either way.
                                if (!show) {
                                    popupWindow?.let {
                                        if (it.isShowing) {
                                            it.dismiss()
                                        }
                                        popupWindow = null
                                    }
                                } else {
                                    // Repeated true events reuse one popup, for example true, true
                                    // gives one PopupWindow anchored twice, while true, false,
                                    // true builds two.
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
                                            // Keeps the popup usable alongside the soft keyboard
                                            // the user is typing with.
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
                        viewModel.form.mentionsController.spanSource.observe(viewLifecycleOwner) { mention ->
                            if (mention != null) {
                                // Nothing happens once the weak reference is cleared.
                                mentionsEditTextRef?.get()?.insertMention(mention)
                            }
                        }
                    } catch (e: Throwable) {
                        Log.e("EditPostGragment", "onCreateView", e)
                    }
                }
            }
        }
        // Returned before setup completes, so the view exists even if the coroutine later fails.
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The popup's binding uses the view lifecycle that is ending here, so it is dismissed and
        // dropped.
        popupWindow?.dismiss()
        popupWindow = null
        mentionsEditTextRef?.get()?.removeTextChangedListener(viewModel.form.mentionsController.textWatcher)
        // After clearing, the visibility observer looks the edit text up again and spanSource
        // events insert nothing.
        mentionsEditTextRef?.clear()
        // Guards the case where the view is destroyed before the coroutine assigned viewModel.
        if (::viewModel.isInitialized) {
            val form = viewModel.form
            watchRows(form, false)
            viewModel.active = false
        }
    }

    /** Adds ([add]) or removes each form row's callback on the values it watches. */
    private fun watchRows(form: PostViewModel, add: Boolean) {
        // A null callback is a no-op, so rows without a listener are skipped both when adding and
        // when removing; only the title row throws, and only when adding.
        fun Observable.watch(callback: Observable.OnPropertyChangedCallback?) {
            callback?.let { if (add) addOnPropertyChangedCallback(it) else removeOnPropertyChangedCallback(it) }
        }
        // Title
        form.titleItem?.let { titleField ->
            titleField.label.watch(
                form.titleCallback
                    ?: if (add) throw UninitializedPropertyAccessException(
                        "lateinit property titleTextFieldListener has not been initialized"
                    ) else null
            )
        }

        // Content text
        form.contentTextArea?.let { contentField -> contentField.label.watch(form.firstValidationCallback) }

        // Image Picker
        form.imagePickerTableItem?.let { imagePicker ->
            form.secondValidationCallback?.let { listener ->
                imagePicker.mediaState.imageUri.watch(listener)
                // All four media values share one listener, so a change to any of them fires the
                // same validation callback.
                imagePicker.mediaState.coverUrl.watch(listener)
                imagePicker.mediaState.videoUri.watch(listener)
                imagePicker.mediaState.videoUrl.watch(listener)
            }
        }

        // Source
        form.linkItem?.let { sourceField -> sourceField.label.watch(form.sourceCallback) }

        // Tags
        form.dateItem?.let { tagsField -> tagsField.label.watch(form.tagsFieldListener) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is saved if the view model was never created.
        if (!::viewModel.isInitialized) return
        val form = viewModel.form
        val savedState = form.savedState
        form.titleItem?.let { titleField ->
            savedState["titleText"] = titleField.label.get()
        }
        form.contentTextArea?.let { contentField ->
            val editableText = contentField.mentionsModel.input?.toString()
            // Prefers the live text from mentionsModel.input and uses the label's value only when
            // that input is null.
            savedState["contentText"] = editableText ?: contentField.label.get()
            // Stores null when there are no mention spans.
            val mentions = form.mentionsController.mentionSpans?.map { span -> a1_2.c0(span.toMap()) }
            savedState["mentions"] = mentions
        }
        form.imagePickerTableItem?.let { imagePicker ->
            val state = imagePicker.mediaState
            // Prefer the picked image, fall back to the captured one
            val imageUri = state.imageUri.get() ?: state.videoUri.get()
            // Only written when an image or video URI exists; otherwise these keys are left
            // untouched.
            if (imageUri != null) {
                savedState["localImageUri"] = imageUri.toString()
                savedState["deleteImage"] = state.deleteAfterUpload
            }
        }
        // The as? cast stores null when the selected value is not a Source.
        form.linkItem?.let { sourceField ->
            savedState["selectedSource"] = sourceField.selectedValue() as? Source
        }
        savedState["contentExists"] = form.contentExists.value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is the lifecycle owner, so results are delivered only while it is at least
        // started.
        parentFragmentManager.setFragmentResultListener("requestTags", this) { _: String, bundle: Bundle ->
            val stringArray = bundle.getStringArray("tags")
            // Results that arrive before viewModel exists are dropped, not queued.
            if (stringArray != null && ::viewModel.isInitialized) {
                val form = viewModel.form
                val tags = stringArray.toList()
                form.tags = tags
                form.dateItem?.let { tagsField ->
                    if (!tags.isEmpty()) {
                        // Example: ["a", "b"] sets form.tags to that list and the label to "a, b";
                        // an empty array sets an empty list and clears the label.
                        tagsField.label.set(tags.joinToString(", "))
                    } else {
                        tagsField.label.set("")
                    }
                }
            }
        }
    }
}
