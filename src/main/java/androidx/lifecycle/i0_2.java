// androidx.lifecycle.MediatorLiveData (used as the app's LiveData type: `new i0_2<>()`, addSource as m; results of
// Transformations are handed in as this type).
package androidx.lifecycle;

public class i0_2<T> extends MediatorLiveData<T> {
    public i0_2() {
        super();
    }

    public i0_2(T value) {
        super(value);
    }

    /** Wraps a library LiveData so that it can be held as this type. */
    public static <T> i0_2<T> of(LiveData<T> source) {
        if (source instanceof i0_2) return (i0_2<T>) source;
        i0_2<T> result = source.isInitialized() ? new i0_2<>(source.getValue()) : new i0_2<>();
        result.addSource(source, result::l);
        return result;
    }

    public <S> void m(LiveData<S> source, Observer<? super S> onChanged) {
        addSource(source, onChanged);
    }

    public T d() {
        return getValue();
    }

    public boolean e() {
        return hasActiveObservers();
    }

    public void f(LifecycleOwner owner, l0_2<? super T> observer) {
        f(owner, (Observer<? super T>) observer);
    }

    public void f(LifecycleOwner owner, Observer<? super T> observer) {
        super.observe(owner, observer);
    }

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        if (observer instanceof l0_2) {
            f(owner, (l0_2<? super T>) observer);
        } else {
            super.observe(owner, observer);
        }
    }

    public void k(T value) {
        postValue(value);
    }

    public void l(T value) {
        super.setValue(value);
    }

    @Override
    public void setValue(T value) {
        l(value);
    }

    public void j(Observer<? super T> observer) { removeObserver(observer); }
}
