// com.google.firebase.components.ComponentFactory (J: create, given the container under its letter name).
package h8;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public interface g_2 extends ComponentFactory<Object> {
    Object J(w_2 container);

    @Override default Object create(ComponentContainer container) { return J(new w_2(container)); }
}
