package app.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;


import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ReportTest {

    @Test
    public void uncaughtWorkerExceptionWritesReportThenReachesPreviousHandler() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File dir = new File(context.getFilesDir(), "reports");
        CrashHandler handler = (CrashHandler) Thread.getDefaultUncaughtExceptionHandler();
        Thread.UncaughtExceptionHandler previous = handler.defaultHandler;
        AtomicReference<Throwable> passed = new AtomicReference<>();
        AtomicBoolean reportedFirst = new AtomicBoolean();
        handler.defaultHandler = (t, e) -> {
            reportedFirst.set(dir.isDirectory() && dir.list().length == 1);
            passed.set(e);
        };
        RuntimeException boom = new RuntimeException("boom");
        try {
            Thread worker = new Thread(() -> {
                throw boom;
            });
            worker.start();
            while (worker.isAlive()) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(5);
            }
        } finally {
            handler.defaultHandler = previous;
        }
        assertSame(boom, passed.get());
        assertTrue(reportedFirst.get());
        File report = dir.listFiles()[0];
        JSONObject json = new JSONObject(new String(Files.readAllBytes(report.toPath()), StandardCharsets.UTF_8));
        ReportEnvelope envelope = new ReportEnvelope();
        envelope.fromJson(json);
        assertEquals("Android", envelope.os.name);
        assertEquals(context.getPackageName(), envelope.app.id);
        assertEquals(TimeZone.getDefault().getID(), envelope.loc.timeZone);
        assertFalse(envelope.metadata.json.getBoolean("handled"));
    }

    @Test
    public void handledErrorNeedsIdAndKeepsMissingException() throws JSONException {
        HandledError error = new HandledError();
        try {
            error.fromJson(new JSONObject("{\"type\":\"handledError\"}"));
            fail("id is required");
        } catch (JSONException expected) {
        }
        ExceptionInfo earlier = new ExceptionInfo();
        earlier.type = "java.io.IOException";
        error.exception = earlier;
        UUID id = UUID.randomUUID();
        error.fromJson(new JSONObject().put("id", id.toString()));
        assertEquals(id, error.uuid);
        assertSame(earlier, error.exception);

        HandledError copy = new HandledError();
        copy.fromJson(new JSONObject(error.toString()));
        assertEquals(error, copy);
    }

    @Test
    public void envelopeKeepsMissingSectionsAndRawMetadata() throws JSONException {
        ReportEnvelope envelope = new ReportEnvelope();
        OsInfo os = new OsInfo();
        os.name = "Android";
        envelope.os = os;
        String text = "{\"metadata\":{\"a\":{\"b\":[1,2]}},\"app\":{\"id\":\"p\"},\"loc\":{\"tz\":\"UTC\"}}";
        envelope.fromJson(new JSONObject(text));
        assertSame(os, envelope.os);
        assertEquals("p", envelope.app.id);
        assertEquals(2, envelope.metadata.json.getJSONObject("a").getJSONArray("b").length());
        assertEquals("{\"metadata\":{\"a\":{\"b\":[1,2]}},\"os\":{\"name\":\"Android\"},\"app\":{\"id\":\"p\"},"
                + "\"loc\":{\"tz\":\"UTC\"}}", envelope.toString());

        ReportEnvelope same = new ReportEnvelope();
        same.fromJson(new JSONObject(envelope.toString()));
        assertEquals(envelope, same);
        assertEquals(envelope.hashCode(), same.hashCode());
        assertNotEquals(envelope, envelope.loc);
        same.loc.timeZone = "GMT";
        assertNotEquals(envelope, same);
    }

    @Test
    public void timeZoneAbsentReadsNullAndPrintsJson() throws JSONException {
        TimeZoneSetting setting = new TimeZoneSetting();
        setting.timeZone = "UTC";
        setting.fromJson(new JSONObject());
        assertNull(setting.timeZone);
        assertEquals(new TimeZoneSetting(), setting);
        assertEquals("{}", setting.toString());
        setting.timeZone = "Asia/Shanghai";
        assertEquals("{\"tz\":\"Asia\\/Shanghai\"}", setting.toString());
    }
}
