/*
 * Binds the profile detail screen from its view model: app bar and toolbars from a navigation bar
 * config, an avatar image, a job-title line, a gradient header and a table of sections. Dirty bits
 * 1, 2 and 4 come from three observed live data: sections, nav-bar config and avatar URL. Bit 8
 * comes from setViewModel and bit 16 from invalidateAll. executeBindings takes the mask under the
 * lock, computes only the values whose masks meet it and re-registers each live data it reads so
 * later changes set their bits. It then pushes each group of values to its views.
 */
package app.databinding;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.renmetix.afklmeventapp.R;
import com.renmetix.androidcore.engine.table.TableView;

import java.util.List;

import app.article.detail2.MagazineContactContext;
import app.layout.LayoutBindingAdapters;
import app.navbar.NavigationBarConfig;
import app.navbar.ToolbarConfig;
import app.profile.detail.ProfileSectionsBuilder;
import app.theme2.FontSpec;
import app.theme2.LocalImageResource;
import app.theme2.StyleKey;
import app.theme2.StyleResolver;
import app.ui.BindingPropertiesKt;

public final class ProfileScreenBinding extends FragmentProfileDetailBinding {
    /**
     * Views that have ids but no binding expressions; the custom view container is put at index 9
     * of the mapped array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final TextView mboundView1;
    public final ConstraintLayout mboundView2;

    static {
        sViewsWithIds.put(R.id.custom_view_container, 9);
    }

    public ProfileScreenBinding(androidx.databinding.DataBindingComponent deviceconfig, View view) {
        // Ten slots: 0 to 8 hold bound views and 9 holds the custom view container.
        this(deviceconfig, view, ViewDataBinding.mapBindings(deviceconfig, view, 10, null, sViewsWithIds));
    }

    // Views are mapped once and handed to the base binding.
    private ProfileScreenBinding(androidx.databinding.DataBindingComponent deviceconfig, View view, Object[] bindings) {
        // Index order differs from argument order: 1 is the app bar, 2 the collapsing toolbar, 0
        // the coordinator, 3 the image, 6 the toolbar, 4 the background view and 8 the table.
        // Indices 5 and 7 are kept in this class.
        super(deviceconfig, view, (AppBarLayout) bindings[1], (CollapsingToolbarLayout) bindings[2], (CoordinatorLayout) bindings[0], (ImageView) bindings[3], (Toolbar) bindings[6], (View) bindings[4], (TableView) bindings[8]);
        appBar.setTag(null);
        collapsingToolbar.setTag(null);
        coordinator.setTag(null);
        mboundView1 = (TextView) bindings[5];
        mboundView1.setTag(null);
        mboundView2 = (ConstraintLayout) bindings[7];
        mboundView2.setTag(null);
        imageView.setTag(null);
        toolbar.setTag(null);
        backgroundView.setTag(null);
        tableView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long l15;
        synchronized (this) {
            l15 = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MagazineContactContext detailviewmodel = viewModel;
        String toolbarTitle = null;
        NavigationBarConfig navBarConfig = null;
        LocalImageResource avatarImageResource;
        boolean showCustomNavBar;
        FontSpec jobTitleFont;
        int gradientDirection;
        int gradientEndColor;
        int gradientStartColor;
        int backgroundColor;
        boolean hasNavBarConfig;
        List sections;
        String avatarUrl;
        String jobTitle;
        // 0x1f is the union of all five bits, so an empty mask leaves every value at its default
        // and no view is touched.
        if ((0x1fL & l15) != 0L) {
            // 0x1e is the nav-bar config, avatar URL, view model or invalidate bit. The avatar and
            // app bar values all hang off the config, so they are recomputed together.
            if ((0x1eL & l15) != 0L) {
                StyleResolver resolver;
                LiveData configLiveData;
                if (detailviewmodel != null) {
                    resolver = detailviewmodel.parentStyle;
                    configLiveData = detailviewmodel.getItems();
                } else {
                    resolver = null;
                    configLiveData = null;
                }
                // Called on every pass through this branch, even with null, so the observed live
                // data follows the current view model and bit 2 tracks its config.
                updateLiveDataRegistration(1, configLiveData);
                if (resolver != null) {
                    // Starts from a local resource. If the style names a fallback and the remote
                    // config has an image for it under the current dark-mode setting, that image
                    // is used with the local resource behind it. If the style has no fallback key,
                    // no fallback resource is passed at all.
                    avatarImageResource = new LocalImageResource(null, "avatar_fallback");
                    String avatarFallback = resolver.getString(StyleKey.AVATAR_FALL_BACK);
                    if (avatarFallback != null) {
                        LocalImageResource avatarImageResourceBase = resolver.getRemoteConfig().getImage(avatarFallback, resolver.context.getSessionStore().darkMode);
                        if (avatarImageResourceBase != null) {
                            avatarImageResource = LocalImageResource.withFallback(avatarImageResourceBase, avatarImageResource);
                        }
                    } else {
                        avatarImageResource = null;
                    }
                } else {
                    avatarImageResource = null;
                }
                if (configLiveData != null) {
                    navBarConfig = (NavigationBarConfig) configLiveData.getValue();
                } else {
                    navBarConfig = null;
                }
                // Recomputed only for bits 2, 8 or 16. showCustomNavBar is true when there is no
                // config or its customNavBar is null, and it drives the toolbar's visibility
                // below.
                if ((0x1aL & l15) != 0L) {
                    hasNavBarConfig = navBarConfig != null;
                    if ((navBarConfig != null ? navBarConfig.customNavBar : null) == null) {
                        showCustomNavBar = true;
                    } else {
                        showCustomNavBar = false;
                    }
                } else {
                    hasNavBarConfig = false;
                    showCustomNavBar = false;
                }
                LiveData<String> avatarUrlLiveData;
                if (navBarConfig != null) {
                    avatarUrlLiveData = navBarConfig.expandedImage;
                } else {
                    avatarUrlLiveData = null;
                }
                updateLiveDataRegistration(2, avatarUrlLiveData);
                // Without avatar URL live data, toolbarTitle is used, which is null here, so
                // loadImage gets a null URL.
                avatarUrl = avatarUrlLiveData != null ? avatarUrlLiveData.getValue() : toolbarTitle;
            } else {
                hasNavBarConfig = false;
                showCustomNavBar = false;
                avatarUrl = null;
                avatarImageResource = null;
            }
            // 0x18 is the view model or invalidate bit only; the job title, its font and the
            // gradient are not read from live data, so no live data bit refreshes them.
            long l12 = 0x18L & l15;
            if (l12 != 0L) {
                StyleResolver detailItemsStyle;
                if (detailviewmodel != null) {
                    // The subtitle key in the style picks which profile string is shown; without
                    // one, the data source's job title is used.
                    String profileKey = (String) detailviewmodel.parentStyle.subtitle$delegate.getValue();
                    if (profileKey == null) {
                        jobTitle = detailviewmodel.dataSource.getJobTitle();
                    } else {
                        jobTitle = detailviewmodel.dataSource.getProfileString(profileKey);
                    }
                    detailItemsStyle = (ToolbarConfig) detailviewmodel.contactAction$delegate.getValue();
                } else {
                    detailItemsStyle = null;
                    jobTitle = null;
                }
                Integer endColor;
                Integer startColor;
                if (detailItemsStyle != null) {
                    endColor = detailItemsStyle.getGradientEndColor();
                    // The job-title font is built from the body font's typeface with the fixed
                    // values -1 and 14; the pair's second element does not feed into it.
                    kotlin.Pair bodyFont = detailItemsStyle.getFont(StyleKey.BODY_FONT);
                    Typeface typeface = (Typeface) bodyFont.getFirst();
                    ((Number) bodyFont.getSecond()).floatValue();
                    jobTitleFont = new FontSpec(typeface, -1, 14.0F);
                    // Direction 4 goes to the gradient setter when a toolbar config exists;
                    // otherwise it is 0.
                    gradientDirection = 4;
                    startColor = detailItemsStyle.getGradientStartColor();
                } else {
                    jobTitleFont = null;
                    gradientDirection = 0;
                    startColor = null;
                    endColor = null;
                }
                // safeUnbox turns a missing colour into 0, so a null gradient colour does not
                // throw.
                gradientEndColor = ViewDataBinding.safeUnbox(endColor);
                gradientStartColor = ViewDataBinding.safeUnbox(startColor);
            } else {
                jobTitleFont = null;
                gradientDirection = 0;
                gradientStartColor = 0;
                gradientEndColor = 0;
                jobTitle = null;
            }
            // 0x19 is the sections live data, view model or invalidate bit.
            if ((l15 & 0x19L) != 0L) {
                ProfileSectionsBuilder profilepagebuilder;
                if (detailviewmodel != null) {
                    profilepagebuilder = (ProfileSectionsBuilder) detailviewmodel.contentRenderer$delegate.getValue();
                } else {
                    profilepagebuilder = null;
                }
                LiveData actionlivedata;
                if (profilepagebuilder != null) {
                    actionlivedata = profilepagebuilder.sectionsLiveData;
                } else {
                    actionlivedata = null;
                }
                // The content background colour is resolved only when bit 8 or 16 is also set,
                // because it is applied only in the 0x18 group. A sections-only change leaves it 0
                // but does not use it.
                backgroundColor = 0;
                updateLiveDataRegistration(0, actionlivedata);
                sections = actionlivedata != null ? (List) actionlivedata.getValue() : null;
                if (l12 != 0L) {
                    StyleResolver sectionStyle;
                    if (profilepagebuilder != null) {
                        sectionStyle = profilepagebuilder.style;
                    } else {
                        sectionStyle = null;
                    }
                    if (sectionStyle != null) {
                        backgroundColor = sectionStyle.getContentBackgroundColor();
                    }
                }
            } else {
                backgroundColor = 0;
                sections = null;
            }
        } else {
            hasNavBarConfig = false;
            jobTitle = null;
            jobTitleFont = null;
            navBarConfig = null;
            avatarUrl = null;
            avatarImageResource = null;
            gradientDirection = 0;
            gradientStartColor = 0;
            gradientEndColor = 0;
            backgroundColor = 0;
            sections = null;
            showCustomNavBar = false;
        }
        if ((0x1aL & l15) != 0L) {
            BindingPropertiesKt.setVisible(appBar, hasNavBarConfig);
            BindingPropertiesKt.bindAppBar(appBar, navBarConfig);
            BindingPropertiesKt.bindCollapsingToolbar(collapsingToolbar, navBarConfig);
            BindingPropertiesKt.bindToolbar(toolbar, navBarConfig);
            BindingPropertiesKt.setVisible(toolbar, showCustomNavBar);
        }
        if ((l15 & 0x18L) != 0L) {
            t0.h_2.b(mboundView1, jobTitle);
            BindingPropertiesKt.applyTextStyle(mboundView1, jobTitleFont);
            LayoutBindingAdapters.setBackgroundColor(backgroundColor, mboundView2);
            BindingPropertiesKt.setGradientBackgroundDirection(backgroundView, gradientStartColor, gradientEndColor, gradientDirection);
            // The same content colour goes to the inner layout and, as a new drawable, to the
            // table background.
            tableView.setBackground(new ColorDrawable(backgroundColor));
        }
        if ((0x1eL & l15) != 0L) {
            BindingPropertiesKt.loadImage(imageView, avatarUrl, avatarImageResource, null, null, null, false, false);
        }
        if ((l15 & 0x19L) != 0L) {
            // A sections-only change (bit 1) reaches this step alone, so the table updates without
            // touching the header views.
            tableView.setSections(sections);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the three observed live data, local ids 0, 1 and 2, to bits 1, 2 and 4 for property
        // id 0, and reports whether a rebind is needed.
        boolean flag = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                LiveData data = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 4L;
                        flag = true;
                    }
                }
                return flag;
            }
            LiveData data = (LiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                    flag = true;
                }
            }
            return flag;
        }
        LiveData data = (LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                flag = true;
            }
        }
        return flag;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        boolean flag;
        if (2 == i) {
            setViewModel((MagazineContactContext) obj);
            flag = true;
        } else {
            flag = false;
        }
        return flag;
    }

    @Override
    public final void setViewModel(MagazineContactContext detailviewmodel) {
        viewModel = detailviewmodel;
        synchronized (this) {
            // Bit 8 is part of every group mask, so a new view model refreshes every view and
            // re-registers all three live data.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L)
                return true;
            else
                return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 16 is likewise in every group mask, so invalidateAll forces a full pass.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }
}
