/*
 * Holds a final reference to each view of the action editor layout, plus the mutable step, and
 * leaves setConfig to the concrete binding. The views come through one long constructor and are
 * stored in the same order. The argument order is therefore the contract with the subclass:
 * swapping two arguments of the same type still compiles and pairs views with the wrong fields.
 */
package app.report;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The generated half of the action editor's binding: it holds the views of act_task_rule_edit in
 * the order {@link ActionEditorBinding} passes them, and the step being edited. Views the editor
 * reads carry its names; the others carry their layout id in camelCase.
 * <p>
 * The nine boxes that enable groups are paired with these ids: selectedBox = rb_view_selected,
 * pointRelativeBox = rb_is_point_relative, ignoreClickBox = rb_is_ignore_click, clickBox =
 * rb_view_click, pointBox = rb_view_point, swipeBox = rb_view_swipe, persistBox = rb_swipe_custom,
 * optionBox = rb_input, visibleBox = rb_view_checked.
 */
public abstract class EditorBindingBase extends ViewDataBinding {
    /**
     * Each view field is final and set once in the constructor, so a binding never switches to
     * another view; a null argument stays null.
     */
    public final Button btnDel;
    public final Button btnSave;
    /**
     * The edge, range, count, time and text inputs all share the TextInputEditText type, so only
     * their position in the argument list tells them apart.
     */
    public final TextInputEditText bottomYInput;
    public final TextInputEditText leftXInput;
    public final TextInputEditText rightXInput;
    public final TextInputEditText topYInput;
    public final TextInputEditText bottomInput;
    public final TextInputEditText topInput;
    public final TextInputEditText countInput;
    public final TextInputEditText durationInput;
    public final TextInputEditText ignoreIdInput;
    public final TextInputEditText ignoreTextInput;
    public final TextInputEditText inputIdInput;
    public final TextInputEditText inputTextInput;
    public final TextInputEditText idleTimeInput;
    public final TextInputEditText randomTimeInput;
    public final TextInputEditText commandInput;
    public final TextInputEditText speedInput;
    public final TextInputEditText scrollX0Input;
    public final TextInputEditText scrollX1Input;
    public final TextInputEditText scrollY0Input;
    public final TextInputEditText scrollY1Input;
    public final TextInputEditText clickIdInput;
    public final TextInputEditText clickTextInput;
    public final TextInputEditText clickWebViewTextInput;
    public final TextInputEditText viewIdInput;
    public final TextInputEditText nodeTextInput;
    public final TextInputEditText textInput;
    public final TextInputEditText webViewTextInput;
    public final TextInputEditText xInput;
    public final TextInputEditText xFactorInput;
    /**
     * yInput and yFactorInput are typed as plain EditText, unlike the other inputs, so code that
     * needs a TextInputEditText cannot use them without a cast.
     */
    public final EditText yInput;
    public final EditText yFactorInput;
    /**
     * The flag containers are LinearLayouts; setting one to GONE hides every child inside it
     * together.
     */
    public final LinearLayout isCheckedContainer;
    public final LinearLayout isInputContainer;
    public final LinearLayout isOptionContainer;
    public final LinearLayout isPersistContainer;
    public final LinearLayout isSelectedContainer;
    public final LinearLayout isVisibleContainer;
    public final TextView ivIgnoreClickHelp;
    public final TextView ivOptionHelp;
    public final TextView ivPersistHelp;
    public final TextView ivPointHelp;
    public final TextView ivPointOffsetHelp;
    public final TextView ivVisibleHelp;
    public final TextView ivWidgetViewHelp;
    /**
     * The coordinate group is a ConstraintLayout with a LinearLayoutCompat title; the other widget
     * groups are TextInputLayouts, which hold the hint and the error text for the edit text inside
     * them.
     */
    public final ConstraintLayout llWidgetViewCoordinate;
    public final LinearLayoutCompat llWidgetViewCoordinateTitle;
    public final TextInputLayout llWidgetViewId;
    public final TextInputLayout llWidgetViewMatchViewExt;
    public final TextInputLayout llWidgetViewName;
    public final TextInputLayout llWidgetViewNotTxt;
    public final TextInputLayout llWidgetViewTxt;
    /**
     * A CheckBox can be unchecked by a tap, but a RadioButton, such as persistBox, clickBox,
     * pointBox or swipeBox, cannot; it is cleared only from code or by a sibling in the same
     * RadioGroup.
     */
    public final CheckBox performOpBox;
    public final CheckBox pressedBox;
    public final RadioButton rbAutoBack;
    public final RadioButton rbBackDesktop;
    public final CheckBox optionBox;
    public final CheckBox optionView;
    public final CheckBox ignoreClickBox;
    public final CheckBox pointRelativeBox;
    public final CheckBox clickView;
    public final RadioButton rbLongPress;
    public final RadioButton rbShellCmd;
    public final RadioButton rbStub1;
    public final RadioButton rbStub2;
    public final RadioButton persistBox;
    public final CheckBox countUnlimitedBox;
    public final CheckBox visibleBox;
    public final RadioButton clickBox;
    public final RadioButton rbViewId;
    public final RadioButton rbViewNothing;
    public final RadioButton pointBox;
    public final CheckBox selectedBox;
    public final RadioButton swipeBox;
    public final RadioButton rbViewText;
    public final RadioButton rbWidgetView;
    /**
     * Checking a RadioButton inside one of these groups unchecks its siblings there, and
     * getCheckedRadioButtonId returns -1 while none is checked.
     */
    public final RadioGroup pointViewFirst;
    public final RadioGroup pointViewSecond;
    public final TextInputLayout selectedViewFirst;
    public final TextInputLayout selectedViewSecond;
    public final TextView tvCoordinateClean;
    public final TextInputEditText matchViewsLabel;
    public final CheckBox userVisibleBox;
    /**
     * The step shown in the inputs; the text watchers write into it.
     */
    public AdActionInfo step;

    /**
     * The parameters follow the field declarations exactly, and each one is stored unchanged in
     * the field of the same name.
     */
    protected EditorBindingBase(
            View root, Button btnDel, Button btnSave, TextInputEditText bottomYInput,
            TextInputEditText leftXInput, TextInputEditText rightXInput, TextInputEditText topYInput,
            TextInputEditText bottomInput, TextInputEditText topInput, TextInputEditText countInput,
            TextInputEditText durationInput, TextInputEditText ignoreIdInput,
            TextInputEditText ignoreTextInput, TextInputEditText inputIdInput,
            TextInputEditText inputTextInput, TextInputEditText idleTimeInput,
            TextInputEditText randomTimeInput, TextInputEditText commandInput, TextInputEditText speedInput,
            TextInputEditText scrollX0Input, TextInputEditText scrollX1Input, TextInputEditText scrollY0Input,
            TextInputEditText scrollY1Input, TextInputEditText clickIdInput, TextInputEditText clickTextInput,
            TextInputEditText clickWebViewTextInput, TextInputEditText viewIdInput,
            TextInputEditText nodeTextInput, TextInputEditText textInput, TextInputEditText webViewTextInput,
            TextInputEditText xInput, TextInputEditText xFactorInput, EditText yInput, EditText yFactorInput,
            LinearLayout isCheckedContainer, LinearLayout isInputContainer, LinearLayout isOptionContainer,
            LinearLayout isPersistContainer, LinearLayout isSelectedContainer, LinearLayout isVisibleContainer,
            TextView ivIgnoreClickHelp, TextView ivOptionHelp, TextView ivPersistHelp, TextView ivPointHelp,
            TextView ivPointOffsetHelp, TextView ivVisibleHelp, TextView ivWidgetViewHelp,
            ConstraintLayout llWidgetViewCoordinate, LinearLayoutCompat llWidgetViewCoordinateTitle,
            TextInputLayout llWidgetViewId, TextInputLayout llWidgetViewMatchViewExt,
            TextInputLayout llWidgetViewName, TextInputLayout llWidgetViewNotTxt,
            TextInputLayout llWidgetViewTxt, CheckBox performOpBox, CheckBox pressedBox,
            RadioButton rbAutoBack, RadioButton rbBackDesktop, CheckBox optionBox, CheckBox optionView,
            CheckBox ignoreClickBox, CheckBox pointRelativeBox, CheckBox clickView, RadioButton rbLongPress,
            RadioButton rbShellCmd, RadioButton rbStub1, RadioButton rbStub2, RadioButton persistBox,
            CheckBox countUnlimitedBox, CheckBox visibleBox, RadioButton clickBox, RadioButton rbViewId,
            RadioButton rbViewNothing, RadioButton pointBox, CheckBox selectedBox, RadioButton swipeBox,
            RadioButton rbViewText, RadioButton rbWidgetView, RadioGroup pointViewFirst,
            RadioGroup pointViewSecond, TextInputLayout selectedViewFirst, TextInputLayout selectedViewSecond,
            TextView tvCoordinateClean, TextInputEditText matchViewsLabel, CheckBox userVisibleBox) {
        // super(root) only records the root view; no lookup happens here, so the caller must have
        // found every view already.
        super(root);
        this.btnDel = btnDel;
        this.btnSave = btnSave;
        this.bottomYInput = bottomYInput;
        this.leftXInput = leftXInput;
        this.rightXInput = rightXInput;
        this.topYInput = topYInput;
        this.bottomInput = bottomInput;
        this.topInput = topInput;
        this.countInput = countInput;
        this.durationInput = durationInput;
        this.ignoreIdInput = ignoreIdInput;
        this.ignoreTextInput = ignoreTextInput;
        this.inputIdInput = inputIdInput;
        this.inputTextInput = inputTextInput;
        this.idleTimeInput = idleTimeInput;
        this.randomTimeInput = randomTimeInput;
        this.commandInput = commandInput;
        this.speedInput = speedInput;
        this.scrollX0Input = scrollX0Input;
        this.scrollX1Input = scrollX1Input;
        this.scrollY0Input = scrollY0Input;
        this.scrollY1Input = scrollY1Input;
        this.clickIdInput = clickIdInput;
        this.clickTextInput = clickTextInput;
        this.clickWebViewTextInput = clickWebViewTextInput;
        this.viewIdInput = viewIdInput;
        this.nodeTextInput = nodeTextInput;
        this.textInput = textInput;
        this.webViewTextInput = webViewTextInput;
        this.xInput = xInput;
        this.xFactorInput = xFactorInput;
        this.yInput = yInput;
        this.yFactorInput = yFactorInput;
        this.isCheckedContainer = isCheckedContainer;
        this.isInputContainer = isInputContainer;
        this.isOptionContainer = isOptionContainer;
        this.isPersistContainer = isPersistContainer;
        this.isSelectedContainer = isSelectedContainer;
        this.isVisibleContainer = isVisibleContainer;
        this.ivIgnoreClickHelp = ivIgnoreClickHelp;
        this.ivOptionHelp = ivOptionHelp;
        this.ivPersistHelp = ivPersistHelp;
        this.ivPointHelp = ivPointHelp;
        this.ivPointOffsetHelp = ivPointOffsetHelp;
        this.ivVisibleHelp = ivVisibleHelp;
        this.ivWidgetViewHelp = ivWidgetViewHelp;
        this.llWidgetViewCoordinate = llWidgetViewCoordinate;
        this.llWidgetViewCoordinateTitle = llWidgetViewCoordinateTitle;
        this.llWidgetViewId = llWidgetViewId;
        this.llWidgetViewMatchViewExt = llWidgetViewMatchViewExt;
        this.llWidgetViewName = llWidgetViewName;
        this.llWidgetViewNotTxt = llWidgetViewNotTxt;
        this.llWidgetViewTxt = llWidgetViewTxt;
        this.performOpBox = performOpBox;
        this.pressedBox = pressedBox;
        this.rbAutoBack = rbAutoBack;
        this.rbBackDesktop = rbBackDesktop;
        this.optionBox = optionBox;
        this.optionView = optionView;
        this.ignoreClickBox = ignoreClickBox;
        this.pointRelativeBox = pointRelativeBox;
        this.clickView = clickView;
        this.rbLongPress = rbLongPress;
        this.rbShellCmd = rbShellCmd;
        this.rbStub1 = rbStub1;
        this.rbStub2 = rbStub2;
        this.persistBox = persistBox;
        this.countUnlimitedBox = countUnlimitedBox;
        this.visibleBox = visibleBox;
        this.clickBox = clickBox;
        this.rbViewId = rbViewId;
        this.rbViewNothing = rbViewNothing;
        this.pointBox = pointBox;
        this.selectedBox = selectedBox;
        this.swipeBox = swipeBox;
        this.rbViewText = rbViewText;
        this.rbWidgetView = rbWidgetView;
        this.pointViewFirst = pointViewFirst;
        this.pointViewSecond = pointViewSecond;
        this.selectedViewFirst = selectedViewFirst;
        this.selectedViewSecond = selectedViewSecond;
        this.tvCoordinateClean = tvCoordinateClean;
        this.matchViewsLabel = matchViewsLabel;
        this.userVisibleBox = userVisibleBox;
    }

    /**
     * The concrete binding supplies this; nothing in this class calls it or reads any field after
     * construction.
     */
    public abstract void setConfig(AdActionInfo config);
}
