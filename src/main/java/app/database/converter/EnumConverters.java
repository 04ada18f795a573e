package app.database.converter;

import app.article.TagSource;

/**
 * The Room type converter of a message's type, stored under its label. null stays null.
 */
public final class EnumConverters {
    private EnumConverters() {
    }

    public static TagSource toTagSource(String value) {
        if (value == null) return null;
        for (TagSource type : TagSource.values()) {
            if (value.equals(type.label)) return type;
        }
        throw new IllegalArgumentException("Unknown message type " + value);
    }
}
