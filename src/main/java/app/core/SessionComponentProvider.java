/*
 * Zero-argument factory that sets hasShownWizard on the captured CoreApplicationModel and then
 * builds a new MessengerClient. The client gets the model's preferences, contentSource, database
 * and config store. The flag is set on every invoke, before construction.
 */
package app.core;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.messenger2.MessengerClient;

public final class SessionComponentProvider extends Lambda implements Function0 {
    public final CoreApplicationModel this$0;

    public SessionComponentProvider(CoreApplicationModel coreApplicationModel) {
        super(0);
        this.this$0 = coreApplicationModel;
    }

    @Override
    public final Object invoke() {
        CoreApplicationModel coreApplicationModel = this.this$0;
        coreApplicationModel.hasShownWizard = true;
        return new MessengerClient(coreApplicationModel.preferences, coreApplicationModel.contentSource, coreApplicationModel.database, coreApplicationModel.getConfigStore());
    }
}
