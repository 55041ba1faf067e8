// Stand-in for com.dahuo.sunflower.uniqueadapter (its module's binding mapper); no registry here serves that library.
package com.dahuo.sunflower.uniqueadapter.library;

import androidx.databinding.DataBinderMapper;

/** Binding mapper of a module that has no layouts: it binds nothing and knows no tag. */
public class DataBinderMapperImpl extends DataBinderMapper {
}
