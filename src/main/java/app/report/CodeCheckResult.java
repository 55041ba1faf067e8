/*
 * A plain answer holder; isSuccess compares against the single success code, so the default 0
 * reads as failure.
 */
package app.report;

/**
 * The code-check answer: its code (0 when none came) and the step key it hands out. Success is
 * code 100, the one below the refusals 101 and 105.
 */
public final class CodeCheckResult {
    public int code;
    public String stepKey;

    public boolean isSuccess() {
        return code == 100;
    }
}
