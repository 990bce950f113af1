package androidx.databinding;

/**
 * Written by the data binding compiler in a Gradle build: DataBindingUtil loads this class by name
 * and asks it for the binding of each layout. It merges the app's own mapper, which brings in the
 * library adapters' mapper through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new net.galredor.mobileprotection.DataBinderMapperImpl());
    }
}
