/*
 * Seven form fields, each holding the lowercase string key that getKey() returns for the TableKey
 * interface.
 */
package app.reporter;

import app.table.TableKey;

public enum PostField implements TableKey {
    TITLE("title"),
    SOURCE("source"),
    PUBLICATION_DATE("publication_date"),
    IMAGE("image"),
    MEDIA("media"),
    TAGS("tags"),
    CONTENT("content");

    public final String key;

    PostField(final String key) {
        this.key = key;
    }

    @Override
    public String getKey() {
        return key;
    }

}
