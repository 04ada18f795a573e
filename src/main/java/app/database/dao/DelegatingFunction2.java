/*
 * Adapts one of two DAO save calls to a Function1 that takes a Continuation: id 0 calls
 * ArticleDao3.saveChannelSpec, and any other id calls ProfileCollectionDao2.saveFeedSection, each
 * with the stored receiver and argument.
 */
package app.database.dao;

import app.content.ChannelSpec;
import app.article.FeedSection;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class DelegatingFunction2 implements Function1 {
    public final int id;
    public final Object receiver;
    public final Object argument;

    public DelegatingFunction2(final int id, final Object receiver, final Object argument) {
        this.id = id;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke(final Object o) {
        // receiver and argument are cast to the types the chosen case expects, so a mismatched
        // pair throws ClassCastException when invoke runs.
        switch (this.id) {
            case 0: {
                return ArticleDao3.saveChannelSpec((ArticleDao3)this.receiver, (ChannelSpec)this.argument, (Continuation)o);
            }
            default: {
                return ProfileCollectionDao2.saveFeedSection((ProfileCollectionDao2)this.receiver, (FeedSection)this.argument, (Continuation)o);
            }
        }
    }
}
