/*
 * Article cell for the social-post layout. Its view model and style state each come from a new
 * AuthorCard built by createBylineCard. The byline's left and right items are filtered down to the
 * actions the screen context allows, and each is turned into an action item. Author text is chosen
 * from the post type matched against the source's raw type.
 */
package app.feed.cell;

import java.util.ArrayList;
import java.util.Map;

import app.feed.PostType;
import app.feed.card.AuthorCard;
import app.feed.card.BylineCard;
import app.theme2.StyleResolver;
import ci.i_2;
import com.renmetix.afklmeventapp.R;
import context.ArticleContext;
import context.ArticleDetailContext;
import rh.t_2;
import ui.chip.ToolbarAction;

public class ArticleItem extends FlexArticleCell
{
   /**
    * getViewType returns this layout resource id unchanged.
    */
   public final int layoutResId = R.layout.cell_flex_socialpost;

   public ArticleItem(ArticleContext articleContext, Map<String, ? extends Object> itemJson)
   {
      super(articleContext, itemJson, null);
   }

   @Override
   public final ArrayList getLeftActions()
   {
      // The cast assumes the view model came from createViewModel, which always returns a
      // BylineCard.
      Iterable items = t_2.p0(((BylineCard)getViewModel()).getLeftBylineItems());
      ArrayList<ToolbarAction> available = new ArrayList<>();
      for (Object item : items)
      {
         // Items keep their byline order, and the ones the screen context rejects are dropped.
         // With no allowed items, an empty list is returned.
         if (screenContext.isActionAvailable((ToolbarAction)item))
            available.add((ToolbarAction)item);
      }
      // The result is presized to the filtered count because each allowed item maps to exactly one
      // action item.
      ArrayList actions = new ArrayList(available.size());
      for (ToolbarAction item : available)
         actions.add(toActionItem(item));
      return actions;
   }

   @Override
   public final ArrayList getRightActions()
   {
      // This mirrors getLeftActions but reads the right-hand byline items.
      Iterable items = t_2.p0(((BylineCard)getViewModel()).getRightBylineItems());
      ArrayList<ToolbarAction> available = new ArrayList<>();
      for (Object item : items)
      {
         if (screenContext.isActionAvailable((ToolbarAction)item))
            available.add((ToolbarAction)item);
      }
      ArrayList actions = new ArrayList(available.size());
      for (ToolbarAction item : available)
         actions.add(toActionItem(item));
      return actions;
   }

   public BylineCard createBylineCard()
   {
      // Each call builds a new AuthorCard, so createViewModel and createStyleState never share an
      // instance.
      return new AuthorCard(screenContext, getStyleMap());
   }

   public String getContextTitle()
   {
      // A title is only available from a detail context; any other context yields null.
      if (screenContext instanceof ArticleDetailContext)
         return ((ArticleDetailContext)screenContext).getTitleText();
      return null;
   }

   @Override
   public String getAuthorText()
   {
      String source = screenContext.getSource().getRawType();
      // Find the post type whose code matches the source's raw type
      PostType type = null;
      for (PostType candidate : PostType.values())
      {
         // The first PostType whose apiValue passes i_2.b with the source wins. If none passes,
         // type stays null and the else branch runs.
         if (i_2.b(candidate.apiValue, source))
         {
            type = candidate;
            break;
         }
      }
      // For a Facebook post, a null author name gives an empty string. Otherwise the name is
      // passed to i_2.l together with "@".
      if (PostType.FACEBOOK_POST == type)
         return getArticle().getAuthorName() == null ? "" : i_2.l(getArticle().getAuthorName(), "@");
      else
      {
         String authorText = super.getAuthorText();
         // Falls back to the localized title when the superclass supplies no author text.
         return authorText != null ? authorText : getLocalizedTitle();
      }
   }

   @Override
   public BylineCard createViewModel()
   {
      return createBylineCard();
   }

   @Override
   public StyleResolver createStyleState()
   {
      return createBylineCard();
   }

   @Override
   public int getViewType()
   {
      return layoutResId;
   }
}
