/*
 * Lists the app's icons, each tied to an iconName from which its image names are derived.
 * toLocalImage combines iconName with "icon_" into a resource without fallback.
 * createStateDrawable loads that default plus an optional "icon_<name>_selected" image, and joins
 * them in a StateListDrawable when the selected one exists. IconLookup maps settings categories by
 * ordinal, and document MIME types, to icons; forType is the entry point for categories.
 */
package app.theme2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import app.settings.SettingsCategory;

import ci.Intrinsics;

public enum Icon {
    FILTER("filter"),
    INFO("info"),
    EDIT("edit"),
    LOGOUT("logout"),
    MENU("menu"),
    NOTIFICATIONS("notifications"),
    NOTIFICATION_ARTICLE("notification_article"),
    NOTIFICATION_ARTICLE_MENTION("notification_article_mention"),
    PREFERENCES("preferences"),
    SETTINGS("settings"),
    USER("user"),
    HOME("home"),
    PLUGIN("plugin"),
    WORLD("world"),
    REFRESH("refresh"),
    SEARCH("search"),
    SHARE("share"),
    ADD_TO_BOOKMARKS("addToBookmarks"),
    BOOKMARKS("bookmarks"),
    CLOSE("close"),
    CLOSE_CIRCLED("close_circled"),
    WIZARD("wizard"),
    ARROW_UP("arrowUp"),
    ARROW_DOWN("arrowDown"),
    ARROW_LEFT("arrowLeft"),
    ARROW_RIGHT("arrowRight"),
    ARROW_UP_FILLED("arrowUpFilled"),
    ARROW_DOWN_FILLED("arrowDownFilled"),
    ARROW_LEFT_FILLED("arrowLeftFilled"),
    ARROW_RIGHT_FILLED("arrowRightFilled"),
    PDF("pdf"),
    POWERPOINT("powerpoint"),
    WORD("word"),
    EXCEL("excel"),
    MORE("more"),
    MORE_VERTICAL("more_vertical"),
    ACCOUNTS("accounts"),
    NEW_FILE("newFile"),
    VIDEO("video"),
    LIKE("like"),
    COMMENTS("comments"),
    SEND("send"),
    UPDATE("update"),
    NEW_CONVERSATION("new_conversation"),
    MESSENGER("messenger"),
    ADD_IMAGE("add_image"),
    SAVE("save"),
    DROP_RIGHT_ARROW("dropRightArrow"),
    CLOCK("clock"),
    LOCATION("location"),
    CALENDAR("calendar"),
    SPEAKER("speaker"),
    MAGAZINE("magazine"),
    SOCIAL_WALL("socialWall"),
    REPORTER("reporter"),
    OBVAVEX("obvaVex"),
    CALL("call"),
    SMS("sms"),
    MAIL("mail"),
    PLUS("plus"),
    MAP("map"),
    RATING_STAR_ON("rating_star_on"),
    RATING_STAR_OFF("rating_star_off"),
    TOWER("tower"),
    HOURGLASS("hourglass"),
    TRASH("trash"),
    GROUP_CHAT("groupChat"),
    CHECKMARK_SELECTED("checkmarkSelected"),
    CHECKMARK_DESELECTED("checkmarkDeselected"),
    CAMERA("camera"),
    IN_APP_MESSAGE_SEND("inAppMessageSend"),
    TOOLS("tools"),
    SQUARES("squares"),
    REPLY("reply"),
    NEW_POST("new_post"),
    PROFILE_PICTURE("profilePicture"),
    ADD_TO_CONTACTS("addToContacts"),
    PHONE("phone"),
    WHATSAPP("whatsapp"),
    BIRTHDAYS("birthdays"),
    PLAY("play"),
    PLAY_ROUND("play_round"),
    PAUSE("pause"),
    PAUSE_ROUND("pause_round"),
    STOP("stop"),
    BUG("bug"),
    REORDER("reorder"),
    FOOTBALL("football"),
    QUESTION("question"),
    CALENDAR_START("date_start"),
    CALENDAR_END("date_end"),
    WARNING("warning"),
    TORCH("torch"),
    BLOCKED("blocked"),
    ARCHIVE("archive"),
    PROFILE_CARD("profile_card"),
    EXTERNAL("external"),
    SYNERGY_DOCUMENT("synergy_document"),
    SYNERGY_REQUEST("synergy_request"),
    SYNERGY_PROJECT("synergy_project"),
    SYNERGY_ACCOUNT("synergy_account"),
    SYNERGY_PERSON("synergy_person");

    /**
     * The name used for images and returned by getKey; it can differ from the constant, e.g.
     * CALENDAR_START uses "date_start" and ADD_TO_BOOKMARKS uses "addToBookmarks".
     */
    public final String iconName;

    Icon(String str) {
        this.iconName = str;
    }

    public final Drawable createStateDrawable(Context context) {
        Drawable drawableLoadDefaultDrawable = loadDefaultDrawable(context);
        Drawable drawableLoadSelectedDrawable = loadSelectedDrawable(context);
        // With no selected image the default drawable comes back unchanged, not wrapped.
        if (drawableLoadSelectedDrawable != null) {
            StateListDrawable stateListDrawable = new StateListDrawable();
            // StateListDrawable uses the first entry whose states match, and the empty state set
            // matches anything, so the selected entry has to be added first or it would never
            // show.
            stateListDrawable.addState(new int[]{android.R.attr.state_selected}, drawableLoadSelectedDrawable);
            stateListDrawable.addState(new int[0], drawableLoadDefaultDrawable);
            drawableLoadDefaultDrawable = stateListDrawable;
        }
        return drawableLoadDefaultDrawable;
    }

    public final Drawable loadDefaultDrawable(Context context) {
        // Runs the full LocalImageResource search for the default image; that resource has no
        // fallback, so a missing image yields null from loadDrawable before Intrinsics.d receives
        // it.
        Drawable drawableLoadDrawable = toLocalImage().loadDrawable(context);
        Intrinsics.d(drawableLoadDrawable);
        return drawableLoadDrawable;
    }

    public final Drawable loadSelectedDrawable(Context context) {
        Drawable drawableLoadDrawable;
        try {
            // Built fresh with no fallback, so when no source has the selected image loadDrawable
            // returns null and the icon stays a plain drawable.
            LocalImageResource localImageResource = new LocalImageResource(null, "icon_" + this.iconName + "_selected");
            drawableLoadDrawable = localImageResource.loadDrawable(context);
        } catch (Throwable unused) {
            // Anything thrown while loading also becomes null, so createStateDrawable never fails
            // because of the selected variant.
            drawableLoadDrawable = null;
        }
        return drawableLoadDrawable;
    }

    public final LocalImageResource toLocalImage() {
        // Each call returns a new resource, which compares equal to any other built from the same
        // name.
        return new LocalImageResource(null, Intrinsics.l(this.iconName, "icon_"));
    }

    // The name settings rows and the config give an icon by
    public final String getKey() {
        return this.iconName;
    }

    /**
     * Gives the same result as toLocalImage.
     */
    public final LocalImageResource icon() {
        return toLocalImage();
    }

    public static Icon forType(SettingsCategory settingsCategory) {
        return IconLookup.fromCategory(settingsCategory);
    }

    public static final class IconLookup {

        public static Icon fromCategory(SettingsCategory settingsCategory) {
            Icon icon;
            // Keyed by SettingsCategory ordinal, so reordering that enum shifts the icons.
            // Ordinals 2 and 15, and any above 19, get INFO; e.g. ordinal 17 gives WORLD, the same
            // as 12. A null category throws before the switch is reached.
            switch (settingsCategory.ordinal()) {
                case 0:
                case 8:
                case 9:
                case 10:
                case 18:
                    icon = Icon.PREFERENCES;
                    break;
                case 1:
                    icon = Icon.PLUGIN;
                    break;
                case 3:
                    icon = Icon.BOOKMARKS;
                    break;
                case 4:
                    icon = Icon.OBVAVEX;
                    break;
                case 5:
                case 6:
                    icon = Icon.USER;
                    break;
                case 7:
                    icon = Icon.ACCOUNTS;
                    break;
                case 11:
                    icon = Icon.NOTIFICATIONS;
                    break;
                case 12:
                case 17:
                    icon = Icon.WORLD;
                    break;
                case 13:
                    icon = Icon.MAGAZINE;
                    break;
                case 14:
                    icon = Icon.SEARCH;
                    break;
                case 16:
                    icon = Icon.BUG;
                    break;
                case 19:
                    icon = Icon.PROFILE_CARD;
                    break;
                default:
                    icon = Icon.INFO;
                    break;
            }
            return icon;
        }

        public static Icon fromMimeType(String str) {
            Icon icon;
            // Switching on a null string throws NullPointerException. Matching is exact and
            // case-sensitive, so "application/PDF", a type with parameters, or any type not listed
            // returns null.
            switch (str) {
                case "application/pdf":
                    return Icon.PDF;
                case "application/vnd.ms-powerpoint":
                    icon = Icon.POWERPOINT;
                    break;
                case "application/msword":
                    return Icon.WORD;
                case "application/vnd.ms-excel":
                    return Icon.EXCEL;
                // The older binary types and the openxmlformats ones for presentations,
                // slideshows, spreadsheets and documents share the same three icons.
                case "application/vnd.openxmlformats-officedocument.presentationml.presentation":
                    icon = Icon.POWERPOINT;
                    break;
                case "application/vnd.openxmlformats-officedocument.presentationml.slideshow":
                    icon = Icon.POWERPOINT;
                    break;
                case "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet":
                    icon = Icon.EXCEL;
                    break;
                case "application/vnd.openxmlformats-officedocument.wordprocessingml.document":
                    return Icon.WORD;
                default:
                    return null;
            }
            return icon;
        }
    }
}
