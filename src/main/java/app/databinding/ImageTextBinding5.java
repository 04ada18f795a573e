/*
 * Abstract base for a layout with an image, a title and a subtitle; it keeps the three view
 * references and the detected-activity view model that a subclass binds through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.conversation.controls.DetectedActivityViewModel;

public abstract class ImageTextBinding5 extends ViewDataBinding {

  public final ImageView imageView;

  public final TextView titleView;

  public final TextView subtitleView;

  public DetectedActivityViewModel viewModel;

  public ImageTextBinding5(Object _bindingComponent, View _root,
      ImageView imageView, TextView titleView, TextView subtitleView) {
    // Reserves a single observable local field slot in the base class.
    super(_bindingComponent, _root, 1);
    this.imageView = imageView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setViewModel(DetectedActivityViewModel viewModel);
}
