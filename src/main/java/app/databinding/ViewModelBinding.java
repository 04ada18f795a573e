/*
 * Abstract base holding a TableItem view model; it forwards its arguments to ViewDataBinding with
 * the field count moved last.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.table.TableItem;

public abstract class ViewModelBinding extends ViewDataBinding {

  public TableItem viewModel;

  public ViewModelBinding(int _localFieldCount, View _root, Object _bindingComponent) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
