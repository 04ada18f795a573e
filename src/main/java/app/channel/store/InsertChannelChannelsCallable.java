/*
 * Writes a list of channel links through the DAO's insertAdapter between the database's c() and
 * l() calls. l() sits in finally, and p() is reached only when f(list) returns without throwing.
 */
package app.channel.store;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class InsertChannelChannelsCallable implements Callable {
    public final ChannelChannelDaoImpl dao;
    public final List list;

    public InsertChannelChannelsCallable(ChannelChannelDaoImpl channelChannelDaoImpl, ArrayList list) {
        this.dao = channelChannelDaoImpl;
        this.list = list;
    }

    @Override // java.util.concurrent.Callable
    public Object call() {
        this.dao.database.c();
        try {
            this.dao.insertAdapter.f(this.list);
            this.dao.database.p();
            return kotlin.Unit.INSTANCE;
        } finally {
            this.dao.database.l();
        }
    }
}
