package me.app.automation;

import android.accessibilityservice.AccessibilityService;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityEvent;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.report.AppMessage;
import app.report.AppRule;
import app.report.ClickCloseTask;
import app.report.ClickRule;
import app.report.DatabaseHelper;
import app.report.GestureDispatcher;
import app.report.PackageLists;
import app.report.Record;
import app.report.RuleItem;
import app.report.SelectorText;
import app.report.TaskRuleDao;

/**
 * The accessibility service. A window-state event whose "package/class" (else bare class) has a
 * {@link ClickCloseTask#RULES} entry starts a ClickCloseTask on the service's one worker thread; a
 * newer window stops the task still running for an older one. Packages in
 * {@link PackageLists#ignoredPackages} and packages whose apps entry is disabled (e = 0) are
 * skipped. The nodes left alone are the names of the package's enabled exception rules whose act
 * is the activity or empty.
 */
public class AS extends AccessibilityService implements GestureDispatcher {
    public static AS instance;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private volatile Set<String> disabledPackages = Collections.emptySet();
    private ClickCloseTask currentTask;

    public static void stop(Context context) {
        if (instance != null) {
            instance.disableSelf();
        }
        context.stopService(new Intent(context, AS.class));
    }

    /**
     * Type 66: the text after "app_task=" is a Record; its current rule is added to the rules of the
     * package's task of type 1111.
     */
    public static void send(AppMessage msg) {
        if (instance == null || msg == null || msg.type != 66 || msg.text == null || !msg.text.contains("app_task=")) {
            return;
        }
        Record record = SelectorText.parse(Record.class, msg.text.substring(msg.text.indexOf("app_task=") + 9));
        AppRule appRule = new AppRule();
        appRule.packageName = record.packageName;
        appRule.ruleType = 1111;
        TaskRuleDao.addRule(appRule, record.currentRule());
    }

    public static void refresh() {
        if (instance != null) {
            instance.loadApps();
        }
    }

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        instance = this;
        loadApps();
    }

    private void loadApps() {
        Set<String> disabled = new HashSet<>();
        try (Cursor cursor = DatabaseHelper.getInstance().queryWhere("apps", new String[]{"pkg"}, "e = ? ", new String[]{"0"})) {
            while (cursor.moveToNext()) {
                disabled.add(cursor.getString(0));
            }
        }
        disabledPackages = disabled;
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        if (event.getEventType() != AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED || event.getPackageName() == null || event.getClassName() == null) {
            return;
        }
        String pkg = event.getPackageName().toString();
        String cls = event.getClassName().toString();
        if (PackageLists.ignoredPackages.contains(pkg) || disabledPackages.contains(pkg)) {
            return;
        }
        ClickRule rule = ClickCloseTask.RULES.get(pkg + "/" + cls);
        if (rule == null) {
            rule = ClickCloseTask.RULES.get(cls);
        }
        if (rule == null) {
            return;
        }
        if (currentTask != null) {
            currentTask.finish();
        }
        currentTask = new ClickCloseTask(Settings.instance, this, pkg, cls);
        currentTask.rule = rule;
        executor.execute(currentTask);
    }

    @Override
    public Set<String> ignoredNodes(String packageName, String activityName) {
        Set<String> names = new HashSet<>();
        for (Object o : TaskRuleDao.getExRulesByPkg(packageName)) {
            RuleItem item = (RuleItem) o;
            if (item.enabled && item.name != null && (TextUtils.isEmpty(item.action) || item.action.equals(activityName))) {
                names.add(item.name);
            }
        }
        return names;
    }

    @Override
    public void onInterrupt() {
    }

    @Override
    public void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        executor.shutdownNow();
        super.onDestroy();
    }
}
