package app.feed.cell;

import java.util.Map;

import context.ArticleContext;

/**
 * The featured article cell of an article detail: a flex article cell without its own click
 * handler.
 */
public final class FeaturedItem extends FlexArticleCell
{
   public FeaturedItem(ArticleContext articleContext, Map<String, ? extends Object> itemJson)
   {
      super(articleContext, itemJson, null);
   }
}
