// Stand-in for androidx.databinding (baseAdapters module mapper); no registry here serves that library.
package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

/** Binding mapper of a module that has no layouts: it binds nothing and knows no tag. */
public class DataBinderMapperImpl extends DataBinderMapper {
}
