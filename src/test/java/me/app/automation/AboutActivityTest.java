package me.app.automation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MenuItem;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsVersionAndLinkedDescriptionAndUpCloses() {
        ActivityController<AboutActivity> controller = Robolectric.buildActivity(AboutActivity.class).setup();
        AboutActivity activity = controller.get();
        assertEquals("Ver 3.4.8.10", ((TextView) activity.findViewById(R.id.tv_version)).getText().toString());
        TextView about = activity.findViewById(R.id.tv_about);
        assertTrue(about.getText().toString().startsWith("自动跳过助手"));
        assertTrue(about.getMovementMethod() instanceof LinkMovementMethod);
        Spanned text = (Spanned) about.getText();
        assertEquals(1, text.getSpans(0, text.length(), URLSpan.class).length);

        MenuItem home = new RoboMenuItem(android.R.id.home);
        assertTrue(activity.onOptionsItemSelected(home));
        assertTrue(activity.isFinishing());
    }
}
