/*
 * Abstract base for a new-group conversation screen holding an app bar, a content view, a toolbar
 * and a table view, plus the view model a subclass applies through setViewModel; the superclass
 * reserves five observable field slots.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.renmetix.androidcore.engine.table.TableView;

import newgroup.NewGroupConversationViewModel;

public abstract class ToolbarTableBinding2 extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  public final AppBarLayout appBar;

  public final View contentView;

  public final Toolbar toolbar;

  public final TableView tableView;

  public NewGroupConversationViewModel viewModel;

  static {
    // Constant zero, set once at class load.
    DEFAULT_VALUE = 0;
  }

  public ToolbarTableBinding2(Object _bindingComponent, View _root,
      AppBarLayout appBar, View contentView, Toolbar toolbar, TableView tableView) {
    super(_bindingComponent, _root, 5);
    this.appBar = appBar;
    this.contentView = contentView;
    this.toolbar = toolbar;
    this.tableView = tableView;
  }

  public abstract void setViewModel(NewGroupConversationViewModel viewModel);
}
