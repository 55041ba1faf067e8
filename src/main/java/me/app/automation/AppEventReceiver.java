package me.app.automation;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import app.report.ActionTask;
import app.report.BackgroundTask;
import app.report.DatabaseHelper;
import app.core.NodeFinder;
import app.core.NotificationFactory;
import app.core.PackageEntry;
import app.report.PackageUtils;
import app.report.Prefs;

public class AppEventReceiver extends DeviceAdminReceiver {

	/**
	 * Shared by the add/replace and remove branches, and by every receiver instance, since each
	 * broadcast gets a new one. Any package event within 1000 ms of the last accepted one is
	 * dropped, whatever its kind. It starts at 0, so the first event always passes.
	 */
	public static long lastEventTime = 0L;
	
	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (!TextUtils.isEmpty(action)) {
			if (action.equals("me.app.xad.ntUpt")) {
				NotificationManager notificationManager =
						(NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
				String content = context.getString(Prefs.getBoolean("a_fg_s", false) ?
						R.string.app_foreground_show : R.string.app_foreground_summary);
				if (notificationManager != null) {
					// "a_fg_def_s" chooses the shared factory over the builder below. "a_fg_s"
					// only chooses the body text.
					Notification n; if (Prefs.getBoolean("a_fg_def_s", false)) {
						n = NotificationFactory.buildDefault(context, content);
					} else {
						Intent i = new Intent(context, MA.class);
						// Tapping the notification starts MA in a fresh task and clears
						// any existing one.
						i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
						PendingIntent p = PendingIntent.getActivity(context, 0, i,
								PendingIntent.FLAG_IMMUTABLE);
						NotificationManager channelManager =
								(NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
						// Channels exist only from API 26. The channel must be created before
						// notify posts to it.
						if (Build.VERSION.SDK_INT >= 26) {
							NotificationChannel channel = NotificationFactory.newChannel(context);
							channel.setSound(null, null);
							channel.enableVibration(false);
							channel.enableLights(false);
							channel.setShowBadge(false);
							channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
							channel.setBypassDnd(false);
							channelManager.createNotificationChannel(channel);
						}
						Notification.Builder builder = NotificationFactory.newBuilder(context);
						builder.setContentText(content);
						builder.setContentIntent(p);
						builder.setPriority(Notification.PRIORITY_MIN);
						builder.setCategory(Notification.CATEGORY_SERVICE);
						builder.setVisibility(Notification.VISIBILITY_SECRET);
						builder.setSmallIcon(R.drawable.ic_notify);
						builder.setOngoing(true);
						n = builder.build();
					} notificationManager.notify(R.string.app_name, n);
				} if (!Prefs.getBoolean("a_fg_s", false) || AS.instance == null) {
					// This is also reached when no NotificationManager was obtained, and
					// ActionTask then receives null. It is skipped only when "a_fg_s" is on and
					// AS.instance exists.
					new Handler().postDelayed(new ActionTask(1, context, notificationManager), 5000L);
				}
			} else if (action.equals(Intent.ACTION_BOOT_COMPLETED)) {
				context.startService(new Intent(context, AS.class));
			} else if (action.equals(Intent.ACTION_PACKAGE_ADDED) || action.equals(Intent.ACTION_PACKAGE_REPLACED)) {
				if (intent.getData() != null) {
					final String schemeSpecificPart = intent.getData().getSchemeSpecificPart();
					// Ignore package events that arrive within a second of the previous one
					boolean can = false;
					long current = System.currentTimeMillis();
					if (current - lastEventTime >= 1000L) {
						lastEventTime = current;
						can = true;
					} if (can && !TextUtils.isEmpty(schemeSpecificPart)) {
						new BackgroundTask() {
							@Override
							public final Object doInBackground() {
								// ACTION_PACKAGE_REPLACED also reaches here but always yields
								// null, so only fresh installs add entries.
								if (action.equals(Intent.ACTION_PACKAGE_ADDED)) {
									// Packages that NodeFinder already holds are left as they are.
									if (NodeFinder.findByPackage(schemeSpecificPart) == null) {
										ApplicationInfo info = PackageUtils.findApplicationInfo(context, schemeSpecificPart);
										// A package whose ApplicationInfo cannot be read is still
										// added. Otherwise it is added only when FLAG_SYSTEM is clear.
										if (info == null || (info.flags & ApplicationInfo.FLAG_SYSTEM) != ApplicationInfo.FLAG_SYSTEM) {
											PackageEntry entry = new PackageEntry(schemeSpecificPart);
											entry.enabled = true;
											entry.type = 1;
											return entry;
										}
									}
								} return null;
							}
							@Override
							public final void onPostExecute(Object result) {
								// A null result means nothing to save, so AS is not
								// refreshed.
								PackageEntry entry = (PackageEntry) result;
								if (entry != null) {
									NodeFinder.save(entry);
									AS.refresh();
								}
							}
						}.execute();
					}
				}
			} else if (action.equals(Intent.ACTION_PACKAGE_REMOVED)) {
				if (intent.getData() != null) {
					final String schemeSpecificPart = intent.getData().getSchemeSpecificPart();
					boolean can = false;
					long current = System.currentTimeMillis();
					if (current - lastEventTime >= 1000L) {
						lastEventTime = current;
						can = true;
					} if (can && !TextUtils.isEmpty(schemeSpecificPart)) {
						boolean replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
						boolean removed = intent.getBooleanExtra(Intent.EXTRA_DATA_REMOVED, false);
						// Only a full uninstall deletes rows. An update sends REMOVED with
						// EXTRA_REPLACING, and when data is kept the package's rows stay in all
						// four tables.
						if (!replacing && removed) {
							DatabaseHelper.getInstance().delete("apps", "pkg = ? ", new String[]{schemeSpecificPart});
							DatabaseHelper.getInstance().delete("ex_rules", "pkg = ? ", new String[]{schemeSpecificPart});
							DatabaseHelper.getInstance().delete("rules", "pkg = ? ", new String[]{schemeSpecificPart});
							DatabaseHelper.getInstance().delete("tasks", "pkg = ? ", new String[]{schemeSpecificPart});
						}
					}
				}
			}
		}
	}
	public static final int ZERO =0;
}
