/*
 * A fixed set of base view and layout class names, matched by exact, fully qualified string.
 */
package app.report;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Generic view classes whose name alone tells little about a node.
 */
public final class ClassBlacklist {

    /**
     * A HashSet behind a final field; subclasses such as android.widget.Button are not in it,
     * because matching is by name and not by type.
     */
    public static final Set<String> BLOCKED_CLASSES = new HashSet<>(Arrays.asList(
            "android.view.View", "android.view.ViewGroup", "android.widget.FrameLayout",
            "android.widget.LinearLayout", "android.widget.RelativeLayout"));
}
