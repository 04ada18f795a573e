/*
 * Binds a tag-creation screen to a SocialWallViewModel: a name input, an add button, a grid of
 * available tags, a grid of the user's tags, and an included collapsing navbar binding.
 * setViewModel, invalidateAll and the LiveData callbacks in onFieldChange each OR a bit into
 * dirtyFlags under the object lock and schedule a rebind. executeBindings then snapshots and
 * clears those bits, reads view-model values only for the dirty groups, writes them to the views,
 * and finally runs the navbar's pending bindings. Two small listener classes are created lazily,
 * reused across rebinds and pointed at the current view model: one adds the recorded title as a
 * tag, the other records input text and updates mutableSaveEnabled.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.list.ColorMappedPage;
import app.posttags.SocialWallViewModel;
import app.theme2.FontSpec;
import app.theme2.Icon;
import app.theme2.StyleResolver;
import app.ui.BindingPropertiesKt;
import com.renmetix.afklmeventapp.R.id;
import com.renmetix.afklmeventapp.R.layout;
import com.renmetix.androidcore.grid.StandardGridView;
import app.items.ArticleItemViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class GroupCreateBinding extends CollapsingNavbarBindingBase {
    /**
     * Describes the 13 slots that mapBindings fills; the static block registers one include, so
     * the view in slot 1 gets that include's binding stored in slot 12.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    
    /**
     * Created on the first bind that has a view model and kept afterwards; executeBindings
     * repoints its viewModel on every view-model rebind.
     */
    public CreateClickListener clickListener;
    
    /**
     * Follows the same lazy create-and-reuse pattern as clickListener, for the name input.
     */
    public QueryTextWatcher textWatcher;
    
    /**
     * Bit set of pending work: 1 saveEnabled changed, 2 userTags changed, 4 availableTags changed,
     * 8 view model replaced, 16 full rebind. Higher bits are set only on the local copy inside
     * executeBindings. Always read and written under synchronized(this).
     */
    public long dirtyFlags;
    
    public final AppBarBinding2 navbarBinding;
    
    public final ConstraintLayout rootLayout3;
    
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(13);
        String[] arr_s = {"default_collapsing_navbar"};
        GroupCreateBinding.INCLUDES.setIncludes(1, arr_s, new int[]{12}, new int[]{layout.default_collapsing_navbar});
    }
    
    public GroupCreateBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the inflated tree once and returns the 13-entry array that the private
        // constructor casts by index.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, GroupCreateBinding.INCLUDES, null));
    }

    private GroupCreateBinding(DataBindingComponent bindingComponent, View view, Object[] objectArray) {
        // Slot mapping: 0 content layout, 1 coordinator, 2 rootLayout3, 3 to 11 the labels, grids,
        // separators, title, input and button, 12 the included navbar binding.
        super(bindingComponent, view, (CoordinatorLayout)objectArray[1], (ConstraintLayout)objectArray[0], (ImageButton)objectArray[11], (EditText)objectArray[10], (TextView)objectArray[9], (StandardGridView)objectArray[4], (View)objectArray[5], (TextView)objectArray[3], (StandardGridView)objectArray[7], (View)objectArray[8], (TextView)objectArray[6]);
        // Every bit stays set until invalidateAll at the end of the constructor replaces them with
        // the full-rebind bit 16.
        this.dirtyFlags = -1L;
        ((CoordinatorLayout)this.coordinatorLayout).setTag(null);
        ((ConstraintLayout)this.contentLayout).setTag(null);
        ((ImageButton)this.actionButton).setTag(null);
        // Registering the included navbar as a contained binding ties it to this binding's rebind
        // cycle.
        AppBarBinding2 navbar = (AppBarBinding2)objectArray[12];
        this.navbarBinding = navbar;
        if(navbar != null) {
            setContainedBinding(navbar);
        }
        ConstraintLayout constraintLayout = (ConstraintLayout)objectArray[2];
        this.rootLayout3 = constraintLayout;
        // Clearing each tag removes the markers that mapBindings used to locate the views.
        constraintLayout.setTag(null);
        ((EditText)this.nameInput).setTag(null);
        ((TextView)this.titleView).setTag(null);
        ((StandardGridView)this.leftGrid).setTag(null);
        this.leftSeparator.setTag(null);
        ((TextView)this.leftLabel).setTag(null);
        ((StandardGridView)this.rightGrid).setTag(null);
        this.rightSeparator.setTag(null);
        ((TextView)this.rightLabel).setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        view.setTag(id.dataBinding, this);
        this.invalidateAll();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so bits flagged while binding runs are kept for the
        // next pass and not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SocialWallViewModel viewModel = this.viewModel;
        Icon addIcon;
        FontSpec inputFont;
        String userAddedTagsTitle;
        int themeColor;
        String addButtonDescription;
        FontSpec titleFont;
        QueryTextWatcher textWatcher;
        int separatorColor;
        List userTags;
        String addNewTagTitle;
        List availableTags;
        String availableTagsTitle;
        int iconColor;
        float actionAlpha;
        CreateClickListener clickListener;
        int backgroundColor;
        ColorMappedPage gridStyle;
        // 0x1F covers all five source bits; when none is set, every local keeps its default and no
        // view is written.
        if((dirtyFlags & 0x1FL) != 0L) {
            // The labeled block lets a found StyleResolver break out with its values; every other
            // path falls through to the null and zero style defaults at the end of the block.
            styles: {
                // 0x18 means view model replaced or full rebind; only then are the view-model
                // fields, listeners and style values reread.
                if((dirtyFlags & 0x18L) != 0L) {
                    StyleResolver styleResolver;
                    if(viewModel != null) {
                        userAddedTagsTitle = (String)viewModel.userTagsTitle.getValue();
                        styleResolver = viewModel.textStyles;
                        addIcon = viewModel.addIcon;
                        addNewTagTitle = (String)viewModel.addNewTagTitle.getValue();
                        gridStyle = viewModel.tagSource;
                        // Listeners are reused across rebinds and only their viewModel pointer
                        // changes, so each view keeps the same listener instance.
                        clickListener = this.clickListener;
                        if(clickListener == null) {
                            clickListener = new CreateClickListener();
                            this.clickListener = clickListener;
                        }
                        clickListener.viewModel = viewModel;
                        textWatcher = this.textWatcher;
                        if(textWatcher == null) {
                            textWatcher = new QueryTextWatcher();
                            this.textWatcher = textWatcher;
                        }
                        textWatcher.viewModel = viewModel;
                        addButtonDescription = viewModel.addButtonDescription;
                        availableTagsTitle = (String)viewModel.availableTagsTitle.getValue();
                    }
                    else {
                        availableTagsTitle = null;
                        userAddedTagsTitle = null;
                        clickListener = null;
                        textWatcher = null;
                        addIcon = null;
                        styleResolver = null;
                        addButtonDescription = null;
                        addNewTagTitle = null;
                        gridStyle = null;
                    }
                    if(styleResolver != null) {
                        titleFont = styleResolver.getTitleFont();
                        separatorColor = styleResolver.getSeparatorColor();
                        backgroundColor = styleResolver.getTextBackgroundColor();
                        iconColor = styleResolver.getIconColor();
                        themeColor = styleResolver.getThemeColor();
                        inputFont = styleResolver.getInputFont();
                        break styles;
                    }
                }
                else {
                    availableTagsTitle = null;
                    userAddedTagsTitle = null;
                    clickListener = null;
                    textWatcher = null;
                    addIcon = null;
                    addButtonDescription = null;
                    addNewTagTitle = null;
                    gridStyle = null;
                }
                titleFont = null;
                inputFont = null;
                separatorColor = 0;
                backgroundColor = 0;
                iconColor = 0;
                themeColor = 0;
            }
            // 0x19 means saveEnabled changed, view model replaced, or full rebind.
            long saveEnabledDirty = 0x19L & dirtyFlags;
            if(saveEnabledDirty != 0L) {
                LiveData saveEnabled = viewModel == null ? null : viewModel.saveEnabled;
                // Observes saveEnabled as local field 0, so its later changes reach onFieldChange
                // case 0 and set bit 1.
                this.updateLiveDataRegistration(0, saveEnabled);
                // safeUnbox turns a missing LiveData or a null value into false.
                boolean enabled = ViewDataBinding.safeUnbox(saveEnabled == null ? null : ((Boolean)saveEnabled.getValue()));
                if(saveEnabledDirty != 0L) {
                    dirtyFlags |= (enabled ? 0x40L : 0x20L);
                }
                // Example: a value of TRUE gives alpha 1.0, while FALSE, null or no view model
                // gives 0.5.
                actionAlpha = (enabled ? 1.0f : 0.5f);
            }
            else {
                // This default is never applied, because the alpha write below uses the same 0x19
                // mask.
                actionAlpha = 0.0f;
            }
            // 26 is 0x1A: userTags changed, view model replaced or full rebind; userTags is
            // registered as local field 1.
            if((dirtyFlags & 26L) != 0L) {
                LiveData userTagsData = viewModel == null ? null : viewModel.userTags;
                this.updateLiveDataRegistration(1, userTagsData);
                userTags = userTagsData == null ? null : ((List)userTagsData.getValue());
            }
            else {
                userTags = null;
            }
            // 28 is 0x1C: availableTags changed, view model replaced or full rebind; availableTags
            // is registered as local field 2.
            if((28L & dirtyFlags) != 0L) {
                LiveData availableTagsData = viewModel == null ? null : viewModel.availableTags;
                this.updateLiveDataRegistration(2, availableTagsData);
                availableTags = availableTagsData == null ? null : ((List)availableTagsData.getValue());
            }
            else {
                availableTags = null;
            }
        }
        else {
            addIcon = null;
            inputFont = null;
            availableTagsTitle = null;
            iconColor = 0;
            userAddedTagsTitle = null;
            clickListener = null;
            actionAlpha = 0.0f;
            titleFont = null;
            gridStyle = null;
            textWatcher = null;
            separatorColor = 0;
            userTags = null;
            addNewTagTitle = null;
            backgroundColor = 0;
            addButtonDescription = null;
            availableTags = null;
            themeColor = 0;
        }
        // 24 is 0x18: every text, style, listener, icon and color is rewritten, and with no view
        // model each is cleared to null or 0.
        if((24L & dirtyFlags) != 0L) {
            this.actionButton.setBackgroundColor(themeColor);
            BindingPropertiesKt.setClickListener(this.actionButton, clickListener);
            BindingPropertiesKt.bindIconDrawable(this.actionButton, addIcon, null, iconColor);
            // The navbar receives the same view model as its handler; its own bindings run at the
            // end of this method.
            this.navbarBinding.setHandler(viewModel);
            e2.j_2.c(backgroundColor, this.rootLayout3);
            BindingPropertiesKt.applyTextStyle(this.nameInput, inputFont);
            BindingPropertiesKt.setEditTextHighlight(this.nameInput, themeColor);
            t0.h_2.c(this.nameInput, textWatcher, null);
            t0.h_2.b(this.titleView, addNewTagTitle);
            BindingPropertiesKt.applyTextStyle(this.titleView, titleFont);
            ((StandardGridView)this.leftGrid).setStyle(gridStyle);
            androidx.activity.result.d_2.e(separatorColor, this.leftSeparator);
            t0.h_2.b(this.leftLabel, availableTagsTitle);
            BindingPropertiesKt.applyTextStyle(this.leftLabel, titleFont);
            ((StandardGridView)this.rightGrid).setStyle(gridStyle);
            androidx.activity.result.d_2.e(separatorColor, this.rightSeparator);
            t0.h_2.b(this.rightLabel, userAddedTagsTitle);
            BindingPropertiesKt.applyTextStyle(this.rightLabel, titleFont);
            // The content description is written only on SDK 4 and later.
            if(ViewDataBinding.getBuildSdkInt() >= 4) {
                this.actionButton.setContentDescription(addButtonDescription);
            }
        }
        // Alpha is written only on SDK 11 and later, and only when the 0x19 group was dirty.
        if(ViewDataBinding.getBuildSdkInt() >= 11 && (dirtyFlags & 25L) != 0L) {
            this.actionButton.setAlpha(actionAlpha);
        }
        // Only a grid whose LiveData group is dirty gets new cells, so a userTags change leaves
        // the left grid untouched.
        if((28L & dirtyFlags) != 0L) {
            ((StandardGridView)this.leftGrid).setCells(availableTags);
        }
        if((dirtyFlags & 26L) != 0L) {
            ((StandardGridView)this.rightGrid).setCells(userTags);
        }
        // Runs the included navbar's pending bindings after its handler was set above.
        executeBindingsOn(this.navbarBinding);
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration: 0 saveEnabled, 1
        // userTags, 2 availableTags. Only fieldId 0 sets a bit and returns true; any other id or
        // unknown local field returns false.
        switch(localFieldId) {
            case 0: {
                LiveData saveEnabled = (LiveData)object;
                if(fieldId != 0) {
                    return false;
                }
                synchronized(this) {
                    this.dirtyFlags |= 1L;
                    return true;
                }
            }
            case 1: {
                LiveData userTags = (LiveData)object;
                if(fieldId != 0) {
                    return false;
                }
                synchronized(this) {
                    this.dirtyFlags |= 2L;
                    return true;
                }
            }
            case 2: {
                LiveData availableTags = (LiveData)object;
                if(fieldId != 0) {
                    return false;
                }
                synchronized(this) {
                    this.dirtyFlags |= 4L;
                    return true;
                }
            }
        }
        return false;
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the owner on lets the navbar's LiveData observers follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.navbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object object) {
        boolean z = true;
        // Variable id 2 is the only one this binding accepts; any other id returns false and
        // changes nothing.
        if(2 == variableId) {
            this.setViewModel(((SocialWallViewModel)object));
        }
        else {
            z = false;
        }
        return z;
    }

    @Override
    public final void setViewModel(SocialWallViewModel viewModel) {
        // Bit 8 makes the next executeBindings reread every view-model-driven group (masks 0x18,
        // 0x19, 0x1A, 0x1C).
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 8L;
        }
        // notifyPropertyChanged reports the variable change to this binding's observers, and
        // requestRebind schedules executeBindings.
        this.notifyPropertyChanged(2);
        this.requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true when this binding has any dirty bit, otherwise defers to the navbar.
            if(this.dirtyFlags != 0L) {
                return true;
            }
        }
        return this.navbarBinding.hasPendingBindings();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because bit 16 alone selects every group: each mask in
            // executeBindings includes it.
            this.dirtyFlags = 16L;
        }
        this.navbarBinding.invalidateAll();
        this.requestRebind();
    }

    /**
     * Click handler for the add button; the binding assigns viewModel before handing the listener
     * to the button.
     */
    public static final class CreateClickListener implements View.OnClickListener {
        public SocialWallViewModel viewModel;

        @Override  // android.view.View$OnClickListener
        public final void onClick(View view) {
            SocialWallViewModel viewModel = this.viewModel;
            // Nothing happens unless this check of saveEnabled's value against Boolean.TRUE
            // passes. When it passes, saveEvents.l(null) runs at the end whether or not a tag was
            // added.
            if(ci.i_2.b(viewModel.saveEnabled.getValue(), Boolean.TRUE)) {
                CharSequence title = viewModel.title;
                // Breaking out of addTag skips the add but still reaches the saveEvents call; a
                // null title, or a name for which qk.p_2.u0 returns true, also skips it.
                addTag: {
                    if(title != null) {
                        String name = title.toString();
                        if(name != null && !qk.p_2.u0(name)) {
                            Collection collection = (Collection)viewModel.mutableUserTags.getValue();
                            // The duplicate scan runs only when the current list is non-null and
                            // non-empty; otherwise the name goes straight to the add step.
                            if(collection != null && !collection.isEmpty()) {
                                Object current = viewModel.mutableUserTags.getValue();
                                Iterable iterable = (Iterable)current;
                                if(!(iterable instanceof Collection) || !((Collection)iterable).isEmpty()) {
                                    Iterator iterator = iterable.iterator();
                                    while(iterator.hasNext()) {
                                        // A tag with the same name already exists
                                        if(ci.i_2.b(((ArticleItemViewModel)iterator.next()).getName(), name)) {
                                            break addTag;
                                        }
                                    }
                                }
                            }
                            // tags comes from rh.t_2.Z0 on the current list, or is a new ArrayList
                            // when the list or that result is null. The removable tag for name is
                            // appended, and the list is passed with mutableUserTags to a1_2.i.
                            List list = (List)viewModel.mutableUserTags.getValue();
                            List tags = null;
                            if(list != null) {
                                tags = rh.t_2.Z0(list);
                            }
                            if(tags == null) {
                                tags = new ArrayList();
                            }
                            tags.add(viewModel.buildRemovableTag(name));
                            androidx.lifecycle.a1_2.i(viewModel.mutableUserTags, tags);
                        }
                    }
                }
                viewModel.saveEvents.l(null);
            }
        }
    }


    /**
     * Installed on nameInput through t0.h_2.c during bindings; its a method receives a
     * CharSequence and updates the view model's save flag and title.
     */
    public static final class QueryTextWatcher implements t0.h_2.c_2 {
        public SocialWallViewModel viewModel;

        @Override
        public final void a(CharSequence text) {
            SocialWallViewModel viewModel = this.viewModel;
            // When qk.p_2.u0 returns true for the text, FALSE goes to mutableSaveEnabled and title
            // keeps its previous value. Otherwise TRUE is sent, and the text is stored as the
            // title that the click listener reads.
            if(qk.p_2.u0(text)) {
                androidx.lifecycle.a1_2.i(viewModel.mutableSaveEnabled, Boolean.FALSE);
                return;
            }
            androidx.lifecycle.a1_2.i(viewModel.mutableSaveEnabled, Boolean.TRUE);
            viewModel.title = text;
        }
    }

}
