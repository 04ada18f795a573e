/*
 * Channel row for a list that can switch into edit mode. It takes its edit flag from
 * editModeEnabled, its intro from the channel's INTRO property and its order-handle description
 * from translated text, and it keeps an onItemClick callback. It is built without a style map and
 * is styled with an OverlayCell.
 */
package app.channel.cells;

import android.view.View;

import androidx.lifecycle.a1_2;
import androidx.lifecycle.i0_2;
import androidx.lifecycle.k0_2;

import app.cells.OverlayCell;
import app.config2.ConfigKey;
import app.json.JsonValue;
import app.strings.TextKey;
import app.strings.Translator;
import app.theme2.StyleResolver;

import bi.l_2;

import ci.i_2;

import context.ChannelContext;

import n7.a0_2;

import kotlin.Unit;

public final class ChannelListCell extends BaseChannelCell {
    public final i0_2 editMode;
    public final String intro;
    public final int layoutRes;
    public final kotlin.jvm.functions.Function1<View, Unit> onItemClick;
    public final String orderHandle;
    public final kotlin.Lazy thumbIconLazy;

    public ChannelListCell(ChannelContext channelContext, androidx.lifecycle.LiveData editModeEnabled, kotlin.jvm.functions.Function1<View, Unit> onItemClick) {
        super(channelContext, null);
        i_2.g(channelContext, "context");
        i_2.g(editModeEnabled, "editModeEnabled");
        this.onItemClick = onItemClick;
        // The lambda gives true only for Boolean.TRUE, so both null and false from editModeEnabled
        // count as false.
        this.editMode = a1_2.L(editModeEnabled, enabled -> Boolean.TRUE.equals(enabled));
        JsonValue infoProperty = this.channel.channel.getInfoProperty(ConfigKey.INTRO);
        // When the channel has no INTRO property, intro stays null.
        this.intro = infoProperty != null ? (String) infoProperty.castTo(String.class, true) : null;
        Translator translator = channelContext.getTranslator();
        TextKey defaultKey = TextKey.OK;
        // The translator is asked first, so a configured translation of the order handle takes
        // priority over the bundled resource string.
        String handle = translator.lookup("contentDescriptions.channelOrderHandle");
        if (handle == null) {
            // Fall back to the bundled string when no translation is configured.
            handle = channelContext.getRootContext().services.app.context.getString(com.renmetix.afklmeventapp.R.string.channel_order_handle);
            i_2.f(handle, "context.root.platform.ap\u2026ing.channel_order_handle)");
        }
        this.orderHandle = handle;
        this.layoutRes = com.renmetix.afklmeventapp.R.layout.cell_channel_list;
        // The lookup holds a reference to this cell and reads its channel, which the base
        // constructor has already set.
        this.thumbIconLazy = a0_2.d0(new ThumbIconLookup(this));
    }

    @Override
    public final int getViewType() {
        return this.layoutRes;
    }

    @Override
    public final StyleResolver createStyleState() {
        return new OverlayCell(this.channel, getStyleMap());
    }

    @Override
    public final void onClick(View view) {
        i_2.g(view, "view");
        super.onClick(view);
    }
}
