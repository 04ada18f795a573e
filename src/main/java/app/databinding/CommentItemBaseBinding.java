/*
 * Holds the views the data-binding layer finds in a comment cell, plus two variables, a style and
 * the comment item, that a subclass reads when it rebinds; the constructor only stores the views
 * it is given.
 */
package app.databinding;

import android.view.View;
import app.comments.CommentItem;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import app.style.CommentStyle;
import com.linkedin.android.spyglass.ui.MentionsEditText;
import com.renmetix.androidcore.android.CircularImageView;

/**
 * A comment cell (cell_comment): author image and name, text, posting status, replies and the inline editor. A concrete subclass does the rebinding.
 */
public abstract class CommentItemBaseBinding extends ViewDataBinding {
    public final TextView nameText;
    public final MentionsEditText commentInput;
    public final CircularImageView profileImageView;
    public final ConstraintLayout rootView;
    public final TextView postedText;
    public final ConstraintLayout statusLayout;
    public final ImageView menuButton;
    public final ConstraintLayout textLayout;
    public final ProgressBar progressBar;
    public final TextView repliesText;
    /**
     * Neither variable is set here, so both stay null until a subclass or caller assigns them.
     */
    public CommentStyle styleResolver;
    public CommentItem item;

    public CommentItemBaseBinding(Object bindingComponent, View root, TextView nameText, MentionsEditText commentInput, CircularImageView profileImageView, ConstraintLayout rootView, TextView postedText, ConstraintLayout statusLayout, ImageView menuButton, ConstraintLayout textLayout, ProgressBar progressBar, TextView repliesText) {
        // The 1 is the number of observable slots this binding reserves in ViewDataBinding, so a
        // subclass can register only one observed field, in slot 0.
        super(bindingComponent, root, 1);
        this.nameText = nameText;
        this.commentInput = commentInput;
        this.profileImageView = profileImageView;
        this.rootView = rootView;
        this.postedText = postedText;
        this.statusLayout = statusLayout;
        this.menuButton = menuButton;
        this.textLayout = textLayout;
        this.progressBar = progressBar;
        this.repliesText = repliesText;
    }
}
