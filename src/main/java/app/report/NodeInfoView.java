/*
 * A RecyclerView that lists the inspected attributes of a NodeInfo, with a header row above and a
 * bottom row of action buttons below. It also turns the listed values into an automation rule held
 * in ruleStore. At class load, the static block resolves each name in FIELD_NAMES to a reflective
 * Field on NodeInfo. The rows array is the shared state: the adapter binds it, and NodeInfoHolder
 * reads it back to copy values and to fill the rule's first step. showBounds links the display of
 * the bounds row with whether the edges of the bounds are written into the step.
 */
package app.report;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.stardust.enhancedfloaty.FloatyService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import me.app.automation.AA;
import me.app.automation.AS;
import me.app.automation.R;
import me.app.xad.floaty.NodeInfo;
import me.app.xad.floaty.SnapshotManager;
import me.app.xad.task.ManagerAct;

public final class NodeInfoView extends RecyclerView {

    /**
     * The order here fixes the order of the body rows: row i+1 shows FIELD_NAMES[i], and
     * FIELD_REFS uses the same indices.
     */
    public static final String[] FIELD_NAMES =
            {"bounds", "className", "clickable", "text", "id", "checked", "selected", "drawingOrder", "scrollable"};

    public static final Field[] FIELD_REFS = new Field[FIELD_NAMES.length];

    static {
        for (int i = 0; i < FIELD_NAMES.length; i++) {
            try {
                NodeInfoView.FIELD_REFS[i] = NodeInfo.class.getDeclaredField(NodeInfoView.FIELD_NAMES[i]);
            } catch (NoSuchFieldException e) {
                // A missing NodeInfo field makes class initialization fail, rather than leaving a
                // null entry in FIELD_REFS.
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Holds the rule being built; handleRuleAction writes into its current rule and hands that
     * rule to the editor or sends it out.
     */
    public final Record ruleStore;
    public NodeInfo selectedNode;
    /**
     * Starts false, so the bounds row shows a placeholder and rule steps get no edge box until the
     * user taps that row.
     */
    public boolean showBounds;
    /**
     * Each row is a name and value pair; the value cells start empty and are read back as strings
     * when a rule is built.
     */
    public final String[][] rows;

    public NodeInfoView(@NonNull ContextThemeWrapper context) {
        super(context, null);
        showBounds = false;
        // The two extra rows are the header and the bottom bar, so 9 field names give 11 rows.
        rows = new String[FIELD_REFS.length + 2][2];
        ruleStore = new Record();
        this.rows[0][0] = getResources().getString(R.string.text_attribute);
        this.rows[0][1] = getResources().getString(R.string.text_value);

        for (int i = 1; i < rows.length - 1; i++) {
            rows[i][0] = FIELD_NAMES[i - 1];
            rows[i][1] = "";
        }

        // The bottom row stays blank; it exists only to host the action buttons.
        rows[rows.length - 1][0] = "";
        rows[rows.length - 1][1] = "";

        setAdapter(new NodeInfoAdapter());
        setLayoutManager(new LinearLayoutManager(getContext()));
        DividerDecoration.Builder builder = new DividerDecoration.Builder(getContext());
        builder.colorProvider = new DividerColorProvider();
        builder.sizeProvider = new DividerSizeProvider();
        addItemDecoration(new DividerDecoration(builder));
    }

    public final class NodeInfoHolder extends RecyclerView.ViewHolder {

        public final TextView valueView;
        public final TextView nameView;

        public NodeInfoHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.name);
            valueView = itemView.findViewById(R.id.value);

            View view = itemView.findViewById(R.id.item);
            if (view != null) {
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final int p = getAdapterPosition();
                        // Row 0 is the header and has nothing to copy or toggle. NO_POSITION (-1),
                        // returned while the adapter is changing, is rejected here as well.
                        if (p < 1 || p >= rows.length) {
                            return;
                        }

                        // Tapping the bounds row toggles visibility instead of copying.
                        // notifyDataSetChanged rebinds the list so the cell switches between the
                        // coordinates and the hidden text.
                        if ("bounds".equals(rows[p][0])) {
                            showBounds = !showBounds;

                            if (showBounds) {
                                Toaster.show(getContext(), getResources().getString(R.string.ad_skip_view_coordinate_show));
                            } else {
                                Toaster.show(getContext(), getResources().getString(R.string.ad_skip_view_coordinate_hide));
                            }

                            getAdapter().notifyDataSetChanged();
                        } else {
                            // Every other row copies its raw value string to the clipboard, and
                            // the toast names the attribute that was copied.
                            TextUtil.copy(getContext(), rows[p][1]);
                            Toaster.show(getContext(), getResources().getString(R.string.text_already_copy_to_clip, rows[p][0]));
                        }
                    }
                });
            }

            view = itemView.findViewById(R.id.tv_layout);
            if (view != null) {
                // All four buttons share one handler, which branches on the clicked view's id. A
                // layout that lacks a given button simply gets no listener for it.
                view.setOnClickListener(this::handleRuleAction);
            }

            view = itemView.findViewById(R.id.tv_float);
            if (view != null) {
                view.setOnClickListener(this::handleRuleAction);
            }

            view = itemView.findViewById(R.id.tv_save);
            if (view != null) {
                view.setOnClickListener(this::handleRuleAction);
            }

            view = itemView.findViewById(R.id.tv_accurate_positioning_rules);
            if (view != null) {
                view.setOnClickListener(this::handleRuleAction);
            }
        }

        /**
         * Walks every row: id and text go into the first step of the current rule, className is
         * kept aside, and bounds give a centre point. It then sets the action fields on the new
         * step and records the class name. Only when that first step reports isEffective does it
         * run the clicked button's action; otherwise it shows a toast.
         */
        public void handleRuleAction(View v) {
            final AdActionInfo step = ruleStore.createStep();
            final int len = rows.length;
            // Both stay -1 unless a bounds value parses into exactly four parts.
            int x = -1;
            int y = -1;
            String className = "";
            for (int i = 0; i < len; i++) {
                if ("id".equals(rows[i][0])) {
                    ruleStore.currentRule().steps.get(0).viewId = rows[i][1];
                } else if ("text".equals(rows[i][0])) {
                    ruleStore.currentRule().steps.get(0).text = rows[i][1];
                } else if ("className".equals(rows[i][0])) {
                    className = rows[i][1];
                } else if ("clickable".equals(rows[i][0])) {
                    // clickable does not go into the rule
                } else if ("bounds".equals(rows[i][0])) {
                    // Parentheses are stripped and the text is split on commas, so
                    // "(100,200,300,400)" yields four parts. Any other count leaves x, y and the
                    // step's edges untouched.
                    String[] bounds = StringUtils.split(StringUtils.remove(StringUtils.remove(rows[i][1], '('), ')'), ",");
                    if (bounds.length == 4) {
                        // A part that does not parse becomes 0 rather than aborting the rule.
                        int left = IntParser.parseOrDefault(bounds[0], 0);
                        int top = IntParser.parseOrDefault(bounds[1], 0);
                        int right = IntParser.parseOrDefault(bounds[2], 0);
                        int bottom = IntParser.parseOrDefault(bounds[3], 0);

                        // Centre of the box: for (100,200,300,400), x = (300+100)/2 = 200 and y =
                        // (400+200)/2 = 300, with integer division truncating odd sums.
                        x = (right + left) / 2;
                        y = (bottom + top) / 2;
                        // The edges are copied only while coordinates are shown, so with them
                        // hidden the step carries no fixed area.
                        if (showBounds) {
                            step.leftX = left;
                            step.rightX = right;
                            step.topY = top;
                            step.bottomY = bottom;
                        }
                    }
                }
            }

            if (ClassBlacklist.BLOCKED_CLASSES.contains(className)) {
                ruleStore.setClassName(className);
            }

            // With text present, the step gets action 8 and 1 click, or 5 clicks if webViewText is
            // set. With neither text nor view id, it gets action 3 at the centre point. With an id
            // but no text, it gets action 8 and 2 clicks, or 5 with webViewText.
            if (!TextUtils.isEmpty(step.text)) {
                step.clickCount = TextUtils.isEmpty(step.webViewText) ? 1 : 5;
                step.actionType = 8;
            } else if (TextUtils.isEmpty(step.viewId)) {
                step.x = x;
                step.y = y;
                step.actionType = 3;
            } else {
                step.clickCount = TextUtils.isEmpty(step.webViewText) ? 2 : 5;
                step.actionType = 8;
            }

            ruleStore.setClassName(className);

            // Only the first step of the current rule decides whether any button action runs.
            AdActionInfo first = ruleStore.currentRule().steps.get(0);
            if (first.isEffective()) {
                Bundle bundle = new Bundle();
                AppRule task = new AppRule();
                switch (v.getId()) {
                    case R.id.tv_layout: {
                        LayoutInspector inspector = LayoutInspector.instance;
                        // The inspector's text is read before close() so the floating window can
                        // be rebuilt from it afterwards.
                        String text = inspector.text;
                        InspectorDialog dialog = inspector.dialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        SnapshotManager.clear();
                        inspector.close();
                        FloatyRequest request = new FloatyRequest(inspector.context, text);
                        request.rootNode = inspector.rootNode;
                        FloatyService.addWindow(request);
                    }
                    break;
                    case R.id.tv_save: {
                        // The rule editor gets three extras: an add flag, an AppRule with the
                        // package name and rule type 1111, and the current rule. After that the
                        // dialog, the snapshots and the inspector are closed.
                        task.packageName = ruleStore.packageName;
                        task.ruleType = 1111;
                        bundle.putSerializable("add_rule", true);
                        bundle.putSerializable("app", task);
                        bundle.putSerializable("rule", ruleStore.currentRule());
                        ActivityLauncher.launch(getContext(), ManagerAct.class, bundle);
                        LayoutInspector inspector = LayoutInspector.instance;
                        InspectorDialog dialog = inspector.dialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        SnapshotManager.clear();
                        inspector.close();
                    }
                    break;
                    case R.id.tv_float: {
                        // The message text is the generate_rule string, then "app_task=", then the
                        // SelectorText form of ruleStore, sent with type 66. Here only the dialog
                        // is dismissed; the inspector stays open.
                        String text = AA.appContext.getString(R.string.generate_rule) + "app_task=" + SelectorText.build(ruleStore);
                        AS.send(new AppMessage(text, 66));
                        InspectorDialog dialog = LayoutInspector.instance.dialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        Toaster.showRes(getContext(), R.string.save_rule_float_is_success);
                    }
                    break;
                    case R.id.tv_accurate_positioning_rules: {
                        // Works like the save action, except that it first rewrites the first step
                        // to match by class name with 5 clicks and action 8. It also attaches
                        // snapshots of the selected node's parent, of the parent's children and of
                        // the node's own children.
                        task.packageName = ruleStore.packageName;
                        task.ruleType = 1111;
                        String name = className;
                        RuleItem rule = ruleStore.currentRule();
                        if (rule.hasSteps()) {
                            AdActionInfo current = rule.steps.get(0);

                            current.webViewText = name;
                            current.clickCount = 5;
                            current.actionType = 8;
                            NodeSelector matchViews = new NodeSelector();
                            current.matchViews = matchViews;
                            // A node without a parent leaves matchViews.parent and parentChildren
                            // unset; only the node's own children are recorded.
                            NodeInfo p = selectedNode.parent;
                            if (p != null) {
                                NodeSnapshot parentSnapshot = new NodeSnapshot();
                                parentSnapshot.className = TextValue.of(p.className);
                                parentSnapshot.id = p.id;
                                parentSnapshot.text = TextValue.of(p.text);
                                parentSnapshot.drawingOrder = p.drawingOrder;
                                Rect parentBounds = p.getBoundsInScreen();
                                // An empty or missing bounds rect leaves the size and position
                                // flags at their defaults.
                                if (parentBounds != null && !parentBounds.isEmpty()) {
                                    parentSnapshot.width = parentBounds.width();
                                    parentSnapshot.height = parentBounds.height();
                                    // where the node lies relative to the screen centre
                                    int halfHeight = ScreenSize.height / 2;
                                    // The comparisons are strict, so a box crossing the midline
                                    // sets neither flag. For example, on a screen 2000 pixels
                                    // tall, top 900 and bottom 1100 leave both aboveCenter and
                                    // belowCenter false.
                                    parentSnapshot.aboveCenter = parentBounds.bottom < halfHeight;
                                    parentSnapshot.belowCenter = parentBounds.top > halfHeight;
                                    int halfWidth = ScreenSize.width / 2;
                                    parentSnapshot.leftOfCenter = parentBounds.right < halfWidth;
                                    parentSnapshot.rightOfCenter = parentBounds.left > halfWidth;
                                }
                                matchViews.parent = parentSnapshot;
                                List<NodeSnapshot> parentChildren = new ArrayList<>();
                                if (p.hasChildren()) {
                                    for (NodeInfo c : p.getChildren()) {
                                        // Null children are skipped, so a snapshot list can be
                                        // shorter than the node's child count.
                                        if (c == null) {
                                            continue;
                                        }
                                        NodeSnapshot snapshot = new NodeSnapshot();
                                        snapshot.className = TextValue.of(c.className);
                                        snapshot.id = c.id;
                                        snapshot.text = TextValue.of(c.text);
                                        snapshot.drawingOrder = c.drawingOrder;
                                        Rect childBounds = c.getBoundsInScreen();
                                        if (childBounds != null && !childBounds.isEmpty()) {
                                            snapshot.width = childBounds.width();
                                            snapshot.height = childBounds.height();
                                            int halfHeight = ScreenSize.height / 2;
                                            snapshot.aboveCenter = childBounds.bottom < halfHeight;
                                            snapshot.belowCenter = childBounds.top > halfHeight;
                                            int halfWidth = ScreenSize.width / 2;
                                            snapshot.leftOfCenter = childBounds.right < halfWidth;
                                            snapshot.rightOfCenter = childBounds.left > halfWidth;
                                        }
                                        parentChildren.add(snapshot);
                                    }
                                }
                                matchViews.parentChildren = parentChildren;
                            }
                            List<NodeSnapshot> children = new ArrayList<>();
                            // The selected node's own children get the same per-child snapshot as
                            // the parent's children.
                            if (selectedNode.hasChildren()) {
                                for (NodeInfo c : selectedNode.getChildren()) {
                                    if (c == null) {
                                        continue;
                                    }
                                    NodeSnapshot snapshot = new NodeSnapshot();
                                    snapshot.className = TextValue.of(c.className);
                                    snapshot.id = c.id;
                                    snapshot.text = TextValue.of(c.text);
                                    snapshot.drawingOrder = c.drawingOrder;
                                    Rect childBounds = c.getBoundsInScreen();
                                    if (childBounds != null && !childBounds.isEmpty()) {
                                        snapshot.width = childBounds.width();
                                        snapshot.height = childBounds.height();
                                        int halfHeight = ScreenSize.height / 2;
                                        snapshot.aboveCenter = childBounds.bottom < halfHeight;
                                        snapshot.belowCenter = childBounds.top > halfHeight;
                                        int halfWidth = ScreenSize.width / 2;
                                        snapshot.leftOfCenter = childBounds.right < halfWidth;
                                        snapshot.rightOfCenter = childBounds.left > halfWidth;
                                    }
                                    children.add(snapshot);
                                }
                            }
                            matchViews.children = children;
                        }
                        bundle.putSerializable("add_rule", true);
                        bundle.putSerializable("app", task);
                        bundle.putSerializable("rule", rule);
                        ActivityLauncher.launch(getContext(), ManagerAct.class, bundle);
                        LayoutInspector inspector = LayoutInspector.instance;
                        InspectorDialog dialog = inspector.dialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        SnapshotManager.clear();
                        inspector.close();
                    }
                    break;
                }
            } else {
                // Reached when the first step is not effective; no button action runs and the
                // inspector stays as it is.
                Toaster.show(getContext(), "规则数据不全~");
            }
        }
    }

    /**
     * Binds rows position by position: position 0 is the header, the last position is the bottom
     * bar and every other position is a field row. Every position uses a NodeInfoHolder.
     */
    public final class NodeInfoAdapter extends RecyclerView.Adapter {

        private static final int VIEW_HEADER = 0;
        private static final int VIEW_BODY = 1;
        private static final int VIEW_BOTTOM = 2;

        @Override
        public final int getItemViewType(int position) {
            if (position == 0) {
                return VIEW_HEADER;
            } else if (position == getItemCount() - 1) {
                return VIEW_BOTTOM;
            } else {
                return VIEW_BODY;
            }
        }

        @Override
        public final int getItemCount() {
            return rows.length;
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            NodeInfoHolder holder_ = (NodeInfoHolder) holder;
            // The bottom row is not bound; its buttons are wired in NodeInfoHolder instead.
            if (position < rows.length - 1) {
                final String name = rows[position][0];
                final String value = rows[position][1];
                if (TextUtils.isEmpty(name)) {
                    return;
                }
                switch (name) {
                    case "clickable":
                        holder_.nameView.setText("是否可点击");
                        holder_.valueView.setText(value);
                        // 0x8A000000 is black at alpha 0x8A, roughly 54% opacity.
                        holder_.valueView.setTextColor(0x8A000000);
                        break;
                    case "bounds":
                        holder_.nameView.setText("位置信息");

                        if (showBounds) {
                            holder_.valueView.setText(value);
                        } else {
                            holder_.valueView.setText("移除(隐藏)");
                        }
                        break;
                    case "className":
                        holder_.nameView.setText("View控件名");
                        holder_.valueView.setText(value);
                        // A plain, case-insensitive substring test, so a name such as
                        // "ShadowLayout" is highlighted yellow as well.
                        if (StringUtils.containsIgnoreCase(value, "ad")) {
                            holder_.valueView.setTextColor(Color.YELLOW);
                        } else {
                            holder_.valueView.setTextColor(0x8A000000);
                        }
                        break;
                    case "text":
                        holder_.nameView.setText("文字");
                        holder_.valueView.setText(value);
                        holder_.valueView.setTextColor(0x8A000000);
                        break;
                    case "id":
                        holder_.nameView.setText("ViewId");
                        holder_.valueView.setText(value);
                        holder_.valueView.setTextColor(0x8A000000);
                        break;
                    case "checked":
                        holder_.nameView.setText("选中(checked)");
                        holder_.valueView.setText(value);
                        break;
                    case "selected":
                        holder_.nameView.setText("选择(selected)");
                        holder_.valueView.setText(value);
                        break;
                    default:
                        holder_.nameView.setText(name);
                        holder_.valueView.setText(value);
                        holder_.valueView.setTextColor(0x8A000000);
                }
            }
        }

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // An unknown view type falls back to the body layout. The holder's findViewById checks
            // make any layout acceptable.
            int layoutId;
            switch (viewType) {
                case VIEW_HEADER: {
                    layoutId = R.layout.node_info_view_header;
                }
                break;
                case VIEW_BODY: {
                    layoutId = R.layout.node_info_view_item;
                }
                break;
                case VIEW_BOTTOM: {
                    layoutId = R.layout.layout_node_info_view_bottom;
                }
                break;
                default: {
                    layoutId = R.layout.node_info_view_item;
                }
            }
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(layoutId, parent, false);
            return new NodeInfoHolder(view);
        }
    }
}
