/*
 * Abstract binding for the agenda items list layout that holds its toolbar and content views plus
 * an ArticleViewModel, which subclasses store through the abstract setter; inflate builds it from
 * that layout with no binding component.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.agenda.ArticleViewModel;

public abstract class ContentBinding extends ViewDataBinding {
   public static final int DEFAULT_ID = 0;
   public final View contentView;
   public final RefreshGridBinding toolbar;
   public ArticleViewModel viewModel;

   public ContentBinding(Object bindingComponent, View rootView, RefreshGridBinding content, View toolbar) {
      // Reserves one observable slot; the third argument is stored as toolbar and the fourth as
      // contentView.
      super(bindingComponent, rootView, 1);
      this.toolbar = content;
      this.contentView = toolbar;
   }

   public abstract void setViewModel(ArticleViewModel viewModel);

    public static ContentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.renmetix.afklmeventapp.R.layout.fragment_agenda_items_list, root, attachToRoot, null);
    }
}
