/*
 * Style for the magazine detail layout, built on NavigationBarBuilder. It fixes the header and
 * meta font size sets and a column span of 39. It also lazily provides a subtitle string and a
 * SubtitleRenderer, which builds profile sections with the same span from the root context and
 * this style's customValues.
 */
package app.article.detail2;

import java.util.Map;

import app.navbar.NavigationBarBuilder;

import app.theme2.FontSizeSet;
import app.theme2.StyleKey;

import app.profile.detail.ProfileSectionsProvider;

import context.ContextNode;

import kotlin.Lazy;

import rh.e0_2;

public final class MagazineDetailStyle extends NavigationBarBuilder {
	public final Lazy subtitle$delegate;

	public final Lazy subtitleRenderer$delegate;

	@Override
	public final Map<StyleKey, FontSizeSet> getSizeOverrides() {
		// Each call builds a fresh two-entry map: HEADER_FONT gets 19/24/28 and META_FONT gets
		// 13/18/21.
		kotlin.Pair[] pairs = new kotlin.Pair[2];
		StyleKey headerKey = StyleKey.HEADER_FONT;
		FontSizeSet headerSizes = new FontSizeSet(19.0F, 24.0F, 28.0F);
		pairs[0] = new kotlin.Pair<>(headerKey, headerSizes);
		StyleKey metaKey = StyleKey.META_FONT;
		FontSizeSet metaSizes = new FontSizeSet(13.0F, 18.0F, 21.0F);
		pairs[1] = new kotlin.Pair<>(metaKey, metaSizes);
		return e0_2.f0(pairs);
	}

	public MagazineDetailStyle(final ContextNode context, final Map<String, ? extends Object> params) {
		super(context, params);
		final class SubtitleInitializer extends ci.j_2 implements kotlin.jvm.functions.Function0 {
			public SubtitleInitializer() {
				super(0);
			}

			@Override
			public final Object invoke() {
				return MagazineDetailStyle.this.getString(StyleKey.SUBTITLE_FIELD);
			}
		}
		this.subtitle$delegate = n7.a0_2.d0(new SubtitleInitializer());
		final class SubtitleRendererInitializer extends ci.j_2 implements kotlin.jvm.functions.Function0 {
			public SubtitleRendererInitializer() {
				super(0);
			}

			@Override
			public final Object invoke() {
				return new SubtitleRenderer();
			}
		}
		this.subtitleRenderer$delegate = n7.a0_2.d0(new SubtitleRendererInitializer());
	}

	@Override
	public final int getDefaultColumnSpan() {
		return 39;
	}

	/**
	 * As an inner class, each renderer is tied to the MagazineDetailStyle that created it and
	 * reads that style's context and customValues at construction.
	 */
	public final class SubtitleRenderer extends ProfileSectionsProvider {
		public SubtitleRenderer() {
			super(MagazineDetailStyle.this.context.getRootContext(), MagazineDetailStyle.this.customValues);
		}

		@Override
		public final int getDefaultColumnSpan() {
			return 39;
		}
	}
}
