/*
 * Concrete binding for a quiz item with a button, a dismiss icon, a padded container and a label
 * text. setVariable stores the QuizCellItem or the CloseButtonStyle, sets a dirty bit and requests
 * a rebind; executeBindings later takes and clears those bits and writes only the views they
 * cover. Button clicks go through one ArticleCallback into onClick, which calls the item, while
 * dismiss clicks go through a reused ClickHandler pointed at the current item. setVariable,
 * executeBindings, hasPendingBindings and invalidateAll touch pendingFlags only inside
 * synchronized (this).
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.callback.ArticleCallback;
import app.forms.CloseButtonStyle;
import app.forms.QuizCellItem;
import app.strings.TextKey;
import app.theme2.FontSpec;
import app.theme2.Icon;
import app.theme2.SpacingLevel;
import app.ui.BindingPropertiesKt;

import t0.h_2;

public final class QuizShowBinding extends DetailBinding implements ArticleCallback.ArticleCallbackListener {
    public ClickHandler clickHandler;
    // Dirty bits: 1 view model, 2 detail state, 4 full rebind.
    public long pendingFlags = -1L;
    public final ArticleCallback clickListener;

    public QuizShowBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings finds four views: index 0 the container, 1 the label text, 2 the button and
        // 3 the icon, which the private constructor casts for the superclass.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
    }

    private QuizShowBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (Button) bindings[2], (ImageView) bindings[3],
                (ConstraintLayout) bindings[0], (TextView) bindings[1]);
        ((Button) this.label).setTag(null);
        ((ImageView) this.divider).setTag(null);
        ((ConstraintLayout) this.container).setTag(null);
        this.actionView.setTag(null);
        // Stores this binding on the root view under the dataBinding id so it can be looked up
        // from that view.
        view.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        // Built once with this binding and 1, and attached to the button only on a full rebind in
        // executeBindings.
        this.clickListener = new ArticleCallback(this, 1);
        // Replaces the initial all-ones flags with the full-rebind bit and schedules the first
        // binding pass.
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        // Id 1 is the view model and marks bit 1; id 6 is the detail style and marks bit 2; any
        // other id returns false so the caller knows it was not handled.
        if (1 == variableId) {
            this.mViewModel = (QuizCellItem) value;
            synchronized (this) {
                this.pendingFlags |= 1L;
            }
            this.notifyPropertyChanged(1);
            this.requestRebind();
        } else if (6 == variableId) {
            this.mDetailState = (CloseButtonStyle) value;
            synchronized (this) {
                this.pendingFlags |= 2L;
            }
            this.notifyPropertyChanged(6);
            this.requestRebind();
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes and resets the flags in one locked step, the same lock setVariable uses, so a bit
        // set during a pass is kept for the next one.
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        QuizCellItem item = (QuizCellItem) this.mViewModel;
        CloseButtonStyle style = (CloseButtonStyle) this.mDetailState;
        // sharedDirty is nonzero when any of bits 1, 2 or 4 is set; it guards values read from
        // both the item and the style.
        long sharedFlags = 7L & dirtyFlags;
        int sharedDirty = sharedFlags < 0L ? -1 : sharedFlags == 0L ? 0 : 1;
        String buttonText;
        FontSpec labelFont;
        float paddingBottom;
        float paddingLeft;
        float paddingRight;
        Icon closeIcon;
        String badge;
        boolean capitalized;
        boolean uppercase;
        boolean labelVisible;
        boolean dismissVisible;
        float paddingTop;
        ClickHandler handler;
        int buttonTextColor;
        int accentColor;
        // The labeled block lets the spacing branch break out with its four paddings set, skipping
        // the zero defaults below.
        resolve: {
            if (sharedDirty != 0) {
                if (item != null) {
                    badge = item.getBadge();
                } else {
                    badge = null;
                }
                if (style != null) {
                    capitalized = style.isLowerCaseBody();
                    uppercase = style.isUppercase();
                } else {
                    capitalized = false;
                    uppercase = false;
                }
                // Mask 5 is view model or full rebind; a null item leaves the text and handler
                // null and both visibility flags false.
                if ((dirtyFlags & 5L) != 0L && item != null) {
                    labelVisible = item.isLabelVisible();
                    dismissVisible = item.isDismissVisible();
                    handler = this.clickHandler;
                    // The handler is made once and reused; only its listener is repointed to the
                    // current item.
                    if (handler == null) {
                        handler = new ClickHandler();
                        this.clickHandler = handler;
                    }
                    handler.listener = item;
                    buttonText = item.localization.getTranslator().translate(TextKey.QUIZ_SHOW_BUTTON);
                } else {
                    buttonText = null;
                    handler = null;
                    labelVisible = false;
                    dismissVisible = false;
                }
                // Mask 6 is style or full rebind. Example: with only bit 2 dirty, this resolves
                // style values and padding while button text stays null, but that null is never
                // applied because the mask 5 view updates are skipped.
                if ((dirtyFlags & 6L) != 0L) {
                    SpacingLevel spacing;
                    if (style != null) {
                        closeIcon = style.closeIcon;
                        spacing = style.getSpacing();
                        buttonTextColor = style.getLightTextColor();
                        accentColor = style.getAccentColor();
                        labelFont = style.getLabelFont();
                    } else {
                        labelFont = null;
                        spacing = null;
                        closeIcon = null;
                        buttonTextColor = 0;
                        accentColor = 0;
                    }
                    // Spacing levels map to sides as 5 left, 3 top, 6 right and 4 bottom; a null
                    // style or spacing falls through to zero padding.
                    if (spacing != null) {
                        paddingBottom = spacing.spacingFor(4);
                        paddingLeft = spacing.spacingFor(5);
                        paddingTop = spacing.spacingFor(3);
                        paddingRight = spacing.spacingFor(6);
                        break resolve;
                    }
                } else {
                    buttonTextColor = 0;
                    labelFont = null;
                    closeIcon = null;
                    accentColor = 0;
                }
                paddingRight = 0.0F;
                paddingBottom = 0.0F;
                paddingLeft = 0.0F;
                paddingTop = 0.0F;
            } else {
                buttonText = null;
                handler = null;
                paddingRight = 0.0F;
                labelFont = null;
                dismissVisible = false;
                closeIcon = null;
                paddingBottom = 0.0F;
                paddingTop = 0.0F;
                accentColor = 0;
                paddingLeft = 0.0F;
                buttonTextColor = 0;
                labelVisible = false;
                uppercase = false;
                capitalized = false;
                badge = null;
            }
        }
        if ((6L & dirtyFlags) != 0L) {
            // setBackgroundTintList exists only from API 21, so older devices keep the untinted
            // background.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                ((Button) this.label).setBackgroundTintList(ColorStateList.valueOf(accentColor));
            }
            ((Button) this.label).setTextColor(buttonTextColor);
            BindingPropertiesKt.bindIconDrawable((ImageView) this.divider, closeIcon, null, accentColor);
            BindingPropertiesKt.setPaddingDp((ConstraintLayout) this.container, paddingLeft, paddingTop, paddingRight,
                    paddingBottom);
            BindingPropertiesKt.applyTextStyle(this.actionView, labelFont);
        }
        // The button listener never changes, so it is attached only on a full rebind.
        if ((4L & dirtyFlags) != 0L) {
            BindingPropertiesKt.setClickListener((Button) this.label, this.clickListener);
        }
        // With a null item the icon gets a null handler, and the icon and label text both get
        // visibility false.
        if ((dirtyFlags & 5L) != 0L) {
            h_2.b((Button) this.label, buttonText);
            BindingPropertiesKt.setClickListener((ImageView) this.divider, handler);
            BindingPropertiesKt.setVisible((ImageView) this.divider, dismissVisible);
            BindingPropertiesKt.setVisible(this.actionView, labelVisible);
        }
        // Label text is rebound when either model changes, since its content comes from the item
        // and its casing from the style.
        if (sharedDirty != 0) {
            BindingPropertiesKt.setCasedText(this.actionView, badge, uppercase, capitalized);
        }
    }

    @Override
    public final void onClick(View view, int sourceId) {
        QuizCellItem item = (QuizCellItem) this.mViewModel;
        // Clicks arriving before a view model is set are ignored.
        if (item != null) {
            item.onButtonClicked(view);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs the full-rebind bit, since a full pass recomputes everything
            // the other bits cover.
            this.pendingFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: this binding makes no updateRegistration calls, so no field change
        // triggers a rebind.
        return false;
    }

    public static final class ClickHandler implements View.OnClickListener {
        public QuizCellItem listener;

        @Override
        public final void onClick(View view) {
            this.listener.onDismissClick(view);
        }
    }
}
