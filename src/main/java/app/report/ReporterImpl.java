package app.report;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes one report of this device: a {@link ReportEnvelope} with its "metadata" (whether the
 * error was handled, and when), "os" (Android and its release), "app" (this package and its
 * version) and "loc" (the default time zone id) records, as a JSON file
 * {@code reports/<time in ms>.json} in the app's files dir, then tells the callback.
 */
public final class ReporterImpl implements Reporter {
    public final Context context;

    public ReporterImpl(Context context) {
        this.context = context;
    }

    @Override
    public void report(boolean handled, ReportCallback callback) {
        long now = System.currentTimeMillis();
        File file = new File(new File(context.getFilesDir(), "reports"), now + ".json");
        try {
            ReportEnvelope envelope = new ReportEnvelope();
            envelope.metadata = new MetadataInfo();
            envelope.metadata.json = new JSONObject().put("handled", handled).put("time", now);
            envelope.os = new OsInfo();
            envelope.os.name = "Android";
            envelope.os.version = Build.VERSION.RELEASE;
            envelope.app = new AppInfo();
            envelope.app.id = context.getPackageName();
            envelope.app.version = PackageUtils.getVersionName(context, envelope.app.id);
            envelope.loc = new TimeZoneSetting();
            envelope.loc.timeZone = TimeZone.getDefault().getID();
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(envelope.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException | JSONException e) {
            file = null;
        }
        callback.onReported(file);
    }
}
