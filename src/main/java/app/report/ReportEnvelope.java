/*
 * Maps a report's JSON object onto typed fields and back. The object has up to nine optional
 * nested objects: metadata, protocol, user, device, os, app, net, sdk and loc. fromJson fills a
 * field only for keys that are present, and toJson writes keys only for non-null fields, always in
 * the same fixed order. equals and hashCode cover all nine fields and treat null as a value of its
 * own.
 */
package app.report;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

/**
 * Top-level JSON envelope wrapping all info records for a single report.
 */
public final class ReportEnvelope extends JsonModel {
    public MetadataInfo metadata;
    public ProtocolInfo protocol;
    public UserInfo user;
    public DeviceInfo device;
    public OsInfo os;
    public AppInfo app;
    public NetInfo net;
    public SdkInfo sdk;
    /**
     * Read and written under the key loc, which does not match the name of its type.
     */
    public TimeZoneSetting loc;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact runtime class rather than instanceof. Each field then counts as equal
        // when both sides are null or when equals on this side returns true.
        if (o == null || ReportEnvelope.class != o.getClass()) return false;
        ReportEnvelope other = (ReportEnvelope) o;
        if (metadata != null ? !metadata.equals(other.metadata) : other.metadata != null) return false;
        if (protocol != null ? !protocol.equals(other.protocol) : other.protocol != null) return false;
        if (user != null ? !user.equals(other.user) : other.user != null) return false;
        if (device != null ? !device.equals(other.device) : other.device != null) return false;
        if (os != null ? !os.equals(other.os) : other.os != null) return false;
        if (app != null ? !app.equals(other.app) : other.app != null) return false;
        if (net != null ? !net.equals(other.net) : other.net != null) return false;
        if (sdk != null ? !sdk.equals(other.sdk) : other.sdk != null) return false;
        return loc != null ? loc.equals(other.loc) : other.loc == null;
    }

    @Override
    public final int hashCode() {
        // Combines the nine field hashes in the same order as equals, with the usual 31 multiplier
        // and null counting as 0. An envelope with every field null hashes to 0, and one with only
        // sdk set, with hash h, gives 31 × h, since only the loc step follows sdk.
        int result = metadata != null ? metadata.hashCode() : 0;
        result = 31 * result + (protocol != null ? protocol.hashCode() : 0);
        result = 31 * result + (user != null ? user.hashCode() : 0);
        result = 31 * result + (device != null ? device.hashCode() : 0);
        result = 31 * result + (os != null ? os.hashCode() : 0);
        result = 31 * result + (app != null ? app.hashCode() : 0);
        result = 31 * result + (net != null ? net.hashCode() : 0);
        result = 31 * result + (sdk != null ? sdk.hashCode() : 0);
        result = 31 * result + (loc != null ? loc.hashCode() : 0);
        return result;
    }

    /**
     * Reads only the keys that are present, so an absent key leaves the current field unchanged
     * and a reused instance can keep values from earlier input. If a key's value is not a JSON
     * object, getJSONObject throws JSONException, and the fields read before it stay set.
     */
    @Override
    public final void fromJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject.has("metadata")) {
            MetadataInfo metadataInfo = new MetadataInfo();
            // Unlike the other parts, metadata is not parsed here; the nested JSONObject is stored
            // as is in its json field.
            metadataInfo.json = jsonObject.getJSONObject("metadata");
            metadata = metadataInfo;
        }
        if (jsonObject.has("protocol")) {
            ProtocolInfo protocolInfo = new ProtocolInfo();
            protocolInfo.fromJson(jsonObject.getJSONObject("protocol"));
            protocol = protocolInfo;
        }
        if (jsonObject.has("user")) {
            UserInfo userInfo = new UserInfo();
            userInfo.fromJson(jsonObject.getJSONObject("user"));
            user = userInfo;
        }
        if (jsonObject.has("device")) {
            DeviceInfo deviceInfo = new DeviceInfo();
            deviceInfo.fromJson(jsonObject.getJSONObject("device"));
            device = deviceInfo;
        }
        if (jsonObject.has("os")) {
            OsInfo osInfo = new OsInfo();
            osInfo.fromJson(jsonObject.getJSONObject("os"));
            os = osInfo;
        }
        if (jsonObject.has("app")) {
            AppInfo appInfo = new AppInfo();
            appInfo.fromJson(jsonObject.getJSONObject("app"));
            app = appInfo;
        }
        if (jsonObject.has("net")) {
            NetInfo netInfo = new NetInfo();
            netInfo.fromJson(jsonObject.getJSONObject("net"));
            net = netInfo;
        }
        if (jsonObject.has("sdk")) {
            SdkInfo sdkInfo = new SdkInfo();
            sdkInfo.fromJson(jsonObject.getJSONObject("sdk"));
            sdk = sdkInfo;
        }
        if (jsonObject.has("loc")) {
            TimeZoneSetting timeZoneSetting = new TimeZoneSetting();
            timeZoneSetting.fromJson(jsonObject.getJSONObject("loc"));
            loc = timeZoneSetting;
        }
    }

    /**
     * The caller must already have opened the enclosing object, since JSONStringer accepts key
     * only inside one. Each non-null part is written inside an object() and endObject() pair
     * opened here, so its own toJson writes just its members. A null field produces no key at all.
     */
    @Override
    public final void toJson(JSONStringer jsonStringer) throws JSONException {
        if (metadata != null) {
            jsonStringer.key("metadata").object();
            metadata.toJson(jsonStringer);
            jsonStringer.endObject();
        }
        if (protocol != null) {
            jsonStringer.key("protocol").object();
            protocol.toJson(jsonStringer);
            jsonStringer.endObject();
        }
        if (user != null) {
            jsonStringer.key("user").object();
            user.toJson(jsonStringer);
            jsonStringer.endObject();
        }
        if (device != null) {
            jsonStringer.key("device").object();
            device.toJson(jsonStringer);
            jsonStringer.endObject();
        }
        if (os != null) {
            jsonStringer.key("os").object();
            os.toJson(jsonStringer);
            jsonStringer.endObject();
        }
        if (app != null) {
            jsonStringer.key("app").object();
            app.toJson(jsonStringer);
            jsonStringer.endObject();
        }
        if (net != null) {
            jsonStringer.key("net").object();
            net.toJson(jsonStringer);
            jsonStringer.endObject();
        }
        if (sdk != null) {
            jsonStringer.key("sdk").object();
            sdk.toJson(jsonStringer);
            jsonStringer.endObject();
        }
        if (loc != null) {
            jsonStringer.key("loc").object();
            loc.toJson(jsonStringer);
            jsonStringer.endObject();
        }
    }
}
