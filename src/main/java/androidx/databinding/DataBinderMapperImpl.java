// androidx.databinding.DataBinderMapperImpl: the mapper the data binding compiler generates for the app in this
// package; DataBindingUtil creates it and it hands every layout on to the app's own mapper.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.renmetix.androidcore.DataBinderMapperImpl());
    }
}
