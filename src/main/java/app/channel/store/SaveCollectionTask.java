/*
 * Callable that writes one ChannelSource through the given ChannelSourceDaoImpl's insertAdapter,
 * inside that DAO's database c(), p(), l() order: p() only after the write returns, l() in every
 * case.
 */
package app.channel.store;

import app.channel.ChannelSource;

import java.util.concurrent.Callable;

public final class SaveCollectionTask implements Callable {
  public final ChannelSourceDaoImpl collectionLaunchAction;

  public final ChannelSource collection;

  public SaveCollectionTask(ChannelSourceDaoImpl collectionLaunchAction,
      ChannelSource collection) {
    this.collectionLaunchAction = collectionLaunchAction;
    this.collection = collection;
  }

  @Override
  public final Object call() {
    collectionLaunchAction.database.c();
    try {
      collectionLaunchAction.insertAdapter.e(collection);
      collectionLaunchAction.database.p();
      return kotlin.Unit.INSTANCE;
    } finally {
      collectionLaunchAction.database.l();
    }
  }
}
