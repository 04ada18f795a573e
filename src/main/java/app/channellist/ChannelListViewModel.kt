package app.channellist

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map as transform
import app.article.Channel
import app.channel.cells.ChannelListCell
import app.grid2.CellItem
import app.json.selectValue
import app.list.ChannelList
import app.navbar.NavBarItem
import app.navbar.NavigationBarBuilder
import app.navbar.NavigationBarConfig
import app.strings.TextKey
import app.theme2.Icon
import app.ui.BaseViewModel
import app.ui.SingleLiveEvent
import androidx.lifecycle.viewModelScope as lifecycleScope
import context.ChannelContext
import context.ChannelContextSelector
import context.ContextNode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChannelListViewModel(
  val source: ContextNode,
  val args: Map<String, Any?>?
) : BaseViewModel(source) {

  /**
   * These flags default to false when args is null.
   */
  private val useRootContext: Boolean by lazy {
    args?.let { selectValue("useRootContext", it, true).asBoolean() } ?: false
  }

  private val forceEditMode: Boolean by lazy {
    args?.let { selectValue("forceEditMode", it, true).asBoolean() } ?: false
  }

  private val editModeEnabled: Boolean by lazy {
    args?.let { selectValue("editModeEnabled", it, true).asBoolean() } ?: false
  }

  @Suppress("UNCHECKED_CAST")
  val styleHolder = StyleOverrideState(
    source,
    args?.let { selectValue("style", it, true).getAs(Map::class.java, true) } as Map<String, Any?>?
  )

  val views = SingleLiveEvent<View>()

  /** views, as the row listeners (ViewAttachListener, ViewDetachListener) name it. */
  @JvmField val viewEvent = views

  val channelItems = MutableLiveData<List<CellItem>>()

  val channelCells = channelItems

  val editMode = MutableLiveData(forceEditMode)

  val editModeState = editMode

  private val sortButton =
    if (!editModeEnabled) null else NavBarItem.IconButtonItem(
      Icon.REORDER, null,
      "sort",
      { editMode.value = !(editMode.value ?: false) }, null, false, null, false, 242
    )

  private val saveButton =
    if (!editModeEnabled) null else NavBarItem.IconButtonItem(
      Icon.SAVE, null,
      "save",
      {
        channelItems.value?.let {
          // Every cell's context must be a ChannelContext, or this cast throws.
          var children: List<Channel> = it.map { (it.context as ChannelContext).channel }
          // Edit mode closes at once while the new order is saved on the IO dispatcher.
          editMode.value = false

          lifecycleScope.launch(lifecycleScope.coroutineContext + Dispatchers.IO) {
            updateChannels(children)
          }
        }
      }, null, false, null, false, 242
    )

  /**
   * Null until channelItems has a value; true if any channel has a positive user_sort.
   */
  val hasSortableItems =
    channelCells
      .transform { it?.any { (it.context as ChannelContext).channel.user_sort > 0 } }

  val title = source.consentManager.translate(TextKey.CHANNEL_RESET_ORDER_TITLE)

  /**
   * Title precedence: the "title" argument, then the order title for the root context, else the
   * source subtitle.
   */
  val state =
    NavigationBarBuilder.buildConfig(styleHolder,
      args?.let { selectValue("title", it, true).getAs(String::class.java, true) }
        ?: if (useRootContext) source.consentManager.translate(TextKey.CHANNEL_ORDER_TITLE)
        else source.subtitle,
      false, null, false, 30
    )

  override val items: LiveData<NavigationBarConfig> =
    editModeState.transform {
      // Edit mode shows save, otherwise sort. The list is empty when editModeEnabled is false,
      // since both buttons are null.
      NavigationBarConfig.copy(state, null, null, listOfNotNull(if (it == true) saveButton else sortButton), false, 2031)
    }

  init {
    lifecycleScope.launch(lifecycleScope.coroutineContext + Dispatchers.IO) {
      loadChannels()
    }
  }

  internal suspend fun loadChannels() {
    val rule = styleHolder.filter
      ?.let {
        source.adRegistry.findChannelSelectorConfig(it)
      }

    val context: ContextNode = if (useRootContext) {
      source.rootContext
    } else {
      source
    }

    // The loader runs when a registry rule has data or the root context is used; otherwise only a
    // ChannelContext source loads its children. Any other source leaves channelItems without a
    // value.
    if (rule?.data != null || useRootContext) {
      ChannelContextSelector(context, rule?.data ?: emptyMap<String, Any?>()).loadChannels()
        .map { ChannelListCell(it, editModeState) { views.value = it } }
        .let { channelItems.postValue(it) }
    } else if (source is ChannelContext) {
      withContext(Dispatchers.IO) {
        source.database.channelDao.getByIdAndName(source.channel.id, source.channel.category)
      }
        .map { ChannelListCell(ChannelContext(it, source), editModeState) { views.value = it } }
        .let { channelItems.postValue(it) }
    }
  }

  class StyleOverrideState(
    source: ContextNode,
    map: Map<String, Any?>?
  ) : ChannelList(source, map) {

    val enabled = true

    override fun isFullWidth(): Boolean = enabled
  }
}
