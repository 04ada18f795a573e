package app.database.converter;

import app.article.FeedSection;
import app.article.TagSource;

/**
 * The Room type converters of a message's type and a profile collection's type, each stored under
 * its label. null stays null.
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

    public static FeedSection toFeedSection(String value) {
        if (value == null) return null;
        for (FeedSection type : FeedSection.values()) {
            if (value.equals(type.label)) return type;
        }
        throw new IllegalArgumentException("Unknown profile collection type " + value);
    }
}
