/*
 * Binds a search screen to a NewGroupConversationPlugin: a SearchView, a paged results grid with a
 * progress bar, and a tappable row with an icon and title whose visibility depends on a user
 * condition, plus included navbar and empty-view bindings. setViewModel, invalidateAll and
 * LiveData callbacks through onFieldChange set pending bits in dirtyFlags. executeBindings
 * snapshots and clears those bits, recomputes only the dirty groups, writes the views, then runs
 * both included bindings. During that pass, extra bits on the local copy record which branch each
 * derived condition took, and the search view's visibility is chosen from them.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.config.ConditionEvaluator;
import app.plugin.conversation.ClickAction;
import app.plugin.conversation.NewGroupConversationPlugin;
import app.profiles2.ProfileList;
import app.theme2.FontSpec;
import app.theme2.LocalImageResource;
import app.ui.BindingPropertiesKt;
import com.renmetix.afklmeventapp.R.id;
import com.renmetix.afklmeventapp.R.layout;
import com.renmetix.androidcore.grid.PagedGridView;
import app.json.JsonMapKt;
import app.user.profile.User;

public final class ObvaVexBinding3 extends FragmentNewPersonalConversationBinding {
    /**
     * Ten slots: the navbar include under slot 0 lands in slot 8, and the empty-view include under
     * slot 1 lands in slot 9.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    
    /**
     * Created on the first bind that has a view model and then reused; only its viewModel is
     * reassigned.
     */
    public SearchClickListener searchClickListener;
    
    /**
     * Bits: 1 searchQuery changed, 2 cells changed, 4 view model replaced, 8 full rebind. Bits 16
     * and above are derived and exist only in the local copy inside executeBindings.
     */
    public long dirtyFlags;
    
    public final AppBarBinding2 navbarBinding;
    
    public final HeaderBinding emptyViewBinding;
    
    public final ProgressBar progressBar;
    
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(10);
        String[] arr_s = {"default_collapsing_navbar"};
        ObvaVexBinding3.INCLUDES.setIncludes(0, arr_s, new int[]{8}, new int[]{layout.default_collapsing_navbar});
        String[] arr_s1 = {"obvavex_empty_view"};
        ObvaVexBinding3.INCLUDES.setIncludes(1, arr_s1, new int[]{9}, new int[]{layout.obvavex_empty_view});
    }

    public ObvaVexBinding3(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills the 10 slots that the private constructor casts by index.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, ObvaVexBinding3.INCLUDES, null));
    }

    private ObvaVexBinding3(DataBindingComponent bindingComponent, View view, Object[] objectArray) {
        // Slots: 0 root coordinator, 1 an inner layout whose tag is only cleared, 2 search view, 3
        // to 6 row, icon, hint and results grid, 7 progress bar, 8 and 9 the included bindings.
        super(bindingComponent, view, (CoordinatorLayout)objectArray[0], (ConstraintLayout)objectArray[3], (ImageView)objectArray[4], (TextView)objectArray[5], (PagedGridView)objectArray[6], (SearchView)objectArray[2]);
        AppBarBinding2 navbar;
        // Every bit stays set until invalidateAll at the end replaces them with bit 8.
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        navbar = (AppBarBinding2)objectArray[8];
        this.navbarBinding = navbar;
        if(navbar != null) {
            setContainedBinding(navbar);
        }
        ((ConstraintLayout)objectArray[1]).setTag(null);
        HeaderBinding emptyView = (HeaderBinding)objectArray[9];
        this.emptyViewBinding = emptyView;
        if(emptyView != null) {
            setContainedBinding(emptyView);
        }
        ProgressBar progress = (ProgressBar)objectArray[7];
        this.progressBar = progress;
        progress.setTag(null);
        ((ConstraintLayout)this.searchBar).setTag(null);
        ((ImageView)this.searchIcon).setTag(null);
        ((TextView)this.searchHint).setTag(null);
        ((PagedGridView)this.resultsGrid).setTag(null);
        ((SearchView)this.searchView).setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        view.setTag(id.dataBinding, this);
        this.invalidateAll();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so changes flagged mid-pass survive for the next
        // pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        NewGroupConversationPlugin viewModel = this.viewModel;
        int iconTint;
        ProfileList profileList;
        int backgroundColor;
        boolean isConnections;
        String newGroupTitle;
        FontSpec textStyle;
        SearchClickListener searchClickListener;
        LocalImageResource groupIcon;
        int searchBarState;
        FontSpec searchTextStyle;
        int progressVisibility;
        int newGroupVisibility;
        String searchBarHint;
        SearchView.OnQueryTextListener searchListener;
        LiveData items;
        androidx.paging.PagedList itemList;
        View.OnFocusChangeListener focusChangeListener;
        // 15 covers all four source bits; without any of them only the included bindings run.
        if((dirtyFlags & 15L) != 0L) {
            // 12 means view model replaced or full rebind; only then are listeners, styles and the
            // row condition reread.
            long viewModelDirty = dirtyFlags & 12L;
            if(viewModelDirty != 0L) {
                boolean canCreateGroup;
                if(viewModel != null) {
                    profileList = viewModel.buildStyle();
                    focusChangeListener = viewModel.getFocusChangeListener();
                    searchListener = viewModel.getSearchListener();
                    groupIcon = viewModel.groupIcon;
                    searchClickListener = this.searchClickListener;
                    if(searchClickListener == null) {
                        searchClickListener = new SearchClickListener();
                        this.searchClickListener = searchClickListener;
                    }
                    searchClickListener.viewModel = viewModel;
                    textStyle = viewModel.textStyle;
                    newGroupTitle = viewModel.newGroupTitle;
                    User userSession = viewModel.context.getCurrentUser();
                    ConditionEvaluator conditions = viewModel.context.getConditionEvaluator();
                    // The canCreateGroupConversation attribute of the current user is resolved by
                    // the condition evaluator. A null result counts as allowed, while a missing
                    // view model counts as not allowed.
                    Boolean canCreate = conditions.resolveFlag(userSession.getAttribute("canCreateGroupConversation"));
                    canCreateGroup = canCreate == null ? true : canCreate.booleanValue();
                }
                else {
                    canCreateGroup = false;
                    newGroupTitle = null;
                    profileList = null;
                    focusChangeListener = null;
                    searchListener = null;
                    groupIcon = null;
                    searchClickListener = null;
                    textStyle = null;
                }
                // Style values come from the grid style returned by buildStyle; searchBarState
                // holds its text background color for the row.
                if(profileList != null) {
                    backgroundColor = profileList.getBackgroundColor();
                    searchBarHint = profileList.getSearchBarHint();
                    iconTint = profileList.getIconColor();
                    searchTextStyle = profileList.getFontSpec();
                    searchBarState = profileList.getTextBackgroundColor();
                }
                else {
                    backgroundColor = 0;
                    iconTint = 0;
                    searchBarState = 0;
                    searchBarHint = null;
                    searchTextStyle = null;
                }
                if(viewModelDirty != 0L) {
                    dirtyFlags |= (canCreateGroup ? 2048L : 1024L);
                }
                // 0 and 8 are View.VISIBLE and View.GONE. For example, resolveFlag returning FALSE
                // hides the row, and null shows it; bits 2048 or 1024 only record which case
                // applied.
                newGroupVisibility = (canCreateGroup ? 0 : 8);
            }
            else {
                newGroupVisibility = 0;
                backgroundColor = 0;
                iconTint = 0;
                searchBarState = 0;
                newGroupTitle = null;
                profileList = null;
                focusChangeListener = null;
                searchListener = null;
                searchBarHint = null;
                groupIcon = null;
                searchClickListener = null;
                textStyle = null;
                searchTextStyle = null;
            }
            // isConnections is read on every pass that reaches here, not only when the view model
            // changed; with no view model it is false.
            if(viewModel == null) {
                isConnections = false;
            }
            else {
                isConnections = viewModel.isConnections();
            }
            // Inside this branch the test holds, so exactly one of 0x20 (connections) or 16 (not
            // connections) is set; 16 enables the item checks below.
            if((15L & dirtyFlags) != 0L) {
                dirtyFlags |= (isConnections ? 0x20L : 16L);
            }
            // 14 means cells changed, view model replaced or full rebind; cells is observed as
            // local field 1.
            long itemsDirty = dirtyFlags & 14L;
            if(itemsDirty != 0L) {
                items = viewModel == null ? null : viewModel.getCells();
                this.updateLiveDataRegistration(1, items);
                if(items == null) {
                    itemList = null;
                }
                else {
                    itemList = (androidx.paging.PagedList)items.getValue();
                }
                boolean noItems = itemList == null;
                if(itemsDirty != 0L) {
                    dirtyFlags |= (noItems ? 8192L : 4096L);
                }
                // The progress bar shows while the cells value is null and hides once a list
                // arrives, even an empty one.
                progressVisibility = (noItems ? 0 : 8);
            }
            else {
                items = null;
                progressVisibility = 0;
                itemList = null;
            }
        }
        else {
            iconTint = 0;
            newGroupVisibility = 0;
            backgroundColor = 0;
            progressVisibility = 0;
            searchBarState = 0;
            textStyle = null;
            profileList = null;
            focusChangeListener = null;
            searchListener = null;
            searchBarHint = null;
            groupIcon = null;
            searchClickListener = null;
            itemList = null;
            items = null;
            searchTextStyle = null;
            isConnections = false;
            newGroupTitle = null;
        }
        // For the not-connections case, cells are fetched and registered again, and 0x80 or 0x40
        // records whether a list is present.
        long connectionsUnsetDirty = dirtyFlags & 16L;
        boolean hasItems;
        if(connectionsUnsetDirty != 0L) {
            if(viewModel != null) {
                // With no view model, items is already null from the block above, so the
                // registration below unregisters field 1 and hasItems is false.
                items = viewModel.getCells();
            }
            this.updateLiveDataRegistration(1, items);
            if(items != null) {
                itemList = (androidx.paging.PagedList)items.getValue();
            }
            hasItems = itemList != null;
            if(connectionsUnsetDirty != 0L) {
                dirtyFlags |= (hasItems ? 0x80L : 0x40L);
            }
        }
        else {
            hasItems = false;
        }
        // With a list present (0x80), notEmpty tests its size, and 0x100 marks an empty list.
        long hasItemsDirty = dirtyFlags & 0x80L;
        boolean notEmpty;
        if(hasItemsDirty != 0L) {
            notEmpty = (itemList == null ? 0 : itemList.size()) > 0;
            if(hasItemsDirty != 0L) {
                dirtyFlags |= (notEmpty ? 0x200L : 0x100L);
            }
        }
        else {
            notEmpty = false;
        }
        boolean searchVisible = false;
        boolean showSearch;
        // For a present but empty list, the search view stays visible only if searchQuery holds a
        // non-null value; searchQuery is registered as local field 0 only on this path.
        if((dirtyFlags & 0x100L) != 0L) {
            LiveData titleData = viewModel == null ? null : viewModel.searchQuery;
            this.updateLiveDataRegistration(0, titleData);
            showSearch = (titleData == null ? null : ((String)titleData.getValue())) != null;
        }
        else {
            showSearch = false;
        }
        // A non-empty list forces showSearch to true; without a present list it becomes false.
        if((0x80L & dirtyFlags) != 0L) {
            if(notEmpty) {
                showSearch = true;
            }
        }
        else {
            showSearch = false;
        }
        // A missing bit 16 (connections, or nothing dirty) or no list also clears showSearch; the
        // connections case is handled by isConnections below.
        if((0x10L & dirtyFlags) == 0L || !hasItems) {
            showSearch = false;
        }
        long searchDirty = dirtyFlags & 15L;
        if(searchDirty != 0L) {
            // Worked cases: connections gives visible. Otherwise, a list of 3 gives visible, an
            // empty list with query text gives visible, and an empty list with a null query, or a
            // null list, gives hidden.
            searchVisible = isConnections ? true : showSearch;
        }
        // The 0xC group rewrites every view-model-driven view, listener, icon and style, and each
        // rebind gives the SearchView a new ColorDrawable.
        if((0xCL & dirtyFlags) != 0L) {
            this.navbarBinding.setHandler(viewModel);
            this.emptyViewBinding.setViewModel(viewModel);
            BindingPropertiesKt.setClickListener(this.searchBar, searchClickListener);
            ((ConstraintLayout)this.searchBar).setVisibility(newGroupVisibility);
            e2.j_2.c(searchBarState, this.searchBar);
            BindingPropertiesKt.loadLocalImage(((ImageView)this.searchIcon), groupIcon, iconTint);
            t0.h_2.b(this.searchHint, newGroupTitle);
            BindingPropertiesKt.applyTextStyle(this.searchHint, textStyle);
            ((PagedGridView)this.resultsGrid).setStyle(profileList);
            ((SearchView)this.searchView).setBackground(new ColorDrawable(backgroundColor));
            ((SearchView)this.searchView).setOnQueryTextFocusChangeListener(focusChangeListener);
            BindingPropertiesKt.setSearchQueryListener(this.searchView, searchListener);
            ((SearchView)this.searchView).setQueryHint(searchBarHint);
            BindingPropertiesKt.setSearchTextStyle(this.searchView, searchTextStyle);
            BindingPropertiesKt.setSearchIconTint(this.searchView, iconTint);
        }
        // The progress bar and grid cells follow the 14 group, so a cells change updates them
        // without touching styles.
        if((14L & dirtyFlags) != 0L) {
            this.progressBar.setVisibility(progressVisibility);
            ((PagedGridView)this.resultsGrid).setCells(itemList);
        }
        // searchDirty uses the 15 mask, so a searchQuery change alone also rewrites the
        // visibility.
        if(searchDirty != 0L) {
            BindingPropertiesKt.setVisible(this.searchView, searchVisible);
        }
        // Included bindings run last, after their handler and view model were set above.
        executeBindingsOn(this.navbarBinding);
        executeBindingsOn(this.emptyViewBinding);
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is searchQuery and 1 is cells; only fieldId 0 sets a bit and returns true.
        switch(localFieldId) {
            case 0: {
                LiveData titleData = (LiveData)object;
                if(fieldId != 0) {
                    return false;
                }
                synchronized(this) {
                    this.dirtyFlags |= 1L;
                    return true;
                }
            }
            case 1: {
                LiveData items = (LiveData)object;
                if(fieldId != 0) {
                    return false;
                }
                synchronized(this) {
                    this.dirtyFlags |= 2L;
                    return true;
                }
            }
        }
        return false;
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Both included bindings receive the owner so their LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.navbarBinding.setLifecycleOwner(lifecycleOwner);
        this.emptyViewBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object object) {
        boolean z = true;
        // Variable id 2 is the only one accepted; any other id returns false.
        if(2 == variableId) {
            this.setViewModel(((NewGroupConversationPlugin)object));
        }
        else {
            z = false;
        }
        return z;
    }

    @Override
    public final void setViewModel(NewGroupConversationPlugin viewModel) {
        // Bit 4 selects the 12, 14 and 15 groups on the next pass.
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(2);
        this.requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own bits first, then the navbar, then the empty view.
            if(this.dirtyFlags != 0L) {
                return true;
            }
        }
        return (this.navbarBinding.hasPendingBindings() ? true : this.emptyViewBinding.hasPendingBindings());
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 8 alone selects every group, since each source mask (12, 14, 15) includes it.
            this.dirtyFlags = 8L;
        }
        this.navbarBinding.invalidateAll();
        this.emptyViewBinding.invalidateAll();
        this.requestRebind();
    }

    /**
     * Attached to the row in executeBindings only after its viewModel is assigned.
     */
    public static final class SearchClickListener implements View.OnClickListener {
        public NewGroupConversationPlugin viewModel;

        @Override  // android.view.View$OnClickListener
        public final void onClick(View view) {
            NewGroupConversationPlugin viewModel = this.viewModel;
            // Each click builds a new ClickAction for the view model and the clicked view and
            // passes it to w0_2.S, together with the coroutine context of h5.a_2.A(viewModel)
            // combined with rk.l0_2.c.
            androidx.fragment.app.w0_2.S(h5.a_2.A(viewModel), h5.a_2.A(viewModel).getCoroutineContext().plus(rk.l0_2.c), new ClickAction(viewModel, view, null), 2);
        }
    }

}
