/*
 * Binds a list row made of a title, a body text, an image and an arrow icon to an item
 * (ArticleListRowCell) and a style model (LargeCard, used through StyleResolver). The item's
 * active-state, title-style and body-style LiveData are observed in registration slots 0 to 2.
 * Their changes, and setVariable for the item and the model, set bits in dirtyFlags.
 * executeBindings snapshots and clears those bits, recomputes only the affected values, and
 * applies each view group only when its bits are set. The row background depends on the active
 * state: the theme's selected-text background colour when active, the theme background otherwise.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.feed.cell.ArticleListRowCell;
import app.feed.card.LargeCard;
import app.layout.LayoutBindingAdapters;
import app.ui.BindingPropertiesKt;
import app.theme2.FontSpec;
import app.theme2.Icon;
import app.theme2.StyleResolver;
import app.theme2.StyleKey;
import app.article.blocks.SizedEmbed;

@SuppressWarnings("unchecked")
public final class EventItemBinding extends ImageDetailBinding {

    // Dirty bits: 0x1 activeState, 0x2 title style, 0x4 body style, 0x8 view model, 0x10 theme model, 0x20 all
    public long dirtyFlags = -1;

    /**
     * Created lazily on the first item bind and reused; only its viewModel is replaced.
     */
    public EventItemClickListener clickListener;

    public final ConstraintLayout root;

    public EventItemBinding(DataBindingComponent bindingComponent, View view) {
        // Five view slots, with no included layouts and no id-only views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, null));
    }

    private EventItemBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slot order the superclass expects: 4 and 1 are images, 3 and 2 are text views; slot 0 is
        // the root.
        super(view, (ImageView) objArr[4], (ImageView) objArr[1], (TextView) objArr[3], (TextView) objArr[2], bindingComponent);
        this.titleView.setTag(null);
        this.imageView.setTag(null);
        this.root = (ConstraintLayout) objArr[0];
        this.root.setTag(null);
        ((ImageView) this.childBinding).setTag(null);
        ((TextView) this.rootView).setTag(null);
        // Tags the root view with this binding so it can be looked up from the view.
        view.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Reads and clears the mask atomically, so changes during the bind mark the next pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ArticleListRowCell cell = (ArticleListRowCell) this.item;
        StyleResolver theme = (LargeCard) this.viewModel;
        int selected = 0;
        String title;
        SizedEmbed imageModel;
        boolean bodyVisible;
        boolean titleVisible;
        EventItemClickListener listener;
        FontSpec titleFont;
        FontSpec bodyFont;
        String body;
        boolean imageVisible;
        // 0x3F is any dirty bit; with none set, every value keeps its default.
        if ((0x3FL & flags) != 0L) {
            // 0x38 (item, model or all) reloads title, body and media from the item.
            if ((flags & 0x38L) != 0L) {
                if (cell != null) {
                    title = cell.getTitle();
                    body = cell.getSubtitle();
                    imageModel = cell.getMediaItem();
                } else {
                    title = null;
                    body = null;
                    imageModel = null;
                }
                // The image is visible only on item or all changes with a non-null media item; on
                // a model-only change it stays false, but its visibility is then not applied.
                if ((flags & 0x28L) != 0L && imageModel != null) {
                    imageVisible = true;
                } else {
                    imageVisible = false;
                }
            } else {
                title = null;
                body = null;
                imageModel = null;
                imageVisible = false;
            }
            // 0x39 (active state, item, model or all) re-reads the active state and re-registers
            // it in slot 0.
            long activeStateFlags = 0x39L & flags;
            if (activeStateFlags != 0L) {
                LiveData activeState;
                if (cell != null) {
                    activeState = cell.activeState;
                } else {
                    activeState = null;
                }
                this.updateLiveDataRegistration(0, activeState);
                // safeUnbox turns a null Boolean into false, so a missing LiveData or null value
                // counts as not selected.
                if (ViewDataBinding.safeUnbox(activeState != null ? (Boolean) activeState.getValue() : null)) {
                    selected = 1;
                }
                if (activeStateFlags != 0L) {
                    if (selected != 0) {
                        // Marks the chosen branch in the local flags, 0x200 for selected and 0x100
                        // otherwise, so the colour step below reads only the colour it needs.
                        flags |= 0x200L;
                    } else {
                        flags |= 0x100L;
                    }
                }
            }
            // Visibility flags and the click listener are recomputed only on item or all changes,
            // and only when an item exists.
            if ((flags & 0x28L) != 0L && cell != null) {
                bodyVisible = cell.hasSubtitle();
                titleVisible = cell.hasTitle();
                listener = this.clickListener;
                if (listener == null) {
                    listener = new EventItemClickListener();
                    this.clickListener = listener;
                }
                listener.viewModel = cell;
            } else {
                listener = null;
                bodyVisible = false;
                titleVisible = false;
            }
            // 0x2A (title style, item or all) re-registers the title style LiveData in slot 1 and
            // takes its current FontSpec.
            if ((flags & 0x2AL) != 0L) {
                LiveData titleStyle;
                if (cell != null) {
                    titleStyle = cell.titleColor;
                } else {
                    titleStyle = null;
                }
                this.updateLiveDataRegistration(1, titleStyle);
                if (titleStyle != null) {
                    titleFont = (FontSpec) titleStyle.getValue();
                } else {
                    titleFont = null;
                }
            } else {
                titleFont = null;
            }
            // 0x2C (body style, item or all) does the same for the body style in slot 2.
            if ((flags & 0x2CL) != 0L) {
                LiveData bodyStyle;
                if (cell != null) {
                    bodyStyle = cell.bodyColor;
                } else {
                    bodyStyle = null;
                }
                this.updateLiveDataRegistration(2, bodyStyle);
                if (bodyStyle != null) {
                    bodyFont = (FontSpec) bodyStyle.getValue();
                } else {
                    bodyFont = null;
                }
            } else {
                bodyFont = null;
            }
        } else {
            titleVisible = false;
            title = null;
            titleFont = null;
            listener = null;
            selected = 0;
            bodyVisible = false;
            body = null;
            imageVisible = false;
            bodyFont = null;
            imageModel = null;
        }
        boolean bodyCapitalized;
        boolean titleCapitalized;
        int imageCornerRadius;
        boolean titleUpperCase;
        boolean bodyUpperCase;
        int elevation;
        Icon arrow;
        // Casing flags and the image corner radius come from the style model on item, model or all
        // changes; without a model they are all false or 0.
        if ((0x38L & flags) != 0L) {
            if (theme != null) {
                bodyCapitalized = theme.isLowerCaseBody();
                titleCapitalized = theme.isLowerCaseTitle();
                imageCornerRadius = theme.getImageCornerRadius();
                titleUpperCase = theme.isTitleUpperCase();
                bodyUpperCase = theme.isUpperCase();
            } else {
                bodyCapitalized = false;
                titleCapitalized = false;
                imageCornerRadius = 0;
                titleUpperCase = false;
                bodyUpperCase = false;
            }
            long shadowFlags = flags & 0x30L;
            if (shadowFlags != 0L) {
                boolean shadow;
                if (theme != null) {
                    // The arrow icon is fixed whenever a model exists; elevation becomes 6 when
                    // the model has a shadow and 0 otherwise.
                    arrow = Icon.DROP_RIGHT_ARROW;
                    shadow = theme.hasShadow();
                } else {
                    arrow = null;
                    shadow = false;
                }
                if (shadowFlags != 0L) {
                    flags |= shadow ? 128L : 64L;
                }
                elevation = shadow ? 6 : 0;
            } else {
                elevation = 0;
                arrow = null;
            }
        } else {
            bodyCapitalized = false;
            titleCapitalized = false;
            imageCornerRadius = 0;
            titleUpperCase = false;
            bodyUpperCase = false;
            elevation = 0;
            arrow = null;
        }
        int backgroundColor;
        int selectedBackgroundColor;
        if ((flags & 0x300L) != 0L) {
            // For example, with an active state of true, bit 0x200 is set, so only the selected
            // colour is read and backgroundColor stays 0. With false, bit 0x100 reads the theme
            // background instead. With no model, both are 0.
            backgroundColor = (flags & 0x100L) != 0L && theme != null ? theme.getBackgroundColor() : 0;
            selectedBackgroundColor = (flags & 0x200L) != 0L && theme != null ? theme.getColor(StyleKey.TEXT_SELECTED_BACKGROUND_COLOR) : 0;
        } else {
            selectedBackgroundColor = 0;
            backgroundColor = 0;
        }
        long backgroundFlags = 0x39L & flags;
        if (backgroundFlags != 0L) {
            // When not selected, the value applied to the root is the plain background colour
            // picked above.
            if (selected == 0) {
                selectedBackgroundColor = backgroundColor;
            }
        } else {
            selectedBackgroundColor = 0;
        }
        // Item or all changes update visibilities and the root click listener; a null item passes
        // a null listener.
        if ((flags & 0x28L) != 0L) {
            BindingPropertiesKt.setVisible(this.titleView, titleVisible);
            BindingPropertiesKt.setClickListener(this.root, listener);
            BindingPropertiesKt.setVisible((ImageView) this.childBinding, imageVisible);
            BindingPropertiesKt.setVisible((TextView) this.rootView, bodyVisible);
        }
        if ((flags & 0x2AL) != 0L) {
            BindingPropertiesKt.applyTextStyle(this.titleView, titleFont);
        }
        // Text and image content are applied together with the model's casing and corner radius.
        if ((flags & 0x38L) != 0L) {
            BindingPropertiesKt.setCasedText(this.titleView, title, titleUpperCase, titleCapitalized);
            BindingPropertiesKt.bindImageItem((ImageView) this.childBinding, imageModel, imageCornerRadius, null, false, null);
            BindingPropertiesKt.setCasedText((TextView) this.rootView, body, bodyUpperCase, bodyCapitalized);
        }
        if ((flags & 0x30L) != 0L) {
            BindingPropertiesKt.bindIconDrawable(this.imageView, arrow, null, null);
            // setElevation exists only from API 21, so older builds keep the default elevation.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.root.setElevation(elevation);
            }
        }
        // The background is applied whenever the active state, item or model changed.
        if (backgroundFlags != 0L) {
            LayoutBindingAdapters.setBackgroundColor(selectedBackgroundColor, this.root);
        }
        if ((flags & 0x2CL) != 0L) {
            BindingPropertiesKt.applyTextStyle((TextView) this.rootView, bodyFont);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 32 is the all bit, covered by every group test in executeBindings.
            this.dirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // No child bindings, so only this binding's own mask counts.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(final int n, final Object t) {
        boolean handled = true;
        // Variable id 1 is the item and id 6 is the style model; other ids return false.
        if (1 == n) {
            this.item = (ArticleListRowCell) t;
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            this.notifyPropertyChanged(1);
            this.requestRebind();
        } else if (6 == n) {
            this.viewModel = (LargeCard) t;
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            this.notifyPropertyChanged(6);
            this.requestRebind();
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // Slot ids match the registrations in executeBindings: 0 active state, 1 title style, 2
        // body style.
        switch (n) {
            default: {
                return false;
            }
            case 2: {
                return this.onChangeBodyStyle((LiveData) o, n2);
            }
            case 1: {
                return this.onChangeTitleStyle((LiveData) o, n2);
            }
            case 0: {
                return this.onChangeActiveState((androidx.lifecycle.k0_2) o, n2);
            }
        }
    }

    private boolean onChangeActiveState(final androidx.lifecycle.k0_2 activeState, final int n) {
        // Only property id 0 marks the active state dirty; other ids return false.
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1;
            return true;
        }
    }

    private boolean onChangeTitleStyle(final LiveData liveData, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x2;
            return true;
        }
    }

    private boolean onChangeBodyStyle(final LiveData liveData, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x4;
            return true;
        }
    }

    /**
     * Forwards clicks to whichever row cell the last item bind assigned.
     */
    public static final class EventItemClickListener implements View.OnClickListener {
        public ArticleListRowCell viewModel;

        @Override
        public final void onClick(final View view) {
            this.viewModel.onClick(view);
        }
    }
}
