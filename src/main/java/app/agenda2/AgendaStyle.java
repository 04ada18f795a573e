/*
 * Agenda list page style that supplies fixed span and base style ids. It falls back to a right
 * edge padding of 8 and a vertical gap of 1 when those keys are unset, and it resolves the default
 * date grouping used by AgendaDateItem.
 */
package app.agenda2;

import java.util.Map;

import app.list.ChannelListPage;
import app.theme2.StyleKey;
import ci.Intrinsics;
import context.ContextNode;
import enums.EnumOrdinals;
import app.util2.EnumMappers;

public final class AgendaStyle extends ChannelListPage {
   @Override
   public int getBaseStyleId() {
      return 51;
   }

   @Override
   public int getDefaultColumnSpan() {
      return 26;
   }

   @Override
   public float getRightEdgePadding() {
      Float padding = this.getFloat(StyleKey.RIGHT_EDGE_PADDING);
      return padding == null ? 8.0F : padding.floatValue();
   }

   @Override
   public float getVerticalGap() {
      Float gap = this.getFloat(StyleKey.VERTICAL_GAP);
      return gap == null ? 1.0F : gap.floatValue();
   }

   /**
    * Matches the style's GROUP_BY string against each grouping type's unit name. With no string or
    * no match it returns 1; for example, an unset GROUP_BY yields 1.
    */
   public final int defaultGroupType() {
      String groupBy = this.getString(StyleKey.GROUP_BY);
      int matchedType = 0;
      if (groupBy != null) {
         for (int type : EnumOrdinals.values(2)) {
            if (Intrinsics.areEqual(EnumMappers.unitName(type), groupBy)) {
               matchedType = type;
               break;
            }
         }
      }

      return matchedType == 0 ? 1 : matchedType;
   }

   public AgendaStyle(ContextNode context, Map customValues) {
      super(context, customValues);
   }
}
