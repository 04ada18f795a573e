package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import app.article.bridge.ConsentItem;
import app.theme2.StyleResolver;

/**
 * Abstract binding for a labelled switch tied to a ConsentItem. The 1 passed up is the one field
 * observed: the consent's state.
 */
public abstract class SwitchSettingBinding extends ViewDataBinding {
   public final TextView labelView;
   public StyleResolver colorSource;
   public final SwitchCompat switchView;
   public ConsentItem viewModel;

   public SwitchSettingBinding(Object component, View view, SwitchCompat switchView, TextView labelView) {
      super(component, view, 1);
      this.switchView = switchView;
      this.labelView = labelView;
   }

   public abstract void setViewModel(ConsentItem viewModel);

   public abstract void setTheme(StyleResolver theme);
}
