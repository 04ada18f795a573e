/*
 * Produces data sources for paged article search results. Each call to a builds a new
 * ArticleDetailQuery over the owner's database and the stored query, so every request gets a fresh
 * source that shares the same query object.
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteQuery;

import app.content.ArticleWithAuthors;

public final class SearchResultDataSourceFactory extends j1.g_2.a_2<Integer, ArticleWithAuthors> {
   public final ArticleDaoImpl owner;
   public final SupportSQLiteQuery query;

   public SearchResultDataSourceFactory(ArticleDaoImpl owner, androidx.sqlite.db.SupportSQLiteQuery query) {
      this.owner = owner;
      this.query = query;
   }

   // Creates the data source over the Profile, Tag, Source and Article tables.
   @Override
   public final androidx.paging.DataSource a() {
      return new ArticleDetailQuery(this, this.owner.database, this.query, "Profile", "Tag", "Source", "Article");
   }
}
