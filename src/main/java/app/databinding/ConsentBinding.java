/*
 * Binds a WelcomeStep into a consent page made of a background image, a picture, title and caption
 * texts, and an included consent switch binding. setVariable with id 5 sets bit 0x1 and
 * invalidateAll sets 0x2. On either bit, executeBindings derives every value from the step and its
 * params map and applies them all together. The step's style supplies the root background color
 * and the fonts. The style is also handed to the included binding as its theme, along with the
 * step's consent item. The included binding's pending work runs on every pass.
 */
package app.databinding;

import app.layout.LayoutBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.renmetix.afklmeventapp.R;

import java.util.Map;

import app.json.JsonMapKt;
import app.theme2.FontSpec;
import app.theme2.Icon;
import app.theme2.LocalImageResource;
import app.theme2.StyleResolver;
import app.ui.BindingPropertiesKt;
import app.wizard2.WelcomeStep;

public final class ConsentBinding extends WelcomeConsentBinding
{
    /**
     * The view at index 0 hosts the consent_item layout, and its binding is stored at component
     * index 5 of the six mapped slots.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public long dirtyFlags;
    public final SwitchSettingBinding consentItem;
    public final ConstraintLayout mboundView0;
    
    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(6)).setIncludes(0, new String[] { "consent_item" }, new int[] { 5 }, new int[] { R.layout.consent_item });
    }
    
    public ConsentBinding(final DataBindingComponent component, final View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, ConsentBinding.sIncludes, (SparseIntArray)null));
    }

    private ConsentBinding(final DataBindingComponent component, final View view, Object[] components) {
        super(view, (ImageView)components[1], (ImageView)components[2], (TextView)components[4], (TextView)components[3], component);
        this.dirtyFlags = -1L;
        this.backgroundImage.setTag((Object)null);
        this.titleText.setTag((Object)null);
        this.image.setTag((Object)null);
        ((ConstraintLayout)(this.mboundView0 = (ConstraintLayout)components[0])).setTag((Object)null);
        this.consentItem = (SwitchSettingBinding)components[5];
        if (this.consentItem != null) {
            // Registering the included switch binding as contained ties it into this binding's
            // rebind pass.
            setContainedBinding(this.consentItem);
        }
        this.captionText.setTag((Object)null);
        view.setTag(R.id.dataBinding, (Object)this);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlag;
        synchronized (this) {
            dirtyFlag = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final WelcomeStep step = this.step;
        final long stepFlags = dirtyFlag & 0x3L;
        boolean backgroundVisible;
        LocalImageResource background;
        int alignment;
        StyleResolver style;
        String title;
        String caption;
        WelcomeStep.WelcomeConsentItem consentValue;
        LocalImageResource picture;
        boolean pictureVisible;
        FontSpec captionFont;
        int backgroundColor;
        FontSpec titleFont;
        boolean consentVisible;
        // The 0x3 mask covers both bits, so any pass with work recomputes everything from the
        // step; no value is updated on its own.
        if (stepFlags != 0L) {
            backgroundVisible = true;
            if (step != null) {
                final Map<String, Object> styleMap = step.getParams();
                // Step styling comes from the "style" map in the step properties. With no
                // properties the style is built from null.
                style = step.new WelcomeTextView(styleMap == null ? null : JsonMapKt.lookup("style", styleMap, true).asType(Map.class, true));
                title = step.getTitle();
                // The consent item is read from the step's lazy holder; when it is null, the
                // switch row is hidden below.
                consentValue = (WelcomeStep.WelcomeConsentItem)step.consentItemLazy.getValue();
                final Map<String, Object> imageMap = step.getParams();
                String imageName;
                if (imageMap == null) {
                    imageName = null;
                }
                else {
                    // A missing params map or a missing image key yields null, and the picture is
                    // then hidden.
                    imageName = JsonMapKt.lookup("image", imageMap, true).asType(String.class, true);
                }
                if (imageName != null) {
                    // The image name is resolved in the image registry for the session's mode, and
                    // the bundled icons are tried only if that fails.
                    picture = step.environment.getAppConfig().getImage(imageName, step.environment.getSessionStore().darkMode);
                    if (picture == null) {
                        // Fall back to a bundled icon with the same key
                        Icon icon = null;
                        // Icons are scanned in declaration order and the first match wins. If none
                        // matches, picture stays null.
                        for (final Icon candidate : Icon.values()) {
                            if (ci.i_2.b(candidate.iconName, imageName)) {
                                icon = candidate;
                                break;
                            }
                        }
                        if (icon == null) {
                            picture = null;
                        }
                        else {
                            picture = icon.toLocalImage();
                        }
                    }
                }
                else {
                    picture = null;
                }
                caption = step.intro;
                final Map<String, Object> backgroundMap = step.getParams();
                String backgroundName;
                if (backgroundMap == null) {
                    backgroundName = null;
                }
                else {
                    // The background name is looked up only in the app config for the current dark
                    // mode. Unlike the picture, it has no bundled icon fallback.
                    backgroundName = JsonMapKt.lookup("backgroundImage", backgroundMap, true).asType(String.class, true);
                }
                if (backgroundName == null) {
                    background = null;
                }
                else {
                    background = step.environment.getAppConfig().getImage(backgroundName, step.environment.getSessionStore().darkMode);
                }
                // The same alignment is applied to both the title and the caption.
                alignment = step.textAlign;
            }
            else {
                // A null step yields null texts, images and consent item and alignment 0, so every
                // visibility flag below comes out false.
                background = null;
                picture = null;
                caption = null;
                alignment = 0;
                style = null;
                title = null;
                consentValue = null;
            }
            // Without a style, the root background color is 0 and both fonts are null.
            if (style != null) {
                backgroundColor = style.getBackgroundColor();
                captionFont = style.getCaptionFont();
                titleFont = style.getTitleFont();
            }
            else {
                backgroundColor = 0;
                captionFont = null;
                titleFont = null;
            }
            consentVisible = consentValue != null;
            if (picture != null) {
                pictureVisible = true;
            }
            else {
                pictureVisible = false;
            }
            // Each image's visibility tracks whether it resolved. Example: params with an image
            // but no backgroundImage give a visible picture and a hidden background.
            if (background == null) {
                backgroundVisible = false;
            }
            if (stepFlags != 0L) {
                dirtyFlag |= pictureVisible ? 8L : 4L;
            }
        }
        else {
            background = null;
            picture = null;
            caption = null;
            alignment = 0;
            titleFont = null;
            captionFont = null;
            pictureVisible = false;
            backgroundVisible = false;
            backgroundColor = 0;
            consentVisible = false;
            style = null;
            title = null;
            consentValue = null;
        }
        if ((dirtyFlag & 0x3L) != 0L) {
            BindingPropertiesKt.setVisible(this.backgroundImage, backgroundVisible);
            BindingPropertiesKt.loadLocalImage(this.backgroundImage, background, null);
            BindingPropertiesKt.setTextAlignment(this.titleText, alignment);
            BindingPropertiesKt.setText(this.titleText, title);
            BindingPropertiesKt.applyTextStyle(this.titleText, titleFont);
            BindingPropertiesKt.setVisible(this.image, pictureVisible);
            BindingPropertiesKt.loadLocalImage(this.image, picture, null);
            LayoutBindingAdapters.setBackgroundColor(backgroundColor, this.mboundView0);
            // The switch row is shown only when the step has a consent item. The model and theme
            // are passed either way, even when they are null.
            BindingPropertiesKt.setVisible(this.consentItem.getRoot(), consentVisible);
            this.consentItem.setViewModel(consentValue);
            this.consentItem.setTheme(style);
            BindingPropertiesKt.setTextAlignment(this.captionText, alignment);
            BindingPropertiesKt.setText(this.captionText, caption);
            BindingPropertiesKt.applyTextStyle(this.captionText, captionFont);
        }
        // Always runs the included binding's pending work, even when none of this binding's bits
        // were set.
        executeBindingsOn(this.consentItem);
    }
    
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observable fields are registered, so field changes never mark this binding dirty.
        return false;
    }
    
    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.consentItem.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public final boolean setVariable(final int n, final Object o) {
        boolean b;
        // Variable id 5 is the step; other ids return false.
        if (5 == n) {
            this.step = (WelcomeStep)o;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(5);
            this.requestRebind();
            b = true;
        }
        else {
            b = false;
        }
        return b;
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.consentItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 sets bit 0x2, which lies inside the 0x3 mask, so the next pass rebinds everything.
            // The included binding is invalidated as well.
            this.dirtyFlags = 2L;
        }
        this.consentItem.invalidateAll();
        this.requestRebind();
    }
}
