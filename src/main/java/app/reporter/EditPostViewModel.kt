package app.reporter

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.navbar.NavBarItem
import app.navbar.NavigationBarBuilder
import app.navbar.NavigationBarConfig
import app.profile.items.ArticleMediaRow
import app.profile.items.MentionsContentItem
import app.profile.items.SectionTitleItem
import app.strings.TextKey
import app.table.TableItem
import app.table.TableSection
import app.theme2.Icon
import app.ui.BaseViewModel
import context.ArticleContext
import context.ContextNode
import kotlinx.coroutines.launch

/**
 * View model of the edit-post page (ProfileViewModelFactory type 1): holds the post form, a
 * PostViewModel built on the page's context and saved state, running in this view model's scope.
 */
class EditPostViewModel(
    postContext: ContextNode,
    val params: Map<*, *>?,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(postContext) {

    val form = PostViewModel("EditPost", postContext, savedStateHandle, viewModelScope)

    /** Cleared by the page when its view is destroyed. */
    var active = true

    /** Set once the post is handed to the reporter worker; the page then leaves. */
    val status = MutableLiveData<Boolean>()

    /** True while a publish started from the post button is running. */
    private var posting = false

    /** Publishes the form (when it holds enough content) and leaves the page. */
    val postButton = NavBarItem.IconButtonItem(
        Icon.SEND, null, postContext.translator.translate(TextKey.SOCIAL_WALL_PUBLISH),
        fun(_: View) {
            if (form.contentExists.value == true && status.value == null && !posting) {
                posting = true
                viewModelScope.launch {
                    try {
                        PostArticleCoroutine(form).run()
                        status.value = true
                    } finally {
                        posting = false
                    }
                }
            }
        }, null, false, null, true, 0
    )

    init {
        val title = postContext.translator.translate(
            if (postContext is ArticleContext) TextKey.SOCIAL_WALL_EDIT_ARTICLE_TITLE else TextKey.SOCIAL_WALL_CREATE_ARTICLE_TITLE
        )
        val state = NavigationBarBuilder.buildConfig(NavigationBarBuilder(postContext, null), title, false, null, false, 30)
        mutableItems.value = NavigationBarConfig.copy(state, null, null, listOf(postButton), false, 2031)
    }

    /**
     * Builds the form's rows once: media, title and the text with mentions (from the saved state, else
     * from the edited article), then the source and tags rows, and checks the form's validity.
     */
    suspend fun load() {
        if (form.contentTextArea != null) return
        val fields = mutableListOf<TableItem>()
        val saved = form.savedState
        form.imagePickerTableItem = ArticleMediaRow(
            null, saved["localImageUri"], saved["deleteImage"] ?: false, form.draftHelper, form
        ).also { fields.add(it) }
        form.titleItem = SectionTitleItem(saved["titleText"] ?: form.coverMedia?.title, form).also { fields.add(it) }
        form.contentTextArea = MentionsContentItem(
            saved["contentText"] ?: form.coverMedia?.content, form, form.mentionsController, null
        ).also { fields.add(it) }
        form.titleCallback = PostValidationCallbackOne(form)
        form.firstValidationCallback = PostValidationCallbackOne(form)
        form.secondValidationCallback = PostValidationCallbackTwo(form)
        InitTagsAndSourcesCoroutine(form, fields, mutableListOf<TableSection>()).run()
        PostViewModel.refreshValidity(form)
    }
}
