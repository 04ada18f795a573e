/*
 * State for the profile screen. It keeps the context, params, title and refresh flag that
 * EditButtonFunction later reads when the edit button is pressed. The toolbar configuration and
 * the profile table are lazy and built on first access. The job title and image URL values are
 * each obtained from the context's view model store through a User mapper.
 */
package app.settings;

import androidx.lifecycle.a1_2;
import androidx.lifecycle.i0_2;

import java.util.Map;

import context.ContextNode;
import context.RootContext;

import app.util.AnalyticsUtils;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;

import app.navbar.ToolbarConfig;

import kotlin.jvm.internal.Lambda;

import app.navbar.NavigationBarBuilder;

import app.ui.BaseViewModel;

public final class ProfileViewModel extends BaseViewModel {
    public final ContextNode context;
    public final Map<String, Object> params;
    public final String title;
    public final boolean initiateFullRefreshIfNeeded;
    /**
     * Built eagerly from the same context and params the screen was opened with.
     */
    public final NavigationBarBuilder styleResolver;
    public final Lazy toolbarConfig;
    public final i0_2 jobTitle;
    public final i0_2 profileImageUrl;
    public final Lazy profileTable;

    public ProfileViewModel(ContextNode context, Map<String, ? extends Object> params, String title,
            boolean initiateFullRefreshIfNeeded) {
        super(context);
        this.context = context;
        // An unchecked cast of the same map object; nothing is copied, so later changes to the
        // caller's map are visible here.
        this.params = (Map<String, Object>) params;
        this.title = title;
        this.initiateFullRefreshIfNeeded = initiateFullRefreshIfNeeded;
        styleResolver = new NavigationBarBuilder(context, params);
        final class ToolbarInitializer extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                return new ToolbarConfig(ProfileViewModel.this.context);
            }

            public ToolbarInitializer() {
                super(0);
            }
        }
        toolbarConfig = AnalyticsUtils.lazyOf(new ToolbarInitializer());
        // JobTitleMapper and ProfileImageUrlMapper turn a possibly null User into a possibly null
        // field, so a missing user gives null values rather than an exception.
        jobTitle = a1_2.K(context.getViewModelStore(), JobTitleMapper.INSTANCE);
        profileImageUrl = a1_2.K(context.getViewModelStore(), ProfileImageUrlMapper.INSTANCE);
        final class ProfileTableInitializer extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                ProfileViewModel viewModel = ProfileViewModel.this;
                Map<String, Object> tableParams = viewModel.params;
                String tableTitle = viewModel.title;
                RootContext rootContext = viewModel.context.getRootContext();
                // The table is built from the full params map, while the edit button forwards only
                // the "editable" entry.
                return new PreferenceGroupsViewModel(rootContext, tableTitle, tableParams);
            }

            public ProfileTableInitializer() {
                super(0);
            }
        }
        profileTable = AnalyticsUtils.lazyOf(new ProfileTableInitializer());
    }
}
