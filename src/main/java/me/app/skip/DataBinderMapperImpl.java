package me.app.skip;

import app.report.u674u2c9;

/**
 * The mapper of the skip module, which has no layouts of its own: it binds nothing and knows no tag.
 */
public class DataBinderMapperImpl extends u674u2c9 {
}
