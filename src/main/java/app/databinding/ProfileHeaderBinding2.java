/*
 * Abstract base for a conversation message row layout, keeping fourteen view references, one of
 * them a nested DateBindingBase for the header bar, plus two bindable variables: a message bubble
 * style and the message item. It declares no setters or binding logic, so a subclass must supply
 * and apply bubbleStyle and item. The superclass reserves fifteen observable field slots.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.android.CircularImageView;

import app.chat.message.ConversationMessageItem;
import app.chat.message.MessageBubbleStyle;

public abstract class ProfileHeaderBinding2 extends ViewDataBinding {

  public final ImageView avatarView;

  public final TextView nameView;

  public final ConstraintLayout headerLayout;

  public final CircularImageView circularAvatarView;

  public final ConstraintLayout contentLayout;

  /**
   * A nested binding for an included layout rather than a plain view.
   */
  public final DateBindingBase headerBar;

  public final TextView badgeView;

  public final ImageView iconView;

  public final TextView countView;

  public final ConstraintLayout footerLayout;

  public final ImageView arrowView;

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView dateView;

  /**
   * Bindable variables; this class declares no setter for either.
   */
  public MessageBubbleStyle bubbleStyle;

  public ConversationMessageItem item;

  public ProfileHeaderBinding2(Object _bindingComponent, View _root,
      ImageView avatarView, TextView nameView, ConstraintLayout headerLayout,
      CircularImageView circularAvatarView, ConstraintLayout contentLayout, DateBindingBase headerBar,
      TextView badgeView, ImageView iconView, TextView countView, ConstraintLayout footerLayout,
      ImageView arrowView, TextView titleView, TextView subtitleView, TextView dateView) {
    // Fifteen is the count of observable local field slots the base class reserves.
    super(_bindingComponent, _root, 15);
    this.avatarView = avatarView;
    this.nameView = nameView;
    this.headerLayout = headerLayout;
    this.circularAvatarView = circularAvatarView;
    this.contentLayout = contentLayout;
    this.headerBar = headerBar;
    this.badgeView = badgeView;
    this.iconView = iconView;
    this.countView = countView;
    this.footerLayout = footerLayout;
    this.arrowView = arrowView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.dateView = dateView;
  }
}
