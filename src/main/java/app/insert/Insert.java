/*
 * Base type for content inserts: each holds a raw data map and the ContextNode it belongs to, and
 * exposes readers for its index, params, title and useRootContext flag. InsertFactory.create picks
 * the concrete subclass from the map's "type" string. InsertFactory.fromParcelable rebuilds an
 * insert from a ParcelableInsert by parsing its data string with Moshi and recreating the context
 * under a RootContext, then calls create. parcelable() packs an insert the other way, so it can
 * pass through a Parcel and be recreated.
 */
package app.insert;

import a8.ExternalLinkType;
import android.util.Log;
import androidx.lifecycle.a1_2;
import app.ads.InsertAd;
import app.bricks.ArticleItemFactory;
import app.bricks.ArticlesInsert;
import app.channels.ChannelCellFactory;
import app.channels.ChannelInsertFactory;
import app.config2.ConfigKey;
import app.forms.PollInsert2;
import app.forms.QuizForm;
import app.forms.ResultsSections;
import app.grid.image.ImageInsert;
import app.grid2.CellItem;
import app.insert2.TextInsertsSource;
import app.json.JsonKt;
import app.json.JsonMapKt;
import app.json.JsonValue;
import app.plugin.Plugin;
import app.plugin.insert.PluginInsertDefinition;
import app.schedule.EventHeaderItemFactory;
import app.theme.ThemeSettings;
import ci.i_2;
import com.renmetix.androidcore.engine.context.parcelable.ContextParcelable;
import context.ChannelContext;
import context.ContextNode;
import context.RootContext;
import java.util.Map;
import o5.g8_2;
import r.g_2;

public abstract class Insert {
    /**
     * Raw description of the insert; the keys read here are "type", "index" and "params", and
     * inside params "title", "useRootContext" and "image".
     */
    public final Map<String, Object> data;
    public final ContextNode context;

    public final boolean isUsingRootContext() {
        // params() is null when the map has no "params" map; that case and a missing flag both
        // give false.
        Map<String, Object> itemParams = params();
        Boolean itemParams2 = itemParams == null ? null : JsonMapKt.selectValue("useRootContext", itemParams, true).castTo(Boolean.class, true);
        if (itemParams2 != null) {
            return itemParams2;
        } else {
            return false;
        }
    }

    public final ParcelableInsert parcelable() {
        String unparsed;
        // Returns null, not an exception, when the context has no parcelable form or the data
        // string comes back null; InsertFactory.fromParcelable later parses that string with Moshi
        // as a map.
        ContextParcelable parcelable = this.context.toParcelable();
        ParcelableInsert parcelableInsert = null;
        if (parcelable != null && (unparsed = a1_2.c0(this.data)) != null) {
            parcelableInsert = new ParcelableInsert(parcelable, unparsed);
        }
        return parcelableInsert;
    }

    public abstract CellItem createEntry();

    public Integer getIndex() {
        // Returns null when the data has no "index"; ItemInsert.isSameContent compares these
        // values, and PositionedListSupplier drops inserts whose index is null.
        return JsonMapKt.selectValue("index", this.data, true).asInteger();
    }

    public final Map<String, Object> params() {
        return JsonMapKt.selectValue("params", this.data, true).castTo(Map.class, true);
    }

    public boolean isSuppressed() {
        return false;
    }

    public String title() {
        String localizedTitle;
        String string;
        Map itemParams = params();
        // A params "title" wins and is localized by the context's translator; otherwise a
        // ChannelContext supplies its channel's TITLE info property, also localized; any other
        // context, or no title anywhere, gives null.
        if (itemParams == null || (string = JsonMapKt.selectValue("title", itemParams, true).castTo(String.class, true)) == null) {
            localizedTitle = null;
        } else {
            localizedTitle = this.context.getTranslator().localize(string);
        }
        if (localizedTitle != null) {
            return localizedTitle;
        }
        // Fall back to the channel's own title
        ContextNode contextNode = this.context;
        ChannelContext channelContext = contextNode instanceof ChannelContext ? (ChannelContext) contextNode : null;
        if (channelContext != null) {
            JsonValue infoProperty = channelContext.channel.getInfoProperty(ConfigKey.TITLE);
            String casted = infoProperty != null ? infoProperty.castTo(String.class, true) : null;
            if (casted != null) {
                return this.context.getTranslator().localize(casted);
            }
            return null;
        }
        return null;
    }

    public Insert(ContextNode context, Map map) {
        // Both references are kept as given, so every reader sees the same map the caller passed
        // in.
        i_2.g(map, "data");
        i_2.g(context, "context");
        this.data = map;
        this.context = context;
    }

    public static final class InsertFactory {
        public static Insert fromParcelable(ParcelableInsert parcelable, RootContext rootContext) {
            i_2.g(parcelable, "parcelable");
            i_2.g(rootContext, "rootContext");
            Insert insert;
            // Every failure, including a parse error, a null map, a context that cannot be rebuilt
            // or an exception inside create, is logged under the tag "Insert" and turned into a
            // null result.
            try {
                Object parsed = JsonKt.getMoshi().b(JsonMapKt.mapType).b(parcelable.data);
                if (parsed == null) {
                    // Throwing here sends a null parse result into the same catch, so the caller
                    // sees null instead of a later cast error.
                    throw new IllegalStateException("Required value was null.".toString());
                }
                Map map = (Map) parsed;
                // The context is recreated from its parcelable form under the given rootContext.
                ContextNode contextNode = ContextNode.ContextFactory.create(parcelable.context, rootContext);
                if (contextNode == null) {
                    throw new IllegalStateException("Required value was null.".toString());
                }
                insert = create(contextNode, map);
            } catch (Throwable e) {
                Log.e("Insert", "Error creating insert from parcelable", e);
                insert = null;
            }
            return insert;
        }

        public static Insert create(ContextNode context, Map data) {
            i_2.g(data, "data");
            i_2.g(context, "context");
            // The "type" string is compared with ExternalLinkType.getKey of each value from
            // ExternalLinkType._values(); for example a type equal to the key of the third value
            // selects that value. An unknown or missing type is logged as unsupported and yields
            // null.
            String type = JsonMapKt.selectValue("type", data, true).castTo(String.class, true);
            int insertType;
            // Match the "type" value against the known insert types; 0 when none matches
            found: {
                if (type != null) {
                    int[] types = ExternalLinkType._values();
                    int length = types.length;
                    for (int index = 0; index < length; index++) {
                        insertType = types[index];
                        if (i_2.b(ExternalLinkType.getKey(insertType), type)) {
                            break found;
                        }
                    }
                }
                insertType = 0;
            }
            Insert insert = null;
            if (insertType == 0) {
                Log.e("Inserts", i_2.l(type, "Unsupported insert type: "));
                return null;
            }
            // Cases 7 and 8 share one class. Cases 9 and 14 share the plugin path, which receives
            // insertType to tell them apart.
            switch (g_2.c(insertType)) {
                case 0:
                    insert = new InsertAd(data, context, insertType);
                    break;
                case 1:
                    insert = new ArticlesInsert(context, data);
                    break;
                case 2:
                    insert = new ChannelInsertFactory(context, data);
                    break;
                case 3:
                    insert = new ChannelCellFactory(context, data);
                    break;
                case 4:
                    insert = new PollInsert2(context, data);
                    break;
                case 5:
                    insert = new QuizForm(context, data);
                    break;
                case 6:
                    insert = new ResultsSections(context, data);
                    break;
                case 7:
                case 8:
                    insert = new EventHeaderItemFactory(context, data);
                    break;
                case 9:
                case 14:
                    {
                        // For cases 9 and 14, a missing params map, or one that
                        // Plugin.PluginParser.fromData cannot turn into a plugin, leaves insert
                        // null, so create returns null without logging.
                        Map params = JsonMapKt.selectValue("params", data, true).castTo(Map.class, true);
                        if (params == null) {
                            break;
                        }
                        Plugin plugin = Plugin.PluginParser.fromData(params, context.getAppConfig(), 0);
                        if (plugin == null) {
                            break;
                        }
                        insert = new PluginInsertDefinition(plugin, insertType, data, context);
                        break;
                    }
                case 10:
                    {
                        // The image string is looked up under the key "params.image"; when it
                        // yields no string, create returns null.
                        String image = JsonMapKt.selectValue("params.image", data, true).castTo(String.class, true);
                        if (image == null) {
                            break;
                        }
                        insert = new ImageInsert(context, image, data);
                        break;
                    }
                case 11:
                    insert = new ArticleItemFactory(context, data);
                    break;
                case 12:
                    insert = new TextInsertsSource(context, data);
                    break;
                case 13:
                    insert = new ThemeSettings(context, data);
                    break;
                default:
                    throw new g8_2();
            }
            return insert;
        }
    }
}
