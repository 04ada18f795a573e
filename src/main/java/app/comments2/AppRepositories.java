/*
 * Gathers the app's shared dependencies into one object. The constructor stores the database, the
 * three clients and the Android context as given, and builds its own ServiceRegistry from the
 * Retrofit service factory. Callers read the public fields directly and may assign
 * profilesMainCollection later.
 */
package app.comments2;

import android.content.Context;

import app.article.ProfileCollection;
import app.conf.ConfClient;
import app.config.RetrofitServiceFactory;
import app.profiles.ProfilesClient;
import timeline.TimelineClient;

import com.renmetix.androidcore.engine.database.CoreDatabase;

import internal.Intrinsics;

import app.services.ServiceRegistry;

/**
 * Bundles the database, clients and context the repositories use; profilesMainCollection is the only
 * mutable field and starts null.
 */
public final class AppRepositories {
    public final CoreDatabase database;
    public final ConfClient confClient;
    public final TimelineClient timelineClient;
    public final ProfilesClient profileClient;
    public final Context context;
    public final ServiceRegistry profileService;
    public ProfileCollection profilesMainCollection;

    public AppRepositories(RetrofitServiceFactory factory, CoreDatabase database, ConfClient confClient, TimelineClient timelineClient, ProfilesClient profileClient, Context context) {
        // Only database, confClient, timelineClient and profileClient go through Intrinsics.g with
        // their names; context and factory are stored or used exactly as passed.
        Intrinsics.g(database, "database");
        Intrinsics.g(confClient, "confClient");
        Intrinsics.g(timelineClient, "timelineClient");
        Intrinsics.g(profileClient, "profileClient");

        this.database = database;
        this.confClient = confClient;
        this.timelineClient = timelineClient;
        this.profileClient = profileClient;
        this.context = context;
        this.profileService = new ServiceRegistry(factory);
    }
}
