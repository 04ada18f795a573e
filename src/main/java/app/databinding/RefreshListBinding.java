/*
 * Abstract base binding for a screen with a swipe-to-refresh container, an image and title and
 * subtitle views, tied to a plugin view model through setViewModel. The root view comes first and
 * the binding component last in its constructor, and both go to ViewDataBinding with two observed
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import plugin.PluginViewModel;

public abstract class RefreshListBinding extends ViewDataBinding {
  public PluginViewModel mViewModel;

  public final SwipeRefreshLayout swipeRefresh;

  public final ImageView imageView;

  public final TextView titleView;

  public final TextView subtitleView;

  public RefreshListBinding(View _root, ImageView imageView, TextView titleView,
      TextView subtitleView, SwipeRefreshLayout swipeRefresh, Object _bindingComponent) {
    super(_bindingComponent, _root, 2);
    this.swipeRefresh = swipeRefresh;
    this.imageView = imageView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setViewModel(PluginViewModel viewModel);
}
