// Replacement for androidx data binding's base adapters (not served here); see androidx.databinding.DataBinderMapper.
package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
