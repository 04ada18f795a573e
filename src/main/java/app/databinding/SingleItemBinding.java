/*
 * Abstract data-binding base holding a ProfilePictureItem in item, with two observable slots
 * reserved and no view references.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.profile.items.ProfilePictureItem;

public abstract class SingleItemBinding extends ViewDataBinding {
    public ProfilePictureItem item;

    public SingleItemBinding(View view, Object bindingComponent) {
        super(bindingComponent, view, 2);
    }
}
