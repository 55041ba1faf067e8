/*
 * Posts the device id, plus the stored step key when one exists, to the code-check endpoint on a
 * background thread. It parses the JSON reply into a CodeCheckResult and acts on it in
 * onPostExecute. A successful reply that carries a step key replaces the stored key. A failure
 * with code 101 or 105 clears stored keys and settings and logs the activity out.
 */
package app.report;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;

import me.app.automation.MA;
import me.app.automation.Settings;

import org.json.JSONObject;

public final class CodeCheckTask extends BackgroundTask {

    public final String token;
    public final MA activity;
    public final String deviceId;

    public CodeCheckTask(MA activity, String token, String deviceId) {
        this.activity = activity;
        this.token = token;
        this.deviceId = deviceId;
    }

    @Override
    public final void onPreExecute() {

    }

    @Override
    public final Object doInBackground() throws IOException {
        // Created before the request so that every path returns a result, including exceptions and
        // non-200 replies. On those paths the fields keep whatever they were constructed with.
        CodeCheckResult result = new CodeCheckResult();
        HttpURLConnection conn = ApiClient.open("v1/simple/code/check");
        try {
            conn.setRequestProperty("token", this.token);
            JSONObject json = new JSONObject();
            json.put("device_id", this.deviceId);
            String s = Prefs.getString("sp_step_key", "");
            if (!TextUtils.isEmpty(s)) {
                // The stored key goes through TextUtil.encode before it is sent; onPostExecute
                // applies TextUtil.decode to the returned key before saving it.
                json.put("step_key", TextUtil.encode(s));
            }
            OutputStream out = conn.getOutputStream();
            out.write(json.toString().getBytes("UTF-8"));
            out.flush();
            out.close();
            // Any status other than 200 skips parsing and falls through to the final return with
            // the untouched result.
            int code = conn.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK) {
                InputStream in = conn.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                StringBuilder sb = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                json = new JSONObject(sb.toString());
                // A reply without "code" gives 0. A "data" object without "step_key" makes
                // getString throw; the catch below handles it and the result is returned with code
                // already set.
                result.code = json.has("code") ? json.getInt("code") : 0;
                JSONObject data = json.has("data") ? json.getJSONObject("data") : null;
                if (data != null) {
                    result.stepKey = data.getString("step_key");
                }
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, including the early return inside the try, so the connection is
            // released each time.
            conn.disconnect();
        }
        return result;
    }

    @Override
    public final void onPostExecute(Object result) {
        CodeCheckResult data = (CodeCheckResult) result;
        if (data.isSuccess()) {
            if (!TextUtils.isEmpty(data.stepKey)) {
                Prefs.save(TextUtil.decode(data.stepKey), "sp_step_key");
            }
        } else {
            // Only these two codes clear the three stored keys and every entry in
            // Settings.appDirsp before logging out; other failures change nothing.
            if (data.code == 101 || data.code == 105) {
                Prefs.remove("sp_t_k_key");
                Prefs.remove("sp_step_key");
                Prefs.remove("sp_a_k_key");
                Settings.appDirsp.edit().clear().apply();
                activity.logout();
            }
        }
    }
}
