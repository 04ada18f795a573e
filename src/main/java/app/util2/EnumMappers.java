/*
 * Turns small integer codes into fixed names or into other codes, and parses two sets of names
 * back into integer codes. Each lookup method is a switch over consecutive codes starting at 1. It
 * returns one of the private constants declared right after it, and every such switch throws a
 * NullPointerException with no message for a code outside its range. The two parse methods test
 * the name against fixed strings in turn, throwing NullPointerException for null and
 * IllegalArgumentException for anything unmatched. No field changes after class loading, so calls
 * need no particular order, and toBuilder and newAttributes stand apart from the lookups.
 */
package app.util2;

import java.util.Collections;
import java.util.HashMap;

import attributes.Attributes;

/**
 * Holds only static members and declares no constructor, so Java supplies a public no-argument
 * one; an instance would carry no state of its own.
 */
public final class EnumMappers {

    /**
     * Wraps a string in a new StringBuilder whose initial content is that string; each call
     * returns a separate builder, so changes to one never reach another.
     */
    public static StringBuilder toBuilder(String s) {
        // StringBuilder.append(String) appends the text null when given null, so toBuilder(null)
        // returns a builder holding that text rather than throwing.
        return new StringBuilder().append(s);
    }

    /**
     * Takes a raw HashMap and returns a freshly constructed Attributes; the entries of attrs play
     * no part in the result, so calls with different maps yield objects built the same way.
     */
    public static Attributes newAttributes(HashMap attrs) {
        // The read-only copy is built and then discarded.
        Collections.unmodifiableMap(new HashMap<>(attrs));
        // The Attributes is created with its no-argument constructor only after the copy, so a
        // null attrs still fails first: the HashMap copy constructor throws NullPointerException
        // before this line is reached.
        return new Attributes();
    }

    /**
     * Maps the codes 1 to 4 onto the ordinals 1, 0, 3 and 2 respectively, so 1 gives 1, 2 gives 0,
     * 3 gives 3 and 4 gives 2; the results cover 0 to 3 with no repeats, so each ordinal comes
     * from exactly one code.
     */
    public static int toOrdinal(int n) {
        switch (n) {
            case 1:
                return ORDINAL_htmlDefaultOrdinal;
            case 2:
                return ORDINAL_htmlNoDoctypeOrdinal;
            case 3:
                return ORDINAL_fillVertical;
            case 4:
                return ORDINAL_fillHorizontal;
            default:
                // Any other code, including 0 and negative values, throws NullPointerException
                // without a message, the same as every other switch lookup in this class.
                throw new NullPointerException();
        }
    }

    /**
     * These constants are declared after the method that reads them; as compile-time constants
     * their values are inlined, so their position has no effect, and changing one changes the
     * ordinal for its code without touching the case labels.
     */
    private static final int ORDINAL_htmlDefaultOrdinal = 1;
    private static final int ORDINAL_htmlNoDoctypeOrdinal = 0;
    private static final int ORDINAL_fillVertical = 3;
    private static final int ORDINAL_fillHorizontal = 2;

    /**
     * Returns the lowercase tag name for codes 1 to 32, for example 11 gives a, 13 gives image and
     * 21 gives figcaption; the case order follows the constants below one for one.
     */
    public static String htmlTagName(int n) {
        switch (n) {
            case 1:
                return TAG_html;
            case 2:
                return TAG_body;
            case 3:
                return TAG_div;
            case 4:
                return TAG_iframe;
            case 5:
                return TAG_span;
            case 6:
                return TAG_ul;
            case 7:
                return TAG_li;
            case 8:
                return TAG_header;
            case 9:
                return TAG_article;
            case 10:
                return TAG_aside;
            case 11:
                return TAG_a;
            case 12:
                return TAG_p;
            case 13:
                return TAG_image;
            case 14:
                return TAG_video;
            case 15:
                return TAG_audio;
            case 16:
                return TAG_source;
            case 17:
                return TAG_pre;
            case 18:
                return TAG_blockquote;
            case 19:
                return TAG_script;
            case 20:
                return TAG_figure;
            case 21:
                return TAG_figCaption;
            case 22:
                return TAG_h1;
            case 23:
                return TAG_h2;
            case 24:
                return TAG_h3;
            case 25:
                return TAG_h4;
            case 26:
                return TAG_h5;
            case 27:
                return TAG_h6;
            case 28:
                return TAG_button;
            case 29:
                return TAG_form;
            case 30:
                return TAG_input;
            case 31:
                return TAG_fieldset;
            case 32:
                return TAG_label;
            default:
                // Codes outside 1 to 32 throw NullPointerException; adding a tag needs both a new
                // case and a new constant, with 33 as the next code.
                throw new NullPointerException();
        }
    }

    /**
     * TAG_form holds the same text as NAME_form, but they are separate constants, so htmlTagName
     * and viewTypeName can be changed independently.
     */
    private static final String TAG_html = "html";
    private static final String TAG_body = "body";
    private static final String TAG_div = "div";
    private static final String TAG_iframe = "iframe";
    private static final String TAG_span = "span";
    private static final String TAG_ul = "ul";
    private static final String TAG_li = "li";
    private static final String TAG_header = "header";
    private static final String TAG_article = "article";
    private static final String TAG_aside = "aside";
    private static final String TAG_a = "a";
    private static final String TAG_p = "p";
    private static final String TAG_image = "image";
    private static final String TAG_video = "video";
    private static final String TAG_audio = "audio";
    private static final String TAG_source = "source";
    private static final String TAG_pre = "pre";
    private static final String TAG_blockquote = "blockquote";
    private static final String TAG_script = "script";
    private static final String TAG_figure = "figure";
    private static final String TAG_figCaption = "figcaption";
    private static final String TAG_h1 = "h1";
    private static final String TAG_h2 = "h2";
    private static final String TAG_h3 = "h3";
    private static final String TAG_h4 = "h4";
    private static final String TAG_h5 = "h5";
    private static final String TAG_h6 = "h6";
    private static final String TAG_button = "button";
    private static final String TAG_form = "form";
    private static final String TAG_input = "input";
    private static final String TAG_fieldset = "fieldset";
    private static final String TAG_label = "label";

    /**
     * Only two codes are known: 1 gives fill and 2 gives fit; 0, 3 and anything beyond throw
     * NullPointerException.
     */
    public static String scaleTypeName(int n) {
        switch (n) {
            case 1:
                return NAME_fill;
            case 2:
                return NAME_fit;
            default:
                throw new NullPointerException();
        }
    }

    private static final String NAME_fill = "fill";
    private static final String NAME_fit = "fit";

    /**
     * Returns the view name for codes 1 to 65; each string equals its constant's name after the
     * NAME_ prefix, for example 2 gives navigationBar and 65 gives profileCard. Code 1 returns the
     * name none, which is a real string rather than an absent value.
     */
    public static String viewTypeName(int n) {
        switch (n) {
            case 1:
                return NAME_none;
            case 2:
                return NAME_navigationBar;
            case 3:
                return NAME_tabBar;
            case 4:
                return NAME_toolBar;
            case 5:
                return NAME_channelsGrid;
            case 6:
                return NAME_channelsSectionHeader;
            case 7:
                return NAME_channelThumb;
            case 8:
                return NAME_channelThumbType;
            case 9:
                return NAME_channelIconThumb;
            case 10:
                return NAME_channelTitleThumb;
            case 11:
                return NAME_channelFramedTitleThumb;
            case 12:
                return NAME_eventChannelThumb;
            case 13:
                return NAME_eventHeader;
            case 14:
                return NAME_nikosBox;
            case 15:
                return NAME_ad;
            case 16:
                return NAME_magazineView;
            case 17:
                return NAME_articleCell;
            case 18:
                return NAME_articleCard;
            case 19:
                return NAME_compactArticleCell;
            case 20:
                return NAME_articleCellType;
            case 21:
                return NAME_articleBrickCell;
            case 22:
                return NAME_articleRow;
            case 23:
                return NAME_nikosBoxRow;
            case 24:
                return NAME_socialCell;
            case 25:
                return NAME_articleListRow;
            case 26:
                return NAME_agenda;
            case 27:
                return NAME_agendaListHeader;
            case 28:
                return NAME_agendaRow;
            case 29:
                return NAME_agendaDetail;
            case 30:
                return NAME_loginInsert;
            case 31:
                return NAME_searchResultCell;
            case 32:
                return NAME_commentsView;
            case 33:
                return NAME_commentCell;
            case 34:
                return NAME_conversationRow;
            case 35:
                return NAME_articleDetail;
            case 36:
                return NAME_profilesList;
            case 37:
                return NAME_profileCell;
            case 38:
                return NAME_profileRow;
            case 39:
                return NAME_profileDetail;
            case 40:
                return NAME_carousel;
            case 41:
                return NAME_carouselItem;
            case 42:
                return NAME_imageCellItem;
            case 43:
                return NAME_topBar;
            case 44:
                return NAME_detailMagazine;
            case 45:
                // NAME_media is also returned by settingsCategoryName for code 9, so editing its
                // value changes both lookups at once.
                return NAME_media;
            case 46:
                return NAME_wizard;
            case 47:
                return NAME_initialWizard;
            case 48:
                return NAME_settingsHeader;
            case 49:
                return NAME_listHeader;
            case 50:
                return NAME_sectionHeader;
            case 51:
                return NAME_list;
            case 52:
                return NAME_form;
            case 53:
                return NAME_settings;
            case 54:
                return NAME_quiz;
            case 55:
                return NAME_welcomeView;
            case 56:
                return NAME_welcomeStep;
            case 57:
                return NAME_commentsButton;
            case 58:
                return NAME_likeButton;
            case 59:
                return NAME_sourceTypes;
            case 60:
                return NAME_eventTicket;
            case 61:
                return NAME_webViewTab;
            case 62:
                return NAME_misc;
            case 63:
                return NAME_loginButton;
            case 64:
                return NAME_blockContent;
            case 65:
                return NAME_profileCard;
            default:
                // Codes outside 1 to 65 throw NullPointerException.
                throw new NullPointerException();
        }
    }

    /**
     * Listed in case order, so a constant's position in this block equals its code minus one, e.g.
     * NAME_none comes first for code 1.
     */
    private static final String NAME_none = "none";
    private static final String NAME_navigationBar = "navigationBar";
    private static final String NAME_tabBar = "tabBar";
    private static final String NAME_toolBar = "toolBar";
    private static final String NAME_channelsGrid = "channelsGrid";
    private static final String NAME_channelsSectionHeader = "channelsSectionHeader";
    private static final String NAME_channelThumb = "channelThumb";
    private static final String NAME_channelThumbType = "channelThumbType";
    private static final String NAME_channelIconThumb = "channelIconThumb";
    private static final String NAME_channelTitleThumb = "channelTitleThumb";
    private static final String NAME_channelFramedTitleThumb = "channelFramedTitleThumb";
    private static final String NAME_eventChannelThumb = "eventChannelThumb";
    private static final String NAME_eventHeader = "eventHeader";
    private static final String NAME_nikosBox = "nikosBox";
    private static final String NAME_ad = "ad";
    private static final String NAME_magazineView = "magazineView";
    private static final String NAME_articleCell = "articleCell";
    private static final String NAME_articleCard = "articleCard";
    private static final String NAME_compactArticleCell = "compactArticleCell";
    private static final String NAME_articleCellType = "articleCellType";
    private static final String NAME_articleBrickCell = "articleBrickCell";
    private static final String NAME_articleRow = "articleRow";
    private static final String NAME_nikosBoxRow = "nikosBoxRow";
    private static final String NAME_socialCell = "socialCell";
    private static final String NAME_articleListRow = "articleListRow";
    private static final String NAME_agenda = "agenda";
    private static final String NAME_agendaListHeader = "agendaListHeader";
    private static final String NAME_agendaRow = "agendaRow";
    private static final String NAME_agendaDetail = "agendaDetail";
    private static final String NAME_loginInsert = "loginInsert";
    private static final String NAME_searchResultCell = "searchResultCell";
    private static final String NAME_commentsView = "commentsView";
    private static final String NAME_commentCell = "commentCell";
    private static final String NAME_conversationRow = "conversationRow";
    private static final String NAME_articleDetail = "articleDetail";
    private static final String NAME_profilesList = "profilesList";
    private static final String NAME_profileCell = "profileCell";
    private static final String NAME_profileRow = "profileRow";
    private static final String NAME_profileDetail = "profileDetail";
    private static final String NAME_carousel = "carousel";
    private static final String NAME_carouselItem = "carouselItem";
    private static final String NAME_imageCellItem = "imageCellItem";
    private static final String NAME_topBar = "topBar";
    private static final String NAME_detailMagazine = "detailMagazine";
    private static final String NAME_media = "media";
    private static final String NAME_wizard = "wizard";
    private static final String NAME_initialWizard = "initialWizard";
    private static final String NAME_settingsHeader = "settingsHeader";
    private static final String NAME_listHeader = "listHeader";
    private static final String NAME_sectionHeader = "sectionHeader";
    private static final String NAME_list = "list";
    private static final String NAME_form = "form";
    private static final String NAME_settings = "settings";
    private static final String NAME_quiz = "quiz";
    private static final String NAME_welcomeView = "welcomeView";
    private static final String NAME_welcomeStep = "welcomeStep";
    private static final String NAME_commentsButton = "commentsButton";
    private static final String NAME_likeButton = "likeButton";
    private static final String NAME_sourceTypes = "sourceTypes";
    private static final String NAME_eventTicket = "eventTicket";
    private static final String NAME_webViewTab = "webViewTab";
    private static final String NAME_misc = "misc";
    private static final String NAME_loginButton = "loginButton";
    private static final String NAME_blockContent = "blockContent";
    private static final String NAME_profileCard = "profileCard";

    /**
     * Returns a settings category name for codes 1 to 15, for example 4 gives comments and 15
     * gives search. Code 9 reuses NAME_media from the view names, so it has no constant in the
     * block below.
     */
    public static String settingsCategoryName(int n) {
        switch (n) {
            case 1:
                return NAME_obvaVex;
            case 2:
                return NAME_bookmarks;
            case 3:
                return NAME_share;
            case 4:
                return NAME_comments;
            case 5:
                return NAME_like;
            case 6:
                return NAME_yammer;
            case 7:
                return NAME_reporter;
            case 8:
                return NAME_plugins;
            case 9:
                return NAME_media;
            case 10:
                return NAME_general;
            case 11:
                return NAME_notificationCenter;
            case 12:
                return NAME_messenger;
            case 13:
                return NAME_appUpdate;
            case 14:
                return NAME_behavior;
            case 15:
                return NAME_search;
            default:
                // Codes outside 1 to 15 throw NullPointerException.
                throw new NullPointerException();
        }
    }

    /**
     * Fourteen constants serve fifteen codes because code 9 borrows NAME_media.
     */
    private static final String NAME_obvaVex = "obvaVex";
    private static final String NAME_bookmarks = "bookmarks";
    private static final String NAME_share = "share";
    private static final String NAME_comments = "comments";
    private static final String NAME_like = "like";
    private static final String NAME_yammer = "yammer";
    private static final String NAME_reporter = "reporter";
    private static final String NAME_plugins = "plugins";
    private static final String NAME_general = "general";
    private static final String NAME_notificationCenter = "notificationCenter";
    private static final String NAME_messenger = "messenger";
    private static final String NAME_appUpdate = "appUpdate";
    private static final String NAME_behavior = "behavior";
    private static final String NAME_search = "search";

    /**
     * Code 1 gives day and 2 gives month, both singular even though the constants are named DAYS
     * and MONTHS; other codes throw NullPointerException.
     */
    public static String unitName(int n) {
        switch (n) {
            case 1:
                return NAME_DAYS;
            case 2:
                return NAME_MONTHS;
            default:
                throw new NullPointerException();
        }
    }

    private static final String NAME_DAYS = "day";
    private static final String NAME_MONTHS = "month";

    /**
     * Returns the variant name for codes 1 to 6. The strings are the same constants that
     * parseHistoricVariant compares against, and its ordinals equal these case labels, so
     * parseHistoricVariant(historicVariantName(n)) returns n for every n from 1 to 6; renumbering
     * one side without the other breaks that round trip.
     */
    public static String historicVariantName(int n) {
        switch (n) {
            case 1:
                return NAME_PROLEPTIC_JULIAN;
            case 2:
                return NAME_PROLEPTIC_GREGORIAN;
            case 3:
                return NAME_SWEDEN;
            case 4:
                return NAME_GREGORIAN_FIRST_SIGHT_V2;
            case 5:
                return NAME_SINGLE_CUTOVER_DATE_V2;
            case 6:
                return NAME_PROLEPTIC_BYZANTINE;
            default:
                // Codes outside 1 to 6 throw NullPointerException, while the reverse parse rejects
                // unknown names with IllegalArgumentException instead.
                throw new NullPointerException();
        }
    }

    private static final String NAME_PROLEPTIC_JULIAN = "PROLEPTIC_JULIAN";
    private static final String NAME_PROLEPTIC_GREGORIAN = "PROLEPTIC_GREGORIAN";
    private static final String NAME_SWEDEN = "SWEDEN";
    /**
     * Unlike its neighbours, this value is not the constant's own name; both lookup and parsing
     * use the value, so callers receive and must pass that string.
     */
    private static final String NAME_GREGORIAN_FIRST_SIGHT_V2 = "INTRODUCTION_ON_1582_10_15";
    /**
     * The value drops the V2 suffix of the constant's name, and parseHistoricVariant expects the
     * value without it.
     */
    private static final String NAME_SINGLE_CUTOVER_DATE_V2 = "SINGLE_CUTOVER_DATE";
    private static final String NAME_PROLEPTIC_BYZANTINE = "PROLEPTIC_BYZANTINE";

    /**
     * Parses the single uppercase letters L, M, Q and H into 1, 2, 3 and 4 in that order, so its
     * codes start at 1 like the numbering of the other lookups here.
     */
    public static int parseErrorCorrectionLevel(String name) {
        // Checked first so that null gets a NullPointerException with the message Name is null,
        // instead of an unlabelled one from calling equals on null.
        if (name == null) {
            throw new NullPointerException("Name is null");
        }
        // String.equals is case-sensitive, so a lowercase l or a letter with surrounding spaces
        // falls through to the exception below.
        if (name.equals("L")) {
            return ORDINAL_L;
        } else if (name.equals("M")) {
            return ORDINAL_M;
        } else if (name.equals("Q")) {
            return ORDINAL_Q;
        } else if (name.equals("H")) {
            return ORDINAL_H;
        } else {
            // The message joins No enum constant, the fixed prefix in ECCLEVEL_REF and the
            // rejected name, so input X produces a message ending in the prefix followed directly
            // by X.
            throw new IllegalArgumentException("No enum constant "+ECCLEVEL_REF+name);
        }
    }

    /**
     * These four values are returned only by parseErrorCorrectionLevel; they run from 1 to 4 in
     * the order the letters are tested.
     */
    private static final int ORDINAL_L = 1;
    private static final int ORDINAL_M = 2;
    private static final int ORDINAL_Q = 3;
    private static final int ORDINAL_H = 4;
    /**
     * Used only to build the exception message; its trailing dot separates it from the rejected
     * name.
     */
    private static final String ECCLEVEL_REF =
        "com.google.zxing.qrcode.decoder.ErrorCorrectionLevel.";


    /**
     * Reverses historicVariantName: each of the six NAME_ strings maps back to the code that
     * method takes, e.g. SWEDEN gives 3 and PROLEPTIC_BYZANTINE gives 6.
     */
    public static int parseHistoricVariant(String name) {
        // Same null handling as parseErrorCorrectionLevel: an explicit NullPointerException with
        // the message Name is null.
        if (name == null) {
            throw new NullPointerException("Name is null");
        }
        // Comparison is against the stored values, not the constant names, so for codes 4 and 5
        // the caller must pass the value strings.
        if (name.equals(NAME_PROLEPTIC_JULIAN)) {
            return ORDINAL_PROLEPTIC_JULIAN;
        } else if (name.equals(NAME_PROLEPTIC_GREGORIAN)) {
            return ORDINAL_PROLEPTIC_GREGORIAN;
        } else if (name.equals(NAME_SWEDEN)) {
            return ORDINAL_SWEDEN;
        } else if (name.equals(NAME_GREGORIAN_FIRST_SIGHT_V2)) {
            return ORDINAL_GREGORIAN_FIRST_SIGHT_V2;
        } else if (name.equals(NAME_SINGLE_CUTOVER_DATE_V2)) {
            return ORDINAL_SINGLE_CUTOVER_DATE_V2;
        } else if (name.equals(NAME_PROLEPTIC_BYZANTINE)) {
            return ORDINAL_PROLEPTIC_BYZANTINE;
        } else {
            // Unknown names, including the constant names for codes 4 and 5, throw
            // IllegalArgumentException whose message ends with HISTORIC_REF followed by the name.
            throw new IllegalArgumentException("No enum constant " + HISTORIC_REF + name);
        }
    }

    /**
     * Each value equals the case label under which historicVariantName returns the matching name;
     * the two must be kept in step.
     */
    private static final int ORDINAL_PROLEPTIC_JULIAN = 1;
    private static final int ORDINAL_PROLEPTIC_GREGORIAN = 2;
    private static final int ORDINAL_SWEDEN = 3;
    private static final int ORDINAL_GREGORIAN_FIRST_SIGHT_V2 = 4;
    private static final int ORDINAL_SINGLE_CUTOVER_DATE_V2 = 5;
    private static final int ORDINAL_PROLEPTIC_BYZANTINE = 6;
    /**
     * Like ECCLEVEL_REF, it is only a message prefix and has no effect on which names are
     * accepted.
     */
    private static final String HISTORIC_REF =
        "net.time4j.history.internal.HistoricVariant.";

}
