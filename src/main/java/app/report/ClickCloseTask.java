/*
 * Runs one close-the-popup attempt for a package and activity. It repeatedly reads the current
 * accessibility tree, gathers candidate nodes that fit the task's rule and clicks the first one
 * that passes the match tests. A click is then reported to the settings object, logged in the
 * action history and, when enabled, the history is saved. The loop stops when the task is no
 * longer running, the timeout passes or the root node is not valid. RULES holds the built-in
 * rules, keyed by package/activity or by class name alone.
 */
package app.report;

import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import me.app.automation.Settings;

public final class ClickCloseTask extends BaseTask {
    /**
     * Built-in close-button rules. Most keys are "package/activity class", and some are a bare
     * class name. Keys naming the same class under different packages can carry different rules.
     */
    public static final HashMap<String, ClickRule> RULES = new HashMap<String, ClickRule>() {
        {
            put("pro.dxys.ad.AdSdkDF2", new ClickRule(0, 0, "android.widget.Image", "ams_icon_single_close", ""));
            put("com.jubaotaige.jubaotaigeapp/pro.dxys.ad.AdSdkDF2", new ClickRule(0, 0, "android.view.View", "", "v_jump"));
            put("com.ifttt.ifttt/pro.dxys.ad.AdSdkDF2", new ClickRule(0, 0, "android.view.View", "", "v_jump"));
            put("com.bykv.vk.openvk.core.activity.base.TTFsEpVkActivity", new ClickRule("android.widget.Image", null));
            put("com.kwad.sdk.d.b", new ClickRule(0, 0, "android.view.View", "", ""));
            put("com.kwad.components.ad.b.c", new ClickRule(0, 0, "android.widget.TextView", "", ""));
            put("com.feiyu/android.app.Dialog", new ClickRule(0, 0, "android.widget.Image", "ams_icon_background_close", ""));
            put("com.jindiankeji.hualianpartner/android.app.Dialog", new ClickRule(0, 0, "android.widget.Image", "ams_icon_background_close", ""));
            put("com.wanmeikk.app/android.app.Dialog", new ClickRule(0, 0, "android.widget.Image", "ams_icon_background_close", ""));
            put("com.bytedance.sdk.openadsdk.core.x", new ClickRule(0, 0, "android.widget.ImageView", "", "tt_insert_dislike_icon_img"));
            put("com.snda.wifilocating/com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity", new ClickRule(0, 0, "android.widget.ImageView", "", ""));
            put("com.matil.scaner/com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity", new ClickRule(0, 0, "android.widget.Image", "", ""));
            put("com.blueocean.musicplayer/com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity", new ClickRule(0, 0, "android.view.View", "", ""));
            put("com.lapian.screenstream/com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity", new ClickRule(0, 0, "android.view.View", "", ""));
            put("muguayuedu.xsapps.cn/com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity", new ClickRule("android.widget.RelativeLayout", "", "tt_video_ad_close_layout", 3000L, 9000L, 1));
            put("com.wifi.key/com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity", new ClickRule("android.widget.Image", "", "", 500L, 3000L, 1));
            put("com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity", new ClickRule(0, 0, "android.widget.Image", "", ""));
            put("com.fighter.loader.view.InteractTemplateAdDialog", new ClickRule(0, 0, "android.widget.ImageView", "", "iv_close"));
            put("uni.UNIF050001/io.dcloud.PandoraEntryActivity", new ClickRule(0, 0, "android.view.View", "", ""));
            put("com.dmzj.manhua/android.app.Dialog", new ClickRule(0, 0, "android.widget.Image", "ams_icon_background_close", ""));
            put("com.dmzjsq.manhua/android.app.Dialog", new ClickRule(0, 0, "android.widget.Image", "ams_icon_background_close", ""));
            put("com.blueocean.musicplayer/android.app.Dialog", new ClickRule(0, 0, "android.widget.Image", "ams_icon_background_close", ""));
            put("com.yinghuadongman.app/android.app.Dialog", new ClickRule(0, 0, "android.widget.Image", "ams_icon_background_close", ""));
            put("dev.zx.com.supermovie/android.app.Dialog", new ClickRule(0, 0, "android.widget.Image", "ams_icon_background_close", ""));
            put("com.dalvdongman.app/android.app.Dialog", new ClickRule(0, 0, "android.widget.Image", "ams_icon_background_close", ""));
            put("com.youmish.net/android.app.Dialog", new ClickRule(0, 0, "android.widget.ImageView", "", ""));
            put("com.nowcasting.activity/android.app.Dialog", new ClickRule(0, 0, "android.widget.ImageView", "", ""));
            put("com.myapp.app.xaoorti/android.app.Dialog", new ClickRule(0, 0, "android.widget.ImageView", "", ""));
            put("com.market.textidentifier/com.kwad.sdk.c.b", new ClickRule(0, 0, "android.widget.Image", "", ""));
            put("com.wharf.moral.supporter/com.kwad.sdk.c.b", new ClickRule(0, 0, "android.widget.Image", "", ""));
            put("com.comics.bika/f.g.a.b1.o1", new ClickRule(0, 0, "android.widget.Image", "", ""));
            put("com.comics.bika/f.g.a.b1.t0", new ClickRule(0, 0, "android.view.View", "", ""));
            put("com.umeng.crash.view.UDActivity", new ClickRule(0, 0, "android.widget.ImageView", "", ""));
            put("com.xabber.android.ui.activity.ContactListActivity", new ClickRule(0, 0, "android.widget.ImageView", "", "iv_close"));
            put("com.vicedev.vmovie/android.app.Dialog", new ClickRule("android.widget.TextView;android.widget.ImageView", null));
            put("so.tita/android.app.Dialog", new ClickRule("android.widget.TextView;android.widget.Image;android.widget.ImageView", null));
            put("com.tadu.android.ui.theme.dialog.base.TDDialog", new ClickRule(0, 0, "android.widget.ImageView", "", "advert_close"));
            put("com.baidu.mobads.sdk.api.MobRewardVideoActivity", new ClickRule(0, 0, "android.widget.ImageView", "", ""));
        }
    };

    /**
     * The controller is later cast to Settings, so the object passed in must be a Settings
     * instance, or clicking ends in a ClassCastException.
     */
    public ClickCloseTask(AppController controller, GestureDispatcher nodeSource, String packageName, String activityName) {
        this.listener = controller;
        this.nodeSource = nodeSource;
        this.packageName = packageName;
        this.activityName = activityName;
    }

    @Override
    public final void run() {
        // Without a node source or a rule there is nothing to scan, and the task returns before
        // begin() is called.
        if (this.nodeSource == null || this.rule == null) {
            return;
        }
        BaseTask.prepareRule(this.rule);
        begin();
        // Runs until the running flag is cleared or the timeout from getTimeout passes.
        while (this.running.get() && !isTimedOut(getTimeout())) {
            // The root is fetched again on each pass so that a close button that shows up late is
            // found.
            AccessibilityNodeInfo rootNode = NodeUtils.getRoot(this.nodeSource);
            if (!isValidRoot(rootNode)) {
                break;
            }
            AccessibilityNodeInfo closeNode = null;
            if (this.rule != null) {
                ArrayList list = new ArrayList();
                // Candidates are first narrowed by the rule's class name, view ids and text,
                // starting at depth 0.
                NodeFinder.collect(list, rootNode, this.rule.className, this.rule.viewIds, this.rule.text, 0);
                if (list.size() > 0) {
                    Iterator it = list.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        AccessibilityNodeInfo node = (AccessibilityNodeInfo) it.next();
                        // A candidate is taken when any one test passes: its text matches the two
                        // parts of the rule's text, its short view id occurs in the rule's view id
                        // list (ignoring case), that id is in the KnownViewIds set, or it meets
                        // the rule's condition. Only the first match is used.
                        if ((!TextUtils.isEmpty(this.rule.text) && NodeFinder.matchesText(node, NodeUtils.firstPart(this.rule.text), NodeUtils.secondPart(this.rule.text))) || ((!TextUtils.isEmpty(this.rule.viewIds) && StringUtils.containsIgnoreCase(this.rule.viewIds, NodeUtils.shortId(node.getViewIdResourceName()))) || KnownViewIds.ids.contains(NodeUtils.shortId(node.getViewIdResourceName())) || NodeUtils.matches(node, this.rule.condition))) {
                            closeNode = node;
                            break;
                        }
                    }
                    if (closeNode != null) {
                        // Ignored nodes restart the scan without waiting
                        if (NodeFinder.isIgnored(this.nodeSource.ignoredNodes(this.packageName, currentActivity()), closeNode)) {
                            continue;
                        } else {
                            // The click comes before the report and history entry, so both
                            // describe a click that was sent.
                            click(closeNode, false);
                            ((Settings) this.listener).onAdClosed(this.packageName);
                            ActionHistory.record(closeNode, currentActivity());
                            // The whole history is written out under "last_action_v2" only when
                            // the settings ask for it.
                            if (((Settings) this.listener).saveLastAction) {
                                Prefs.save(ActionHistory.dumpHistory(), "last_action_v2");
                            }
                            finish();
                        }
                    }
                }
            } else {
                finish();
            }
            // Waits 50 ms between scans while no clickable close control is found.
            pause(50L);
        }
        // Reached on every exit from the loop, including a timeout or an invalid root.
        finish();
    }

    /**
     * At least 1500 ms. A rule timeout of 9000 gives 9000, and 0 gives 1500.
     */
    @Override
    public final long getTimeout() {
        if (this.rule != null) {
            return Math.max(1500L, this.rule.timeout);
        }
        return 1500L;
    }
}
