package app.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import codecheck.CodeCheckServer;
import me.app.automation.MA;
import me.app.automation.Settings;

@RunWith(RobolectricTestRunner.class)
public class CodeCheckTaskTest {

    private static void storeKeys(HttpServer server) {
        Prefs.save("http://127.0.0.1:" + server.getAddress().getPort() + "/", "api_base_url");
        Prefs.save("tok", "sp_t_k_key");
        Prefs.save("step", "sp_step_key");
        Prefs.save("ak", "sp_a_k_key");
        Settings.appDirsp.edit().putString("dir", "x").commit();
    }

    @Test
    public void refusalFromStandInWipesKeysAndLogsOut() throws Exception {
        HttpServer server = CodeCheckServer.start(0);
        try {
            storeKeys(server);
            MA ma = Robolectric.buildActivity(MA.class).setup().get();
            for (int i = 0; i < 250 && Prefs.getString("sp_t_k_key", null) != null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertNull(Prefs.getString("sp_t_k_key", null));
            assertNull(Prefs.getString("sp_step_key", null));
            assertNull(Prefs.getString("sp_a_k_key", null));
            assertTrue(Settings.appDirsp.getAll().isEmpty());
            assertEquals("未登录", ma.getTitle().toString());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void non200KeepsKeysAndStepKeyGoesOutEncoded() throws Exception {
        String[] body = new String[1];
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v1/simple/code/check", e -> {
            body[0] = new String(e.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            e.sendResponseHeaders(500, -1);
            e.close();
        });
        server.start();
        try {
            MA ma = Robolectric.buildActivity(MA.class).setup().get();
            storeKeys(server);
            CodeCheckTask task = new CodeCheckTask(ma, "tok", "dev");
            task.onPostExecute(task.doInBackground());
            JSONObject sent = new JSONObject(body[0]);
            assertEquals("dev", sent.getString("device_id"));
            assertEquals(TextUtil.encode("step"), sent.getString("step_key"));
            assertEquals("tok", Prefs.getString("sp_t_k_key", null));
            assertEquals("step", Prefs.getString("sp_step_key", null));
            assertEquals("ak", Prefs.getString("sp_a_k_key", null));
            assertEquals("x", Settings.appDirsp.getString("dir", null));
            assertNotEquals("未登录", String.valueOf(ma.getTitle()));
        } finally {
            server.stop(0);
        }
    }
}
