/*
 * The constructor registers the package's generated mapper when it is created, so the first
 * binding lookup through the merged mapper already reaches it.
 */
package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads by this name. It adds this app's own mapper,
 * which brings in the libraries' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new valrira.plant.zomb.DataBinderMapperImpl());
    }
}
