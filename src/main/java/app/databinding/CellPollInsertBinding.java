/*
 * Binds one poll cell. setVariable stores the item or style, sets its dirty bit under the lock and
 * requests a rebind. executeBindings then takes and clears all bits at once and reruns only the
 * view groups whose mask meets them. The item's expanded state, and while expanded its questions
 * table's sections, are observed as LiveData in local fields 0 and 1. onFieldChange turns their
 * changes into bits 1 and 2, so a toggle redraws the arrow and table without touching texts or
 * listeners, and click listeners are cached with only their item swapped.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.forms.CloseButtonStyle;
import app.forms.PollCellItem;
import app.polls.PollQuestionsTable;
import app.table.TableSection;
import app.theme2.Icon;
import app.theme2.SpacingLevel;
import app.ui.BindingPropertiesKt;

import com.renmetix.androidcore.engine.table.TableView;

import java.util.Collections;
import java.util.List;

/**
 * Binds cell_poll_insert, a poll of a feed: its title with an arrow that shows or hides the poll
 * (PollCellItem.toggleExpanded) and, when the poll allows it, a dismiss icon; its text; and, while
 * expanded, the poll's questions table (answers, or results once voted), built on first showing.
 * Dirty bits: 1 the expanded state, 2 the table's sections, 4 the item, 8 the style, 16 a full
 * rebind.
 */
public final class CellPollInsertBinding extends ViewDataBinding {
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 16, the
     * full-rebind bit that every mask in executeBindings includes.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout container;
    public final LinearLayout headerRow;
    public final TextView titleText;
    public final ImageView expandIcon;
    public final ImageView dismissIcon;
    public final TextView bodyText;
    public final TableView tableView;
    public PollCellItem mItem;
    public CloseButtonStyle mStyle;
    public ToggleListener cachedToggleListener;
    public DismissListener cachedDismissListener;

    public CellPollInsertBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    private CellPollInsertBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The slots are 0 the container (root), 1 the header row (the toggle) with 2 the title,
        // 3 the arrow and 4 the dismiss icon, 5 the text and 6 the questions table.
        super(bindingComponent, root, 2);
        this.container = (LinearLayout) views[0];
        this.container.setTag(null);
        this.headerRow = (LinearLayout) views[1];
        this.headerRow.setTag(null);
        this.titleText = (TextView) views[2];
        this.titleText.setTag(null);
        this.expandIcon = (ImageView) views[3];
        this.expandIcon.setTag(null);
        this.dismissIcon = (ImageView) views[4];
        this.dismissIcon.setTag(null);
        this.bodyText = (TextView) views[5];
        this.bodyText.setTag(null);
        this.tableView = (TableView) views[6];
        this.tableView.setTag(null);
        // Lets the binding be found again from its root view.
        root.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Variable 1 is the item and 6 the style; any other id returns false, so the caller knows
        // this layout lacks it.
        if (1 == variableId) {
            this.mItem = (PollCellItem) value;
            // This is the same lock executeBindings takes to read and clear the flags, so a bit
            // set here is either seen by the running pass or left for the next one.
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            this.notifyPropertyChanged(1);
            this.requestRebind();
            return true;
        }
        if (6 == variableId) {
            this.mStyle = (CloseButtonStyle) value;
            synchronized (this) {
                this.mDirtyFlags |= 8L;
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
        // Taking and clearing the flags in one locked step means a change made during this pass
        // sets fresh bits and gets its own rebind.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PollCellItem item = this.mItem;
        CloseButtonStyle style = this.mStyle;
        // Mask 20 is item (4) or full rebind (16), so a style change alone, bit 8, leaves the
        // listeners as they are.
        if ((dirtyFlags & 20L) != 0L) {
            ToggleListener toggle = null;
            DismissListener dismiss = null;
            boolean dismissVisible = false;
            if (item != null) {
                // The same listener objects are reused across items; only their item field
                // changes.
                toggle = this.cachedToggleListener;
                if (toggle == null) {
                    toggle = new ToggleListener();
                    this.cachedToggleListener = toggle;
                }
                toggle.item = item;
                dismiss = this.cachedDismissListener;
                if (dismiss == null) {
                    dismiss = new DismissListener();
                    this.cachedDismissListener = dismiss;
                }
                dismiss.item = item;
                dismissVisible = item.canUserDismiss();
                this.dismissIcon.setContentDescription(item.dismissLabel);
            }
            // With no item both listeners are null, which clears the clicks, and the dismiss icon
            // is hidden.
            BindingPropertiesKt.setClickListener(this.headerRow, toggle);
            BindingPropertiesKt.setClickListener(this.dismissIcon, dismiss);
            BindingPropertiesKt.setVisible(this.dismissIcon, dismissVisible);
        }
        boolean expanded = false;
        if ((dirtyFlags & 31L) != 0L) {
            LiveData<Boolean> expandedState = item != null ? item.expandedState : null;
            // Observing expandedState in slot 0 makes a toggle arrive through onFieldChange as bit
            // 1; a null item drops the registration.
            this.updateLiveDataRegistration(0, expandedState);
            expanded = expandedState != null && Boolean.TRUE.equals(expandedState.getValue());
        }
        // Mask 23 adds the expanded bit (1) and the sections bit (2) to item and full rebind, so a
        // toggle or a new list of sections redraws the table.
        if ((dirtyFlags & 23L) != 0L) {
            // The questions table is built the first time the poll shows expanded.
            LiveData<List<TableSection>> sections = item != null && expanded
                    ? ((PollQuestionsTable) item.lazyProvider.getValue()).getSections() : null;
            // While collapsed this registers null, so section changes of a hidden table trigger no
            // rebind.
            this.updateLiveDataRegistration(1, sections);
            List<TableSection> value = sections != null ? sections.getValue() : null;
            // Collapsed, or sections not yet loaded, gives an empty list rather than null; for
            // example, a collapsed poll gets an empty, hidden table.
            this.tableView.setSections(value != null ? value : Collections.<TableSection>emptyList());
            BindingPropertiesKt.setVisible(this.tableView, expanded);
        }
        if ((dirtyFlags & 29L) != 0L) {
            // Mask 29 leaves out the sections bit because the arrow depends only on style, item
            // and expanded state; with no style the tint passed is null, so this 0 is not used.
            int tint = style != null ? style.getAccentColor() : 0;
            BindingPropertiesKt.bindIconDrawable(this.expandIcon, expanded ? Icon.ARROW_UP : Icon.ARROW_DOWN, null,
                    style != null ? tint : null);
        }
        // This is style-only work; with no style nothing here is reset, so the views keep their
        // last styling.
        if ((dirtyFlags & 24L) != 0L && style != null) {
            SpacingLevel spacing = style.getPadding();
            if (spacing != null) {
                BindingPropertiesKt.setPaddingDp(this.container, spacing.spacingFor(5), spacing.spacingFor(3),
                        spacing.spacingFor(6), spacing.spacingFor(4));
            }
            BindingPropertiesKt.applyTextStyle(this.titleText, style.getTitleFont());
            BindingPropertiesKt.applyTextStyle(this.bodyText, style.getBodyFont());
            BindingPropertiesKt.bindIconDrawable(this.dismissIcon, style.closeIcon, null, style.getAccentColor());
        }
        // Mask 28 runs on item, style or full rebind; the casing flags need the style and default
        // to false without it.
        if ((dirtyFlags & 28L) != 0L) {
            String title = item != null ? item.getTitle() : null;
            String text = item != null ? item.getSubtitle() : null;
            // A null or empty title hides its view; the body below follows the same check on its
            // own.
            BindingPropertiesKt.setVisible(this.titleText, title != null && !title.isEmpty());
            BindingPropertiesKt.setCasedText(this.titleText, title,
                    style != null && style.isUpperCaseTitle(), style != null && style.isLowerCaseTitle());
            BindingPropertiesKt.setVisible(this.bodyText, text != null && !text.isEmpty());
            BindingPropertiesKt.setCasedText(this.bodyText, text,
                    style != null && style.isUpperCaseBody(), style != null && style.isLowerCaseBody());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits rather than adding to them: 16 alone is enough because every mask
            // in executeBindings contains it.
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0 from local fields 0 (expanded state) and 1 (sections) is handled;
        // anything else returns false and causes no rebind.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 1) return false;
        synchronized (this) {
            // Slot 0 sets bit 1 and slot 1 sets bit 2; returning true has the base class request
            // the rebind.
            this.mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    /** A tap on the header shows or hides the poll. */
    public static final class ToggleListener implements View.OnClickListener {
        /**
         * Set by executeBindings before the listener is installed, and it is installed only with a
         * non-null item.
         */
        public PollCellItem item;

        @Override
        public void onClick(View view) {
            this.item.toggleExpanded(view);
        }
    }

    /** A tap on the dismiss icon asks whether to dismiss the poll. */
    public static final class DismissListener implements View.OnClickListener {
        public PollCellItem item;

        @Override
        public void onClick(View view) {
            this.item.onDismissClick(view);
        }
    }
}
