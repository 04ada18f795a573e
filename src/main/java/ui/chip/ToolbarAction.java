/*
 * Enumerates toolbar item kinds, each carrying a lowercase snake_case string key fixed at
 * construction and exposed through the public key field.
 */
package ui.chip;

import org.jetbrains.annotations.NotNull;

/** Action identifier for toolbar items. */
public enum ToolbarAction {

    SHARE("share"),

    BOOKMARK("bookmark"),

    COMMENTS("comments"),

    LIKE("like"),

    LIKE_MODERN("like_modern"),
    AUTHOR("author"),
    SOURCE("source"),
    DATE("date"),
    EDIT("edit"),
    EDIT_COMMENT("edit_comment"),
    LIKE_COUNT_ICON_LAST("like_count_icon_last");

    public final @NotNull String key;

    ToolbarAction(@NotNull String key) {
        this.key = key;
    }
}
