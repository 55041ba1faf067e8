// Stand-in for androidx.databinding (DataBinderMapper, the data binding runtime); no registry here serves that library.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Base of the binding mappers: turns a layout's inflated views into its binding, and a root tag
 * back into the layout id. The base is a mapper with no layouts: it binds nothing and knows no tag.
 */
public class DataBinderMapper {

    /** Mappers of the modules this one depends on; none by default. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }

    /** The binding of a single-root layout, or null when the layout is not this mapper's. */
    public ViewDataBinding getDataBinder(View view, int layoutId) {
        return null;
    }

    /** The binding of a multi-root layout, or null when the layout is not this mapper's. */
    public ViewDataBinding getDataBinder(View[] views, int layoutId) {
        return null;
    }

    /** The layout id for a root tag such as "layout/name_0", 0 when unknown. */
    public int getLayoutId(String tag) {
        return 0;
    }
}
