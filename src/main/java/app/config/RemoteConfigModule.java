/*
 * Groups the app component, the remote AppConfig and a ConditionEvaluator.
 * Builder.withRemoteConfig builds the evaluator from the component's dispatcher, sync scheduler
 * and connection state, then returns the assembled module.
 */
package app.config;

import app.auth.AuthDelegate;
import app.config3.AppConfig;
import app.core.AppComponent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class RemoteConfigModule {
   public final AppComponent app;
   public final AppConfig remoteConfig;
   public final ConditionEvaluator helpers;

   /**
    * Helpers is not null-checked, unlike app and remoteConfig, so a direct caller may pass null.
    */
   public RemoteConfigModule(AppComponent app, AppConfig remoteConfig, ConditionEvaluator helpers) {
      Intrinsics.checkNotNullParameter(app, "app");
      Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");
      this.app = app;
      this.remoteConfig = remoteConfig;
      this.helpers = helpers;
   }

   public static final class Builder {
      public final AppComponent appComponents;

      public Builder(AppComponent appComponents) {
         Intrinsics.checkNotNullParameter(appComponents, "appComponents");
         this.appComponents = appComponents;
      }

      /**
       * Every call builds a new ConditionEvaluator and module, so modules from separate calls
       * share the component but not the evaluator.
       */
      public final RemoteConfigModule withRemoteConfig(AppConfig remoteConfig) {
         Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");
         AppComponent components = this.appComponents;
         // The login check is bound to the client present at creation time.
         final AuthDelegate authenticationClient = components.dispatcher;

         ConditionEvaluator helpers = new ConditionEvaluator(
                 remoteConfig,
                 new Function0() {
                 // Each invocation asks isLoggedIn anew; nothing here caches the answer.
                 @Override
                 public final Object invoke() {
                    return authenticationClient.isLoggedIn();
                 }
                  },
                 components.syncScheduler,
                 components.connectionState
         );
         return new RemoteConfigModule(this.appComponents, remoteConfig, helpers);
      }
   }
}
