/*
 * Deletes a list of channel links through the DAO's deleteAdapter, calling the database's c()
 * first and l() in finally. p() runs only after f(list) returns, and the result is
 * kotlin.Unit.INSTANCE.
 */
package app.channel.store;

import java.util.List;
import java.util.concurrent.Callable;

public final class DeleteChannelChannelsCallable implements Callable {
    public final ChannelChannelDaoImpl dao;
    public final List list;

    public DeleteChannelChannelsCallable(ChannelChannelDaoImpl channelChannelDaoImpl, List list) {
        this.dao = channelChannelDaoImpl;
        this.list = list;
    }

    @Override // java.util.concurrent.Callable
    public Object call() {
        this.dao.database.c();
        try {
            this.dao.deleteAdapter.f(this.list);
            this.dao.database.p();
            return kotlin.Unit.INSTANCE;
        } finally {
            this.dao.database.l();
        }
    }
}
