/*
 * Abstract binding for two status layouts that share the icon, label and secondaryView fields and
 * a TableItem variable. The fields are typed as View so either layout's widgets fit.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.table.TableItem;

public abstract class StatusBinding extends ViewDataBinding
{
    public final View icon;
    public final TextView label;
    public final View secondaryView;
    public TableItem viewModel;
    
    /**
     * In this layout, icon is an ImageView and secondaryView a LinearLayout, with one observed
     * field.
     */
    public StatusBinding(final Object o, final View view, final ImageView imageView, final LinearLayout linearLayout, final TextView textView) {
        super(o, view, 1);
        this.icon = imageView;
        this.secondaryView = linearLayout;
        this.label = textView;
    }
    
    /**
     * In this layout, icon is a ProgressBar and secondaryView a second TextView, with three
     * observed fields.
     */
    public StatusBinding(final Object o, final View view, final ProgressBar progressBar, final TextView textView, final TextView textView2) {
        super(o, view, 3);
        this.icon = progressBar;
        this.label = textView;
        this.secondaryView = textView2;
    }
}
