/*
 * Holds the six values that describe one tab and compares them field by field in equals and
 * hashCode. TabFactory.fromJson turns a TabJson into a Tab: it translates the title, falling back
 * to the context's subtitle, resolves an icon from remote config, then from the built-in Icon set,
 * then from the tab type's default, adds the type's JSON value to params for URL and PLUGIN tabs,
 * and for MODULE tabs looks up the module, returning null when none is found.
 */
package tabs;

import ci.i_2;

import app.config3.AppConfig;
import app.contract.ModulesManager;
import app.theme2.Icon;
import app.theme2.LocalImageResource;
import com.renmetix.androidcore.content.tabs.TabJson;
import context.ContextNode;
import maps.MapBuilder;

import java.util.Map;

/**
 * Represents a tab item in a tab bar.
 *
 * @property title The title.
 * @property type The type.
 * @property icon The icon.
 * @property context The context node.
 * @property params Any additional parameters.
 * @property module The module shown by a module tab.
 */
public final class Tab {
    public final String title;
    public final TabType type;
    public final LocalImageResource icon;
    public final ContextNode context;
    public final Map<String, Object> params;
    public final ModulesManager.ModuleType module;

    @Override
    public String toString() {
        return "Tab(title=" + this.title + ", type=" + this.type + ", icon=" + this.icon + ", context=" + this.context + ", params=" + this.params + ", module=" + this.module + ')';
    }

    public Tab(String title, TabType type, LocalImageResource icon, ContextNode context, final Map<String, ? extends Object> params, ModulesManager.ModuleType module) {
        i_2.g(type, "type");
        i_2.g(context, "context");
        this.title = title;
        this.type = type;
        this.icon = icon;
        this.context = context;
        // The map is stored as given; the cast only widens its value type and makes no copy.
        this.params = (Map<String, Object>) params;
        this.module = module;
    }

    /**
     * type and module are enum values and compared with ==; the other four fields go through
     * i_2.b.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Tab)) {
            return false;
        } else {
            Tab tab = (Tab) other;
            if (!i_2.b(this.title, tab.title)) {
                return false;
            } else if (this.type != tab.type) {
                return false;
            } else if (!i_2.b(this.icon, tab.icon)) {
                return false;
            } else if (!i_2.b(this.context, tab.context)) {
                return false;
            } else if (!i_2.b(this.params, tab.params)) {
                return false;
            } else {
                return this.module == tab.module;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with the usual multiplier 31; a null title, params
        // or module contributes 0, while type, icon and context are hashed without a null check.
        String title = this.title;
        int result = (title == null ? 0 : title.hashCode()) * 31 + this.type.hashCode();
        result = result * 31 + this.icon.hashCode();
        result = result * 31 + this.context.hashCode();
        Map<String, Object> params = this.params;
        // The trailing multiplication by 31 shifts the running result before the module's hash is
        // added, matching the per-field step used above.
        result = (result * 31 + (params == null ? 0 : params.hashCode())) * 31;
        ModulesManager.ModuleType module = this.module;
        return result + (module == null ? 0 : module.hashCode());
    }

    public static final class TabFactory {
        public static Tab fromJson(TabJson json, ContextNode context, AppConfig remoteConfig) {
            i_2.g(json, "json");
            i_2.g(context, "context");
            i_2.g(remoteConfig, "remoteConfig");
            // A raw title is looked up through the context's translator; when there is no raw
            // title or the lookup gives null, the context subtitle is used instead.
            String rawTitle = json.title;
            String title;
            if (rawTitle == null) {
                title = null;
            } else {
                title = context.getTranslator().lookup(rawTitle);
            }

            if (title == null) {
                title = context.getSubtitle();
            }

            // The tablet flag from the root context's auth service is passed to remote config when
            // looking up an image.
            boolean isTablet = context.getRootContext().services.app.authService.isTablet;
            String iconCode;
            // Both branches build params and module the same way; they differ only in how the icon
            // is found.
            if ((iconCode = json.icon) != null) {
                LocalImageResource image;
                // Remote config is tried first; failing that, Icon values are scanned in
                // declaration order and the first whose iconName matches the code is converted to
                // a local image. For example, a code absent from remote config but equal to one
                // Icon's iconName yields that Icon's image.
                if ((image = remoteConfig.getImage(iconCode, isTablet)) == null) {
                    iconCode = json.icon;
                    if (iconCode != null) {
                        Icon[] icons = Icon.values();
                        Icon match = null;
                        int count = icons.length;
                        outer:
                        for (int i = 0; i < count; ++i) {
                            Icon candidate = icons[i];
                            if (i_2.b(candidate.iconName, iconCode)) {
                                match = candidate;
                                break outer;
                            }
                        }

                        if (match != null) {
                            image = match.toLocalImage();
                        } else {
                            image = null;
                        }
                    } else {
                        image = null;
                    }
                }

                LocalImageResource icon;
                // A found image is wrapped with the tab type's default icon as fallback; with no
                // image, the type's default icon is used alone.
                if (image == null) {
                    icon = null;
                } else {
                    icon = LocalImageResource.withFallback(image, json.type.resolveMenuItem(context).toLocalImage());
                }

                if (icon == null) {
                    icon = json.type.resolveMenuItem(context).toLocalImage();
                }

                Map params = json.params;
                // Only URL and PLUGIN tabs with non-null params get a tabType entry holding the
                // type's jsonValue, for example url; the result is converted back through
                // MapBuilder.toMap.
                if (params != null && (json.type == TabType.URL || json.type == TabType.PLUGIN)) {
                    params = (Map) MapBuilder.toMutableMap(params);
                    params.put("tabType", json.type.jsonValue);
                    params = MapBuilder.toMap(params);
                }

                ModulesManager.ModuleType module = null;
                // A MODULE tab needs a moduleId equal to some ModuleType's module name or legacy
                // name, first match in declaration order; a missing id or no match makes fromJson
                // return null, so callers must handle a null Tab. Other types keep module null.
                if (json.type == TabType.MODULE) {
                    String moduleId = json.moduleId;
                    if (moduleId != null) {
                        ModulesManager.ModuleType[] types = ModulesManager.ModuleType.values();
                        ModulesManager.ModuleType found = null;
                        int count = types.length;
                        int i = 0;
                        search:
                        while (i < count) {
                            ModulesManager.ModuleType candidate = types[i];
                            if (!i_2.b(candidate.getModuleName(), moduleId) && !i_2.b(candidate.getLegacyName(), moduleId)) {
                                ++i;
                                continue search;
                            }

                            found = candidate;
                            break;
                        }

                        module = found;
                        if (found == null) {
                            return null;
                        }
                    }

                    if (module == null) {
                        return null;
                    }

                }

                return new Tab(title, json.type, icon, context, params, module);
            } else {
                // Without an icon code the icon is null here, so the tab type's default icon from
                // resolveMenuItem is always used.
                LocalImageResource icon = null;
                LocalImageResource resolved = icon;
                if (icon == null) {
                    resolved = json.type.resolveMenuItem(context).toLocalImage();
                }

                icon = resolved;
                // From here on the steps repeat the icon-code branch: params get tabType for URL
                // and PLUGIN, and MODULE tabs need a resolvable moduleId.
                Map params = json.params;
                if (params != null && (json.type == TabType.URL || json.type == TabType.PLUGIN)) {
                    params = (Map) MapBuilder.toMutableMap(params);
                    params.put("tabType", json.type.jsonValue);
                    params = MapBuilder.toMap(params);
                }

                ModulesManager.ModuleType module = null;
                if (json.type == TabType.MODULE) {
                    String moduleId = json.moduleId;
                    if (moduleId != null) {
                        ModulesManager.ModuleType[] types = ModulesManager.ModuleType.values();
                        ModulesManager.ModuleType found = null;
                        int count = types.length;
                        int i = 0;
                        search:
                        while (i < count) {
                            ModulesManager.ModuleType candidate = types[i];
                            if (!i_2.b(candidate.getModuleName(), moduleId) && !i_2.b(candidate.getLegacyName(), moduleId)) {
                                ++i;
                                continue search;
                            }

                            found = candidate;
                            break;
                        }

                        module = found;
                        if (found == null) {
                            return null;
                        }
                    }

                    if (module == null) {
                        return null;
                    }
                }

                return new Tab(title, json.type, icon, context, params, module);
            }
        }

    }
}
