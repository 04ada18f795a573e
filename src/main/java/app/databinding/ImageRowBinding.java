/*
 * Binds an image row to an ImageInsertCellItem set as variable 1. The item's insert gives an image
 * key, which selects a local image from the app config using the session's darkMode flag. When the
 * item's context is a ChannelContext, the same key also reads a decoration URL from the channel's
 * info property. setVariable sets bit 1 and invalidateAll sets bit 4. When either bit is set,
 * executeBindings sets the root's content description and click listener and passes each image a
 * visibility flag that is true only for a non-null source. No LiveData is observed here.
 */
package app.databinding;

import app.ui.BindingPropertiesKt;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renmetix.afklmeventapp.R;
import app.grid.image.ImageInsertCellItem;
import app.grid.image.ImageInsert;
import app.theme2.LocalImageResource;
import app.theme2.StyleResolver;
import app.json.JsonValue;
import context.ChannelContext;
import context.ContextNode;
import app.article.Channel;

public final class ImageRowBinding extends OneViewBinding {
    public final ImageView firstImage;
    /**
     * Bit 1 is the item and bit 4 a full invalidate. Every bit is set until the constructor's
     * invalidateAll leaves only 4.
     */
    public long dirtyFlags = -1L;
    public final ImageView secondImage;
    public ImageRowClickListener cachedClickListener;
    public final ConstraintLayout rootLayout;

    public ImageRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ImageRowBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(view, bindingComponent);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.firstImage = (ImageView) objects[1];
        this.firstImage.setTag(null);
        this.secondImage = (ImageView) objects[2];
        this.secondImage.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }

        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change marks the row dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (1 == variableId) {
            this.secondObject = (ImageInsertCellItem) value;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            this.notifyPropertyChanged(1);
            super.requestRebind();
        } else if (6 == variableId) {
            // A StyleResolver for id 6 is stored without setting a dirty bit or requesting a
            // rebind; a value of another type throws at the cast.
            this.firstObject = (StyleResolver) value;
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final void executeBindings() {
        // read dirty flags
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // read input values
        ImageInsertCellItem item = (ImageInsertCellItem) this.secondObject;
        LocalImageResource image;
        String description;
        String decorationUrl;
        boolean hasImage;
        boolean hasDecoration = false;
        ImageRowClickListener listener;
        // Mask 5 is the item bit or the full invalidate, and it is the only mask this binding
        // uses.
        if ((dirtyFlags & 5L) != 0L) {
            if (item != null) {
                ImageInsert spec = item.getInsert();
                // The insert's image key is used twice: here to pick a local image from the app
                // config by dark mode, and below as the channel info key.
                image = item.getContext().getAppConfig().getImage(spec.getImage(), item.getContext().getSessionStore().darkMode);
                ImageInsert insertSpec = item.getInsert();
                ContextNode source = item.getContext();
                ChannelContext channelContext;
                if (source instanceof ChannelContext) {
                    channelContext = (ChannelContext) source;
                } else {
                    channelContext = null;
                }
                Channel channel;
                JsonValue infoProperty;
                // The decoration URL is read only for a ChannelContext with a non-null channel
                // that has an info property for the key. In every other case it stays null and the
                // second image is hidden.
                if (channelContext != null && (channel = channelContext.channel) != null && (infoProperty = channel.getInfoProperty(insertSpec.getImage())) != null) {
                    decorationUrl = infoProperty.castTo(String.class, true);
                } else {
                    decorationUrl = null;
                }

                description = item.getSubtitle();

                // One listener is reused across rebinds; only its viewModel is repointed to the
                // current item.
                listener = this.cachedClickListener;
                if (listener == null) {
                    listener = new ImageRowClickListener();
                    cachedClickListener = listener;
                }
                listener.viewModel = item;
            } else {
                image = null;
                decorationUrl = null;
                description = null;
                listener = null;
            }

            hasImage = image != null;
            if (decorationUrl != null) {
                hasDecoration = true;
            }
        } else {
            hasImage = false;
            description = null;
            image = null;
            decorationUrl = null;
            listener = null;
        }

        // setters
        if ((dirtyFlags & 5L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                rootLayout.setContentDescription(description);
            }
            BindingPropertiesKt.setClickListener(rootLayout, listener);
            BindingPropertiesKt.setVisible(firstImage, hasImage);
            // Both loaders also receive null sources; in that case the matching view was just
            // given a false visibility flag.
            BindingPropertiesKt.loadLocalImage(firstImage, image, null);
            BindingPropertiesKt.setVisible(secondImage, hasDecoration);
            BindingPropertiesKt.loadImage(secondImage, decorationUrl, null, null, null, null, false, false);
        }
    }

    public static final class ImageRowClickListener implements View.OnClickListener {
        public ImageInsertCellItem viewModel;

        @Override
        public final void onClick(View view) {
            // Forwards the click to the item that executeBindings stored before attaching the
            // listener.
            this.viewModel.onClick(view);
        }
    }
}
