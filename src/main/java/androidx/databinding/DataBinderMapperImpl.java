/*
 * Adds the app module's own binding mapper to the merged mapper that the data binding library
 * looks up.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.github.kr328.clash.DataBinderMapperImpl());
  }
}
