/*
 * Holds one image page for the media pager: the image, its parameters, the page layout, and a
 * skipProxy flag read from those parameters.
 */
package app.mediapager;

import androidx.lifecycle.k0_2;

import app.article.blocks.MediaImage;

import app.json.JsonMapKt;

import ci.i_2;

import com.renmetix.afklmeventapp.R;

import java.util.Map;

public final class MediaPageItem {
    public final MediaImage mediaItem;
    public final Map<String, Object> params;
    public final int layoutRes = R.layout.media_image_page;
    public final boolean skipProxy;

    public MediaPageItem(MediaImage mediaItem, Map<String, ? extends Object> params) {
        boolean booleanValue;
        i_2.g(mediaItem, "mediaItem");
        this.mediaItem = mediaItem;
        this.params = (Map<String, Object>) params;
        // The instance is created but not kept.
        new k0_2<>(Boolean.FALSE);
        Map<String, Object> map = this.params;
        // With no parameters, or with a missing or non-boolean "skipProxy", the flag is false.
        if (map != null) {
            Boolean asBoolean = JsonMapKt.selectValue("skipProxy", map, true).asBoolean();
            booleanValue = asBoolean != null ? asBoolean.booleanValue() : false;
        } else {
            booleanValue = false;
        }
        this.skipProxy = booleanValue;
    }
}
