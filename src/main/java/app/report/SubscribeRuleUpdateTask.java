/*
 * Fetches a subscription rules document from rulesUrl in the background and parses it into a
 * RulesResponse. On the UI side it then either starts downloading a newer rules archive or tells
 * the user the rules are current. doInBackground returns null on a non-200 reply or on any read or
 * parse failure, and onPostExecute reports null as a failure. The recent update is preferred, and
 * the full update is consulted only when the recent one gave no path. The failure paths hide the
 * activity's loading state, and onFinally finishes it.
 */
package app.report;

import androidx.appcompat.app.AlertDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;

import me.app.automation.R;
import me.app.xad.subscribe.ui.SubscribeRulesAct;

public final class SubscribeRuleUpdateTask extends BackgroundTask {
    public final SubscribeRulesAct activity;
    public final String rulesUrl;
    /**
     * Time of the rules currently held; both candidate updates are compared against it.
     */
    public final Date lastUpdate;

    public SubscribeRuleUpdateTask(final SubscribeRulesAct activity, final String rulesUrl, final Date lastUpdate) {
        this.activity = activity;
        this.rulesUrl = rulesUrl;
        this.lastUpdate = lastUpdate;
    }

    @Override
    public void onPreExecute() {

    }

    @Override
    public void onError(Exception e) {
        Toaster.show(activity, e.getMessage());
        activity.hideLoading();
    }

    @Override
    public Object doInBackground() throws IOException {
        RulesResponse rulesResponse = null;
        URL url = new URL(rulesUrl);
        final HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setReadTimeout(5000);
        conn.setConnectTimeout(10000);
        conn.setDoInput(true);
        conn.setRequestMethod("GET");
        conn.setRequestProperty("Content-Type", "application/octet-stream");
        conn.setRequestProperty("Connection", "Keep-Alive");
        conn.setRequestProperty("Charset", "UTF-8");
        try {
            // Any other status leaves rulesResponse null, so onPostExecute shows the failure
            // toast.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
                String inputLine;
                StringBuilder sb = new StringBuilder();
                // readLine drops line terminators, so the lines are joined with no separator
                // before parsing.
                while ((inputLine = in.readLine()) != null) {
                    sb.append(inputLine);
                }
                String hResponse = sb.toString();
                rulesResponse = SelectorText.parse(RulesResponse.class, hResponse);
            }
        } catch (final Exception e) {
            e.printStackTrace();
        } finally {
            conn.disconnect();
        }
        return rulesResponse;
    }

    @Override
    public void onPostExecute(Object o) {
        final RulesResponse response = (RulesResponse) o;
        if (response == null) {
            Toaster.showRes(activity, R.string.subscribe_rule_info_fail);
            activity.hideLoading();
            return;
        }
        boolean isnewestVersion = false;
        final Date nowTime = new Date();
        Date updateTime = nowTime;
        String path = "";
        String md5 = "";
        final RulesResponse.Update recentUpdate = response.recentUpdate;
        Date sinceTime;
        // The recent update applies only if it has a zip URL and a parseable sinceTime earlier
        // than lastUpdate. For example, sinceTime T1 before lastUpdate T2 with an updateTime T3
        // after T2 selects it and sets updateTime to T3.
        if (recentUpdate != null && StringUtils.isNotEmpty(recentUpdate.zipUrl)
            && (sinceTime = DateUtil.parseDate(recentUpdate.sinceTime)) != null && sinceTime.before(lastUpdate)) {
            final Date recentUpdateTime = DateUtil.parseDate(recentUpdate.updateTime);
            // An unparseable or not-newer updateTime marks the rules as already newest, but path
            // and md5 are still taken so a forced update can use them.
            if (recentUpdateTime == null || !recentUpdateTime.after(lastUpdate)) {
                isnewestVersion = true;
            } else {
                updateTime = recentUpdateTime;
            }
            path = recentUpdate.zipUrl;
            md5 = recentUpdate.zipMd5;
        }
        // Falls back to the full update only when the recent one supplied no path and did not mark
        // the rules newest.
        if (!isnewestVersion && StringUtils.isEmpty(path)) {
            final RulesResponse.Update fullUpdate = response.fullUpdate;
            if (fullUpdate != null) {
                final Date fullUpdateTime = DateUtil.parseDate(fullUpdate.updateTime);
                if (fullUpdateTime == null || !fullUpdateTime.after(lastUpdate)) {
                    isnewestVersion = true;
                } else {
                    updateTime = fullUpdateTime;
                }
                path = fullUpdate.zipUrl;
                md5 = fullUpdate.zipMd5;
            }
        }
        if (!isnewestVersion && StringUtils.isNotEmpty(path)) {
            final String filePath = RuleFiles.getPath(rulesUrl);
            if (StringUtils.isNotEmpty(filePath)) {
                Prefs.save(md5, filePath);
            }
            activity.startDownload(path, md5, updateTime);
        } else if (isnewestVersion) {
            activity.hideLoading();
            final String filePath = RuleFiles.getPath(rulesUrl);
            if (StringUtils.isNotEmpty(filePath)) {
                Prefs.save(md5, filePath);
            }
            final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(R.string.subscribe_rule_is_last);
            builder.setPositiveButton(R.string.force_update_rules, new ForceUpdateListener(this, path, md5, updateTime));
            builder.setNegativeButton(R.string.btn_cancel, new CancelListener());
            builder.setCancelable(false);
            builder.create().show();
        } else {
            Toaster.showRes(activity, R.string.subscribe_rule_info_is_empty);
            activity.hideLoading();
        }
    }

    @Override
    public void onFinally() {
        activity.finishLoading();
    }

}
