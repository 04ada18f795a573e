/*
 * Binding callback that puts an ArticleCell and its style state into a data binding and returns
 * Unit.
 */
package app.articles2;

import androidx.databinding.ViewDataBinding;

import app.feed.cell.ArticleCell;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ArticleBinder extends Lambda implements Function3 {
    public static final ArticleBinder INSTANCE = new ArticleBinder();

    public ArticleBinder() {
        super(3);
    }

    @Override
    public Object invoke(Object object, Object object2, Object object3) {
        ViewDataBinding binding = (ViewDataBinding)object;
        ArticleCell item = (ArticleCell)object2;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        // 1 and 6 are binding variable ids; a layout that declares no variable at an id does not
        // take that value.
        binding.setVariable(1, item);
        binding.setVariable(6, item.getStyleState());
        return Unit.INSTANCE;
    }
}
