// Stand-in for androidx.recyclerview (LinearLayoutManager); no registry here serves that library.
package androidx.recyclerview.widget;

import android.content.Context;

/** Vertical list layout, the only one the stand-in RecyclerView draws. */
public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(Context context) {
    }
}
