// Replacement for BRVAH's data binding mapper (its data binding part is not served here); see
// androidx.databinding.DataBinderMapper.
package com.chad.library;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
