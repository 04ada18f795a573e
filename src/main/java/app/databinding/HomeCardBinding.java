/*
 * Binds a home card from a CardViewModelHolder. Its style LiveData is read once per pass, and its
 * content's sections LiveData is the only source observed here. executeBindings resolves the style
 * into a corner radius, header and corner images, colors and the close button icon, then feeds the
 * section list to the TableView. Replacing the holder or invalidating rebinds everything, while a
 * sections change alone only refreshes the table. The close button shares one lazily created
 * CardClickListener.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renmetix.androidcore.engine.table.TableView;

import java.util.List;

import card.CardStyle;
import card.CardViewModel;
import card.CardViewModelHolder;
import app.theme2.LocalImageResource;
import app.theme2.StyleKey;
import app.ui.BindingPropertiesKt;
import app.util3.CommonUtils;

public final class HomeCardBinding extends HomeCardBindingBase {
    // bit 0: items, bit 1: view model, bit 2: full rebind
    public long dirtyFlags;
    /**
     * Created on the first pass that has a non-null holder and reused afterward; each such pass
     * points its viewModel at the current holder.
     */
    public HomeCardBinding.CardClickListener clickListener;
    public final ConstraintLayout container;

    public HomeCardBinding(DataBindingComponent bindingComponent, View view) {
        // Seven views are mapped: 0 root layout, 1 close button, 2 card, 3 container, 4 top bar
        // image, 5 table, 6 corner image.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, null));
    }

    private HomeCardBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ImageView) bindings[6], (CardView) bindings[2], (ConstraintLayout) bindings[0], (FloatingActionButton) bindings[1], (TableView) bindings[5], (ImageView) bindings[4]);
        this.dirtyFlags = -1L;
        this.cornerImageView.setTag((Object) null);
        this.card.setTag((Object) null);
        this.rootLayout.setTag((Object) null);
        this.closeButton.setTag((Object) null);
        this.container = (ConstraintLayout) bindings[3];
        this.container.setTag((Object) null);
        this.table.setTag((Object) null);
        this.topBarImageView.setTag((Object) null);
        view.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        // Only variable id 2 is accepted; it stores the holder and marks bit 2 through
        // setViewModel.
        if (2 == variableId) {
            this.setViewModel((CardViewModelHolder) variable);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public final void setViewModel(@Nullable CardViewModelHolder viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(2);
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone lies in both masks tested below (7 and 6), so every view is rebound.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean handled = false;
        // Slot 0 is the sections LiveData registered in executeBindings; its change marks bit 1
        // when fieldId is 0.
        switch (localFieldId) {
            case 0:
                handled = this.onChangeViewModelItems((LiveData) object, fieldId);
                return handled;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelItems(LiveData viewModelItems, int fieldId) {
        boolean handled;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public final void executeBindings() {
        long isLocalDirtyFlags;
        // Reading and clearing under the lock keeps changes made during the pass for the next one.
        synchronized (this) {
            isLocalDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        CardViewModelHolder currentViewModel = this.viewModel;
        // 7 covers all three bits, so this is zero only when executeBindings runs with nothing
        // pending.
        long itemsDirtyFlags = 7L & isLocalDirtyFlags;
        boolean viewModelBottomImageVisible = false;
        int viewModelStyleCornerRadius;
        LocalImageResource headerImage;
        LocalImageResource bottomImage;
        LocalImageResource fabIcon;
        List viewModelItemsGet;
        HomeCardBinding.CardClickListener mViewModelCardClick;
        boolean viewModelHeaderImageVisible;
        int backgroundColorInner;
        int colorOnPrimary;
        int colorPrimary;
        if (itemsDirtyFlags != 0L) {
            // 6 is the holder and full-rebind bits, and only they trigger recomputing the style,
            // images, colors and listener. A sections change (bit 1) leaves these at their zero
            // defaults, and the style block below is skipped.
            if ((isLocalDirtyFlags & 6L) != 0L) {
                CardStyle viewModelStyleGet;
                if (currentViewModel != null) {
                    // The style LiveData is read with getValue and not registered, so a later
                    // style change shows only after setViewModel or invalidateAll.
                    viewModelStyleGet = (CardStyle) currentViewModel.style.getValue();
                    mViewModelCardClick = this.clickListener;
                    if (mViewModelCardClick == null) {
                        mViewModelCardClick = new HomeCardBinding.CardClickListener();
                        this.clickListener = mViewModelCardClick;
                    }

                    mViewModelCardClick.viewModel = currentViewModel;
                } else {
                    viewModelStyleGet = null;
                    mViewModelCardClick = null;
                }

                if (viewModelStyleGet != null) {
                    viewModelStyleCornerRadius = viewModelStyleGet.getCornerRadius();
                    // Both image names go through the same lookup. No name means no image.
                    // Otherwise the name is first resolved in the remote config for the current
                    // dark-mode setting, and if that returns null it becomes a LocalImageResource
                    // carrying just the name.
                    String topBarImageName = viewModelStyleGet.resolveProperty(StyleKey.TOP_BAR_IMAGE).castTo(String.class, false);
                    if (topBarImageName == null) {
                        headerImage = null;
                    } else {
                        headerImage = viewModelStyleGet.getRemoteConfig().getImage(topBarImageName, viewModelStyleGet.context.getSessionStore().darkMode);
                        if (headerImage == null) {
                            headerImage = new LocalImageResource(null, topBarImageName);
                        }
                    }

                    String viewModelStyleBottomImage = viewModelStyleGet.resolveProperty(StyleKey.CORNER_IMAGE).castTo(String.class, false);
                    if (viewModelStyleBottomImage == null) {
                        bottomImage = null;
                    } else {
                        bottomImage = viewModelStyleGet.getRemoteConfig().getImage(viewModelStyleBottomImage, viewModelStyleGet.context.getSessionStore().darkMode);
                        if (bottomImage == null) {
                            bottomImage = new LocalImageResource(null, viewModelStyleBottomImage);
                        }
                    }

                    // The container background comes from the style's background color, the close
                    // button background from its accent color, and the button icon tint from the
                    // LIGHT_TEXT_COLOR key.
                    fabIcon = (LocalImageResource) viewModelStyleGet.closeLabel.getValue();
                    colorPrimary = viewModelStyleGet.resolveColor(StyleKey.LIGHT_TEXT_COLOR);
                    colorOnPrimary = viewModelStyleGet.getBackgroundColor();
                    backgroundColorInner = viewModelStyleGet.getAccentColor();
                } else {
                    // With no style, every color and the radius fall back to 0 and both images to
                    // null, which hides both image views.
                    backgroundColorInner = 0;
                    viewModelStyleCornerRadius = 0;
                    colorPrimary = 0;
                    colorOnPrimary = 0;
                    fabIcon = null;
                    headerImage = null;
                    bottomImage = null;
                }

                viewModelBottomImageVisible = true;
                // Each image view is visible exactly when its image resolved to non-null,
                // including the name-only fallback.
                viewModelHeaderImageVisible = headerImage != null;
                if (bottomImage == null) {
                    viewModelBottomImageVisible = false;
                }
            } else {
                backgroundColorInner = 0;
                viewModelStyleCornerRadius = 0;
                colorPrimary = 0;
                colorOnPrimary = 0;
                viewModelBottomImageVisible = false;
                viewModelHeaderImageVisible = false;
                fabIcon = null;
                headerImage = null;
                bottomImage = null;
                mViewModelCardClick = null;
            }

            CardViewModel viewModelContent;
            if (currentViewModel != null) {
                // The content view model is read once; only its sections LiveData is re-registered
                // in slot 0, replacing the previous observer or clearing it when the holder,
                // content or sections are missing.
                viewModelContent = (CardViewModel) currentViewModel.viewModel.getValue();
            } else {
                viewModelContent = null;
            }

            LiveData viewModelItems;
            if (viewModelContent != null) {
                viewModelItems = viewModelContent.getSections();
            } else {
                viewModelItems = null;
            }

            this.updateLiveDataRegistration(0, viewModelItems);
            viewModelItemsGet = viewModelItems != null ? (List) viewModelItems.getValue() : null;
        } else {
            colorOnPrimary = 0;
            viewModelHeaderImageVisible = false;
            viewModelStyleCornerRadius = 0;
            backgroundColorInner = 0;
            colorPrimary = 0;
            fabIcon = null;
            headerImage = null;
            bottomImage = null;
            viewModelItemsGet = null;
            mViewModelCardClick = null;
        }

        if ((isLocalDirtyFlags & 6L) != 0L) {
            BindingPropertiesKt.setVisible(this.cornerImageView, viewModelBottomImageVisible);
            BindingPropertiesKt.loadLocalImage(this.cornerImageView, bottomImage, null);
            BindingPropertiesKt.setCardCornerRadius(this.card, viewModelStyleCornerRadius);
            BindingPropertiesKt.setClickListener(this.closeButton, mViewModelCardClick);
            BindingPropertiesKt.setFabImage(this.closeButton, fabIcon);
            this.container.setBackgroundColor(colorOnPrimary); //barva background
            BindingPropertiesKt.setVisible(this.topBarImageView, viewModelHeaderImageVisible);
            BindingPropertiesKt.loadLocalImage(this.topBarImageView, headerImage, null);
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                // Both tints are applied only on API 21 and above.
                this.closeButton.setBackgroundTintList(ColorStateList.valueOf(backgroundColorInner)); //Barva tlaèítka
                this.closeButton.setImageTintList(ColorStateList.valueOf(colorPrimary)); //Barva ikonky tlaèítka
            }
        }

        if (itemsDirtyFlags != 0L) {
            // The table receives the current list, or null when there is no sections LiveData or
            // it holds no value.
            this.table.setSections(viewModelItemsGet);
        }
    }

    public static final class CardClickListener implements android.view.View.OnClickListener {
        public CardViewModelHolder viewModel;

        @Override
        public final void onClick(View view) {
            // Ignores the stored holder: it finds the NavController for the clicked view and
            // navigates up one destination.
            CommonUtils.findNavController(view).navigateUp();
        }
    }
}
