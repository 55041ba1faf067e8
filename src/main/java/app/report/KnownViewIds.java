package app.report;

import java.util.HashSet;

/**
 * Short view ids that ad SDKs commonly give their close and skip buttons.
 */
public final class KnownViewIds {
    public static final HashSet<String> ids = new HashSet<String>() {{
        add("close");
        add("iv_close");
        add("btn_close");
        add("img_close");
        add("close_btn");
        add("ad_close");
        add("iv_ad_close");
        add("tv_close");
        add("skip");
        add("tv_skip");
        add("btn_skip");
        add("tt_video_ad_close");
        add("tt_video_ad_close_layout");
        add("tt_insert_dislike_icon_img");
        add("ksad_end_close_btn");
        add("advert_close");
    }};
}
