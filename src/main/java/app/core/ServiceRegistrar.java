/*
 * Serves two roles chosen by classId: as a Firebase ComponentFactory it builds a component from
 * the container, and as a LiveData Observer it casts the value and drops it. For id 0, create
 * delegates to FirebaseMessagingRegistrar.a. Any other id builds a DefaultUserAgentPublisher from
 * the registered LibraryVersion set and the one shared GlobalLibraryVersionRegistrar.
 */
package app.core;

import androidx.lifecycle.Observer;

import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.renmetix.androidcore.CoreActivity;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import platforminfo.DefaultUserAgentPublisher;
import platforminfo.GlobalLibraryVersionRegistrar;
import platforminfo.LibraryVersion;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ServiceRegistrar implements Observer, ComponentFactory {
   public final int classId;

   @Override
   public Object create(ComponentContainer container) {
      switch (this.classId) {
         case 0:
            return FirebaseMessagingRegistrar.a(container);
         default: {
            Set versions = container.setOf(LibraryVersion.class);
            // Lazily creates the shared registrar with double-checked locking
            GlobalLibraryVersionRegistrar registrar = GlobalLibraryVersionRegistrar.INSTANCE;
            if (registrar == null) {
               synchronized (GlobalLibraryVersionRegistrar.class) {
                  // The second read under the lock stops two threads that both saw null from each
                  // creating and publishing a registrar.
                  registrar = GlobalLibraryVersionRegistrar.INSTANCE;
                  if (registrar == null) {
                     registrar = new GlobalLibraryVersionRegistrar();
                     GlobalLibraryVersionRegistrar.INSTANCE = registrar;
                  }
               }
            }
            return new DefaultUserAgentPublisher(versions, registrar);
         }
      }
   }

   public ServiceRegistrar(int classId) {
      this.classId = classId;
   }

   @Override
   public void onChanged(Object value) {
      // Id 0 expects a List and reads CoreActivity.STATE; any other id expects a Map.
      switch (this.classId) {
         case 0: {
            List list = (List) value;
            int state = CoreActivity.STATE;
            return;
         }
         default: {
            Map map = (Map) value;
            return;
         }
      }
   }
}
