package app.database.converter;

import app.article.TagAudience;

/**
 * The Room type converter of a conversation's type, stored under its label. null stays null.
 */
public final class ConversationTypeConverter {
    private ConversationTypeConverter() {
    }

    public static TagAudience toTagAudience(String value) {
        if (value == null) return null;
        for (TagAudience type : TagAudience.values()) {
            if (value.equals(type.label)) return type;
        }
        throw new IllegalArgumentException("Unknown conversation type " + value);
    }
}
