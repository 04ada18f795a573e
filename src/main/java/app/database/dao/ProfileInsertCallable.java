/*
 * Writes a list of profiles through the DAO's profile insertion adapter between the database's c()
 * and l() calls, calls p() only after the write returns, and yields Unit.
 */
package app.database.dao;

import java.util.List;
import java.util.concurrent.Callable;

public final class ProfileInsertCallable implements Callable {
    public final ProfileCollectionDao2 dao;
    public final List profiles;

    @Override
    public final Object call() {
        this.dao.database.c();
        try {
            this.dao.profileInsertionAdapter.f(this.profiles);
            this.dao.database.p();
            return kotlin.Unit.INSTANCE;
        } finally {
            this.dao.database.l();
        }
    }

    public ProfileInsertCallable(ProfileCollectionDao2 profileCollectionDao2, List list) {
        this.dao = profileCollectionDao2;
        this.profiles = list;
    }
}
