/*
 * Style resolver for a ticket view. It aliases the title, body and meta text colors to the light
 * text color and the background to the theme color, and sets a default column span of 60. At
 * construction it fetches four translated header texts, a closeLabel from CloseLabelSupplier and
 * an upper-case flag.
 */
package app.ticket;

import app.strings.TextKey;
import app.theme2.StyleKey;
import app.theme2.StyleResolver;
import ci.i_2;
import context.ChannelContext;
import n7.a0_2;
import kotlin.Lazy;
import rh.e0_2;

import java.util.Map;

public final class TicketDetails extends StyleResolver {
    public final String ticketEventHeader;
    public final String ticketDateHeader;
    public final String ticketLocationHeader;
    public final String ticketParticipantHeader;
    public final Lazy closeLabel;
    public final boolean upperCase;

    @Override
    public final Map<StyleKey, StyleKey> getAliases() {
        return e0_2.f0(new kotlin.Pair<>(StyleKey.TITLE_TEXT_COLOR, StyleKey.LIGHT_TEXT_COLOR), new kotlin.Pair<>(StyleKey.BODY_TEXT_COLOR, StyleKey.LIGHT_TEXT_COLOR), new kotlin.Pair<>(StyleKey.META_TEXT_COLOR, StyleKey.LIGHT_TEXT_COLOR), new kotlin.Pair<>(StyleKey.BACKGROUND_COLOR, StyleKey.THEME_COLOR));
    }

    @Override
    public final int getDefaultColumnSpan() {
        return 60;
    }

    @Override
    public final boolean isUpperCaseMeta() {
        throw null;
    }

    /**
     * The map may be null when TicketPresentation has no style map; it goes to StyleResolver
     * together with the context.
     */
    public TicketDetails(ChannelContext context, Map<String, ? extends Object> map) {
        super(context, map, null);
        i_2.g(context, "context");
        this.ticketEventHeader = context.getTranslator().translate(TextKey.TICKET_EVENT_HEADER);
        this.ticketDateHeader = context.getTranslator().translate(TextKey.TICKET_DATE_HEADER);
        this.ticketLocationHeader = context.getTranslator().translate(TextKey.TICKET_LOCATION_HEADER);
        this.ticketParticipantHeader = context.getTranslator().translate(TextKey.TICKET_PARTICIPANT_HEADER);
        this.closeLabel = a0_2.d0(CloseLabelSupplier.INSTANCE);
        // upperCase is true unless the style sets UPPER_CASE_META; only an explicit false turns it
        // off.
        Boolean metaUpperCaseCondition = getBoolean2(StyleKey.UPPER_CASE_META);
        this.upperCase = metaUpperCaseCondition == null ? true : metaUpperCaseCondition.booleanValue();
    }
}
