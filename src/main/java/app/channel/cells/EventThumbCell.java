/*
 * Cell for an event channel. It observes the channel's articles through ArticleDao and maps each
 * result to a single image URL. It shows the event location as the footer and the formatted event
 * dates as the caption, and it is styled with a CalendarCell. ImageUrlLookup reads the style state
 * each time it runs, so the CalendarCell decides whether article media are used when choosing the
 * image.
 */
package app.channel.cells;

import androidx.lifecycle.a1_2;
import androidx.lifecycle.i0_2;

import app.article.Article2;
import app.article.blocks.MediaItem;
import app.cells.CalendarCell;
import app.config2.ConfigKey;
import app.content.ArticleBundle;
import app.database.dao.ArticleDao;
import app.json.JsonValue;
import app.theme2.StyleKey;
import app.theme2.StyleResolver;

import bi.l_2;

import ci.i_2;
import ci.j_2;

import context.ChannelContext;

import java.util.Date;
import java.util.Map;

/**
 * Unlike the other channel cells here, this class is not final: getViewType and createStyleState
 * can be overridden, while getFooter and getCaption are final.
 */
public class EventThumbCell extends BaseChannelCell {
    public final i0_2 imagesLiveData;
    public final int layoutRes;

    public EventThumbCell(ChannelContext channelContext, Map<String, ? extends Object> map) {
        super(channelContext, map);
        i_2.g(channelContext, "context");
        ArticleDao articleDao = channelContext.getDatabase().getArticleDao();
        long id = channelContext.channel.getId();
        this.imagesLiveData = a1_2.K(articleDao.observeArticles(channelContext.channel.getCategory(), id), new ImageUrlLookup());
        this.layoutRes = com.renmetix.afklmeventapp.R.layout.cell_channel_event_thumb;
    }

    @Override
    public int getViewType() {
        return this.layoutRes;
    }

    @Override
    public StyleResolver createStyleState() {
        return new CalendarCell(this.channel, getStyleMap());
    }

    @Override
    public final String getFooter() {
        JsonValue infoProperty = this.channel.channel.getInfoProperty(ConfigKey.LOCATION);
        return infoProperty == null ? null : (String) infoProperty.castTo(String.class, false);
    }

    @Override
    public final String getCaption() {
        Date eventStartDate = this.channel.channel.getEventStartDate();
        // Without a start date there is no caption. When a start date exists, the end date is
        // passed on as it is, together with the app context, to formatDate.
        if (eventStartDate == null) {
            return null;
        }
        return this.channel.getAppConfig().formatDate(eventStartDate, this.channel.channel.getEventEndDate(), this.channel.getRootContext().services.app.context);
    }

    // Picks the cell image: the article's media (if the style asks for it), then the channel's
    // default or thumb image, then the style's background image.
    final class ImageUrlLookup extends j_2 implements l_2 {
        ImageUrlLookup() {
            super(1);
        }

        @Override
        public final Object i(Object value) {
            ArticleBundle bundle = (ArticleBundle) value;
            // The style is read on every call rather than stored, so a change in the style state
            // affects the next lookup.
            boolean useArticleImage = ((CalendarCell) EventThumbCell.this.getStyleState()).useArticleImage();
            String imageUrl;
            if (useArticleImage) {
                Article2 article;
                MediaItem mediaItemForCell;
                // A missing bundle, article or media item leaves imageUrl null, and the chain
                // moves on to the channel's own images.
                if (bundle != null && (article = bundle.getArticle()) != null
                        && (mediaItemForCell = article.getMediaItemForCell()) != null) {
                    imageUrl = mediaItemForCell.getCoverUrl();
                } else {
                    imageUrl = null;
                }
                if (imageUrl != null) {
                    return imageUrl;
                }
            }
            // Reached when article images are turned off or produced nothing. A property whose
            // cast yields null also passes on to the next source.
            JsonValue infoProperty = EventThumbCell.this.channel.channel.getInfoProperty(ConfigKey.DEFAULT_IMAGE);
            if (infoProperty == null) {
                imageUrl = null;
            } else {
                imageUrl = infoProperty.castTo(String.class, true);
            }
            if (imageUrl == null) {
                JsonValue thumbImage = EventThumbCell.this.channel.channel.getInfoProperty(ConfigKey.THUMB_IMAGE);
                if (thumbImage == null) {
                    imageUrl = null;
                } else {
                    imageUrl = thumbImage.castTo(String.class, true);
                }
            }
            // Example: with article images off, no DEFAULT_IMAGE and a THUMB_IMAGE set, the thumb
            // image is returned and the background image is never read. With none of these
            // sources, the style's BACKGROUND_IMAGE is returned, and that may also be null.
            if (imageUrl == null) {
                StyleResolver style = (CalendarCell) EventThumbCell.this.getStyleState();
                imageUrl = style.getString(StyleKey.BACKGROUND_IMAGE);
            }
            return imageUrl;
        }
    }
}
