package me.app.xad.task;

import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;

import app.report.ActionEditorBinding;
import app.report.AppRule;
import app.report.RuleItem;
import app.report.TaskRuleDao;
import me.app.automation.DataBinderMapperImpl;
import me.app.automation.R;

/**
 * Edits a rule's first step. It is started with the extras "add_rule", "app" (the AppRule the rule
 * belongs to) and "rule" (the RuleItem). Saving stores the rule as the app's only rule, or with
 * "add_rule" adds it to the rules of the app's stored task, and finishes; deleting finishes without
 * storing. The long editor scrolls.
 */
public class ManagerAct extends AppCompatActivity {
    public ActionEditorBinding binding;
    public AppRule app;
    public RuleItem rule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.act_task_rule_edit, null);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(view);
        setContentView(scroll);
        binding = (ActionEditorBinding) bind(view, R.layout.act_task_rule_edit);
        app = (AppRule) getIntent().getSerializableExtra("app");
        rule = (RuleItem) getIntent().getSerializableExtra("rule");
        if (rule != null && rule.hasSteps()) {
            binding.setConfig(rule.steps.get(0));
        }
        binding.btnSave.setOnClickListener(v -> {
            if (getIntent().getBooleanExtra("add_rule", false)) {
                TaskRuleDao.addRule(app, rule);
            } else {
                app.rules = new ArrayList<>();
                app.rules.add(rule);
                TaskRuleDao.saveTask(app);
            }
            finish();
        });
        binding.btnDel.setOnClickListener(v -> finish());
    }

    /**
     * The app's mapper binds the layout; failing that, the mappers it depends on are asked in turn.
     */
    private static ViewDataBinding bind(View view, int layoutId) {
        DataBinderMapper mapper = new DataBinderMapperImpl();
        ViewDataBinding result = mapper.getDataBinder(view, layoutId);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            if (result != null) {
                break;
            }
            result = dependency.getDataBinder(view, layoutId);
        }
        return result;
    }
}
