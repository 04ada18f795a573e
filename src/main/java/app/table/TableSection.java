/*
 * Groups a table's rows under an optional title and subtitle, with a tag, header and footer
 * settings, and a HeaderStyle built from the owning table's context and theme. Factory.create
 * translates the title and subtitle keys through the table's translator. The six-argument
 * constructor takes the texts as given. isSameHeaderAs and the items list drive the section
 * comparators.
 */
package app.table;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TableSection {
    public boolean collapsed;
    public List<? extends TableItem> items;
    public final String title;
    public final String subtitle;
    public final Object tag;
    public final TableModel table;
    public final boolean hasHeader;
    public final String footerText;
    public final HeaderStyle header;
    public final boolean hasTitle;
    public final boolean hasSubtitle;

    /**
     * Two sections match when title, subtitle and tag are all equal, with two nulls counting as
     * equal; items are ignored.
     */
    public boolean isSameHeaderAs(TableSection other) {
        Intrinsics.checkNotNullParameter(other, "other");
        return Intrinsics.areEqual(this.title, other.title) && Intrinsics.areEqual(this.subtitle, other.subtitle) && Intrinsics.areEqual(this.tag, other.tag);
    }
    public static final Factory factory = new Factory();

    public static final class Factory {
        public static TableSection create(List items, String key, String optionalKey, Object tag, TableModel table, boolean hasHeader, String footerText) {
            Intrinsics.checkNotNullParameter(items, "items");
            Intrinsics.checkNotNullParameter(table, "table");
            String title;
            if (key == null){
                title = null;
            }else{
                title = table.context.getTranslator().lookupProject(key);
            }

            String optionalText;
            if (optionalKey != null){
                optionalText = table.context.getTranslator().lookupProject(optionalKey);
            }
            else{
                optionalText = null;
            }
            
            return new TableSection(items, title, optionalText, tag, table, hasHeader, footerText);
        }

        // Bits of defaultArgs mark arguments that fall back to their default (null)
        public static TableSection createDefault(Factory factory, List items, String key, String optionalKey, TableModel table, int defaultArgs) {
            // For example, defaultArgs 6 has bits 0x2 and 0x4 set, so both key and optionalKey
            // become null. The tag and footer are always null, and hasHeader is always false.
            String keyToPass = (defaultArgs & 0x2) != 0 ? null : key;
            String optionalKeyToPass = (defaultArgs & 0x4) != 0 ? null : optionalKey;
            return factory.create(items, keyToPass, optionalKeyToPass, null, table, false, null);
        }
    }

    public TableSection(List<? extends TableItem> items, String title, String subtitle, Object tag, TableModel table, boolean hasHeader, String footerText){
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(table, "table");
        this.items = items;
        this.title = title;
        this.subtitle = subtitle;
        this.tag = tag;
        this.table = table;
        this.hasHeader = hasHeader;
        this.footerText = footerText;
        this.header = new HeaderStyle(this.table.context, this.table.theme);
        // hasTitle and hasSubtitle are false for both null and empty text.
        this.hasTitle = !(title == null || title.length() == 0);
        this.hasSubtitle = !(subtitle == null || subtitle.length() == 0);
    }

    public TableSection(List items, String title, String subtitle, String tag, TableModel table, int defaultArgs) {
        // Mask bits 2, 4 and 8 null the title, subtitle and tag. For example, defaultArgs 110 sets
        // all three, so the section gets none of them. The header flag is always false and the
        // footer is always null.
        this(items, (defaultArgs & 2) != 0 ? null : title, (defaultArgs & 4) != 0 ? null : subtitle, (defaultArgs & 8) != 0 ? null : tag, table, false, null);
    }
}
