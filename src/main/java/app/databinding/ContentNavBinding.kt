/*
 * Keeps a content screen's bottom navigation, two progress bars and an included empty view in step
 * with a ContentViewModel. Changes arrive through setViewModel or through the observable fields
 * registered during executeBindings. Each change sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits, reads only the model values whose bits are
 * set, and pushes them to the views. When the tab list changes it rebuilds the navigation menu,
 * its badges and its selection. Whenever a non-empty tab list is bound, a PendingNavigationAction
 * replays the app model's pending intents.
 */
package app.databinding

import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.view.children
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renmetix.afklmeventapp.R
import content.navigation.ContentViewModel
import app.util.AnalyticsUtils
import tabs.Tab
import tabs.TabBadge
import app.theme2.NavigationTheme
import app.theme2.StyleKey
import app.ui.animateVisibility
import app.ui.setVisible

/**
 * Binding for the content navigation layout. Slots 3, 0 and 1 of the mapped array go to the parent
 * as the bottom navigation, container and progress bar.
 */
class ContentNavBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : MainBinding(
    bindingComponent,
    root,
    bindings[3] as BottomNavigationView?,
    bindings[0] as FrameLayout?,
    bindings[1] as ProgressBar?
) {

    /**
     * Created lazily in executeBindings the first time a view model is bound, then reused. Its
     * value is repointed at the current view model on each tab-related rebind.
     */
    var tabsLoadedCallback: PendingNavigationAction? = null

    // Dirty bits: 0x1-0x100 observed fields, 0x200 viewModel, 0x400 invalidate all
    var mDirtyFlags: Long = -1L

    /**
     * Binding of the included empty view from slot 4. It is registered as a contained binding and
     * receives the view model on view-model or full rebinds. It is executed at the end of every
     * executeBindings, and the !! uses elsewhere rely on the include being present.
     */
    val mboundView01: RefreshableListBinding?

    val mboundView2: ProgressBar

    /**
     * Public entry point: maps the inflated root into the six slots described on sIncludes, then
     * delegates to the private constructor.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds))

    /**
     * Clears the layout tags on the bound views and wires the included binding. It ends with
     * invalidateAll, so the first executeBindings treats every value as changed.
     */
    init {
        bottomNavigation.setTag(null)
        container.setTag(null)
        mboundView01 = bindings[4] as RefreshableListBinding?
        setContainedBinding(mboundView01)
        mboundView2 = bindings[2] as ProgressBar
        mboundView2.setTag(null)
        progressBar.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Replaces, rather than merges, the dirty bits with the invalidate-all bit 0x400. Every mask
     * tested in executeBindings includes 0x400, so the next pass rebinds everything. The included
     * binding is invalidated too before the rebind is scheduled.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x400L
        }
        mboundView01!!.invalidateAll()
        requestRebind()
    }

    /**
     * Reports pending work if any own dirty bit is set or the included binding still has pending
     * bindings. The lock is held only while the own flags are read.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (mboundView01!!.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Forwards the lifecycle owner to the included binding so its LiveData observations follow the
     * same owner.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        mboundView01!!.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Only variable id 2 is accepted and routed to setViewModel. Any other id returns false, so
     * the caller knows this layout has no such variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (2 == variableId) {
            setViewModel(variable as ContentViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Marks bit 0x200, which every mask in executeBindings also contains. Swapping the view model
     * therefore rereads every observed field and re-registers observers against the new model's
     * fields.
     */
    override fun setViewModel(ViewModel: ContentViewModel?) {
        this.viewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x200L
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    /**
     * Called when a registered observable changes. localFieldId is the slot passed to
     * updateRegistration or updateLiveDataRegistration in executeBindings, and the matching
     * handler sets that slot's dirty bit. Unknown slots return false, meaning no rebind.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelRemoteConfig(`object` as LiveData<*>?, fieldId)
            1 -> return onChangeViewModelHasActiveDownloads(`object` as LiveData<*>?, fieldId)
            2 -> return onChangeViewModelShowTabs(`object` as LiveData<*>?, fieldId)
            3 -> return onChangeViewModelHasMultipleDownloads(`object` as LiveData<*>?, fieldId)
            4 -> return onChangeViewModelDownloadProgress(`object` as LiveData<*>?, fieldId)
            5 -> return onChangeViewModelLoadingFlag(`object` as ObservableBoolean?, fieldId)
            6 -> return onChangeViewModelSelectedBarStyle(`object` as LiveData<*>?, fieldId)
            7 -> return onChangeViewModelSelectedChannel(`object` as ObservableField<*>?, fieldId)
            8 -> return onChangeViewModelTabs(`object` as LiveData<*>?, fieldId)
        }
        return false
    }

    /**
     * Each handler reacts only to fieldId 0, a change of the whole value, and sets its own bit.
     * Slot n maps to bit 1 shl n: slot 0 gives 0x1 here, and slot 8 gives 0x100 in the last
     * handler. Returning true tells the base class to schedule a rebind.
     */
    private fun onChangeViewModelRemoteConfig(ViewModelRemoteConfig: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelHasActiveDownloads(ViewModelHasActiveDownloads: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelShowTabs(ViewModelShowTabs: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelHasMultipleDownloads(ViewModelHasMultipleDownloads: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelDownloadProgress(ViewModelDownloadProgress: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelLoadingFlag(ViewModelLoadingFlag: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelSelectedBarStyle(ViewModelSelectedBarStyle: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelSelectedChannel(ViewModelSelectedChannel: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    /**
     * Slot 8 holds the tab list. Its bit 0x100 falls inside mask 0x780, so a new list triggers the
     * menu rebuild path.
     */
    private fun onChangeViewModelTabs(ViewModelTabs: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            return true
        }
        return false
    }

    /**
     * Snapshots and clears the dirty bits under the lock, so changes arriving mid-pass set fresh
     * bits for the next pass. Each later block is guarded by a mask made of its own field bit plus
     * 0x600 (view model or invalidate all). Bits above 0x400 are added to the local copy to carry
     * a read result forward, as 0x8000 does for the remote config check.
     */
    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = viewModel
        var viewModelOnTabsExist: PendingNavigationAction? = null
        var viewModelSelectedTabGetValue: Int? = null
        var viewModelTabsGetValue: List<Tab>? = null
        var viewModelSelectedChannelGet: NavigationTheme? = null
        var viewModelRemoteConfigValueNull = false
        var viewModelHasActiveDownloadsValueBoolean = false
        var viewModelHasMultipleDownloadsValueBoolean = false
        var viewModelDownloadProgressGetValue = 0
        var viewModelLoadingFlagVisibility = 0
        var viewModelSelectedBarStyleValueInt = 0

        if ((dirtyFlags and 0x7ffL) != 0L) {
            // Mask 0x780 covers the selected channel (0x80), the tabs (0x100), the view model and
            // invalidate all. The selected tab id is read here but has no bit of its own, so a
            // selection change alone does not trigger a rebind.
            if ((dirtyFlags and 0x780L) != 0L) {
                if (viewModel != null) {
                    viewModelOnTabsExist = this.tabsLoadedCallback
                    if (viewModelOnTabsExist == null) {
                        viewModelOnTabsExist = PendingNavigationAction()
                        this.tabsLoadedCallback = viewModelOnTabsExist
                    }
                    viewModelOnTabsExist.value = viewModel
                }
                viewModelSelectedTabGetValue = viewModel?.selectedTab
                val viewModelSelectedChannel = viewModel?.selectedChannel
                val viewModelTabs = viewModel?.tabs
                // Moves the observers to the current model's fields. With a null view model both
                // slots are registered with null, which drops the earlier observers.
                updateRegistration(7, viewModelSelectedChannel)
                updateLiveDataRegistration(8, viewModelTabs)
                viewModelSelectedChannelGet = viewModelSelectedChannel?.get()
                viewModelTabsGetValue = viewModelTabs?.value
            }
            // Mask 0x605 also includes showTabs (0x4) because tab visibility depends on both the
            // remote config and showBottomNavigation.
            if ((dirtyFlags and 0x605L) != 0L) {
                val viewModelRemoteConfig = viewModel?.remoteConfig?.configLiveData
                updateLiveDataRegistration(0, viewModelRemoteConfig)
                // A missing config value, or a null view model, counts as null and later forces
                // the tabs hidden. A present value sets 0x8000 so that showBottomNavigation is
                // read below.
                viewModelRemoteConfigValueNull = viewModelRemoteConfig?.value == null
                if (viewModelRemoteConfigValueNull) {
                    dirtyFlags = dirtyFlags or 0x10000L
                } else {
                    dirtyFlags = dirtyFlags or 0x8000L
                }
            }
            if ((dirtyFlags and 0x602L) != 0L) {
                val viewModelHasActiveDownloads = viewModel?.hasActiveDownloads
                updateLiveDataRegistration(1, viewModelHasActiveDownloads)
                // safeUnbox turns a null Boolean into false, so an unset LiveData hides the
                // progress bar.
                viewModelHasActiveDownloadsValueBoolean = ViewDataBinding.safeUnbox(viewModelHasActiveDownloads?.value)
            }
            if ((dirtyFlags and 0x608L) != 0L) {
                val viewModelHasMultipleDownloads = viewModel?.hasMultipleDownloads
                updateLiveDataRegistration(3, viewModelHasMultipleDownloads)
                viewModelHasMultipleDownloadsValueBoolean = ViewDataBinding.safeUnbox(viewModelHasMultipleDownloads?.value)
            }
            if ((dirtyFlags and 0x610L) != 0L) {
                val viewModelDownloadProgress = viewModel?.downloadProgress
                updateLiveDataRegistration(4, viewModelDownloadProgress)
                // A null progress value unboxes to 0.
                viewModelDownloadProgressGetValue = ViewDataBinding.safeUnbox(viewModelDownloadProgress?.value)
            }
            if ((dirtyFlags and 0x620L) != 0L) {
                val viewModelLoadingFlag = viewModel?.loadingFlag
                updateRegistration(5, viewModelLoadingFlag)
                val viewModelLoadingFlagGet = viewModelLoadingFlag?.get() ?: false
                if (viewModelLoadingFlagGet) {
                    dirtyFlags = dirtyFlags or 0x1000L
                } else {
                    dirtyFlags = dirtyFlags or 0x800L
                }
                // A null ObservableBoolean counts as false, so the second progress bar is GONE
                // unless the flag is true.
                viewModelLoadingFlagVisibility = if (!viewModelLoadingFlagGet) View.GONE else View.VISIBLE
            }
            if ((dirtyFlags and 0x640L) != 0L) {
                val viewModelSelectedBarStyle = viewModel?.contentItemsView
                updateLiveDataRegistration(6, viewModelSelectedBarStyle)
                // Only the backgroundColor of contentItemsView is used. With no value the color is
                // 0, which ColorDrawable draws as transparent.
                viewModelSelectedBarStyleValueInt = viewModelSelectedBarStyle?.value?.backgroundColor ?: 0
            }
        }

        var viewModelHideTabs = false
        // Reached only when the remote config had a value. showBottomNavigation is then registered
        // in slot 2, and a null or false value hides the tabs. Example: a present config with
        // showBottomNavigation true gives hide false and visible true.
        if ((dirtyFlags and 0x8000L) != 0L) {
            val viewModelShowTabs = viewModel?.showBottomNavigation
            updateLiveDataRegistration(2, viewModelShowTabs)
            viewModelHideTabs = !ViewDataBinding.safeUnbox(viewModelShowTabs?.value)
        }
        var viewModelTabsVisible = false
        if ((dirtyFlags and 0x605L) != 0L) {
            // A null config overrides showBottomNavigation, so the tabs are hidden whatever it
            // says.
            if (viewModelRemoteConfigValueNull) {
                viewModelHideTabs = true
            }
            if (viewModelHideTabs) {
                dirtyFlags = dirtyFlags or 0x4000L
            } else {
                dirtyFlags = dirtyFlags or 0x2000L
            }
            viewModelTabsVisible = !viewModelHideTabs
        }

        if ((dirtyFlags and 0x605L) != 0L) {
            // Runs on every remote-config, show-tabs, view-model or full rebind, even when the
            // visibility result is the same as before.
            animateVisibility(bottomNavigation, viewModelTabsVisible)
        }
        if ((dirtyFlags and 0x780L) != 0L && viewModelTabsGetValue != null && viewModelOnTabsExist != null) {
            // These bits are applied only with a set view model whose tabs field holds a list,
            // because the callback is only created when a view model exists.
            val tabs = viewModelTabsGetValue
            val onTabsLoaded = viewModelOnTabsExist
            val theme = viewModelSelectedChannelGet
            // Only the first five tabs get menu items, matching the five item ids below. A longer
            // list is logged and truncated rather than rejected.
            if (tabs.size > 5) {
                Log.e("TabsBinding", "More than 5 tabs, this is not supported")
            }
            // Theme colors are applied on every tab-related rebind, independently of the menu
            // rebuild check below.
            if (theme != null) {
                bottomNavigation.setItemIconTintList(theme.createTintList())
                bottomNavigation.setItemTextColor(theme.createTintList())
                bottomNavigation.setBackgroundColor(theme.backgroundColor)
            }
            // The menu is rebuilt only when the tabs differ from the ones stored on the view
            if (tabs != AnalyticsUtils.getTabs(bottomNavigation)) {
                bottomNavigation.menu.clear()
                // The new list is stored on the view under R.id.bottom_nav_tabs before items are
                // added. An empty list still clears the menu and is stored.
                bottomNavigation.setTag(R.id.bottom_nav_tabs, tabs)
                if (!tabs.isEmpty()) {
                    val itemIds = arrayOf(
                        R.id.content_navigation_0,
                        R.id.content_navigation_1,
                        R.id.content_navigation_2,
                        R.id.content_navigation_3,
                        R.id.content_navigation_4
                    )
                    // Item ids are assigned by position, so tab 0 always gets
                    // content_navigation_0. The selected tab id read earlier is matched against
                    // these ids.
                    tabs.take(5).forEachIndexed { index, tab ->
                        val item = bottomNavigation.menu.add(0, itemIds[index], 0, tab.title)
                        item.setIcon(tab.icon.loadDrawable(bottomNavigation.context))
                    }
                    // Takes the menu view as the navigation view's first child. Badges are then
                    // attached to each item view in the same order as the tabs.
                    val menuView = bottomNavigation.getChildAt(0) as BottomNavigationMenuView
                    menuView.children.forEachIndexed { index, child ->
                        val itemView = child as? BottomNavigationItemView
                        if (itemView != null) {
                            // Any badge left from a previous rebuild is removed first, so a
                            // rebuild never stacks two badges on one item.
                            val oldBadge = child.findViewById<View>(R.id.tab_badge)
                            if (oldBadge != null) {
                                itemView.removeView(oldBadge)
                            }
                            if (index < tabs.size) {
                                val tab = tabs[index]
                                // A badge needs a theme, ALLOW_BADGE not set to false (a missing
                                // value counts as allowed), and a tab whose context has a title
                                // LiveData.
                                if (theme != null && (theme.getBoolean(StyleKey.ALLOW_BADGE) ?: true) && tab.context.titleLiveData != null) {
                                    val badge = TabBadge(tab.context, theme)
                                    val badgeBinding = DataBindingUtil.inflate<ListItemBinding>(
                                        LayoutInflater.from(itemView.context), badge.layoutRes, itemView, true, null
                                    )
                                    // The badge observes with the hosting fragment's view
                                    // lifecycle. FragmentManager.findFragment throws
                                    // IllegalStateException if the navigation view is not inside a
                                    // fragment. executePendingBindings fills the badge at once
                                    // rather than on the next frame.
                                    badgeBinding.setLifecycleOwner(FragmentManager.findFragment<Fragment>(bottomNavigation).viewLifecycleOwner)
                                    badgeBinding.setItem(badge)
                                    badgeBinding.executePendingBindings()
                                }
                            }
                        }
                    }
                    var tabSelected = false
                    // A stored selection is honored only when there is more than one tab. A single
                    // tab always falls through to selecting the first item.
                    if (viewModelSelectedTabGetValue != null && tabs.size > 1) {
                        try {
                            if (bottomNavigation.menu.findItem(viewModelSelectedTabGetValue) != null) {
                                bottomNavigation.selectedItemId = viewModelSelectedTabGetValue
                            }
                            // Set even when no item has that id, so an unknown id leaves the
                            // menu's current selection instead of forcing the first item. Only a
                            // thrown error falls back.
                            tabSelected = true
                        } catch (e: Throwable) {
                            // fall back to the first tab
                        }
                    }
                    // Fallback: select the first item, which exists because the list is non-empty
                    // here.
                    if (!tabSelected) {
                        val menu = bottomNavigation.menu
                        val item = menu.getItem(0)
                        bottomNavigation.selectedItemId = item.itemId
                    }
                }
            }
            // Runs on every tab-related rebind with a non-empty list, whether or not the menu was
            // rebuilt, so pending intents are replayed once tabs exist.
            if (!tabs.isEmpty()) {
                onTabsLoaded.invoke()
            }
        }
        if ((dirtyFlags and 0x600L) != 0L) {
            // The included empty view only needs the model itself, so it is updated only on
            // view-model or full rebinds.
            mboundView01!!.setViewModel(viewModel)
        }
        if ((dirtyFlags and 0x620L) != 0L) {
            this.mboundView2.setVisibility(viewModelLoadingFlagVisibility)
        }
        if ((dirtyFlags and 0x640L) != 0L) {
            progressBar.setBackground(ColorDrawable(viewModelSelectedBarStyleValueInt))
        }
        if ((dirtyFlags and 0x608L) != 0L) {
            // While hasMultipleDownloads is true the bar is indeterminate, and the progress value
            // set below has no visible effect.
            progressBar.setIndeterminate(viewModelHasMultipleDownloadsValueBoolean)
        }
        if ((dirtyFlags and 0x610L) != 0L) {
            progressBar.setProgress(viewModelDownloadProgressGetValue)
        }
        if ((dirtyFlags and 0x602L) != 0L) {
            setVisible(progressBar, viewModelHasActiveDownloadsValueBoolean)
        }
        // The included binding runs last, after it has received the view model above.
        executeBindingsOn(mboundView01)
    }

    /**
     * invoke requires value to be set. It handles the app model's start intent first and then
     * any intent held in intentLiveData.
     */
    class PendingNavigationAction : Function0<Any?> {
        /**
         * Repointed at the current view model by executeBindings. It stays null if no view model
         * was ever bound.
         */
        @JvmField
        var value: ContentViewModel? = null

        /**
         * Always returns null. The app model is fetched again from appComponents before the second
         * step.
         */
        override fun invoke(): Any? {
            val model = this.value
            val navigator = model!!.appComponents.appModel
            val pendingIntent = navigator.startIntent
            // startIntent is cleared only after handleIntent returns, so later invocations skip
            // it.
            if (pendingIntent != null) {
                navigator.handleIntent(pendingIntent)
                navigator.startIntent = null
            }
            val navigator1 = model.appComponents.appModel
            val intent = navigator1.intentLiveData.value
            // The latest intentLiveData value is handled, then that LiveData and null are passed
            // to a1_2.i.
            if (intent != null) {
                navigator1.handleIntent(intent)
                androidx.lifecycle.a1_2.i(navigator1.intentLiveData, null)
            }
            return null
        }
    }

    companion object {
        /**
         * Six binding slots: 0 container, 1 progressBar, 2 mboundView2, 3 bottomNavigation, 4 the
         * included empty view (included from slot 0), 5 the nav host fragment, which has no field.
         */
        private val sIncludes = ViewDataBinding.IncludedLayouts(6)
        /**
         * Maps R.id.content_nav_host_fragment to slot 5, so mapBindings finds that view by id even
         * though no field keeps it.
         */
        val sViewsWithIds: SparseIntArray

        init {
            // Slot 0, the container, includes content_empty_view, whose binding lands in slot 4.
            sIncludes.setIncludes(
                0, arrayOf("content_empty_view"), intArrayOf(4), intArrayOf(R.layout.content_empty_view)
            )
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.content_nav_host_fragment, 5)
        }
    }
}
