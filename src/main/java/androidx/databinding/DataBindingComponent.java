// androidx.databinding.DataBindingComponent: the interface the data binding compiler generates for the app (R8 named it
// f_2 in the same package). The app's binding adapters are all static, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
