/*
 * Base for one icon-and-text row of an article's meta section; each subclass supplies the icon and
 * the text, and every subclass shares one item layout.
 */
package app.article.bridge;

import com.renmetix.afklmeventapp.R;

import app.theme2.Icon;

import context.AgendaItemContext;
import context.ArticleContext;

public abstract class MetaField {
    public final int layoutRes;
    public final AgendaItemContext fieldData;

    public MetaField(ArticleContext articleContext) {
        // Uses the article's parent context, or the root context when there is no parent.
        this.fieldData = new AgendaItemContext(articleContext.articleDetail, articleContext.parent == null ? articleContext.getRootContext() : articleContext.parent);
        this.layoutRes = R.layout.article_meta_field_item;
    }

    public abstract Icon getFieldKind();

    public abstract String getText();
}
