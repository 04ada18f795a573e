/*
 * Turns an AgendaCellItem and a StyleResolver into the text, visibility, colours and tap handling
 * of one agenda row. setVariable stores the value and ORs in its dirty bit under the lock, and
 * invalidateAll sets only the full-rebind bit. executeBindings takes and clears the flags in one
 * locked step, then runs each of its three blocks whose mask meets them. Item-only work,
 * style-only work and the title, which needs both, are kept apart, so changing one input redoes
 * only its own block plus the title.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.agenda2.AgendaCellItem;
import app.theme2.Icon;
import app.theme2.StyleKey;
import app.theme2.StyleResolver;
import app.ui.BindingPropertiesKt;

/**
 * Binds cell_agenda_item, one entry of an agenda: a bar in the theme colour while the entry is the
 * active one, its times (formatDateRange, and formatTime for the end of a same-day event), its
 * title, its location and its speaker after their icons, each in the agenda style's font for it;
 * a tap opens the entry (AgendaCellItem.onClick). Dirty bits: 1 the item, 2 the style, 4 a full
 * rebind.
 */
public final class AgendaItemBinding extends ViewDataBinding {
    /**
     * The value -1 (every bit set) lasts only until the constructor's invalidateAll replaces it
     * with 4. The first pass then runs all three blocks through the full-rebind bit.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout container;
    public final View activeIndicator;
    public final TextView startText;
    public final TextView endText;
    public final TextView titleText;
    public final LinearLayout locationRow;
    public final ImageView locationIcon;
    public final TextView locationText;
    public final LinearLayout speakerRow;
    public final ImageView speakerIcon;
    public final TextView speakerText;
    public AgendaCellItem mItem;
    public StyleResolver mStyle;
    public ClickListener cachedClickListener;

    public AgendaItemBinding(DataBindingComponent bindingComponent, View root) {
        // 11 is the number of view slots that mapBindings fills, matching the eleven view fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, null));
    }

    private AgendaItemBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The slots are 0 the container (root), 1 the active bar, 2 the start and 3 the end time,
        // 4 the title, 5 the location row with 6 its icon and 7 its text, 8 the speaker row with
        // 9 its icon and 10 its text.
        super(bindingComponent, root, 0);
        this.container = (LinearLayout) views[0];
        this.container.setTag(null);
        this.activeIndicator = (View) views[1];
        this.activeIndicator.setTag(null);
        this.startText = (TextView) views[2];
        this.startText.setTag(null);
        this.endText = (TextView) views[3];
        this.endText.setTag(null);
        this.titleText = (TextView) views[4];
        this.titleText.setTag(null);
        this.locationRow = (LinearLayout) views[5];
        this.locationRow.setTag(null);
        this.locationIcon = (ImageView) views[6];
        this.locationIcon.setTag(null);
        this.locationText = (TextView) views[7];
        this.locationText.setTag(null);
        this.speakerRow = (LinearLayout) views[8];
        this.speakerRow.setTag(null);
        this.speakerIcon = (ImageView) views[9];
        this.speakerIcon.setTag(null);
        this.speakerText = (TextView) views[10];
        this.speakerText.setTag(null);
        // Tagging the root with this binding lets data binding find the binding again from the
        // view.
        root.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Variable ids 1 (item) and 6 (style) are the only ones accepted. Any other id returns
        // false, so the caller knows it was not applied.
        if (1 == variableId) {
            this.mItem = (AgendaCellItem) value;
            synchronized (this) {
                // The flag is set under the same lock that executeBindings uses to read and clear.
                // A set that lands during a pass is therefore kept and runs on the next pass.
                this.mDirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(1);
            this.requestRebind();
            return true;
        }
        if (6 == variableId) {
            this.mStyle = (StyleResolver) value;
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            this.notifyPropertyChanged(6);
            this.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing here, before binding, means a variable set while this pass runs leaves its
            // bit for a later pass.
            this.mDirtyFlags = 0L;
        }
        AgendaCellItem item = this.mItem;
        StyleResolver style = this.mStyle;
        // Mask 5 is the item bit or the full-rebind bit, so setting only the style (flags 2) skips
        // this block. For example, setVariable(1, item) gives flags 1, so this block and the title
        // block run and the style block does not.
        if ((dirtyFlags & 5L) != 0L) {
            ClickListener listener = null;
            String start = null;
            String end = null;
            String location = null;
            String speaker = null;
            boolean active = false;
            if (item != null) {
                // One listener is created the first time an item arrives and is then reused. Only
                // its item field is swapped for each new item.
                listener = this.cachedClickListener;
                if (listener == null) {
                    listener = new ClickListener();
                    this.cachedClickListener = listener;
                }
                listener.item = item;
                start = item.formatDateRange();
                end = item.formatTime();
                location = item.getPrimaryValue();
                speaker = item.getSecondaryValue();
                active = item.isActive();
                // Content descriptions are set only when an item is present, so with a null item
                // the views keep the ones from the last item.
                this.activeIndicator.setContentDescription(item.getActiveEventIndicatorText());
                this.locationRow.setContentDescription(item.getEventLocationText());
                this.speakerRow.setContentDescription(item.getSpeakerDescription());
            }
            BindingPropertiesKt.setClickListener(this.container, listener);
            BindingPropertiesKt.setVisible(this.activeIndicator, active);
            BindingPropertiesKt.setText(this.startText, start);
            // The end view's visibility tests only for null, so an empty end string still shows
            // it. By contrast, the location and speaker rows are hidden for null or empty text.
            BindingPropertiesKt.setVisible(this.endText, end != null);
            BindingPropertiesKt.setText(this.endText, end);
            BindingPropertiesKt.setVisible(this.locationRow, location != null && !location.isEmpty());
            BindingPropertiesKt.setText(this.locationText, location);
            BindingPropertiesKt.setVisible(this.speakerRow, speaker != null && !speaker.isEmpty());
            BindingPropertiesKt.setText(this.speakerText, speaker);
        }
        // Mask 6 is the style bit or the full-rebind bit. With a null style the block is skipped
        // entirely, so the views keep whatever colours, fonts and icons they had.
        if ((dirtyFlags & 6L) != 0L && style != null) {
            this.activeIndicator.setBackgroundColor(style.getThemeColor());
            BindingPropertiesKt.applyTextStyle(this.startText, style.resolveTextStyle(StyleKey.START_DATE_FONT, StyleKey.START_DATE_TEXT_COLOR));
            BindingPropertiesKt.applyTextStyle(this.endText, style.resolveTextStyle(StyleKey.END_DATE_FONT, StyleKey.END_DATE_TEXT_COLOR));
            BindingPropertiesKt.applyTextStyle(this.titleText, style.getTitleFont());
            BindingPropertiesKt.applyTextStyle(this.locationText, style.resolveTextStyle(StyleKey.LOCATION_FONT, StyleKey.LOCATION_TEXT_COLOR));
            BindingPropertiesKt.applyTextStyle(this.speakerText, style.resolveTextStyle(StyleKey.SPEAKER_FONT, StyleKey.SPEAKER_TEXT_COLOR));
            BindingPropertiesKt.bindIconDrawable(this.locationIcon, Icon.LOCATION, null, style.getIconColor());
            BindingPropertiesKt.bindIconDrawable(this.speakerIcon, Icon.SPEAKER, null, style.getIconColor());
        }
        // Mask 7 means any bit: the title depends on both the item and the style, so it is rebound
        // after either changes. Both casing flags are false when the style is null.
        if ((dirtyFlags & 7L) != 0L) {
            // hasTitle reads the style's show-title flag as well as the item's title.
            BindingPropertiesKt.setVisible(this.titleText, item != null && item.hasTitle());
            BindingPropertiesKt.setCasedText(this.titleText, item != null ? item.getTitle() : null,
                    style != null && style.isUpperCaseTitle(), style != null && style.isLowerCaseTitle());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending until executeBindings clears it.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 rather than ORing it in replaces the pending bits. This loses nothing,
            // because 4 alone meets all three masks in executeBindings.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    /** Nothing observable is registered: only setVariable and invalidateAll mark this binding dirty. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** Hands a tap on the entry to the bound agenda item. */
    public static final class ClickListener implements View.OnClickListener {
        public AgendaCellItem item;

        @Override
        public void onClick(View view) {
            // The item is assigned before executeBindings ever passes this listener to the
            // container, so it is set whenever a tap can reach this listener.
            this.item.onClick(view);
        }
    }
}
