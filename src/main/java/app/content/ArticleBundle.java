/*
 * Holds an article together with its sources and tag records, filled in through setters after
 * construction. Each getter throws UninitializedPropertyAccessException when its field was never
 * set, and each setter rejects null, so readers must run after all three setters. getSource and
 * getTags derive their values from the sources and tag lists.
 */
package app.content;

import java.util.ArrayList;
import java.util.List;

import app.article.Article2;
import app.article.ArticleTag;
import app.article.Source;
import ci.Intrinsics;
import kotlin.collections.CollectionsKt;
import rh.CollectionUtils;

public class ArticleBundle {
  public Article2 article;
  public List<Source> sources;
  public List<ArticleTag> tagEntities;

  public final Article2 getArticle() {
    Article2 article = this.article;
    if (article == null) {
      Intrinsics.throwUninitializedPropertyAccessException("article");
      throw null;
    }

    return article;
  }

  public final void setArticle(Article2 article) {
    Intrinsics.checkNotNullParameter(article, "<set-?>");
    this.article = article;
  }

  public final List<Source> getSources() {
    List<Source> sources = this.sources;
    if (sources == null) {
      Intrinsics.throwUninitializedPropertyAccessException("sources");
      throw null;
    }

    return sources;
  }

  public final void setSources(List<Source> sources) {
    Intrinsics.checkNotNullParameter(sources, "<set-?>");
    this.sources = sources;
  }

  public final Source getSource() {
    return CollectionUtils.u0(this.getSources());
  }

  public final List<ArticleTag> getTagEntities() {
    List<ArticleTag> tagEntities = this.tagEntities;
    if (tagEntities == null) {
      Intrinsics.throwUninitializedPropertyAccessException("tagEntities");
      throw null;
    }

    return tagEntities;
  }

  public final void setTagEntities(List<ArticleTag> tagEntities) {
    Intrinsics.checkNotNullParameter(tagEntities, "<set-?>");
    this.tagEntities = tagEntities;
  }

  /**
   * Copies the tag string of each record in order, sizing the new list from the collection's size.
   * An empty tag list yields an empty list, and an unset one throws.
   */
  public final List<String> getTags() {
    Iterable<ArticleTag> tagEntities = this.getTagEntities();
    ArrayList<String> tags = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tagEntities, 10));

    for (ArticleTag tagEntity : tagEntities) {
      tags.add(tagEntity.tag);
    }

    return tags;
  }
}
