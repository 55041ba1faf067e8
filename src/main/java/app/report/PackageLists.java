/*
 * Holds fixed sets of Android package names, grouped as ignored apps, package installers and app
 * markets, for membership checks by exact name. The three sets are static and filled once when the
 * class loads, through anonymous HashSet subclasses whose initializer blocks call add. A name can
 * be in more than one set: com.huawei.appmarket is both an installer and a market. The logger and
 * store fields belong to each instance and are not assigned in this class.
 */
package app.report;

import java.util.HashSet;

public final class PackageLists {
    public Logger logger;
    public AppController store;

    /**
     * final fixes only the reference, so the set contents can still be changed by any caller with
     * access.
     */
    public static final HashSet<String> ignoredPackages = new HashSet<String>() {{
        add("cn.wps.moffice_eng");
        add("com.lcw.easydownload");
    }};

    public static final HashSet<String> installerPackages = new HashSet<String>() {{
        add("com.miui.packageinstaller");
        add("com.android.packageinstaller");
        add("com.samsung.android.packageinstaller");
        add("com.sec.android.preloadinstaller");
        add("com.google.android.packageinstaller");
        add("com.huawei.appmarket");
        add("com.oplus.appdetail");
        add("com.blackshark.packageinstaller");
    }};

    public static final HashSet<String> marketPackages = new HashSet<String>() {{
        add("com.tencent.android.qqdownloader");
        add("com.qihoo.appstore");
        add("com.baidu.appsearch");
        add("com.xiaomi.market");
        add("com.android.vending");
        add("com.huawei.appmarket");
        add("com.meizu.mstore");

        add("com.wandoujia.phoenix2");
        add("com.dragon.android.pandaspace");
        add("com.pp.assistant");
        add("com.oppo.market");

        add("com.bbk.appstore");
        add("com.sogou.androidtool");
        add("com.sec.android.app.samsungapps");

        add("com.lenovo.leos.appstore");
        add("zte.com.market");
        add("com.hiapk.marketpho");
        add("com.yingyonghui.market");

        add("com.mappn.gfan");
        add("com.yulong.android.coolmart");
        add("cn.goapk.market");
        add("com.coolapk.market");

        add("com.gionee.aora.market");
    }};

    static {
        new DefaultStringMap();
    }
}
