package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import content.navigation.ContentViewModel;

/**
 * Holds the navigation bar, content container and progress bar of the main layout. A concrete
 * subclass implements setViewModel and its rebinding.
 */
public abstract class MainBinding extends ViewDataBinding {
   public static final int DEFAULT_ID = 0;
   public final FrameLayout container;
   public final BottomNavigationView bottomNavigation;
   public final ProgressBar progressBar;
   public ContentViewModel viewModel;

   public MainBinding(Object bindingComponent, View rootView, BottomNavigationView content, FrameLayout toolbar, ProgressBar contentContainer) {
      super(bindingComponent, rootView, 9);
      this.bottomNavigation = content;
      this.container = toolbar;
      this.progressBar = contentContainer;
   }

   public abstract void setViewModel(ContentViewModel viewModel);

   public static MainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return ViewDataBinding.inflateInternal(inflater, com.renmetix.afklmeventapp.R.layout.fragment_content, root, attachToRoot, null);
   }

}
