package androidx.databinding;

/**
 * The merged mapper DataBindingUtil loads: the app's mapper, which adds the modules' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.calnelio.play.DataBinderMapperImpl());
  }
}
