/*
 * Lists the time ranges a search can be filtered by. Each constant carries a fixed string value,
 * and resolve turns a constant into display text by picking its translation key and asking the
 * translator.
 */
package app.search2;

import app.strings.TextKey;

import app.strings.Translator;

import o5.g8_2;

public enum TimeFilter {
    ANY("any"),
    PAST_24_HOURS("past24hours"),
    PAST_WEEK("pastWeek"),
    PAST_MONTH("pastMonth"),
    PAST_3_MONTHS("pastThreeMonths"),
    PAST_YEAR("pastYear"),
    OLDER_THAN_YEAR("olderThanYear");

    /**
     * The string set per constant, for example "pastWeek" for PAST_WEEK.
     */
    public final String queryValue;

    TimeFilter(String str) {
        this.queryValue = str;
    }

    public final String resolve(Translator translator) {
        TextKey textKey;
        // Each constant maps to exactly one TextKey; adding a constant without a matching case
        // falls through to the default.
        switch (this) {
            case ANY:
                textKey = TextKey.SEARCH_TIME_FILTER_ANY;
                break;
            case PAST_24_HOURS:
                textKey = TextKey.SEARCH_TIME_FILTER_PAST_24H;
                break;
            case PAST_WEEK:
                textKey = TextKey.SEARCH_TIME_FILTER_PAST_WEEK;
                break;
            case PAST_MONTH:
                textKey = TextKey.SEARCH_TIME_FILTER_PAST_MONTH;
                break;
            case PAST_3_MONTHS:
                textKey = TextKey.SEARCH_TIME_FILTER_PAST_3MONTHS;
                break;
            case PAST_YEAR:
                textKey = TextKey.SEARCH_TIME_FILTER_PAST_YEAR;
                break;
            case OLDER_THAN_YEAR:
                textKey = TextKey.SEARCH_TIME_FILTER_OLDER_THAN_A_YEAR;
                break;
            default:
                // Not reached by the seven current constants.
                throw new g8_2();
        }
        return translator.translate(textKey);
    }
}
