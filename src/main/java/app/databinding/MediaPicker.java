/*
 * Holds the conversation bar's avatar and title views plus the current bar entry and profile
 * style; the abstract setters leave storing and binding them to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.android.CircularImageView;

import app.navbar.NavBarItem;
import app.navbar.PersonalBarStyle;

/**
 * The conversation bar (bar_conversation): the other side's avatar and the conversation title. The
 * subclass does the rebinding.
 */
public abstract class MediaPicker extends ViewDataBinding {
    public final CircularImageView avatar;
    public final TextView titleText;
    public NavBarItem.ConversationBarItem entry;
    public PersonalBarStyle profile;

    public MediaPicker(Object bindingComponent, View root, CircularImageView avatar, TextView titleText) {
        // The base class is always given two local observable fields, so any subclass has
        // registration slots 0 and 1.
        super(bindingComponent, root, 2);
        this.avatar = avatar;
        this.titleText = titleText;
    }

    public abstract void setEntry(NavBarItem.ConversationBarItem entry);

    public abstract void setProfile(PersonalBarStyle profile);
}
