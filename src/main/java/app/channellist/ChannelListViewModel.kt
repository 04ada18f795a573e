package app.channellist

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map as transform
import app.article.Channel
import app.channel.cells.ChannelListCell
import app.grid2.CellItem
import app.grid2.LayoutType
import app.json.selectValue
import app.list.ChannelList
import app.navbar.NavBarItem
import app.navbar.NavigationBarBuilder
import app.navbar.NavigationBarConfig
import app.strings.TextKey
import app.theme2.Icon
import app.ui.BaseViewModel
import app.ui.SingleLiveEvent
import com.renmetix.androidcore.content.index.channellist.EditControlState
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

  /**
   * Whether the list shows in list mode (the style lays the channels out in rows); the screen lays its grid
   * out from it.
   */
  val views = MutableLiveData(styleHolder.layoutType == LayoutType.ROWS)

  /** The row whose order handle is pressed (the row listeners ViewAttachListener, ViewDetachListener publish it). */
  @JvmField val viewEvent = SingleLiveEvent<View>()

  val channelItems = MutableLiveData<List<CellItem>>()

  val channelCells = channelItems

  val editMode = MutableLiveData(forceEditMode)

  val editModeState = editMode

  /** editMode, as the channel list screen names it. */
  val editModeAlias = editMode

  /** Whether the rows offer follow and unfollow: on the screen that edits the list (editModeEnabled). */
  val isFollowConfigMode: Boolean
    get() = editModeEnabled

  /** The list's channels and which of them the user follows; also the data source of the list's node. */
  val followedChannels = FollowedChannels(this)

  /** The bar's edit control (sort or save button), as the screen puts it from its list and edit mode. */
  private val editControlState = MutableLiveData(EditControlState.Hidden)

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

  val title = source.translator.translate(TextKey.CHANNEL_RESET_ORDER_TITLE)

  /**
   * Title precedence: the "title" argument, then the order title for the root context, else the
   * source subtitle.
   */
  val state =
    NavigationBarBuilder.buildConfig(styleHolder,
      args?.let { selectValue("title", it, true).getAs(String::class.java, true) }
        ?: if (useRootContext) source.translator.translate(TextKey.CHANNEL_ORDER_TITLE)
        else source.subtitle,
      false, null, false, 30
    )

  override val items: LiveData<NavigationBarConfig> =
    editControlState.transform {
      // Editing shows save, Enabled sort and Hidden neither. The list is empty when editModeEnabled is
      // false, since both buttons are null.
      NavigationBarConfig.copy(state, null, null, listOfNotNull(when (it) {
        EditControlState.Editing -> saveButton
        EditControlState.Enabled -> sortButton
        else -> null
      }), false, 2031)
    }

  fun putEditControlState(state: EditControlState) {
    editControlState.value = state
  }

  /** The list's style: its empty text. */
  fun getManagedConfig(): ChannelList = styleHolder

  /**
   * Keeps in the channel's row whether the user now follows it (isFollowing), as the row keeps the user's sort;
   * the list shows the change in place, its order as it is, and the lists of content show only followed channels.
   */
  suspend fun onFollowChannelClick(channelId: Long, isFollowing: Boolean) {
    val cell = channelItems.value?.firstOrNull { (it.context as ChannelContext).channel.id == channelId } ?: return
    val context = cell.context as ChannelContext
    val channel = context.channel
    val updated = Channel.fromChannelJson(channel.toChannelJson(), channel.root, channel.category, null, isFollowing)
    withContext(Dispatchers.IO) { source.database.channelDao.update(updated) }
    channelItems.value = channelItems.value?.map {
      if ((it.context as ChannelContext).channel.id == channelId) ChannelListCell(ChannelContext(updated, context.parent), editModeState) { viewEvent.value = it } else it
    }
  }

  init {
    source.dataSource = followedChannels
    lifecycleScope.launch(lifecycleScope.coroutineContext + Dispatchers.IO) {
      loadChannels()
    }
  }

  internal suspend fun loadChannels() {
    val rule = styleHolder.filter
      ?.let {
        source.appConfig.findChannelSelectorConfig(it)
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
        .map { ChannelListCell(it, editModeState) { viewEvent.value = it } }
        .let { channelItems.postValue(it) }
    } else if (source is ChannelContext) {
      withContext(Dispatchers.IO) {
        source.database.channelDao.getByIdAndName(source.channel.id, source.channel.category)
      }
        .map { ChannelListCell(ChannelContext(it, source), editModeState) { viewEvent.value = it } }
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
