package me.app.skip;

import androidx.databinding.DataBinderMapper;

/**
 * The mapper of the skip module, which has no layouts of its own: it binds nothing and knows no tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
}
