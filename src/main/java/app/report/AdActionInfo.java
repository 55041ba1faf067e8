/*
 * Describes one step of an automation rule, as read from JSON under short keys: what to match on
 * screen (text, view id, web text, coordinates, bounds) and how to act and wait. Helper methods
 * test the action and click codes, compute the wait before the step, and decide whether the step
 * holds enough data to run. Coordinates and scroll values default to -1, meaning not set.
 */
package app.report;

import android.text.TextUtils;

import java.util.Random;

public final class AdActionInfo extends NodeBase {
    /**
     * Fixed seed, so the sequence of random waits is the same each time the process starts.
     */
    public static final Random random = new Random(100);
    @JsonKey("at")
    @JsonFieldOptions
    public int actionType;
    @JsonKey("ct")
    @JsonFieldOptions
    public int clickCount;
    @JsonKey("clkChk")
    @JsonFieldOptions
    public int clickCheck;
    @JsonKey("clkId")
    @JsonFieldOptions
    public String clickId;
    @JsonKey("clkTxt")
    @JsonFieldOptions
    public String clickText;
    @JsonKey("clkWv")
    @JsonFieldOptions
    public String clickWebViewText;
    @JsonKey("sd")
    @JsonFieldOptions
    public String startDesc;
    @JsonKey("c")
    @JsonFieldOptions
    public int count;
    @JsonKey("chk")
    @JsonFieldOptions
    public int check;
    @JsonKey("cmd")
    @JsonFieldOptions
    public String command;
    @JsonKey("isIgn")
    @JsonFieldOptions
    public boolean ignored;
    @JsonKey("ignId")
    @JsonFieldOptions
    public String ignoreId;
    @JsonKey("ignTxt")
    @JsonFieldOptions
    public String ignoreText;
    @JsonKey("d")
    @JsonFieldOptions
    public long duration;
    @JsonKey("it")
    @JsonFieldOptions
    public long idleTime;
    @JsonKey("iId")
    @JsonFieldOptions
    public String inputId;
    @JsonKey("iTxt")
    @JsonFieldOptions
    public String inputText;
    @JsonKey("leftX")
    @JsonFieldOptions
    public int leftX;
    @JsonKey("rightX")
    @JsonFieldOptions
    public int rightX;
    /**
     * Position of the step, used only by toString here.
     */
    public transient int sequence;
    @JsonKey("spd")
    @JsonFieldOptions
    public long speed;
    @JsonKey("rndIt")
    @JsonFieldOptions
    public long randomTime;
    @JsonKey("matchViews")
    @JsonFieldOptions
    public NodeSelector matchViews;
    @JsonKey("oBtm")
    @JsonFieldOptions
    public int originBottom;

    @JsonKey("oTop")
    @JsonFieldOptions
    public int originTop;
    @JsonKey("topY")
    @JsonFieldOptions
    public int topY;
    @JsonKey("bottomY")
    @JsonFieldOptions
    public int bottomY;

    @JsonKey("sx0")
    @JsonFieldOptions
    public int scrollX0;
    @JsonKey("sx1")
    @JsonFieldOptions
    public int scrollX1;
    @JsonKey("sy0")
    @JsonFieldOptions
    public int scrollY0;
    @JsonKey("sy1")
    @JsonFieldOptions
    public int scrollY1;
    @JsonKey("slt")
    @JsonFieldOptions
    public int selectionType;

    @JsonKey("nt")
    @JsonFieldOptions
    public String nodeText;

    @JsonKey("t")
    @JsonFieldOptions
    public String text;

    @JsonKey("op")
    @JsonFieldOptions
    public boolean performOp;

    @JsonKey("uv")
    @JsonFieldOptions
    public boolean userVisible;

    @JsonKey("vId")
    @JsonFieldOptions
    public String viewId;

    @JsonKey("wv")
    @JsonFieldOptions
    public String webViewText;

    @JsonKey("x")
    @JsonFieldOptions
    public int x;

    @JsonKey("xf")
    @JsonFieldOptions
    public int xFactor;

    @JsonKey("y")
    @JsonFieldOptions
    public int y;

    @JsonKey("yf")
    @JsonFieldOptions
    public int yFactor;

    @JsonKey("lt")
    @JsonFieldOptions
    public int level;

    @JsonKey("prs")
    @JsonFieldOptions
    public boolean pressed;
    @JsonKey("pRel")
    @JsonFieldOptions
    public boolean pressRelease;

    /**
     * Defaults: level and count start at 1, so a fresh step passes isUsable; every coordinate,
     * factor and scroll value starts at -1.
     */
    public AdActionInfo() {
        this.level = 1;
        this.count = 1;
        this.x = -1;
        this.y = -1;
        this.xFactor = -1;
        this.yFactor = -1;
        this.scrollX0 = -1;
        this.scrollY0 = -1;
        this.scrollX1 = -1;
        this.scrollY1 = -1;
    }

    /**
     * Wait before the step, in milliseconds, never below 300, or 800 for a pressed step. The idle
     * time gets a random extra part from zero up to randomTime. Example: idleTime 1000, randomTime
     * 500 and a random draw of 0.5 give 1250; idleTime 100 with no random part gives 300.
     */
    public final long getDelay() {
        return Math.max(this.pressed ? 800L : 300L, this.randomTime > 0 ? this.idleTime + ((long) (random.nextFloat() * ((float) this.randomTime))) : this.idleTime);
    }

    /**
     * Negative and zero stored values both come back as 0.
     */
    public final int getBottomOrZero() {
        int i = this.originBottom;
        if (i > 0) {
            return i;
        }
        return 0;
    }

    public final int getTopOrZero() {
        int i = this.originTop;
        if (i > 0) {
            return i;
        }
        return 0;
    }

    @Override
    public final String toString() {
        return "AdActionInfo{seq=" + this.sequence + ", at=" + this.actionType + ", text='" + this.text + "', viewId='" + this.viewId + "', wv='" + this.webViewText + "', lt=" + this.level + ", c=" + this.count + ", inputId='" + this.inputId + "', inputText='" + this.inputText + "'}";
    }

    public final boolean isActionType7() {
        return this.actionType == 7;
    }

    public final boolean isClickType2() {
        return this.clickCount == 2;
    }

    public final boolean isActionType11() {
        return this.actionType == 11;
    }

    public final boolean isActionType3() {
        return this.actionType == 3;
    }

    public final boolean isActionType8() {
        return this.actionType == 8;
    }

    public final boolean isClickType5() {
        return this.clickCount == 5;
    }

    public final boolean isClickType1() {
        return this.clickCount == 1;
    }

    public final boolean isActionType10() {
        return this.actionType == 10;
    }

    /**
     * Count -2 keeps a step usable even when its level is zero or negative.
     */
    public final boolean isUsable() {
        return this.level > 0 || this.count == -2;
    }

    /**
     * True when any edge is positive; the all-zero default means no bounds were given.
     */
    public final boolean hasBounds() {
        return this.leftX > 0 || this.topY > 0 || this.rightX > 0 || this.bottomY > 0;
    }

    public final boolean isActionType13() {
        return this.actionType == 13;
    }

    public final boolean isActionType6() {
        return this.actionType == 6;
    }

    /**
     * Action codes 7, 11 and 13 are always effective. Other codes need their matching data: click
     * code 1 needs text, 2 a view id, 5 web view text, action 6 a start description, 10 a command,
     * and action 3 needs positive x and y. A type-3 step with the default x of -1 is therefore not
     * effective.
     */
    public final boolean isEffective() {
        return isActionType7() || isActionType11() || (isClickType1() && !TextUtils.isEmpty(this.text)) || ((isClickType2() && !TextUtils.isEmpty(this.viewId)) || ((isClickType5() && !TextUtils.isEmpty(this.webViewText)) || ((isActionType6() && !TextUtils.isEmpty(this.startDesc)) || ((isActionType3() && this.x > 0 && this.y > 0) || ((isActionType10() && !TextUtils.isEmpty(this.command)) || isActionType13())))));
    }
}
