package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.linkedin.android.spyglass.ui.MentionsEditText;
import com.renmetix.afklmeventapp.R;

import app.mentions.MentionsModel;
import app.mentions.MentionsTextWatcher;
import app.profile.items.MentionsContentItem;
import app.table.ContentStyle;
import app.table.TableModel;
import app.ui.BindingPropertiesKt;

/**
 * Binds table_edit_key_mentions_value_item, the post form's text row with mentions
 * (MentionsContentItem): the text (first the item's content with its mention spans, then its label),
 * the hint and the row's visibility; the mentions model's tokenizer, query receiver, span style and
 * text watcher on the edit text; fonts and colours from the table's style. Edits go back into the
 * item's label. Dirty bits: 1 is the label, 2 the hint, 4 the visibility, 8 the item and 16 a full rebind.
 */
public final class MentionEditorBinding extends ViewDataBinding {
    public long mDirtyFlags = -1L;
    public final MentionsEditText mentionsEditText;
    public MentionsContentItem item;
    /** The mentions text watcher on the edit text, so that an item change replaces it. */
    public MentionsTextWatcher attachedTextWatcher;
    /** Writes the edited text back into the item's label. */
    public final InverseBindingListener textAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            MentionsContentItem item = MentionEditorBinding.this.item;
            if (item != null) {
                item.label.set(TextViewBindingAdapter.getTextString(MentionEditorBinding.this.mentionsEditText));
            }
        }
    };

    public MentionEditorBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private MentionEditorBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The slots are 0 root and 1 edit text (id mentions_edit_text, which the post screen looks up).
        super(bindingComponent, root, 3);
        ((View) views[0]).setTag(null);
        this.mentionsEditText = (MentionsEditText) views[1];
        this.mentionsEditText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    public void setItem(MentionsContentItem item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(1);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (1 == variableId) {
            this.setItem((MentionsContentItem) value);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MentionsContentItem item = this.item;
        if ((dirtyFlags & 24L) != 0L) {
            TableModel table = item != null ? item.table : null;
            ContentStyle style = table != null ? table.getStyle() : null;
            if (style != null) {
                this.getRoot().setBackground(new ColorDrawable(style.getBackgroundColor()));
                BindingPropertiesKt.applyTextStyle(this.mentionsEditText, style.getBodyTextStyle());
                if (style.getHintTextStyle() != null) {
                    this.mentionsEditText.setHintTextColor(style.getHintTextStyle().color);
                }
                BindingPropertiesKt.setEditTextHighlight(this.mentionsEditText, style.getHighlightColor());
            }
            MentionsModel mentions = item != null ? item.mentionsModel : null;
            if (mentions != null) {
                this.mentionsEditText.setTokenizer(mentions.getFormatter());
                this.mentionsEditText.setQueryTokenReceiver(mentions.getQueryReceiver());
                this.mentionsEditText.setMentionSpanConfig(mentions.getMentionSpanConfig());
            }
            MentionsTextWatcher textWatcher = mentions != null ? mentions.getTextWatcher() : null;
            if (textWatcher != this.attachedTextWatcher) {
                if (this.attachedTextWatcher != null) {
                    this.mentionsEditText.removeTextChangedListener(this.attachedTextWatcher);
                }
                this.attachedTextWatcher = textWatcher;
                if (textWatcher != null) {
                    this.mentionsEditText.addTextChangedListener(textWatcher);
                }
            }
            // A new item starts from its content, which keeps the mention spans; later label changes
            // that match the text leave it (and its spans) as it is.
            if (item != null && item.content != null) {
                TextViewBindingAdapter.setText(this.mentionsEditText, item.content);
            }
        }
        if ((dirtyFlags & 25L) != 0L) {
            androidx.databinding.k_2<String> label = item != null ? item.label : null;
            this.updateRegistration(0, label);
            TextViewBindingAdapter.setText(this.mentionsEditText, label != null ? label.get() : null);
        }
        if ((dirtyFlags & 26L) != 0L) {
            androidx.databinding.k_2<String> hint = item != null ? item.hint : null;
            this.updateRegistration(1, hint);
            this.mentionsEditText.setHint(hint != null ? hint.get() : null);
        }
        if ((dirtyFlags & 28L) != 0L) {
            androidx.databinding.j_2 visible = item != null ? item.visible : null;
            this.updateRegistration(2, visible);
            BindingPropertiesKt.setVisible(this.getRoot(), visible == null || visible.get());
        }
        // The watcher goes on once, after the first text is set, so that only the user's edits reach the label.
        if ((dirtyFlags & 16L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.mentionsEditText, null, null, null, this.textAttrChanged);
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
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }
}
