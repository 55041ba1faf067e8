package app.report;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.ContextThemeWrapper;
import android.view.WindowManager;

import me.app.xad.floaty.NodeInfo;

/**
 * Shows one captured node's attributes in a NodeInfoView, whose footer turns the node into a rule
 * for packageName. Outside an activity the dialog is an overlay window.
 */
public final class InspectorDialog extends Dialog {

    public final NodeInfoView nodeInfoView;

    public InspectorDialog(Context context, NodeInfo node, String packageName) {
        super(context);
        nodeInfoView = new NodeInfoView(new ContextThemeWrapper(context, android.R.style.Theme_Material_Light));
        for (int i = 0; i < NodeInfoView.FIELD_REFS.length; i++) {
            try {
                Object value = NodeInfoView.FIELD_REFS[i].get(node);
                nodeInfoView.rows[i + 1][1] = value == null ? "" : String.valueOf(value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        nodeInfoView.getAdapter().notifyDataSetChanged();
        nodeInfoView.selectedNode = node;
        nodeInfoView.ruleStore.packageName = packageName;
        setContentView(nodeInfoView);
        if (!(context instanceof Activity)) {
            getWindow().setType(Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE);
        }
    }
}
