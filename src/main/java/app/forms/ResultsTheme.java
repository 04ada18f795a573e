/*
 * Defines the styling for a results screen. Two overridden tables feed the parent builder: one
 * gives base font sizes per style key, the other pairs results-specific keys with general theme
 * keys such as TITLE_FONT or LIGHT_TEXT_COLOR. The constructor then resolves colors and fonts once
 * into final fields. Only the footer button font is resolved again on each call.
 */
package app.forms;

import java.util.Map;

import app.navbar.NavigationBarBuilder;

import app.theme2.FontSizeSet;
import app.theme2.FontSpec;
import app.theme2.StyleKey;

import context.RootContext;

import kotlin.Pair;

import rh.e0_2;

public final class ResultsTheme extends NavigationBarBuilder {
    public final int alternativeTextColor;
    public final int answerBackgroundColor;
    public final int disabledColor;
    public final int footerButtonBackgroundColor;
    public final int footerButtonTextColor;
    public final int headerBackgroundColor;
    /**
     * Fixed at 54 and also returned as the default column span.
     */
    public final int itemHeight = 54;
    public final int selectedAlternativeTextColor;
    public final int selectedAnswerBackgroundColor;
    public final FontSpec selectedResultCountFont;
    public final FontSpec resultCountFont;
    public final int unselectedIndex;

    @Override
    public final Map<StyleKey, FontSizeSet> getSizeOverrides() {
        // Pairs each key with a size set built from a base point size; for example, both result
        // count fonts start at 40 and the body font at 15.
        return e0_2.f0(new Pair(StyleKey.HEADER_BACKGROUND_TITLE_FONT, FontSizeSet.FontSizeSetFactory.fromBaseSize(34.0f)), new Pair(StyleKey.HEADER_BACKGROUND_BODY_FONT, FontSizeSet.FontSizeSetFactory.fromBaseSize(20.0f)), new Pair(StyleKey.RESULT_TITLE_FONT, FontSizeSet.FontSizeSetFactory.fromBaseSize(17.0f)), new Pair(StyleKey.EXPLANATION_TITLE_FONT, FontSizeSet.FontSizeSetFactory.fromBaseSize(11.0f)), new Pair(StyleKey.RESULT_FONT, FontSizeSet.FontSizeSetFactory.fromBaseSize(15.0f)), new Pair(StyleKey.SELECTED_RESULT_FONT, FontSizeSet.FontSizeSetFactory.fromBaseSize(15.0f)), new Pair(StyleKey.BODY_FONT, FontSizeSet.FontSizeSetFactory.fromBaseSize(15.0f)), new Pair(StyleKey.RESULT_COUNT_FONT, FontSizeSet.FontSizeSetFactory.fromBaseSize(40.0f)), new Pair(StyleKey.SELECTED_RESULT_COUNT_FONT, FontSizeSet.FontSizeSetFactory.fromBaseSize(40.0f)), new Pair(StyleKey.PROGRESSBAR_TITLE_FONT, FontSizeSet.FontSizeSetFactory.fromBaseSize(13.0f)), new Pair(StyleKey.FOOTER_BUTTON_FONT, FontSizeSet.FontSizeSetFactory.fromBaseSize(13.0f)));
    }

    @Override
    public final int getDefaultColumnSpan() {
        return itemHeight;
    }

    @Override
    public final Map<StyleKey, StyleKey> getAliases() {
        // Pairs each results-screen key with a general theme key. Header and selected-answer
        // backgrounds map to ALTERNATIVE_THEME_COLOR, and the header, explanation, progress bar
        // and footer fonts map to TITLE_FONT.
        return e0_2.f0(new Pair(StyleKey.HEADER_BACKGROUND_COLOR, StyleKey.ALTERNATIVE_THEME_COLOR), new Pair(StyleKey.HEADER_BACKGROUND_TITLE_FONT, StyleKey.TITLE_FONT), new Pair(StyleKey.HEADER_BACKGROUND_BODY_FONT, StyleKey.TITLE_FONT), new Pair(StyleKey.FOOTER_BUTTON_BACKGROUND_COLOR, StyleKey.THEME_COLOR), new Pair(StyleKey.FOOTER_BUTTON_TEXT_COLOR, StyleKey.LIGHT_TEXT_COLOR), new Pair(StyleKey.HEADER_BACKGROUND_TEXT_COLOR, StyleKey.LIGHT_TEXT_COLOR), new Pair(StyleKey.SELECTED_ALTERNATIVE_TEXT_COLOR, StyleKey.LIGHT_TEXT_COLOR), new Pair(StyleKey.SELECTED_ANSWER_BACKGROUND_COLOR, StyleKey.ALTERNATIVE_THEME_COLOR), new Pair(StyleKey.ANSWER_BACKGROUND_COLOR, StyleKey.TEXT_BACKGROUND_COLOR), new Pair(StyleKey.ALTERNATIVE_TEXT_COLOR, StyleKey.ALTERNATIVE_THEME_COLOR), new Pair(StyleKey.SELECTED_RESULT_TEXT_COLOR, StyleKey.LIGHT_TEXT_COLOR), new Pair(StyleKey.RESULT_TEXT_COLOR, StyleKey.BODY_TEXT_COLOR), new Pair(StyleKey.EXPLANATION_TITLE_FONT, StyleKey.TITLE_FONT), new Pair(StyleKey.PROGRESSBAR_TITLE_FONT, StyleKey.TITLE_FONT), new Pair(StyleKey.FOOTER_BUTTON_FONT, StyleKey.TITLE_FONT));
    }

    public ResultsTheme(RootContext context, Map data) {
        super(context, data);
        ci.i_2.g(context, "context");
        // Colors resolve after super(context, data) returns, so resolveColor can use whatever
        // state the parent set up from the data map.
        this.headerBackgroundColor = resolveColor(StyleKey.HEADER_BACKGROUND_COLOR);
        this.selectedAnswerBackgroundColor = resolveColor(StyleKey.SELECTED_ANSWER_BACKGROUND_COLOR);
        this.answerBackgroundColor = resolveColor(StyleKey.ANSWER_BACKGROUND_COLOR);
        this.selectedAlternativeTextColor = resolveColor(StyleKey.SELECTED_ALTERNATIVE_TEXT_COLOR);
        this.alternativeTextColor = resolveColor(StyleKey.ALTERNATIVE_TEXT_COLOR);
        // The result text color keys are kept in locals because the count fonts below are resolved
        // against them.
        StyleKey styleKey = StyleKey.RESULT_TEXT_COLOR;
        resolveColor(styleKey);
        StyleKey styleKey2 = StyleKey.SELECTED_RESULT_TEXT_COLOR;
        resolveColor(styleKey2);
        this.footerButtonBackgroundColor = resolveColor(StyleKey.FOOTER_BUTTON_BACKGROUND_COLOR);
        this.footerButtonTextColor = resolveColor(StyleKey.FOOTER_BUTTON_TEXT_COLOR);
        // The selected count font is paired with the selected result text color, and the plain
        // count font with the plain result text color.
        this.selectedResultCountFont = resolveTextStyle(StyleKey.SELECTED_RESULT_COUNT_FONT, styleKey2);
        this.resultCountFont = resolveTextStyle(StyleKey.RESULT_COUNT_FONT, styleKey);
        resolveTextStyle(StyleKey.FOOTER_BUTTON_FONT, StyleKey.FOOTER_BUTTON_TEXT_COLOR);
        resolveColor(StyleKey.FOOTER_BUTTON_BACKGROUND_COLOR);
        this.disabledColor = resolveColor(StyleKey.DISABLED_COLOR);
        // -1 marks the unselected state in this field.
        this.unselectedIndex = -1;
    }

    /**
     * Resolves the font anew on every call rather than reading a stored field.
     */
    public final FontSpec getButtonFont() { return resolveTextStyle(StyleKey.FOOTER_BUTTON_FONT, StyleKey.FOOTER_BUTTON_TEXT_COLOR); }
}
