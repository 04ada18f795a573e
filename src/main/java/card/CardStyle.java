/*
 * Style for profile cards. It reads the card's sections from the SECTIONS style property, and when
 * that list is empty it falls back to one default section of four profile fields: full name, date
 * of birth, job title and department. It aliases the body font to the title font and sets font
 * sizes built from base sizes of 15 for the title and 20 for the body. It also reports a minimum
 * width of 65 and a span count of 0, and keeps a close icon that is built lazily.
 */
package card;

import app.util.AnalyticsUtils;

import app.profile.detail.ProfileFieldItemConfiguration;
import app.profile.detail.ProfileSectionConfiguration;
import app.profile.detail.ProfileSectionsProvider;
import app.profiles.ProfileField;
import app.theme2.FontSizeSet;
import app.theme2.StyleKey;

import app.util.LazyValue;
import kotlin.Pair;

import collections.MapBuilder;

import collectionutils.CancellableContinuations;

import context.ContextNode;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

public final class CardStyle extends ProfileSectionsProvider {

    /**
     * Uses the shared CloseLabel function as its initializer, so the close icon image is produced
     * only when this value is first read.
     */
    public final LazyValue closeLabel = AnalyticsUtils.lazy(CloseLabel.instance);

    @Override
    public final Float getMinimumWidth() {
        return 65f;
    }

    public CardStyle(ContextNode contextNode, Map<String, ? extends Object> map) {
        super(contextNode.getRootContext(), map);
        Intrinsics.checkNotNullParameter(contextNode, "context");
    }

    @Override
    public final int getSpanCount() {
        return 0;
    }

    @Override
    public final List<ProfileSectionConfiguration> getSections() {
        List asType = resolveProperty(StyleKey.SECTIONS).asListOf(Map.class);
        // The doubled negation reduces to "the configured list is empty". Only then are the
        // built-in default fields used instead of parsing the style.
        if (!(!asType.isEmpty())) {
            return CancellableContinuations.listOf(new ProfileSectionConfiguration(null, CancellableContinuations.asList(new ProfileFieldItemConfiguration[]{new ProfileFieldItemConfiguration(ProfileField.FULL_NAME, 0, null, null, 30), new ProfileFieldItemConfiguration(ProfileField.DATE_OF_BIRTH, 0, null, null, 30), new ProfileFieldItemConfiguration(ProfileField.JOB_TITLE, 0, null, null, 30), new ProfileFieldItemConfiguration(ProfileField.DEPARTMENT, 0, null, null, 30)}), 3));
        }
        // Each configured entry was read as a map, and parseSections turns those maps into section
        // configurations.
        return parseSections(asType);
    }

    @Override
    public final Map<StyleKey, StyleKey> getAliases() {
        return MapBuilder.mapOf(new Pair(StyleKey.BODY_FONT, StyleKey.TITLE_FONT));
    }

    @Override
    public final Map<StyleKey, FontSizeSet> getSizeOverrides() {
        Map<StyleKey, FontSizeSet> defaults = FontSizeSet.defaultFonts;
        return MapBuilder.mapOf(new Pair(StyleKey.TITLE_FONT, FontSizeSet.FontSizeSetFactory.fromBaseSize(15.0f)), new Pair(StyleKey.BODY_FONT, FontSizeSet.FontSizeSetFactory.fromBaseSize(20.0f)));
    }
}
