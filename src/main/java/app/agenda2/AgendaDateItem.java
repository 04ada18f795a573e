/*
 * Builds an agenda header cell for one date and decides how that date is grouped. The constructor
 * reads a GROUP_BY value from the parent channel's info and matches it against the unit name of
 * each grouping type from EnumOrdinals.values(2). If nothing matches, it takes
 * AgendaStyle.defaultGroupType(). The result is stored in groupType, which getSubtitle later
 * switches on. Item identity and content comparisons both rest on the date alone, and header
 * styling is derived from the supplied AgendaStyle.
 */
package app.agenda2;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import app.article.Channel;
import app.config2.ConfigKey;
import app.grid2.CellItem;
import app.json.JsonValue;
import app.theme2.StyleResolver;
import app.util2.EnumMappers;
import ci.Intrinsics;
import context.ArticleContext;
import context.ChannelContext;
import context.ContextNode;
import kotlin.NoWhenBranchMatchedException;
import enums.EnumOrdinals;

public final class AgendaDateItem extends CellItem {
   public final Date date;
   public final AgendaStyle agendaStyle;
   public final int groupType;
   public final int headerLayoutRes;

   @Override
   public int getViewType() {
      return this.headerLayoutRes;
   }

   @Override
   public String getSubtitle() {
      String subtitle = null;
      Date date = this.date;
      if (date != null) {
         DateFormat format;
         // groupType is mapped to its ordinal. Ordinal 0 gives a long-style date in the default
         // locale, ordinal 1 gives month and year in the palette's locale, and any other ordinal
         // throws.
         switch(EnumOrdinals.ordinal(this.groupType)) {
         case 0:
            format = DateFormat.getDateInstance(1);
            break;
         case 1:
            format = new SimpleDateFormat("MMMM yyyy", this.getPalette().getLocale());
            break;
         default:
            throw new NoWhenBranchMatchedException();
         }

         subtitle = format.format(date);
      }

      return subtitle;
   }

   @Override
   public String getBadge() {
      Date date = this.date;
      // Returns the day-of-week name in the palette's locale, or null when there is no date.
      return date == null ? null : new SimpleDateFormat("EEEE", this.getPalette().getLocale()).format(date);
   }

   @Override
   public boolean isSameItem(CellItem other) {
      Intrinsics.checkNotNullParameter(other, "other");
      boolean same;
      if (other instanceof AgendaDateItem) {
         // Two headers count as the same item when their dates are equal, including when both
         // dates are null. isSameContent applies the same test, so a header never reports a
         // content change without an identity change.
         same = Intrinsics.areEqual(this.date, ((AgendaDateItem)other).date);
      } else {
         same = false;
      }

      return same;
   }

   @Override
   public boolean isSameContent(CellItem other) {
      Intrinsics.checkNotNullParameter(other, "other");
      boolean same;
      if (other instanceof AgendaDateItem) {
         same = Intrinsics.areEqual(this.date, ((AgendaDateItem)other).date);
      } else {
         same = false;
      }

      return same;
   }

   @Override
   public StyleResolver createStyleState() {
      // Copies this style's context, custom values and theme into a new AgendaEventStyle on every
      // call.
      StyleResolver style = this.agendaStyle;
      return new AgendaEventStyle(style.context, style.customValues, style.theme);
   }

   public AgendaDateItem(Date date, AgendaStyle agendaStyle, ArticleContext context, Map customValues) {
      super(context, customValues, 4);
      Intrinsics.checkNotNullParameter(agendaStyle, "agendaStyle");
      Intrinsics.checkNotNullParameter(context, "context");
      this.date = date;
      this.agendaStyle = agendaStyle;
      ContextNode parent = context.parent;
      // Only a ChannelContext parent can supply a channel-level grouping; any other parent leaves
      // groupBy null.
      ChannelContext channelContext = parent instanceof ChannelContext ? (ChannelContext) parent : null;

      // A GROUP_BY set on the channel wins over the style's default grouping
      String groupBy = null;
      if (channelContext != null) {
         Channel channel = channelContext.channel;
         if (channel != null) {
            JsonValue groupByProperty = channel.getInfoProperty(ConfigKey.GROUP_BY);
            if (groupByProperty != null) {
               groupBy = groupByProperty.castTo(String.class, false);
            }
         }
      }

      // Zero marks "no match". For example, a GROUP_BY string that equals no type's unit name
      // leaves this at 0, so the style's default is used.
      int matchedType = 0;
      if (groupBy != null) {
         for (int type : EnumOrdinals.values(2)) {
            if (Intrinsics.areEqual(EnumMappers.unitName(type), groupBy)) {
               matchedType = type;
               break;
            }
         }
      }

      this.groupType = matchedType == 0 ? agendaStyle.defaultGroupType() : matchedType;
      this.headerLayoutRes = com.renmetix.afklmeventapp.R.layout.cell_agenda_header;
   }
}
