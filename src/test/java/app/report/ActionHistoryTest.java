package app.report;

import static org.junit.Assert.assertEquals;

import android.view.accessibility.AccessibilityNodeInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ActionHistoryTest {

    private static AccessibilityNodeInfo node(String text) {
        AccessibilityNodeInfo n = AccessibilityNodeInfo.obtain();
        n.setClassName("android.widget.TextView");
        n.setText(text);
        return n;
    }

    @Test
    public void sameActivityCountsAndHistoryKeepsFour() {
        synchronized (ActionHistory.lock) {
            ActionHistory.history.clear();
            ActionHistory.current = null;
        }
        ActionHistory.record(node("first"), "A");
        ActionHistory.record(node("second"), "A");
        assertEquals(1, ActionHistory.history.size());
        assertEquals(2, ActionHistory.current.count);
        assertEquals("android.widget.TextView|null|first|[0,0][0,0]", ActionHistory.current.data.nodeSummary);

        for (String act : new String[]{"B", "C", "D", ""}) {
            ActionHistory.record(node(act), act);
        }
        assertEquals(4, ActionHistory.history.size());
        assertEquals("unknown_act", ActionHistory.history.getFirst().data.activityName);
        assertEquals("B", ActionHistory.history.getLast().data.activityName);
    }
}
