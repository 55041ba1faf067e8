package me.app.xad.subscribe.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import app.report.DateUtil;
import app.report.Prefs;
import app.report.RuleFiles;
import me.app.automation.R;

@RunWith(RobolectricTestRunner.class)
public class SubscribeRulesActTest {
    private static final byte[] RECENT = "recent zip".getBytes(StandardCharsets.UTF_8);
    private static final byte[] FULL = "full zip".getBytes(StandardCharsets.UTF_8);
    private HttpServer server;
    private String base;
    private volatile String json;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/rules", e -> send(e, json.getBytes(StandardCharsets.UTF_8)));
        server.createContext("/recent.zip", e -> send(e, RECENT));
        server.createContext("/full.zip", e -> send(e, FULL));
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static void send(com.sun.net.httpserver.HttpExchange e, byte[] body) throws java.io.IOException {
        e.sendResponseHeaders(200, body.length);
        e.getResponseBody().write(body);
        e.close();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private String update(String zip, String md5, String since, String time) {
        return String.format("{\"zip_url\":\"%s%s\",\"zip_md5\":\"%s\",\"since_time\":%s,\"update_time\":\"%s\"}",
                base, zip, md5, since == null ? "null" : "\"" + since + "\"", time);
    }

    private SubscribeRulesAct start(String url, String lastUpdate) {
        if (lastUpdate != null) {
            Prefs.save(DateUtil.parseDate(lastUpdate).getTime(), SubscribeRulesAct.KEY_LAST_UPDATE + url);
        }
        return Robolectric.buildActivity(SubscribeRulesAct.class,
                new Intent().putExtra(SubscribeRulesAct.EXTRA_URL, url)).setup().get();
    }

    private static long lastUpdate(String url) {
        return Prefs.get().getLong(SubscribeRulesAct.KEY_LAST_UPDATE + url, -1);
    }

    @Test
    public void newerRecentUpdateDownloadsItsZipAndKeepsUpdateTime() throws Exception {
        json = "{\"recent_update\":" + update("/recent.zip", RuleFiles.hex(RuleFiles.md5().digest(RECENT)),
                "2023-01-01 00:00:00", "2024-06-01 00:00:00")
                + ",\"full_update\":" + update("/full.zip", "x", null, "2024-07-01 00:00:00") + "}";
        String url = base + "/rules";
        start(url, "2024-01-01 00:00:00");
        long expected = DateUtil.parseDate("2024-06-01 00:00:00").getTime();
        await(() -> lastUpdate(url) == expected);
        assertArrayEquals(RECENT, Files.readAllBytes(new File(RuleFiles.getPath(url)).toPath()));
    }

    @Test
    public void notNewerShowsNewestDialogWhoseForceButtonDownloads() throws Exception {
        json = "{\"full_update\":" + update("/full.zip", RuleFiles.hex(RuleFiles.md5().digest(FULL)),
                null, "2023-06-01 00:00:00") + "}";
        String url = base + "/rules";
        SubscribeRulesAct act = start(url, "2024-01-01 00:00:00");
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(act.getString(R.string.subscribe_rule_is_last), shadowOf(dialog).getMessage().toString());
        File file = new File(RuleFiles.getPath(url));
        assertFalse(file.exists());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(file::exists);
        assertArrayEquals(FULL, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void noResponseToastsFail() throws Exception {
        SubscribeRulesAct act = start(base + "/missing", null);
        await(() -> act.getString(R.string.subscribe_rule_info_fail).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void wrongMd5KeepsNothing() throws Exception {
        json = "{\"full_update\":" + update("/full.zip", "0123456789abcdef0123456789abcdef", null, "2024-07-01 00:00:00") + "}";
        String url = base + "/rules";
        start(url, null);
        await(() -> "规则文件校验失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(new File(RuleFiles.getPath(url)).exists());
        assertEquals(-1, lastUpdate(url));
    }
}
