/*
 * Callable that passes the whole profiles list to the DAO's deleteAdapter.f in one call, between
 * the DAO database's c() and l(), with p() reached only when that call returns normally.
 */
package app.channel.store;

import java.util.List;
import java.util.concurrent.Callable;

public final class SaveProfilesTask implements Callable {
  public final ChannelSourceDaoImpl collectionLaunchAction;

  public final List profiles;

  public SaveProfilesTask(ChannelSourceDaoImpl collectionLaunchAction,
      List profiles) {
    this.collectionLaunchAction = collectionLaunchAction;
    this.profiles = profiles;
  }

  @Override
  public final Object call() {
    collectionLaunchAction.database.c();
    try {
      collectionLaunchAction.deleteAdapter.f(profiles);
      collectionLaunchAction.database.p();
      return kotlin.Unit.INSTANCE;
    } finally {
      collectionLaunchAction.database.l();
    }
  }
}
