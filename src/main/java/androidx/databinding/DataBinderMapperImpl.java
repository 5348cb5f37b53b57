// Stands in for the mapper the Android build generates for the app module.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.brivitec.DataBinderMapperImpl());
  }
}
