/*
 * Holds the app's preferences store and a ServiceRegistry built from the given Retrofit service
 * factory, and exposes both as final fields for analytics code.
 */
package analytics;

import app.config.RetrofitServiceFactory;

import app.services.ServiceRegistry;

import app.settings2.PreferencesStore;

public final class AnalyticsComponent {
    public final PreferencesStore settings;
    public final ServiceRegistry tracker;

    public AnalyticsComponent(PreferencesStore preferencesStore, RetrofitServiceFactory retrofitServiceFactory) {
        this.settings = preferencesStore;
        this.tracker = new ServiceRegistry(retrofitServiceFactory);
    }
}
