/*
 * Abstract binding for a layout with an included container binding, an included header panel
 * binding, a content ConstraintLayout and a divider. It is driven by a DetectedActivityViewModel
 * through the abstract setViewModel and declares two observed fields to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.conversation.controls.DetectedActivityViewModel;

public abstract class ContentBinding2 extends ViewDataBinding
{
    public static final int DEFAULT_STATE;
    public final ConstraintLayout contentLayout;
    public final View divider;
    public final ContainerBinding container;
    public final BannerBaseBinding headerPanel;
    public DetectedActivityViewModel viewModel;
    
    public ContentBinding2(final Object o, final View view, final ContainerBinding container, final BannerBaseBinding headerPanel, final ConstraintLayout contentLayout, final View divider) {
        super(o, view, 2);
        this.container = container;
        this.headerPanel = headerPanel;
        this.contentLayout = contentLayout;
        this.divider = divider;
    }
    
    public abstract void setViewModel(final DetectedActivityViewModel p0);
    
    static {
        // DEFAULT_STATE is fixed at 0 in this static block.
        DEFAULT_STATE = 0;
    }
}
