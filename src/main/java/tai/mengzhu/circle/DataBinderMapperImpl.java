package tai.mengzhu.circle;

import app.binding.BinderMapper;

import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers the data-binding mappers of the two libraries that use data binding, so their
 * generated bindings resolve.
 */
public class DataBinderMapperImpl extends BinderMapper {
   static {
      new SparseIntArray(0);
   }

   public DataBinderMapperImpl() {

   }

   @Override
   public List<BinderMapper> createMappers() {
      // Capacity 2 matches the two mappers added below.
      ArrayList<BinderMapper> result = new ArrayList<BinderMapper>(2);
      result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      result.add(new com.chad.library.DataBinderMapperImpl());
      return result;
   }
}
