package me.app.automation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import app.core.NodeFinder;
import app.core.PackageEntry;
import app.report.BaseDao;
import app.report.DatabaseHelper;
import app.report.Prefs;

@RunWith(RobolectricTestRunner.class)
public class AppEventReceiverTest {
    private static final String[] TABLES = {"apps", "ex_rules", "rules", "tasks"};
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    private final ShadowLooper main = shadowOf(Looper.getMainLooper());

    @After
    public void tearDown() {
        AS.instance = null;
        AppEventReceiver.lastEventTime = 0L;
    }

    private static Intent pkgIntent(String action, String pkg) {
        return new Intent(action, Uri.parse("package:" + pkg));
    }

    private void installPackage(String pkg, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.flags = flags;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** Waits (bounded) for a BackgroundTask to post its result to the main looper, then runs it. */
    private void awaitTask() throws InterruptedException {
        for (int i = 0; i < 300 && main.isIdle(); i++) Thread.sleep(10);
        main.idle();
    }

    private static int rows(String table, String pkg) {
        try (Cursor c = DatabaseHelper.getInstance().queryWhere(table, null, "pkg = ?", new String[]{pkg})) {
            return c.getCount();
        }
    }

    private static void insertRows(String pkg) {
        for (String t : TABLES) {
            ContentValues v = new ContentValues();
            v.put("pkg", pkg);
            BaseDao.insert(v, t);
        }
    }

    private Notification posted() {
        return shadowOf(nm).getNotification(R.string.app_name);
    }

    @Test
    public void refreshPostsSilentNotificationAndCancelsItAfterFiveSeconds() {
        new AppEventReceiver().onReceive(app, new Intent("me.app.xad.ntUpt"));
        Notification n = posted();
        assertNotNull(n);
        assertEquals(app.getString(R.string.app_foreground_summary), n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(R.drawable.ic_notify, n.getSmallIcon().getResId());
        assertEquals(-2, n.priority);
        assertEquals("service", n.category);
        assertEquals(Notification.VISIBILITY_SECRET, n.visibility);
        assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MA.class.getName(), open.getComponent().getClassName());
        NotificationChannel channel = nm.getNotificationChannel(n.getChannelId());
        assertNotNull(channel);
        assertEquals(NotificationManager.IMPORTANCE_LOW, channel.getImportance());
        assertNull(channel.getSound());
        assertFalse(channel.shouldVibrate());

        main.idleFor(Duration.ofMillis(4900));
        assertNotNull(posted());
        main.idleFor(Duration.ofMillis(100));
        assertNull(posted());
    }

    @Test
    public void bootStartsService() {
        new AppEventReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(AS.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void installedPackageIsStoredEnabledWithTypeOne() throws Exception {
        installPackage("com.example.fresh", 0);
        new AppEventReceiver().onReceive(app, pkgIntent(Intent.ACTION_PACKAGE_ADDED, "com.example.fresh"));
        awaitTask();
        PackageEntry entry = NodeFinder.findByPackage("com.example.fresh");
        assertNotNull(entry);
        assertTrue(entry.enabled);
        assertEquals(1, entry.type);
        assertEquals(1, rows("apps", "com.example.fresh"));
    }

    @Test
    public void uninstallDeletesThePackageRowsFromAllTables() {
        insertRows("com.example.gone");
        insertRows("com.example.other");
        Intent i = pkgIntent(Intent.ACTION_PACKAGE_REMOVED, "com.example.gone").putExtra(Intent.EXTRA_DATA_REMOVED, true);
        new AppEventReceiver().onReceive(app, i);
        for (String t : TABLES) {
            assertEquals(t, 0, rows(t, "com.example.gone"));
            assertEquals(t, 1, rows(t, "com.example.other"));
        }
    }

    @Test
    public void serviceKeptWhenForegroundSettingOnAndRunning() {
        Prefs.save(true, "a_fg_s");
        AS.instance = Robolectric.buildService(AS.class).get();
        new AppEventReceiver().onReceive(app, new Intent("me.app.xad.ntUpt"));
        assertEquals(app.getString(R.string.app_foreground_show), posted().extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        main.idleFor(Duration.ofSeconds(5));
        assertNotNull(posted());
        // with the setting on but no running service, it is still cancelled
        AS.instance = null;
        new AppEventReceiver().onReceive(app, new Intent("me.app.xad.ntUpt"));
        main.idleFor(Duration.ofSeconds(5));
        assertNull(posted());
    }

    @Test
    public void defaultFactorySettingPostsPlainNotificationOnSameChannel() {
        Prefs.save(true, "a_fg_def_s");
        new AppEventReceiver().onReceive(app, new Intent("me.app.xad.ntUpt"));
        Notification n = posted();
        assertEquals(app.getString(R.string.app_foreground_summary), n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNull(n.contentIntent);
        assertEquals(0, n.flags & Notification.FLAG_ONGOING_EVENT);
        assertNotNull(nm.getNotificationChannel(n.getChannelId()));
        Prefs.save(false, "a_fg_def_s");
        new AppEventReceiver().onReceive(app, new Intent("me.app.xad.ntUpt"));
        assertEquals(n.getChannelId(), posted().getChannelId());
    }

    @Test
    public void updateKeepsRowsAndEventsWithinOneSecondAreDropped() throws Exception {
        insertRows("com.example.kept");
        Intent update = pkgIntent(Intent.ACTION_PACKAGE_REMOVED, "com.example.kept")
                .putExtra(Intent.EXTRA_REPLACING, true).putExtra(Intent.EXTRA_DATA_REMOVED, true);
        new AppEventReceiver().onReceive(app, update);
        AppEventReceiver.lastEventTime = 0L;
        Intent kept = pkgIntent(Intent.ACTION_PACKAGE_REMOVED, "com.example.kept");
        new AppEventReceiver().onReceive(app, kept);
        for (String t : TABLES) assertEquals(t, 1, rows(t, "com.example.kept"));

        AppEventReceiver.lastEventTime = 0L;
        new AppEventReceiver().onReceive(app, pkgIntent(Intent.ACTION_PACKAGE_ADDED, "com.example.first"));
        awaitTask();
        Intent uninstall = kept.putExtra(Intent.EXTRA_DATA_REMOVED, true);
        new AppEventReceiver().onReceive(app, uninstall);
        assertEquals(1, rows("tasks", "com.example.kept"));
        AppEventReceiver.lastEventTime -= 1000L; // as if a second had passed
        new AppEventReceiver().onReceive(app, uninstall);
        assertEquals(0, rows("tasks", "com.example.kept"));
    }

    @Test
    public void systemKnownOrReplacedPackagesAreNotStored() throws Exception {
        installPackage("com.example.system", ApplicationInfo.FLAG_SYSTEM);
        new AppEventReceiver().onReceive(app, pkgIntent(Intent.ACTION_PACKAGE_ADDED, "com.example.system"));
        awaitTask();
        assertNull(NodeFinder.findByPackage("com.example.system"));

        AppEventReceiver.lastEventTime = 0L;
        installPackage("com.example.updated", 0);
        new AppEventReceiver().onReceive(app, pkgIntent(Intent.ACTION_PACKAGE_REPLACED, "com.example.updated"));
        awaitTask();
        assertNull(NodeFinder.findByPackage("com.example.updated"));

        PackageEntry known = new PackageEntry("com.example.updated");
        NodeFinder.save(known);
        AppEventReceiver.lastEventTime = 0L;
        new AppEventReceiver().onReceive(app, pkgIntent(Intent.ACTION_PACKAGE_ADDED, "com.example.updated"));
        awaitTask();
        PackageEntry entry = NodeFinder.findByPackage("com.example.updated");
        assertFalse(entry.enabled);
        assertEquals(0, entry.type);
    }
}
