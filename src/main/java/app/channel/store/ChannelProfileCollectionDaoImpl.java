package app.channel.store;

import app.channel.ChannelProfileCollection;

import com.renmetix.androidcore.engine.database.CoreDatabase;

import java.util.concurrent.Callable;

import invalidation.v_2;

public final class ChannelProfileCollectionDaoImpl implements ChannelProfileCollectionDao {
    public final v_2 database;
    public final ChannelProfileCollectionInsertAdapter insertAdapter;

    public ChannelProfileCollectionDaoImpl(CoreDatabase coreDatabase) {
        this.database = coreDatabase;

        // Set up the insert statement.
        this.insertAdapter = new ChannelProfileCollectionInsertAdapter(coreDatabase);
    }

    @Override
    public Object insertChannelProfileCollection(
            final ChannelProfileCollection channelProfileCollection, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {

        return b8.f_2.e(this.database, new Callable() {
            @Override // java.util.concurrent.Callable
            public Object call() {
                // l() runs in finally even if the insert throws. p() is called only after the
                // insert returns, and the result is always kotlin.Unit.INSTANCE.
                database.c();
                try {
                    insertAdapter.e(channelProfileCollection);
                    database.p();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    database.l();
                }
            }
        }, continuation);
    }
}
