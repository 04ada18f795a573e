// androidx.databinding.DataBindingComponent: the interface the data binding compiler generates for the app (R8 named it
// androidx.databinding.f_2). The app's binding adapters are all static, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
