/*
 * Concrete binding for a row showing an item's title and optional subtitle over a styled,
 * clickable root. setVariable stores the TitleSubtitleItem and marks bit 4; executeBindings
 * registers observers on the item's title and subtitle observables in slots 0 and 1, so later
 * changes come back through onFieldChange, which marks bit 1 or 2. Each pass takes and clears the
 * flags under the binding's lock and writes only the views those bits cover.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.k_2;

import app.layout.LayoutBindingAdapters;
import app.profile.items.TitleSubtitleItem;
import app.table.ContentStyle;
import app.table.TableModel;
import app.theme2.FontSpec;
import app.theme2.StyleKey;
import app.theme2.StyleResolver;
import app.ui.BindingPropertiesKt;

import t0.h_2;

public final class TitleSubtitleBinding extends BaseBinding {
    public ClickHandler listener;
    // Dirty bits: 1 title, 2 subtitle, 4 item, 8 full rebind.
    public long pendingFlags = -1L;
    public final ConstraintLayout root;

    public TitleSubtitleBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings finds three views: index 0 the root layout, 1 the title text and 2 the
        // subtitle text.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private TitleSubtitleBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 2 reserves the two observable slots used for title and subtitle.
        super(bindingComponent, view, 2, (TextView) bindings[1], (TextView) bindings[2]);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        ((TextView) this.mainView).setTag(null);
        ((TextView) this.secondaryView).setTag(null);
        // Stores this binding on the root view under the dataBinding id so it can be found from
        // the view.
        view.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        this.invalidateAll();
    }

    /**
     * Only field id 0 marks the subtitle bit and returns true; any other id changes nothing and
     * returns false.
     */
    private boolean onChangeItemSubtitle(k_2 subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemTitle(k_2 title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        TitleSubtitleItem boundItem = (TitleSubtitleItem) this.model;
        String title;
        boolean hasSubtitle;
        String subtitle;
        FontSpec titleFont;
        FontSpec subtitleFont;
        ClickHandler clickHandler;
        int backgroundColor;
        int elevation;
        // Masks: 0xd is title, item or full rebind; 0xe is subtitle, item or full rebind; 0xc is
        // item or full rebind.
        if ((0xfL & dirtyFlags) != 0L) {
            if ((0xdL & dirtyFlags) != 0L) {
                k_2 titleField;
                if (boundItem != null) {
                    titleField = boundItem.title;
                } else {
                    titleField = null;
                }
                // Moves slot 0's observer to the current item's title observable, so a replaced
                // item's old title stops reporting changes.
                this.updateRegistration(0, titleField);
                if (titleField != null) {
                    title = (String) titleField.t;
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                k_2 subtitleField;
                if (boundItem != null) {
                    subtitleField = boundItem.subtitle;
                } else {
                    subtitleField = null;
                }
                // hasSubtitle ends true only when a subtitle string is present; a null subtitle
                // gives false, and the subtitle view's visibility is set false.
                hasSubtitle = true;
                this.updateRegistration(1, subtitleField);
                if (subtitleField != null) {
                    subtitle = (String) subtitleField.t;
                } else {
                    subtitle = null;
                }
                if (subtitle == null) {
                    hasSubtitle = false;
                }
            } else {
                hasSubtitle = false;
                subtitle = null;
            }
            if ((dirtyFlags & 0xcL) != 0L) {
                TableModel tableModel;
                if (boundItem != null) {
                    // A non-null item must have a non-null table, since its style is read without
                    // a check.
                    StyleResolver resolver = boundItem.table.getStyle();
                    // Both fonts use the body font; the title takes the text color and the
                    // subtitle the theme color.
                    StyleKey bodyFont = StyleKey.BODY_FONT;
                    titleFont = resolver.resolveTextStyle(bodyFont, StyleKey.TEXT_COLOR);
                    subtitleFont = boundItem.table.getStyle().resolveTextStyle(bodyFont, StyleKey.THEME_COLOR);
                    tableModel = boundItem.table;
                    clickHandler = this.listener;
                    // One handler is made and reused, with its listener repointed to the current
                    // item on each pass covering the item.
                    if (clickHandler == null) {
                        clickHandler = new ClickHandler();
                        this.listener = clickHandler;
                    }
                    clickHandler.listener = boundItem;
                } else {
                    subtitleFont = null;
                    tableModel = null;
                    clickHandler = null;
                    titleFont = null;
                }
                ContentStyle style;
                if (tableModel != null) {
                    style = tableModel.getStyle();
                } else {
                    style = null;
                }
                // With no table or no style, background color and elevation fall back to zero.
                if (style != null) {
                    backgroundColor = style.getBackgroundColor();
                    elevation = style.getElevation();
                } else {
                    elevation = 0;
                    backgroundColor = 0;
                }
            } else {
                subtitleFont = null;
                elevation = 0;
                titleFont = null;
                backgroundColor = 0;
                clickHandler = null;
            }
        } else {
            hasSubtitle = false;
            title = null;
            subtitleFont = null;
            elevation = 0;
            titleFont = null;
            backgroundColor = 0;
            clickHandler = null;
            subtitle = null;
        }
        // Trace: when only the title observable changes, dirty is 1, so just the 0xd block writes
        // the title; the null subtitle and zero style defaults are never applied.
        if ((0xcL & dirtyFlags) != 0L) {
            LayoutBindingAdapters.setBackgroundColor(backgroundColor, this.root);
            // With a null item the root gets a null click handler.
            BindingPropertiesKt.setClickListener(this.root, clickHandler);
            BindingPropertiesKt.applyTextStyle((TextView) this.mainView, titleFont);
            BindingPropertiesKt.applyTextStyle((TextView) this.secondaryView, subtitleFont);
            // setElevation exists only from API 21, so older devices keep their default elevation.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.root.setElevation(elevation);
            }
        }
        if ((0xdL & dirtyFlags) != 0L) {
            h_2.b((TextView) this.mainView, title);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            h_2.b((TextView) this.secondaryView, subtitle);
            BindingPropertiesKt.setVisible((TextView) this.secondaryView, hasSubtitle);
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
            // Assigns rather than ORs bit 8, since a full pass covers every other bit.
            this.pendingFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the title slot and 1 the subtitle slot, matching the updateRegistration
        // calls in executeBindings; other ids return false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            } else {
                return this.onChangeItemSubtitle((k_2) object, fieldId);
            }
        } else {
            return this.onChangeItemTitle((k_2) object, fieldId);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        // Only variable id 1 is handled; it marks bit 4 under the lock and schedules a rebind, and
        // any other id returns false.
        if (1 == variableId) {
            this.model = (TitleSubtitleItem) value;
            synchronized (this) {
                this.pendingFlags |= 4L;
            }
            this.notifyPropertyChanged(1);
            this.requestRebind();
        } else {
            handled = false;
        }
        return handled;
    }

    public static final class ClickHandler implements View.OnClickListener {
        public TitleSubtitleItem listener;

        @Override
        public final void onClick(View view) {
            // executeBindings sets listener before attaching this handler to the root.
            this.listener.onClick(view);
        }
    }
}
