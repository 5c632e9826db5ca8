package androidx.databinding;

/**
 * The mapper DataBindingUtil loads; the app build generates this class to hand it the app's
 * mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new app.binding.AppDataBinderMapper());
    }
}
