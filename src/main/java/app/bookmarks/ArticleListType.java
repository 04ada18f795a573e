/*
 * Two kinds of article list: platform articles or search results.
 */
package app.bookmarks;

public enum ArticleListType {
    platformArticles,
    searchResults
}
