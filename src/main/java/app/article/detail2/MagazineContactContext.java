/*
 * View model for a contact profile screen shown in the magazine detail layout, which takes its
 * profile from the given ProfileContext. It keeps four lazily built parts: a toolbar config, an
 * export button, the navigation bar config that combines these two with the parent style, and the
 * section builder. The section builder wires the phone, email, in-app message and WhatsApp tap
 * handlers back to this object. Those handlers read context, dataSource and params from here and
 * dispatch their actions through the context.
 */
package app.article.detail2;

import java.util.Map;

import app.article.ContactProfile;

import app.json.JsonMapKt;

import app.navbar.BarButtonConfig;
import app.navbar.NavBarItem;
import app.navbar.NavigationBarBuilder;
import app.navbar.NavigationBarConfig;
import app.navbar.ToolbarConfig;

import app.profile.detail.ProfileSectionsBuilder;

import app.ui.BaseViewModel;

import context.ProfileContext;

import n7.a0_2;

import kotlin.Lazy;

import rh.t_2;

public final class MagazineContactContext extends BaseViewModel {
	public final ProfileContext context;

	public final ContactProfile dataSource;

	public final MagazineDetailStyle parentStyle;

	/**
	 * Holds the ToolbarConfig, which the navigation bar initializer reads, so building the bar
	 * also builds this.
	 */
	public final Lazy contactAction$delegate;

	/**
	 * Holds the export_contact button, which may be null; a null button leaves the bar without it.
	 */
	public final Lazy emailAction$delegate;

	public final Lazy fullScreenContent$delegate;

	public final Lazy contentRenderer$delegate;

	/**
	 * May be null, in which case the navigation bar is built as if the screen is outside a
	 * master-detail view.
	 */
	public final Map<String, Object> params;

	public final int eventType;

	@Override
	public final int getEventType() {
		return eventType;
	}

	public MagazineContactContext(final ProfileContext context, final Map<String, ? extends Object> params, final MagazineDetailStyle parentStyle) {
		super(context);
		this.context = context;
		this.params = (Map<String, Object>) params;
		this.parentStyle = parentStyle;
		// The phone and email tap handlers fall back to this profile when a tap carries no value.
		this.dataSource = context.profile;
		final class ToolbarConfigInitializer extends ci.j_2 implements kotlin.jvm.functions.Function0 {
			@Override
			public final Object invoke() {
				return new ToolbarConfig(MagazineContactContext.this.context);
			}

			public ToolbarConfigInitializer() {
				super(0);
			}
		}
		this.contactAction$delegate = a0_2.d0(new ToolbarConfigInitializer());
		final class ExportButtonInitializer extends ci.j_2 implements kotlin.jvm.functions.Function0 {
			@Override
			public final Object invoke() {
				return new BarButtonConfig("export_contact", null, null).createButton(MagazineContactContext.this.context);
			}

			public ExportButtonInitializer() {
				super(0);
			}
		}
		this.emailAction$delegate = a0_2.d0(new ExportButtonInitializer());
		final class NavigationBarInitializer extends ci.j_2 implements kotlin.jvm.functions.Function0 {
			@Override
			public final Object invoke() {
				MagazineContactContext owner = MagazineContactContext.this;
				MagazineDetailStyle style = owner.parentStyle;
				String subtitle = owner.context.getSubtitle();
				ToolbarConfig toolbar = (ToolbarConfig) owner.contactAction$delegate.getValue();
				Map<String, Object> ownerParams = owner.params;
				Boolean inMasterDetail;
				boolean inMasterDetailView;
				// For example, params holding inMasterDetailView true gives true, while null
				// params, or a value that asBoolean turns into null, gives false.
				if (ownerParams != null && (inMasterDetail = JsonMapKt.selectValue("inMasterDetailView", ownerParams, true).asBoolean()) != null) {
					inMasterDetailView = inMasterDetail;
				} else {
					inMasterDetailView = false;
				}
				NavigationBarConfig config = NavigationBarBuilder.buildConfig(style, subtitle, true, toolbar, inMasterDetailView, 4);
				// Appends the export button when one is available.
				return (NavBarItem) owner.emailAction$delegate.getValue() != null
						? NavigationBarConfig.copy(config, null, null, t_2.L0(config.buttons, (NavBarItem) owner.emailAction$delegate.getValue()), false, 2031) : config;
			}

			public NavigationBarInitializer() {
				super(0);
			}
		}
		this.fullScreenContent$delegate = a0_2.d0(new NavigationBarInitializer());
		final class SectionsBuilderInitializer extends ci.j_2 implements kotlin.jvm.functions.Function0 {
			@Override
			public final Object invoke() {
				MagazineContactContext owner = MagazineContactContext.this;
				// Each handler gets this view model, and the subtitle renderer comes from the
				// parent style's lazy, so that lazy is built the first time the sections are.
				return new ProfileSectionsBuilder(owner.context, (MagazineDetailStyle.SubtitleRenderer) owner.parentStyle.subtitleRenderer$delegate.getValue(), new PhoneClickHandler(owner), new EmailClickHandler(owner), new InAppMessageClickHandler(owner), new WhatsAppClickHandler(owner));
			}

			public SectionsBuilderInitializer() {
				super(0);
			}
		}
		this.contentRenderer$delegate = a0_2.d0(new SectionsBuilderInitializer());
		this.eventType = 12;
	}

	/**
	 * Exposes the navigation bar lazy with its value type; reading it may also build the toolbar
	 * and export button lazies.
	 */
	public final Lazy<NavigationBarConfig> getFullScreenContent() { return (Lazy<NavigationBarConfig>) fullScreenContent$delegate; }
}
