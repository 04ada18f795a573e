/*
 * Holds the logout dependencies, all taken in the constructor: a Retrofit.Builder, the
 * LogoutContext, an AccessTokenRepository, a PreferencesStore and a DataCleaner. state and query
 * are not set here, so they start null until assigned.
 */
package app.logout;

import app.accesstoken.AccessTokenRepository;

import app.settings2.PreferencesStore;

import retrofit2.Retrofit;


public final class ProfileViewModel {
    public final Retrofit.Builder owner;
    public final LogoutContext config;
    public final AccessTokenRepository api;
    public final PreferencesStore resources;
    public final DataCleaner navigator;
    public LogoutApi state;
    public String query;

    public ProfileViewModel(Retrofit.Builder owner, LogoutContext logoutContext, AccessTokenRepository apiService, PreferencesStore preferencesStore, DataCleaner dataCleaner) {
        this.owner = owner;
        this.config = logoutContext;
        this.api = apiService;
        this.resources = preferencesStore;
        this.navigator = dataCleaner;
    }
}
