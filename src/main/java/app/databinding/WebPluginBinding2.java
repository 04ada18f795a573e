/*
 * Binds a PluginInsertItem to a plugin card made of a header with an image, title and caption,
 * plus a PluginWebView. The item supplies the texts, a placeholder image, a style and a
 * PluginWebController. The controller's refresh-flag LiveData drives the header's visibility, and
 * its entry-state LiveData feeds the web view's params; both are observed. Changes only set bits
 * in mDirtyFlags, and executeBindings takes and clears them and reapplies only the groups whose
 * masks match.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.layout.LayoutBindingAdapters;
import app.plugin.InlinePluginParams;
import app.plugin.PluginWebController;
import app.plugin.insert.PluginInsertItem;
import app.theme2.FontSpec;
import app.theme2.LocalImageResource;
import app.theme2.StyleResolver;
import app.ui.BindingPropertiesKt;

import com.renmetix.androidcore.engine.plugin.PluginWebView;

public final class WebPluginBinding2 extends WebPluginBinding {
  /**
   * Pending bits: 0x1 refresh flag, 0x2 entry state, 0x4 extraItem and 0x10 full refresh; -1 until
   * the constructor's invalidateAll runs.
   */
  public long mDirtyFlags = -1L;

  public WebPluginBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Six tagged views are collected, with no includes and no views looked up by id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
  }
  private WebPluginBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (ImageView) bindings[3]
        , (ConstraintLayout) bindings[2]
        , (ConstraintLayout) bindings[0]
        , (PluginWebView) bindings[1]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        );
    // Binding tags are cleared once the views are captured; the root then stores this binding so
    // the library can find it from the view.
    this.imageView.setTag(null);
    ((ConstraintLayout) this.headerLayout).setTag(null);
    ((ConstraintLayout) this.bodyLayout).setTag(null);
    ((PluginWebView) this.webView).setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    root.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // The full-refresh bit is part of every mask in executeBindings, so every group is
        // reapplied.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true;
        }
        return false;
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Variable 1 is the plugin item; bit 0x4 gates the texts, image, style and controller, and the
    // LiveData blocks as well.
    if (1 == variableId) {
        extraItem = (PluginInsertItem) variable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
    else if (6 == variableId) {
        // Variable 6 is stored without setting a dirty bit or requesting a rebind.
        dataItem = (StyleResolver) variable;
    }
    else {
      // Unknown ids are reported as not handled.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the editor's refresh flag and slot 1 its entry state, matching updateLiveDataRegistration(0, ...) and J(1,
    // ...) in j(). Only fieldId 0 marks a bit.
    switch (localFieldId) {
      case 0 :
        return onChangeExtraItemEditorRefreshFlag((LiveData) object, fieldId);
      case 1 :
        return onChangeExtraItemEditorEntryState((androidx.lifecycle.MediatorLiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeExtraItemEditorRefreshFlag(LiveData ExtraItemEditorRefreshFlag, int fieldId) {
    // Only fieldId 0 marks the refresh bit; other ids return false with nothing marked.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeExtraItemEditorEntryState(androidx.lifecycle.MediatorLiveData ExtraItemEditorEntryState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    PluginInsertItem extraItem = (PluginInsertItem) this.extraItem;
    // Initialized here because the outer else branch below does not assign it, so it stays 0
    // whenever no relevant bit is set.
    int dataItemTextColor = 0;
    boolean extraItemEditorRefreshFlagGetValueBooleanValue = false;
    String titleTextBase;
    String captionTextBase;
    FontSpec dataItemCaptionFont;
    int dataItemBackgroundColor;
    PluginWebController editor;
    FontSpec dataItemTitleFont;
    InlinePluginParams editorEntryStateGetValue;
    LocalImageResource extraItemPlaceholderImageGetValue;

    // 0x17 is every bit this binding uses; when none is set, all values take their defaults and
    // nothing below is written.
    if ((dirtyFlags & 0x17L) != 0L) {
        // The style is taken from the item's getStyleState and only under 0x14; on other passes it
        // stays null, but its values are then also not applied.
        StyleResolver dataItem = null;
        if ((dirtyFlags & 0x14L) != 0L) {
                if (extraItem != null) {
                    // read extraItem.getStyleState()
                    dataItem = extraItem.getStyleState();
                    // read extraItem.placeholderImage.getValue()
                    extraItemPlaceholderImageGetValue = (LocalImageResource) extraItem.placeholderImage.getValue();
                    titleTextBase = extraItem.getTitle();
                    captionTextBase = extraItem.getCaption();
                } else {
                    captionTextBase = null;
                    titleTextBase = null;
                    extraItemPlaceholderImageGetValue = null;
                }
        } else {
                captionTextBase = null;
                titleTextBase = null;
                extraItemPlaceholderImageGetValue = null;
        }
        // The style's title font is used for the caption, and its body font for the title; the
        // theme colour goes to the image loader.
        if (dataItem != null) {
                dataItemCaptionFont = dataItem.getTitleFont();
                dataItemTitleFont = dataItem.getBodyFont();
                dataItemTextColor = dataItem.getThemeColor();
                dataItemBackgroundColor = dataItem.getBackgroundColor();
        } else {
                dataItemCaptionFont = null;
                dataItemTitleFont = null;
                dataItemBackgroundColor = 0;
                dataItemTextColor = 0;
        }

        // The controller is read on any matching pass, so both LiveData blocks below see the
        // current item's editor even when only one of them changed.
        if (extraItem != null) {
                // read extraItem.editor
                editor = extraItem.editor;
        } else {
                editor = null;
        }
        // For example, a refresh-flag emission sets 0x1, which matches 0x17 and 0x15 but not 0x14,
        // so only the header's visibility is reapplied.
        if ((dirtyFlags & 0x15L) != 0L) {
                LiveData EditorRefreshFlag;
                if (editor != null) {
                    // read extraItem.editor.refreshFlag
                    EditorRefreshFlag = editor.refreshFlag;
                } else {
                    EditorRefreshFlag = null;
                }
                // Moves the slot-0 observer to the current controller's refresh flag; with no
                // controller the slot is emptied.
                updateLiveDataRegistration(0, EditorRefreshFlag);
                // A missing LiveData or a null value unboxes to false.
                extraItemEditorRefreshFlagGetValueBooleanValue = ViewDataBinding.safeUnbox(EditorRefreshFlag != null ? (Boolean) EditorRefreshFlag.getValue() : null);
        }
        if ((dirtyFlags & 0x16L) != 0L) {
                LiveData EditorEntryState;
                if (editor != null) {
                    // read extraItem.editor.entryState
                    EditorEntryState = editor.entryState;
                } else {
                    EditorEntryState = null;
                }
                // Slot 1 follows the controller's entry-state LiveData in the same way; a null
                // controller clears the registration.
                updateLiveDataRegistration(1, EditorEntryState);
                if (EditorEntryState != null) {
                    editorEntryStateGetValue = (InlinePluginParams) EditorEntryState.getValue();
                } else {
                    editorEntryStateGetValue = null;
                }
        } else {
                editorEntryStateGetValue = null;
        }
    } else {
        editor = null;
        captionTextBase = null;
        extraItemPlaceholderImageGetValue = null;
        dataItemCaptionFont = null;
        dataItemTitleFont = null;
        editorEntryStateGetValue = null;
        titleTextBase = null;
        dataItemBackgroundColor = 0;
    }

    // The texts, image, header background, fonts and web controller are rewritten only for a new
    // item or a full refresh; a null item passes null or 0 for each.
    if ((dirtyFlags & 0x14L) != 0L) {
        BindingPropertiesKt.loadLocalImage(this.imageView, extraItemPlaceholderImageGetValue, dataItemTextColor);
        LayoutBindingAdapters.setBackgroundColor(dataItemBackgroundColor, (ConstraintLayout) this.headerLayout);
        ((PluginWebView) this.webView).setWebController(editor);
        t0.h_2.b(this.titleText, titleTextBase);
        BindingPropertiesKt.applyTextStyle(this.titleText, dataItemTitleFont);
        t0.h_2.b(this.subtitleText, captionTextBase);
        BindingPropertiesKt.applyTextStyle(this.subtitleText, dataItemCaptionFont);
    }
    // The header's visibility follows the refresh flag and is rewritten when the flag, the item or
    // the full refresh changes.
    if ((dirtyFlags & 0x15L) != 0L) {
        BindingPropertiesKt.setVisible((ConstraintLayout) this.headerLayout, extraItemEditorRefreshFlagGetValueBooleanValue);
    }
    // The web view receives the current entry-state params, which are null when there is no
    // controller or no value yet.
    if ((dirtyFlags & 0x16L) != 0L) {
        ((PluginWebView) this.webView).setParams(editorEntryStateGetValue);
    }
  }
}
