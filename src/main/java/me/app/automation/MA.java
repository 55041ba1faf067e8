package me.app.automation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import app.report.CodeCheckTask;
import app.report.Prefs;
import app.report.Toaster;
import me.app.xad.floaty.LayoutInspectorService;
import me.app.xad.subscribe.ui.SubscribeRulesAct;

/**
 * The launcher. With a stored token (sp_t_k_key) it checks the code with the device id (ANDROID_ID);
 * a refusal logs out, shown in the title and a toast. Its buttons open the about screen, capture the
 * active window's layout and update the subscription whose URL is typed in.
 */
public class MA extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_main);
        findViewById(R.id.btn_about).setOnClickListener(v -> startActivity(new Intent(this, AboutActivity.class)));
        findViewById(R.id.btn_inspect).setOnClickListener(v -> startService(new Intent(this, LayoutInspectorService.class)));
        EditText url = findViewById(R.id.et_subscribe_url);
        findViewById(R.id.btn_subscribe).setOnClickListener(v -> startActivity(new Intent(this, SubscribeRulesAct.class)
                .putExtra(SubscribeRulesAct.EXTRA_URL, url.getText().toString())));
        String token = Prefs.getString("sp_t_k_key", "");
        if (!TextUtils.isEmpty(token)) {
            String deviceId = android.provider.Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
            new CodeCheckTask(this, token, deviceId).execute();
        }
    }

    public void logout() {
        setTitle("未登录");
        Toaster.show(this, "已退出登录");
    }
}
