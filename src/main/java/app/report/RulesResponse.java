package app.report;

/**
 * The subscription's answer, parsed by {@link SelectorText#parse}: a recent (incremental) update
 * and a full update. JSON names are snake_case, as the app's server writes them; times are text
 * that {@link DateUtil#parseDate} reads.
 */
public final class RulesResponse {
    @JsonKey("recent_update")
    public Update recentUpdate;
    @JsonKey("full_update")
    public Update fullUpdate;

    /**
     * One update: the zip to fetch, its md5, the time since which it applies and its own time.
     */
    public static final class Update {
        @JsonKey("zip_url")
        public String zipUrl;
        @JsonKey("zip_md5")
        public String zipMd5;
        @JsonKey("since_time")
        public String sinceTime;
        @JsonKey("update_time")
        public String updateTime;
    }
}
