/*
 * Binds the profile screen from a ProfileViewModel: a collapsing app bar with avatar, subtitle and
 * gradient background, a toolbar, and a TableView of preference sections. Four LiveData sources
 * are observed in slots 0-3: sections, image URL, job title and navigation bar config.
 * profileTable and toolbarConfig are read with getValue on each pass without being observed.
 * setViewModel sets bit 4 and each LiveData sets its own bit; executeBindings copies and clears
 * the bits under the lock, recomputes the affected values and writes only the views whose masks
 * match.
 */
package app.databinding;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.navbar.NavigationBarConfig;
import app.settings.PreferenceGroupsViewModel;
import app.settings.ProfileViewModel;
import app.table.TableSection;
import app.theme2.FontSpec;
import app.theme2.LocalImageResource;
import app.theme2.StyleKey;
import app.theme2.StyleResolver;
import app.ui.BindingPropertiesKt;
import app.navbar.ToolbarConfig;
import kotlin.Pair;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.renmetix.androidcore.engine.table.TableView;

import java.util.List;

public final class ProfileToolbarBinding extends ProfileBindingBase {
  /**
   * Maps view ids that carry no binding tag to their mapBindings slot; custom_view_container is
   * found by id and placed at index 8 of the nine-slot array.
   */
  public static final SparseIntArray viewIdToIndex = new SparseIntArray();

  // Bits 0-3: observed LiveData fields, bit 4: view model, bit 5: full rebind.
  public long dirtyFlags = -1;

  public final TextView subtitleView;

  public final TableView sectionTable;

  static {
    viewIdToIndex.put(com.renmetix.afklmeventapp.R.id.custom_view_container, 8);
  }

  public ProfileToolbarBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdToIndex));
  }

  private ProfileToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Indexes 0-7 hold the coordinator layout, app bar, collapsing toolbar, avatar, background
    // view, subtitle, toolbar and section table. The six passed to the superclass are reached
    // through its fields such as appBarLayout and toolbar.
    super(bindingComponent, root, (AppBarLayout) bindings[1], (CollapsingToolbarLayout) bindings[2],
        (CoordinatorLayout) bindings[0], (ImageView) bindings[3], (Toolbar) bindings[6], (View) bindings[4]);
    this.appBarLayout.setTag(null);
    this.collapsingToolbar.setTag(null);
    this.coordinatorLayout.setTag(null);
    this.subtitleView = (TextView) bindings[5];
    this.subtitleView.setTag(null);
    this.sectionTable = (TableView) bindings[7];
    this.sectionTable.setTag(null);
    this.avatarView.setTag(null);
    this.toolbar.setTag(null);
    this.backgroundView.setTag(null);
    // Storing the binding under R.id.dataBinding lets DataBindingUtil return it for the root view.
    root.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Each LiveData handler reacts only to fieldId 0, which the library sends when the observed
   * value changes, and sets the bit with the same number as its slot.
   */
  private boolean onChangeViewModelImageUrlLiveData(LiveData<String> ViewModelImageUrlLiveData,
      int fieldId) {
    // 0 is BR._all
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelTitleLiveData(LiveData<String> ViewModelTitleLiveData,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelItems(LiveData<NavigationBarConfig> ViewModelItems,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelRepositorySectionsLiveData(
      LiveData<List<TableSection>> ViewModelRepositorySectionsLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  @SuppressWarnings("unchecked")
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots follow the updateLiveDataRegistration calls: 0 sections, 1 image URL, 2 job title, 3
    // navigation items. Returning true makes the library schedule a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelRepositorySectionsLiveData((LiveData<List<TableSection>>) object, fieldId);
      case 1 :
        return onChangeViewModelImageUrlLiveData((LiveData<String>) object, fieldId);
      case 2 :
        return onChangeViewModelTitleLiveData((LiveData<String>) object, fieldId);
      case 3 :
        return onChangeViewModelItems((LiveData<NavigationBarConfig>) object, fieldId);
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean handled;
    // Only variable id 2 is handled, the same id setViewModel reports through
    // notifyPropertyChanged.
    if (2 == variableId) {
      setViewModel((ProfileViewModel) variable);
      handled = true;
    } else {
      handled = false;
    }
    return handled;
  }

  @Override
  public final void setViewModel(ProfileViewModel ViewModel) {
    // Bit 4 is part of every value mask, so the next pass moves all four registrations to the new
    // model's LiveData.
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(2);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ProfileViewModel viewModel = this.viewModel;
    List<TableSection> sections;
    int backgroundColor;
    FontSpec subtitleFont;
    int gradientStartColor;
    String titleValue;
    String imageUrlValue;
    int gradientEndColor;
    int gradientDirection;
    boolean appBarVisible;
    LocalImageResource avatarFallback;
    NavigationBarConfig navigationBar;
    boolean toolbarVisible;

    // Masks: 0x31 sections, 0x32 avatar, 0x30 colors, font and gradient, 0x34 subtitle text, 0x38
    // navigation bar; each joins one LiveData bit with bits 4 and 5. Example: a new job title
    // alone gives 0x04, so only the 0x34 branch runs and only the subtitle text is rewritten.
    if ((dirtyFlags & 0x3fL) != 0) {
      if ((dirtyFlags & 0x31L) != 0) {
        PreferenceGroupsViewModel repository;
        if (viewModel != null) {
          // profileTable is read, not observed, so a new table object is seen only on a pass
          // caused by bits 0, 4 or 5. Its sections LiveData is registered in slot 0.
          repository = (PreferenceGroupsViewModel) viewModel.profileTable.getValue();
        } else {
          repository = null;
        }
        LiveData<List<TableSection>> sectionsLiveData;
        if (repository != null) {
          sectionsLiveData = repository.getSections();
        } else {
          sectionsLiveData = null;
        }
        updateLiveDataRegistration(0, sectionsLiveData);
        sections = sectionsLiveData != null ? sectionsLiveData.getValue() : null;
        // The table background color is recomputed only on model or full passes. When the sections
        // list alone changed it stays 0 and is not applied.
        if ((dirtyFlags & 0x30L) != 0) {
          StyleResolver config;
          if (repository != null) {
            config = repository.getConfig();
          } else {
            config = null;
          }
          if (config != null) {
            backgroundColor = config.getBackgroundColor();
          } else {
            backgroundColor = 0;
          }
        } else {
          backgroundColor = 0;
        }
      } else {
        sections = null;
        backgroundColor = 0;
      }

      if ((dirtyFlags & 0x32L) != 0) {
        LiveData<String> imageUrlLiveData;
        if (viewModel != null) {
          imageUrlLiveData = viewModel.profileImageUrl;
          // Fallback outcome: with no AVATAR_FALL_BACK name in the toolbar style there is no
          // fallback at all. A name the app config resolves gives that image backed by the
          // built-in avatar_fallback. A name it cannot resolve leaves the built-in one. The
          // session store's dark mode flag selects the variant.
          avatarFallback = new LocalImageResource(null, "avatar_fallback");
          ToolbarConfig toolbarStyle = (ToolbarConfig) viewModel.toolbarConfig.getValue();
          String fallbackName = toolbarStyle != null ? toolbarStyle.getString(StyleKey.AVATAR_FALL_BACK) : null;
          if (fallbackName == null) {
            avatarFallback = null;
          } else {
            // A fallback image named by the client style takes precedence over the built-in one.
            LocalImageResource configuredFallback = viewModel.context.getAppConfig()
                .getImage(fallbackName, viewModel.context.getSessionStore().darkMode);
            if (configuredFallback != null) {
              avatarFallback = LocalImageResource.withFallback(configuredFallback, avatarFallback);
            }
          }
        } else {
          imageUrlLiveData = null;
          avatarFallback = null;
        }
        // Slot 1 now tracks the URL LiveData, so a later URL change reruns this branch, which also
        // rebuilds the fallback.
        updateLiveDataRegistration(1, imageUrlLiveData);
        if (imageUrlLiveData != null) {
          imageUrlValue = imageUrlLiveData.getValue();
        } else {
          imageUrlValue = null;
        }
      } else {
        imageUrlValue = null;
        avatarFallback = null;
      }

      if ((dirtyFlags & 0x30L) != 0) {
        StyleResolver client;
        if (viewModel != null) {
          // toolbarConfig is read, not observed; its value serves as the StyleResolver for the
          // gradient colors and the body font.
          client = (ToolbarConfig) viewModel.toolbarConfig.getValue();
        } else {
          client = null;
        }
        Integer endColor;
        Integer startColor;
        if (client != null) {
          endColor = client.getGradientEndColor();
          Pair bodyFont = client.getFont(StyleKey.BODY_FONT);
          Typeface typeface = (Typeface) bodyFont.getFirst();
          ((Number) bodyFont.getSecond()).floatValue();
          // Only the body font's typeface is kept, combined with the fixed arguments -1 and 14.0.
          subtitleFont = new FontSpec(typeface, -1, 14.0F);
          gradientDirection = 4;
          startColor = client.getGradientStartColor();
        } else {
          startColor = null;
          endColor = null;
          gradientDirection = 0;
          subtitleFont = null;
        }
        // safeUnbox turns a null Integer into 0, so a missing color or a missing config gives 0.
        gradientEndColor = ViewDataBinding.safeUnbox(endColor);
        gradientStartColor = ViewDataBinding.safeUnbox(startColor);
      } else {
        gradientStartColor = 0;
        gradientEndColor = 0;
        gradientDirection = 0;
        subtitleFont = null;
      }

      if ((dirtyFlags & 0x34L) != 0) {
        LiveData<String> titleLiveData;
        if (viewModel != null) {
          titleLiveData = viewModel.jobTitle;
        } else {
          titleLiveData = null;
        }
        updateLiveDataRegistration(2, titleLiveData);
        if (titleLiveData != null) {
          titleValue = titleLiveData.getValue();
        } else {
          titleValue = null;
        }
      } else {
        titleValue = null;
      }

      if ((dirtyFlags & 0x38L) != 0) {
        LiveData<NavigationBarConfig> items;
        if (viewModel != null) {
          items = viewModel.getItems();
        } else {
          items = null;
        }
        updateLiveDataRegistration(3, items);
        if (items != null) {
          navigationBar = items.getValue();
        } else {
          navigationBar = null;
        }
        // Example: with no config the app bar is hidden but toolbarVisible is true. A config with
        // a customNavBar shows the app bar and hides the toolbar. A config without one shows both.
        appBarVisible = navigationBar != null;
        toolbarVisible = (navigationBar != null ? navigationBar.customNavBar : null) == null;
      } else {
        toolbarVisible = false;
        navigationBar = null;
        appBarVisible = false;
      }
    } else {
      toolbarVisible = false;
      gradientEndColor = 0;
      gradientDirection = 0;
      backgroundColor = 0;
      gradientStartColor = 0;
      navigationBar = null;
      appBarVisible = false;
      subtitleFont = null;
      titleValue = null;
      sections = null;
      imageUrlValue = null;
      avatarFallback = null;
    }

    // Views are written only for matching masks, so defaults from skipped branches never reach a
    // view.
    if ((dirtyFlags & 0x38L) != 0) {
      BindingPropertiesKt.setVisible(this.appBarLayout, appBarVisible);
      BindingPropertiesKt.bindAppBar(this.appBarLayout, navigationBar);
      BindingPropertiesKt.bindCollapsingToolbar(this.collapsingToolbar, navigationBar);
      BindingPropertiesKt.bindToolbar(this.toolbar, navigationBar);
      BindingPropertiesKt.setVisible(this.toolbar, toolbarVisible);
    }
    if ((dirtyFlags & 0x34L) != 0) {
      TextViewBindingAdapter.setText(this.subtitleView, titleValue);
    }
    if ((dirtyFlags & 0x30L) != 0) {
      BindingPropertiesKt.applyTextStyle(this.subtitleView, subtitleFont);
      // A new ColorDrawable is created on each style pass.
      this.sectionTable.setBackground(new ColorDrawable(backgroundColor));
      BindingPropertiesKt.setGradientBackgroundDirection(this.backgroundView, gradientStartColor, gradientEndColor, gradientDirection);
    }
    if ((dirtyFlags & 0x31L) != 0) {
      // Receives null when the model, table or LiveData is missing.
      this.sectionTable.setSections(sections);
    }
    if ((dirtyFlags & 0x32L) != 0) {
      // The avatar is reloaded whenever the URL or the model changes, using the fallback resolved
      // above.
      BindingPropertiesKt.loadImage(this.avatarView, imageUrlValue, avatarFallback, null, null, null, false, false);
    }
  }
}
