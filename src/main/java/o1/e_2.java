// Stands for androidx.room.util.TableInfo with Column (a_2), ForeignKey (b_2) and Index (d_2); the real ones are final, so each holds the real value and hands on.
package o1;

import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds a Room TableInfo so that an expected schema and one read from the database can be compared
 * through equals.
 */
public final class e_2 {
    public final TableInfo info;

    private e_2(TableInfo info) {
        this.info = info;
    }

    public e_2(String name, Map<String, a_2> columns, Set<b_2> foreignKeys, Set<d_2> indices) {
        // Each wrapper is unwrapped into fresh collections, so later changes to the caller's map
        // or sets do not reach the held TableInfo.
        this(new TableInfo(name, a_2.real(columns), b_2.real(foreignKeys), d_2.real(indices)));
    }

    /**
     * Reads the columns, foreign keys and indices that the database holds for tableName.
     */
    public static e_2 a(SupportSQLiteDatabase db, String tableName) {
        return new e_2(TableInfo.read(db, tableName));
    }

    @Override
    public boolean equals(Object other) {
        // Equality, hashing and text all delegate to TableInfo, which compares name, columns,
        // foreign keys and indices.
        return other instanceof e_2 && info.equals(((e_2) other).info);
    }

    @Override
    public int hashCode() {
        return info.hashCode();
    }

    @Override
    public String toString() {
        return info.toString();
    }

    public static final class a_2 {
        public final TableInfo.Column column;

        public a_2(int primaryKeyPosition, int createdFrom, String name, String type, String defaultValue, boolean notNull) {
            // Argument order differs from TableInfo.Column: for example a_2(1, createdFrom, "uid",
            // "TEXT", null, true) becomes Column("uid", "TEXT", true, 1, null, createdFrom).
            this.column = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
        }

        /**
         * The result keeps the caller's keys, which are taken to be the column names.
         */
        static Map<String, TableInfo.Column> real(Map<String, a_2> columns) {
            Map<String, TableInfo.Column> out = new HashMap<>();
            for (Map.Entry<String, a_2> e : columns.entrySet()) out.put(e.getKey(), e.getValue().column);
            return out;
        }
    }

    public static final class b_2 {
        public final TableInfo.ForeignKey foreignKey;

        public b_2(String referenceTable, String onDelete, String onUpdate, List<String> columnNames, List<String> referenceColumnNames) {
            this.foreignKey = new TableInfo.ForeignKey(referenceTable, onDelete, onUpdate, columnNames, referenceColumnNames);
        }

        /**
         * Wrappers whose foreign keys are equal collapse into a single set entry.
         */
        static Set<TableInfo.ForeignKey> real(Set<b_2> foreignKeys) {
            Set<TableInfo.ForeignKey> out = new HashSet<>();
            for (b_2 f : foreignKeys) out.add(f.foreignKey);
            return out;
        }
    }

    public static final class d_2 {
        public final TableInfo.Index index;

        public d_2(String name, boolean unique, List<String> columns, List<String> orders) {
            // orders gives the sort direction of each column in columns, position by position.
            this.index = new TableInfo.Index(name, unique, columns, orders);
        }

        /**
         * Wrappers whose indices are equal collapse into a single set entry.
         */
        static Set<TableInfo.Index> real(Set<d_2> indices) {
            Set<TableInfo.Index> out = new HashSet<>();
            for (d_2 i : indices) out.add(i.index);
            return out;
        }
    }
}
