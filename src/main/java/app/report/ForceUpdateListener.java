package app.report;

import android.content.DialogInterface;

import java.util.Date;

/**
 * The "already newest" dialog's force button: starts the download all the same.
 */
public final class ForceUpdateListener implements DialogInterface.OnClickListener {
    private final SubscribeRuleUpdateTask task;
    private final String path;
    private final String md5;
    private final Date updateTime;

    public ForceUpdateListener(SubscribeRuleUpdateTask task, String path, String md5, Date updateTime) {
        this.task = task;
        this.path = path;
        this.md5 = md5;
        this.updateTime = updateTime;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        task.activity.startDownload(path, md5, updateTime);
    }
}
