/*
 * Holds one nav bar button's configuration, made of a type code, an optional icon name and an
 * optional params map, and turns it into a NavBarItem for a given context. Parser.parse builds a
 * BarButtonConfig from the raw JSON map. createButton later resolves the type code, checks an
 * optional "condition" in params against the current user, and picks one item kind with its label,
 * icon and click handlers. Unknown types, unmet conditions and kinds whose context has the wrong
 * type yield null, so callers get null as well as items.
 */
package app.navbar;

import android.util.Log;

import androidx.fragment.app.c1_2;

import java.util.LinkedHashMap;
import java.util.Map;

import app.json.JsonMapKt;
import app.json.JsonValue;
import app.strings.TextKey;
import app.theme2.Icon;
import app.theme2.LocalImageResource;
import context.ArticleContext;
import context.ChannelContext;
import context.ContextNode;
import context.ConversationContext;
import context.MessengerContext;
import context.NotificationsContext;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import o5.g8_2;
import qk.p_2;

public final class BarButtonConfig {
    /**
     * Icon name taken from JSON "icon" or "params.icon". It is either an Icon's iconName or an
     * image name looked up in the app config, and it may be null.
     */
    public final java.lang.String icon;
    /**
     * Raw params object. It is passed on to click handlers and read for "condition" and
     * "style.showIcon", and it may be null.
     */
    public final Map<String, Object> params;
    /**
     * Type code text, required by Parser and matched against the codes from c1_2 to choose the
     * button kind.
     */
    public final java.lang.String type;

    public BarButtonConfig(java.lang.String str, java.lang.String str2, Map<String, ? extends Object> map) {
        this.type = str;
        this.icon = str2;
        this.params = (Map<String, Object>) map;
    }

    /**
     * Returns null for an unknown type, an unmet condition or a context the chosen kind cannot
     * use. Otherwise it returns a new item built from this config and the context's translator,
     * app config and session store.
     */
    public final NavBarItem createButton(ContextNode contextNode) {
        Intrinsics.checkNotNullParameter(contextNode, "context");
        java.lang.String code = this.type;
        Intrinsics.checkNotNullParameter(code, "code");
        // Resolve the button type from its configured code; 0 means unknown
        int[] types = c1_2._values();
        int c = 0;
        // This is a linear scan in which the first value whose c1_2.k code equals the text exactly
        // wins, with no trimming or case folding.
        for (int i = 0; i < types.length; i++) {
            int candidate = types[i];
            if (Intrinsics.areEqual(c1_2.k(candidate), code)) {
                c = candidate;
                break;
            }
        }
        if (c == 0) {
            // Logs under the tag "Parser" with the raw type text and returns null instead of
            // throwing.
            Log.w("Parser", aa.a_2.g("Unable to create bar button for type '").append(this.type).append('\'').toString());
            return null;
        }
        java.lang.String str2 = this.icon;
        Map<String, Object> map = this.params;
        Icon icon = Icon.SETTINGS;
        // A button is built only when params has no "condition" or the condition evaluates true
        // for the current user. Otherwise control falls through to the final return null.
        JsonValue selectValue = map == null ? null : JsonMapKt.selectValue("condition", map, true);
        if (selectValue == null || contextNode.getConditionEvaluator().evaluateWithUser(selectValue)) {
            new UnimplementedToast(c);
            // Cases 0 to 20 each build one button kind, and any other value reaches default and
            // throws g8_2.
            switch (r.g_2.c(c)) {
                case 0:
                    // The settings button uses the settings icon and passes ShowArticleOnClick as
                    // a second handler next to ItemClickHandler, both built from params.
                    return new NavBarItem.IconButtonItem(icon, null, contextNode.getTranslator().translate(TextKey.SETTINGS_TITLE), new ItemClickHandler(contextNode, map), new ShowArticleOnClick(contextNode, map), false, null, false, 226);
                case 1:
                    return new NavBarItem.IconButtonItem(Icon.OBVAVEX, null, contextNode.getTranslator().translate(TextKey.OBVAVEX_TITLE), new LaunchWizardAction(contextNode, map), null, false, null, false, 242);
                case 2:
                    // The search and bookmarks buttons take only the context, not params.
                    return new NavBarItem.IconButtonItem(Icon.SEARCH, null, contextNode.getTranslator().translate(TextKey.SEARCH), new WizardOpenCallback(contextNode), null, false, null, false, 242);
                case 3:
                    return new NavBarItem.IconButtonItem(Icon.BOOKMARKS, null, contextNode.getTranslator().translate(TextKey.BOOKMARKS_TITLE), new WizardActionCallback(contextNode), null, false, null, false, 242);
                case 4:
                    return new NavBarItem.WelcomeBarItem(contextNode);
                case 5: {
                    Icon icon6 = Icon.NOTIFICATIONS;
                    java.lang.String label = contextNode.getTranslator().translate(TextKey.NOTIFICATION_CENTER_TITLE);
                    NotificationsContext notificationsContext = new NotificationsContext(contextNode);
                    // The notifications and messenger buttons each carry an extra context wrapping
                    // this node (a NotificationsContext or a MessengerContext) together with a
                    // true flag.
                    return new NavBarItem.IconButtonItem(icon6, null, label, new NotificationCenterClick(contextNode), null, false, notificationsContext, true, 50);
                }
                case 6:
                    return new NavBarItem.IconButtonItem(Icon.NEW_POST, null, contextNode.getTranslator().translate(TextKey.SOCIAL_WALL_CREATE_ARTICLE_TITLE), new OpenSectionOnClick(contextNode, map), null, false, null, false, 242);
                case 7: {
                    Icon icon8 = Icon.MESSENGER;
                    java.lang.String label = contextNode.getTranslator().translate(TextKey.CONVERSATIONS);
                    MessengerContext messengerContext = new MessengerContext(contextNode);
                    return new NavBarItem.IconButtonItem(icon8, null, label, new WizardLaunchCallback(contextNode), null, false, messengerContext, true, 50);
                }
                case 8:
                    // The filter button appears outside channel contexts, and inside one only when
                    // the channel category is exactly "platform_channel". Any other channel gets
                    // no button.
                    if (!(contextNode instanceof ChannelContext) || Intrinsics.areEqual(((ChannelContext) contextNode).channel.getCategory(), "platform_channel")) {
                        return new NavBarItem.IconButtonItem(Icon.FILTER, null, contextNode.getTranslator().translate(TextKey.SOURCE_FILTER_TITLE), new SourceFilterClick(contextNode), null, false, null, false, 242);
                    }
                    return null;
                case 9:
                    return new NavBarItem.IconButtonItem(Icon.ADD_TO_CONTACTS, null, contextNode.getTranslator().translate(TextKey.CONTACTS_ADD_CONTACT_TITLE), new ContactsAddCallback(contextNode), null, false, null, false, 242);
                case 10: {
                    // Cases 10 to 12 need a ConversationContext and return null on any other
                    // context instead of failing.
                    ConversationContext conversationContext = contextNode instanceof ConversationContext ? (ConversationContext) contextNode : null;
                    if (conversationContext == null) {
                        return null;
                    }
                    // The label is the fixed text "conversation settings" rather than a translated
                    // key, and case 11 reuses it with the more icon.
                    return new NavBarItem.IconButtonItem(icon, null, "conversation settings", new ConversationSettingsClick(conversationContext), null, false, null, false, 242);
                }
                case 11: {
                    ConversationContext conversationContext2 = contextNode instanceof ConversationContext ? (ConversationContext) contextNode : null;
                    if (conversationContext2 == null) {
                        return null;
                    }
                    return new NavBarItem.IconButtonItem(Icon.MORE_VERTICAL, null, "conversation settings", new ConversationMenuClick(conversationContext2), null, false, null, false, 242);
                }
                case 12:
                    if ((contextNode instanceof ConversationContext ? (ConversationContext) contextNode : null) == null) {
                        return null;
                    }
                    return new NavBarItem.ConversationBarItem((ConversationContext) contextNode);
                case 13: {
                    Icon icon11 = null;
                    if (str2 != null) {
                        // Resolves the icon name against each Icon's iconName, and the first exact
                        // match is used.
                        for (Icon icon12 : Icon.values()) {
                            if (Intrinsics.areEqual(icon12.iconName, str2)) {
                                icon11 = icon12;
                                break;
                            }
                        }
                    }
                    // An image is loaded from the app config only when the name is non-null,
                    // p_2.u0 is false for it and no Icon matched. The session's darkMode flag is
                    // passed to the lookup, and otherwise no image is set.
                    LocalImageResource localImageResource = ((str2 == null || p_2.u0(str2)) ^ true) && icon11 == null
                            ? contextNode.getAppConfig().getImage(str2, contextNode.getSessionStore().darkMode) : null;
                    // The article button has no fallback icon, so with no icon name both the icon
                    // and the image are null.
                    return new NavBarItem.IconButtonItem(icon11, localImageResource, "article", new ArticleClick(contextNode, map), null, false, null, false, 240);
                }
                case 14: {
                    Icon icon13 = null;
                    if (str2 != null) {
                        for (Icon icon14 : Icon.values()) {
                            if (Intrinsics.areEqual(icon14.iconName, str2)) {
                                icon13 = icon14;
                                break;
                            }
                        }
                    }
                    LocalImageResource localImageResource4 = ((str2 == null || p_2.u0(str2)) ^ true) && icon13 == null
                            ? contextNode.getAppConfig().getImage(str2, contextNode.getSessionStore().darkMode) : null;
                    // The channel button resolves its icon the same way as the article button and
                    // is handled by ChannelClickAction with params.
                    return new NavBarItem.IconButtonItem(icon13, localImageResource4, "channel", new ChannelClickAction(contextNode, map), null, false, null, true, 112);
                }
                case 15:
                    // This item requires an ArticleContext, and any other context logs an error
                    // and gets no button.
                    if (contextNode instanceof ArticleContext) {
                        return new NavBarItem.ArticleBarItem((ArticleContext) contextNode);
                    }
                    Log.e("BarButton", "Like button requires an article context to function");
                    return null;
                case 16: {
                    Icon icon15 = null;
                    if (str2 != null) {
                        for (Icon icon16 : Icon.values()) {
                            if (Intrinsics.areEqual(icon16.iconName, str2)) {
                                icon15 = icon16;
                                break;
                            }
                        }
                    }
                    LocalImageResource localImageResource = ((str2 == null || p_2.u0(str2)) ^ true) && icon15 == null
                            ? contextNode.getAppConfig().getImage(str2, contextNode.getSessionStore().darkMode) : null;
                    // The reorder handler's params come from rh.e0_2.l0 of params, or from a new
                    // empty LinkedHashMap when params is null. Both edit flags are then set to
                    // true, overriding any value params gave.
                    LinkedHashMap editParams = map == null ? null : rh.e0_2.l0(map);
                    if (editParams == null) {
                        editParams = new LinkedHashMap();
                    }
                    Boolean bool = Boolean.TRUE;
                    editParams.put("editModeEnabled", bool);
                    editParams.put("forceEditMode", bool);
                    Unit unit = Unit.INSTANCE;
                    // A matched Icon wins, then a loaded image, then Icon.REORDER. For example, a
                    // name that matches no Icon and finds no image still shows REORDER.
                    return new NavBarItem.IconButtonItem(icon15 == null ? localImageResource == null ? Icon.REORDER : null : icon15, localImageResource, contextNode.getTranslator().translate(TextKey.CHANNEL_ORDER_TITLE), new ReorderClick(contextNode, editParams), null, false, null, false, 240);
                }
                case 17: {
                    Icon icon17 = null;
                    if (str2 != null) {
                        for (Icon icon18 : Icon.values()) {
                            if (Intrinsics.areEqual(icon18.iconName, str2)) {
                                icon17 = icon18;
                                break;
                            }
                        }
                    }
                    LocalImageResource localImageResource2 = ((str2 == null || p_2.u0(str2)) ^ true) && icon17 == null
                            ? contextNode.getAppConfig().getImage(str2, contextNode.getSessionStore().darkMode) : null;
                    // The menu button uses the same fallback with Icon.MENU, and its label reuses
                    // the channel-order text key.
                    return new NavBarItem.IconButtonItem(icon17 == null ? localImageResource2 == null ? Icon.MENU : null : icon17, localImageResource2, contextNode.getTranslator().translate(TextKey.CHANNEL_ORDER_TITLE), new MenuClick(contextNode, map), null, false, null, false, 240);
                }
                case 18: {
                    // The icon shows only when params exists and "style.showIcon" is true, so a
                    // missing or false value leaves the button as text only.
                    Icon icon19 = map == null ? null : Intrinsics.areEqual(JsonMapKt.selectValue("style.showIcon", map, true).asBoolean(), Boolean.TRUE) ? Icon.ACCOUNTS : null;
                    java.lang.String label = contextNode.getTranslator().translate(TextKey.LOGIN_DEFAULT_LOGIN_BUTTON_TEXT);
                    LightTextBarStyle lightTextBarStyle = new LightTextBarStyle(contextNode, map);
                    // The item's live data is derived from the user profile account through
                    // androidx.lifecycle.a1_2.K with IsNullStringPredicate.
                    androidx.lifecycle.i0_2 liveData = androidx.lifecycle.a1_2.K(contextNode.getUserProfileRepository().getAccount(), IsNullStringPredicate.INSTANCE);
                    return new NavBarItem.ButtonMenuItem(icon19, label, new LaunchWorkerOnClick(contextNode), liveData, contextNode, lightTextBarStyle);
                }
                case 19: {
                    Icon icon20 = null;
                    if (str2 != null) {
                        for (Icon icon21 : Icon.values()) {
                            if (Intrinsics.areEqual(icon21.iconName, str2)) {
                                icon20 = icon21;
                                break;
                            }
                        }
                    }
                    LocalImageResource localImageResource4;
                    if (((str2 == null || p_2.u0(str2)) ^ true) && icon20 == null) {
                        localImageResource4 = contextNode.getAppConfig().getImage(str2, contextNode.getSessionStore().darkMode);
                    } else {
                        localImageResource4 = null;
                    }
                    // The plugin button uses the same fallback with Icon.PLUGIN and the fixed
                    // label "plugin".
                    return new NavBarItem.IconButtonItem(icon20 == null ? localImageResource4 == null ? Icon.PLUGIN : null : icon20, localImageResource4, "plugin", new ActionClickHandler(contextNode, map), null, false, null, false, 240);
                }
                case 20:
                    // The profile card button takes only the context.
                    return new NavBarItem.IconButtonItem(Icon.PROFILE_CARD, null, contextNode.getTranslator().translate(TextKey.CONTENT_DESCRIPTION_PROFILE_CARD), new OpenArticleOnClick(contextNode), null, false, null, false, 242);
                default:
                    throw new g8_2();
            }
        }
        return null;
    }

    public static final class Parser {
        /**
         * Returns null when "type" is missing or yields null after ja.g0_2.c. A top-level "icon"
         * takes priority over "params.icon".
         */
        public static BarButtonConfig parse(Map rawJson) {
            Intrinsics.checkNotNullParameter(rawJson, "rawJson");
            java.lang.String type = ja.g0_2.c(JsonMapKt.selectValue("type", rawJson, true).castTo(java.lang.String.class, true));
            if (type == null) {
                return null;
            }
            java.lang.String icon = ja.g0_2.c(JsonMapKt.selectValue("icon", rawJson, true).castTo(java.lang.String.class, true));
            java.lang.String resolvedIcon = icon == null ? ja.g0_2.c(JsonMapKt.selectValue("params.icon", rawJson, true).castTo(java.lang.String.class, true)) : icon;
            // params is stored as whatever the cast of the "params" value to Map returns, so it
            // may be null.
            return new BarButtonConfig(type, resolvedIcon, JsonMapKt.selectValue("params", rawJson, true).castTo(Map.class, true));
        }
    }
}
