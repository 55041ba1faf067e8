/*
 * Data for one app's rule set, read from JSON under the keyed names: the package and app it
 * belongs to, its type and status codes, and the list of rule items. Extra fields hold list and
 * display state such as enablement, selection, a label and an icon.
 */
package app.report;

import android.graphics.drawable.Drawable;

import java.util.Date;
import java.util.List;

/**
 * 代表一个应用程序规则，与特定应用程序包关联，并包含规则列表
 * 和其他应用程序相关设置。
 */
public final class AppRule
        extends NodeBase {
    @JsonKey("packageName")
    @JsonFieldOptions
    public String packageName;
    @JsonKey("appName")
    @JsonFieldOptions
    public String appName;
    @JsonKey("homeAct")
    @JsonFieldOptions
    public String homeActivity;
    @JsonKey("content")
    @JsonFieldOptions
    public String content;
    @JsonKey("ruleType")
    @JsonFieldOptions
    public int ruleType;
    @JsonKey("periodic")
    @JsonFieldOptions
    public String periodic;
    @JsonKey("ruleStat")
    @JsonFieldOptions
    public int ruleStatus;
    @JsonKey("replaceStat")
    @JsonFieldOptions
    public int replaceStatus;

    public int id;
    @JsonKey("rules")
    @JsonFieldOptions
    public List<RuleItem> rules;
    public boolean enabled = true;
    public boolean selected;
    public Date createdDate;
    public String label;
    /**
     * Icon loaded for display only; transient so it is not serialized with the rule.
     */
    public transient Drawable icon;


    /**
     * False both when the list is null and when it is empty.
     */
    public final boolean hasRules() {
        return this.rules != null && this.rules.size() > 0;
    }

    public final boolean isStatusTwo() {
        return this.ruleStatus == 2;
    }
}
