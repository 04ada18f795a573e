/*
 * Grid cell that shows channels as thumbnails. The constructor reads a filter name from its
 * ChannelGridState and looks up matching selector data in the palette. It then maps the live
 * channel list from a ChannelContextSelector to thumb cells styled with the state's thumb type,
 * layout type and height ratio. The title and subtitle come from the creating ChannelInsertFactory
 * or the params, then fall back to the parent channel found through ChannelsGridParentLoader, then
 * to the context. Both equality checks compare the context instance and the params.
 */
package app.channels;

import androidx.fragment.app.w0_2;
import androidx.lifecycle.a1_2;
import androidx.lifecycle.i0_2;

import app.config3.ConditionRule;
import app.grid2.CellItem;
import app.article.Channel;
import app.json.JsonMapKt;
import app.json.JsonValue;
import app.config2.ConfigKey;
import app.strings.Translator;
import app.strings.TextKey;
import app.theme2.StyleKey;
import app.theme2.StyleResolver;

import com.renmetix.afklmeventapp.R;

import context.ChannelContext;
import context.ChannelContextSelector;
import context.ContextNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ChannelGridCell extends CellItem {
    /**
     * The insert that created this cell; getTitle reads its title, and both getTitle and
     * getSubtitle pass it to the parent-channel loader.
     */
    public final ChannelInsertFactory insertSource;
    public final int layoutId;
    /**
     * Built by a1_2.K from the selector's live channels and the transform below, which turns each
     * ChannelContext in a list into one thumb cell.
     */
    public final i0_2 items;

    @Override
    public boolean isSameItem(CellItem other) {
        // The context must be the same instance (compared with ==), and the params are compared
        // with ci.i_2.b.
        return (other instanceof ChannelGridCell)
                && ((CellItem) other).getContext() == this.getContext()
                && ci.i_2.b(((CellItem) other).getParams(), this.getParams());
    }

    @Override
    public boolean isSameContent(CellItem other) {
        // Uses exactly the same test as isSameItem, so content differences show only through the
        // params.
        return (other instanceof ChannelGridCell)
                && ((CellItem) other).getContext() == this.getContext()
                && ci.i_2.b(((CellItem) other).getParams(), this.getParams());
    }

    public ChannelGridCell(ContextNode context, ChannelInsertFactory insertSource,
                           Map<String, ?> m) {
        super(context, m, 4);
        this.insertSource = insertSource;
        // The cast depends on createStyleState returning a ChannelGridState.
        final ChannelGridState state = (ChannelGridState) getStyleState();
        String filter = state.getFilter();
        Map<String, Object> filterData = null;
        if (filter != null) {
            ConditionRule rule = getPalette().findChannelSelectorConfig(filter);
            filterData = rule != null ? rule.data : null;
        }
        // With no filter, or no selector config for it, rh.w_2.s is used as the selector data.
        Map dataMap = filterData != null ? filterData : rh.w_2.s;
        bi.l_2 transform = new bi.l_2() {
            @Override
            public Object i(Object o) {
                List channelContexts = (List) o;
                List result = new ArrayList(rh.n_2.f0(channelContexts, 10));
                for (ChannelContext channelContext : (Iterable<ChannelContext>) channelContexts) {
                    // State values are read for each channel inside the loop, at the time the list
                    // is transformed.
                    int thumbType = state.getThumbType();
                    String layoutType = state.layoutType2.apiName;
                    Float heightRatio = state.resolveProperty(StyleKey.THUMB_HEIGHT_RATIO).asFloat();
                    // A null THUMB_HEIGHT_RATIO gives heightRatio 1.0, so the style becomes
                    // gridLayoutType set to the layout's apiName plus heightRatio 1.0.
                    Map style = rh.e0_2.f0(
                            new kotlin.Pair<>("gridLayoutType", layoutType),
                            new kotlin.Pair<>("heightRatio",
                                    heightRatio == null ? 1.0F : heightRatio.floatValue()));
                    // Each thumb receives a params map with a single "style" entry.
                    result.add(channelContext.createThumb(thumbType,
                            h7.u0_2.C(new kotlin.Pair<>("style", style))));
                }
                return result;
            }
        };
        this.items = a1_2.K(new ChannelContextSelector(context, dataMap).liveChannels(), transform);
        Translator settings = context.getTranslator();
        TextKey key = TextKey.OK;
        if (settings.lookup("contentDescriptions.channelsInsert") == null) {
            // The fallback description is read but not kept
            context.getRootContext().services.app.context.getString(R.string.channels_grid_insert);
        }
        // The same layout id is returned as the view type by getViewType.
        this.layoutId = R.layout.cell_channels_grid_insert;
    }

    @Override
    public StyleResolver createStyleState() {
        return new ChannelGridState(this.getContext(), getStyleMap());
    }

    @Override
    public String getSubtitle() {
        // Source order: the params' "body" first, then the parent channel's INTRO info property.
        // Whichever is found is passed through lookupProject; if neither exists the result is
        // null.
        String body = null;
        Map<String, Object> params = (Map<String, Object>) this.getParams();
        if (params != null) {
            body = (String) JsonMapKt.selectValue("body", params, true).getAs(String.class, true);
        }
        String lookupProject = null;
        if (body == null) {
            ChannelContext channel = (ChannelContext) w0_2.Z(
                    new ChannelsGridParentLoader(this.insertSource));
            if (channel != null) {
                Channel info = channel.channel;
                if (info != null) {
                    JsonValue infoProperty = info.getInfoProperty(ConfigKey.INTRO);
                    if (infoProperty != null) {
                        body = (String) infoProperty.getAs(String.class, true);
                    }
                }
            }
        }
        if (body != null) {
            lookupProject = this.getContext().getTranslator().lookupProject(body);
        }
        return lookupProject;
    }

    @Override
    public String getTitle() {
        // Order: the insert's title run through lookupProject, then the parent channel's subtitle,
        // then the cell context's subtitle. A title whose lookup returns null also falls through.
        String title = this.insertSource.title();
        String translated = null;
        if (title != null) {
            translated = this.getContext().getTranslator().lookupProject(title);
        }
        if (translated == null) {
            // The parent channel is loaded again here; nothing is shared with getSubtitle.
            ChannelContext channel = (ChannelContext) w0_2.Z(
                    new ChannelsGridParentLoader(this.insertSource));
            String channelSubtitle = channel != null ? channel.getSubtitle() : null;
            if (channelSubtitle == null) {
                translated = this.getContext().getSubtitle();
            } else {
                translated = channelSubtitle;
            }
        }
        return translated;
    }

    @Override
    public int getViewType() {
        return this.layoutId;
    }
}
