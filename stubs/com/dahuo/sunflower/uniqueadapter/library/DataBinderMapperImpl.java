// Stand-in for com.dahuo.sunflower.uniqueadapter (its module's binding mapper); no registry here serves that library.
package com.dahuo.sunflower.uniqueadapter.library;

import app.report.u674u2c9;

/** Binding mapper of a module that has no layouts: it binds nothing and knows no tag. */
public class DataBinderMapperImpl extends u674u2c9 {
}
