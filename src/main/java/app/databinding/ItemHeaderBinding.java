/*
 * Abstract binding for a header row with an avatar image and two text views, tied to a
 * NotificationCenterViewModel; a concrete subclass implements setViewModel, and the 1 passed to
 * ViewDataBinding reserves one observer slot.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.notifications4.NotificationCenterViewModel;

public abstract class ItemHeaderBinding extends ViewDataBinding {
  public NotificationCenterViewModel viewModel;

  public final ImageView avatarView;

  public final TextView nameView;

  public final TextView detailView;

  public ItemHeaderBinding(Object _bindingComponent, View _root, ImageView avatarView,
      TextView nameView, TextView detailView) {
    super(_bindingComponent, _root, 1);
    this.avatarView = avatarView;
    this.nameView = nameView;
    this.detailView = detailView;
  }

  public abstract void setViewModel(NotificationCenterViewModel viewModel);
}
