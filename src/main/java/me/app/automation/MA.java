package me.app.automation;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import app.report.CodeCheckTask;
import app.report.Prefs;
import app.report.Toaster;

/**
 * The launcher. With a stored token (sp_t_k_key) it checks the code with the device id (ANDROID_ID);
 * a refusal logs out, shown in the title and a toast.
 */
public class MA extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
