/*
 * Abstract base binding holding a card's image, title and subtitle views and its article view
 * model, with setViewModel left to concrete bindings. The 2 passed to ViewDataBinding is its count
 * of observed local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.agenda.ArticleViewModel;

public abstract class CardBaseBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final TextView subtitleView;

  public final TextView titleView;

  public ArticleViewModel mViewModel;

  public CardBaseBinding(Object _bindingComponent, View _root,
      ImageView imageView, TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, 2);
    this.imageView = imageView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setViewModel(ArticleViewModel viewModel);
}
