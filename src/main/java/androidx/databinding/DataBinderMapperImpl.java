package androidx.databinding;

/**
 * The app's top-level mapper, which DataBindingUtil loads by name: it hands every layout over to
 * the app module's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.branotia.subtitle.DataBinderMapperImpl());
    }
}
