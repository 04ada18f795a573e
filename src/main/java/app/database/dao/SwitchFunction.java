/*
 * A single l_2 implementation serving two callbacks. i switches on the int passed to the
 * constructor: 0 calls ArticleDao3.load$lambda$1, and any other value calls
 * ProfileCollectionDao2.load$lambda$0. The stored target is cast to the matching DAO type, and the
 * argument is cast to Continuation.
 */
package app.database.dao;

import bi.l_2;
import kotlin.coroutines.Continuation;

public final class SwitchFunction implements l_2 {
    public final int switching_field;
    public final Object target;

    @Override
    public final Object i(Object obj) {
        switch (this.switching_field) {
            case 0:
                return ArticleDao3.load$lambda$1((ArticleDao3) this.target, (Continuation) obj);
            // Every value other than 0 lands here. The target must then be a
            // ProfileCollectionDao2, or the cast throws ClassCastException.
            default:
                return ProfileCollectionDao2.load$lambda$0((ProfileCollectionDao2) this.target, (Continuation) obj);
        }
    }

    public SwitchFunction(int i, Object obj) {
        this.switching_field = i;
        this.target = obj;
    }
}
