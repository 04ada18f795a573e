/*
 * Shows article rows in an ArticlesCarouselView and sizes the view with an aspect ratio from a
 * CarouselStyle. The ratio is either the landscape ratio or the preferred ratio, chosen by the
 * cell item's isLandscape LiveData. setVariable and the LiveData callbacks only set dirty bits and
 * request a rebind. executeBindings later takes and clears those bits and updates only the
 * properties that depend on them.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.carousel.ArticlesCarouselCellItem;
import app.carousel.CarouselStyle;
import app.theme2.StyleKey;
import app.ui.BindingPropertiesKt;

import com.renmetix.androidcore.engine.inserts.carousel.ArticlesCarouselView;

import java.util.List;

/**
 * Binds an ArticlesCarouselCellItem and a CarouselStyle to an ArticlesCarouselView. Dirty bits: 1 is
 * articleRows, 2 loadJob, 4 the cell item, 8 the style and 0x10 a full rebind. Bits 0x20 and 0x40
 * are set only on the local copy.
 */
public final class ArticlesCarouselBinding extends BaseBinding2 {

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with the single
     * full-rebind bit 0x10.
     */
    public long dirtyFlags = -1L;

    public ArticlesCarouselBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ArticlesCarouselBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (ArticlesCarouselView) bindings[1]);
        ((ArticlesCarouselView) primaryView).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the flags in one locked step means a change that arrives during
        // binding sets fresh bits and causes another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ArticlesCarouselCellItem mCellItem = (ArticlesCarouselCellItem) this.secondaryView;
        List articles = null;
        float aspectRatio = 0.0f;
        boolean rows = false;
        CarouselStyle mStyle = (CarouselStyle) this.dataObject;
        if ((0x1fL & dirtyFlags) != 0L) {
            // Mask 0x1d is bits 1, 4, 8 and 0x10; a style change is included because the ratio
            // read below comes from the style.
            if ((dirtyFlags & 0x1dL) != 0L) {
                LiveData rows2 = mCellItem == null ? null : mCellItem.isLandscape();
                // Observing this LiveData in slot 0 routes its later changes to onFieldChange with
                // id 0, which sets bit 1.
                updateLiveDataRegistration(0, rows2);
                // safeUnbox turns a missing LiveData or a null value into false, so such a cell
                // takes the preferred ratio.
                rows = ViewDataBinding.safeUnbox(rows2 != null ? (Boolean) rows2.getValue() : null);
                if ((dirtyFlags & 0x1dL) != 0L) {
                    // Local bit 0x40 marks landscape and 0x20 the other case, so only the style
                    // key that will be used is read below.
                    dirtyFlags |= rows ? 0x40L : 0x20L;
                }
            }
            // Mask 0x16 is the getArticleRows LiveData (bit 2), the cell item and a full rebind.
            if ((dirtyFlags & 0x16L) != 0L) {
                LiveData articles2 = mCellItem == null ? null : mCellItem.getArticleRows();
                updateLiveDataRegistration(1, articles2);
                articles = articles2 == null ? null : (List) articles2.getValue();
            }
        }
        float preferredRatio = 0.0f;
        if ((dirtyFlags & 0x60L) != 0L) {
            // Example: a landscape cell whose style has no PREFERRED_LANDSCAPE_RATIO gets 0.3.
            // With no style at all, both ratios keep 0.0f and that 0 is applied.
            if ((dirtyFlags & 0x40L) != 0L && mStyle != null) {
                Float next = mStyle.getFloat(StyleKey.PREFERRED_LANDSCAPE_RATIO);
                aspectRatio = next == null ? 0.3f : next.floatValue();
            }
            if ((dirtyFlags & 0x20L) != 0L && mStyle != null) {
                Float next2 = mStyle.getFloat(StyleKey.PREFERRED_RATIO);
                // Without a style or theme value the carousel is 16:9 (0.5625).
                preferredRatio = next2 == null ? 0.5625f : next2.floatValue();
            }
        }
        if ((dirtyFlags & 0x1dL) != 0L) {
            // Picks the one ratio that was read above, using the same orientation value.
            aspectRatio = rows ? aspectRatio : preferredRatio;
        }
        if ((dirtyFlags & 0x16L) != 0L) {
            ((ArticlesCarouselView) primaryView).setArticles(articles);
        }
        if ((dirtyFlags & 0x1dL) != 0L) {
            BindingPropertiesKt.setAspectRatio((ArticlesCarouselView) primaryView, aspectRatio);
        }
        if ((dirtyFlags & 0x18L) != 0L) {
            ((ArticlesCarouselView) primaryView).setStyle(mStyle);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int state) {
        // Slot 0 is the isLandscape LiveData and sets bit 1; slot 1 is getArticleRows and sets bit
        // 2. A nonzero state or any other id returns false.
        switch (localFieldId) {
            case 0: {
                LiveData ref = (LiveData) obj;
                if (state != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            }
            case 1: {
                LiveData ref = (LiveData) obj;
                if (state != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Id 1 is the cell item (bit 4) and id 6 the style (bit 8); any other id returns false and
        // changes nothing.
        if (1 == variableId) {
            this.secondaryView = (ArticlesCarouselCellItem) value;
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        } else if (6 == variableId) {
            this.dataObject = (CarouselStyle) value;
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            notifyPropertyChanged(6);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x10 alone falls inside every mask used by executeBindings,
            // so all properties are rebound.
            this.dirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
