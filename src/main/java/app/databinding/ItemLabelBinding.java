/*
 * Abstract binding for a label and value pair of text views, fed by an AgendaDateItem and styled
 * by an AgendaEventStyle; ItemSummaryBinding supplies the setters, and the 0 passed to
 * ViewDataBinding means no observable fields are watched.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.agenda2.AgendaDateItem;
import app.agenda2.AgendaEventStyle;

public abstract class ItemLabelBinding extends ViewDataBinding {
  public AgendaDateItem item;

  public AgendaEventStyle state;

  public final TextView labelView;

  public final TextView valueView;

  public ItemLabelBinding(Object _bindingComponent, View _root, TextView labelView,
      TextView valueView) {
    super(_bindingComponent, _root, 0);
    this.labelView = labelView;
    this.valueView = valueView;
  }

  public abstract void setItem(AgendaDateItem item);

  public abstract void setState(AgendaEventStyle state);

}
