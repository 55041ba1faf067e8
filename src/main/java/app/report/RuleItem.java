/*
 * One rule entry read from JSON: who it is for, what to run and how often, and the list of steps
 * to play. Helpers report whether steps exist, give a default version, and check whether the
 * action names a script file under external storage. The copy constructor clones the descriptive
 * fields only.
 */
package app.report;

import android.os.Environment;
import android.text.TextUtils;

import java.util.List;

public final class RuleItem extends NodeBase {
    @JsonKey("id")
    public int id;
    @JsonKey("pkg")
    @JsonFieldOptions
    public String packageName;
    @JsonKey("ruleType")
    @JsonFieldOptions
    public int ruleType;
    @JsonKey("name")
    @JsonFieldOptions
    public String name;
    @JsonKey("act")
    @JsonFieldOptions
    public String action;
    @JsonKey("remark")
    @JsonFieldOptions
    public String remark;
    @JsonKey("author")
    public String author;
    /**
     * Defaults: day 1, task type 1111, random 1, enabled.
     */
    @JsonKey("day")
    @JsonFieldOptions
    public int day = 1;
    @JsonKey("taskType")
    @JsonFieldOptions
    public int taskType = 1111;
    @JsonKey("rnd")
    @JsonFieldOptions
    public int random = 1;

    @JsonKey("updateTime")
    @JsonFieldOptions
    public String updateTime;

    @JsonKey("version")
    @JsonFieldOptions
    public String version;

    @JsonKey("steps")
    @JsonFieldOptions
    public List<AdActionInfo> steps;

    @JsonKey("isEnable")
    public boolean enabled = true;
    public long lastUpdated;

    /**
     * An empty or missing version is reported as "0".
     */
    public final String getVersionOrZero() {
        return StringUtils.isEmpty(this.version) ? "0" : this.version;
    }

    public final boolean hasSteps() {
        return this.steps != null && this.steps.size() > 0;
    }

    /**
     * Ready only when taskType is positive, the action is a non-empty string that fits the
     * file-path pattern, and the path starts with the external storage directory. If the storage
     * path cannot be read, the exception is caught and the result is false.
     */
    public final boolean isScriptReady() {
        if (this.taskType <= 0 || TextUtils.isEmpty(this.action) || !PathPatterns.filePath.matcher(this.action).matches()) {
            return false;
        }
        boolean inExternalStorage = false;
        try {
            inExternalStorage = StringUtils.startsWith(this.action, Environment.getExternalStorageDirectory().getAbsolutePath(), false);
        } catch (Exception unused) {
        }
        return inExternalStorage;
    }

    public RuleItem() {
    }


    /**
     * Copies the descriptive and scheduling fields but not id, version, update time, steps or
     * enabled state. The copy starts with no steps, enabled true and lastUpdated 0, and its
     * ruleType is always set to 1111 whatever the source had.
     */
    public RuleItem(RuleItem ruleItem) {
        this.packageName = ruleItem.packageName;
        this.ruleType = 1111;
        this.name = ruleItem.name;
        this.action = ruleItem.action;
        this.remark = ruleItem.remark;
        this.author = ruleItem.author;
        this.day = ruleItem.day;
        this.taskType = ruleItem.taskType;
        this.random = ruleItem.random;
    }
}
