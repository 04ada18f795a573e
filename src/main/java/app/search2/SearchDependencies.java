/*
 * Groups the search feature's dependencies: the preferences store as given, plus a ServiceRegistry
 * built around the Retrofit service factory.
 */
package app.search2;

import app.config.RetrofitServiceFactory;

import app.settings2.PreferencesStore;

import ci.i_2;

import app.services.ServiceRegistry;

public final class SearchDependencies {
    public final PreferencesStore preferencesRepository;

    public final ServiceRegistry platform;

    public SearchDependencies(PreferencesStore appPreferencesRepository, RetrofitServiceFactory platformServices) {
        i_2.g(appPreferencesRepository, "appPreferencesRepository");
        i_2.g(platformServices, "platformServices");
        this.preferencesRepository = appPreferencesRepository;
        // Each instance builds its own registry from the factory.
        this.platform = new ServiceRegistry(platformServices);
    }
}
