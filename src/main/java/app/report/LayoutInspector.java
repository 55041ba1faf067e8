package app.report;

import android.content.Context;

import com.stardust.enhancedfloaty.FloatyWindow;

import me.app.xad.floaty.NodeInfo;

/**
 * The open inspector: the captured tree, its text (the captured package name), the floaty window
 * that lists it and the node dialog shown from it. Only one is open at a time.
 */
public final class LayoutInspector {

    public static LayoutInspector instance;

    public final Context context;
    public final String text;
    public final NodeInfo rootNode;
    public final FloatyWindow window;
    public InspectorDialog dialog;

    public LayoutInspector(Context context, String text, NodeInfo rootNode, FloatyWindow window) {
        this.context = context;
        this.text = text;
        this.rootNode = rootNode;
        this.window = window;
    }

    /**
     * Removes the window; the inspector stops being the open one.
     */
    public void close() {
        window.close();
        if (instance == this) {
            instance = null;
        }
    }
}
