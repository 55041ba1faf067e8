package me.app.automation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import me.app.xad.floaty.LayoutInspectorService;
import me.app.xad.subscribe.ui.SubscribeRulesAct;

@RunWith(RobolectricTestRunner.class)
public class MATest {

    @Test
    public void launcherButtonsStartAboutInspectorAndSubscriptionWithTypedUrl() {
        MA ma = Robolectric.buildActivity(MA.class).setup().get();

        Button about = ma.findViewById(R.id.btn_about);
        assertEquals("关于", about.getText().toString());
        about.performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(ma).getNextStartedActivity().getComponent().getClassName());

        ma.findViewById(R.id.btn_inspect).performClick();
        assertEquals(LayoutInspectorService.class.getName(), shadowOf(ma).getNextStartedService().getComponent().getClassName());

        ((EditText) ma.findViewById(R.id.et_subscribe_url)).setText("http://127.0.0.1:9/rules.json");
        ma.findViewById(R.id.btn_subscribe).performClick();
        Intent subscribe = shadowOf(ma).getNextStartedActivity();
        assertEquals(SubscribeRulesAct.class.getName(), subscribe.getComponent().getClassName());
        assertEquals("http://127.0.0.1:9/rules.json", subscribe.getStringExtra(SubscribeRulesAct.EXTRA_URL));
    }
}
