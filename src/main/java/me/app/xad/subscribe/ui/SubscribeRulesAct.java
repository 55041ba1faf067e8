package me.app.xad.subscribe.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.util.Date;

import app.report.BackgroundTask;
import app.report.Prefs;
import app.report.RuleFiles;
import app.report.SubscribeRuleUpdateTask;
import app.report.Toaster;

/**
 * Updates one rule subscription, whose URL comes in the {@link #EXTRA_URL} extra. The last update
 * time of each URL is kept in Prefs (a long, ms) under {@link #KEY_LAST_UPDATE} + url; none kept
 * means 1970. A progress bar shows while the info is fetched and the zip downloads.
 */
public class SubscribeRulesAct extends Activity {
    public static final String EXTRA_URL = "url";
    public static final String KEY_LAST_UPDATE = "subscribe_last_update_";

    private String url;
    private ProgressBar progress;
    private boolean downloading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progress = new ProgressBar(this);
        setContentView(progress);
        url = getIntent().getStringExtra(EXTRA_URL);
        Date lastUpdate = new Date(Prefs.get().getLong(KEY_LAST_UPDATE + url, 0L));
        new SubscribeRuleUpdateTask(this, url, lastUpdate).execute();
    }

    public void hideLoading() {
        progress.setVisibility(View.GONE);
    }

    /** The info fetch is over: the progress goes unless a download goes on. */
    public void finishLoading() {
        if (!downloading) {
            hideLoading();
        }
    }

    /**
     * Downloads the zip at path to {@link RuleFiles#getPath} of the subscription, off the main
     * thread. A matching md5 keeps the file and updateTime as the new last update; a wrong one
     * keeps neither and says so.
     */
    public void startDownload(final String path, final String md5, final Date updateTime) {
        downloading = true;
        final File file = new File(RuleFiles.getPath(url));
        new BackgroundTask() {
            @Override
            public Object doInBackground() throws IOException {
                File part = new File(file.getPath() + ".part");
                HttpURLConnection conn = (HttpURLConnection) new URL(path).openConnection();
                MessageDigest digest = RuleFiles.md5();
                try (InputStream in = new DigestInputStream(conn.getInputStream(), digest);
                     OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    conn.disconnect();
                }
                if (!RuleFiles.hex(digest.digest()).equalsIgnoreCase(md5)) {
                    part.delete();
                    return false;
                }
                return part.renameTo(file);
            }

            @Override
            public void onPostExecute(Object result) {
                if ((Boolean) result) {
                    Prefs.save(updateTime.getTime(), KEY_LAST_UPDATE + url);
                    Toaster.show(SubscribeRulesAct.this, "订阅规则已更新");
                } else {
                    Toaster.show(SubscribeRulesAct.this, "规则文件校验失败");
                }
            }

            @Override
            public void onError(Exception e) {
                Toaster.show(SubscribeRulesAct.this, e.getMessage());
            }

            @Override
            public void onFinally() {
                downloading = false;
                hideLoading();
            }
        }.execute();
    }
}
