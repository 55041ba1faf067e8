package app.report;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.stardust.enhancedfloaty.FloatyWindow;

import me.app.xad.floaty.NodeInfo;
import me.app.xad.floaty.SnapshotManager;

/**
 * The inspector window: a title with the text (tapping it closes the inspector) over one row per
 * captured node, depth first and indented by depth. Tapping a row opens the node's InspectorDialog.
 * Creating the view closes the inspector still open and makes this window's the open one.
 */
public final class FloatyRequest extends FloatyWindow {

    public NodeInfo rootNode;
    private final Context context;
    private final String text;

    public FloatyRequest(Context context, String text) {
        this.context = context;
        this.text = text;
    }

    @Override
    public View onCreateView() {
        final LayoutInspector inspector = new LayoutInspector(context, text, rootNode, this);
        if (LayoutInspector.instance != null) {
            LayoutInspector.instance.close();
        }
        LayoutInspector.instance = inspector;
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(context);
        title.setText(text);
        title.setOnClickListener(v -> {
            SnapshotManager.clear();
            inspector.close();
        });
        list.addView(title);
        if (rootNode != null) {
            addRows(inspector, list, rootNode, 0);
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        return scroll;
    }

    private void addRows(LayoutInspector inspector, LinearLayout list, NodeInfo node, int depth) {
        TextView row = new TextView(context);
        row.setPadding(depth * 16, 4, 0, 4);
        String name = node.className == null ? "" : node.className.substring(node.className.lastIndexOf('.') + 1);
        row.setText(TextUtils.join(" ", new String[]{name, node.id == null ? "" : node.id, node.text == null ? "" : node.text}).trim());
        row.setOnClickListener(v -> {
            inspector.dialog = new InspectorDialog(context, node, text);
            inspector.dialog.show();
        });
        list.addView(row);
        for (NodeInfo child : node.getChildren()) {
            addRows(inspector, list, child, depth + 1);
        }
    }
}
