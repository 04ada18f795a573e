/*
 * Abstract binding base for the fragment_conversation layout. It holds final references to the
 * layout's views, including the binding of the included blocked-content layout, plus a
 * ConversationViewModel that a concrete subclass assigns through setViewModel. inflate builds the
 * concrete binding through the data binding runtime from that same layout.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import app.messenger.ConversationViewModel;

import com.renmetix.androidcore.grid.ReversePagedRowsView;

public abstract class PagedListBinding extends ViewDataBinding {
    /**
     * Assigned 0 in the static block below.
     */
    public static final int DEFAULT_VALUE;
    /**
     * Starts null and is not final, so it can change after construction through setViewModel.
     */
    public ConversationViewModel viewModel;
    public final ImageView leftImage;
    public final ImageView rightImage;
    public final ConstraintLayout root;
    public final View divider;
    /**
     * Holds the included layout's binding rather than a plain view, so variables can be passed to
     * that layout.
     */
    public final BannerBaseBinding blockedContentView;
    public final ConstraintLayout chatLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final ImageView sendImage;
    public final ImageView attachImage;
    public final EditText messageInput;
    public final ReversePagedRowsView messageList;
    public final ProgressBar progressBar;
    public final ConstraintLayout titleLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView messengerMasterTitle;
    public final View bottomDivider;
    public final View topDivider;

    static {
        DEFAULT_VALUE = 0;
    }

    public PagedListBinding(Object obj, View view, ImageView imageView, ImageView imageView2, ConstraintLayout constraintLayout, View view2, BannerBaseBinding blockedContentViewBinding, ConstraintLayout constraintLayout2, CoordinatorLayout coordinatorLayout, ImageView imageView3, ImageView imageView4, EditText editText, ReversePagedRowsView reversePagedRowsView, ProgressBar progressBar, ConstraintLayout constraintLayout3, TextView textView, TextView textView2, ImageView imageView5, View view3, View view4) {
        // The 9 tells the data binding runtime how many observable local fields a concrete binding
        // can register.
        super(obj, view, 9);
        this.leftImage = imageView;
        this.rightImage = imageView2;
        this.root = constraintLayout;
        this.divider = view2;
        this.blockedContentView = blockedContentViewBinding;
        this.chatLayout = constraintLayout2;
        this.coordinatorLayout = coordinatorLayout;
        this.sendImage = imageView3;
        this.attachImage = imageView4;
        this.messageInput = editText;
        this.messageList = reversePagedRowsView;
        this.progressBar = progressBar;
        this.titleLayout = constraintLayout3;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.messengerMasterTitle = imageView5;
        this.bottomDivider = view3;
        this.topDivider = view4;
    }

    public abstract void setViewModel(ConversationViewModel viewModel);

    public static PagedListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // A null component means the default data binding component is used, and attachToRoot
        // decides whether the inflated view is added to root.
        return ViewDataBinding.inflateInternal(inflater, com.renmetix.afklmeventapp.R.layout.fragment_conversation, root, attachToRoot, null);
    }
}
