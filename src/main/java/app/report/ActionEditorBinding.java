/*
 * Moves data both ways between an AdActionInfo held in step and the views of the action editor.
 * setConfig stores the step, sets a dirty bit and asks for a rebind. executeBindings then takes
 * and clears dirtyFlags under the binding's monitor and runs only the blocks whose masks match the
 * taken bits: it writes step fields into the inputs, sets check boxes, and enables or disables
 * view groups. Text watchers attached on the first pass copy each edit straight back into step
 * without rebinding. Each check-box listener sets its own bit, so the next pass reads only that
 * box and updates only the groups it controls.
 */
package app.report;

import android.util.SparseIntArray;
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

import me.app.automation.R;

/**
 * This binds an AdActionInfo to the action editor. It writes config fields into the inputs, copies
 * edits from twelve text inputs back into the step, and enables view groups from nine check boxes.
 */
public final class ActionEditorBinding extends EditorBindingBase {
    /**
     * Maps layout view ids to slot numbers in the array that mapBindings fills. Slots 57 to 108
     * come from this table. The lower slots are filled from the layout's binding tags. The
     * constructor reads these slots by number, so a slot here and the cast that reads it must
     * change together.
     */
    public static final SparseIntArray localSparseIntArray;

    /**
     * This and the next five fields are enabled or disabled together from the visible box, and
     * only when bit 0x10 or 0x400 is in the pass.
     */
    public final TextInputLayout inputLayoutText;
    public final TextInputLayout inputLayoutPointX;
    public final TextInputLayout inputLayoutPointY;
    public final LinearLayout containerCoordinate;
    public final TextInputLayout inputLayoutDelay;
    public final TextInputLayout inputLayoutDuration;
    /**
     * Enabled only while the ignore-click box is checked; it is updated on passes with bit 0x20 or
     * 0x400.
     */
    public final TextInputLayout inputLayoutOffset;
    /**
     * Together with inputLayoutOption, it follows the point box and is updated on passes with bit
     * 0x80 or 0x400.
     */
    public final TextView labelHelp;
    /**
     * Together with compatSecondary, it is enabled only when both the persist box and the point
     * box are checked. It is recomputed on any pass that carries bit 0x80, 0x100 or 0x400.
     */
    public final LinearLayoutCompat compatPrimary;
    public final LinearLayoutCompat compatSecondary;
    public final TextInputLayout inputLayoutOption;
    /**
     * Follows the swipe box; it is updated on passes with bit 0x40 or 0x400.
     */
    public final LinearLayout containerPersist;
    /**
     * Together with inputLayoutSwipeEnd, it follows the point-relative box, with bit 0x4 or 0x400.
     */
    public final TextInputLayout inputLayoutSwipe;
    public final TextInputLayout inputLayoutSwipeEnd;
    /**
     * Each watcher below writes one text input into the matching string field of step. They are
     * attached once, on the first pass.
     */
    public final BindingCallback ignoreIdWatcher;
    public final BindingCallback ignoreTextWatcher;
    public final BindingCallback inputIdWatcher;
    public final BindingCallback inputTextWatcher;
    public final BindingCallback commandWatcher;
    public final BindingCallback clickIdWatcher;
    public final BindingCallback clickTextWatcher;
    public final BindingCallback clickWebViewTextWatcher;
    public final BindingCallback viewIdWatcher;
    public final BindingCallback nodeTextWatcher;
    public final BindingCallback textWatcher;
    public final BindingCallback webViewTextWatcher;
    /**
     * Each listener below only sets its own dirty bit and schedules a pass. The pass itself reads
     * the box state.
     */
    public final BindingCallback selectedListener;
    public final BindingCallback pointRelativeListener;
    public final BindingCallback ignoreClickListener;
    public final BindingCallback persistListener;
    public final BindingCallback optionListener;
    public final BindingCallback visibleListener;
    public final BindingCallback swipeListener;
    public final BindingCallback clickListener;
    public final BindingCallback pointListener;
    /**
     * Bit set guarded by the binding's monitor. 0x1 marks a new config. 0x2, 0x4, 0x8, 0x10, 0x20,
     * 0x40, 0x80, 0x100 and 0x200 mark the selected, point-relative, click, visible, ignore-click,
     * swipe, point, persist and option boxes. 0x400 marks the first full pass.
     */
    public long dirtyFlags;

    static {
        // Built once when the class loads and shared by every instance, since mapBindings only
        // reads it.
        localSparseIntArray = new SparseIntArray();
        localSparseIntArray.put(R.id.rb_view_nothing, 57);
        localSparseIntArray.put(R.id.rb_view_text, 58);
        localSparseIntArray.put(R.id.rb_view_id, 59);
        localSparseIntArray.put(R.id.rb_widget_view, 60);
        localSparseIntArray.put(R.id.iv_widget_view_help, 61);
        localSparseIntArray.put(R.id.ll_widget_view_name, 62);
        localSparseIntArray.put(R.id.ll_widget_view_txt, 63);
        localSparseIntArray.put(R.id.ll_widget_view_id, 64);
        localSparseIntArray.put(R.id.ll_widget_view_not_txt, 65);
        localSparseIntArray.put(R.id.ll_widget_view_coordinate_title, 66);
        localSparseIntArray.put(R.id.tv_widget_view_coordinate, 67);
        localSparseIntArray.put(R.id.tv_coordinate_clean, 68);
        localSparseIntArray.put(R.id.ll_widget_view_coordinate, 69);
        localSparseIntArray.put(R.id.tiLeft, 70);
        localSparseIntArray.put(R.id.tiTop, 71);
        localSparseIntArray.put(R.id.tiRight, 72);
        localSparseIntArray.put(R.id.tiBottom, 73);
        localSparseIntArray.put(R.id.ll_widget_view_match_view_ext, 74);
        localSparseIntArray.put(R.id.is_input_container, 75);
        localSparseIntArray.put(R.id.iv_input_help, 76);
        localSparseIntArray.put(R.id.rb_input, 77);
        localSparseIntArray.put(R.id.is_checked_container, 78);
        localSparseIntArray.put(R.id.rb_view_checked, 79);
        localSparseIntArray.put(R.id.is_selected_container, 80);
        localSparseIntArray.put(R.id.rb_view_selected, 81);
        localSparseIntArray.put(R.id.is_visible_container, 82);
        localSparseIntArray.put(R.id.iv_visible_help, 83);
        localSparseIntArray.put(R.id.rb_view_click, 84);
        localSparseIntArray.put(R.id.rb_view_point, 85);
        localSparseIntArray.put(R.id.rb_auto_back, 86);
        localSparseIntArray.put(R.id.rb_view_swipe, 87);
        localSparseIntArray.put(R.id.rb_shell_cmd, 88);
        localSparseIntArray.put(R.id.rb_long_press, 89);
        localSparseIntArray.put(R.id.rb_back_desktop, 90);
        localSparseIntArray.put(R.id.iv_point_offset_help, 91);
        localSparseIntArray.put(R.id.rb_left, 92);
        localSparseIntArray.put(R.id.rb_right, 93);
        localSparseIntArray.put(R.id.rb_top, 94);
        localSparseIntArray.put(R.id.rb_down, 95);
        localSparseIntArray.put(R.id.rb_stub_1, 96);
        localSparseIntArray.put(R.id.rb_swipe_custom, 97);
        localSparseIntArray.put(R.id.rb_stub_2, 98);
        localSparseIntArray.put(R.id.rb_is_point_relative, 99);
        localSparseIntArray.put(R.id.iv_point_help, 100);
        localSparseIntArray.put(R.id.rb_is_ignore_click, 101);
        localSparseIntArray.put(R.id.iv_ignore_click_help, 102);
        localSparseIntArray.put(R.id.is_option_container, 103);
        localSparseIntArray.put(R.id.iv_option_help, 104);
        localSparseIntArray.put(R.id.is_persist_container, 105);
        localSparseIntArray.put(R.id.iv_persist_help, 106);
        localSparseIntArray.put(R.id.btn_del, 107);
        localSparseIntArray.put(R.id.btn_save, 108);
    }

    public ActionEditorBinding(View view) {
        // mapBindings walks the view tree once and returns 109 slots, enough for the highest slot
        // used, 108.
        this(view, ViewDataBinding.mapBindings(view, 109, localSparseIntArray));
    }

    private ActionEditorBinding(View view, Object[] bindings) {
        // Passes the views to the base constructor in its parameter order. A slot that holds a
        // different view type fails here with ClassCastException.
        super(
            view,
            ((Button) bindings[107]),
            ((Button) bindings[108]),
            ((TextInputEditText) bindings[8]),
            ((TextInputEditText) bindings[5]),
            ((TextInputEditText) bindings[7]),
            ((TextInputEditText) bindings[6]),
            ((TextInputEditText) bindings[29]),
            ((TextInputEditText) bindings[27]),
            ((TextInputEditText) bindings[51]),
            ((TextInputEditText) bindings[54]),
            ((TextInputEditText) bindings[49]),
            ((TextInputEditText) bindings[47]),
            ((TextInputEditText) bindings[14]),
            ((TextInputEditText) bindings[16]),
            ((TextInputEditText) bindings[55]),
            ((TextInputEditText) bindings[56]),
            ((TextInputEditText) bindings[31]),
            ((TextInputEditText) bindings[42]),
            ((TextInputEditText) bindings[36]),
            ((TextInputEditText) bindings[39]),
            ((TextInputEditText) bindings[37]),
            ((TextInputEditText) bindings[40]),
            ((TextInputEditText) bindings[22]),
            ((TextInputEditText) bindings[20]),
            ((TextInputEditText) bindings[18]),
            ((TextInputEditText) bindings[3]),
            ((TextInputEditText) bindings[4]),
            ((TextInputEditText) bindings[2]),
            ((TextInputEditText) bindings[1]),
            ((TextInputEditText) bindings[44]),
            ((TextInputEditText) bindings[24]),
            ((EditText) bindings[45]),
            ((EditText) bindings[25]),
            ((LinearLayout) bindings[78]),
            ((LinearLayout) bindings[75]),
            ((LinearLayout) bindings[103]),
            ((LinearLayout) bindings[105]),
            ((LinearLayout) bindings[80]),
            ((LinearLayout) bindings[82]),
            ((TextView) bindings[102]),
            ((TextView) bindings[104]),
            ((TextView) bindings[106]),
            ((TextView) bindings[100]),
            ((TextView) bindings[91]),
            ((TextView) bindings[83]),
            ((TextView) bindings[61]),
            ((ConstraintLayout) bindings[69]),
            ((LinearLayoutCompat) bindings[66]),
            ((TextInputLayout) bindings[64]),
            ((TextInputLayout) bindings[74]),
            ((TextInputLayout) bindings[62]),
            ((TextInputLayout) bindings[65]),
            ((TextInputLayout) bindings[63]),
            ((CheckBox) bindings[50]),
            ((CheckBox) bindings[53]),
            ((RadioButton) bindings[86]),
            ((RadioButton) bindings[90]),
            ((CheckBox) bindings[77]),
            ((CheckBox) bindings[10]),
            ((CheckBox) bindings[101]),
            ((CheckBox) bindings[99]),
            ((CheckBox) bindings[11]),
            ((RadioButton) bindings[89]),
            ((RadioButton) bindings[88]),
            ((RadioButton) bindings[96]),
            ((RadioButton) bindings[98]),
            ((RadioButton) bindings[97]),
            ((CheckBox) bindings[52]),
            ((CheckBox) bindings[79]),
            ((RadioButton) bindings[84]),
            ((RadioButton) bindings[59]),
            ((RadioButton) bindings[57]),
            ((RadioButton) bindings[85]),
            ((CheckBox) bindings[81]),
            ((RadioButton) bindings[87]),
            ((RadioButton) bindings[58]),
            ((RadioButton) bindings[60]),
            ((RadioGroup) bindings[33]),
            ((RadioGroup) bindings[34]),
            ((TextInputLayout) bindings[13]),
            ((TextInputLayout) bindings[15]),
            ((TextView) bindings[68]),
            ((TextInputEditText) bindings[9]),
            ((CheckBox) bindings[12])
        );
        // Holds every bit until the end of the constructor, where it is replaced by 0x400 just
        // before the first rebind is requested.
        dirtyFlags = -1;

        // Clears the binding tags the layout left on the bound views so they do not stay as view
        // tags. The root is tagged with this binding further down.
        this.bottomYInput.setTag(null);
        this.leftXInput.setTag(null);
        this.rightXInput.setTag(null);
        this.topYInput.setTag(null);
        this.bottomInput.setTag(null);
        this.topInput.setTag(null);
        this.countInput.setTag(null);
        this.durationInput.setTag(null);
        this.ignoreIdInput.setTag(null);
        this.ignoreTextInput.setTag(null);
        this.inputIdInput.setTag(null);
        this.inputTextInput.setTag(null);
        this.idleTimeInput.setTag(null);
        this.randomTimeInput.setTag(null);
        this.commandInput.setTag(null);
        this.speedInput.setTag(null);
        this.scrollX0Input.setTag(null);
        this.scrollX1Input.setTag(null);
        this.scrollY0Input.setTag(null);
        this.scrollY1Input.setTag(null);
        this.clickIdInput.setTag(null);
        this.clickTextInput.setTag(null);
        this.clickWebViewTextInput.setTag(null);
        this.viewIdInput.setTag(null);
        this.nodeTextInput.setTag(null);
        this.textInput.setTag(null);
        this.webViewTextInput.setTag(null);
        this.xInput.setTag(null);
        this.xFactorInput.setTag(null);
        this.yInput.setTag(null);
        this.yFactorInput.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);

        // These views are kept only in this class. Each is read from its slot and its tag is
        // cleared like the rest.
        inputLayoutText = ((TextInputLayout) bindings[17]);
        inputLayoutText.setTag(null);
        inputLayoutPointX = ((TextInputLayout) bindings[19]);
        inputLayoutPointX.setTag(null);
        inputLayoutPointY = ((TextInputLayout) bindings[21]);
        inputLayoutPointY.setTag(null);
        containerCoordinate = ((LinearLayout) bindings[23]);
        containerCoordinate.setTag(null);
        inputLayoutDelay = ((TextInputLayout) bindings[26]);
        inputLayoutDelay.setTag(null);
        inputLayoutDuration = ((TextInputLayout) bindings[28]);
        inputLayoutDuration.setTag(null);
        inputLayoutOffset = ((TextInputLayout) bindings[30]);
        inputLayoutOffset.setTag(null);
        labelHelp = ((TextView) bindings[32]);
        labelHelp.setTag(null);
        compatPrimary = ((LinearLayoutCompat) bindings[35]);
        compatPrimary.setTag(null);
        compatSecondary = ((LinearLayoutCompat) bindings[38]);
        compatSecondary.setTag(null);
        inputLayoutOption = ((TextInputLayout) bindings[41]);
        inputLayoutOption.setTag(null);
        containerPersist = ((LinearLayout) bindings[43]);
        containerPersist.setTag(null);
        inputLayoutSwipe = ((TextInputLayout) bindings[46]);
        inputLayoutSwipe.setTag(null);
        inputLayoutSwipeEnd = ((TextInputLayout) bindings[48]);
        inputLayoutSwipeEnd.setTag(null);
        this.performOpBox.setTag(null);
        this.pressedBox.setTag(null);
        this.optionView.setTag(null);
        this.clickView.setTag(null);
        this.countUnlimitedBox.setTag(null);
        this.pointViewFirst.setTag(null);
        this.pointViewSecond.setTag(null);
        this.selectedViewFirst.setTag(null);
        this.selectedViewSecond.setTag(null);
        this.matchViewsLabel.setTag(null);
        this.userVisibleBox.setTag(null);

        // On each text change, copies the ignore-id input into step. With no step set, the edit is
        // dropped. No rebind is requested, so the input keeps exactly what was typed.
        ignoreIdWatcher = new BindingCallback() {
            @Override
            public void onChange() {
                final String value = TextBindings.readText(ignoreIdInput);
                AdActionInfo config = step;
                boolean hasConfig = false;

                // The flag and the second test act as one null check. After setConfig swaps step,
                // later edits go to the new object and earlier ones stay in the old one.
                if (config != null) {
                    hasConfig = true;
                }

                if (hasConfig) {
                    config.ignoreId = value;
                }
            }
        };
        // Same pattern as ignoreIdWatcher, writing the ignore-text input into step.ignoreText.
        ignoreTextWatcher = new BindingCallback() {
            @Override
            public void onChange() {
                final String value = TextBindings.readText(ignoreTextInput);
                AdActionInfo config = step;
                boolean hasConfig = false;

                if (config != null) {
                    hasConfig = true;
                }

                if (hasConfig) {
                    config.ignoreText = value;
                }
            }
        };
        // Same pattern, writing the input-id input into step.inputId.
        inputIdWatcher = new BindingCallback() {
            @Override
            public void onChange() {
                final String value = TextBindings.readText(inputIdInput);
                AdActionInfo config = step;
                boolean hasConfig = false;

                if (config != null) {
                    hasConfig = true;
                }

                if (hasConfig) {
                    config.inputId = value;
                }
            }
        };
        // Same pattern, writing the input-text input into step.inputText.
        inputTextWatcher = new BindingCallback() {
            @Override
            public void onChange() {
                final String value = TextBindings.readText(inputTextInput);
                AdActionInfo config = step;
                boolean hasConfig = false;

                if (config != null) {
                    hasConfig = true;
                }

                if (hasConfig) {
                    config.inputText = value;
                }
            }
        };
        // Same pattern, writing the command input into step.command.
        commandWatcher = new BindingCallback() {
            @Override
            public void onChange() {
                final String value = TextBindings.readText(commandInput);
                AdActionInfo config = step;
                boolean hasConfig = false;

                if (config != null) {
                    hasConfig = true;
                }

                if (hasConfig) {
                    config.command = value;
                }
            }
        };
        // Same pattern, writing the click-id input into step.clickId.
        clickIdWatcher = new BindingCallback() {
            @Override
            public void onChange() {
                final String value = TextBindings.readText(clickIdInput);
                AdActionInfo config = step;
                boolean hasConfig = false;

                if (config != null) {
                    hasConfig = true;
                }

                if (hasConfig) {
                    config.clickId = value;
                }
            }
        };
        // Same pattern, writing the click-text input into step.clickText.
        clickTextWatcher = new BindingCallback() {
            @Override
            public void onChange() {
                final String value = TextBindings.readText(clickTextInput);
                AdActionInfo config = step;
                boolean hasConfig = false;

                if (config != null) {
                    hasConfig = true;
                }

                if (hasConfig) {
                    config.clickText = value;
                }
            }
        };
        // Same pattern, writing the click-web-view-text input into step.clickWebViewText.
        clickWebViewTextWatcher = new BindingCallback() {
            @Override
            public void onChange() {
                final String value = TextBindings.readText(clickWebViewTextInput);
                AdActionInfo config = step;
                boolean hasConfig = false;

                if (config != null) {
                    hasConfig = true;
                }

                if (hasConfig) {
                    config.clickWebViewText = value;
                }
            }
        };
        // Same pattern, writing the view-id input into step.viewId.
        viewIdWatcher = new BindingCallback() {
            @Override
            public void onChange() {
                final String value = TextBindings.readText(viewIdInput);
                AdActionInfo config = step;
                boolean hasConfig = false;

                if (config != null) {
                    hasConfig = true;
                }

                if (hasConfig) {
                    config.viewId = value;
                }
            }
        };
        // Same pattern, writing the node-text input into step.nodeText.
        nodeTextWatcher = new BindingCallback() {
            @Override
            public void onChange() {
                final String value = TextBindings.readText(nodeTextInput);
                AdActionInfo config = step;
                boolean hasConfig = false;

                if (config != null) {
                    hasConfig = true;
                }

                if (hasConfig) {
                    config.nodeText = value;
                }
            }
        };
        // Same pattern, writing the text input into step.text.
        textWatcher = new BindingCallback() {
            @Override
            public void onChange() {
                final String value = TextBindings.readText(textInput);
                AdActionInfo config = step;
                boolean hasConfig = false;

                if (config != null) {
                    hasConfig = true;
                }

                if (hasConfig) {
                    config.text = value;
                }
            }
        };
        // Same pattern, writing the web-view-text input into step.webViewText.
        webViewTextWatcher = new BindingCallback() {
            @Override
            public void onChange() {
                final String value = TextBindings.readText(webViewTextInput);
                AdActionInfo config = step;
                boolean hasConfig = false;

                if (config != null) {
                    hasConfig = true;
                }

                if (hasConfig) {
                    config.webViewText = value;
                }
            }
        };
        // Marks bit 0x2. The next pass reads selectedBox and enables or disables selectedViewFirst
        // and selectedViewSecond.
        selectedListener = new BindingCallback() {
            @Override
            public void onChange() {
                // The bit is set under the same monitor that executeBindings uses to take and
                // clear dirtyFlags. A bit set while a pass runs is therefore kept for the
                // following pass.
                synchronized (ActionEditorBinding.this) {
                    dirtyFlags |= 0x00000002L;
                }

                // Called after the bit is stored and outside the lock, so the pass it schedules
                // sees the bit.
                requestRebind();
            }
        };
        // Marks bit 0x4. The next pass reads pointRelativeBox and updates the two swipe input
        // layouts.
        pointRelativeListener = new BindingCallback() {
            @Override
            public void onChange() {
                synchronized (ActionEditorBinding.this) {
                    dirtyFlags |= 0x00000004L;
                }

                requestRebind();
            }
        };
        // Marks bit 0x20. The next pass reads ignoreClickBox and updates inputLayoutOffset.
        ignoreClickListener = new BindingCallback() {
            @Override
            public void onChange() {
                synchronized (ActionEditorBinding.this) {
                    dirtyFlags |= 0x00000020L;
                }

                requestRebind();
            }
        };
        // Marks bit 0x100. This falls in persistMask, so the next pass reads persistBox and, if it
        // is checked, the point box too, then recomputes compatPrimary and compatSecondary.
        persistListener = new BindingCallback() {
            @Override
            public void onChange() {
                synchronized (ActionEditorBinding.this) {
                    dirtyFlags |= 0x00000100L;
                }

                requestRebind();
            }
        };
        // Marks bit 0x200. This falls in optionMask, so the next pass reads optionBox and updates
        // optionView.
        optionListener = new BindingCallback() {
            @Override
            public void onChange() {
                synchronized (ActionEditorBinding.this) {
                    dirtyFlags |= 0x00000200L;
                }

                requestRebind();
            }
        };
        // Marks bit 0x10. The next pass reads visibleBox and updates the six views starting at
        // inputLayoutText.
        visibleListener = new BindingCallback() {
            @Override
            public void onChange() {
                synchronized (ActionEditorBinding.this) {
                    dirtyFlags |= 0x00000010L;
                }

                requestRebind();
            }
        };
        // Marks bit 0x40. The next pass reads swipeBox and updates containerPersist.
        swipeListener = new BindingCallback() {
            @Override
            public void onChange() {
                synchronized (ActionEditorBinding.this) {
                    dirtyFlags |= 0x00000040L;
                }

                requestRebind();
            }
        };
        // Marks bit 0x8. The next pass reads clickBox and updates clickView.
        clickListener = new BindingCallback() {
            @Override
            public void onChange() {
                synchronized (ActionEditorBinding.this) {
                    dirtyFlags |= 0x00000008L;
                }

                requestRebind();
            }
        };
        // Marks bit 0x80. The next pass updates labelHelp, inputLayoutOption and the point view
        // pair. Because 0x80 is also in persistMask, the two compat groups are recomputed as well.
        pointListener = new BindingCallback() {
            @Override
            public void onChange() {
                synchronized (ActionEditorBinding.this) {
                    dirtyFlags |= 0x00000080L;
                }

                requestRebind();
            }
        };
        // Tags the root with this binding so the data binding library can find it from the view.
        view.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // 0x400 is part of every mask tested in executeBindings. The first pass therefore
            // writes all config fields, attaches every watcher and listener, and sets the enabled
            // state of every group. With no step yet, numbers show "0" and strings are null.
            dirtyFlags = 0x00000400L;
        }

        requestRebind();
    }

    /**
     * Stores the step and marks bit 0x1. The next pass copies every field of the step into the
     * inputs and check boxes but leaves enabled states alone.
     */
    @Override
    public final void setConfig(AdActionInfo config) {
        // The reference is written outside the lock. Only the dirty bit is guarded.
        this.step = config;
        synchronized (this) {
            dirtyFlags |= 0x00000001L;
        }

        // Sends change id 7, the same id that setVariable accepts.
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Only id 7 is handled, and any other id returns false. A non-null value that is not a
        // AdActionInfo throws ClassCastException; null clears the config.
        if (7 == variableId) {
            this.setConfig((AdActionInfo) value);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Runs one pass over the bits taken from dirtyFlags. Each box is read only when its bit or
     * 0x400 is present. The block that applies its state uses the same mask, so a box left unread
     * is never applied as false.
     */
    @Override
    public final void executeBindings() {
        long flags = 0L;
        // Taking and clearing the bits in one locked step keeps a bit set by a listener during
        // this pass for the next one.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        // Read once, so the whole pass uses one step even if setConfig swaps it meanwhile.
        AdActionInfo config = step;

        boolean selectedChecked = false;
        // Example: flags 0x2 or 0x400 gives a nonzero result here. Flags 0x8 alone gives zero, so
        // selectedBox is not read.
        if ((flags & 0x00000402L) != 0x00000000L) {
            selectedChecked = selectedBox.isChecked();
        }

        boolean pointRelativeChecked = false;
        if ((flags & 0x00000404L) != 0x00000000L) {
            pointRelativeChecked = pointRelativeBox.isChecked();
        }

        boolean clickChecked = false;
        if ((flags & 0x00000408L) != 0x00000000L) {
            clickChecked = clickBox.isChecked();
        }

        boolean visibleChecked = false;
        if ((flags & 0x00000410L) != 0x00000000L) {
            visibleChecked = visibleBox.isChecked();
        }

        boolean ignoreClickChecked = false;
        if ((flags & 0x00000420L) != 0x00000000L) {
            ignoreClickChecked = ignoreClickBox.isChecked();
        }

        boolean swipeChecked = false;
        if ((flags & 0x00000440L) != 0x00000000L) {
            swipeChecked = swipeBox.isChecked();
        }

        boolean pointChecked = false;
        if ((flags & 0x00000480L) != 0x00000000L) {
            pointChecked = pointBox.isChecked();
        }

        // Nonzero when the persist bit, the point bit or 0x400 is present. With flags 0x100 only,
        // the point box was not read above, so its state must come later.
        long persistMask = flags & 0x00000580L;
        boolean persistChecked = false;
        if (persistMask != 0x00000000L) {
            persistChecked = persistBox.isChecked();
            // remembers whether the point box has to be read for the combined state below
            if (persistChecked) {
                flags |= 0x00001000L;
            } else {
                flags |= 0x00000800L;
            }
        }

        // Nonzero for the option bit 0x200 or the first pass.
        long optionMask = flags & 0x00000600L;
        boolean optionChecked = false;
        if (optionMask != 0x00000000L) {
            optionChecked = optionBox.isChecked();
        }

        // Nonzero only for a new config or the first pass. With flags 0x8 from the click box, it
        // is zero, so nothing typed into the inputs is overwritten.
        long configMask = flags & 0x00000401L;
        String bottomYText = null;
        String leftXText = null;
        String rightXText = null;
        String topYText = null;
        String bottomText = null;
        String topText = null;
        String countText = null;
        String durationText = null;
        String ignoreId = null;
        String ignoreText = null;
        String inputId = null;
        String inputText = null;
        String idleTimeText = null;
        String randomTimeText = null;
        String command = null;
        String speedText = null;
        String scrollX0Text = null;
        String scrollX1Text = null;
        String scrollY0Text = null;
        String scrollY1Text = null;
        String clickId = null;
        String clickText = null;
        String clickWebViewText = null;
        String viewId = null;
        String nodeText = null;
        String text = null;
        String webViewText = null;
        String xText = null;
        String xFactorText = null;
        String yText = null;
        String yFactorText = null;
        String matchViewsText = null;
        boolean userVisible = false;
        boolean performOp = false;
        boolean pressed = false;
        boolean countUnlimited = false;
        // With a null step, every number stays 0 and every string stays null. Speed then shows "0"
        // rather than "100", because the default of 100 is applied only inside the non-null
        // branch. countUnlimited stays false.
        if (configMask != 0x00000000L) {
            long durationValue = 0L;
            int bottomYValue = 0;
            int countValue = 0;
            long randomTimeValue = 0L;
            int topValue = 0;
            int scrollX0Value = 0;
            long speedValue = 0L;
            int scrollY1Value = 0;
            int scrollX1Value = 0;
            long idleTimeValue = 0L;
            int leftXValue = 0;
            int yValue = 0;
            int rightXValue = 0;
            int xValue = 0;
            int yFactorValue = 0;
            int scrollY0Value = 0;
            int topYValue = 0;
            int bottomValue = 0;
            int xFactorValue = 0;
            if (config != null) {
                durationValue = config.duration;
                bottomYValue = config.bottomY;
                countValue = config.count;
                randomTimeValue = config.randomTime;
                clickText = config.clickText;
                topValue = config.getTopOrZero();
                text = config.text;
                scrollX0Value = config.scrollX0;
                ignoreId = config.ignoreId;
                long rawSpeed = config.speed;
                // a positive speed is capped at 50000, otherwise 100 is shown
                if (rawSpeed > 0L) {
                    // Example: a speed of 80000 shows "50000", 1200 shows "1200", and 0 or -3
                    // shows "100".
                    speedValue = Math.min(rawSpeed, 50000L);
                } else {
                    speedValue = 100L;
                }
                nodeText = config.nodeText;
                scrollY1Value = config.scrollY1;
                command = config.command;
                inputText = config.inputText;
                NodeSelector selector = config.matchViews;
                // The label gets an empty string when there is no selector, or when its id, text
                // and className are all null. Otherwise it gets the text from SelectorText.format.
                matchViewsText = selector != null && (selector.id != null || selector.text != null || selector.className != null)
                        ? SelectorText.format(selector) : "";
                scrollX1Value = config.scrollX1;
                inputId = config.inputId;
                clickWebViewText = config.clickWebViewText;
                userVisible = config.userVisible;
                idleTimeValue = config.idleTime;
                performOp = config.performOp;
                leftXValue = config.leftX;
                yValue = config.y;
                // a count of -2 stands for an unlimited count
                countUnlimited = config.count == -2;
                rightXValue = config.rightX;
                xValue = config.x;
                pressed = config.pressed;
                yFactorValue = config.yFactor;
                scrollY0Value = config.scrollY0;
                topYValue = config.topY;
                viewId = config.viewId;
                bottomValue = config.getBottomOrZero();
                clickId = config.clickId;
                webViewText = config.webViewText;
                xFactorValue = config.xFactor;
                ignoreText = config.ignoreText;
            }

            // Some numbers become plain decimal text by concatenation, so a count of 5 becomes
            // "5". The coordinate and factor values below go through the format_int2str string
            // resource instead, and its pattern decides their text.
            durationText = "" + durationValue;
            bottomYText = bottomYInput.getResources().getString(R.string.format_int2str, Integer.valueOf(bottomYValue));
            countText = "" + countValue;
            randomTimeText = "" + randomTimeValue;
            topText = "" + topValue;
            scrollX0Text = "" + scrollX0Value;
            speedText = "" + speedValue;
            scrollY1Text = "" + scrollY1Value;
            scrollX1Text = "" + scrollX1Value;
            idleTimeText = "" + idleTimeValue;
            leftXText = leftXInput.getResources().getString(R.string.format_int2str, Integer.valueOf(leftXValue));
            yText = yInput.getResources().getString(R.string.format_int2str, Integer.valueOf(yValue));
            rightXText = rightXInput.getResources().getString(R.string.format_int2str, Integer.valueOf(rightXValue));
            xText = xInput.getResources().getString(R.string.format_int2str, Integer.valueOf(xValue));
            yFactorText = yFactorInput.getResources().getString(R.string.format_int2str, Integer.valueOf(yFactorValue));
            scrollY0Text = "" + scrollY0Value;
            topYText = topYInput.getResources().getString(R.string.format_int2str, Integer.valueOf(topYValue));
            bottomText = "" + bottomValue;
            xFactorText = xFactorInput.getResources().getString(R.string.format_int2str, Integer.valueOf(xFactorValue));
        }

        // Set only when the persist box was found checked. With flags 0x100 alone, the earlier
        // point read was skipped and pointChecked is still false. Example: persist and point both
        // checked give 0x1000, so this read returns true.
        if ((flags & 0x00001000L) != 0x00000000L) {
            pointChecked = pointBox.isChecked();
        }

        // True only when persistMask is nonzero and both the persist and point boxes are checked.
        // A pass without persistMask leaves the compat groups untouched, because the block that
        // uses this value tests the same mask.
        boolean persistPointChecked = persistMask != 0x00000000L ? persistChecked ? pointChecked : false : false;

        // The step values are written before the watchers block below, so on the first pass the
        // inputs get their text before any watcher is attached.
        if (configMask != 0x00000000L) {
            TextBindings.setText(bottomYInput, bottomYText);
            TextBindings.setText(leftXInput, leftXText);
            TextBindings.setText(rightXInput, rightXText);
            TextBindings.setText(topYInput, topYText);
            TextBindings.setText(bottomInput, bottomText);
            TextBindings.setText(topInput, topText);
            TextBindings.setText(countInput, countText);
            TextBindings.setText(durationInput, durationText);
            TextBindings.setText(ignoreIdInput, ignoreId);
            TextBindings.setText(ignoreTextInput, ignoreText);
            TextBindings.setText(inputIdInput, inputId);
            TextBindings.setText(inputTextInput, inputText);
            TextBindings.setText(idleTimeInput, idleTimeText);
            TextBindings.setText(randomTimeInput, randomTimeText);
            TextBindings.setText(commandInput, command);
            TextBindings.setText(speedInput, speedText);
            TextBindings.setText(scrollX0Input, scrollX0Text);
            TextBindings.setText(scrollX1Input, scrollX1Text);
            TextBindings.setText(scrollY0Input, scrollY0Text);
            TextBindings.setText(scrollY1Input, scrollY1Text);
            TextBindings.setText(clickIdInput, clickId);
            TextBindings.setText(clickTextInput, clickText);
            TextBindings.setText(clickWebViewTextInput, clickWebViewText);
            TextBindings.setText(viewIdInput, viewId);
            TextBindings.setText(nodeTextInput, nodeText);
            TextBindings.setText(textInput, text);
            TextBindings.setText(webViewTextInput, webViewText);
            TextBindings.setText(xInput, xText);
            TextBindings.setText(xFactorInput, xFactorText);
            TextBindings.setText(yInput, yText);
            TextBindings.setText(yFactorInput, yFactorText);
            CheckBoxBindings.setChecked(performOpBox, performOp);
            CheckBoxBindings.setChecked(pressedBox, pressed);
            CheckBoxBindings.setChecked(countUnlimitedBox, countUnlimited);
            TextBindings.setText(matchViewsLabel, matchViewsText);
            CheckBoxBindings.setChecked(userVisibleBox, userVisible);
        }

        // Attaches every watcher and listener only on passes carrying 0x400, which only the
        // constructor sets. Later passes leave them as attached.
        if ((flags & 0x00000400L) != 0x00000000L) {
            TextBindings.bindWatcher(ignoreIdInput, ignoreIdWatcher);
            TextBindings.bindWatcher(ignoreTextInput, ignoreTextWatcher);
            TextBindings.bindWatcher(inputIdInput, inputIdWatcher);
            TextBindings.bindWatcher(inputTextInput, inputTextWatcher);
            TextBindings.bindWatcher(commandInput, commandWatcher);
            TextBindings.bindWatcher(clickIdInput, clickIdWatcher);
            TextBindings.bindWatcher(clickTextInput, clickTextWatcher);
            TextBindings.bindWatcher(clickWebViewTextInput, clickWebViewTextWatcher);
            TextBindings.bindWatcher(viewIdInput, viewIdWatcher);
            TextBindings.bindWatcher(nodeTextInput, nodeTextWatcher);
            TextBindings.bindWatcher(textInput, textWatcher);
            TextBindings.bindWatcher(webViewTextInput, webViewTextWatcher);
            CheckBoxBindings.bindCheckListener(selectedBox, selectedListener);
            CheckBoxBindings.bindCheckListener(pointRelativeBox, pointRelativeListener);
            CheckBoxBindings.bindCheckListener(ignoreClickBox, ignoreClickListener);
            CheckBoxBindings.bindCheckListener(persistBox, persistListener);
            CheckBoxBindings.bindCheckListener(optionBox, optionListener);
            CheckBoxBindings.bindCheckListener(visibleBox, visibleListener);
            CheckBoxBindings.bindCheckListener(swipeBox, swipeListener);
            CheckBoxBindings.bindCheckListener(clickBox, clickListener);
            CheckBoxBindings.bindCheckListener(pointBox, pointListener);
        }

        // Example: ticking the visible box sets 0x10. This block then enables all six views, and
        // unticking disables them again.
        if ((flags & 0x00000410L) != 0x00000000L) {
            NodeFinder.setEnabled(inputLayoutText, visibleChecked);
            NodeFinder.setEnabled(inputLayoutPointX, visibleChecked);
            NodeFinder.setEnabled(inputLayoutPointY, visibleChecked);
            NodeFinder.setEnabled(containerCoordinate, visibleChecked);
            NodeFinder.setEnabled(inputLayoutDelay, visibleChecked);
            NodeFinder.setEnabled(inputLayoutDuration, visibleChecked);
        }

        // Applies the ignore-click state read above; it is skipped on passes without 0x20 or
        // 0x400.
        if ((flags & 0x00000420L) != 0x00000000L) {
            NodeFinder.setEnabled(inputLayoutOffset, ignoreClickChecked);
        }

        // Applies the point state to its four views. The compat groups are handled separately,
        // because they also need the persist box.
        if ((flags & 0x00000480L) != 0x00000000L) {
            NodeFinder.setEnabled(labelHelp, pointChecked);
            NodeFinder.setEnabled(inputLayoutOption, pointChecked);
            NodeFinder.setEnabled(pointViewFirst, pointChecked);
            NodeFinder.setEnabled(pointViewSecond, pointChecked);
        }

        // Uses the same mask as the persist read, so both compat groups get the combined value
        // only on passes that computed it.
        if (persistMask != 0x00000000L) {
            NodeFinder.setEnabled(compatPrimary, persistPointChecked);
            NodeFinder.setEnabled(compatSecondary, persistPointChecked);
        }

        // Applies the swipe state to containerPersist.
        if ((flags & 0x00000440L) != 0x00000000L) {
            NodeFinder.setEnabled(containerPersist, swipeChecked);
        }

        // Applies the point-relative state to both swipe input layouts.
        if ((flags & 0x00000404L) != 0x00000000L) {
            NodeFinder.setEnabled(inputLayoutSwipe, pointRelativeChecked);
            NodeFinder.setEnabled(inputLayoutSwipeEnd, pointRelativeChecked);
        }

        // Applies the option state to optionView on passes with 0x200 or 0x400.
        if (optionMask != 0x00000000L) {
            NodeFinder.setEnabled(optionView, optionChecked);
        }

        // Applies the click state to clickView.
        if ((flags & 0x00000408L) != 0x00000000L) {
            NodeFinder.setEnabled(clickView, clickChecked);
        }

        // Applies the selected state to both selected views.
        if ((flags & 0x00000402L) != 0x00000000L) {
            NodeFinder.setEnabled(selectedViewFirst, selectedChecked);
            NodeFinder.setEnabled(selectedViewSecond, selectedChecked);
        }
    }

    /**
     * True while any bit is waiting, including one a listener set during a running pass.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;

            } else {
                return false;
            }

        }
    }

    /**
     * Always returns false, so a field change never schedules a pass through this method. Updates
     * come only from setConfig and the check-box listeners.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
