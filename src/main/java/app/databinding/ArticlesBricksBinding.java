/*
 * Binds an ArticlesBricksCellItem and a BricksLayoutConfig onto one ArticlesBricksView: the item's
 * article-rows LiveData feeds setArticles and the config feeds setStyle. Setters and the LiveData
 * callback only OR bits into dirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits and pushes just the affected values, so several changes before a frame
 * collapse into one pass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.bricks.ArticlesBricksCellItem;
import app.bricks.BricksLayoutConfig;

import com.renmetix.androidcore.engine.inserts.articles.ArticlesBricksView;

import java.util.List;

public final class ArticlesBricksBinding extends BaseBinding {

    // 0x1: rows, 0x2: item, 0x4: view page, 0x8: everything
    public long dirtyFlags = -1;

    public ArticlesBricksBinding(DataBindingComponent bindingComponent,
            View root) {
        super(bindingComponent, root, 1
                , (ArticlesBricksView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
                );
        ((ArticlesBricksView) this.mainView).setTag(null);
        root.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 1 stores the item (flag 0x2) and id 6 the layout config (flag 0x4); any other id
        // returns false so the caller knows this layout has no such variable.
        if (1 == variableId) {
            this.model = (ArticlesBricksCellItem) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        }
        else if (6 == variableId) {
            this.secondaryView = (BricksLayoutConfig) variable;
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(6);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the rows LiveData registered in executeBindings; a change with fieldId 0 marks
        // rows dirty and returns true so a rebind follows.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that lands while bindings run
            // sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        List ItemRowsJobGetValueJavaUtilList = null;
        LiveData ItemRowsJob = null;
        ArticlesBricksCellItem Item = (ArticlesBricksCellItem) this.model;
        BricksLayoutConfig ViewPage = (BricksLayoutConfig) this.secondaryView;

        if ((dirtyFlags & 0xbL) != 0) {



                if (Item != null) {
                    // read Item.rowsJob
                    ItemRowsJob = Item.getArticleRows();
                }

            updateLiveDataRegistration(0, ItemRowsJob);

            if (ItemRowsJob != null) {
                // read Item.rowsJob.getValue()
                ItemRowsJobGetValueJavaUtilList = (List) ItemRowsJob.getValue();
            }

        }
        if ((dirtyFlags & 0xbL) != 0) {

            ((ArticlesBricksView) this.mainView).setArticles(ItemRowsJobGetValueJavaUtilList);
        }
        // For example setVariable(6, config) leaves 0x4: 0x4 & 0xb is 0, so the rows are not
        // touched, while 0x4 & 0xc is nonzero, so only setStyle runs.
        if ((dirtyFlags & 0xcL) != 0) {

            ((ArticlesBricksView) this.mainView).setStyle(ViewPage);
        }
    }
}
