package me.app.skip;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.report.u674u2c9;

/**
 * The mapper of the skip module, which has no layouts of its own: it binds nothing and knows no tag.
 */
public class DataBinderMapperImpl extends u674u2c9 {

    @Override
    public ViewDataBinding ʼ(View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding ʽ(View[] views, int layoutId) {
        return null;
    }

    @Override
    public int ʾ(String tag) {
        return 0;
    }
}
