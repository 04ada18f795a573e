/*
 * Binds an article cell model and a card style configuration onto an article card, tracking what
 * changed with dirty bits. Setting the model marks bit 1 and setting the config marks bit 2, each
 * followed by a rebind request; invalidateAll marks bit 4, and every mask tested later includes
 * it. executeBindings takes and clears the flags under a lock, then derives text, casing, fonts,
 * colours and visibility from whichever inputs are present. It writes to the views in three groups
 * keyed by masks 7 (any change), 6 (config) and 5 (model). A click handler, created lazily,
 * forwards taps on the content layout to the current model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renmetix.afklmeventapp.R;
import com.renmetix.androidcore.android.CircularImageView;

import app.feed.card.CardBase;
import app.feed.cell.ArticleCell;
import app.layout.LayoutBindingAdapters;
import app.theme2.FontSpec;
import app.theme2.LocalImageResource;
import app.theme2.StyleKey;
import app.ui.BindingPropertiesKt;
import context.ArticleContext;
import context.ArticleDetailContext;

public final class ArticleCardBinding extends ItemBaseBinding {
    /**
     * Gives the two layout ids that have no binding expressions slots 8 and 9, so mapBindings can
     * find them among the 10 slots the constructor asks for.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.contentLayout, 8);
        viewIdMap.put(R.id.labelsContainer, 9);
    }

    /**
     * Created on the first bind that has a model and reused after that; later binds only swap its
     * model reference.
     */
    public ArticleCardClickHandler clickHandler;
    /**
     * The initial -1 is overwritten with 4 when the constructor calls invalidateAll. Bits 8, 16,
     * 32 and 64 are only ever set on the local copy inside executeBindings.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout metaLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final View dividerView;

    public ArticleCardBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 10, null, viewIdMap));
    }

    // Receives the views located by mapBindings, indexed by binding slot.
    private ArticleCardBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slots 1, 4 and 3 go to the superclass views, and slots 0, 2, 5, 6 and 7 are kept here.
        // Each tag is cleared after lookup, and the root is then tagged with this binding.
        super(component, root, (CircularImageView) bindings[1], (TextView) bindings[4],
                (TextView) bindings[3]);
        this.avatarView.setTag(null);
        this.detailView.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.metaLayout = (ConstraintLayout) bindings[2];
        this.metaLayout.setTag(null);
        this.titleView = (TextView) bindings[5];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[6];
        this.subtitleView.setTag(null);
        this.dividerView = (View) bindings[7];
        this.dividerView.setTag(null);
        this.authorView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Schedules the first full bind, so a freshly built card is populated even if no variable
        // is ever set.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Id 1 is the ArticleCell and id 6 the CardBase; any other id returns false. The flag
        // update is synchronized because executeBindings reads and clears the same field under the
        // same lock.
        if (1 == variableId) {
            this.itemModel = (ArticleCell) value;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(1);
            requestRebind();
            return true;
        }
        if (6 == variableId) {
            this.itemState = (CardBase) value;
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            notifyPropertyChanged(6);
            requestRebind();
            return true;
        }
        return false;
    }

    /**
     * Forwards to whatever model executeBindings last assigned; the model is set before the
     * handler is attached to the content layout.
     */
    public static final class ArticleCardClickHandler implements View.OnClickListener {
        public ArticleCell model;

        @Override
        public final void onClick(View view) {
            model.onClick(view);
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;

        // Taking and clearing the flags together means a change that arrives during this pass
        // stays set for the next pass instead of being wiped.
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }

        ArticleCell model = itemModel;
        CardBase config = itemState;
        // After invalidateAll the flags are 4, and 4 & 7, 4 & 6 and 4 & 5 are all non-zero, so
        // every write group below runs.
        long bits = dirty & 7L;
        String avatarUrl = null;
        String subtitle = null;
        String authorName = null;
        String title = null;
        String detail = null;
        boolean detailVisible = false;
        boolean titleVisible = false;
        boolean subtitleVisible = false;
        ArticleCardClickHandler handler = null;
        LocalImageResource avatarFallback = null;
        boolean authorLowerCase = false;
        boolean authorUpperCase = false;
        boolean titleUpperCase = false;
        boolean titleLowerCase = false;
        boolean detailUpperCase = false;
        boolean detailLowerCase = false;
        boolean subtitleUpperCase = false;
        boolean subtitleLowerCase = false;
        int gravity = 0;
        boolean endAligned = false;
        int dividerColor = 0;
        boolean dividerVisible = false;
        FontSpec subtitleFont = null;
        FontSpec detailFont = null;
        FontSpec authorFont = null;
        FontSpec titleFont = null;

        if (bits != 0L) {
            if (model != null) {
                subtitle = model.getSubtitle();
                // The avatar URL is read only from an ArticleDetailContext that has an author. Any
                // other context, or a null author, leaves the URL null, so loadImage shows
                // avatarFallback.
                ArticleContext context = model.screenContext;
                ArticleDetailContext detailContext;
                if (context instanceof ArticleDetailContext) {
                    detailContext = (ArticleDetailContext) context;
                } else {
                    detailContext = null;
                }
                avatarUrl = detailContext == null || detailContext.getAuthor() == null ? null : detailContext.getAuthor().getPicture();
                authorName = model.getAuthorText();
                title = model.getTitle();
                detail = model.getCaption();
                detailVisible = model.hasCaption();
            }
            if (bits != 0L) {
                // Bit 32 requests the alignment lookup below when the detail is hidden.
                dirty |= detailVisible ? 64L : 32L;
            }

            if (config != null) {
                // A missing style value comes back as a null Boolean and is treated as false here
                // rather than unboxed.
                Boolean lowerCase = config.getBoolean2(StyleKey.LOWER_CASE_AUTHOR);
                authorLowerCase = lowerCase == null ? false : lowerCase.booleanValue();
                titleLowerCase = config.isLowerCaseTitle();
                detailLowerCase = config.isLowerCaseDate();
                subtitleLowerCase = config.isLowerCaseBody();
                Boolean upperCase = config.getBoolean2(StyleKey.UPPER_CASE_AUTHOR);
                if (upperCase == null) {
                    authorUpperCase = false;
                } else {
                    authorUpperCase = upperCase;
                }
                // The default fallback is the local image "avatar_fallback". If the config names
                // another fallback and the app config resolves it for the current dark-mode
                // setting, that image is used with the default as its own fallback; an unresolved
                // name keeps the default.
                avatarFallback = new LocalImageResource(null, "avatar_fallback");
                String fallbackName = config.getString(StyleKey.AVATAR_FALL_BACK);
                if (fallbackName != null) {
                    LocalImageResource resolved = config.context.getAppConfig().getImage(fallbackName,
                            config.context.getSessionStore().darkMode);
                    LocalImageResource combined;
                    if (resolved == null) {
                        combined = null;
                    } else {
                        combined = LocalImageResource.withFallback(resolved, avatarFallback);
                    }
                    if (combined != null) {
                        avatarFallback = combined;
                    }
                }
                subtitleUpperCase = config.isUpperCaseBody();
                detailUpperCase = config.isUpperCaseDate();
                titleUpperCase = config.isTitleUpperCase();
            }

            // Title and subtitle visibility and the click handler depend only on the model, so
            // they need bit 1 or bit 4.
            if ((dirty & 5L) != 0L && model != null) {
                titleVisible = model.hasTitle();
                subtitleVisible = model.hasSubtitle();
                handler = clickHandler;
                if (handler == null) {
                    handler = new ArticleCardClickHandler();
                    clickHandler = handler;
                }
                handler.model = model;
            }

            // With a null config these keep their defaults: divider colour 0, divider and author
            // hidden, and null fonts.
            long styleBits = dirty & 6L;
            if (styleBits != 0L) {
                if (config != null) {
                    dividerColor = config.getDividerColor();
                    dividerVisible = config.shouldShowDivider();
                    endAligned = config.shouldShowAuthor();
                    subtitleFont = config.getBodyFont();
                    detailFont = config.getDateFont();
                    authorFont = config.getAuthorFont();
                    titleFont = config.getTitleFont();
                }
                if (styleBits != 0L) {
                    dirty |= endAligned ? 16L : 8L;
                }
                // For example, shouldShowAuthor() true puts the detail text at Gravity.END, and
                // false puts it at START.
                gravity = endAligned ? Gravity.END : Gravity.START;
            }
        }

        // If only the model changed and the caption is hidden, bit 32 is set and the style block
        // was skipped. Reading shouldShowAuthor() here keeps metaVisible right in that case.
        if ((dirty & 0x20L) != 0L && config != null) {
            endAligned = config.shouldShowAuthor();
        }

        // The meta layout shows when either the caption or the author is visible. For example, no
        // caption together with shouldShowAuthor() false hides it.
        boolean metaVisible = bits != 0L ? (detailVisible ? true : endAligned) : false;

        if (bits != 0L) {
            BindingPropertiesKt.loadImage(this.avatarView, avatarUrl, avatarFallback, null, null, null, false, false);
            BindingPropertiesKt.setCasedText(this.detailView, detail, detailUpperCase, detailLowerCase);
            BindingPropertiesKt.setVisible(metaLayout, metaVisible);
            BindingPropertiesKt.setCasedText(titleView, title, titleUpperCase, titleLowerCase);
            BindingPropertiesKt.setCasedText(subtitleView, subtitle, subtitleUpperCase, subtitleLowerCase);
            BindingPropertiesKt.setCasedText(this.authorView, authorName, authorUpperCase, authorLowerCase);
        }

        if ((6L & dirty) != 0L) {
            this.detailView.setGravity(gravity);
            BindingPropertiesKt.setFont(this.detailView, detailFont);
            // Config changes always reset the content layout background to colour 0.
            LayoutBindingAdapters.setBackgroundColor(0, contentLayout);
            BindingPropertiesKt.setFont(titleView, titleFont);
            BindingPropertiesKt.setFont(subtitleView, subtitleFont);
            androidx.activity.result.d_2.e(dividerColor, dividerView);
            BindingPropertiesKt.setVisible(dividerView, dividerVisible);
            // The author view's visibility follows the same shouldShowAuthor() value that sets the
            // detail gravity.
            BindingPropertiesKt.setVisible(this.authorView, endAligned);
            BindingPropertiesKt.setFont(this.authorView, authorFont);
        }

        // These writes use only model data, so a config-only change (bit 2) does not touch them.
        if ((dirty & 5L) != 0L) {
            BindingPropertiesKt.setVisible(this.detailView, detailVisible);
            BindingPropertiesKt.setOnClick(contentLayout, handler);
            BindingPropertiesKt.setVisible(titleView, titleVisible);
            BindingPropertiesKt.setVisible(subtitleView, subtitleVisible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Still true if a variable or invalidateAll set a bit after the last executeBindings
            // cleared the flags.
            if (dirtyFlags != 0L) return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 on its own is enough, because each mask that executeBindings tests includes
            // it.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object value, int changeType) {
        // This binding registers no observable fields, so a field change never triggers a rebind.
        return false;
    }
}
