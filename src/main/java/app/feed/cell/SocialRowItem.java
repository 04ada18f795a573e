/*
 * Social-row cell for the box-social layout, built only from an ArticleDetailContext. It returns
 * its layout as the view type and builds a new NikosSocialModel style state on each call. Author
 * text comes straight from an ArticleContext2. For any other context it is resolved by matching
 * the source's raw type to a PostType.
 */
package app.feed.cell;

import java.util.Map;

import app.cells.NikosSocialModel;
import app.feed.PostType;
import app.theme2.StyleResolver;
import ci.i_2;
import com.renmetix.afklmeventapp.R;
import context.ArticleContext2;
import context.ArticleDetailContext;

public final class SocialRowItem extends ArticleCell
{
    /**
     * getViewType returns this layout resource id.
     */
    public final int layoutId = R.layout.cell_nikos_box_social_row;

    public SocialRowItem(ArticleDetailContext articleDetailContext, Map<String, ? extends Object> itemJson)
    {
        // The constructor only accepts an ArticleDetailContext.
        super(articleDetailContext, itemJson, null);
    }

    @Override
    public final int getViewType()
    {
        return this.layoutId;
    }

    @Override
    public final StyleResolver createStyleState()
    {
        return new NikosSocialModel(this.screenContext, getStyleMap());
    }

    @Override
    public final String getAuthorText()
    {
        // An ArticleContext2 skips the post-type lookup and returns its authorName field as is,
        // even when that is null.
        if (screenContext instanceof ArticleContext2)
            return ((ArticleContext2)screenContext).authorName;
        else
        {
            String source = this.screenContext.getSource().getRawType();
            // Find the post type whose code matches the source's raw type
            PostType type = null;
            for (PostType candidate : PostType.values())
            {
                // The first PostType whose apiValue passes i_2.b with the source is used. With no
                // match, type stays null and the else branch runs.
                if (i_2.b(candidate.apiValue, source))
                {
                    type = candidate;
                    break;
                }
            }
            // A null author name gives an empty string; otherwise the name and "@" go through
            // i_2.l.
            if (type == PostType.FACEBOOK_POST)
                return getArticle().getAuthorName() == null ? "" : i_2.l(getArticle().getAuthorName(), "@");
            else
            {
                String authorText = super.getAuthorText();
                // When the superclass gives null, the localized title is used instead.
                return authorText != null ? authorText : getLocalizedTitle();
            }
        }
    }
}
