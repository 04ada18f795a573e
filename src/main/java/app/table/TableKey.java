/*
 * Contract for keys stored as TableItem.themeKey: each implementation returns its key string.
 */
package app.table;

public interface TableKey {
    String getKey();
}
