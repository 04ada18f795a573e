/*
 * Binds a TicketPresentation to a ticket screen made of a floating action button, eight text
 * views, a bitmap image and two container layouts. No fields are observed, so only setViewModel
 * (bit 1) and invalidateAll (bit 2) mark the binding dirty, and onFieldChange never asks for a
 * rebind. When either bit is set, executeBindings reads every value from the view model and its
 * TicketDetails in one pass and writes all the views together.
 */
package app.databinding;

import app.ui.BindingPropertiesKt;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.article.Channel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.theme2.FontSpec;
import app.theme2.LocalImageResource;
import app.theme2.StyleKey;
import app.ticket.TicketDetails;
import app.ticket.TicketPresentation;
import app.util3.CommonUtils;

public final class TicketBinding extends DetailsBaseBinding {
  /**
   * Ids of four views with no expressions, mapped to indexes 12 to 15 of the sixteen-slot array.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public TicketClickListener mDaCClickListener;

  /**
   * Starts at -1, but the constructor's invalidateAll sets it to 2.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(com.renmetix.afklmeventapp.R.id.ticketContainer, 12);
    sViewsWithIds.put(com.renmetix.afklmeventapp.R.id.guideline, 13);
    sViewsWithIds.put(com.renmetix.afklmeventapp.R.id.bottomContainer, 14);
    sViewsWithIds.put(com.renmetix.afklmeventapp.R.id.dotsView, 15);
  }

  public TicketBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
  }

  /**
   * Indexes 0 to 11 are the views handed to the base class; the setTag(null) calls clear the tags
   * that mapBindings used to locate them, and the root is tagged with this binding.
   */
  private TicketBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (FloatingActionButton) bindings[1], (TextView) bindings[5], (TextView) bindings[6],
        (TextView) bindings[3], (TextView) bindings[8], (TextView) bindings[10], (TextView) bindings[4],
        (TextView) bindings[7], (TextView) bindings[9], (ImageView) bindings[11],
        (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[2]);
    ConstraintLayout bottomContainer = (ConstraintLayout) bindings[14];
    View dotsView = (View) bindings[15];
    Guideline guideline = (Guideline) bindings[13];
    ConstraintLayout ticketContainer = (ConstraintLayout) bindings[12];
    fab.setTag(null);
    day.setTag(null);
    date.setTag(null);
    description.setTag(null);
    time.setTag(null);
    tag.setTag(null);
    rating.setTag(null);
    capacity.setTag(null);
    price.setTag(null);
    imageView.setTag(null);
    contentLayout.setTag(null);
    footerLayout.setTag(null);
    root.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Taken and cleared under the lock, so a setViewModel call made during the pass is kept for
    // the next pass.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    TicketPresentation viewModel = this.viewModel;
    // 3 is bit 1 or bit 2; when either is set, every view below is rewritten.
    long bindDirty = dirtyFlags & 3L;
    String priceText = null;
    TicketClickListener listener;
    String dateText;
    String ratingText;
    String timeText;
    String descriptionText;
    int iconTint;
    String dayText;
    int themeColor;
    FontSpec primaryFont;
    boolean hasChannel;
    Bitmap bitmap;
    String tagText;
    LocalImageResource actionIcon;
    FontSpec tertiaryFont;
    boolean richText;
    String capacityText;
    FontSpec secondaryFont;
    if (bindDirty != 0L) {
      Channel channel;
      TicketDetails details;
      if (viewModel != null) {
        tagText = viewModel.participantName;
        channel = viewModel.magazine;
        // styleLazy and qrCode are read through getValue and are not registered for change
        // callbacks, so new values show only after another setViewModel or invalidateAll.
        details = (TicketDetails) viewModel.styleLazy.getValue();
        listener = this.mDaCClickListener;
        if (listener == null) {
          listener = new TicketClickListener();
          this.mDaCClickListener = listener;
        }
        // The listener is created once and pointed at the current view model on each bind.
        listener.model = viewModel;
        dateText = viewModel.dateLine;
        ratingText = viewModel.title;
        timeText = viewModel.location;
        bitmap = (Bitmap) viewModel.qrCode.getValue();
      } else {
        bitmap = null;
        tagText = null;
        channel = null;
        details = null;
        listener = null;
        dateText = null;
        ratingText = null;
        timeText = null;
      }
      // the footer is only shown for tickets linked to a channel
      if (channel != null) {
        hasChannel = true;
      } else {
        hasChannel = false;
      }
      if (details != null) {
        // The meta upper-case flag applies only to the headers (day, description, capacity and
        // price); date, time, tag and rating are set as plain text.
        richText = details.upperCase;
        secondaryFont = details.getTitleFont();
        capacityText = details.ticketLocationHeader;
        priceText = details.ticketParticipantHeader;
        descriptionText = details.ticketEventHeader;
        actionIcon = (LocalImageResource) details.closeLabel.getValue();
        // The button icon is tinted with the details' LIGHT_TEXT_COLOR, while the theme colour
        // tints the button and footer backgrounds below.
        iconTint = details.getColor(StyleKey.LIGHT_TEXT_COLOR);
        dayText = details.ticketDateHeader;
        tertiaryFont = details.getMetaFont();
        themeColor = details.getThemeColor();
        primaryFont = details.getBodyFont();
      } else {
        // priceText keeps its initial null here and in the outer else, since neither branch resets
        // it.
        dayText = null;
        tertiaryFont = null;
        primaryFont = null;
        secondaryFont = null;
        capacityText = null;
        descriptionText = null;
        richText = false;
        iconTint = 0;
        themeColor = 0;
        actionIcon = null;
      }
    } else {
      dayText = null;
      tertiaryFont = null;
      actionIcon = null;
      tagText = null;
      primaryFont = null;
      listener = null;
      dateText = null;
      ratingText = null;
      timeText = null;
      secondaryFont = null;
      capacityText = null;
      descriptionText = null;
      bitmap = null;
      richText = false;
      iconTint = 0;
      themeColor = 0;
      hasChannel = false;
    }
    if (bindDirty != 0L) {
      // Tint lists are applied only on API 21 and later, where the View and ImageView tint setters
      // exist; on older devices the layout's own colours stay.
      if (ViewDataBinding.getBuildSdkInt() >= 21) {
        fab.setBackgroundTintList(ColorStateList.valueOf(themeColor));
        fab.setImageTintList(ColorStateList.valueOf(iconTint));
        footerLayout.setBackgroundTintList(ColorStateList.valueOf(themeColor));
      }
      BindingPropertiesKt.setClickListener(fab, listener);
      // The button image comes from the details' closeLabel resource, and its clicks go to
      // TicketClickListener.
      BindingPropertiesKt.setLocalImage(fab, actionIcon);
      BindingPropertiesKt.applyTextStyle(day, tertiaryFont);
      // Every header passes the details' upperCase flag as richText, and every one passes false as
      // the last argument.
      BindingPropertiesKt.setFormattedText(day, dayText, richText, false);
      TextViewBindingAdapter.setText(date, dateText);
      BindingPropertiesKt.applyTextStyle(date, primaryFont);
      BindingPropertiesKt.applyTextStyle(description, tertiaryFont);
      BindingPropertiesKt.setFormattedText(description, descriptionText, richText, false);
      TextViewBindingAdapter.setText(time, timeText);
      BindingPropertiesKt.applyTextStyle(time, primaryFont);
      TextViewBindingAdapter.setText(tag, tagText);
      BindingPropertiesKt.applyTextStyle(tag, primaryFont);
      TextViewBindingAdapter.setText(rating, ratingText);
      BindingPropertiesKt.applyTextStyle(rating, secondaryFont);
      BindingPropertiesKt.applyTextStyle(capacity, tertiaryFont);
      BindingPropertiesKt.setFormattedText(capacity, capacityText, richText, false);
      BindingPropertiesKt.applyTextStyle(price, tertiaryFont);
      BindingPropertiesKt.setFormattedText(price, priceText, richText, false);
      // A null bitmap, as when the view model is null, clears the image.
      imageView.setImageBitmap(bitmap);
      BindingPropertiesKt.setVisible(footerLayout, hasChannel);
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object value) {
    boolean handled;
    if (2 == variableId) {
      setViewModel((TicketPresentation) value);
      handled = true;
    } else {
      handled = false;
    }
    return handled;
  }

  @Override
  public final void setViewModel(TicketPresentation viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    // Tells property listeners that variable id 2, the same id setVariable accepts, has changed.
    notifyPropertyChanged(2);
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assigns 2, the full-invalidate bit, which the mask 3 in executeBindings covers.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so no change callback ever marks this binding dirty.
    return false;
  }

  public static final class TicketClickListener implements View.OnClickListener {
    public TicketPresentation model;

    @Override
    public final void onClick(View view) {
      // Finds the navigation controller that owns the clicked view and navigates up from its
      // current destination.
      CommonUtils.findNavController(view).navigateUp();
    }
  }
}
