/*
 * Lists the tab kinds, each paired with the string that names it in JSON. ADAPTER reads a kind
 * from a JSON string through TabTypeLookup.fromJsonValue, which logs a warning and returns null
 * for an unknown string, and refuses to write. resolveMenuItem gives each kind its default Icon,
 * where MAGAZINE and MASTER_DETAIL first try the icon of a ChannelContext channel's content type.
 */
package tabs;

import android.util.Log;

import app.theme2.Icon;

import ci.i_2;

import context.ChannelContext;
import context.ContextNode;

import kotlin.NoWhenBranchMatchedException;

import jsonio.CachedValue;
import jsonio.TokenReader;
import jsonio.TokenWriter;

/**
 * Represents the various types of tabs.
 *
 */
public enum TabType {
    INDEX("index"),
    MAGAZINE("magazine"),
    MASTER_DETAIL("masterDetail"),
    ARTICLE("article"),
    /**
     * Lookup matches on this string, not on the constant name, so JSON must carry the string given
     * here.
     */
    PEOPLE_FINDER("obvaVex"),
    BIRTHDAYS("birthdays"),
    PLUGIN("plugin"),
    SETTINGS("settings"),
    NOTIFICATIONS("notifications"),
    MESSENGER("messenger"),
    URL("url"),
    LATEST_REACTIONS("latestReactions"),
    MODULE("module");

    /**
     * Reads a TabType from its JSON value; writing is not supported.
     */
    public static final CachedValue ADAPTER = new CachedValue() {
        @Override
        public TabType read(final TokenReader jsonReader) {
            i_2.g(jsonReader, "reader");
            // An unrecognised string yields null rather than an exception.
            return TabTypeLookup.fromJsonValue(jsonReader.nextString());
        }

        @Override
        public void write(TokenWriter jsonWriter, Object value) {
            // The cast runs before the throw, so a value that is not a TabType fails with
            // ClassCastException instead of UnsupportedOperationException.
            TabType type = (TabType) value;
            i_2.g(jsonWriter, "writer");
            throw new UnsupportedOperationException();
        }
    };

    public final String jsonValue;

    public final Icon resolveMenuItem(ContextNode context) {
        switch (this) {
            case INDEX:
                return Icon.HOME;
            case MAGAZINE:
                Icon icon;
                // A ChannelContext whose content type gives a non-null section icon wins; any
                // other context, including null, falls back to Icon.MAGAZINE.
                if (context != null && context instanceof ChannelContext) {
                    icon = ((ChannelContext) context).channel.getContentType().toSection();
                    if (icon != null) {
                        return icon;
                    }
                }

                return Icon.MAGAZINE;
            case MASTER_DETAIL:
                if (context != null && context instanceof ChannelContext) {
                    icon = ((ChannelContext) context).channel.getContentType().toSection();
                    if (icon != null) {
                        return icon;
                    }
                }

                return Icon.MENU;
            case ARTICLE:
                return Icon.INFO;
            case PEOPLE_FINDER:
                return Icon.OBVAVEX;
            case BIRTHDAYS:
                return Icon.BIRTHDAYS;
            case SETTINGS:
                return Icon.SETTINGS;
            case NOTIFICATIONS:
                return Icon.NOTIFICATIONS;
            case MESSENGER:
                return Icon.MESSENGER;
            case LATEST_REACTIONS:
                return Icon.COMMENTS;
            case MODULE:
                return Icon.PLUGIN;
            case PLUGIN:
            case URL:
                return Icon.WORLD;
            // Every constant has a case. A constant added without one throws
            // NoWhenBranchMatchedException here.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    TabType(String jsonValue) {
        this.jsonValue = jsonValue;
    }

    public static final class TabTypeLookup {
        /**
         * Scans constants in declaration order and returns the first whose jsonValue matches, for
         * example url gives URL. The found flag is needed because result still holds the last
         * constant examined when the loop ends without a match.
         */
        public static TabType fromJsonValue(String jsonValue) {
            TabType[] types = TabType.values();
            boolean found = false;
            TabType result = null;
            outer:
            for (int i = 0; i < types.length; ++i) {
                result = types[i];
                String value = result.jsonValue;
                if (i_2.b(value, jsonValue)) {
                    found = true;
                    break outer;
                }
            }
            if (found) {
                return result;
            }
            result = null;

            // Logged under the tag Parser together with the rejected string.
            Log.w("Parser", "TabType '" + jsonValue + "' not recognised");
            return result;
        }
    }
}
